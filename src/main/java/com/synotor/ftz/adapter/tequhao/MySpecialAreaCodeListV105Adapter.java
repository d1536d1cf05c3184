/*
 * Binds rows of a multi-layout list of MySpecialAreaBean items, one layout per item type. The
 * constructor registers item types and their layouts from
 * CommonInformationDataType.getViewMySpecialAreaCodeMap, and the library inflates the layout that
 * matches each item's type. convert first fills the type-specific part by switching on the
 * holder's view type: the title, a cover or image slots, and a duration. It then fills the parts
 * every layout shares: a selection checkbox shown only while the edit flag is set, plus a status
 * label, icon and colour and a publication time. Callers switch edit mode through setEdit, which
 * applies to rows bound after the change.
 */
package com.synotor.ftz.adapter.tequhao;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.MySpecialAreaBean;
import com.synotor.ftz.config.CommonInformationDataType;
import com.synotor.ftz.utils.TimeUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.view.imageview.RoundImageView;

import java.util.List;
import java.util.Map;

public class MySpecialAreaCodeListV105Adapter extends BaseMultiItemQuickAdapter<MySpecialAreaBean, BaseViewHolder> {

    protected Context context;
    /**
     * Channel list held by reference to the caller's list, so later changes to that list are seen
     * here; convert calls size() on it for every row, so it must not be null.
     */
    protected List<ChannelBean> menuBean;
    private String type;

   /**
    * Edit mode flag: when true, every row bound afterwards shows its selection checkbox, and when
    * false the checkbox is hidden.
    */
   private boolean edit;

    public boolean isEdit() {
        return edit;
    }

    /**
     * Only stores the flag. Rows already on screen keep their checkbox visibility until they are
     * bound again, so the caller must trigger a rebind, such as notifyDataSetChanged, to apply the
     * change at once.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    /**
     * Each map entry pairs an item type (key) with a layout resource (value), and addItemType
     * registers the pair so that rows whose item reports that type inflate that layout.
     */
    public MySpecialAreaCodeListV105Adapter(Context context, List<ChannelBean> menuBean, String type) {
        super();
        this.context = context;
        this.menuBean = menuBean;
        Map<Integer, Integer> viewMySpecialAreaCodeMap = CommonInformationDataType.getViewMySpecialAreaCodeMap();
        for (Map.Entry<Integer, Integer> entry : viewMySpecialAreaCodeMap.entrySet()) {
            addItemType(entry.getKey(), entry.getValue());
        }
    }

