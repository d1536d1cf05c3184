/*
 * Offers navigation to a location through whichever of three map apps are available, using a
 * full-width TDialog at the bottom of the screen. The constructor takes an availability snapshot
 * from ToolUtils.isMapAvailable as a map keyed map_bd, map_gd and map_tx. showDialog then checks
 * that map and the location JSON, parses the JSON into a MapBean, hides buttons for apps not
 * marked available, and on a tap hands the MapBean's data to the matching MapUtil launcher before
 * dismissing.
 */
package com.synotor.ftz.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.MapBean;
import com.synotor.ftz.dialog.impl.DialogCallback;
import com.synotor.ftz.utils.MapUtil;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.HashMap;
import java.util.Map;

public class MapDialog {
    AppCompatActivity activity;
    /**
     * Availability snapshot taken once in the constructor; never null after it, though it may be
     * empty.
     */
    private Map<String, Boolean> map;
    private DialogCallback dialogCallback;


    public MapDialog(AppCompatActivity activity) {
        this.activity = activity;
        // Replacing null with an empty map keeps showDialog and bindView from dereferencing null.
        map = ToolUtils.isMapAvailable(activity);
        if (map == null) {
            map = new HashMap<>();
        }
    }

    public MapDialog setDialogCallback(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
        return this;
    }

    /**
     * Static factory equal to the constructor, for chained calls such as
     * instance(activity).showDialog(json).
     */
    public static MapDialog instance(AppCompatActivity activity) {
        return new MapDialog(activity);
    }

    /**
     * Ends with a toast and opens nothing in three cases: no map app recorded, empty locationJson,
     * or JSON that parses to null.
     */
    public void showDialog(String locationJson) {
        LogUtil.e("经纬度数据：" + locationJson);
        // After the constructor the map is never null, so in practice the empty check decides this
        // branch.
        if (map == null || map.isEmpty()) {
            ToastUtil.getInstance().showToast("未安装地图应用");
        } else {
            if (ToolUtils.isNullOrEmpty(locationJson)) {
                ToastUtil.getInstance().showToast("未传地点经纬数据");
            } else {
                // mapBean is captured by the click listener below, so every button reads the same
                // parsed location.
                MapBean mapBean = JsonParseUtil.getInstance().parseJson(locationJson, MapBean.class);
                if (mapBean == null) {
                    ToastUtil.getInstance().showToast("未传地点经纬数据");
                } else {
                    // Outside taps do not cancel it and Back is consumed, so it closes only
                    // through a button tap.
                    new TDialog.Builder(activity.getSupportFragmentManager())
                            .setScreenWidthAspect(activity, 1.0f)
                            .setLayoutRes(R.layout.map_dialog)
                            .setGravity(Gravity.BOTTOM)
                            .setDimAmount(0.6f)
                            .setCancelableOutside(false)
                            .setDialogAnimationRes(R.style.animate_scale_dialog)
                            .setOnKeyListener(new DialogInterface.OnKeyListener() {
                                @Override
                                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                    return keyCode == KeyEvent.KEYCODE_BACK;
                                }
                            })
                            .addOnClickListener(R.id.baidu_btn, R.id.gaode_btn, R.id.tencent_btn, R.id.cancel_btn2)
                            .setOnBindViewListener(new OnBindViewListener() {

                                @Override
                                public void bindView(BindViewHolder viewHolder) {
                                    TextView baidu_btn = (TextView) viewHolder.getView(R.id.baidu_btn);
                                    View bdline = viewHolder.getView(R.id.line_bd);
                                    TextView gaode_btn = (TextView) viewHolder.getView(R.id.gaode_btn);
                                    View gdline = viewHolder.getView(R.id.line_gd);
                                    TextView tencent_btn = (TextView) viewHolder.getView(R.id.tencent_btn);
                                    // The null check comes first because unboxing a missing entry
                                    // would throw. Example: {map_bd=true, map_gd=false} shows the
                                    // first button and its line and hides the second button, its
                                    // line and the third button.
                                    baidu_btn.setVisibility(map.get("map_bd")!=null&&map.get("map_bd")?View.VISIBLE:View.GONE);
                                    bdline.setVisibility(map.get("map_bd")!=null&&map.get("map_bd")?View.VISIBLE:View.GONE);
                                    gaode_btn.setVisibility(map.get("map_gd")!=null&&map.get("map_gd")?View.VISIBLE:View.GONE);
                                    gdline.setVisibility(map.get("map_gd")!=null&&map.get("map_gd")?View.VISIBLE:View.GONE);
                                    tencent_btn.setVisibility(map.get("map_tx")!=null&&map.get("map_tx")?View.VISIBLE:View.GONE);
                                }
                            })
                            .setOnViewClickListener(new OnViewClickListener() {
                                @Override
                                @SingleClick
                                public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                    // Destination fields passed by the map_gd and map_tx cases;
                                    // the map_bd case hands over the whole MapBean instead.
                                    double destination_latitude = mapBean.getTargetLat();
                                    double destination_longitude = mapBean.getTargetLong();
                                    String destinationName = mapBean.getTargetName();
                                    switch (view.getId()) {
                                        case R.id.baidu_btn:
                                            // Installation is checked again at tap time,
                                            // independently of the constructor's snapshot, and a
                                            // toast is shown if that check fails.
                                            if (MapUtil.isBaiduMapInstalled()) {
                                                MapUtil.openBaiDuNavi(activity, mapBean);
                                            }else{
                                                ToastUtils.showShort("尚未安装百度地图");
                                            }
                                            break;
                                        case R.id.gaode_btn:
                                            if (MapUtil.isGdMapInstalled()) {
                                                MapUtil.openGaoDeNavi(activity, mapBean.getOriginLat(), mapBean.getOriginLong(), mapBean.getOriginName(), destination_latitude, destination_longitude, destinationName);
                                            }else{
                                                ToastUtils.showShort("尚未安装高德地图");
                                            }
                                            break;
                                        case R.id.tencent_btn:
                                            if (MapUtil.isTencentMapInstalled()) {
                                                MapUtil.openTencentMap(activity, mapBean.getOriginLat(), mapBean.getOriginLong(), mapBean.getOriginName(), destination_latitude, destination_longitude, destinationName);
                                            }else{
                                                ToastUtils.showShort("尚未安装腾讯地图");
                                            }
                                            break;
                                        // cancel_btn2 lands here and only reaches the dismiss
                                        // below.
                                        default:
                                    }
                                    // Runs after every tap, whether or not a map app was launched.
                                    tDialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }

            }

        }

    }
}
