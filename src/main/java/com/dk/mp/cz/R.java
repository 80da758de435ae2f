package com.dk.mp.cz;

public final class R {
    public static final class anim {
        public static final int alphain=0x7f040000;
        public static final int custom_item_anim=0x7f040001;
        public static final int cycle_anim=0x7f040002;
        public static final int fade=0x7f040003;
        public static final int fade_in=0x7f040004;
        public static final int fade_out=0x7f040005;
        public static final int head_in=0x7f040006;
        public static final int head_out=0x7f040007;
        public static final int hold=0x7f040008;
        public static final int hyperspace_in=0x7f040009;
        public static final int hyperspace_out=0x7f04000a;
        public static final int interpolator_cycle=0x7f04000b;
        public static final int layout_animation=0x7f04000c;
        public static final int my_alpha_action=0x7f04000d;
        public static final int my_scale_action=0x7f04000e;
        public static final int push_bottom_in=0x7f04000f;
        public static final int push_bottom_out=0x7f040010;
        public static final int push_down_in=0x7f040011;
        public static final int push_down_out=0x7f040012;
        public static final int push_left_in=0x7f040013;
        public static final int push_left_out=0x7f040014;
        public static final int push_right_in=0x7f040015;
        public static final int push_right_out=0x7f040016;
        public static final int push_top_in=0x7f040017;
        public static final int push_top_in2=0x7f040018;
        public static final int push_top_out=0x7f040019;
        public static final int push_top_out2=0x7f04001a;
        public static final int push_up_in=0x7f04001b;
        public static final int push_up_out=0x7f04001c;
        public static final int scale_rotate=0x7f04001d;
        public static final int scale_translate=0x7f04001e;
        public static final int scale_translate_rotate=0x7f04001f;
        public static final int shake=0x7f040020;
        public static final int shake_umeng_socialize_cycle_5=0x7f040021;
        public static final int shake_umeng_socialize_dlg_alpha=0x7f040022;
        public static final int shake_umeng_socialize_dlg_scale=0x7f040023;
        public static final int shake_umeng_socialize_edit_anim=0x7f040024;
        public static final int shake_umeng_socialize_imageview_rotate=0x7f040025;
        public static final int shake_umeng_socialize_scrshot_dlg=0x7f040026;
        public static final int shake_x=0x7f040027;
        public static final int shake_y=0x7f040028;
        public static final int slide_bottom_in=0x7f040029;
        public static final int slide_down_out=0x7f04002a;
        public static final int slide_in_from_left=0x7f04002b;
        public static final int slide_in_from_right=0x7f04002c;
        public static final int slide_left=0x7f04002d;
        public static final int slide_left_in=0x7f04002e;
        public static final int slide_left_out=0x7f04002f;
        public static final int slide_out_to_left=0x7f040030;
        public static final int slide_out_to_right=0x7f040031;
        public static final int slide_right=0x7f040032;
        public static final int slide_right_in=0x7f040033;
        public static final int slide_right_out=0x7f040034;
        public static final int slide_top_out=0x7f040035;
        public static final int slide_up_in=0x7f040036;
        public static final int translate_left=0x7f040037;
        public static final int translate_right=0x7f040038;
        public static final int umeng_socialize_fade_in=0x7f040039;
        public static final int umeng_socialize_fade_out=0x7f04003a;
        public static final int umeng_socialize_shareboard_animation_in=0x7f04003b;
        public static final int umeng_socialize_shareboard_animation_out=0x7f04003c;
        public static final int umeng_socialize_slide_in_from_bottom=0x7f04003d;
        public static final int umeng_socialize_slide_out_from_bottom=0x7f04003e;
        public static final int voice_from_icon=0x7f04003f;
        public static final int voice_to_icon=0x7f040040;
        public static final int wave_scale=0x7f040041;
        public static final int zoom_enter=0x7f040042;
        public static final int zoom_exit=0x7f040043;
        public static final int zoom_out_enter=0x7f040044;
        public static final int zoom_out_exit=0x7f040045;
    }
    public static final class array {
        public static final int cities=0x7f0e0000;
        public static final int cleancache=0x7f0e0006;
        public static final int remain_times=0x7f0e0001;
        public static final int remain_times_id=0x7f0e0002;
        public static final int simpleOpinion=0x7f0e0007;
        public static final int theme_image=0x7f0e0004;
        public static final int theme_key=0x7f0e0005;
        public static final int theme_name=0x7f0e0003;
    }
    public static final class attr {
        public static final int absListViewStyle = 0x7f01003a;

        public static final int accessibilityFocusable = 0x7f010082;

        public static final int adapterViewBackground = 0x7f010018;

        public static final int addStatesFromChildren = 0x7f01008a;

        public static final int alpha = 0x7f010072;

        public static final int alwaysDrawnWithCache = 0x7f010089;

        public static final int animateLayoutChanges = 0x7f010083;

        public static final int animationCache = 0x7f010087;

        public static final int arrowGreenUp = 0x7f010010;

        public static final int arrowRedUp = 0x7f010011;

        public static final int aspect = 0x7f010009;

        public static final int behindOffset = 0x7f01001f;

        public static final int behindScrollScale = 0x7f010021;

        public static final int behindWidth = 0x7f010020;

        public static final int border_inside_color = 0x7f010035;

        public static final int border_outside_color = 0x7f010036;

        public static final int border_thickness = 0x7f010034;

        public static final int btnNormal = 0x7f01000b;

        public static final int btnTouched = 0x7f01000c;

        public static final int cacheColorHint = 0x7f010093;

        public static final int centered = 0x7f010030;

        public static final int choiceMode = 0x7f010096;

        public static final int circleGreen = 0x7f01000e;

        public static final int circleNormal = 0x7f01000d;

        public static final int circleRed = 0x7f01000f;

        public static final int clickable = 0x7f010064;

        public static final int clipChildren = 0x7f010084;

        public static final int clipToPadding = 0x7f010085;

        public static final int contentDescription = 0x7f01006f;

        public static final int count = 0x7f010012;

        public static final int descendantFocusability = 0x7f01008b;

        public static final int dividerHeight = 0x7f010098;

        public static final int drawSelectorOnTop = 0x7f01008e;

        public static final int drawingCacheQuality = 0x7f010068;

        public static final int duplicateParentState = 0x7f01006a;

        public static final int emojiconSize = 0x7f010000;

        public static final int emojiconTextLength = 0x7f010002;

        public static final int emojiconTextStart = 0x7f010001;

        public static final int fadeDegree = 0x7f010027;

        public static final int fadeEnabled = 0x7f010026;

        public static final int fadeScrollbars = 0x7f010052;

        public static final int fadingEdge = 0x7f01005c;

        public static final int fadingEdgeLength = 0x7f01005e;

        public static final int fastScrollAlwaysVisible = 0x7f010097;

        public static final int fastScrollEnabled = 0x7f010094;

        public static final int filterTouchesWhenObscured = 0x7f010067;

        public static final int fitsSystemWindows = 0x7f01004e;

        public static final int focusable = 0x7f01004b;

        public static final int focusableInTouchMode = 0x7f01004c;

        public static final int footerDividersEnabled = 0x7f01009a;

        public static final int hapticFeedbackEnabled = 0x7f01006e;

        public static final int header = 0x7f010037;

        public static final int headerBackground = 0x7f010019;

        public static final int headerDividersEnabled = 0x7f010099;

        public static final int headerHeight = 0x7f010038;

        public static final int headerTextColor = 0x7f01001a;

        public static final int headerVisibleHeight = 0x7f010039;

        public static final int id = 0x7f010040;

        public static final int importantForAccessibility = 0x7f010081;

        public static final int isScrollContainer = 0x7f010051;

        public static final int keepScreenOn = 0x7f010069;

        public static final int layerType = 0x7f01007d;

        public static final int layoutAnimation = 0x7f010086;

        public static final int layoutDirection = 0x7f01007e;

        public static final int line = 0x7f01000a;

        public static final int listSelector = 0x7f01008d;

        public static final int listViewStyle = 0x7f01003b;

        public static final int longClickable = 0x7f010065;

        public static final int max = 0x7f010004;

        public static final int minHeight = 0x7f01006b;

        public static final int minWidth = 0x7f01006c;

        public static final int mode = 0x7f01001b;

        public static final int modee = 0x7f01001c;

        public static final int nextFocusDown = 0x7f010062;

        public static final int nextFocusForward = 0x7f010063;

        public static final int nextFocusLeft = 0x7f01005f;

        public static final int nextFocusRight = 0x7f010060;

        public static final int nextFocusUp = 0x7f010061;

        public static final int onClick = 0x7f010070;

        public static final int overScrollFooter = 0x7f01009c;

        public static final int overScrollHeader = 0x7f01009b;

        public static final int overScrollMode = 0x7f010071;

        public static final int padding = 0x7f010044;

        public static final int paddingBottom = 0x7f010048;

        public static final int paddingEnd = 0x7f01004a;

        public static final int paddingLeft = 0x7f010045;

        public static final int paddingRight = 0x7f010047;

        public static final int paddingStart = 0x7f010049;

        public static final int paddingTop = 0x7f010046;

        public static final int persistentDrawingCache = 0x7f010088;

        public static final int plaColumnNumber = 0x7f01003c;

        public static final int plaColumnPaddingLeft = 0x7f01003e;

        public static final int plaColumnPaddingRight = 0x7f01003f;

        public static final int plaLandscapeColumnNumber = 0x7f01003d;

        public static final int point_normal_color = 0x7f010016;

        public static final int point_radius = 0x7f010017;

        public static final int point_seleted_color = 0x7f010015;

        public static final int point_size = 0x7f010014;

        public static final int progress = 0x7f010003;

        public static final int progressDrawable = 0x7f010005;

        public static final int requiresFadingEdge = 0x7f01005d;

        public static final int rotation = 0x7f010077;

        public static final int rotationX = 0x7f010078;

        public static final int rotationY = 0x7f010079;

        public static final int roundHeight = 0x7f010008;

        public static final int roundWidth = 0x7f010007;

        public static final int saveEnabled = 0x7f010066;

        public static final int scaleX = 0x7f01007a;

        public static final int scaleY = 0x7f01007b;

        public static final int scrollX = 0x7f010042;

        public static final int scrollY = 0x7f010043;

        public static final int scrollbarAlwaysDrawHorizontalTrack = 0x7f01005a;

        public static final int scrollbarAlwaysDrawVerticalTrack = 0x7f01005b;

        public static final int scrollbarDefaultDelayBeforeFade = 0x7f010054;

        public static final int scrollbarFadeDuration = 0x7f010053;

        public static final int scrollbarSize = 0x7f010055;

        public static final int scrollbarStyle = 0x7f010050;

        public static final int scrollbarThumbHorizontal = 0x7f010056;

        public static final int scrollbarThumbVertical = 0x7f010057;

        public static final int scrollbarTrackHorizontal = 0x7f010058;

        public static final int scrollbarTrackVertical = 0x7f010059;

        public static final int scrollbars = 0x7f01004f;

        public static final int scrollingCache = 0x7f010090;

        public static final int selectedColor = 0x7f010031;

        public static final int selectorDrawable = 0x7f010029;

        public static final int selectorEnabled = 0x7f010028;

        public static final int shadowDrawable = 0x7f010024;

        public static final int shadowWidth = 0x7f010025;

        public static final int smoothScrollbar = 0x7f010095;

        public static final int soundEffectsEnabled = 0x7f01006d;

        public static final int space = 0x7f010013;

        public static final int splitMotionEvents = 0x7f01008c;

        public static final int stackFromBottom = 0x7f01008f;

        public static final int strokeWidth = 0x7f010032;

        public static final int tag = 0x7f010041;

        public static final int textAlignment = 0x7f010080;

        public static final int textDirection = 0x7f01007f;

        public static final int textFilterEnabled = 0x7f010091;

        public static final int touchModeAbove = 0x7f010022;

        public static final int touchModeBehind = 0x7f010023;

        public static final int track = 0x7f010006;

        public static final int transcriptMode = 0x7f010092;

        public static final int transformPivotX = 0x7f010075;

        public static final int transformPivotY = 0x7f010076;

        public static final int translationX = 0x7f010073;

        public static final int translationY = 0x7f010074;

        public static final int unselectedColor = 0x7f010033;

        public static final int verticalScrollbarPosition = 0x7f01007c;

        public static final int viewAbove = 0x7f01001d;

        public static final int viewBehind = 0x7f01001e;

        public static final int visibility = 0x7f01004d;

        public static final int vpiCirclePageIndicatorStyle = 0x7f01002a;

        public static final int vpiIconPageIndicatorStyle = 0x7f01002b;

        public static final int vpiLinePageIndicatorStyle = 0x7f01002c;

        public static final int vpiTabPageIndicatorStyle = 0x7f01002e;

        public static final int vpiTitlePageIndicatorStyle = 0x7f01002d;