    /**
     * The library calls this on every bind, and the holder may have shown a different item before,
     * which is why most branches set a view's visibility for both the empty and the non-empty
     * case. The switch keys on the holder's view type, the same type the constructor registered.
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


        // Type 84 falls through to share the gallery branch with type 4, and any type without its
        // own case reaches default, which sets only the title.
        switch (holder.getItemViewType()) {
            case 1://文字
                TextView text = holder.getView(R.id.title);
                text.setText(item.getMESSAGE_TITLE());
                break;
            case 2://		图片
                text = holder.getView(R.id.title);
                text.setText(item.getMESSAGE_TITLE());

                RoundImageView imageView = holder.getView(R.id.iv_image);
                // A null or empty URL list hides the image so that a recycled holder does not keep
                // an older picture; otherwise only the first URL is loaded.
                if (item.getIMAGE_URLS() == null || item.getIMAGE_URLS().size() == 0) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    ToolUtils.useGlideSetImageView(item.getIMAGE_URLS().get(0), imageView);
                }

                break;
            case 4://图集
            case 84:
                text = holder.getView(R.id.title);
                text.setText(item.getMESSAGE_TITLE());

                // A null or empty list hides the whole three-slot container, and the slots inside
                // it are left untouched.
                if (item.getIMAGE_URLS() == null || item.getIMAGE_URLS().size() == 0) {
                    holder.getView(R.id.ll_imageViewCount3).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ll_imageViewCount3).setVisibility(View.VISIBLE);
                    RoundImageView image_01 = holder.getView(R.id.iv_image_01);
                    RoundImageView image_02 = holder.getView(R.id.iv_image_02);
                    RoundImageView image_03 = holder.getView(R.id.iv_image_03);
                    // A recycled holder may still show an earlier row, so each slot's visibility
                    // is set for one, two, or three or more URLs. For example, two URLs show slots
                    // 1 and 2 and hide slot 3. More than three URLs show only the first three.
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
                break;
            case 88://带时长的视频
                text = holder.getView(R.id.title);
                text.setText(item.getMESSAGE_TITLE());

                TextView duration_time = holder.getView(R.id.tv_file_duration_time);
                // FILE_DURATION is put into the view as given, with no formatting in this adapter.
                duration_time.setText(item.getFILE_DURATION());

                ImageView coverImage = holder.getView(R.id.iv_image);
                // Same rule as the image type: no URL hides the cover, otherwise the first URL is
                // loaded through the scale-type variant of the image helper.
                if (item.getIMAGE_URLS() == null || item.getIMAGE_URLS().size() == 0) {
                    coverImage.setVisibility(View.GONE);
                } else {
                    coverImage.setVisibility(View.VISIBLE);
                    ToolUtils.useGlideSetImageViewByScaleType(item.getIMAGE_URLS().get(0), coverImage);
                }
                break;
            case 82:  //单图                 82
                text = (TextView) holder.getView(R.id.title);
                text.setText(item.getMESSAGE_TITLE());

                RoundImageView imagethree = holder.getView(R.id.iv_image);

                // Same binding as type 2: the title plus the first URL, with the image hidden when
                // the list is null or empty.
                if (item.getIMAGE_URLS() == null || item.getIMAGE_URLS().size() == 0) {
                    imagethree.setVisibility(View.GONE);
                } else {
                    imagethree.setVisibility(View.VISIBLE);
                    ToolUtils.useGlideSetImageView(item.getIMAGE_URLS().get(0), imagethree);
                }

                break;
            case 83:  //多图                                                                           83
                text = (TextView) holder.getView(R.id.title);
                text.setText(item.getMESSAGE_TITLE());

                // At most two images are shown. With five URLs, slot 1 gets the first and slot 2
                // the second, and the rest are ignored; a single URL hides slot 2.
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

                break;
            case 85: //视频  85
                text = (TextView) holder.getView(R.id.title);
                text.setText(item.getMESSAGE_TITLE());

                TextView tv_file_duration_time = holder.getView(R.id.tv_file_duration_time);
                tv_file_duration_time.setText(item.getFILE_DURATION());

                coverImage = holder.getView(R.id.iv_image);
                // Unlike type 88, a null or empty list does not hide the cover, and the helper is
                // still called with an empty string.
                if (item.getIMAGE_URLS() == null || item.getIMAGE_URLS().size() == 0) {
                    //显示默认图
                    ToolUtils.useGlideSetImageView("", coverImage);
                } else {
                    coverImage.setVisibility(View.VISIBLE);
                    ToolUtils.useGlideSetImageViewByScaleType(item.getIMAGE_URLS().get(0), coverImage);
                }

                break;
            default:
                text = holder.getView(R.id.title);
                text.setText(item.getMESSAGE_TITLE());
                break;
        }


        // The shared views are bound inside the try, so a failing lookup or call is printed and
        // ends only this block instead of the whole bind; the type-specific views above are
        // already set by then.
        try {
            CheckBox read_checkbox = holder.getView(R.id.ck_select);

            // The listener is cleared before setChecked, so restoring this item's state on a
            // recycled checkbox cannot fire a listener left from an earlier bind.
            read_checkbox.setOnCheckedChangeListener(null);
            read_checkbox.setVisibility(edit ? View.VISIBLE : View.GONE);
            read_checkbox.setChecked(item.isSELECTED());
            // The tag mirrors the checked state as the string "true" or "false".
            read_checkbox.setTag(String.valueOf(item.isSELECTED()));

            holder.setText(R.id.tv_status, item.getSTATUS_NAME());
            holder.setText(R.id.tv_time, TimeUtil.getfrom_now_collecttime(item.getPUBLICATION_TIME()));
            ImageView status = holder.getView(R.id.im_status);
            TextView tv_status = holder.getView(R.id.tv_status);
            // The status codes "2", "0", "3" and "-1" each select their own icon and text colour,
            // while the label text comes from STATUS_NAME set above. STATUS is compared as a
            // string, so a null status matches none of them, and any other code changes neither
            // the icon nor the colour.
            if ("2".equals(item.getSTATUS())) {
                status.setImageResource(R.drawable.public_passed);
                tv_status.setTextColor(ContextUtil.get().getResources().getColor(R.color.tequhao_passed_article));
            } else if ("0".equals(item.getSTATUS())) {
                status.setImageResource(R.drawable.public_status_wait);
                tv_status.setTextColor(ContextUtil.get().getResources().getColor(R.color.tequhao_public_wait));
            } else if ("3".equals(item.getSTATUS())) {
                status.setImageResource(R.drawable.public_status_no_pass);
                tv_status.setTextColor(ContextUtil.get().getResources().getColor(R.color.tequhao_no_passed));
            } else if ("-1".equals(item.getSTATUS())) {
                status.setImageResource(R.drawable.public_status_drafts);
                tv_status.setTextColor(ContextUtil.get().getResources().getColor(R.color.tequhao_public_drafts));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
