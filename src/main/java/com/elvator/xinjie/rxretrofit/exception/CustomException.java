/*
 * Turns any throwable into an ApiException holding one of four integer codes plus the throwable's
 * message. Parse errors are checked first, then refused connections, then other host, socket and
 * TLS failures; anything else is UNKNOWN.
 */
package com.elvator.xinjie.rxretrofit.exception;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

public class CustomException {

  /**
   * 请求失败
   */
  public static final int UNKNOWN = 1000;

  /**
   * 解析数据失败
   */
  public static final int PARSE_ERROR = 1001;

  /**
   * 网络问题
   */
  public static final int NETWORK_ERROR = 1002;

  /**
   * 协议出错
   */
  public static final int HTTP_ERROR = 1003;

  public static ApiException handleException(Throwable e)
      throws Exception {
    if (e instanceof JsonParseException || e instanceof JSONException ||
        e instanceof ParseException) {
      return new ApiException(CustomException.PARSE_ERROR, e.getMessage());
    } else if (e instanceof ConnectException) {
      return new ApiException(CustomException.NETWORK_ERROR, e.getMessage());
    } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException ||
        e instanceof SocketException || e instanceof SSLHandshakeException) {
      return new ApiException(CustomException.HTTP_ERROR, e.getMessage());
    } else {
      // Only unrecognized types get their stack trace printed; in every branch the message may be
      // null.
      e.printStackTrace();
      return new ApiException(CustomException.UNKNOWN, e.getMessage());
    }
  }
}
