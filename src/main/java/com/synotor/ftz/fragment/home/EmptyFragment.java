/*
 * Inflates the empty_fragment layout as a plain placeholder page. setParameter only stores a menu
 * and a filter map; no method shown here reads them.
 */
package com.synotor.ftz.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.synotor.baselibrary.util.LogUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.MenuBean;

import java.util.Map;

public class EmptyFragment extends Fragment {

    private Context mContext;
    private MenuBean menu;
    private Map<String,String> filterData;
    private View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        onAttachToContext(activity);
    }

    protected void onAttachToContext(Context context) {
        mContext = context;
    }

    public static EmptyFragment newInstance() {

        EmptyFragment reportFragment = new EmptyFragment();
        Bundle args = new Bundle();
        // The arguments Bundle is attached even though it is empty, so getArguments() returns
        // non-null for instances made here.
        reportFragment.setArguments(args);
        return reportFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.e("synotor", "EmptyFragment   onCreateView");
        // A new view is inflated on every call; unlike the tab fragments, no root view is cached.
        rootView = inflater.inflate(R.layout.empty_fragment, container, false);
        return rootView;
    }

    /**
     * The values are kept in fields only; calling this again overwrites both.
     */
    public void setParameter(MenuBean menu,Map<String,String> filterData) {
        LogUtil.e("synotor", "EmptyFragment   setMenu");
        this.menu = menu;
        this.filterData = filterData;
    }

}
