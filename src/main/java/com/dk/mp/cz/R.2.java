package com.dk.mp.cz;

public final class R {
    public static final class dimen
    {
        public static final int activity_horizontal_margin=0x7f0a000e;
        public static final int activity_vertical_margin=0x7f0a000f;
        public static final int alphabet_size=0x7f0a0000;
        public static final int bottom_padding = 0x7f0a0024;
        public static final int today_size_big = 0x7f0a0025;
        public static final int today_size_smail = 0x7f0a0026;
        public static final int view_small_padding = 0x7f0a0027;
        public static final int view_padding = 0x7f0a0028;
        
        
        public static final int umeng_socialize_pad_window_height=0x7f0a0001;
        public static final int umeng_socialize_pad_window_width=0x7f0a0002;
        /**
         * 搜索界面
         */
         public static final int padding_search_bar = 0x7f0a0004;  // 搜索界面
        
        
         /**
          * 设置单行的高度
          */
        public static final int height_row_weixin = 0x7f0a0005;

        /**
         * 设置头像的尺寸
         */
        public static final int size_avatar = 0x7f0a0006;

        /**
         * 设置聊天内容的边际
         */
        public static final int margin_chat_activity = 0x7f0a0007;

        /**
         * 设置聊天内容的的字体大小
         */
        public static final int field_textsize = 0x7f0a0008;
        
        public static final int field_margin_right = 0x7f0a0009;

        public static final int call_button_padding_vertical = 0x7f0a000a;
        public static final int call_button_padding_left = 0x7f0a000b;
        public static final int call_button_padding_right = 0x7f0a000c;
        
        public static final int sidebar_text_size = 0x7f0a000d;

        public static final int default_circle_indicator_radius=0x7f0a0012;
        public static final int default_circle_indicator_stroke_width=0x7f0a0013;
        public static final int default_line_indicator_line_width=0x7f0a0014;
        public static final int default_line_indicator_gap_width=0x7f0a0015;
        public static final int default_line_indicator_stroke_width=0x7f0a0016;
        public static final int default_title_indicator_clip_padding=0x7f0a0017;
        public static final int default_title_indicator_footer_line_height=0x7f0a0018;
        public static final int default_title_indicator_footer_indicator_height=0x7f0a0019;
        public static final int default_title_indicator_footer_indicator_underline_padding=0x7f0a001a;
        public static final int default_title_indicator_footer_padding=0x7f0a001b;
        public static final int default_title_indicator_text_size=0x7f0a001c;
        public static final int default_title_indicator_title_padding=0x7f0a001d;
        public static final int default_title_indicator_top_padding=0x7f0a001e;
        public static final int image_thumbnail_size=0x7f0a0010;
        

        public static final int  date_height=0x7f0a0023;
        public static final int  point_padding=0x7f0a0020;
        
        public static final int  point_height=0x7f0a001f;
        public static final int  day_txt_height=0x7f0a0021;
        
        public static final int height_top_bar = 0x7f0a0003;
        
        public static final int point_padding_top = 0x7f0a0022;

