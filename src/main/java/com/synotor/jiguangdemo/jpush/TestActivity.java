/*
 * Demo destination for tapped notifications: it reads the EciPushMessage that OpenClickActivity
 * stored under the "EciPushMessage" extra and shows its title and extra text, or a placeholder
 * text when no message is present.
 */
package com.synotor.jiguangdemo.jpush;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synotor.jiguangdemo.bean.EciPushMessage;

public class TestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("用户自定义打开的Activity");
        EciPushMessage message = (EciPushMessage) getIntent().getSerializableExtra("EciPushMessage");
        if (message == null) {
            textView.setText("没有收到消息数据");
        } else {
            // This text replaces the default label set above, showing getExtra() on the line
            // labelled as content.
            textView.setText("标题：" + message.getTitle() + "\n内容：" + message.getExtra());
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addContentView(textView, layoutParams);

    }
}
