/*
 * Generic base fragment for view-binding screens, following the same pattern as the activity base.
 * The context is captured and a lifecycle observer added in onAttach, the binding is inflated in
 * onCreateView, and init runs from onViewCreated once the view exists. handleResult logs each raw
 * response, reads its code field, and routes to overridable onParseResult or onError hooks with
 * toasts; code 102 also sends the user to the login screen. Helpers provide a login gate, adapter
 * empty-state views and plain Intent activity starts.
 */
package com.elvator.xinjie.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.elvator.xinjie.R;
import com.elvator.xinjie.lifecycle.MyLifecycleObserver;
import com.elvator.xinjie.rxretrofit.EncryptResponse;
import com.elvator.xinjie.ui.login.LoginRegisterActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    protected T mBinding;
    protected Gson mGson = new Gson();
    /**
     * Set in onAttach; null before the fragment is attached.
     */
    public Context mContext;
    
    protected abstract T getViewBinding(
        LayoutInflater inflater, ViewGroup container, boolean attachToRoot
    );
    
    /**
     * 初始化界面
     */
    protected abstract void init();
    
    
    @Override
    public void onAttach(@NonNull Context context) {
        
        super.onAttach(context);
        mContext = context;
        
        this.getLifecycle().addObserver(new MyLifecycleObserver());
    }
    
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = getViewBinding(inflater, container, false);
        return mBinding.getRoot();
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        
        super.onViewCreated(view, savedInstanceState);
        // init runs here, after onCreateView, so subclasses can use the views in mBinding.
        init();
    }
    
    /**
     * Same login gate as the activity base: it returns false after opening the login screen when
     * IS_LOGIN is false or absent.
     */
    protected boolean checkLogin() {
        if (!SPUtils.getInstance().getBoolean("IS_LOGIN")) {
            start(LoginRegisterActivity.class);
            return false;
        }
        return true;
    }
    
    public void handleResult(ResponseBody body, String Tag) {
        
        handleResult(body, Tag, false);
    }
    
    protected void handleResult(EncryptResponse encryptResponse) {
    
    }
    
    
    /**
     * Reads the body once with string() and dispatches on code: 102 means login is required, 1 is
     * success, 49 is an error with no toast, and anything else is an error whose msg is toasted.
     * Missing keys throw JSONException and take the parse-failure branch.
     */
    protected void handleResult(ResponseBody body, String TAG, boolean isEncrypted) {
        try {
            String result = body.string();
            JSONObject jsonObject = new JSONObject(result);
            // Logs the tag and full body text at error level for every response, before the code
            // is checked.
            LogUtils.e("handleResult---》" + TAG + ":" + result);
            int code = jsonObject.getInt("code");
            // Unlike the activity base, onError here always receives the server's msg, even when
            // the login screen is already on top and no redirect happens.
            if (code == 102) {
                Activity topActivity = ActivityUtils.getTopActivity();
                if (!(topActivity instanceof LoginRegisterActivity)) {
                    SPUtils.getInstance().put("IS_LOGIN", false);
                    ActivityUtils.startActivity(LoginRegisterActivity.class);
                    ToastUtils.showShort("请登录");
                }
                onError(TAG, jsonObject.getString("msg"));
                return;
            }
            if (code == 1) {
                // Unencrypted responses pass only the data value to onParseResult; encrypted ones
                // pass the whole raw body.
                if (!isEncrypted) {
                    String data = jsonObject.getString("data");
                    onParseResult(TAG, data);
                } else {
                    onParseResult(TAG, result);
                }
            } else if (code == 49) {
                // Code 49 reports the literal "49" as the message and shows no toast.
                onError(TAG, "49");
            } else {
                String msg = jsonObject.getString("msg");
                onError(TAG, msg);
                ToastUtils.showShort(msg);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            onError(TAG, "数据解析失败");
            ToastUtils.showShort("数据解析失败");
        }
    }
    
    /**
     * No-op hooks by default; subclasses override the ones they need.
     */
    protected void onParseResult(String TAG, String data) {
    }
    
    protected void onParseResult(String TAG, String data, boolean isEncrypted) {
    }
    
    protected void onError(String TAG, String msg) {
    }
    
    /**
     * Clears the adapter's data and sets an inflated empty-state view. isPaySuccess true shows
     * icon_header and false shows no_order_data; a null or empty title becomes 暂无数据哟~.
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
            iv.setImageResource(R.drawable.icon_header);
        } else {
            iv.setImageResource(R.drawable.no_order_data);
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
     * Variant with a caller-chosen image; -1 selects the default no_message mipmap.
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
    
    
    /**
     * mContext is null before onAttach, so call this only after the fragment is attached.
     */
    protected void start(Class clazz) {
        Intent intent = new Intent(mContext, clazz);
        this.startActivity(intent);
    }
    
    
}
