package com.dk.mp.framework;

public final class R {
	public static final class drawable {
		public static final int app_defualt=2130837515;
		
		public static final int button_cancel=2130837633;

		public static final int check=2130837735;
		public static final int checkempty=2130837741;

		
		public static final int contacts_move_to_phone=2130837777;
		public static final int contacts_noperson=2130837778;
		
		public static final int empty_photo=2130837863;
		public static final int frame=2130837876;

		public static final int icon_query=2130837936;
		public static final int image_defualt=2130837944;
		public static final int image_downloading = 2130837945;



		public static final int shortcat_url_icon=2130838202;
		public static final int umeng_socialize_checked = 2130838333;
		public static final int umeng_socialize_comment_bg = 2130838334;
		public static final int umeng_socialize_comment_icon = 2130838335;
		public static final int umeng_socialize_comment_item_bg_shape = 2130838336;
		public static final int umeng_socialize_comment_normal = 2130838337;
		public static final int umeng_socialize_comment_selected = 2130838338;
		public static final int umeng_socialize_commnet_header_bg = 2130838339;
		public static final int umeng_socialize_default_avatar = 2130838340;
		public static final int umeng_socialize_divider_line = 2130838341;
		public static final int umeng_socialize_douban_off = 2130838342;
		public static final int umeng_socialize_douban_on = 2130838343;
		public static final int umeng_socialize_evernote = 2130838344;
		public static final int umeng_socialize_evernote_gray = 2130838345;
		public static final int umeng_socialize_facebook = 2130838346;
		public static final int umeng_socialize_facebook_close = 2130838347;
		public static final int umeng_socialize_facebook_off = 2130838348;
		public static final int umeng_socialize_fetch_image = 2130838349;
		public static final int umeng_socialize_fetch_location_disabled = 2130838350;
		public static final int umeng_socialize_flickr = 2130838351;
		public static final int umeng_socialize_flickr_gray = 2130838352;
		public static final int umeng_socialize_follow_check = 2130838353;
		public static final int umeng_socialize_follow_off = 2130838354;
		public static final int umeng_socialize_follow_on = 2130838355;
		public static final int umeng_socialize_gmail_off = 2130838356;
		public static final int umeng_socialize_gmail_on = 2130838357;
		public static final int umeng_socialize_google = 2130838358;
		public static final int umeng_socialize_instagram_off = 2130838359;
		public static final int umeng_socialize_instagram_on = 2130838360;
		public static final int umeng_socialize_kakao = 2130838361;
		public static final int umeng_socialize_kakao_gray = 2130838362;
		public static final int umeng_socialize_laiwang = 2130838363;
		public static final int umeng_socialize_laiwang_dynamic = 2130838364;
		public static final int umeng_socialize_laiwang_dynamic_gray = 2130838365;
		public static final int umeng_socialize_laiwang_gray = 2130838366;
		public static final int umeng_socialize_light_bar_bg = 2130838367;
		public static final int umeng_socialize_light_bar_bg_pad = 2130838368;
		public static final int umeng_socialize_line = 2130838369;
		public static final int umeng_socialize_line_gray = 2130838370;
		public static final int umeng_socialize_linkedin = 2130838371;
		public static final int umeng_socialize_linkedin_gray = 2130838372;
		public static final int umeng_socialize_location_grey = 2130838373;
		public static final int umeng_socialize_location_ic = 2130838374;
		public static final int umeng_socialize_location_mark = 2130838375;
		public static final int umeng_socialize_location_off = 2130838376;
		public static final int umeng_socialize_location_on = 2130838377;
		public static final int umeng_socialize_nav_bar_bg = 2130838378;
		public static final int umeng_socialize_nav_bar_bg_pad = 2130838379;
		public static final int umeng_socialize_oauth_check = 2130838380;
		public static final int umeng_socialize_oauth_check_off = 2130838381;
		public static final int umeng_socialize_oauth_check_on = 2130838382;
		public static final int umeng_socialize_pinterest = 2130838383;
		public static final int umeng_socialize_pinterest_gray = 2130838384;
		public static final int umeng_socialize_pocket = 2130838385;
		public static final int umeng_socialize_pocket_gray = 2130838386;
		public static final int umeng_socialize_pulltorefresh_arrow = 2130838387;
		public static final int umeng_socialize_pv = 2130838388;
		public static final int umeng_socialize_qq_off = 2130838389;
		public static final int umeng_socialize_qq_on = 2130838390;
		public static final int umeng_socialize_qzone_off = 2130838391;
		public static final int umeng_socialize_qzone_on = 2130838392;
		public static final int umeng_socialize_refersh = 2130838393;
		public static final int umeng_socialize_renren_off = 2130838394;
		public static final int umeng_socialize_renren_on = 2130838395;
		public static final int umeng_socialize_search_icon = 2130838396;
		public static final int umeng_socialize_shape_solid_black = 2130838397;
		public static final int umeng_socialize_shape_solid_grey = 2130838398;
		public static final int umeng_socialize_share_music = 2130838399;
		public static final int umeng_socialize_share_pic = 2130838400;
		public static final int umeng_socialize_share_to_button = 2130838401;
		public static final int umeng_socialize_share_transparent_corner = 2130838402;
		public static final int umeng_socialize_share_video = 2130838403;
		public static final int umeng_socialize_shareboard_item_background = 2130838404;
		public static final int umeng_socialize_sidebar_normal = 2130838405;
		public static final int umeng_socialize_sidebar_selected = 2130838406;
		public static final int umeng_socialize_sidebar_selector = 2130838407;
		public static final int umeng_socialize_sina_off = 2130838408;
		public static final int umeng_socialize_sina_on = 2130838409;
		public static final int umeng_socialize_sms_off = 2130838410;
		public static final int umeng_socialize_sms_on = 2130838411;
		public static final int umeng_socialize_switchimage_choose = 2130838412;
		public static final int umeng_socialize_switchimage_unchoose = 2130838413;
		public static final int umeng_socialize_title_back_bt = 2130838414;
		public static final int umeng_socialize_title_back_bt_normal = 2130838415;
		public static final int umeng_socialize_title_back_bt_selected = 2130838416;
		public static final int umeng_socialize_title_right_bt = 2130838417;
		public static final int umeng_socialize_title_right_bt_normal = 2130838418;
		public static final int umeng_socialize_title_right_bt_selected = 2130838419;
		public static final int umeng_socialize_title_tab_button_left = 2130838420;
		public static final int umeng_socialize_title_tab_button_right = 2130838421;
		public static final int umeng_socialize_title_tab_left_normal = 2130838422;
		public static final int umeng_socialize_title_tab_left_pressed = 2130838423;
		public static final int umeng_socialize_title_tab_right_normal = 2130838424;
		public static final int umeng_socialize_title_tab_right_pressed = 2130838425;
		public static final int umeng_socialize_tumblr = 2130838426;
		public static final int umeng_socialize_tumblr_gray = 2130838427;
		public static final int umeng_socialize_twitter = 2130838428;
		public static final int umeng_socialize_tx_off = 2130838429;
		public static final int umeng_socialize_tx_on = 2130838430;
		public static final int umeng_socialize_wechat = 2130838431;
		public static final int umeng_socialize_wechat_gray = 2130838432;
		public static final int umeng_socialize_whatsapp = 2130838433;
		public static final int umeng_socialize_whatsapp_gray = 2130838434;
		public static final int umeng_socialize_window_shadow_pad = 2130838435;
		public static final int umeng_socialize_wxcircle = 2130838436;
		public static final int umeng_socialize_wxcircle_gray = 2130838437;
		public static final int umeng_socialize_x_button = 2130838438;
		public static final int umeng_socialize_yixin = 2130838439;
		public static final int umeng_socialize_yixin_circle = 2130838440;
		public static final int umeng_socialize_yixin_circle_gray = 2130838441;
		public static final int umeng_socialize_yixin_gray = 2130838442;
		public static final int umeng_socialize_ynote = 2130838443;
		public static final int umeng_socialize_ynote_gray = 2130838444;
		public static final int umeng_update_btn_check_off_focused_holo_light = 2130838445;
		public static final int umeng_update_btn_check_off_holo_light = 2130838446;
		public static final int umeng_update_btn_check_off_pressed_holo_light = 2130838447;
		public static final int umeng_update_btn_check_on_focused_holo_light = 2130838448;
		public static final int umeng_update_btn_check_on_holo_light = 2130838449;
		public static final int umeng_update_btn_check_on_pressed_holo_light = 2130838450;
		public static final int umeng_update_button_cancel_bg_focused = 2130838451;
		public static final int umeng_update_button_cancel_bg_normal = 2130838452;
		public static final int umeng_update_button_cancel_bg_selector = 2130838453;
		public static final int umeng_update_button_cancel_bg_tap = 2130838454;
		public static final int umeng_update_button_check_selector = 2130838455;
		public static final int umeng_update_button_close_bg_selector = 2130838456;
		public static final int umeng_update_button_ok_bg_focused = 2130838457;
		public static final int umeng_update_button_ok_bg_normal = 2130838458;
		public static final int umeng_update_button_ok_bg_selector = 2130838459;
		public static final int umeng_update_button_ok_bg_tap = 2130838460;
		public static final int umeng_update_close_bg_normal = 2130838461;
		public static final int umeng_update_close_bg_tap = 2130838462;
		public static final int umeng_update_dialog_bg = 2130838463;
		public static final int umeng_update_title_bg = 2130838464;
		public static final int umeng_update_wifi_disable = 2130838465;
		public static final int uncheck=2130838466;
		public static final int unread_count_bg = 2130838467;
		public static final int up = 2130838468;
		public static final int user_bg = 2130838469;
		public static final int video_download_btn_nor = 2130838470;
		public static final int video_play_btn_small_nor = 2130838471;
		public static final int video_recorder_start_btn = 2130838472;
		public static final int video_recorder_stop_btn = 2130838473;
		public static final int voice_call_hangup_bg = 2130838474;
		public static final int voice_unread = 2130838475;
		public static final int wallpaper_default = 2130838476;
		public static final int wb_btn_huatishuru_nor = 2130838477;
		public static final int wb_btn_huatishuru_press = 2130838478;
		public static final int wb_share_topbar = 2130838479;
		public static final int week_bg = 2130838480;
		public static final int wel_background1 = 2130838481;
		public static final int wel_backgrounds1 = 2130838482;
		public static final int wel_backgrounds2 = 2130838483;
		public static final int wel_backgrounds3 = 2130838484;
		public static final int wel_backgrounds4 = 2130838485;
		public static final int wel_backgrounds5 = 2130838486;
		public static final int wel_backgrounds6 = 2130838487;
		public static final int wel_cando = 2130838488;
		public static final int wel_do = 2130838489;
		public static final int wel_map = 2130838490;
		public static final int wel_more_cando = 2130838491;
		public static final int wel_more_do = 2130838492;
		public static final int wel_more_not = 2130838493;
		public static final int wel_not = 2130838494;
		public static final int wel_select = 2130838495;
		public static final int wel_select_more = 2130838496;
		public static final int wel_select_sao = 2130838497;
		public static final int wel_select_set = 2130838498;
		public static final int wel_select_stu = 2130838499;
		public static final int wel_select_stuinfo = 2130838500;
		public static final int wel_select_weldo = 2130838501;
		public static final int welcom_logo = 2130838502;
		public static final int welcome_bg = 2130838503;
		public static final int wheel_bg = 2130838504;
		public static final int wheel_sel = 2130838505;
		public static final int wheel_val = 2130838506;
		public static final int wigdet_bg = 2130838507;
		public static final int wu = 2130838508;
		public static final int wus = 2130838509;
		public static final int xiangqiqng = 2130838510;
		public static final int xiangshang = 2130838511;
		public static final int xiaoxi = 2130838512;
		public static final int xlistview_arrow = 2130838513;
		public static final int ycl = 2130838514;
		public static final int yellowpage_call_normal = 2130838515;
		public static final int yellowpage_query = 2130838516;
		public static final int yi = 2130838517;
		public static final int yis = 2130838518;

