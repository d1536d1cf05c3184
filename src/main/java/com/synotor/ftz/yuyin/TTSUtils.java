/*
 * Drives one iFlytek SpeechSynthesizer that speaks text directly with the cloud engine, and
 * mirrors its playback state to a floating view and to open web pages. init creates the static
 * synthesizer when it is null and applies its voice parameters; speak works only after onInit has
 * reported code 0, otherwise it calls init again and drops the text. The synthesizer reports
 * through this object's SynthesizerListener methods, which set speakStatus, update
 * FloatingChildKeDaView and notify pages through playVoiceToH5 with the shared MESSAGE_ID.
 * onCompleted plays texts queued in FloatingChildKeDaView.textList one after another.
 */
package com.synotor.ftz.yuyin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.synotor.baselibrary.newyuyin.FloatingMagnetView;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.MyApplication;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.SubscriptionDetailYSActivity;
import com.synotor.ftz.activity.webview.X5WebViewActivity;
import com.synotor.ftz.utils.ActivityControlUtils;
import com.synotor.ftz.utils.TimeUtil;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

public class TTSUtils implements InitListener, SynthesizerListener {

    /**
     * Set only by onInit with code 0; speak drops text until then.
     */
    private        boolean      isInitSuccess = false;
    private static volatile TTSUtils     instance;
    /**
     * Holds SPEAKING, PAUSE_SPEAKING or STOP_SPEAKING; both the control methods and the
     * synthesizer callbacks write it, so one action can set it twice.
     */
    public static  int          speakStatus;
    public  static SpeechSynthesizer mTts;
    // 开始播放
    public  static final int SPEAKING = 1;
    // 暂停播放
    public  static final int PAUSE_SPEAKING = 2;
    // 取消播放
    public  static final int STOP_SPEAKING = 3;
    //当前播放消息的id, 用来告诉H5 正在播放/ 暂停/ 停止 播放的是谁, 这样H5 才可以 修改页面状态
    public  static String MESSAGE_ID;

    private OnSpeakBegin speakBegin;

    public void setSpeakBegin(OnSpeakBegin speakBegin) {
        this.speakBegin = speakBegin;
    }

    public interface OnSpeakBegin {
        void speakBegin(String id);
    }




        public static TTSUtils getInstance() {
        if (instance == null) {
            synchronized (TTSUtils.class) {
                if (instance == null) {
                    instance = new TTSUtils();
                }
            }
        }
            return instance;
        }

    public void init() {
        LogUtils.e("悬浮框=======初始化合成对象");
        // When CourseUtils.resultProcess returns true, init returns before creating or configuring
        // the synthesizer.
        if (CourseUtils.resultProcess(MyApplication.baseApplication)) {
            return;
        }
        if (mTts == null) {

            LogUtils.e("悬浮框=======初始化合成对象=======0000000000000===");
            // Passing this makes onInit set isInitSuccess; creating the synthesizer alone does not
            // allow speaking.
            mTts = SpeechSynthesizer.createSynthesizer(MyApplication.baseApplication, this);
        }
        LogUtils.e("悬浮框=======初始化合成对象=======1111111111111111111===");

        // 设置合成参数
        mTts.setParameter("params", null);
        mTts.setParameter("engine_type", "cloud");
        mTts.setParameter("voice_name", "xiaoqi");
        mTts.setParameter("speed", "50");
        mTts.setParameter("pitch", "50");
        //当主混音调整时增益控制(0-100)
        mTts.setParameter("volume", "100");
        //音频流类型/通道
        int ttsStreamType = 3;
        mTts.setParameter("stream_type", String.valueOf(ttsStreamType));
        // 设置TTS播放器会自动获取音频焦点。
        mTts.setParameter("request_audio_focus", "true");
    }

    public void speak(String text) {
        if (isInitSuccess) {
            // A running utterance is stopped first, so a new text replaces it rather than queueing
            // behind it.
            if (mTts.isSpeaking()) {
                mTts.stopSpeaking();
            }
            mTts.startSpeaking(text, this);
        } else {
            // The text is not kept; the caller has to call speak again after onInit succeeds.
            init();
        }
    }

    public void pauseSpeaking() {
        LogUtils.e("悬浮框=======暂停播放===");
        // Requires init to have created mTts, as do resumeSpeaking and stopSpeaking.
        mTts.pauseSpeaking();
        //播放状态 1播放 2暂停 3停止
        speakStatus = PAUSE_SPEAKING;
    }

    public void  resumeSpeaking() {
        LogUtils.e("悬浮框=======继续播放===");
        mTts.resumeSpeaking();
        speakStatus = SPEAKING;
    }

    public void stopSpeaking() {
        LogUtils.e("悬浮框=======停止播放===");
        mTts.stopSpeaking();
        // Pages are told at once that MESSAGE_ID is no longer playing.
        playVoiceToH5(false,MESSAGE_ID);
        speakStatus = STOP_SPEAKING;
    }

    public static boolean isSpeaking() {
        if (mTts != null) {
            return mTts.isSpeaking();
        }
        return false;
    }

    public void destroySpeaking() {
        LogUtils.e("悬浮框=======销毁掉播放");
        speakStatus = STOP_SPEAKING;
        stopSpeaking();
    }