        public static final int vpiUnderlinePageIndicatorStyle = 0x7f01002f;
    }
    public static final class bool {
        public static final int default_circle_indicator_centered=0x7f0b0000;
        public static final int default_circle_indicator_snap=0x7f0b0001;
        public static final int default_line_indicator_centered=0x7f0b0002;
        public static final int default_title_indicator_selected_bold=0x7f0b0003;
        public static final int default_underline_indicator_fades=0x7f0b0004;
    }
    public static final class color {
        public static final int Black=0x7f0800ad;
        public static final int DarkBlue=0x7f0800ae;
        public static final int DarkSlateBlue=0x7f0800ac;
        public static final int Gray=0x7f0800ab;
        public static final int Text=0x7f08009e;
        public static final int ToDayText=0x7f08009f;
        public static final int White=0x7f0800af;
        public static final int animtab_noselected=0x7f080057;
        public static final int animtab_selected=0x7f080058;
        public static final int attachmen_txt_color=0x7f080059;
        public static final int background=0x7f0800b8;
        public static final int bgGray=0x7f080096;
        public static final int bg_color=0x7f080076;
        public static final int bg_colors=0x7f080093;
        public static final int bg_person_can_select=0x7f0800b2;
        public static final int black=0x7f08003d;
        public static final int black_blue=0x7f08003e;
        public static final int black_deep=0x7f08002d;
        public static final int blue=0x7f080046;
        public static final int bottom_bar_normal_bg=0x7f08001c;
        public static final int bottom_text_color_normal=0x7f08001d;
        public static final int bright_foreground_dark=0x7f080071;
        public static final int btext=0x7f080075;
        public static final int btn_answer_normal=0x7f08002f;
        public static final int btn_answer_pressed=0x7f08002e;
        public static final int btn_blue_normal=0x7f080025;
        public static final int btn_blue_pressed=0x7f080026;
        public static final int btn_gray_normal=0x7f080022;
        public static final int btn_gray_pressed=0x7f080024;
        public static final int btn_gray_pressed_status=0x7f080023;
        public static final int btn_green_noraml=0x7f080020;
        public static final int btn_green_pressed=0x7f080021;
        public static final int btn_login_normal=0x7f08000e;
        public static final int btn_login_pressed=0x7f08000f;
        public static final int btn_logout_normal=0x7f080010;
        public static final int btn_logout_pressed=0x7f080011;
        public static final int btn_pressed_green_solid=0x7f080018;
        public static final int btn_register_normal=0x7f080012;
        public static final int btn_register_pressed=0x7f080013;
        public static final int btn_white_normal=0x7f08001e;
        public static final int btn_white_pressed=0x7f08001f;
        public static final int calendar_background=0x7f08009a;
        public static final int calendar_zhe_day=0x7f08009d;
        public static final int can_selected_blue=0x7f0800b0;
        public static final int color_hei_8=0x7f08005c;
        public static final int common_bg=0x7f080017;
        public static final int common_bottom_bar_normal_bg=0x7f080014;
        public static final int common_bottom_bar_selected_bg=0x7f080015;
        public static final int common_botton_bar_blue=0x7f080016;
        public static final int common_top_bar_blue=0x7f08000d;
        public static final int content=0x7f0800bd;
        public static final int control_back=0x7f0800b9;
        public static final int corner_border=0x7f080053;
        public static final int corner_normal=0x7f080054;
        public static final int corner_press=0x7f080055;
        public static final int default_circle_indicator_fill_color=0x7f080030;
        public static final int default_circle_indicator_page_color=0x7f080031;
        public static final int default_circle_indicator_stroke_color=0x7f080032;
        public static final int default_line_indicator_selected_color=0x7f080033;
        public static final int default_line_indicator_unselected_color=0x7f080034;
        public static final int default_title_indicator_footer_color=0x7f080035;
        public static final int default_title_indicator_selected_color=0x7f080036;
        public static final int default_title_indicator_text_color=0x7f080037;
        public static final int default_underline_indicator_selected_color=0x7f080038;
        public static final int desc_more=0x7f08005d;
        public static final int dialog_back=0x7f0800ba;
        public static final int dialog_line=0x7f08004e;
        public static final int dialog_title=0x7f08004d;
        public static final int dialog_txt=0x7f080056;
        public static final int divider_list=0x7f080019;
        public static final int document_detail_line=0x7f0800b1;
        public static final int error_item_color=0x7f08001b;
        public static final int event_center=0x7f08009b;
        public static final int expenditure_bg=0x7f080077;
        public static final int expenditure_content=0x7f080079;
        public static final int expenditure_title=0x7f080078;
        public static final int fenxiang_anxia=0x7f080063;
        public static final int frame=0x7f0800a1;
        public static final int gesture_background=0x7f08005b;
        public static final int gray=0x7f080040;
        public static final int gray_color=0x7f0800a3;
        public static final int gray_normal=0x7f080029;
        public static final int gray_pressed=0x7f080028;
        public static final int green=0x7f08003f;
        public static final int grid_state_focused=0x7f08002b;
        public static final int grid_state_pressed=0x7f08002a;
        public static final int info_panel_bg=0x7f0800b4;
        public static final int intro_bg=0x7f0800c0;
        public static final int item_press=0x7f0800b5;
        public static final int jf_mx_left=0x7f08007d;
        public static final int jf_mx_right=0x7f08007e;
        public static final int layout_normal=0x7f080073;
        public static final int layout_press=0x7f080072;
        public static final int leave_cando_background=0x7f08005f;
        public static final int leave_do_background=0x7f08005e;
        public static final int leave_more=0x7f080061;
        public static final int leave_mores=0x7f080062;
        public static final int leave_not_background=0x7f080060;
        public static final int lightGray=0x7f080094;
        public static final int list_even_line=0x7f08006e;
        public static final int list_item=0x7f080049;
        public static final int list_odd_line=0x7f08006f;
        public static final int listradio_item=0x7f080052;
        public static final int listview_bar=0x7f0800b7;
        public static final int listview_divice=0x7f0800a5;
        public static final int loading_color=0x7f08007c;
        public static final int low_blue=0x7f0800bb;
        public static final int low_border1_gray=0x7f080045;
        public static final int low_gray=0x7f080041;
        public static final int ltext=0x7f080074;
        public static final int main_botton_text_color=0x7f0800c1;
        public static final int main_item_bg_p=0x7f0800a4;
        public static final int map_line=0x7f08004f;
        public static final int map_txt=0x7f080050;
        public static final int master_bg_color=0x7f0800b3;
        public static final int more=0x7f0800bc;
        public static final int msg_title_history=0x7f0800bf;
        public static final int msg_title_new=0x7f0800be;
        public static final int net_fail=0x7f080051;
        public static final int noMonth=0x7f0800a0;
        public static final int nodata=0x7f08007b;
        public static final int oa_selected=0x7f0800a9;
        public static final int oa_unselected=0x7f0800aa;
        public static final int oragne=0x7f0800a8;
        public static final int orange=0x7f080027;
        public static final int person_color_left=0x7f08007f;
        public static final int person_color_right=0x7f080080;
        public static final int person_line=0x7f08007a;
        public static final int point_normal_color=0x7f080047;
        public static final int point_seleted_color=0x7f080048;
        public static final int possible_result_points=0x7f08008f;
        public static final int press_more=0x7f08005a;
        public static final int rcap_blue=0x7f0800a7;
        public static final int rcap_txt=0x7f0800a6;
        public static final int red=0x7f080044;
        public static final int result_view=0x7f08008d;
        public static final int search_bg=0x7f080081;
        public static final int search_bground=0x7f080083;
        public static final int search_edit=0x7f080082;
        public static final int search_lin=0x7f080084;
        public static final int search_line=0x7f080085;
        public static final int search_nodata=0x7f080086;
        public static final int selection=0x7f08009c;
        public static final int simpletab_bg=0x7f08003b;
        public static final int slide_bg=0x7f080042;
        public static final int slightGray=0x7f080095;
        public static final int snow=0x7f0800a2;
        public static final int solid_black=0x7f080069;
        public static final int solid_blue=0x7f080067;
        public static final int solid_dark_gray=0x7f08006b;
        public static final int solid_dim_gray=0x7f08006a;
        public static final int solid_green=0x7f080066;
        public static final int solid_red=0x7f080065;
        public static final int solid_white=0x7f080064;
        public static final int solid_yellow=0x7f080068;
        public static final int solid_yellow_land=0x7f08006d;
        public static final int tab_bg=0x7f0800b6;
        public static final int tab_selected=0x7f08004a;
        public static final int tab_selected_bg=0x7f080092;
        public static final int tab_unselected=0x7f08004b;
        public static final int tb_munion_item_force=0x7f080090;
        public static final int teacher_bg_color=0x7f080091;
        public static final int tempColor=0x7f080099;
        public static final int text_6=0x7f080097;
        public static final int text_7=0x7f080098;
        public static final int text_color=0x7f08008c;
        public static final int textview_link_color=0x7f080070;
        public static final int title_color=0x7f080039;
        public static final int title_mid=0x7f08006c;
        public static final int top_bar_normal_bg=0x7f08001a;
        public static final int translucent=0x7f08004c;
        public static final int transparent=0x7f080043;
        public static final int umeng_socialize_color_group=0x7f080001;
        public static final int umeng_socialize_comments_bg=0x7f080000;
        public static final int umeng_socialize_divider=0x7f080004;
        public static final int umeng_socialize_edit_bg=0x7f08000b;
        public static final int umeng_socialize_grid_divider_line=0x7f08000c;
        public static final int umeng_socialize_list_item_bgcolor=0x7f080003;
        public static final int umeng_socialize_list_item_textcolor=0x7f080002;
        public static final int umeng_socialize_text_friends_list=0x7f080007;
        public static final int umeng_socialize_text_share_content=0x7f080008;
        public static final int umeng_socialize_text_time=0x7f080005;
        public static final int umeng_socialize_text_title=0x7f080006;
        public static final int umeng_socialize_text_ucenter=0x7f08000a;
        public static final int umeng_socialize_ucenter_bg=0x7f080009;
        public static final int view_bg=0x7f08003a;
        public static final int viewfinder_mask=0x7f08008e;
        public static final int voip_interface_text_color=0x7f08002c;
        public static final int wel_cando_background=0x7f080088;
        public static final int wel_do_background=0x7f080087;
        public static final int wel_more=0x7f08008a;
        public static final int wel_mores=0x7f08008b;
        public static final int wel_not_background=0x7f080089;
        public static final int white=0x7f08003c;
    }
    public static final class dimen {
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
    public static final class id {
        public static final int fshare=0x7f0d0271;
        public static final int fujian=0x7f0d016e;
        public static final int fullscreen=0x7f0d001a;
        public static final int gallery = 0x7f0d0344;
        public static final int gesturepwd_creat_gap1=0x7f0d028f;
        public static final int gesturepwd_creat_gap2=0x7f0d029a;
        public static final int gesturepwd_creat_gap3=0x7f0d029c;
        public static final int gesturepwd_creat_gap4=0x7f0d029e;
        public static final int gesturepwd_create_lockview=0x7f0d029d;
        public static final int gesturepwd_create_text=0x7f0d029b;
        public static final int gesturepwd_guide_btn=0x7f0d02a2;
        public static final int gesturepwd_guide_text=0x7f0d02a1;
        public static final int gesturepwd_root=0x7f0d02a3;
        public static final int gesturepwd_setting_preview=0x7f0d0290;
        public static final int gesturepwd_setting_preview_0=0x7f0d0291;
        public static final int gesturepwd_setting_preview_1=0x7f0d0292;
        public static final int gesturepwd_setting_preview_2=0x7f0d0293;
        public static final int gesturepwd_setting_preview_3=0x7f0d0294;
        public static final int gesturepwd_setting_preview_4=0x7f0d0295;
        public static final int gesturepwd_setting_preview_5=0x7f0d0296;
        public static final int gesturepwd_setting_preview_6=0x7f0d0297;
        public static final int gesturepwd_setting_preview_7=0x7f0d0298;
        public static final int gesturepwd_setting_preview_8=0x7f0d0299;
        public static final int gesturepwd_unlock_face=0x7f0d02a4;
        public static final int gesturepwd_unlock_failtip=0x7f0d02a6;
        public static final int gesturepwd_unlock_forget=0x7f0d02a8;
        public static final int gesturepwd_unlock_lockview=0x7f0d02a7;
        public static final int gesturepwd_unlock_text=0x7f0d02a5;
        public static final int glist = 0x7f0d04b3;
        public static final int gone=0x7f0d001c;
        public static final int gravity = 0x7f0d0036;
        public static final int gridView = 0x7f0d007f;
        public static final int gridview = 0x7f0d000e;
        public static final int group_list_item_text = 0x7f0d04a4;
        public static final int group_name = 0x7f0d0086;
        public static final int guashi=0x7f0d01fb;
        public static final int guding=0x7f0d04b9;
        public static final int half_textview = 0x7f0d0400;
        public static final int hardware=0x7f0d002d;
        public static final int header = 0x7f0d03d1;
        public static final int header_picture = 0x7f0d024c;
        public static final int high=0x7f0d0027;
        public static final int home = 0x7f0d0358;
        public static final int horizontal=0x7f0d001f;
        public static final int horizontalScrollView = 0x7f0d01ae;
        public static final int horizontalScrollView1 = 0x7f0d0105;
        public static final int huanjie=0x7f0d01d2;
        public static final int huyi = 0x7f0d04a9;
        public static final int icon = 0x7f0d016c;
        public static final int iconView = 0x7f0d004b;
        public static final int id_add_person_button = 0x7f0d039b;
        public static final int id_add_person_hint = 0x7f0d039a;
        public static final int id_agree_arrow = 0x7f0d0398;
        public static final int id_agree_or_not = 0x7f0d0397;
        public static final int id_attach_download = 0x7f0d0364;
        public static final int id_attach_icon = 0x7f0d0362;
        public static final int id_attach_name = 0x7f0d0363;
        public static final int id_avatars = 0x7f0d0087;
        public static final int id_baogao = 0x7f0d03b2;
        public static final int id_bg_applytime = 0x7f0d036a;
        public static final int id_bg_orgname = 0x7f0d0368;
        public static final int id_bg_report_content = 0x7f0d036b;
        public static final int id_bg_report_user_name = 0x7f0d0369;
        public static final int id_bg_title = 0x7f0d0367;
        public static final int id_bottom_include = 0x7f0d0365;
        public static final int id_button_wrapper = 0x7f0d036c;
        public static final int id_chat_icon = 0x7f0d008e;
        public static final int id_chat_wrapper = 0x7f0d008d;
        public static final int id_circle_intro = 0x7f0d008a;
        public static final int id_clear_icon = 0x7f0d008c;
        public static final int id_clear_wrapper = 0x7f0d008b;
        public static final int id_comment = 0x7f0d0399;
        public static final int id_content_wrapper = 0x7f0d0366;
        public static final int id_detail_flowinfo_list = 0x7f0d0379;
        public static final int id_detail_fujian_list = 0x7f0d037b;
        public static final int id_dialog_no = 0x7f0d0360;
        public static final int id_dialog_yes = 0x7f0d0361;
        public static final int id_edit = 0x7f0d038f;
        public static final int id_fawen = 0x7f0d03b1;
        public static final int id_flowinfo_comm = 0x7f0d03aa;
        public static final int id_flowinfo_deptname = 0x7f0d03a8;
        public static final int id_flowinfo_empid = 0x7f0d03a6;
        public static final int id_flowinfo_empname = 0x7f0d03a7;
        public static final int id_flowinfo_enddate = 0x7f0d03a9;
        public static final int id_flowinfo_fujian = 0x7f0d03ac;
        public static final int id_flowinfo_fujian_wrapper = 0x7f0d03ab;
        public static final int id_flowinfo_fujian_wrapper_linearlayout = 0x7f0d03ad;
        public static final int id_flowinfo_name = 0x7f0d038a;
        public static final int id_flowinfo_stepinfo = 0x7f0d038b;
        public static final int id_flowinfo_stepinfo_wrapper = 0x7f0d038c;
        public static final int id_flowinfo_wrapper = 0x7f0d0378;
        public static final int id_forget_pwd = 0x7f0d02f0;
        public static final int id_fujian_wrapper = 0x7f0d037a;
        public static final int id_fw_copy_send = 0x7f0d0374;
        public static final int id_fw_deptname = 0x7f0d0376;
        public static final int id_fw_empname = 0x7f0d0375;
        public static final int id_fw_keyword = 0x7f0d0372;
        public static final int id_fw_main_send = 0x7f0d0373;
        public static final int id_fw_priority = 0x7f0d0371;
        public static final int id_fw_title = 0x7f0d0370;
        public static final int id_fw_zw = 0x7f0d0377;
        public static final int id_html_content = 0x7f0d0388;
        public static final int id_huiqian = 0x7f0d036e;
        public static final int id_lcount = 0x7f0d0089;
        public static final int id_line = 0x7f0d02b0;
        public static final int id_lock_hint = 0x7f0d02ee;
        public static final int id_lock_view = 0x7f0d02ef;
        public static final int id_names = 0x7f0d0088;
        public static final int id_not_need_select_hint = 0x7f0d039d;
        public static final int id_not_show_person = 0x7f0d0392;
        public static final int id_ok = 0x7f0d036d;
        public static final int id_option_edit = 0x7f0d0386;
        public static final int id_option_submit = 0x7f0d0387;
        public static final int id_option_wrapper = 0x7f0d0385;
        public static final int id_person_check = 0x7f0d0393;
        public static final int id_person_gird = 0x7f0d039c;
        public static final int id_person_name = 0x7f0d0394;
        public static final int id_person_select_list = 0x7f0d0391;
        public static final int id_query_exit = 0x7f0d0390;
        public static final int id_query_wrapper = 0x7f0d038e;
        public static final int id_scroll_content = 0x7f0d0389;
        public static final int id_shouwen = 0x7f0d03b0;
        public static final int id_sp_agree = 0x7f0d0396;
        public static final int id_sw_deptname = 0x7f0d0382;
        public static final int id_sw_enddate = 0x7f0d0380;
        public static final int id_sw_filedate = 0x7f0d037f;
        public static final int id_sw_filedept = 0x7f0d0381;
        public static final int id_sw_filetype = 0x7f0d037d;
        public static final int id_sw_incomingdate = 0x7f0d0383;
        public static final int id_sw_priority = 0x7f0d037e;
        public static final int id_sw_title = 0x7f0d037c;
        public static final int id_sw_zw = 0x7f0d0384;
        public static final int id_top = 0x7f0d0395;
        public static final int id_user_avatar = 0x7f0d02ec;
        public static final int id_user_avatarView = 0x7f0d02eb;
        public static final int id_user_name = 0x7f0d02ed;
        public static final int id_vertical_line = 0x7f0d036f;
        public static final int ifContentScrolls=0x7f0d002a;
        public static final int iheader = 0x7f0d013a;
        public static final int image = 0x7f0d00c1;
        public static final int image0 = 0x7f0d04a2;
        public static final int image1 = 0x7f0d04a3;
        public static final int imageLeft = 0x7f0d011d;
        public static final int imageRight = 0x7f0d0353;
        public static final int imageView = 0x7f0d0207;
        public static final int imageView1 = 0x7f0d00f6;
        public static final int imageView2 = 0x7f0d01d1;
        public static final int imageView3 = 0x7f0d01d4;
        public static final int imageView4 = 0x7f0d01d7;
        public static final int imageview = 0x7f0d02f3;
        public static final int imageview1 = 0x7f0d03f9;
        public static final int img = 0x7f0d00e4;
        public static final int imgView = 0x7f0d020f;
        public static final int img_pic = 0x7f0d0051;
        public static final int imgerror = 0x7f0d021c;
        public static final int indicator = 0x7f0d0059;
        public static final int inherit=0x7f0d002f;
        public static final int insideInset=0x7f0d0022;
        public static final int insideOverlay=0x7f0d0023;
        public static final int install = 0x7f0d033d;
        public static final int into = 0x7f0d016b;
        public static final int introduce = 0x7f0d024e;
        public static final int invisible=0x7f0d001d;
        public static final int isnew = 0x7f0d016d;
        public static final int item = 0x7f0d0157;
        public static final int item1 = 0x7f0d0153;
        public static final int item2 = 0x7f0d0154;
        public static final int item3 = 0x7f0d0155;
        public static final int item4 = 0x7f0d0156;
        public static final int item_img = 0x7f0d0303;
        public static final int item_img2 = 0x7f0d0308;
        public static final int item_img3 = 0x7f0d0312;
        public static final int item_img4 = 0x7f0d0317;
        public static final int item_img5 = 0x7f0d031c;
        public static final int item_img6 = 0x7f0d0321;
        public static final int items = 0x7f0d0242;
        public static final int iv_avatar = 0x7f0d02aa;
        public static final int iv_call_icon = 0x7f0d03ef;
        public static final int iv_emoticons_checked = 0x7f0d006b;
        public static final int iv_emoticons_normal = 0x7f0d006a;
        public static final int iv_expression = 0x7f0d03d7;
        public static final int iv_handsfree = 0x7f0d00d5;
        public static final int iv_mute = 0x7f0d00d4;
        public static final int iv_neterror = 0x7f0d0205;
        public static final int iv_new_contact = 0x7f0d0273;
        public static final int iv_password = 0x7f0d00a5;
        public static final int iv_password2 = 0x7f0d00bf;
        public static final int iv_sendPicture = 0x7f0d03e7;
        public static final int iv_splash_logo = 0x7f0d00c6;
        public static final int iv_switch_block_groupmsg = 0x7f0d0096;
        public static final int iv_switch_chatroom_owner_leave_allow = 0x7f0d028c;
        public static final int iv_switch_chatroom_owner_leave_not_allow = 0x7f0d028d;
        public static final int iv_switch_close_notification = 0x7f0d027b;
        public static final int iv_switch_close_sound = 0x7f0d027f;
        public static final int iv_switch_close_speaker = 0x7f0d0286;
        public static final int iv_switch_close_vibrate = 0x7f0d0283;
        public static final int iv_switch_open_notification = 0x7f0d027a;
        public static final int iv_switch_open_sound = 0x7f0d027e;
        public static final int iv_switch_open_speaker = 0x7f0d0285;
        public static final int iv_switch_open_vibrate = 0x7f0d0282;
        public static final int iv_switch_unblock_groupmsg = 0x7f0d0097;
        public static final int iv_unread_voice = 0x7f0d03f2;
        public static final int iv_userhead = 0x7f0d03dc;
        public static final int iv_username = 0x7f0d00a2;
        public static final int iv_voice = 0x7f0d03f0;
        public static final int iview = 0x7f0d0146;
        public static final int jbxx = 0x7f0d02c1;
        public static final int jdcg = 0x7f0d012a;
        public static final int jdcgline = 0x7f0d012e;
        public static final int jf = 0x7f0d02bd;
        public static final int jfcx_title = 0x7f0d02de;
        public static final int jfmx_date = 0x7f0d02cd;
        public static final int jfmx_dzje = 0x7f0d02d0;
        public static final int jfmx_htzje = 0x7f0d02d4;
        public static final int jfmx_jfye = 0x7f0d02d3;
        public static final int jfmx_jfzy = 0x7f0d02ce;
        public static final int jfmx_ye = 0x7f0d02d5;
        public static final int jfmx_zcje = 0x7f0d02d2;
        public static final int jiantou = 0x7f0d0324;
        public static final int jiaru = 0x7f0d02b4;
        public static final int jine = 0x7f0d019a;
        public static final int jksk = 0x7f0d01fd;
        public static final int join = 0x7f0d04b8;
        public static final int jssj = 0x7f0d0168;
        public static final int jsz = 0x7f0d02f7;
        public static final int jx = 0x7f0d02bf;
        public static final int key = 0x7f0d02cc;
        public static final int kong = 0x7f0d04b4;
        public static final int kyjf_dzje = 0x7f0d02e4;
        public static final int kyjf_htje = 0x7f0d02e3;
        public static final int kyjf_mx = 0x7f0d02e7;
        public static final int kyjf_xmcy = 0x7f0d02e1;
        public static final int kyjf_xmfl = 0x7f0d02e0;
        public static final int kyjf_xmzt = 0x7f0d02e2;
        public static final int kyjf_zcje = 0x7f0d02e5;
        public static final int kyjxcxwebview = 0x7f0d02e8;
        public static final int kynumchooseyear = 0x7f0d0124;
        public static final int kynumshowtime = 0x7f0d0125;
        public static final int kynumwebview = 0x7f0d0130;
        public static final int kynumyear = 0x7f0d0126;
        public static final int laoxiang=0x7f0d01b3;
        public static final int launch_product_query=0x7f0d0008;
        public static final int layout_bg = 0x7f0d00e0;
        public static final int layout_bottom = 0x7f0d0356;
        public static final int layout_title_bar = 0x7f0d01b1;
        public static final int layout_top = 0x7f0d0049;
        public static final int lcount = 0x7f0d01b4;
        public static final int leader_title = 0x7f0d04ae;
        public static final int leaveb = 0x7f0d013f;
        public static final int left = 0x7f0d0018;
        public static final int left_img = 0x7f0d03a0;
        public static final int leftlistView = 0x7f0d01eb;
        public static final int leixing = 0x7f0d0204;
        public static final int lianxiren = 0x7f0d04b0;
        public static final int like = 0x7f0d02bb;
        public static final int line = 0x7f0d011e;
        public static final int line_dhgs = 0x7f0d01fa;
        public static final int linear = 0x7f0d02ad;
        public static final int linearLayout1 = 0x7f0d01b0;
        public static final int linearlayout = 0x7f0d020c;
        public static final int linears = 0x7f0d02b1;
        public static final int lis = 0x7f0d0198;
        public static final int list = 0x7f0d004f;
        public static final int list1 = 0x7f0d0162;
        public static final int list2 = 0x7f0d0164;
        public static final int listView = 0x7f0d00e6;
        public static final int listView1 = 0x7f0d0332;
        public static final int listView2 = 0x7f0d0330;
        public static final int listViews = 0x7f0d0270;
        public static final int list_item_layout = 0x7f0d03d2;
        public static final int listmore = 0x7f0d014a;
        public static final int listv = 0x7f0d0137;
        public static final int listview = 0x7f0d011a;
        public static final int listview1 = 0x7f0d0185;
        public static final int ll_black_list = 0x7f0d0287;
        public static final int ll_bottom_container = 0x7f0d00d2;
        public static final int ll_btn_container = 0x7f0d0071;
        public static final int ll_btns = 0x7f0d00cb;
        public static final int ll_click_area = 0x7f0d03e9;
        public static final int ll_coming_call = 0x7f0d00d7;
        public static final int ll_diagnose = 0x7f0d0288;
        public static final int ll_face_container = 0x7f0d006f;
        public static final int ll_file_container = 0x7f0d03de;
        public static final int ll_group = 0x7f0d03d9;
        public static final int ll_loading = 0x7f0d0275;
        public static final int ll_location = 0x7f0d03f6;
        public static final int ll_open_invite = 0x7f0d00b5;
        public static final int ll_set_push_nick = 0x7f0d0289;
        public static final int ll_surface_baseline = 0x7f0d00d1;
        public static final int ll_top_container = 0x7f0d00cc;
        public static final int ll_user = 0x7f0d0056;
        public static final int ll_voice_control = 0x7f0d00d3;
        public static final int loading = 0x7f0d009c;
        public static final int loading_bar = 0x7f0d02e9;
        public static final int loading_layout = 0x7f0d00c3;
        public static final int loading_text = 0x7f0d02ea;
        public static final int local_surface = 0x7f0d00d0;
        public static final int locale = 0x7f0d0030;
        public static final int lockHeight=0x7f0d0012;
        public static final int lockWidth=0x7f0d0013;
        public static final int login = 0x7f0d02fd;
        public static final int login_toast = 0x7f0d034a;
        public static final int loginout = 0x7f0d033c;
        public static final int lostPassword = 0x7f0d034d;
        public static final int low=0x7f0d0028;
        public static final int lr = 0x7f0d0148;
        public static final int lshare = 0x7f0d0136;
        public static final int ltime = 0x7f0d01b5;
        public static final int ltr = 0x7f0d0031;
        public static final int lw = 0x7f0d02bc;
        public static final int lweidu = 0x7f0d01b6;
        public static final int lx = 0x7f0d02c7;
        public static final int lxpc = 0x7f0d013c;
        public static final int lxpcc = 0x7f0d0161;
        public static final int lxtext = 0x7f0d02c6;
        public static final int lxxx = 0x7f0d02d6;
        public static final int ly = 0x7f0d0141;
        public static final int ly1 = 0x7f0d0135;
        public static final int lys = 0x7f0d0121;
        public static final int mLocusPassWordView = 0x7f0d034b;
        public static final int mSpinner = 0x7f0d019b;
        public static final int mVideoView = 0x7f0d03cc;
        public static final int main = 0x7f0d04b5;
        public static final int mainLayout = 0x7f0d00a7;
        public static final int mainRLayout = 0x7f0d02fb;
        public static final int main_bottom = 0x7f0d00a8;
        public static final int main_center_fragment = 0x7f0d040b;
        public static final int main_layout = 0x7f0d03c1;
        public static final int main_pull_refresh_view = 0x7f0d0194;
        public static final int map_View = 0x7f0d019e;
        public static final int margin = 0x7f0d001b;
        public static final int market_horizontal_moveable_content = 0x7f0d015d;
        public static final int market_horizontal_moveable_content_scroll = 0x7f0d015c;
        public static final int market_horizontal_moveable_title = 0x7f0d015a;
        public static final int market_horizontal_moveable_title_scroll = 0x7f0d0159;
        public static final int market_list_view = 0x7f0d0152;
        public static final int market_table = 0x7f0d0151;
        public static final int market_title_fix_content = 0x7f0d015b;
        public static final int market_title_fix_name = 0x7f0d0158;
        public static final int mc = 0x7f0d02c0;
        public static final int mctext = 0x7f0d02c5;
        public static final int mear = 0x7f0d04a7;
        public static final int meet_count = 0x7f0d0307;
        public static final int meet_img = 0x7f0d0305;
        public static final int meet_layout = 0x7f0d0304;
        public static final int meet_txt = 0x7f0d0306;
        public static final int meeting = 0x7f0d04a6;
        public static final int message = 0x7f0d035a;
        public static final int messageView = 0x7f0d0241;
        public static final int message_count = 0x7f0d035c;
        public static final int message_title = 0x7f0d0272;
        public static final int mess = 0x7f0d0102;
        public static final int mic_image = 0x7f0d007d;
        public static final int modify = 0x7f0d00ff;
        public static final int more = 0x7f0d006e;
        public static final int mores = 0x7f0d01c1;
        public static final int mpSpinner = 0x7f0d01f0;
        public static final int msg = 0x7f0d019d;
        public static final int msg_group = 0x7f0d00fb;
        public static final int msg_state = 0x7f0d03d4;
        public static final int msg_status = 0x7f0d03f3;
        public static final int multipleChoice = 0x7f0d0046;
        public static final int multipleChoiceModal = 0x7f0d0047;
        public static final int mustpayment = 0x7f0d017a;
        public static final int myLocation = 0x7f0d0225;
        public static final int myView = 0x7f0d0322;
        public static final int mylistview = 0x7f0d0351;
        public static final int name = 0x7f0d0058;
        public static final int nameg = 0x7f0d02b3;
        public static final int names = 0x7f0d01c2;
        public static final int nav_bar = 0x7f0d0186;
        public static final int ndgzl = 0x7f0d02dd;
        public static final int neterror = 0x7f0d021d;
        public static final int never=0x7f0d002b;
        public static final int newVersion = 0x7f0d035e;
        public static final int news_list = 0x7f0d0050;
        public static final int news_pic = 0x7f0d02b6;
        public static final int news_time = 0x7f0d02b8;
        public static final int news_title = 0x7f0d02b7;
        public static final int nl = 0x7f0d01e5;
        public static final int no = 0x7f0d003b;
        public static final int no_card = 0x7f0d01f4;
        public static final int no_data = 0x7f0d03fa;
        public static final int nodata_image = 0x7f0d0114;
        public static final int nodata_textview = 0x7f0d0115;
        public static final int none = 0x7f0d0020;
        public static final int nonetwork = 0x7f0d014e;
        public static final int nopayment = 0x7f0d0181;
        public static final int normal = 0x7f0d0045;
        public static final int num = 0x7f0d01f2;
        public static final int oa_count = 0x7f0d0302;
        public static final int oa_img = 0x7f0d0300;
        public static final int oa_layout = 0x7f0d02ff;
        public static final int oa_txt = 0x7f0d0301;
        public static final int oahprogressbar = 0x7f0d020e;
        public static final int oaprogresstitle = 0x7f0d021e;
        public static final int ok = 0x7f0d00f1;
        public static final int open = 0x7f0d0349;
        public static final int openLocation = 0x7f0d019c;
        public static final int openpush = 0x7f0d0338;
        public static final int operate_btn = 0x7f0d039e;
        public static final int opposite_surface = 0x7f0d00ca;
        public static final int outsideInset=0x7f0d0024;
        public static final int outsideOverlay=0x7f0d0025;
        public static final int page = 0x7f0d04b6;
        public static final int pageNo = 0x7f0d011c;
        public static final int pager = 0x7f0d011b;
        public static final int paiming = 0x7f0d0138;
        public static final int password = 0x7f0d00a6;
        public static final int pay = 0x7f0d01fc;
        public static final int paydetail = 0x7f0d0177;
        public static final int pb = 0x7f0d04a0;
        public static final int pb_load_local = 0x7f0d00c2;
        public static final int pb_load_more = 0x7f0d007b;
        public static final int pb_sending = 0x7f0d03df;
        public static final int pcline = 0x7f0d01cd;
        public static final int pctxt = 0x7f0d0160;
        public static final int percentage = 0x7f0d03e8;
        public static final int person = 0x7f0d01e2;
        public static final int person_key = 0x7f0d0116;
        public static final int person_nodata = 0x7f0d0113;
        public static final int person_value = 0x7f0d0117;
        public static final int personwebview = 0x7f0d03b3;
        public static final int photo = 0x7f0d00e8;
        public static final int pici = 0x7f0d01ce;
        public static final int pick_button = 0x7f0d0133;
        public static final int pick_lin = 0x7f0d0131;
        public static final int place = 0x7f0d03fb;
        public static final int place_title = 0x7f0d04aa;
        public static final int place_txt = 0x7f0d04ab;
        public static final int platform_btn1 = 0x7f0d0404;
        public static final int platform_btn2 = 0x7f0d0405;
        public static final int platform_btn3 = 0x7f0d0406;
        public static final int platform_btn4 = 0x7f0d0407;
        public static final int platform_btn5 = 0x7f0d0408;
        public static final int platform_icon = 0x7f0d026c;
        public static final int platform_name = 0x7f0d026d;
        public static final int preview_view = 0x7f0d005e;
        public static final int problem = 0x7f0d0200;
        public static final int progress = 0x7f0d026e;
        public static final int progressBar = 0x7f0d0084;
        public static final int progress_bar_parent = 0x7f0d0465;
        public static final int progress_drawable_image_view = 0x7f0d022b;
        public static final int progress_frame = 0x7f0d040f;
        public static final int progress_horizontal = 0x7f0d035f;
        public static final int progressbar = 0x7f0d011f;
        public static final int promoter_frame = 0x7f0d040e;
        public static final int psw = 0x7f0d0221;
        public static final int ptr_id_header = 0x7f0d03b5;
        public static final int ptr_id_image = 0x7f0d03b6;
        public static final int ptr_id_last_updated = 0x7f0d03ba;
        public static final int ptr_id_spinner = 0x7f0d03b7;
        public static final int ptr_id_text = 0x7f0d03b9;
        public static final int ptr_id_textwrapper = 0x7f0d03b8;
        public static final int pubList = 0x7f0d04bb;
        public static final int pullDownFromTop = 0x7f0d0016;
        public static final int pullUpFromBottom = 0x7f0d0017;
        public static final int pull_to_load_image = 0x7f0d022d;
        public static final int pull_to_load_progress = 0x7f0d022e;
        public static final int pull_to_load_text = 0x7f0d022f;
        public static final int pull_to_refresh_header = 0x7f0d022c;
        public static final int pull_to_refresh_image = 0x7f0d0231;
        public static final int pull_to_refresh_progress = 0x7f0d0230;
        public static final int pull_to_refresh_text = 0x7f0d0232;
        public static final int pull_to_refresh_updated_at = 0x7f0d0233;
        public static final int pushimageView = 0x7f0d03bc;
        public static final int pushsendbutton = 0x7f0d0108;
        public static final int pushtopersion = 0x7f0d0112;
        public static final int pushview = 0x7f0d03bb;
        public static final int putview = 0x7f0d021f;
        public static final int qq = 0x7f0d018e;
        public static final int query = 0x7f0d035d;
        public static final int quit = 0x7f0d0009;
        public static final int qzone = 0x7f0d0268;
        public static final int r = 0x7f0d01f6;
        public static final int radiogroup = 0x7f0d0357;
        public static final int rcap_count = 0x7f0d030c;
        public static final int rcap_icon = 0x7f0d030d;
        public static final int rcap_img = 0x7f0d030a;
        public static final int rcap_layout = 0x7f0d0309;
    

