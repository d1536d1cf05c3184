/*
 * Hosts the publishing web page in an X5 WebView and answers the page's file-upload requests with
 * a photo from the camera or the gallery. initView builds the page address from the intent's URL
 * extra, the stored token, an optional MSG_ID and a random number, then registers this activity as
 * the page's JavaScript bridge. When the page asks for a file, MyWebChromeClient stores its
 * callback in mUploadMessage or mUploadCallbackAboveL and shows a popup. A popup button sets
 * getPhoneType, passes through the permission check, and launches the camera or the picker.
 * onActivityResult then hands the chosen Uri back and clears the callback. Cancel, dismissal,
 * denied permissions and launch failures all answer the callback with null, so the page is never
 * left waiting.
 */
package com.synotor.ftz.activity.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.ScreenUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.tequhao.MySpecialAreaCodeListV105Activity;
import com.synotor.ftz.activity.tequhao.TeQuHaoPublishPtotoActivity;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.config.Config;
import com.synotor.ftz.tencentX5.utils.X5WebView;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.UniqueIDUtils;
import com.synotor.ftz.utils.UriUtil;
import com.synotor.ftz.view.MyPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * 描述：特趣号发布（H5页面）
 *
 *  调用JS的事件：　       1.调用JS事件方法,保存到草稿箱  golidsBack()
 *
 */
