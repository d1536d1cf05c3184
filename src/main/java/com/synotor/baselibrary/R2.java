package com.synotor.baselibrary;

/**
 * Every member is a static final int with a constant initializer, so the Java compiler copies the
 * value into each class that references it. A changed number here reaches a caller only after that
 * caller is recompiled; until then the caller keeps the old value.
 */
public final class R2 {
  /**
   * Constants are grouped by the part of the name before the attribute, and the groups follow each
   * other in alphabetical order. All members of a group are consecutive, so each group covers one
   * unbroken range with no gap before the next. For example, ActionBar runs from 2782 to 2810,
   * which is 29 entries.
   */
  public static final class styleable {
    /**
     * Values start at 2782, and each constant is exactly one above the one before it, up to 3123
     * for the last entry. The 342 names therefore map to 342 distinct ints. Distinctness matters
     * wherever two of these are used as case labels in one switch, because duplicate labels do not
     * compile.
     */
    public static final int ActionBar_background = 2782;
    public static final int ActionBar_backgroundSplit = 2783;
    public static final int ActionBar_backgroundStacked = 2784;
    public static final int ActionBar_contentInsetEnd = 2785;
    public static final int ActionBar_contentInsetEndWithActions = 2786;
    public static final int ActionBar_contentInsetLeft = 2787;
    public static final int ActionBar_contentInsetRight = 2788;
    public static final int ActionBar_contentInsetStart = 2789;
    public static final int ActionBar_contentInsetStartWithNavigation = 2790;
    public static final int ActionBar_customNavigationLayout = 2791;
    public static final int ActionBar_displayOptions = 2792;
    public static final int ActionBar_divider = 2793;
    public static final int ActionBar_elevation = 2794;
    public static final int ActionBar_height = 2795;
    public static final int ActionBar_hideOnContentScroll = 2796;
    public static final int ActionBar_homeAsUpIndicator = 2797;
    public static final int ActionBar_homeLayout = 2798;
    public static final int ActionBar_icon = 2799;
    public static final int ActionBar_indeterminateProgressStyle = 2800;
    public static final int ActionBar_itemPadding = 2801;
    public static final int ActionBar_logo = 2802;
    public static final int ActionBar_navigationMode = 2803;
    public static final int ActionBar_popupTheme = 2804;
    public static final int ActionBar_progressBarPadding = 2805;
    public static final int ActionBar_progressBarStyle = 2806;
    public static final int ActionBar_subtitle = 2807;
    public static final int ActionBar_subtitleTextStyle = 2808;
    public static final int ActionBar_title = 2809;
    public static final int ActionBar_titleTextStyle = 2810;
    /**
     * ActionBarLayout comes after every ActionBar_ entry because the whole ActionBar group is kept
     * together before the next group begins. This holds even though ActionBarLayout would sort
     * before ActionBar_title when compared character by character.
     */
    public static final int ActionBarLayout_android_layout_gravity = 2811;
    public static final int ActionMenuItemView_android_minWidth = 2812;
    /**
     * ActionMode_background is 2813, while ActionBar_background is 2782. Code that handles both
     * must test each constant separately, not one shared value. The same applies to height (2795
     * and 2816) and to the two text style pairs.
     */
    public static final int ActionMode_background = 2813;
    public static final int ActionMode_backgroundSplit = 2814;
    public static final int ActionMode_closeItemLayout = 2815;
    public static final int ActionMode_height = 2816;
    public static final int ActionMode_subtitleTextStyle = 2817;
    public static final int ActionMode_titleTextStyle = 2818;
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 2819;
    public static final int ActivityChooserView_initialActivityCount = 2820;
    public static final int AlertDialog_android_layout = 2821;
    public static final int AlertDialog_buttonIconDimen = 2822;
    public static final int AlertDialog_buttonPanelSideLayout = 2823;
    public static final int AlertDialog_listItemLayout = 2824;
    public static final int AlertDialog_listLayout = 2825;
    public static final int AlertDialog_multiChoiceItemLayout = 2826;
    public static final int AlertDialog_showTitle = 2827;
    public static final int AlertDialog_singleChoiceItemLayout = 2828;
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 2829;
    public static final int AnimatedStateListDrawableCompat_android_dither = 2830;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 2831;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 2832;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 2833;
    public static final int AnimatedStateListDrawableCompat_android_visible = 2834;
    public static final int AnimatedStateListDrawableItem_android_drawable = 2835;
    public static final int AnimatedStateListDrawableItem_android_id = 2836;
    public static final int AnimatedStateListDrawableTransition_android_drawable = 2837;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 2838;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 2839;
    public static final int AnimatedStateListDrawableTransition_android_toId = 2840;
    public static final int AppBarLayout_android_background = 2841;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 2842;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 2843;
    public static final int AppBarLayout_elevation = 2844;
    public static final int AppBarLayout_expanded = 2845;
    public static final int AppBarLayout_liftOnScroll = 2846;
    /**
     * AppBarLayoutStates sits between AppBarLayout and AppBarLayout_Layout because an uppercase
     * letter sorts before an underscore. The three groups cover 2841 to 2846, 2847 to 2850 and
     * 2851 to 2852.
     */
    public static final int AppBarLayoutStates_state_collapsed = 2847;
    public static final int AppBarLayoutStates_state_collapsible = 2848;
    public static final int AppBarLayoutStates_state_liftable = 2849;
    public static final int AppBarLayoutStates_state_lifted = 2850;
    /**
     * The group part of a name can itself contain an underscore, as in AppBarLayout_Layout and
     * BottomSheetBehavior_Layout. The attribute part can too, as in android_layout_gravity.
     * Splitting a name at its first underscore therefore does not reliably give the group and the
     * attribute.
     */
    public static final int AppBarLayout_Layout_layout_scrollFlags = 2851;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 2852;
    public static final int AppCompatImageView_android_src = 2853;
    public static final int AppCompatImageView_srcCompat = 2854;
    public static final int AppCompatImageView_tint = 2855;
    public static final int AppCompatImageView_tintMode = 2856;
    public static final int AppCompatSeekBar_android_thumb = 2857;
    public static final int AppCompatSeekBar_tickMark = 2858;
    public static final int AppCompatSeekBar_tickMarkTint = 2859;
    public static final int AppCompatSeekBar_tickMarkTintMode = 2860;
    public static final int AppCompatTextHelper_android_drawableBottom = 2861;
    public static final int AppCompatTextHelper_android_drawableEnd = 2862;
    public static final int AppCompatTextHelper_android_drawableLeft = 2863;
    public static final int AppCompatTextHelper_android_drawableRight = 2864;
    public static final int AppCompatTextHelper_android_drawableStart = 2865;
    public static final int AppCompatTextHelper_android_drawableTop = 2866;
    public static final int AppCompatTextHelper_android_textAppearance = 2867;
    public static final int AppCompatTextView_android_textAppearance = 2868;
    public static final int AppCompatTextView_autoSizeMaxTextSize = 2869;
    public static final int AppCompatTextView_autoSizeMinTextSize = 2870;
    public static final int AppCompatTextView_autoSizePresetSizes = 2871;
    public static final int AppCompatTextView_autoSizeStepGranularity = 2872;
    public static final int AppCompatTextView_autoSizeTextType = 2873;
    public static final int AppCompatTextView_drawableBottomCompat = 2874;
    public static final int AppCompatTextView_drawableEndCompat = 2875;
    public static final int AppCompatTextView_drawableLeftCompat = 2876;
    public static final int AppCompatTextView_drawableRightCompat = 2877;
    public static final int AppCompatTextView_drawableStartCompat = 2878;
    public static final int AppCompatTextView_drawableTint = 2879;
    public static final int AppCompatTextView_drawableTintMode = 2880;
    public static final int AppCompatTextView_drawableTopCompat = 2881;
    public static final int AppCompatTextView_firstBaselineToTopHeight = 2882;
    public static final int AppCompatTextView_fontFamily = 2883;
    public static final int AppCompatTextView_fontVariationSettings = 2884;
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 2885;
    public static final int AppCompatTextView_lineHeight = 2886;
    public static final int AppCompatTextView_textAllCaps = 2887;
    public static final int AppCompatTextView_textLocale = 2888;
    /**
     * AppCompatTheme is the largest group here, with 125 entries from 2889 to 3013. Because the
     * values are consecutive, that closed range selects exactly this group among these constants.
     * Any range check must still be kept in step with the literals if an entry changes.
     */
    public static final int AppCompatTheme_actionBarDivider = 2889;
    public static final int AppCompatTheme_actionBarItemBackground = 2890;
    public static final int AppCompatTheme_actionBarPopupTheme = 2891;
    public static final int AppCompatTheme_actionBarSize = 2892;
    public static final int AppCompatTheme_actionBarSplitStyle = 2893;
    public static final int AppCompatTheme_actionBarStyle = 2894;
    public static final int AppCompatTheme_actionBarTabBarStyle = 2895;
    public static final int AppCompatTheme_actionBarTabStyle = 2896;
    public static final int AppCompatTheme_actionBarTabTextStyle = 2897;
    public static final int AppCompatTheme_actionBarTheme = 2898;
    public static final int AppCompatTheme_actionBarWidgetTheme = 2899;
    public static final int AppCompatTheme_actionButtonStyle = 2900;
    public static final int AppCompatTheme_actionDropDownStyle = 2901;
    public static final int AppCompatTheme_actionMenuTextAppearance = 2902;
    public static final int AppCompatTheme_actionMenuTextColor = 2903;
    public static final int AppCompatTheme_actionModeBackground = 2904;
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 2905;
    public static final int AppCompatTheme_actionModeCloseDrawable = 2906;
    public static final int AppCompatTheme_actionModeCopyDrawable = 2907;
    public static final int AppCompatTheme_actionModeCutDrawable = 2908;
    public static final int AppCompatTheme_actionModeFindDrawable = 2909;
    public static final int AppCompatTheme_actionModePasteDrawable = 2910;
    public static final int AppCompatTheme_actionModePopupWindowStyle = 2911;
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 2912;
    public static final int AppCompatTheme_actionModeShareDrawable = 2913;
    public static final int AppCompatTheme_actionModeSplitBackground = 2914;
    public static final int AppCompatTheme_actionModeStyle = 2915;
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 2916;
    public static final int AppCompatTheme_actionOverflowButtonStyle = 2917;
    public static final int AppCompatTheme_actionOverflowMenuStyle = 2918;
    public static final int AppCompatTheme_activityChooserViewStyle = 2919;
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 2920;
    public static final int AppCompatTheme_alertDialogCenterButtons = 2921;
    public static final int AppCompatTheme_alertDialogStyle = 2922;
    public static final int AppCompatTheme_alertDialogTheme = 2923;
    /**
     * The android_ prefix marks attributes from the platform namespace. These entries are placed
     * by their full suffix, not grouped at the start. So android_windowAnimationStyle lands
     * between alertDialogTheme and autoCompleteTextViewStyle.
     */
    public static final int AppCompatTheme_android_windowAnimationStyle = 2924;
    public static final int AppCompatTheme_android_windowIsFloating = 2925;
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 2926;
    public static final int AppCompatTheme_borderlessButtonStyle = 2927;
    public static final int AppCompatTheme_buttonBarButtonStyle = 2928;
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 2929;
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 2930;
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 2931;
    public static final int AppCompatTheme_buttonBarStyle = 2932;
    public static final int AppCompatTheme_buttonStyle = 2933;
    public static final int AppCompatTheme_buttonStyleSmall = 2934;
    public static final int AppCompatTheme_checkboxStyle = 2935;
    public static final int AppCompatTheme_checkedTextViewStyle = 2936;
    public static final int AppCompatTheme_colorAccent = 2937;
    public static final int AppCompatTheme_colorBackgroundFloating = 2938;
    public static final int AppCompatTheme_colorButtonNormal = 2939;
    public static final int AppCompatTheme_colorControlActivated = 2940;
    public static final int AppCompatTheme_colorControlHighlight = 2941;
    public static final int AppCompatTheme_colorControlNormal = 2942;
    public static final int AppCompatTheme_colorError = 2943;
    public static final int AppCompatTheme_colorPrimary = 2944;
    public static final int AppCompatTheme_colorPrimaryDark = 2945;
    public static final int AppCompatTheme_colorSwitchThumbNormal = 2946;
    public static final int AppCompatTheme_controlBackground = 2947;
    public static final int AppCompatTheme_dialogCornerRadius = 2948;
    public static final int AppCompatTheme_dialogPreferredPadding = 2949;
    public static final int AppCompatTheme_dialogTheme = 2950;
    public static final int AppCompatTheme_dividerHorizontal = 2951;
    public static final int AppCompatTheme_dividerVertical = 2952;
    /**
     * Within a group the attribute parts run in case-sensitive order, capitals first. So
     * dropDownListViewStyle (2953) comes before dropdownListPreferredItemHeight (2954). These are
     * two separate constants whose names differ only in the case of one letter, so check the
     * spelling before using either.
     */
    public static final int AppCompatTheme_dropDownListViewStyle = 2953;
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 2954;
    public static final int AppCompatTheme_editTextBackground = 2955;
    public static final int AppCompatTheme_editTextColor = 2956;
    public static final int AppCompatTheme_editTextStyle = 2957;
    public static final int AppCompatTheme_homeAsUpIndicator = 2958;
    public static final int AppCompatTheme_imageButtonStyle = 2959;
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 2960;
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 2961;
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 2962;
    public static final int AppCompatTheme_listDividerAlertDialog = 2963;
    public static final int AppCompatTheme_listMenuViewStyle = 2964;
    public static final int AppCompatTheme_listPopupWindowStyle = 2965;
    public static final int AppCompatTheme_listPreferredItemHeight = 2966;
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 2967;
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 2968;
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 2969;
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 2970;
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 2971;
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 2972;
    public static final int AppCompatTheme_panelBackground = 2973;
    public static final int AppCompatTheme_panelMenuListTheme = 2974;
    public static final int AppCompatTheme_panelMenuListWidth = 2975;
    public static final int AppCompatTheme_popupMenuStyle = 2976;
    public static final int AppCompatTheme_popupWindowStyle = 2977;
    public static final int AppCompatTheme_radioButtonStyle = 2978;
    public static final int AppCompatTheme_ratingBarStyle = 2979;
    public static final int AppCompatTheme_ratingBarStyleIndicator = 2980;
    public static final int AppCompatTheme_ratingBarStyleSmall = 2981;
    public static final int AppCompatTheme_searchViewStyle = 2982;
    public static final int AppCompatTheme_seekBarStyle = 2983;
    public static final int AppCompatTheme_selectableItemBackground = 2984;
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 2985;
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 2986;
    public static final int AppCompatTheme_spinnerStyle = 2987;
    public static final int AppCompatTheme_switchStyle = 2988;
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 2989;
    public static final int AppCompatTheme_textAppearanceListItem = 2990;
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 2991;
    public static final int AppCompatTheme_textAppearanceListItemSmall = 2992;
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 2993;
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 2994;
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 2995;
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 2996;
    public static final int AppCompatTheme_textColorAlertDialogListItem = 2997;
    public static final int AppCompatTheme_textColorSearchUrl = 2998;
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 2999;
    public static final int AppCompatTheme_toolbarStyle = 3000;
    public static final int AppCompatTheme_tooltipForegroundColor = 3001;
    public static final int AppCompatTheme_tooltipFrameBackground = 3002;
    public static final int AppCompatTheme_viewInflaterClass = 3003;
    public static final int AppCompatTheme_windowActionBar = 3004;
    public static final int AppCompatTheme_windowActionBarOverlay = 3005;
    public static final int AppCompatTheme_windowActionModeOverlay = 3006;
    public static final int AppCompatTheme_windowFixedHeightMajor = 3007;
    public static final int AppCompatTheme_windowFixedHeightMinor = 3008;
    public static final int AppCompatTheme_windowFixedWidthMajor = 3009;
    public static final int AppCompatTheme_windowFixedWidthMinor = 3010;
    public static final int AppCompatTheme_windowMinWidthMajor = 3011;
    public static final int AppCompatTheme_windowMinWidthMinor = 3012;
    public static final int AppCompatTheme_windowNoTitle = 3013;
    public static final int ArrowTextView_arrowHeight = 3014;
    public static final int ArrowTextView_arrowWidth = 3015;
    public static final int ArrowTextView_bg = 3016;
    public static final int ArrowTextView_radius = 3017;
    public static final int BallPulseFooter_srlAnimatingColor = 3018;
    public static final int BallPulseFooter_srlClassicsSpinnerStyle = 3019;
    public static final int BallPulseFooter_srlNormalColor = 3020;
    /**
     * The same attribute under different groups has a different number. srlAccentColor is 3021
     * here, 3103 under ClassicsFooter and 3121 under ClassicsHeader. A value identifies a group
     * and attribute pair, so never test it against the constant of another group.
     */
    public static final int BezierRadarHeader_srlAccentColor = 3021;
    public static final int BezierRadarHeader_srlEnableHorizontalDrag = 3022;
    public static final int BezierRadarHeader_srlPrimaryColor = 3023;
    public static final int BottomAppBar_backgroundTint = 3024;
    public static final int BottomAppBar_fabAlignmentMode = 3025;
    public static final int BottomAppBar_fabCradleMargin = 3026;
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 3027;
    public static final int BottomAppBar_fabCradleVerticalOffset = 3028;
    public static final int BottomAppBar_hideOnScroll = 3029;
    public static final int BottomNavigationView_elevation = 3030;
    public static final int BottomNavigationView_itemBackground = 3031;
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 3032;
    public static final int BottomNavigationView_itemIconSize = 3033;
    public static final int BottomNavigationView_itemIconTint = 3034;
    public static final int BottomNavigationView_itemTextAppearanceActive = 3035;
    public static final int BottomNavigationView_itemTextAppearanceInactive = 3036;
    public static final int BottomNavigationView_itemTextColor = 3037;
    public static final int BottomNavigationView_labelVisibilityMode = 3038;
    public static final int BottomNavigationView_menu = 3039;
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 3040;
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 3041;
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 3042;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 3043;
    public static final int ButtonBarLayout_allowStacking = 3044;
    public static final int CardView_android_minHeight = 3045;
    public static final int CardView_android_minWidth = 3046;
    public static final int CardView_cardBackgroundColor = 3047;
    public static final int CardView_cardCornerRadius = 3048;
    public static final int CardView_cardElevation = 3049;
    public static final int CardView_cardMaxElevation = 3050;
    public static final int CardView_cardPreventCornerOverlap = 3051;
    public static final int CardView_cardUseCompatPadding = 3052;
    public static final int CardView_contentPadding = 3053;
    public static final int CardView_contentPaddingBottom = 3054;
    public static final int CardView_contentPaddingLeft = 3055;
    public static final int CardView_contentPaddingRight = 3056;
    public static final int CardView_contentPaddingTop = 3057;
    /**
     * Chip has 34 entries, from 3058 to 3091. ChipGroup follows at 3092, so code that treats Chip
     * values as a range must stop at 3091 or it will also match ChipGroup_checkedChip.
     */
    public static final int Chip_android_checkable = 3058;
    public static final int Chip_android_ellipsize = 3059;
    public static final int Chip_android_maxWidth = 3060;
    public static final int Chip_android_text = 3061;
    public static final int Chip_android_textAppearance = 3062;
    public static final int Chip_checkedIcon = 3063;
    public static final int Chip_checkedIconEnabled = 3064;
    public static final int Chip_checkedIconVisible = 3065;
    public static final int Chip_chipBackgroundColor = 3066;
    public static final int Chip_chipCornerRadius = 3067;
    public static final int Chip_chipEndPadding = 3068;
    public static final int Chip_chipIcon = 3069;
    public static final int Chip_chipIconEnabled = 3070;
    public static final int Chip_chipIconSize = 3071;
    public static final int Chip_chipIconTint = 3072;
    public static final int Chip_chipIconVisible = 3073;
    public static final int Chip_chipMinHeight = 3074;
    public static final int Chip_chipStartPadding = 3075;
    public static final int Chip_chipStrokeColor = 3076;
    public static final int Chip_chipStrokeWidth = 3077;
    public static final int Chip_closeIcon = 3078;
    public static final int Chip_closeIconEnabled = 3079;
    public static final int Chip_closeIconEndPadding = 3080;
    public static final int Chip_closeIconSize = 3081;
    public static final int Chip_closeIconStartPadding = 3082;
    public static final int Chip_closeIconTint = 3083;
    public static final int Chip_closeIconVisible = 3084;
    public static final int Chip_hideMotionSpec = 3085;
    public static final int Chip_iconEndPadding = 3086;
    public static final int Chip_iconStartPadding = 3087;
    public static final int Chip_rippleColor = 3088;
    public static final int Chip_showMotionSpec = 3089;
    public static final int Chip_textEndPadding = 3090;
    public static final int Chip_textStartPadding = 3091;
    public static final int ChipGroup_checkedChip = 3092;
    public static final int ChipGroup_chipSpacing = 3093;
    public static final int ChipGroup_chipSpacingHorizontal = 3094;
    public static final int ChipGroup_chipSpacingVertical = 3095;
    public static final int ChipGroup_singleLine = 3096;
    public static final int ChipGroup_singleSelection = 3097;
    public static final int CircleImageView_civ_border_color = 3098;
    public static final int CircleImageView_civ_border_overlay = 3099;
    public static final int CircleImageView_civ_border_width = 3100;
    public static final int CircleImageView_civ_circle_background_color = 3101;
    public static final int CircleImageView_civ_fill_color = 3102;
    public static final int ClassicsFooter_srlAccentColor = 3103;
    public static final int ClassicsFooter_srlClassicsSpinnerStyle = 3104;
    public static final int ClassicsFooter_srlDrawableArrow = 3105;
    public static final int ClassicsFooter_srlDrawableArrowSize = 3106;
    public static final int ClassicsFooter_srlDrawableMarginRight = 3107;
    public static final int ClassicsFooter_srlDrawableProgress = 3108;
    public static final int ClassicsFooter_srlDrawableProgressSize = 3109;
    public static final int ClassicsFooter_srlDrawableSize = 3110;
    public static final int ClassicsFooter_srlFinishDuration = 3111;
    public static final int ClassicsFooter_srlPrimaryColor = 3112;
    public static final int ClassicsFooter_srlTextFailed = 3113;
    public static final int ClassicsFooter_srlTextFinish = 3114;
    public static final int ClassicsFooter_srlTextLoading = 3115;
    public static final int ClassicsFooter_srlTextNothing = 3116;
    public static final int ClassicsFooter_srlTextPulling = 3117;
    public static final int ClassicsFooter_srlTextRefreshing = 3118;
    public static final int ClassicsFooter_srlTextRelease = 3119;
    public static final int ClassicsFooter_srlTextSizeTitle = 3120;
    /**
     * ClassicsHeader starts at 3121 and repeats the first ClassicsFooter attribute names in the
     * same order, each 18 higher. srlAccentColor goes from 3103 to 3121 and srlDrawableArrow from
     * 3105 to 3123. The offset holds only for these entries, so look each value up by name rather
     * than computing it.
     */
    public static final int ClassicsHeader_srlAccentColor = 3121;
    public static final int ClassicsHeader_srlClassicsSpinnerStyle = 3122;
    public static final int ClassicsHeader_srlDrawableArrow = 3123;
  }
}
