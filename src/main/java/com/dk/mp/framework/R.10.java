package com.dk.mp.framework;

public final class R {

	public static final class xml {
		public static final int searchable = 2131034112;
	}
    public static final class style {
        public static final int Anim_style = 2131165215;
        public static final int Anim_style2 = 2131165216;
        public static final int AnimTop = 2131165212;
        public static final int AnimTop2 = 2131165213;
        public static final int AnimFade = 2131165209;
        public static final int AnimFade2 = 2131165210;
        public static final int AnimBottom = 2131165211;
        public static final int chat_content_date_style = 2131165206;
        public static final int chat_text_name_style = 2131165207;
        public static final int chat_text_date_style = 2131165208;
        public static final int popwin_anim_style = 2131165204;
        public static final int ic_shared_txt = 2131165203;
    	
    	public static final int pickTheme = 2131165234;
		public static final int wheel_title = 2131165232;
		public static final int setting_userinfo_txt = 2131165230;
		public static final int bottom_line_edit_text_style = 2131165225;
		public static final int devide_line_eee = 2131165224;
		public static final int HeadScale = 2131165223;
		public static final int AnimHead = 2131165214;
		public static final int AppTheme = 2131165205;
		public static final int AppBaseTheme = 2131165251;
		public static final int ProgressBar = 2131165248;
		public static final int ButtonGreen = 2131165249;
		public static final int ButtonRed = 2131165250;
		public static final int nornal_style = 2131165218;
		public static final int MyDialogStyle = 2131165219;
		public static final int MyAlertDialog = 2131165220;
		public static final int MyDialogStyleBottom = 2131165221;
		public static final int MyDialogStyleTop = 2131165222;
		public static final int txt_button = 2131165243;
		public static final int cancel_button = 2131165244;
		public static final int ok_button = 2131165245;
		public static final int edittext_style = 2131165246;
		public static final int progressDialog = 2131165226;
		public static final int but_back = 2131165238;
		public static final int but_dialog = 2131165236;
		public static final int agressDialog = 2131165291;
		
		public static final int ptr_header = 2131165253;
		public static final int ptr_arrow = 2131165254;
		public static final int ptr_headerContainer = 2131165252;
		public static final int ptr_spinner = 2131165255;
		public static final int ptr_textwrapper = 2131165256;
		public static final int ptr_text = 2131165257;
		public static final int ptr_last_updated = 2131165258;
		public static final int txt_tip = 2131165247;
		public static final int main_tab_bottom = 2131165293;
		public static final int new_txt = 2131165276;
		public static final int setting_txt = 2131165273;
		public static final int menu_item = 2131165275;
		
		public static final int notitleDialog = 2131165187;
		public static final int snapshotDialogWindowAnim = 2131165186;
		public static final int scrshot_dlg_style = 2131165184;
		public static final int lan_DialogWindowAnim = 2131165185;
		
		// umeng分享界面
		public static final int umeng_socialize_popup_dialog = 2131165194;
		public static final int umeng_socialize_action_bar_itemlayout = 2131165190;
		public static final int umeng_socialize_action_bar_item_im = 2131165191;
    	public static final int umeng_socialize_action_bar_item_tv = 2131165192;
    	public static final int umeng_socialize_popup_dialog_anim = 2131165193;
    	public static final int umeng_socialize_dialog_anim_fade = 2131165196;
    	public static final int umeng_socialize_dialog_animations = 2131165195;
    	public static final int umeng_socialize_shareboard_animation = 2131165197;
    	public static final int umeng_socialize_list_item = 2131165201;
    	public static final int Theme_UMDialog = 2131165198;
    	public static final int Theme_UMDefault = 2131165199;
    	public static final int umeng_socialize_divider = 2131165200;
    	public static final int umeng_socialize_edit_padding = 2131165202;
		public static final int editTextStyle = 2131165259;
		public static final int textViewStyle = 2131165260;
		public static final int setting_feedback_txt = 2131165261;
		public static final int setting_feedback_submit = 2131165292;
		public static final int card_item = 2131165262;
		
		public static final int white_16 = 2131165265;
		public static final int green_20 = 2131165268;
		public static final int green_16 = 2131165267;
		
		public static final int black_16 = 2131165263;
		public static final int title_txt = 2131165235;
		public static final int txt = 2131165242;
		public static final int week_day = 2131165269;
		public static final int black_18 = 2131165266;
		public static final int query_chengji = 2131165274;
		public static final int gray_16 = 2131165271;
		public static final int setting_userinfo_tip = 2131165228;
		public static final int gray_14 = 2131165272;
		public static final int weekName = 2131165286;
		public static final int white_25 = 2131165284;
		public static final int welcome_white_20 = 2131165285;
		public static final int recommend_txt_14 = 2131165280;
		public static final int gray_12 = 2131165270;
		
