/*
 * Shows a one-time consent dialog built with TDialog and skips it entirely once the preference
 * "ConsentAgreement" holds "1". While binding the layout it turns parts of two text views into
 * tappable links, which open a settings screen or an in-app agreement page through the inner span
 * classes. Those spans share the outer activity field. Of the registered buttons, agreeing
 * dismisses the dialog, calls the optional callback and stores the flag. Closing rewrites the same
 * dialog into a reminder layout, and another button finishes the host activity. The back key is
 * swallowed and outside taps do not cancel, so only these buttons end the dialog.
 */
package com.synotor.ftz.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.login.LoginXieYiActivity;
import com.synotor.ftz.activity.my.SettingV103Activity;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.dialog.impl.DialogCallback;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

public class AgreementDialog {
    /**
     * Package-private so the inner span classes can start activities from it. showDialog reads its
     * fragment manager without a null check, so it must be set before showing; only the click
     * handlers guard against null.
     */
    AppCompatActivity activity;
    //回调
    private DialogCallback dialogCallback;

    public AgreementDialog() {
    }

    public AgreementDialog(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns this so it can be chained after instance(...). The callback is optional: when it is
     * null, agreeing only dismisses the dialog and stores the flag.
     */
    public AgreementDialog setDialogCallback(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
        return this;
    }

    public static AgreementDialog instance(AppCompatActivity activity) {
        return new AgreementDialog(activity);
    }

    /**
     * Builds and shows a new TDialog on each call unless consent was already stored. Nothing here
     * prevents two dialogs if it is called twice before the user agrees.
     */
    public void showDialog() {
        // Already agreed once: do not show again
        String consentAgreement = SPUtils.getInstance().getString("ConsentAgreement");
        // Only the exact value "1" suppresses the dialog; any other stored value, or none, lets it
        // show.
        if ("1".equals(consentAgreement)) {
            return;
        }
        new TDialog.Builder(activity.getSupportFragmentManager())
                .setLayoutRes(R.layout.agreement_dialog)
                .setScreenWidthAspect(activity, 0.8f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setDialogAnimationRes(android.R.style.Animation_Dialog)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                        // Consuming the back key (returning true) keeps the dialog open, while
                        // every other key falls through to default handling.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView sz = viewHolder.getView(R.id.tv_sz);
                        String mszHtml = "你可以随时在“设置”中关闭个性化推荐权限，仅使用APP基本功能。";
                        SpannableStringBuilder ssb = new SpannableStringBuilder(mszHtml);
                        // Start 7 and end 9 (end exclusive) cover the two characters inside the
                        // quotes. The colour span and the link span share this range, so both
                        // pairs of indices must change if the sentence is edited.
                        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#127CF9")), 7, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.setSpan(new SettingLinkSpan("6"), 7, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Without LinkMovementMethod a ClickableSpan draws but never receives
                        // taps.
                        sz.setMovementMethod(LinkMovementMethod.getInstance());
                        sz.setText(ssb);

                        TextView xieyi = viewHolder.getView(R.id.tv_xieyi);
                        String mhtml = "查看完整版《用户协议》";
                        SpannableStringBuilder ssb2 = new SpannableStringBuilder(mhtml);
                        // Range 5 to 11 covers the bracketed title including both brackets. The
                        // string has 11 characters, so the span runs to its end.
                        ssb2.setSpan(new ForegroundColorSpan(Color.parseColor("#127CF9")), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb2.setSpan(new UserAgreementSpan(), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        xieyi.setMovementMethod(LinkMovementMethod.getInstance());
                        xieyi.setText(ssb2);

                        // The separator and the second link are appended after setText, so the
                        // view ends up holding both linked titles one after the other.
                        xieyi.append("、");
                        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("《隐私协议》");
                        // Range 0 to 6 spans the whole six-character bracketed title.
                        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#127CF9")), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        stringBuilder.setSpan(new PrivacyPolicySpan(), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        xieyi.setMovementMethod(LinkMovementMethod.getInstance());
                        xieyi.append(stringBuilder);
                    }
                })
                .addOnClickListener(R.id.tv_agreement, R.id.tv_close, R.id.tv_tc, R.id.tv_ty)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            // Both ids take the agree path: dismiss, notify, then persist the
                            // flag. The flag is written after the callback, so if confirm()
                            // throws, consent is not stored and the dialog shows again next time.
                            case R.id.tv_agreement:
                            case R.id.tv_ty:
                                tDialog.dismiss();
                                if (dialogCallback != null) {
                                    dialogCallback.confirm();
                                }
                                SPUtils.getInstance().put("ConsentAgreement", "1");
                                break;
                            // The dialog stays on screen, and nothing in this class restores the
                            // first layout afterwards.
                            case R.id.tv_close:
                                // Switch the dialog to the reminder layout
                                TextView title = viewHolder.getView(R.id.tv_title);
                                TextView msg = viewHolder.getView(R.id.tv_msg);
                                TextView sz = viewHolder.getView(R.id.tv_sz);
                                TextView xieyi = viewHolder.getView(R.id.tv_xieyi);
                                TextView ts = viewHolder.getView(R.id.tv_ts);
                                LinearLayout bt1 = viewHolder.getView(R.id.ll_bt1);
                                LinearLayout bt2 = viewHolder.getView(R.id.ll_bt2);
                                View line = viewHolder.getView(R.id.line);
                                title.setText("提示");
                                msg.setVisibility(View.GONE);
                                sz.setVisibility(View.GONE);
                                xieyi.setVisibility(View.GONE);
                                bt1.setVisibility(View.GONE);
                                bt2.setVisibility(View.VISIBLE);
                                ts.setVisibility(View.VISIBLE);
                                line.setVisibility(View.VISIBLE);
                                break;
                            // Finishes the host activity without dismissing the dialog or storing
                            // the flag, so the dialog appears again on the next showDialog call.
                            case R.id.tv_tc:
                                if (activity != null) {
                                    activity.finish();
                                }
                                break;

                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * A link that opens SettingV103Activity unless fromType is "3", in which case a tap does
     * nothing. showDialog builds it with "6", so taps open the settings screen.
     */
    class SettingLinkSpan extends ClickableSpan {
        String fromType;

        public SettingLinkSpan(String type) {
            super();
            this.fromType = type;
        }

        @SingleClick
        @Override
        public void onClick(View widget) {
            if ("3".equals(fromType)) {
            } else {
                if (activity != null) {
                    Intent intent = new Intent(activity, SettingV103Activity.class);
                    activity.startActivity(intent);
                }
            }
        }

        /**
         * The default ClickableSpan drawing applies the link colour and an underline. Because this
         * override does not call super, neither applies, and the visible colour comes only from
         * the ForegroundColorSpan set on the same range.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    /**
     * Opens LoginXieYiActivity with the user-agreement page address passed as the "url" extra. It
     * is drawn without underline, in the same way as the other spans.
     */
    class UserAgreementSpan extends ClickableSpan {

        @SingleClick
        @Override
        public void onClick(View widget) {
            if (activity != null) {
                Intent intent = new Intent(activity, LoginXieYiActivity.class);
                intent.putExtra("url", "https://www.app-site.example/mytqh/#/userAgreement");
                activity.startActivity(intent);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    /**
     * Same as UserAgreementSpan, but the "url" extra points at the privacy-agreement page.
     */
    class PrivacyPolicySpan extends ClickableSpan {

        @SingleClick
        @Override
        public void onClick(View widget) {
            if (activity != null) {
                Intent intent = new Intent(activity, LoginXieYiActivity.class);
                intent.putExtra("url", "https://www.app-site.example/xy/#/pages/privacyAgreement");
                activity.startActivity(intent);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

}
