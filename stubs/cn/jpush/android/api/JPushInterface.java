// Stand-in for JPush's JPushInterface (cn.jpush.android.api), the push SDK's entry point. Push is a
// service that can't be had here: it keeps the alias and the stopped state that the app sets and
// reads back, and delivers nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean stopped;
    private static String alias;

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }
}
