/*
 * Runs two HTTP GETs in sequence on a background thread: the first returns JSON with access_token
 * and openid, which fill in the user-info URL for the second. The raw user-info text goes back to
 * the UI thread, where it is either stored in preferences or replaced by a failure toast.
 */
package com.synotor.ftz.utils;

import android.app.Activity;
import android.os.AsyncTask;

import com.synotor.baselibrary.util.SPUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * WeChat sign-in, after WeChat returned its code: exchanges it for the access token (the URL given
 * to execute), fetches the WeChat user's info and keeps it as "responseInfo", which the login
 * screen reads when it shows again.
 */
public class RequestAccessToken extends AsyncTask<String, Void, String> {

    private static final String USER_INFO_URL = "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s";
    private final Activity activity;

    public RequestAccessToken(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            JSONObject token = new JSONObject(get(urls[0]));
            String accessToken = token.optString("access_token");
            String openId = token.optString("openid");
            // Both values are needed for the second URL; a reply without them ends here with null,
            // which onPostExecute turns into the failure toast.
            if (accessToken.isEmpty() || openId.isEmpty()) {
                return null;
            }
            return get(String.format(USER_INFO_URL, accessToken, openId));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String userInfo) {
        // Looks for the openid key in the text rather than parsing it; a null result or any body
        // lacking that key counts as failure.
        if (userInfo != null && userInfo.contains("openid")) {
            SPUtils.getInstance().put("responseInfo", userInfo);
        } else {
            ToastUtil.getInstance().showToast("微信登录失败");
        }
    }

    /**
     * Reads the whole response body as UTF-8; a status of 400 or above makes getInputStream throw,
     * and doInBackground catches that and returns null.
     */
    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
