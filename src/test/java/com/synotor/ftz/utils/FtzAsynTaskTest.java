/*
 * Runs FtzAsynTask requests against the StubServer and records which listener callback fires:
 * success keeps the HttpResult, failure keeps the message. setUp adds an echo route that answers
 * with the request's entity parameter and token header, and stores token t-1, so a test can see
 * what the task sent. await sleeps and idles the main looper in turns, giving the request time to
 * finish and its callback time to be delivered. One test checks HttpUtils.setUrlPara's query
 * encoding instead of the task.
 */
package com.synotor.ftz.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.middle.HttpUtils;

import org.apache.http.message.BasicNameValuePair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

/**
 * The app's main request path against the stand-in server: a reply (even a refusal) goes to
 * success with Result and Data as text, a request that gets no reply goes to failure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FtzAsynTaskTest {

    private StubServer server;
    private HttpResult<String> result;
    private String failure;

    private final FtzAsynTask.HttpCallbackListener listener = new FtzAsynTask.HttpCallbackListener() {
        @Override
        public void success(HttpResult<String> httpResult) {
            result = httpResult;
        }

        @Override
        public void failure(String msg) {
            // A null message is replaced so a failure without one still stops await and fails
            // assertNull(failure).
            failure = msg == null ? "" : msg;
        }
    };

    @Before
    public void setUp() throws Exception {
        ContextUtil.init(RuntimeEnvironment.getApplication());
        server = StubServer.start();
        // The route answers action FtzAsynTaskEcho; the two echoed fields are read back by the
        // first test.
        server.route(req -> {
            JsonObject echo = new JsonObject();
            echo.addProperty("entity", req.get("entity"));
            echo.addProperty("token", req.headers.get("token"));
            return echo;
        }, "FtzAsynTaskEcho");
        SPUtils.getInstance().put("token", "t-1");
    }

    private void await() throws InterruptedException {
        // At most 200 rounds of a 50 ms sleep plus a looper idle, about 10 seconds, stopping as
        // soon as either field is set.
        for (int i = 0; i < 200 && result == null && failure == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void postsParamsWithTokenAndHandsBackResultAndData() throws Exception {
        Map<String, Object> params = new HashMap<>();
        // The value holds a space and nested JSON, so the echo shows it arrives unchanged.
        params.put("entity", "{\"USER_ID\":\"u 1\",\"Page\":{\"index\":1}}");
        new FtzAsynTask(params, "https://www.portal.example/WmttGateway/V106/s/WmttAppApi/api/Test/FtzAsynTaskEcho")
                .setOnDataUserCallbackListener(listener).execute();
        await();
        assertNull(failure);
        assertTrue(result.isSuccess());
        // Result comes back as text and is parsed with the server's Gson to read the echoed
        // fields.
        JsonObject echo = StubServer.GSON.fromJson(result.getResult(), JsonObject.class);
        assertEquals("{\"USER_ID\":\"u 1\",\"Page\":{\"index\":1}}", echo.get("entity").getAsString());
        assertEquals("t-1", echo.get("token").getAsString());
        assertNotNull(result.getData());
    }

    /** HttpUtils' query string: a value with a space, &, = or Chinese reads back whole. */
    @Test
    public void queryValuesReadBackWhole() throws Exception {
        String entity = "a b&c=d 自贸";
        String url = HttpUtils.setUrlPara("https://www.portal.example/api/Test",
                Collections.singletonList(new BasicNameValuePair("entity", entity)));
        // a request can be made of it (HttpPost takes a java.net.URI) and the value reads back whole
        assertEquals(entity, Uri.parse(new URI(url).toString()).getQueryParameter("entity"));
    }

    @Test
    public void refusalIsASuccessCallAndNoReplyIsAFailure() throws Exception {
        // An unknown action still gets a reply, so success is called with isSuccess false and a
        // message naming the action.
        new FtzAsynTask(new HashMap<String, String>(), "https://www.portal.example/WmttGateway/V106/s/WmttAppApi/api/Test/NoSuchAction")
                .setOnDataUserCallbackListener(listener).execute();
        await();
        assertNull(failure);
        assertFalse(result.isSuccess());
        assertTrue(result.getMsg().contains("NoSuchAction"));

        // result is cleared so await waits for the second task instead of returning at once.
        result = null;
        // The .invalid top-level domain is reserved and never resolves, so this request gets no
        // reply and goes to failure.
        new FtzAsynTask("{\"a\":1}", "https://unknown-host.invalid/api/x")
                .setOnDataUserCallbackListener(listener).execute();
        await();
        assertNull(result);
        assertNotNull(failure);
    }
}
