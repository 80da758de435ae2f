package com.dk.mp.framework;

public final class R {

	/**
	 *  字符串资源
	 */
	public static final class string {

		public static final int app_name = 2131296374;
		public static final int text_ack_msg = 2131296375;
		public static final int text_delivered_msg = 2131296376;
		public static final int search_header = 2131296424;
		public static final int send_fail = 2131296391;
		public static final int resend = 2131296399;
		public static final int user_card = 2131296388;
		public static final int select_contacts = 2131296427;
		public static final int recoding_fail = 2131296426;
		public static final int picture = 2131296416;
		public static final int video = 2131296417;
		public static final int voice_call = 2131296419;
		public static final int voice = 2131296439;
		public static final int yangshengqi = 2131296442;
		public static final int shake = 2131296440;
		public static final int notify = 2131296437;
		public static final int set = 2131296436;
		public static final int save_new_nickname = 2131296449;
		public static final int search = 2131296454;
		public static final int nickname_description = 2131296450;
		public static final int now_refresh_list = 2131296447;
		public static final int setting = 2131296446;
		public static final int push_nick = 2131296457;
		public static final int session = 2131296444;
		public static final int password = 2131296480;
		public static final int user_name = 2131296479;
		public static final int register = 2131296481;
		public static final int save_fail = 2131296648;
		public static final int save_ok = 2131296647;
		public static final int reloading = 2131296635;
		public static final int server_fail = 2131296649;
		public static final int query = 2131296638;
		public static final int nullInputLabel = 2131296663;
		public static final int showpsw = 2131296665;
		public static final int tipnull = 2131296655;
		public static final int share_null = 2131296653;
		public static final int share_net = 2131296654;
		public static final int share = 2131296652;
		public static final int nodata = 2131296656;
		public static final int reload = 2131296651;
		public static final int searchLabel = 2131296637;
		public static final int searchMenu = 2131296636;
		public static final int spinner_tip = 2131296631;
		public static final int search_new = 2131296624;
		public static final int shureExit = 2131296640;
		public static final int xlistview_header_hint_normal = 2131296641;
		public static final int xlistview_header_hint_ready = 2131296642;
		public static final int xlistview_header_hint_loading = 2131296643;
		public static final int xlistview_footer_hint_normal = 2131296644;
		public static final int xlistview_footer_hint_ready = 2131296645;
		public static final int server_error = 2131296646;
		public static final int rootUrl = 2131296669;
		public static final int title_first = 2131296826;
		public static final int title_second = 2131296827;
		public static final int operate_one = 2131296828;
		public static final int operate_two = 2131296829;
		public static final int operate_three = 2131296830;
		public static final int selected_person = 2131296831;
		public static final int person = 2131296832;
		public static final int person_can_select = 2131296833;
		public static final int person_not_need_select = 2131296835;
		public static final int people = 2131296537;
		public static final int shortcat = 2131296846;
		public static final int shortcat_3rd = 2131296847;
		public static final int shortcat_content = 2131296848;
		public static final int shortcat_success = 2131296849;
		public static final int shortcat_fail = 2131296850;
		public static final int app = 2131296851;
		public static final int app_detail_title = 2131296854;
		public static final int app_detail_install = 2131296855;
		public static final int app_detail_uninstall = 2131296856;
		public static final int app_detail_upgrade = 2131296857;
		public static final int app_detail_downloadfail = 2131296859;
		public static final int app_detail_noDesc = 2131296863;
		public static final int app_detail_author = 2131296866;
		public static final int app_detail_type = 2131296867;
		public static final int app_detail_version = 2131296868;
		public static final int app_detail_time = 2131296869;
		public static final int message = 2131296873;
		public static final int message_noread = 2131296874;
		public static final int message_read = 2131296875;
		public static final int message_detail = 2131296876;
		public static final int message_nomore = 2131296878;
		public static final int activity_nomore = 2131296963;
		public static final int contacts_out = 2131296956;
		public static final int contacts_success = 2131296957;
		public static final int contacts_fail = 2131296958;
		public static final int tip = 2131296844;
		public static final int about_copyright = 2131296837;
		public static final int schoolName = 2131296838;
		public static final int schoolCode = 2131296841;
		public static final int contacts_search = 2131296961;
		public static final int notice = 2131296929;
		public static final int qnotice = 2131296816;
		public static final int oa = 2131296817;
		public static final int news = 2131296923;
		public static final int news_detail = 2131296924;
		public static final int news_getnull = 2131296925;
		public static final int news_nomore = 2131296926;
		public static final int news_latest = 2131296927;
		public static final int schinfo = 2131296932;
		public static final int schinfo_desc = 2131296933;
		public static final int schinfo_history = 2131296934;
		public static final int schinfo_depart = 2131296935;
		public static final int schinfo_noDesc = 2131296936;
		public static final int schScenery = 2131296937;
		public static final int schScenery_updateing = 2131296938;
		public static final int schScenery_inputing = 2131296939;
		public static final int schScenery_nomore = 2131296940;
		public static final int schScenery_choose = 2131296941;
		public static final int schScenery_info = 2131296942;
		public static final int schScenery_location = 2131296943;
		public static final int yellowpage = 2131296944;
		public static final int yellowpage_query = 2131296945;
		public static final int yellowpage_querynull = 2131296946;
		public static final int library_his = 2131296947;
		public static final int notice_detail = 2131296930;
		public static final int notice_nomore = 2131296931;
		public static final int guide_inited = 2131296887;
		public static final int guide_netsetting = 2131296888;
		public static final int splash_complete = 2131296893;
		public static final int splash_checkVersion = 2131296889;
		public static final int splash_login = 2131296890;
		public static final int splash_app = 2131296891;
		public static final int splash_home = 2131296892;
		public static final int splash_initing = 2131296894;
		public static final int setting_userinfo = 2131296895;
		public static final int setting_app = 2131296896;
		public static final int setting_applock = 2131296897;
		public static final int setting_apptj = 2131296898;
		public static final int setting_feedback = 2131296899;
		public static final int setting_version = 2131296900;
		public static final int setting_push = 2131296902;
		public static final int setting_loginout = 2131296904;
		public static final int setting_about = 2131296903;
		public static final int setting_push_open = 2131296905;
		public static final int setting_push_close = 2131296906;
		public static final int setting_loginout_error = 2131296909;
		public static final int setting_version_new = 2131296907;
		public static final int setting_clean = 2131296901;
		public static final int setting_clean_ok = 2131296908;
		public static final int upgrade = 2131296917;
		public static final int upgrade_new = 2131296918;
		public static final int upgrade_force = 2131296919;
		public static final int upgrade_faildownload = 2131296921;
		public static final int upgrade_redownload = 2131296920;
		public static final int upgrade_download = 2131296922;
		public static final int setting_feedback_submit = 2131296916;
		public static final int setting_getUser_fail = 2131296910;
		public static final int setting_userinfo_nick = 2131296911;
		public static final int setting_userinfo_email = 2131296912;
		public static final int setting_userinfo_tel = 2131296913;
		public static final int setting_userinfo_birthday = 2131296914;
		public static final int setting_userinfo_qq = 2131296915;
		public static final int userinfo_nick = 2131296672;
		public static final int userinfo_email = 2131296673;
		public static final int userinfo = 2131296670;
		public static final int userinfo_tel = 2131296674;
		public static final int userinfo_birthday = 2131296675;
		public static final int userinfo_qq = 2131296676;
		public static final int save = 2131296378;
		public static final int setting_feedback_hint = 2131296727;
		public static final int uncaught_exception_exit_tip = 2131296688;
		public static final int tumblr_showword = 2131296361;
		public static final int tumblr_no_client = 2131296362;
		public static final int tumblr_content = 2131296363;
		public static final int tumblr_no_content = 2131296364;
		public static final int whatsapp_showword = 2131296365;
		public static final int whatsapp_no_client = 2131296366;
		public static final int whatsapp_content = 2131296367;
		public static final int whatsapp_no_content = 2131296368;
		public static final int ynote_showword = 2131296369;
		public static final int ynote_no_client = 2131296370;
		public static final int ynote_content = 2131296371;
		public static final int ynote_no_content = 2131296372;
		public static final int xlistview_header_last_time = 2131296721;
		public static final int qq_APPID = 2131296712;
		public static final int qq_APPKEY = 2131296713;
		public static final int weixin_AppID = 2131296710;
		public static final int weixin_AppSecret = 2131296711;
		public static final int scan_text = 2131296730;
		public static final int search_ok = 2131296716;
		public static final int search_text = 2131296723;
		public static final int search_nodata = 2131296724;
		public static final int newnotify = 2131296438;
		public static final int ptr_pull_to_refresh = 2131296717;
		public static final int ptr_refreshing = 2131296719;
		public static final int ptr_last_updated = 2131296720;
		public static final int ptr_release_to_refresh = 2131296718;
		public static final int welstats_title = 2131296965;
		public static final int welstats_ask_title = 2131296992;
		public static final int welstats_ask_content = 2131296995;
		public static final int welstats_ask_new = 2131296993;
		public static final int welstats_ask = 2131296994;
		public static final int welstats_answer_title = 2131296996;
		public static final int welstats_answer_right = 2131296997;
		public static final int welstats_answer = 2131296998;
		public static final int welstats_answer_content = 2131296999;
		public static final int welstats_answer_cannt = 2131297000;
		public static final int welstats_link = 2131297001;
		public static final int welstats_nodata = 2131296991;
		public static final int welstats_city = 2131296989;
		public static final int welstats_xyxz = 2131296990;
		public static final int welstats_zhuanye = 2131296971;
		public static final int welstats_name = 2131296983;
		public static final int welstats_registe = 2131296984;
		public static final int welstats_registe_address = 2131296985;
		public static final int welstats_registe_time = 2131296986;
		public static final int welstats_registe_train = 2131296987;
		public static final int welstats_registe_person = 2131296988;
		public static final int welstats_yuanxi = 2131296973;
		public static final int welstats_shengyuandi = 2131296972;
		public static final int welstats_gexueyuanyinxintongji = 2131296968;
		public static final int welstats_baodaohuanjie = 2131296967;
		public static final int welstats_weidaoxinsheng = 2131296966;
		public static final int welstats_yingdao = 2131296974;
		public static final int welstats_shidao = 2131296975;
		public static final int welstats_weidao = 2131296976;
		public static final int welstats_baodaolv = 2131296977;
		public static final int welstats_weibaodaolv = 2131296978;
		public static final int welstats_huanjie = 2131296979;
		public static final int welstats_banlilv = 2131296982;
		public static final int welstats_yibanli = 2131296981;
		public static final int welstats_yingbanli = 2131296980;
		public static final int tenword = 2131296969;
		public static final int thirtyword = 2131296970;

