/*
 * Base for bottom-sheet popups that place a subclass's view binding inside a shared rounded
 * container. onCreate finds the RoundFrameLayout with ID main in the layout from getImplLayoutId,
 * asks the subclass for its binding, and adds the binding's root into that container. mBinding and
 * the radius setters can be used only after that. handleResult reads a JSON reply with a numeric
 * code. It sends an expired session back to the login screen and passes the data field of a
 * successful reply to onParseResult with the caller's tag.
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
import com.lxj.xpopup.core.BottomPopupView;
import com.elvator.xinjie.R;
import com.elvator.xinjie.rxretrofit.EncryptResponse;
import com.elvator.xinjie.ui.login.LoginRegisterActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseBottomDialog<T extends ViewBinding> extends BottomPopupView {

  protected Gson mGson = new Gson();

  public BaseBottomDialog(@NonNull Context context) {
    super(context);
  }

  public T mBinding;

  @Override
  protected void onCreate() {
    super.onCreate();
    // Relies on the base_dialog layout containing a RoundFrameLayout with ID main.
    ContainerView = findViewById(R.id.main);
    // getViewBinding is called once here, so mBinding is null until onCreate runs.
    mBinding = getViewBinding();
    ContainerView.addView(mBinding.getRoot());
  }

  public abstract T getViewBinding();

  private RoundFrameLayout ContainerView;

  public RoundFrameLayout getContainer() {
    return ContainerView;
  }

  protected void handleResult(ResponseBody responseBody, String tag) {
    try {
      // string() consumes the body, so each response can be handled once. A read failure lands in
      // the IOException branch.
      String res = responseBody.string();
      JSONObject jsonObject = new JSONObject(res);
      int code = jsonObject.getInt("code");
      // For code 102, unless the login screen is already on top, every activity is closed,
      // IS_LOGIN is stored as false, login is started and a short toast is shown. onParseResult is
      // not called.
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
        } else if ("getWantBuyHighest" == tag) {
          onParseResult(tag, "getWantBuyHighest");
        } else if ("getProductWantBuyHighest" == tag) {
          onParseResult(tag, "getProductWantBuyHighest");
        } else {
          // Any other code shows the reply's message field. A reply lacking it throws
          // JSONException, which is caught below.
          ToastUtils.showShort(jsonObject.getString("message"));
        }
      }
    } catch (IOException | JSONException e) {
      e.printStackTrace();
      ToastUtils.showShort("数据解析失败");
    }
  }

  /**
   * Empty hook. Subclasses override it to receive the data string of a successful reply, keyed by
   * the tag passed to handleResult.
   */
  protected void onParseResult(String key, String value) {

  }

  protected void onParseResult(String key, String value, String bId) {
  }

  protected void handleResult(EncryptResponse encryptResponse) {

  }

  /**
   * The radius setters all need the container found in onCreate. Calling them earlier dereferences
   * null.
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

  @Override
  protected int getImplLayoutId() {
    return R.layout.base_dialog;
  }


}
