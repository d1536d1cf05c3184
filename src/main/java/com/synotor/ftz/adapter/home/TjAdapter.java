/*
 * Binds the rows of the recommendation channel list on top of the shared information-row binding
 * in the superclass. Rows of view type 9997 are a header, and they get four extra parts: a news
 * banner with caption views, a horizontal strip of the same banner news, a five-column menu grid
 * and a second image banner. Other view types keep only the superclass binding. Taps on banner
 * news, from either the banner or the strip, go through clickBanner, which turns the item's TYPE
 * and URL into a web address or a JSON message payload. Taps on the image banner open the
 * ImageBean's pageUrl in the web view.
 */
package com.synotor.ftz.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.aop.XClickUtil;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.TjHeaderBean;
import com.synotor.ftz.domain.ImageBean;
import com.synotor.ftz.other.TjMenuListener;
import com.synotor.ftz.utils.ToolUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.Indicator;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class TjAdapter extends CommonInformationAdapter {

    public TjAdapter(Context context, List<ChannelBean> menuBean) {
        super(context,menuBean);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonInformationBean bean) {
        // The superclass binding runs first, so the common row content is in place before the
        // header-only views are set.
        super.convert(holder, bean);
        if (menuBean.size()==1){
            menuBean.get(0).getClass_code();
            menuBean.get(0).getClass_cname();
        }
        if (menuBean.size()>1){
            menuBean.get(1).getClass_code();
            menuBean.get(0).getClass_cname();
        }
        // Only the header view type 9997 gets the banners, the strip and the menu. Any other type
        // ends after the superclass binding.
        if (holder.getItemViewType() == 9997){
            Banner bannerNews = holder.getView(R.id.bannerNews);
            ImageView iv_bannerType = holder.getView(R.id.iv_bannerType);
            TextView tv_bannerName = holder.getView(R.id.tv_bannerName);
            TextView title = holder.getView(R.id.title);
            RecyclerView menuRecyclerView = holder.getView(R.id.recycler_view);
            Banner bn_gg = holder.getView(R.id.bn_gg);
            TextView tv_videoTag = holder.getView(R.id.tv_videoTag);

            // The news banner's adapter gets this list, which nothing fills, and the banner is
            // hidden at the next line. The caption views below are filled by position from
            // bean.getBannerNews() instead.
            ArrayList<ImageBean> imageList = new ArrayList<>();
            bannerNews.setVisibility(View.GONE);
            bannerNews.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // On each scroll callback, the caption follows the page at position. The icon
                    // loads only the first comma-separated entry of ICON_URL, so "a.png,b.png"
                    // loads "a.png". A null or empty ICON_URL hides the icon.
                    if(!ToolUtils.isNullOrEmpty(bean.getBannerNews().get(position).getICON_URL())){
                        iv_bannerType.setVisibility(View.VISIBLE);
                        ToolUtils.useGlideSetImageViewByScaleType(bean.getBannerNews().get(position).getICON_URL().split(",")[0],iv_bannerType);
                    }else {
                        iv_bannerType.setVisibility(View.GONE);
                    }
                    // TYPE_NAME is split on "-" and the tag shows the second part when there is
                    // one. For example, "news-video" shows "video", and "video" shows "video".
                    String[] type_name = bean.getBannerNews().get(position).getTYPE_NAME().split("-");
                    tv_videoTag.setText(type_name.length >= 2 ? type_name[1] : type_name[0]);
                    tv_bannerName.setText(bean.getBannerNews().get(position).getMARK());
                    title.setText(bean.getBannerNews().get(position).getTITLE());
                }
                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            BannerAdapter<ImageBean, BannerImageHolder> adapter = new CustomBannerImageAdapter(imageList);
            bannerNews.setAdapter(adapter,true);
            Indicator indicator = new RectangleIndicator(context);

            indicator.getIndicatorConfig().setGravity(2);
            // The indicator margins are 10 left, 20 top, 10 right and 30 bottom.
            indicator.getIndicatorConfig().setMargins(new IndicatorConfig.Margins(10, 20, 10, 30));

            bannerNews.setIndicator(indicator);
            bannerNews.setIndicatorSelectedColorRes(R.color.color_indicator);
            bannerNews.setCurrentItem(0);
            // Auto-loop moves to the next page every 5000 ms.
            bannerNews.isAutoLoop(true).setLoopTime(5000).start();
            adapter.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // A second tap within 2000 ms on the same root view is dropped, so one tap
                    // cannot open two pages.
                    if (XClickUtil.isFastDoubleClick(bannerNews.getRootView(),2000)) {
                        return;
                    }
                    // The banner position indexes bean.getBannerNews() directly, so the banner
                    // pages and that list must stay in the same order.
                    TjHeaderBean bean1 = bean.getBannerNews().get(position);
                    clickBanner(bean1);
                }
            });

            RecyclerView bannerRecyclerView = holder.getView(R.id.recyclerViewBanner);
            // The strip is shown only when there is at least one banner-news item. A null or empty
            // list hides it.
            if (bean.getBannerNews() != null && bean.getBannerNews().size()>0){
                bannerRecyclerView.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                bannerRecyclerView.setLayoutManager(manager);
                // A new strip adapter is created on every bind, so a recycled header never shows
                // the previous bean's items.
                TjBannerNewsAdapter tjBannerNewsAdapter = new TjBannerNewsAdapter();
                bannerRecyclerView.setAdapter(tjBannerNewsAdapter);
                tjBannerNewsAdapter.setList(bean.getBannerNews());
                tjBannerNewsAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @SingleClick
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter1, View view1, int position1) {
                        // Strip taps resolve the item from the strip's own adapter and share
                        // clickBanner with the banner, so both routes navigate the same way.
                        TjHeaderBean item = (TjHeaderBean) adapter1.getItem(position1);
                        clickBanner(item);
                    }
                });
            }else {
                bannerRecyclerView.setVisibility(View.GONE);
            }


            // The menu is a five-column grid. With a null menu list, the recycler keeps whatever
            // adapter and layout it already had.
            if (bean.getMenuList() != null){
                menuRecyclerView.setLayoutManager(new GridLayoutManager(context,5));
                TjMenuAdapter tjMenuAdapter = new TjMenuAdapter();
                menuRecyclerView.setAdapter(tjMenuAdapter);
                tjMenuAdapter.setList(bean.getMenuList());
                tjMenuAdapter.setOnItemClickListener(new TjMenuListener(getContext()));
            }
            // Visibility follows whether getBannerList() has items. The adapter is still built and
            // auto-loop still starts while the banner is hidden.
            if (bean.getBannerList()!=null && bean.getBannerList().size()>0) {
                bn_gg.setVisibility(View.VISIBLE);
            }else {
                bn_gg.setVisibility(View.GONE);
            }
            BannerAdapter<ImageBean, BannerImageHolder> ggeapter = new CustomBannerImageAdapter(bean.getBannerList());
            bn_gg.setAdapter(ggeapter,true);
            Indicator indicatorgg = new RectangleIndicator(context);
            indicatorgg.getIndicatorConfig().setMargins(new IndicatorConfig.Margins(0, 0, 0, 30));
            bn_gg.setIndicator(indicatorgg);
            bn_gg.setIndicatorSelectedColorRes(R.color.color_indicator);
            bn_gg.isAutoLoop(true).setLoopTime(5000).start();
            ggeapter.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    if (XClickUtil.isFastDoubleClick(bn_gg.getRootView(),2000)) {
                        return;
                    }
                    // A tap opens the tapped ImageBean's pageUrl in the X5 web view with an empty
                    // title, using the same 2000 ms double-tap guard.
                    ImageBean bean1 = bean.getBannerList().get(position);
                    ToolUtils.toJumpX5WebView(getContext(), bean1.pageUrl, "");
                }
            });
        }
    }

    /**
     * TYPE "1" maps to 0, "2" to 1, "3" to 5 and "4" to 4. Any other value, including null, leaves
     * -1, and then URL is used unchanged. Otherwise URL becomes MESSAGE_ID and the mapped number
     * becomes MESSAGE_TYPE in a JSON string. For example, TYPE "3" with URL "123" gives a payload
     * holding MESSAGE_ID "123" and MESSAGE_TYPE 5.
     */
    final void clickBanner(TjHeaderBean bean){
        int type = -1;
        if("1".equals(bean.getTYPE())){
            type = 0;
        }else if("2".equals(bean.getTYPE())){
            type = 1;
        }else if("3".equals(bean.getTYPE())){
            type = 5;
        }else if("4".equals(bean.getTYPE())){
            type = 4;
        }
        JSONObject param = new JSONObject();
        String jsonStr = "";
        if (type == -1){
            jsonStr = bean.getURL();
        }else {
            param.put("MESSAGE_ID", bean.getURL());
            param.put("MESSAGE_TYPE",type);
            jsonStr = param.toJSONString();
        }
        // An empty result does nothing. A string starting with "http", which covers "https", opens
        // the web view. Everything else, including every JSON payload, goes to bannerJump with the
        // "推荐" label.
        if(!ToolUtils.isNullOrEmpty(jsonStr)){
            if(jsonStr.startsWith("http")){
                ToolUtils.toJumpX5WebView(getContext(), jsonStr, "");
            }else {
                ToolUtils.bannerJump(getContext(), jsonStr, "推荐");
            }

        }
    }
}
