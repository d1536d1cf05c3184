/*
 * Shows a two-column grid of interest items loaded from a server, lets the user toggle each item's
 * MY_INTEREST value between "0" and "1", and posts the selected items back. mData is the shared
 * state: it feeds the adapter, decides whether the confirm button is enabled, and supplies the
 * save payload. Intent extras set the screen's mode and where it goes afterwards. After a
 * successful save, or on close or skip, the activity either just finishes (optionally opening the
 * url in a web view) or starts MainActivity with the push message and jump flag, depending on
 * MainActivity.startedMainActivity.
 */
package com.synotor.ftz.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.adapter.my.MyLikeV103Adapter;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.LikeBean;
import com.synotor.ftz.callback.RefreshManager;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.UniqueIDUtils;
import com.synotor.jiguangdemo.bean.EciPushMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyLikeV103Activity extends BaseActivity implements View.OnClickListener, OnItemChildClickListener {

    private RecyclerView recyclerView;
    /**
     * Interest list shared by the adapter, the confirm-button state and the save request. It is
     * cleared and refilled on each successful load, and item taps flip entries in place, so
     * adapter positions match positions here.
     */
    private List<LikeBean> mData = new ArrayList<>();
    private MyLikeV103Adapter adapter;
    /**
     * True when at least one item has MY_INTEREST "1". It decides whether rlChooseOK is enabled
     * and which background it shows.
     */
    private boolean isShowChooseOk = false;
    private RelativeLayout rlChooseOK;
    private RelativeLayout rlChooseRun;
    //消息过来的 参数
    private EciPushMessage message;
    /**
     * Read from the launching intent. It is forwarded with the push message only when MainActivity
     * has to be started.
     */
    private String jumpFlag;
    /**
     * When not empty, this is opened in a web view after leaving this screen, but only on paths
     * that do not start MainActivity.
     */
    private String url;
    /**
     * Screen mode. "1" shows the back arrow and only the confirm button, and a successful save
     * just finishes. Any other value shows the close button, the explanation text and the skip
     * button. The initial "1" is replaced in initView by the intent extra, which is null when the
     * extra is absent, so that case takes the non-"1" path.
     */
    private String flag = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_like_v103);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        initView();
    }

    private void initView() {
        // May be null; it is only passed on to MainActivity.
        message = getIntent() == null ? null : (EciPushMessage) getIntent().getSerializableExtra("EciPushMessage");
        flag = getIntent().getStringExtra("flag");
        jumpFlag = getIntent().getStringExtra("Jump_Flag");
        url = getIntent().getStringExtra("Url");

        // Sizes the spacer view v_h to the status bar height, so the header starts below the bar
        // drawn over the translucent area set in onCreate.
        findViewById(R.id.v_h).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        TextView tv_title = findViewById(R.id.tv_title);

        rlChooseOK = findViewById(R.id.rl_choose_ok);
        rlChooseRun = findViewById(R.id.rl_choose_run);

        if ("1".equals(flag)) {
            tv_title.setText(getResources().getString(R.string.my_setting_like));
            findViewById(R.id.iv_close).setVisibility(View.GONE);
            findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_setting_my_like_explain_v103).setVisibility(View.GONE);
            rlChooseOK.setVisibility(View.VISIBLE);
            rlChooseRun.setVisibility(View.GONE);
        } else {
            tv_title.setText(getResources().getString(R.string.setting_my_like_v103));
            findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_setting_my_like_explain_v103).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_back).setVisibility(View.GONE);
            rlChooseOK.setVisibility(View.VISIBLE);
            rlChooseRun.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.iv_close).setOnClickListener(this);
        RelativeLayout ll_view = findViewById(R.id.ll_head_title);
        ll_view.setBackgroundColor(getResources().getColor(R.color.white));
        findViewById(R.id.iv_back).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        rlChooseOK.setOnClickListener(this);
        rlChooseRun.setOnClickListener(this);
        adapter = new MyLikeV103Adapter(this);
        // Both the title and the whole item cell are registered as child click views, so a tap on
        // either is routed to onItemChildClick.
        recyclerView.setLayoutManager(new GridLayoutManager(ContextUtil.get(), 2));
        recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.tv_my_like_title, R.id.ll_item);
        adapter.setOnItemChildClickListener(this);
        // The load starts after the adapter and buttons are set up, because its callback updates
        // them.
        httpGetData();

    }

    /**
     * Sends the user ID from shared preferences and the device ID, serialised as a JSON string
     * under "entity", to the interest search endpoint. On success with a non-null result, the
     * result string is parsed into LikeBean items that replace mData.
     */
    public void httpGetData() {
        HashMap<String, Object> hashMap = new HashMap<>(2);
        HashMap<String, String> params = new HashMap<>(2);
        params.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
        params.put("PHONE_ID", UniqueIDUtils.getUniqueID(this));
        hashMap.put("entity", JsonParseUtil.getInstance().toJson(params));
        LogUtils.e("传参==" + JsonParseUtil.getInstance().toJson(hashMap));
        new FtzAsynTask(hashMap, "https://gateway.example/Gateway/V106/s/AppApi/api/Interest/InterestSearch").setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {

            @Override
            public void success(HttpResult body) {
                // A failed or result-less response leaves mData, the grid and the button
                // unchanged, and shows no toast.
                if (body.isSuccess() && body.getResult() != null) {
                    LogUtils.e("onUiSuccess  body=" + body.toString());
                    List<LikeBean> likeBean = jsonToList(body.getResult());
                    mData.clear();
                    mData.addAll(likeBean);
                    // The loop stops at the first selected item. For example, values "0","1","0"
                    // set the flag at the second item.
                    if (mData != null && mData.size() != 0) {
                        for (int i = 0; i < mData.size(); i++) {
                            if ("1".equals(mData.get(i).getMY_INTEREST())) {
                                isShowChooseOk = true;
                                break;
                            }
                        }
                    }
                    if (isShowChooseOk) {
                        rlChooseOK.setEnabled(true);
                        rlChooseOK.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_input));
                    } else {
                        rlChooseOK.setEnabled(false);
                        rlChooseOK.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_no_input));
                    }

                    adapter.setList(mData);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failure(String e) {
                ToastUtil.getInstance().showToast(e);
                adapter.notifyDataSetChanged();
            }
        }).execute();
    }

    /**
     * Parses a JSON array string into LikeBean objects. Malformed JSON is caught and its stack
     * trace printed. Both that case and a null parse result (for example the literal "null") yield
     * an empty list, so callers never receive null.
     */
    private List<LikeBean> jsonToList(String jsonString) {
        List<LikeBean> listData = null;
        try {
            Gson gson = new Gson();
            listData = gson.fromJson(jsonString, new TypeToken<List<LikeBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (listData == null) return new ArrayList<>(1);
        return listData;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // On the back path the url, when present, is opened after onBackPressed.
                // MainActivity is never started here.
                onBackPressed();
                if(!ToolUtils.isNullOrEmpty(url)){
                    ToolUtils.toJumpX5WebView(this, url, "");
                }
                break;
            case R.id.rl_choose_ok:
                setDataSave();
                break;
            case R.id.iv_close:
            case R.id.rl_choose_run:
                // Close and skip store the current time under "InterestStatus" in preferences
                // before leaving. The confirm button does not; it saves the selections to the
                // server instead.
                SPUtils.getInstance().put("InterestStatus", ToolUtils.getTime());
                //判断MainActivity  是否被启动过 如果已经启动过 就不需要在启动  只需要finish 自己
                if (1 == MainActivity.startedMainActivity) {
                    finish();
                    if(!ToolUtils.isNullOrEmpty(url)){
                        ToolUtils.toJumpX5WebView(this, url, "");
                    }
                } else {
                    // When MainActivity is launched, the push message and jump flag are handed to
                    // it and url is not opened.
                    Intent intent = new Intent(MyLikeV103Activity.this,
                            MainActivity.class);
                    intent.putExtra("EciPushMessage", message);
                    intent.putExtra("Jump_Flag", jumpFlag);
                    startActivity(intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the same entity as the load, plus "ListEntity": a JSON string of INTEREST_ID and
     * INTEREST_NAME pairs for every item with MY_INTEREST "1", to the add endpoint. If mData is
     * empty, the ListEntity key is left out. If items exist but none is selected, an empty JSON
     * array is sent.
     */
    public void setDataSave() {
        HashMap<String, Object> hashMap = new HashMap<>(2);
        HashMap<String, String> params = new HashMap<>(2);
        params.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
        params.put("PHONE_ID", UniqueIDUtils.getUniqueID(this));
        hashMap.put("entity", JsonParseUtil.getInstance().toJson(params));

        List<HashMap<String, String>> listParams = new ArrayList<>();
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                if ("1".equals(mData.get(i).getMY_INTEREST())) {
                    HashMap<String, String> params1 = new HashMap<>();
                    params1.put("INTEREST_ID", mData.get(i).getINTEREST_ID());
                    params1.put("INTEREST_NAME", mData.get(i).getINTEREST_NAME());
                    listParams.add(params1);
                }
            }
            hashMap.put("ListEntity", JsonParseUtil.getInstance().toJson(listParams));
        }
        LogUtils.e("传参==" + JsonParseUtil.getInstance().toJson(hashMap));

        new FtzAsynTask(hashMap, "https://gateway.example/Gateway/V106/s/AppApi/api/Interest/InterestAdd").setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {

            @Override
            public void success(HttpResult body) {
                // Only a successful result closes the screen. When isSuccess is false the activity
                // stays open, and only the toast below appears.
                if (body.isSuccess()) {
                    // flag 为 1 时关闭界面并通知刷新
                    if ("1".equals(flag)) {
                        finish();
                        RefreshManager.getInstance().refreshItemData("DelMsgDialog", null);
                    } else {
                        //判断MainActivity  是否被启动过 如果已经启动过 就不需要在启动  只需要finish 自己
                        if (1 == MainActivity.startedMainActivity) {
                            finish();
                            if(!ToolUtils.isNullOrEmpty(url)){
                                ToolUtils.toJumpX5WebView(MyLikeV103Activity.this, url, "");
                            }
                        } else {
                            startActivity(new Intent(MyLikeV103Activity.this, MainActivity.class)
                                    .putExtra("EciPushMessage", message).putExtra("Jump_Flag", jumpFlag));
                            finish();
                        }
                    }
                }
                // The response message is shown in every success callback, whether or not the
                // operation succeeded.
                ToastUtil.getInstance().showToast(body == null ? "操作失败" : body.getMsg());
            }

            @Override
            public void failure(String e) {
                ToastUtil.getInstance().showToast(e);
            }
        }).execute();
    }

    /**
     * 点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The model is read from the adapter's data, while the toggle writes to mData at the same
        // position; both refer to the same items because the adapter was given mData.
        LikeBean model = (LikeBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_my_like_title:
            case R.id.ll_item:
                String likeStatus = model.getMY_INTEREST();
                LogUtils.e("点击操作了" + likeStatus);
                // Only "0" becomes "1". Any other value, including null or "1", becomes "0".
                if ("0".equals(likeStatus)) {
                    mData.get(position).setMY_INTEREST("1");
                } else {
                    mData.get(position).setMY_INTEREST("0");
                }
                // The whole grid is redrawn, not just the tapped cell.
                adapter.notifyDataSetChanged();

                // Unlike the load, this loop also clears the flag. It is set false for each
                // unselected item before the first selected one, and stays false if none is
                // selected. For example, "0","0" ends false, while "0","1" ends true. An empty
                // list keeps the previous value.
                if (mData != null && mData.size() != 0) {
                    for (int i = 0; i < mData.size(); i++) {
                        // Only "1" counts as selected here, as in the save.
                        if ("1".equals(mData.get(i).getMY_INTEREST())) {
                            isShowChooseOk = true;
                            break;
                        } else {
                            isShowChooseOk = false;
                        }
                    }
                }
                // Keeps the confirm button disabled and greyed while nothing is selected, so an
                // empty selection cannot be submitted from this button.
                if (isShowChooseOk) {
                    rlChooseOK.setEnabled(true);
                    rlChooseOK.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_input));
                } else {
                    rlChooseOK.setEnabled(false);
                    rlChooseOK.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_no_input));
                }
                break;
            default:
                break;
        }
    }
}
