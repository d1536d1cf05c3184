// Stand-in for JVerification (cn.jiguang.verifysdk.api.JVerificationInterface), the operator's
// one-tap sign-in service, which can't be had here. Plain stand-in: verification is never
// available, so the app falls back to SMS login; a loginAuth call fails at once.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    /** Result code for "one-tap login is not available". */
    private static final int CODE_UNAVAILABLE = -1;

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void clearPreLoginCache() {
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portraitConfig, JVerifyUIConfig landscapeConfig) {
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener eventListener) {
        if (listener != null) listener.onResult(CODE_UNAVAILABLE, "one-tap login is not available", null);
    }

    public static void dismissLoginAuthActivity() {
    }
}
