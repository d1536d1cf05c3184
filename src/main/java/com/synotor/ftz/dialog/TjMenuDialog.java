/*
 * Shows the given menu groups in a full-width bottom popup, listed through TjMenuMoreAdapter,
 * which is handed this object so a menu click can close the popup. showDialog builds a fresh popup
 * whenever none is showing and returns this for chaining. closePopwin dismisses the popup and
 * drops the reference, so the next showDialog rebuilds it with the new list.
 */
package com.synotor.ftz.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synotor.ftz.R;
import com.synotor.ftz.adapter.home.TjMenuMoreAdapter;
import com.synotor.ftz.bean.TjHeaderBean;
import com.synotor.ftz.view.MyPopupWindow;

import java.util.List;

/**
 * 推荐栏目"更多": every menu group (TYPE_NAME with its CHILDLIST) in a popup from the bottom.
 * A click on a menu goes through TjMenuListener, which closes the popup for tab switches.
 */
public class TjMenuDialog {
    private Context context;
    private MyPopupWindow mPopupWindow;

    public TjMenuDialog(Context context) {
        this.context = context;
    }

    public TjMenuDialog showDialog(List<TjHeaderBean> list) {
        // A call made while the popup is already showing does nothing, so repeated taps cannot
        // stack two popups, and the list passed in that call is ignored.
        if (mPopupWindow == null || !mPopupWindow.isShowing()) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_tj_menu, null);
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            TjMenuMoreAdapter adapter = new TjMenuMoreAdapter(this);
            recyclerView.setAdapter(adapter);
            adapter.setList(list);
            view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePopwin();
                }
            });
            mPopupWindow = new MyPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            // Focusable plus outside-touchable, with a background set, lets an outside tap or the
            // back key dismiss the popup. That path leaves mPopupWindow set, but isShowing() is
            // then false, so showDialog still builds a new one.
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setAnimationStyle(R.style.MyDialogStyleBottom);
            mPopupWindow.setDarkStyle(-1);
            mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
            mPopupWindow.resetDarkPosition();
            mPopupWindow.darkFillScreen();
            // The context must be an Activity because the popup is anchored to its window's decor
            // view; any other Context fails the cast here.
            mPopupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
        return this;
    }

    //关闭弹窗
    public void closePopwin() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }
}
