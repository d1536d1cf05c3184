/*
 * Checks that HttpUtil.doPostJson posts a JSON body to the CssFile endpoint served by StubServer
 * and hands back a typed BaseResultBean through OnUiThreadNetWorkCallbackT. The server is started
 * once per class. Each test calls post, which sends the request and then drives the Robolectric
 * main looper until one of the two callbacks records something or 20 seconds pass. A refusal from
 * the server still arrives through onUiSuccess as an unsuccessful result, so post fails the test
 * on any onUiFailure message.
 */
package com.synotor.baselibrary;

import android.app.Application;
import android.os.Looper;

import com.synotor.baselibrary.bean.BaseResultBean;
import com.synotor.baselibrary.http.HttpUtil;
import com.synotor.baselibrary.http.OnUiThreadNetWorkCallbackT;
import com.synotor.ftz.domain.CssFileBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * HttpUtil (OkHttp) against the stand-in server, through the typed UI-thread callback that the
 * start screens use for GetCssFile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpUtilTest {

    /**
     * Every request goes to this single endpoint, so the request body alone decides which answer
     * each test gets.
     */
    private static final String URL = "https://gateway.example/Gateway/V106/s/AppApi/api/WebLogin/GetCssFile";

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    private BaseResultBean<CssFileBean> post(String body) throws Exception {
        // These are holders the anonymous callback can write into (captured locals must be
        // effectively final), and the waiting loop below reads them.
        final AtomicReference<BaseResultBean<CssFileBean>> result = new AtomicReference<>();
        final AtomicReference<String> failure = new AtomicReference<>();
        HttpUtil.getInstance().doPostJson(URL, body, CssFileBean.class, new OnUiThreadNetWorkCallbackT<CssFileBean>() {
            @Override
            public void onUiSuccess(BaseResultBean<CssFileBean> t) {
                // The callback must run on the main looper. It runs while idle() executes posted
                // work, so an assertion error raised here surfaces inside post's loop.
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                result.set(t);
            }

            @Override
            public void onUiFailure(String msg) {
                failure.set(msg);
            }
        });
        // The deadline is real wall-clock time, because the request runs on a network thread
        // outside Robolectric's paused clock.
        long end = System.currentTimeMillis() + 20000;
        while (result.get() == null && failure.get() == null && System.currentTimeMillis() < end) {
            // The response is posted back to the main looper, which runs only when idled here;
            // without this call neither callback would ever fire.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The failure check comes first so its message is shown. When the time runs out, both
        // holders are null, and the next assertion reports "no answer".
        assertNull("failure: " + failure.get(), failure.get());
        assertNotNull("no answer", result.get());
        return result.get();
    }

    @Test
    public void cssFileForTheNearestScreenSize() throws Exception {
        // A request for 1080x1900 pixels is expected to come back with the 1080-wide style file.
        BaseResultBean<CssFileBean> t = post("{entity:{SYS_CODE:\"AN\",H_PIXEL:\"1080\",V_PIXEL:\"1900\"}}");
        assertTrue(t.getSuccess());
        assertEquals("https://static.example/css/an-1080.css", t.getResult().getFILE_URL());
    }

    @Test
    public void refusalArrivesAsUnsuccessfulResult() throws Exception {
        // SYS_CODE "NONE" has no style file, so the server answers with success false, no result
        // and its own message.
        BaseResultBean<CssFileBean> t = post("{entity:{SYS_CODE:\"NONE\",H_PIXEL:\"720\",V_PIXEL:\"1280\"}}");
        assertFalse(t.getSuccess());
        assertNull(t.getResult());
        assertEquals("没有适配该系统的样式文件", t.getMsg());
    }
}