        public static final int xm=0x7f0d01dd;
        public static final int xmjy=0x7f0d02d9;
        public static final int xmwd=0x7f0d02d7;
        public static final int xmys=0x7f0d02d8;
        public static final int xq=0x7f0d02cb;
        public static final int xuehao=0x7f0d0244;
        public static final int xuehao_tag=0x7f0d0243;
        public static final int xueyuan=0x7f0d01d5;
        public static final int xy=0x7f0d01db;
        public static final int xyn=0x7f0d0184;
        public static final int yes=0x7f0d003c;
        public static final int yhsj=0x7f0d0169;
        public static final int yiban=0x7f0d03af;
        public static final int yktqc=0x7f0d01ff;
        public static final int youxiang=0x7f0d0248;
        public static final int yscg=0x7f0d02da;
        public static final int ytxm=0x7f0d02c4;
        public static final int yyqk=0x7f0d02c3;
        public static final int zcjf=0x7f0d02dc;
        public static final int zeren=0x7f0d04ad;
        public static final int zhuanye=0x7f0d0245;
        public static final int zhuban=0x7f0d04af;
        public static final int zhuchi=0x7f0d04a8;
        public static final int zlcg=0x7f0d012b;
        public static final int zlcgline=0x7f0d012f;
        public static final int zzcg=0x7f0d0128;
        public static final int zzcgline=0x7f0d012c;
    }
    public static final class integer {
        public static final int default_circle_indicator_orientation=0x7f0c0000;
        public static final int default_title_indicator_footer_indicator_style=0x7f0c0001;
        public static final int default_title_indicator_line_position=0x7f0c0002;
        public static final int default_underline_indicator_fade_delay=0x7f0c0003;
        public static final int default_underline_indicator_fade_length=0x7f0c0004;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int act_pull_to_refresh_sample=0x7f030001;
        public static final int act_sample=0x7f030002;
        public static final int activities_image_item=0x7f030003;
        public static final int activity_add_contact=0x7f030004;
        public static final int activity_baidumap=0x7f030005;
        public static final int activity_black_list=0x7f030006;
        public static final int activity_capture=0x7f030007;
        public static final int activity_chat=0x7f030008;
        public static final int activity_choosevideoactivity=0x7f030009;
        public static final int activity_diagnose=0x7f03000a;
        public static final int activity_edit=0x7f03000b;
        public static final int activity_group_blacklist=0x7f03000c;
        public static final int activity_group_custom_details=0x7f03000d;
        public static final int activity_group_details=0x7f03000e;
        public static final int activity_group_pick_contacts=0x7f03000f;
        public static final int activity_group_simle_details=0x7f030010;
        public static final int activity_login=0x7f030011;
        public static final int activity_main=0x7f030012;
        public static final int activity_new_friends_msg=0x7f030013;
        public static final int activity_new_group=0x7f030014;
        public static final int activity_null=0x7f030015;
        public static final int activity_offline_push=0x7f030016;
        public static final int activity_pick_contact_no_checkbox=0x7f030017;
        public static final int activity_public_groups=0x7f030018;
        public static final int activity_public_groups_search=0x7f030019;
        public static final int activity_register=0x7f03001a;
        public static final int activity_show_big_image=0x7f03001b;
        public static final int activity_show_file=0x7f03001c;
        public static final int activity_splash=0x7f03001d;
        public static final int activity_title=0x7f03001e;
        public static final int activity_video_call=0x7f03001f;
        public static final int activity_voice_call=0x7f030020;
        public static final int alert_dialog=0x7f030021;
        public static final int app_activity_detail=0x7f030022;
        public static final int app_activity_item=0x7f030023;
        public static final int app_activity_main=0x7f030024;
        public static final int app_contacts_addperson=0x7f030025;
        public static final int app_contacts_batch=0x7f030026;
        public static final int app_contacts_batch_item=0x7f030027;
        public static final int app_contacts_choose=0x7f030028;
        public static final int app_contacts_group=0x7f030029;
        public static final int app_contacts_item=0x7f03002a;
        public static final int app_contacts_listview=0x7f03002b;
        public static final int app_contacts_person=0x7f03002c;
        public static final int app_contacts_person_item=0x7f03002d;
        public static final int app_contacts_push=0x7f03002e;
        public static final int app_contacts_search=0x7f03002f;
        public static final int app_contacts_user=0x7f030030;
        public static final int app_contacts_user_photo=0x7f030031;
        public static final int app_depart=0x7f030032;
        public static final int app_depart_item=0x7f030033;
        public static final int app_department=0x7f030034;
        public static final int app_departtype=0x7f030035;
        public static final int app_departtype_item=0x7f030036;
        public static final int app_intro_college=0x7f030037;
        public static final int app_intro_college_item=0x7f030038;
        public static final int app_intro_desc=0x7f030039;
        public static final int app_intro_gallery=0x7f03003a;
        public static final int app_intro_history=0x7f03003b;
        public static final int app_intro_history_item=0x7f03003c;
        public static final int app_jiuye=0x7f03003d;
        public static final int app_jsda_main=0x7f03003e;
        public static final int app_kynum_activity=0x7f03003f;
        public static final int app_kynum_chooseyear=0x7f030040;
        public static final int app_leave=0x7f030041;
        public static final int app_leave_info=0x7f030042;
        public static final int app_leave_item=0x7f030043;
        public static final int app_leave_items=0x7f030044;
        public static final int app_leave_more=0x7f030045;
        public static final int app_leave_static=0x7f030046;
        public static final int app_leave_status_item=0x7f030047;
        public static final int app_leave_status_list_item=0x7f030048;
        public static final int app_leave_status_market_list_view_scrolls=0x7f030049;
        public static final int app_leave_status_popw=0x7f03004a;
        public static final int app_leave_status_school_statice=0x7f03004b;
        public static final int app_leave_status_search=0x7f03004c;
        public static final int app_leave_status_search_item=0x7f03004d;
        public static final int app_leave_status_tab=0x7f03004e;
        public static final int app_leave_tip=0x7f03004f;
        public static final int app_library_book_item=0x7f030050;
        public static final int app_main=0x7f030051;
        public static final int app_news_detail=0x7f030052;
        public static final int app_news_item=0x7f030053;
        public static final int app_notice=0x7f030054;
        public static final int app_notice_item=0x7f030055;
        public static final int app_oanotice_detail=0x7f030056;
        public static final int app_oanotice_detail_txt=0x7f030057;
        public static final int app_oanotice_fujian_item=0x7f030058;
        public static final int app_oanotice_item=0x7f030059;
        public static final int app_paymentdetail=0x7f03005a;
        public static final int app_paymentdetailbill=0x7f03005b;
        public static final int app_person=0x7f03005c;
        public static final int app_person_item=0x7f03005d;
        public static final int app_personal=0x7f03005e;
        public static final int app_push_student_search=0x7f03005f;
        public static final int app_remark=0x7f030060;
        public static final int app_salary=0x7f030061;
        public static final int app_salary_month=0x7f030062;
        public static final int app_salary_month_empty=0x7f030063;
        public static final int app_salary_month_item=0x7f030064;
        public static final int app_salary_query=0x7f030065;
        public static final int app_schoolleadership=0x7f030066;
        public static final int app_schoolview_add=0x7f030067;
        public static final int app_schoolview_waterfall=0x7f030068;
        public static final int app_schscenery_type=0x7f030069;
        public static final int app_schscenery_type_item=0x7f03006a;
        public static final int app_search=0x7f03006b;
        public static final int app_search_item=0x7f03006c;
        public static final int app_setting=0x7f03006d;
        public static final int app_slidetab=0x7f03006e;
        public static final int app_students=0x7f03006f;
        public static final int app_wel_do=0x7f030070;
        public static final int app_wel_info=0x7f030071;
        public static final int app_wel_item=0x7f030072;
        public static final int app_wel_items=0x7f030073;
        public static final int app_wel_more=0x7f030074;
        public static final int app_wel_student=0x7f030075;
        public static final int app_wel_stuinfo=0x7f030076;
        public static final int app_welcomestats_college=0x7f030077;
        public static final int app_welcomestats_hj=0x7f030078;
        public static final int app_welcomestats_item=0x7f030079;
        public static final int app_welcomestats_main=0x7f03007a;
        public static final int app_welcomestats_noregiste=0x7f03007b;
        public static final int app_welcomestats_noregiste_details=0x7f03007c;
        public static final int app_welcomestats_noregiste_item=0x7f03007d;
        public static final int app_welcomestats_person=0x7f03007e;
        public static final int app_welcomestats_query=0x7f03007f;
        public static final int app_welcomestats_student_query=0x7f030080;
        public static final int app_yellowpage=0x7f030081;
        public static final int app_yellowpage_item=0x7f030082;
        public static final int app_yellowpage_query=0x7f030083;
        public static final int app_yellowpage_search=0x7f030084;
        public static final int app_yellowpage_tel=0x7f030085;
        public static final int calendar_item=0x7f030086;
        public static final int card_lost=0x7f030087;
        public static final int card_lost_find=0x7f030088;
        public static final int card_lost_item=0x7f030089;
        public static final int card_lost_new=0x7f03008a;
        public static final int card_lost_pick=0x7f03008b;
        public static final int card_main=0x7f03008c;
        public static final int card_problem=0x7f03008d;
        public static final int card_problem_item=0x7f03008e;
        public static final int card_problemlist=0x7f03008f;
        public static final int card_query=0x7f030090;
        public static final int card_stats=0x7f030091;
        public static final int card_trans=0x7f030092;
        public static final int card_trans_item=0x7f030093;
        public static final int chat_neterror_item=0x7f030094;
        public static final int choose_griditem=0x7f030095;
        public static final int commom_back=0x7f030096;
        public static final int commom_back_btn=0x7f030097;
        public static final int context_menu_for_image=0x7f030098;
        public static final int context_menu_for_location=0x7f030099;
        public static final int context_menu_for_text=0x7f03009a;
        public static final int context_menu_for_video=0x7f03009b;
        public static final int context_menu_for_voice=0x7f03009c;
        public static final int core_animtab=0x7f03009d;
        public static final int core_button_loading=0x7f03009e;
        public static final int core_cutimage=0x7f03009f;
        public static final int core_detail=0x7f0300a0;
        public static final int core_dialog_alerm=0x7f0300a1;
        public static final int core_dialog_alermput=0x7f0300a2;
        public static final int core_dialog_alert=0x7f0300a3;
        public static final int core_dialog_check=0x7f0300a4;
        public static final int core_dialog_check_item=0x7f0300a5;
        public static final int core_dialog_input=0x7f0300a6;
        public static final int core_dialog_radio=0x7f0300a7;
        public static final int core_dialog_radio_item=0x7f0300a8;
        public static final int core_dialog_tip=0x7f0300a9;
        public static final int core_dialog_title=0x7f0300aa;
        public static final int core_fail=0x7f0300ab;
        public static final int core_imageitem=0x7f0300ac;
        public static final int core_listview=0x7f0300ad;
        public static final int core_listview_nodevider=0x7f0300ae;
        public static final int core_loading=0x7f0300af;
        public static final int core_login=0x7f0300b0;
        public static final int core_map=0x7f0300b1;
        public static final int core_map_popview=0x7f0300b2;
        public static final int core_mylistview=0x7f0300b3;
        public static final int core_photo_dialog=0x7f0300b4;
        public static final int core_plistview=0x7f0300b5;
        public static final int core_popupwindow_item=0x7f0300b6;
        public static final int core_popupwindow_list=0x7f0300b7;
        public static final int core_progress=0x7f0300b8;
        public static final int core_pushlistview=0x7f0300b9;
        public static final int core_refresh_footer=0x7f0300ba;
        public static final int core_refresh_header=0x7f0300bb;
        public static final int core_search=0x7f0300bc;
        public static final int core_search_memory=0x7f0300bd;
        public static final int core_search_pw=0x7f0300be;
        public static final int core_search_pw_item=0x7f0300bf;
        public static final int core_send=0x7f0300c0;
        public static final int core_showimage=0x7f0300c1;
        public static final int core_simpletab=0x7f0300c2;
        public static final int core_slide=0x7f0300c3;
        public static final int core_slidetab=0x7f0300c4;
        public static final int core_spinner=0x7f0300c5;
        public static final int core_title_back=0x7f0300c6;
        public static final int core_title_refresh=0x7f0300c7;
        public static final int core_toast=0x7f0300c8;
        public static final int core_uploadimage=0x7f0300c9;
        public static final int core_userinfo=0x7f0300ca;
        public static final int core_userinfo_mobile=0x7f0300cb;
        public static final int core_userinfo_photo=0x7f0300cc;
        public static final int core_userinfo_photo_new=0x7f0300cd;
        public static final int core_webview=0x7f0300ce;
        public static final int core_wheel_1=0x7f0300cf;
        public static final int core_wheel_2=0x7f0300d0;
        public static final int core_wheel_3=0x7f0300d1;
        public static final int core_wheel_5=0x7f0300d2;
        public static final int core_xlistview=0x7f0300d3;
        public static final int core_xlistview_footer=0x7f0300d4;
        public static final int core_xlistview_header=0x7f0300d5;
        public static final int custom_board4=0x7f0300d6;
        public static final int custom_board8=0x7f0300d7;
        public static final int custom_board_item=0x7f0300d8;
        public static final int dialog_waiting=0x7f0300d9;
        public static final int expression_gridview=0x7f0300da;
        public static final int feedback=0x7f0300db;
        public static final int finace_notice=0x7f0300dc;
        public static final int footer=0x7f0300dd;
        public static final int fragment_chatroom=0x7f0300de;
        public static final int fragment_contact_list=0x7f0300df;
        public static final int fragment_conversation_history=0x7f0300e0;
        public static final int fragment_conversation_settings=0x7f0300e1;
        public static final int fragment_emojicon=0x7f0300e2;
        public static final int fragment_groups=0x7f0300e3;
        public static final int gesturepassword_create=0x7f0300e4;
        public static final int gesturepassword_guide=0x7f0300e5;
        public static final int gesturepassword_unlock=0x7f0300e6;
        public static final int grid=0x7f0300e7;
        public static final int group_item=0x7f0300e8;
        public static final int groups_item=0x7f0300e9;
        public static final int height=0x7f0300ea;
        public static final int image_grid_fragment=0x7f0300eb;
        public static final int infos_list=0x7f0300ec;
        public static final int item_sample=0x7f0300ed;
        public static final int ky_main=0x7f0300ee;
        public static final int ky_webview=0x7f0300ef;
        public static final int kycg_detail=0x7f0300f0;
        public static final int kycg_list=0x7f0300f1;
        public static final int kycg_list_item=0x7f0300f2;
        public static final int kycg_query=0x7f0300f3;
        public static final int kyjf_detail=0x7f0300f4;
        public static final int kyjf_dzje=0x7f0300f5;
        public static final int kyjf_info=0x7f0300f6;
        public static final int kyjf_list=0x7f0300f7;
        public static final int kyjf_list_item=0x7f0300f8;
        public static final int kyjf_zcje=0x7f0300f9;
        public static final int kyjxcx=0x7f0300fa;
        public static final int listview_footer_view=0x7f0300fb;
        public static final int lock_activity=0x7f0300fc;
        public static final int logout_actionsheet=0x7f0300fd;
        public static final int main_botton_tab=0x7f0300fe;
        public static final int main_init_view=0x7f0300ff;
        public static final int mp_apps=0x7f030100;
        public static final int mp_apps_grid=0x7f030101;
        public static final int mp_apps_list=0x7f030102;
        public static final int mp_apps_query=0x7f030103;
        public static final int mp_guide=0x7f030104;
        public static final int mp_guide_last=0x7f030105;
        public static final int mp_home=0x7f030106;
        public static final int mp_home_header=0x7f030107;
        public static final int mp_home_item=0x7f030108;
        public static final int mp_message_detail=0x7f030109;
        public static final int mp_message_dialog_noread=0x7f03010a;
        public static final int mp_message_dialog_read=0x7f03010b;
        public static final int mp_message_history=0x7f03010c;
        public static final int mp_message_item=0x7f03010d;
        public static final int mp_message_new=0x7f03010e;
        public static final int mp_setting=0x7f03010f;
        public static final int mp_setting_about=0x7f030110;
        public static final int mp_setting_apk=0x7f030111;
        public static final int mp_setting_apk_item=0x7f030112;
        public static final int mp_setting_apkdetail=0x7f030113;
        public static final int mp_setting_applock_check=0x7f030114;
        public static final int mp_setting_applock_item=0x7f030115;
        public static final int mp_setting_applock_reset=0x7f030116;
        public static final int mp_setting_appset=0x7f030117;
        public static final int mp_setting_appset_item=0x7f030118;
        public static final int mp_setting_feedback=0x7f030119;
        public static final int mp_setting_skin=0x7f03011a;
        public static final int mp_setting_skin_item=0x7f03011b;
        public static final int mp_shortcat=0x7f03011c;
        public static final int mp_splash=0x7f03011d;
        public static final int mp_tab=0x7f03011e;
        public static final int mp_title=0x7f03011f;
        public static final int mp_upgrade=0x7f030120;
        public static final int my_dialog_waiting=0x7f030121;
        public static final int oa_agree_dialog=0x7f030122;
        public static final int oa_attach_item=0x7f030123;
        public static final int oa_baogao_view=0x7f030124;
        public static final int oa_detail_baogao_content=0x7f030125;
        public static final int oa_detail_bottom=0x7f030126;
        public static final int oa_detail_fawen_content=0x7f030127;
        public static final int oa_detail_flowinfo=0x7f030128;
        public static final int oa_detail_fujian=0x7f030129;
        public static final int oa_detail_shouwen_content=0x7f03012a;
        public static final int oa_detail_yijian=0x7f03012b;
        public static final int oa_detail_zw=0x7f03012c;
        public static final int oa_fawen_view=0x7f03012d;
        public static final int oa_flow_info_item=0x7f03012e;
        public static final int oa_list=0x7f03012f;
        public static final int oa_list_item=0x7f030130;
        public static final int oa_person_select=0x7f030131;
        public static final int oa_person_select_item=0x7f030132;
        public static final int oa_person_selected_item=0x7f030133;
        public static final int oa_person_submit=0x7f030134;
        public static final int oa_radiobutton=0x7f030135;
        public static final int oa_rcap=0x7f030136;
        public static final int oa_shouwen_view=0x7f030137;
        public static final int oa_simpletab=0x7f030138;
        public static final int oa_step_info_item=0x7f030139;
        public static final int oa_tab=0x7f03013a;
        public static final int oa_yiban_activity=0x7f03013b;
        public static final int oa_yiban_list=0x7f03013c;
        public static final int person_main=0x7f03013d;
        public static final int pla_xlistview_footer=0x7f03013e;
        public static final int pla_xlistview_header=0x7f03013f;
        public static final int ptr_header=0x7f030140;
        public static final int push_check_item=0x7f030141;
        public static final int push_search_item=0x7f030142;
        public static final int rcap_detail=0x7f030143;
        public static final int rcap_detail_edit=0x7f030144;
        public static final int rcap_main=0x7f030145;
        public static final int rcap_main_item=0x7f030146;
        public static final int recorder_activity=0x7f030147;
        public static final int row_add_group=0x7f030148;
        public static final int row_chat_history=0x7f030149;
        public static final int row_contact=0x7f03014a;
        public static final int row_contact_with_checkbox=0x7f03014b;
        public static final int row_expression=0x7f03014c;
        public static final int row_group=0x7f03014d;
        public static final int row_invite_msg=0x7f03014e;
        public static final int row_received_file=0x7f03014f;
        public static final int row_received_location=0x7f030150;
        public static final int row_received_message=0x7f030151;
        public static final int row_received_picture=0x7f030152;
        public static final int row_received_video=0x7f030153;
        public static final int row_received_video_call=0x7f030154;
        public static final int row_received_voice=0x7f030155;
        public static final int row_received_voice_call=0x7f030156;
        public static final int row_sent_file=0x7f030157;
        public static final int row_sent_location=0x7f030158;
        public static final int row_sent_message=0x7f030159;
        public static final int row_sent_picture=0x7f03015a;
        public static final int row_sent_video=0x7f03015b;
        public static final int row_sent_video_call=0x7f03015c;
        public static final int row_sent_voice=0x7f03015d;
        public static final int row_sent_voice_call=0x7f03015e;
        public static final int schedule_event_list=0x7f03015f;
        public static final int schedule_events_item=0x7f030160;
        public static final int search_bar=0x7f030161;
        public static final int search_bar_with_padding=0x7f030162;
        public static final int shake_umeng_socialize_scrshot_snapshot=0x7f030163;
        public static final int shake_umeng_socialize_share_dlg=0x7f030164;
        public static final int showvideo_activity=0x7f030165;
        public static final int slidemenu_center_layout=0x7f030166;
        public static final int slidemenu_main=0x7f030167;
        public static final int tb_munion_aditem=0x7f030168;
        public static final int tb_munion_adview=0x7f030169;
        public static final int title_back=0x7f03016a;
        public static final int umeng_bak_at_list=0x7f03016b;
        public static final int umeng_bak_at_list_item=0x7f03016c;
        public static final int umeng_bak_platform_item_simple=0x7f03016d;
        public static final int umeng_bak_platform_selector_dialog=0x7f03016e;
        public static final int umeng_common_download_notification=0x7f03016f;
        public static final int umeng_socialize_actionbar=0x7f030170;
        public static final int umeng_socialize_at_item=0x7f030171;
        public static final int umeng_socialize_at_overlay=0x7f030172;
        public static final int umeng_socialize_at_view=0x7f030173;
        public static final int umeng_socialize_base_alert_dialog=0x7f030174;
        public static final int umeng_socialize_base_alert_dialog_button=0x7f030175;
        public static final int umeng_socialize_bind_select_dialog=0x7f030176;
        public static final int umeng_socialize_comment_content=0x7f030177;
        public static final int umeng_socialize_comment_detail=0x7f030178;
        public static final int umeng_socialize_comment_detail_nomap=0x7f030179;
        public static final int umeng_socialize_comment_item=0x7f03017a;
        public static final int umeng_socialize_comment_more=0x7f03017b;
        public static final int umeng_socialize_comment_view=0x7f03017c;
        public static final int umeng_socialize_composer_header=0x7f03017d;
        public static final int umeng_socialize_facebook_login_activity_layout=0x7f03017e;
        public static final int umeng_socialize_failed_load_page=0x7f03017f;
        public static final int umeng_socialize_full_alert_dialog=0x7f030180;
        public static final int umeng_socialize_full_alert_dialog_item=0x7f030181;
        public static final int umeng_socialize_full_curtain=0x7f030182;
        public static final int umeng_socialize_oauth_dialog=0x7f030183;
        public static final int umeng_socialize_post_comment=0x7f030184;
        public static final int umeng_socialize_post_comment_platform=0x7f030185;
        public static final int umeng_socialize_post_share=0x7f030186;
        public static final int umeng_socialize_pull_to_refresh_header=0x7f030187;
        public static final int umeng_socialize_shareboard_item=0x7f030188;
        public static final int umeng_socialize_simple_spinner_item=0x7f030189;
        public static final int umeng_socialize_titile_bar=0x7f03018a;
        public static final int umeng_socialize_titile_bar_comment=0x7f03018b;
        public static final int umeng_socialize_ucenter=0x7f03018c;
        public static final int umeng_socialize_ucenter_platform_item=0x7f03018d;
        public static final int umeng_update_dialog=0x7f03018e;
        public static final int upgrade_notification=0x7f03018f;
        public static final int view_kenburns=0x7f030190;
        public static final int week_group_list_item=0x7f030191;
        public static final int week_item=0x7f030192;
        public static final int week_list_view=0x7f030193;
        public static final int week_main=0x7f030194;
        public static final int week_main_view=0x7f030195;
        public static final int wel_chat_new=0x7f030196;
        public static final int wel_conversation_history=0x7f030197;
    }
    public static final class string {
        public static final int not_add_myself=0x7f0900f0;
        public static final int not_connect_to_server=0x7f090104;
        public static final int not_delete_myself=0x7f09012d;
        public static final int not_download=0x7f0900ec;
        public static final int notice=0x7f0902a1;
        public static final int notice_detail=0x7f0902a2;
        public static final int notice_nomore=0x7f0902a3;
        public static final int notify=0x7f0900b5;
        public static final int now_refresh_list=0x7f0900bf;
        public static final int nullInputLabel=0x7f090197;
        public static final int oa=0x7f090231;
        public static final int ok=0x7f090097;
        public static final int operate_one=0x7f09023c;
        public static final int operate_three=0x7f09023e;
        public static final int operate_two=0x7f09023d;
        public static final int password=0x7f0900e0;
        public static final int people=0x7f090119;
        public static final int person=0x7f090240;
        public static final int person_can_select=0x7f090241;
        public static final int person_not_need_select=0x7f090243;
        public static final int picture=0x7f0900a0;
        public static final int please_check=0x7f0900f7;
        public static final int please_set_the_current=0x7f09013a;
        public static final int pocket_content=0x7f09002c;
        public static final int pocket_no_client=0x7f09002b;
        public static final int pocket_showword=0x7f09002a;
        public static final int prompt=0x7f090099;
        public static final int ptr_last_updated=0x7f0901d0;
        public static final int ptr_pull_to_refresh=0x7f0901cd;
        public static final int ptr_refreshing=0x7f0901cf;
        public static final int ptr_release_to_refresh=0x7f0901ce;
        public static final int pull_to_refresh_pull_label=0x7f09002d;
        public static final int pull_to_refresh_refreshing_label=0x7f09002f;
        public static final int pull_to_refresh_release_label=0x7f09002e;
        public static final int pull_to_refresh_tap_label=0x7f090030;
        public static final int push_nick=0x7f0900c9;
        public static final int qnotice=0x7f090230;
        public static final int qq_APPID=0x7f0901c8;
        public static final int qq_APPKEY=0x7f0901c9;
        public static final int query=0x7f09017e;
        public static final int receive_the_passthrough=0x7f09013f;
        public static final int recoding_fail=0x7f0900aa;
        public static final int recording_video=0x7f09009e;
        public static final int register=0x7f0900e1;
        public static final int registration_failed_without_permission=0x7f090153;
        public static final int release_to_cancel=0x7f090086;
        public static final int reload=0x7f09018b;
        public static final int reloading=0x7f09017b;
        public static final int remove_group_of=0x7f090127;
        public static final int resend=0x7f09008f;
        public static final int rootUrl=0x7f09019d;
        public static final int save=0x7f09007a;
        public static final int save_fail=0x7f090188;
        public static final int save_new_nickname=0x7f0900c1;
        public static final int save_ok=0x7f090187;
        public static final int scan_text=0x7f0901da;
        public static final int schScenery=0x7f0902a9;
        public static final int schScenery_choose=0x7f0902ad;
        public static final int schScenery_info=0x7f0902ae;
        public static final int schScenery_inputing=0x7f0902ab;
        public static final int schScenery_location=0x7f0902af;
        public static final int schScenery_nomore=0x7f0902ac;
        public static final int schScenery_updateing=0x7f0902aa;
        public static final int schedule=0x7f090218;
        public static final int schedule_content_isnull=0x7f090228;
        public static final int schedule_month=0x7f09021b;
        public static final int schedule_no_data=0x7f09022b;
        public static final int schedule_place_isnull=0x7f090227;
        public static final int schedule_remain_content=0x7f09021d;
        public static final int schedule_remain_place=0x7f090223;
        public static final int schedule_remain_title=0x7f090225;
        public static final int schedule_setting_title=0x7f09021e;
        public static final int schedule_title=0x7f09021c;
        public static final int schedule_title_isnull=0x7f090226;
        public static final int schedule_today=0x7f090219;
        public static final int schedule_week=0x7f09021a;
        public static final int schinfo=0x7f0902a4;
        public static final int schinfo_depart=0x7f0902a7;
        public static final int schinfo_desc=0x7f0902a5;
        public static final int schinfo_history=0x7f0902a6;
        public static final int schinfo_noDesc=0x7f0902a8;
        public static final int schoolCode=0x7f090249;
        public static final int schoolName=0x7f090246;
        public static final int sd_card_does_not_exist=0x7f090105;
        public static final int search=0x7f0900c6;
        public static final int searchHint=0x7f09017f;
        public static final int searchLabel=0x7f09017d;
        public static final int searchMenu=0x7f09017c;
        public static final int search_header=0x7f0900a8;
        public static final int search_new=0x7f090170;
        public static final int search_nodata=0x7f0901d4;
        public static final int search_ok=0x7f0901cc;
        public static final int search_text=0x7f0901d3;
        public static final int select_contacts=0x7f0900ab;
        public static final int selected_person=0x7f09023f;
        public static final int send_fail=0x7f090087;
        public static final int send_failure_please=0x7f09010d;
        public static final int send_successful=0x7f0900f3;
        public static final int send_the_request_is=0x7f090133;
        public static final int server_error=0x7f090186;
        public static final int server_fail=0x7f090189;
        public static final int session=0x7f0900bc;
        public static final int set=0x7f0900b4;
        public static final int setting=0x7f0900be;
        public static final int setting_about=0x7f090287;
        public static final int setting_app=0x7f090280;
        public static final int setting_applock=0x7f090281;
        public static final int setting_apptj=0x7f090282;
        public static final int setting_clean=0x7f090285;
        public static final int setting_clean_ok=0x7f09028c;
        public static final int setting_feedback=0x7f090283;
        public static final int setting_feedback_hint=0x7f0901d7;
        public static final int setting_feedback_submit=0x7f090294;
        public static final int setting_getUser_fail=0x7f09028e;
        public static final int setting_loginout=0x7f090288;
        public static final int setting_loginout_error=0x7f09028d;
        public static final int setting_push=0x7f090286;
        public static final int setting_push_close=0x7f09028a;
        public static final int setting_push_open=0x7f090289;
        public static final int setting_userinfo=0x7f09027f;
        public static final int setting_userinfo_birthday=0x7f090292;
        public static final int setting_userinfo_email=0x7f090290;
        public static final int setting_userinfo_nick=0x7f09028f;
        public static final int setting_userinfo_qq=0x7f090293;
        public static final int setting_userinfo_tel=0x7f090291;
        public static final int setting_version=0x7f090284;
        public static final int setting_version_new=0x7f09028b;
        public static final int shake=0x7f0900b8;
        public static final int share=0x7f09018c;
        public static final int share_net=0x7f09018e;
        public static final int share_null=0x7f09018d;
        public static final int shortcat=0x7f09024e;
        public static final int shortcat_3rd=0x7f09024f;
        public static final int shortcat_content=0x7f090250;
        public static final int shortcat_fail=0x7f090252;
        public static final int shortcat_success=0x7f090251;
        public static final int showpsw=0x7f090199;
        public static final int shureExit=0x7f090180;
        public static final int spinner_tip=0x7f090177;
        public static final int splash_app=0x7f09027b;
        public static final int splash_checkVersion=0x7f090279;
        public static final int splash_complete=0x7f09027d;
        public static final int splash_home=0x7f09027c;
        public static final int splash_initing=0x7f09027e;
        public static final int splash_login=0x7f09027a;
        public static final int starttime=0x7f090222;
        public static final int strAccInputLabel=0x7f090195;
        public static final int strInputAccHint=0x7f090193;
        public static final int strInputPswHint=0x7f090194;
        public static final int strPswInputLabel=0x7f090196;
        public static final int sure_to_empty_this=0x7f09012a;
        public static final int tb_munion_tip_download_prefix=0x7f0901db;
        public static final int temporary_does_not=0x7f090136;
        public static final int tenword=0x7f0902c9;
        public static final int text_ack_msg=0x7f090077;
        public static final int text_delivered_msg=0x7f090078;
        public static final int the_current_group=0x7f090111;
        public static final int the_current_network=0x7f090142;
        public static final int thirtyword=0x7f0902ca;
        public static final int tip=0x7f09024c;
        public static final int tipnull=0x7f09018f;
        public static final int title_first=0x7f09023a;
        public static final int title_second=0x7f09023b;
        public static final int tumblr_content=0x7f09006b;
        public static final int tumblr_no_client=0x7f09006a;
        public static final int tumblr_no_content=0x7f09006c;
        public static final int tumblr_showword=0x7f090069;
        public static final int umeng_common_action_cancel=0x7f0901e0;
        public static final int umeng_common_action_continue=0x7f0901df;
        public static final int umeng_common_action_info_exist=0x7f0901dc;
        public static final int umeng_common_action_pause=0x7f0901de;
        public static final int umeng_common_download_failed=0x7f0901e6;
        public static final int umeng_common_download_finish=0x7f0901e7;
        public static final int umeng_common_download_notification_prefix=0x7f0901e1;
        public static final int umeng_common_icon=0x7f0901ea;
        public static final int umeng_common_info_interrupt=0x7f0901dd;
        public static final int umeng_common_network_break_alert=0x7f0901e5;
        public static final int umeng_common_patch_finish=0x7f0901e8;
        public static final int umeng_common_pause_notification_prefix=0x7f0901e2;
        public static final int umeng_common_silent_download_finish=0x7f0901e9;
        public static final int umeng_common_start_download_notification=0x7f0901e3;
        public static final int umeng_common_start_patch_notification=0x7f0901e4;
        public static final int umeng_example_home_btn_plus=0x7f090061;
        public static final int umeng_socialize_back=0x7f090034;
        public static final int umeng_socialize_cancel_btn_str=0x7f090064;
        public static final int umeng_socialize_comment=0x7f090032;
        public static final int umeng_socialize_comment_detail=0x7f090033;
        public static final int umeng_socialize_content_hint=0x7f090063;
        public static final int umeng_socialize_friends=0x7f090036;
        public static final int umeng_socialize_img_des=0x7f090066;
        public static final int umeng_socialize_laiwang_default_content=0x7f090022;
        public static final int umeng_socialize_login=0x7f090041;
        public static final int umeng_socialize_login_qq=0x7f090040;
        public static final int umeng_socialize_msg_hor=0x7f09003c;
        public static final int umeng_socialize_msg_min=0x7f09003b;
        public static final int umeng_socialize_msg_sec=0x7f09003a;
        public static final int umeng_socialize_near_At=0x7f090035;
        public static final int umeng_socialize_network_break_alert=0x7f090031;
        public static final int umeng_socialize_send=0x7f090037;
        public static final int umeng_socialize_send_btn_str=0x7f090065;
        public static final int umeng_socialize_share=0x7f090067;
        public static final int umeng_socialize_share_content=0x7f09003f;
        public static final int umeng_socialize_text_add_custom_platform=0x7f090060;
        public static final int umeng_socialize_text_authorize=0x7f090043;
        public static final int umeng_socialize_text_choose_account=0x7f090042;
        public static final int umeng_socialize_text_comment_hint=0x7f090047;
        public static final int umeng_socialize_text_douban_key=0x7f09005d;
        public static final int umeng_socialize_text_friend_list=0x7f090048;
        public static final int umeng_socialize_text_laiwang_dynamic_key=0x7f090021;
        public static final int umeng_socialize_text_laiwang_key=0x7f090020;
        public static final int umeng_socialize_text_loading_message=0x7f090057;
        public static final int umeng_socialize_text_login_fail=0x7f090046;
        public static final int umeng_socialize_text_qq_key=0x7f09005a;
        public static final int umeng_socialize_text_qq_zone_key=0x7f09005b;
        public static final int umeng_socialize_text_renren_key=0x7f09005c;
        public static final int umeng_socialize_text_sina_key=0x7f090059;
        public static final int umeng_socialize_text_tencent_key=0x7f090058;
        public static final int umeng_socialize_text_tencent_no_connection=0x7f09004a;
        public static final int umeng_socialize_text_tencent_no_install=0x7f09004d;
        public static final int umeng_socialize_text_tencent_oauth_login_fail=0x7f09004b;
        public static final int umeng_socialize_text_tencent_version_no_match=0x7f09004c;
        public static final int umeng_socialize_text_ucenter=0x7f090045;
        public static final int umeng_socialize_text_unauthorize=0x7f090044;
        public static final int umeng_socialize_text_visitor=0x7f090049;
        public static final int umeng_socialize_text_waitting=0x7f09004e;
        public static final int umeng_socialize_text_waitting_message=0x7f090056;
        public static final int umeng_socialize_text_waitting_qq=0x7f090053;
        public static final int umeng_socialize_text_waitting_qzone=0x7f090054;
        public static final int umeng_socialize_text_waitting_redirect=0x7f090055;
        public static final int umeng_socialize_text_waitting_share=0x7f090062;
        public static final int umeng_socialize_text_waitting_weixin=0x7f09004f;
        public static final int umeng_socialize_text_waitting_weixin_circle=0x7f090050;
        public static final int umeng_socialize_text_waitting_yixin=0x7f090051;
        public static final int umeng_socialize_text_waitting_yixin_circle=0x7f090052;
        public static final int umeng_socialize_text_weixin_circle_key=0x7f09005f;
        public static final int umeng_socialize_text_weixin_key=0x7f09005e;
        public static final int umeng_socialize_tip_blacklist=0x7f090038;
        public static final int umeng_socialize_tip_loginfailed=0x7f090039;
        public static final int umeng_socialize_ucenter_login_title_guide=0x7f09003d;
        public static final int umeng_socialize_ucenter_login_title_platform=0x7f09003e;
        public static final int unable_to_connect=0x7f0900e8;
        public static final int unable_to_get_loaction=0x7f090103;
        public static final int uncaught_exception_exit_tip=0x7f0901b0;
        public static final int upgrade=0x7f090295;
        public static final int upgrade_download=0x7f09029a;
        public static final int upgrade_faildownload=0x7f090299;
        public static final int upgrade_force=0x7f090297;
        public static final int upgrade_new=0x7f090296;
        public static final int upgrade_redownload=0x7f090298;
        public static final int user_card=0x7f090084;
        public static final int user_name=0x7f0900df;
        public static final int userinfo=0x7f09019e;
        public static final int userinfo_birthday=0x7f0901a3;
        public static final int userinfo_email=0x7f0901a1;
        public static final int userinfo_nick=0x7f0901a0;
        public static final int userinfo_qq=0x7f0901a4;
        public static final int userinfo_tel=0x7f0901a2;
        public static final int video=0x7f0900a1;
        public static final int voice=0x7f0900b7;
        public static final int voice_call=0x7f0900a3;
        public static final int weixin_AppID=0x7f0901c6;
        public static final int weixin_AppSecret=0x7f0901c7;
        public static final int welstats_answer=0x7f0902e6;
        public static final int welstats_answer_cannt=0x7f0902e8;
        public static final int welstats_answer_content=0x7f0902e7;
        public static final int welstats_answer_right=0x7f0902e5;
        public static final int welstats_answer_title=0x7f0902e4;
        public static final int welstats_ask=0x7f0902e2;
        public static final int welstats_ask_content=0x7f0902e3;
        public static final int welstats_ask_new=0x7f0902e1;
        public static final int welstats_ask_title=0x7f0902e0;
        public static final int welstats_banlilv=0x7f0902d6;
        public static final int welstats_baodaohuanjie=0x7f0902c7;
        public static final int welstats_baodaolv=0x7f0902d1;
        public static final int welstats_city=0x7f0902dd;
        public static final int welstats_gexueyuanyinxintongji=0x7f0902c8;
        public static final int welstats_huanjie=0x7f0902d3;
        public static final int welstats_link=0x7f0902e9;
        public static final int welstats_name=0x7f0902d7;
        public static final int welstats_nodata=0x7f0902df;
        public static final int welstats_registe=0x7f0902d8;
        public static final int welstats_registe_address=0x7f0902d9;
        public static final int welstats_registe_person=0x7f0902dc;
        public static final int welstats_registe_time=0x7f0902da;
        public static final int welstats_registe_train=0x7f0902db;
        public static final int welstats_shengyuandi=0x7f0902cc;
        public static final int welstats_shidao=0x7f0902cf;
        public static final int welstats_title=0x7f0902c5;
        public static final int welstats_weibaodaolv=0x7f0902d2;
        public static final int welstats_weidao=0x7f0902d0;
        public static final int welstats_weidaoxinsheng=0x7f0902c6;
        public static final int welstats_xyxz=0x7f0902de;
        public static final int welstats_yibanli=0x7f0902d5;
        public static final int welstats_yingbanli=0x7f0902d4;
        public static final int welstats_yingdao=0x7f0902ce;
        public static final int welstats_yuanxi=0x7f0902cd;
        public static final int welstats_zhuanye=0x7f0902cb;
        public static final int whatsapp_content=0x7f09006f;
        public static final int whatsapp_no_client=0x7f09006e;
        public static final int whatsapp_no_content=0x7f090070;
        public static final int whatsapp_showword=0x7f09006d;
        public static final int xlistview_footer_hint_normal=0x7f090184;
        public static final int xlistview_footer_hint_ready=0x7f090185;
        public static final int xlistview_header_hint_loading=0x7f090183;
        public static final int xlistview_header_hint_normal=0x7f090181;
        public static final int xlistview_header_hint_ready=0x7f090182;
        public static final int xlistview_header_last_time=0x7f0901d1;
        public static final int yangshengqi=0x7f0900ba;
        public static final int yellowpage=0x7f0902b0;
        public static final int yellowpage_query=0x7f0902b1;
        public static final int yellowpage_querynull=0x7f0902b2;
        public static final int ynote_content=0x7f090073;
        public static final int ynote_no_client=0x7f090072;
        public static final int ynote_no_content=0x7f090074;
        public static final int ynote_showword=0x7f090071;
        public static final int you_are_group=0x7f090110;
    }
    public static final class style {
        public static final int AnimBottom=0x7f07001b;
        public static final int AnimFade=0x7f070019;
        public static final int AnimFade2=0x7f07001a;
        public static final int AnimHead=0x7f07001e;
        public static final int AnimTop=0x7f07001c;
        public static final int AnimTop2=0x7f07001d;
        public static final int Anim_style=0x7f07001f;
        public static final int Anim_style2=0x7f070020;
        public static final int AppBaseTheme=0x7f070043;
        public static final int AppTheme=0x7f070015;
        public static final int ButtonGreen=0x7f070041;
        public static final int ButtonRed=0x7f070042;
        public static final int Dialog_Fullscreen=0x7f070004;
        public static final int HeadScale=0x7f070027;
        public static final int MyAlertDialog=0x7f070024;
        public static final int MyDialog=0x7f070038;
        public static final int MyDialogStyle=0x7f070023;
        public static final int MyDialogStyleBottom=0x7f070025;
        public static final int MyDialogStyleTop=0x7f070026;
        public static final int Notitle_Fullscreen=0x7f070005;
        public static final int ProgressBar=0x7f070040;
        public static final int Theme_UMDefault=0x7f07000f;
        public static final int Theme_UMDialog=0x7f07000e;
        public static final int agressDialog=0x7f07006b;
        public static final int black_14=0x7f070050;
        public static final int black_16=0x7f07004f;
        public static final int black_18=0x7f070052;
        public static final int bottom_line_edit_text_style=0x7f070029;
        public static final int but_back=0x7f070036;
        public static final int but_backs=0x7f07002b;
        public static final int but_dialog=0x7f070034;
        public static final int but_right=0x7f070035;
        public static final int cancel_button=0x7f07003c;
        public static final int card_item=0x7f07004e;
        public static final int chat_content_date_style=0x7f070016;
        public static final int chat_text_date_style=0x7f070018;
        public static final int chat_text_name_style=0x7f070017;
        public static final int detail_title=0x7f070067;
        public static final int detail_value=0x7f070068;
        public static final int devide_line_eee=0x7f070028;
        public static final int editTextStyle=0x7f07004b;
        public static final int edittext_style=0x7f07003e;
        public static final int function_txt=0x7f07005e;
        public static final int gray_12=0x7f070056;
        public static final int gray_14=0x7f070058;
        public static final int gray_16=0x7f070057;
        public static final int green_16=0x7f070053;
        public static final int green_20=0x7f070054;
        public static final int horizontal_slide=0x7f070021;
        public static final int ic_shared_txt=0x7f070013;
        public static final int lan_DialogWindowAnim=0x7f070001;
        public static final int layout_item_txt=0x7f07005f;
        public static final int main_tab_bottom=0x7f07006d;
        public static final int marquee=0x7f070031;
        public static final int menu_item=0x7f07005b;
        public static final int menulist=0x7f07002d;
        public static final int mylist=0x7f070037;
        public static final int new_more_txt=0x7f07005d;
        public static final int new_txt=0x7f07005c;
        public static final int nornal_style=0x7f070022;
        public static final int notitleDialog=0x7f070003;
        public static final int oa_content_file=0x7f07006a;
        public static final int oa_content_txt=0x7f070069;
        public static final int ok_button=0x7f07003d;
        public static final int pickTheme=0x7f070032;
        public static final int popwin_anim_style=0x7f070014;
        public static final int progressDialog=0x7f07002a;
        public static final int ptr_arrow=0x7f070046;
        public static final int ptr_header=0x7f070045;
        public static final int ptr_headerContainer=0x7f070044;
        public static final int ptr_last_updated=0x7f07004a;
        public static final int ptr_spinner=0x7f070047;
        public static final int ptr_text=0x7f070049;
        public static final int ptr_textwrapper=0x7f070048;
        public static final int query_chengji=0x7f07005a;
        public static final int recommend_content_14=0x7f070061;
        public static final int recommend_title_16=0x7f070062;
        public static final int recommend_txt_14=0x7f070060;
        public static final int roat_text_10=0x7f070063;
        public static final int scrshot_dlg_style=0x7f070000;
        public static final int setting_feedback_submit=0x7f07006c;
        public static final int setting_feedback_txt=0x7f07004d;
        public static final int setting_txt=0x7f070059;
        public static final int setting_userinfo_tip=0x7f07002c;
        public static final int setting_userinfo_title=0x7f07002f;
        public static final int setting_userinfo_txt=0x7f07002e;
        public static final int snapshotDialogWindowAnim=0x7f070002;
        public static final int textViewStyle=0x7f07004c;
        public static final int title_txt=0x7f070033;
        public static final int translucentDialog=0x7f070039;
        public static final int txt=0x7f07003a;
        public static final int txt_button=0x7f07003b;
        public static final int txt_tip=0x7f07003f;
        public static final int umeng_socialize_action_bar_item_im=0x7f070007;
        public static final int umeng_socialize_action_bar_item_tv=0x7f070008;
        public static final int umeng_socialize_action_bar_itemlayout=0x7f070006;
        public static final int umeng_socialize_dialog_anim_fade=0x7f07000c;
        public static final int umeng_socialize_dialog_animations=0x7f07000b;
        public static final int umeng_socialize_divider=0x7f070010;
        public static final int umeng_socialize_edit_padding=0x7f070012;
        public static final int umeng_socialize_list_item=0x7f070011;
        public static final int umeng_socialize_popup_dialog=0x7f07000a;
        public static final int umeng_socialize_popup_dialog_anim=0x7f070009;
        public static final int umeng_socialize_shareboard_animation=0x7f07000d;
        public static final int weekName=0x7f070066;
        public static final int week_day=0x7f070055;
        public static final int welcome_white_20=0x7f070065;
        public static final int wheel_title=0x7f070030;
        public static final int white_16=0x7f070051;
        public static final int white_25=0x7f070064;
    }
    public static final class styleable {
    /** <p>Attributes that can be used with a AbsListView. */
    public static final int[] AbsListView = {
        2130772109, 2130772110, 2130772111, 2130772112, 2130772113, 2130772114,
        2130772115, 2130772116, 2130772117, 2130772118, 2130772119
    };
    public static final int AbsListView_listSelector = 0;
    public static final int AbsListView_drawSelectorOnTop = 1;
    public static final int AbsListView_stackFromBottom = 2;
    public static final int AbsListView_scrollingCache = 3;
    public static final int AbsListView_textFilterEnabled = 4;
    public static final int AbsListView_transcriptMode = 5;
    public static final int AbsListView_cacheColorHint = 6;
    public static final int AbsListView_fastScrollEnabled = 7;
    public static final int AbsListView_smoothScrollbar = 8;
    public static final int AbsListView_choiceMode = 9;
    public static final int AbsListView_fastScrollAlwaysVisible = 10;

