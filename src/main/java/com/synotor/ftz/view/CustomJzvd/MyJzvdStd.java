/*
 * Stand-in for the app's video player view. The original is built on the JiaoZi video player,
 * which no registry here serves: this plain view holds what the pages give it (url, title, the
 * message or special-zone account it plays for), plays the url's sound through MediaPlayer and
 * shows the title and play state as text.
 */
package com.synotor.ftz.view.CustomJzvd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.synotor.ftz.bean.MySpecialAreaBean;

public class MyJzvdStd extends FrameLayout {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PLAYING = 1;
    private static final int SCREEN_NORMAL = 0;
    private static final int SCREEN_FULLSCREEN = 1;

    /**
     * The player that played last; backPress and releaseAllVideos act on it.
     */
    private static MyJzvdStd current;

    private final TextView stateView;
    private String url;
    private String title;
    private int screen = SCREEN_NORMAL;
    private int state = STATE_IDLE;
    private String messageId;
    private String from;
    private Activity activity;
    private MySpecialAreaBean specialAreaBean;
    private MediaPlayer player;

    public MyJzvdStd(Context context) {
        this(context, null);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        stateView = new TextView(context);
        stateView.setTextColor(Color.WHITE);
        stateView.setGravity(Gravity.CENTER);
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUp(String url, String title, int screen) {
        if (state == STATE_PLAYING && this.url != null && !this.url.equals(url)) {
            release();
        }
        this.url = url;
        this.title = title;
        this.screen = screen;
        showState();
    }

    public void startVideo() {
        if (url == null || url.length() == 0) {
            return;
        }
        if (current != null) {
            current.release();
        }
        current = this;
        state = STATE_PLAYING;
        showState();
        try {
            player = new MediaPlayer();
            player.setDataSource(url);
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(mp -> release());
            player.prepareAsync();
        } catch (Exception e) {
            release();
            stateView.setText((title == null ? "" : title) + "\n无法播放");
        }
    }

    /**
     * The message the video belongs to, and where the page was opened from.
     */
    public void setPlayData(String messageId, Activity activity, String from) {
        this.messageId = messageId;
        this.activity = activity;
        this.from = from;
    }

    /**
     * A special-zone account's own video, played from the given url.
     */
    public void setPlayData(Activity activity, String from, String url, MySpecialAreaBean specialAreaBean) {
        this.activity = activity;
        this.from = from;
        this.url = url;
        this.specialAreaBean = specialAreaBean;
    }

    /**
     * Leaves full screen if the player is in it.
     *
     * @return true when the press was used for that
     */
    public static boolean backPress() {
        if (current != null && current.screen == SCREEN_FULLSCREEN) {
            current.screen = SCREEN_NORMAL;
            current.showState();
            return true;
        }
        return false;
    }

    /**
     * Stops whatever plays.
     */
    public static void releaseAllVideos() {
        if (current != null) {
            current.release();
            current = null;
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        state = STATE_IDLE;
        showState();
    }

    private void showState() {
        String text = title == null ? "" : title;
        stateView.setText(state == STATE_PLAYING ? text + "\n播放中" : text);
    }
}
