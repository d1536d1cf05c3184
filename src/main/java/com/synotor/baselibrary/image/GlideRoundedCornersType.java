package com.synotor.baselibrary.image;

/**
 * Glide 设置图片圆角角度
 */

public enum GlideRoundedCornersType {
    ALL, // 四个角全切
    TOP_LEFT, //左上角
    TOP_RIGHT,//右上角
    BOTTOM_LEFT,//左下角
    BOTTOM_RIGHT,//右下角
    TOP,//上面两个角
    BOTTOM,//下面两个角
    LEFT,//左边两个角
    RIGHT,//右边两个角
    TOP_LEFT_BOTTOM_RIGHT,//上左下右
    TOP_RIGHT_BOTTOM_LEFT,//上右下左
    TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT,//上左上右下右
    TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT,//上右下右下左
    DEFAULT,
}
