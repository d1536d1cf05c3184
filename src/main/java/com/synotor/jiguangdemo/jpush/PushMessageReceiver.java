/*
 * Passes JPush's receiver callbacks on to EciPushObservable. Custom messages, arrived and opened
 * notifications are each copied into an EciPushMessage with title, content and extra, and
 * registration ids are passed on as they are; each goes to the matching notify method. An opened
 * notification goes to the click observers when there are any. Otherwise the app's launch activity
 * is started with the message as the "EciPushMessage" extra, which getPushDataFromIntent checks
 * first.
 */
package com.synotor.jiguangdemo.jpush;

import android.content.Context;
import android.content.Intent;

import com.synotor.jiguangdemo.EciPushObservable;
import com.synotor.jiguangdemo.bean.EciPushMessage;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Receives the JPush events and hands them to EciPushObservable. A clicked notification goes to
 * the click observers (the home screen routes it); when the app has none running, the app is
 * started with the message, and its start screen routes it.
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        EciPushMessage message = new EciPushMessage();
        message.setTitle(customMessage.title);
        message.setContent(customMessage.message);
        message.setExtra(customMessage.extra);
        EciPushObservable.getInstance().notifyMessagePassThrough(message);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        EciPushObservable.getInstance().notifyMessageArrived(toMessage(notificationMessage));
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        EciPushMessage message = toMessage(notificationMessage);
        if (EciPushObservable.getInstance().hasClickObserver()) {
            EciPushObservable.getInstance().notifyMessageClicked(message);
            return;
        }
        // This is null when the package has no launcher activity, and the click is then dropped.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.putExtra("EciPushMessage", message);
            // A receiver's context is not an activity, so NEW_TASK is needed to start one from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        EciPushObservable.getInstance().notifyToken(registrationId);
    }

    private static EciPushMessage toMessage(NotificationMessage notificationMessage) {
        EciPushMessage message = new EciPushMessage();
        message.setTitle(notificationMessage.notificationTitle);
        message.setContent(notificationMessage.notificationContent);
        message.setExtra(notificationMessage.notificationExtras);
        return message;
    }
}