		public static final int yuyin_bg = 2130838520;
		public static final int zheng_w_normal = 2130838521;
		public static final int zheng_w_pressed = 2130838522;
		public static final int zhengwen_btn = 2130838523;


		public static final int biz_pc_default_small_profile_bg=2130837589;
		
		public static final int down=2130837819;
		public static final int mylist_item=2130838070;
		
		public static final int toumings=2130838528;
	}

	/**
	 * 控件
	 */
	public final static class id {

		public static final int attation_view;
		
		public static final int author;
		
		public static final int checkedstudentshow;
		public static final int desc;
		public static final int call;
		

		public static final int dname;
		

		public static final int apptj;
		public static final int appgrid;
		public static final int applock;
		public static final int appset;
		public static final int apps;
		public static final int appicon;
		public static final int appname;
		public static final int appcat;
			
		public static final int dcall;
		public static final int dtel;
		public static final int dsms;
		
		public static final int back;
		public static final int backs;
		
		public static final int cleanCache;
		
		public static final int bitian;
		public static final int addpersion;
		public static final int classname;
		
		

		public static final int button_search;
		public static final int canhui;
		public static final int cancel;
		public static final int deptname;
		public static final int classline;
		public static final int datefromto = 2131559142;
		
		public static final int cancel_read;
		
