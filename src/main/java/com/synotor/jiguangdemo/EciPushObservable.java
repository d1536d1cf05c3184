/*
 * Single process-wide hub for push events. initPush stores the Application and starts JPush, and
 * the later static calls for alias status and push stop/resume go through that stored application.
 * The receiver calls the notify methods, which walk the observer list and pass the message only to
 * observers that implement the matching event interface; one observer may implement several.
 * Observers are kept in a copy-on-write list, so an observer can be added or removed while a
 * notification loop runs.
 */
package com.synotor.jiguangdemo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.synotor.jiguangdemo.bean.EciPushMessage;
import com.synotor.jiguangdemo.impl.EciObserver;
import com.synotor.jiguangdemo.impl.HwTokenReceiverEvent;
import com.synotor.jiguangdemo.impl.MessageArrivedEvent;
import com.synotor.jiguangdemo.impl.MessageClickedEvent;
import com.synotor.jiguangdemo.impl.MessagePassThroughEvent;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's push wrapper over JPush: starts the SDK, sets the alias, and hands each push event
 * (arrived, clicked, pass-through, token) to the registered observers of the matching kind.
 */
public class EciPushObservable {

    private static final String PREFS = "eci_push";
    private static final String KEY_ALIAS = "alias";
    /** Extra that JPush puts on the intent of a clicked notification (JSON). */
    private static final String KEY_JPUSH_EXTRA = "JMessageExtra";

    private static EciPushObservable instance;
    /**
     * Set only by initPush. Until then, getPushSettingStatus and isPushStopped return false and
     * resumePush does nothing.
     */
    private static Application application;
    /**
     * Each notify loop iterates over a snapshot, so an observer that removes itself inside its
     * callback causes no ConcurrentModificationException.
     */
    private final List<EciObserver> observers = new CopyOnWriteArrayList<>();

    public static synchronized EciPushObservable getInstance() {
        if (instance == null) {
            instance = new EciPushObservable();
        }
        return instance;
    }

    public void addObserver(EciObserver observer) {
        // Duplicates are detected with equals, so an observer added twice is still called once per
        // event; null is ignored.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void deleteObserver(EciObserver observer) {
        observers.remove(observer);
    }

    /**
     * PushMessageReceiver starts the app instead when this is false.
     */
    public boolean hasClickObserver() {
        for (EciObserver o : observers) {
            if (o instanceof MessageClickedEvent) return true;
        }
        return false;
    }

    public void notifyMessageArrived(EciPushMessage message) {
        for (EciObserver o : observers) {
            if (o instanceof MessageArrivedEvent) ((MessageArrivedEvent) o).messageArrived(this, message);
        }
    }

    public void notifyMessageClicked(EciPushMessage message) {
        for (EciObserver o : observers) {
            if (o instanceof MessageClickedEvent) ((MessageClickedEvent) o).messageClick(this, message);
        }
    }

    public void notifyMessagePassThrough(EciPushMessage message) {
        for (EciObserver o : observers) {
            if (o instanceof MessagePassThroughEvent) ((MessagePassThroughEvent) o).messagePassThrough(this, message);
        }
    }

    public void notifyToken(String token) {
        for (EciObserver o : observers) {
            if (o instanceof HwTokenReceiverEvent) ((HwTokenReceiverEvent) o).tokenReceiver(this, token);
        }
    }

    public static void initPush(Application app) {
        application = app;
        JPushInterface.init(app);
    }

    /** Sets the push alias (the device id) and remembers it. */
    public static void setPushId(Context context, String id) {
        // JPush takes a sequence number for matching its result callback; 0 is passed here on
        // every call.
        JPushInterface.setAlias(context, 0, id);
        // getPushSettingStatus reads this local copy, not JPush's own state.
        prefs(context).edit().putString(KEY_ALIAS, id).apply();
    }

    /** Whether the alias was set already. */
    public static boolean getPushSettingStatus() {
        return application != null && !TextUtils.isEmpty(prefs(application).getString(KEY_ALIAS, null));
    }

    public static boolean isPushStopped() {
        return application != null && JPushInterface.isPushStopped(application);
    }

    public static void resumePush() {
        if (application != null) {
            JPushInterface.resumePush(application);
        }
    }

    public static boolean checkNotifyPermissions(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the system page of this app's notification settings. */
    public static void requestNotifyPermissions(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // The package is given both as EXTRA_APP_PACKAGE and as a package: URI, so the settings
        // screen can find the app either way.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // Used when the notification-settings action fails, for example when no activity
            // handles it; an exception here is not caught.
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }

    /**
     * The message of a clicked notification: one already passed on as "EciPushMessage", or the
     * JPush payload (n_title, n_content, n_extras) in the intent's data or extra; null when the
     * intent carries none.
     */
    public static EciPushMessage getPushDataFromIntent(Context context, Intent intent) {
        if (intent == null) return null;
        Object passed = intent.getSerializableExtra("EciPushMessage");
        // A message put on the intent by PushMessageReceiver is returned as it is.
        if (passed instanceof EciPushMessage) return (EciPushMessage) passed;
        String data = intent.getData() == null ? null : intent.getData().toString();
        // The data is used only when it starts like a JSON object; a non-JSON data URI falls
        // through to the JMessageExtra extra.
        if (TextUtils.isEmpty(data) || !data.trim().startsWith("{")) {
            data = intent.getExtras() == null ? null : intent.getExtras().getString(KEY_JPUSH_EXTRA);
        }
        if (TextUtils.isEmpty(data)) return null;
        try {
            JSONObject json = new JSONObject(data);
            EciPushMessage message = new EciPushMessage();
            message.setTitle(json.optString("n_title"));
            message.setContent(json.optString("n_content"));
            // n_extras is kept as JSON text through toString, and a missing key gives null; a
            // missing n_title or n_content gives "" from optString.
            Object extras = json.opt("n_extras");
            message.setExtra(extras == null ? null : extras.toString());
            return message;
        } catch (Exception e) {
            return null;
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
