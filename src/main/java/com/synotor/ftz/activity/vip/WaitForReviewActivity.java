/*
 * Shows a waiting-for-review screen with customer-service contact details fetched from the server.
 * initView wires the views and starts an asynchronous FtzAsynTask request. Its success callback
 * parses the result with jsonToList and passes the first CustomerServiceBean to setData, which
 * fills the phone and working-time labels. Tapping the phone label dials the shown number. The
 * back button also finishes the payment-flow screens that are still reachable through their static
 * instance fields.
 */
package com.synotor.ftz.activity.vip;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.PhoneUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.CustomerServiceBean;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.StringUtil;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaitForReviewActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivCustomerService ;//头像
    private TextView tvMaintainExplain;//维护说明
    private TextView tvMaintainExplainPhone;//联系电话
    private TextView tvMaintainExplainTime;//在线时间
    private CustomerServiceBean customerServiceBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_for_review);
        StatusBarUtil.setStatusBarTranslucent(this, false,"Black");
        initView();
    }

    private void initView() {
        View view_h = findViewById(R.id.v_h);
        ViewGroup.LayoutParams layoutParams=view_h.getLayoutParams();
        layoutParams.height= StatusBarUtil.getStatusBarHeight(this);
        View backView=findViewById(R.id.iv_back);
        backView.setOnClickListener(this);
        TextView title=(TextView)findViewById(R.id.title);
        title.setVisibility(View.VISIBLE);
        ivCustomerService=(ImageView)findViewById(R.id.iv_customer_service);
        tvMaintainExplain=(TextView)findViewById(R.id.tv_maintain_explain);
        tvMaintainExplainPhone=(TextView)findViewById(R.id.tv_maintain_explain_phone);//联系电话
        tvMaintainExplainTime=(TextView)findViewById(R.id.tv_maintain_explain_time);//在线时间
        tvMaintainExplainPhone.setOnClickListener(this);
        title.setText(getResources().getString(R.string.wait_review));
        //查询客户电话
        getData("https://api.example/Gateway/V106/s/AppApi/api/VipPaymentInfomation/VipPaymentInfomationSearch");
    }
    /*
      查询的网络请求
     */
    private void getData(String url) {
        // No parameters are added, so the request carries an empty map.
        Map<String, String> mParameter = new HashMap<>(2);
        LogUtils.e(" 查询传参=="+JsonParseUtil.getInstance().toJson(mParameter));
        FtzAsynTask asynTask = new FtzAsynTask(mParameter, url);
        asynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                // A response that is not successful or has no result body is dropped silently;
                // only a transport failure reaches the toast in failure.
                if (result.isSuccess() && result.getResult() != null) {
                    List<CustomerServiceBean> customerServiceBeans = WaitForReviewActivity.this.jsonToList(result.getResult());
                    // With an empty list, customerServiceBean keeps its previous value, which is
                    // null on the first response, and setData then does nothing.
                    if(customerServiceBeans.size() > 0){
                        customerServiceBean = customerServiceBeans.get(0);
                    }
                    setData(customerServiceBean);
                }
            }

            @Override
            public void failure(String m) {
                ToastUtil.getInstance().showToast(m);
            }
        }).execute();
    }

    private void setData(CustomerServiceBean customerServiceBean) {
        // With no service record, the labels keep whatever text the layout gives them.
        if(customerServiceBean != null){
            tvMaintainExplainPhone.setText(customerServiceBean.getSERVICE_TEL());
            tvMaintainExplainTime.setText(customerServiceBean.getSERVICE_WORKING_TIME());
        }
    }
    private List<CustomerServiceBean> jsonToList(String result) {
        // Any parse error is printed and swallowed, and a null parse result is replaced by an
        // empty list. Callers therefore always receive a non-null list.
        List<CustomerServiceBean> customerServiceBean = null;
        try {
            customerServiceBean = new Gson().fromJson(result, new TypeToken<List<CustomerServiceBean>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (customerServiceBean == null) {
            customerServiceBean = new ArrayList<>();
        }
        return customerServiceBean;
    }
    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Each payment-flow screen whose static instance is still set is finished before
                // this one closes, so going back does not return to an earlier payment step.
                if(TransferPaymentActivity.instance != null){
                    TransferPaymentActivity.instance.finish();
                }
                if(GoToPayActivity.instance != null){
                    GoToPayActivity.instance.finish();
                }
                if(PayOverUploadMsgActivity.instance != null){
                    PayOverUploadMsgActivity.instance.finish();
                }
                super.onBackPressed();
                break;
            case R.id.tv_maintain_explain_phone:
                // The check reads the label's current text, not the bean. An empty label shows a
                // toast instead of dialing.
                if (ToolUtils.isNullOrEmpty(tvMaintainExplainPhone.getText().toString())) {
                    ToastUtils.showShort("您拨打的电话为空");
                } else {
                    // The label text is passed through StringUtil.getSubContainName first, and the
                    // returned string is what PhoneUtils dials.
                    String dial = StringUtil.getSubContainName(tvMaintainExplainPhone.getText().toString());
                    PhoneUtils phoneUtils = new PhoneUtils(this);
                    phoneUtils.callPhone(dial);
                }
                break;
            default:
                break;
        }
    }
}
