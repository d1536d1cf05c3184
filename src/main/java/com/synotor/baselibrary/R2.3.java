package com.synotor.baselibrary;

/**
 * Styleable resource ids for the layout, menu and view attribute groups
 * from Layout through ShapeFrameLayout.
 */
public final class R2 {

    /**
     * Every field is a static final int with a constant initializer, which makes it a compile-time
     * constant. It can serve as an annotation value or a switch case label, and its number is
     * copied into each class that reads it at compile time. A changed value therefore only takes
     * effect in those classes once they are compiled again.
     */
    public static final class styleable {

        /**
         * Values rise by exactly one per field, from 3792 here to 4134 on the last field, which is
         * 343 fields with no value repeated. A new field given a value already in use would make
         * two names equal, and using both as case labels in one switch would then fail to compile
         * as duplicate labels.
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

        public static final int Layout_maxHeight = 3819;

        public static final int Layout_maxWidth = 3820;

        public static final int Layout_minHeight = 3821;

        public static final int Layout_minWidth = 3822;

        public static final int LinearLayoutCompat_android_baselineAligned = 3823;

        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 3824;

        public static final int LinearLayoutCompat_android_gravity = 3825;

        public static final int LinearLayoutCompat_android_orientation = 3826;

        public static final int LinearLayoutCompat_android_weightSum = 3827;

        public static final int LinearLayoutCompat_divider = 3828;

        public static final int LinearLayoutCompat_dividerPadding = 3829;

        public static final int LinearLayoutCompat_measureWithLargestChild = 3830;

        public static final int LinearLayoutCompat_showDividers = 3831;

        /**
         * LinearLayoutCompat_Layout is its own group and comes after every LinearLayoutCompat
         * field. By whole-name character order, "Layout" would sort before "showDividers", so the
         * ordering runs by group first and by attribute name within the group.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 3832;

        public static final int LinearLayoutCompat_Layout_android_layout_height = 3833;

        public static final int LinearLayoutCompat_Layout_android_layout_weight = 3834;

        public static final int LinearLayoutCompat_Layout_android_layout_width = 3835;

        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 3836;

        public static final int ListPopupWindow_android_dropDownVerticalOffset = 3837;

        /**
         * Group names are compared by character code, so uppercase letters sort before lowercase
         * ones. That is why MPAndroidChartUtil comes before MaterialButton. A shorter name also
         * comes before a longer name it prefixes, as with Motion before MotionHelper and
         * MotionLayout.
         */
        public static final int MPAndroidChartUtil_mp_chart_auto_adapt_text_size = 3838;

        public static final int MPAndroidChartUtil_mp_chart_out_value_place_mode = 3839;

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

        /**
         * The same attribute name gets a different number in each group.
         * MaterialButton_strokeColor is 3854 while this one is 3856, so a constant only has
         * meaning within its own group and cannot stand in for a same-named one elsewhere.
         */
        public static final int MaterialCardView_strokeColor = 3856;

        public static final int MaterialCardView_strokeWidth = 3857;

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

        public static final int MaterialHeader_mhPrimaryColor = 3890;

        public static final int MaterialHeader_mhShadowColor = 3891;

        public static final int MaterialHeader_mhShadowRadius = 3892;
        public static final int MaterialHeader_mhShowBezierWave = 3893;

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

        public static final int MotionLayout_applyMotionScene = 3946;

        public static final int MotionLayout_currentState = 3947;

        public static final int MotionLayout_layoutDescription = 3948;

        public static final int MotionLayout_motionDebug = 3949;

        public static final int MotionLayout_motionProgress = 3950;

        public static final int MotionLayout_showPaths = 3951;

        public static final int MotionScene_defaultDuration = 3952;

        public static final int MotionScene_layoutDuringTransition = 3953;

        public static final int MotionTelltales_telltales_tailColor = 3954;

        public static final int MotionTelltales_telltales_tailScale = 3955;

        public static final int MotionTelltales_telltales_velocityMode = 3956;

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

        public static final int PopupWindow_android_popupAnimationStyle = 3987;

        public static final int PopupWindow_android_popupBackground = 3988;

        public static final int PopupWindow_overlapAnchor = 3989;

        public static final int PopupWindowBackgroundState_state_above_anchor = 3990;

        public static final int PropertySet_android_alpha = 3991;

        public static final int PropertySet_android_visibility = 3992;

        public static final int PropertySet_layout_constraintTag = 3993;

        public static final int PropertySet_motionProgress = 3994;

        public static final int PropertySet_visibilityMode = 3995;

        public static final int RecycleListView_paddingBottomNoButtons = 3996;

        public static final int RecycleListView_paddingTopNoTitle = 3997;

        public static final int RecyclerView_android_clipToPadding = 3998;

        public static final int RecyclerView_android_descendantFocusability = 3999;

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
         * ShapeButton covers 4029 to 4054, 26 fields. All of them are shape-prefixed, and it has
         * none of the shadow fields that the following groups carry.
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
         * ShapeCardView holds the same 26 shape fields as ShapeButton, plus 11 shadow fields that
         * sort ahead of them and showShadow at the end. That is 38 fields, 4055 to 4092. As a
         * result, shapeCornersBottomLeftRadius sits 11 past the group start here (4066 = 4055 +
         * 11) but at the very start in ShapeButton (4029). A position within one group does not
         * carry over to another.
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
         * ShapeConstraintLayout has the same 38 names in the same order as ShapeCardView, so each
         * value here is its ShapeCardView counterpart plus 38. For example, shadowBottomWidth is
         * 4055 there and 4093 here, and showShadow is 4092 there and 4130 here.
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
         * ShapeFrameLayout starts at 4131, another 38 past ShapeConstraintLayout. Its four fields
         * keep the same relative positions as the opening shadow fields of the two groups above:
         * shadowColor is start plus 1 (4132), as it is at 4094 and 4056. 4134 is the highest value
         * in the class.
         */
        public static final int ShapeFrameLayout_shadowBottomWidth = 4131;
        public static final int ShapeFrameLayout_shadowColor = 4132;
        public static final int ShapeFrameLayout_shadowColorAlpha = 4133;
        public static final int ShapeFrameLayout_shadowCornersBottomLeftRadius = 4134;

    }

}
