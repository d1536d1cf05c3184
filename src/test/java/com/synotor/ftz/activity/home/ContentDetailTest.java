package com.synotor.ftz.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.synotor.ftz.AppStarter;
import com.synotor.ftz.bean.CommonInformationBean;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Article detail (H5) as the home feed opens it. */
@RunWith(RobolectricTestRunner.class)
public class ContentDetailTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start().reset();
    }

    static CommonInformationBean article(String id) throws Exception {
        return StubServer.GSON.fromJson(StubServer.start().find("articles", "MESSAGE_ID", id), CommonInformationBean.class);
    }

    /** The X5 WebView of a screen and the URL it was asked to load. */
    static String loadedUrl(Activity a) {
        WebView w = find(a.getWindow().getDecorView());
        assertNotNull("no X5 WebView on " + a, w);
        return w.getUrl();
    }

    private static WebView find(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    @Test
    public void feedItemOpensNewsDetailPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriptionDetailYSActivity.class);
        intent.putExtra("CommonInformationBean", article("A001"));
        intent.putExtra("type", 0);
        intent.putExtra("Menu_Code", "TJ01");
        intent.putExtra("Menu_Name", "推荐");
        SubscriptionDetailYSActivity a = (SubscriptionDetailYSActivity) AppStarter.start(intent);
        String url = loadedUrl(a);
        System.out.println(url);
        assertTrue(url, url.startsWith("https://www.app-host.example/wpV106/#/pages/foreign/news_details/news_details?uuid="));
        assertTrue(url, url.endsWith("&wenid=A001"));
        assertTrue(a.getUserInfo(), a.getUserInfo().contains("\"menuCode\":\"TJ01\""));
        assertTrue(a.getMsgInfo(), a.getMsgInfo().contains("A001"));
    }
}
