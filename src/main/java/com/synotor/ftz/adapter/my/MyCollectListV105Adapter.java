/*
 * Binds each row of a saved-items list whose layout depends on the row's view type: plain title,
 * one, two or three images, video, topic-header variants, topic card, brief, goods, zone card, hot
 * list or Q&A. The constructor registers one layout per view type from a shared map, and `convert`
 * first fills the type-specific views, then a shared footer with the selection checkbox and the
 * source and saved-time header. The edit flag and the list given to `setOtherData` are
 * adapter-wide state read on every bind. Calling `setEdit` or `setOtherData` only affects rows
 * bound afterwards.
 */
package com.synotor.ftz.adapter.my;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.home.CommonInformationAdapter;
import com.synotor.ftz.adapter.home.TodayHotAdapterV103;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationTag;
import com.synotor.ftz.bean.MyCollectBean;
import com.synotor.ftz.bean.MyCollectV105Bean;
import com.synotor.ftz.config.CommonInformationDataType;
import com.synotor.ftz.divider.CommonInformationRecycleViewDivider;
import com.synotor.ftz.utils.TimeUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.view.imageview.RoundImageView;

import java.util.List;
import java.util.Map;

/**
 * 我的收藏 适配器
 */
public class MyCollectListV105Adapter extends BaseMultiItemQuickAdapter<MyCollectV105Bean, BaseViewHolder> {

    /**
     * Channel list handed on to the ToolUtils head and bottom helpers and to the nested adapters
     * built for view types 8 and 11.
     */
    protected List<ChannelBean> menuBean;
    /**
     * Context used to build message tag views, load drawables and create layout managers for
     * nested lists.
     */
    protected Context context;
    /**
     * Selection mode flag; `convert` reads it to show or hide the `ck_select` checkbox of each row
     * it binds.
     */
    private boolean edit;
    private String type;
    /**
     * Only whether this list is null or empty matters here: a non-empty list lets `convert` write
     * the source and saved-time texts, and its elements are never read.
     */
    protected List<MyCollectBean> mAllDataList;

    public boolean isEdit() {
        return edit;
    }

    /**
     * Stores the flag only, so rows already on screen keep their checkbox visibility until they
     * are bound again.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
    }


    /**
     * Turns on the source and time labels for rows bound after this call, provided the list holds
     * at least one element.
     */
    public void setOtherData(List<MyCollectBean> mAllDataList) {
        this.mAllDataList = mAllDataList;
    }

    /**
     * Registers the row layouts before any binding happens; the menu list is kept for the helpers
     * used in `convert`.
     */
    public MyCollectListV105Adapter(Context context, List<ChannelBean> menuBean, String type) {
        this.context = context;
        this.menuBean = menuBean;
        // Each map entry becomes `addItemType(key, value)`, so the key is a view type and the
        // value is the layout resource inflated for it.
        for (Map.Entry<Integer, Integer> entry : CommonInformationDataType.getViewHistoryMap().entrySet()) {
            addItemType(entry.getKey(), entry.getValue());
        }
    }


