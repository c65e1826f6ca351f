/*
 * Receives Getui push callbacks, turns pass-through messages into notifications and stores the
 * client id. A pass-through payload is decoded as JSON into a PayloadBean, and types 1 and 2 also
 * trigger getNoticeMsgInfo. Glide then loads the payload's image as a bitmap, and both success and
 * failure lead to createNotificationForNormal. That method registers a channel, falls back to a
 * logo bitmap and posts a custom-view notification, built by getContentView, that opens
 * NewMainActivity. The remaining callbacks have empty bodies.
 */
package com.elvator.xinjie.getui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.elvator.xinjie.R;
import com.elvator.xinjie.new_ui.NewMainActivity;
import com.elvator.xinjie.util.ktutils.PublicMethodKt;

public class DemoIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        //透传的携带数据

        byte[] payload = msg.getPayload();
        // The payload bytes are decoded with the platform default charset, which is UTF-8 on
        // Android.
        String payloadJson = new String(payload);
        LogUtils.e(payloadJson);
            //消息唯一id
        String taskId = msg.getTaskId();
        //消息id
        String messageId = msg.getMessageId();
        Gson gson = new Gson();
        // The one parsed bean is shared by the refresh check, the image load and both notification
        // paths below.
        PayloadBean payloadBean = gson.fromJson(payloadJson, PayloadBean.class);
        //收到数据之后进行消息数量的重新查询
        if (payloadBean.getType() == 1||payloadBean.getType()==2) {
            PublicMethodKt.getNoticeMsgInfo(context, null);
        }
        // No notification is posted directly here; it is only posted from the target callbacks
        // below, once the image load succeeds or fails.
        Glide.with(context)
                .asBitmap()//加了这句代码，gif动态图片不会自动播放，显示为静态图，
                .load(payloadBean.getImg_url())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        createNotificationForNormal(context, resource, payloadBean);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // A failed load passes null, so createNotificationForNormal substitutes a
                        // logo and the push is still shown without its image.
                        createNotificationForNormal(context, null, payloadBean);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                });


    }

    private void createNotificationForNormal(Context context, Bitmap bitmap, PayloadBean payloadBean) {
        NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
//8.0及以上通知需要添加通知通道，
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建通知通道
            NotificationChannel channel = new NotificationChannel(payloadBean.getNotice_id(), "MsgChannel", NotificationManager.IMPORTANCE_DEFAULT);
            // On API 26 and above the channel id is the payload's notice_id, and the builder below
            // must use the same id; creating a channel whose id already exists does not add a
            // second one.
            manager.createNotificationChannel(channel);
        }

        if (bitmap == null) {
            //为空的时候使用logo
            if (payloadBean.getType() == 1) {
                // Type 1 uses xitong_logo; every other type, including 2, uses logo_tip.
                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.xitong_logo);
            } else {
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo_tip);
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), payloadBean.getNotice_id())
                .setWhen(System.currentTimeMillis()) //创建时间
                .setAutoCancel(true)//点击后消失
                .setCustomContentView(getContentView(context, payloadBean, bitmap))
                .setSmallIcon(R.drawable.logo_tip);
        Intent intent = new Intent(getApplicationContext(),NewMainActivity.class);
        builder.setContentIntent(PendingIntent.getActivity(getApplicationContext(), 0, intent, 0));
        // The notification id is always 0, so each new push replaces the one still shown instead
        // of stacking beside it.
        manager.notify(0, builder.build());

    }

    /**
     * Fills the view_notify_small layout with the payload's title, content and ctime text and the
     * bitmap already chosen by the caller.
     */
    private RemoteViews getContentView(Context context, PayloadBean payloadBean, Bitmap bitmap) {
        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.view_notify_small);
        mRemoteViews.setTextViewText(R.id.tv_notification_title, payloadBean.getTitle());
        mRemoteViews.setTextViewText(R.id.tv_notification_content, payloadBean.getContent());
        mRemoteViews.setTextViewText(R.id.tv_notification_date, payloadBean.getCtime());
        mRemoteViews.setImageViewBitmap(R.id.iv_notification_Img, bitmap);
        return mRemoteViews;
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {


    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        // The client id is stored under the key GT_CID in the default SPUtils store.
        SPUtils.getInstance().put("GT_CID", clientId);

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {


    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }


}
