// Stand-in for Aliyun phone-number auth's PnsReporter: its log switch has no effect here.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
  public void setLoggerEnable(boolean enable) {
  }
}