    /** <p>Attributes that can be used with a Emojicon. */
    public static final int[] Emojicon = {2130771968, 2130771969, 2130771970};
    public static final int Emojicon_emojiconSize = 0;
    public static final int Emojicon_emojiconTextStart = 1;
    public static final int Emojicon_emojiconTextLength = 2;

    /** <p>Attributes that can be used with a FlowIndicator. */
    public static final int[] FlowIndicator = {2130771986, 2130771987, 2130771988, 2130771989,
            2130771990, 2130771991};
    public static final int FlowIndicator_count = 0;
    public static final int FlowIndicator_space = 1;
    public static final int FlowIndicator_point_size = 2;
    public static final int FlowIndicator_point_seleted_color = 3;
    public static final int FlowIndicator_point_normal_color = 4;
    public static final int FlowIndicator_point_radius = 5;

    /** <p>Attributes that can be used with a ListView. */
    public static final int[] ListView = {2130772120, 2130772121, 2130772122, 2130772123, 2130772124};
    public static final int ListView_dividerHeight = 0;
    public static final int ListView_headerDividersEnabled = 1;
    public static final int ListView_footerDividersEnabled = 2;
    public static final int ListView_overScrollHeader = 3;
    public static final int ListView_overScrollFooter = 4;

    /** <p>Attributes that can be used with a LockPatternView. */
    public static final int[] LockPatternView = {2130771977, 2130771978, 2130771979,
            2130771980, 2130771981, 2130771982, 2130771983,
            2130771984, 2130771985};
    public static final int LockPatternView_aspect = 0;
    public static final int LockPatternView_line = 1;
    public static final int LockPatternView_btnNormal = 2;
    public static final int LockPatternView_btnTouched = 3;
    public static final int LockPatternView_circleNormal = 4;
    public static final int LockPatternView_circleGreen = 5;
    public static final int LockPatternView_circleRed = 6;
    public static final int LockPatternView_arrowGreenUp = 7;
    public static final int LockPatternView_arrowRedUp = 8;

