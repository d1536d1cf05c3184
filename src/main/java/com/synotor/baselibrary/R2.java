/*
 * Holds integer constants in two nested holder classes, styleable and style, reached as
 * R2.styleable.Name and R2.style.Name; nothing here runs, computes or keeps state at run time.
 * Every member is a public static final int set from a literal, so each is a compile-time constant
 * that javac copies into any class that refers to it. A changed value therefore takes effect
 * elsewhere only after those classes are recompiled. Within each nested class the values climb by
 * one through long runs of entries that share a name prefix, and the literals switch between
 * decimal and hexadecimal without breaking the count. All style values (2266 to 2348) lie below
 * all styleable values (2782 to 4712), yet both are plain int, so the type system cannot tell one
 * kind from the other.
 */
package com.synotor.baselibrary;

/**
 * Has no fields or methods of its own, only two static nested classes. Being final, it cannot be
 * subclassed. Java still gives it an implicit public no-argument constructor, but an instance
 * carries no state, so every value is read through the class name rather than an object.
 */
public final class R2 {
  /**
   * Every value here is a distinct positive int between 2782 and 4712, and no entry is computed
   * from another, so each line can be read on its own. Because the initializers are literals, each
   * name is a constant expression: it can serve as a switch case label or an annotation argument,
   * and referring classes hold their own copy of the number instead of reading this field at run
   * time.
   */
  public static final class styleable {
    /**
     * Opens the first prefix run, ActionBar_, which goes from 2782 up to ActionBar_titleTextStyle
     * at 2810. That is 29 entries, because 2810 - 2782 + 1 = 29, with each following name exactly
     * one above the previous.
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
     * ActionBarLayout_ and ActionMenuItemView_ each have a single entry, 2811 and 2812. A
     * one-member prefix still takes its own slot in the count, so the next run, ActionMode_,
     * starts at 2813.
     */
    public static final int ActionBarLayout_android_layout_gravity = 2811;
    public static final int ActionMenuItemView_android_minWidth = 2812;
    /**
     * ActionMode_ reuses five suffixes from the ActionBar_ run (background, backgroundSplit,
     * height, subtitleTextStyle, titleTextStyle), but every one has its own number. For example
     * ActionBar_background is 2782 while ActionMode_background is 2813, so code that tests for one
     * value will not match the other.
     */
    public static final int ActionMode_background = 2813;
    public static final int ActionMode_backgroundSplit = 2814;
    public static final int ActionMode_closeItemLayout = 2815;
    public static final int ActionMode_height = 2816;
    public static final int ActionMode_subtitleTextStyle = 2817;
    public static final int ActionMode_titleTextStyle = 2818;
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 2819;
    public static final int ActivityChooserView_initialActivityCount = 2820;
    /**
     * The AlertDialog_ run is 2821 to 2828. R2.style also has a name starting with AlertDialog_
     * (AlertDialog_AppCompat = 2267), but the two sit in different nested classes and must be
     * qualified as R2.styleable or R2.style, so they never clash.
     */
    public static final int AlertDialog_android_layout = 2821;
    public static final int AlertDialog_buttonIconDimen = 2822;
    public static final int AlertDialog_buttonPanelSideLayout = 2823;
    public static final int AlertDialog_listItemLayout = 2824;
    public static final int AlertDialog_listLayout = 2825;
    public static final int AlertDialog_multiChoiceItemLayout = 2826;
    public static final int AlertDialog_showTitle = 2827;
    public static final int AlertDialog_singleChoiceItemLayout = 2828;
    /**
     * AnimatedStateListDrawableCompat_ has six entries, 2829 to 2834. The StateListDrawable_ run
     * further down has the same six suffixes at 0x1106 to 0x110b (4358 to 4363), so suffix and
     * number are never shared between the two prefixes.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 2829;
    public static final int AnimatedStateListDrawableCompat_android_dither = 2830;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 2831;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 2832;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 2833;
    public static final int AnimatedStateListDrawableCompat_android_visible = 2834;
    /**
     * The two Item entries are 2835 and 2836, and the four Transition entries run from 2837 to
     * 2840. Their suffixes such as android_drawable and android_id repeat in other runs with other
     * numbers.
     */
    public static final int AnimatedStateListDrawableItem_android_drawable = 2835;
    public static final int AnimatedStateListDrawableItem_android_id = 2836;
    public static final int AnimatedStateListDrawableTransition_android_drawable = 2837;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 2838;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 2839;
    public static final int AnimatedStateListDrawableTransition_android_toId = 2840;
    /**
     * AppBarLayout_ runs 2841 to 2846. The next four numbers go to the AppBarLayoutStates_ names,
     * and only then does AppBarLayout_Layout_ continue at 2851. So entries that share the leading
     * text AppBarLayout do not form one unbroken block.
     */
    public static final int AppBarLayout_android_background = 2841;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 2842;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 2843;
    public static final int AppBarLayout_elevation = 2844;
    public static final int AppBarLayout_expanded = 2845;
    public static final int AppBarLayout_liftOnScroll = 2846;
    /**
     * The four AppBarLayoutStates_ values, 2847 to 2850, sit between AppBarLayout_liftOnScroll
     * (2846) and AppBarLayout_Layout_layout_scrollFlags (2851). Any new entry for either
     * neighbouring prefix would therefore not fit in here without shifting numbers.
     */
    public static final int AppBarLayoutStates_state_collapsed = 2847;
    public static final int AppBarLayoutStates_state_collapsible = 2848;
    public static final int AppBarLayoutStates_state_liftable = 2849;
    public static final int AppBarLayoutStates_state_lifted = 2850;
    /**
     * AppBarLayout_Layout_ picks the count up again at 2851 and 2852, right after the
     * AppBarLayoutStates_ block ends at 2850.
     */
    public static final int AppBarLayout_Layout_layout_scrollFlags = 2851;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 2852;
    /**
     * AppCompatImageView_ takes 2853 to 2856 and AppCompatSeekBar_ takes 2857 to 2860. Both have
     * four entries, with tint-related suffixes at different numbers in each.
     */
    public static final int AppCompatImageView_android_src = 2853;
    public static final int AppCompatImageView_srcCompat = 2854;
    public static final int AppCompatImageView_tint = 2855;
    public static final int AppCompatImageView_tintMode = 2856;
    public static final int AppCompatSeekBar_android_thumb = 2857;
    public static final int AppCompatSeekBar_tickMark = 2858;
    public static final int AppCompatSeekBar_tickMarkTint = 2859;
    public static final int AppCompatSeekBar_tickMarkTintMode = 2860;
    /**
     * AppCompatTextHelper_ runs 2861 to 2867. Its last entry,
     * AppCompatTextHelper_android_textAppearance (2867), sits right beside
     * AppCompatTextView_android_textAppearance (2868). The names differ only in the prefix and the
     * numbers are one apart, so mixing up the two names gives a wrong value that looks plausible.
     */
    public static final int AppCompatTextHelper_android_drawableBottom = 2861;
    public static final int AppCompatTextHelper_android_drawableEnd = 2862;
    public static final int AppCompatTextHelper_android_drawableLeft = 2863;
    public static final int AppCompatTextHelper_android_drawableRight = 2864;
    public static final int AppCompatTextHelper_android_drawableStart = 2865;
    public static final int AppCompatTextHelper_android_drawableTop = 2866;
    public static final int AppCompatTextHelper_android_textAppearance = 2867;
    /**
     * AppCompatTextView_ covers 2868 to 2888, which is 21 entries. It includes both drawableTint
     * (2879) and drawableTintMode (2880) as separate values.
     */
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
     * AppCompatTheme_ is the longest run in the class: from actionBarDivider at 2889 to
     * windowNoTitle at 3013. That is 3013 - 2889 + 1 = 125 consecutive values with no gap.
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
     * Two entries inside this run carry an android_ segment after the prefix (2924 and 2925). They
     * still take the next numbers in the same sequence, between alertDialogTheme (2923) and
     * autoCompleteTextViewStyle (2926).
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
    /**
     * AppCompatTheme_colorAccent is 2937, while MaterialComponentsTheme_colorAccent further down
     * is 3863. The same holds for colorPrimary (2944 against 3865) and colorPrimaryDark (2945
     * against 3866).
     */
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
    public static final int AppCompatTheme_dropDownListViewStyle = 2953;
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 2954;
    public static final int AppCompatTheme_editTextBackground = 2955;
    public static final int AppCompatTheme_editTextColor = 2956;
    public static final int AppCompatTheme_editTextStyle = 2957;
    /**
     * AppCompatTheme_homeAsUpIndicator (2958) shares its suffix with ActionBar_homeAsUpIndicator
     * (2797). The two are 161 apart, so the prefix decides which number a name yields.
     */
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
    /**
     * ArrowTextView_ takes four values, 3014 to 3017, straight after the last AppCompatTheme_
     * value of 3013.
     */
    public static final int ArrowTextView_arrowHeight = 3014;
    public static final int ArrowTextView_arrowWidth = 3015;
    public static final int ArrowTextView_bg = 3016;
    public static final int ArrowTextView_radius = 3017;
    /**
     * BallPulseFooter_srlClassicsSpinnerStyle (3019) shares its suffix with
     * ClassicsFooter_srlClassicsSpinnerStyle (3104) and ClassicsHeader_srlClassicsSpinnerStyle
     * (3122). These are three independent constants.
     */
    public static final int BallPulseFooter_srlAnimatingColor = 3018;
    public static final int BallPulseFooter_srlClassicsSpinnerStyle = 3019;
    public static final int BallPulseFooter_srlNormalColor = 3020;
    /**
     * BezierRadarHeader_ holds three values, 3021 to 3023. Its srlAccentColor and srlPrimaryColor
     * suffixes also appear under ClassicsFooter_, ClassicsHeader_ and SmartRefreshLayout_, each
     * with a different number.
     */
    public static final int BezierRadarHeader_srlAccentColor = 3021;
    public static final int BezierRadarHeader_srlEnableHorizontalDrag = 3022;
    public static final int BezierRadarHeader_srlPrimaryColor = 3023;
    /**
     * BottomAppBar_backgroundTint is 3024. The same suffix is 3844 under MaterialButton_ and 4698
     * under ViewBackgroundHelper_, so the prefix picks the value.
     */
    public static final int BottomAppBar_backgroundTint = 3024;
    public static final int BottomAppBar_fabAlignmentMode = 3025;
    public static final int BottomAppBar_fabCradleMargin = 3026;
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 3027;
    public static final int BottomAppBar_fabCradleVerticalOffset = 3028;
    public static final int BottomAppBar_hideOnScroll = 3029;
    /**
     * The suffix elevation gets a separate number under each prefix that declares it: ActionBar_
     * 2794, AppBarLayout_ 2844, BottomNavigationView_ 3030, NavigationView_ 3962, and
     * SnackbarLayout_ 0x10fd, which is 4349.
     */
    public static final int BottomNavigationView_elevation = 3030;
    public static final int BottomNavigationView_itemBackground = 3031;
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 3032;
    public static final int BottomNavigationView_itemIconSize = 3033;
    public static final int BottomNavigationView_itemIconTint = 3034;
    public static final int BottomNavigationView_itemTextAppearanceActive = 3035;
    public static final int BottomNavigationView_itemTextAppearanceInactive = 3036;
    public static final int BottomNavigationView_itemTextColor = 3037;
    public static final int BottomNavigationView_labelVisibilityMode = 3038;
    /**
     * BottomNavigationView_menu is 3039. Its suffix recurs as NavigationView_menu (3970) and
     * Toolbar_menu (4643).
     */
    public static final int BottomNavigationView_menu = 3039;
    /**
     * BottomSheetBehavior_Layout_ is a four-entry run, 3040 to 3043. It is followed by the single
     * ButtonBarLayout_ entry at 3044.
     */
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 3040;
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 3041;
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 3042;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 3043;
    public static final int ButtonBarLayout_allowStacking = 3044;
    /**
     * CardView_ runs 3045 to 3057, 13 entries. contentPadding (3053) and its four side-specific
     * variants (3054 to 3057) are five separate values, not one value with offsets.
     */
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
     * Chip_ spans 3058 to 3091, 34 entries, and ChipGroup_ follows at 3092 to 3097. A Chip_ suffix
     * and a ChipGroup_ suffix never share a number.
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
    /**
     * Chip_rippleColor is 3088. MaterialButton_rippleColor is 3853 and TabLayout_tabRippleColor is
     * 4556, so no two of these are the same.
     */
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
    /**
     * CircleImageView_ holds five values, 3098 to 3102. Its names use a civ_ segment after the
     * prefix, and the numbers simply continue the sequence.
     */
    public static final int CircleImageView_civ_border_color = 3098;
    public static final int CircleImageView_civ_border_overlay = 3099;
    public static final int CircleImageView_civ_border_width = 3100;
    public static final int CircleImageView_civ_circle_background_color = 3101;
    public static final int CircleImageView_civ_fill_color = 3102;
    /**
     * ClassicsFooter_ has 18 values (3103 to 3120) and ClassicsHeader_ has 22 (3121 to 3142).
     * Their suffix sets overlap but are not equal: only the footer has srlTextNothing, and only
     * the header has srlEnableLastTime, srlTextSecondary, srlTextSizeTime, srlTextTimeMarginTop
     * and srlTextUpdate. So a footer number cannot be turned into the matching header number by
     * adding a fixed offset.
     */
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
    public static final int ClassicsHeader_srlAccentColor = 3121;
    public static final int ClassicsHeader_srlClassicsSpinnerStyle = 3122;
    public static final int ClassicsHeader_srlDrawableArrow = 3123;
        /**
         * From here down the entries are indented more deeply. Indentation does not affect the
         * values, and the count continues at 3124 right after ClassicsHeader_srlDrawableArrow at
         * 3123.
         */
        public static final int ClassicsHeader_srlDrawableArrowSize = 3124;
        public static final int ClassicsHeader_srlDrawableMarginRight = 3125;
        public static final int ClassicsHeader_srlDrawableProgress = 3126;
        public static final int ClassicsHeader_srlDrawableProgressSize = 3127;
        public static final int ClassicsHeader_srlDrawableSize = 3128;
        public static final int ClassicsHeader_srlEnableLastTime = 3129;
        public static final int ClassicsHeader_srlFinishDuration = 3130;
        public static final int ClassicsHeader_srlPrimaryColor = 3131;
        public static final int ClassicsHeader_srlTextFailed = 3132;
        public static final int ClassicsHeader_srlTextFinish = 3133;
        public static final int ClassicsHeader_srlTextLoading = 3134;
        public static final int ClassicsHeader_srlTextPulling = 3135;
        public static final int ClassicsHeader_srlTextRefreshing = 3136;
        public static final int ClassicsHeader_srlTextRelease = 3137;
        public static final int ClassicsHeader_srlTextSecondary = 3138;
        public static final int ClassicsHeader_srlTextSizeTime = 3139;
        public static final int ClassicsHeader_srlTextSizeTitle = 3140;
        public static final int ClassicsHeader_srlTextTimeMarginTop = 3141;
        public static final int ClassicsHeader_srlTextUpdate = 3142;

