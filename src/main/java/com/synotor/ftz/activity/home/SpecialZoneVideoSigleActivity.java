/*
 * Shows the detail page of a single video item and plays it. onCreate reads the item bean and the
 * video address from the launching intent into fields, and initData uses them to set up the header
 * and status label. initData then calls getDetail, which asks the server for the item's detail. A
 * successful reply fills the page and starts the player. The player is given the first chance to
 * handle the system back key, and every player is released when the screen pauses.
 */
package com.synotor.ftz.activity.home;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.MySpecialAreaBean;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.view.CustomJzvd.MyJzvdStd;
import com.synotor.ftz.view.imageview.ImageViewRoundOval;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class SpecialZoneVideoSigleActivity extends BaseActivity implements View.OnClickListener {

    private MyJzvdStd videoView;
    private TextView tv_status_video;
    private ImageViewRoundOval iv_special_zone_image;
    private TextView tv_special_zone_name;
    private TextView title;
    /**
     * Item passed in by the launching intent. Its id, title and status drive the page, and its
     * IS_ORIG value is overwritten from the server reply before the player receives it.
     */
    private MySpecialAreaBean mySpecialAreaBean;
    private LinearLayout ll_messageTag;
    /**
     * Video address from the intent. It is played as given and is not taken from the detail reply.
     */
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_zone_video_sigle);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        // Both fields must be set before initData, because getDetail reads the item's MESSAGE_ID
        // and the reply handler writes into the same bean.
        mySpecialAreaBean = (MySpecialAreaBean) this.getIntent().getSerializableExtra("MySpecialAreaBean");
        url = getIntent().getStringExtra("url");
        initData();
    }

    public void initData() {
        // The spacer view takes the status bar's height so the header sits below the translucent
        // status bar.
        findViewById(R.id.v_h).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        ((TextView) findViewById(R.id.tv_title)).setText(getResources().getString(R.string.video_sigle_detail_v105));
        ((RelativeLayout) findViewById(R.id.ll_head_title)).setBackgroundColor(this.getResources().getColor(R.color.white));
        findViewById(R.id.tv_complete).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        videoView = findViewById(R.id.video_play);
        tv_status_video = findViewById(R.id.tv_status_video);
        // Status "0" shows the video_sigle_status_v105 text and "-1" shows the drafts text. Any
        // other status, or a missing bean, hides the label, so for example "1" leaves it gone.
        if (mySpecialAreaBean != null) {
            if ("0".equals(mySpecialAreaBean.getSTATUS())) {
                tv_status_video.setVisibility(View.VISIBLE);
                tv_status_video.setText(this.getResources().getString(R.string.video_sigle_status_v105));
            } else if ("-1".equals(mySpecialAreaBean.getSTATUS())) {
                tv_status_video.setVisibility(View.VISIBLE);
                tv_status_video.setText(this.getResources().getString(R.string.my_drafts_box_v103));
            } else {
                tv_status_video.setVisibility(View.GONE);
            }
        } else {
            tv_status_video.setVisibility(View.GONE);
        }
        iv_special_zone_image = findViewById(R.id.iv_special_zone_image);
        tv_special_zone_name = findViewById(R.id.tv_special_zone_name);
        TextView tv_PROFESSIONAL_POST = findViewById(R.id.tv_PROFESSIONAL_POST);
        TextView tv_special_zone_desc = findViewById(R.id.tv_special_zone_desc);
        title = findViewById(R.id.title);
        findViewById(R.id.tv_gz).setVisibility(View.GONE);
        findViewById(R.id.iv_delete).setVisibility(View.GONE);
        ll_messageTag = findViewById(R.id.ll_messageTag);
        tv_special_zone_desc.setVisibility(View.GONE);
        getDetail();
        // PROFESSIONAL_POST is preferred and FTZNO_DESCIPTION is the fallback. The label is hidden
        // only when both are null or empty, so an empty post with a stored description shows the
        // description.
        if (ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString("PROFESSIONAL_POST")) && ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString("FTZNO_DESCIPTION"))) {
            tv_PROFESSIONAL_POST.setVisibility(View.GONE);
        } else {
            tv_PROFESSIONAL_POST.setText(!ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString("PROFESSIONAL_POST")) ? SPUtils.getInstance().getString("PROFESSIONAL_POST") : SPUtils.getInstance().getString("FTZNO_DESCIPTION"));
        }
    }

    private void getDetail() {
        HashMap<String, String> map = new HashMap<>();
        // The item is looked up on the server by its message id alone.
        map.put("id", mySpecialAreaBean.getMESSAGE_ID());
        FtzAsynTask ftzAsynTask = new FtzAsynTask("https://gateway.example/Gateway/V106/m/MdbApi/api/SpecialZone/getSpecialZoneListDetail", map);
        ftzAsynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult data) {
                LogUtils.e("详情====" + data.toString());
                // A reply that is not a success leaves the page unfilled and shows no toast. Only
                // failure() shows a message. A reply that comes after the screen was closed
                // starts nothing.
                if (data.isSuccess() && !isFinishing()) {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<CommonInformationBean>() {
                    }.getType();
                    // The reply's result string is parsed as one CommonInformationBean object.
                    CommonInformationBean mCommonInformationBean = gson.fromJson(data.getResult(), listType);
                    String is_ORIGY = mCommonInformationBean.getIS_ORIGYs();
                    // Copying the flag before setData matters, because setData hands this same
                    // bean to the player.
                    mySpecialAreaBean.setIS_ORIG(is_ORIGY);
                    setData(mCommonInformationBean);
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtil.getInstance().showToast(msg);
            }
        });
        ftzAsynTask.execute();
    }

    /**
     * Takes the title from the intent bean and the name and avatar from stored preferences, then
     * builds the tag views from the bean. Playback starts last, so a video plays only after a
     * successful detail reply.
     */
    private void setData(CommonInformationBean mDetailBean) {
        title.setText(mySpecialAreaBean.getMESSAGE_TITLE());
        tv_special_zone_name.setText(SPUtils.getInstance().getString("FTZNO_NAME"));
        ToolUtils.useGlideSetImageView(SPUtils.getInstance().getString("TqhImg"), iv_special_zone_image, R.drawable.my_persion);
        mySpecialAreaBean.setMessageSigleVideoTagView(this, ll_messageTag);
        setVideoPlay(url, mySpecialAreaBean.getMESSAGE_TITLE());
    }

    //播放视频
    public void setVideoPlay(String url, String MESSAGE_TITLE) {
        if (ToolUtils.getInfoTypeIsFlow(this)) {
            // The mobile-data tip shows at most once. It needs the stored flag to be "0", and it
            // then stores "1", so later plays on mobile data show nothing. Any other stored value
            // also skips the tip.
            if ("0".equals(SPUtils.getInstance().getString(CommonDataKey.iswifiTip))) {//没提示过
                ToastUtils.setBgColor(Color.parseColor("#000000"));
                ToastUtils.setMsgColor(Color.parseColor("#ffffff"));
                ToastUtils.showShort(this.getResources().getString(R.string.info_type_isflow_v103));
                SPUtils.getInstance().put(CommonDataKey.iswifiTip, "1");
            }
        }
        // The player is given the item bean with its updated IS_ORIG value, so it must be called
        // after the reply handler has copied that value.
        videoView.setPlayData(this, "onlyWatch", url, mySpecialAreaBean);
        Log.e("视频播放地址====", url);
        // setUp must come before startVideo so the player knows what to start.
        videoView.setUp(url, MESSAGE_TITLE, 0);
        videoView.startVideo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // The header arrow calls the parent's back handling directly, so it skips the
                // player check in this class's onBackPressed.
                super.onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // If the player reports that it handled the back press, the screen stays open.
        if (MyJzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving or covering the screen releases every player, so playback does not continue
        // after the screen pauses.
        MyJzvdStd.releaseAllVideos();
    }
}
