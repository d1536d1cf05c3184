/*
 * Shows bottom Snackbar messages that lead the user to LoginActivity. showView restyles the
 * standard Snackbar text and action button and makes the action open the login screen. showView2
 * hides the standard text and action, adds the my_toast layout into the Snackbar instead, and
 * wires its tv_toLogin view to the same login intent. Both use LENGTH_LONG and start the activity
 * from the context passed to getInstance.
 */
package com.synotor.ftz.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.synotor.ftz.R;
import com.synotor.ftz.activity.login.LoginActivity;
import com.google.android.material.snackbar.Snackbar;

public class MySnackbar {
    private Context context;
    private MySnackbar(Context context){
        this.context = context;
    }

    /**
     * Returns a new object on each call; there is no shared instance.
     */
    public static MySnackbar getInstance(Context context){
        return new MySnackbar(context);
    }

    public void showView(View view,String message,String action){
        final Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                .setAction(action, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Launches LoginActivity with Use_Single_Top set to true, the same extra
                        // used by showView2 and MyToast.
                        Log.e("eci","Toast点击事件");
                        Intent intent = new Intent();
                        intent.setClass(MySnackbar.this.context, LoginActivity.class);
                        intent.putExtra("Use_Single_Top", true);
                        MySnackbar.this.context.startActivity(intent);
                    }
                });
        // The Snackbar's root view is styled directly after make() and before show().
        View mLayout2 = snackbar.getView();
        ViewGroup.LayoutParams params = mLayout2.getLayoutParams();
        mLayout2.setBackgroundColor(Color.parseColor("#F5F5F7"));
        //颜色
        snackbar.setActionTextColor(context.getResources().getColor(R.color.white));
        TextView textView = mLayout2.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.parseColor("#8D9299"));
        TextView loginV = mLayout2.findViewById(R.id.snackbar_action);
        loginV.setBackgroundResource(R.drawable.toast_login_bg);
        // setCompoundDrawables draws nothing without bounds, so they are first set to the
        // drawable's minimum size; the icon sits to the right of the action text, 20 pixels away.
        Drawable drawable = context.getResources().getDrawable(R.drawable.to_login);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        loginV.setCompoundDrawables(null,null,drawable,null);
        loginV.setCompoundDrawablePadding(20);
        //show
        snackbar.show();
    }
    public void showView2(View view,String message,String action){

        final Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        // The cast relies on the Snackbar's root view being a SnackbarLayout, which addView below
        // adds into.
        Snackbar.SnackbarLayout mLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        mLayout.setBackgroundColor(Color.parseColor("#000000"));
        TextView textView = mLayout.findViewById(R.id.snackbar_text);
        // Both built-in children are hidden so that only the inflated layout added below is
        // visible.
        textView.setVisibility(View.GONE);
        TextView loginV = mLayout.findViewById(R.id.snackbar_action);
        loginV.setVisibility(View.GONE);

        // Inflated with a null parent, so its layout params come from the SnackbarLayout when it
        // is added.
        View view2 = LayoutInflater.from(context).inflate(R.layout.my_toast,null);
        TextView textView2 = view2.findViewById(R.id.tv_text);
        textView2.setText(message);
        TextView loginB = view2.findViewById(R.id.tv_toLogin);
        loginB.setClickable(true);
        loginB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("eci","Toast点击事件");
                Intent intent = new Intent();
                intent.setClass(MySnackbar.this.context, LoginActivity.class);
                intent.putExtra("Use_Single_Top", true);
                MySnackbar.this.context.startActivity(intent);
            }
        });
        // Appended after the hidden built-in children inside the same layout.
        mLayout.addView(view2);

        //show
        snackbar.show();
    }
}
