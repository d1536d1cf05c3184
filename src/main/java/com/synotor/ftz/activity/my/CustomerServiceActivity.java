/*
 * Shows customer-service contact details (phone number, working hours and a QR code image) for one
 * of three entry contexts, chosen by the TYPE intent extra. For each of the three known types,
 * initView sets a title and explanation text and calls getData with the same endpoint and an empty
 * parameter map. getData parses the returned result string into a list of CustomerServiceBean with
 * jsonToList, keeps the first element and passes it to setData to fill the views. Tapping the
 * phone label dials the number extracted from it. Separate helpers collect missing call and
 * storage permissions and react to the user's answer to that request.
 */
package com.synotor.ftz.activity.my;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerServiceActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivCustomerService;
    private TextView tvMaintainExplain;
    private TextView tvMaintainExplainPhone;
    private TextView tvMaintainExplainTime;
    private CustomerServiceBean customerServiceBean;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to
     * checkPermission's request.
     */
    private static final int PERMISSION_REQUESTCODE = 120;
    /**
     * 1-专属客服
     * 2-账单
     * 3-我的服务
     */
    private String type = "2";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        initView();
    }

    private void initView() {
        // Replaces the "2" default with the extra, so a missing extra makes type null. Then no
        // branch below matches: the title gets no text, the explanation keeps its layout text and
        // no data is requested.
        type = getIntent().getStringExtra("TYPE");
        View v_h = (View) findViewById(R.id.v_h);
        ViewGroup.LayoutParams layoutParams = v_h.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.title);
        title.setVisibility(View.VISIBLE);
        ivCustomerService = (ImageView) findViewById(R.id.iv_customer_service);
        tvMaintainExplain = (TextView) findViewById(R.id.tv_maintain_explain);
        tvMaintainExplainPhone = (TextView) findViewById(R.id.tv_maintain_explain_phone);
        tvMaintainExplainTime = (TextView) findViewById(R.id.tv_maintain_explain_time);
        tvMaintainExplainPhone.setOnClickListener(this);

        if ("1".equals(type)) {
            title.setText(getResources().getString(R.string.vip_exclusive_service));
            getData("https://www.app-gateway.example/WmttGateway/V106/s/WmttAppApi/api/VipWeChat/VipWeChatSearch");
            tvMaintainExplain.setText(getResources().getString(R.string.vip_exclusive_service_explain));
        } else if ("2".equals(type)) {
            // Types "2" and "3" differ only in their title and share the same explanation text as
            // well as the same endpoint as type "1".
            title.setText(getResources().getString(R.string.my_billing));
            tvMaintainExplain.setText(getResources().getString(R.string.customer_service_tishi));
            getData("https://www.app-gateway.example/WmttGateway/V106/s/WmttAppApi/api/VipWeChat/VipWeChatSearch");
        } else if ("3".equals(type)) {
            title.setText(getResources().getString(R.string.my_service));
            tvMaintainExplain.setText(getResources().getString(R.string.customer_service_tishi));
            getData("https://www.app-gateway.example/WmttGateway/V106/s/WmttAppApi/api/VipWeChat/VipWeChatSearch");
        }
    }

    private void getData(String url) {
        // The map stays empty, so the request carries no query parameters.
        Map<String, Object> paramsMap = new HashMap<>(2);
        LogUtils.e(" 查询传参==" + JsonParseUtil.getInstance().toJson(paramsMap));

        new FtzAsynTask(paramsMap, url)
                .setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
                    @Override
                    public void success(HttpResult result) {
                        // A non-success result or a null result string leaves every view unchanged
                        // without any message.
                        if (result.isSuccess() && result.getResult() != null) {
                            List<CustomerServiceBean> carAuthenticationBeans = jsonToList(result.getResult());
                            // With an empty list, customerServiceBean keeps its previous value,
                            // which is null on first load. setData then ignores that null.
                            if (carAuthenticationBeans.size() > 0) {
                                customerServiceBean = carAuthenticationBeans.get(0);
                            }
                            setData(customerServiceBean);
                        }
                    }

                    @Override
                    public void failure(String massage) {
                        ToastUtil.getInstance().showToast(massage);
                    }
                }).execute();
    }

    private void setData(CustomerServiceBean serviceBean) {
        if (serviceBean != null) {
            tvMaintainExplainPhone.setText(serviceBean.getSERVICE_TEL());
            // The hours label is two fixed words plus the server value, joined with no separators.
            tvMaintainExplainTime.setText("工作时间"+"工作日"+serviceBean.getSERVICE_WORKING_TIME());
            ToolUtils.useGlideSetImageView(serviceBean.getWECHAT_QR_CODE_URL(), ivCustomerService);
        }
    }

    private List<CustomerServiceBean> jsonToList(String json) {
        // Parse errors are caught and printed. A failed parse and a JSON "null" both end up as an
        // empty list, so callers never receive null.
        List<CustomerServiceBean> response = null;
        try {
            response = new Gson().fromJson(json, new TypeToken<List<CustomerServiceBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response == null ? new ArrayList<>() : response;
    }
    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_maintain_explain_phone:
                toCallPhone();
                break;
        }
    }
    /**
     * 申请拨打电话和读取存储权限
     */
    private void checkPermission() {
        // Dials immediately when nothing is missing. Otherwise it asks for all missing permissions
        // in one request under PERMISSION_REQUESTCODE.
        List<String> permissions = getPermissions();
        if (permissions.isEmpty()) {
            toCallPhone();
        } else {
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), PERMISSION_REQUESTCODE);
        }
    }

    private List<String> getPermissions() {
        // Below Android 6.0 permissions are granted at install, so the list is empty and
        // checkPermission dials at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Collections.emptyList();
        }

        // A permission is added only if it is not yet granted. For example, with calls allowed and
        // storage denied, the list holds just READ_EXTERNAL_STORAGE.
        List<String> permissions = new ArrayList<>();
        // CALL_PHONE
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CALL_PHONE);
        }

        // READ_EXTERNAL_STORAGE
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        return permissions;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUESTCODE) {
            // Walks the answered permissions one by one: each granted entry calls toCallPhone, and
            // each denied entry shows a toast.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {//选择了"始终允许"
                    toCallPhone();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Both rationale outcomes show the same toast, so this check does not
                        // change what the user sees.
                        if (shouldShowRequestPermissionRationale(permissions[i])) {
                            //禁用权限
                            ToastUtil.getInstance().showToast("未授权无法使用该功能");
                        } else {
                            //选择了"禁止"并不再询问
                            ToastUtil.getInstance().showToast("未授权无法使用该功能");
                        }
                    } else {
                        ToastUtil.getInstance().showToast("未授权无法使用该功能");
                    }
                }
            }
        }
    }

    private void toCallPhone() {
        String memberPhone = "";
        // Dials only when the label has text. The number passed to PhoneUtils.callPhone is the
        // part StringUtil.getSubContainName extracts from the label, and an empty label shows a
        // short toast instead.
        if (!ToolUtils.isNullOrEmpty(tvMaintainExplainPhone.getText().toString())) {
            memberPhone = StringUtil.getSubContainName(tvMaintainExplainPhone.getText().toString());
            LogUtils.e(" 拨打的电话号码========" + memberPhone);
            PhoneUtils phoneUtils = new PhoneUtils(this);
            phoneUtils.callPhone(memberPhone);
        } else {
            ToastUtils.showShort("您拨打的电话为空");
        }
    }

}