		public static final int cancel_noread;
		
		
		public static final int change;
		public static final int clear;
		public static final int delete_read;
		public static final int delete_noread;
		
		public static final int all_read;
		public static final int all_noread;
		public static final int department;
		public static final int duanxin;
		
		
		public static final int checkbox = 2131559382;
		public static final int chooselinearlayout;
		
		public static final int desc_update;
		
		public static final int bot1;
		public static final int bot2;
		public static final int bottom;
		
		public static final int a = 2131558750;

		
		public static final int aaa = 2131559365;
		public static final int anyRtl = 2131558451;
		public static final int auto = 2131558438;
		public static final int auto_focus = 2131558402;
		public static final int always = 2131558441;
		public static final int bbb = 2131558650;
		public static final int beforeDescendants = 2131558465;
		public static final int both = 2131558421;
		public static final int blocksDescendants = 2131558466;
		public static final int card_img = 2131559183;
		public static final int card_txt = 2131559184;
		public static final int card_layout;
		public static final int bot = 2131558634;
		public static final int disabled = 2131558468;
		public static final int com_facebook_login_activity_progress_bar = 2131559514;
		public static final int camer = 2131558851;
		public static final int card_user = 2131558901;
		public static final int cjwt = 2131558910;
		public static final int cardNo = 2131558897;
		public static final int button = 2131558925;
		
