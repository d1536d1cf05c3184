/*
 * Handles a tap on a post inside a zone card's nested list. The tapped bean takes the zone's
 * follow state, RefreshManager's current tag is set to the menu code, and an Intent to the video
 * page (type 85) or the detail page is started from the owning adapter's context, carrying the
 * bean, the menu code and name and fixed source extras. The bean is then marked read and its
 * nested row redrawn.
 */
package com.synotor.ftz.adapter.home;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.ftz.activity.home.SpecialZoneVideoActivity;
import com.synotor.ftz.activity.home.SubscriptionDetailYSActivity;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.callback.RefreshManager;
import com.synotor.ftz.config.CommonDataKey;

class SpecialZonePostClickListener
  implements OnItemClickListener
{
  /**
   * Outer adapter; only its context is used here, to start the page.
   */
  final CommonInformationAdapter owner;
  /**
   * Zone bean whose follow state is copied onto each opened post.
   */
  final CommonInformationBean commonInformationBean;
  final String menuCode;
  final String menuName;

  SpecialZonePostClickListener(CommonInformationAdapter owner, CommonInformationBean commonInformationBean, String menuCode, String menuName)
  {
    this.owner = owner;
    this.commonInformationBean = commonInformationBean;
    this.menuCode = menuCode;
    this.menuName = menuName;
  }
  
  @Override
  @SingleClick
  public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position)
  {
    CommonInformationBean bean = (CommonInformationBean)adapter.getData().get(position);
    bean.setFOLLOW(this.commonInformationBean.isFOLLOW());
    RefreshManager.getInstance().setCurrentTag(this.menuCode);
    Intent intent = new Intent();
    if (bean.getItemType() == 85)
    {
      String videoUrl = "";
      // The video address is the second URL; with fewer than two URLs it stays an empty string.
      if (bean.getIMAGE_URLS().size() > 1) {
        videoUrl = bean.getIMAGE_URLS().get(1);
      }
      intent.setClass(ContextUtil.get(), SpecialZoneVideoActivity.class);
      intent.putExtra("url", videoUrl);
      intent.putExtra("title", bean.getMESSAGE_TITLE());
    }
    else
    {
      intent.setClass(ContextUtil.get(), SubscriptionDetailYSActivity.class);
    }
    intent.putExtra("CommonInformationBean", bean);
    intent.putExtra("Menu_Code", this.menuCode);
    intent.putExtra("Menu_Name", this.menuName);
    intent.putExtra("view_content_modules", "首页");
    intent.putExtra("click_source", "0");
    intent.putExtra(CommonDataKey.PLAY_LIST_SOURCE_FLAG, "0");
    this.owner.context.startActivity(intent);
    // Marking the bean read and notifying its position makes the nested row redraw with the read
    // title style.
    bean.setIS_READ(true);
    adapter.notifyItemChanged(position);
  }
}
