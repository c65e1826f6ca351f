/*
 * Generic base activity for view-binding screens: it inflates the binding, sets it as the content
 * view, attaches a lifecycle observer and a light status bar, then calls the subclass's init.
 * Network responses come in through handleResult. It reads the body once, parses its code field
 * and routes the result to overridable onParseResult or onError hooks. It shows toasts and
 * redirects to the login screen when the server reports code 102. Helpers cover the login gate,
 * empty-state views for list adapters, clipboard copying and starting activities through
 * LaunchUtil.
 */
package com.elvator.xinjie.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.elvator.xinjie.R;
import com.elvator.xinjie.lifecycle.MyLifecycleObserver;
import com.elvator.xinjie.rxretrofit.EncryptResponse;
import com.elvator.xinjie.ui.login.LoginRegisterActivity;
import com.elvator.xinjie.util.LaunchUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    protected T mBinding;
    public Context mContext;
    protected Gson mGson = new Gson();
    /**
     * Set to true in onDestroy; subclasses can check it before touching views from late callbacks.
     */
    protected boolean isOnDestroy = false;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        // The binding is created first because setContentView needs its root. init runs last, so
        // subclasses see mBinding and mContext already set.
        mBinding = getViewBinding();
        setContentView(mBinding.getRoot());
        this.getLifecycle().addObserver(new MyLifecycleObserver());
        mContext = this;
        BarUtils.setStatusBarLightMode(this, true);
        init();
    }
    
    protected abstract T getViewBinding();
    
    
    /**
     * 初始化界面
     */
    protected abstract void init();
    
    /**
     * Reads the IS_LOGIN flag. When it is false or absent, this opens the login screen and returns
     * false so the caller can stop its action.
     */
    protected boolean checkLogin() {
        if (!SPUtils.getInstance().getBoolean("IS_LOGIN")) {
            start(LoginRegisterActivity.class);
            return false;
        }
        return true;
    }
    
    protected void handleResult(EncryptResponse encryptResponse) {
    
    }
    
    /**
     * No-op hooks by default; subclasses override the ones they need. handleResult picks the
     * overloads according to the response code and tag.
     */
    protected void onParseResult(String TAG, String data, String ciphertext) {
    }
    
    protected void onParseResult(String TAG, String data) {
    }
    
    protected void onError(String TAG, String msg, int code) {
    }
    
    protected void onError(String TAG, String msg) {
    }
    
    /**
     * Shorthand for the unencrypted case.
     */
    public void handleResult(ResponseBody body, String Tag) {
        
        handleResult(body, Tag, false);
    }
    
    
    @Override
    protected void onDestroy() {
        
        super.onDestroy();
        isOnDestroy = true;
    }
    
    /**
     * The body is consumed by string(), so a response can be handled only once. Codes: 102 means
     * login is required, 1 is success, 8888 is a share payload, and anything else is an error with
     * a msg field. A missing code, msg or data key throws JSONException and ends in the
     * parse-failure branch.
     */
    protected void handleResult(ResponseBody body, String TAG, boolean isEncrypted) {
        try {
            String result = body.string();
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.getInt("code");
            // The redirect is skipped when the login screen is already on top, so repeated 102
            // responses do not stack login activities. Either way nothing further is dispatched.
            if (code == 102) {
                Activity topActivity = ActivityUtils.getTopActivity();
                if (!(topActivity instanceof LoginRegisterActivity)) {
                    SPUtils.getInstance().put("IS_LOGIN", false);
                    ActivityUtils.startActivity(LoginRegisterActivity.class);
                    ToastUtils.showShort("请登录");
                    onError(TAG, "请登录");
                }
                return;
            }
            if (code == 1) {
                // Example: for {"code":1,"data":{"id":5}}, the data value reaches both
                // onParseResult overloads as its JSON text {"id":5}, with an empty third argument
                // for the three-argument form. Encrypted responses instead pass the whole raw body
                // to the two-argument form only.
                if (!isEncrypted) {
                    String data = jsonObject.getString("data");
                    onParseResult(TAG, data);
                    onParseResult(TAG, jsonObject.getString("data"), "");
                } else {
                    onParseResult(TAG, result);
                }
            } else if (code == 8888) {
                // Code 8888 goes only to the three-argument onParseResult, with "8888" as its
                // third argument so overrides can tell it apart from a normal success.
                String shareJson = jsonObject.getString("data");
                onParseResult(TAG, shareJson, "8888");
            } else {
                // For pagodaLight only the three-argument onError is called, and code 3145
                // suppresses the toast.
                if (TAG.equals("pagodaLight")) {
                    String msg = jsonObject.getString("msg");
                    if (code != 3145) {
                        ToastUtils.showShort(msg);
                    }
                    onError(TAG, msg, code);
                } else {
                    String msg = jsonObject.getString("msg");
                    onError(TAG, msg);
                    onError(TAG, msg, code);
                    // Other tags get both onError forms. A message containing 参数非法 is shown to the
                    // user as an ID-number error instead of the server text.
                    if (msg.contains("参数非法")) {
                        ToastUtils.showShort("身份证号码不正确");
                    } else if (TAG.equals("getAuthorInfo")) {
                        // 此接口不弹出错误提示
                    } else {
                        ToastUtils.showShort(msg);
                    }
                }
            }
        } catch (IOException | JSONException e) {
            // Covers both a failed body read and malformed JSON; the two-argument onError receives
            // the same text shown in the toast.
            e.printStackTrace();
            ToastUtils.showShort("数据解析失败");
            onError(TAG, "数据解析失败");
        }
    }
    
    
    /**
     * Clears the adapter's data, then installs a freshly inflated empty-state view. Its title is
     * the given title, or the default 暂无数据哟~ when that is null or empty.
     */
    protected void setAdapterHint(
        BaseQuickAdapter adapter, boolean isPaySuccess, String title
    ) {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        View view = getLayoutInflater().inflate(R.layout.app_no_message_img, null);
        ConstraintLayout cl_no_message = view.findViewById(R.id.cl_no_message);
        TextView app_title = view.findViewById(R.id.app_title);
        ImageView iv = view.findViewById(R.id.app_imageview2);
        if (isPaySuccess) {
            iv.setImageResource(R.mipmap.no_message);
        } else {
            iv.setImageResource(R.mipmap.no_message);
        }
        if (TextUtils.isEmpty(title)) {
            app_title.setText("暂无数据哟~");
        } else {
            app_title.setText(title);
        }
        cl_no_message.setVisibility(View.VISIBLE);
        adapter.setEmptyView(view);
    }
    
    /**
     * Same as above but with a caller-chosen image; pass -1 to fall back to the default no_message
     * mipmap.
     */
    protected void setAdapterHint(
        BaseQuickAdapter adapter, @DrawableRes int drawableIds, String title
    ) {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        View view = getLayoutInflater().inflate(R.layout.app_no_message_img, null);
        ConstraintLayout cl_no_message = view.findViewById(R.id.cl_no_message);
        TextView app_title = view.findViewById(R.id.app_title);
        ImageView iv = view.findViewById(R.id.app_imageview2);
        if (TextUtils.isEmpty(title)) {
            app_title.setText("暂无数据哟~");
        } else {
            app_title.setText(title);
        }
        if (drawableIds != -1) {
            iv.setImageResource(drawableIds);
        } else {
            iv.setImageResource(R.mipmap.no_message);
        }
        cl_no_message.setVisibility(View.VISIBLE);
        adapter.setEmptyView(view);
    }
    
    protected void copy(String s) {
        ClipboardUtils.copyText(s);
        ToastUtils.showShort("复制成功");
    }
    
    
    /**
     * Delegates to LaunchUtil with mContext, so it must not be called before onCreate has set
     * mContext.
     */
    public void start(Class clazz) {
        LaunchUtil.getInstance(mContext, clazz).launch();
    }
    
}
