/*
 * Shared compile-time constants: one long id, an app key string, and string keys that mostly equal
 * their own names; OAID instead maps to "OAID_PHONE".
 */
package com.elvator.xinjie.constant;

/**
 * @Description: 常量类
 */
public interface Constants {

    long USER_ACTION_SET_ID = 17794;

    //APPkey
    String APP_SECRET_KEY = "YOUR_APP_SECRET_KEY";

    String PHONE = "PHONE";
    String OAID = "OAID_PHONE";
    String SP_PHONE = "SP_PHONE";
    String GT_CID = "GT_CID";
    String USER_ID = "USER_ID";
    String USER_INFO = "USER_INFO";
    String TOKEN = "TOKEN";
    String IS_LOGIN = "IS_LOGIN";
    String IS_USE = "IS_USE";
    String IS_BAIDU_UPLOAD = "IS_BAIDU_UPLOAD";
}
