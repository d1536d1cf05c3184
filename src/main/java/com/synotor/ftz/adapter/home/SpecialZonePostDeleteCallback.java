/*
 * Confirms deleting a post from a zone's nested list: when the nested list holds only that post,
 * the whole zone row is removed from the outer adapter, otherwise only the post at the stored
 * position is removed; cancel does nothing.
 */
package com.synotor.ftz.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.synotor.ftz.dialog.impl.DialogCallback;

class SpecialZonePostDeleteCallback
  implements DialogCallback
{
  final SpecialZonePostDeleteClickListener listener;
  final BaseQuickAdapter adapter;
  final int position;

  SpecialZonePostDeleteCallback(SpecialZonePostDeleteClickListener listener, BaseQuickAdapter adapter, int position)
  {
    this.listener = listener;
    this.adapter = adapter;
    this.position = position;
  }
  
  @Override
  public void cancel() {}
  
  @Override
  public void confirm()
  {
    // 子列表只剩一条时移除外层整条
    if (this.adapter.getData().size() == 1)
    {
      // The outer row's position is read from the stored holder at confirm time, and
      // notifyDataSetChanged redraws the whole outer list.
      this.listener.owner.getData().remove(this.listener.helper.getAdapterPosition());
      this.listener.owner.notifyDataSetChanged();
      return;
    }
    // The library's remove also notifies the nested adapter of the removed position.
    this.adapter.remove(this.position);
  }
}
