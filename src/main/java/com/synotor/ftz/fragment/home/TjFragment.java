/*
 * Provides the recommendation channel as a CommonInformationFragment subclass that supplies
 * TjAdapter and its own header request. getHeadData requests the index search endpoint with no
 * parameters. On success it builds the shared topList from the response's list entries plus one
 * synthetic header item that carries the "top" and "center" arrays and three fixed banners. The
 * header is built asynchronously, so topList holds the previous content until the request
 * succeeds; on failure the message is shown as a toast.
 */
package com.synotor.ftz.fragment.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.home.TjAdapter;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.TjHeaderBean;
import com.synotor.ftz.domain.ImageBean;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 推荐
 */
public class TjFragment extends CommonInformationFragment{
    private CommonInformationBean yqHead;
    
    public static TjFragment newInstance(List<ChannelBean> menuList) {
        TjFragment fragment = new TjFragment();
        Bundle bundle = new Bundle();
        // The list is stored as Serializable, which requires the concrete list passed in to be
        // serializable.
        bundle.putSerializable("Menu_List", (Serializable)menuList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setAdapter(){
        // The parent class's setup calls this override in place of its default, so recommendation
        // items are rendered by TjAdapter.
        commonInformationAdapter = new TjAdapter(mContext, menuBeanList);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * 判断推荐是否被选中
     */
    private boolean isTjSelected() {
        // True only when the parent is a HomeFragment whose current menu id is "TJ01".
        Fragment fragment = getParentFragment();
        if (fragment != null && fragment instanceof HomeFragment) {
            String menuid = ((HomeFragment)fragment).getCurrentMenu();
            if ("TJ01".equals(menuid)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void getHeadData(){
        HashMap<String, String> params = new HashMap<>(1);
        FtzAsynTask task = new FtzAsynTask(params, "https://www.portal.example/Gateway/V106/s/AppApi/api/FtzcIndexManage/Search");
        task.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                if(httpResult != null && httpResult.getResult() != null) {
                    // The same result string is parsed twice: with fastjson to read the "top" and
                    // "center" fields, and with the inherited jsonToTopList to get the ordinary
                    // entries.
                    JSONObject json = JSON.parseObject(httpResult.getResult());
                    List<CommonInformationBean> topList = jsonToTopList(httpResult.getResult());
                    CommonInformationBean tjHead1 = new CommonInformationBean();
                    // Style type 9997 and message type -1 mark this item as the composite header,
                    // and it carries no divider.
                    tjHead1.setMESSAGE_STYLE_TYPE(9997);
                    tjHead1.setMESSAGE_TYPE(-1);
                    tjHead1.setHiddenDivider(true);
                    tjHead1.setBannerNews(jsonToTjHeader(json.getString("top")));
                    tjHead1.setMenuList(jsonToTjHeader(json.getString("center")));
                    json.getString("bottom");

                    // The three banners are fixed drawables, each paired with its own link into
                    // the tool pages.
                    List<ImageBean> data = new ArrayList<>(3);
                    data.add(new ImageBean(R.drawable.banner_rcep, "https://www.portal.example/gongjuV106/#/pages/rcep/rcep?gatewayCode=21"));
                    data.add(new ImageBean(R.drawable.banner_aeo,  "https://www.portal.example/gongjuV106/#/pages/aeo/aeo?gatewayCode=22"));
                    data.add(new ImageBean(R.drawable.banner_ftz,  "https://www.portal.example/gongjuV106/#/pages/ftz/ftz?gatewayCode=23"));
                    tjHead1.setBannerList(data);
                    topList.add(tjHead1);
                    // The shared list is cleared and refilled in place rather than replaced, so
                    // holders of the same list object see the new content.
                    TjFragment.this.topList.clear();
                    TjFragment.this.topList.addAll(topList);
                }
            }

            @Override
            public void failure(String errorMessage) {
                ToastUtil.getInstance().showToast(errorMessage);
            }
        });
        task.execute();
    }

    private List<TjHeaderBean> jsonToTjHeader(String json) {
        List<TjHeaderBean> list = null;
        Gson gson = new Gson();
        try {
            list = gson.fromJson(json, new TypeToken<List<TjHeaderBean>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();;
        }
        // A null result or a parse failure yields an empty list, so callers never receive null.
        return list == null ? new ArrayList<TjHeaderBean>(1) : list;
    }
}