public class TQHPublishAllUseH5Activity extends BaseActivity {
    /**
     * Created in initView; the back-key handling and golidsBack both use it, so neither may run
     * before initView.
     */
    private X5WebView x5WebView;
    /**
     * Collects the base URL plus its query string in initView; its final text becomes url.
     */
    private StringBuffer showUrl = new StringBuffer();
    private String url;
    /**
     * Request code for the gallery pick; onActivityResult tells it apart from the camera code 5.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 4;
    /**
     * Single-Uri callback from the openFileChooser overloads; once answered it is set to null so
     * it is never answered twice.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Array callback from onShowFileChooser; it follows the same answer-once-then-null rule as
     * mUploadMessage.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
   /**
    * Millisecond timestamp set in takeCamera and used as the photo's file name without the .jpg
    * suffix.
    */
   private  String results=null;//拍照图片名字
    /**
     * FileProvider Uri handed to the camera as EXTRA_OUTPUT; used as the result when the camera
     * returns no data Uri.
     */
    private Uri imageUri;//图片路径
    private static final int FILE_CAMERA_RESULT_CODE =5;
    /**
     * Static handle to the live activity, set in onCreate and cleared in onDestroy.
     */
    public static TQHPublishAllUseH5Activity instance = null;
    private MyPopupWindow mPopupWindow = null;
    private View view;
    //标记弹窗是否因点击按钮而关闭，1为按钮关闭
    private int openPopupWindow=0;
    /**
     * Optional id from the intent; when it is non-empty it is sent to the page as the wenid
     * parameter.
     */
    private String MSG_ID="";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_h5_cammer_public);
        StatusBarUtil.setStatusBarTranslucent(this,false,"Black");
        // Assigned before initView so the static handle is in place before the page loads.
        instance = this;
      initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the handle only if it still points here, so a newer instance is not wiped when an
        // older one is destroyed.
        if (instance == this) {
            instance = null;
        }
    }
    /**
     * 获取某一选项的权限
     */
    private void  initPower(){

        // Checks camera and storage permissions and requests each missing one separately with
        // codes 6 and 8; onRequestPermissionsResult acts only on code 100, so it ignores these
        // results.
        int package_camera = ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA);
        int write_camera = ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int read_camera = ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE);

        if (package_camera != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA},6);
        }
        if (read_camera != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},8);
        }
        if (write_camera != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},8);
        }


    }
    public void initView() {
        url = getIntent().getStringExtra("URL");
        MSG_ID=getIntent().getStringExtra("MSG_ID");
        showUrl.append(url);
        // Example: URL P, token T, MSG_ID 42 gives P?token=T&wenid=42&random=N; with no MSG_ID it
        // gives P?token=T&random=N. The code always adds "?", so P must not already have a query.
        if(!ToolUtils.isNullOrEmpty(MSG_ID)) {
            showUrl.append("?token="+ SPUtils.getInstance().getString("token"));
            showUrl.append("&wenid="+MSG_ID);
        }else{
            showUrl.append("?token="+ SPUtils.getInstance().getString("token"));
        }
        // Adds a random int so each loaded address differs.
        showUrl.append("&random="+new Random().nextInt());
        url=showUrl.toString();
        LogUtil.e("要访问的地址===="+ getIntent().getStringExtra("URL"));
        x5WebView = (X5WebView)  findViewById(R.id.webview);
        //设置文件显示
        x5WebView.setWebChromeClient(new MyWebChromeClient());
        // Exposes this object under two JavaScript names, so the page can call goBack, goRefresh,
        // getUserInfo and nextRelease through either one.
        x5WebView.addJavascriptInterface(this, "JsCallNative");
        x5WebView.addJavascriptInterface(this, "activity");
        x5WebView.loadUrl(url);
    }
    //弹出拍照/相册选择框
    public  void openImageChooserActivity() {

        // Reset to 0 so a dismissal counts as a cancel unless a button sets it to 1 first.
        openPopupWindow=0;
        // Builds a popup only when none is showing; while one is open the call does nothing and
        // the stored callback stays pending.
        if (mPopupWindow == null || !mPopupWindow.isShowing()) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.dialog_select_photo, null);
            Button btn_camera = (Button) view.findViewById(R.id.btn_camera);
            Button btn_album = (Button) view.findViewById(R.id.btn_album);
            Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
            // The popup is 80 pixels narrower than the screen; its height follows its content.
            mPopupWindow = new MyPopupWindow(view, ScreenUtils.getScreenWidth(this) - 80,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFocusable(true);// 取得焦点
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // 设置弹入弹出动画
            mPopupWindow.setAnimationStyle(R.style.MyDialogStyleBottom);// 设置动画
            // 设置Popup暗淡的颜色以及监听获取焦点
            mPopupWindow.setDarkStyle(-1);
            // Alpha a0 gives a semi-transparent black dim behind the popup.
            mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
            mPopupWindow.resetDarkPosition();
            mPopupWindow.darkFillScreen();
            mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);// 设置layout在PopupWindow中显示的位置
            btn_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                      // Set to 1 before closePopwin so the dismiss listener returns early and the
                      // callback stays pending for the camera result.
                      openPopupWindow=1;
                    closePopwin();
                    // Stored before the permission check because getPermissions and
                    // onRequestPermissionsResult both read it to choose the action.
                    getPhoneType=1;
                    LogUtils.e("权限请求操作========checkPermissionV103（）===11111111111111111111111111=");
                    checkPermissionV103();

                }
            });
            btn_album.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openPopupWindow=1;
                 closePopwin();
                    getPhoneType=2;
                    LogUtils.e("权限请求操作========checkPermissionV103（）===22222222222222222222222222222222222=");
                    checkPermissionV103();

                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openPopupWindow=1;
                   // Cancel answers any pending callback with null, which lets the page's file
                   // input open again later.
                   if(mUploadCallbackAboveL!=null){
                       mUploadCallbackAboveL.onReceiveValue(null);
                       mUploadCallbackAboveL=null;
                   }
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                        mUploadMessage = null;
                    }
                    closePopwin();
                }
            });
            // Runs on every dismissal. When no button set the flag, as with an outside touch or
            // the back key, the pending callback gets null.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    LogUtils.e("监测到弹框消失事件");
                    if(openPopupWindow==1){
                        return;
                    }
                    if(mUploadCallbackAboveL!=null){
                        mUploadCallbackAboveL.onReceiveValue(null);
                        mUploadCallbackAboveL=null;
                    }
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                        mUploadMessage = null;
                    }
                }
            });
        }
    }

    /**
     * Clears mPopupWindow only when it was showing, so the next openImageChooserActivity builds a
     * fresh popup.
     */
    private void closePopwin() {
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        }
    }
    public  void takeCamera() {

        //用于保存调用相机拍照后所生成的文件

        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            //手机储存空间存在
            try {
                // Target folder is the external storage root.
                File vFile = new File(Environment.getExternalStorageDirectory()+"//");
                if (!vFile.exists()){
                    vFile.mkdirs();
                }
                results = ""+System.currentTimeMillis();
                // getUriForFile throws when the authority or path is not configured for a
                // FileProvider; the catch below turns that into a null answer.
                imageUri = FileProvider.getUriForFile(this, "com.synotor.ftz.provider", new File(vFile,results+".jpg"));
                LogUtils.e("拍照=====imageUri=========="+ imageUri+"===results===="+results);
                //创建跳转到照相程序的Intent对象
                Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                //添加扩展字段：指定拍照后图片保存的路径
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // The result comes back under code 5, and the photo is read from imageUri.
                startActivityForResult(cameraIntent,FILE_CAMERA_RESULT_CODE);
            } catch (Exception e) {
                // Any failure shows the message and cancels the pending callback, so the page is
                // not left waiting.
                ToastUtils.showShort( e.getMessage());
                setResultToH5();
            }
        }else{
            ToastUtils.showShort("没有储存卡");
            setResultToH5();
        }

    }
    private  void takePhoto(){
        // Opens a single-image picker; its result comes back under code 4.
        Intent intent=new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // When no callback is pending, the result has no one to answer and is ignored.
        if (mUploadMessage == null &&  mUploadCallbackAboveL == null)
            return;
        // A canceled or failed activity answers whichever callback is pending with null.
        if(resultCode!=RESULT_OK){//重要代码
            if(mUploadCallbackAboveL!=null){
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL=null;
            }
            if (mUploadMessage != null)
            {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            return;
        }
        if(requestCode==FILE_CAMERA_RESULT_CODE){//拍照回调
            // With EXTRA_OUTPUT the camera usually returns no data Uri, so the code falls back to
            // imageUri, the file the camera wrote.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();

            if (result == null) {
                result = imageUri;
            }
            if(mUploadCallbackAboveL!=null){
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                mUploadCallbackAboveL=null;
            }else {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }

        }else if(requestCode==FILE_CHOOSER_RESULT_CODE){//选择图片回调
            // The single-Uri callback receives a Uri parsed from the absolute path that UriUtil
            // resolves. The array callback takes the raw Uris instead, through
            // onActivityResultAboveL.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : Uri.parse(UriUtil.getFileAbsolutePath(this, intent.getData()));
            if (mUploadCallbackAboveL!= null) {
                onActivityResultAboveL(intent);
            }
            else {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }
        }




    }

    /**
     * Returns true only when the file exists; any exception, including one from a null path, gives
     * false.
     */
    public  static boolean hasFile(String path){
        try {
            File file=new File(path);
            boolean b=file.exists();
            if (!b){
                return false;
            }
        }
        catch (Exception e)
        {
            Log.i("error",e.toString());
            return false;
        }
        return true;
    }

    /**
     * Prefers ClipData, which may hold several items, then the data string; if the intent has
     * neither, the page receives null. The caller checks that mUploadCallbackAboveL is non-null
     * before calling.
     */
    private void onActivityResultAboveL(Intent intent){
        Uri[] results = null;
        if (intent != null) {
            String dataString = intent.getDataString();
            android.content.ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    android.content.ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (results == null && dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }
    //----------JS回调方法----------
    //返回
    @JavascriptInterface
    public void goBack(){
        // Bridge calls arrive off the UI thread, so finish is posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }
    //返回
    @JavascriptInterface
    public void goRefresh(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // After closing, asks the list screen's static instance, if it exists, to rebuild
                // itself.
                finish();
                //刷新特趣号列表
                if (MySpecialAreaCodeListV105Activity.instance != null) {
                    MySpecialAreaCodeListV105Activity.instance.initView();
                }
            }
        });
    }

    //取出 手机传递的数据
    @JavascriptInterface
    public String getUserInfo() {
        // Reads stored user values and device details and returns them to the page synchronously
        // as a single JSON string.
        HashMap<String, String> map = new HashMap(9);
        map.put("token", SPUtils.getInstance().getString("token"));
        map.put("userImg", SPUtils.getInstance().getString("imagUrl"));//用户头像
        map.put("tqhImg", SPUtils.getInstance().getString("TqhImg"));//特趣号头像
        map.put("phoneId", UniqueIDUtils.getUniqueID(this));//手机唯一编码
        map.put("userId", SPUtils.getInstance().getString("User_Id"));//注册时的User_Id
        map.put("userName", SPUtils.getInstance().getString("user_name"));//注册时的user_name
        map.put("nickName", SPUtils.getInstance().getString("nickName"));//注册时的nickName
        map.put("isVip", SPUtils.getInstance().getString("isVip"));
        map.put("isTeQuHao", SPUtils.getInstance().getString("isTeQuHao"));
        map.put("vipEndDate", SPUtils.getInstance().getString("VipEndDate"));
        map.put("CSS_FILE_URL", SPUtils.getInstance().getString("FILE_URL"));

        map.put("publicStr", ToolUtils.getPublicStr());//公共参数


        String data = JsonParseUtil.getInstance().toJson(map);
        LogUtils.e("H5调用用户信息UserInfo");
        return data;
    }
    //当点击手机物理返回按钮后会执行的操作
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
         /*
         * 按下返回键时，网页能后退就后退，否则调用JS走是否保存到草稿箱的逻辑
         */
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back first walks the web history; on the first page it asks the page to handle
            // leaving, which may include saving a draft.
            if(x5WebView!=null && x5WebView.canGoBack()) {
                x5WebView.goBack();
            } else {

                golidsBack();
            }
            // The down event is not passed to super, so this handler does not close the activity;
            // leaving is left to the page calling goBack or goRefresh.
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 调用JS方法，走是否保存到草稿箱的逻辑
     */
    public void golidsBack(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.e("调用JS方法，走是否保存到草稿箱的逻辑");
                // Runs the page's changeBeArYuancheng function; loadUrl is posted to the UI thread
                // because bridge callers may be on other threads.
                x5WebView.loadUrl("javascript:changeBeArYuancheng()");
            }
        });
    }
    /**
     * H5页面提交基本信息触发
     * 下一步，去上传图片
     */
    @JavascriptInterface
    public void nextRelease(final String message) {
        // The page's message is stored in the static Config.publicMessage, where the photo screen
        // can read it. This activity stays open under it.
        LogUtils.e("调用JS方法，跳转下一步选择图片的页面============" + message);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                        //公共参数传递
              Config.publicMessage=message;
                Intent intent =new Intent(TQHPublishAllUseH5Activity.this, TeQuHaoPublishPtotoActivity.class);
                startActivity(intent);

            }
        });
    }


