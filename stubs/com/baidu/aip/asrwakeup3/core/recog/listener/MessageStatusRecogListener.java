// Stand-in for the Baidu speech demo's MessageStatusRecogListener
// (com.baidu.aip.asrwakeup3.core.recog.listener): passes recognizer status to a Handler.
package com.baidu.aip.asrwakeup3.core.recog.listener;

import android.os.Handler;

public class MessageStatusRecogListener {
    final Handler handler;

    public MessageStatusRecogListener(Handler handler) {
        this.handler = handler;
    }
}