    /** <p>Attributes that can be used with a PinterestLikeAdapterView. */
    public static final int[] PinterestLikeAdapterView = {2130772028, 2130772029, 2130772030,
            2130772031};
    public static final int PinterestLikeAdapterView_plaColumnNumber = 0;
    public static final int PinterestLikeAdapterView_plaLandscapeColumnNumber = 1;
    public static final int PinterestLikeAdapterView_plaColumnPaddingLeft = 2;
    public static final int PinterestLikeAdapterView_plaColumnPaddingRight = 3;

    /** <p>Attributes that can be used with a PullScrollView. */
    public static final int[] PullScrollView = {2130772023, 2130772024, 2130772025};
    public static final int PullScrollView_header = 0;
    public static final int PullScrollView_headerHeight = 1;
    public static final int PullScrollView_headerVisibleHeight = 2;

    /** <p>Attributes that can be used with a PullToRefresh. */
    public static final int[] PullToRefresh = {2130771992, 2130771993, 2130771994,
            2130771995};
    public static final int PullToRefresh_adapterViewBackground = 0;
    public static final int PullToRefresh_headerBackground = 1;
    public static final int PullToRefresh_headerTextColor = 2;
    public static final int PullToRefresh_mode = 3;

    /** <p>Attributes that can be used with a RoundAngleImageView. */
    public static final int[] RoundAngleImageView = {2130771975, 2130771976};
    public static final int RoundAngleImageView_roundWidth = 0;
    public static final int RoundAngleImageView_roundHeight = 1;