//----------选择图片，拍照的处理----------
   //选择图类型--1是拍照，2是相册
    private  int getPhoneType;
    /**
     * Requests only the permissions still missing; the result continues in
     * onRequestPermissionsResult under code 100.
     */
    private void checkPermissionV103() {
        LogUtils.e("权限请求操作========checkPermissionV103（）====");
        //权限处理
        List<String> requestPermissions = getPermissions(); // 检查申请权限
        if (requestPermissions.isEmpty()//权限都已授予，就拍照或打开相册
                ) {
           // A getPhoneType other than 1 or 2 launches nothing and leaves the callback pending.
           if(getPhoneType==1){
               takeCamera();
           }else if(getPhoneType==2){
               takePhoto();
           }

        } else {
            ActivityCompat.requestPermissions(this, requestPermissions.toArray(new String[requestPermissions.size()]), PERMISSION_REQUESTCODE);
        }

    }
    private static final int PERMISSION_REQUESTCODE = 100;

    /**
     * 返回尚未授予的权限
     */
    private List<String> getPermissions() {

        // Below Android M permissions are granted at install, so an empty list sends the flow
        // straight to launching.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Collections.emptyList();
        }

        List<String> requestPermissions = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        //如果是拍照，就判断相机权限
        if(getPhoneType==1) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(Manifest.permission.CAMERA);
            }
        }


        return requestPermissions;
    }

    /**
     * onRequestPermissionsResult 申请权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Counts the grants and launches only if every requested permission was granted. Example:
        // 3 requested and 2 granted gives 2 != 3, so a toast shows and the page gets null. An
        // empty permissions array gives 0 == 0 and launches.
        if (requestCode == PERMISSION_REQUESTCODE) {
            int permissionSUc = 0;
            for(int i = 0; i < permissions.length; i++) {

                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    permissionSUc++;
                }

            }
            //全部同意后拍照或打开相册
            if (permissionSUc == permissions.length) {
                if(getPhoneType==1){
                    takeCamera();
                }else if(getPhoneType==2){
                    takePhoto();
                }

            }else{
                ToastUtil.getInstance().showToast("权限未开启");
                setResultToH5();
            }

        }
    }
    /**
     * 取消H5的文件选择回调，返回空结果
     */
    private void  setResultToH5(){
        // Answers both callback kinds with null and clears them; it does nothing when neither is
        // pending.
        if(mUploadCallbackAboveL!=null){
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL=null;
        }
        if (mUploadMessage != null)
        {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    /**
     * Receives the web page's file-input requests; each entry point stores its callback and shows
     * the camera/album popup.
     */
    private class MyWebChromeClient extends WebChromeClient {

        // For Android 3.0+
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            LogUtils.e("openFileChooser，For Android 3.0+");
                // A new request replaces any earlier stored single-Uri callback.
                mUploadMessage = uploadMsg;
                openImageChooserActivity();
        }

        // For Android 3.0+，带acceptType
        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            LogUtils.e("openFileChooser，For Android 3.0+，acceptType=" + acceptType);
            mUploadMessage = uploadMsg;
            openImageChooserActivity();
        }

        // For Android 4.1
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            LogUtils.e("openFileChooser，For Android 4.1，acceptType=" + acceptType+",capture="+capture);
            mUploadMessage = uploadMsg;
            openImageChooserActivity();
        }

        // For Android 5.0+
        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams) {
            LogUtils.e("onShowFileChooser，For Android 5.0+");

                    // Returning true tells the WebView this activity will answer filePathCallback
                    // later.
                    mUploadCallbackAboveL = filePathCallback;
                    openImageChooserActivity();
            return true;
        }
    }


}