        /**
         * CollapsingToolbarLayout_ runs 3143 to 3158. Its two _Layout_ entries then take 3159 and
         * 3160, so the layout-level names come straight after the main run rather than being
         * numbered apart from it.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 3143;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 3144;
        public static final int CollapsingToolbarLayout_contentScrim = 3145;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 3146;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 3147;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 3148;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 3149;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 3150;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 3151;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 3152;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 3153;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 3154;
        public static final int CollapsingToolbarLayout_statusBarScrim = 3155;
        /**
         * CollapsingToolbarLayout_title (3156) shares its suffix with ActionBar_title (2809) and
         * Toolbar_title (4650).
         */
        public static final int CollapsingToolbarLayout_title = 3156;
        public static final int CollapsingToolbarLayout_titleEnabled = 3157;
        public static final int CollapsingToolbarLayout_toolbarId = 3158;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 3159;

        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 3160;

        /**
         * ColorStateListItem_ declares both alpha (3161) and android_alpha (3162). The names
         * differ only by the android_ segment, yet they are separate values.
         */
        public static final int ColorStateListItem_alpha = 3161;
        public static final int ColorStateListItem_android_alpha = 3162;
        public static final int ColorStateListItem_android_color = 3163;

        /**
         * CommonTextView_ covers 3164 to 3242, which is 79 entries; the blank line inside the
         * block has no effect on numbering. Its suffixes start with a lower-case c, and within the
         * block they follow the written order.
         */
        public static final int CommonTextView_cBackgroundColor = 3164;
        public static final int CommonTextView_cBackgroundDrawableRes = 3165;
        public static final int CommonTextView_cBothDividerLineMarginLeft = 3166;
        public static final int CommonTextView_cBothDividerLineMarginRight = 3167;

        /**
         * cBottomDividerLineMarginLR (3168) sits next to the Left (3169) and Right (3170) variants
         * as a separate value. The same three-way split appears later for cTopDividerLineMargin
         * (3239 to 3241).
         */
        public static final int CommonTextView_cBottomDividerLineMarginLR = 3168;
        public static final int CommonTextView_cBottomDividerLineMarginLeft = 3169;
        public static final int CommonTextView_cBottomDividerLineMarginRight = 3170;
        public static final int CommonTextView_cCenterBottomTextColor = 3171;
        public static final int CommonTextView_cCenterBottomTextSize = 3172;
        public static final int CommonTextView_cCenterBottomTextString = 3173;
        public static final int CommonTextView_cCenterIconDrawablePadding = 3174;
        public static final int CommonTextView_cCenterIconResForDrawableBottom = 3175;
        public static final int CommonTextView_cCenterIconResForDrawableLeft = 3176;
        public static final int CommonTextView_cCenterIconResForDrawableRight = 3177;
        public static final int CommonTextView_cCenterIconResForDrawableTop = 3178;
        public static final int CommonTextView_cCenterSpaceHeight = 3179;
        public static final int CommonTextView_cCenterTextColor = 3180;
        public static final int CommonTextView_cCenterTextSize = 3181;
        public static final int CommonTextView_cCenterTextString = 3182;
        public static final int CommonTextView_cCenterTextViewGravity = 3183;
        public static final int CommonTextView_cCenterTextViewLineSpacingExtra = 3184;
        public static final int CommonTextView_cCenterTopTextColor = 3185;
        public static final int CommonTextView_cCenterTopTextSize = 3186;
        public static final int CommonTextView_cCenterTopTextString = 3187;
        public static final int CommonTextView_cCenterViewIsClickable = 3188;
        public static final int CommonTextView_cCenterViewMarginLeft = 3189;
        public static final int CommonTextView_cCenterViewPaddingLeft = 3190;
        public static final int CommonTextView_cCenterViewPaddingRight = 3191;
        public static final int CommonTextView_cDividerLineColor = 3192;
        public static final int CommonTextView_cDividerLineHeight = 3193;
        public static final int CommonTextView_cIsCenterAlignLeft = 3194;
        public static final int CommonTextView_cLeftBottomTextColor = 3195;
        public static final int CommonTextView_cLeftBottomTextSize = 3196;
        public static final int CommonTextView_cLeftBottomTextString = 3197;
        public static final int CommonTextView_cLeftIconDrawablePadding = 3198;
        public static final int CommonTextView_cLeftIconResForDrawableBottom = 3199;
        public static final int CommonTextView_cLeftIconResForDrawableLeft = 3200;
        public static final int CommonTextView_cLeftIconResForDrawableRight = 3201;
        public static final int CommonTextView_cLeftIconResForDrawableTop = 3202;
        public static final int CommonTextView_cLeftImageViewDrawableRes = 3203;
        public static final int CommonTextView_cLeftImageViewMarginLeft = 3204;
        public static final int CommonTextView_cLeftTextColor = 3205;
        public static final int CommonTextView_cLeftTextSize = 3206;
        public static final int CommonTextView_cLeftTextString = 3207;
        public static final int CommonTextView_cLeftTextViewGravity = 3208;
        public static final int CommonTextView_cLeftTextViewLineSpacingExtra = 3209;
        public static final int CommonTextView_cLeftTopTextColor = 3210;
        public static final int CommonTextView_cLeftTopTextSize = 3211;
        public static final int CommonTextView_cLeftTopTextString = 3212;
        public static final int CommonTextView_cLeftViewIsClickable = 3213;
        public static final int CommonTextView_cLeftViewPaddingLeft = 3214;
        public static final int CommonTextView_cLeftViewPaddingRight = 3215;
        public static final int CommonTextView_cRightBottomTextColor = 3216;
        public static final int CommonTextView_cRightBottomTextSize = 3217;
        public static final int CommonTextView_cRightBottomTextString = 3218;
        public static final int CommonTextView_cRightIconDrawablePadding = 3219;
        public static final int CommonTextView_cRightIconResForDrawableBottom = 3220;
        public static final int CommonTextView_cRightIconResForDrawableLeft = 3221;
        public static final int CommonTextView_cRightIconResForDrawableRight = 3222;
        public static final int CommonTextView_cRightIconResForDrawableTop = 3223;
        public static final int CommonTextView_cRightTextColor = 3224;
        public static final int CommonTextView_cRightTextSize = 3225;
        public static final int CommonTextView_cRightTextString = 3226;
        public static final int CommonTextView_cRightTextViewGravity = 3227;
        public static final int CommonTextView_cRightTextViewLineSpacingExtra = 3228;
        public static final int CommonTextView_cRightTopTextColor = 3229;
        public static final int CommonTextView_cRightTopTextSize = 3230;
        public static final int CommonTextView_cRightTopTextString = 3231;
        public static final int CommonTextView_cRightViewIsClickable = 3232;
        public static final int CommonTextView_cRightViewPaddingLeft = 3233;
        public static final int CommonTextView_cRightViewPaddingRight = 3234;
        public static final int CommonTextView_cSetLines = 3235;
        public static final int CommonTextView_cSetMaxEms = 3236;
        public static final int CommonTextView_cSetSingleLine = 3237;
        public static final int CommonTextView_cShowDividerLineType = 3238;
        public static final int CommonTextView_cTopDividerLineMarginLR = 3239;
        public static final int CommonTextView_cTopDividerLineMarginLeft = 3240;
        public static final int CommonTextView_cTopDividerLineMarginRight = 3241;
        public static final int CommonTextView_cUseRipple = 3242;

        /**
         * CompoundButton_ holds four values, ending at buttonTintMode = 3246.
         */
        public static final int CompoundButton_android_button = 3243;
        public static final int CompoundButton_buttonCompat = 3244;
        public static final int CompoundButton_buttonTint = 3245;
        public static final int CompoundButton_buttonTintMode = 3246;

        /**
         * This run starts at 3356 rather than 3247: it is 110 above the last CompoundButton_
         * value. So the class is not one unbroken sequence, and the gap's size cannot be worked
         * out from anything shown here.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 3356;
        public static final int ConstraintLayout_Layout_android_maxHeight = 3357;
        public static final int ConstraintLayout_Layout_android_maxWidth = 3358;
        public static final int ConstraintLayout_Layout_android_minHeight = 3359;

        public static final int ConstraintLayout_Layout_android_minWidth = 3360;
        public static final int ConstraintLayout_Layout_android_orientation = 3361;
        public static final int ConstraintLayout_Layout_android_padding = 3362;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 3363;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 3364;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 3365;
        public static final int ConstraintLayout_Layout_android_paddingRight = 3366;
        public static final int ConstraintLayout_Layout_android_paddingStart = 3367;
        public static final int ConstraintLayout_Layout_android_paddingTop = 3368;
        public static final int ConstraintLayout_Layout_android_visibility = 3369;

        /**
         * The ConstraintLayout_Layout_ entries without the android_ segment go on from 3370 to
         * 3445 in the same run. Within the run, layoutDescription (3394) comes before
         * layout_constrainedHeight (3395), which matches character order because an upper-case D
         * sorts before an underscore.
         */
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 3370;
        public static final int ConstraintLayout_Layout_barrierDirection = 3371;
        public static final int ConstraintLayout_Layout_barrierMargin = 3372;
        public static final int ConstraintLayout_Layout_chainUseRtl = 3373;
        public static final int ConstraintLayout_Layout_constraintSet = 3374;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 3375;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 3376;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 3377;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 3378;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 3379;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 3380;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 3381;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 3382;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 3383;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 3384;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 3385;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 3386;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 3387;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 3388;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 3389;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 3390;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 3391;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 3392;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 3393;
        public static final int ConstraintLayout_Layout_layoutDescription = 3394;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 3395;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 3396;
        /**
         * The creator entries are placed alphabetically among the matching toXxxOf entries. For
         * example layout_constraintBaseline_creator is 3397 and
         * layout_constraintBaseline_toBaselineOf is 3398.
         */
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 3397;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 3398;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 3399;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 3400;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 3401;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 3402;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 3403;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 3404;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 3405;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 3406;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 3407;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 3408;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 3409;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 3410;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 3411;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 3412;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 3413;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 3414;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 3415;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 3416;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 3417;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 3418;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 3419;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 3420;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 3421;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 3422;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 3423;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 3424;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 3425;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 3426;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 3427;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 3428;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 3429;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 3430;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 3431;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 3432;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 3433;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 3434;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 3435;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 3436;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 3437;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 3438;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 3439;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 3440;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 3441;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 3442;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 3443;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 3444;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 3445;

        /**
         * ConstraintLayout_placeholder_ takes the two values 3446 and 3447, directly after
         * ConstraintLayout_Layout_layout_optimizationLevel (3445).
         */
        public static final int ConstraintLayout_placeholder_content = 3446;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 3447;

