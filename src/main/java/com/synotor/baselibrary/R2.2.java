package com.synotor.baselibrary;

/**
 * Integer resource identifiers for styleable attributes.
 */
public final class R2 {

    /**
     * Every constant in this nested class is a static final int set from a literal, so it is a
     * compile-time constant. Java copies such values into each class that reads them when that
     * class is compiled. A changed number here therefore reaches a caller only after that caller
     * is compiled again.
     */
    public static final class styleable {
        /**
         * The ClassicsHeader entries run without a hole from 3124 to 3142, which is 19 values, and
         * the next prefix starts at 3143. Adding an entry while keeping the run unbroken would
         * shift every later value by one.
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
         * Values rise with the names. The prefix is ordered first, then the part after the prefix
         * is ordered by character code. ClassicsHeader ends at 3142, so CollapsingToolbarLayout
         * begins at 3143.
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
        public static final int CollapsingToolbarLayout_title = 3156;
        public static final int CollapsingToolbarLayout_titleEnabled = 3157;
        public static final int CollapsingToolbarLayout_toolbarId = 3158;
        /**
         * The CollapsingToolbarLayout_Layout entries come after toolbarId (3158), even though
         * "Layout" would sort before "toolbarId" by character code. This shows that a prefix
         * ending in _Layout is placed after its shorter parent prefix rather than merged into it.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 3159;

        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 3160;

        /**
         * "alpha" sorts before "android_alpha" because 'l' has a lower character code than 'n',
         * which gives 3161 and then 3162.
         */
        public static final int ColorStateListItem_alpha = 3161;
        public static final int ColorStateListItem_android_alpha = 3162;
        public static final int ColorStateListItem_android_color = 3163;

        public static final int CommonTextView_cBackgroundColor = 3164;
        public static final int CommonTextView_cBackgroundDrawableRes = 3165;
        public static final int CommonTextView_cBothDividerLineMarginLeft = 3166;
        public static final int CommonTextView_cBothDividerLineMarginRight = 3167;

        /**
         * "cBottomDividerLineMarginLR" sorts before "cBottomDividerLineMarginLeft" because
         * uppercase 'R' has a lower character code than lowercase 'e'. That is why 3168 precedes
         * 3169 here.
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
         * CompoundButton holds four entries, 3243 through 3246, and is the last prefix before the
         * numbering jumps.
         */
        public static final int CompoundButton_android_button = 3243;
        public static final int CompoundButton_buttonCompat = 3244;
        public static final int CompoundButton_buttonTint = 3245;
        public static final int CompoundButton_buttonTintMode = 3246;

        /**
         * Numbering jumps here from 3246 to 3356, so 3247 through 3355 are not assigned in this
         * class. Code must not compute one constant from another by a fixed offset across
         * prefixes, because the gap would give a wrong result.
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
         * The android_ entries, 3356 to 3369, come first in this prefix because "android_" sorts
         * before "barrier". The remaining names continue in character-code order from 3370.
         */
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 3370;
        public static final int ConstraintLayout_Layout_barrierDirection = 3371;
        public static final int ConstraintLayout_Layout_barrierMargin = 3372;
        public static final int ConstraintLayout_Layout_chainUseRtl = 3373;
        public static final int ConstraintLayout_Layout_constraintSet = 3374;
        /**
         * "constraint_referenced_ids" follows "constraintSet" because 'S' has a lower character
         * code than '_'.
         */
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
        /**
         * "layoutDescription" (3394) precedes "layout_constrainedHeight" (3395) because 'D' sorts
         * before '_'.
         */
        public static final int ConstraintLayout_Layout_layoutDescription = 3394;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 3395;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 3396;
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
        /**
         * The editor_absoluteX and editor_absoluteY entries sort after every layout_constraint
         * name because 'e' follows 'c'.
         */
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 3437;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 3438;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 3439;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 3440;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 3441;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 3442;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 3443;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 3444;
        /**
         * This is the last ConstraintLayout_Layout entry. The prefix spans 3356 to 3445, which is
         * 90 values.
         */
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 3445;

        /**
         * The two placeholder entries sit between the layout prefix and ConstraintSet, at 3446 and
         * 3447, and ConstraintSet begins at 3448.
         */
        public static final int ConstraintLayout_placeholder_content = 3446;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 3447;

        /**
         * Many names in ConstraintSet repeat names from ConstraintLayout_Layout but carry
         * different numbers. For example, barrierDirection is 3371 under ConstraintLayout_Layout
         * and 3479 here. Reading an attribute with the constant from the wrong prefix therefore
         * gives a different identifier, with no compile error.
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
         * "animate_relativeTo" follows "android_visibility" because 'd' sorts before 'i' after the
         * shared "an".
         */
        public static final int ConstraintSet_animate_relativeTo = 3477;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 3478;
        public static final int ConstraintSet_barrierDirection = 3479;
        public static final int ConstraintSet_barrierMargin = 3480;
        public static final int ConstraintSet_chainUseRtl = 3481;
        public static final int ConstraintSet_constraint_referenced_ids = 3482;
        /**
         * deriveConstraintsFrom and drawPath appear only under ConstraintSet in this class.
         * Padding, goneMargin, editor_absolute and optimizationLevel appear only under
         * ConstraintLayout_Layout.
         */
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
        /**
         * From here on the ConstraintSet layout_ entries follow the same name order as their
         * ConstraintLayout_Layout counterparts. Each one is exactly 108 higher; for example,
         * layout_constrainedHeight is 3395 there and 3503 here. This offset holds only within the
         * names both prefixes share and only in the layout_ block.
         */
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
        /**
         * This is the last ConstraintSet entry. The prefix spans 3448 to 3537, which is 90 values,
         * the same count as ConstraintLayout_Layout even though the two prefixes hold different
         * names.
         */
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 3537;

    }
}