		public static final int date_title = 2131558853;
		public static final int buttonsure = 2131558993;
		public static final int buttoncancle = 2131558994;
		public static final int book_img = 2131559188;
		public static final int book_txt = 2131559189;
		public static final int book_layout;
		
		public static final int biaoti = 2131558930;
		public static final int bg = 2131558969;
		
		public static final int dianhua = 2131558983;
		public static final int dtime = 2131558855;
		
		
		public static final int chronometer = 2131558606;
		public static final int count;
		public static final int chose = 2131558852;
		public static final int camera_btn = 2131558952;
		public static final int but_left = 2131558971;
		public static final int bookname;
		public static final int card_count;
		
		public static final int down_text = 2131559583;
		public static final int but_right = 2131558972;
		public static final int down_tv = 2131559585;
		public static final int dep = 2131558794;
		public static final int banci = 2131558856;
		
		public static final int but = 2131558939;
		
		public static final int dlist = 2131558755;

		
		public static final int changeView = 2131558948;
		
		public static final int all = 2131558461;
		
		
		public static final int action_settings = 2131559616;
		
		
		public static final int about;
		public static final int button_backs1 = 2131558599;
		public static final int ad_image = 2131559437;
		
		
		public static final int add_to_blacklist = 2131559613;
		
		public static final int alert_message = 2131558621;
		public static final int alpayment = 2131558779;
		public static final int area = 2131558725;
		public static final int applist = 2131559162;
		public static final int avatar = 2131558487;
		public static final int avatarg = 2131559090;
		public static final int avatars = 2131559086;
		public static final int badge_delete = 2131559084;
		public static final int bar_bottom = 2131558499;
		public static final int album_btn = 2131558953;
		public static final int banji = 2131558982;
		public static final int bar_title = 2131558478;
		// 以下为百度地图新加的
		public static final int bmapView = 2131558491;
		public static final int bmapsView = 2131558947;
		public static final int btn_location_send = 2131558490;
	
		public static final int center = 2131558453;
		// 添加群组成员
		public static final int cb_member_inviter = 2131558582;
		public static final int cb_public = 2131558580;
		
		
		public static final int chart1;
		public static final int chart1View;
		public static final int chart2;
		public static final int chart2View;
		
		
		
		public static final int classn = 2131558795;