        /**
         * ConstraintSet_ runs 3448 to 3537, 90 entries. Many of its layout_ suffixes repeat ones
         * under ConstraintLayout_Layout_. For example layout_constrainedHeight is 3395 there and
         * 3503 here, a difference of 108.
         */
        public static final int ConstraintSet_android_alpha = 3448;
        public static final int ConstraintSet_android_elevation = 3449;
        public static final int ConstraintSet_android_id = 3450;
        public static final int ConstraintSet_android_layout_height = 3451;
        public static final int ConstraintSet_android_layout_marginBottom = 3452;
        public static final int ConstraintSet_android_layout_marginEnd = 3453;
        public static final int ConstraintSet_android_layout_marginLeft = 3454;
        public static final int ConstraintSet_android_layout_marginRight = 3455;
        public static final int ConstraintSet_android_layout_marginStart = 3456;
        public static final int ConstraintSet_android_layout_marginTop = 3457;
        public static final int ConstraintSet_android_layout_width = 3458;
        public static final int ConstraintSet_android_maxHeight = 3459;
        public static final int ConstraintSet_android_maxWidth = 3460;
        public static final int ConstraintSet_android_minHeight = 3461;
        public static final int ConstraintSet_android_minWidth = 3462;
        public static final int ConstraintSet_android_orientation = 3463;
        public static final int ConstraintSet_android_pivotX = 3464;
        public static final int ConstraintSet_android_pivotY = 3465;
        public static final int ConstraintSet_android_rotation = 3466;
        public static final int ConstraintSet_android_rotationX = 3467;
        public static final int ConstraintSet_android_rotationY = 3468;
        public static final int ConstraintSet_android_scaleX = 3469;
        public static final int ConstraintSet_android_scaleY = 3470;
        public static final int ConstraintSet_android_transformPivotX = 3471;
        public static final int ConstraintSet_android_transformPivotY = 3472;
        public static final int ConstraintSet_android_translationX = 3473;
        public static final int ConstraintSet_android_translationY = 3474;
        public static final int ConstraintSet_android_translationZ = 3475;
        public static final int ConstraintSet_android_visibility = 3476;
        /**
         * ConstraintSet_animate_relativeTo (3477) and ConstraintSet_drawPath (3484) have matches
         * in the Motion_ run, at 3938 and 3939.
         */
        public static final int ConstraintSet_animate_relativeTo = 3477;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 3478;
        public static final int ConstraintSet_barrierDirection = 3479;
        public static final int ConstraintSet_barrierMargin = 3480;
        public static final int ConstraintSet_chainUseRtl = 3481;
        public static final int ConstraintSet_constraint_referenced_ids = 3482;
        public static final int ConstraintSet_deriveConstraintsFrom = 3483;
        public static final int ConstraintSet_drawPath = 3484;
        public static final int ConstraintSet_flow_firstHorizontalBias = 3485;
        public static final int ConstraintSet_flow_firstHorizontalStyle = 3486;
        public static final int ConstraintSet_flow_firstVerticalBias = 3487;
        public static final int ConstraintSet_flow_firstVerticalStyle = 3488;
        public static final int ConstraintSet_flow_horizontalAlign = 3489;
        public static final int ConstraintSet_flow_horizontalBias = 3490;
        public static final int ConstraintSet_flow_horizontalGap = 3491;
        public static final int ConstraintSet_flow_horizontalStyle = 3492;
        public static final int ConstraintSet_flow_lastHorizontalBias = 3493;
        public static final int ConstraintSet_flow_lastHorizontalStyle = 3494;
        public static final int ConstraintSet_flow_lastVerticalBias = 3495;
        public static final int ConstraintSet_flow_lastVerticalStyle = 3496;
        public static final int ConstraintSet_flow_maxElementsWrap = 3497;
        public static final int ConstraintSet_flow_verticalAlign = 3498;
        public static final int ConstraintSet_flow_verticalBias = 3499;
        public static final int ConstraintSet_flow_verticalGap = 3500;
        public static final int ConstraintSet_flow_verticalStyle = 3501;
        public static final int ConstraintSet_flow_wrapMode = 3502;
        public static final int ConstraintSet_layout_constrainedHeight = 3503;
        public static final int ConstraintSet_layout_constrainedWidth = 3504;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 3505;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 3506;
        public static final int ConstraintSet_layout_constraintBottom_creator = 3507;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 3508;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 3509;
        public static final int ConstraintSet_layout_constraintCircle = 3510;
        public static final int ConstraintSet_layout_constraintCircleAngle = 3511;
        public static final int ConstraintSet_layout_constraintCircleRadius = 3512;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 3513;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 3514;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 3515;
        public static final int ConstraintSet_layout_constraintGuide_begin = 3516;
        public static final int ConstraintSet_layout_constraintGuide_end = 3517;
        public static final int ConstraintSet_layout_constraintGuide_percent = 3518;
        public static final int ConstraintSet_layout_constraintHeight_default = 3519;
        public static final int ConstraintSet_layout_constraintHeight_max = 3520;
        public static final int ConstraintSet_layout_constraintHeight_min = 3521;
        public static final int ConstraintSet_layout_constraintHeight_percent = 3522;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 3523;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 3524;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 3525;
        public static final int ConstraintSet_layout_constraintLeft_creator = 3526;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 3527;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 3528;
        public static final int ConstraintSet_layout_constraintRight_creator = 3529;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 3530;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 3531;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 3532;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 3533;
        public static final int ConstraintSet_layout_constraintTag = 3534;
        public static final int ConstraintSet_layout_constraintTop_creator = 3535;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 3536;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 3537;


        /**
         * Layout_ starts at 3792, which is 255 above the last ConstraintSet_ value of 3537,
         * another jump in the sequence. The suffix layout_constraintHorizontal_weight now has
         * three different values: 3417 under ConstraintLayout_Layout_, 3525 under ConstraintSet_,
         * and 3792 here.
         */
        public static final int Layout_layout_constraintHorizontal_weight = 3792;

        public static final int Layout_layout_constraintLeft_creator = 3793;

        public static final int Layout_layout_constraintLeft_toLeftOf = 3794;

        public static final int Layout_layout_constraintLeft_toRightOf = 3795;

        public static final int Layout_layout_constraintRight_creator = 3796;

        public static final int Layout_layout_constraintRight_toLeftOf = 3797;

        public static final int Layout_layout_constraintRight_toRightOf = 3798;

        public static final int Layout_layout_constraintStart_toEndOf = 3799;

        public static final int Layout_layout_constraintStart_toStartOf = 3800;

        public static final int Layout_layout_constraintTop_creator = 3801;

        public static final int Layout_layout_constraintTop_toBottomOf = 3802;

        public static final int Layout_layout_constraintTop_toTopOf = 3803;

        public static final int Layout_layout_constraintVertical_bias = 3804;

        public static final int Layout_layout_constraintVertical_chainStyle = 3805;

        public static final int Layout_layout_constraintVertical_weight = 3806;

        public static final int Layout_layout_constraintWidth_default = 3807;

        public static final int Layout_layout_constraintWidth_max = 3808;

        public static final int Layout_layout_constraintWidth_min = 3809;

        public static final int Layout_layout_constraintWidth_percent = 3810;

        public static final int Layout_layout_editor_absoluteX = 3811;

        public static final int Layout_layout_editor_absoluteY = 3812;

        public static final int Layout_layout_goneMarginBottom = 3813;

        public static final int Layout_layout_goneMarginEnd = 3814;

        public static final int Layout_layout_goneMarginLeft = 3815;

        public static final int Layout_layout_goneMarginRight = 3816;

        public static final int Layout_layout_goneMarginStart = 3817;

        public static final int Layout_layout_goneMarginTop = 3818;

        /**
         * The four size entries, 3819 to 3822, have no android_ segment. The similar
         * ConstraintLayout_Layout_android_maxHeight and its neighbours are 3357 and up, so neither
         * set can stand in for the other.
         */
        public static final int Layout_maxHeight = 3819;

        public static final int Layout_maxWidth = 3820;

        public static final int Layout_minHeight = 3821;

        public static final int Layout_minWidth = 3822;

        /**
         * LinearLayoutCompat_ runs 3823 to 3831, and its _Layout_ entries follow at 3832 to 3835.
         * The value LinearLayoutCompat_divider (3828) differs from ActionBar_divider (2793).
         */
        public static final int LinearLayoutCompat_android_baselineAligned = 3823;

        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 3824;

        public static final int LinearLayoutCompat_android_gravity = 3825;

        public static final int LinearLayoutCompat_android_orientation = 3826;

        public static final int LinearLayoutCompat_android_weightSum = 3827;

        public static final int LinearLayoutCompat_divider = 3828;

        public static final int LinearLayoutCompat_dividerPadding = 3829;

        public static final int LinearLayoutCompat_measureWithLargestChild = 3830;

        public static final int LinearLayoutCompat_showDividers = 3831;

        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 3832;

        public static final int LinearLayoutCompat_Layout_android_layout_height = 3833;

        public static final int LinearLayoutCompat_Layout_android_layout_weight = 3834;

        public static final int LinearLayoutCompat_Layout_android_layout_width = 3835;

        /**
         * ListPopupWindow_ takes 3836 and 3837. The next two-entry prefix takes 3838 and 3839.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 3836;

        public static final int ListPopupWindow_android_dropDownVerticalOffset = 3837;

        public static final int MPAndroidChartUtil_mp_chart_auto_adapt_text_size = 3838;

        public static final int MPAndroidChartUtil_mp_chart_out_value_place_mode = 3839;

        /**
         * MaterialButton_ covers 3840 to 3855, 16 entries. Its strokeColor (3854) and strokeWidth
         * (3855) sit right before MaterialCardView_strokeColor (3856) and
         * MaterialCardView_strokeWidth (3857), so matching suffixes are exactly two apart there.
         */
        public static final int MaterialButton_android_insetBottom = 3840;

        public static final int MaterialButton_android_insetLeft = 3841;

        public static final int MaterialButton_android_insetRight = 3842;

        public static final int MaterialButton_android_insetTop = 3843;

        public static final int MaterialButton_backgroundTint = 3844;

        public static final int MaterialButton_backgroundTintMode = 3845;

        public static final int MaterialButton_cornerRadius = 3846;

        public static final int MaterialButton_icon = 3847;

        public static final int MaterialButton_iconGravity = 3848;

        public static final int MaterialButton_iconPadding = 3849;

        public static final int MaterialButton_iconSize = 3850;

        public static final int MaterialButton_iconTint = 3851;

        public static final int MaterialButton_iconTintMode = 3852;

        public static final int MaterialButton_rippleColor = 3853;

        public static final int MaterialButton_strokeColor = 3854;

        public static final int MaterialButton_strokeWidth = 3855;

        public static final int MaterialCardView_strokeColor = 3856;

        public static final int MaterialCardView_strokeWidth = 3857;

        /**
         * MaterialComponentsTheme_ runs 3858 to 3889, which is 32 entries.
         * MaterialComponentsTheme_editTextStyle (3868) is not the same value as
         * AppCompatTheme_editTextStyle (2957).
         */
        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 3858;

        public static final int MaterialComponentsTheme_bottomSheetStyle = 3859;

        public static final int MaterialComponentsTheme_chipGroupStyle = 3860;

        public static final int MaterialComponentsTheme_chipStandaloneStyle = 3861;

        public static final int MaterialComponentsTheme_chipStyle = 3862;

        public static final int MaterialComponentsTheme_colorAccent = 3863;

        public static final int MaterialComponentsTheme_colorBackgroundFloating = 3864;

        public static final int MaterialComponentsTheme_colorPrimary = 3865;

        public static final int MaterialComponentsTheme_colorPrimaryDark = 3866;

        public static final int MaterialComponentsTheme_colorSecondary = 3867;

        public static final int MaterialComponentsTheme_editTextStyle = 3868;

        public static final int MaterialComponentsTheme_floatingActionButtonStyle = 3869;

        public static final int MaterialComponentsTheme_materialButtonStyle = 3870;

        public static final int MaterialComponentsTheme_materialCardViewStyle = 3871;

        public static final int MaterialComponentsTheme_navigationViewStyle = 3872;

        public static final int MaterialComponentsTheme_scrimBackground = 3873;

        /**
         * MaterialComponentsTheme_snackbarButtonStyle is 3874, while Snackbar_snackbarButtonStyle
         * is 0x10fa, which is 4346. Both names end in the same suffix but give different numbers.
         */
        public static final int MaterialComponentsTheme_snackbarButtonStyle = 3874;

        public static final int MaterialComponentsTheme_tabStyle = 3875;

        public static final int MaterialComponentsTheme_textAppearanceBody1 = 3876;

        public static final int MaterialComponentsTheme_textAppearanceBody2 = 3877;

        public static final int MaterialComponentsTheme_textAppearanceButton = 3878;

        public static final int MaterialComponentsTheme_textAppearanceCaption = 3879;

        public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 3880;

        public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 3881;

        public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 3882;

        public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 3883;

        public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 3884;

        public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 3885;

        public static final int MaterialComponentsTheme_textAppearanceOverline = 3886;

        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 3887;

        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 3888;

        public static final int MaterialComponentsTheme_textInputStyle = 3889;

        /**
         * MaterialHeader_ covers 3890 to 3893. Only the last of its four entries has no blank line
         * after it, which changes nothing.
         */
        public static final int MaterialHeader_mhPrimaryColor = 3890;

        public static final int MaterialHeader_mhShadowColor = 3891;

        public static final int MaterialHeader_mhShadowRadius = 3892;
        public static final int MaterialHeader_mhShowBezierWave = 3893;

        /**
         * MenuGroup_ (3894 to 3899), MenuItem_ (3900 to 3922) and MenuView_ (3923 to 3931) follow
         * one another with no gaps. The suffix android_id is 3896 here and 3909 under MenuItem_.
         * It is also 2836 under AnimatedStateListDrawableItem_, 3450 under ConstraintSet_, 0x1104
         * (4356) under State_, 4670 under Transition_ and 4700 under ViewStubCompat_.
         */
        public static final int MenuGroup_android_checkableBehavior = 3894;

        public static final int MenuGroup_android_enabled = 3895;

        public static final int MenuGroup_android_id = 3896;

        public static final int MenuGroup_android_menuCategory = 3897;

        public static final int MenuGroup_android_orderInCategory = 3898;

        public static final int MenuGroup_android_visible = 3899;

        public static final int MenuItem_actionLayout = 3900;

        public static final int MenuItem_actionProviderClass = 3901;

        public static final int MenuItem_actionViewClass = 3902;

        public static final int MenuItem_alphabeticModifiers = 3903;

        public static final int MenuItem_android_alphabeticShortcut = 3904;

        public static final int MenuItem_android_checkable = 3905;

        public static final int MenuItem_android_checked = 3906;

        public static final int MenuItem_android_enabled = 3907;

        public static final int MenuItem_android_icon = 3908;

        public static final int MenuItem_android_id = 3909;

        public static final int MenuItem_android_menuCategory = 3910;

        public static final int MenuItem_android_numericShortcut = 3911;

        public static final int MenuItem_android_onClick = 3912;

        public static final int MenuItem_android_orderInCategory = 3913;

        public static final int MenuItem_android_title = 3914;

        public static final int MenuItem_android_titleCondensed = 3915;

        public static final int MenuItem_android_visible = 3916;

        public static final int MenuItem_contentDescription = 3917;

        /**
         * MenuItem_iconTint (3918) and MenuItem_iconTintMode (3919) are adjacent.
         * MaterialButton_iconTint (3851) and MaterialButton_iconTintMode (3852) form another
         * adjacent pair with different numbers.
         */
        public static final int MenuItem_iconTint = 3918;

        public static final int MenuItem_iconTintMode = 3919;

        public static final int MenuItem_numericModifiers = 3920;

        public static final int MenuItem_showAsAction = 3921;

        public static final int MenuItem_tooltipText = 3922;

        public static final int MenuView_android_headerBackground = 3923;

        public static final int MenuView_android_horizontalDivider = 3924;

        public static final int MenuView_android_itemBackground = 3925;

        public static final int MenuView_android_itemIconDisabledAlpha = 3926;

        public static final int MenuView_android_itemTextAppearance = 3927;

        public static final int MenuView_android_verticalDivider = 3928;

        public static final int MenuView_android_windowAnimationStyle = 3929;

        public static final int MenuView_preserveIconSpacing = 3930;

        public static final int MenuView_subMenuArrow = 3931;

        /**
         * MockView_ takes six values, 3932 to 3937, and Motion_ continues directly at 3938.
         */
        public static final int MockView_mock_diagonalsColor = 3932;

        public static final int MockView_mock_label = 3933;

        public static final int MockView_mock_labelBackgroundColor = 3934;

        public static final int MockView_mock_labelColor = 3935;

