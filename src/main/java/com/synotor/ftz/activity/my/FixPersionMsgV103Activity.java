/*
 * Edits the signed-in user's profile screen: avatar, nickname entry, birthday, job, gender and
 * region. Each onResume fetches the profile. setData then fills the views, decides whether
 * nickname and avatar edits are allowed, and caches values in SPUtils. When the fetch fails it
 * redraws from the last fetched bean or, with none, from cached values. Birthday, job, gender and
 * region are chosen in wheel pickers whose listeners post one field per call through
 * saveMyDataV103, while avatar changes go from a permission check to an action popup, then to the
 * picture selector or a grid of bundled images, and end in a multipart upload in setUserImg that
 * refetches the profile when it finishes.
 */
package com.synotor.ftz.activity.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.ScreenUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.TimeUtils;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.baselibrary.view.scopetimechoose.TimePickerView;
import com.synotor.baselibrary.view.wheelPicker.picker.AddressPicker;
import com.synotor.baselibrary.view.wheelPicker.picker.OptionPicker;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.my.ItemDefaultImageBean;
import com.synotor.ftz.adapter.my.MydefaultImageAdapter;
import com.synotor.ftz.adapter.my.MydefaultImageBean;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.BaiDuAddressBean;
import com.synotor.ftz.bean.PersionMsgBean;
import com.synotor.ftz.utils.CompressHelper;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ImageUtil;
import com.synotor.ftz.utils.LuckSiegePictureSelectorUtils;
import com.synotor.ftz.utils.StringUtil;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.view.MyPopupWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;


/**
 * Implements View.OnClickListener so one onClick handles both the rows of the screen and the
 * buttons inside each popup, which register this activity as their listener when the popup is
 * built.
 */
public class FixPersionMsgV103Activity extends BaseActivity implements View.OnClickListener {

    private ImageView imPersionShow;
    private TextView tvPhoneNumber, tvPersionShow, tvChoosePersionPic, tvStatus;

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
     * carrying any other code are ignored there.
     */
    private static final int PERMISSION_REQUESTCODE = 120;

    /**
     * The single popup on screen at a time, either the avatar action sheet or the default-image
     * chooser; both show methods build a new one only when this is null or not showing, and
     * closePopwindow nulls it after dismissing.
     */
    private MyPopupWindow mPopupWindow;

    private static final int FILE_CHOOSER_RESULT_CODE = 10000;

    /**
     * Cropped path of the most recent pick from the picture selector; onActivityResult keeps the
     * previous value when the selector hands back an empty list.
     */
    private String results;

    /**
     * Profile from the last successful fetch, null until one succeeds; a later failed fetch leaves
     * it unchanged, so the screen, the nickname row and the avatar popup keep using the older
     * data.
     */
    private PersionMsgBean persionMsgBean = null;

    /**
     * Whether the avatar may be changed; set from the fetched profile in setData and read by
     * showOperaDialog to enable or disable both avatar buttons.
     */
    boolean isCanFixImg = true;
    /**
     * Whether the nickname may be changed; taken from the profile in setData and then overridden
     * by the nickname status code.
     */
    boolean isCanFixName = true;

    private TextView tvEdittextMyBirthday;
    private TextView tvEdittextMyWork;
    private TextView tvEdittextMyGender;
    private TextView tvEdittextMyAddress;
    /**
     * Labels shown in the gender picker; their order fixes which server value each label maps to
     * in genderMap.
     */
    private ArrayList<String> genderList = new ArrayList<>();

    /**
     * Maps a displayed gender label to the value sent as SEX, so the save posts the mapped value
     * and not the label.
     */
    private HashMap<String, String> genderMap = new HashMap<>();

    /**
     * Options for the job picker; unlike gender, the chosen label itself is what gets sent as JOB.
     */
    private ArrayList<String> workList = new ArrayList<>();

    /**
     * Region codes joined province-city-county with dashes, as written by the address picker
     * listener; empty means no known region, which makes the address row load the tree with type
     * 0. saveMyDataV103 sends this value with a district save, so it has to be set before that
     * call.
     */
    private String DISTRICT_CODE = "";
    /**
     * Region names joined with dashes, taken from the fetched profile or from a successful
     * district save.
     */
    private String DISTRICT = "";


    /**
     * Region picker rebuilt from cityList on every successful tree load, with its selection set to
     * the three names below before it is shown.
     */
    private AddressPicker picker;
    private String provinceAdreeCode;
    /**
     * Names preselected in the region picker; each keeps its previous value whenever a lookup
     * finds no match for it.
     */
    private String provinceAdreeName;
    private String cityAdreeCode;
    private String cityAdreeName;
    private String countyAdreeCode;
    private String countyAdreeName;
    /**
     * Province list of the loaded region tree, each province holding its cities and each city its
     * counties; replaced with an empty list when a load fails.
     */
    private List<BaiDuAddressBean.DistrictsBeanXXX.Province> cityList;

    private boolean isFirstClick = true;

    /**
     * Media returned by the picture selector; cleared before each launch and replaced by the
     * selector's own list in onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();


    private Date nowDate;
    /**
     * yyyy-MM-dd formatter applied to the date chosen in the birthday picker, so the shown text
     * and the saved BIRTHDAY share one format.
     */
    private SimpleDateFormat format;


    /**
     * Name and drawable id of the bundled image picked in the default-image popup; newfile is that
     * drawable written out to a file for upload. All three keep earlier values when nothing in the
     * grid is marked chosen.
     */
    private String chooseName;
    private int chooseDrable;
    private File newfile;

    /**
     * Only builds the views; profile data is loaded in onResume, so it is also reloaded after
     * coming back from any activity started here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fix_my_persion_msg_v103);

        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");

        initView();

    }

    /**
     * Binds views, wires every row to onClick and fills the fixed option lists; runs once from
     * onCreate, before any profile data arrives.
     */
    private void initView() {


        // Sizes the spacer view to the status bar height so the header sits below the translucent
        // status bar set in onCreate.
        findViewById(R.id.v_h).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(getResources().getString(R.string.edittext_data));

        RelativeLayout ll_head_title = (RelativeLayout) findViewById(R.id.ll_head_title);
        ll_head_title.setBackgroundColor(getResources().getColor(R.color.white));

        // The header's complete button is hidden because each field here is saved as soon as it is
        // picked.
        findViewById(R.id.tv_complete).setVisibility(View.GONE);

        findViewById(R.id.iv_back).setOnClickListener(this);


        imPersionShow = (ImageView) findViewById(R.id.im_persion_show);
        tvPhoneNumber = (TextView) findViewById(R.id.tv_phone_number);
        tvPersionShow = (TextView) findViewById(R.id.tv_persion_show);
        tvChoosePersionPic = (TextView) findViewById(R.id.tv_choose_persion_pic);
        tvStatus = (TextView) findViewById(R.id.tv_status);

        imPersionShow.setOnClickListener(this);
        findViewById(R.id.rl_phone_number).setOnClickListener(this);
        findViewById(R.id.tv_choose_persion_pic).setOnClickListener(this);


        tvEdittextMyBirthday = (TextView) findViewById(R.id.tv_edittext_my_birthday);
        tvEdittextMyWork = (TextView) findViewById(R.id.tv_edittext_my_work);
        tvEdittextMyGender = (TextView) findViewById(R.id.tv_edittext_my_gender);
        tvEdittextMyAddress = (TextView) findViewById(R.id.tv_edittext_my_address);

        findViewById(R.id.rl_my_birthday).setOnClickListener(this);
        findViewById(R.id.rl_my_work).setOnClickListener(this);
        findViewById(R.id.rl_my_gender).setOnClickListener(this);
        findViewById(R.id.rl_my_address).setOnClickListener(this);


        // Example of the mapping below: picking the first label sends SEX as 1, picking the second
        // sends 0.
        genderList.add("男");
        genderList.add("女");

        // gender label -> value sent to the server
        genderMap.put(genderList.get(0), "1");
        genderMap.put(genderList.get(1), "0");

        workList.add("公务员/行政/事业单位");
        workList.add("外贸公司/物流公司/外贸服务公司");
        workList.add("生产/工艺/制造");
        workList.add("金融/银行/投资/保险");
        workList.add("商业/个体经营");
        workList.add("律师/法务/律师事务所");
        workList.add("教育/培训");
        workList.add("学生");
        workList.add("老师/教授");
        workList.add("其他职业");

        nowDate = new Date();
        format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    }


