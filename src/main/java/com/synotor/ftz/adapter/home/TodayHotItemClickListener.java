/*
 * Opens an entry of the today-hot list on the detail page. The menu code becomes RefreshManager's
 * current tag before the page starts, and the extras carry fixed hot-list labels and source flag 3
 * in place of the menu name and home-page values that zone posts send. The entry is then marked
 * read and its row redrawn.
 */
package com.synotor.ftz.adapter.home;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.ftz.activity.home.SubscriptionDetailYSActivity;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.callback.RefreshManager;
import com.synotor.ftz.config.CommonDataKey;

class TodayHotItemClickListener
  implements OnItemClickListener
{
  final CommonInformationAdapter owner;
  /**
   * Menu code from the bind that created this listener; every rebind of the hot list creates a new
   * listener with the code current at that time.
   */
  final String menuCode;

  TodayHotItemClickListener(CommonInformationAdapter owner, String menuCode)
  {
    this.owner = owner;
    this.menuCode = menuCode;
  }
  
  @Override
  @SingleClick
  public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position)
  {
    CommonInformationBean bean = (CommonInformationBean)adapter.getData().get(position);
    RefreshManager.getInstance().setCurrentTag(this.menuCode);
    Intent intent = new Intent();
    intent.setClass(ContextUtil.get(), SubscriptionDetailYSActivity.class);
    intent.putExtra("CommonInformationBean", bean);
    intent.putExtra("Menu_Code", this.menuCode);
    intent.putExtra("Menu_Name", "今日热榜");
    intent.putExtra("view_content_modules", "今日热榜");
    intent.putExtra("click_source", "今日热榜");
    intent.putExtra(CommonDataKey.PLAY_LIST_SOURCE_FLAG, "3");
    this.owner.context.startActivity(intent);
    bean.setIS_READ(true);
    adapter.notifyItemChanged(position);
  }
}
