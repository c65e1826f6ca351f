/*
 * Base for centered popups that host a subclass's view binding inside the rounded container of the
 * base_dialog layout. onCreate locates that container, gets the binding from getViewBinding and
 * adds its root. After that, mBinding and the radius setters can be used. handleResult parses a
 * JSON reply: code 102 sends the user back to login, code 1 passes the data field to
 * onParseResult, and other codes show the reply's message.
 */
package com.elvator.xinjie.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import net.csdn.roundview.RoundFrameLayout;
import com.google.gson.Gson;
import com.lxj.xpopup.core.CenterPopupView;
import com.elvator.xinjie.R;
import com.elvator.xinjie.rxretrofit.EncryptResponse;
import com.elvator.xinjie.ui.login.LoginRegisterActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseCenterDialog<T extends ViewBinding> extends CenterPopupView {

  protected Gson mGson = new Gson();
  protected T mBinding;

  public BaseCenterDialog(@NonNull Context context) {
    super(context);
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    ContainerView = findViewById(R.id.main);
    // The binding is built once per dialog here. HaiBaoDialog reads mBinding right after calling
    // super.onCreate, so this must come first.
    mBinding = getViewBinding();
    ContainerView.addView(mBinding.getRoot());
  }

  public abstract T getViewBinding();

  private RoundFrameLayout ContainerView;

  public RoundFrameLayout getContainer() {
    return ContainerView;
  }

  /**
   * These setters need the container assigned in onCreate and fail with a null dereference before
   * it.
   */
  public void setRadius(float radius) {
    ContainerView.setRadius(radius);
  }

  public void setTopRadius(float radius) {
    ContainerView.setRadiusTop(radius);
  }

  public void setBottomRadius(float radius) {
    ContainerView.setRadiusBottom(radius);
  }

  protected void handleResult(ResponseBody responseBody, String tag) {
    try {
      // Reading the body consumes it, and a read error goes to the IOException branch below.
      String res = responseBody.string();
      JSONObject jsonObject = new JSONObject(res);
      int code = jsonObject.getInt("code");
      // For code 102, unless login is already on top, all activities are finished, IS_LOGIN is set
      // to false and the login screen opens. No callback runs.
      if (code == 102) { //登录信息过期
        if (!(ActivityUtils.getTopActivity() instanceof LoginRegisterActivity)) {
          ActivityUtils.finishAllActivities();
          SPUtils.getInstance().put("IS_LOGIN", false);
          ActivityUtils.startActivity(LoginRegisterActivity.class);
          ToastUtils.showShort("登录信息已过期");
        }
      } else {
        if (code == 1) {
          LogUtils.e("onParseResult--->", jsonObject.getString("data"));
          onParseResult(tag, jsonObject.getString("data"));
        } else {
          ToastUtils.showShort(jsonObject.getString("message"));
        }
      }
    } catch (IOException | JSONException e) {
      e.printStackTrace();
      ToastUtils.showShort("数据解析失败");
    }
  }

  /**
   * Empty hook that subclasses override to receive a successful reply's data string under its tag.
   */
  protected void onParseResult(String key, String value) {

  }

  protected void onParseResult(String key, String value, String bId) {
  }

  protected void handleResult(EncryptResponse encryptResponse) {

  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.base_dialog;
  }


}