    // type: "0" no address known, "1" resolve names from DISTRICT_CODE, "2" split the saved DISTRICT
    private void getBaiDuAddress(String type) {

        // Fetches the whole region tree from the server, resolves the three names to preselect,
        // builds the picker and opens it through chooseAddressPickerV103. The caller has already
        // shown the loading indicator, which both callbacks dismiss, and a failure only resets
        // cityList, so no picker opens then.
        LogUtils.e("ip获取地址==s=0,代表未获取到，1代表根据IP地址后台返回的数据==+2代表已经保存过数据=" + type);

        HashMap<String, String> param = new HashMap<>(2);
        // One PARAM string carries the whole query and is sent unchanged on every load, whatever
        // the type.
        param.put("PARAM", "keyword=中国&sub_admin=3" + "&extensions_code=1");

        LogUtils.e("百度地图传参==" + JsonParseUtil.getInstance().toJson(param));

        new FtzAsynTask(param,
                "https://www.newsgate.example/WmttGateway/V106/s/WmttAppApi/api/VipEmployee/GetMapBaiduRegion").
                setOnDataUserCallbackListener(new FtzAsynTask
                        .HttpCallbackListener() {
                    @Override
                    public void success(HttpResult result) {
                        dismissLoading();
                        // A response without a result only hides the loading indicator, so the
                        // picker stays closed.
                        if (result.isSuccess() && result.getResult() != null) {
                            // The parser never returns null; the provinces are read from the first
                            // district entry of the parsed tree.
                            BaiDuAddressBean baiDuAddressBean = jsonToBaiDuAddressBean(result.getResult());
                            if (baiDuAddressBean != null) {
                                cityList = baiDuAddressBean.getDistricts().get(0).getProvinces();
                                isFirstClick = false;
                            } else {
                                cityList = new ArrayList<>();
                            }


                            // Type 2 takes the names straight from DISTRICT through the ToolUtils
                            // helpers, with no lookup in the tree.
                            if ("2".equals(type)) {
                                provinceAdreeName = ToolUtils.getProvinceAdreeCode(DISTRICT);
                                cityAdreeName = ToolUtils.getCityAdreeCode(DISTRICT);
                                countyAdreeName = ToolUtils.getCountyAdreeCode(DISTRICT);
                            } else if ("0".equals(type)) {
                                provinceAdreeName = cityList.get(0).getAreaName();
                                cityAdreeName = cityList.get(0).getCities().get(0).getAreaName();
                                countyAdreeName = cityList.get(0).getCities().get(0).getCounties().get(0).getAreaName();
                            } else if ("1".equals(type)) {
                                if (cityList != null && cityList.size() >= 0) {
                                    try {
                                        // Type 1 splits DISTRICT_CODE with the same helpers and
                                        // walks the tree to turn codes into names. Example: with
                                        // codes a-b-c, the province whose code is a gives the
                                        // province name, then its city with code b, then that
                                        // city's county with code c; a level that matches nothing
                                        // leaves its name unchanged.
                                        String provinceAdreeCodes = ToolUtils.getProvinceAdreeCode(DISTRICT_CODE);
                                        String cityAdreeCodes = ToolUtils.getCityAdreeCode(DISTRICT_CODE);
                                        String countyAdreeCodes = ToolUtils.getCountyAdreeCode(DISTRICT_CODE);

                                        for (BaiDuAddressBean.DistrictsBeanXXX.Province provinceBean : cityList) {
                                            if (provinceAdreeCodes.equals(provinceBean.getCode())) {
                                                provinceAdreeName = provinceBean.getAreaName();

                                                for (BaiDuAddressBean.DistrictsBeanXXX.Province.City city : provinceBean.getCities()) {
                                                    if (cityAdreeCodes.equals(city.getCode())) {
                                                        cityAdreeName = city.getAreaName();

                                                        for (BaiDuAddressBean.DistrictsBeanXXX.Province.City.County
                                                                countyBean : city.getCounties()) {
                                                            if (countyAdreeCodes.equals(countyBean.getCode())) {
                                                                countyAdreeName = countyBean.getAreaName();

                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    } catch (Exception e) {
                                        // Any error during the walk is printed and the names
                                        // resolved so far are kept, so the picker still opens
                                        // below.
                                        e.printStackTrace();
                                    }
                                }

                            }


                            LogUtils.e("ip获取地址====provinceAdreeName====" + provinceAdreeName
                                    + "=========cityAdreeName=======" + cityAdreeName
                                    + "=======countyAdreeName=========" + countyAdreeName);

                            // A fresh picker is built on each load so it shows the current tree;
                            // the selection is set here, before chooseAddressPickerV103 attaches
                            // the listener and shows it.
                            picker = new AddressPicker(FixPersionMsgV103Activity.this, cityList);

                            picker.setSelectedItem(provinceAdreeName, cityAdreeName, countyAdreeName);

                            chooseAddressPickerV103();

                        }

                    }

                    @Override
                    public void failure(String msg) {
                        // Only the list is reset on failure; the picker field and the selection
                        // names stay as they were, and nothing opens.
                        dismissLoading();
                        ToastUtil.getInstance().showToast(msg);
                        cityList = new ArrayList<>();
                    }
                }).execute();
    }

    /**
     * Parses the region tree with Gson and never returns null: a parse error or null result yields
     * an empty bean, so the caller reads it without a null check.
     */
    private BaiDuAddressBean jsonToBaiDuAddressBean(String results) {
        BaiDuAddressBean baiDuAddressBean = null;
        try {
            Gson gson = new Gson();
            baiDuAddressBean = gson.fromJson(results, new TypeToken<BaiDuAddressBean>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (baiDuAddressBean == null) {
            baiDuAddressBean = new BaiDuAddressBean();
        }
        return baiDuAddressBean;
    }

    @Override
    protected void onResume() {
        // Refetches the profile each time the screen comes to the front, which also picks up a
        // nickname changed in FixNickNameActivity.
        super.onResume();

        getData();
    }

    /**
     * Posts the stored user id, wrapped as a JSON string under entity, to the profile search
     * endpoint and hands the parsed bean to setData; a failure redraws from the last good bean, or
     * from cached values when there is none.
     */
    private void getData() {

        showLoading("正在查询，请稍候......");

        HashMap<String, String> params = new HashMap<>(2);

        HashMap<String, String> param = new HashMap<>(1);
        param.put("USER_ID", SPUtils.getInstance().getString("User_Id"));

        params.put("entity", JsonParseUtil.getInstance().toJson(param));


        LogUtils.e("获取查询头像与昵称传参==" + JsonParseUtil.getInstance().toJson(params));

        new FtzAsynTask(params,
                "https://www.newsgate.example/WmttGateway/V106/s/WmttAppApi/api/VipEmployee/VipEmployeeSearch").
                setOnDataUserCallbackListener(new FtzAsynTask
                        .HttpCallbackListener() {
                    @Override
                    public void success(HttpResult result) {
                        dismissLoading();
                        if (result.isSuccess() && result.getResult() != null) {
                            LogUtils.e("onUiSuccess  body=" + result.toString());

                            Gson gson = new Gson();
                            // The field is replaced only here, so the checks in onClick and
                            // showOperaDialog read this latest profile.
                            persionMsgBean = gson.fromJson(result.getResult(),
                                    new TypeToken<PersionMsgBean>() {
                                    }.getType());
                            setData(persionMsgBean);

                        }
                    }

                    @Override
                    public void failure(String msg) {
                        dismissLoading();
                        ToastUtil.getInstance().showToast(msg);

                        // Redraws with the field, which still holds the last successful profile or
                        // null.
                        setData(persionMsgBean);

                    }
                }).execute();

    }

    /**
     * Fills the screen from a profile or, when it is null, from values cached in SPUtils; it also
     * sets isCanFixImg, isCanFixName and the district state that the address row, pickers and
     * avatar popup read later.
     */
    private void setData(PersionMsgBean persionMsgBean) {
        int defaultPersion = R.drawable.my_persion;

        if (persionMsgBean == null) {

            // Without a profile the name row shows the cached nickname, or the login name passed
            // through StringUtil.changPhoneNumber when no nickname is cached.
            if (ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString("nickName"))) {
                String userName = SPUtils.getInstance().
                        getString("user_name");
                tvPhoneNumber.setText(StringUtil.changPhoneNumber(userName));
            } else {
                tvPhoneNumber.setText(SPUtils.getInstance().getString("nickName"));
            }


            // The cached image URL is loaded when present, otherwise the bundled default;
            // CircleCrop makes it round and the error drawable covers a failed load.
            Glide.with(this)
                    .load(ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString("imagUrl")) ?
                            defaultPersion : SPUtils.getInstance().getString("imagUrl"))
                    .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource
                            .bitmap.CircleCrop()))
                    .error(R.drawable.my_persion)
                    .into(imPersionShow);

            tvChoosePersionPic.setText(getResources().getString(R.string.fix_nickname_normal));

            // With no profile, avatar editing stays open, both status labels are hidden and every
            // field and DISTRICT_CODE are cleared, so the address row later loads the tree with
            // type 0.
            isCanFixImg = true;
            tvStatus.setVisibility(View.GONE);
            tvPersionShow.setVisibility(View.GONE);

            tvEdittextMyBirthday.setText("");
            tvEdittextMyWork.setText("");
            tvEdittextMyGender.setText("");
            tvEdittextMyAddress.setText("");

            DISTRICT_CODE = "";

        } else {
            // A profile with an empty nickname falls back to the cache in the same way as the null
            // case.
            if (ToolUtils.isNullOrEmpty(persionMsgBean.getNICK_NAME())) {
                if (ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString(
                        "nickName"))) {
                    String userName = SPUtils.getInstance().
                            getString("user_name");
                    tvPhoneNumber.setText(StringUtil.changPhoneNumber(userName));
                } else {
                    tvPhoneNumber.setText(SPUtils.getInstance().getString("nickName"));
                }
            } else {
                tvPhoneNumber.setText(persionMsgBean.getNICK_NAME());

                // Only nickname status codes 1, 3 or 5 copy the nickname into the cache; any other
                // code shows it without caching it.
                if ("1".equals(persionMsgBean.getNICK_NAME_STATUS_CODE())
                        || "3".equals(persionMsgBean.getNICK_NAME_STATUS_CODE())
                        || "5".equals(persionMsgBean.getNICK_NAME_STATUS_CODE())
                ) {
                    SPUtils.getInstance().put("nickName", persionMsgBean.getNICK_NAME());
                }

            }


            // With no profile image, the cached URL or the bundled default is shown and the avatar
            // note is hidden.
            if (ToolUtils.isNullOrEmpty(persionMsgBean.getHEAD_IMG())) {
                if (ToolUtils.isNullOrEmpty(
                        SPUtils.getInstance().getString("imagUrl"))) {
                    Glide.with(this)
                            .load(defaultPersion)
                            .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource
                                    .bitmap.CircleCrop()))
                            .error(R.drawable.my_persion)
                            .into(imPersionShow);
                } else {
                    Glide.with(this)
                            .load(SPUtils.getInstance().getString("imagUrl"))
                            .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource
                                    .bitmap.CircleCrop()))
                            .error(R.drawable.my_persion)
                            .into(imPersionShow);
                }


                tvPersionShow.setVisibility(View.GONE);

            } else {
                // Image status codes 0 and 2 show the avatar note; 1, 3 and 5 hide it and cache
                // the image URL; any other code hides it without caching. The profile image is
                // loaded in every one of these cases.
                if ("0".equals(persionMsgBean.getHEAD_IMG_STATUS_CODE())
                        || "2".equals(persionMsgBean.getHEAD_IMG_STATUS_CODE())) {
                    tvPersionShow.setVisibility(View.VISIBLE);
                } else {
                    tvPersionShow.setVisibility(View.GONE);
                    if ("1".equals(persionMsgBean.getHEAD_IMG_STATUS_CODE())
                            || "3".equals(persionMsgBean.getHEAD_IMG_STATUS_CODE())
                            || "5".equals(persionMsgBean.getHEAD_IMG_STATUS_CODE())
                    ) {
                        SPUtils.getInstance().put("imagUrl", persionMsgBean.getHEAD_IMG());
                    }

                }
                Glide.with(this)
                        .load(persionMsgBean.getHEAD_IMG())
                        .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource
                                .bitmap.CircleCrop()))
                        .error(R.drawable.my_persion)
                        .into(imPersionShow);


            }


            tvChoosePersionPic.setText(persionMsgBean.getExamineImgStatus());


            // Both flags come from the profile first; the nickname status check below then
            // overrides isCanFixName in every branch.
            isCanFixImg = persionMsgBean.isCanFixImg();
            isCanFixName = persionMsgBean.isExamineNickName();


            // Status 2 shows the status text in blue and blocks nickname edits; 0 shows it in
            // whatever color was last set and allows edits; 1, 3 and 5 hide it and allow edits;
            // any other code shows it in grey and allows edits. Example: a code of 4 ends with a
            // grey label and isCanFixName true.
            if ("2".equals(persionMsgBean.getNICK_NAME_STATUS_CODE())) {
                tvStatus.setVisibility(View.VISIBLE);

                tvStatus.setText(persionMsgBean.getNICK_NAME_STATUS());
                tvStatus.setTextColor(Color.parseColor("#127CF9"));
                isCanFixName = false;

            } else if ("0".equals(persionMsgBean.getNICK_NAME_STATUS_CODE())) {
                tvStatus.setVisibility(View.VISIBLE);

                tvStatus.setText(persionMsgBean.getNICK_NAME_STATUS());

                isCanFixName = true;
            } else if (
                    "1".equals(persionMsgBean.getNICK_NAME_STATUS_CODE())
                            || "3".equals(persionMsgBean.getNICK_NAME_STATUS_CODE())
                            || "5".equals(persionMsgBean.getNICK_NAME_STATUS_CODE())
            ) {
                tvStatus.setVisibility(View.GONE);
                tvStatus.setText(persionMsgBean.getNICK_NAME_STATUS());

                isCanFixName = true;
            } else {
                tvStatus.setVisibility(View.VISIBLE);

                tvStatus.setText(persionMsgBean.getNICK_NAME_STATUS());
                tvStatus.setTextColor(Color.parseColor("#8D9299"));

                isCanFixName = true;
            }


            // The birthday is formatted by ToolUtils.dateToStr; an empty result shows the hint
            // instead, and the same string is cached below.
            String BirthdayDateFormat = ToolUtils.dateToStr(persionMsgBean.getBIRTHDAY());
            if (ToolUtils.isNullOrEmpty(BirthdayDateFormat)) {
                tvEdittextMyBirthday.setHint("请选择");
            } else {
                tvEdittextMyBirthday.setText(BirthdayDateFormat);
            }

            // An empty field only gets a hint, so text left in that view by an earlier call stays
            // on screen.
            if (ToolUtils.isNullOrEmpty(persionMsgBean.getJOB())) {
                tvEdittextMyWork.setHint("请选择");
            } else {
                tvEdittextMyWork.setText(persionMsgBean.getJOB());
            }
            if (ToolUtils.isNullOrEmpty(persionMsgBean.getSEX_NAME())) {
                tvEdittextMyGender.setHint("请选择");
            } else {
                tvEdittextMyGender.setText(persionMsgBean.getSEX_NAME());
            }


            if (ToolUtils.isNullOrEmpty(persionMsgBean.getDISTRICT())) {
                tvEdittextMyAddress.setHint("请选择");
            } else {
                tvEdittextMyAddress.setText(persionMsgBean.getDISTRICT());
            }


            // DISTRICT_CODE now follows the profile, which decides whether the address row loads
            // the tree with type 0 or type 1.
            DISTRICT_CODE = persionMsgBean.getDISTRICT_CODE();


            DISTRICT = persionMsgBean.getDISTRICT();

            // Names are precomputed from DISTRICT; a type 1 load later replaces them with names
            // resolved from the codes.
            if (!ToolUtils.isNullOrEmpty(DISTRICT)) {
                provinceAdreeName = ToolUtils.getProvinceAdreeCode(DISTRICT);
                cityAdreeName = ToolUtils.getCityAdreeCode(DISTRICT);
                countyAdreeName = ToolUtils.getCountyAdreeCode(DISTRICT);
            }


            // Caches the shown fields, with the birthday in the form produced by dateToStr.
            SPUtils.getInstance().put("BIRTHDAY", BirthdayDateFormat);
            SPUtils.getInstance().put("JOB", persionMsgBean.getJOB());
            SPUtils.getInstance().put("SEX", persionMsgBean.getSEX_NAME());
            SPUtils.getInstance().put("DISTRICT", persionMsgBean.getDISTRICT());
        }
    }


    /**
     * Looks up a region for the device IP, stores the returned DISTRICT and DISTRICT_CODE and
     * loads the tree with type 1 to preselect it; on failure it clears both and loads with type 0.
     * It shows no loading indicator of its own, though the tree load dismisses one.
     */
    private void getIpToAdress() {
        HashMap<String, String> params = new HashMap<>();

        params.put("IP", ToolUtils.getIPAddress(ContextUtil.get()));


        LogUtils.e("根据IP查找地址传参==" + JsonParseUtil.getInstance().toJson(params));

        new FtzAsynTask(params,
                "https://www.newsgate.example/WmttGateway/V106/getIP/m/wmttmdbapi/newApi/getIpInfo").
                setOnDataUserCallbackListener(new FtzAsynTask
                        .HttpCallbackListener() {
                    @Override
                    public void success(HttpResult result) {

                        if (result.isSuccess() && result.getResult() != null) {
                            LogUtils.e("onUiSuccess  body=" + result.toString());

                            Gson gson = new Gson();
                            PersionMsgBean persionMsgBean = gson.fromJson(result.getResult(),
                                    new TypeToken<PersionMsgBean>() {
                                    }.getType());


                            DISTRICT = persionMsgBean.getDISTRICT();
                            DISTRICT_CODE = persionMsgBean.getDISTRICT_CODE();


                            getBaiDuAddress("1");
                        }
                    }

                    @Override
                    public void failure(String msg) {
                        ToastUtil.getInstance().showToast(msg);

                        DISTRICT = "";
                        DISTRICT_CODE = "";

                        getBaiDuAddress("0");
                    }
                }).execute();
    }


    @SingleClick
    @Override
    public void onClick(View view) {
        // Covers the screen rows and the buttons of both popups, since each popup registers this
        // activity as its click listener.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.rl_phone_number:
                // Without a profile the nickname screen opens with a null extra; with one, it
                // opens only when the profile allows a nickname review, and otherwise a toast
                // explains why.
                if (null == persionMsgBean) {
                    Intent intent22 = new Intent(this, FixNickNameActivity.class);
                    intent22.putExtra("PersionMsgBean", persionMsgBean);
                    startActivity(intent22);
                } else {
                    if (persionMsgBean.isExamineNickName()) {
                        Intent intent = new Intent(this, FixNickNameActivity.class);
                        intent.putExtra("PersionMsgBean", persionMsgBean);
                        startActivity(intent);
                    } else {
                        // Reaching PersionMsgBean.maxNickNameCount shows the limit message;
                        // otherwise the message wraps the status label text currently on screen.
                        if (Integer.parseInt(persionMsgBean.getNICK_NAME_COUNT()) >= Integer.parseInt(PersionMsgBean.maxNickNameCount)) {

                            ToastUtils.showShort(getResources().getString(R.string.fix_nickname_explain_over));

                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.fix_name_wait_head)
                                    + tvStatus.getText().toString()
                                    + getResources().getString(R.string.fix_name_wait_over));
                        }
                    }
                }

                break;

            case R.id.im_persion_show:
            case R.id.tv_choose_persion_pic:
                // Both the avatar and its caption go through the storage permission check to the
                // avatar action popup.
                checkPermission();
                break;

            case R.id.rl_my_birthday:

                chooseData(tvEdittextMyBirthday);
                break;
            case R.id.rl_my_work:
                // The last argument is the field code for saveMyDataV103: 2 for job, 3 for gender;
                // birthday uses 1 inside chooseData.
                chooseMessage(tvEdittextMyWork, workList, 2);
                break;


            case R.id.rl_my_gender:
                chooseMessage(tvEdittextMyGender, genderList, 3);
                break;


            case R.id.rl_my_address:
                LogUtils.e("地址是=====DISTRICT_CODE===" + DISTRICT_CODE);

                // The indicator shown here is dismissed by the tree load's callbacks; an empty
                // code loads with type 0 (first entry preselected), otherwise type 1 (codes
                // resolved to names).
                showLoading("正在查询，请稍候......");
                if (ToolUtils.isNullOrEmpty(DISTRICT_CODE)) {
                    getBaiDuAddress("0");
                } else {
                    getBaiDuAddress("1");
                }


                break;

            case R.id.btn_camera_form_default:
                // The action popup is closed first because showChoosedefaultPic only builds its
                // popup when none is showing.
                closePopwindow();
                showChoosedefaultPic();
                break;

            case R.id.btn_camera_form_album:
                closePopwindow();
                openImageChooserActivity();
                break;

            case R.id.iv_close:
            case R.id.tv_cancel:
            case R.id.btn_cancel:
                closePopwindow();
                break;

        }
    }


    public void openImageChooserActivity() {
        // Clears the previous pick and opens the picture selector through
        // LuckSiegePictureSelectorUtils; the result arrives in onActivityResult.
        selectList.clear();
        LuckSiegePictureSelectorUtils.openImageChooserActivity(FixPersionMsgV103Activity.this,
                selectList, 1, 1);
    }




    /**
     * Listener shared by the job and gender pickers; number is the field code given to
     * saveMyDataV103 and decides whether the label or its genderMap value is sent.
     */
    private class MyStringPickListenner implements OptionPicker.OnOptionPickListener {
        private TextView mTextView;
        private int number;

        public MyStringPickListenner(TextView mTextView, int number) {
            this.mTextView = mTextView;
            this.number = number;
        }

        @Override
        public void onOptionPicked(int index, String item) {
            // The label is shown first, and the save below reads it back from the view.
            mTextView.setText(item);


            // Gender sends the mapped value and skips the save when the label has no mapping;
            // other fields send the label text when it is not empty.
            if (3 == number) {
                String sex = genderMap.get(mTextView.getText().toString());
                if (!ToolUtils.isNullOrEmpty(sex)) {
                    saveMyDataV103(genderMap.get(mTextView.getText().toString()), number);
                }
            } else {
                if (!ToolUtils.isNullOrEmpty(mTextView.getText().toString())) {
                    saveMyDataV103(mTextView.getText().toString(), number);
                }
            }

        }
    }


    /**
     * Opens a one-column picker over mList, preselecting the view's current text, and saves the
     * picked item through MyStringPickListenner.
     */
    private void chooseMessage(TextView mTextView, ArrayList<String> mList, int number) {
        int deviceSmallWidth = ScreenUtils.getDeviceSmallWidth(this);


        String address = mTextView.getText().toString();

        OptionPicker picker = new OptionPicker(this, mList);
        picker.setLineVisible(false);
        picker.fullWidth = true;

        // Screens whose smaller side is 1200 or less keep the picker's default text sizes; larger
        // ones get 17 and 19, with the same padding on both.
        if (deviceSmallWidth <= 1200) {
            picker.setMyPadding(30, 8, 30, 8);
        } else {
            picker.setTextSize(17);
            picker.setTextOptionSize(19);
            picker.setMyPadding(30, 8, 30, 8);
        }


        // An empty view opens the picker at its default item.
        if (!ToolUtils.isNullOrEmpty(address)) {
            picker.setSelectedItem(address);
        }
        picker.setOnOptionPickListener(new MyStringPickListenner(mTextView, number));
        picker.show();


    }

    /**
     * Opens a year-month-day picker that starts at the date shown in the view, or today when the
     * view is empty, and saves the chosen date as BIRTHDAY.
     */
    private void chooseData(final TextView mTextView) {

        Date nowDate = TimeUtils.getNowDate();
        String timeSelect = mTextView.getText().toString();

        Date date;
        final Calendar nowCa;
        nowCa = Calendar.getInstance();
        if (!ToolUtils.isNullOrEmpty(timeSelect)) {
            // The shown text is parsed back with ToolUtils.strToDate so the picker starts on that
            // date.
            date = ToolUtils.strToDate(timeSelect);

            LogUtils.e("保存个人生日信息==" + date);

            nowCa.setTime(date);
        } else {
            nowCa.setTime(nowDate);
        }
        Calendar startDate = Calendar.getInstance();

        // The earliest choice is 36500 days before now, about a hundred years; the latest is
        // today, since adding zero days leaves endDate at nowDate.
        startDate.add(Calendar.DATE, -36500);

        Calendar endDate = Calendar.getInstance();

        endDate.setTime(nowDate);

        endDate.add(Calendar.DATE, 0);

        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                nowCa.setTime(date);
                // The date is written with the yyyy-MM-dd formatter, and that text is what gets
                // saved under field code 1.
                mTextView.setText(format.format(date));

                if (!ToolUtils.isNullOrEmpty(mTextView.getText().toString())) {
                    saveMyDataV103(mTextView.getText().toString(), 1);
                }
            }

            @Override
            public void onCaneled() {

            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setCancelText("取消")
                .setSubmitText("完成")
                .setContentSize(16)
                .setTitleSize(18)
                .setTitleText("请选择")
                .setOutSideCancelable(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLACK)
                .setContentSize(18)
                .setLabel("年", "月", "日", ":", ":", "")
                .setDate(nowCa)
                .setRangDate(startDate, endDate)
                .build();

        pvTime.show();
    }


    // number: 1 birthday, 2 job, 3 sex, 4 district
    private void saveMyDataV103(String str, final int number) {
        // Sends one field per call: entity is a JSON string with a single key, for example JOB
        // holding the picked label for code 2, and a code outside 1 to 4 sends an entity with no
        // keys.
        showLoading("正在查询，请稍候......");
        HashMap<String, String> params2 = new HashMap<>(2);
        HashMap<String, String> params = new HashMap<>(1);


        if (1 == number) {
            params.put("BIRTHDAY", str);
        } else if (2 == number) {
            params.put("JOB", str);
        } else if (3 == number) {
            params.put("SEX", str);
        } else if (4 == number) {
            // A district save reads DISTRICT_CODE at call time, which is why the picker listener
            // writes the codes before calling here.
            params.put("DISTRICT", str);
            params.put("DISTRICT_CODE", DISTRICT_CODE);
        }


        params2.put("entity", JsonParseUtil.getInstance().toJson(params));


        LogUtils.e("保存个人信息传参==" + JsonParseUtil.getInstance().toJson(params2));

        new FtzAsynTask(params2,
                "https://www.newsgate.example/WmttGateway/V106/s/WmttAppApi/api/VipEmployee/MyInformationSave").
                setOnDataUserCallbackListener(new FtzAsynTask
                        .HttpCallbackListener() {
                    @Override
                    public void success(HttpResult result) {
                        dismissLoading();
                        // Only a successful district save updates DISTRICT; other fields were
                        // already shown by their pickers, and a failure shows a toast while the
                        // new text stays on screen.
                        if (result.isSuccess() && 4 == number) {
                            DISTRICT = str;
                            DISTRICT_CODE = DISTRICT_CODE;
                        }

                    }

                    @Override
                    public void failure(String msg) {
                        dismissLoading();
                        ToastUtil.getInstance().showToast(msg);
                    }
                }).execute();
    }


    /**
     * Attaches the listener that shows, stores and saves a picked region, then shows the picker.
     * Reached from the tree load, the picker already exists with its selection set, so the second
     * branch runs; the first builds a picker from cityList with no selection.
     */
    private void chooseAddressPickerV103() {

        if (picker == null) {
            picker = new AddressPicker(this, cityList);
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                        @Override
                        public void onAddressPicked(BaiDuAddressBean.DistrictsBeanXXX.Province data1,
                                                    BaiDuAddressBean.DistrictsBeanXXX.Province.City data2,
                                                    BaiDuAddressBean.DistrictsBeanXXX.Province.City.County data3) {

                            tvEdittextMyAddress.setText(data1.getAreaName() + "-" + data2.getAreaName() + "-" + data3.getAreaName());


                            // The view shows names joined with dashes while DISTRICT_CODE gets the
                            // codes in the same order; both are set before the save, which sends
                            // the names as DISTRICT and reads the codes from the field.
                            DISTRICT_CODE = data1.getCode() + "-" + data2.getCode() + "-" + data3.getCode();

                            LogUtils.e("地址是==province=" + data1.getAreaName() + "===city===" + data2.getAreaName()
                                    + "====county===" + data3.getAreaName() + "==DISTRICT_CODE===" + DISTRICT_CODE);



                            if (!ToolUtils.isNullOrEmpty(tvEdittextMyAddress.getText().toString())) {
                                saveMyDataV103(data1.getAreaName() + "-" + data2.getAreaName() +
                                        "-" + data3.getAreaName(), 4);
                            }

                        }
                    }
            );
            picker.show();
        } else {
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                        @Override
                        public void onAddressPicked(BaiDuAddressBean.DistrictsBeanXXX.Province data1,
                                                    BaiDuAddressBean.DistrictsBeanXXX.Province.City data2,
                                                    BaiDuAddressBean.DistrictsBeanXXX.Province.City.County data3) {
                            tvEdittextMyAddress.setText(data1.getAreaName() + "-" + data2.getAreaName() + "-" + data3.getAreaName());


                            // Same order as the first branch: the codes are stored before
                            // saveMyDataV103 reads them.
                            DISTRICT_CODE = data1.getCode() + "-" + data2.getCode() + "-" + data3.getCode();


                            LogUtils.e("地址是==province=" + data1.getAreaName() + "===city===" + data2.getAreaName()
                                    + "====county===" + data3.getAreaName() + "==DISTRICT_CODE===" + DISTRICT_CODE);


                            if (!ToolUtils.isNullOrEmpty(tvEdittextMyAddress.getText().toString())) {
                                saveMyDataV103(data1.getAreaName() + "-" + data2.getAreaName() +
                                        "-" + data3.getAreaName(), 4);
                            }
                        }
                    }
            );
            picker.show();
        }
    }


    /**
     * Opens the avatar action popup at once when nothing is missing, otherwise requests the
     * missing storage permissions, and the popup then opens from onRequestPermissionsResult.
     */
    private void checkPermission() {

        List<String> permList = getPermissions();
        if (permList.isEmpty()) {
            showOperaDialog();
        } else {

            String[] permissions = permList.toArray(new String[permList.size()]);
            ActivityCompat.requestPermissions(FixPersionMsgV103Activity.this, permissions, PERMISSION_REQUESTCODE);
        }

    }

    private List<String> getPermissions() {
        // Below Android 6.0 (API 23) permissions are granted at install, so the list is empty and
        // the popup opens directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return Collections.emptyList();

        List<String> permissions = new ArrayList<>();


        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);


        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissions;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each requested permission is checked on its own; every granted one calls
        // showOperaDialog, whose guard keeps a second popup from opening while the first shows,
        // and every denied one shows a toast.
        if (requestCode == PERMISSION_REQUESTCODE) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    showOperaDialog();


                } else {


                    // All three denial paths show the same toast text.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        boolean showRequest = shouldShowRequestPermissionRationale(permissions[i]);
                        if (!showRequest) {
                            ToastUtil.getInstance().showToast("请开启相机权限和读写手机权限");
                        } else {
                            ToastUtil.getInstance().showToast("请开启相机权限和读写手机权限");
                        }
                    } else {
                        ToastUtil.getInstance().showToast("请开启相机权限和读写手机权限");
                    }


                }
            }


        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Cancelled or failed results are ignored, and the only request code handled is the
        // picture selector's.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {


            // picture selector result
            case 188:

                // The selector returns its own list; the cropped path of the first item is what
                // gets compressed and uploaded.
                selectList = PictureSelector.obtainMultipleResult(intent);
                if (selectList.size() != 0) {
                    results = selectList.get(0).getCutPath();
                }

                // Type 0 marks a photo from the device, which setUserImg compresses before
                // uploading.
                setUserImg(results, "0", null);
                break;
        }
    }


    // heard_type "0": upload the picked (cropped) photo from path; "1": upload the given default picture file
    private void setUserImg(final String path, final String heard_type, File file) {



        // Only a device photo is compressed, with file replaced by the CompressHelper output; type
        // 1 uploads the given file as it is.
        if ("0".equals(heard_type)) {
            LogUtils.e("OKGO文件上传==获取的图片路径转化为的String格式==========path==========" + path
                    + "============new File(path)================" + new File(path));

            LogUtils.e("OKGO文件上传==图片压缩前==" + new File(path).length());

            file = CompressHelper.getDefault(this).compressToFile(new File(path));

            LogUtils.e("OKGO文件上传==图片压缩后==" + file.length());


        }


        // The form carries entity, a JSON string with the user id and HEAD_IMG_TYPE, plus the file
        // as a multipart part, with the saved token sent as a header.
        HashMap<String, String> params = new HashMap<>();

        HashMap<String, String> param = new HashMap<>(3);
        param.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
        param.put("HEAD_IMG_TYPE", heard_type);


        String entity = JsonParseUtil.getInstance().toJson(param);

        LogUtils.e("OKGO文件上传==参数==" + entity);

        params.put("entity", entity);

        // A separate final copy is taken because file is reassigned above and the callback below
        // can only capture a variable that never changes.
        File finalFile = file;
        OkGo.<String>post("https://www.newsgate.example/WmttGateway/V106/s/WmttAppApi/api/VipEmployee/AddEmployeeHeadImg")
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("entity", entity)
                .params("file", file)


                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body().toString();
                        LogUtils.e("OKGO文件上传==onSuccess==" + body);
                        dismissLoading();

                        // jsonToBean never returns null, so isSuccess can be checked directly on
                        // the parsed body.
                        HttpResult httpResult = jsonToBean(body);
                        if (httpResult.isSuccess()) {
                            ToastUtils.showShort(httpResult.getMsg());


                            // The avatar is redrawn from the local path at once, before the
                            // refetch in onFinish redraws the screen from the server.
                            Glide.with(FixPersionMsgV103Activity.this)
                                    .load(path)
                                    .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource
                                            .bitmap.CircleCrop()))
                                    .error(R.drawable.my_persion)
                                    .into(imPersionShow);

                            // A device photo shows the avatar note and the waiting caption; a
                            // bundled image hides the note and caches the uploaded file's URI as
                            // imagUrl, which setData falls back to when the profile has no image.
                            if ("0".equals(heard_type)) {
                                tvPersionShow.setVisibility(View.VISIBLE);

                                tvChoosePersionPic.setText(getResources().getString(R.string.persion_pic_wait));

                            } else {
                                tvPersionShow.setVisibility(View.GONE);

                                SPUtils.getInstance().put("imagUrl", Uri.fromFile(finalFile).toString());

                            }

                        } else {
                            ToastUtils.showShort(httpResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("请求失败，请稍后在试");
                        LogUtils.e("OKGO文件上传==onError==" + response.toString());
                        String body = "";
                        if (response.body() != null) {
                            body = response.body().toString();
                        }
                        // On error the avatar note is hidden and the caption shows the failure
                        // text; onFinish still refetches the profile.
                        tvPersionShow.setVisibility(View.GONE);

                        tvChoosePersionPic.setText(getResources().getString(R.string.fix_nickname_pic_fail));

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        LogUtils.e("OKGO文件上传==onStart==" + request.toString());


                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or error, so the loading indicator is dismissed and
                        // the profile reloaded however the upload ends.
                        super.onFinish();
                        dismissLoading();

                        getData();
                        LogUtils.e("OKGO文件上传==onFinish==");

                    }
                });


    }

    /**
     * Parses a response body into HttpResult and returns an empty one when parsing fails or yields
     * null.
     */
    public HttpResult jsonToBean(String results) {

        HttpResult httpResult = null;
        try {
            Gson gson = new Gson();
            httpResult = gson.fromJson(results, HttpResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (httpResult == null) {
            httpResult = new HttpResult();
        }
        return httpResult;
    }

    /**
     * Dismisses and forgets the popup only while it is showing; a hidden one stays in the field,
     * which the show methods accept because they also test isShowing.
     */
    public void closePopwindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }


    /**
     * Builds the avatar action sheet and decides whether its two image buttons work. No profile
     * enables both; image status 2 disables both; otherwise isCanFixImg false disables both with
     * the limit text, and when it is true persionMsgBean.isExamineImg decides. Disabled buttons
     * are drawn grey.
     */
    private void showOperaDialog() {

        if (mPopupWindow == null || !mPopupWindow.isShowing()) {

            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.dialog_fix_persion_msg, null);
            TextView tvFixNicknameExplain = (TextView) view.findViewById(R.id.tv_fix_nickname_explain);
            Button btnCameraDefault = (Button) view.findViewById(R.id.btn_camera_form_default);
            Button btnCameraAlbum = (Button) view.findViewById(R.id.btn_camera_form_album);
            Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);


            if (null == persionMsgBean) {
                tvFixNicknameExplain.setText(getResources().getString(R.string.fix_nickname_pic));
                btnCameraDefault.setTextColor(Color.parseColor("#2F343A"));
                btnCameraAlbum.setTextColor(Color.parseColor("#2F343A"));

                btnCameraDefault.setEnabled(true);
                btnCameraAlbum.setEnabled(true);
            } else {
                if ("2".equals(persionMsgBean.getHEAD_IMG_STATUS_CODE())) {
                    tvFixNicknameExplain.setText(getResources().getString(R.string.fix_nickname_pic));
                    btnCameraDefault.setTextColor(Color.parseColor("#8D9299"));
                    btnCameraAlbum.setTextColor(Color.parseColor("#8D9299"));

                    btnCameraDefault.setEnabled(false);
                    btnCameraAlbum.setEnabled(false);
                } else {
                    if (isCanFixImg) {
                        if (persionMsgBean.isExamineImg()) {
                            btnCameraDefault.setTextColor(Color.parseColor("#2F343A"));
                            btnCameraAlbum.setTextColor(Color.parseColor("#2F343A"));

                            btnCameraDefault.setEnabled(true);
                            btnCameraAlbum.setEnabled(true);
                        } else {
                            btnCameraDefault.setTextColor(Color.parseColor("#8D9299"));
                            btnCameraAlbum.setTextColor(Color.parseColor("#8D9299"));

                            btnCameraDefault.setEnabled(false);
                            btnCameraAlbum.setEnabled(false);
                        }
                        tvFixNicknameExplain.setText(getResources().getString(R.string.fix_nickname_pic));

                    } else {
                        tvFixNicknameExplain.setText(getResources().getString(R.string.fix_nickname_pic_over));
                        btnCameraDefault.setTextColor(Color.parseColor("#8D9299"));
                        btnCameraAlbum.setTextColor(Color.parseColor("#8D9299"));

                        btnCameraDefault.setEnabled(false);
                        btnCameraAlbum.setEnabled(false);
                    }

                }

            }


            // Full screen width, content height, a dimmed backdrop and shown at the bottom;
            // focusable with a background drawable set, so it can close when touched outside.
            mPopupWindow = new MyPopupWindow(view, ScreenUtils.getScreenWidth(this),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            mPopupWindow.setDarkStyle(-1);
            mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
            mPopupWindow.resetDarkPosition();
            mPopupWindow.darkFillScreen();
            mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);


            // The buttons call back into onClick, which closes this popup before acting on the
            // choice.
            btnCameraDefault.setOnClickListener(this);
            btnCameraAlbum.setOnClickListener(this);
            btnCancel.setOnClickListener(this);


        }
    }

    /**
     * Shows the bundled images from jsonToList as a grouped list; close and cancel go to onClick,
     * and OK uploads the chosen image as type 1.
     */
    private void showChoosedefaultPic() {

        if (mPopupWindow == null || !mPopupWindow.isShowing()) {

            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.choose_default_pic_pow, null);
            ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
            RecyclerView defual_recycle = view.findViewById(R.id.defual_recycle);


            List<MydefaultImageBean> mydefaultImageBeans = jsonToList();
            MydefaultImageAdapter adapter = new MydefaultImageAdapter(mydefaultImageBeans, ContextUtil.get());
            defual_recycle.setLayoutManager(new LinearLayoutManager(ContextUtil.get()));
            defual_recycle.setAdapter(adapter);

            mPopupWindow = new MyPopupWindow(view, ScreenUtils.getScreenWidth(this),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            mPopupWindow.setDarkStyle(-1);
            mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
            mPopupWindow.resetDarkPosition();
            mPopupWindow.darkFillScreen();
            mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);


            iv_close.setOnClickListener(this);
            tv_cancel.setOnClickListener(this);
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePopwindow();
                    showLoading("正在上传，请稍候......");


                    // Every group is scanned; if several items are marked chosen the last one
                    // wins, and if none is, the previous chooseName and chooseDrable are used.
                    for (int i = 0; i < mydefaultImageBeans.size(); i++) {
                        for (int j = 0; j < mydefaultImageBeans.get(i).getmImagelist().size(); j++) {
                            if (mydefaultImageBeans.get(i).getmImagelist().get(j).isChoose()) {
                                chooseDrable = mydefaultImageBeans.get(i).getmImagelist().get(j).getRedId();
                                chooseName = mydefaultImageBeans.get(i).getmImagelist().get(j).getImageName();

                            }
                        }
                    }


                    // The chosen drawable is written to a file through ImageUtil so it can be sent
                    // as the multipart part; no path is passed, so setUserImg skips compression.
                    newfile = ImageUtil.drawableToFile(FixPersionMsgV103Activity.this, chooseName, chooseDrable);
                    LogUtils.e("OKGO文件上传============file==========" + newfile);




                    setUserImg(null, "1", newfile);

                }
            });


        }
    }

    /**
     * Builds the list in code with no parsing: three titled groups of ten bundled images each,
     * thirty in all, each item pairing a drawable id with the matching name string.
     */
    private List<MydefaultImageBean> jsonToList() {

        List<MydefaultImageBean> mydefaultImageBeanList = new ArrayList<>();

        MydefaultImageBean mydefaultImageBean = new MydefaultImageBean();
        mydefaultImageBean.setTitle("动物");
        List<ItemDefaultImageBean> mImagelistAnimal = new ArrayList<>();
        mImagelistAnimal.add(new ItemDefaultImageBean(R.drawable.animal_1, "animal_1"));
        mImagelistAnimal.add(new ItemDefaultImageBean(R.drawable.animal_2, "animal_2"));
        mImagelistAnimal.add(new ItemDefaultImageBean(R.drawable.animal_3, "animal_3"));
        mImagelistAnimal.add(new ItemDefaultImageBean(R.drawable.animal_4, "animal_4"));
        mImagelistAnimal.add(new ItemDefaultImageBean(R.drawable.animal_5, "animal_5"));
        mImagelistAnimal.add(new ItemDefaultImageBean(R.drawable.animal_6, "animal_6"));
        mImagelistAnimal.add(new ItemDefaultImageBean(R.drawable.animal_7, "animal_7"));
        mImagelistAnimal.add(new ItemDefaultImageBean(R.drawable.animal_8, "animal_8"));
        mImagelistAnimal.add(new ItemDefaultImageBean(R.drawable.animal_9, "animal_9"));
        mImagelistAnimal.add(new ItemDefaultImageBean(R.drawable.animal_10, "animal_10"));
        mydefaultImageBean.setmImagelist(mImagelistAnimal);
        mydefaultImageBeanList.add(mydefaultImageBean);

        MydefaultImageBean personage = new MydefaultImageBean();
        personage.setTitle("人物");
        List<ItemDefaultImageBean> mImagelistPersonage = new ArrayList<>();
        mImagelistPersonage.add(new ItemDefaultImageBean(R.drawable.personage_1, "personage_1"));
        mImagelistPersonage.add(new ItemDefaultImageBean(R.drawable.personage_2, "personage_2"));
        mImagelistPersonage.add(new ItemDefaultImageBean(R.drawable.personage_3, "personage_3"));
        mImagelistPersonage.add(new ItemDefaultImageBean(R.drawable.personage_4, "personage_4"));
        mImagelistPersonage.add(new ItemDefaultImageBean(R.drawable.personage_5, "personage_5"));
        mImagelistPersonage.add(new ItemDefaultImageBean(R.drawable.personage_6, "personage_6"));
        mImagelistPersonage.add(new ItemDefaultImageBean(R.drawable.personage_7, "personage_7"));
        mImagelistPersonage.add(new ItemDefaultImageBean(R.drawable.personage_8, "personage_8"));
        mImagelistPersonage.add(new ItemDefaultImageBean(R.drawable.personage_9, "personage_9"));
        mImagelistPersonage.add(new ItemDefaultImageBean(R.drawable.personage_10, "personage_10"));
        personage.setmImagelist(mImagelistPersonage);
        mydefaultImageBeanList.add(personage);


        MydefaultImageBean plant = new MydefaultImageBean();
        plant.setTitle("植物");
        List<ItemDefaultImageBean> mImagelistPlant = new ArrayList<>();
        mImagelistPlant.add(new ItemDefaultImageBean(R.drawable.plant_1, "plant_1"));
        mImagelistPlant.add(new ItemDefaultImageBean(R.drawable.plant_2, "plant_2"));
        mImagelistPlant.add(new ItemDefaultImageBean(R.drawable.plant_3, "plant_3"));
        mImagelistPlant.add(new ItemDefaultImageBean(R.drawable.plant_4, "plant_4"));
        mImagelistPlant.add(new ItemDefaultImageBean(R.drawable.plant_5, "plant_5"));
        mImagelistPlant.add(new ItemDefaultImageBean(R.drawable.plant_6, "plant_6"));
        mImagelistPlant.add(new ItemDefaultImageBean(R.drawable.plant_7, "plant_7"));
        mImagelistPlant.add(new ItemDefaultImageBean(R.drawable.plant_8, "plant_8"));
        mImagelistPlant.add(new ItemDefaultImageBean(R.drawable.plant_9, "plant_9"));
        mImagelistPlant.add(new ItemDefaultImageBean(R.drawable.plant_10, "plant_10"));
        plant.setmImagelist(mImagelistPlant);
        mydefaultImageBeanList.add(plant);

        return mydefaultImageBeanList;
    }


    @Override
    protected void onDestroy() {
        // Hides the loading indicator and dismisses any popup before the window goes away, so no
        // popup outlives the activity.
        dismissLoading();

        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        super.onDestroy();
    }


}
