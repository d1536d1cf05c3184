/*
 * Turns text into speech by synthesizing it with the platform TextToSpeech engine into a file,
 * then playing that file through one shared static MediaPlayer, and updates a floating view's time
 * label while playing. init must run first: speakText, saveVideo and saveNextVideo do nothing
 * while textToSpeech is null. speakText and saveVideo both end in playMedia, which plays the file
 * or falls back to saveVideo to synthesize it. saveVideo works on a background thread, locks this
 * object so syntheses run one at a time, and waits on a per-utterance CountDownLatch released by
 * the progress listener. The status field carries the last synthesis result into playMedia's
 * decision.
 */
package com.synotor.ftz.yuyin;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.widget.TextView;
import android.widget.Toast;

import com.synotor.baselibrary.newyuyin.FloatingMagnetView;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.utils.FilesUtil;
import com.synotor.ftz.utils.TimeUtil;

import java.io.File;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

public class SpeechUtils {
    /**
     * Created lazily by getInstance; the Context passed on the first call is kept for the life of
     * this object and later arguments are ignored.
     */
    private static SpeechUtils singleton;
    private          TextToSpeech      textToSpeech;
    private          Context           context;
    /**
     * Counts saveVideo calls whose text passed the length check; it is only logged.
     */
    private          int               aaa     = 0;
    /**
     * Value read by playMedia: -1 until first set, 0 (TextToSpeech.SUCCESS) when a file is taken
     * as ready, or the return of synthesizeToFile. playMedia plays only on SUCCESS and otherwise
     * starts synthesis.
     */
    public           int               status  = -1;
    /**
     * One player shared by the instance and the static methods; destoryText releases it and sets
     * it to null, and playMedia and startNextSpeak build a new one when it is null.
     */
    public static    MediaPlayer       mediaPlayer = new MediaPlayer();
    /**
     * Text and id recorded by saveNextVideo so startNextSpeak can locate the same file through
     * FilesUtil.getVideoFile.
     */
    public static   String nextText ;
    public static   String nextId;
    private static final String TAG = "SpeechUtils";
    /**
     * Maps utterance id to latch for each saveVideo synthesis still being written; the progress
     * listener and destoryText count the latches down, and whether the entry is still present
     * after the wait decides between playing and deleting the file.
     */
    private final Map<String, CountDownLatch> pendingFiles = new ConcurrentHashMap<>();
    /**
     * Thread running mRunnable; playMedia starts one when none is alive and destoryText interrupts
     * it.
     */
    private Thread refreshThread;

    public SpeechUtils(Context context) {
        this.context = context;
    }

    public static SpeechUtils getInstance(Context context) {
        if (singleton == null) {
            synchronized (SpeechUtils.class) {
                if (singleton == null) {
                    singleton = new SpeechUtils(context);
                }
            }
        }
        return singleton;
    }

