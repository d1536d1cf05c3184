/*
 * Base detail screen. httpGetData fetches one item by the Message_Id intent extra, parses the
 * reply with Gson into the protected bean and passes it to initData, which subclasses override to
 * fill their views. On back, the current bean goes to RefreshManager.refreshItemData; it is null
 * if no fetch has succeeded.
 */
package com.synotor.ftz.activity.home;

import android.os.Bundle;

import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.callback.RefreshManager;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;

public class InformationParentDetailActivity extends BaseActivity {
    protected CommonInformationBean bean;
    private String id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar translucent, so subclasses size their own spacer to the status bar
        // height.
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");

    }

    public void httpGetData() {
        id = getIntent().getStringExtra("Message_Id");
        HashMap<String, String> params = new HashMap<>();
        // The id is appended to the query string as it is. A missing extra is concatenated as
        // "null".
        new FtzAsynTask(params, "https://www.newsportal.example/WmttGateway/V106/eciftzportalapi/api/getinformationappdetail?id=" + id).setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                // jsonToBean returns null for an unparseable or empty body, which is reported
                // as a failure.
                bean = jsonToBean(result.getResult());
                if (null != bean) {
                    initData(bean);
                } else {
                    failure("获取数据失败");
                }
            }

            @Override
            public void failure(String str) {
                ToastUtil.getInstance().showToast(str);
            }
        }).execute();
    }

    /**
     * Called only after a successful parse, so bean is never null here.
     */
    protected void initData(CommonInformationBean bean) {

    }

    public CommonInformationBean jsonToBean(String json) {
        CommonInformationBean data = null;
        try {
            Gson gson = new Gson();
            data = gson.fromJson(json, CommonInformationBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }


    @Override
    public void onBackPressed() {
        RefreshManager.getInstance().refreshItemData(bean);
        super.onBackPressed();
    }
}