    /**
     * 初始化回调。
     *
     * @param code 错误码
     */
    @Override
    public void onInit(int code) {
        LogUtils.e("悬浮框=====初始化成功后 code = " + code);
        // Any non-zero code leaves isInitSuccess false, so later speak calls retry init.
        if (code != 0) {
            LogUtils.e("悬浮框===初始化失败,错误码：" + code);
        } else {
            isInitSuccess =true;
            LogUtils.e("悬浮框===初始化成功");// 初始化成功，之后可以调用startSpeaking方法
        }
    }

    @Override
    public void onSpeakBegin() {

        LogUtils.e("悬浮框=======TTSUtils--=onSpeakBegin");
        // 播放状态 1播放 2暂停 3停止
        playVoiceToH5(true,MESSAGE_ID);
        speakStatus = SPEAKING;
        FloatingChildKeDaView.isfirst = true;
        FloatingChildKeDaView.changePlayUI(true,null);

        // The floating view is switched to its playing state before the registered OnSpeakBegin
        // hears of MESSAGE_ID.
        if (speakBegin != null) {
            speakBegin.speakBegin(MESSAGE_ID);
        }
    }

    /**
     * 缓冲进度回调
     *
     * @param percent           缓冲进度，0~100
     * @param beginPos          音频缓冲起始位置
     * @param endPos            音频缓冲结束位置
     * @param info              缓冲信息
     */
    @Override
    public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

    }

    /*
    * 暂停播放的回调
    * */
    @Override
    public void onSpeakPaused() {
        LogUtils.e("悬浮框=======TTSUtils--=onSpeakPaused");
        //播放状态 1播放 2暂停 3停止
        playVoiceToH5(false,MESSAGE_ID);
        speakStatus = PAUSE_SPEAKING;
        FloatingChildKeDaView.isfirst = false;
        FloatingChildKeDaView.changePlayUI(false,null);
    }

    /*   恢复播放的回调 */
    @Override
    public void onSpeakResumed() {
        LogUtils.e("悬浮框=======TTSUtils--=onSpeakResumed");
        //播放状态 1播放 2暂停 3停止
        speakStatus = SPEAKING;
        playVoiceToH5(true,MESSAGE_ID);
        FloatingChildKeDaView.changePlayUI(true,null);
        FloatingChildKeDaView.isfirst = true;
    }

    /* 播放进度回调
     */
    @Override
    public void onSpeakProgress(int percent, int beginPos, int endPos) {
        //按每秒约4个字估算播放时间
        FloatingMagnetView magnetView = FloatingChildKeDaView.get().getView();
        // The estimate assumes about 4 characters per second: a 120-character text shows a total
        // of 120/4 = 30 and beginPos 40 shows 10; integer division drops remainders, so 7
        // characters count as 1. The view and label are used without null checks.
        int length = Integer.valueOf(FloatingChildKeDaView.get().getText().length());
        TextView textView = magnetView.findViewById(R.id.tv_show_time);
        textView.setText(TimeUtil.getPlayListTimeShow(beginPos/4) + "/" + TimeUtil.getPlayListTimeShow(length/4));
    }

    /**
     * 播放完成回调
     *
     * @param error 如果出错则有错误信息，否则为null
     */
    @Override
    public void onCompleted(SpeechError error) {
        //播放状态 1播放 2暂停 3停止
        if (error == null) {
            LogUtils.e("悬浮框=======TTSUtils--------onCompleted--------i=====播放完成");
            FloatingChildKeDaView.changePlayUI(false,null);

            //开始自动播放下一首
            if (FloatingChildKeDaView.textList!=null&&FloatingChildKeDaView.textList.size()>0) {
                TTSUtils ttsUtils = TTSUtils.getInstance();
                //下一次播放的内容在队列的第一个
                ttsUtils.speak(FloatingChildKeDaView.textList.get(0));
                //第一个已开始播放, 所以把第一个删除
                FloatingChildKeDaView.textList.remove(0);
            } else {
                // With the queue empty, the floating view is handed an empty string and pages
                // learn that MESSAGE_ID has stopped.
                FloatingChildKeDaView.startNextSpeaking("");
                playVoiceToH5(false, MESSAGE_ID);
            }
        } else if (error != null) {
            // On an error the queue is not advanced and pages are not notified; only the floating
            // view and a toast show the failure.
            LogUtils.e("悬浮框=======TTSUtils--------onCompleted--------i=====" + error.getPlainDescription(true));
            FloatingChildKeDaView.changePlayUI(false,null);
            ToastUtils.showShort(error.getPlainDescription(true));
        }
    }

    /**
     * 会话事件回调接口
     *
     * @param eventType 预留，用于扩展
     * @param arg0      预留，用于扩展
     * @param arg1      预留，用于扩展
     * @param obj       预留，用于扩展
     */
    @Override
    public void onEvent(int eventType, int arg0, int arg1, Bundle obj) {
        LogUtils.e("悬浮框=======TTSUtils--=onEvent");
    }

    /**
     * type true means playing and false paused or stopped; among the tracked activities only
     * SubscriptionDetailYSActivity and X5WebViewActivity instances receive it, and every open one
     * of them is told.
     */
    public static void playVoiceToH5(boolean type,String messageId){
        //通知打开的页面修改播放状态
        for (Activity activity : ActivityControlUtils.activitys) {
            if (activity instanceof SubscriptionDetailYSActivity){
                ((SubscriptionDetailYSActivity) activity).goChangePic(type,messageId);
            }else  if (activity instanceof X5WebViewActivity){
                ((X5WebViewActivity) activity).goChangePic(type,messageId);
            }
        }
    }
}