        public static final int image_thumbnail_spacing=0x7f0a0011;
    
    
    }
    public static final class drawable {
        public static final int a1 = 0x7f020000;
        public static final int aaaa = 0x7f020001;
        public static final int about = 0x7f020002;
        public static final int abouts = 0x7f020003;
        public static final int actionbar_camera_icon = 0x7f020004;
        public static final int add = 0x7f020005;
        public static final int add_person_icon = 0x7f020006;
        public static final int add_public_group = 0x7f020007;
        public static final int addpushpersion = 0x7f020008;
        public static final int app_activity = 0x7f020009;
        public static final int app_collegenews = 0x7f02000a;
        public static final int app_defualt = 0x7f02000b;
        public static final int app_email = 0x7f02000c;
        public static final int app_gkk = 0x7f02000d;
        public static final int app_gwgl = 0x7f02000e;
        public static final int app_huiwu = 0x7f02000f;
        public static final int app_intro_gallery = 0x7f020010;
        public static final int app_introdu = 0x7f020011;
        public static final int app_jfqk = 0x7f020012;
        public static final int app_jiaowu = 0x7f020013;
        public static final int app_jiuye = 0x7f020014;
        public static final int app_jsda = 0x7f020015;
        public static final int app_jw = 0x7f020016;
        public static final int app_ky = 0x7f020017;
        public static final int app_kytj = 0x7f020018;
        public static final int app_kyxx = 0x7f020019;
        public static final int app_leavestu = 0x7f02001a;
        public static final int app_leavestustatis = 0x7f02001b;
        public static final int app_lock = 0x7f02001c;
        public static final int app_map = 0x7f02001d;
        public static final int app_message = 0x7f02001e;
        public static final int app_news = 0x7f02001f;
        public static final int app_notice = 0x7f020020;
        public static final int app_oanotice = 0x7f020021;
        public static final int app_panel_video_icon = 0x7f020022;
        public static final int app_pref_bg = 0x7f020023;
        public static final int app_qq = 0x7f020024;
        public static final int app_rcap = 0x7f020025;
        public static final int app_rstj = 0x7f020026;
        public static final int app_rsxx = 0x7f020027;
        public static final int app_salaryquery = 0x7f020028;
        public static final int app_schoolcard = 0x7f020029;
        public static final int app_tsg = 0x7f02002a;
        public static final int app_txl = 0x7f02002b;
        public static final int app_weixin = 0x7f02002c;
        public static final int app_welstu = 0x7f02002d;
        public static final int app_welstustatis = 0x7f02002e;
        public static final int app_wx = 0x7f02002f;
        public static final int app_xyfg = 0x7f020030;
        public static final int app_yellopage = 0x7f020031;
        public static final int app_yyaq = 0x7f020032;
        public static final int app_yysz = 0x7f020033;
        public static final int appitem_del_btn = 0x7f020034;
        public static final int appitem_del_btn_normal = 0x7f020035;
        public static final int appitem_del_btn_pressed = 0x7f020036;
        public static final int application_bg_welcome = 0x7f020037;
        public static final int arrow = 0x7f020038;
        public static final int attach_icon = 0x7f020039;
        public static final int back = 0x7f02003a;
        public static final int back_img_back_press = 0x7f02003b;
        public static final int back_normal = 0x7f02003c;
        public static final int back_press = 0x7f02003d;
        public static final int back_presss = 0x7f02003e;
        public static final int background = 0x7f02003f;

        public static final int banjiquan = 0x7f020040;
        public static final int banner01 = 0x7f020041;
        public static final int banner02 = 0x7f020042;
        public static final int banner03 = 0x7f020043;
        public static final int banner04 = 0x7f020044;
        public static final int bantouming = 0x7f0203fc;

        public static final int baogao = 0x7f020045;
        public static final int base_edittext_normal = 0x7f020046;
        public static final int base_edittext_selected = 0x7f020047;
        public static final int bb = 0x7f020048;
        public static final int bg_commit_button = 0x7f020049;
        public static final int bg_detail_bottom = 0x7f02004a;
        public static final int bg_detail_bottom_icon = 0x7f02004b;
        public static final int bg_detail_wrapper = 0x7f02004c;
        public static final int bg_group_detail_item = 0x7f02004d;
        public static final int bg_nextstep_canselect = 0x7f02004e;
        public static final int bg_person = 0x7f02004f;
        public static final int bg_person_selected = 0x7f020050;
        public static final int bg_person_selected_delete = 0x7f020051;
        public static final int bg_person_selected_normal = 0x7f020052;
        public static final int biz_ad_new_version1_bg = 0x7f020053;
        public static final int biz_news_column_drag_pressed = 0x7f020054;
        public static final int biz_pc_default_small_profile_bg = 0x7f020055;

        public static final int blue_add = 0x7f020056;
        public static final int book_icon = 0x7f020057;
        public static final int border = 0x7f020058;
        public static final int borwser_errorpage_error = 0x7f020059;
        public static final int bottombg = 0x7f02005a;
        public static final int btn_blue_normal_shape = 0x7f02005b;
        public static final int btn_blue_pressed_shape = 0x7f02005c;
        public static final int btn_blue_selector = 0x7f02005d;
        public static final int btn_bottom_selector = 0x7f02005e;
        public static final int btn_cancel_bj = 0x7f02005f;
        public static final int btn_cancel_normal_shape = 0x7f020060;
        public static final int btn_cancel_pressed_shape = 0x7f020061;
        public static final int btn_color = 0x7f020062;
        public static final int btn_default_small_normal_disable = 0x7f020063;
        public static final int btn_gray_normal_shape = 0x7f020064;
        public static final int btn_gray_pressed_shape = 0x7f020065;
        public static final int btn_gray_selector = 0x7f020066;
        public static final int btn_green_normal_shape = 0x7f020067;
        public static final int btn_green_pressed_shape = 0x7f020068;
        public static final int btn_green_selector = 0x7f020069;
        public static final int btn_logout_normal_shape = 0x7f02006a;
        public static final int btn_logout_pressed_shape = 0x7f02006b;
        public static final int btn_small_default = 0x7f02006c;
        public static final int btn_style_alert_dialog_background = 0x7f02006d;
        public static final int btn_style_alert_dialog_special = 0x7f02006e;
        public static final int btn_title = 0x7f02006f;
        public static final int btn_view_map_focused = 0x7f020070;
        public static final int btn_view_map_normal = 0x7f020071;
        public static final int btn_white_normal_shape = 0x7f020072;
        public static final int btn_white_pressed_shape = 0x7f020073;
        public static final int btn_white_selector = 0x7f020074;

