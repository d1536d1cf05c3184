package com.synotor.baselibrary;

/**
 * Holds the styleable index constants for the shape, smart refresh, snackbar, spinner,
 * state, store house header and button/text view attributes.
 */
public final class R2 {
    /**
     * Every field in this nested class is a static final int with a constant value, so javac
     * copies the number into each class that reads it. A changed value only reaches callers once
     * they are recompiled. Because these are constants, they can serve as switch case labels and
     * annotation arguments. Two constants used as labels in the same switch must differ, or
     * compilation fails. All values shown are distinct, ranging from 0x1027 to 0x1160 with no
     * value repeated.
     */
    public static final class styleable {
        /**
         * In this class the ShapeFrameLayout entries run from 0x1027 here up to showShadow at
         * 0x1048, 34 consecutive values. The next group starts at 0x1049 with no gap.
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
         * ShapeLinearLayout runs from 0x1049 to 0x106e, 38 values, starting one past the last
         * ShapeFrameLayout value. ShapeRelativeLayout and ShapeView list the same 38 attribute
         * names in the same order, so the same attribute lands at the same offset in each. For
         * example, shapeType is 35 past the start in all three: 0x106c, 0x1092 and 0x10d2.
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
         * ShapeRelativeLayout covers 0x106f to 0x1094, 38 values, with the same names and offsets
         * as ShapeLinearLayout. For example, shadowColor is 1 past the start both here (0x1070)
         * and there (0x104a).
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
         * ShapeTextView holds 26 values, 0x1095 to 0x10ae. It has only the shape attributes, with
         * none of the twelve shadow entries (eleven shadow sizes and colors plus showShadow). That
         * is why its count is 38 minus 12. Offsets therefore do not carry over from the other
         * Shape groups. Here shapeType is 0x10ad, 24 past the group start, instead of 35.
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
         * ShapeView covers 0x10af to 0x10d4, 38 values, and is the last Shape group. The smallest
         * value after it, 0x10d5, belongs to the SmartRefreshLayout srl attributes further down.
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
         * Lines in this file are in name order, not value order. The uppercase L in "Layout_"
         * sorts before the lowercase s in "srl", so these two come first, yet their values 0x10f8
         * and 0x10f9 sit after srlReboundDuration at 0x10f7. To find the highest value in use,
         * read the numbers rather than the last line of a group.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor =0x10f8;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle    =0x10f9;
        /**
         * The srl attributes take 35 values, 0x10d5 to 0x10f7. The two Layout_ entries above
         * continue at 0x10f8 and 0x10f9, and Snackbar starts at 0x10fa. Together they fill 0x10d5
         * to 0x10f9 with no gap or overlap.
         */
        public static final int SmartRefreshLayout_srlAccentColor                   =0x10d5;
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading     =0x10d6;
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh     =0x10d7;
        public static final int SmartRefreshLayout_srlDragRate                      =0x10d8;
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore            =0x10d9;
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
         * Snackbar (0x10fa, 0x10fb) and SnackbarLayout (0x10fc to 0x10fe) are separate groups with
         * consecutive values. Spinner follows directly at 0x10ff.
         */
        public static final int Snackbar_snackbarButtonStyle                        =0x10fa;
        public static final int Snackbar_snackbarStyle                              =0x10fb;
        public static final int SnackbarLayout_android_maxWidth                     =0x10fc;
        public static final int SnackbarLayout_elevation                            =0x10fd;
        public static final int SnackbarLayout_maxActionInlineWidth                 =0x10fe;
        public static final int Spinner_android_dropDownWidth                       =0x10ff;
        public static final int Spinner_android_entries                             =0x1100;
        public static final int Spinner_android_popupBackground                     =0x1101;
        public static final int Spinner_android_prompt                              =0x1102;
        public static final int Spinner_popupTheme                                  =0x1103;
        /**
         * State, StateListDrawable, StateListDrawableItem and StateSet are four separate groups,
         * even though each later name begins with "State". StateListDrawableItem and StateSet hold
         * one value each, 0x110c and 0x110d.
         */
        public static final int State_android_id                                    =0x1104;
        public static final int State_constraints                                   =0x1105;
        public static final int StateListDrawable_android_constantSize              =0x1106;
        public static final int StateListDrawable_android_dither                    =0x1107;
        public static final int StateListDrawable_android_enterFadeDuration         =0x1108;
        public static final int StateListDrawable_android_exitFadeDuration          =0x1109;
        public static final int StateListDrawable_android_variablePadding           =0x110a;
        public static final int StateListDrawable_android_visible                   =0x110b;
        public static final int StateListDrawableItem_android_drawable              =0x110c;
        public static final int StateSet_defaultState                               =0x110d;
        /**
         * StoreHouseHeader holds four values, 0x110e to 0x1111. The extra spaces in the next two
         * lines do not affect the values.
         */
        public static final int StoreHouseHeader_shhDropHeight                      =0x110e;
        public static final int StoreHouseHeader_shhEnableFadeAnimation             =0x110f;
        public static final int StoreHouseHeader_shhLineWidth                        =0x1110;
        public static final int StoreHouseHeader_shhText                             =0x1111;
        /**
         * SuperButton uses an "s" prefix where the Shape groups use "shape". It holds 27 values,
         * 0x1112 to 0x112c. It also has sGravity at 0x1120, which no Shape group has, so its
         * entries from sGravity onward sit one further along than the matching ShapeTextView ones.
         * For example, sUseSelector is 26 past the start, while shapeUseSelector is 25 past the
         * start in ShapeTextView.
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
         * SuperTextView names combine a position (Left, Center) with an optional row (Top, Bottom)
         * before the attribute. Its values start at 0x112d, and the last one listed,
         * sLeftTopMaxEms at 0x1160, is the highest in the class. That makes 52 values for this
         * group.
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
        public static final int SuperTextView_sLeftTopMaxEms                        =0x1160;
    }
}
