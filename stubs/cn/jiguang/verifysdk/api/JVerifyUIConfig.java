// Stand-in for JVerification's JVerifyUIConfig (cn.jiguang.verifysdk.api): the look of the SDK's
// one-tap login page. The stand-in SDK never shows that page, so the builder keeps nothing.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.List;

/**
 * Every setter here ignores its arguments and returns the same builder, and build() gives an empty
 * config, whereas the SDK's builder keeps each setting for its login page; the custom views and
 * click callbacks handed to addCustomView and addNavControlView are not kept.
 */
public class JVerifyUIConfig {

    private JVerifyUIConfig() {
    }

    public static class Builder {
        public Builder setDialogTheme(int width, int height, int offsetX, int offsetY, boolean isBottom) {
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            return this;
        }

        public Builder setLogoOffsetY(int offsetY) {
            return this;
        }

        public Builder setLogoImgPath(String path) {
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            return this;
        }

        public Builder setNumberColor(int color) {
            return this;
        }

        public Builder setNumberSize(int size) {
            return this;
        }

        public Builder setSloganOffsetY(int offsetY) {
            return this;
        }

        public Builder setSloganTextColor(int color) {
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            return this;
        }

        public Builder setLogBtnImgPath(String path) {
            return this;
        }

        public Builder setLogBtnText(String text) {
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            return this;
        }

        public Builder setLogBtnHeight(int height) {
            return this;
        }

        public Builder setLogBtnWidth(int width) {
            return this;
        }

        public Builder setCheckedImgPath(String path) {
            return this;
        }

        public Builder setUncheckedImgPath(String path) {
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            return this;
        }

        public Builder setPrivacyText(String prefix, String suffix) {
            return this;
        }

        public Builder setPrivacyOffsetX(int offsetX) {
            return this;
        }

        public Builder setPrivacyOffsetY(int offsetY) {
            return this;
        }

        public Builder setPrivacyCheckboxHidden(boolean hidden) {
            return this;
        }

        public Builder setPrivacyCheckboxSize(int size) {
            return this;
        }

        public Builder setPrivacyCheckboxInCenter(boolean inCenter) {
            return this;
        }

        public Builder setPrivacyTextCenterGravity(boolean center) {
            return this;
        }

        public Builder setPrivacyTextSize(int size) {
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return this;
        }

        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> beans) {
            return this;
        }

        public Builder setPrivacyNavColor(int color) {
            return this;
        }

        public Builder setPrivacyNavReturnBtn(View view) {
            return this;
        }

        public Builder setPrivacyNavTitleTextColor(int color) {
            return this;
        }

        public Builder setPrivacyNavTitleTextSize(int size) {
            return this;
        }

        public Builder setPrivacyNavTitleTextBold(boolean bold) {
            return this;
        }

        public Builder setNavTransparent(boolean transparent) {
            return this;
        }

        public Builder setNavReturnImgPath(String path) {
            return this;
        }

        public Builder setNavReturnBtnRightOffsetX(int offsetX) {
            return this;
        }

        public Builder setStatusBarHidden(boolean hidden) {
            return this;
        }

        public Builder enableHintToast(boolean enable, Toast toast) {
            return this;
        }

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            return this;
        }

        public Builder addNavControlView(View view, JVerifyUIClickCallback callback) {
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}
