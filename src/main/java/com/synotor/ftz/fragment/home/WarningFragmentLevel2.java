/*
 * Shows an image banner that loops on its own, two toggle buttons for a date filter, and a single
 * CommonInformationFragment child built from the menu passed to newInstance. A tap on a button
 * swaps the selected and normal styles and stores that button's tag as the current request value.
 * setParameter updates the date button from the caller's filter map and selects it through the
 * same click path. The child page is created only when the container has none, so a view rebuild
 * reuses the existing child.
 */
package com.synotor.ftz.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.synotor.baselibrary.util.LogUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.home.CustomBannerImageAdapter;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.domain.ImageBean;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 预警与分析二级菜单
 */

public class WarningFragmentLevel2 extends Fragment implements View.OnClickListener
{
    //当前选中的按钮请求数据
    private String currentSelectedButtonData = "day15";
    private Map<String, String> filterData;

    private Banner banner;
    private TextView tv_all;
    private TextView tv_date;

    private View rootView;
    private Context mContext;
    private List<ImageBean> imageList = new ArrayList<>();

    private CommonInformationFragment fragment;
    private ChannelBean menu;


    // 快速重复点击由ClickFilterHook过滤
    @SingleClick
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_date:
                tv_date.setBackground(getResources().getDrawable(R.drawable.warning_fragment_level2_button_bg_selected));
                tv_all.setBackground(getResources().getDrawable(R.drawable.warning_fragment_level2_button_bg));
                tv_date.setTextColor(getActivity().getResources().getColor(R.color.white));
                tv_all.setTextColor(getActivity().getResources().getColor(R.color.warning_fragment_level2_button_normal));
                break;
            case R.id.tv_all:
                tv_all.setBackground(getResources().getDrawable(R.drawable.warning_fragment_level2_button_bg_selected));
                tv_date.setBackground(getResources().getDrawable(R.drawable.warning_fragment_level2_button_bg));
                tv_all.setTextColor(getActivity().getResources().getColor(R.color.white));
                tv_date.setTextColor(getActivity().getResources().getColor(R.color.warning_fragment_level2_button_normal));
                break;

        }
        // The tag is read after the styles are set, so a programmatic onClick(tv_date) from
        // setParameter also records the new date value.
        currentSelectedButtonData = (String) view.getTag();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        onAttachToContext(context);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // mContext is assigned here only below API 23; on newer levels only onAttach(Context) sets
        // it.
        if (Build.VERSION.SDK_INT < 23)
        {
            onAttachToContext(activity);
        }
    }

    protected void onAttachToContext(Context context)
    {
        mContext = context;
    }

    public static WarningFragmentLevel2 newInstance(ChannelBean menu)
    {
        WarningFragmentLevel2 fragment = new WarningFragmentLevel2();
        Bundle args = new Bundle();
        args.putSerializable("Menu_Bean", menu);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The menu is read before super.onCreate and is used only when the child page is first
        // created in initData.
        menu = (getArguments().getSerializable("Menu_Bean") == null) ? null : (ChannelBean) getArguments().getSerializable("Menu_Bean");
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        LogUtil.e("synotor", "WarningFragmentLevel2   onCreateView");
        rootView = inflater.inflate(R.layout.warning_fragment_level2, container, false);
        initView(rootView);
        // initData runs after initView because it needs the banner view, and it runs on each view
        // creation, which is why it checks for an existing child.
        initData();
        return rootView;
    }

    public void initView(View convertView)
    {
        banner = convertView.findViewById(R.id.banner);
        tv_date = convertView.findViewById(R.id.tv_date);
        tv_all = convertView.findViewById(R.id.tv_all);

        //设置点击事件
        tv_date.setOnClickListener(WarningFragmentLevel2.this);
        tv_all.setOnClickListener(WarningFragmentLevel2.this);
    }

    private void initData()
    {
        //设置Banner数据
        imageList.clear();
        imageList.addAll(ImageBean.getYuJingoData());

        CustomBannerImageAdapter adapter = new CustomBannerImageAdapter(imageList);

        banner.setAdapter(adapter, true);
        CircleIndicator circleIndicator = new CircleIndicator(getActivity());
        banner.setIndicator(circleIndicator);
        // The banner advances every 3000 ms and starts looping as soon as the view is built.
        banner.isAutoLoop(true).setLoopTime(3000).start();

        //初始化CommonInformationFragment
        Fragment existing = getChildFragmentManager().findFragmentById(R.id.fragmentContain);
        // After a restore or a view rebuild the container may already hold the child; reusing it
        // avoids stacking a second page on top.
        if (existing instanceof CommonInformationFragment)
        {
            fragment = (CommonInformationFragment) existing;
            return;
        }
        // The child takes a list of menus, so the single menu bean is wrapped in a list of one.
        List<ChannelBean> menuList = new ArrayList<>(1);
        menuList.add(menu);
        fragment = CommonInformationFragment.newInstance(menuList);
        getChildFragmentManager().beginTransaction().add(R.id.fragmentContain, fragment).commitAllowingStateLoss();
    }

    @SuppressWarnings("unchecked")
    public void setParameter(ChannelBean menu, Map<String, String> filterData)
    {
        // The child already added keeps the menu it was built with; this assignment does not
        // rebuild it.
        this.menu = menu;
        this.filterData = filterData;
        // Requires the view to exist and filterData to contain a "date" entry; when that value
        // differs from tv_date's tag, the button is relabelled, retagged and selected via onClick,
        // otherwise only a log line is written.
        if (!filterData.get("date").equals(tv_date.getTag()))
        {
            tv_date.setText("近3个月");
            tv_date.setTag(filterData.get("date"));
            onClick(tv_date);
        }
        else
        {
            LogUtil.e("synotor", "从Activity传过来地数据为：" + filterData.get("date"));
        }
    }
}
