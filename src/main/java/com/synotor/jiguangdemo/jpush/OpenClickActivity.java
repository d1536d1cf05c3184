/*
 * Routing activity opened when a push notification is tapped: it pulls an EciPushMessage out of
 * its intent through EciPushObservable, starts the next screen and closes itself. Both onCreate
 * and onNewIntent lead into handleOpenClick, so a fresh launch and a reused instance take the same
 * path. The target depends on two things: whether a message was found, and whether
 * MainActivity.startedMainActivity equals 1.
 */
package com.synotor.jiguangdemo.jpush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.jiguangdemo.EciPushObservable;
import com.synotor.jiguangdemo.bean.EciPushMessage;

public class OpenClickActivity extends Activity {
    private static final String TAG = "OpenClickActivity";
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";
    private TextView mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is a plain empty TextView; the activity finishes inside the same onCreate
        // call, so nothing else is ever set on it.
        mTextView = new TextView(this);
        setContentView(mTextView);
        handleOpenClick();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("EciPush", "走onNewIntent方法");
        // A reused instance routes the new intent the same way as a fresh creation.
        setIntent(intent);
        handleOpenClick();
    }


    private void handleOpenClick() {
        Log.e("EciPush", "创建跳转Activity,intent数据=" + getIntent().toString());
        Log.d(TAG, "用户点击打开了通知");
        // A null result sends the user to MainActivity with no message extra attached.
        EciPushMessage message = EciPushObservable.getPushDataFromIntent(this, getIntent());

        Intent realInent = new Intent();
        if (message == null) {
            Log.e("EciPush", "推送消息为null直接跳转到首页");
            realInent.setClass(this, MainActivity.class);
        } else {
            Log.e("EciPush", "Intent不为null,intent=" + getIntent().toString());
            // The extra key "EciPushMessage" must match the key TestActivity reads back with
            // getSerializableExtra.
            realInent.putExtra("EciPushMessage", message);
            Log.e("EciPush", "获取到的消息为：" + message.toString());
            // Only the exact value 1 counts as the home screen already loaded; any other value
            // opens MainActivity first, still carrying the message extra.
            if (MainActivity.startedMainActivity == 1) {
                Log.e("EciPush", "已经加载了首页，根据业务逻辑直接跳转");
                realInent.setClass(this, TestActivity.class);
            } else {
                Log.e("EciPush", "还未加载过首页，先加载首页");
                realInent.setClass(this, MainActivity.class);
            }
        }
        startActivity(realInent);
        // Calling finish right after startActivity keeps this routing activity off the back stack,
        // so Back does not return to it.
        finish();
    }

    /**
     * 获取推送SDK名字
     */
    private String getPushSDKName(byte whichPushSDK) {
        String name = "jpush";
        switch (whichPushSDK) {
            case 0:
                name = "jpush";
                break;
            case 1:
                name = "xiaomi";
                break;
            case 2:
                name = "huawei";
                break;
            case 3:
                name = "meizu";
                break;
            case 4:
                name = "oppo";
                break;
            case 5:
                name = "vivo";
                break;
            case 8:
                name = "fcm";
                break;
            case 6:
                name = "asus";
                break;

        }

        return name;
    }


}