    public void init() {
        // The engine starts asynchronously: onInit runs later, so the speech settings are applied
        // only once the engine reports SUCCESS, while the progress listener below is attached at
        // once.
        textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    //设置中文
                    textToSpeech.setLanguage(Locale.CHINA);
                    textToSpeech.setPitch(0.0f);// 设置音调
                    //*pitch表示设置音调，值越大声音越尖(女生)，值越小则变成男声
                    textToSpeech.setSpeechRate(0.5f);// 设置速率
                    // setLanguage is called a second time only to read its result; a missing or
                    // unsupported Chinese language shows a toast but leaves the engine in use.
                    int result = textToSpeech.setLanguage(Locale.CHINA);
                    //判断语言是否可用
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Toast.makeText(context, "语言数据包丢失或不支持", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Only ids registered in pendingFiles by saveVideo have latches; the fixed id used by
        // saveNextVideo finds none, so its completion releases nothing.
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                // A finished file leaves pendingFiles before its waiter is released.
                CountDownLatch written = pendingFiles.remove(utteranceId);
                if (written != null) {
                    written.countDown();
                }
            }

            @Override
            public void onError(String utteranceId) {
                // Kept in pendingFiles so the waiter treats the file as unfinished.
                CountDownLatch written = pendingFiles.get(utteranceId);
                if (written != null) {
                    written.countDown();
                }
            }
        });
        
    }
    
    public void speakText(String text, String messageId) {
        if (textToSpeech != null) {
            String filePath = context.getFilesDir().getAbsolutePath();
            File videoFile = FilesUtil.getVideoFile(filePath, text, messageId);

            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // Marks the file ready without checking it. If it is missing, the catch block in
            // playMedia falls back to saveVideo; an unreadable file is deleted there.
            status = 0;
            playMedia(videoFile, text, messageId);
        }
    }

    public static void  pauseSpeaking() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * 自动连播下一首
     */
    public static void  startNextSpeak() {
        // This static method has no instance context, so the path comes from ContextUtil's
        // context; if saveNextVideo never ran, nextText and nextId are null here.
        File videoFile = FilesUtil.getVideoFile(ContextUtil.get().getFilesDir().getAbsolutePath(), nextText, nextId);
        try {
            if (mediaPlayer != null) {
                if(mediaPlayer.isPlaying()){
                    mediaPlayer.stop();
                }
                // reset returns the player to the idle state, the only state in which
                // setDataSource may be called after an earlier clip.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(videoFile.getPath());
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.prepare();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        if (!mp.isPlaying()) {
                            mp.start();
                            LogUtils.e("悬浮框=======---------开始播放--------------");
                            TextView textView = FloatingChildKeDaView.get().getView().findViewById(R.id.tv_show_time);
                            // Shows the value from getDuration as it is, in milliseconds, after a
                            // fixed 0:00 start.
                            textView.setText("0:00" + "/" + mediaPlayer.getDuration());
                        }
                    }
                });
            } else {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(videoFile.getPath());
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.prepare();
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    LogUtils.e("悬浮框=======---------开始播放--------------");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopSpeaking() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    public static void  resumeSpeaking() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Releasing the latches first wakes any waiting saveVideo thread; their entries stay in
     * pendingFiles, so those threads delete the unfinished file instead of playing it. The player
     * is set to null, so playing, getProgress and getCurrentPosition must not be called until
     * playMedia builds a new one.
     */
    public   void  destoryText(){
        for (CountDownLatch written : pendingFiles.values()) {
            written.countDown();
        }
        if (refreshThread != null) {
            refreshThread.interrupt();
            refreshThread = null;
        }
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /*
    * 先将语音合成保存到手机上的文件, 然后用 MediaPlayer 播放
    * */
    public void saveVideo(String text, String messageId) {
        if (textToSpeech != null) {
            String filePath = context.getFilesDir().getAbsolutePath();
            // Texts longer than 4000 characters are skipped with no log and no playback.
            if (text.length() <= 4000) {
                File videoFile = FilesUtil.getVideoFile(filePath, text, messageId);

                LogUtils.e("悬浮框======------text.length()--------" + text.length() + "--videoFile-----" + videoFile + "====status====" + status + "====播放次数aaa====" + aaa);
                aaa++;
                // The work runs on a new thread because it may sleep and block on the latch; the
                // lock on this object makes a second call wait until the first has played or
                // deleted its file, including a saveVideo started from playMedia while this thread
                // still holds the lock.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        synchronized (SpeechUtils.this) {
                            new Bundle();
                            UUID.randomUUID();
                            boolean isExit = FilesUtil.isFileExists(videoFile);

                            if (isExit) {
                                status = 0;
                                //等待 1秒后再播放
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                playMedia(videoFile, text, messageId);
                            } else {
                                //需要先将文字转化为语音，语音保存在指定文件。
                                String utteranceId = UUID.randomUUID().toString();
                                CountDownLatch written = new CountDownLatch(1);
                                pendingFiles.put(utteranceId, written);
                                // synthesizeToFile returns SUCCESS only when the request is
                                // queued; the file is written later and onDone reports the end.
                                status = textToSpeech.synthesizeToFile(text, null, videoFile, utteranceId);
                                LogUtils.e("悬浮框=======-----===status = " + status);
                                //等待合成写入文件完成后再播放
                                try {
                                    // On ERROR the wait is skipped and the entry stays, so for
                                    // example a return of -1 leads straight to the remove below
                                    // finding the latch, deleting the file and playing nothing.
                                    if (status == TextToSpeech.SUCCESS) {
                                        written.await();
                                    }
                                } catch (InterruptedException e) {
                                    // An interrupt also ends the wait early; if onDone has not
                                    // removed the entry by then, the file is treated as
                                    // unfinished.
                                    e.printStackTrace();
                                }
                                // Still pending means the file was not finished, so it is removed
                                // and not played.
                                if (pendingFiles.remove(utteranceId) != null) {
                                    videoFile.delete();
                                } else {
                                    // Reaching here means onDone removed the entry and status
                                    // holds SUCCESS, so playMedia goes straight to playback.
                                    playMedia(videoFile, text, messageId);
                                }
                            }
                        }
                    }
                }.start();
            }
        } else {
            com.youth.banner.util.LogUtils.e("悬浮框=======--------textToSpeech==null--------------");
        }
    }

    //只保存下一个音频的文件, 不进行播放
    public void saveNextVideo(String text, String messageId) {
        // The static fields are set before the null check, so startNextSpeak looks for this file
        // even when no synthesis was started.
        nextText =text;
        nextId=messageId;
        if (textToSpeech != null) {
            String filePath = context.getFilesDir().getAbsolutePath();

            File videoFile = FilesUtil.getVideoFile(filePath, text, messageId);

            LogUtils.e("悬浮框===保存下一首====---------保存音频到手机上------text.length()--------" + text.length() + "--videoFile-----" + videoFile + "====status====" + status + "====播放次数aaa====" + aaa);

            new Thread() {
                @Override
                public void run() {
                    super.run();
                    new Bundle();
                    UUID.randomUUID();
                    // Unlike saveVideo, the existence check runs outside the lock; only the status
                    // write and the synthesis request are under it.
                    boolean isExit = FilesUtil.isFileExists(videoFile);

                    synchronized (SpeechUtils.this) {
                        if (isExit) {
                            status = 0;
                        } else {
                            // The fixed id has no latch, so nothing waits for the file; status
                            // gets the request result, which a later playMedia call may read.
                            status = textToSpeech.synthesizeToFile(text, null, videoFile, "record");
                        }
                    }
                }
            }.start();
        } else {
            LogUtils.e("悬浮框===保存下一首====--------textToSpeech==null--------------");
        }
    }

    public void playMedia(File file, String text, String messageId) {

        LogUtils.e("悬浮框=======--------开始播放--------------" + file + "====status====" + status + "====播放次数aaa====" + aaa);
        //播放
        if (status == TextToSpeech.SUCCESS) {
            try {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(file.getPath());
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // prepare is synchronous, so the file is opened and decoded on the calling
                    // thread, which may be saveVideo's background thread.
                    mediaPlayer.prepare();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            if (!mp.isPlaying()) {
                                LogUtils.e( "H5调用悬浮框===语音开始播放的时间==========" + TimeUtil.getNextMouthDateTime());
                                mp.start();
                                //开始播放后用线程每秒更新当前播放进度和音频总时间
                                if (refreshThread == null || !refreshThread.isAlive()) {
                                    refreshThread = new Thread(mRunnable);
                                    refreshThread.start();
                                }
                            }
                        }
                    });
                } else {
                    // After destoryText nulled the player, a new one is built and started without
                    // the prepared callback, so this path starts no refresh thread.
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(file.getPath());
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.prepare();
                    if (!mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                    }
                }

            } catch (Exception e) {
                // Any failure while setting up playback deletes an existing file; only a missing
                // file leads to a new synthesis, which calls playMedia again.
                e.printStackTrace();
                //播放失败, 需要重新转文件
                if (!file.delete()) {
                    saveVideo(text, messageId);
                }
            }

        } else {
            saveVideo(text, messageId);
        }
    }


    //更新UI相应的操作
    private void refreshUI() {
        // Runs on the Handler's thread once per second; it does nothing when the floating view or
        // its time label is absent or the player has been released.
        FloatingMagnetView magnetView = FloatingChildKeDaView.get().getView();
        if (magnetView != null) {
            TextView textView = magnetView.findViewById(R.id.tv_show_time);
            if (textView != null && mediaPlayer != null) {
                // Both values are milliseconds from MediaPlayer, formatted by TimeUtil.getTimeShow
                // as current/total.
                textView.setText(TimeUtil.getTimeShow(getCurrentPosition()) + "/" + TimeUtil.getTimeShow(getProgress()));
            }
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * refreshUI runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshUI();
        }
    };

    //初始化一个Runnable对象
    private Runnable mRunnable = new Runnable() {
        // Posts one message per second so refreshUI runs on the Handler's thread, where views may
        // be changed. playMedia starts one such thread when none is running.
        public void run() {
            while (true) {
                try {
                    Thread.sleep(1000);
                    //用sendMessage的方法告诉主线程执行任务
                    mHandler.sendMessage(mHandler.obtainMessage());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // The loop ends only here: destoryText's interrupt makes sleep throw and the
                    // thread exits.
                    return;
                }
            }
        }
    };


    //返回是否在播放
    public boolean playing() {
        // Dereferences the shared player without a check, as do the two getters below.
        LogUtils.e("悬浮框=======---------是否在播放--------------" + mediaPlayer.isPlaying());
        return mediaPlayer.isPlaying();
    }

    //返回音频的总长度
    public int getProgress() {
        // Returns the clip duration in milliseconds, which refreshUI shows as the total time.
        return mediaPlayer.getDuration();
    }

    //返回音频当前的播放进度
    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

}
