package com.elvator.xinjie.util;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.elvator.xinjie.util.ktutils.XjConstantKt;

/**
 * Settings and checks for the H5 face-verification page. The page is served by the verification
 * service at BASE_URL, so its origin is recognised by that scheme, host and port.
 */
public class WBH5FaceVerifySDK {

    private static WBH5FaceVerifySDK instance;

    public static synchronized WBH5FaceVerifySDK getInstance() {
        if (instance == null) {
            instance = new WBH5FaceVerifySDK();
        }
        return instance;
    }

    /**
     * 人脸核身页面需要的 WebView 设置：JS、DOM 存储、无需手势即可播放（摄像头预览）
     */
    public void setWebViewSettings(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * 是否是人脸核身页面发起的请求（按来源地址判断）
     */
    public boolean isTencentH5FaceVerify(String url) {
        if (url == null) {
            return false;
        }
        Uri service = Uri.parse(XjConstantKt.getBASE_URL());
        return url.startsWith(service.getScheme() + "://" + service.getEncodedAuthority());
    }
}