        public static final int bump_redbtn = 0x7f020075;
        public static final int bump_redbtn_pressed = 0x7f020076;
        public static final int bus_corner = 0x7f020077;
        public static final int but_cancel_normal = 0x7f020078;
        public static final int but_cancel_pressed = 0x7f020079;
        public static final int but_guide = 0x7f02007a;

        public static final int but_guide_normal = 0x7f02007b;
        public static final int but_guide_press = 0x7f02007c;
        public static final int button = 0x7f02007d;
        public static final int button_answer_bg = 0x7f02007e;
        public static final int button_back = 0x7f02007f;
        public static final int button_bg = 0x7f020080;
        public static final int button_cancel = 0x7f020081;
        public static final int button_delwords = 0x7f020082;
        public static final int button_gray = 0x7f020083;
        public static final int button_gray_little = 0x7f020084;
        public static final int button_konw = 0x7f020085;
        public static final int button_login_bg = 0x7f020086;
        public static final int button_loginout = 0x7f020087;
        public static final int button_myprofile_selector = 0x7f020088;
        public static final int button_next = 0x7f020089;
        public static final int button_normal = 0x7f02008a;
        public static final int button_normal_shape = 0x7f02008b;
        public static final int button_press = 0x7f02008c;
        public static final int button_profile = 0x7f02008d;
        public static final int button_queding = 0x7f02008e;
        public static final int button_quxiao = 0x7f02008f;
        public static final int button_r_nor = 0x7f020090;
        public static final int button_r_pre = 0x7f020091;
        public static final int button_register_bg = 0x7f020092;
        public static final int button_right = 0x7f020093;
        public static final int button_save = 0x7f020094;
        public static final int button_search = 0x7f020095;
        public static final int button_selector_shape = 0x7f020096;
        public static final int button_send = 0x7f020097;
        public static final int button_share = 0x7f020098;
        public static final int byxq = 0x7f020099;
        public static final int camer = 0x7f02009a;
        public static final int camera_switch_normal = 0x7f02009b;
        public static final int camera_switch_pressed = 0x7f02009c;
        public static final int camera_switch_selector = 0x7f02009d;
        public static final int can = 0x7f02009e;
        public static final int card_avatar = 0x7f02009f;
        public static final int card_bg = 0x7f0200a0;
        public static final int card_hotline = 0x7f0200a1;
        public static final int card_icon = 0x7f0200a2;
        public static final int card_icon_ = 0x7f0200a3;
        public static final int card_lost = 0x7f0200a4;
        public static final int card_question = 0x7f0200a5;
        public static final int card_stats = 0x7f0200a6;
        public static final int cdfj = 0x7f0200a7;
        public static final int cdjz = 0x7f0200a8;
        public static final int chat_edit = 0x7f0200a9;
        public static final int chat_edit_normal = 0x7f0200aa;
        public static final int chat_error_item_bg = 0x7f0200ab;
        public static final int chat_face_normal = 0x7f0200ac;
        public static final int chat_face_pressed = 0x7f0200ad;
        public static final int chat_face_selector = 0x7f0200ae;
        public static final int chat_file_normal = 0x7f0200af;
        public static final int chat_file_pressed = 0x7f0200b0;
        public static final int chat_file_selector = 0x7f0200b1;
        public static final int chat_icon = 0x7f0200b2;
        public static final int chat_image_normal = 0x7f0200b3;
        public static final int chat_image_pressed = 0x7f0200b4;
        public static final int chat_image_selector = 0x7f0200b5;
        public static final int chat_item_file = 0x7f0200b6;
        /** 位置 */
        public static final int chat_location_normal = 0x7f0200b7;