		public static final int recommend_title_16 = 2131165282;
		public static final int layout_item_txt = 2131165279;
		
		public static final int detail_value = 2131165288;
		public static final int black_14 = 2131165264;
		public static final int roat_text_10 = 2131165283;
		public static final int detail_title = 2131165287;
		public static final int mylist = 2131165239;
		public static final int oa_content_file = 2131165290;
		public static final int oa_content_txt = 2131165289;
		
		public static final int function_txt = 2131165278;
		public static final int new_more_txt = 2131165277;
		
		//  Dialog样式
		public static final int Dialog_Fullscreen = 2131165188;
		public static final int Notitle_Fullscreen = 2131165189;
		public static final int marquee = 2131165233;
    	public static final int horizontal_slide = 2131165217;
    	
    	public static final int but_right = 2131165237;
    	public static final int menulist = 2131165229;
		public static final int recommend_content_14  = 2131165281;
    	public static final int MyDialog = 2131165240;
    	public static final int translucentDialog = 2131165241;
		public static final int but_backs = 2131165227;
		public static final int setting_userinfo_title  = 2131165231;
	}
	
    public static final class styleable {
        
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

    	public static final int[] SlidingMenu = { 0x7f01001c, 0x7f01001d,
            0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022,
            0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027,
            0x7f010028, 0x7f010029 };
    	
    	
        public static final int roundedimageview_border_thickness =0; 
        public static final int roundedimageview_border_inside_color = 1; 
        public static final int roundedimageview_border_outside_color = 2;
        public static final int roundedimageview[] = {//与属性承接  
                0x7f010034, 0x7f010035,  
                0x7f010036};  
        
    	    
        public static final int PinterestLikeAdapterView_plaColumnNumber = 0x00000000;

        public static final int PinterestLikeAdapterView_plaColumnPaddingLeft = 0x00000002;

        public static final int PinterestLikeAdapterView_plaColumnPaddingRight = 0x00000003;

        
        public static final int PinterestLikeAdapterView_plaLandscapeColumnNumber = 0x00000001;

        public static final int[] PinterestLikeAdapterView = { 0x7f01003c, 0x7f01003d,
            0x7f01003e, 0x7f01003f };
        
        public static final int Emojicon_emojiconSize = 0;

        public static final int Emojicon_emojiconTextLength = 2;

        public static final int Emojicon_emojiconTextStart = 1;

        public static final int[] Emojicon = { 0x7f010000, 0x7f010001, 0x7f010002 };
        
        public static final int RoundProgress_progress = 0x00000000;

        public static final int RoundProgress_max = 0x00000001;

        public static final int RoundProgress_progressDrawable = 0x00000002;

        public static final int RoundProgress_track = 0x00000003;

        public static final int[] RoundProgress = { 0x7f010003, 0x7f010004,
            0x7f010005, 0x7f010006 };
        
        
        public static final int AbsListView_listSelector = 0x00000000;

        public static final int AbsListView_drawSelectorOnTop = 0x00000001;

        public static final int AbsListView_stackFromBottom = 0x00000002;

        public static final int AbsListView_scrollingCache = 0x00000003;

        public static final int AbsListView_textFilterEnabled = 0x00000004;

        public static final int AbsListView_transcriptMode = 0x00000005;

        public static final int AbsListView_cacheColorHint = 0x00000006;

        public static final int AbsListView_fastScrollEnabled = 0x00000007;

        public static final int AbsListView_smoothScrollbar = 0x00000008;

        public static final int AbsListView_choiceMode = 0x00000009;

        public static final int AbsListView_fastScrollAlwaysVisible = 0x0000000a;

        public static final int[] AbsListView = { 0x7f01008d, 0x7f01008e,
            0x7f01008f, 0x7f010090, 0x7f010091, 0x7f010092, 0x7f010093,
            0x7f010094, 0x7f010095, 0x7f010096, 0x7f010097 };
        
        public static final int ListView_dividerHeight = 0x00000000;

        public static final int ListView_headerDividersEnabled = 0x00000001;

        public static final int ListView_footerDividersEnabled = 0x00000002;

        public static final int ListView_overScrollHeader = 0x00000003;

        public static final int ListView_overScrollFooter = 0x00000004;

