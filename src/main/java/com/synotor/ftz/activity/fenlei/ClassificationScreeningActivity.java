/*
 * Shows a two-pane category screen: the left list holds categories and the right list holds the
 * items of the tapped category. onCreate finds the views, fills both adapters from locally built
 * sample data, then wires the left list's clicks. The right adapter keeps a reference to list2, so
 * a tap refills that same list from the chosen category and refreshes both adapters. The title
 * comes from the launching intent, and the header action opens push settings.
 */
package com.synotor.ftz.activity.fenlei;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.PushSettingActivity;
import com.synotor.ftz.adapter.fenlei.FirstPushRightAdapter;
import com.synotor.ftz.adapter.fenlei.HotPushLeftAdapter;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.TuiSongReMenBean;
import com.synotor.ftz.bean.TuiSongYouXianBean;

import java.util.ArrayList;
import java.util.List;

public class ClassificationScreeningActivity extends BaseActivity implements View.OnClickListener {
    private HotPushLeftAdapter mHotPushLeftAdapter;
    private ListView lv_catogary;
    private FirstPushRightAdapter mFirstPushRightAdapter;
    private ListView lv_good;
    /**
     * Categories shown on the left, in display order; a tapped position indexes into this list.
     */
    private List<TuiSongYouXianBean> list=new ArrayList<>();
    /**
     * Backing list of the right adapter; it is cleared and refilled, never replaced, so the
     * adapter keeps seeing the current items.
     */
    private List<TuiSongReMenBean> list2 =new ArrayList<>();
    private List<TuiSongReMenBean> list3=new ArrayList<>();
    private List<TuiSongReMenBean> list4=new ArrayList<>();
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classification_screen);
        StatusBarUtil.setStatusBarTranslucent(this,false,"Black");//设置状态栏方法
        // initView must run first, since initData sets adapters on the list views it finds.
        initView();
        initData();
        addListener();
    }

    private void initView() {
        //获取状态栏的高度，并把高度赋值给布局中的v_h
        View vh = findViewById(R.id.v_h);
        ViewGroup.LayoutParams params = vh.getLayoutParams();
        // The spacer view takes the status bar's height so the content starts below the
        // translucent bar set in onCreate.
        params.height = StatusBarUtil.getStatusBarHeight(this);

        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));

        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tv_complete = (TextView) findViewById(R.id.tv_complete);
        tv_complete.setVisibility(View.VISIBLE);
        tv_complete.setTextColor(getResources().getColor(R.color.push_settings));
        tv_complete.setText(getResources().getString(R.string.push_settings));
        tv_complete.setOnClickListener(this);
        lv_catogary = findViewById(R.id.lv_catogary);
        lv_good = findViewById(R.id.lv_good);

    }

    private void initData() {
        getJiaShuJu();
    }

    private void getJiaShuJu() {

        // Builds two item lists, list3 with two items and list4 with four, numbered from 0; each
        // is reused by two categories below, so both entries of a pair share one list instance.
        for (int i = 0; i <2 ; i++) {
            TuiSongReMenBean remenBean = new TuiSongReMenBean();
            remenBean.setTitle("gfdfdsdwewe"+i);
            remenBean.setProduct_id(i);
            remenBean.setCategory_id(i);

            list3.add(remenBean);
        }
        for (int i = 0; i <4 ; i++) {
            TuiSongReMenBean remenBean = new TuiSongReMenBean();
            remenBean.setTitle("234567"+i);
            remenBean.setProduct_id(i);
            remenBean.setCategory_id(i);
            list4.add(remenBean);
        }
        TuiSongYouXianBean youXianBean = new TuiSongYouXianBean();
        youXianBean.setCount(2);
        youXianBean.setKind("活动物");
        youXianBean.setList(list3);
        list.add(youXianBean);
        TuiSongYouXianBean youXianBean2 = new TuiSongYouXianBean();
        youXianBean2.setCount(4);
        youXianBean2.setKind("活动物");
        youXianBean2.setList(list4);
        list.add(youXianBean2);
        TuiSongYouXianBean youXianBean3 = new TuiSongYouXianBean();
        youXianBean3.setCount(3);
        youXianBean3.setKind("植物产品");
        youXianBean3.setList(list3);
        list.add(youXianBean3);
        TuiSongYouXianBean youXianBean4 = new TuiSongYouXianBean();
        youXianBean4.setCount(5);
        youXianBean4.setKind("动植物油");
        youXianBean4.setList(list4);
        list.add(youXianBean4);
        // Starts the right pane on the first category's items.
        list2.clear();
        list2.addAll(list.get(0).getList());
        mHotPushLeftAdapter = new HotPushLeftAdapter(ClassificationScreeningActivity.this,list );
        lv_catogary.setAdapter(mHotPushLeftAdapter);
        mHotPushLeftAdapter.notifyDataSetChanged();
        // The right adapter receives list2 itself, not a copy, along with the left adapter.
        mFirstPushRightAdapter = new FirstPushRightAdapter(ClassificationScreeningActivity.this, list2,mHotPushLeftAdapter);
        lv_good.setAdapter(mFirstPushRightAdapter);
        mFirstPushRightAdapter.notifyDataSetChanged();
    }

    private void addListener() {
        lv_catogary.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i("fyg","list.get(position).getList():"+list.get(position).getList());
                // Clearing and adding in place keeps the adapter's list reference; tapping
                // position 1 fills list2 with list4's four items.
                list2.clear();
                list2.addAll(list.get(position).getList());
                // Passes the tapped position to the right adapter before both adapters are
                // redrawn.
                mFirstPushRightAdapter.setSelection(position);
                mFirstPushRightAdapter.notifyDataSetChanged();
                mHotPushLeftAdapter.notifyDataSetChanged();
            }
        });
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                // The back icon behaves like the system back action.
                super.onBackPressed();
                break; case R.id.tv_complete:
                startActivity(new Intent(this,PushSettingActivity.class));
                break;
        }
    }
}