        public static final int chat_location_pressed = 0x7f0200b8;
        public static final int chat_location_selector = 0x7f0200b9;
        public static final int chat_press_speak_btn = 0x7f0200ba;
        public static final int chat_press_speak_btn_normal = 0x7f0200bb;
        public static final int chat_press_speak_btn_pressed = 0x7f0200bc;
        public static final int chat_send_btn_normal = 0x7f0200bd;

        public static final int chat_send_btn_pressed = 0x7f0200be;
        public static final int chat_send_btn_selector = 0x7f0200bf;
        public static final int chat_takepic_normal = 0x7f0200c0;
        public static final int chat_takepic_pressed = 0x7f0200c1;
        public static final int chat_takepic_selector = 0x7f0200c2;
        public static final int chat_video_call_normal = 0x7f0200c3;
        public static final int chat_video_call_pressed = 0x7f0200c4;
        public static final int chat_video_call_receive = 0x7f0200c5;
        public static final int chat_video_call_selector = 0x7f0200c6;
        public static final int chat_video_call_self = 0x7f0200c7;
        public static final int chat_video_mask_to = 0x7f0200c8;
        public static final int chat_video_normal = 0x7f0200c9;
        public static final int chat_video_pressed = 0x7f0200ca;
        public static final int chat_video_selector = 0x7f0200cb;
        public static final int chat_voice_call_normal = 0x7f0200cc;
        public static final int chat_voice_call_pressed = 0x7f0200cd;
        public static final int chat_voice_call_receive = 0x7f0200ce;
        public static final int chat_voice_call_selector = 0x7f0200cf;
        public static final int chat_voice_call_self = 0x7f0200d0;

        public static final int chatfrom_bg = 0x7f0200d1;
        public static final int chatfrom_bg_focused = 0x7f0200d2;
        public static final int chatfrom_bg_normal = 0x7f0200d3;
        public static final int chatfrom_voice_playing = 0x7f0200d4;
        public static final int chatfrom_voice_playing_f1 = 0x7f0200d5;
        public static final int chatfrom_voice_playing_f2 = 0x7f0200d6;
        public static final int chatfrom_voice_playing_f3 = 0x7f0200d7;
        public static final int chatting_biaoqing_btn_enable = 0x7f0200d8;
        public static final int chatting_biaoqing_btn_normal = 0x7f0200d9;
        public static final int chatting_setmode_keyboard_btn = 0x7f0200da;

        public static final int chatting_setmode_keyboard_btn_normal = 0x7f0200db;
        public static final int chatting_setmode_keyboard_btn_pressed = 0x7f0200dc;
        public static final int chatting_setmode_voice_btn = 0x7f0200dd;
        public static final int chatting_setmode_voice_btn_normal = 0x7f0200de;
        public static final int chatting_setmode_voice_btn_pressed = 0x7f0200df;
        public static final int chatto_bg = 0x7f0200e0;
        public static final int chatto_bg_focused = 0x7f0200e1;
        public static final int chatto_bg_normal = 0x7f0200e2;
        public static final int chatto_voice_playing = 0x7f0200e3;
        public static final int chatto_voice_playing_f1 = 0x7f0200e4;
        public static final int chatto_voice_playing_f2 = 0x7f0200e5;
        public static final int chatto_voice_playing_f3 = 0x7f0200e6;
        public static final int check = 0x7f0200e7;
        public static final int checkbox = 0x7f0200e8;

        public static final int checkbox_bg_gray_selector = 0x7f0200e9;
        public static final int checkbox_bg_selector = 0x7f0200ea;
        public static final int checkbox_checked = 0x7f0200eb;
        public static final int checkbox_unchecked = 0x7f0200ec;
        public static final int checkempty = 0x7f0200ed;
        public static final int choice = 0x7f0200ee;
        public static final int classf = 0x7f0200ef;
        public static final int clear = 0x7f0200f0;
        public static final int clear_icon = 0x7f0200f1;
        public static final int clear_nor = 0x7f0200f2;
        public static final int clear_press = 0x7f0200f3;
        /** 关闭按钮 */
        public static final int close_icon = 0x7f0200f4;

