/*
 * Binds rows of a multi-layout list of MySpecialAreaBean items, registering item types and their
 * layouts from CommonInformationDataType.getViewHistoryMap. convert switches on the holder's view
 * type to fill the title and any images or duration. For types 81 to 84 it also fills a header
 * through ToolUtils.setTqhHeadView using the channel list, and in every branch it rebuilds the
 * item's tag strip through setMessageTagView. It then hides the delete icon and shows or hides a
 * selection checkbox according to the edit flag that callers set through setEdit. No status or
 * publication time is bound here.
 */
package com.synotor.ftz.adapter.tequhao;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.MySpecialAreaBean;
import com.synotor.ftz.config.CommonInformationDataType;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.view.imageview.RoundImageView;

import java.util.List;
import java.util.Map;

public class SpecialAreaCodeDraftsV105Adapter extends BaseMultiItemQuickAdapter<MySpecialAreaBean, BaseViewHolder> {

    /**
     * Context handed to setMessageTagView in every branch of convert when the tag strip is built.
     */
    protected Context context;
    /**
     * Channel list held by reference and passed to the header helper for types 81 to 84; convert
     * calls size() on it for every row, so it must not be null.
     */
    protected List<ChannelBean> menuBean;
    private String type;
    private Context mContext;

    public boolean isEdit() {
        return edit;
    }

    /**
     * Only stores the flag. Checkbox visibility changes on rows that are bound afterwards, so rows
     * already on screen need a rebind, such as notifyDataSetChanged, to reflect it.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    /**
     * When true, every row bound afterwards shows its selection checkbox; when false, the checkbox
     * is hidden.
     */
    private boolean edit;