        public static final int MockView_mock_showDiagonals = 3936;

        public static final int MockView_mock_showLabel = 3937;

        public static final int Motion_animate_relativeTo = 3938;

        public static final int Motion_drawPath = 3939;

        public static final int Motion_motionPathRotate = 3940;

        public static final int Motion_motionStagger = 3941;

        public static final int Motion_pathMotionArc = 3942;

        public static final int Motion_transitionEasing = 3943;

        public static final int MotionHelper_onHide = 3944;

        public static final int MotionHelper_onShow = 3945;

        /**
         * MotionLayout_layoutDescription is 3948, while ConstraintLayout_Layout_layoutDescription
         * is 3394. MotionLayout_motionProgress (3950) also differs from PropertySet_motionProgress
         * (3994).
         */
        public static final int MotionLayout_applyMotionScene = 3946;

        public static final int MotionLayout_currentState = 3947;

        public static final int MotionLayout_layoutDescription = 3948;

        public static final int MotionLayout_motionDebug = 3949;

        public static final int MotionLayout_motionProgress = 3950;

        public static final int MotionLayout_showPaths = 3951;

        /**
         * MotionScene_layoutDuringTransition is 3953 and Transition_layoutDuringTransition is 4670
         * + 5 = 4675, so the two are independent constants.
         */
        public static final int MotionScene_defaultDuration = 3952;

        public static final int MotionScene_layoutDuringTransition = 3953;

        public static final int MotionTelltales_telltales_tailColor = 3954;

        public static final int MotionTelltales_telltales_tailScale = 3955;

        public static final int MotionTelltales_telltales_velocityMode = 3956;

        /**
         * MountainSceneView_ takes 3957 and 3958. NavigationView_ then runs 3959 to 3970, 12
         * entries.
         */
        public static final int MountainSceneView_msvPrimaryColor = 3957;

        public static final int MountainSceneView_msvViewportHeight = 3958;

        public static final int NavigationView_android_background = 3959;

        public static final int NavigationView_android_fitsSystemWindows = 3960;

        public static final int NavigationView_android_maxWidth = 3961;

        public static final int NavigationView_elevation = 3962;

        public static final int NavigationView_headerLayout = 3963;

        public static final int NavigationView_itemBackground = 3964;

        public static final int NavigationView_itemHorizontalPadding = 3965;

        public static final int NavigationView_itemIconPadding = 3966;

        public static final int NavigationView_itemIconTint = 3967;

        public static final int NavigationView_itemTextAppearance = 3968;

        public static final int NavigationView_itemTextColor = 3969;

        public static final int NavigationView_menu = 3970;

        /**
         * OnClick_ takes 3971 and 3972. OnSwipe_ then covers 3973 to 3984, which is 12 values.
         */
        public static final int OnClick_clickAction = 3971;

        public static final int OnClick_targetId = 3972;

        public static final int OnSwipe_dragDirection = 3973;

        public static final int OnSwipe_dragScale = 3974;

        public static final int OnSwipe_dragThreshold = 3975;

        public static final int OnSwipe_limitBoundsTo = 3976;

        public static final int OnSwipe_maxAcceleration = 3977;

        public static final int OnSwipe_maxVelocity = 3978;

        public static final int OnSwipe_moveWhenScrollAtTop = 3979;

        public static final int OnSwipe_nestedScrollFlags = 3980;

        public static final int OnSwipe_onTouchUp = 3981;

        public static final int OnSwipe_touchAnchorId = 3982;

        public static final int OnSwipe_touchAnchorSide = 3983;

        public static final int OnSwipe_touchRegionId = 3984;

        public static final int PhoenixHeader_phAccentColor = 3985;

        public static final int PhoenixHeader_phPrimaryColor = 3986;

        /**
         * PopupWindow_ uses 3987 to 3989, and the single PopupWindowBackgroundState_ entry is
         * 3990. PopupWindow_android_popupBackground (3988) is not the same value as
         * Spinner_android_popupBackground (0x1101, 4353).
         */
        public static final int PopupWindow_android_popupAnimationStyle = 3987;

        public static final int PopupWindow_android_popupBackground = 3988;

        public static final int PopupWindow_overlapAnchor = 3989;

        public static final int PopupWindowBackgroundState_state_above_anchor = 3990;

        /**
         * PropertySet_ spans 3991 to 3995. Its layout_constraintTag (3993) shares a suffix with
         * ConstraintLayout_Layout_layout_constraintTag (3426) and
         * ConstraintSet_layout_constraintTag (3534).
         */
        public static final int PropertySet_android_alpha = 3991;

        public static final int PropertySet_android_visibility = 3992;

        public static final int PropertySet_layout_constraintTag = 3993;

        public static final int PropertySet_motionProgress = 3994;

        public static final int PropertySet_visibilityMode = 3995;

        /**
         * RecycleListView_ (3996, 3997) and RecyclerView_ (3998 to 4009) differ only by the letter
         * r in the prefix. A typo that switches one prefix for the other still compiles only if
         * the full name exists in the other group.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 3996;

        public static final int RecycleListView_paddingTopNoTitle = 3997;

        public static final int RecyclerView_android_clipToPadding = 3998;

        public static final int RecyclerView_android_descendantFocusability = 3999;

        /**
         * RecyclerView_android_orientation is 4000. The suffix android_orientation is 3361 under
         * ConstraintLayout_Layout_, 3463 under ConstraintSet_ and 3826 under LinearLayoutCompat_.
         */
        public static final int RecyclerView_android_orientation = 4000;

        public static final int RecyclerView_fastScrollEnabled = 4001;

        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4002;

        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4003;

        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 4004;

        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 4005;

        public static final int RecyclerView_layoutManager = 4006;

        public static final int RecyclerView_reverseLayout = 4007;

        public static final int RecyclerView_spanCount = 4008;

        public static final int RecyclerView_stackFromEnd = 4009;

        public static final int ScrimInsetsFrameLayout_insetForeground = 4010;

        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 4011;

        /**
         * SearchView_ runs 4012 to 4028, 17 entries. SearchView_closeIcon (4016) is separate from
         * Chip_closeIcon (3078).
         */
        public static final int SearchView_android_focusable = 4012;

        public static final int SearchView_android_imeOptions = 4013;

        public static final int SearchView_android_inputType = 4014;

        public static final int SearchView_android_maxWidth = 4015;

        public static final int SearchView_closeIcon = 4016;

        public static final int SearchView_commitIcon = 4017;

        public static final int SearchView_defaultQueryHint = 4018;

        public static final int SearchView_goIcon = 4019;

        public static final int SearchView_iconifiedByDefault = 4020;

        public static final int SearchView_layout = 4021;

        public static final int SearchView_queryBackground = 4022;

        public static final int SearchView_queryHint = 4023;

        public static final int SearchView_searchHintIcon = 4024;

        public static final int SearchView_searchIcon = 4025;

        public static final int SearchView_submitBackground = 4026;

        public static final int SearchView_suggestionRowLayout = 4027;

        public static final int SearchView_voiceIcon = 4028;

        /**
         * ShapeButton_ holds 26 values, 4029 to 4054. The same 26 shape suffixes come back under
         * ShapeCardView_, ShapeConstraintLayout_, ShapeFrameLayout_, ShapeLinearLayout_,
         * ShapeRelativeLayout_, ShapeTextView_ and ShapeView_, each time at different numbers.
         */
        public static final int ShapeButton_shapeCornersBottomLeftRadius = 4029;

        public static final int ShapeButton_shapeCornersBottomRightRadius = 4030;

        public static final int ShapeButton_shapeCornersRadius = 4031;

        public static final int ShapeButton_shapeCornersTopLeftRadius = 4032;

        public static final int ShapeButton_shapeCornersTopRightRadius = 4033;

        public static final int ShapeButton_shapeGradientAngle = 4034;

        public static final int ShapeButton_shapeGradientCenterColor = 4035;

        public static final int ShapeButton_shapeGradientCenterX = 4036;

        public static final int ShapeButton_shapeGradientCenterY = 4037;

        public static final int ShapeButton_shapeGradientEndColor = 4038;

        public static final int ShapeButton_shapeGradientGradientRadius = 4039;

        public static final int ShapeButton_shapeGradientStartColor = 4040;

        public static final int ShapeButton_shapeGradientType = 4041;

        public static final int ShapeButton_shapeGradientUseLevel = 4042;

        public static final int ShapeButton_shapeSelectorDisableColor = 4043;

        public static final int ShapeButton_shapeSelectorNormalColor = 4044;

        public static final int ShapeButton_shapeSelectorPressedColor = 4045;

        public static final int ShapeButton_shapeSizeHeight = 4046;

        public static final int ShapeButton_shapeSizeWidth = 4047;

        public static final int ShapeButton_shapeSolidColor = 4048;

        public static final int ShapeButton_shapeStrokeColor = 4049;

        public static final int ShapeButton_shapeStrokeDashGap = 4050;

        public static final int ShapeButton_shapeStrokeDashWidth = 4051;

        public static final int ShapeButton_shapeStrokeWidth = 4052;

        public static final int ShapeButton_shapeType = 4053;

        public static final int ShapeButton_shapeUseSelector = 4054;

        /**
         * ShapeCardView_ runs 4055 to 4092, 38 entries: 11 shadow suffixes, the 26 shape suffixes,
         * and showShadow. That gives 11 + 26 + 1 = 38, and 4055 + 37 = 4092.
         */
        public static final int ShapeCardView_shadowBottomWidth = 4055;

        public static final int ShapeCardView_shadowColor = 4056;

        public static final int ShapeCardView_shadowColorAlpha = 4057;

        public static final int ShapeCardView_shadowCornersBottomLeftRadius = 4058;

        public static final int ShapeCardView_shadowCornersBottomRightRadius = 4059;

        public static final int ShapeCardView_shadowCornersRadius = 4060;

        public static final int ShapeCardView_shadowCornersTopLeftRadius = 4061;

        public static final int ShapeCardView_shadowCornersTopRightRadius = 4062;

        public static final int ShapeCardView_shadowLeftWidth = 4063;

        public static final int ShapeCardView_shadowRightWidth = 4064;

        public static final int ShapeCardView_shadowTopWidth = 4065;

        public static final int ShapeCardView_shapeCornersBottomLeftRadius = 4066;

        public static final int ShapeCardView_shapeCornersBottomRightRadius = 4067;

        public static final int ShapeCardView_shapeCornersRadius = 4068;

        public static final int ShapeCardView_shapeCornersTopLeftRadius = 4069;

        public static final int ShapeCardView_shapeCornersTopRightRadius = 4070;

        public static final int ShapeCardView_shapeGradientAngle = 4071;

        public static final int ShapeCardView_shapeGradientCenterColor = 4072;

        public static final int ShapeCardView_shapeGradientCenterX = 4073;

        public static final int ShapeCardView_shapeGradientCenterY = 4074;

        public static final int ShapeCardView_shapeGradientEndColor = 4075;

        public static final int ShapeCardView_shapeGradientGradientRadius = 4076;

        public static final int ShapeCardView_shapeGradientStartColor = 4077;

        public static final int ShapeCardView_shapeGradientType = 4078;

        public static final int ShapeCardView_shapeGradientUseLevel = 4079;

        public static final int ShapeCardView_shapeSelectorDisableColor = 4080;

        public static final int ShapeCardView_shapeSelectorNormalColor = 4081;

        public static final int ShapeCardView_shapeSelectorPressedColor = 4082;

        public static final int ShapeCardView_shapeSizeHeight = 4083;

        public static final int ShapeCardView_shapeSizeWidth = 4084;

        public static final int ShapeCardView_shapeSolidColor = 4085;

        public static final int ShapeCardView_shapeStrokeColor = 4086;

        public static final int ShapeCardView_shapeStrokeDashGap = 4087;

        public static final int ShapeCardView_shapeStrokeDashWidth = 4088;

        public static final int ShapeCardView_shapeStrokeWidth = 4089;

        public static final int ShapeCardView_shapeType = 4090;

        public static final int ShapeCardView_shapeUseSelector = 4091;

        public static final int ShapeCardView_showShadow = 4092;

        /**
         * ShapeConstraintLayout_ follows the same 38-entry layout, 4093 to 4130. Each suffix here
         * is therefore exactly 38 above its ShapeCardView_ counterpart; for example shadowColor is
         * 4056 there and 4094 here.
         */
        public static final int ShapeConstraintLayout_shadowBottomWidth = 4093;

        public static final int ShapeConstraintLayout_shadowColor = 4094;

        public static final int ShapeConstraintLayout_shadowColorAlpha = 4095;

        public static final int ShapeConstraintLayout_shadowCornersBottomLeftRadius = 4096;

        public static final int ShapeConstraintLayout_shadowCornersBottomRightRadius = 4097;

        public static final int ShapeConstraintLayout_shadowCornersRadius = 4098;

        public static final int ShapeConstraintLayout_shadowCornersTopLeftRadius = 4099;

        public static final int ShapeConstraintLayout_shadowCornersTopRightRadius = 4100;

        public static final int ShapeConstraintLayout_shadowLeftWidth = 4101;

        public static final int ShapeConstraintLayout_shadowRightWidth = 4102;

        public static final int ShapeConstraintLayout_shadowTopWidth = 4103;

        public static final int ShapeConstraintLayout_shapeCornersBottomLeftRadius = 4104;

        public static final int ShapeConstraintLayout_shapeCornersBottomRightRadius = 4105;

        public static final int ShapeConstraintLayout_shapeCornersRadius = 4106;

        public static final int ShapeConstraintLayout_shapeCornersTopLeftRadius = 4107;

        public static final int ShapeConstraintLayout_shapeCornersTopRightRadius = 4108;

        public static final int ShapeConstraintLayout_shapeGradientAngle = 4109;

        public static final int ShapeConstraintLayout_shapeGradientCenterColor = 4110;

        public static final int ShapeConstraintLayout_shapeGradientCenterX = 4111;

        public static final int ShapeConstraintLayout_shapeGradientCenterY = 4112;

        public static final int ShapeConstraintLayout_shapeGradientEndColor = 4113;

        public static final int ShapeConstraintLayout_shapeGradientGradientRadius = 4114;

        public static final int ShapeConstraintLayout_shapeGradientStartColor = 4115;

