/*
 * Connects ModifyPhoneActivity's annotated fields and its click handler to the views of its
 * layout. The constructor looks up each required view by id and stores it on the target; the field
 * description passed with each lookup names the member in the error raised when a view is missing
 * or of the wrong type. For every clickable id it installs a DebouncingOnClickListener that
 * forwards to target.onClick. Each clickable view is also kept in a field of its own so that
 * unbind can detach its listener. unbind nulls the target's fields, removes all six listeners, and
 * throws IllegalStateException if it is called again.
 */
package com.synotor.ftz.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synotor.ftz.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here marks the bindings as already cleared.
     */
    private ModifyPhoneActivity target;

    /**
     * Clickable views, kept only so that unbind can remove their listeners.
     */
    private View view7f0905eb;
    private View view7f0901dc;
    private View view7f0904de;
    private View view7f090581;
    private View view7f09054c;
    private View view7f0904c6;

    public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
        // Uses the window's decor view as the root, so any id in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.et_loginNo = Utils.findRequiredViewAsType(source, R.id.et_loginNo, "field 'et_loginNo'", EditText.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        // Uses findRequiredView and then castView, instead of the typed lookup, because the same
        // view also needs the click listener.
        view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tv_yzm' and method 'onClick'");
        target.tv_yzm = Utils.castView(view, R.id.tv_yzm, "field 'tv_yzm'", TextView.class);
        view7f0905eb = view;
        // The debouncing listener drops repeated clicks that arrive together before calling
        // doClick, which hands the view to the activity's switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_first = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'll_first'", LinearLayout.class);
        target.ll_next = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'll_next'", LinearLayout.class);
        target.ll_last = Utils.findRequiredViewAsType(source, R.id.ll_last, "field 'll_last'", LinearLayout.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_phone2 = Utils.findRequiredViewAsType(source, R.id.tv_phone2, "field 'tv_phone2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_again, "field 'tv_again' and method 'onClick'");
        target.tv_again = Utils.castView(view, R.id.tv_again, "field 'tv_again'", TextView.class);
        view7f0904c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_back and the three ids after it have no field on the target; they are looked up only
        // to attach the click forwarder.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0901dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change, "method 'onClick'");
        view7f0904de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_queren, "method 'onClick'");
        view7f090581 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_modify, "method 'onClick'");
        view7f09054c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPhoneActivity target = this.target;
        // The target is copied, checked and cleared first, so a second call fails at once instead
        // of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these lets the activity drop its references to the views.
        target.et_loginNo = null;
        target.et_password = null;
        target.tv_yzm = null;
        target.ll_first = null;
        target.ll_next = null;
        target.ll_last = null;
        target.tv_phone = null;
        target.tv_phone2 = null;
        target.tv_again = null;

        // Removing each listener breaks the link from the view back to the target, since every
        // forwarder calls target.onClick.
        view7f0905eb.setOnClickListener(null);
        view7f0905eb = null;
        view7f0904c6.setOnClickListener(null);
        view7f0904c6 = null;
        view7f0901dc.setOnClickListener(null);
        view7f0901dc = null;
        view7f0904de.setOnClickListener(null);
        view7f0904de = null;
        view7f090581.setOnClickListener(null);
        view7f090581 = null;
        view7f09054c.setOnClickListener(null);
        view7f09054c = null;
    }
}
