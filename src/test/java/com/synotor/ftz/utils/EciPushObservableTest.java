/*
 * Checks how JPush payloads become EciPushMessage objects and where they go: getPushDataFromIntent
 * parses the JMessageExtra extra of a click intent, PushMessageReceiver passes an opened
 * notification to the observers of the shared EciPushObservable, and OpenClickActivity routes the
 * parsed message onward in an EciPushMessage extra. A plain Application is configured, so the
 * app's own Application class is not used.
 */
package com.synotor.ftz.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.synotor.jiguangdemo.EciPushObservable;
import com.synotor.jiguangdemo.bean.EciPushMessage;
import com.synotor.jiguangdemo.impl.MessageClickedEvent;
import com.synotor.jiguangdemo.jpush.OpenClickActivity;
import com.synotor.jiguangdemo.jpush.PushMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.NotificationMessage;

/** Push click: the JPush payload becomes the app's message and reaches the click observer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EciPushObservableTest {

    @Test
    public void notificationPayloadIsReadFromTheClickIntent() {
        Intent intent = new Intent().putExtra("JMessageExtra",
                "{\"msg_id\":\"1\",\"n_title\":\"标题\",\"n_content\":\"内容\",\"n_extras\":{\"MESSAGE_ID\":\"m1\",\"MESSAGE_TYPE\":1}}");
        // n_title becomes the title and n_extras is kept as its JSON text; an intent without
        // JMessageExtra yields null.
        EciPushMessage message = EciPushObservable.getPushDataFromIntent(RuntimeEnvironment.getApplication(), intent);
        assertEquals("标题", message.getTitle());
        assertEquals("{\"MESSAGE_ID\":\"m1\",\"MESSAGE_TYPE\":1}", message.getExtra());
        assertNull(EciPushObservable.getPushDataFromIntent(RuntimeEnvironment.getApplication(), new Intent()));
    }

    @Test
    public void openedNotificationGoesToTheClickObserver() {
        final List<EciPushMessage> clicked = new ArrayList<>();
        MessageClickedEvent observer = new MessageClickedEvent() {
            @Override
            public void messageClick(EciPushObservable observable, EciPushMessage msg) {
                clicked.add(msg);
            }
        };
        NotificationMessage notification = new NotificationMessage();
        notification.notificationTitle = "t";
        notification.notificationExtras = "{\"PAGE_URL\":\"https://www.portal.example/x\"}";
        // getInstance returns a shared observable, so the observer is removed in finally; left
        // registered it would also receive clicks from later tests.
        EciPushObservable.getInstance().addObserver(observer);
        try {
            new PushMessageReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), notification);
        } finally {
            EciPushObservable.getInstance().deleteObserver(observer);
        }
        assertEquals(1, clicked.size());
        assertEquals("{\"PAGE_URL\":\"https://www.portal.example/x\"}", clicked.get(0).getExtra());
        // With an observer registered, the receiver is expected to start no activity itself.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Payloads built here differ only in n_title, so the routed message's title shows which click
     * was handled.
     */
    private static Intent click(String title) {
        return new Intent(RuntimeEnvironment.getApplication(), OpenClickActivity.class).putExtra("JMessageExtra",
                "{\"msg_id\":\"1\",\"n_title\":\"" + title + "\",\"n_content\":\"内容\"}");
    }

    /** A routing screen that is reused for a second click routes that click's message, not the first. */
    @Test
    public void reusedClickRouterRoutesTheNewClick() {
        ActivityController<OpenClickActivity> router = Robolectric.buildActivity(OpenClickActivity.class, click("标题一")).create();
        // Drops the intent routed for the first click so the next read is the one caused by
        // newIntent.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // newIntent hands a second click to the same instance, as a reused activity receives it.
        router.newIntent(click("标题二"));
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("标题二", ((EciPushMessage) routed.getSerializableExtra("EciPushMessage")).getTitle());
    }
}
