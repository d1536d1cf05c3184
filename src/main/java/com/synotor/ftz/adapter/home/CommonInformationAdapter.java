/*
 * Binds a mixed feed of CommonInformationBean rows in a RecyclerView. The constructor registers
 * one layout per item type from CommonInformationDataType's view map, getDefItemViewType adds an
 * empty layout for any other type, and convert fills each row according to its type. Row kinds
 * include plain and image news, a banner, video covers, brief cards, special-zone cards with a
 * nested list of posts, a top-three hot list, and a park header with tabs, figures, rankings and a
 * web map. On every bind menuCode and menuName are taken from menuBean and handed to the click
 * listener classes, which use this adapter's context and menuBean to start pages. Several handlers
 * change the bean and then call notifyItemChanged, so convert redraws the row from the bean's new
 * state, while yqTsqyHeight is shared across binds and measured only while it is still zero.
 */
package com.synotor.ftz.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.ScreenUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.CommonInformationTag;
import com.synotor.ftz.bean.TsArea;
import com.synotor.ftz.bean.YQ_TsArea;
import com.synotor.ftz.config.CommonInformationDataType;
import com.synotor.ftz.divider.CommonInformationRecycleViewDivider;
import com.synotor.ftz.domain.ImageBean;
import com.synotor.ftz.other.BIZ_TYPE_Util;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.YsWebSeting;
import com.synotor.ftz.view.imageview.RoundImageView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 资讯信息的通用多类型列表适配器
 */
public class CommonInformationAdapter extends BaseMultiItemQuickAdapter<CommonInformationBean, BaseViewHolder> {
    /**
     * Used here for dp conversion, drawables and layout managers, handed to nested adapters, and
     * read by the listener classes to start activities; only the two-argument constructor sets it.
     */
    protected Context context;
    /**
     * Channels of the screen this list belongs to; convert derives menuCode and menuName from it
     * on every bind, and the park header case reads its first entry directly, as does
     * YqHeadMenuClickListener.
     */
    protected List<ChannelBean> menuBean;
    /**
     * Combined height of the park area blocks, shared across binds; it stays 0 until the runnable
     * posted in the park header case has run, and each bind of that case while it is 0 posts
     * another measurement.
     */
    private int yqTsqyHeight;

    /**
     * Registers no item types and sets no fields.
     */
    public CommonInformationAdapter() {
    }


    /**
     * Each view-map entry maps an item type (key) to a layout resource (value), so an entry for
     * type 2 makes every bean whose item type is 2 inflate that entry's layout.
     */
    public CommonInformationAdapter(Context context ,  List<ChannelBean> menuBean) {
        this.context = context;
        this.menuBean = menuBean;
        Map<Integer, Integer> dataMap = CommonInformationDataType.getViewMap();
        for (Map.Entry<Integer, Integer> entry:dataMap.entrySet()) {
            addItemType(entry.getKey(),entry.getValue());
        }
    }


