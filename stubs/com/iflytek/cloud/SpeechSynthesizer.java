// Stand-in for iFlytek's SpeechSynthesizer (com.iflytek.cloud), a cloud text-to-speech engine that
// can't be had here. Plain stand-in: no audio is made; an utterance runs through its listener on
// the main looper (begin, buffer, progress in tenths, completed) over a time that grows with the
// text length and the "speed" parameter, and can be paused, resumed and stopped.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private static final int STEPS = 10;
    private static SpeechSynthesizer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private SynthesizerListener listener;
    private String text;
    private int step;
    private boolean speaking;
    private boolean paused;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            step++;
            int percent = step * 100 / STEPS;
            SynthesizerListener l = listener;
            if (l == null) return;
            l.onSpeakProgress(percent, 0, text.length() * step / STEPS);
            if (step >= STEPS) {
                speaking = false;
                listener = null;
                l.onCompleted(null);
            } else {
                handler.postDelayed(this, stepMillis());
            }
        }
    };

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer createSynthesizer(Context context, final InitListener initListener) {
        if (instance == null) instance = new SpeechSynthesizer();
        if (initListener != null) {
            instance.handler.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(0);
                }
            });
        }
        return instance;
    }

    /** A null key "params" clears all parameters, as the SDK does. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            parameters.clear();
        } else if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    private long stepMillis() {
        int speed = 50;
        try {
            speed = Integer.parseInt(parameters.get("speed"));
        } catch (Exception e) {
            // default speed
        }
        long total = text.length() * 200L * 50 / Math.max(1, speed);
        return Math.max(50, total / STEPS);
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        this.text = text == null ? "" : text;
        this.listener = listener;
        step = 0;
        speaking = true;
        paused = false;
        if (listener != null) {
            listener.onSpeakBegin();
            listener.onBufferProgress(100, 0, this.text.length(), null);
        }
        handler.postDelayed(tick, stepMillis());
        return 0;
    }

    public void pauseSpeaking() {
        if (!speaking || paused) return;
        paused = true;
        handler.removeCallbacks(tick);
        if (listener != null) listener.onSpeakPaused();
    }

    public void resumeSpeaking() {
        if (!speaking || !paused) return;
        paused = false;
        if (listener != null) listener.onSpeakResumed();
        handler.postDelayed(tick, stepMillis());
    }

    public void stopSpeaking() {
        handler.removeCallbacks(tick);
        speaking = false;
        paused = false;
        listener = null;
    }

    /** True from start until completed or stopped, also while paused. */
    public boolean isSpeaking() {
        return speaking;
    }
}