        public static final int com_bt_402_2_normal = 0x7f0200f5;
        public static final int com_bt_402_2_pressed = 0x7f0200f6;
        public static final int com_bt_402_3_normal = 0x7f0200f7;
        public static final int com_bt_402_3_pressed = 0x7f0200f8;
        public static final int com_content = 0x7f0200f9;
        public static final int com_ic_enter = 0x7f0200fa;
        public static final int com_ic_savepicture_normal = 0x7f0200fb;
        public static final int com_ic_savepicture_pressed = 0x7f0200fc;
        public static final int comment_bg = 0x7f0200fd;

        public static final int common_btn_green = 0x7f0200fe;
        /** 红色按钮样式 */
        public static final int common_btn_red = 0x7f0200ff;
        public static final int common_bttons_f = 0x7f020100;

        public static final int common_buttons = 0x7f020101;
        public static final int common_loading_bg = 0x7f020102;
        public static final int common_tab_bg = 0x7f020103;
        public static final int common_title_bar_separated = 0x7f020104;
        public static final int confirm_commit_normal = 0x7f020105;
        public static final int confirm_commit_press = 0x7f020106;
        public static final int confirm_dialog_bg2 = 0x7f020107;
        public static final int confirm_dialog_bottom_bg = 0x7f020108;
        public static final int confirm_dialog_top_bg = 0x7f020109;
        public static final int contact_list_normal = 0x7f02010a;
        public static final int contact_list_selected = 0x7f02010b;
        public static final int contact_list_togroup = 0x7f02010c;
        public static final int contacts_call = 0x7f02010d;
        public static final int contacts_call_normal = 0x7f02010e;
        public static final int contacts_call_press = 0x7f02010f;

        public static final int contacts_item_bg = 0x7f020110;
        public static final int contacts_move_to_phone = 0x7f020111;
        public static final int contacts_noperson = 0x7f020112;
        public static final int contacts_query = 0x7f020113;
        public static final int contacts_sms = 0x7f020114;
        public static final int contacts_sms_normal = 0x7f020115;
        public static final int contacts_sms_press = 0x7f020116;
        public static final int contacts_user_bg = 0x7f020117;
        public static final int contacts_user_info = 0x7f020118;
        public static final int contacts_user_line = 0x7f020119;
        public static final int contacts_user_photo = 0x7f02011a;
        public static final int contacts_user_photobg = 0x7f02011b;
        public static final int context_menu_item_bg = 0x7f02011c;
        public static final int conversation_normal = 0x7f02011d;
        public static final int conversation_selected = 0x7f02011e;
        public static final int core_alerm = 0x7f02011f;
        public static final int create_event_btn = 0x7f020120;
        public static final int create_group = 0x7f020121;
        public static final int dash_line = 0x7f020122;
        public static final int day_pressed = 0x7f020123;
        public static final int dcl = 0x7f020124;
        public static final int default_avatar = 0x7f020125;
        public static final int default_face = 0x7f020126;
        public static final int default_image = 0x7f020127;
        public static final int delete_expression = 0x7f020128;
        public static final int delete_person = 0x7f020129;
        public static final int dialog_bg = 0x7f02012a;
        public static final int dialog_bg_bottom_left_press = 0x7f02012b;
        public static final int dialog_bg_bottom_normal = 0x7f02012c;
        public static final int dialog_bg_bottom_right_press = 0x7f02012d;
        public static final int dialog_bg_top_normal = 0x7f02012e;
        public static final int dialog_border = 0x7f02012f;
        public static final int dialog_btn_left_selector = 0x7f020130;
        public static final int dialog_btn_right_selector = 0x7f020131;
        public static final int dialog_cancel_btn = 0x7f020132;
        public static final int dialog_myborder = 0x7f020133;
        public static final int dialog_option_btn = 0x7f020134;
        public static final int dianzijingjichang = 0x7f020135;
        public static final int divider = 0x7f020136;
        public static final int do1 = 0x7f020137;

        public static final int dorm = 0x7f020138;
        public static final int dotted_line = 0x7f020139;
        public static final int dow = 0x7f02013a;
        public static final int down = 0x7f02013b;
        public static final int download = 0x7f02013c;
        public static final int dqbz = 0x7f02013d;
        public static final int dx_checkbox_gray_on = 0x7f02013e;
        public static final int dx_checkbox_off = 0x7f02013f;
        public static final int dx_checkbox_on = 0x7f020140;
        public static final int edit_bg = 0x7f020141;
        public static final int edit_text_bg = 0x7f020142;
        public static final int ee_1 = 0x7f020143;

