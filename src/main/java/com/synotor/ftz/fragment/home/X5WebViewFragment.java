/*
 * Shows the URL from its arguments in an X5 WebView built in code, and lets the host activity
 * drive that page. newInstance puts the URL in the arguments and onCreate reads it. onCreateView
 * builds the view and loads the page once, then hands back the same root on later calls. Error
 * callbacks clear loadUrlSuccess, and each new load sets it to true again, so isLoadUrlSuccess
 * reports whether the latest load hit a main-frame error. All script calls go through loadJs,
 * which posts to the view and does nothing once onDestroy has released it.
 */
package com.synotor.ftz.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.synotor.baselibrary.util.LogUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Web page on the X5 WebView. The host activity is the page's JS bridge: it is registered as
 * "JsCallNative" and as "activity", and native code answers through callJs/nativeCallJs.
 */
public class X5WebViewFragment extends Fragment {

    /**
     * Told when a page has finished loading.
     */
    public interface H5PageFinished {
        void pageFinished(android.webkit.WebView view, String url);
    }

    /**
     * Read from the "Url" argument in onCreate; stays null when the fragment has no arguments.
     */
    private String url;
    private FrameLayout rootView;
    private WebView webView;
    /**
     * Starts true, is set back to true before each load or reload, and is cleared by the error
     * callbacks.
     */
    private boolean loadUrlSuccess = true;
    /**
     * Optional; it is read at each page finish, so it can be set before or after the view exists.
     */
    private H5PageFinished h5PageFinished;

    /**
     * The URL goes into the arguments bundle because the system restores it when it re-creates the
     * fragment, while plain fields are lost.
     */
    public static X5WebViewFragment newInstance(String url, String type) {
        X5WebViewFragment fragment = new X5WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString("Url");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root and its WebView are kept for the fragment's whole life, so the loaded page
        // survives view re-creation from the back stack. A root still attached to its old parent
        // must be detached first, because a view that already has a parent cannot be added to
        // another one.
        if (rootView == null) {
            rootView = new FrameLayout(inflater.getContext());
            initWebView();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    private void initWebView() {
        // Needs the fragment to be attached, which is true during onCreateView.
        webView = new WebView(getActivity());
        rootView.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // The same activity object is registered under two names, so page scripts can reach it
        // through either.
        webView.addJavascriptInterface(getActivity(), "JsCallNative");
        webView.addJavascriptInterface(getActivity(), "activity");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                LogUtil.e("X5WebViewFragment", "页面加载完成：" + pageUrl);
                if (h5PageFinished != null) {
                    // The listener gets the platform WebView only when X5's inner view is one;
                    // otherwise it gets null, so listeners must accept a null view.
                    View inner = view.getView();
                    h5PageFinished.pageFinished(inner instanceof android.webkit.WebView ? (android.webkit.WebView) inner : null, pageUrl);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadUrlSuccess = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures, or failures with no request attached, mark the load as
                // failed, so a missing image or script inside the page does not.
                if (request == null || request.isForMainFrame()) {
                    loadUrlSuccess = false;
                }
            }
        });
        // Reset before loading so a failure from an earlier load does not carry over.
        loadUrlSuccess = true;
        webView.loadUrl(url);
    }

    public boolean isLoadUrlSuccess() {
        return loadUrlSuccess;
    }

    /**
     * 重新加载首次打开的地址
     */
    public void refresh() {
        // Unlike refreshH5, this returns to the first URL even after in-page navigation. Before
        // the view exists, or after onDestroy, it does nothing.
        if (webView != null) {
            loadUrlSuccess = true;
            webView.loadUrl(url);
        }
    }

    /**
     * 刷新当前页面
     */
    public void refreshH5() {
        if (webView != null) {
            loadUrlSuccess = true;
            webView.reload();
        }
    }

    /**
     * @return true when the page went back itself
     */
    public boolean onBackPressed() {
        // Returning false tells the host that the page had no history, so it should handle back
        // itself.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Calls the page's function with a JSON argument.
     */
    public void callJs(String function, String json) {
        // The JSON is inserted as it is and must be a valid script expression; for example,
        // callJs("f", "{\"a\":1}") runs f({"a":1}).
        loadJs(function + "(" + json + ")");
    }

    public void nativeCallJs(String json) {
        callJs("nativeCallJs", json);
    }

    public void goChangeH5PicPlay(String messageId) {
        // The id is wrapped in single quotes; for example, "42" runs goChangeH5PicPlay('42').
        loadJs("goChangeH5PicPlay('" + messageId + "')");
    }

    public void goChangeH5PicStop() {
        loadJs("goChangeH5PicStop()");
    }

    public void goChangeH5goBack() {
        loadJs("goChangeH5goBack()");
    }

    private void loadJs(final String script) {
        if (webView == null) {
            return;
        }
        LogUtil.e("X5WebViewFragment", "调用H5：" + script);
        // Posting runs the script on the view's thread after its pending work. The view is checked
        // again inside because onDestroy may null it between the post and the run. The script's
        // result is ignored.
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.evaluateJavascript("javascript:" + script, null);
                }
            }
        });
    }

    public H5PageFinished getH5PageFinished() {
        return h5PageFinished;
    }

    public void setH5PageFinished(H5PageFinished h5PageFinished) {
        this.h5PageFinished = h5PageFinished;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the fragment's resume and pause to the web view; it is skipped before the view
        // exists and after destroy.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // The view is destroyed in onDestroy rather than onDestroyView, because it outlives view
        // re-creation. Nulling it makes later refresh, back and script calls no-ops.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
