/*
 * Bridges page JavaScript into Android: nativeFunction parses a JSON string carrying "action" and
 * "param", wraps both in a JSMessage and posts it as a JS_CALL message. Whoever owns the handler
 * then processes the call on the handler's thread rather than on the JavaScript binding thread.
 */
package com.synotor.ftz.webview;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class JsApi {
    private Handler handler;
    private WebView webView;
    public static final int JS_CALL = 1;

    public JsApi(Handler handler, WebView webView) {
        this.handler = handler;
        this.webView = webView;
    }

    @JavascriptInterface
    public void nativeFunction(String param) {
        // A missing handler or empty input is dropped without any message.
        if (handler == null || TextUtils.isEmpty(param)) {
            return;
        }
        // The message is taken from the handler's pool before parsing, so on a JSON error it is
        // simply never sent.
        Message messag = handler.obtainMessage(JS_CALL);
        try {
            JSONObject jsonObjext = new JSONObject(param);
            // optString gives an empty string for an absent key, so a JSON object lacking either
            // field still produces a message.
            String action = jsonObjext.optString("action");
            String json = jsonObjext.optString("param");
            JSMessage msg = new JSMessage(action, json);
            messag.obj = msg;
            messag.sendToTarget();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
