/*
 * Both constructors run the same init, so a view inflated from XML gets the same client, settings
 * and download handling as one created in code.
 */
package com.synotor.ftz.tencentX5.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The app's X5 WebView: JavaScript, DOM storage and wide view port on, links open in the same
 * view, and files the page offers for download go to X5DownloadFileUtil.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        init(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL starting with "http", including https, is loaded in this view and
                // reported as handled. Other schemes return false, which leaves them to the web
                // view's own loading.
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportMultipleWindows(false);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        // Every load goes to the network instead of the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Uses the context given to the constructor and builds a new helper for each
                // download.
                X5DownloadFileUtil.build(context).download(url, userAgent, contentDisposition, mimetype, contentLength);
            }
        });
    }
}