        public static final int ShapeConstraintLayout_shapeGradientType = 4116;

        public static final int ShapeConstraintLayout_shapeGradientUseLevel = 4117;

        public static final int ShapeConstraintLayout_shapeSelectorDisableColor = 4118;

        public static final int ShapeConstraintLayout_shapeSelectorNormalColor = 4119;

        public static final int ShapeConstraintLayout_shapeSelectorPressedColor = 4120;

        public static final int ShapeConstraintLayout_shapeSizeHeight = 4121;

        public static final int ShapeConstraintLayout_shapeSizeWidth = 4122;

        public static final int ShapeConstraintLayout_shapeSolidColor = 4123;

        public static final int ShapeConstraintLayout_shapeStrokeColor = 4124;

        public static final int ShapeConstraintLayout_shapeStrokeDashGap = 4125;

        public static final int ShapeConstraintLayout_shapeStrokeDashWidth = 4126;

        public static final int ShapeConstraintLayout_shapeStrokeWidth = 4127;

        public static final int ShapeConstraintLayout_shapeType = 4128;

        public static final int ShapeConstraintLayout_shapeUseSelector = 4129;

        public static final int ShapeConstraintLayout_showShadow = 4130;

        /**
         * ShapeFrameLayout_ begins at 4131 and, with 38 entries, ends at 4131 + 37 = 4168, which
         * is the 0x1048 of ShapeFrameLayout_showShadow.
         */
        public static final int ShapeFrameLayout_shadowBottomWidth = 4131;
        public static final int ShapeFrameLayout_shadowColor = 4132;
        public static final int ShapeFrameLayout_shadowColorAlpha = 4133;
        public static final int ShapeFrameLayout_shadowCornersBottomLeftRadius = 4134;

