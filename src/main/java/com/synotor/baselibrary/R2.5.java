package com.synotor.baselibrary;

/**
 * Holds only static final int constants in nested static classes, and the class is final. Each
 * value is a compile-time constant, so any class that reads one copies the number into its own
 * bytecode when it is compiled. If a value here changes, every class that uses it must be
 * recompiled, or it keeps the old number.
 */
public final class R2 {
    /**
     * Values here rise by exactly one per declaration, 4449 through 4712, which makes 264 distinct
     * numbers with no gaps or repeats. Entries are sorted by the group before the first
     * underscore, then by the rest of the name. Adding, removing or renaming an entry in this
     * order shifts every later value by one.
     */
    public static final class styleable {
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        /**
         * Because the constants are compile-time values, they can be used where Java needs a
         * constant expression, such as switch case labels and annotation element values. A switch
         * over these numbers needs every case value to be distinct, which the one-per-line
         * numbering ensures.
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
        
        public static final int SuperTextView_sSwitchIsChecked = 4505;
        
        public static final int SuperTextView_sSwitchMinWidth = 4506;
        
        public static final int SuperTextView_sSwitchPadding = 4507;
        
        public static final int SuperTextView_sTextOff = 4508;
        
        public static final int SuperTextView_sTextOn = 4509;
        
        public static final int SuperTextView_sTextViewDrawablePadding = 4510;
        
        public static final int SuperTextView_sThumbResource = 4511;
        
        public static final int SuperTextView_sThumbTextPadding = 4512;
        
        /**
         * In this sort, capital letters come before lower case, so "MarginLR" (4513) comes before
         * "MarginLeft" (4514). Keep that ordering in mind when deciding where a new name belongs.
         */
        public static final int SuperTextView_sTopDividerLineMarginLR = 4513;
        
        public static final int SuperTextView_sTopDividerLineMarginLeft = 4514;
        
        public static final int SuperTextView_sTopDividerLineMarginRight = 4515;
        
        public static final int SuperTextView_sTrackResource = 4516;
        
        public static final int SuperTextView_sUseRipple = 4517;
        
        public static final int SuperTextView_sUseShape = 4518;
        
        /**
         * Attributes with the same meaning in different groups get different numbers:
         * SwitchCompat_android_textOn is 4520, while SuperTextView_sTextOn is 4509. Always pick
         * the constant whose group prefix matches the group being read.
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
         * TextInputLayout_android_textColorHint (4579) and TextAppearance_android_textColorHint
         * (4568) share a suffix but are 11 apart. They cannot be swapped for one another.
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
        
        public static final int ThemeEnforcement_android_textAppearance = 4606;
        
        public static final int ThemeEnforcement_enforceMaterialTheme = 4607;
        
        public static final int ThemeEnforcement_enforceTextAppearance = 4608;
        
        /**
         * ToolBar (4609 to 4621, 13 entries) and Toolbar (4629 to 4658, 30 entries) are separate
         * groups whose names differ only in case. The capital B sorts before the ToolView group
         * and lower-case b sorts after it, so ToolView sits between them.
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
        
        public static final int ToolView_imgHeight = 4622;
        
        public static final int ToolView_imgSrc = 4623;
        
        public static final int ToolView_imgWidth = 4624;
        
        /**
         * ToolView_titleColor is 4625, while ToolBar_titleColor is 4619. The same attribute name
         * under another group prefix is a different number, so copying a line between groups
         * without changing the prefix picks up the wrong value.
         */
        public static final int ToolView_titleColor = 4625;
        
        public static final int ToolView_titleMarginTop = 4626;
        
        public static final int ToolView_titleSize = 4627;
        
        public static final int ToolView_titleText = 4628;
        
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
        
        public static final int Toolbar_titleMargin = 4651;
        
        public static final int Toolbar_titleMarginBottom = 4652;
        
        public static final int Toolbar_titleMarginEnd = 4653;
        
        public static final int Toolbar_titleMarginStart = 4654;
        
        public static final int Toolbar_titleMarginTop = 4655;
        
        /**
         * "titleMargin" with nothing after it (4651) sorts before its longer forms, and
         * "titleMargins" (4656) comes after "titleMarginTop" (4655) because lower-case s follows
         * capital T.
         */
        public static final int Toolbar_titleMargins = 4656;
        
