// Stand-in for Aliyun phone-number auth's PhoneNumberAuthHelper: no carrier service and no
// authorization page. getLoginToken answers the listener on the main thread: with code 600000 and
// the token "onetap_<phone>" when a phone number was set with setPhoneNumber (what the backend
// stand-in accepts), otherwise with the failure 600008 (mobile network off), after which the
// login screen stays on SMS login. checkEnvAvailable, hideLoginLoading and quitLoginPage do
// nothing here.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

public class PhoneNumberAuthHelper {
  private static String phoneNumber;
  private final PnsReporter reporter = new PnsReporter();
  private TokenResultListener listener;

  /** The number the "SIM card" has; null (the default) means one-tap login is unavailable. */
  public static void setPhoneNumber(String phone) {
    phoneNumber = phone;
  }

  private PhoneNumberAuthHelper(TokenResultListener listener) {
    this.listener = listener;
  }

  public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
    return new PhoneNumberAuthHelper(listener);
  }

  public PnsReporter getReporter() {
    return reporter;
  }

  public void setAuthSDKInfo(String info) {
  }

  public void setAuthListener(TokenResultListener listener) {
    this.listener = listener;
  }

  public void checkEnvAvailable(int type) {
  }

  public void getLoginToken(Context context, int timeout) {
    String phone = phoneNumber;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener == null) return;
      if (phone != null) {
        listener.onTokenSuccess(ret("600000", "获取token成功", "onetap_" + phone));
      } else {
        listener.onTokenFailed(ret("600008", "移动网络未开启", null));
      }
    });
  }

  private static String ret(String code, String msg, String token) {
    Map<String, String> ret = new LinkedHashMap<>();
    ret.put("code", code);
    ret.put("msg", msg);
    ret.put("token", token);
    return new Gson().toJson(ret);
  }

  public void hideLoginLoading() {
  }

  public void quitLoginPage() {
  }
}
