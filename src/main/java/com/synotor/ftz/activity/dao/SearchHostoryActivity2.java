/*
 * Runs a search entry screen that shows saved history tags, a hot-search list and two tabbed
 * suggestion pages, and opens SearchDataActivity with the chosen query. onCreate builds a
 * RecordsDao for the stored user id, wires the views, then loads history off the main thread.
 * Every search goes through doSearch, which saves the query to the DAO before leaving. The DAO's
 * change callback calls searchData again, so deleting one record or all of them refreshes the
 * visible tags. recordList is shared by the tag adapter, the tag click handlers and searchData,
 * which replaces it on each reload.
 */
package com.synotor.ftz.activity.dao;

import android.content.Intent;
import android.content.res.ColorStateList;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.home.MyFragmentPagerAdapter;
import com.synotor.ftz.adapter.search.RecommendedAdapter;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.dialog.ConfirmDialog;
import com.synotor.ftz.dialog.impl.DialogCallback;
import com.synotor.ftz.fragment.search.SearchEveryoneSearchingFragmentV103;
import com.synotor.ftz.fragment.search.SearchTodayHotFragmentV103;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.view.search.HistoryCache;
import com.synotor.ftz.view.search.ItemClickListener;
import com.synotor.ftz.view.search.onSearchCallBackListener;
import com.synotor.ftz.yuyin.FloatingChildKeDaView;
import com.google.android.material.tabs.TabLayout;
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

    /**
     * Number of records requested from the DAO per load; searchData then trims the shown tags to
     * at most five, so a load of 8 records shows only the first 5.
     */
    private final int DEFAULT_RECORD_NUMBER = 10;
    /**
     * Backs the history tags and is indexed by tag position in the click and long-click handlers,
     * so it must match what the adapter last received.
     */
    private List<String> recordList = new ArrayList<>();
    private TagAdapter mRecordsAdapter;
    private RecordsDao mRecordsDao;
    private TagFlowLayout tagFlowLayout;
    private ImageView moreArrow, iv_del, iv_back;
    private RelativeLayout rl_his;
    private LinearLayout ll_his;
    private RecyclerView rv_hot;
    /**
     * Comes from the launching intent's "searchKey" extra; it is shown as the input hint and used
     * as the fallback query when the box is empty.
     */
    String searchKey;
    private onSearchCallBackListener sCBlistener;
    private List<ChannelBean> menus;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragmentList;
    private MyFragmentPagerAdapter adapter;
    EditText et_searchtext_search;
    private ImageView ib_searchtext_delete;
    private TextView buttonback;
    /**
     * Both defaults are overwritten from string resources in initView before any view uses them.
     */
    private String backtitle = "取消";
    private String searchtitle = "搜索";
    /**
     * Tag values put on the search button by MyTextWatcher: CANCEL when the box is empty, SEARCH
     * when it holds text.
     */
    private static final String CANCEL = "0";
    private static final String SEARCH = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The DAO is created before initView because initView registers its change callback, and
        // searchData runs last so the stored history replaces the placeholder list initData puts
        // in.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_hostory2);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        String User_Id = SPUtils.getInstance().getString("User_Id");
        Intent intent = getIntent();
        searchKey = intent.getStringExtra("searchKey");
        mRecordsDao = new RecordsDao(this, User_Id);
        initView();
        setListener();
        initData();
        searchData();
    }

    private void initView() {
        backtitle = this.getResources().getString(R.string.search_cancel);
        searchtitle = this.getResources().getString(R.string.search_verify);
        et_searchtext_search = (EditText) findViewById(R.id.et_searchtext_search);
        // The incoming key is only a hint, so the box starts empty and an empty search falls back
        // to it in doSearch.
        et_searchtext_search.setHint(searchKey);
        ib_searchtext_delete = (ImageView) findViewById(R.id.ib_searchtext_delete);
        buttonback = (TextView) findViewById(R.id.buttonback);
        buttonback.setText(searchtitle);
        iv_del = (ImageView) findViewById(R.id.iv_del);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        rl_his = (RelativeLayout) findViewById(R.id.rl_his);
        ll_his = (LinearLayout) findViewById(R.id.ll_his);
        rv_hot = (RecyclerView) findViewById(R.id.rv_hot);
        tagFlowLayout = findViewById(R.id.fl_search_records);
        moreArrow = findViewById(R.id.iv_arrow);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tablayout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));
        // Tabs are built from the pager's adapter, which initData sets later; setTabLayoutStyle
        // then reads those tabs.
        tabLayout.setupWithViewPager(viewPager);
        // Search only shows a toast and Back finishes the activity; the other two callbacks do
        // nothing.
        sCBlistener = new onSearchCallBackListener() {

            @Override
            public void Search(String username) {
                ToastUtils.showShort(username);
            }

            @Override
            public void SaveOldData(ArrayList<String> oldData) {
            }

            @Override
            public void Back() {
                finish();
            }

            @Override
            public void ClearOldData() {
            }


        };

        // Each history string is inflated as its own TextView tag; the adapter is handed the list
        // current at construction and later receives new lists through setData.
        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchHostoryActivity2.this)
                        .inflate(R.layout.tv_history, tagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };

        tagFlowLayout.setAdapter(mRecordsAdapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                et_searchtext_search.setText("");
                // The cursor goes to the end so further typing appends, and doSearch then saves
                // the tapped record again and opens the results screen.
                et_searchtext_search.setText(recordList.get(position));
                et_searchtext_search.setSelection(et_searchtext_search.length());
                doSearch();
            }
        });
        tagFlowLayout.setOnLongClickListener(new TagFlowLayout.OnLongClickListener() {
            @Override
            public void onLongClick(View view, final int position) {
                ConfirmDialog.instance(SearchHostoryActivity2.this).showConfirmDialog("确定要删除该条历史记录？").setDialogCallback(new DialogCallback() {
                    @Override
                    public void confirm() {
                        // The record is looked up by position in the current recordList when the
                        // user confirms; the list refresh follows from the DAO's change callback.
                        mRecordsDao.deleteRecord(recordList.get(position));
                    }

                    @Override
                    public void cancel() {
                    }
                });
            }
        });
        // Show the expand arrow only while the limited tag list overflows
        tagFlowLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        boolean isExistAnimal = tagFlowLayout.isOverFlow();
                        if (tagFlowLayout.isLimit() && isExistAnimal) {
                            moreArrow.setVisibility(View.VISIBLE);
                        } else {
                            moreArrow.setVisibility(View.GONE);
                        }
                    }
                });
        moreArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lifting the limit lets every tag lay out; on the next layout pass isLimit() is
                // false, so the listener above hides the arrow.
                tagFlowLayout.setLimit(false);
                mRecordsAdapter.notifyDataChanged();
            }
        });
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog.instance(SearchHostoryActivity2.this).showConfirmDialog("确定要删除全部历史记录？").setDialogCallback(new DialogCallback() {
                    @Override
                    public void confirm() {
                        // The limit is restored so a fresh history starts collapsed again, and the
                        // arrow is hidden right away rather than waiting for the next layout pass.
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
        mRecordsDao.setNotifyDataChanged(new RecordsDao.NotifyDataChanged() {
            @Override
            public void notifyDataChanged() {
                // Any DAO change reloads the first DEFAULT_RECORD_NUMBER records, so the tags
                // follow adds and deletes without manual list edits.
                searchData();
            }
        });
    }

    private void initData() {
        setMenus();
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, menus);
        viewPager.setAdapter(adapter);
        // Runs after setAdapter so the TabLayout already holds its tabs when custom views are
        // applied; position 0 matches the current item set below.
        setTabLayoutStyle(0);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);

        // Placeholder tags shown until searchData delivers the stored records.
        List<String> stringList = Arrays.asList("自贸区新政策国务院关于同意在雄安新区海关自贸区电子信息关键".split(","));
        recordList.clear();
        recordList.addAll(stringList);
        if (recordList != null) {
            recordList.size();
        }
        if (mRecordsAdapter != null) {
            mRecordsAdapter.setData(recordList);
            mRecordsAdapter.notifyDataChanged();
        }

        HistoryCache.toArray(getApplicationContext());
        // Fixed hot list; the same list object is passed to the adapter and used by the touch
        // listener, so a tapped position maps to the text shown there.
        final List<String> skillHots = Arrays.asList("自贸区新政策,国务院关于同意在雄安新区,自贸区,海关总署公告2020年第79号(关于发布海南离岛),自贸区新政策,电子信息".split(","));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SearchHostoryActivity2.this);
        RecommendedAdapter adapter = new RecommendedAdapter(SearchHostoryActivity2.this, skillHots);
        rv_hot.setLayoutManager(linearLayoutManager);
        rv_hot.setAdapter(adapter);
        rv_hot.addOnItemTouchListener(new ItemClickListener(rv_hot, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping or long-pressing a hot item only fills the box; the user still has to
                // start the search.
                et_searchtext_search.setText(skillHots.get(position));
            }

            @Override
            public void onItemLongClick(View view, int position) {
                et_searchtext_search.setText(skillHots.get(position));
            }
        }));

        if (FloatingChildKeDaView.get() != null) {
            FloatingChildKeDaView.setScrollView(rv_hot);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabLayoutSelectedStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabLayoutSelectedStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Builds the two channel entries only when none exist, then always appends the matching
     * fragments, keeping menus and fragments in the same order.
     */
    public void setMenus() {
        if (menus == null || menus.size() == 0) {
            menus = new ArrayList<>();
            ChannelBean bean1 = new ChannelBean();
            bean1.setClass_code("search_all");
            bean1.setClass_cname("大家都在搜");
            menus.add(bean1);
            ChannelBean bean2 = new ChannelBean();
            bean2.setClass_code("search_hot");
            bean2.setClass_cname("今日热榜");
            menus.add(bean2);
        }
        setFragmentList();
    }

    /**
     * Appends to the existing list on every call rather than replacing it.
     */
    public void setFragmentList() {
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        fragmentList.add(new SearchEveryoneSearchingFragmentV103());
        fragmentList.add(new SearchTodayHotFragmentV103());
    }

    /**
     * Gives each tab the shared custom layout and picks its icon by channel code and selection;
     * any code other than "search_all" gets the today-hot icons. Assumes one tab per menu entry,
     * since getTabAt(i) is used for each index of menus.
     */
    private void setTabLayoutStyle(int selectedPosition) {
        for (int i = 0; i < menus.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.search_tablayout_item);
            ImageView image = tab.getCustomView().findViewById(R.id.image);

            if (!"search_all".equals(menus.get(i).getClass_code())) {
                if (i == selectedPosition) {
                    image.setImageResource(R.drawable.search_today_hot_selected);
                } else {
                    image.setImageResource(R.drawable.search_today_hot_normal);
                }
            } else {
                if (i == selectedPosition) {
                    image.setImageResource(R.drawable.search_all_selected);
                } else {
                    image.setImageResource(R.drawable.search_all_normal);
                }
            }
        }
    }

    private void setTabLayoutSelectedStyle(TabLayout.Tab tab, boolean isSelected) {
        // Tabs without a custom view are skipped; the menu entry is found by the tab's position,
        // so tabs and menus must share order.
        if (tab.getCustomView() != null) {
            ImageView image = tab.getCustomView().findViewById(R.id.image);
            if (!"search_all".equals(menus.get(tab.getPosition()).getClass_code())) {
                if (isSelected) {
                    image.setImageResource(R.drawable.search_today_hot_selected);
                } else {
                    image.setImageResource(R.drawable.search_today_hot_normal);
                }
            } else {
                if (isSelected) {
                    image.setImageResource(R.drawable.search_all_selected);
                } else {
                    image.setImageResource(R.drawable.search_all_normal);
                }
            }

        }

    }

    //事件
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
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // A null event is allowed because IME actions may arrive without a key event;
                // returning true consumes the search or enter key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
        buttonback.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // An empty box is filled with the hint key first so the search always has a query
                // to send.
                if (ToolUtils.isNullOrEmpty(et_searchtext_search.getText().toString())) {
                    et_searchtext_search.setText(searchKey);
                }
                doSearch();   //点击搜索查询
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 点击搜索查询
     */
    final void doSearch() {
        // Surrounding spaces are trimmed, so input of only spaces counts as empty and takes the
        // hint-key branch.
        String search = et_searchtext_search.getText().toString().trim();
        LogUtil.e("synotor", "输入的数据为:" + search);
        if (ToolUtils.isNullOrEmpty(search)) {
            // Without a usable hint the fallback would recurse forever
            if (searchKey == null || searchKey.trim().isEmpty()) {
                return;
            }
            et_searchtext_search.setText(searchKey);
            // The second call sees the hint key in the box; because the check above rejects blank
            // keys, the trimmed text is non-empty and the else branch runs, so recursion stops
            // after one level.
            doSearch();   //点击搜索查询
        } else {
            //保存搜索记录
            mRecordsDao.addRecords(search);
            Intent intent = new Intent(this, SearchDataActivity.class);
            intent.putExtra("SearchData", search);
            intent.putExtra("SearchHint", searchKey);
            startActivity(intent);
        }
    }

    //保存至历史搜索记录
    public void saveSearchStr(String text) {
        // Stores a query without running a search or opening the results screen.
        mRecordsDao.addRecords(text);
    }

    private class MyTextWatcher implements TextWatcher {


        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            et_searchtext_search.setCursorVisible(true);
            // Keeps the cursor at the end of the text as it was before the edit.
            et_searchtext_search.setSelection(et_searchtext_search.getText().toString().length());
        }

        @Override
        public void onTextChanged(CharSequence searchStr, int i, int i1, int i2) {
            //判断用户有无输入数据
            if (searchStr.length() > 0) {
                //有输入数据，显示删除按钮
                ib_searchtext_delete.setVisibility(View.VISIBLE);
                // Records whether there is input: a length of 0 shows the delete icon hidden and
                // sets CANCEL, any other length shows it and sets SEARCH.
                buttonback.setTag(SEARCH);
            } else {
                //没有输入数据，隐藏删除按钮
                ib_searchtext_delete.setVisibility(View.GONE);
                buttonback.setTag(CANCEL);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * 获取搜索数据并显示
     */
    private void searchData() {
        // Emits one list read from the DAO on an IO thread and applies it on the main thread, so
        // view and adapter updates stay on the UI thread.
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                emitter.onNext(mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> list) throws Exception {
                        recordList.clear();
                        // The field now refers to the DAO's list, so later position lookups in the
                        // tag handlers use the freshly loaded records.
                        recordList = list;
                        // With an empty result both history containers are hidden; otherwise both
                        // are shown.
                        if (recordList == null || recordList.size() == 0) {
                            rl_his.setVisibility(View.GONE);
                            ll_his.setVisibility(View.GONE);
                        } else {
                            rl_his.setVisibility(View.VISIBLE);
                            ll_his.setVisibility(View.VISIBLE);
                        }
                        if (mRecordsAdapter != null) {
                            if (recordList.size() > 5) {
                                // Only the first five records become tags; with 10 records loaded,
                                // positions 0 to 4 are shown and clickable.
                                recordList = recordList.subList(0, 5);
                            }
                            mRecordsAdapter.setData(recordList);
                            mRecordsAdapter.notifyDataChanged();
                        }
                    }
                });

    }
}
