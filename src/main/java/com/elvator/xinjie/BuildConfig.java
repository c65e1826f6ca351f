package com.elvator.xinjie;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.elvator.xinjie";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "vivo";
    public static final Boolean ENVIRONMENT = true;
    public static final int VERSION_CODE = 47;
    public static final String VERSION_NAME = "1.0.4";
    /**
     * 渠道
     */
    public static final String CHANNEL_VALUE = "VIVO";
    
}
