/*
 * Handles taps on the followed-park menu of the park header. The entry with class code moreYq
 * opens the user's park page, or the login page when no User_Id is stored. Any other entry is
 * turned into a JSON object of zone code, zone name and update date, URL-encoded, and opened in a
 * web view under the link URL of the first channel.
 */
package com.synotor.ftz.adapter.home;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synotor.baselibrary.util.ActivityUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.activity.my.MyYqActivity;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.utils.ToolUtils;

class YqHeadMenuClickListener
  implements OnItemClickListener
{
  final CommonInformationAdapter owner;
  final CommonInformationBean commonInformationBean;

  YqHeadMenuClickListener(CommonInformationAdapter owner, CommonInformationBean commonInformationBean)
  {
    this.owner = owner;
    this.commonInformationBean = commonInformationBean;
  }
  
  @Override
  @SingleClick
  public void onItemClick(BaseQuickAdapter adapter, View view, int position)
  {
    // menuBean must hold at least one channel, because its first entry supplies the base link for
    // every park page.
    String linkUrl = this.owner.menuBean.get(0).getLink_url();
    ChannelBean item = (ChannelBean)adapter.getItem(position);
    if ("moreYq".equals(item.getClass_code()))
    {
      // 未登录时先跳转登录页
      if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id")))
      {
        ToolUtils.toLoginPage(this.owner.context, null, "首页", true, null);
        return;
      }
      ActivityUtils.startActivity(new Intent(this.owner.context, MyYqActivity.class));
      return;
    }
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("zoneCode", item.getClass_code());
    jsonObject.put("zoneName", item.getClass_cname());
    // The update date is sent only when the bean has a tsqy block; otherwise the value is an empty
    // string.
    jsonObject.put("updateDate", this.commonInformationBean.getTsqy() != null ? this.commonInformationBean.getUpdateDate() : "");
    // The page path is appended to linkUrl with no separator, and the URL-encoded JSON text
    // follows as the cityparam value.
    String url = linkUrl + "pages/index/indexpage?cityparam=" + Uri.encode(jsonObject.toJSONString());
    ToolUtils.toJumpX5WebView(this.owner.context, url, "");
  }
}