        /**
         * The literals switch to hexadecimal here without leaving the sequence: 0x1027 is 4096 +
         * 39 = 4135, one above the 4134 on the previous entry. The padding before the equals sign
         * is only layout. Hexadecimal and decimal int literals give the same type and value, so
         * the base does not matter to code that uses these names.
         */
        public static final int ShapeFrameLayout_shadowCornersBottomRightRadius     =0x1027;
        public static final int ShapeFrameLayout_shadowCornersRadius                =0x1028;
        public static final int ShapeFrameLayout_shadowCornersTopLeftRadius         =0x1029;
        public static final int ShapeFrameLayout_shadowCornersTopRightRadius        =0x102a;
        public static final int ShapeFrameLayout_shadowLeftWidth                    =0x102b;
        public static final int ShapeFrameLayout_shadowRightWidth                   =0x102c;
        public static final int ShapeFrameLayout_shadowTopWidth                     =0x102d;
        public static final int ShapeFrameLayout_shapeCornersBottomLeftRadius       =0x102e;
        public static final int ShapeFrameLayout_shapeCornersBottomRightRadius      =0x102f;
        public static final int ShapeFrameLayout_shapeCornersRadius                 =0x1030;
        public static final int ShapeFrameLayout_shapeCornersTopLeftRadius          =0x1031;
        public static final int ShapeFrameLayout_shapeCornersTopRightRadius         =0x1032;
        public static final int ShapeFrameLayout_shapeGradientAngle                 =0x1033;
        public static final int ShapeFrameLayout_shapeGradientCenterColor           =0x1034;
        public static final int ShapeFrameLayout_shapeGradientCenterX               =0x1035;
        public static final int ShapeFrameLayout_shapeGradientCenterY               =0x1036;
        public static final int ShapeFrameLayout_shapeGradientEndColor              =0x1037;
        public static final int ShapeFrameLayout_shapeGradientGradientRadius        =0x1038;
        public static final int ShapeFrameLayout_shapeGradientStartColor            =0x1039;
        public static final int ShapeFrameLayout_shapeGradientType                  =0x103a;
        public static final int ShapeFrameLayout_shapeGradientUseLevel              =0x103b;
        public static final int ShapeFrameLayout_shapeSelectorDisableColor          =0x103c;
        public static final int ShapeFrameLayout_shapeSelectorNormalColor           =0x103d;
        public static final int ShapeFrameLayout_shapeSelectorPressedColor          =0x103e;
        public static final int ShapeFrameLayout_shapeSizeHeight                    =0x103f;
        public static final int ShapeFrameLayout_shapeSizeWidth                     =0x1040;
        public static final int ShapeFrameLayout_shapeSolidColor                    =0x1041;
        public static final int ShapeFrameLayout_shapeStrokeColor                   =0x1042;
        public static final int ShapeFrameLayout_shapeStrokeDashGap                 =0x1043;
        public static final int ShapeFrameLayout_shapeStrokeDashWidth               =0x1044;
        public static final int ShapeFrameLayout_shapeStrokeWidth                   =0x1045;
        public static final int ShapeFrameLayout_shapeType                          =0x1046;
        public static final int ShapeFrameLayout_shapeUseSelector                   =0x1047;
        public static final int ShapeFrameLayout_showShadow                         =0x1048;
        /**
         * ShapeLinearLayout_ covers 0x1049 to 0x106e, which is 4169 to 4206 (4169 + 37 = 4206).
         * That is again the 38-entry shadow, shape and showShadow layout.
         */
        public static final int ShapeLinearLayout_shadowBottomWidth                 =0x1049;
        public static final int ShapeLinearLayout_shadowColor                       =0x104a;
        public static final int ShapeLinearLayout_shadowColorAlpha                  =0x104b;
        public static final int ShapeLinearLayout_shadowCornersBottomLeftRadius     =0x104c;
        public static final int ShapeLinearLayout_shadowCornersBottomRightRadius    =0x104d;
        public static final int ShapeLinearLayout_shadowCornersRadius               =0x104e;
        public static final int ShapeLinearLayout_shadowCornersTopLeftRadius        =0x104f;
        public static final int ShapeLinearLayout_shadowCornersTopRightRadius       =0x1050;
        public static final int ShapeLinearLayout_shadowLeftWidth                   =0x1051;
        public static final int ShapeLinearLayout_shadowRightWidth                  =0x1052;
        public static final int ShapeLinearLayout_shadowTopWidth                    =0x1053;
        public static final int ShapeLinearLayout_shapeCornersBottomLeftRadius      =0x1054;
        public static final int ShapeLinearLayout_shapeCornersBottomRightRadius     =0x1055;
        public static final int ShapeLinearLayout_shapeCornersRadius                =0x1056;
        public static final int ShapeLinearLayout_shapeCornersTopLeftRadius         =0x1057;
        public static final int ShapeLinearLayout_shapeCornersTopRightRadius        =0x1058;
        public static final int ShapeLinearLayout_shapeGradientAngle                =0x1059;
        public static final int ShapeLinearLayout_shapeGradientCenterColor          =0x105a;
        public static final int ShapeLinearLayout_shapeGradientCenterX              =0x105b;
        public static final int ShapeLinearLayout_shapeGradientCenterY              =0x105c;
        public static final int ShapeLinearLayout_shapeGradientEndColor             =0x105d;
        public static final int ShapeLinearLayout_shapeGradientGradientRadius       =0x105e;
        public static final int ShapeLinearLayout_shapeGradientStartColor           =0x105f;
        public static final int ShapeLinearLayout_shapeGradientType                 =0x1060;
        public static final int ShapeLinearLayout_shapeGradientUseLevel             =0x1061;
        public static final int ShapeLinearLayout_shapeSelectorDisableColor         =0x1062;
        public static final int ShapeLinearLayout_shapeSelectorNormalColor          =0x1063;
        public static final int ShapeLinearLayout_shapeSelectorPressedColor         =0x1064;
        public static final int ShapeLinearLayout_shapeSizeHeight                   =0x1065;
        public static final int ShapeLinearLayout_shapeSizeWidth                    =0x1066;
        public static final int ShapeLinearLayout_shapeSolidColor                   =0x1067;
        public static final int ShapeLinearLayout_shapeStrokeColor                  =0x1068;
        public static final int ShapeLinearLayout_shapeStrokeDashGap                =0x1069;
        public static final int ShapeLinearLayout_shapeStrokeDashWidth              =0x106a;
        public static final int ShapeLinearLayout_shapeStrokeWidth                  =0x106b;
        public static final int ShapeLinearLayout_shapeType                         =0x106c;
        public static final int ShapeLinearLayout_shapeUseSelector                  =0x106d;
        public static final int ShapeLinearLayout_showShadow                        =0x106e;
        /**
         * ShapeRelativeLayout_ follows at 0x106f to 0x1094, which is 4207 to 4244. That makes it
         * the fifth 38-entry block in a row.
         */
        public static final int ShapeRelativeLayout_shadowBottomWidth               =0x106f;
        public static final int ShapeRelativeLayout_shadowColor                     =0x1070;
        public static final int ShapeRelativeLayout_shadowColorAlpha                =0x1071;
        public static final int ShapeRelativeLayout_shadowCornersBottomLeftRadius   =0x1072;
        public static final int ShapeRelativeLayout_shadowCornersBottomRightRadius  =0x1073;
        public static final int ShapeRelativeLayout_shadowCornersRadius             =0x1074;
        public static final int ShapeRelativeLayout_shadowCornersTopLeftRadius      =0x1075;
        public static final int ShapeRelativeLayout_shadowCornersTopRightRadius     =0x1076;
        public static final int ShapeRelativeLayout_shadowLeftWidth                 =0x1077;
        public static final int ShapeRelativeLayout_shadowRightWidth                =0x1078;
        public static final int ShapeRelativeLayout_shadowTopWidth                  =0x1079;
        public static final int ShapeRelativeLayout_shapeCornersBottomLeftRadius    =0x107a;
        public static final int ShapeRelativeLayout_shapeCornersBottomRightRadius   =0x107b;
        public static final int ShapeRelativeLayout_shapeCornersRadius              =0x107c;
        public static final int ShapeRelativeLayout_shapeCornersTopLeftRadius       =0x107d;
        public static final int ShapeRelativeLayout_shapeCornersTopRightRadius      =0x107e;
        public static final int ShapeRelativeLayout_shapeGradientAngle              =0x107f;
        public static final int ShapeRelativeLayout_shapeGradientCenterColor        =0x1080;
        public static final int ShapeRelativeLayout_shapeGradientCenterX            =0x1081;
        public static final int ShapeRelativeLayout_shapeGradientCenterY            =0x1082;
        public static final int ShapeRelativeLayout_shapeGradientEndColor           =0x1083;
        public static final int ShapeRelativeLayout_shapeGradientGradientRadius     =0x1084;
        public static final int ShapeRelativeLayout_shapeGradientStartColor         =0x1085;
        public static final int ShapeRelativeLayout_shapeGradientType               =0x1086;
        public static final int ShapeRelativeLayout_shapeGradientUseLevel           =0x1087;
        public static final int ShapeRelativeLayout_shapeSelectorDisableColor       =0x1088;
        public static final int ShapeRelativeLayout_shapeSelectorNormalColor        =0x1089;
        public static final int ShapeRelativeLayout_shapeSelectorPressedColor       =0x108a;
        public static final int ShapeRelativeLayout_shapeSizeHeight                 =0x108b;
        public static final int ShapeRelativeLayout_shapeSizeWidth                  =0x108c;
        public static final int ShapeRelativeLayout_shapeSolidColor                 =0x108d;
        public static final int ShapeRelativeLayout_shapeStrokeColor                =0x108e;
        public static final int ShapeRelativeLayout_shapeStrokeDashGap              =0x108f;
        public static final int ShapeRelativeLayout_shapeStrokeDashWidth            =0x1090;
        public static final int ShapeRelativeLayout_shapeStrokeWidth                =0x1091;
        public static final int ShapeRelativeLayout_shapeType                       =0x1092;
        public static final int ShapeRelativeLayout_shapeUseSelector                =0x1093;
        public static final int ShapeRelativeLayout_showShadow                      =0x1094;
        /**
         * ShapeTextView_ has only the 26 shape suffixes, 0x1095 to 0x10ae (4245 to 4270), with no
         * shadow entries and no showShadow. The block is 12 shorter than the neighbouring Shape
         * groups.
         */
        public static final int ShapeTextView_shapeCornersBottomLeftRadius          =0x1095;
        public static final int ShapeTextView_shapeCornersBottomRightRadius         =0x1096;
        public static final int ShapeTextView_shapeCornersRadius                    =0x1097;
        public static final int ShapeTextView_shapeCornersTopLeftRadius             =0x1098;
        public static final int ShapeTextView_shapeCornersTopRightRadius            =0x1099;
        public static final int ShapeTextView_shapeGradientAngle                    =0x109a;
        public static final int ShapeTextView_shapeGradientCenterColor              =0x109b;
        public static final int ShapeTextView_shapeGradientCenterX                  =0x109c;
        public static final int ShapeTextView_shapeGradientCenterY                  =0x109d;
        public static final int ShapeTextView_shapeGradientEndColor                 =0x109e;
        public static final int ShapeTextView_shapeGradientGradientRadius           =0x109f;
        public static final int ShapeTextView_shapeGradientStartColor               =0x10a0;
        public static final int ShapeTextView_shapeGradientType                     =0x10a1;
        public static final int ShapeTextView_shapeGradientUseLevel                 =0x10a2;
        public static final int ShapeTextView_shapeSelectorDisableColor             =0x10a3;
        public static final int ShapeTextView_shapeSelectorNormalColor              =0x10a4;
        public static final int ShapeTextView_shapeSelectorPressedColor             =0x10a5;
        public static final int ShapeTextView_shapeSizeHeight                       =0x10a6;
        public static final int ShapeTextView_shapeSizeWidth                        =0x10a7;
        public static final int ShapeTextView_shapeSolidColor                       =0x10a8;
        public static final int ShapeTextView_shapeStrokeColor                      =0x10a9;
        public static final int ShapeTextView_shapeStrokeDashGap                    =0x10aa;
        public static final int ShapeTextView_shapeStrokeDashWidth                  =0x10ab;
        public static final int ShapeTextView_shapeStrokeWidth                      =0x10ac;
        public static final int ShapeTextView_shapeType                             =0x10ad;
        public static final int ShapeTextView_shapeUseSelector                      =0x10ae;
        /**
         * ShapeView_ goes back to the full 38-entry layout, 0x10af to 0x10d4, which is 4271 to
         * 4308.
         */
        public static final int ShapeView_shadowBottomWidth                         =0x10af;
        public static final int ShapeView_shadowColor                               =0x10b0;
        public static final int ShapeView_shadowColorAlpha                          =0x10b1;
        public static final int ShapeView_shadowCornersBottomLeftRadius             =0x10b2;
        public static final int ShapeView_shadowCornersBottomRightRadius            =0x10b3;
        public static final int ShapeView_shadowCornersRadius                       =0x10b4;
        public static final int ShapeView_shadowCornersTopLeftRadius                =0x10b5;
        public static final int ShapeView_shadowCornersTopRightRadius               =0x10b6;
        public static final int ShapeView_shadowLeftWidth                           =0x10b7;
        public static final int ShapeView_shadowRightWidth                          =0x10b8;
        public static final int ShapeView_shadowTopWidth                            =0x10b9;
        public static final int ShapeView_shapeCornersBottomLeftRadius              =0x10ba;
        public static final int ShapeView_shapeCornersBottomRightRadius             =0x10bb;
        public static final int ShapeView_shapeCornersRadius                        =0x10bc;
        public static final int ShapeView_shapeCornersTopLeftRadius                 =0x10bd;
        public static final int ShapeView_shapeCornersTopRightRadius                =0x10be;
        public static final int ShapeView_shapeGradientAngle                        =0x10bf;
        public static final int ShapeView_shapeGradientCenterColor                  =0x10c0;
        public static final int ShapeView_shapeGradientCenterX                      =0x10c1;
        public static final int ShapeView_shapeGradientCenterY                      =0x10c2;
        public static final int ShapeView_shapeGradientEndColor                     =0x10c3;
        public static final int ShapeView_shapeGradientGradientRadius               =0x10c4;
        public static final int ShapeView_shapeGradientStartColor                   =0x10c5;
        public static final int ShapeView_shapeGradientType                         =0x10c6;
        public static final int ShapeView_shapeGradientUseLevel                     =0x10c7;
        public static final int ShapeView_shapeSelectorDisableColor                 =0x10c8;
        public static final int ShapeView_shapeSelectorNormalColor                  =0x10c9;
        public static final int ShapeView_shapeSelectorPressedColor                 =0x10ca;
        public static final int ShapeView_shapeSizeHeight                           =0x10cb;
        public static final int ShapeView_shapeSizeWidth                            =0x10cc;
        public static final int ShapeView_shapeSolidColor                           =0x10cd;
        public static final int ShapeView_shapeStrokeColor                          =0x10ce;
        public static final int ShapeView_shapeStrokeDashGap                        =0x10cf;
        public static final int ShapeView_shapeStrokeDashWidth                      =0x10d0;
        public static final int ShapeView_shapeStrokeWidth                          =0x10d1;
        public static final int ShapeView_shapeType                                 =0x10d2;
        public static final int ShapeView_shapeUseSelector                          =0x10d3;
        public static final int ShapeView_showShadow                                =0x10d4;
        /**
         * These two names come first in the SmartRefreshLayout_ block, but their values, 0x10f8
         * and 0x10f9 (4344 and 4345), come after srlReboundDuration at 0x10f7 (4343). Written
         * order and numeric order differ here. So reading the block from the top and assuming each
         * entry is one above the previous gives wrong numbers.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor =0x10f8;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle    =0x10f9;
        /**
         * The srl entries without the Layout_ segment start at 0x10d5, which is 4309, one above
         * ShapeView_showShadow (4308). They run through 0x10f7 (4343): 35 consecutive values.
         */
        public static final int SmartRefreshLayout_srlAccentColor                   =0x10d5;
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading     =0x10d6;
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh     =0x10d7;
        public static final int SmartRefreshLayout_srlDragRate                      =0x10d8;
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore            =0x10d9;
        /**
         * These names are long enough to push the equals sign against the name. Only spacing
         * changes, and 0x10da (4314) still follows 0x10d9.
         */
        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind=0x10da;
        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind=0x10db;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished=0x10dc;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData=0x10dd;
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent =0x10de;
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent=0x10df;
        public static final int SmartRefreshLayout_srlEnableLoadMore                =0x10e0;
        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull=0x10e1;
        public static final int SmartRefreshLayout_srlEnableNestedScrolling         =0x10e2;
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce        =0x10e3;
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag          =0x10e4;
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode       =0x10e5;
        public static final int SmartRefreshLayout_srlEnablePureScrollMode          =0x10e6;
        public static final int SmartRefreshLayout_srlEnableRefresh                 =0x10e7;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded =0x10e8;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed=0x10e9;
        public static final int SmartRefreshLayout_srlFixedFooterViewId             =0x10ea;
        public static final int SmartRefreshLayout_srlFixedHeaderViewId             =0x10eb;
        public static final int SmartRefreshLayout_srlFooterHeight                  =0x10ec;
        public static final int SmartRefreshLayout_srlFooterInsetStart              =0x10ed;
        public static final int SmartRefreshLayout_srlFooterMaxDragRate             =0x10ee;
        public static final int SmartRefreshLayout_srlFooterTranslationViewId       =0x10ef;
        public static final int SmartRefreshLayout_srlFooterTriggerRate             =0x10f0;
        public static final int SmartRefreshLayout_srlHeaderHeight                  =0x10f1;
        public static final int SmartRefreshLayout_srlHeaderInsetStart              =0x10f2;
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate             =0x10f3;
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId       =0x10f4;
        public static final int SmartRefreshLayout_srlHeaderTriggerRate             =0x10f5;
        public static final int SmartRefreshLayout_srlPrimaryColor                  =0x10f6;
        public static final int SmartRefreshLayout_srlReboundDuration               =0x10f7;
        /**
         * Snackbar_ holds 0x10fa and 0x10fb (4346 and 4347), right after the two
         * SmartRefreshLayout_Layout_ values. SnackbarLayout_ then takes 0x10fc to 0x10fe (4348 to
         * 4350).
         */
        public static final int Snackbar_snackbarButtonStyle                        =0x10fa;
        public static final int Snackbar_snackbarStyle                              =0x10fb;
        public static final int SnackbarLayout_android_maxWidth                     =0x10fc;
        public static final int SnackbarLayout_elevation                            =0x10fd;
        public static final int SnackbarLayout_maxActionInlineWidth                 =0x10fe;
        /**
         * Spinner_ runs 0x10ff to 0x1103, which is 4351 to 4355. Spinner_popupTheme (4355) differs
         * from ActionBar_popupTheme (2804) and Toolbar_popupTheme (4646).
         */
        public static final int Spinner_android_dropDownWidth                       =0x10ff;
        public static final int Spinner_android_entries                             =0x1100;
        public static final int Spinner_android_popupBackground                     =0x1101;
        public static final int Spinner_android_prompt                              =0x1102;
        public static final int Spinner_popupTheme                                  =0x1103;
        /**
         * State_ takes 0x1104 and 0x1105 (4356 and 4357). State_constraints (4357) and
         * Variant_constraints (4687) share a suffix but not a value.
         */
        public static final int State_android_id                                    =0x1104;
        public static final int State_constraints                                   =0x1105;
        public static final int StateListDrawable_android_constantSize              =0x1106;
        public static final int StateListDrawable_android_dither                    =0x1107;
        public static final int StateListDrawable_android_enterFadeDuration         =0x1108;
        public static final int StateListDrawable_android_exitFadeDuration          =0x1109;
        public static final int StateListDrawable_android_variablePadding           =0x110a;
        public static final int StateListDrawable_android_visible                   =0x110b;
        /**
         * StateListDrawableItem_ and StateSet_ have a single entry each, 0x110c (4364) and 0x110d
         * (4365). StoreHouseHeader_ then continues at 0x110e (4366).
         */
        public static final int StateListDrawableItem_android_drawable              =0x110c;
        public static final int StateSet_defaultState                               =0x110d;
        public static final int StoreHouseHeader_shhDropHeight                      =0x110e;
        public static final int StoreHouseHeader_shhEnableFadeAnimation             =0x110f;
        public static final int StoreHouseHeader_shhLineWidth                        =0x1110;
        public static final int StoreHouseHeader_shhText                             =0x1111;
        /**
         * SuperButton_ covers 0x1112 to 0x112c, 4370 to 4396, which is 27 entries. Its suffixes
         * start with a lower-case s and include sGravity, which the 26-entry Shape lists do not
         * have, so its numbers cannot be lined up with theirs by a fixed offset.
         */
        public static final int SuperButton_sCornersBottomLeftRadius                =0x1112;
        public static final int SuperButton_sCornersBottomRightRadius               =0x1113;
        public static final int SuperButton_sCornersRadius                          =0x1114;
        public static final int SuperButton_sCornersTopLeftRadius                   =0x1115;
        public static final int SuperButton_sCornersTopRightRadius                  =0x1116;
        public static final int SuperButton_sGradientAngle                          =0x1117;
        public static final int SuperButton_sGradientCenterColor                    =0x1118;
        public static final int SuperButton_sGradientCenterX                        =0x1119;
        public static final int SuperButton_sGradientCenterY                        =0x111a;
        public static final int SuperButton_sGradientEndColor                       =0x111b;
        public static final int SuperButton_sGradientGradientRadius                 =0x111c;
        public static final int SuperButton_sGradientStartColor                     =0x111d;
        public static final int SuperButton_sGradientType                           =0x111e;
        public static final int SuperButton_sGradientUseLevel                       =0x111f;
        public static final int SuperButton_sGravity                                =0x1120;
        public static final int SuperButton_sSelectorDisableColor                   =0x1121;
        public static final int SuperButton_sSelectorNormalColor                    =0x1122;
        public static final int SuperButton_sSelectorPressedColor                   =0x1123;
        public static final int SuperButton_sShapeType                              =0x1124;
        public static final int SuperButton_sSizeHeight                             =0x1125;
        public static final int SuperButton_sSizeWidth                              =0x1126;
        public static final int SuperButton_sSolidColor                             =0x1127;
        public static final int SuperButton_sStrokeColor                            =0x1128;
        public static final int SuperButton_sStrokeDashGap                          =0x1129;
        public static final int SuperButton_sStrokeDashWidth                        =0x112a;
        public static final int SuperButton_sStrokeWidth                            =0x112b;
        public static final int SuperButton_sUseSelector                            =0x112c;
        /**
         * SuperTextView_ begins at 0x112d (4397) and ends at 4518, the largest prefix block after
         * AppCompatTheme_ with 4518 - 4397 + 1 = 122 entries. Its entries are written in
         * hexadecimal up to 0x1160 and in decimal after that.
         */
        public static final int SuperTextView_sBackgroundDrawableRes                =0x112d;
        public static final int SuperTextView_sBottomDividerLineMarginLR            =0x112e;
        public static final int SuperTextView_sBottomDividerLineMarginLeft          =0x112f;
        public static final int SuperTextView_sBottomDividerLineMarginRight         =0x1130;
        public static final int SuperTextView_sCenterBottomLines                    =0x1131;
        public static final int SuperTextView_sCenterBottomMaxEms                   =0x1132;
        public static final int SuperTextView_sCenterBottomTextColor                =0x1133;
        public static final int SuperTextView_sCenterBottomTextSize                 =0x1134;
        public static final int SuperTextView_sCenterBottomTextString               =0x1135;
        public static final int SuperTextView_sCenterLines                          =0x1136;
        public static final int SuperTextView_sCenterMaxEms                         =0x1137;
        public static final int SuperTextView_sCenterSpaceHeight                    =0x1138;
        public static final int SuperTextView_sCenterTextBackground                 =0x1139;
        public static final int SuperTextView_sCenterTextColor                      =0x113a;
        public static final int SuperTextView_sCenterTextGravity                    =0x113b;
        public static final int SuperTextView_sCenterTextSize                       =0x113c;
        public static final int SuperTextView_sCenterTextString                     =0x113d;
        public static final int SuperTextView_sCenterTopLines                       =0x113e;
        public static final int SuperTextView_sCenterTopMaxEms                      =0x113f;
        public static final int SuperTextView_sCenterTopTextColor                   =0x1140;
        public static final int SuperTextView_sCenterTopTextSize                    =0x1141;
        public static final int SuperTextView_sCenterTopTextString                  =0x1142;
        public static final int SuperTextView_sCenterTvDrawableHeight               =0x1143;
        public static final int SuperTextView_sCenterTvDrawableLeft                 =0x1144;
        public static final int SuperTextView_sCenterTvDrawableRight                =0x1145;
        public static final int SuperTextView_sCenterTvDrawableWidth                =0x1146;
        public static final int SuperTextView_sCenterViewGravity                    =0x1147;
        public static final int SuperTextView_sCenterViewMarginLeft                 =0x1148;
        public static final int SuperTextView_sCenterViewMarginRight                =0x1149;
        public static final int SuperTextView_sDividerLineColor                     =0x114a;
        public static final int SuperTextView_sDividerLineHeight                    =0x114b;
        public static final int SuperTextView_sDividerLineType                      =0x114c;
        public static final int SuperTextView_sIsChecked                            =0x114d;
        public static final int SuperTextView_sLeftBottomLines                      =0x114e;
        public static final int SuperTextView_sLeftBottomMaxEms                     =0x114f;
        public static final int SuperTextView_sLeftBottomTextColor                  =0x1150;
        public static final int SuperTextView_sLeftBottomTextSize                   =0x1151;
        public static final int SuperTextView_sLeftBottomTextString                 =0x1152;
        public static final int SuperTextView_sLeftIconHeight                       =0x1153;
        public static final int SuperTextView_sLeftIconMarginLeft                   =0x1154;
        public static final int SuperTextView_sLeftIconRes                          =0x1155;
        public static final int SuperTextView_sLeftIconShowCircle                   =0x1156;
        public static final int SuperTextView_sLeftIconWidth                        =0x1157;
        public static final int SuperTextView_sLeftLines                            =0x1158;
        public static final int SuperTextView_sLeftMaxEms                           =0x1159;
        public static final int SuperTextView_sLeftTextBackground                   =0x115a;
        public static final int SuperTextView_sLeftTextColor                        =0x115b;
        public static final int SuperTextView_sLeftTextGravity                      =0x115c;
        public static final int SuperTextView_sLeftTextSize                         =0x115d;
        public static final int SuperTextView_sLeftTextString                       =0x115e;
        public static final int SuperTextView_sLeftTopLines                         =0x115f;
        /**
         * 0x1160 is 4096 + 352 = 4448, so the decimal 4449 on the next entry keeps the count
         * unbroken even though the blank lines and the base change.
         */
        public static final int SuperTextView_sLeftTopMaxEms                        =0x1160;
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        /**
         * From here on every literal in this class is decimal. Each value is again one above the
         * one before, so sLeftTopTextSize is 4450 and sLeftTopTextString is 4451.
         */
        public static final int SuperTextView_sLeftTopTextColor = 4449;
        