        public static final int[] ListView = { 0x7f010098, 0x7f010099,
            0x7f01009a, 0x7f01009b, 0x7f01009c };
        
 
        public static final int View_accessibilityFocusable = 0x42; // 66

        public static final int View_alpha = 0x32; // 50

        public static final int View_clickable = 0x24; // 36

        public static final int View_contentDescription = 0x2f; // 47

        public static final int View_drawingCacheQuality = 0x28; // 40

        public static final int View_duplicateParentState = 0x2a; // 42

        public static final int View_fadeScrollbars = 0x12; // 18

        public static final int View_fadingEdge = 0x1c; // 28

        public static final int View_fadingEdgeLength = 0x1e; // 30

        public static final int View_filterTouchesWhenObscured = 0x27; // 39

        public static final int View_fitsSystemWindows = 0xe; // 14

        public static final int View_focusable = 0xb; // 11

        public static final int View_focusableInTouchMode = 0xc; // 12

        public static final int View_hapticFeedbackEnabled = 0x2e; // 46

        public static final int View_id = 0x0;

        public static final int View_importantForAccessibility = 0x41; // 65

        public static final int View_isScrollContainer = 0x11; // 17

        public static final int View_keepScreenOn = 0x29; // 41

        public static final int View_layerType = 0x3d; // 61

        public static final int View_layoutDirection = 0x3e; // 62

        public static final int View_longClickable = 0x25; // 37

        public static final int View_minHeight = 0x2b; // 43

        public static final int View_minWidth = 0x2c; // 44

        public static final int View_nextFocusDown = 0x22; // 34

        public static final int View_nextFocusForward = 0x23; // 35

        public static final int View_nextFocusLeft = 0x1f; // 31

        public static final int View_nextFocusRight = 0x20; // 32

        public static final int View_nextFocusUp = 0x21; // 33

        public static final int View_onClick = 0x30; // 48

        public static final int View_overScrollMode = 0x31; // 49

        public static final int View_padding = 0x4; // 4

        public static final int View_paddingBottom = 0x8; // 8

        public static final int View_paddingEnd = 0xa; // 10

        public static final int View_paddingLeft = 0x5; // 5

        public static final int View_paddingRight = 0x7; // 7

        public static final int View_paddingStart = 0x9; // 9

        public static final int View_paddingTop = 0x6; // 6

        public static final int View_requiresFadingEdge = 0x1d; // 29

        public static final int View_rotation = 0x37; // 55

        public static final int View_rotationX = 0x38; // 56

        public static final int View_rotationY = 0x39; // 57

        public static final int View_saveEnabled = 0x26; // 38

        public static final int View_scaleX = 0x3a; // 58

        public static final int View_scaleY = 0x3b; // 59

        public static final int View_scrollX = 0x2;

        public static final int View_scrollY = 0x3;

        public static final int View_scrollbarAlwaysDrawHorizontalTrack = 0x1a; // 26

        public static final int View_scrollbarAlwaysDrawVerticalTrack = 0x1b; // 27

        public static final int View_scrollbarDefaultDelayBeforeFade = 0x14; // 20

        public static final int View_scrollbarFadeDuration = 0x13; // 19

        public static final int View_scrollbarSize = 0x15; // 21

        public static final int View_scrollbarStyle = 0x10; // 16

        public static final int View_scrollbarThumbHorizontal = 0x16; // 22

        public static final int View_scrollbarThumbVertical = 0x17; // 23

        public static final int View_scrollbarTrackHorizontal = 0x18; // 24

        public static final int View_scrollbarTrackVertical = 0x19; // 25

        public static final int View_scrollbars = 0xf; // 15

        public static final int View_soundEffectsEnabled = 0x2d; // 45

        public static final int View_tag = 0x1;

        public static final int View_textAlignment = 0x40; // 64

        public static final int View_textDirection = 0x3f; // 63

        public static final int View_transformPivotX = 0x35; // 53

        public static final int View_transformPivotY = 0x36; // 54

        public static final int View_translationX = 0x33; // 51

        public static final int View_translationY = 0x34; // 52

        public static final int View_verticalScrollbarPosition = 0x3c; // 60

        public static final int View_visibility = 0xd; // 13

