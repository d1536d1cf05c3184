/*
 * Shows one policy or regulation item: it builds the detail screen from intent extras, embeds the
 * item's HTML body in a web-view fragment, and offers like, collect, share, download, print, a
 * related-law list and error reporting. initView reads the Menu_Code, position and
 * CommonInformationBean extras, writes the chosen HTML into that bean and, for even positions,
 * fills a related-law list; initData reads the same bean to decide whether to add the fragment.
 * Two bottom popup windows, for time and for law info, are kept in fields, each header click
 * closes the other window, and any that are showing are dismissed in onDestroy. Error reports,
 * file-type choice and download results are TDialog builders, while the like and collect states
 * are held in fields and shown by swapping drawables.
 */
package com.synotor.ftz.activity.home;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.ScreenUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.login.LoginActivity;
import com.synotor.ftz.adapter.home.FileAdapter;
import com.synotor.ftz.adapter.home.LawListAdapter;
import com.synotor.ftz.adapter.home.XuanXiangAdapter;
import com.synotor.ftz.bean.BaseBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.FileBean;
import com.synotor.ftz.bean.LawBean;
import com.synotor.ftz.fragment.home.X5WebViewFragment;
import com.synotor.ftz.utils.MyDialog;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.view.MyPopupWindow;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the header, toolbar and more views, and as the related-law
 * list's item listener for the error-report button.
 */
public class LawDetailActivity extends InformationParentDetailActivity implements View.OnClickListener, LawListAdapter.OnItemClickListener{

    private CardView cardview;
    private ImageView iv_more;
    private RecyclerView rv_law;
    private LawListAdapter lawListAdapter;
    /**
     * Like toggle state; each tap on tv_dianzan_number flips it together with zanNumber and the
     * top drawable.
     */
    private boolean isZan = false;
    private boolean isKeep = false;
    private TextView tv_dianzan_number;
    private TextView tv_shoucang;
    /**
     * Displayed like count, starting at 1: a first tap raises it to 2 and shows zaned, a second
     * tap drops it back to 1 and shows zan.
     */
    private int zanNumber = 1;
    /**
     * Taken from the CommonInformationBean intent extra; initView overwrites its MESSAGE_DETAIL
     * with content, and initData reads it back to decide whether to add the web fragment.
     */
    private CommonInformationBean commonInformationBean;
    /**
     * Copied from bean in initView and appended to the share link.
     */
    private String MESSAGE_ID;
    private String title;
    //点赞后的图片
    private Drawable zaned;
    //未点赞的图片
    private Drawable zan;
    //收藏后的图片
    private Drawable keeped;
    //未收藏的图片
    private Drawable keep;

