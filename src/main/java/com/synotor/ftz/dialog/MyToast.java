/*
 * Shows a long, bottom-anchored custom Toast built from the my_toast layout, whose tv_toLogin view
 * opens LoginActivity. ToastMessage inflates and fills the view, then uses getField to reach the
 * Toast's private mTN object and its mParams window parameters and rewrite their flags so the
 * toast window can receive the tap. If that reflection fails, the toast is still shown with its
 * default window settings.
 */
package com.synotor.ftz.dialog;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.synotor.ftz.R;
import com.synotor.ftz.activity.login.LoginActivity;

import java.lang.reflect.Field;

public class MyToast {
    private Context context;
    private MyToast(Context context){
        this.context = context;
    }

    public static MyToast getInstance(Context context){
        return new MyToast(context);
    }

    public void ToastMessage(String message){
        View view = LayoutInflater.from(context).inflate(R.layout.my_toast,null);
        TextView textView = view.findViewById(R.id.tv_text);
        textView.setText(message);
        TextView loginB = view.findViewById(R.id.tv_toLogin);
        loginB.setClickable(true);
        loginB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("eci","Toast点击事件");
                Intent intent = new Intent();
                intent.setClass(MyToast.this.context, LoginActivity.class);
                intent.putExtra("Use_Single_Top", true);
                MyToast.this.context.startActivity(intent);
            }
        });
        Toast toast = new Toast(context);
        // Offsets are pixels: 230 above the bottom edge.
        toast.setGravity(Gravity.BOTTOM, 0, 230);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        // Change the window flags of the toast's internal window parameters via reflection
        try {
            // Reflection path is Toast.mTN, then its mParams; a missing field throws
            // NoSuchFieldException into the catch below.
            Object obj = getField(toast, "mTN");
            if(obj!=null){
                Object tnObj = getField(obj, "mParams");
                if(tnObj!=null&&tnObj instanceof WindowManager.LayoutParams){
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams)tnObj;
                    // Plain assignment replaces every existing flag; the new set leaves out
                    // FLAG_NOT_TOUCHABLE, so the window takes touches, while FLAG_NOT_FOCUSABLE
                    // keeps key input with the app.
                    params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                }
            }
        } catch (Exception e) {
            // Failure is only logged; the toast is still shown below with unmodified parameters.
            e.printStackTrace();
        }
        toast.show();
    }
    /**
     * getDeclaredField looks only at the object's exact runtime class, not its superclasses, and
     * throws rather than returning null when the name is absent; setAccessible allows reading a
     * private field.
     */
    private static Object getField(Object object, String name) throws NoSuchFieldException, IllegalAccessException {
        Field field = object.getClass().getDeclaredField(name);
        if (field != null) {
            field.setAccessible(true);
            return field.get(object);
        }
        return null;
    }
}
