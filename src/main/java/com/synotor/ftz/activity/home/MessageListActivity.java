/*
 * Shows a paged, pull-to-refresh list of system messages of one type, where the user can mark
 * messages read, open what each message points to, and delete several at once in an edit mode.
 * onCreate calls initView, which reads the type, title and openThisSaveTime extras, wires up the
 * adapter and refresh listeners, and starts an automatic refresh. That refresh calls httpGetData
 * for page 1; its result is parsed by jsonToList and passed to loadData, which replaces or appends
 * rows. The edit state lives in the flag string and the selected count, and is mirrored into the
 * adapter through setFlag; the header text also marks edit mode for onItemChildClick. The activity
 * registers with MessageListenerManager in onCreate and unregisters in onDestroy, and successful
 * read or delete calls send a broadcast through that manager.
 */
package com.synotor.ftz.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.DateUtils;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.login.LoginXieYiActivity;
import com.synotor.ftz.activity.my.MyCardCouponActivity;
import com.synotor.ftz.activity.vip.TransferPaymentActivity;
import com.synotor.ftz.adapter.message.MessageListAdapter;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.CommonInformationComment;
import com.synotor.ftz.dialog.ConfirmDialog;
import com.synotor.ftz.dialog.impl.DialogCallback;
import com.synotor.ftz.domain.MessagePush;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.IMessageListener;
import com.synotor.ftz.utils.MessageListenerManager;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.yuyin.FloatingChildKeDaView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageListActivity extends BaseActivity implements View.OnClickListener, OnItemChildClickListener, IMessageListener {

    /**
     * Header button that toggles edit mode; onItemChildClick reads its text to detect edit mode,
     * so its text and flag must always change together.
     */
    private TextView tv_bianji;
    /**
     * Bottom bar holding select-all and delete, shown only while editing.
     */
    private RelativeLayout rl_bianji;
    private TextView tv_del;
    private ImageView iv_check;
    private SmartRefreshLayout smartRefresh;
    private RecyclerView recyclerView;
    private MessageListAdapter messageAdapter;
    /**
     * Message type from the launching intent; it is inserted into the MESSAGE_TYPE filter of every
     * page query.
     */
    private String type;
    /**
     * The value is 1-based; load-more increments it before the request, and a failed load-more
     * sets it back to the page before.
     */
    private int mCurIndex = 1;//页码
    /**
     * The three values are "hide", "unSelectAll" and "selectAll"; setIsEdit switches on them, the
     * adapter receives them through setFlag, and jump only opens targets while the value is
     * "hide".
     */
    private String flag = "hide";//当前编辑状态，全选，全不选，隐藏多选框
    /**
     * Kept in step with each row's SELECTED value by onItemChildClick and setIsEdit; shown on the
     * delete button and in the confirm dialog.
     */
    private int count = 0;//当前选中个数
    /**
     * Scratch buffer for comma-joined message IDs, shared by setIsRead and the delete click; the
     * delete click clears it first.
     */
    private StringBuffer stringBuffer = new StringBuffer();
    /**
     * Holds a copy of the last page fetched, which is the list handed to loadData.
     */
    private List<MessagePush> list;
    private Date openThisSaveTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        StatusBarUtil.setStatusBarTranslucent(this,false,"Black");
        initView();
        // Paired with unRegisterListener in onDestroy; while registered, refresh and
        // refreshMessageList can be called on this activity.
        MessageListenerManager.getInstance().registerListtener(this);
    }

    private void initView() {
        View v_h = findViewById(R.id.v_h);
        ViewGroup.LayoutParams layoutParams1 = v_h.getLayoutParams();
        // The spacer view is given the status bar height so content sits below the translucent
        // status bar set in onCreate.
        layoutParams1.height = StatusBarUtil.getStatusBarHeight(this);

        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_bianji = findViewById(R.id.tv_bianji);
        tv_bianji.setOnClickListener(this);
        rl_bianji = findViewById(R.id.rl_bianji);

        tv_del = findViewById(R.id.tv_del);
        tv_del.setOnClickListener(this);
        findViewById(R.id.iv_del).setOnClickListener(this);
        iv_check = findViewById(R.id.iv_check);
        iv_check.setOnClickListener(this);
        findViewById(R.id.tv_selectAll).setOnClickListener(this);
        findViewById(R.id.iv_del).setOnClickListener(this);
        findViewById(R.id.tv_del).setOnClickListener(this);

        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("title"));
        // Parsed from a string extra and passed to the adapter constructor.
        openThisSaveTime = DateUtils.String2DateTime(intent.getStringExtra("openThisSaveTime"));
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        smartRefresh = findViewById(R.id.smartRefresh);


        // The adapter starts with flag "hide", the non-edit state.
        messageAdapter = new MessageListAdapter(this, flag, openThisSaveTime);
        // Clicks on these child views go to onItemChildClick; ll_item opens the target, and the
        // other views either toggle selection or mark the row read.
        messageAdapter.addChildClickViewIds(R.id.iv_check, R.id.tv_title, R.id.tv_content, R.id.im_red_dot, R.id.ll_item);
        messageAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(messageAdapter);

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so loadData replaces the rows instead of
                // appending.
                mCurIndex = 1;
                httpGetData(true, mCurIndex);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; if page 3 fails, httpGetData sets mCurIndex back
                // to 2, so the next load-more asks for page 3 again.
                mCurIndex++;
                httpGetData(false, mCurIndex);
            }
        });
        // The automatic refresh fires onRefresh, which is what loads the first page.
        smartRefresh.autoRefresh();
        // The floating view gets the list as its scroll target only when an instance exists.
        if (FloatingChildKeDaView.get() != null) {
            FloatingChildKeDaView.setScrollView(recyclerView);
        }
    }

    /**
     * The message-count callback needs no action on this screen.
     */
    @Override
    public void refresh(int msgCount) {

    }

    @Override
    public void refreshMessageList() {
        // Reloads from page 1 through the refresh listener registered in initView.
        smartRefresh.autoRefresh();
    }

    /**
     * Builds an entity filter (MESSAGE_TYPE equal to type, IS_DEL equal to "0") and a paging
     * object (10 rows, CREATE_DATE descending), then runs it on FtzAsynTask. isRefresh decides
     * whether loadData replaces or appends, and whether a failure rolls the page index back.
     */
    public void httpGetData(boolean isRefresh, int pageindex) {
        Map<String, String> param = new HashMap();
        String entity = "{\"MESSAGE_TYPE\":\""+ type +"\",\"IS_DEL\":\"0\",\"__QUERY\":\"MESSAGE_TYPE@A.MESSAGE_TYPE|string|=,IS_DEL@A.IS_DEL|string|=\"}";
        // Page index and size are both sent as JSON strings; for example, pageindex 2 becomes
        // "index": "2" with "size": "10".
        String pageing = "{\"index\": \"" + pageindex + "\",\"size\": \"10\",\"SortExpression\": \"CREATE_DATE DESC\"}";
        param.put("entity", entity);
        param.put("paging", pageing);

        LogUtils.e("消息传参==" + JsonParseUtil.getInstance().toJson(param));
        new FtzAsynTask(param, "https://www.news-portal.example/WmttGateway/V106/s/WmttAppApi/api/SysMessage/SysMessageSearch").setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                // A successful response with a null result is handled like an error: nothing is
                // loaded, a load-more rolls the page back, and both indicators are finished.
                if (httpResult.isSuccess()&& httpResult.getResult()!= null){
                    LogUtils.e("onUiSuccess  body=" + httpResult.toString());

                    // jsonToList returns an empty list rather than null, so addAll and loadData
                    // always receive a list.
                    List<MessagePush> temp = jsonToList(httpResult.getResult());
                    list = new ArrayList<>();
                    list.addAll(temp);
                    loadData(list, isRefresh);

                } else {
                    if (!isRefresh) {
                        mCurIndex = pageindex - 1;
                    }
                    // Both finish calls are made so that whichever indicator, refresh or
                    // load-more, is running gets stopped.
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                }

            }

            @Override
            public void failure(String errorMsg) {
                ToastUtil.getInstance().showToast(errorMsg);
                if (!isRefresh) {
                    mCurIndex = pageindex - 1;
                }
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }
        }).execute();
    }

    /**
     * Parses a JSON array into MessagePush objects through a Gson TypeToken. A parse exception is
     * printed and swallowed, and a null result is replaced by an empty list, so a malformed page
     * reaches loadData as an empty one.
     */
    private List<MessagePush> jsonToList(String jsonArray) {
        List<MessagePush> list = null;
        try {
            Gson gson = new Gson();
            list = gson.fromJson(jsonArray,
                    new TypeToken<List<MessagePush>>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null){
            list = new ArrayList<>(1);
        }
        return list;
    }

    /**
     * A refresh replaces the adapter's rows and a load-more appends to them; an empty page sets
     * no-more-data on the matching indicator. For example, if the third page returns 0 items,
     * finishLoadMoreWithNoMoreData stops further load-more until a later refresh resets it.
     */
    public void loadData(List<MessagePush> mlist, boolean isRefresh) {
        if (isRefresh) {
            messageAdapter.setList(mlist);
            if (mlist == null || mlist.size() == 0) {
                LogUtil.e("synotor", "刷新操作，没有更多数据了");
                smartRefresh.finishRefreshWithNoMoreData();
            } else {
                LogUtil.e("synotor", "刷新操作，还有更多数据");
                // Clears any earlier no-more-data state so load-more works again after a refresh
                // that returned rows.
                smartRefresh.resetNoMoreData();
                smartRefresh.finishRefresh();
            }
            smartRefresh.setEnableLoadMore(true);
        } else {
            messageAdapter.addData(mlist);
            if (mlist == null || mlist.size() == 0) {
                LogUtil.e("synotor", "加载操作，没有更多数据了");
                smartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                LogUtil.e("synotor", "加载操作，还有更多数据");
                smartRefresh.finishLoadMore();
            }
        }
        // With no rows left, the edit controls are hidden and flag is forced back to "hide", so
        // edit mode cannot persist with nothing to select.
        if (messageAdapter.getData().size() == 0) {
            rl_bianji.setVisibility(View.GONE);
            tv_bianji.setText("编辑");
            tv_bianji.setVisibility(View.GONE);
            flag = "hide";
        }
        // Passes the current flag so that newly loaded rows show the current edit state.
        messageAdapter.setFlag(flag);
        messageAdapter.notifyDataSetChanged();

    }

    /**
     * Collects the IDs of rows whose IS_READ is "0" into the shared buffer, comma-joined, and
     * sends them in a single read request.
     */
    private void setIsRead() {
        Log.e("刷新当前adpater里的数据状态", String.valueOf(messageAdapter.getData().size()) + "条数据改变状态了");
        for (MessagePush data : messageAdapter.getData()) {
            if ("0".equals(data.getIS_READ())) {
                stringBuffer.append(data.getMESSAGE_ID() + ",");
            }
        }
        String substring = stringBuffer.toString().trim();
        if (substring.endsWith(",")) {//未读消息结尾字符为，时执行
            // Drops the trailing separator, for example "12,15," becomes "12,15".
            substring = substring.substring(0, substring.lastIndexOf(","));
        }
        // No request is sent when there are no unread rows.
        if (!TextUtils.isEmpty(substring)) {
            readData(substring, "https://www.news-portal.example/WmttGateway/V106/s/WmttAppApi/api/SysMessage/SysMessageRead");
        }
    }


    //recyclerview多个点击事件
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MessagePush data = (MessagePush) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_check:    //选中框
            case R.id.tv_title:    //标题
            case R.id.tv_content://内容
                // The header reads 取消 only after onClick has switched into edit mode.
                String canDel = tv_bianji.getText().toString();
                if (canDel.equals("取消")) {
                    if (data.isSELECTED()) {
                        count--;
                        data.setSELECTED(false);
                    } else {
                        count++;
                        data.setSELECTED(true);
                    }
                    setDisplayStyle(count);
                    // The select-all icon is checked only when every row is selected; with 3 rows,
                    // selecting all 3 checks it, and deselecting one unchecks it.
                    if (count == adapter.getData().size()) {
                        iv_check.setBackgroundResource(R.mipmap.checked);
                    } else {
                        iv_check.setBackgroundResource(R.mipmap.unchecked);
                    }

                    adapter.notifyDataSetChanged();
                    // Returning here keeps taps made in edit mode from falling through into the
                    // read handling below.
                    return;
                }
                // 非编辑模式下按已读处理
            case R.id.im_red_dot:
                // The row is marked read and redrawn at once, without waiting for the server's
                // response.
                readData(data.getMESSAGE_ID(), "https://www.news-portal.example/WmttGateway/V106/s/WmttAppApi/api/SysMessage/SysMessageRead");
                data.setIS_READ("1");//标记为已读
                messageAdapter.notifyItemChanged(position);
                break;

            case R.id.ll_item:
                jump(position);
                break;
        }
    }

    /**
     * Opens a message's target based on its SKIP_PAGE code, but only while flag is "hide"; an
     * empty or unlisted code opens nothing. An unread row is then marked read whatever the mode or
     * code.
     */
    public void jump(int position) {
        Intent intent = new Intent();
        MessagePush entity = (MessagePush) messageAdapter.getData().get(position);
        //只在非编辑模式起作用
        if ("hide".equals(flag)){
            if(!TextUtils.isEmpty(entity.getSKIP_PAGE())){
                switch (entity.getSKIP_PAGE()){
                    case "1":   //月卡专享券页面
                        intent.setClass(this, MyCardCouponActivity.class);
                        startActivity(intent);
                        break;
                    case "2":// 待转专拍页面
                        intent.setClass(this, TransferPaymentActivity.class);
                        startActivity(intent);
                        break;

                    case "5":// 资讯评论页面
                        ToolUtils.toJumpX5WebView(this,"https://www.news-portal.example/wpV106/#/pages/myWorkbench/InformationComments/InformationComments","message");
                        break;
                    case "3":// 评论跳转 page-content 页面
                        // For code "3", RETURN_TO holds JSON that is parsed into a
                        // CommonInformationComment and passed as the "bean" extra.
                        String contentComment = entity.getRETURN_TO();
                        CommonInformationComment actPageJump = new Gson().fromJson(contentComment, new TypeToken<CommonInformationComment>() {}.getType());
                        intent.setClass(MessageListActivity.this, MessageJumpActivity.class);
                        intent.putExtra("type", "comment");
                        intent.putExtra("URL", "https://www.news-portal.example/wpV106/#/pages/foreign/page-content/page-content");
                        intent.putExtra("bean", actPageJump);
                        startActivity(intent);
                        break;
                    case "9":   //签到页面
                        ToolUtils.toJumpX5WebView(this,"https://www.news-portal.example/wpV106/#/pages/signIntegral/signInV104","message");
                        break;
                    case "6":
                    case "7":
                    case "10":
                    case "13":
                    case "14":
                    case "15":
                    case "16":// 以RETURN_TO为地址跳转到我的页面
                        // For these codes, RETURN_TO is used directly as the URL for
                        // MessageJumpActivity.
                        intent.setClass(MessageListActivity.this, MessageJumpActivity.class);
                        intent.putExtra("type", "mine");
                        intent.putExtra("URL", entity.getRETURN_TO());
                        startActivity(intent);
                        break;

                    case "8":// 会员协议页面
                        Intent intentEntity = new Intent(this, LoginXieYiActivity.class);
                        intentEntity.putExtra("url", "https://www.news-portal.example/mytqh/#/vipAgreement");
                        startActivity(intentEntity);
                        break;

                    case "4":// 专属专区
                        // Code "4" is handed to the adapter, which performs the navigation.
                        messageAdapter.getSpecialAreaCodeMsg();
                        break;

                    case "11":// 跳转订阅详情页面
                        // For code "11", RETURN_TO holds JSON for a CommonInformationBean.
                        String readBean = entity.getRETURN_TO();
                        CommonInformationBean newsBean = new Gson().fromJson(readBean, new TypeToken<CommonInformationBean>() {
                        }.getType());
                        // Before the bean is passed on, MESSAGE_TYPE is set to 1 and MESSAGE_ID is
                        // filled from FTZC_INFORMATION_ID.
                        newsBean.setMESSAGE_TYPE(1);
                        newsBean.setMESSAGE_ID(newsBean.getFTZC_INFORMATION_ID());
                        intent.setClass(MessageListActivity.this, SubscriptionDetailYSActivity.class);
                        intent.putExtra("CommonInformationBean", newsBean);
                        startActivity(intent);
                        break;

                    case "12":    //专区视频页面
                        String spcBean = entity.getRETURN_TO();
                        CommonInformationBean spcJump = new Gson().fromJson(spcBean, new TypeToken<CommonInformationBean>() {}.getType());
                        // For code "12", the detail is fetched by information ID first; the video
                        // screen starts only from the success callback.
                        HashMap<String, String> params = new HashMap<>(2);
                        params.put("id", spcJump.getFTZC_INFORMATION_ID());
                        new FtzAsynTask("https://www.news-portal.example/WmttGateway/V106/m/WmttMdbApi/api/SpecialZone/getSpecialZoneListDetail", params)
                                .setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
                                    @Override
                                    public void success(HttpResult httpResult) {
                                        LogUtils.e("详情====" + httpResult.toString());
                                        if (httpResult.isSuccess()) {
                                            CommonInformationBean informationBean = new Gson().fromJson(httpResult.getResult(), new TypeToken<CommonInformationBean>() {}.getType());
                                            Intent intent = new Intent();
                                            intent.setClass(MessageListActivity.this, SpecialZoneVideoActivity.class);
                                            intent.putExtra("CommonInformationBean", informationBean);

                                            String url = "";  //视频链接
                                            // The video link is the second IMAGE_URLS entry; with
                                            // fewer than two entries the url extra is an empty
                                            // string.
                                            if (informationBean.getIMAGE_URLS().size() > 1) {
                                                url = (String) informationBean.getIMAGE_URLS().get(1);
                                            }
                                            intent.putExtra("url", url);
                                            intent.putExtra("title", informationBean.getMESSAGE_TITLE());
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void failure(String errorMsg) {
                                        ToastUtil.getInstance().showToast(errorMsg);
                                    }
                                }).execute();
                        break;
                }
            }
        }

        // Only rows whose IS_READ is "0" trigger a read request; the local update comes before the
        // request.
        if ("0".equals(entity.getIS_READ())) {
            entity.setIS_READ("1");
            messageAdapter.notifyItemChanged(position);
            readData(entity.getMESSAGE_ID(), "https://www.news-portal.example/WmttGateway/V106/s/WmttAppApi/api/SysMessage/SysMessageRead");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                super.onBackPressed();
                break;
            case R.id.tv_bianji://编辑和取消状态的切换
                // Entering edit mode disables refresh and load-more so the rows cannot change
                // while items are selected; leaving edit mode enables them again.
                if ("编辑".equals(tv_bianji.getText().toString())) {
                    rl_bianji.setVisibility(View.VISIBLE);
                    tv_bianji.setText("取消");
                    flag = "unSelectAll";
                    smartRefresh.setEnableLoadMore(false);
                    smartRefresh.setEnableRefresh(false);
                } else {
                    rl_bianji.setVisibility(View.GONE);
                    tv_bianji.setText("编辑");
                    flag = "hide";
                    smartRefresh.setEnableLoadMore(true);
                    smartRefresh.setEnableRefresh(true);
                }
                // setIsEdit resets count and every row's selection to match the new flag.
                setIsEdit(flag);
                break;
            case R.id.iv_check:
            case R.id.tv_selectAll:
                // Any flag other than "unSelectAll" switches to "unSelectAll", so the select-all
                // control toggles between the two values.
                if ("unSelectAll".equals(flag)) {
                    flag = "selectAll";
                } else {
                    flag = "unSelectAll";
                }
                setIsEdit(flag);
                break;
            case R.id.iv_del:
            case R.id.tv_del:
                // Cleared so that IDs left over from earlier use are not sent.
                stringBuffer.setLength(0);
                for (MessagePush mData : messageAdapter.getData()) {
                    if (mData.isSELECTED()) {
                        stringBuffer.append(mData.getMESSAGE_ID() + ",");
                    }
                }
                // With nothing selected, only a toast is shown and no dialog opens.
                if (ToolUtils.isNullOrEmpty(stringBuffer.toString())) {
                    ToastUtil.getInstance().showToast("没有选中要删除的记录");
                    return;
                }
                String besureDelMessage = stringBuffer.toString().trim();
                // For example, "3,8," is trimmed to "3,8" before it is sent.
                if (besureDelMessage.endsWith(",")) {//多选值结尾字符为，时执行
                    besureDelMessage = besureDelMessage.substring(0, besureDelMessage.lastIndexOf(","));
                }

                // A final copy is needed because the anonymous dialog callback captures it.
                final String finalSubstring = besureDelMessage;
                ConfirmDialog.instance(this).showConfirmDialog("确认要删除" + count + "条消息")
                        .setDialogCallback(new DialogCallback() {
                            @Override
                            public void confirm() {
                                // The delete request is sent only when the user confirms;
                                // cancelling does nothing.
                                deleData(finalSubstring, "https://www.news-portal.example/WmttGateway/V106/s/WmttAppApi/api/SysMessage/SysMessageDelete");
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                break;
        }
    }

    /**
     * Sets count to the row count for "selectAll" and to 0 otherwise, updates the select-all icon
     * and the delete label, sets every row's SELECTED to true only for "selectAll", and then
     * pushes the flag to the adapter.
     */
    public void setIsEdit(String flag) {
        switch (flag) {
            case "selectAll": //全选
                count = messageAdapter.getData().size();
                iv_check.setBackgroundResource(R.mipmap.checked);
                break;
            case "unSelectAll": //编辑点击后全不选
            case "hide":
                count = 0;
                iv_check.setBackgroundResource(R.mipmap.unchecked);
                break;
        }
        //显示编辑按钮传入的颜色
        setDisplayStyle(count);
        for (int i = 0; i < messageAdapter.getData().size(); i++) {
            messageAdapter.getData().get(i).setSELECTED("selectAll".equals(flag));
        }
        messageAdapter.setFlag(flag);   //此处逻辑需要立即调用当前flag标记，遍历后应更新当前状态至adpater
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * With zero selected, the label is plain, select-all is grey and the bar is drawn at 0.6
     * alpha. Otherwise the label shows the count and the bar is fully opaque; for example, 2 of 5
     * selected shows 删除(2) with select-all still grey, and only 5 of 5 darkens it.
     */
    public void setDisplayStyle(int num) {
        if (num == 0) {
            tv_del.setText("删除");
            TextView textView = ((TextView) findViewById(R.id.tv_selectAll));
            textView.setTextColor(Color.parseColor("#B1B8C1"));
            findViewById(R.id.rl_bianji).setAlpha(0.6f);
        } else {
            tv_del.setText("删除(" + num + ")");
            if (num == messageAdapter.getData().size()) {
                TextView textView = ((TextView) findViewById(R.id.tv_selectAll));
                textView.setTextColor(Color.parseColor("#5A5F64"));
            } else {
                TextView textView = ((TextView) findViewById(R.id.tv_selectAll));
                textView.setTextColor(Color.parseColor("#B1B8C1"));
            }
            findViewById(R.id.rl_bianji).setAlpha(1f);
        }
    }

    //消息删除
    public void deleData(String id, String url) {
        // id may be a single ID or a comma-joined list. On success the screen leaves edit mode,
        // resets count, reloads from page 1 and broadcasts through MessageListenerManager.
        Map<String, String> params = new HashMap<>(2);
        params.put("MESSAGE_ID", id);

        new FtzAsynTask(params, url)
                .setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
                    @Override
                    public void success(HttpResult httpResult) {
                        LogUtils.e("返回结果====" + httpResult.getMsg());
                        if (httpResult.isSuccess()) {
                            count = 0;
                            setDisplayStyle(count);
                            rl_bianji.setVisibility(View.GONE);
                            tv_bianji.setText("编辑");
                            flag = "hide";
                            smartRefresh.setEnableLoadMore(true);
                            smartRefresh.setEnableRefresh(true);
                            smartRefresh.autoRefresh();
                            MessageListenerManager.getInstance().sendBroadCast();
                        }
                        // The toast shows the server's message whether or not the delete
                        // succeeded.
                        ToastUtil.getInstance().showToast(httpResult == null ? "操作失败" : httpResult.getMsg());
                    }

                    @Override
                    public void failure(String errorMsg) {
                        ToastUtil.getInstance().showToast(errorMsg);
                    }
                }).execute();
    }

    //消息已读
    public void readData(String id, String url) {
        // Sends one ID or a comma-joined list. Callers update IS_READ themselves; this method only
        // broadcasts on success and shows a toast on failure.
        Map<String, String> params = new HashMap<>(2);
        params.put("MESSAGE_ID", id);

        new FtzAsynTask(params, url)
                .setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
                    @Override
                    public void success(HttpResult httpResult) {
                        LogUtils.e("返回结果====" + httpResult.toString());
                        if (httpResult.isSuccess()) {
                            MessageListenerManager.getInstance().sendBroadCast();
                        }
                    }

                    @Override
                    public void failure(String errorMsg) {
                        ToastUtil.getInstance().showToast(errorMsg);
                    }
                }).execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate.
        MessageListenerManager.getInstance().unRegisterListener(this);
    }
}