    /**
     * Each key of getViewHistoryMap is an item type and its value is the layout inflated for rows
     * of that type, registered through addItemType.
     */
    public SpecialAreaCodeDraftsV105Adapter(Context context, List<ChannelBean> menuBean, String type) {
        super();
        this.context = context;
        this.menuBean = menuBean;
        Map<Integer, Integer> viewHistoryMap = CommonInformationDataType.getViewHistoryMap();
        for (Map.Entry<Integer, Integer> entry : viewHistoryMap.entrySet()) {
            addItemType(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Runs on every bind of a holder that may be recycled. Every branch, default included, ends by
     * handing the layout's ll_messageTag container and the stored context to the item's
     * setMessageTagView, so each registered layout is expected to contain that container.
     */
    @Override
    protected void convert(BaseViewHolder holder, MySpecialAreaBean item) {

        if (menuBean.size() == 1) {
            String class_code = menuBean.get(0).getClass_code();
            String class_cname = menuBean.get(0).getClass_cname();
        }

        if (menuBean.size() > 1) {
            String class_code = menuBean.get(1).getClass_code();
            String class_cname = menuBean.get(0).getClass_cname();
        }


        // Types 81, 82 and 84 bind the same content as 1, 2 and 4 but first fill a header; type 83
        // also fills a header and has no headerless counterpart here.
        switch (holder.getItemViewType()) {
            case 1://文字
                TextView text = (TextView) holder.getView(R.id.title);
                text.setText(item.getMESSAGE_TITLE());

                //文章标签
                LinearLayout llMessageTag = (LinearLayout) holder.getView(R.id.ll_messageTag);
                item.setMessageTagView(context, llMessageTag);
                break;
            case 2://		图片
                text = (TextView) holder.getView(R.id.title);
                text.setText(item.getMESSAGE_TITLE());

                RoundImageView imageView = holder.getView(R.id.iv_image);
                // A null or empty URL list hides the image; otherwise only the first URL is
                // loaded.
                if (item.getIMAGE_URLS() == null || item.getIMAGE_URLS().size() == 0) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    ToolUtils.useGlideSetImageView(item.getIMAGE_URLS().get(0), imageView);
                }

                //文章标签
                llMessageTag = (LinearLayout) holder.getView(R.id.ll_messageTag);
                item.setMessageTagView(context, llMessageTag);

                break;
            case 4://图集 4
                text = (TextView) holder.getView(R.id.title);
                text.setText(item.getMESSAGE_TITLE());
                // A null or empty list hides the whole three-slot container and leaves the
                // individual slots as they were.
                if (item.getIMAGE_URLS() == null || item.getIMAGE_URLS().size() == 0) {
                    holder.getView(R.id.ll_imageViewCount3).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ll_imageViewCount3).setVisibility(View.VISIBLE);
                    RoundImageView image_01 = holder.getView(R.id.iv_image_01);
                    RoundImageView image_02 = holder.getView(R.id.iv_image_02);
                    RoundImageView image_03 = holder.getView(R.id.iv_image_03);
                    // The holder may be recycled, so each slot's visibility is set for one, two or
                    // three URLs. For example, one URL shows slot 1 and hides slots 2 and 3. More
                    // than three URLs show the first three.
                    if (item.getIMAGE_URLS().size() == 1) {
                        ToolUtils.useGlideSetImageView(item.getIMAGE_URLS().get(0), image_01);
                        image_01.setVisibility(View.VISIBLE);
                        image_02.setVisibility(View.GONE);
                        image_03.setVisibility(View.GONE);
                    } else if (item.getIMAGE_URLS().size() == 2) {
                        ToolUtils.useGlideSetImageView(item.getIMAGE_URLS().get(0), image_01);
                        ToolUtils.useGlideSetImageView(item.getIMAGE_URLS().get(1), image_02);
                        image_01.setVisibility(View.VISIBLE);
                        image_02.setVisibility(View.VISIBLE);
                        image_03.setVisibility(View.GONE);
                    } else if (item.getIMAGE_URLS().size() >= 3) {
                        image_01.setVisibility(View.VISIBLE);
                        image_02.setVisibility(View.VISIBLE);
                        image_03.setVisibility(View.VISIBLE);
                        ToolUtils.useGlideSetImageView(item.getIMAGE_URLS().get(0), image_01);
                        ToolUtils.useGlideSetImageView(item.getIMAGE_URLS().get(1), image_02);
                        ToolUtils.useGlideSetImageView(item.getIMAGE_URLS().get(2), image_03);
                    }
                }
                //文章标签
                llMessageTag = (LinearLayout) holder.getView(R.id.ll_messageTag);
                item.setMessageTagView(context, llMessageTag);

                break;
            case 88://带时长的视频
                text = (TextView) holder.getView(R.id.title);
                text.setText(item.getMESSAGE_TITLE());

                TextView duration_time = holder.getView(R.id.tv_file_duration_time);
                duration_time.setText(item.getFILE_DURATION());

                ImageView coverImage = holder.getView(R.id.iv_image);
                // Unlike the single-image types, a null or empty list here does not hide the
                // cover; the helper still receives an empty string.
                if (item.getIMAGE_URLS() == null || item.getIMAGE_URLS().size() == 0) {
                    ToolUtils.useGlideSetImageView("", coverImage);
                } else {
                    coverImage.setVisibility(View.VISIBLE);
                    ToolUtils.useGlideSetImageViewByScaleType(item.getIMAGE_URLS().get(0), coverImage);
                }

                //文章标签
                llMessageTag = (LinearLayout) holder.getView(R.id.ll_messageTag);
                item.setMessageTagView(context, llMessageTag);

                break;
            case 81://文字，带头部
                // setTqhHeadView fills this layout's header from the item and the channel list,
                // and the same call with the same fixed arguments opens each of types 81 to 84.
                ToolUtils.setTqhHeadView(item, holder, menuBean, true, "0");
                text = (TextView) holder.getView(R.id.title);
                text.setText(item.getMESSAGE_TITLE());

                //文章标签
                llMessageTag = (LinearLayout) holder.getView(R.id.ll_messageTag);
                item.setMessageTagView(context, llMessageTag);

                break;
            case 82:  //单图                 82
                ToolUtils.setTqhHeadView(item, holder, menuBean, true, "0");
                text = (TextView) holder.getView(R.id.title);
                text.setText(item.getMESSAGE_TITLE());

                RoundImageView imagethree = holder.getView(R.id.iv_image);

                // No URL hides the image; otherwise the first URL is loaded and any further URLs
                // are ignored.
                if (item.getIMAGE_URLS() == null || item.getIMAGE_URLS().size() == 0) {
                    imagethree.setVisibility(View.GONE);
                } else {
                    imagethree.setVisibility(View.VISIBLE);
                    ToolUtils.useGlideSetImageView(item.getIMAGE_URLS().get(0), imagethree);
                }

                //文章标签
                llMessageTag = (LinearLayout) holder.getView(R.id.ll_messageTag);
                item.setMessageTagView(context, llMessageTag);

                break;
            case 83:  //多图                                                                           83
                ToolUtils.setTqhHeadView(item, holder, menuBean, true, "0");
                text = (TextView) holder.getView(R.id.title);
                text.setText(item.getMESSAGE_TITLE());

                // At most two images are shown. Three URLs fill slots 1 and 2 and the third is
                // ignored, while a single URL hides slot 2.
                if (item.getIMAGE_URLS() == null || item.getIMAGE_URLS().size() == 0) {
                    holder.getView(R.id.ll_imageView).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ll_imageView).setVisibility(View.VISIBLE);
                    RoundImageView image_01 = holder.getView(R.id.iv_image_01);
                    RoundImageView image_02 = holder.getView(R.id.iv_image_02);

                    ToolUtils.useGlideSetImageView(item.getIMAGE_URLS().get(0), image_01);

                    if (item.getIMAGE_URLS().size() >= 2) {
                        image_02.setVisibility(View.VISIBLE);
                        ToolUtils.useGlideSetImageView(item.getIMAGE_URLS().get(1), image_02);
                    } else {
                        image_02.setVisibility(View.GONE);
                    }
                }

                //文章标签
                llMessageTag = (LinearLayout) holder.getView(R.id.ll_messageTag);
                item.setMessageTagView(context, llMessageTag);

                break;
            case 84://图集，带头部
                ToolUtils.setTqhHeadView(item, holder, menuBean, true, "0");
                text = (TextView) holder.getView(R.id.title);
                text.setText(item.getMESSAGE_TITLE());
                if (item.getIMAGE_URLS() == null || item.getIMAGE_URLS().size() == 0) {
                    holder.getView(R.id.ll_imageViewCount3).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ll_imageViewCount3).setVisibility(View.VISIBLE);
                    RoundImageView image_01 = holder.getView(R.id.iv_image_01);
                    RoundImageView image_02 = holder.getView(R.id.iv_image_02);
                    RoundImageView image_03 = holder.getView(R.id.iv_image_03);
                    // Same slot rules as type 4. For example, two URLs show slots 1 and 2 and hide
                    // slot 3, and three or more show only the first three.
                    if (item.getIMAGE_URLS().size() == 1) {
                        ToolUtils.useGlideSetImageView(item.getIMAGE_URLS().get(0), image_01);
                        image_01.setVisibility(View.VISIBLE);
                        image_02.setVisibility(View.GONE);
                        image_03.setVisibility(View.GONE);
                    } else if (item.getIMAGE_URLS().size() == 2) {
                        ToolUtils.useGlideSetImageView(item.getIMAGE_URLS().get(0), image_01);
                        ToolUtils.useGlideSetImageView(item.getIMAGE_URLS().get(1), image_02);
                        image_01.setVisibility(View.VISIBLE);
                        image_02.setVisibility(View.VISIBLE);
                        image_03.setVisibility(View.GONE);
                    } else if (item.getIMAGE_URLS().size() >= 3) {
                        image_01.setVisibility(View.VISIBLE);
                        image_02.setVisibility(View.VISIBLE);
                        image_03.setVisibility(View.VISIBLE);
                        ToolUtils.useGlideSetImageView(item.getIMAGE_URLS().get(0), image_01);
                        ToolUtils.useGlideSetImageView(item.getIMAGE_URLS().get(1), image_02);
                        ToolUtils.useGlideSetImageView(item.getIMAGE_URLS().get(2), image_03);
                    }
                }
                //文章标签
                llMessageTag = (LinearLayout) holder.getView(R.id.ll_messageTag);
                item.setMessageTagView(context, llMessageTag);

                break;
            // Any other view type gets only the title and the tag strip, with no header or images.
            default:
                text = (TextView) holder.getView(R.id.title);
                text.setText(item.getMESSAGE_TITLE());

                //文章标签
                llMessageTag = (LinearLayout) holder.getView(R.id.ll_messageTag);
                item.setMessageTagView(context, llMessageTag);
                break;
        }


        // The shared views are bound inside the try, so a failing lookup or call is printed and
        // ends only this block rather than the whole bind; the type-specific views above are
        // already set.
        try {
            ImageView im_delete = holder.getView(R.id.iv_delete);
            // The delete icon is hidden on every bind, whatever the edit flag.
            im_delete.setVisibility(View.GONE);

            CheckBox read_checkbox = holder.getView(R.id.ck_select);

            // The listener is cleared before setChecked, so restoring this item's state on a
            // recycled checkbox cannot fire a listener left from an earlier bind.
            read_checkbox.setOnCheckedChangeListener(null);
            read_checkbox.setVisibility(edit ? View.VISIBLE : View.GONE);
            read_checkbox.setChecked(item.isSELECTED());
            // The tag stores the selection as the string "true" or "false".
            read_checkbox.setTag(String.valueOf(item.isSELECTED()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