		public static final int searchHint = 2131296639;
		public static final int tb_munion_tip_download_prefix = 2131296731;
		public static final int umeng_common_action_info_exist = 2131296732;
		public static final int umeng_common_info_interrupt = 2131296733;
		public static final int umeng_common_action_pause = 2131296734;
		public static final int umeng_common_action_continue = 2131296735;
		public static final int umeng_common_action_cancel = 2131296736;
		public static final int umeng_common_download_notification_prefix = 2131296737;
		public static final int umeng_common_pause_notification_prefix = 2131296738;
		public static final int umeng_common_start_download_notification = 2131296739;
		public static final int umeng_common_start_patch_notification = 2131296740;
		public static final int umeng_common_network_break_alert = 2131296741;
		public static final int umeng_common_download_failed = 2131296742;
		public static final int umeng_common_download_finish = 2131296743;
		public static final int umeng_common_patch_finish = 2131296744;
		public static final int umeng_common_silent_download_finish = 2131296745;
		public static final int umeng_common_icon = 2131296746;
		public static final int pocket_showword = 2131296298;
		public static final int pocket_no_client = 2131296299;
		public static final int pocket_content = 2131296300;

		public static final int pull_to_refresh_pull_label = 2131296301;
		public static final int pull_to_refresh_release_label = 2131296302;
		public static final int pull_to_refresh_refreshing_label = 2131296303;
		public static final int pull_to_refresh_tap_label = 2131296304;

