/*
 * Shows a search screen with an input box, a flow of the user's past searches and a list of hot
 * terms, and opens SearchDataActivity with the entered text. onCreate builds the views, wires the
 * listeners, fills in placeholder data and then loads the stored history. initView must run first,
 * because the later steps use the views and the tag adapter it creates. Every search goes through
 * doSearch, which saves the term in RecordsDao before the results screen starts. The DAO's change
 * callback calls searchData, which reads up to DEFAULT_RECORD_NUMBER records off the main thread
 * and hands the list to the tag adapter on the main thread.
 */
package com.synotor.ftz.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synotor.baselibrary.base.BaseActivity;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.search.RecommendedAdapter;
import com.synotor.ftz.adapter.search.SearchRecyclerAdapter;
import com.synotor.ftz.bean.HotTitle;
import com.synotor.ftz.dialog.ConfirmDialog;
import com.synotor.ftz.dialog.impl.DialogCallback;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.view.search.HistoryCache;
import com.synotor.ftz.view.search.ItemClickListener;
import com.synotor.ftz.view.search.onSearchCallBackListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchHostoryActivity2 extends BaseActivity {

    private ArrayList<String> historyList = new ArrayList<>();
    private ArrayList<HotTitle> mData = new ArrayList<>();
    private RecyclerView rv_hot;
    private onSearchCallBackListener sCBlistener;
    private String backtitle = "取消";
    private String searchtitle = "搜索";
    private static final String CANCEL = "0";
    private static final String SEARCH = "1";
    /**
     * Package-private so SearchButtonClickListener can read the typed text and write the fallback
     * keyword into it.
     */
    EditText et_searchtext_search;
    /**
     * Default keyword taken from the intent extra "searchKey". It is shown as the input hint and
     * used by doSearch and the search button when the box is empty; it is null when the extra is
     * absent.
     */
    String searchKey;
    //历史记录
    private TagFlowLayout tagFlowLayout;

    /**
     * Backing list of the history tag adapter. searchData replaces it with the DAO result, so tag
     * positions index into whichever list is current.
     */
    private List<String> recordList = new ArrayList<>();

    private SearchRecyclerAdapter adapter;

    private ImageView ib_searchtext_delete;

    private TextView buttonback;
    /**
     * Search history store for one user, keyed by the "User_Id" preference read in onCreate.
     */
    private RecordsDao mRecordsDao;
    private int countOldDataSize = 6;

    private ImageView iv_del;

    private TagAdapter mRecordsAdapter;
    /**
     * Limit passed to getRecordsByNumber, so at most this many stored records become tags.
     */
    private final int DEFAULT_RECORD_NUMBER = 10; // 所查询历史记录条数
    private ImageView iv_back;
    private ImageView moreArrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_hostory2);
        StatusBarUtil.setStatusBarTranslucent(this,false,"Black");
        String user = SPUtils.getInstance().getString("User_Id");
        searchKey = getIntent().getStringExtra("searchKey");
        // The DAO must exist before initView, which registers its change callback and uses it in
        // the delete dialogs.
        mRecordsDao = new RecordsDao(this, user);
        initView();
        setListener();
        initData();
        // Replaces the placeholder tags set by initData once the background read of stored history
        // finishes.
        searchData();

    }
    private void initView() {
        backtitle =  getResources().getString(R.string.search_cancel);
        searchtitle = getResources().getString(R.string.search_verify);
        et_searchtext_search = this.findViewById(R.id.et_searchtext_search);
        // An empty box shows the default keyword as its hint, which the search button then uses
        // when nothing is typed.
        et_searchtext_search.setHint(searchKey);
        ib_searchtext_delete = this.findViewById(R.id.ib_searchtext_delete); //搜索框自带的删除按键
        buttonback = this.findViewById(R.id.buttonback);
        buttonback.setText(searchtitle);
        iv_del = this.findViewById(R.id.iv_del); //删除全部搜索历史记录
        iv_back = this.findViewById(R.id.iv_back);
        rv_hot = this.findViewById(R.id.rv_hot);
        tagFlowLayout = findViewById(R.id.fl_search_records);
        moreArrow = findViewById(R.id.iv_arrow);
        // Only Back does anything visible beyond a toast: it finishes the activity, while Search
        // toasts the keyword and the two data hooks have empty bodies.
        sCBlistener = new onSearchCallBackListener() {
            @Override
            public void Search(String keyword) {
                ToastUtils.showShort(keyword);
            }

            @Override
            public void Back() {
                finish();
            }

            @Override
            public void ClearOldData() {

            }

            @Override
            public void SaveOldData(ArrayList<String> historyList) {

            }
        };

        // Each tag is inflated from tv_history without being attached, and the returned view is
        // placed by the flow layout.
        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String record) {
                TextView tv = (TextView) LayoutInflater.from(SearchHostoryActivity2.this).inflate(R.layout.tv_history,
                        tagFlowLayout, false);
                tv.setText(record);
                return tv;
            }
        };

        tagFlowLayout.setAdapter(mRecordsAdapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                et_searchtext_search.setText("");
                // Fills the box with the tapped record, moves the cursor to the end and searches
                // it, so doSearch stores the term again.
                et_searchtext_search.setText(recordList.get(position));
                et_searchtext_search.setSelection(et_searchtext_search.length());
                doSearch();
            }
        });
        tagFlowLayout.setOnLongClickListener(new TagFlowLayout.OnLongClickListener() {
            @Override
            public void onLongClick(View view, int position) {
                ConfirmDialog.instance(SearchHostoryActivity2.this)
                        .showConfirmDialog("确定要删除该条历史记录？")
                        .setDialogCallback(new DialogCallback() {
                            @Override
                            public void confirm() {
                                // The tag list is not edited here; it refreshes when the DAO fires
                                // the change callback registered below.
                                mRecordsDao.deleteRecord(recordList.get(position));
                            }

                            @Override
                            public void cancel() {

                            }
                        });

            }
        });

        // Runs after each layout pass. The arrow shows only while the layout is limited and its
        // tags overflow; once the limit is off it is always hidden.
        tagFlowLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //限制的、溢出的
                boolean isOverFlow = tagFlowLayout.isOverFlow();
                if (tagFlowLayout.isLimit() && isOverFlow) {
                    moreArrow.setVisibility(View.VISIBLE);
                } else {
                    moreArrow.setVisibility(View.GONE);
                }
            }
        });
        moreArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 还原重新计算
                tagFlowLayout.setLimit(false);
                mRecordsAdapter.notifyDataChanged();
            }
        });
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfirmDialog.instance(SearchHostoryActivity2.this)
                        .showConfirmDialog("确定要删除全部历史记录？")
                        .setDialogCallback(new DialogCallback() {
                            @Override
                            public void confirm() {
                                // Turns the limit back on before the records are deleted, so the
                                // next reload starts collapsed, and hides the arrow at once.
                                tagFlowLayout.setLimit(true);
                                moreArrow.setVisibility(View.GONE);
                                mRecordsDao.deleteUsernameAllRecords();
                            }

                            @Override
                            public void cancel() {

                            }
                        });

            }
        });

        // Any change the DAO reports reloads the tags, which is how added and deleted records
        // become visible.
        mRecordsDao.setNotifyDataChanged(new RecordsDao.NotifyDataChanged() {
            @Override
            public void notifyDataChanged() {
               searchData();
            }
        });
    }

    private void initData() {
        // This placeholder string has no comma, so the split yields a one-element list and a
        // single tag shows until searchData replaces it.
        String testdata = "自贸区新政策国务院关于同意在雄安新区海关自贸区电子信息关键";
        List<String> resultArr = Arrays.asList(testdata.split(","));

        recordList.clear();
        recordList.addAll(resultArr);
        if (recordList != null) {
            int size = recordList.size();
        }
        if (mRecordsAdapter != null) {
            mRecordsAdapter.setData(recordList);
            mRecordsAdapter.notifyDataChanged();
        }

        HistoryCache.toArray(getApplicationContext());


        // Split on commas into six hot terms, duplicates kept. The positions that
        // ItemClickListener reports index straight into this fixed list.
        String hotdata = "自贸区新政策,国务院关于同意在雄安新区,自贸区,海关总署公告2020年第79号(关于发布海南离岛)," +
                "自贸区新政策,电子信息";
        final List<String> skillHots = Arrays.asList(hotdata.split(","));

        final LinearLayoutManager manager = new LinearLayoutManager(SearchHostoryActivity2.this);
        final RecommendedAdapter RecommendedAdapter = new RecommendedAdapter(SearchHostoryActivity2.this, skillHots);
        rv_hot.setLayoutManager(manager); //热门搜索
        rv_hot.setAdapter(RecommendedAdapter);

        rv_hot.addOnItemTouchListener(new ItemClickListener(rv_hot, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping or long-pressing a hot term only fills the box; no search starts until
                // the user triggers one.
                et_searchtext_search.setText(skillHots.get(position));
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                et_searchtext_search.setText(skillHots.get(position));
            }
        }));
    }

    private void setListener() {
        ib_searchtext_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_searchtext_search.setText("");
            }
        });
        et_searchtext_search.addTextChangedListener(new MyTextWatcher());
        et_searchtext_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是软键盘的搜索键或回车键
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
        // The search button falls back to searchKey when the box is empty, then calls doSearch.
        buttonback.setOnClickListener(new SearchButtonClickListener(this));


        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Package-private so SearchButtonClickListener can call it. It trims the input; if that is
     * blank, it copies searchKey into the box and calls itself. For example, a box holding "  "
     * with searchKey "news" becomes "news", and the second pass saves the term and opens the
     * results. searchKey is checked to be non-blank after trimming, so the recursion stops after
     * one level; with no usable key it simply returns.
     */
    final void doSearch(){
        String Trim = et_searchtext_search.getText().toString().trim();
        LogUtil.e("synotor","输入的数据为:"+Trim);
        if (ToolUtils.isNullOrEmpty(Trim)) { //Empty
            // 没有可用的默认关键字时不再重复搜索
            if (searchKey == null || ToolUtils.isNullOrEmpty(searchKey.trim())) {
                return;
            }
            et_searchtext_search.setText(searchKey);
            doSearch();
        }else{
            // Only non-blank trimmed terms are stored, and they are stored before the results
            // screen starts.
            mRecordsDao.addRecords(Trim); //搜索内容不为空时加入历史记录
            Intent intent = new Intent(this, SearchDataActivity.class);
            intent.putExtra("SearchData",Trim);
            startActivity(intent);
        }
    }
    /**
     * 获取数据
     */
    private void searchData() {
        // Reads the records on an io thread and delivers them on the main thread, where the
        // adapter and views are updated. The emitter sends exactly one list.
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                List<String> records = mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER);
                emitter.onNext(records);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> records) throws Exception {
                        recordList.clear();
                        // recordList now refers to the DAO's list, so later tag clicks and
                        // long-press deletes index into it.
                        recordList = records;
                        if (recordList != null) {
                            int size = recordList.size();

                        }
                        if (mRecordsAdapter != null) {
                            mRecordsAdapter.setData(recordList);
                            mRecordsAdapter.notifyDataChanged();
                        }

                    }
                });
    }


    /**
     * Keeps the cursor at the end of the text and toggles the clear button. Non-empty text shows
     * the button and tags the search button "1"; empty text hides it and tags the search button
     * "0".
     */
    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            et_searchtext_search.setCursorVisible(true);
            et_searchtext_search.setSelection(et_searchtext_search.getText().toString().length());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                ib_searchtext_delete.setVisibility(View.VISIBLE);
                buttonback.setTag(SEARCH);
            } else {
                ib_searchtext_delete.setVisibility(View.GONE);
                buttonback.setTag(CANCEL);
            }
        }
        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