        public static final int[] View = { 0x7f010040, 0x7f010041, 0x7f010042,
            0x7f010043, 0x7f010044, 0x7f010045, 0x7f010046, 0x7f010047,
            0x7f010048, 0x7f010049, 0x7f01004a, 0x7f01004b, 0x7f01004c,
            0x7f01004d, 0x7f01004e, 0x7f01004f, 0x7f010050, 0x7f010051,
            0x7f010052, 0x7f010053, 0x7f010054, 0x7f010055, 0x7f010056,
            0x7f010057, 0x7f010058, 0x7f010059, 0x7f01005a, 0x7f01005b,
            0x7f01005c, 0x7f01005d, 0x7f01005e, 0x7f01005f, 0x7f010060,
            0x7f010061, 0x7f010062, 0x7f010063, 0x7f010064, 0x7f010065,
            0x7f010066, 0x7f010067, 0x7f010068, 0x7f010069, 0x7f01006a,
            0x7f01006b, 0x7f01006c, 0x7f01006d, 0x7f01006e, 0x7f01006f,
            0x7f010070, 0x7f010071, 0x7f010072, 0x7f010073, 0x7f010074,
            0x7f010075, 0x7f010076, 0x7f010077, 0x7f010078, 0x7f010079,
            0x7f01007a, 0x7f01007b, 0x7f01007c, 0x7f01007d, 0x7f01007e,
            0x7f01007f, 0x7f010080, 0x7f010081, 0x7f010082 };

        
        public static final int ViewGroup_alwaysDrawnWithCache = 0x6; // 6

        public static final int ViewGroup_addStatesFromChildren = 0x7; // 7

        public static final int ViewGroup_animateLayoutChanges = 0x0;

        public static final int ViewGroup_animationCache = 0x4; // 4

        public static final int ViewGroup_clipChildren = 0x1;

        public static final int ViewGroup_clipToPadding = 0x2;

        public static final int ViewGroup_descendantFocusability = 0x8; // 8

        public static final int ViewGroup_layoutAnimation = 0x3; // 3

        public static final int ViewGroup_persistentDrawingCache = 0x5; // 5

        public static final int ViewGroup_splitMotionEvents = 0x9; // 9

        public static final int[] ViewGroup = { 0x7f010083, 0x7f010084,
            0x7f010085, 0x7f010086, 0x7f010087, 0x7f010088, 0x7f010089,
            0x7f01008a, 0x7f01008b, 0x7f01008c };
        
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0; 
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
        public static final int[] ViewPagerIndicator = new int[] {
                0x7f01002a, 0x7f01002b, 0x7f01002c,
                0x7f01002d, 0x7f01002e,
                0x7f01002f };

        public static final int FlowIndicator_count = 0x00000000;

        public static final int FlowIndicator_space = 0x00000001;

        public static final int FlowIndicator_point_size = 0x00000002;

        public static final int FlowIndicator_point_seleted_color = 0x00000003;

        public static final int FlowIndicator_point_normal_color = 0x00000004;

        public static final int FlowIndicator_point_radius = 0x00000005;

        public static final int[] FlowIndicator = { 0x7f010012, 0x7f010013,
            0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017 };

        public static final int PullToRefresh_adapterViewBackground = 0x00000000;

        public static final int PullToRefresh_headerBackground = 0x00000001;

        public static final int PullToRefresh_headerTextColor = 0x00000002;

        public static final int PullToRefresh_mode = 0x00000003;

        public static final int[] PullToRefresh = { 0x7f010018, 0x7f010019,
            0x7f01001a, 0x7f01001b };
        public static final int RoundAngleImageView_roundWidth = 0x00000000;

        public static final int RoundAngleImageView_roundHeight = 0x00000001;

        public static final int[] RoundAngleImageView = { 0x7f010007, 0x7f010008 };

        public static final int LockPatternView_aspect = 0x00000000;

        public static final int LockPatternView_line = 0x00000001;

        public static final int LockPatternView_btnNormal = 0x00000002;

        public static final int LockPatternView_btnTouched = 0x00000003;

        public static final int LockPatternView_circleNormal = 0x00000004;

        public static final int LockPatternView_circleGreen = 0x00000005;

        public static final int LockPatternView_circleRed = 0x00000006;

        public static final int LockPatternView_arrowGreenUp = 0x00000007;

        public static final int LockPatternView_arrowRedUp = 0x00000008;

        public static final int[] LockPatternView = { 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
            0x7f010010, 0x7f010011 };
        
        public static final int PullScrollView_header = 0x00000000;

        public static final int PullScrollView_headerHeight = 0x00000001;

        public static final int PullScrollView_headerVisibleHeight = 0x00000002;

        public static final int[] PullScrollView = { 0x7f010037, 0x7f010038,
          0x7f010039 };
        
    }

}
