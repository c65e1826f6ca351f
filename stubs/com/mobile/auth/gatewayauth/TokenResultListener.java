// Stand-in for Aliyun phone-number auth's TokenResultListener: gets the JSON of a TokenRet.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
  void onTokenSuccess(String ret);

  void onTokenFailed(String ret);
}
