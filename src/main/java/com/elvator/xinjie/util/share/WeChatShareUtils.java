/*
 * Singleton around the WeChat SDK API: the first getInstance call creates it and registers the app
 * id using the application context, and shareUrl builds a webpage message with a scaled thumbnail
 * and sends it to a chat or to Moments.
 */
package com.elvator.xinjie.util.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享：targetType 0 分享给好友，1 分享到朋友圈
 */
public class WeChatShareUtils {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static WeChatShareUtils instance;
    private final IWXAPI api;

    private WeChatShareUtils(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static synchronized WeChatShareUtils getInstance(Context context) {
        if (instance == null) {
            // Later calls reuse this instance and ignore their context.
            instance = new WeChatShareUtils(context);
        }
        return instance;
    }

    /**
     * 分享网页；缩略图缩成 150x150 （微信限制缩略图大小）
     */
    public boolean shareUrl(String url, String title, Bitmap bitmap, String desc, int targetType) {
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = desc;
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 150, 150, true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp gives each request its own transaction id.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any type other than 1, not only 0, goes to a chat.
        req.scene = targetType == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // Returns whether the SDK accepted the request, not whether the share finished.
        return api.sendReq(req);
    }
}
