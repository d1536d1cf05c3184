/*
 * Shows a single "特区号" channel: a header row without back, search or filter buttons, above a child
 * CommonInformationFragment that lists the channel's items. The menu comes from the newInstance
 * arguments; when none is given, a default bean with code "WZ003" is used. The fragment registers
 * with ListenerManager when its view is created, and the IListener refresh callback makes the
 * child reload.
 */
package com.synotor.ftz.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.InformationParameter;
import com.synotor.ftz.domain.ImageBean;
import com.synotor.ftz.utils.IListener;
import com.synotor.ftz.utils.ListenerManager;
import com.synotor.ftz.utils.ToolUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 特区号
 */
public class SpecialZoneFragment extends Fragment implements IListener {
    private View rootView;
    private Context mContext;
    private Banner banner;
    private Fragment fragment;
    private List<ImageBean> imageList = new ArrayList<>();

    /**
     * 资讯菜单Bean
     **/
    private ChannelBean menu;

    /**
     * The two attach overloads store the same context, and the version check keeps the Activity
     * one to platforms below API 23 (M).
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    protected void onAttachToContext(Context context) {
        this.mContext = context;
    }

    public static SpecialZoneFragment newInstance(ChannelBean menu) {
        SpecialZoneFragment fragment = new SpecialZoneFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Menu_Bean", menu);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // menu may be null here; initView then substitutes the default bean.
        menu = getArguments().getSerializable("Menu_Bean") == null ? null : (ChannelBean) getArguments().getSerializable("Menu_Bean");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.e("synotor", "NewestFragment   onCreateView");
        rootView = inflater.inflate(R.layout.special_zone_fragment, container, false);
        // Registration runs on every view creation, which lets ListenerManager call refresh on
        // this fragment.
        ListenerManager.getInstance().registerListtener(this);
        initView(rootView);
        return rootView;
    }

    public void initView(View v) {
        // The spacer view is set to the status bar height so the header clears the status bar.
        View view = v.findViewById(R.id.v_h);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = StatusBarUtil.getStatusBarHeight(getActivity());
        view.setLayoutParams(lp);

        v.findViewById(R.id.iv_back).setVisibility(View.GONE);
        v.findViewById(R.id.iv_search).setVisibility(View.GONE);
        v.findViewById(R.id.iv_filterSelect).setVisibility(View.GONE);

        banner = v.findViewById(R.id.banner);

        RelativeLayout layout = v.findViewById(R.id.ll_head_title);
        // The cast assumes the header's parent is a LinearLayout; any other parent would make it
        // throw ClassCastException.
        ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        LinearLayout.LayoutParams lp_layout = (LinearLayout.LayoutParams) mp;
        lp_layout.setMargins(ToolUtils.intToDp(getActivity(), 10), 0, ToolUtils.intToDp(getActivity(), 10), 0);
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        if (menu == null) {
            menu = new ChannelBean("WZ003", "特区号");
        }
        TextView tv_title = v.findViewById(R.id.tv_title);
        tv_title.setText(menu.getClass_cname());

        // The child is created only once per fragment instance, so a rebuilt view reuses the
        // existing list.
        if (fragment == null) {
            List<ChannelBean> list = new ArrayList<>();
            list.add(menu);
            fragment = CommonInformationFragment.newInstance(list);
        }
        // Unlike the policy fragment, this uses commit(), which throws if called after state has
        // been saved. A rebuilt view keeps the child already added.
        if (!fragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.fragmentContain, fragment).commit();
        }
    }

    @Override
    public void refresh() {
        if (fragment != null) {
            ((CommonInformationFragment) fragment).refresh(new InformationParameter());
        }
    }
}
