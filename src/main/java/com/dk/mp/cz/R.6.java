package com.dk.mp.cz;

/** Application assets. */
public final class R {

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