		public static final int chatting_size_iv = 2131558922;
		public static final int chatting_click_area = 2131559402;
		public static final int chatting_content_iv = 2131559403;
		public static final int chatting_video_data_area = 2131559404;
		public static final int chatting_status_btn = 2131559406;
		public static final int chatting_length_iv = 2131558923;
		public static final int clear_all_history = 2131558546;
		public static final int close = 2131558938;
		public static final int confirm_password = 2131558592;
		public static final int container_to_group = 2131558493;
		public static final int container_remove = 2131558498;
		public static final int content;

		
		public static final int copy_mygroup = 2131558652;
		public static final int delete = 2131558656;
		public static final int delete_contact = 2131559612;
		public static final int delete_conversation = 2131559614;
		public static final int delete_message = 2131559615;
		public static final int btn_take_picture = 2131558514;
		public static final int decode = 2131558403;
		public static final int download = 2131558476;
		
		public static final int decode_failed = 2131558404;
		public static final int decode_succeeded = 2131558405;
		public static final int delaypayment = 2131558781;
		public static final int defaultPosition = 2131558444;
		public static final int departtype_value = 2131558681;

		public static final int ScrollLayout;
		public static final int about_version_code = 2131558416;
		public static final int add_list_friends = 2131558483;
		public static final int afterDescendants = 2131558464;
		public static final int alwaysScroll = 2131558467;
		public static final int animation = 2131558462;
		public static final int attachment_img;
		public static final int attachment_progress;
		public static final int attachment_title;
		public static final int attation;
		public static final int avatar_container = 2131559379;
		public static final int backss = 2131558533;
		public static final int befnopayment = 2131558784;
		public static final int book_count;
		public static final int bt_cancleselectall;
		public static final int bt_deselectall;
		public static final int bt_selectall;
		public static final int btn;
		public static final int btn_add_to_group = 2131558560;
		public static final int btn_address_list = 2131558573;
		public static final int btn_answer_call = 2131558617;
		public static final int btn_cancel = 2131558623;
		public static final int btn_container_address_list = 2131558572;
		public static final int btn_container_conversation = 2131558569;
		public static final int btn_container_setting = 2131558575;
		public static final int btn_conversation = 2131558570;
		public static final int btn_exit = 2131559154;
		public static final int btn_exit_grp = 2131558552;
		public static final int btn_exitdel_grp = 2131558553;
		public static final int btn_file = 2131558518;
		public static final int btn_hangup_call = 2131558614;
		public static final int btn_location = 2131558516;
		public static final int btn_logout = 2131559054;
		public static final int btn_more = 2131558508;
		public static final int btn_next_month = 2131559330;
		public static final int btn_picture = 2131558515;
		public static final int btn_press_to_speak = 2131558503;
		public static final int btn_prev_month = 2131559327;
		public static final int btn_query = 2131558905;
		public static final int btn_refuse_call = 2131558616;
		public static final int btn_save = 2131558584;
		public static final int btn_search = 2131558588;
		public static final int btn_send = 2131558509;
		public static final int btn_set_mode_keyboard = 2131558502;
		public static final int btn_set_mode_voice = 2131558501;
		public static final int btn_setting = 2131558576;
		public static final int btn_video = 2131558517;
		public static final int btn_video_call = 2131558522;
		public static final int btn_voice_call = 2131558520;
		public static final int bumen = 2131559309;
		public static final int button_avatar = 2131559081;
		public static final int button_function = 2131558601;
		public static final int button_send = 2131558968;
		public static final int button_uploadlog = 2131558529;
		public static final int campus_card_top_layouts = 2131558886;
		public static final int cancelBtn = 2131559427;
		public static final int cancelButton = 2131558929;
		public static final int cancel_btn = 2131558937;
		public static final int cancle = 2131559370;
		public static final int cancle_search = 2131558818;
		public static final int cancles = 2131558828;
		public static final int card_list = 2131559097;
		public static final int cdidian = 2131558857;
		public static final int cg = 2131559102;
		public static final int cghj = 2131558697;
		public static final int cghjline = 2131558701;
		public static final int check;
		public static final int clears = 2131559023;
		public static final int container_status_btn = 2131559405;
		public static final int container_video_call = 2131558521;
		public static final int container_voice_call = 2131558519;
		public static final int contentBtnLayout = 2131559426;
		public static final int contentEdit = 2131559434;
		public static final int contentLayout = 2131559425;
		public static final int content_put = 2131558932;
		public static final int cy = 2131559113;
		public static final int cytext = 2131559112;
		public static final int daiban = 2131559342;
		public static final int dear = 2131558858;
		public static final int detailview = 2131558806;
		public static final int divider_line = 2131559013;
		public static final int download_file_layout = 2131558770;
		
	}
}
