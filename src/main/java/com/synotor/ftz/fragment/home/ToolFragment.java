/*
 * Shows the user's tool shortcuts as a two-column grid, read from a local ToolDao and seeded with
 * default tools when the store is empty. A long-press toggles the adapter's shared edit flag,
 * which shows delete icons. While editing, a tap only leaves edit mode, and the delete icon
 * removes the tool from both the database and the list. Outside edit mode, a tap opens the tool's
 * page URL in a web view. The add button opens MoreToolActivity with request code 9, and the list
 * reloads on return. A guide overlay, gated by GuideConfig, highlights that button.
 */
package com.synotor.ftz.fragment.home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.synotor.baselibrary.base.BaseFragment;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.dao.ToolDao;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.activity.tool.MoreToolActivity;
import com.synotor.ftz.adapter.home.ToolAdapter;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.ToolBean;
import com.synotor.ftz.config.Config;
import com.synotor.ftz.config.GuideConfig;
import com.synotor.ftz.divider.GridSpaceItemDecoration;
import com.synotor.ftz.utils.ToolUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc：首页-工具页面
 */

public class ToolFragment extends BaseFragment implements View.OnClickListener, OnItemClickListener, OnItemLongClickListener, OnItemChildClickListener {

    protected RecyclerView recycler_view;
    protected ToolAdapter adapter;
    private ToolDao mToolDao;
    private TextView tv_search;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tool;
    }

    @Override
    protected void initView() {

        //设置头部布局距离顶部的高度,保证和项目中的标题栏平级
        TextView tv_title = rootView.findViewById(R.id.tv_title);
        // Moves the title down by the status bar height plus 10 converted by intToDp, so the
        // header lines up with the app's title bars.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tv_title.getLayoutParams();
        linearParams.setMargins(0, StatusBarUtil.getStatusBarHeight(getActivity()) + ToolUtils.intToDp(getActivity(),10), 0, 0);
        // loadData and the delete handler both read this DAO, so it must exist before either runs.
        mToolDao = new ToolDao(activity);
        tv_search = rootView.findViewById(R.id.tv_search);

        //列表
        recycler_view = rootView.findViewById(R.id.recycler_view);
        //列数
        recycler_view.setLayoutManager(new GridLayoutManager(activity, 2));
        //item之间的间隔
        recycler_view.addItemDecoration(new GridSpaceItemDecoration(2, 0, 24));
        adapter = new ToolAdapter();
        recycler_view.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Registers iv_del as a child-click target; without it onItemChildClick would never fire
        // for the delete icon.
        adapter.addChildClickViewIds(R.id.iv_del);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemLongClickListener(this);

        tv_search.setOnClickListener(this);
        rootView.findViewById(R.id.ll_add).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        httpGetData(true);
    }

    public void httpGetData(boolean showLoading){
        // The list is filled first, then the guide overlay is shown over the add button, which is
        // already in the inflated layout.
        loadData();
        setGuidView();
    }

    /**
     * Parses a JSON array into ChannelBean objects; a parse exception or a null result (Gson gives
     * null for null or empty input) yields an empty list, so the caller never gets null.
     */
    private List<ChannelBean> jsonToNewsList(String result){
        List<ChannelBean> channels;
        try {
            channels = new Gson().fromJson(result,new TypeToken<List<ChannelBean>>(){}.getType());
        } catch (Exception e) {
            channels = null;
            e.printStackTrace();
        }
        if (channels == null){
            channels = new ArrayList<>(1);
        }
        return channels;
    }

    public void loadData(){
        List<ToolBean> listData = mToolDao.getToolList();
        //判断数据库是否有数据
        if (listData == null || listData.size() == 0) {
            LogUtil.e("数据不存在，插入默认数据");
            listData = Config.getDefaultToolData(0);
            for(ToolBean toolBean : listData) {
                // Each default tool is written to the DAO, so the next load reads them from the
                // database instead of seeding again.
                mToolDao.addRecords(toolBean);
            }
        }

        // setList replaces the adapter's whole contents, so calling loadData again after returning
        // from MoreToolActivity refreshes the grid rather than appending to it.
        adapter.setList(listData);
    }

    public void setGuidView(){
        // Returns at once when GuideConfig says this guide should not be shown; alwaysShow(true)
        // leaves that decision to GuideConfig alone.
        if (!GuideConfig.showGuideView(GuideConfig.GuideP8Key))
            return;

        View ll_add = rootView.findViewById(R.id.ll_add);

        NewbieGuide.with(this)//传入activity or fragment
                .setLabel("page41")
                .alwaysShow(true)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                    }
                })
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(ll_add, HighLight.Shape.ROUND_RECTANGLE, 20, 0, null)
                        .setEverywhereCancelable(false)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                RelativeLayout guidView = view.findViewById(R.id.guidView);
                                guidView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Closes the overlay, then saves the guide key so
                                        // GuideConfig can skip it next time, then re-enables home
                                        // swiping in MainActivity.
                                        controller.remove();
                                        GuideConfig.saveGuide(GuideConfig.GuideP8Key);
                                        if (activity instanceof MainActivity){
                                            //引导层结束后，主页左右滑动可用
                                            ((MainActivity) activity).noSwitch = false;
                                            ((MainActivity) activity).setHomeCanScroll(true);
                                        }
                                    }
                                });
                            }
                        })
                        .setLayoutRes(R.layout.view_guide_p5))
                .show();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_add){
            // Request code 9 must match the check in onActivityResult; edit mode is also cleared
            // so the grid is not left showing delete icons.
            startActivityForResult(new Intent(activity,MoreToolActivity.class),9);
            if (adapter.edit){
                adapter.edit = false;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so the list reloads however MoreToolActivity closed.
        if (requestCode == 9){//从更多工具页面返回
            loadData();
        }
    }

    @SingleClick
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_del) {
            // The tool is deleted from the database by its toolId before the adapter item is
            // removed, because the item is read from the adapter at that position first.
            mToolDao.deleteTool(((ToolBean)adapter.getItem(position)).getToolId());
            adapter.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    @SingleClick
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // While in edit mode a tap only ends editing, so the user cannot open a tool by accident
        // while deleting.
        if (((ToolAdapter)adapter).edit){
            ((ToolAdapter)adapter).edit = false;
            adapter.notifyDataSetChanged();
            return;
        }
        ToolBean toolBean = (ToolBean) adapter.getItem(position);
        ToolUtils.toJumpX5WebView(activity,toolBean.getPageUrl(),"");
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Toggles the field adapter's edit flag; returning true consumes the long-press so no
        // ordinary item click follows it.
        this.adapter.edit = !this.adapter.edit;
        this.adapter.notifyDataSetChanged();
        return true;
    }
}
