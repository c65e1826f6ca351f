/*
 * RxJava observer base that wraps one request in a loading popup and unpacks server result codes.
 * onSubscribe stores the Disposable and shows a popup that cannot be dismissed, but only when the
 * context is a live Activity. Both onNext and onError close the popup and dispose the
 * subscription. For a BaseResponseBean, code 0 goes to onSuccess, code 7 returns the user to the
 * login screen, and any other code only shows its message as a toast. Results of other types go
 * straight to onSuccess, and exceptions thrown from onSuccess are routed through onError to
 * onFailure.
 */
package com.elvator.xinjie.rxretrofit;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.elvator.xinjie.ui.login.LoginRegisterActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public abstract class BaseObserver<T> implements Observer<T> {
  /**
   * Set in onSubscribe and disposed in onRequestEnd, so onSubscribe must run before onNext or
   * onError, or the dispose call would hit a null field.
   */
  private Disposable disposable;
  private Context context;
  private BasePopupView mXPopup;

  protected abstract void onSuccess(T result) throws Exception;

  protected abstract void onFailure(Throwable e) throws Exception;

  public BaseObserver(Context context){
    this.context = context;
  }

  /**
   * Leaves context null, so isContextExisted returns false and no loading popup is ever shown.
   */
  protected BaseObserver(){}

  @Override
  public void onSubscribe(Disposable d) {
    this.disposable = d;
    onRequestStart();

  }

  @Override
  public void onNext(T t) {
    // Closes the popup and disposes the subscription before the result is examined, whatever the
    // outcome turns out to be.
    onRequestEnd();
    try {

      if(t instanceof BaseResponseBean){
        BaseResponseBean response = (BaseResponseBean) t;
        //如果结果码正常，执行onSuccess，将数据返回
        if(response.getCode() == 0){
          onSuccess(t);
        }else if(response.getCode() == 7){
          // Skipped when the login screen is already on top, so repeated expired-session responses
          // do not restart it.
          if(!(ActivityUtils.getTopActivity() instanceof LoginRegisterActivity)){
            ActivityUtils.finishAllActivities();
            SPUtils.getInstance().put("IS_LOGIN",false);
            ActivityUtils.startActivity(LoginRegisterActivity.class);
            ToastUtils.showShort("登录信息已过期");
          }
        } else{
          //如果结果码Code不正确，执行异常处理
          ToastUtils.showShort(response.getMessage());

        }
      }else{
        onSuccess(t);
      }
    } catch (Exception e) {
      e.printStackTrace();
      // Rerouting to onError runs onRequestEnd a second time; the popup is already null and
      // disposing again has no effect, and onFailure then receives the exception.
      onError(e);
    }
  }

  @Override
  public void onError(Throwable e) {
    onRequestEnd();
    try {
      onFailure(e);
    } catch (Exception e1) {
      // Exceptions thrown by onFailure are printed and swallowed, never passed back to RxJava.
      e1.printStackTrace();
    }
  }

  @Override
  public void onComplete() {

  }

  //网络请求开始，执行操作
  private void onRequestStart() {
    showProgressDialog();
  }

  //网络请求结束，取消显示
  private void onRequestEnd() {
    closeProgressDialog();
    disposable.dispose();
  }


  //显示请求进度对话框，仅在未结束的Activity上显示
  private void showProgressDialog() {
    if (isContextExisted(context)) {
      if (!(context instanceof Activity)) {
        return;
      }
      // A live context that is not an Activity, or one that is finishing or destroyed, also gets
      // no popup.
      if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
        return;
      }
      mXPopup = new XPopup.Builder(context)
              .dismissOnBackPressed(false)
              .dismissOnTouchOutside(false)
              .asLoading("正在加载")
              .show();
    }


  }

  //关闭请求进度对话框
  private void closeProgressDialog() {
    if (mXPopup == null) {
      return;
    }
    mXPopup.dismiss();
    // Clearing the field turns any later call into a no-op.
    mXPopup = null;

  }

  private static boolean isContextExisted(Context context) {
    if (context != null) {
      if (context instanceof Activity) {
        Activity activity = (Activity) context;
        if (!activity.isFinishing()) {
          return true;
        } else {
          return false;
        }
      } else {
        if (context instanceof Service) {
          // A Service counts as existing only if a running service with its exact class name is
          // found.
          return isServiceExisted(context, context.getClass().getName());
        } else if (context instanceof Application) {
          return true;
        }
      }
    }
    return false;
  }


  private static boolean isServiceExisted(Context context, String className) {
    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningServiceInfo> serviceInfos = activityManager.getRunningServices(Integer.MAX_VALUE);
    if (!(serviceInfos.size() > 0)) {
      return false;
    }

    for (int i = 0; i < serviceInfos.size(); i++) {
      if (serviceInfos.get(i).service.getClassName().equals(className)) {
        return true;
      }
    }
    return false;
  }

}