        public static final int SuperTextView_sLeftTopTextSize = 4450;
        
        public static final int SuperTextView_sLeftTopTextString = 4451;
        
        public static final int SuperTextView_sLeftTvDrawableHeight = 4452;
        
        public static final int SuperTextView_sLeftTvDrawableLeft = 4453;
        
        public static final int SuperTextView_sLeftTvDrawableRight = 4454;
        
        public static final int SuperTextView_sLeftTvDrawableWidth = 4455;
        
        public static final int SuperTextView_sLeftViewGravity = 4456;
        
        public static final int SuperTextView_sLeftViewMarginLeft = 4457;
        
        public static final int SuperTextView_sLeftViewMarginRight = 4458;
        
        public static final int SuperTextView_sLeftViewWidth = 4459;
        
        public static final int SuperTextView_sRightBottomLines = 4460;
        
        public static final int SuperTextView_sRightBottomMaxEms = 4461;
        
        public static final int SuperTextView_sRightBottomTextColor = 4462;
        
        public static final int SuperTextView_sRightBottomTextSize = 4463;
        
        public static final int SuperTextView_sRightBottomTextString = 4464;
        
        public static final int SuperTextView_sRightCheckBoxMarginRight = 4465;
        
        public static final int SuperTextView_sRightCheckBoxRes = 4466;
        
        public static final int SuperTextView_sRightIconHeight = 4467;
        
        public static final int SuperTextView_sRightIconMarginRight = 4468;
        
        public static final int SuperTextView_sRightIconRes = 4469;
        
        public static final int SuperTextView_sRightIconShowCircle = 4470;
        
        public static final int SuperTextView_sRightIconWidth = 4471;
        
        public static final int SuperTextView_sRightLines = 4472;
        
        public static final int SuperTextView_sRightMaxEms = 4473;
        
        public static final int SuperTextView_sRightSwitchMarginRight = 4474;
        
        public static final int SuperTextView_sRightTextBackground = 4475;
        
        public static final int SuperTextView_sRightTextColor = 4476;
        
        public static final int SuperTextView_sRightTextGravity = 4477;
        
        public static final int SuperTextView_sRightTextSize = 4478;
        
        public static final int SuperTextView_sRightTextString = 4479;
        
        public static final int SuperTextView_sRightTopLines = 4480;
        
        public static final int SuperTextView_sRightTopMaxEms = 4481;
        
        public static final int SuperTextView_sRightTopTextColor = 4482;
        
        public static final int SuperTextView_sRightTopTextSize = 4483;
        
        public static final int SuperTextView_sRightTopTextString = 4484;
        
        public static final int SuperTextView_sRightTvDrawableHeight = 4485;
        
        public static final int SuperTextView_sRightTvDrawableLeft = 4486;
        
        public static final int SuperTextView_sRightTvDrawableRight = 4487;
        
        public static final int SuperTextView_sRightTvDrawableWidth = 4488;
        
        public static final int SuperTextView_sRightViewGravity = 4489;
        
        public static final int SuperTextView_sRightViewMarginLeft = 4490;
        
        public static final int SuperTextView_sRightViewMarginRight = 4491;
        
        public static final int SuperTextView_sRightViewType = 4492;
        
        /**
         * Only 12 sShape suffixes exist under SuperTextView_ (4493 to 4504): corners, two selector
         * colours, solid colour and four stroke values. There is no gradient, size or
         * disabled-colour entry like in SuperButton_ or the Shape groups.
         */
        public static final int SuperTextView_sShapeCornersBottomLeftRadius = 4493;
        
        public static final int SuperTextView_sShapeCornersBottomRightRadius = 4494;
        
        public static final int SuperTextView_sShapeCornersRadius = 4495;
        
        public static final int SuperTextView_sShapeCornersTopLeftRadius = 4496;
        
        public static final int SuperTextView_sShapeCornersTopRightRadius = 4497;
        
        public static final int SuperTextView_sShapeSelectorNormalColor = 4498;
        
        public static final int SuperTextView_sShapeSelectorPressedColor = 4499;
        
        public static final int SuperTextView_sShapeSolidColor = 4500;
        
        public static final int SuperTextView_sShapeStrokeColor = 4501;
        
        public static final int SuperTextView_sShapeStrokeDashGap = 4502;
        
        public static final int SuperTextView_sShapeStrokeDashWidth = 4503;
        
        public static final int SuperTextView_sShapeStrokeWidth = 4504;
        
        /**
         * SuperTextView_sSwitchMinWidth is 4506, while SwitchCompat_switchMinWidth is 4524. The
         * thumb text padding pair is 4512 against 4527, so the two sets of switch names differ by
         * different amounts.
         */
        public static final int SuperTextView_sSwitchIsChecked = 4505;
        
        public static final int SuperTextView_sSwitchMinWidth = 4506;
        
        public static final int SuperTextView_sSwitchPadding = 4507;
        
        public static final int SuperTextView_sTextOff = 4508;
        
        public static final int SuperTextView_sTextOn = 4509;
        
        public static final int SuperTextView_sTextViewDrawablePadding = 4510;
        
        public static final int SuperTextView_sThumbResource = 4511;
        
        public static final int SuperTextView_sThumbTextPadding = 4512;
        
        public static final int SuperTextView_sTopDividerLineMarginLR = 4513;
        
        public static final int SuperTextView_sTopDividerLineMarginLeft = 4514;
        
        public static final int SuperTextView_sTopDividerLineMarginRight = 4515;
        
        public static final int SuperTextView_sTrackResource = 4516;
        
        public static final int SuperTextView_sUseRipple = 4517;
        
        public static final int SuperTextView_sUseShape = 4518;
        
        /**
         * SwitchCompat_ runs 4519 to 4532, 14 entries. It includes separate thumbTint (4528) and
         * thumbTintMode (4529), and separate trackTint (4531) and trackTintMode (4532).
         */
        public static final int SwitchCompat_android_textOff = 4519;
        
        public static final int SwitchCompat_android_textOn = 4520;
        
        public static final int SwitchCompat_android_thumb = 4521;
        
        public static final int SwitchCompat_showText = 4522;
        
        public static final int SwitchCompat_splitTrack = 4523;
        
        public static final int SwitchCompat_switchMinWidth = 4524;
        
        public static final int SwitchCompat_switchPadding = 4525;
        
        public static final int SwitchCompat_switchTextAppearance = 4526;
        
        public static final int SwitchCompat_thumbTextPadding = 4527;
        
        public static final int SwitchCompat_thumbTint = 4528;
        
        public static final int SwitchCompat_thumbTintMode = 4529;
        
        public static final int SwitchCompat_track = 4530;
        
        public static final int SwitchCompat_trackTint = 4531;
        
        public static final int SwitchCompat_trackTintMode = 4532;
        
        /**
         * TabItem_ takes 4533 to 4535 and TabLayout_ then covers 4536 to 4560, which is 25
         * entries.
         */
        public static final int TabItem_android_icon = 4533;
        
        public static final int TabItem_android_layout = 4534;
        
        public static final int TabItem_android_text = 4535;
        
        public static final int TabLayout_tabBackground = 4536;
        
        public static final int TabLayout_tabContentStart = 4537;
        
        public static final int TabLayout_tabGravity = 4538;
        
        public static final int TabLayout_tabIconTint = 4539;
        
        public static final int TabLayout_tabIconTintMode = 4540;
        
        public static final int TabLayout_tabIndicator = 4541;
        
        public static final int TabLayout_tabIndicatorAnimationDuration = 4542;
        
        public static final int TabLayout_tabIndicatorColor = 4543;
        
        public static final int TabLayout_tabIndicatorFullWidth = 4544;
        
        public static final int TabLayout_tabIndicatorGravity = 4545;
        
        public static final int TabLayout_tabIndicatorHeight = 4546;
        
        public static final int TabLayout_tabInlineLabel = 4547;
        
        public static final int TabLayout_tabMaxWidth = 4548;
        
        public static final int TabLayout_tabMinWidth = 4549;
        
        public static final int TabLayout_tabMode = 4550;
        
        public static final int TabLayout_tabPadding = 4551;
        
        public static final int TabLayout_tabPaddingBottom = 4552;
        
        public static final int TabLayout_tabPaddingEnd = 4553;
        
        public static final int TabLayout_tabPaddingStart = 4554;
        
        public static final int TabLayout_tabPaddingTop = 4555;
        
        public static final int TabLayout_tabRippleColor = 4556;
        
        public static final int TabLayout_tabSelectedTextColor = 4557;
        
        public static final int TabLayout_tabTextAppearance = 4558;
        
        public static final int TabLayout_tabTextColor = 4559;
        
        public static final int TabLayout_tabUnboundedRipple = 4560;
        
        public static final int TaurusHeader_thPrimaryColor = 4561;
        
        /**
         * TextAppearance_ covers 4562 to 4577. It declares android_fontFamily (4562) and
         * fontFamily (4574) as two values. AppCompatTextView_fontFamily (2883) is a third.
         */
        public static final int TextAppearance_android_fontFamily = 4562;
        
        public static final int TextAppearance_android_shadowColor = 4563;
        
        public static final int TextAppearance_android_shadowDx = 4564;
        
        public static final int TextAppearance_android_shadowDy = 4565;
        
        public static final int TextAppearance_android_shadowRadius = 4566;
        
        public static final int TextAppearance_android_textColor = 4567;
        
        public static final int TextAppearance_android_textColorHint = 4568;
        
        public static final int TextAppearance_android_textColorLink = 4569;
        
        public static final int TextAppearance_android_textFontWeight = 4570;
        
        public static final int TextAppearance_android_textSize = 4571;
        
        public static final int TextAppearance_android_textStyle = 4572;
        
        public static final int TextAppearance_android_typeface = 4573;
        
        public static final int TextAppearance_fontFamily = 4574;
        
        public static final int TextAppearance_fontVariationSettings = 4575;
        
        public static final int TextAppearance_textAllCaps = 4576;
        
        public static final int TextAppearance_textLocale = 4577;
        
        /**
         * TextInputLayout_ runs 4578 to 4605, 28 entries. The four boxCornerRadius entries are
         * separate values, 4583 to 4586, in the written order BottomEnd, BottomStart, TopEnd,
         * TopStart.
         */
        public static final int TextInputLayout_android_hint = 4578;
        
        public static final int TextInputLayout_android_textColorHint = 4579;
        
        public static final int TextInputLayout_boxBackgroundColor = 4580;
        
        public static final int TextInputLayout_boxBackgroundMode = 4581;
        
        public static final int TextInputLayout_boxCollapsedPaddingTop = 4582;
        
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 4583;
        
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 4584;
        
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 4585;
        
        public static final int TextInputLayout_boxCornerRadiusTopStart = 4586;
        
        public static final int TextInputLayout_boxStrokeColor = 4587;
        
        public static final int TextInputLayout_boxStrokeWidth = 4588;
        
        public static final int TextInputLayout_counterEnabled = 4589;
        
        public static final int TextInputLayout_counterMaxLength = 4590;
        
        public static final int TextInputLayout_counterOverflowTextAppearance = 4591;
        
        public static final int TextInputLayout_counterTextAppearance = 4592;
        
        public static final int TextInputLayout_errorEnabled = 4593;
        
        public static final int TextInputLayout_errorTextAppearance = 4594;
        
        public static final int TextInputLayout_helperText = 4595;
        
        public static final int TextInputLayout_helperTextEnabled = 4596;
        
        public static final int TextInputLayout_helperTextTextAppearance = 4597;
        
        public static final int TextInputLayout_hintAnimationEnabled = 4598;
        
        public static final int TextInputLayout_hintEnabled = 4599;
        
        public static final int TextInputLayout_hintTextAppearance = 4600;
        
        public static final int TextInputLayout_passwordToggleContentDescription = 4601;
        
        public static final int TextInputLayout_passwordToggleDrawable = 4602;
        
        public static final int TextInputLayout_passwordToggleEnabled = 4603;
        
        public static final int TextInputLayout_passwordToggleTint = 4604;
        
        public static final int TextInputLayout_passwordToggleTintMode = 4605;
        
        /**
         * ThemeEnforcement_ has three values, 4606 to 4608. Its android_textAppearance (4606) is
         * not the same as TextAppearance-related values elsewhere, such as
         * AppCompatTextView_android_textAppearance (2868).
         */
        public static final int ThemeEnforcement_android_textAppearance = 4606;
        
        public static final int ThemeEnforcement_enforceMaterialTheme = 4607;
        
        public static final int ThemeEnforcement_enforceTextAppearance = 4608;
        
        /**
         * ToolBar_ (4609 to 4621) and Toolbar_ (4629 to 4658) differ only in the case of one
         * letter. Java names are case-sensitive, so these are separate prefixes:
         * ToolBar_titleColor is 4619 while Toolbar_titleTextColor is 4658.
         */
        public static final int ToolBar_leftColor = 4609;
        
        public static final int ToolBar_leftIcon = 4610;
        
        public static final int ToolBar_leftSize = 4611;
        
        public static final int ToolBar_leftText = 4612;
        
        public static final int ToolBar_lineColor = 4613;
        
        public static final int ToolBar_lineHeight = 4614;
        
        public static final int ToolBar_lineVisible = 4615;
        
        public static final int ToolBar_rightColor = 4616;
        
        public static final int ToolBar_rightSize = 4617;
        