        public static final int ee_10 = 0x7f020144;
        public static final int ee_11 = 0x7f020145;
        public static final int ee_12 = 0x7f020146;
        public static final int ee_13 = 0x7f020147;
        public static final int ee_14 = 0x7f020148;
        public static final int ee_15 = 0x7f020149;
        public static final int ee_16 = 0x7f02014a;
        public static final int ee_17 = 0x7f02014b;
        public static final int ee_18 = 0x7f02014c;
        public static final int ee_19 = 0x7f02014d;
        public static final int ee_2 = 0x7f02014e;
        public static final int ee_20 = 0x7f02014f;
        public static final int ee_21 = 0x7f020150;
        public static final int ee_22 = 0x7f020151;
        public static final int ee_23 = 0x7f020152;
        public static final int ee_24 = 0x7f020153;
        public static final int ee_25 = 0x7f020154;
        public static final int ee_26 = 0x7f020155;
        public static final int ee_27 = 0x7f020156;
        public static final int ee_28 = 0x7f020157;
        public static final int ee_29 = 0x7f020158;
        public static final int ee_3 = 0x7f020159;
        public static final int ee_30 = 0x7f02015a;
        public static final int ee_31 = 0x7f02015b;
        public static final int ee_32 = 0x7f02015c;
        public static final int ee_33 = 0x7f02015d;
        public static final int ee_34 = 0x7f02015e;
        public static final int ee_35 = 0x7f02015f;
        public static final int ee_4 = 0x7f020160;
        public static final int ee_5 = 0x7f020161;
        public static final int ee_6 = 0x7f020162;
        public static final int ee_7 = 0x7f020163;
        public static final int ee_8 = 0x7f020164;
        public static final int ee_9 = 0x7f020165;
        public static final int email_icons = 0x7f020166;

        public static final int empty_photo = 0x7f020167;
        public static final int er = 0x7f020168;
        public static final int erp = 0x7f020169;
        public static final int error = 0x7f02016a;
        public static final int error_back = 0x7f02016b;
        public static final int ers = 0x7f02016c;
        public static final int event_select = 0x7f02016d;
        public static final int event_un_usful = 0x7f02016e;
        public static final int event_unselect = 0x7f02016f;

        public static final int fanwen = 0x7f020170;
        public static final int fawen = 0x7f020171;
        public static final int fback = 0x7f020172;
        public static final int fellow = 0x7f020173;
        public static final int frame = 0x7f020174;
        public static final int fujian_item_bg = 0x7f020175;
        public static final int gesture_create_grid_bg = 0x7f020176;
        public static final int gesture_create_grid_selected = 0x7f020177;
        public static final int gesture_guide_pic = 0x7f020178;
        public static final int gesture_pattern_item_bg = 0x7f020179;
        public static final int gesture_pattern_selected = 0x7f02017a;
        public static final int gesture_pattern_selected_wrong = 0x7f02017b;
        public static final int group_icon = 0x7f02017c;
        public static final int groups_icon = 0x7f02017d;
        public static final int guide_welcome = 0x7f02017e;
        public static final int guide_welcome_enter = 0x7f02017f;
        public static final int guide_welcome_normal = 0x7f020180;
        public static final int hots = 0x7f020181;
        public static final int huiqian = 0x7f020182;
        public static final int ic_action_search = 0x7f020183;
        public static final int ic_before = 0x7f020184;
        public static final int ic_launcher = 0x7f020185;
        public static final int ic_next = 0x7f020186;
        public static final int ic_pulltorefresh_arrow = 0x7f020187;
        public static final int ic_pulltorefresh_arrow_up = 0x7f020188;
        /** 分享邮箱 */
        public static final int ic_shared_email = 0x7f020189;
        public static final int ic_shared_email_click = 0x7f02018a;

        public static final int ic_shared_email_unclick = 0x7f02018b;
        public static final int ic_shared_qq = 0x7f02018c;
        public static final int ic_shared_qq_click = 0x7f02018d;
        public static final int ic_shared_qq_unclick = 0x7f02018e;
        public static final int ic_shared_qzone = 0x7f02018f;
        public static final int ic_shared_qzone_click = 0x7f020190;
        public static final int ic_shared_qzone_unclick = 0x7f020191;
        public static final int ic_shared_sina = 0x7f020192;
        public static final int ic_shared_sina_click = 0x7f020193;
        public static final int ic_shared_sina_unclick = 0x7f020194;

    }
}