		/**********************/
		/**** UMENG 信息 ****/
		/***********************/
		public static final int umeng_socialize_laiwang_default_content = 2131296290;
		public static final int umeng_socialize_text_laiwang_key = 2131296288;
		public static final int umeng_socialize_text_laiwang_dynamic_key = 2131296289;
		public static final int umeng_socialize_text_loading_message = 2131296343;
		public static final int umeng_socialize_text_login_fail = 2131296326;
		public static final int umeng_socialize_text_add_custom_platform = 2131296352;
		public static final int umeng_socialize_text_choose_account = 2131296322;
		public static final int umeng_socialize_text_authorize = 2131296323;
		public static final int umeng_socialize_text_unauthorize = 2131296324;
		public static final int umeng_socialize_text_ucenter = 2131296325;
		public static final int umeng_socialize_text_comment_hint = 2131296327;
		public static final int umeng_socialize_text_waitting_message = 2131296342;
		public static final int umeng_socialize_text_weixin_key = 2131296350;
		public static final int umeng_socialize_text_weixin_circle_key = 2131296351;
		public static final int umeng_socialize_text_tencent_key = 2131296344;
		public static final int umeng_socialize_text_sina_key = 2131296345;
		public static final int umeng_socialize_text_qq_key = 2131296346;
		public static final int umeng_socialize_text_qq_zone_key = 2131296347;
		public static final int umeng_socialize_text_renren_key = 2131296348;
		public static final int umeng_socialize_network_break_alert = 2131296305;
		public static final int umeng_socialize_share_content = 2131296319;
		public static final int umeng_socialize_ucenter_login_title_platform = 2131296318;
		public static final 
		int umeng_socialize_ucenter_login_title_guide = 2131296317;

