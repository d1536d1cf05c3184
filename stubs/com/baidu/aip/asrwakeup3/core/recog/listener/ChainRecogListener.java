// Stand-in for the Baidu speech demo's ChainRecogListener
// (com.baidu.aip.asrwakeup3.core.recog.listener): fans recognizer events out to several listeners.
package com.baidu.aip.asrwakeup3.core.recog.listener;

import java.util.ArrayList;
import java.util.List;

public class ChainRecogListener {
    final List<MessageStatusRecogListener> listeners = new ArrayList<>();

    public void addListener(MessageStatusRecogListener listener) {
        listeners.add(listener);
    }
}