    /** <p>Attributes that can be used with a RoundProgress. */
    public static final int[] RoundProgress = {2130771971, 2130771972, 2130771973, 2130771974};
    public static final int RoundProgress_progress = 0;
    public static final int RoundProgress_max = 1;
    public static final int RoundProgress_progressDrawable = 2;
    public static final int RoundProgress_track = 3;

    /** <p>Attributes that can be used with a SlidingMenu. */
    public static final int[] SlidingMenu = {2130771996, 2130771997, 2130771998,
            2130771999, 2130772000, 2130772001, 2130772002,
            2130772003, 2130772004, 2130772005,
            2130772006, 2130772007, 2130772008, 2130772009};
    public static final int SlidingMenu_modee = 0;
    public static final int SlidingMenu_viewAbove = 1;
    public static final int SlidingMenu_viewBehind = 2;
    public static final int SlidingMenu_behindOffset = 3;
    public static final int SlidingMenu_behindWidth = 4;
    public static final int SlidingMenu_behindScrollScale = 5;
    public static final int SlidingMenu_touchModeAbove = 6;
    public static final int SlidingMenu_touchModeBehind = 7;
    public static final int SlidingMenu_shadowDrawable = 8;
    public static final int SlidingMenu_shadowWidth = 9;
    public static final int SlidingMenu_fadeEnabled = 10;
    public static final int SlidingMenu_fadeDegree = 11;
    public static final int SlidingMenu_selectorEnabled = 12;
    public static final int SlidingMenu_selectorDrawable = 13;

