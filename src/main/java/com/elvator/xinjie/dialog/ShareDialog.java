/*
 * A bottom sheet that builds one share link and offers four ways to share it: a saved poster, two
 * WeChat targets, or the clipboard. The constructors fill the type, logid, invitation code and the
 * title, image and description fields. onCreate turns type, logid and invitation code into a
 * signed link stored in shareUrl, then wires the four buttons. Every button reads the shared
 * fields at click time. shareWX may overwrite title, image and description before loading the
 * image with Glide and handing it to WeChatShareUtils.
 */
package com.elvator.xinjie.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.utils.bitmap.BitmapUtils;
import com.huantansheng.easyphotos.utils.bitmap.SaveBitmapCallBack;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.elvator.xinjie.MyApp;
import com.elvator.xinjie.databinding.DialogShareBinding;
import com.elvator.xinjie.util.DataUtil;
import com.elvator.xinjie.util.ktutils.XjConstantKt;
import com.elvator.xinjie.util.share.WeChatShareUtils;

import java.util.HashMap;
import java.util.Map;

public class ShareDialog extends BaseBottomDialog<DialogShareBinding> {

    private String shareUrl;
    private String title;
    private String imageUrl;
    private String desc;

    /**
     * type 1 藏品
     */
    private int type;
    /**
     * Only the seven-argument constructor sets this.
     */
    private String invitationCode;

    private String logid;

    /**
     * Leaves type at 0 and every string field null, so onCreate uses the config share URL and puts
     * a null logid into the parameters.
     */
    public ShareDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Takes the title from the app name and the image and description from the app config.
     */
    public ShareDialog(@NonNull Context context, int type, String logid) {
        super(context);
        this.type = type;
        this.logid = logid;
        this.title = AppUtils.getAppName();
        this.imageUrl = MyApp.getConfigBean().getShare_image();
        this.desc = MyApp.getConfigBean().getShare_desc();
    }

    public ShareDialog(@NonNull Context context, int type, String logid, String invitationCode, String title, String desc, String imageUrl) {
        super(context);
        this.type = type;
        this.logid = logid;
        this.invitationCode = invitationCode;
        this.title = title;
        this.imageUrl = imageUrl;
        this.desc = desc;
    }

    /**
     * Same as the seven-argument constructor minus the invitation code; note the order here is
     * title, imageUrl, desc rather than title, desc, imageUrl.
     */
    public ShareDialog(@NonNull Context context, int type, String logid, String title, String imageUrl, String desc) {
        super(context);
        this.type = type;
        this.logid = logid;
        this.title = title;
        this.imageUrl = imageUrl;
        this.desc = desc;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The int type becomes its decimal string, e.g. 1 becomes "1".
        HashMap<String, String> datahashMap = new HashMap<>();
        datahashMap.put("type", type + "");
        datahashMap.put("logid", logid);
        // Left out when null or empty, so links without a code carry only type and logid.
        if (!TextUtils.isEmpty(invitationCode)) {
            datahashMap.put("invitation_code", invitationCode);
        }
        // Only the "inputparam" entry of the generated map goes into the link.
        Map<String, String> map = DataUtil.generateParams(datahashMap);
        // The config base gets a trailing slash; types 1, 5 and 7 replace it with fixed bases that
        // already end in a slash, and type 6 uses the constant as returned.
        String url = MyApp.getConfigBean().getShare_url()+"/";
        if (type==1){
            url="https://h5.collect.example/#/CollectionDetailsShare/";
        }else if (type==5){
            url="https://h5.collect.example/#/PresaleDetailsShare/";
        }else if (type==6){
            url= XjConstantKt.getDiguo_share();
        }else if (type==7){//藏品注册分享
            url="https://h5.collect.example/#/CollectionDetailsShareRegister/";
        }
        // Example: type 1 gives the type-1 base followed by "inputparam/" and the generated value.
        // This is computed once, so later field changes do not alter the link.
        shareUrl = url +"inputparam/"+ map.get("inputparam");

        mBinding.llHb.setOnClickListener(view -> {
            new XPopup.Builder(getContext())
                    .setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            // 弹出海报后将其保存到相册
                            Bitmap inputBitmap = BitmapUtils.createBitmapFromView(((HaiBaoDialog)popupView).mBinding.main);
                            // This needs the dialog to have been created with an Activity context,
                            // or the cast throws.
                            EasyPhotos.saveBitmapToDir((Activity) getContext(), inputBitmap, new SaveBitmapCallBack() {
                                @Override
                                public void onSuccess(String pathDir) {
                                    ToastUtils.showShort("海报保存成功");
                                }

                                @Override
                                public void onFailed(Exception e) {
                                    ToastUtils.showShort("海报保存失败");
                                }

                                @Override
                                public void onCreateDirFailed() {
                                    ToastUtils.showShort("海报保存失败");
                                }
                            });
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {

                        }

                        @Override
                        public boolean onBackPressed(BasePopupView popupView) {
                            return false;
                        }

                        @Override
                        public void onClickOutside(BasePopupView popupView) {

                        }

                        @Override
                        public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

                        }

                        @Override
                        public void onDrag(BasePopupView popupView, int value, float percentOrAlpha, boolean upOrLeft) {

                        }

                        @Override
                        public void onCreated(BasePopupView popupView) {

                        }

                        @Override
                        public void beforeShow(BasePopupView popupView) {

                        }

                        @Override
                        public void beforeDismiss(BasePopupView popupView) {

                        }
                    })
                    .asCustom(new HaiBaoDialog(getContext(), shareUrl, (type == 1 || type == 5 ? title : "扫码加入新界，福利拿到手软"), imageUrl, desc))
                    .show();
        });

        // Both WeChat buttons share one path and differ only in the targetType they pass through.
        mBinding.llWx.setOnClickListener(view -> {
            shareWX(0);
        });

        mBinding.llPyq.setOnClickListener(view -> {
            shareWX(1);
        });

        // Copies the full link built in onCreate.
        mBinding.llUrl.setOnClickListener(view -> {
            ClipboardUtils.copyText(shareUrl);
            ToastUtils.showShort("复制成功");
        });
    }

    private void shareWX(int targetType) {
        // The overwrite stays in the fields, so a later poster for types 2 to 4 also uses the
        // default image and description.
        if (type==2||type==3||type==4){
            title = AppUtils.getAppName();
            imageUrl = MyApp.getConfigBean().getShare_image();
            desc = MyApp.getConfigBean().getShare_desc();
        }
        // The share runs only after the image has loaded. If loading fails, a toast is shown and
        // nothing is shared.
        Glide.with(getContext())
                .asBitmap()
                .load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // targetType is passed through unchanged from the button that was tapped.
                        WeChatShareUtils.getInstance(getContext()).shareUrl(shareUrl, title, resource, desc, targetType);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        ToastUtils.showShort("服务器图片获取失败");
                    }
                });
    }

    @Override
    public DialogShareBinding getViewBinding() {
        return DialogShareBinding.inflate(LayoutInflater.from(getContext()));
    }
}
