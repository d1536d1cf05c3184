/*
 * Counts ACTION_DOWN events on a view to tell single taps from double taps and reports them to a
 * callback. The first down fires onSingleClick at once, so a double tap reports a single click
 * before the double click.
 */
package com.synotor.ftz.other;

import android.view.MotionEvent;
import android.view.View;

/**
 * 区分单击与双击的触摸监听
 */
public class OnCustomClickListener implements View.OnTouchListener {
    /**点击次数*/
    private int count = 0;
    /**第一次点击时间*/
    private long firstClick = 0;
    /**第二次点击时间*/
    private long secondClick = 0;
    /**两次点击时间间隔，单位毫秒*/
    private final int totalTime = 1000;
    /**
     * May be null; every callback call checks it first.
     */
    private CustomClickCallback mCallback;


    public OnCustomClickListener(CustomClickCallback callback){
        this.mCallback = callback;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only ACTION_DOWN changes the count; other actions leave state untouched but are still
        // consumed.
        if(MotionEvent.ACTION_DOWN == event.getAction()){
            count++;
            if(1 == count){
                firstClick = System.currentTimeMillis();
                if(null != mCallback){
                    mCallback.onSingleClick(v);
                }
            }else if(2 == count){
                secondClick = System.currentTimeMillis();
                // With downs at 0 ms and 600 ms, 600 < 1000 gives a double click. With downs at 0
                // ms and 1500 ms, the second down becomes the new first tap with count 1, and no
                // onSingleClick fires for it.
                if(secondClick - firstClick < totalTime){
                    if(null != mCallback){
                        mCallback.onDoubleClick(v);
                    }
                    count = 0;
                    firstClick = 0;
                }else{
                    firstClick = secondClick;
                    count = 1;
                }
                secondClick = 0;
            }
        }
        // 当前事件分发后,事件避免向底层级传递
        return true;
    }


    /**
     * 外部回调需要实现的方法
     */
    public interface CustomClickCallback{
        /**
         * 单击
         */
        public void onSingleClick(View view);
        /**
         * 双击
         */
        public void onDoubleClick(View view);
    }

}