    /** <p>Attributes that can be used with a View. */
    public static final int[] View = {2130772032, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037,
            2130772038, 2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044, 2130772045,
            2130772046, 2130772047, 2130772048, 2130772049, 2130772050, 2130772051, 2130772052, 2130772053,
            2130772054, 2130772055, 2130772056, 2130772057, 2130772058, 2130772059, 2130772060, 2130772061,
            2130772062, 2130772063, 2130772064, 2130772065, 2130772066, 2130772067, 2130772068, 2130772069,
            2130772070, 2130772071, 2130772072, 2130772073, 2130772074, 2130772075, 2130772076, 2130772077,
            2130772078, 2130772079, 2130772080, 2130772081, 2130772082, 2130772083, 2130772084, 2130772085,
            2130772086, 2130772087, 2130772088, 2130772089, 2130772090, 2130772091, 2130772092, 2130772093,
            2130772094, 2130772095, 2130772096, 2130772097, 2130772098};
    public static final int View_id = 0;
    public static final int View_tag = 1;
    public static final int View_scrollX = 2;
    public static final int View_scrollY = 3;
    public static final int View_padding = 4;
    public static final int View_paddingLeft = 5;
    public static final int View_paddingTop = 6;
    public static final int View_paddingRight = 7;
    public static final int View_paddingBottom = 8;
    public static final int View_paddingStart = 9;
    public static final int View_paddingEnd = 10;
    public static final int View_focusable = 11;
    public static final int View_focusableInTouchMode = 12;
    public static final int View_visibility = 13;
    public static final int View_fitsSystemWindows = 14;
    public static final int View_scrollbars = 15;
    public static final int View_scrollbarStyle = 16;
    public static final int View_isScrollContainer = 17;
    public static final int View_fadeScrollbars = 18;
    public static final int View_scrollbarFadeDuration = 19;
    public static final int View_scrollbarDefaultDelayBeforeFade = 20;
    public static final int View_scrollbarSize = 21;
    public static final int View_scrollbarThumbHorizontal = 22;
    public static final int View_scrollbarThumbVertical = 23;
    public static final int View_scrollbarTrackHorizontal = 24;
    public static final int View_scrollbarTrackVertical = 25;
    public static final int View_scrollbarAlwaysDrawHorizontalTrack = 26;
    public static final int View_scrollbarAlwaysDrawVerticalTrack = 27;
    public static final int View_fadingEdge = 28;
    public static final int View_requiresFadingEdge = 29;
    public static final int View_fadingEdgeLength = 30;
    public static final int View_nextFocusLeft = 31;
    public static final int View_nextFocusRight = 32;
    public static final int View_nextFocusUp = 33;
    public static final int View_nextFocusDown = 34;
    public static final int View_nextFocusForward = 35;
    public static final int View_clickable = 36;
    public static final int View_longClickable = 37;
    public static final int View_saveEnabled = 38;
    public static final int View_filterTouchesWhenObscured = 39;
    public static final int View_drawingCacheQuality = 40;
    public static final int View_keepScreenOn = 41;
    public static final int View_duplicateParentState = 42;
    public static final int View_minHeight = 43;
    public static final int View_minWidth = 44;
    public static final int View_soundEffectsEnabled = 45;
    public static final int View_hapticFeedbackEnabled = 46;
    public static final int View_contentDescription = 47;
    public static final int View_onClick = 48;
    public static final int View_overScrollMode = 49;
    public static final int View_alpha = 50;
    public static final int View_translationX = 51;
    public static final int View_translationY = 52;
    public static final int View_transformPivotX = 53;
    public static final int View_transformPivotY = 54;
    public static final int View_rotation = 55;
    public static final int View_rotationX = 56;
    public static final int View_rotationY = 57;
    public static final int View_scaleX = 58;
    public static final int View_scaleY = 59;
    public static final int View_verticalScrollbarPosition = 60;
    public static final int View_layerType = 61;
    public static final int View_layoutDirection = 62;
    public static final int View_textDirection = 63;
    public static final int View_textAlignment = 64;
    public static final int View_importantForAccessibility = 65;
    public static final int View_accessibilityFocusable = 66;