    /**
     * Null until first shown and again after its close button is pressed; the isShowing checks
     * keep a second copy from being opened while one is up.
     */
    private MyPopupWindow timePopWindow = null;
    private MyPopupWindow lawPopWindow = null;
    private View timeView;
    private View lawView;
    private TextView tv_law;
    /**
     * Menu_Code extra; ZCFG01 selects the policy labels and hides the related-law card, and any
     * other value selects the regulation labels.
     */
    private String menu;
    /**
     * Starts empty and is replaced by four entries only when position is even; its size decides
     * whether the card shows and whether the first adapter is created.
     */
    private List<LawBean> lawBeanList = new ArrayList<>();
    private String content;
    /**
     * List position from the launching intent, default 0; its parity picks the body content, and
     * it is also passed as text to the download/print dialog.
     */
    private int position;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law_detail);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        initView();
        httpGetData();
    }

    /**
     * Reads the intent extras and binds views. lawBeanList is filled here, before the adapter and
     * card checks that depend on its size. menu is used without a null check, so the intent must
     * carry Menu_Code.
     */
    private void initView() {
        View v = findViewById(R.id.v_h);
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        // Sizes the placeholder view to the status bar height, because the translucent status bar
        // set in onCreate lets content draw beneath it.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.ll_law_time).setOnClickListener(this);
        findViewById(R.id.ll_law_info).setOnClickListener(this);
        tv_dianzan_number = findViewById(R.id.tv_dianzan_number);
        tv_shoucang = findViewById(R.id.tv_shoucang);
        tv_dianzan_number.setOnClickListener(this);
        tv_shoucang.setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);
        findViewById(R.id.tv_read).setOnClickListener(this);
        findViewById(R.id.tv_download).setOnClickListener(this);
        findViewById(R.id.tv_print).setOnClickListener(this);
        menu = getIntent().getStringExtra("Menu_Code");
        tv_law = (TextView) findViewById(R.id.tv_law);
        String str = menu.equals("ZCFG01") ? "政策信息" : "法规信息";
        tv_law.setText(str);
        position = getIntent().getIntExtra("position", 0);
        //双数位置显示视频，单数位置显示文章
        if (position % 2 == 0){
            // Example: position 4 gives 4 % 2 == 0, so the four law entries are created and the
            // video HTML is used; position 3 takes the article branch and leaves the list empty.
            getLawData();
            content = "<p>课程名：海关企业信用管理规章制度解读</p><p>主讲人：张明远</p><p>单   位：昆山海关</p><p style=\"text-align: center;\"><video class=\"edui-upload-video  vjs-default-skin                  video-js\" controls=\"\" preload=\"none\" width=\"350\" height=\"280\" src=\"http://203.0.113.10:11804/ZhKg/video/0327%E6%98%86%E5%B1%B1%E6%B5%B7%E5%85%B3%E5%9F%B9%E8%AE%AD.mp4\" data-setup=\"{}\"><source src=\"http://203.0.113.10:11804/ZhKg/video/0327%E6%98%86%E5%B1%B1%E6%B5%B7%E5%85%B3%E5%9F%B9%E8%AE%AD.mp4\" type=\"video/mp4\"/></video></p>";
        }else{
            content = "<p style=\\\"text-align:center\\\"><strong><span style=\\\"font-family: 宋体;font-size: 19px\\\"><span style=\\\"font-family:宋体\\\">关于开展自行车及童车技术性贸易措施相关工作调查的通知</span></span></strong></p><p style=\\\"margin-top:32px\\\"><strong><span style=\\\"font-family: 宋体;font-size: 19px\\\"><span style=\\\"font-family:宋体\\\">各进出口企业：</span></span></strong></p><p style=\\\"text-indent: 37px;line-height: 40px\\\"><span style=\\\";font-family:宋体;font-size:19px\\\"><span style=\\\"font-family:宋体\\\">为落实昆山试验区部省际联席会议第七次会议有关精神，加快昆山自行车童车产业技术性贸易措施研究评议基地建设，经关领导同意，我关组织辖区自行车、童车相关企业开展技术性贸易措施有关工作调查，具体调查内容详见《自行车及童车技术性贸易措施工作基地调查问卷》（附件</span>1）。请各单位、各部门认真组织填写问卷，相关问卷填写完整后请于9月2日18:00前将发送至邮箱survey@mail.example。执行过程如有问题，请及时与昆山海关王立新联系，联系电话：13000000000。</span></p><p style=\\\"text-indent: 37px;line-height: 40px\\\"><span style=\\\";font-family:宋体;font-size:19px\\\"><span style=\\\"font-family:宋体\\\">感谢各企业长期以来对昆山海关工作的支持！</span></span></p><p style=\\\"text-indent: 37px;line-height: 40px\\\"><span style=\\\";font-family:宋体;font-size:19px\\\"> </span></p><p style=\\\"text-indent: 37px;line-height: 40px\\\"><span style=\\\";font-family:宋体;font-size:19px\\\"> </span></p><p style=\\\"text-indent:37px;text-align:right;line-height:40px\\\"><strong><span style=\\\"font-family: 宋体;font-size: 19px\\\"><span style=\\\"font-family:宋体\\\">昆山海关</span></span></strong></p><p style=\\\"text-indent:37px;text-align:right;line-height:40px\\\"><strong><span style=\\\"font-family: 宋体;font-size: 19px\\\">2020年8月28日</span></strong></p><p style=\\\"text-indent: 37px; text-align: left; line-height: 40px;\\\"><span style=\\\"font-family: 宋体;\\\">附件下载：</span></p><p style=\\\"line-height: 16px;\\\"><img style=\\\"vertical-align: middle; margin-right: 2px;\\\" src=\\\"/ZhKg/static/UEditor/dialogs/attachment/fileTypeImages/icon_rar.gif\\\"/><a style=\\\"font-size:12px; color:#0066cc;\\\" href=\\\"http://203.0.113.10:11804/Eci.ZhKg.Ueditor/upload/file/20200828/6373423802911851304986635.zip\\\" title=\\\"自行车及童车技术性贸易措施工作基地调查问卷.zip\\\">自行车及童车技术性贸易措施工作基地调查问卷.zip</a></p>";
        }
        // The extra is cast and then written to without a null check, so callers must pass a
        // CommonInformationBean; its detail text is replaced by content whatever it held before.
        commonInformationBean = (CommonInformationBean) getIntent().getSerializableExtra("CommonInformationBean");
        commonInformationBean.setMESSAGE_DETAIL(content);
        title = bean.getMESSAGE_TITLE();
        MESSAGE_ID = bean.getMESSAGE_ID();
        cardview = (CardView)findViewById(R.id.cardview);
        rv_law = (RecyclerView)findViewById(R.id.rv_law);
        // With the four even-position entries, only the first two are shown (subList(0,2)) until
        // iv_more is tapped; with an empty list no adapter is created and the RecyclerView is
        // given a null adapter.
        if (lawBeanList.size() >= 2){
            lawListAdapter = new LawListAdapter(lawBeanList.subList(0,2), this);
            lawListAdapter.setOnItemClickListener(this);
        }
        rv_law.setLayoutManager(new LinearLayoutManager(ContextUtil.get()));
        rv_law.setAdapter(lawListAdapter);
        iv_more = (ImageView)findViewById(R.id.iv_more);
        iv_more.setOnClickListener(this);
        //政策信息不显示
        if (menu.equals("ZCFG01")){
            cardview.setVisibility(View.GONE);
        }else{
            // For regulations the card shows only when the list has entries, so odd positions hide
            // it.
            if (lawBeanList.size() == 0){
                cardview.setVisibility(View.GONE);
            }else{
                cardview.setVisibility(View.VISIBLE);
            }
        }
        // Bounds are set to each drawable's minimum size because setCompoundDrawables draws with
        // the drawable's own bounds; without them the icons would not appear.
        zaned = getResources().getDrawable(R.drawable.zan_selected);
        zaned.setBounds(0, 0, zaned.getMinimumWidth(), zaned.getMinimumHeight());
        keeped = getResources().getDrawable(R.drawable.keeped);
        keeped.setBounds(0, 0, keeped.getMinimumWidth(), keeped.getMinimumHeight());
        zan = getResources().getDrawable(R.drawable.zan_normal);
        zan.setBounds(0, 0, zan.getMinimumWidth(), zan.getMinimumHeight());
        keep = getResources().getDrawable(R.drawable.keep);
        keep.setBounds(0, 0, keep.getMinimumWidth(), keep.getMinimumHeight());
    }

    /**
     * Error-report options; initData appends five entries each time it runs, and the error
     * dialog's adapter reads this list directly.
     */
    private List<BaseBean> list = new ArrayList<>();//选项的集合
    /**
     * The two file entries offered in the download/print dialog.
     */
    private List<FileBean> fileList = new ArrayList<>();//下载和打印内容
    private Fragment fragment;

    @Override
    public void initData(CommonInformationBean bean) {
        list.add(new BaseBean("0","选项1"));
        list.add(new BaseBean("1","选项2"));
        list.add(new BaseBean("2","选项3"));
        list.add(new BaseBean("3","选项4"));
        list.add(new BaseBean("4","选项5"));
        fileList.add(new FileBean("海关总署关于进口美国苜蓿干草块和颗粒、扁桃壳颗粒、梯牧干草植物检疫要求的公告.doc"));
        fileList.add(new FileBean("海关总署关于进口美国苜蓿干草块和颗粒、扁桃壳颗粒、梯牧干草植物检疫要求的公告.doc"));
        if (!TextUtils.isEmpty(commonInformationBean.getMESSAGE_DETAIL())){
            fragment =  X5WebViewFragment.newInstance(commonInformationBean.getMESSAGE_DETAIL(),"detail");
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContain,fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Replaces lawBeanList with a new list of four fixed entries instead of clearing it, so the
     * first adapter is built from this new list's first two items.
     */
    private void getLawData() {
        lawBeanList = new ArrayList<>();
        lawBeanList.add(new LawBean("海关总署关于调整进口心脏起搏器检验机构的公告1", "海关总署", "2020年7月6日"));
        lawBeanList.add(new LawBean("海关总署关于调整进口心脏起搏器检验机构的公告 口心脏起搏器检验机构的公告1", "专家", "2020年7月6日"));
        lawBeanList.add(new LawBean("海关总署关于调整进口心脏起搏器检验机构的公告2", "海关总署", "2020年7月6日"));
        lawBeanList.add(new LawBean("海关总署关于调整进口心脏起搏器检验机构的公告 口心脏起搏器检验机构的公告2", "专家", "2020年7月6日"));
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only clicks whose view is tv_baocuo open the error dialog; other item views are ignored
        // here.
        if (view.getId() == R.id.tv_baocuo){
            //弹出纠错弹窗
            showLawErrorDialog(position);
        }
    }

    @Override
    public void onClick(View v) {
        // Read on every click but used only by the share branch, to require a login.
        String userId = SPUtils.getInstance().getString("User_Id");
        switch (v.getId()) {
            case R.id.ll_law_time:
                //检查是否已经显示，如果已经显示，就隐藏窗口
                if (lawPopWindow != null && lawPopWindow.isShowing()) {
                    // Opening one window dismisses the other so the two bottom sheets never stack;
                    // lawPopWindow stays non-null here, and showLawInfoDialog rebuilds it later
                    // because it is no longer showing.
                    this.lawPopWindow.dismiss();
                }
                showTimeDialog();
                break;
            case R.id.ll_law_info:
                //检查是否已经显示，如果已经显示，就隐藏窗口
                if (timePopWindow != null && timePopWindow.isShowing()) {
                    this.timePopWindow.dismiss();
                }
                showLawInfoDialog();
                break;
            case R.id.tv_dianzan_number:
                // Each tap swaps the drawable, the flag and the count together so the three stay
                // in step; the count is then rendered as text below.
                if (isZan) {
                    tv_dianzan_number.setCompoundDrawables(null, zan, null, null);
                    isZan = false;
                    zanNumber--;
                } else {
                    tv_dianzan_number.setCompoundDrawables(null, zaned, null, null);
                    isZan = true;
                    zanNumber++;
                }
                tv_dianzan_number.startAnimation(AnimationUtils.loadAnimation(this ,R.anim.anim_recycleview_zan));
                tv_dianzan_number.setText(String.valueOf(zanNumber));
                break;
            case R.id.tv_shoucang:
                // Collect has no counter, only the flag and drawable swap.
                if (isKeep) {
                    tv_shoucang.setCompoundDrawables(null, keep, null, null);
                    isKeep = false;
                } else {
                    tv_shoucang.setCompoundDrawables(null, keeped, null, null);
                    isKeep = true;
                }
                tv_shoucang.startAnimation(AnimationUtils.loadAnimation(this ,R.anim.anim_recycleview_zan));
                break;
            case R.id.iv_more:
                // Replaces the two-item adapter with one over the full lawBeanList and hides
                // iv_more, so the expansion happens once.
                lawListAdapter = new LawListAdapter(lawBeanList, this);
                lawListAdapter.setOnItemClickListener(this);
                rv_law.setAdapter(lawListAdapter);
                iv_more.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                // Calls the superclass back handling directly.
                super.onBackPressed();
                break;
            case R.id.tv_download:
                // position is converted to text for the dialog; flag chooses the dialog title and
                // whether picking a file opens the download result dialog.
                showDownPrintDialog(String.valueOf(position), "download");
                break;
            case R.id.tv_print:
                showDownPrintDialog(String.valueOf(position), "print");
                break;
            case R.id.tv_share:
                // Without a stored User_Id the user is sent to login instead of sharing.
                if (ToolUtils.isNullOrEmpty(userId)) {
                    ToastUtils.showShort("请先登录");
                    LoginActivity.start(this);
                } else {
                    // Style type 1 shares without an image. Every other type shares the first
                    // entry of IMAGE_URLS, or "" when there is none.
                    if (1==bean.getMESSAGE_STYLE_TYPE()){
                        // Both branches build the same share link from MESSAGE_ID and pass title
                        // as both title and description; only the image argument differs.
                        String shareUrl = "https://www.share.example/wxShareV106/#/pages/share?messageId="+MESSAGE_ID;
                        LogUtil.e("分享=====ContentDetailYSActivity===CommonDataKey.SHARE_HTML + MESSAGE_ID===" + shareUrl + "===title===" + title + "===图片的地址=====");
                        MyDialog.showMyDialog(LawDetailActivity.this, shareUrl, title, title, "", null);
                    }else{
                        // Example: IMAGE_URLS with two entries shares the first; null or empty
                        // gives an empty image path.
                        String imUrl = (bean.getIMAGE_URLS() != null && bean.getIMAGE_URLS().size() > 0) ? bean.getIMAGE_URLS().get(0) : "";//图片的路径
                        String shareUrl = "https://www.share.example/wxShareV106/#/pages/share?messageId="+MESSAGE_ID;
                        LogUtil.e("分享=====ContentDetailYSActivity===CommonDataKey.SHARE_HTML + MESSAGE_ID===" + shareUrl + "===title===" + title + "===图片的地址=====" + imUrl);
                        MyDialog.showMyDialog(LawDetailActivity.this, shareUrl, title, title, imUrl, null);

                    }
                }
                break;
        }
    }

    /*** 使用MyPopupWindow从底部展示时间信息
     * tv_title
     * tv_time
     * tv_close
     */
    public void showTimeDialog() {
        // Builds a new window only when none is showing, so a second tap while it is open does
        // nothing; the view is inflated again for each new window.
        if (timePopWindow == null || !timePopWindow.isShowing()) {
            // 获取自定义布局的视图
            LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            timeView = mLayoutInflater.inflate(R.layout.dialog_law_time, null);
            TextView tv_title = (TextView) timeView.findViewById(R.id.tv_title);
            String str = menu.equals("ZCFG01") ? "政策信息" : "法规信息";
            tv_title.setText(str);
            TextView tv_time = (TextView) timeView.findViewById(R.id.tv_time);
            // The time shown is a fixed literal, not a value taken from the bean.
            tv_time.setText("2020-5-7 12:30:40");
            TextView tv_close = (TextView) timeView.findViewById(R.id.tv_close);
            // 创建PopupWindow实例，宽为屏幕宽度，高为自适应
            timePopWindow = new MyPopupWindow(timeView, ScreenUtils.getScreenWidth(this), ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置弹出窗口是否可以获得焦点
            timePopWindow.setFocusable(false);
            // Neither focus nor outside touches are taken, so the window stays up until tv_close,
            // the other header or onDestroy dismisses it.
            timePopWindow.setOutsideTouchable(false);
            // 设置PopupWindow背景
            timePopWindow.setBackgroundDrawable(new BitmapDrawable());
            // 设置弹出和关闭时的动画
            timePopWindow.setAnimationStyle(R.style.MyDialogStyleBottom);
            //设置背景变暗
            // 设置背景变暗的类型
            timePopWindow.setDarkStyle(-1);
            // 设置背景变暗的颜色
            timePopWindow.setDarkColor(Color.parseColor("#a0000000"));
            timePopWindow.resetDarkPosition();
            // 变暗铺满全屏
            timePopWindow.darkFillScreen();
            timePopWindow.showAtLocation(timeView, Gravity.BOTTOM, 0, 0);
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Nulling the field after dismissing lets the next header tap build a new
                    // window, and the isShowing guard makes a repeat tap harmless.
                    if (timePopWindow != null && timePopWindow.isShowing()) {
                        timePopWindow.dismiss();
                        timePopWindow = null;
                    }
                }
            });
        }
    }

    /*** 使用MyPopupWindow从底部展示相关信息
     * tv_title                                       修改标题
     * tv_law_type                                    法规类型
     * tv_wenhao                                      文号
     * tv_content_type                                内容类型
     * tv_time                                        施行日期
     * tv_xiaoli                                      时效性
     * tv_remark                                      自定义内容
     * tv_close                                       关闭
     */
    public void showLawInfoDialog() {
        // Same build-only-while-hidden pattern as showTimeDialog; the info fields are looked up
        // but keep their layout text, and only the title is set.
        if (lawPopWindow == null || !lawPopWindow.isShowing()) {
            // 获取自定义布局的视图
            LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            lawView = mLayoutInflater.inflate(R.layout.dialog_law_info, null);
            TextView tv_title = lawView.findViewById(R.id.tv_title);
            String str = menu.equals("ZCFG01") ? "政策信息" : "法规信息";
            tv_title.setText(str);
            TextView tv_law_type = lawView.findViewById(R.id.tv_law_type);
            TextView tv_content_type = lawView.findViewById(R.id.tv_content_type);
            TextView tv_wenhao = lawView.findViewById(R.id.tv_wenhao);
            TextView tv_content_custom = lawView.findViewById(R.id.tv_content_custom);
            TextView tv_time = lawView.findViewById(R.id.tv_time);
            TextView tv_xiaoli = lawView.findViewById(R.id.tv_xiaoli);
            TextView tv_remark = lawView.findViewById(R.id.tv_remark);
            TextView tv_close = (TextView) lawView.findViewById(R.id.tv_close);
            // 创建PopupWindow实例，宽为屏幕宽度，高为自适应
            lawPopWindow = new MyPopupWindow(lawView, ScreenUtils.getScreenWidth(this), ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置弹出窗口是否可以获得焦点
            lawPopWindow.setFocusable(false);
            // As with the time window, outside touches don't close it; tv_close, the time header
            // or onDestroy do.
            lawPopWindow.setOutsideTouchable(false);
            // 设置PopupWindow背景
            lawPopWindow.setBackgroundDrawable(new BitmapDrawable());
            // 设置弹出和关闭时的动画
            lawPopWindow.setAnimationStyle(R.style.MyDialogStyleBottom);
            //设置背景变暗
            // 设置背景变暗的类型
            lawPopWindow.setDarkStyle(-1);
            // 设置背景变暗的颜色
            lawPopWindow.setDarkColor(Color.parseColor("#a0000000"));
            lawPopWindow.resetDarkPosition();
            // 变暗铺满全屏
            lawPopWindow.darkFillScreen();
            lawPopWindow.showAtLocation(lawView, Gravity.BOTTOM, 0, 0);
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (lawPopWindow != null && lawPopWindow.isShowing()) {
                        lawPopWindow.dismiss();
                        lawPopWindow = null;
                    }
                }
            });
        }
    }

    /**
     * Panels of the most recently bound error dialog; the view-click listener switches between
     * them.
     */
    private LinearLayout ll_error;
    private LinearLayout ll_tousu;
    private RecyclerView rv_xuanxiang;
    private XuanXiangAdapter adapter;
    /**
     * 法规错误的Dialog
     * @param position
     */
    public void showLawErrorDialog(final int position) {
        // Builds a centred TDialog at 80% of screen width from dialog_popwindow, starting on the
        // error panel with the complaint panel hidden.
        new TDialog.Builder(getSupportFragmentManager())
                .setScreenWidthAspect(this, 0.8f)
                .setLayoutRes(R.layout.dialog_popwindow)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(R.style.animate_scale_dialog)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Consuming KEYCODE_BACK keeps back presses from closing the dialog; a
                        // touch outside still cancels it because setCancelableOutside is true.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        } else {
                            return false;
                            //默认返回 false
                        }
                    }
                })
                .addOnClickListener(R.id.stv_tsnr_error,R.id.ll_head_title)
                // 设置布局中的控件点击事件，注意此方法会回调抽象方法bindView，以供设置点击事件改变弹窗的监听器
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        ((SuperTextView) viewHolder.getView(R.id.stv_wbdt)).setLeftTextIsBold(true);
                        ((SuperTextView) viewHolder.getView(R.id.stv_zltc)).setLeftTextIsBold(true);
                        ((SuperTextView) viewHolder.getView(R.id.stv_tsnr_error)).setLeftTextIsBold(true);
                        ((SuperTextView) viewHolder.getView(R.id.stv_wytc_error)).setLeftTextIsBold(true);
                        // The general section of the shared layout is hidden, so only the error
                        // and complaint panels remain.
                        viewHolder.getView(R.id.ll_tongyong).setVisibility(View.GONE);
                        ll_error = viewHolder.getView(R.id.ll_error);
                        ll_tousu = viewHolder.getView(R.id.ll_tousu);
                        ll_tousu.setVisibility(View.GONE);
                        //初始化选项的数据
                        adapter = new XuanXiangAdapter(list, LawDetailActivity.this);
                        rv_xuanxiang = viewHolder.getView(R.id.rv_xuanxiang);
                        rv_xuanxiang.setLayoutManager(new LinearLayoutManager(LawDetailActivity.this));
                        rv_xuanxiang.setAdapter(adapter);
                        adapter.setOnItemClickListener(new XuanXiangAdapter.OnItemClickListener() {
                            @Override
                            public void onItemCheckClick(View view, int position) {
                                // position here is the option's index in list.
                                ToastUtil.getInstance().showToast("选择了" + list.get(position).getName());
                            }
                        });
                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder bindViewHolder, View view, TDialog tDialog) {
                        int id = view.getId();
                        // The header returns to the error panel and stv_tsnr_error switches to the
                        // complaint panel; after either click exactly one of the two is visible.
                        if (id == R.id.ll_head_title) {
                            ll_tousu.setVisibility(View.GONE);
                            ll_error.setVisibility(View.VISIBLE);
                        } else if (id == R.id.stv_tsnr_error) {
                            ll_error.setVisibility(View.GONE);
                            ll_tousu.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .create()
                .show();
    }

    private FileAdapter fileAdapter;
    /**
     *
     * @param flag  download 判断是下载还是打印
     */
    public void showDownPrintDialog(final String position,final String flag){
        // Bottom sheet at full screen width; only tv_cancel is registered for view clicks, and the
        // back key is consumed as in the error dialog.
        new TDialog.Builder(getSupportFragmentManager())
                .setScreenWidthAspect(this, 1.0f)
                .setLayoutRes(R.layout.dialog_download_print)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(R.style.MyDialogStyleBottom)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        } else {
                            return false;
                            //默认返回 false
                        }
                    }
                })
                .addOnClickListener(R.id.tv_cancel)
                // 设置布局中的控件点击事件，注意此方法会回调抽象方法bindView，以供设置点击事件改变弹窗的监听器
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        // Any flag other than download gets the print title.
                        if ("download".equals(flag)){
                            //是下载
                            ((TextView)viewHolder.getView(R.id.tv_title)).setText("选择下载文件类型");
                        }else{
                            ((TextView)viewHolder.getView(R.id.tv_title)).setText("选择打印文件类型");
                        }
                        //初始化选项的数据
                        fileAdapter = new FileAdapter(fileList, LawDetailActivity.this,flag);
                        RecyclerView rv_list = viewHolder.getView(R.id.rv_list);
                        rv_list.setLayoutManager(new LinearLayoutManager(LawDetailActivity.this));
                        rv_list.setAdapter(fileAdapter);
                        fileAdapter.setOnItemClickListener(new FileAdapter.OnItemClickListener() {
                            @Override
                            public void onItemCheckClick(View view, int position) {
                                // Picking a file in download mode opens the download result dialog
                                // on top; in print mode the click has no effect here.
                                if(flag.equals("download")){
                                    showDownInfoDialog();
                                }
                            }
                        });
                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder bindViewHolder, View view, TDialog tDialog) {
                        int id = view.getId();
                        if (id == R.id.tv_cancel) {
                            tDialog.dismiss();
                        }else if(id == R.id.tv_see){
                            tDialog.dismiss();
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * 下载成功
     */
    public void showDownInfoDialog(){
        // Download result sheet; tv_close and tv_see are registered and both just dismiss it, and
        // bindView sets nothing.
        new TDialog.Builder(getSupportFragmentManager())
                .setScreenWidthAspect(this, 1.0f)
                .setLayoutRes(R.layout.dialog_download_info)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(R.style.MyDialogStyleBottom)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        } else {
                            return false;
                            //默认返回 false
                        }
                    }
                })
                .addOnClickListener(R.id.tv_close,R.id.tv_see)
                // 设置布局中的控件点击事件，注意此方法会回调抽象方法bindView，以供设置点击事件改变弹窗的监听器
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {

                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder bindViewHolder, View view, TDialog tDialog) {
                        int id = view.getId();
                        if (id == R.id.tv_close) {
                            tDialog.dismiss();
                        }else if(id == R.id.tv_see){
                            tDialog.dismiss();
                        }
                    }
                })
                .create()
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Showing popups are dismissed and cleared so they are not left attached to the destroyed
        // activity's window; windows that are not showing are left as they are.
        if (timePopWindow != null && timePopWindow.isShowing()) {
            this.timePopWindow.dismiss();
            this.timePopWindow = null;
        }
        if (lawPopWindow != null && lawPopWindow.isShowing()) {
            this.lawPopWindow.dismiss();
            this.lawPopWindow = null;
        }
    }
}
