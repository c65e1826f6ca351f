/*
 * Application subclass that keeps process-wide session state in static fields. At startup it sets
 * up utility logging, optional SDKs with crash reporting, and default pull-to-refresh views. The
 * static block runs when the class loads, before onCreate, and registers the header and footer
 * factories used by SmartRefreshLayout. The user and token getters read the in-memory value first
 * and fall back to SharedPreferences through SPUtils, so they still return persisted data after a
 * process restart. clear() resets both layers and then broadcasts a logout event.
 */
package com.elvator.xinjie;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.crashreport.CrashReport;
import com.elvator.xinjie.bean.CashMoney;
import com.elvator.xinjie.bean.ConfigBean;
import com.elvator.xinjie.bean.UpdateInfo;
import com.elvator.xinjie.bean.UserBean;
import com.elvator.xinjie.eventbus.EventCode;
import com.elvator.xinjie.util.ktutils.ExtKt;
import com.elvator.xinjie.util.ktutils.PublicMethodKt;
import com.elvator.xinjie.util.ktutils.XjConstantKt;

public class MyApp extends Application {

    /**
     * Assigned in onCreate; null until the Application has been created.
     */
    public static MyApp instance;
    private static UpdateInfo updateInfo;
    private static int typeOrder;
    private static int payMode;
    private static String token;
    private static CashMoney cashMoney;
    private static UserBean userBean;
    private static ConfigBean configBean;
    public boolean isVerify = false;
    
    public static UpdateInfo getUpdateInfo() {
        return updateInfo;
    }
    
    public static void setUpdateInfo(UpdateInfo updateInfo) {
        MyApp.updateInfo = updateInfo;
    }
    
    public static int getTypeOrder() {
        return typeOrder;
    }
    
    public static void setTypeOrder(int typeOrder) {
        MyApp.typeOrder = typeOrder;
    }
    
    public static int getPayMode() {
        return payMode;
    }
    
    public static void setPayMode(int payMode) {
        MyApp.payMode = payMode;
    }
    
    public static CashMoney getCashMoney() {
        return cashMoney;
    }
    
    public static void setCashMoney(CashMoney cashMoney) {
        MyApp.cashMoney = cashMoney;
    }
    
    public static ConfigBean getConfigBean() {
        return configBean;
    }
    
    public static void setConfigBean(ConfigBean configBean) {
        MyApp.configBean = configBean;
    }
    
    /**
     * Returns the cached userBean when it is set. Otherwise it parses the JSON stored under
     * USER_INFO, and if that yields null it returns a fresh empty UserBean, so callers never
     * receive null. The stored JSON is parsed on every call, even when the cached value wins.
     */
    public static UserBean getUserBean() {
        UserBean user = GsonUtils.fromJson(SPUtils.getInstance().getString("USER_INFO"), UserBean.class);
        
        if (MyApp.userBean == null) {
            if (user == null) {
                user = new UserBean();
            }
        } else {
            user = userBean;
        }
        return user;
    }
    
    public static void setUserBean(UserBean userBean) {
        MyApp.userBean = userBean;
        // Persists the same object as JSON so getUserBean can rebuild it after the static field is
        // lost with the process.
        SPUtils.getInstance().put("USER_INFO", new Gson().toJson(userBean));
    }
    
    public static void setToken(String token) {
        MyApp.token = token;
    }
    
    public static String getToken() {
        // An empty or null in-memory token falls back to the persisted TOKEN entry; after clear()
        // both are empty, so an empty string comes back.
        if (TextUtils.isEmpty(token)) {
            return SPUtils.getInstance().getString("TOKEN");
        }
        return token;
    }
    
    /**
     * Storage and memory are reset before the LOGIN_OUT event is sent, so receivers that read
     * getToken or getUserBean already see the logged-out state.
     */
    public static void clear() {
        SPUtils.getInstance().put("IS_LOGIN", false);
        SPUtils.getInstance().put("TOKEN", "");
        SPUtils.getInstance().put("USER_ID", "");
        setToken("");
        setUserBean(null);
        ExtKt.sendEventBus(EventCode.LOGIN_OUT, false);
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The SPUtils calls below rely on the Application context registered here, so this must
        // come first.
        Utils.init(this);
        // Logging is enabled only when ENVIRONMENT is false; with the value true it is switched
        // off.
        LogUtils.getConfig().setLogSwitch(!BuildConfig.ENVIRONMENT);
        // SDKs start only once the IS_USE flag has been stored as true. When it is missing or
        // false, initSDK is skipped and the token stays unset until getToken reads it from
        // storage.
        if (SPUtils.getInstance().getBoolean("IS_USE")) {
            initSDK();
        }
        
        ProcessLifecycleOwner.get().getLifecycle().addObserver((LifecycleEventObserver) (lifecycleOwner, event) -> {
        });
    }
    
    // SDK初始化
    private void initSDK() {
        // Preloads the in-memory token from storage before the SDK helpers run.
        token = SPUtils.getInstance().getString("TOKEN");
        PublicMethodKt.initSDK(this);
        // The crash-report endpoint, made by appending "bugly" to the base URL, is set before
        // initCrashReport runs.
        CrashReport.setServerUrl(XjConstantKt.getBASE_URL() + "bugly");
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }
    
    static {
        // Runs at class load, so each SmartRefreshLayout created afterwards without its own header
        // or footer gets a ClassicsHeader and a ClassicsFooter with drawable size 20.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }
    
}