    /** <p>Attributes that can be used with a ViewGroup. */
    public static final int[] ViewGroup = {2130772099, 2130772100, 2130772101,
            2130772102, 2130772103, 2130772104, 2130772105,
            2130772106, 2130772107, 2130772108};
    public static final int ViewGroup_animateLayoutChanges = 0;
    public static final int ViewGroup_clipChildren = 1;
    public static final int ViewGroup_clipToPadding = 2;
    public static final int ViewGroup_layoutAnimation = 3;
    public static final int ViewGroup_animationCache = 4;
    public static final int ViewGroup_persistentDrawingCache = 5;
    public static final int ViewGroup_alwaysDrawnWithCache = 6;
    public static final int ViewGroup_addStatesFromChildren = 7;
    public static final int ViewGroup_descendantFocusability = 8;
    public static final int ViewGroup_splitMotionEvents = 9;

    /** <p>Attributes that can be used with a ViewPagerIndicator. */
    public static final int[] ViewPagerIndicator = {2130772010, 2130772011,
            2130772012, 2130772013, 2130772014,
            2130772015};
    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
    public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
    public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
    public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
    public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
    public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;

    /** <p>Attributes that can be used with a roundedimageview. */
    public static final int[] roundedimageview = {2130772020, 2130772021,
            2130772022};
    public static final int roundedimageview_border_thickness = 0;
    public static final int roundedimageview_border_inside_color = 1;
    public static final int roundedimageview_border_outside_color = 2;
    }
    public static final class xml {
    public static final int searchable = 2131034112;
    }
}
