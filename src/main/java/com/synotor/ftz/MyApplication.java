/*
 * Sets up process-wide services when the app starts. A static block gives every SmartRefreshLayout
 * a default header and footer before any layout exists. onCreate then registers activity lifecycle
 * callbacks, stores the API base URL in preferences, initialises the context, update and database
 * helpers, configures the OkGo HTTP client, registers with WeChat and fills the map from source
 * code to store name. The static baseApplication and mWXapi fields are only set in onCreate, so
 * getAppContext and mWXapi hold null until it has run.
 */
package com.synotor.ftz;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.db.DbMaster;
import com.synotor.ftz.other.FtzActivityLifecycleCallbacks;
import com.synotor.ftz.view.CustomHeaderView;
import com.synotor.updatelibrary.util.UpdateUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {
    /**
     * Assigned in onCreate right after super.onCreate and returned by getAppContext.
     */
    public static MyApplication baseApplication;
    public static IWXAPI mWXapi;

    public static Context getAppContext() {
        return baseApplication;
    }

    static {
        // The static initializer runs when the class loads, before onCreate, so layouts inflated
        // by any activity receive these defaults; initialize is called with each layout it
        // configures.
        SmartRefreshLayout.setDefaultRefreshInitializer(new DefaultRefreshInitializer() {
            @Override
            public void initialize(Context context, RefreshLayout layout) {
                layout.setRefreshHeader(new CustomHeaderView(context));
                // REFRESH_FOOTER_NOTHING is a static field, so this text applies to every
                // ClassicsFooter, not just this one.
                ClassicsFooter.REFRESH_FOOTER_NOTHING = "到底了";
                layout.setRefreshFooter(new ClassicsFooter(context));
                //全局设置（优先级最低）
                layout.setHeaderHeight(50);
                layout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止内容的一切手势操作（默认false）
                layout.setDisableContentWhenLoading(false);//是否在加载的时候禁止内容的一切手势操作（默认false）
                layout.setEnableHeaderTranslationContent(true);
                layout.setEnableFooterTranslationContent(true);
                //默认关闭加载更多
                layout.setEnableLoadMore(false);

            }
        });

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registered before anything else so the callbacks see every activity created afterwards.
        registerActivityLifecycleCallbacks(new FtzActivityLifecycleCallbacks());

        // The stored "api_url" is the gateway base URL followed by ApiVersion, so it ends in
        // "WmttGateway/V106/".
        SPUtils.getInstance().put("api_url", BuildConfig.URL + BuildConfig.ApiVersion);

        baseApplication = this;
        ContextUtil.init(this);
        UpdateUtil.init(this);
        DbMaster.init(this);

        initOkGo();
        registerToWX();
        // Keys are the source codes that BuildConfig.FromType uses; its value "6" maps to the
        // entry below. A put replaces any earlier value for the same key.
        CommonDataKey.fromMap.put("1", "苹果商店");
        CommonDataKey.fromMap.put("2", "魅族商店");
        CommonDataKey.fromMap.put("3", "华为商店");
        CommonDataKey.fromMap.put("4", "小米商店");
        CommonDataKey.fromMap.put("5", "OPPO商店");
        CommonDataKey.fromMap.put("6", "应用宝");
        CommonDataKey.fromMap.put("7", "公司平台");
    }


    /**
     * Builds the client OkGo uses for all requests, with body logging only when DEBUG is true,
     * cookies persisted through SPCookieStore, no response caching and a retry count of 3.
     */
    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        //log打印级别，决定了log显示的详细程度；正式包不打印请求内容
        loggingInterceptor.setPrintLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        //log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.setColorLevel(Level.INFO);
        // The read, write and connect timeouts below are each 60000 ms, which is 60 seconds.
        builder.addInterceptor(loggingInterceptor);
        //全局的读取超时时间
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        //全局的写入超时时间
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        //全局的连接超时时间
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        //使用sp保持cookie
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(this)));
        //设置请求的缓存模式
        OkGo.getInstance().init(this)                           //必须调用初始化
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1)
                .setRetryCount(3);

    }

    /**
     * Creates the WeChat handle and registers the same app ID string; it must run before any code
     * uses mWXapi.
     */
    private void registerToWX() {
        //应用在微信开放平台上的AppID
        mWXapi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WX_APP_ID");
        // 将该app注册到微信
        mWXapi.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform dimension by name; getIdentifier returns 0 when it is not found,
        // and getDimensionPixelSize then throws Resources.NotFoundException rather than returning
        // 0.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }


}
