package com.synotor.ftz.other;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Count-down on a "send code" button: while it runs the view is disabled and shows the seconds
 * left ("59s"); at the end it shows the given text again, is enabled and tells the listener.
 */
public class CountDownButtonHelper {

    public interface OnFinishListener {
        void finish();
    }

    private final TextView view;
    private final String defaultText;
    private final CountDownTimer timer;
    private OnFinishListener listener;

    public CountDownButtonHelper(Context context, TextView view, String defaultText, int max, int interval) {
        this(context, view, defaultText, max, interval, 0);
    }

    /**
     * @param max      seconds to count from
     * @param interval seconds per step
     * @param end      the count at which it finishes
     */
    public CountDownButtonHelper(Context context, final TextView view, String defaultText, int max, int interval, int end) {
        this.view = view;
        this.defaultText = defaultText;
        timer = new CountDownTimer((max - end) * 1000L, interval * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText((end + (millisUntilFinished + 999) / 1000) + "s");
            }

            @Override
            public void onFinish() {
                view.setEnabled(true);
                view.setText(CountDownButtonHelper.this.defaultText);
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public void start() {
        view.setEnabled(false);
        timer.start();
    }
}
