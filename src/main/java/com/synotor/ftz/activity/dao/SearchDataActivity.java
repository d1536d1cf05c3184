/*
 * Runs the search screen: the keyword and hint passed in the launching intent fill the search box,
 * and three tabs (资讯, 问答, 园区) are each backed by a fragment in a ViewPager. A search starts from
 * the keyboard's search or Enter key or from the title button. It stores the trimmed keyword in
 * searchData, adds it to the records kept per user, and asks the result fragments to search again.
 * A paged request path (httpGetData, jsonToNewsList, loadData) fetches 10 items per page and
 * either replaces or extends the adapter's list. The item click handlers open the detail or topic
 * screens with the keyword attached.
 */
package com.synotor.ftz.activity.dao;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.InputUtil;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.SpecialZoneChannelActivity;
import com.synotor.ftz.activity.home.SubscriptionDetailYSActivity;
import com.synotor.ftz.activity.home.TopicActivity;
import com.synotor.ftz.adapter.home.MyFragmentPagerAdapter;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.InformationParameter;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.fragment.search.SearchResultAnswerFragmentV103;
import com.synotor.ftz.fragment.search.SearchResultFragmentV103;
import com.synotor.ftz.fragment.search.SearchResultYqFragment;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/*类描述：搜索页面界面
 */
public class SearchDataActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener,OnItemChildClickListener {

    private EditText et_searchtext_search;
    private ImageView ib_searchtext_delete;
    private TextView buttonback;
    private ImageView iv_back;

    /**
     * Index of the last page requested; httpGetData resets it to 1 on refresh and moves it one
     * step forward for each load-more.
     */
    private int pageing;
    /**
     * Total hit count from the COUNT field of the last parsed response, or 0 when it is absent.
     */
    private int pageCount;

    private SmartRefreshLayout smartRefresh;
    private RecyclerView recyclerView;
    private TextView tv_count;
    private BaseQuickAdapter commonInformationAdapter;

    private String searchData;//搜索关键字
    private String searchHint;
    private String searchtitle = "搜索";
    private List<ChannelBean> menuList = new ArrayList<>(1);
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private MyFragmentPagerAdapter adapter;
    private List<Fragment> fragmentList;
    private List<ChannelBean> menus;
    /**
     * Keeps the search record list for the current user; it is created in initView with the stored
     * User_Id.
     */
    private RecordsDao mRecordsDao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The intent extras are read before initView because it writes them into the search box,
        // and initData runs after it because it needs viewPager and tabLayout to exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_data);

        StatusBarUtil.setStatusBarTranslucent(this, false,"Black");