        public static final int ToolBar_rightText = 4618;
        
        public static final int ToolBar_titleColor = 4619;
        
        public static final int ToolBar_titleSize = 4620;
        
        public static final int ToolBar_titleText = 4621;
        
        /**
         * ToolView_ uses 4622 to 4628. Its titleColor, titleSize and titleText share suffixes with
         * ToolBar_ (4619, 4620, 4621) but are each six numbers higher.
         */
        public static final int ToolView_imgHeight = 4622;
        
        public static final int ToolView_imgSrc = 4623;
        
        public static final int ToolView_imgWidth = 4624;
        
        public static final int ToolView_titleColor = 4625;
        
        public static final int ToolView_titleMarginTop = 4626;
        
        public static final int ToolView_titleSize = 4627;
        
        public static final int ToolView_titleText = 4628;
        
        /**
         * Toolbar_ holds 30 values, 4629 to 4658, and repeats many ActionBar_ suffixes at
         * different numbers. For example contentInsetEnd is 2785 under ActionBar_ and 4634 here.
         */
        public static final int Toolbar_android_gravity = 4629;
        
        public static final int Toolbar_android_minHeight = 4630;
        
        public static final int Toolbar_buttonGravity = 4631;
        
        public static final int Toolbar_collapseContentDescription = 4632;
        
        public static final int Toolbar_collapseIcon = 4633;
        
        public static final int Toolbar_contentInsetEnd = 4634;
        
        public static final int Toolbar_contentInsetEndWithActions = 4635;
        
        public static final int Toolbar_contentInsetLeft = 4636;
        
        public static final int Toolbar_contentInsetRight = 4637;
        
        public static final int Toolbar_contentInsetStart = 4638;
        
        public static final int Toolbar_contentInsetStartWithNavigation = 4639;
        
        public static final int Toolbar_logo = 4640;
        
        public static final int Toolbar_logoDescription = 4641;
        
        public static final int Toolbar_maxButtonHeight = 4642;
        
        public static final int Toolbar_menu = 4643;
        
        public static final int Toolbar_navigationContentDescription = 4644;
        
        public static final int Toolbar_navigationIcon = 4645;
        
        public static final int Toolbar_popupTheme = 4646;
        
        public static final int Toolbar_subtitle = 4647;
        
        public static final int Toolbar_subtitleTextAppearance = 4648;
        
        public static final int Toolbar_subtitleTextColor = 4649;
        
        public static final int Toolbar_title = 4650;
        
        /**
         * Toolbar_titleMargin (4651) and Toolbar_titleMargins (4656) differ by a single trailing
         * letter but are five apart. The four side-specific margins sit between them at 4652 to
         * 4655.
         */
        public static final int Toolbar_titleMargin = 4651;
        
        public static final int Toolbar_titleMarginBottom = 4652;
        
        public static final int Toolbar_titleMarginEnd = 4653;
        
        public static final int Toolbar_titleMarginStart = 4654;
        
        public static final int Toolbar_titleMarginTop = 4655;
        
        public static final int Toolbar_titleMargins = 4656;
        
        public static final int Toolbar_titleTextAppearance = 4657;
        
        public static final int Toolbar_titleTextColor = 4658;
        
        /**
         * Transform_ runs 4659 to 4669. Every suffix here also appears under ConstraintSet_ at a
         * lower number; for example android_rotation is 3466 there and 4660 here.
         */
        public static final int Transform_android_elevation = 4659;
        
        public static final int Transform_android_rotation = 4660;
        
        public static final int Transform_android_rotationX = 4661;
        
        public static final int Transform_android_rotationY = 4662;
        
        public static final int Transform_android_scaleX = 4663;
        
        public static final int Transform_android_scaleY = 4664;
        
        public static final int Transform_android_transformPivotX = 4665;
        
        public static final int Transform_android_transformPivotY = 4666;
        
        public static final int Transform_android_translationX = 4667;
        
        public static final int Transform_android_translationY = 4668;
        
        public static final int Transform_android_translationZ = 4669;
        
        /**
         * Transition_ covers 4670 to 4680. Its constraintSetEnd (4672) comes before
         * constraintSetStart (4673) because the names are ordered E before S.
         */
        public static final int Transition_android_id = 4670;
        
        public static final int Transition_autoTransition = 4671;
        
        public static final int Transition_constraintSetEnd = 4672;
        
        public static final int Transition_constraintSetStart = 4673;
        
        public static final int Transition_duration = 4674;
        
        public static final int Transition_layoutDuringTransition = 4675;
        
        public static final int Transition_motionInterpolator = 4676;
        
        public static final int Transition_pathMotionArc = 4677;
        
        public static final int Transition_staggered = 4678;
        
        public static final int Transition_transitionDisable = 4679;
        
        public static final int Transition_transitionFlags = 4680;
        
        /**
         * TwoLevelHeader_ has six values, 4681 to 4686, and Variant_ follows with five, 4687 to
         * 4691.
         */
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 4681;
        
        public static final int TwoLevelHeader_srlEnableTwoLevel = 4682;
        
        public static final int TwoLevelHeader_srlFloorDuration = 4683;
        
        public static final int TwoLevelHeader_srlFloorRage = 4684;
        
        public static final int TwoLevelHeader_srlMaxRage = 4685;
        
        public static final int TwoLevelHeader_srlRefreshRage = 4686;
        
        public static final int Variant_constraints = 4687;
        
        public static final int Variant_region_heightLessThan = 4688;
        
        public static final int Variant_region_heightMoreThan = 4689;
        
        public static final int Variant_region_widthLessThan = 4690;
        
        public static final int Variant_region_widthMoreThan = 4691;
        
        /**
         * View_ declares both android_theme (4693) and theme (4696). It also has paddingEnd and
         * paddingStart (4694, 4695), separate from ConstraintLayout_Layout_android_paddingEnd
         * (3364).
         */
        public static final int View_android_focusable = 4692;
        
        public static final int View_android_theme = 4693;
        
        public static final int View_paddingEnd = 4694;
        
        public static final int View_paddingStart = 4695;
        
        public static final int View_theme = 4696;
        
        /**
         * ViewBackgroundHelper_ takes 4697 to 4699, and ViewStubCompat_ takes 4700 to 4702.
         */
        public static final int ViewBackgroundHelper_android_background = 4697;
        
        public static final int ViewBackgroundHelper_backgroundTint = 4698;
        
        public static final int ViewBackgroundHelper_backgroundTintMode = 4699;
        
        public static final int ViewStubCompat_android_id = 4700;
        
        public static final int ViewStubCompat_android_inflatedId = 4701;
        
        public static final int ViewStubCompat_android_layout = 4702;
        
        /**
         * WaveSwipeHeader_ holds four values, 4703 to 4706.
         */
        public static final int WaveSwipeHeader_wshAccentColor = 4703;
        
        public static final int WaveSwipeHeader_wshPrimaryColor = 4704;
        
        public static final int WaveSwipeHeader_wshShadowColor = 4705;
        
        public static final int WaveSwipeHeader_wshShadowRadius = 4706;
        
        /**
         * The pickerview_ entries are the only ones with a lower-case prefix. They come last, and
         * pickerview_pickerview_textSize at 4712 is the largest value in this class. The doubled
         * pickerview segment is part of the name as written.
         */
        public static final int pickerview_pickerview_dividerColor = 4707;
        
        public static final int pickerview_pickerview_gravity = 4708;
        
        public static final int pickerview_pickerview_lineSpacingMultiplier = 4709;
        
        public static final int pickerview_pickerview_textColorCenter = 4710;
        
        public static final int pickerview_pickerview_textColorOut = 4711;
        
        public static final int pickerview_pickerview_textSize = 4712;
  }

  /**
   * All values in this class, 2266 to 2348, are below the smallest styleable value of 2782, so no
   * style number equals a styleable number. Both are plain int, though, so passing a value from
   * the wrong class still compiles, and nothing checks the mix at run time.
   */
  public static final class style {
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        /**
         * AlarmDialog is the first and smallest style value, 2266. Every following entry here is
         * one above the one before, with no gaps and no reordering, up to 2348.
         */
        public static final int AlarmDialog = 2266;
        
        /**
         * AlertDialog_AppCompat (2267) and AlertDialog_AppCompat_Light (2268) are adjacent.
         * Base_AlertDialog_AppCompat (2274) and Base_AlertDialog_AppCompat_Light (2275) are
         * adjacent too, so each Light name is one above its plain partner.
         */
        public static final int AlertDialog_AppCompat = 2267;
        
        public static final int AlertDialog_AppCompat_Light = 2268;
        
        /**
         * The Animation_ entries take 2269 to 2273. Three of them have Base_Animation_
         * counterparts at 2276 to 2278, each seven above its partner: Dialog, DropDownUp and
         * Tooltip.
         */
        public static final int Animation_AppCompat_Dialog = 2269;
        
        public static final int Animation_AppCompat_DropDownUp = 2270;
        
        public static final int Animation_AppCompat_Tooltip = 2271;
        
        public static final int Animation_Design_BottomSheetDialog = 2272;
        
        public static final int Animation_Popup = 2273;
        
        public static final int Base_AlertDialog_AppCompat = 2274;
        
        public static final int Base_AlertDialog_AppCompat_Light = 2275;
        
        public static final int Base_Animation_AppCompat_Dialog = 2276;
        
        public static final int Base_Animation_AppCompat_DropDownUp = 2277;
        
        public static final int Base_Animation_AppCompat_Tooltip = 2278;
        
        /**
         * Base_CardView is 2279. It has no numeric link to the CardView_ values in R2.styleable
         * (3045 to 3057), since those sit in the other nested class.
         */
        public static final int Base_CardView = 2279;
        
        /**
         * Base_DialogWindowTitleBackground_AppCompat (2280) comes before
         * Base_DialogWindowTitle_AppCompat (2281) because an upper-case B sorts before an
         * underscore in character order.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 2280;
        
        public static final int Base_DialogWindowTitle_AppCompat = 2281;
        
        /**
         * The Base_TextAppearance_AppCompat entries run from 2282 to 2326, and the
         * Base_TextAppearance_Widget_AppCompat entries follow at 2327 to 2329. An Inverse variant
         * is always the next number after its plain name; for example Large is 2293 and
         * Large_Inverse is 2294.
         */
        public static final int Base_TextAppearance_AppCompat = 2282;
        
        public static final int Base_TextAppearance_AppCompat_Body1 = 2283;
        
        public static final int Base_TextAppearance_AppCompat_Body2 = 2284;
        
        public static final int Base_TextAppearance_AppCompat_Button = 2285;
        
        public static final int Base_TextAppearance_AppCompat_Caption = 2286;
        
        public static final int Base_TextAppearance_AppCompat_Display1 = 2287;
        
        public static final int Base_TextAppearance_AppCompat_Display2 = 2288;
        
        public static final int Base_TextAppearance_AppCompat_Display3 = 2289;
        
        public static final int Base_TextAppearance_AppCompat_Display4 = 2290;
        
        public static final int Base_TextAppearance_AppCompat_Headline = 2291;
        
        public static final int Base_TextAppearance_AppCompat_Inverse = 2292;
        
        public static final int Base_TextAppearance_AppCompat_Large = 2293;
        
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2294;
        
        /**
         * Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large is 2295, while
         * Base_TextAppearance_AppCompat_Widget_PopupMenu_Large is 2323. The Light segment leads to
         * a different constant, 28 lower.
         */
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2295;
        
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2296;
        
        public static final int Base_TextAppearance_AppCompat_Medium = 2297;
        
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2298;
        
        public static final int Base_TextAppearance_AppCompat_Menu = 2299;
        
        public static final int Base_TextAppearance_AppCompat_SearchResult = 2300;
        
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2301;
        
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2302;
        
        public static final int Base_TextAppearance_AppCompat_Small = 2303;
        
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2304;
        
        public static final int Base_TextAppearance_AppCompat_Subhead = 2305;
        
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2306;
        
        public static final int Base_TextAppearance_AppCompat_Title = 2307;
        
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2308;
        
        public static final int Base_TextAppearance_AppCompat_Tooltip = 2309;
        
        /**
         * The Widget_ActionBar entries take 2310 to 2314. In each of the Subtitle and Title pairs
         * the Inverse variant is one above its partner (2311 and 2312, 2313 and 2314).
         */
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2310;
        
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2311;
        
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2312;
        
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2313;
        
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2314;
        
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2315;
        
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2316;
        
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 2317;
        
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2318;
        
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2319;
        
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2320;
        
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2321;
        
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2322;
        
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2323;
        
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2324;
        
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2325;
        
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2326;
        
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2327;
        
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2328;
        
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2329;
        
        /**
         * Base_ThemeOverlay_ covers 2330 to 2338, and Base_Theme_ follows at 2339.
         * Base_ThemeOverlay_AppCompat_Dialog (2334) and Base_Theme_AppCompat_Dialog (2341) are
         * therefore unrelated numbers even though their names differ only in Overlay.
         */
        public static final int Base_ThemeOverlay_AppCompat = 2330;
        
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2331;
        
        public static final int Base_ThemeOverlay_AppCompat_Dark = 2332;
        
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2333;
        
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 2334;
        
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2335;
        
        public static final int Base_ThemeOverlay_AppCompat_Light = 2336;
        
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2337;
        
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2338;
        
        /**
         * Base_Theme_AppCompat runs from 2339 to the last entry, 2348. Base_Theme_AppCompat_Dialog
         * (2341) is followed by DialogWhenLarge (2342) and only then by Dialog_Alert (2343),
         * because W sorts before an underscore.
         */
        public static final int Base_Theme_AppCompat = 2339;
        
        public static final int Base_Theme_AppCompat_CompactMenu = 2340;
        
        public static final int Base_Theme_AppCompat_Dialog = 2341;
        
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 2342;
        
        public static final int Base_Theme_AppCompat_Dialog_Alert = 2343;
        
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2344;
        
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2345;
        
        public static final int Base_Theme_AppCompat_Light = 2346;
        
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2347;
        
        /**
         * Base_Theme_AppCompat_Light_Dialog at 2348 is the largest value in this class and closes
         * both the class and R2.
         */
        public static final int Base_Theme_AppCompat_Light_Dialog = 2348;
  }
}
