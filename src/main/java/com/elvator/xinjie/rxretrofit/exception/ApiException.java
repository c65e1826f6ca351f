package com.elvator.xinjie.rxretrofit.exception;

/**
 * A request failure with one of the CustomException codes.
 */
public class ApiException extends Exception {

  private final int code;

  public ApiException(int code, String msg) {
    super(msg);
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