    /**
     * Called for every bound row; the switch fills the type-specific views, then the try block
     * sets the parts all layouts share.
     */
    @Override
    protected void convert(BaseViewHolder holder, MyCollectV105Bean item) {

        String from_ZXTG = "";
        if (menuBean.size() == 1) {
            from_ZXTG = menuBean.get(0).getClass_code();
            from_ZXTG = menuBean.get(0).getClass_cname();
        }
        if (menuBean.size() > 1) {
            from_ZXTG = menuBean.get(1).getClass_code();
            from_ZXTG = menuBean.get(0).getClass_cname();
        }


        // Dispatches on the view type registered in the constructor; any type without a case falls
        // to `default`, which binds the title and message tags exactly as case 1 does.
        switch (holder.getItemViewType()) {
            default: //默认标题方式
                ((TextView) holder.getView(R.id.title)).setText(item.getCommonInformationBean().getMESSAGE_TITLE());
                item.setMessageTagView(context, holder.getView(R.id.ll_messageTag));
                break;

            case 1:
                ((TextView) holder.getView(R.id.title)).setText(item.getCommonInformationBean().getMESSAGE_TITLE());
                item.setMessageTagView(context, holder.getView(R.id.ll_messageTag));
                break;

            // Single image layout: the image is shown only for a non-null, non-empty URL list and
            // is hidden otherwise, so a recycled row does not keep an earlier item's picture.
            case 2:
                ((TextView) holder.getView(R.id.title)).setText(item.getCommonInformationBean().getMESSAGE_TITLE());
                RoundImageView view53 = (RoundImageView) holder.getView(R.id.iv_image);
                if (item.getCommonInformationBean().getIMAGE_URLS() != null && item.getCommonInformationBean().getIMAGE_URLS().size() != 0) {
                    view53.setVisibility(View.VISIBLE);
                    ToolUtils.useGlideSetImageView((String) item.getCommonInformationBean().getIMAGE_URLS().get(0), view53);
                } else {
                    view53.setVisibility(View.GONE);
                }
                item.setMessageTagView(context, holder.getView(R.id.ll_messageTag));
                break;

            // Up to two images in `ll_imageView`; the container is hidden when there are no URLs
            // at all.
            case 3:
                ((TextView) holder.getView(R.id.title)).setText(item.getCommonInformationBean().getMESSAGE_TITLE());
                if (item.getCommonInformationBean().getIMAGE_URLS() != null && item.getCommonInformationBean().getIMAGE_URLS().size() != 0) { //有图;
                    holder.getView(R.id.ll_imageView).setVisibility(View.VISIBLE);
                    RoundImageView view531 = (RoundImageView) holder.getView(R.id.iv_image_01);
                    RoundImageView view532 = (RoundImageView) holder.getView(R.id.iv_image_02);
                    ToolUtils.useGlideSetImageView((String) item.getCommonInformationBean().getIMAGE_URLS().get(0), view531);
                    // For example, a list of one URL hides the second slot, and a list of four
                    // shows only the first two.
                    if (item.getCommonInformationBean().getIMAGE_URLS().size() >= 2) {
                        view532.setVisibility(View.VISIBLE);
                        ToolUtils.useGlideSetImageView((String) item.getCommonInformationBean().getIMAGE_URLS().get(1), view532);
                    } else {
                        view532.setVisibility(View.GONE);
                    }
                } else {//无图;
                    holder.getView(R.id.ll_imageView).setVisibility(View.GONE);
                }
                item.setMessageTagView(context, holder.getView(R.id.ll_messageTag));
                break;

            // Three-slot layout in `ll_imageViewCount3`; the whole container is hidden when the
            // URL list is null or empty.
            case 4:
                ((TextView) holder.getView(R.id.title)).setText(item.getCommonInformationBean().getMESSAGE_TITLE());
                if (item.getCommonInformationBean().getIMAGE_URLS() != null && item.getCommonInformationBean().getIMAGE_URLS().size() != 0) { //有图;
                    holder.getView(R.id.ll_imageViewCount3).setVisibility(View.VISIBLE);
                    RoundImageView iv_image_01 = (RoundImageView) holder.getView(R.id.iv_image_01);
                    RoundImageView iv_image_02 = (RoundImageView) holder.getView(R.id.iv_image_02);
                    RoundImageView iv_image_03 = (RoundImageView) holder.getView(R.id.iv_image_03);

                    // The three slots are shown or hidden to match one, two or three or more URLs.
                    if (item.getCommonInformationBean().getIMAGE_URLS().size() == 1) {
                        ToolUtils.useGlideSetImageView((String) item.getCommonInformationBean().getIMAGE_URLS().get(0), iv_image_01);
                        iv_image_01.setVisibility(View.VISIBLE);
                        iv_image_02.setVisibility(View.GONE);
                        iv_image_03.setVisibility(View.GONE);
                    } else if (item.getCommonInformationBean().getIMAGE_URLS().size() == 2) {
                        ToolUtils.useGlideSetImageView((String) item.getCommonInformationBean().getIMAGE_URLS().get(0), iv_image_01);
                        ToolUtils.useGlideSetImageView((String) item.getCommonInformationBean().getIMAGE_URLS().get(1), iv_image_02);
                        iv_image_01.setVisibility(View.VISIBLE);
                        iv_image_02.setVisibility(View.VISIBLE);
                        iv_image_03.setVisibility(View.GONE);
                    } else if (item.getCommonInformationBean().getIMAGE_URLS().size() >= 3) {
                        iv_image_01.setVisibility(View.VISIBLE);
                        iv_image_02.setVisibility(View.VISIBLE);
                        iv_image_03.setVisibility(View.VISIBLE);
                        ToolUtils.useGlideSetImageView((String) item.getCommonInformationBean().getIMAGE_URLS().get(0), iv_image_01);
                        ToolUtils.useGlideSetImageView((String) item.getCommonInformationBean().getIMAGE_URLS().get(1), iv_image_02);
                        ToolUtils.useGlideSetImageView((String) item.getCommonInformationBean().getIMAGE_URLS().get(2), iv_image_03);
                    }

                } else {//无图;
                    holder.getView(R.id.ll_imageViewCount3).setVisibility(View.GONE);
                }
                item.setMessageTagView(context, holder.getView(R.id.ll_messageTag));
                break;

            // Same single-image rule as case 2, but the title comes from the item's own
            // `INFO_TITLE` instead of the wrapped bean's `MESSAGE_TITLE`.
            case 21:

                ((TextView) holder.getView(R.id.title)).setText(item.getINFO_TITLE());

                RoundImageView view53_21 = (RoundImageView) holder.getView(R.id.iv_image);
                if (item.getCommonInformationBean().getIMAGE_URLS() != null && item.getCommonInformationBean().getIMAGE_URLS().size() != 0) {
                    view53_21.setVisibility(View.VISIBLE);
                    ToolUtils.useGlideSetImageView((String) item.getCommonInformationBean().getIMAGE_URLS().get(0), view53_21);
                } else {
                    view53_21.setVisibility(View.GONE);
                }

                item.setMessageTagView(context, holder.getView(R.id.ll_messageTag));

                break;

            case 81://标题带话题，样式和默认的一样
                // The topic header is filled through ToolUtils before the title, using the same
                // fixed `true` and `"0"` arguments as the other 8x cases.
                ToolUtils.setTqhHeadView(item.getCommonInformationBean(), holder, menuBean, true, "0");
                ((TextView) holder.getView(R.id.title)).setText(item.getCommonInformationBean().getMESSAGE_TITLE());
                item.setMessageTagView(context, holder.getView(R.id.ll_messageTag));
                break;

            case 82://图文带话题，样式和02一样

                ToolUtils.setTqhHeadView(item.getCommonInformationBean(), holder, menuBean, true, "0");

                ((TextView) holder.getView(R.id.title)).setText(item.getCommonInformationBean().getMESSAGE_TITLE());

                // Image handling here is the same as in case 2: shown with the first URL, or
                // hidden when there are no URLs.
                RoundImageView view53_82 = (RoundImageView) holder.getView(R.id.iv_image);
                if (item.getCommonInformationBean().getIMAGE_URLS() != null && item.getCommonInformationBean().getIMAGE_URLS().size() != 0) {
                    view53_82.setVisibility(View.VISIBLE);
                    ToolUtils.useGlideSetImageView((String) item.getCommonInformationBean().getIMAGE_URLS().get(0), view53_82);
                } else {
                    view53_82.setVisibility(View.GONE);
                }
                item.setMessageTagView(context, holder.getView(R.id.ll_messageTag));

                break;

            case 83: //多图带话题，样式和03一样
                ToolUtils.setTqhHeadView(item.getCommonInformationBean(), holder, menuBean, true, "0");

                ((TextView) holder.getView(R.id.title)).setText(item.getCommonInformationBean().getMESSAGE_TITLE());

                // Same one-or-two image rule as case 3, under the topic header.
                if (item.getCommonInformationBean().getIMAGE_URLS() != null && item.getCommonInformationBean().getIMAGE_URLS().size() != 0) { //有图;
                    holder.getView(R.id.ll_imageView).setVisibility(View.VISIBLE);
                    RoundImageView view531_10 = (RoundImageView) holder.getView(R.id.iv_image_01);
                    RoundImageView view532_10 = (RoundImageView) holder.getView(R.id.iv_image_02);

                    ToolUtils.useGlideSetImageView((String) item.getCommonInformationBean().getIMAGE_URLS().get(0), view531_10);
                    if (item.getCommonInformationBean().getIMAGE_URLS().size() >= 2) {
                        view532_10.setVisibility(View.VISIBLE);
                        ToolUtils.useGlideSetImageView((String) item.getCommonInformationBean().getIMAGE_URLS().get(1), view532_10);
                    } else {
                        view532_10.setVisibility(View.GONE);
                    }
                } else {//无图;
                    holder.getView(R.id.ll_imageView).setVisibility(View.GONE);
                }
                item.setMessageTagView(context, holder.getView(R.id.ll_messageTag));
                break;

            case 84: //三图带话题，样式和04一样
                ToolUtils.setTqhHeadView(item.getCommonInformationBean(), holder, menuBean, true, "0");

                ((TextView) holder.getView(R.id.title)).setText(item.getCommonInformationBean().getMESSAGE_TITLE());

                // Same one, two or three-or-more slot rule as case 4, under the topic header.
                if (item.getCommonInformationBean().getIMAGE_URLS() != null && item.getCommonInformationBean().getIMAGE_URLS().size() != 0) { //有图;
                    holder.getView(R.id.ll_imageViewCount3).setVisibility(View.VISIBLE);
                    RoundImageView iv_image_01_10 = (RoundImageView) holder.getView(R.id.iv_image_01);
                    RoundImageView iv_image_02_10 = (RoundImageView) holder.getView(R.id.iv_image_02);
                    RoundImageView iv_image_03_10 = (RoundImageView) holder.getView(R.id.iv_image_03);

                    if (item.getCommonInformationBean().getIMAGE_URLS().size() == 1) {
                        ToolUtils.useGlideSetImageView((String) item.getCommonInformationBean().getIMAGE_URLS().get(0), iv_image_01_10);
                        iv_image_01_10.setVisibility(View.VISIBLE);
                        iv_image_02_10.setVisibility(View.GONE);
                        iv_image_03_10.setVisibility(View.GONE);
                    } else if (item.getCommonInformationBean().getIMAGE_URLS().size() == 2) {
                        ToolUtils.useGlideSetImageView((String) item.getCommonInformationBean().getIMAGE_URLS().get(0), iv_image_01_10);
                        ToolUtils.useGlideSetImageView((String) item.getCommonInformationBean().getIMAGE_URLS().get(1), iv_image_02_10);
                        iv_image_01_10.setVisibility(View.VISIBLE);
                        iv_image_02_10.setVisibility(View.VISIBLE);
                        iv_image_03_10.setVisibility(View.GONE);
                    } else if (item.getCommonInformationBean().getIMAGE_URLS().size() >= 3) {
                        iv_image_01_10.setVisibility(View.VISIBLE);
                        iv_image_02_10.setVisibility(View.VISIBLE);
                        iv_image_03_10.setVisibility(View.VISIBLE);
                        ToolUtils.useGlideSetImageView((String) item.getCommonInformationBean().getIMAGE_URLS().get(0), iv_image_01_10);
                        ToolUtils.useGlideSetImageView((String) item.getCommonInformationBean().getIMAGE_URLS().get(1), iv_image_02_10);
                        ToolUtils.useGlideSetImageView((String) item.getCommonInformationBean().getIMAGE_URLS().get(2), iv_image_03_10);
                    }

                } else {//无图;
                    holder.getView(R.id.ll_imageViewCount3).setVisibility(View.GONE);
                }
                item.setMessageTagView(context, holder.getView(R.id.ll_messageTag));
                break;

            // Video row: the cover uses the scale-type variant of the Glide helper, and an empty
            // URL list passes an empty string rather than hiding the view.
            case 85: //视频带话题，样式和05一样
                ToolUtils.setTqhHeadView(item.getCommonInformationBean(), holder, menuBean, true, "0");
                ((TextView) holder.getView(R.id.title)).setText(item.getCommonInformationBean().getMESSAGE_TITLE());
                ImageView view51_11 = (ImageView) holder.getView(R.id.iv_image);
                if (item.getCommonInformationBean().getIMAGE_URLS() != null && item.getCommonInformationBean().getIMAGE_URLS().size() != 0) {
                    view51_11.setVisibility(View.VISIBLE);
                    ToolUtils.useGlideSetImageViewByScaleType((String) item.getCommonInformationBean().getIMAGE_URLS().get(0), view51_11);
                } else {
                    ToolUtils.useGlideSetImageView("", view51_11);
                }

                // The bound bean itself is changed here, so its `needJump` stays false after this
                // row is drawn.
                item.getCommonInformationBean().setNeedJump(false);
                item.setMessageTagView(context, holder.getView(R.id.ll_messageTag));
                // `tv_time` shows the file duration string exactly as it is stored on the bean.
                TextView view54_11 = (TextView) holder.getView(R.id.tv_time);
                view54_11.setText(item.getCommonInformationBean().getFILE_DURATION());
                break;

            // Topic card: head and bottom use the three-argument ToolUtils overloads, and tags are
            // filled through the bean's own `setMessageTagView` instead of the item's.
            case 87:
                ToolUtils.setTqhHeadView(item.getCommonInformationBean(), holder, menuBean);
                ToolUtils.setTqhBottomView(item.getCommonInformationBean(), holder, menuBean);
                ((TextView) holder.getView(R.id.title)).setText(item.getCommonInformationBean().getMESSAGE_TITLE());
                item.getCommonInformationBean().setMessageTagView(context, (LinearLayout) holder.getView(R.id.ll_messageTag));
                //点赞、收藏的选中图标
                Drawable zanDrawable = getContext().getResources().getDrawable(R.drawable.zan_selected);
                zanDrawable.setBounds(0, 0, zanDrawable.getMinimumWidth(), zanDrawable.getMinimumHeight());
                Drawable keepDrawable = getContext().getResources().getDrawable(R.drawable.keeped);
                keepDrawable.setBounds(0, 0, keepDrawable.getMinimumWidth(), keepDrawable.getMinimumHeight());
                Drawable zanNormalDrawable = getContext().getResources().getDrawable(R.drawable.zan_normal);
                zanNormalDrawable.setBounds(0, 0, zanNormalDrawable.getMinimumWidth(), zanNormalDrawable.getMinimumHeight());
                // Tag codes select counters: 93 fills the like count and its liked or normal icon,
                // 97 the comment count, and 96 when liked sets the saved icon.
                if (item.getCommonInformationBean().getMESSAGE_TAG().size() != 0) {
                    for (CommonInformationTag tag : item.getCommonInformationBean().getMESSAGE_TAG()) {
                        if (tag.getTAG_CODE().equals(93)) {
                            ((TextView) holder.getView(R.id.tv_dianzan_number)).setText(tag.getTAG_TEXT());
                            // A reused row may carry another item's liked icon, so both states are set.
                            if (tag.getIS_LIKED()) {
                                ((TextView) holder.getView(R.id.tv_dianzan_number)).setCompoundDrawables(null, zanDrawable, null, null);
                            } else {
                                ((TextView) holder.getView(R.id.tv_dianzan_number)).setCompoundDrawables(null, zanNormalDrawable, null, null);
                            }
                        }
                        if (tag.getTAG_CODE().equals(97)) {
                            ((TextView) holder.getView(R.id.tv_comment)).setText(tag.getTAG_TEXT());
                        }
                        // Only the liked state of tag 96 sets an icon, and no other branch writes
                        // to `tv_shoucang`.
                        if (tag.getTAG_CODE().equals(96) && tag.getIS_LIKED()) {
                            ((TextView) holder.getView(R.id.tv_shoucang)).setCompoundDrawables(null, keepDrawable, null, null);
                        }
                    }
                }
                break;

            // Topic row: the cover is shown or hidden by the URL list, and the title of the row at
            // adapter position 0 gets an inline badge image.
            case 7:
                ImageView iv_image_zt = (ImageView) holder.getView(R.id.iv_image_zt);
                if (item.getCommonInformationBean().getIMAGE_URLS() != null && item.getCommonInformationBean().getIMAGE_URLS().size() != 0) {
                    iv_image_zt.setVisibility(View.VISIBLE);
                    ToolUtils.useGlideSetImageView((String) item.getCommonInformationBean().getIMAGE_URLS().get(0), iv_image_zt);
                } else {
                    iv_image_zt.setVisibility(View.GONE);
                }

                TextView title = (TextView) holder.getView(R.id.title);
                // A position of `RecyclerView.NO_POSITION` (-1) is not 0, so such a row gets the
                // plain title.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == 0) {
                    // `Html.fromHtml` calls the ImageGetter for the `top` img tag, and the
                    // returned drawable is drawn inline after the title text.
                    title.setText(Html.fromHtml(item.getCommonInformationBean().getMESSAGE_TITLE() + "<img src='top'/>", new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            Drawable drawable = context.getResources().getDrawable(R.drawable.top);
                            // The bounds shift the badge right: a width of 40 gives bounds 16 to
                            // 56, leaving a 16 pixel gap before the icon.
                            drawable.setBounds(16, 0, drawable.getMinimumWidth() + 16, drawable.getMinimumHeight());
                            return drawable;
                        }
                    }, null));

                } else {
                    title.setText(item.getCommonInformationBean().getMESSAGE_TITLE());
                }
                // This layout's tag view is always hidden.
                holder.getView(R.id.v_tag).setVisibility(View.GONE);
                break;

            // Goods row: the code text comes from `INFO_LABEL` and the name from `INFO_TITLE`,
            // each after a fixed label.
            case 310:

                TextView goodsCode310 = holder.getView(R.id.goodsCode);
                TextView goodsName310 = holder.getView(R.id.goodsName);
                goodsCode310.setText("商品编码：" + item.getINFO_LABEL());
                goodsName310.setText("商品名称：" + item.getINFO_TITLE());
                break;

            // Zone card: the avatar loads with `my_persion` as the fallback drawable, and the
            // subtitle uses `PROFESSIONAL_POST`, or `SPECIAL_ZONE_DESC` when that is null or
            // empty.
            case 8:
                ToolUtils.useGlideSetImageView(item.getCommonInformationBean().getSPECIAL_ZONE_IMAGE(), (ImageView) holder.getView(R.id.iv_special_zone_image), R.drawable.my_persion);
                ((TextView) holder.getView(R.id.tv_special_zone_name)).setText(item.getCommonInformationBean().getSPECIAL_ZONE_NAME());
                ((TextView) holder.getView(R.id.tv_PROFESSIONAL_POST)).setText(!ToolUtils.isNullOrEmpty(item.getCommonInformationBean().getPROFESSIONAL_POST()) ? item.getCommonInformationBean().getPROFESSIONAL_POST() : item.getCommonInformationBean().getSPECIAL_ZONE_DESC());
                TextView tv_gz = holder.getView(R.id.tv_gz);
                // Both follow states set background, text color and text, so a recycled row always
                // shows the current item's state.
                if (item.getCommonInformationBean().isFOLLOW()) { //已关注
                    tv_gz.setBackgroundResource(R.drawable.msg_tag_ygz);
                    tv_gz.setTextColor(Color.parseColor("#127CF9"));
                    tv_gz.setText("已关注");
                } else { // 未关注
                    tv_gz.setBackgroundResource(R.drawable.msg_tag_gz);
                    tv_gz.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_gz.setText("关注");
                }
                //专区列表
                RecyclerView childRecyclerView = holder.getView(R.id.child_recycler_view);
                // A new nested adapter and layout manager are made on each bind, and the nested
                // list is hidden when the zone list is null or empty.
                if (item.getCommonInformationBean().getSPECIAL_ZONE_LIST() != null && item.getCommonInformationBean().getSPECIAL_ZONE_LIST().size() > 0) {
                    childRecyclerView.setVisibility(View.VISIBLE);
                    CommonInformationAdapter commonInformationAdapter = new CommonInformationAdapter(context, menuBean);
                    childRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                    CommonInformationRecycleViewDivider divider = new CommonInformationRecycleViewDivider(context, LinearLayoutManager.VERTICAL, 2, Color.parseColor("#EFF2F5"));
                    divider.setMarginLeft(10);
                    divider.setMarginRigt(10);
                    // Existing decorations are removed first; without this, a row bound three
                    // times would stack three dividers.
                    while (childRecyclerView.getItemDecorationCount() > 0) {
                        childRecyclerView.removeItemDecorationAt(0);
                    }
                    childRecyclerView.addItemDecoration(divider);
                    childRecyclerView.setAdapter(commonInformationAdapter);
                    // The list is set after the adapter is attached, so the nested RecyclerView
                    // shows it directly.
                    commonInformationAdapter.setList(item.getCommonInformationBean().getSPECIAL_ZONE_LIST());
                } else {
                    childRecyclerView.setVisibility(View.GONE);
                }
                break;
            // Brief row: text fields come straight from the bean, and the icon is chosen by class
            // code.
            case 9:
                ImageView iv_image_default = (ImageView)  holder.getView(R.id.iv_image);//图片
                iv_image_default.setScaleType(ImageView.ScaleType.FIT_XY);
                TextView tv_title = holder.getView(R.id.title);
                tv_title.setText(item.getCommonInformationBean().getMESSAGE_TITLE());
                TextView tv_publicTime = holder.getView(R.id.tv_public_time);
                tv_publicTime.setText(item.getCommonInformationBean().getPUBLICATION_TIME());
                TextView tv_brief_type = holder.getView(R.id.tv_brief_type);
                tv_brief_type.setText(item.getCommonInformationBean().getCLASS_CNAME());
                TextView tv_ISSUE_NUMBER = holder.getView(R.id.tv_ISSUE_NUMBER);
                tv_ISSUE_NUMBER.setText(item.getCommonInformationBean().getISSUE_NUMBER());
                TextView tv_title2 = (TextView) holder.getView(R.id.tv_title2);//副标题
                tv_title2.setText(item.getCommonInformationBean().getSUB_TITLE());
                //判断类型显示图标
                if("JB001".equals(item.getCommonInformationBean().getCLASS_CODE())){
                    iv_image_default.setImageResource(R.drawable.msg_brief_hg);
                }else if("JB002".equals(item.getCommonInformationBean().getCLASS_CODE())){
                    iv_image_default.setImageResource(R.drawable.msg_brief_lq);
                }
                break;
            // Same fields and icon rule as case 9, for the layout registered under type 10.
            case 10:
                ImageView iv_image_default_06 = (ImageView)  holder.getView(R.id.iv_image);//图片
                iv_image_default_06.setScaleType(ImageView.ScaleType.FIT_XY);
                TextView tv_title_06 = holder.getView(R.id.title);
                tv_title_06.setText(item.getCommonInformationBean().getMESSAGE_TITLE());
                TextView tv_publicTime_06 = holder.getView(R.id.tv_public_time);
                tv_publicTime_06.setText(item.getCommonInformationBean().getPUBLICATION_TIME());
                TextView tv_brief_type_06 = holder.getView(R.id.tv_brief_type);
                tv_brief_type_06.setText(item.getCommonInformationBean().getCLASS_CNAME());
                TextView tv_ISSUE_NUMBER_06 = holder.getView(R.id.tv_ISSUE_NUMBER);
                tv_ISSUE_NUMBER_06.setText(item.getCommonInformationBean().getISSUE_NUMBER());
                TextView tv_title2_06 = (TextView) holder.getView(R.id.tv_title2);//副标题
                tv_title2_06.setText(item.getCommonInformationBean().getSUB_TITLE());
                //判断类型显示图标
                if("JB001".equals(item.getCommonInformationBean().getCLASS_CODE())){
                    iv_image_default_06.setImageResource(R.drawable.msg_brief_hg);
                }else if("JB002".equals(item.getCommonInformationBean().getCLASS_CODE())){
                    iv_image_default_06.setImageResource(R.drawable.msg_brief_lq);
                }
                break;
            case 11:
                // The update time label is filled for a non-empty value and cleared otherwise.
                if (!ToolUtils.isNullOrEmpty(item.getCommonInformationBean().getNEWS_TODAY_HOT_UPDATE_TIME())) {
                   holder.setText(R.id.tv_updateTime,"更新时间 "+item.getCommonInformationBean().getNEWS_TODAY_HOT_UPDATE_TIME());
                } else {
                   holder.setText(R.id.tv_updateTime, "");
                }

                // The layout manager is replaced on each bind; the nested adapter is set only when
                // the hot list is non-null.
                RecyclerView recyclerView = holder.getView(R.id.recycler_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                if (item.getCommonInformationBean().getNEWS_TODAY_HOT_LIST() != null) {
                    TodayHotAdapterV103 todayHotAdapter = new TodayHotAdapterV103(menuBean);
                    recyclerView.setAdapter(todayHotAdapter);
                    // At most three entries are shown: a list of five passes `subList(0, 3)`, a
                    // view of the bean's first three elements.
                    if (item.getCommonInformationBean().getNEWS_TODAY_HOT_LIST().size() > 3) {
                        todayHotAdapter.setList(item.getCommonInformationBean().getNEWS_TODAY_HOT_LIST().subList(0, 3));
                    } else {
                        todayHotAdapter.setList(item.getCommonInformationBean().getNEWS_TODAY_HOT_LIST());
                    }
                }
                break;
            // Q&A row: `title_answer` shows `MESSAGE_DETAIL` under the title, and message tags
            // come from the item.
            case 12:
                ((TextView) holder.getView(R.id.title)).setText(item.getCommonInformationBean().getMESSAGE_TITLE()); //文章标题
                ((TextView) holder.getView(R.id.title_answer)).setText(item.getCommonInformationBean().getMESSAGE_DETAIL()); //简介
                item.setMessageTagView(context, holder.getView(R.id.ll_messageTag));
                break;

        }


        // Footer steps shared by every view type; any exception thrown while binding them is
        // printed, and the remaining footer steps are skipped for that row.
        try {
            // The delete icon is optional in these layouts, so it is looked up with
            // `getViewOrNull` and hidden only when present.
            ImageView imageView = (ImageView) holder.getViewOrNull(R.id.iv_delete);
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            CheckBox selectCheckBox = holder.getView(R.id.ck_select);
            // The listener is removed before `setChecked`, so restoring a recycled row's state
            // does not fire a listener set for an earlier item.
            selectCheckBox.setOnCheckedChangeListener(null);
            selectCheckBox.setVisibility(isEdit() ? View.VISIBLE : View.GONE);
            selectCheckBox.setChecked(item.isIS_SELECTED());
            // The tag holds the selection as the string "true" or "false", matching the checked
            // state just set.
            selectCheckBox.setTag(String.valueOf(item.isIS_SELECTED()));
            //收藏内容顶部（来自和时间）
            LinearLayout ll_collect_top_view = holder.getView(R.id.ll_collect_top_view);
            // The header is always made visible, but its two texts are written only when
            // `setOtherData` supplied a non-empty list.
            ll_collect_top_view.setVisibility(View.VISIBLE);
            if (mAllDataList != null && mAllDataList.size() != 0) {
                String type = item.getCOLLECTION_TYPE_NAME();//来自
                ((TextView) holder.getView(R.id.tv_collect_come_from)).setText(type);
                // The item's creation date is turned into relative text by TimeUtil, and "收藏" is
                // appended to form the label.
                String timeFormat = TimeUtil.getfrom_now_collecttime(item.getCREATE_DATE());//时间换算
                ((TextView) holder.getView(R.id.tv_collect_time)).setText(timeFormat + "收藏");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
