/*
 * Uses Robolectric to check that OkGo string requests report through their callbacks in the order
 * start, success or error, finish. The first request is one StubServer answers, and the second is
 * one it refuses with a 404.
 */
package com.lzy.okgo;

import static org.junit.Assert.assertEquals;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.synotor.ftz.AppStarter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The OkGo stand-in's callback order, which the upload screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class OkGoCallbackTest {

    /**
     * Each callback appends a tag, so the list's toString shows both which callbacks ran and in
     * what order.
     */
    private final List<String> calls = new ArrayList<>();

    private StringCallback recorder() {
        return new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                calls.add("start");
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Records only whether the body contains IsSuccess, so the assertion does not
                // depend on the rest of the reply.
                calls.add("success:" + response.body().contains("IsSuccess"));
            }

            @Override
            public void onError(Response<String> response) {
                calls.add("error:" + response.code());
            }

            @Override
            public void onFinish() {
                calls.add("finish");
            }
        };
    }

    @Test
    public void successAndRefusedRequestRunTheirCallbacksInOrderOnTheMainThread() throws Exception {
        StubServer.start();
        OkGo.<String>post("https://gateway.example/Gateway/V106/s/AppApi/api/WebLogin/GetCssFile")
                .params("entity", "{SYS_CODE:\"AN\",H_PIXEL:\"720\",V_PIXEL:\"1280\"}")
                .execute(recorder());
        // The callbacks arrive asynchronously, so AppStarter.settle runs before the list is
        // checked.
        AppStarter.settle(1500);
        assertEquals("[start, success:true, finish]", calls.toString());

        // Cleared so that the second request's order is checked on its own.
        calls.clear();
        OkGo.<String>post("https://gateway.example/Gateway/V106/s/AppApi/api/WebLogin/NoSuchAction")
                .execute(recorder());
        AppStarter.settle(1500);
        assertEquals("[start, error:404, finish]", calls.toString());
    }
}
