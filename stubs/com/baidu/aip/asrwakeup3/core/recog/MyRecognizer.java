// Stand-in for the Baidu speech demo's MyRecognizer (com.baidu.aip.asrwakeup3.core.recog), a
// device speech service. Plain stand-in: there is no speech engine, so it holds its listener and
// recognises nothing.
package com.baidu.aip.asrwakeup3.core.recog;

import android.content.Context;

import com.baidu.aip.asrwakeup3.core.recog.listener.ChainRecogListener;

public class MyRecognizer {
    private boolean inited;

    public MyRecognizer(Context context, ChainRecogListener listener) {
        inited = true;
    }

    public boolean isIsInited() {
        return inited;
    }

    public void release() {
        inited = false;
    }
}