		public static final int umeng_socialize_msg_hor = 2131296316;

		public static final int umeng_socialize_msg_min = 2131296315;

		public static final int umeng_socialize_msg_sec = 2131296314;
	
		public static final int umeng_socialize_tip_loginfailed = 2131296313;

		public static final int umeng_socialize_tip_blacklist = 2131296312;
		public static final int umeng_socialize_send = 2131296311;
		public static final int umeng_socialize_friends = 2131296310;

		public static final int umeng_socialize_near_At = 2131296309;
		public static final int umeng_socialize_back = 2131296308;

		public static final int umeng_socialize_comment = 2131296306;

		public static final int umeng_socialize_comment_detail = 2131296307;

		public static final int umeng_socialize_login = 2131296321;
		public static final int umeng_socialize_login_qq = 2131296320;

		public static final int umeng_socialize_text_visitor = 2131296329;
		public static final int umeng_socialize_text_friend_list = 2131296328;
		public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131296331;
		public static final int umeng_socialize_text_tencent_no_connection = 2131296330;
		public static final int umeng_socialize_text_tencent_version_no_match = 2131296332;
		public static final int umeng_socialize_text_tencent_no_install = 2131296333;
		public static final int umeng_socialize_text_waitting = 2131296334;
		public static final int umeng_socialize_text_waitting_weixin = 2131296335;
		public static final int umeng_socialize_text_waitting_weixin_circle = 2131296336;
		public static final int umeng_socialize_text_waitting_yixin = 2131296337;
		public static final int umeng_socialize_text_waitting_yixin_circle = 2131296338;
		public static final int umeng_socialize_text_waitting_qq = 2131296339;
		public static final int umeng_socialize_text_waitting_qzone = 2131296340;
		public static final int umeng_socialize_text_waitting_redirect = 2131296341;
		public static final int umeng_socialize_text_waitting_share = 2131296354;

		public static final int umeng_socialize_text_douban_key = 2131296349;

		public static final int umeng_example_home_btn_plus = 2131296353;
		public static final int umeng_socialize_content_hint = 2131296355;
		public static final int umeng_socialize_cancel_btn_str = 2131296356;
		public static final int umeng_socialize_send_btn_str = 2131296357;
		public static final int umeng_socialize_img_des = 2131296358;
		public static final int umeng_socialize_share = 2131296359;

		public static final int not_download = 2131296492;
		public static final int unable_to_connect = 2131296488;
		public static final int send_successful = 2131296499;
		public static final int please_check = 2131296503;
		public static final int sd_card_does_not_exist = 2131296517;
		public static final int not_connect_to_server = 2131296516;
		public static final int unable_to_get_loaction = 2131296515;
		public static final int not_add_myself = 2131296496;
		public static final int not_delete_myself = 2131296557;
		public static final int send_failure_please = 2131296525;
		public static final int the_current_network = 2131296578;
		public static final int please_set_the_current = 2131296570;
		public static final int schedule_no_data = 2131296811;

		public static final int recording_video = 2131296414;
		public static final int release_to_cancel = 2131296390;

		public static final int schedule = 2131296792;
		public static final int schedule_today = 2131296793;
		public static final int schedule_week = 2131296794;
		public static final int schedule_title = 2131296796;
		public static final int schedule_remain_content = 2131296797;
		public static final int schedule_setting_title = 2131296798;
		public static final int schedule_remain_place = 2131296803;
		public static final int schedule_remain_title = 2131296805;
		public static final int schedule_title_isnull = 2131296806;
		public static final int schedule_place_isnull = 2131296807;
		public static final int schedule_content_isnull = 2131296808;
		public static final int schedule_month = 2131296795;
		public static final int starttime = 2131296802;

		public static final int strAccInputLabel = 2131296661;
		public static final int strInputAccHint = 2131296659;
		public static final int strInputPswHint = 2131296660;
		public static final int strPswInputLabel = 2131296662;

		public static final int sure_to_empty_this = 2131296554;
		public static final int remove_group_of = 2131296551;
		public static final int the_current_group = 2131296529;
		public static final int you_are_group = 2131296528;
		public static final
		int send_the_request_is = 2131296563;
		public static final int temporary_does_not = 2131296566;

		public static final int receive_the_passthrough = 2131296575;

		public static final
		int registration_failed_without_permission = 2131296595;

		public static final int ok = 2131296407;
		public static final int prompt = 2131296409;

	}
}