        searchData = getIntent().getStringExtra("SearchData");
        searchHint = getIntent().getStringExtra("SearchHint");
        initView();
        initData();
    }

    private void initView() {
        et_searchtext_search = findViewById(R.id.et_searchtext_search);
        // The text is set before the watcher is added below, so this first value does not trigger
        // MyTextWatcher.
        et_searchtext_search.setText(searchData);
        et_searchtext_search.setHint(searchHint);

        ib_searchtext_delete = findViewById(R.id.ib_searchtext_delete);
        // The delete icon starts visible whatever the initial text; MyTextWatcher only updates it
        // on later edits.
        ib_searchtext_delete.setVisibility(View.VISIBLE);

        ib_searchtext_delete.setOnClickListener(this);
        buttonback = findViewById(R.id.buttonback);
        buttonback.setText(searchtitle);
        buttonback.setOnClickListener(this);
        iv_back = (ImageView) findViewById(R.id.iv_back);

        et_searchtext_search.addTextChangedListener(new MyTextWatcher());
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));
        // Because the tab layout is already linked to the pager, setting the pager adapter in
        // initData creates the tabs from it.
        tabLayout.setupWithViewPager(viewPager);

        mRecordsDao = new RecordsDao(SearchDataActivity.this, SPUtils.getInstance().getString("User_Id"));


        et_searchtext_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search action arrives with a null event, and a hardware Enter arrives as
                // a key event, so both are checked; returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void initData() {

        // Menus and fragments must exist before the adapter is built, because the adapter takes
        // both lists.
        setMenus();

        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, menus);
        viewPager.setAdapter(adapter);

        // This has to come after setAdapter, since getTabAt only returns tabs once the pager
        // adapter has populated the layout; it gives each menu entry's tab the custom title view.
        setTabLayoutStyle(0);

        viewPager.setCurrentItem(0);
        // Only selection changes restyle a tab; reselecting an already selected tab does nothing.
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
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Builds the three channel entries only when menus is null or empty, then always calls
     * setFragmentList, which appends one fragment per tab in the same order as the menus.
     */
    public void setMenus() {

        if (menus == null || menus.size() == 0) {
            menus = new ArrayList<>();

            ChannelBean bean0 = new ChannelBean();
            bean0.setClass_code("search_msg");
            bean0.setClass_cname("资讯");
            menus.add(bean0);

            ChannelBean bean1 = new ChannelBean();
            bean1.setClass_code("search_questions");
            bean1.setClass_cname("问答");
            menus.add(bean1);

            ChannelBean bean2 = new ChannelBean();
            bean2.setClass_code("search_yq");
            bean2.setClass_cname("园区");
            menus.add(bean2);
        }

        setFragmentList();

    }

    public void setFragmentList() {
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        // This local list is separate from the field of the same name; it hands the first fragment
        // only the 资讯 channel entry.
        List<ChannelBean> menuList = new ArrayList<>(1);
        menuList.add(menus.get(0));
        fragmentList.add(SearchResultFragmentV103.newInstance(menuList));
        fragmentList.add(new SearchResultAnswerFragmentV103());
        fragmentList.add(new SearchResultYqFragment());
    }

    /**
     * Returns the trimmed text of the search box, or an empty string if the box has not been bound
     * yet.
     */
    public String getSearchString() {
        if (et_searchtext_search != null) {
            return et_searchtext_search.getText().toString().trim();
        }
        return "";
    }

    private void setTabLayoutStyle(int tabId) {
        String title;
        TextView tvTitle;
        // Assumes the layout holds a tab for every menu entry; getTabAt returns null for a missing
        // index.
        for (int i = 0; i < menus.size(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            tabAt.setCustomView(R.layout.news_fragment_tab_custom);

            title = menus.get(i).getClass_cname();
            tvTitle = tabAt.getCustomView().findViewById(R.id.tv_title);
            tvTitle.setText(title);

            if (i == tabId) {
                tvTitle.setTextColor(getResources().getColor(R.color.news_fragment_tab_text_selected));
                // applyDimension with the pixel unit returns the value unchanged, so 14.0 reaches
                // setTextSize(float), which reads it as 14sp. Both branches therefore only differ
                // in colour.
                tvTitle.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14.0F, getResources().getDisplayMetrics()));
            } else {
                tvTitle.setTextColor(getResources().getColor(R.color.news_fragment_tab_text_normal));
                tvTitle.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14.0F, getResources().getDisplayMetrics()));
            }
        }

    }

    private void setTabLayoutSelectedStyle(TabLayout.Tab tab, boolean isSelected) {
        // Tabs without a custom view are left alone; setTabLayoutStyle gives each tab one when the
        // pager is first set up.
        if (tab.getCustomView() != null) {
            TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_title);
            if (isSelected) {
                tvTitle.setTextColor(getResources().getColor(R.color.news_fragment_tab_text_selected));
                tvTitle.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14.0F, getResources().getDisplayMetrics()));
            } else {
                tvTitle.setTextColor(getResources().getColor(R.color.news_fragment_tab_text_normal));
                tvTitle.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14.0F, getResources().getDisplayMetrics()));
            }

        }

    }

    public void httpGetData(boolean isRefresh) {
        Map<String, String> requestMap = new HashMap<>(2);
        // This sends the keyword of the last search, or the launching intent's keyword before any
        // search.
        requestMap.put("KeyWords", searchData);

        InformationParameter.Page page = new InformationParameter.Page();
        page.setSize(10);

        // A refresh always asks for page 1. A load-more first increments pageing, so after page 3
        // it requests page 4.
        if (isRefresh) {
            page.setIndex(1);
            pageing = 1;
        } else {
            page.setIndex(++pageing);
        }

        requestMap.put("Page", JsonParseUtil.getInstance().toJson(page));

        FtzAsynTask asyncTask = new FtzAsynTask(requestMap, "https://gateway.example/Gateway/V106/m/mdbapi/api/FtzcInformation/getAllInfoAppList");
        asyncTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                // The first call's list is discarded; it runs so that pageCount holds the new
                // COUNT before the found-count text is written on a refresh.
                jsonToNewsList(httpResult.getResult());
                if (isRefresh){
                    tv_count.setText("已为您找到"+pageCount+"条相关资讯");
                }
                loadData(jsonToNewsList(httpResult.getResult()), isRefresh);
            }

            @Override
            public void failure(String error) {
                // Only a failed load-more rolls pageing back, so after page 4 fails the counter
                // returns to 3 and the next attempt asks for page 4 again. Both the refresh and
                // the load-more indicators are stopped, because the callback does not track which
                // one is running.
                if (!isRefresh) {
                    pageing--;
                }
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                ToastUtil.getInstance().showToast(error);
            }
        });
        asyncTask.execute();
    }

    public void loadData(List<CommonInformationBean> listBean, boolean isRefresh) {
        // A refresh replaces the whole list and turns load-more back on. An empty first page sets
        // the no-more-data state at once, and a non-empty one clears any earlier no-more-data
        // flag.
        if (isRefresh) {
            commonInformationAdapter.setList(listBean);
            if (listBean == null || listBean.size() == 0) {
                smartRefresh.finishRefreshWithNoMoreData();
            } else {
                smartRefresh.resetNoMoreData();
                smartRefresh.finishRefresh();
            }
            smartRefresh.setEnableLoadMore(true);
        } else {
            // A load-more appends the page; an empty page stops further loading.
            commonInformationAdapter.addData(listBean);
            if (listBean == null || listBean.size() == 0) {
                smartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                smartRefresh.finishLoadMore();
            }
        }
    }


    /**
     * Never returns null. A blank response, a response without a DATA array, or any parse
     * exception ends with an empty list from the fallback below.
     */
    private List<CommonInformationBean> jsonToNewsList(String json) {
        List<CommonInformationBean> list = null;

        try {
            String dataJson = "";
            if (ToolUtils.isNullOrEmpty(json)) {
                dataJson = "";
            }else {
                JSONObject jo = new JSONObject(json);
                // optInt yields 0 when COUNT is missing or not a number, so a malformed count does
                // not throw.
                pageCount = jo.optInt("COUNT");
                if ( jo.optJSONArray("DATA")!=null){
                    dataJson = jo.optJSONArray("DATA").toString();
                }
            }

            Gson gson = new Gson();
            list = gson.fromJson(dataJson, new TypeToken<List<CommonInformationBean>>() {
            }.getType());

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (list == null) {
            list = new ArrayList<>(1);
        }

        return list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_searchtext_delete:
                // Clearing the text also fires MyTextWatcher, which hides the icon as well; the
                // explicit call keeps the icon hidden even if the watcher changes.
                et_searchtext_search.setText("");
                ib_searchtext_delete.setVisibility(View.GONE);
                break;
            case R.id.buttonback:
                // The title button shows the searchtitle label and runs the same search as the
                // keyboard action.
                search();
                break;
            case R.id.iv_back:
                super.onBackPressed();
                break;
        }

    }

    private void search() {
        // The keyword is stored in the searchData field, so requests and detail extras carry the
        // current keyword.
        searchData = et_searchtext_search.getText().toString().trim();
        // A non-empty keyword is saved to the records and sent to every result fragment, each of
        // which is cast to SearchResultFragmentV103. An empty keyword only triggers a search when
        // the third (园区) tab is showing, and only for that fragment.
        if (!ToolUtils.isNullOrEmpty(searchData)) {
            mRecordsDao.addRecords(searchData);
            for (Fragment item : fragmentList) {
                ((SearchResultFragmentV103) item).search();
            }
        } else if (viewPager.getCurrentItem() == 2) {
            ((SearchResultFragmentV103) fragmentList.get(2)).search();
        }
        // The keyboard is hidden whether or not a search ran.
        InputUtil.hideKeyboard(this);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read before the switch, so position must be a valid index into the adapter's
        // data for every view id.
        CommonInformationBean sp = (CommonInformationBean) adapter.getData().get(position);
        Intent info_intent;
        switch (view.getId()) {
            case R.id.iv_delete:
                // Removes only the row from the adapter; no request is sent.
                adapter.remove(position);
                break;
            case R.id.rl_special_zone_head:
                info_intent = new Intent(ContextUtil.get(), SpecialZoneChannelActivity.class);
                info_intent.putExtra("CommonInformationBean", sp);
                startActivity(info_intent);
                break;
            case R.id.title:
                //跳转文章详情页
                info_intent = new Intent(ContextUtil.get(), SubscriptionDetailYSActivity.class);
                info_intent.putExtra("CommonInformationBean", sp);
                info_intent.putExtra("Message_Id", sp.getMESSAGE_ID());
                info_intent.putExtra("click_source", "1");
                info_intent.putExtra("Menu_Name","搜索");//所属栏目
                info_intent.putExtra("view_content_modules","搜索");//所属板块
                info_intent.putExtra(CommonDataKey.PLAY_LIST_SOURCE_FLAG, "5");
                info_intent.putExtra("SearchData",searchData);//搜索关键词
                startActivity(info_intent);
                // Marking the item read and then notifying that one position redraws just this row
                // in its read state when the user comes back.
                sp.setIS_READ(true);
                adapter.notifyItemChanged(position);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        CommonInformationBean sp = (CommonInformationBean) adapter.getData().get(position);
        Intent information_intent = null;

        // MESSAGE_TYPE 3 opens the topic screen; every other type, including unknown ones, opens
        // the article detail screen. The extras below are the same for both targets.
        switch (sp.getMESSAGE_TYPE()){
            case 3:
                information_intent = new Intent(ContextUtil.get(), TopicActivity.class);
                break;
            default:
                //跳转文章详情页
                information_intent = new Intent(ContextUtil.get(), SubscriptionDetailYSActivity.class);
                break;
        }
        information_intent.putExtra("CommonInformationBean", sp);
        information_intent.putExtra("type", sp.getMESSAGE_TYPE());
        information_intent.putExtra("Message_Id", sp.getMESSAGE_ID());
        information_intent.putExtra("click_source", "1");
        information_intent.putExtra("Menu_Name","搜索");//所属栏目
        information_intent.putExtra("view_content_modules","搜索");//所属板块

        // Passes the keyword of the last search, or the launching intent's keyword if no search
        // has run yet, not the text currently in the box.
        information_intent.putExtra("SearchData",searchData);//搜索关键词

        information_intent.putExtra(CommonDataKey.PLAY_LIST_SOURCE_FLAG, "5");
        startActivity(information_intent);
        sp.setIS_READ(true);
        adapter.notifyItemChanged(position);
    }

    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Shows the cursor and moves it to the end of the text as it was before this change.
            et_searchtext_search.setCursorVisible(true);
            et_searchtext_search.setSelection(et_searchtext_search.getText().toString().length());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The delete icon is shown only while the box holds at least one character.
            if (s.length() > 0) {
                ib_searchtext_delete.setVisibility(View.VISIBLE);
            } else {
                ib_searchtext_delete.setVisibility(View.GONE);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