        public static final int Toolbar_titleTextAppearance = 4657;
        
        public static final int Toolbar_titleTextColor = 4658;
        
        /**
         * Transform (4659 to 4669) sorts before Transition (4670 to 4680) because "Transf" comes
         * before "Transi". The two groups share no names and no values.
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
         * The group named View (4692 to 4696) comes before ViewBackgroundHelper (4697 to 4699) and
         * ViewStubCompat (4700 to 4702). The shorter group name sorts first, even though comparing
         * the full names character by character would put "ViewB" ahead of "View_".
         */
        public static final int View_android_focusable = 4692;
        
        public static final int View_android_theme = 4693;
        
        public static final int View_paddingEnd = 4694;
        
        public static final int View_paddingStart = 4695;
        
        public static final int View_theme = 4696;
        
        public static final int ViewBackgroundHelper_android_background = 4697;
        
        public static final int ViewBackgroundHelper_backgroundTint = 4698;
        
        public static final int ViewBackgroundHelper_backgroundTintMode = 4699;
        
        public static final int ViewStubCompat_android_id = 4700;
        
        public static final int ViewStubCompat_android_inflatedId = 4701;
        
        public static final int ViewStubCompat_android_layout = 4702;
        
        public static final int WaveSwipeHeader_wshAccentColor = 4703;
        
        public static final int WaveSwipeHeader_wshPrimaryColor = 4704;
        
        public static final int WaveSwipeHeader_wshShadowColor = 4705;
        
        public static final int WaveSwipeHeader_wshShadowRadius = 4706;
        
        /**
         * Group names starting with lower case sort after every capitalised group, so these
         * entries take the highest values in this class, 4707 to 4712.
         */
        public static final int pickerview_pickerview_dividerColor = 4707;
        
        public static final int pickerview_pickerview_gravity = 4708;
        
        public static final int pickerview_pickerview_lineSpacingMultiplier = 4709;
        
        public static final int pickerview_pickerview_textColorCenter = 4710;
        
        public static final int pickerview_pickerview_textColorOut = 4711;
        
        public static final int pickerview_pickerview_textSize = 4712;
    }
    
    /**
     * Values here rise by one per declaration, from 2266 to 2348 (83 numbers). Unlike styleable,
     * this block is sorted by the whole name, character by character, with capitals and letters
     * before the underscore. An insertion shifts the value of every entry below it.
     */
    public static final class style {
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        
        /**
         * The numbers in this class overlap in neither direction with the styleable block: 2266 to
         * 2348 here against 4449 to 4712 there. A style value and a styleable value are therefore
         * never equal in the shown code, but they are still different kinds of constant and must
         * not be mixed.
         */
        public static final int AlarmDialog = 2266;
        
        public static final int AlertDialog_AppCompat = 2267;
        
        public static final int AlertDialog_AppCompat_Light = 2268;
        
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
        
        public static final int Base_CardView = 2279;
        
        public static final int Base_DialogWindowTitleBackground_AppCompat = 2280;
        
        /**
         * Because "B" sorts before "_", DialogWindowTitleBackground_AppCompat (2280) comes before
         * DialogWindowTitle_AppCompat (2281), although the shorter stem reads as the parent.
         */
        public static final int Base_DialogWindowTitle_AppCompat = 2281;
        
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
         * ThemeOverlay entries (2330 to 2338) come before Theme_ entries (2339 onward) because
         * capital O sorts before the underscore.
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
        
        public static final int Base_Theme_AppCompat = 2339;
        
        public static final int Base_Theme_AppCompat_CompactMenu = 2340;
        
        public static final int Base_Theme_AppCompat_Dialog = 2341;
        
        /**
         * DialogWhenLarge (2342) sits between Dialog (2341) and Dialog_Alert (2343), since capital
         * W sorts before the underscore. Adding a new Dialog_ variant therefore shifts the values
         * after it, but not the DialogWhenLarge value.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 2342;
        
        public static final int Base_Theme_AppCompat_Dialog_Alert = 2343;
        
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2344;
        
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2345;
        
        public static final int Base_Theme_AppCompat_Light = 2346;
        
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2347;
        
        public static final int Base_Theme_AppCompat_Light_Dialog = 2348;
    }
}
