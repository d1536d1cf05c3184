/*
 * Opens a delete dialog for the tapped child row. The dialog gets a SpecialZonePostDeleteCallback
 * carrying this listener, the child adapter and the tapped position. On confirm, the callback
 * reads owner and helper back through this listener, so it can remove the whole outer row when the
 * last child goes.
 */
package com.synotor.ftz.adapter.home;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.dialog.InformationDeleteDialog;

/**
 * Handles delete-icon taps in the nested special-zone list.
 */
class SpecialZonePostDeleteClickListener
  implements OnItemChildClickListener
{
  final CommonInformationAdapter owner;
  /**
   * The outer row's holder; its adapter position is read only at confirm time, not when the dialog
   * opens.
   */
  final BaseViewHolder helper;

  SpecialZonePostDeleteClickListener(CommonInformationAdapter owner, BaseViewHolder helper)
  {
    this.owner = owner;
    this.helper = helper;
  }
  
  @Override
  @SingleClick
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
  {
    // The owner's context must be an AppCompatActivity, or this cast throws ClassCastException.
    new InformationDeleteDialog((AppCompatActivity)this.owner.context, (CommonInformationBean)adapter.getItem(position)).setDialogCallback(new SpecialZonePostDeleteCallback(this, adapter, position)).showDialog();
  }
}
