/*
 * Shows a paged list of system messages, either unread ones or all undeleted ones depending on the
 * "type" argument, inside a pull-to-refresh layout with swipe-to-delete rows. Pull-down and
 * load-more both go through httpGetData. It posts a filter and a 20-item page request, parses the
 * reply with Gson and passes it to loadData, and mCurIndex is the page counter they share.
 * loadData fills the adapter and then passes an unread count to tab 1 of the host MessageActivity,
 * issuing a second unread-only query when the list itself is not the unread one. Swiping a row
 * offers delete, confirmed by a dialog, after which the list reloads from the first page.
 */
package com.synotor.ftz.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MessageActivity;
import com.synotor.ftz.adapter.message.MessageAdapter;
import com.synotor.ftz.domain.MessagePush;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.IListener;
import com.synotor.ftz.utils.INewsListener;
import com.synotor.ftz.utils.NewsListenerManager;
import com.synotor.ftz.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment extends Fragment implements IListener, INewsListener {
    /**
     * Keys into selectMap for the select-all button's two labels; SELECT_ALL is also stored as
     * that button's tag in initView.
     */
    private static final int CANCLE_ALL = 0;
    private static final int SELECT_ALL = 1;

    private Context mContext;// 上下文
    /**
     * Inflated once and reused whenever the fragment's view is recreated; see onCreateView.
     */
    private View rootView; // 缓存Fragment view
    private SwipeRecyclerView recyclerView;
    private LinearLayout ll_ddqr;
    private TextView tv_qx;// 取消

    private Button btn_selectall;
    private SmartRefreshLayout smartRefresh;//刷新控件
    private MessageAdapter messageAdapter;

    /**
     * Set from the "type" argument in onCreate; "1" selects the unread filter in httpGetData, and
     * any other value, null included, selects the all-undeleted filter.
     */
    private String type;// 消息类型1:未读消息0:全部消息
    private Map<Integer, String> selectMap = new HashMap<>(2);

    /**
     * 1-based page number shared by the refresh and load-more listeners and the request callbacks;
     * refresh resets it to 1, load-more increments it before the request, and a failed load-more
     * steps it back.
     */
    private int mCurIndex = 1;//表示当前在第几页


    /***
     *  recyclerview侧滑菜单
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Each row gets a single right-side item as wide as the dp70 dimension and as tall as
            // the row; the right menu is the only one the click listener acts on.
            int width = getResources().getDimensionPixelSize(R.dimen.dp70);
            SwipeMenuItem deleteItem = new SwipeMenuItem(MessageFragment.this.getActivity())
                    .setBackground(R.drawable.selector_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);


        }
    };

    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // The menu is closed before the dialog opens, so the row is not left swiped open
            // behind it.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int adapterPosition = position;
            // Only the right-hand menu holds the delete item, so clicks from any other direction
            // are ignored.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {//删除
                // The clicked item position indexes the adapter's own data list, which is also the
                // list the dialog's delete acts on.
                MessagePush push = messageAdapter.getData().get(adapterPosition);
                // The dialog only asks for confirmation; the request itself is made by deleData
                // once the user accepts.
                showOperaDialog(push.getMESSAGE_ID());
            }
        }
    };


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (Build.VERSION.SDK_INT < 23) {
            //API 23以下onAttach(Context)这个方法是不会被调用的，
            // 所以如果android原生系统低于23的时候需要调用它
            onAttachToContext(activity);
        }
    }

    protected void onAttachToContext(Context context) {
        this.mContext = context;
    }


    /**
     * The filter goes into the argument Bundle, so it comes back with the fragment when the system
     * recreates it rather than living only in a field.
     */
    public static MessageFragment newInstance(String type) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化fragment所有变量
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化变量
        selectMap.put(SELECT_ALL, "全选");
        selectMap.put(CANCLE_ALL, "取消全选");
        // type stays null when the argument is missing, which httpGetData then treats as the
        // all-messages filter.
        type = getArguments().getString("type") == null ? null : getArguments().getString("type");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view is reused on recreation, but first it must be detached from its old
        // parent, because a view that still has a parent cannot be added to another container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_message, container, false);
            initView();//初始化view
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();//判断root是否已经被之前的父窗口持有，如果是则移除
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;

    }

    /***
     * 初始化View
     */
    private void initView() {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        smartRefresh = rootView.findViewById(R.id.smartRefresh);
        messageAdapter = new MessageAdapter(ContextUtil.get(), type);

        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(ContextUtil.get()));
        smartRefresh.setEnableLoadMore(true);
        recyclerView.setAdapter(messageAdapter);

        //下拉刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always starts again from page 1 and replaces the whole list.
                mCurIndex = 1;
                httpGetData(true, mCurIndex, type, type);
            }
        });


        //加载更多
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is advanced before the request; the callbacks in httpGetData
                // decrement it again if the page cannot be loaded, so the next attempt asks for
                // the same page.
                mCurIndex++;
                httpGetData(false, mCurIndex, type, type);
            }
        });

        /***
         * 主动调用刷新动作
         */
        smartRefresh.autoRefresh();

        ll_ddqr = rootView.findViewById(R.id.ll_ddqr);
        btn_selectall = rootView.findViewById(R.id.btn_selectall);
        btn_selectall.setTag(SELECT_ALL);
        btn_selectall.setText(selectMap.get(SELECT_ALL));
        // Registers this fragment with the shared NewsListenerManager; because initView runs only
        // when the view is first inflated, this happens once per cached view.
        NewsListenerManager.getInstance().registerListtener(this);
    }


    /**
     * Sends one page query. currentItem chooses the filter, and it is passed on to loadData with
     * selectIndex so loadData can decide whether the reply fills the list or only updates the
     * unread count. isRefresh decides between replacing and appending, and how a failure adjusts
     * mCurIndex.
     */
    public void httpGetData(boolean isRefresh, int curIndex, final String currentItem, final String selectIndex) {
        Map<String, String> params = new HashMap<>();
        // The "1" filter asks for rows with IS_READ "0" and IS_DEL "0"; any other value asks only
        // for IS_DEL "0".
        if ("1".equals(currentItem)) {//未读消息
            params.put("entity", "{\"IS_READ\":\"0\",\"IS_DEL\":\"0\",\"__QUERY\":\"IS_READ@A.IS_READ|string|=,IS_DEL@A.IS_DEL|string|=\"}");
        } else {
            params.put("entity", "{\"IS_DEL\":\"0\",\"__QUERY\":\"IS_DEL@A.IS_DEL|string|=\"}");
        }
        // Pages hold 20 items, newest CREATE_DATE first, and the page number is sent as a string;
        // for example curIndex 3 gives "index": "3".
        params.put("paging", "{\"index\": \"" + curIndex + "\",\"size\": \"20\",\"SortExpression\": \"CREATE_DATE DESC\"}");
        LogUtils.e("消息传参==" + JsonParseUtil.getInstance().toJson(params));

        FtzAsynTask task = new FtzAsynTask(params, "https://news.example/Gateway/V106/s/AppApi/api/SysMessage/SysMessageSearch");
        task.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult object) {
                // Only a successful response is handed to loadData; otherwise the running
                // indicator is finished.
                if (object.isSuccess()) {
                    LogUtils.e("onUiSuccess  body=" + object.toString());
                    // jsonToList never returns null, so loadData always gets a list, which is
                    // empty when parsing failed.
                    List<MessagePush> messagePushList = jsonToList(object.getResult());
                    List<MessagePush> list = new ArrayList<>();
                    list.addAll(messagePushList);
                    loadData(list, isRefresh, currentItem, selectIndex);
                } else {
                    // An unsuccessful load-more rolls the counter back, e.g. 3 returns to 2, so
                    // the next load-more requests page 3 again; a refresh leaves it at 1.
                    if (!isRefresh) {
                        mCurIndex--;
                    }
                    // Both indicators are finished because the callback does not track which
                    // gesture started the request.
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                }
            }

            @Override
            public void failure(String error) {
                ToastUtil.getInstance().showToast(error);
                // Same rollback and indicator handling as an unsuccessful reply, after the error
                // text is shown.
                if (!isRefresh) {
                    mCurIndex--;
                }
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }
        });
        task.execute();

    }

    /***
     * 将返回的json集合转化成list
     *
     * @param json
     * @return
     */
    private List<MessagePush> jsonToList(String json) {
        // Any parse exception is printed and swallowed, and a null result from Gson is replaced
        // with an empty list, so callers never receive null.
        List<MessagePush> lists = null;
        try {
            lists = new Gson().fromJson(json, new TypeToken<List<MessagePush>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (lists == null) {
            lists = new ArrayList<>(1);
        }
        return lists;
    }


    /***
     * 加载数据
     *
     * @param lists
     * @param isRefresh 是否是刷新操作
     * @param currentItem  当前tabLayout选中的哪个tab
     * @param selectIndex tabLayout下的子标签,0:全部消息  1：未读消息
     */
    public void loadData(List<MessagePush> lists, boolean isRefresh, String currentItem, String selectIndex) {
        // The strings are compared by reference. A refresh passes the same type field for both, so
        // the list is updated, while the follow-up unread query passes the distinct literals "1"
        // and "0", so it skips this block and only reports a count.
        if (currentItem == selectIndex) {
            if (isRefresh) {
                // A refresh replaces the data. An empty first page hides the list and marks no
                // more data, while a non-empty one clears any earlier no-more state so load-more
                // works again.
                messageAdapter.setList(lists);
                if (lists != null && lists.size() != 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    LogUtil.e("synotor", "刷新操作，还有更多数据");
                    smartRefresh.resetNoMoreData();
                    smartRefresh.finishRefresh();
                } else {
                    recyclerView.setVisibility(View.GONE);
                    LogUtil.e("synotor", "刷新操作，没有更多数据了");
                    smartRefresh.finishRefreshWithNoMoreData();
                }
                // Load-more is switched back on after every refresh, whichever way it ended.
                smartRefresh.setEnableLoadMore(true);
            } else {
                // Appended pages keep the list visible; an empty page marks the end, so no further
                // load-more fires until a non-empty refresh resets it.
                messageAdapter.addData(lists);
                recyclerView.setVisibility(View.VISIBLE);
                if (lists != null && lists.size() != 0) {
                    LogUtil.e("synotor", "加载操作，还有更多数据");
                    smartRefresh.finishLoadMore();
                } else {
                    LogUtil.e("synotor", "加载操作，没有更多数据了");
                    smartRefresh.finishLoadMoreWithNoMoreData();
                }
            }
            messageAdapter.notifyDataSetChanged();
        }
        // For the unread query, the size of the page just received (at most 20) is sent to the
        // host as the tab 1 count, which requires getActivity() to be a MessageActivity.
        if ("1".equals(currentItem)) {
            LogUtil.e("重新设置未读条数");
            ((MessageActivity) getActivity()).setTabLayoutSelectedStyle(1, lists.size());
        } else {
            LogUtil.e("刷新未读消息=====");
            // For the all-messages list, a separate page-1 unread query is made each time a page
            // arrives; its arguments route its result to the count branch above and keep it out of
            // the adapter.
            httpGetData(true, 1, "1", "0");
        }
    }


    /***
     * 刪除網絡數據
     *
     * @param messageId
     */

    public void deleData(String messageId, String url) {
        // On a successful delete, autoRefresh triggers the refresh listener, which reloads from
        // page 1. The reply's message is shown as a toast whether or not the delete succeeded, and
        // a transport failure shows the error text instead.
        Map<String, String> params = new HashMap<>();
        params.put("MESSAGE_ID", messageId);

        FtzAsynTask task = new FtzAsynTask(params, url);
        task.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult object) {
                LogUtils.e("返回结果====" + object.toString());
                if (object.isSuccess()) {
                    smartRefresh.autoRefresh();
                }
                ToastUtil.getInstance().showToast(object == null ? "操作失败!" : object.getMsg());
            }

            @Override
            public void failure(String error) {
                ToastUtil.getInstance().showToast(error);
            }
        });
        task.execute();
    }

    @Override
    public void refresh() {
        // Resets paging and reloads page 1 directly, without going through autoRefresh.
        mCurIndex = 1;
        httpGetData(true, mCurIndex, type, type);
    }

    @Override
    public void setButtonVisibity(int flag) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /***
     * 是否要删除dialog
     */
    private void showOperaDialog(final String messageId) {
        // Shows a centred confirmation dialog at 80% of the screen width with a 0.6 dim, which
        // closes on an outside tap. The key listener returns false, so key handling stays with the
        // dialog's default behaviour. Only the OK button calls deleData, using the id captured
        // when the dialog was opened.
        new TDialog.Builder(getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dele_my_collect_dialog)
                .setScreenWidthAspect(getActivity(), 0.8f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(android.R.style.Animation_Dialog)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return false;
                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tv_msg = viewHolder.getView(R.id.tv_msg);// 提示
                        tv_msg.setText("确定要删除吗？");
                        tv_msg.setTextColor(getActivity().getResources().getColor(R.color.color_333333));

                        TextView tv_qx = viewHolder.getView(R.id.btn_cacle);// 取消
                        tv_qx.setText("点错了");
                        tv_qx.setTextColor(getActivity().getResources().getColor(R.color.color_333333));

                        TextView tv_ok = viewHolder.getView(R.id.btn_OK);//确定
                        tv_ok.setText("确定删除");
                        tv_ok.setTextColor(getActivity().getResources().getColor(R.color.color_home_choose));
                    }
                })
                .addOnClickListener(R.id.btn_cacle, R.id.btn_OK)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.btn_OK://確定
                                // The dialog is dismissed before the request starts, so the
                                // reply's toast appears on the list itself.
                                tDialog.dismiss();
                                deleData(messageId, "https://news.example/Gateway/V106/s/AppApi/api/SysMessage/SysMessageDelete");
                                break;
                            case R.id.btn_cacle://取消
                                tDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .create()
                .show();
    }
}