    /**
     * Called by the adapter library for every bind, including rebinds caused by notifyItemChanged;
     * view holders are reused between rows, which is why many branches set both states of a
     * visibility, margin or line count explicitly instead of relying on the layout default.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final CommonInformationBean commonInformationBean) {
        // With one channel both values come from it; with two or more the code is taken from the
        // second channel and the name from the first, so channels [A, B] give B's code and A's
        // name; with none both stay empty strings.
        String menuCode = "", menuName = "" ;
        if(menuBean.size() == 1){
            menuCode = menuBean.get(0).getClass_code() ;
            menuName = menuBean.get(0).getClass_cname() ;
        }if(menuBean.size()>1){
            menuCode = menuBean.get(1).getClass_code() ;
            menuName = menuBean.get(0).getClass_cname() ;
        }
        // The view type is the bean's item type as returned by getDefItemViewType, which also
        // picked the layout this holder was inflated from.
        switch (helper.getItemViewType()) {
            /// 固定资讯的种类
            case 0: {
                // Banner row: images come from IMAGE_URLS when that list has entries, otherwise
                // from the prebuilt IMAGE_RES beans, and the banner is hidden when both are null
                // or empty.
                Banner banner = (Banner) helper.getView(R.id.banner);
                List<ImageBean> datas = new ArrayList<>();
                if ((commonInformationBean.getIMAGE_URLS() != null) && (commonInformationBean.getIMAGE_URLS().size() > 0)) {
                    for (int i = 0; i < commonInformationBean.getIMAGE_URLS().size(); i++) {
                        // Every URL gets the same fixed caption plus its list index, so three URLs
                        // become ImageBeans with indexes 0, 1 and 2.
                        datas.add(new ImageBean(commonInformationBean.getIMAGE_URLS().get(i), "连续8个月增长", i));
                    }
                } else if ((commonInformationBean.getIMAGE_RES() != null) && (commonInformationBean.getIMAGE_RES().size() > 0)) {
                    datas.addAll(commonInformationBean.getIMAGE_RES());
                }
                if (datas.size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    CustomBannerImageAdapter customAdapter = new CustomBannerImageAdapter(datas);
                    // The second argument turns on endless looping; the adapter, indicator and
                    // loop settings are built again each time the row is bound.
                    banner.setAdapter(customAdapter, true);
                    RectangleIndicator indicator = new RectangleIndicator(context);
                    indicator.getIndicatorConfig().setGravity(2);
                    banner.setIndicator(indicator);
                    // Pages advance every 3000 ms, starting right away.
                    banner.isAutoLoop(true).setLoopTime(3000).start();
                    // Taps on a banner page are only logged with their position.
                    customAdapter.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            LogUtil.e("OnBannerClick,position=" + position);
                        }
                    });
                } else {
                    banner.setVisibility(View.GONE);
                }
                // The page change listener only logs scroll, selection and state events.
                banner.addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        LogUtil.e("onPageScrolled,position=" + position);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        LogUtil.e("onPageSelected,position=" + position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        LogUtil.e("onPageScrollStateChanged,state=" + state);
                    }
                });
                break;
            }
            case 1: {
                ((TextView) helper.getView(R.id.title)).setText(commonInformationBean.getMESSAGE_TITLE());

                // A hot-list entry under the TJ01 menu with state 4 gets a one-line title; every
                // other row gets two lines, set explicitly because a reused holder may still carry
                // the one-line limit.
                if ("TJ01".equals(menuCode) && "4".equals(commonInformationBean.getNEWS_TODAY_HOT_STATE())) {
                    //特殊例外
                    ((TextView) helper.getView(R.id.title)).setMaxLines(1);
                } else {
                    ((TextView) helper.getView(R.id.title)).setMaxLines(2);
                }

                // The bean builds its own tag views into ll_messageTag, and the read state is then
                // applied to the title through ToolUtils.
                commonInformationBean.setMessageTagView(context, (LinearLayout) helper.getView(R.id.ll_messageTag));
                ToolUtils.setNewsLooked((TextView) helper.getView(R.id.title), commonInformationBean.isIS_READ());
                break;
            }
            case 2: {
                ((TextView) helper.getView(R.id.title)).setText(commonInformationBean.getMESSAGE_TITLE());
                RoundImageView iv_image = helper.getView(R.id.iv_image);
                // Single-image row: the first URL is shown, and the image view is hidden when
                // IMAGE_URLS is null or empty.
                if (commonInformationBean.getIMAGE_URLS() != null && commonInformationBean.getIMAGE_URLS().size() != 0) {
                    iv_image.setVisibility(View.VISIBLE);
                    ToolUtils.useGlideSetImageView(commonInformationBean.getIMAGE_URLS().get(0), iv_image);
                } else {
                    iv_image.setVisibility(View.GONE);
                }
                commonInformationBean.setMessageTagView(context, (LinearLayout) helper.getView(R.id.ll_messageTag));
                ToolUtils.setNewsLooked((TextView) helper.getView(R.id.title), commonInformationBean.isIS_READ());
                break;
            }
            case 3: {
                ((TextView) helper.getView(R.id.title)).setText(commonInformationBean.getMESSAGE_TITLE());
                // Two-image row: one URL shows only the first image and hides the second, two or
                // more fill both, so a list of three shows the first two; with no URLs the whole
                // image row is hidden.
                if (commonInformationBean.getIMAGE_URLS() != null && commonInformationBean.getIMAGE_URLS().size() != 0) {
                    helper.getView(R.id.ll_imageView).setVisibility(View.VISIBLE);
                    RoundImageView iv_image01 = helper.getView(R.id.iv_image_01);
                    RoundImageView iv_image02 = helper.getView(R.id.iv_image_02);

                    ToolUtils.useGlideSetImageView(commonInformationBean.getIMAGE_URLS().get(0), iv_image01);
                    if (commonInformationBean.getIMAGE_URLS().size() >= 2) {
                        iv_image02.setVisibility(View.VISIBLE);
                        ToolUtils.useGlideSetImageView(commonInformationBean.getIMAGE_URLS().get(1), iv_image02);
                    } else {
                        iv_image02.setVisibility(View.GONE);
                    }
                } else {
                    helper.getView(R.id.ll_imageView).setVisibility(View.GONE);
                }
                commonInformationBean.setMessageTagView(context, (LinearLayout) helper.getView(R.id.ll_messageTag));
                ToolUtils.setNewsLooked((TextView) helper.getView(R.id.title), commonInformationBean.isIS_READ());
                break;
            }
            case 4: {
                ((TextView) helper.getView(R.id.title)).setText(commonInformationBean.getMESSAGE_TITLE());
                // The three-image container is shown only when at least one URL exists; otherwise
                // it is hidden and none of the three image views is touched.
                if (commonInformationBean.getIMAGE_URLS() != null && commonInformationBean.getIMAGE_URLS().size() != 0) {
                    helper.getView(R.id.ll_imageViewCount3).setVisibility(View.VISIBLE);
                    RoundImageView iv_image_01 = helper.getView(R.id.iv_image_01);
                    RoundImageView iv_image_02 = helper.getView(R.id.iv_image_02);
                    RoundImageView iv_image_03 = helper.getView(R.id.iv_image_03);

                    // Every size sets each image view's visibility explicitly. Three or more URLs
                    // show the first three images.
                    if (commonInformationBean.getIMAGE_URLS().size() == 1) {
                        ToolUtils.useGlideSetImageView(commonInformationBean.getIMAGE_URLS().get(0), iv_image_01);
                        iv_image_01.setVisibility(View.VISIBLE);
                        iv_image_02.setVisibility(View.GONE);
                        iv_image_03.setVisibility(View.GONE);
                    } else if (commonInformationBean.getIMAGE_URLS().size() == 2) {
                        ToolUtils.useGlideSetImageView(commonInformationBean.getIMAGE_URLS().get(0), iv_image_01);
                        ToolUtils.useGlideSetImageView(commonInformationBean.getIMAGE_URLS().get(1), iv_image_02);
                        iv_image_01.setVisibility(View.VISIBLE);
                        iv_image_02.setVisibility(View.VISIBLE);
                        iv_image_03.setVisibility(View.GONE);
                    } else if (commonInformationBean.getIMAGE_URLS().size() >= 3) {
                        iv_image_01.setVisibility(View.VISIBLE);
                        iv_image_02.setVisibility(View.VISIBLE);
                        iv_image_03.setVisibility(View.VISIBLE);
                        ToolUtils.useGlideSetImageView(commonInformationBean.getIMAGE_URLS().get(0), iv_image_01);
                        ToolUtils.useGlideSetImageView(commonInformationBean.getIMAGE_URLS().get(1), iv_image_02);
                        ToolUtils.useGlideSetImageView(commonInformationBean.getIMAGE_URLS().get(2), iv_image_03);
                    }
                } else {
                    helper.getView(R.id.ll_imageViewCount3).setVisibility(View.GONE);
                }

                commonInformationBean.setMessageTagView(context, (LinearLayout) helper.getView(R.id.ll_messageTag));
                ToolUtils.setNewsLooked((TextView) helper.getView(R.id.title), commonInformationBean.isIS_READ());
                break;
            }
            //直播 或者视频
            case 9998: {
                ((TextView) helper.getView(R.id.title)).setText(commonInformationBean.getMESSAGE_TITLE());
                // Video or live row: the cover comes from the first URL through the scale-type
                // loader; with no URL the video loader is called with an empty source, and the
                // duration text is still set below.
                if (commonInformationBean.getIMAGE_URLS() != null && commonInformationBean.getIMAGE_URLS().size() != 0) {
                    ToolUtils.useGlideSetImageViewByScaleType(commonInformationBean.getIMAGE_URLS().get(0), (ImageView) helper.getView(R.id.iv_image));
                } else {
                    ToolUtils.useGlideSetVideoImageView("",(ImageView) helper.getView(R.id.iv_image));
                }

                commonInformationBean.setMessageTagView(context, (LinearLayout) helper.getView(R.id.ll_messageTag));
                ToolUtils.setNewsLooked((TextView) helper.getView(R.id.title), commonInformationBean.isIS_READ());

                ((TextView) helper.getView(R.id.tv_time)).setText(commonInformationBean.getFILE_DURATION());
                break;
            }
            case 9999: {
                // 列表第一条的标题留出顶部间距
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.title).getLayoutParams();
                if (helper.getAdapterPosition() == 0) {
                    layoutParams.setMargins(0, ToolUtils.intToDp(context, 10), 0, 0);
                } else {
                    // The reset to zero is needed because a holder bound at position 0 keeps its
                    // 10 dp top margin when it is reused further down the list.
                    layoutParams.setMargins(0, 0, 0, 0);
                }
                // The params object is changed in place and only takes effect once it is set back
                // on the view.
                helper.getView(R.id.title).setLayoutParams(layoutParams);
                ((TextView) helper.getView(R.id.title)).setText(commonInformationBean.getMESSAGE_TITLE());
                commonInformationBean.setMessageTagView(context, (LinearLayout) helper.getView(R.id.ll_messageTag));
                ToolUtils.setNewsLooked((TextView) helper.getView(R.id.title), commonInformationBean.isIS_READ());
                break;
            }
            case 7:{
                // Topic row: the cover view is hidden when there are no URLs and shows the first
                // URL otherwise; no tag row is built for this type.
                ImageView iv_image = helper.getView(R.id.iv_image_zt);
                if(commonInformationBean.getIMAGE_URLS() == null || commonInformationBean.getIMAGE_URLS().size() == 0 ){
                    iv_image.setVisibility(View.GONE);
                }else{
                    iv_image.setVisibility(View.VISIBLE);
                    ToolUtils.useGlideSetImageView(commonInformationBean.getIMAGE_URLS().get(0),iv_image);
                }

                TextView tv_messageTitle = helper.getView(R.id.title) ;
                // Only the row at adapter position 0 gets an inline badge: the title plus an img
                // tag is parsed by Html.fromHtml, so markup inside MESSAGE_TITLE is interpreted as
                // HTML on that row only.
                if(helper.getAdapterPosition() ==  0){
                    tv_messageTitle.setText(Html.fromHtml(commonInformationBean.getMESSAGE_TITLE() + "<img src=\"top\"/>", new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            // The source attribute is ignored and the top drawable is always
                            // returned; its bounds start 16 px from the left, so a drawable 40 px
                            // wide spans 16 to 56 and leaves a gap between the text and the badge.
                            Drawable drawable = context.getResources().getDrawable(R.drawable.top);
                            drawable.setBounds(16,0, drawable.getMinimumWidth() + 16, drawable.getMinimumHeight());
                            return drawable;
                        }
                    }, null));
                }else{
                    tv_messageTitle.setText(commonInformationBean.getMESSAGE_TITLE());
                }

                // The tag divider view is hidden for every topic row.
                helper.getView(R.id.v_tag).setVisibility(View.GONE);
                ToolUtils.setNewsLooked((TextView) helper.getView(R.id.title), commonInformationBean.isIS_READ());
                break;
            }
            case 8:{
                // Zone card: the avatar falls back to the tequ_persion drawable passed as the
                // third argument.
                ToolUtils.useGlideSetImageView(commonInformationBean.getSPECIAL_ZONE_IMAGE(), (ImageView) helper.getView(R.id.iv_special_zone_image), R.drawable.tequ_persion);
                ((TextView) helper.getView(R.id.tv_special_zone_name)).setText(commonInformationBean.getSPECIAL_ZONE_NAME());
                TextView tv_POST = helper.getView(R.id.tv_PROFESSIONAL_POST) ;
                // PROFESSIONAL_POST is shown when it is not null or empty, otherwise
                // SPECIAL_ZONE_DESC.
                tv_POST.setText(  !ToolUtils.isNullOrEmpty(commonInformationBean.getPROFESSIONAL_POST())?commonInformationBean.getPROFESSIONAL_POST():commonInformationBean.getSPECIAL_ZONE_DESC() ) ;
                // Visibility is judged on the text actually set, so the post container is hidden
                // only when both fields are null or empty.
                if(ToolUtils.isNullOrEmpty(tv_POST.getText().toString())){
                    helper.getView(R.id.ll_PROFESSIONAL_POST).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.ll_PROFESSIONAL_POST).setVisibility(View.VISIBLE);
                }

                TextView tv_gz = helper.getView(R.id.tv_gz);
                // The follow button swaps background, text colour and label between the followed
                // and not-followed states.
                if(commonInformationBean.isFOLLOW()){
                    tv_gz.setBackgroundResource(R.drawable.msg_tag_ygz);
                    tv_gz.setTextColor(Color.parseColor("#127CF9"));
                    tv_gz.setText("已关注");
                }else{
                    tv_gz.setBackgroundResource(R.drawable.msg_tag_gz);
                    tv_gz.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_gz.setText("关注");
                }


                RecyclerView recycler_view  = helper.getView(R.id.child_recycler_view) ;
                // The nested post list is hidden when SPECIAL_ZONE_LIST is null or empty and is
                // set up again on every bind otherwise.
                if(commonInformationBean.getSPECIAL_ZONE_LIST() == null || commonInformationBean.getSPECIAL_ZONE_LIST().size()  <= 0 ){
                    recycler_view.setVisibility(View.GONE);
                }else{
                    recycler_view.setVisibility(View.VISIBLE);
                    // A fresh nested adapter of this same class is built on each bind, sharing
                    // context and menuBean, so nested posts follow the same item types and
                    // menuCode rules as the outer list.
                    CommonInformationAdapter adapter = new CommonInformationAdapter(this.context , this.menuBean) ;
                    recycler_view.setLayoutManager(new LinearLayoutManager(this.context));
                    CommonInformationRecycleViewDivider decoration = new CommonInformationRecycleViewDivider(this.context , LinearLayoutManager.VERTICAL, 2, Color.parseColor("#EFF2F5"));
                    decoration.setMarginLeft(10);
                    decoration.setMarginRigt(10);
                    // Decorations stay on a reused RecyclerView across binds, so adding one on
                    // every bind would stack dividers; the check keeps at most one.
                    if (recycler_view.getItemDecorationCount() == 0) {
                        recycler_view.addItemDecoration(decoration);
                    }
                    recycler_view.setAdapter(adapter);
                    adapter.setList(commonInformationBean.getSPECIAL_ZONE_LIST());
                    // Item clicks open the post; the listener gets the zone bean so the opened
                    // post can take over its follow state.
                    adapter.setOnItemClickListener(new SpecialZonePostClickListener(this, commonInformationBean, menuCode, menuName));


                    // iv_delete must be registered as a child click id before the child click
                    // listener below receives taps on it.
                    adapter.addChildClickViewIds(R.id.iv_delete);
                    // The outer holder is passed along so a delete can remove the whole zone row
                    // once its last post goes.
                    adapter.setOnItemChildClickListener(new SpecialZonePostDeleteClickListener(this, helper));
                }

                break;
            }

            // Brief card: FIT_XY stretches the drawable to the view's size, and only class codes
            // JB001 and JB002 set a drawable here.
            case 9: {
                ImageView iv_image = helper.getView(R.id.iv_image);
                iv_image.setScaleType(ImageView.ScaleType.FIT_XY);
                ((TextView) helper.getView(R.id.title)).setText(commonInformationBean.getMESSAGE_TITLE());
                ((TextView) helper.getView(R.id.tv_public_time)).setText(commonInformationBean.getPUBLICATION_TIME());
                ((TextView) helper.getView(R.id.tv_brief_type)).setText(commonInformationBean.getCLASS_CNAME());
                ((TextView) helper.getView(R.id.tv_ISSUE_NUMBER)).setText(commonInformationBean.getISSUE_NUMBER());
                ((TextView) helper.getView(R.id.tv_title2)).setText(commonInformationBean.getSUB_TITLE());
                if ("JB001".equals(commonInformationBean.getCLASS_CODE())) {
                    iv_image.setImageResource(R.drawable.msg_brief_hg);
                } else if ("JB002".equals(commonInformationBean.getCLASS_CODE())) {
                    iv_image.setImageResource(R.drawable.msg_brief_lq);
                }
                break;
            }

            // Same card as type 9, with the read state applied to the title afterwards.
            case 10: {
                ImageView iv_image = helper.getView(R.id.iv_image);
                iv_image.setScaleType(ImageView.ScaleType.FIT_XY);
                ((TextView) helper.getView(R.id.title)).setText(commonInformationBean.getMESSAGE_TITLE());
                ((TextView) helper.getView(R.id.tv_public_time)).setText(commonInformationBean.getPUBLICATION_TIME());
                ((TextView) helper.getView(R.id.tv_brief_type)).setText(commonInformationBean.getCLASS_CNAME());
                ((TextView) helper.getView(R.id.tv_ISSUE_NUMBER)).setText(commonInformationBean.getISSUE_NUMBER());
                ((TextView) helper.getView(R.id.tv_title2)).setText(commonInformationBean.getSUB_TITLE());
                if ("JB001".equals(commonInformationBean.getCLASS_CODE())) {
                    iv_image.setImageResource(R.drawable.msg_brief_hg);
                } else if ("JB002".equals(commonInformationBean.getCLASS_CODE())) {
                    iv_image.setImageResource(R.drawable.msg_brief_lq);
                }
                ToolUtils.setNewsLooked((TextView) helper.getView(R.id.title), commonInformationBean.isIS_READ());
                break;
            }

            case 11: {
                // The update time is written when present and cleared otherwise.
                if (!ToolUtils.isNullOrEmpty(commonInformationBean.getNEWS_TODAY_HOT_UPDATE_TIME())) {
                    helper.setText(R.id.tv_updateTime, "更新时间 " + commonInformationBean.getNEWS_TODAY_HOT_UPDATE_TIME());
                } else {
                    helper.setText(R.id.tv_updateTime, "");
                }
                // The layout manager is replaced on every bind, but an adapter is attached only
                // when NEWS_TODAY_HOT_LIST is not null.
                RecyclerView recycler_view = helper.getView(R.id.recycler_view);
                recycler_view.setLayoutManager(new LinearLayoutManager(context));
                if (commonInformationBean.getNEWS_TODAY_HOT_LIST() != null) {
                    TodayHotAdapterV103 todayHotAdapter = new TodayHotAdapterV103(menuBean);
                    recycler_view.setAdapter(todayHotAdapter);
                    // 最多展示前3条
                    if (commonInformationBean.getNEWS_TODAY_HOT_LIST().size() > 3) {
                        // With five entries subList(0, 3) passes indexes 0 to 2; with three or
                        // fewer the whole list goes in.
                        todayHotAdapter.setList(commonInformationBean.getNEWS_TODAY_HOT_LIST().subList(0, 3));
                    } else {
                        todayHotAdapter.setList(commonInformationBean.getNEWS_TODAY_HOT_LIST());
                    }
                    // Clicks open the entry through TodayHotItemClickListener with this bind's
                    // menuCode.
                    todayHotAdapter.setOnItemClickListener(new TodayHotItemClickListener(this, menuCode));
                }
                break;
            }

            case 20:{
                TextView tv_title = ((TextView)helper.getView(R.id.title));
                tv_title.setText(commonInformationBean.getMESSAGE_TITLE());

                // A null or empty SUBTITLE shows a fixed placeholder text instead.
                String messageTitle = ToolUtils.isNullOrEmpty(commonInformationBean.getSUBTITLE())?"暂无回答":commonInformationBean.getSUBTITLE();
                helper.setText(R.id.subTitle ,  messageTitle);

                if(ToolUtils.isNullOrEmpty(messageTitle)){
                    helper.getView(R.id.subTitle).setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_title.getLayoutParams();
                    layoutParams.setMargins(0,0, 0, ToolUtils.intToDp(context,10));
                    tv_title.setLayoutParams(layoutParams);
                }else{
                    helper.getView(R.id.subTitle).setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_title.getLayoutParams();
                    layoutParams.setMargins(0,0, 0, 0);
                    tv_title.setLayoutParams(layoutParams);
                }

                // Q&A rows build their tags with setWDTagsView rather than setMessageTagView.
                commonInformationBean.setWDTagsView(context, (LinearLayout) helper.getView(R.id.ll_messageTag));
                // Under the TJ01 menu the block after the switch decides iv_delete again and can
                // show it.
                helper.getView(R.id.iv_delete).setVisibility(View.GONE);
                break;
            }

            // Question row with its answer text; no read state is applied.
            case 12: {
                ((TextView) helper.getView(R.id.title)).setText(commonInformationBean.getMESSAGE_TITLE());
                ((TextView) helper.getView(R.id.title_answer)).setText(commonInformationBean.getMESSAGE_DETAIL());

                commonInformationBean.setMessageTagView(context, (LinearLayout) helper.getView(R.id.ll_messageTag));
                break;
            }
            case 81: {
                // Types 81 to 85 share a head section filled by ToolUtils.setTqhHeadView from the
                // bean and menuBean; their bodies match those of types 1, 2, 3, 4 and 9998 in that
                // order.
                ToolUtils.setTqhHeadView(commonInformationBean,helper , menuBean) ;
                ((TextView) helper.getView(R.id.title)).setText(commonInformationBean.getMESSAGE_TITLE());

                commonInformationBean.setMessageTagView(context, (LinearLayout) helper.getView(R.id.ll_messageTag));
                ToolUtils.setNewsLooked((TextView) helper.getView(R.id.title), commonInformationBean.isIS_READ());
                break;
            }
            case 82: {
                ToolUtils.setTqhHeadView(commonInformationBean,helper , menuBean) ;
                ((TextView) helper.getView(R.id.title)).setText(commonInformationBean.getMESSAGE_TITLE());
                RoundImageView iv_image = helper.getView(R.id.iv_image);
                if(commonInformationBean.getIMAGE_URLS()==null || commonInformationBean.getIMAGE_URLS().size()==0){
                    iv_image.setVisibility(View.GONE);
                }else{
                    iv_image.setVisibility(View.VISIBLE);
                    ToolUtils.useGlideSetImageView(commonInformationBean.getIMAGE_URLS().get(0), iv_image);
                }

                commonInformationBean.setMessageTagView(context, (LinearLayout) helper.getView(R.id.ll_messageTag));
                ToolUtils.setNewsLooked((TextView) helper.getView(R.id.title), commonInformationBean.isIS_READ());
                break;
            }
            case 83: {
                ToolUtils.setTqhHeadView(commonInformationBean,helper , menuBean) ;
                ((TextView) helper.getView(R.id.title)).setText(commonInformationBean.getMESSAGE_TITLE());
                if(commonInformationBean.getIMAGE_URLS() == null || commonInformationBean.getIMAGE_URLS().size() ==0){
                    helper.getView(R.id.ll_imageView).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.ll_imageView).setVisibility(View.VISIBLE);
                    RoundImageView iv_image01 = helper.getView(R.id.iv_image_01);
                    RoundImageView iv_image02 = helper.getView(R.id.iv_image_02);

                    ToolUtils.useGlideSetImageView(commonInformationBean.getIMAGE_URLS().get(0),iv_image01);
                    if(commonInformationBean.getIMAGE_URLS().size() >= 2){
                        iv_image02.setVisibility(View.VISIBLE);
                        ToolUtils.useGlideSetImageView(commonInformationBean.getIMAGE_URLS().get(1),iv_image02);
                    }else{
                        iv_image02.setVisibility(View.GONE);
                    }
                }
                commonInformationBean.setMessageTagView(context, (LinearLayout) helper.getView(R.id.ll_messageTag));
                ToolUtils.setNewsLooked((TextView) helper.getView(R.id.title), commonInformationBean.isIS_READ());
                break;
            }
            case 84 : {

                ToolUtils.setTqhHeadView(commonInformationBean,helper,menuBean) ;
                ((TextView) helper.getView(R.id.title)).setText(commonInformationBean.getMESSAGE_TITLE());
                if (commonInformationBean.getIMAGE_URLS() != null && commonInformationBean.getIMAGE_URLS().size() != 0) {
                    helper.getView(R.id.ll_imageViewCount3).setVisibility(View.VISIBLE);
                    RoundImageView iv_image_01 = helper.getView(R.id.iv_image_01);
                    RoundImageView iv_image_02 = helper.getView(R.id.iv_image_02);
                    RoundImageView iv_image_03 = helper.getView(R.id.iv_image_03);

                    if (commonInformationBean.getIMAGE_URLS().size() == 1) {
                        ToolUtils.useGlideSetImageView(commonInformationBean.getIMAGE_URLS().get(0), iv_image_01);
                        iv_image_01.setVisibility(View.VISIBLE);
                        iv_image_02.setVisibility(View.GONE);
                        iv_image_03.setVisibility(View.GONE);
                    } else if (commonInformationBean.getIMAGE_URLS().size() == 2) {
                        ToolUtils.useGlideSetImageView(commonInformationBean.getIMAGE_URLS().get(0), iv_image_01);
                        ToolUtils.useGlideSetImageView(commonInformationBean.getIMAGE_URLS().get(1), iv_image_02);
                        iv_image_01.setVisibility(View.VISIBLE);
                        iv_image_02.setVisibility(View.VISIBLE);
                        iv_image_03.setVisibility(View.GONE);
                    } else if (commonInformationBean.getIMAGE_URLS().size() >= 3) {
                        iv_image_01.setVisibility(View.VISIBLE);
                        iv_image_02.setVisibility(View.VISIBLE);
                        iv_image_03.setVisibility(View.VISIBLE);
                        ToolUtils.useGlideSetImageView(commonInformationBean.getIMAGE_URLS().get(0), iv_image_01);
                        ToolUtils.useGlideSetImageView(commonInformationBean.getIMAGE_URLS().get(1), iv_image_02);
                        ToolUtils.useGlideSetImageView(commonInformationBean.getIMAGE_URLS().get(2), iv_image_03);
                    }
                } else {//暂无图片则隐藏
                    helper.getView(R.id.ll_imageViewCount3).setVisibility(View.GONE);
                }
                commonInformationBean.setMessageTagView(context, (LinearLayout) helper.getView(R.id.ll_messageTag));
                ToolUtils.setNewsLooked((TextView) helper.getView(R.id.title), commonInformationBean.isIS_READ());

                break;

            }
            case 85: {
                ToolUtils.setTqhHeadView(commonInformationBean,helper,menuBean) ;

                ((TextView) helper.getView(R.id.title)).setText(commonInformationBean.getMESSAGE_TITLE());
                ImageView iv_image = helper.getView(R.id.iv_image);
                if(commonInformationBean.getIMAGE_URLS() ==null || commonInformationBean.getIMAGE_URLS().size()==0){
                    ToolUtils.useGlideSetVideoImageView("",iv_image);
                }else{
                    ToolUtils.useGlideSetImageViewByScaleType(commonInformationBean.getIMAGE_URLS().get(0), iv_image);
                }
                commonInformationBean.setMessageTagView(context, (LinearLayout) helper.getView(R.id.ll_messageTag));
                ToolUtils.setNewsLooked((TextView) helper.getView(R.id.title), commonInformationBean.isIS_READ());
                ((TextView) helper.getView(R.id.tv_time)).setText(commonInformationBean.getFILE_DURATION());
                break;
            }
            case 86:{
                // Zone profile card: avatar, name, description, article and subscription counts,
                // post, post description and follow button.
                ImageView iv_image = helper.getView(R.id.iv_special_zone_image);
                TextView tv_concern_art = helper.getView(R.id.tv_tqhgz) ;
                TextView tv_PROFESSIONAL_POST = helper.getView(R.id.tv_PROFESSIONAL_POST) ;

                // The avatar falls back to tequ_persion; in the two count lines below, the
                // empty-string prefix makes the argument a String, so the CharSequence overload of
                // setText is used rather than one taking an int resource id.
                ToolUtils.useGlideSetImageView(commonInformationBean.getSPECIAL_ZONE_IMAGE(), iv_image, R.drawable.tequ_persion);
                ((TextView) helper.getView(R.id.tv_special_zone_name)).setText(commonInformationBean.getSPECIAL_ZONE_NAME());
                ((TextView) helper.getView(R.id.tv_special_zone_desc)).setText(commonInformationBean.getSPECIAL_ZONE_DESC());
                ((TextView) helper.getView(R.id.tv_article_count)).setText("" +commonInformationBean.getFTZNO_RECODES());
                ((TextView) helper.getView(R.id.tv_subscription_count)).setText("" + commonInformationBean.getFTZNO_SUBSCRIBE());
                tv_PROFESSIONAL_POST.setText(commonInformationBean.getPROFESSIONAL_POST());

               // The post text is always set first, then the view is hidden when PROFESSIONAL_POST
               // is null or empty.
               if(ToolUtils.isNullOrEmpty(commonInformationBean.getPROFESSIONAL_POST())){
                   tv_PROFESSIONAL_POST.setVisibility(View.GONE);
               }else{
                   tv_PROFESSIONAL_POST.setVisibility(View.VISIBLE);
               }
                TextView textView = helper.getView(R.id.tv_POST_DESC) ;
                // POST_DESC is written only when present; when it is absent the view is hidden
                // without changing its text.
                if(ToolUtils.isNullOrEmpty(commonInformationBean.getPOST_DESC())){
                    textView.setVisibility(View.GONE);
                }else{
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(commonInformationBean.getPOST_DESC());
                }

                // Unlike type 8, this card takes its text colours from colour resources.
                if(commonInformationBean.isFOLLOW()){
                    tv_concern_art.setBackgroundResource(R.drawable.msg_tag_ygz);
                    tv_concern_art.setText("已关注");
                    tv_concern_art.setTextColor(getContext().getResources().getColor(R.color.msg_special_gz_color));
                }else{
                    tv_concern_art.setBackgroundResource(R.drawable.msg_tag_gz);
                    tv_concern_art.setText("关注");
                    tv_concern_art.setTextColor(getContext().getResources().getColor(R.color.white));
                }
                break;
            }
            case 87:{

                ToolUtils.setTqhHeadView(commonInformationBean,helper , menuBean) ;
                ToolUtils.setTqhBottomView(commonInformationBean,helper , menuBean) ;

                ((TextView) helper.getView(R.id.title)).setText(commonInformationBean.getMESSAGE_TITLE());
                // Under the WZData menu the bean is flagged as needing a jump; this code only sets
                // the flag to true and never clears it.
                if(menuBean!= null && menuBean.size() > 0 && "WZData".equals(menuCode)){
                    commonInformationBean.setNeedJump(true);
                }
                commonInformationBean.setMessageTagView(context, (LinearLayout) helper.getView(R.id.ll_messageTag));
                ToolUtils.setNewsLooked((TextView) helper.getView(R.id.title), commonInformationBean.isIS_READ());
                // Bounds are set by hand because setCompoundDrawables draws each drawable at the
                // bounds it already has; all four drawables are loaded again on every bind.
                Drawable drawable_zan_selected =getContext().getResources().getDrawable(R.drawable.zan_selected);
                drawable_zan_selected.setBounds(0,0,drawable_zan_selected.getMinimumWidth(),drawable_zan_selected.getMinimumHeight());

                Drawable drawable_zan_shouchang =getContext().getResources().getDrawable(R.drawable.keeped);
                drawable_zan_shouchang.setBounds(0,0,drawable_zan_shouchang.getMinimumWidth(),drawable_zan_shouchang.getMinimumHeight());

                Drawable drawable_zan_normal =getContext().getResources().getDrawable(R.drawable.zan_normal);
                drawable_zan_normal.setBounds(0,0,drawable_zan_normal.getMinimumWidth(),drawable_zan_normal.getMinimumHeight());

                Drawable drawable_zan_nompal_shoucang =getContext().getResources().getDrawable(R.drawable.keep);
                drawable_zan_nompal_shoucang.setBounds(0,0,drawable_zan_nompal_shoucang.getMinimumWidth(),drawable_zan_nompal_shoucang.getMinimumHeight());

                // Each tag is matched by code: 93 drives the like count and icon, 97 the comment
                // count and red dot, 96 the favourite label and icon. A tag 93 with text 12 and
                // IS_LIKED true shows 12 over the selected like icon, while text 0 shows the plain
                // like label.
                if(commonInformationBean.getMESSAGE_TAG().size() != 0){

                    List<CommonInformationTag> tags = commonInformationBean.getMESSAGE_TAG() ;
                    for (CommonInformationTag informationTag : tags) {
                        if(informationTag.getTAG_CODE() == 93){
                            ((TextView) helper.getView(R.id.tv_dianzan_number)).setText(informationTag.getTAG_TEXT().equals("0")?"点赞":informationTag.getTAG_TEXT());
                            if(informationTag.getIS_LIKED()){
                                ((TextView) helper.getView(R.id.tv_dianzan_number)).setCompoundDrawables(null, drawable_zan_selected, null, null);
                            }else{
                                ((TextView) helper.getView(R.id.tv_dianzan_number)).setCompoundDrawables(null, drawable_zan_normal, null, null);
                            }
                        }

                        if (informationTag.getTAG_CODE() == 97 ){
                            ((TextView) helper.getView(R.id.tv_comment)).setText(informationTag.getTAG_TEXT().equals("0")?"评论":informationTag.getTAG_TEXT());
                            // The red dot is shown when the comment count text is exactly 0 and
                            // hidden for any other text.
                            helper.getView(R.id.tv_red_rots).setVisibility(informationTag.getTAG_TEXT().equals("0")?View.VISIBLE:View.GONE);
                        }
                        if(informationTag.getTAG_CODE() == 96){
                            // For tag 96, IS_LIKED means the entry is already saved.
                            if(informationTag.getIS_LIKED()){
                                ((TextView) helper.getView(R.id.tv_shoucang)).setText("已收藏");
                                ((TextView) helper.getView(R.id.tv_shoucang)).setCompoundDrawables(null, drawable_zan_shouchang, null, null);
                            }else{
                                ((TextView) helper.getView(R.id.tv_shoucang)).setText("收藏");
                                ((TextView) helper.getView(R.id.tv_shoucang)).setCompoundDrawables(null, drawable_zan_nompal_shoucang, null, null);
                            }
                        }
                    }
                }



                break ;
            }
            // Media row: title, duration and the first image, with the image hidden when there are
            // no URLs.
            case  88:{

                ((TextView) helper.getView(R.id.title)).setText(commonInformationBean.getMESSAGE_TITLE());
                ((TextView) helper.getView(R.id.tv_file_duration_time)).setText(commonInformationBean.getFILE_DURATION());
                RoundImageView iv_image = helper.getView(R.id.iv_image);
                if (commonInformationBean.getIMAGE_URLS() != null && commonInformationBean.getIMAGE_URLS().size() != 0) {
                    iv_image.setVisibility(View.VISIBLE);
                    ToolUtils.useGlideSetImageView(commonInformationBean.getIMAGE_URLS().get(0), iv_image);
                }else{
                    iv_image.setVisibility(View.GONE);
                }
                ToolUtils.setNewsLooked((TextView) helper.getView(R.id.title), commonInformationBean.isIS_READ());

                commonInformationBean.setMessageTagView(context, (LinearLayout) helper.getView(R.id.ll_messageTag));

                break;
            }
            //园区上半部分
            case 15: {

                RecyclerView recycler_view =helper.getView(R.id.recycler_view);
                LinearLayout ll_noGz = helper.getView(R.id.ll_noGz);


                // Park header: with no followed parks a recommendation strip is shown with select
                // toggles and a one-key follow button; otherwise the followed parks are listed.
                if(commonInformationBean.getGzMenu() == null || commonInformationBean.getGzMenu().size() ==0 ){
                    ///没有关注列表
                    recycler_view.setVisibility(View.GONE);
                    ll_noGz.setVisibility(View.VISIBLE);


                    RecyclerView recyclerViewTj =helper.getView(R.id.rv_noGz);
                    TextView tv_num = helper.getView(R.id.tv_oneKeyGz);
                    TextView tv_changeYq = helper.getView(R.id.tv_changeYq);
                    recyclerViewTj.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
                    // The recommendation adapter receives the bean, and its data is whatever
                    // getPageZoonMenu returns for the bean's current state.
                    YQHeadTjMenuAdapter headTjMenuAdapter = new YQHeadTjMenuAdapter(commonInformationBean);
                    recyclerViewTj.setAdapter(headTjMenuAdapter);
                    headTjMenuAdapter.setList(commonInformationBean.getPageZoonMenu());
                    headTjMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // A tap flips tjSelect and updates only that item's tick view instead
                            // of rebinding it, then dims the follow button to 0.3 alpha unless at
                            // least one item is selected.
                            ChannelBean bean = (ChannelBean)adapter.getItem(position);
                            bean.setTjSelect(!bean.isTjSelect());
                            adapter.getViewByPosition(position , R.id.iv_select).setVisibility(bean.isTjSelect()?View.VISIBLE:View.GONE);
                            if(setOneKeyGz(adapter.getData())){
                                tv_num.setAlpha(1f);
                            }else{
                                tv_num.setAlpha(0.3f);
                            }
                        }
                    });

                    tv_changeYq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Changing the batch raises tjPage by one and rebinds this row, so
                            // convert runs again and refills the strip from getPageZoonMenu.
                            commonInformationBean.setTjPage(commonInformationBean.getTjPage() + 1);
                            CommonInformationAdapter.this.notifyItemChanged(helper.getAdapterPosition());
                        }
                    });

                    // The follow button's alpha starts from the selections already held by the
                    // beans, such as after a rebind.
                    if(setOneKeyGz(headTjMenuAdapter.getData())){
                        tv_num.setAlpha(1f);
                    }else{
                        tv_num.setAlpha(0.3f);
                    }
                }else{
                    recycler_view.setVisibility(View.VISIBLE);
                    ll_noGz.setVisibility(View.GONE);
                    if (commonInformationBean.getGzMenu().size() < 6) {
                        recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
                    }else {
                        recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
                    }


                    // Followed parks list; a tap goes to YqHeadMenuClickListener.
                    YQHeadMenuAdapter headMenuAdapter = new YQHeadMenuAdapter(commonInformationBean);
                    recycler_view.setAdapter(headMenuAdapter);
                    headMenuAdapter.setList(commonInformationBean.getGzMenu());
                    headMenuAdapter.setOnItemClickListener(new YqHeadMenuClickListener(this, commonInformationBean));
                }
                LinearLayout ll_area = helper.getView(R.id.ll_area);
                LinearLayout ll_jb = helper.getView(R.id.ll_jb);
                LinearLayout ll_to_kmw_quyu = helper.getView(R.id.ll_to_kmw_quyu);
                TextView tv_lxdh = helper.getView(R.id.tv_lxdh);
                TextView tv_kkbj = helper.getView(R.id.tv_kkbj);
                TextView tv_jckCount = helper.getView(R.id.tv_jckCount);
                TextView tv_jckUnit = helper.getView(R.id.tv_jckUnit);
                TextView tv_ckCount = helper.getView(R.id.tv_ckCount);
                TextView tv_jb = helper.getView(R.id.tv_jb);
                TextView tv_ckUnit = helper.getView(R.id.tv_ckUnit);
                TextView tv_jkCount = helper.getView(R.id.tv_jkCount);
                TextView tv_jkUnit = helper.getView(R.id.tv_jkUnit);
                TextView tv_increase = helper.getView(R.id.tv_increase);
                TextView tv_increaseName = helper.getView(R.id.tv_increaseName);
                TextView tv_dataFrom = helper.getView(R.id.tv_dataFrom);
                LinearLayout ll_tsqy = helper.getView(R.id.ll_tsqy);
                LinearLayout ll_qgwm = helper.getView(R.id.ll_qgwm);
                WebView webView = helper.getView(R.id.web_map);
                RecyclerView rv_tsqy = helper.getView(R.id.rv_tsqy);
                RecyclerView rv_tsqypm = helper.getView(R.id.rv_tsqypm);
                //区域的进出口数据
                RecyclerView rv_ryJbList = helper.getView(R.id.jbRecyclerView2);
                // tsArea holds the figures of the selected tab and stays null on the ranking tab.
                YQ_TsArea tsArea = null;
                // The tab, figure, map and area-list part is filled only when both tsqy and qgwm
                // exist; otherwise those views are left as they are.
                if (commonInformationBean.getTsqy() != null && commonInformationBean.getQgwm() != null) {
                    //特殊区域
                    if (commonInformationBean.getTsqy().isSelected()) {
                        tv_lxdh.setBackgroundResource(R.drawable.tq_select);
                        tv_jb.setBackgroundResource(R.drawable.tq_select_jb);
                        tv_kkbj.setBackgroundResource(R.drawable.tq_select_wm);
                        tv_lxdh.setTextColor(Color.parseColor("#34393F"));
                        tv_kkbj.setTextColor(Color.parseColor("#8D9299"));
                        tv_jb.setTextColor(Color.parseColor("#8D9299"));
                        tsArea = commonInformationBean.getTsqy();
                        ll_tsqy.setVisibility(View.VISIBLE);
                        tv_dataFrom.setVisibility(View.VISIBLE);
                        ll_to_kmw_quyu.setVisibility(View.VISIBLE);
                        ll_qgwm.setVisibility(View.GONE);
                        ll_area.setVisibility(View.VISIBLE);
                        ll_jb.setVisibility(View.GONE);
                    }
                    //其他
                    else if (commonInformationBean.getQgwm().isSelected()) {
                        tv_lxdh.setBackgroundResource(R.drawable.wm_select_tq);
                        tv_jb.setBackgroundResource(R.drawable.wm_select_jb);
                        tv_kkbj.setBackgroundResource(R.drawable.wm_select);
                        tv_lxdh.setTextColor(Color.parseColor("#8D9299"));
                        tv_kkbj.setTextColor(Color.parseColor("#34393F"));
                        tv_jb.setTextColor(Color.parseColor("#8D9299"));
                        tsArea = commonInformationBean.getQgwm();
                        ll_qgwm.setVisibility(View.VISIBLE);
                        ll_tsqy.setVisibility(View.GONE);
                        ll_area.setVisibility(View.VISIBLE);
                        tv_dataFrom.setVisibility(View.VISIBLE);
                        ll_to_kmw_quyu.setVisibility(View.VISIBLE);
                        ll_jb.setVisibility(View.GONE);
                    } else if (commonInformationBean.isSelectJb()) {
                        tv_lxdh.setBackgroundResource(R.drawable.jb_select_tq);
                        tv_jb.setBackgroundResource(R.drawable.jb_select);
                        tv_kkbj.setBackgroundResource(R.drawable.jb_select_wm);
                        tv_lxdh.setTextColor(Color.parseColor("#8D9299"));
                        tv_kkbj.setTextColor(Color.parseColor("#8D9299"));
                        tv_jb.setTextColor(Color.parseColor("#34393F"));
                        ll_qgwm.setVisibility(View.GONE);
                        ll_tsqy.setVisibility(View.GONE);
                        tv_dataFrom.setVisibility(View.GONE);
                        ll_to_kmw_quyu.setVisibility(View.GONE);
                        ll_area.setVisibility(View.VISIBLE);
                        ll_jb.setVisibility(View.VISIBLE);
                    }

                    if (tsArea != null) {
                        // All three counts share the single unit from getUnit.
                        tv_jckCount.setText(tsArea.getJck_count());
                        tv_jckUnit.setText(tsArea.getUnit());
                        tv_ckCount.setText(tsArea.getCk_count());
                        tv_ckUnit.setText(tsArea.getUnit());
                        tv_jkCount.setText(tsArea.getJk_count());
                        tv_jkUnit.setText(tsArea.getUnit());
                        tv_increase.setText(tsArea.getIncrease());
                        tv_dataFrom.setText(tsArea.getDataFrom());
                        // Increase code 1 shows growth with the up icon, 2 shows decline with the
                        // down icon, and any other value, null included, shows flat with no icon.
                        if ("1".equals(tsArea.getIncreaseCode())) {
                            tv_increaseName.setText("增长");
                            Drawable drawable = getContext().getResources().getDrawable(R.drawable.yq_add);
                            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                            tv_increaseName.setCompoundDrawables( null,null, drawable,null);

                        } else if ("2".equals(tsArea.getIncreaseCode())) {
                            tv_increaseName.setText("下降");
                            Drawable drawable = getContext().getResources().getDrawable(R.drawable.yq_reduce);
                            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                            tv_increaseName.setCompoundDrawables( null,null, drawable,null);
                        } else {
                            tv_increaseName.setText("持平");
                            tv_increaseName.setCompoundDrawables( null,null, null,null);
                        }
                    }
                    // 园区地图
                    if (commonInformationBean.getQgwm().isSelected() && !commonInformationBean.isLoadWebViewSuccess()) {
                        // 全国外贸
                        String QGWM_URL = "https://www.news-host.example/wpV106/#/pages/echartsMap/echartsMap";
                        // The map page is loaded only while the qgwm tab is selected and the
                        // bean's load flag is false, so rebinding the row does not reload it.
                        LogUtils.e("园区==全国外贸加载地图的地址===" + QGWM_URL);
                        YsWebSeting.setWebViewTing(webView, context);
                        webView.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                                super.onReceivedHttpError(view, request, errorResponse);
                                LogUtil.e("synotor", "X5WebView--->onReceivedHttpError(),errorCode=" + errorResponse.getStatusCode());
                                int code = errorResponse.getStatusCode();
                                // Only main-frame responses change the flag: it becomes true for
                                // status 200 and false otherwise, so a failed main page lets the
                                // next bind load it again.
                                if (request.isForMainFrame()) {
                                    LogUtils.e("园区全国外贸加载地图成功：" + (code == 200));
                                    commonInformationBean.setLoadWebViewSuccess(code == 200);
                                }
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                // 使用当前WebView加载页面
                                return false;
                            }
                        });
                        webView.loadUrl(QGWM_URL);
                        // The flag is set right after loadUrl, before any response arrives, so
                        // later binds skip the load unless the error handler above has set it back
                        // to false.
                        commonInformationBean.setLoadWebViewSuccess(true);
                    }
                    // A null area list is replaced by an empty one stored on the bean, so the area
                    // adapter on this path gets a list rather than null.
                    if (commonInformationBean.getTsqy().getTsArea() == null) {
                        commonInformationBean.getTsqy().setTsArea(new ArrayList<>());
                    }
                    rv_tsqy.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
                    YqAreaAdapter areaAdapter = new YqAreaAdapter();
                    rv_tsqy.setAdapter(areaAdapter);
                    areaAdapter.setList(commonInformationBean.getTsqy().getTsArea());
                    areaAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            menuBean.get(0).getLink_url();
                            // Single selection: every area is cleared, the tapped one is selected
                            // and the outer row is rebound to redraw from the changed beans; the
                            // area name is then reported through BIZ_TYPE_Util with type 1.
                            List<TsArea> data = (List<TsArea>) adapter.getData();
                            for (TsArea aa:data
                                 ) {
                                aa.setSelected(false);
                            }
                            data.get(position).setSelected(true);
                            // The holder position is read at tap time, so it matches the row's
                            // current place even if rows have moved since binding.
                            int index = helper.getAdapterPosition();
                            notifyItemChanged(index);
                            BIZ_TYPE_Util.bizTypeYQ(data.get(position).getAreaName(),"1");
                        }
                    });
                }
                // The area ranking list is set up on every bind, outside the tab check, from
                // getTsqy().getSubTsArea().
                rv_tsqypm.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));
                YqTsqyAdapter areaAdapter = new YqTsqyAdapter();
                rv_tsqypm.setAdapter(areaAdapter);
                areaAdapter.setList(commonInformationBean.getTsqy().getSubTsArea());
                // Heights are only known after layout, so the measurement is posted to run once
                // ll_tsqy is laid out. Heights of 40, 20 and 300 px give yqTsqyHeight 360; ll_jb
                // then gets 360 px plus 10 dp and ll_qgwm the 300 px of ll_tsqy, both by changing
                // their params objects in place.
                if(yqTsqyHeight ==0) {
                    ll_tsqy.post(new Runnable() {
                        @Override
                        public void run() {
                            yqTsqyHeight = ll_to_kmw_quyu.getHeight() + tv_dataFrom.getHeight() + ll_tsqy.getHeight();
                            LogUtil.e("高度为："+ ll_tsqy.getHeight());
                            LogUtil.e("总高度为："+ yqTsqyHeight);
                            LinearLayout.LayoutParams jbLayoutParams = (LinearLayout.LayoutParams) ll_jb.getLayoutParams();
                            jbLayoutParams.height = yqTsqyHeight + ToolUtils.dip2px(getContext(), 10.0F);
                            LinearLayout.LayoutParams qgwmLayoutParams = (LinearLayout.LayoutParams) ll_qgwm.getLayoutParams();
                            qgwmLayoutParams.height = ll_tsqy.getHeight();

                        }
                    });
                }
                //进出口排行
                if(commonInformationBean.getJbList()!=null&&commonInformationBean.getJbList().size()>0) {
                    // The import and export ranking gets an adapter only when getJbList has
                    // entries, and that adapter takes the first channel.
                    rv_ryJbList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));
                    JbAdapterV106 adapter = new JbAdapterV106(menuBean.get(0));
                    rv_ryJbList.setAdapter(adapter);
                    adapter.setList(commonInformationBean.getJbList());
                }
                break;
            }
            // Types without a case bind nothing; they use the layout registered for them, which is
            // the empty one for types missing from the view map.
            default: {
                break;
            }
        }

        // 删除按钮的显示状态
        if("TJ01".equals(menuCode)){
            // getViewOrNull is used because not every layout has an iv_delete; this runs after the
            // switch, so under TJ01 it overrides any earlier setting of that view, including the
            // hiding in type 20.
            ImageView iv_delete = helper.getViewOrNull(R.id.iv_delete);
            if(commonInformationBean.isHiddenDelImage()){
                if(iv_delete !=null)iv_delete.setVisibility(View.GONE);
            }else{
                if(iv_delete !=null)iv_delete.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The base class returns the bean's item type; a type missing from the view map is registered
     * with message_style_empty here, before the holder is created, so an item of type 99 inflates
     * that empty layout.
     */
    @Override
    protected int getDefItemViewType(int position) {
        int viewType = super.getDefItemViewType(position);

        if(!CommonInformationDataType.getViewMap().containsKey(viewType)){
            addItemType(viewType, R.layout.message_style_empty);
        }
        return viewType;
    }

    /**
     * 标题文字宽度达到屏幕的1/2时单行显示并截断，否则按内容宽度显示
     * @param tv_Title 标题
     */
    private void setYqTextView(TextView tv_Title) {
        int maxWidth = ScreenUtils.getScreenWidth(tv_Title.getContext()) / 2;
        Paint paint = new Paint();
        paint.setTextSize(tv_Title.getTextSize());
        float length = paint.measureText(tv_Title.getText().toString());

        if (length >= maxWidth) {
            tv_Title.setMaxLines(1);
            tv_Title.setEllipsize(TextUtils.TruncateAt.END);
            tv_Title.setMaxWidth(maxWidth);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_Title.getLayoutParams();
            params.weight = -2;


        }


    }

    /**
     * Returns true at the first item whose tjSelect is set, and false for an empty list or when
     * none is set; the caller uses the result to show the one-key follow button at full or 0.3
     * alpha.
     */
    private boolean setOneKeyGz(List<ChannelBean> data) {
        for (int i = 0; i <data.size() ; i++) {
            if (data.get(i).isTjSelect()) {
                return true;
            }
        }
        return false;
    }

}
