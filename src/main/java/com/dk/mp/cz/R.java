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

}
