/*
 * Shows one of three fixed agreement pages in a platform WebView, chosen by the "type" argument as
 * an index into URLS. The type is parsed only when the view is first built. A type that cannot be
 * parsed leaves it at 0, and an out-of-range one falls back to 0: "5" gives index 0, and "abc"
 * throws in parseInt and stays 0. The WebView is kept across view re-creation and destroyed in
 * onDestroy.
 */
package com.synotor.ftz.fragment.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * One agreement page: "0" user agreement, "1" privacy agreement, "2" VIP agreement.
 */
public class AgreementFragment extends Fragment {
    /**
     * The order must match the type codes in the class comment.
     */
    private static final String[] URLS = {
            "https://www.app-site.example/mytqh/#/userAgreement",
            "https://www.app-site.example/xy/#/pages/privacyAgreement",
            "https://www.app-host.example/mytqh/#/vipAgreement"};
    private WebView webView;

    public static AgreementFragment newInstance(String type) {
        AgreementFragment fragment = new AgreementFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (webView == null) {
            int type = 0;
            try {
                type = Integer.parseInt(getArguments().getString("type"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            webView = new WebView(inflater.getContext());
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            // Setting a WebViewClient makes links load inside this view instead of being handed to
            // another app.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(URLS[type < 0 || type >= URLS.length ? 0 : type]);
        } else if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        return webView;
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
