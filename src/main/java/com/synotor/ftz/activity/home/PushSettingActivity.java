/*
 * Builds a draggable grid for push settings: a title header, the six select entries, a tab header,
 * then the six push entries. All fourteen beans go into mList, and the last six are also held in a
 * separate list passed to PushAdapter. The adapter gets the select count and a fix size of 0. An
 * ItemTouchHelper with PushItemDragCallback handles dragging, and the adapter calls back through
 * onItemRangeChangeListener so the dividers are recomputed.
 */
package com.synotor.ftz.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.home.PushAdapter;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.callback.PushItemDragCallback;
import com.synotor.ftz.divider.LinearDivider;

import java.util.ArrayList;
import java.util.List;

public class PushSettingActivity extends BaseActivity implements PushAdapter.onItemRangeChangeListener, View.OnClickListener {
    private TextView tv_title;

    private PushAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private List<ChannelBean> mList;
    private String[] select = {
            "1类活动物1",
            "1类活动物2",
            "1类活动物3",
            "1类活动物4",
            "1类活动物5",
            "1类活动物6"
    };
    private String[] push = {
            "2类植物产品1",
            "2类植物产品2",
            "2类植物产品3",
            "3类织物1",
            "3类织物2",
            "3类织物3"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_settings);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        initView();
    }

    public void initView() {

        View statusBarView = findViewById(R.id.v_h);
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        // Sizes the spacer view to the status bar height so the content starts below the
        // translucent status bar. Because this runs in onCreate, before the first layout, the
        // changed params take effect then.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);

        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("推送设置");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_complete).setVisibility(View.GONE);

        mRecyclerView = findViewById(R.id.recyclerView);
        mList = new ArrayList<>();



        GridLayoutManager manager1 = new GridLayoutManager(this, 4);
        manager1.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers return 4 and list items return 1, so each header fills a row of four
                // columns and the items sit four to a row.
                return mList.get(position).getSpanSize();
            }
        });
        mRecyclerView.setLayoutManager(manager1);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Moves animate over 300 ms while removals are instant.
        itemAnimator.setMoveDuration(300);
        itemAnimator.setRemoveDuration(0);
        mRecyclerView.setItemAnimator(itemAnimator);
        //添加

        ChannelBean mChannelBean = new ChannelBean();
        mChannelBean.setLayoutId(R.layout.adapter_title);
        mChannelBean.setSpanSize(4);
        mList.add(mChannelBean);


        for (String s : select) {
            mList.add(new ChannelBean(s,"",1, R.layout.adapter_push,"push"));
        }

        ChannelBean mChannelBean1 = new ChannelBean();
        mChannelBean1.setLayoutId(R.layout.adapter_tab);
        mChannelBean1.setSpanSize(4);
        mList.add(mChannelBean1);
        //添加
        List<ChannelBean> mRecommendList = new ArrayList<>();

        for (String s : push) {
            mRecommendList.add(new ChannelBean(s,"",1, R.layout.adapter_push,"push"));
        }
        // The push beans are now in both mList and mRecommendList as the same objects, so the
        // adapter can work on them through either list.
        mList.addAll(mRecommendList);


        mAdapter = new PushAdapter(PushSettingActivity.this, mList, mRecommendList);
        mAdapter.setFixSize(0);
        // Passes the number of select entries, 6.
        mAdapter.setSelectedSize(select.length);
        mAdapter.setRecommend(true);
        mAdapter.setOnItemRangeChangeListener(PushSettingActivity.this);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addItemDecoration(new LinearDivider());
        mRecyclerView.setHasFixedSize(true);

        // Setting this three-column manager replaces the four-column one set above, so its spans
        // are the ones used for rendering.
        GridLayoutManager manager2 = new GridLayoutManager(PushSettingActivity.this, 3);
        manager2.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Beans typed "push" take one of three columns; any other bean takes all three and
                // fills the row.
                return "push".equals(mList.get(position).getClass_type()) ? 1 : 3;
            }
        });
        mRecyclerView.setLayoutManager(manager2);

        final ItemTouchHelper.Callback callback = new PushItemDragCallback(mAdapter, 2);
        final ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRecyclerView);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                super.onBackPressed();
                break;
        }
    }

    /**
     * Converts dp to pixels and rounds to the nearest integer by adding 0.5 before truncating. For
     * example, at density 1.5, 3 dp gives 4.5 + 0.5 = 5.0, which becomes 5 px.
     */
    public static int dip2px(Context context, float dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    @Override
    public void refreshItemDecoration() {
        mRecyclerView.invalidateItemDecorations();
    }


}
