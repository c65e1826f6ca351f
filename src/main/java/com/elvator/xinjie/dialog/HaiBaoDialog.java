/*
 * Shows a poster popup: a square image loaded from imageUrl, a description, an optional title and
 * a QR code built from shareUrl. onCreate sizes the image and fills the texts. It then shows a
 * loading popup while a background thread encodes the QR code. The thread posts the result back to
 * the UI thread, which dismisses the loading popup and displays the code.
 */
package com.elvator.xinjie.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.elvator.xinjie.databinding.DialogHaibaoBinding;

/**
 * 海报
 */
public class HaiBaoDialog extends BaseCenterDialog<DialogHaibaoBinding> {
  private String shareUrl;
  private String title;
  private String imageUrl;
  private String desc;

  public HaiBaoDialog(@NonNull Context context, String shareUrl, String title, String imageUrl, String desc) {
    super(context);
    this.shareUrl = shareUrl;
    this.title = title;
    this.imageUrl = imageUrl;
    this.desc = desc;
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    setRadius(10);
    LinearLayoutCompat.LayoutParams layoutParams =
        (LinearLayoutCompat.LayoutParams) mBinding.ivHaibao.getLayoutParams();
    // Width and height are both 80% of the screen width, so the image stays square and matches
    // getMaxWidth. Example: a 1080 px screen gives 864 x 864.
    layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
    layoutParams.height = layoutParams.width;
    mBinding.ivClose.setOnClickListener(v -> dismiss());
    Glide.with(getContext()).load(imageUrl).into(mBinding.ivHaibao);
    mBinding.tv.setText(desc);
    // A null or empty title leaves the layout's own text in tvName.
    if (!TextUtils.isEmpty(title)) {
      mBinding.tvName.setText(title);
    }
    LoadingPopupView loading = new XPopup.Builder(getContext())
            .asLoading();
    loading.show();
    new Thread(() -> {
      // Encoding runs off the main thread. The 60 dp side is converted to pixels, for example 180
      // px at a density of 3.
      Bitmap qrCode = QRCodeEncoder.syncEncodeQRCode(shareUrl, ConvertUtils.dp2px(60));
      ((Activity) getContext()).runOnUiThread(() -> {
        loading.dismiss();
        Glide.with(getContext()).load(qrCode).into(mBinding.ivCode);
      });
    }).start();
  }

  @Override
  protected int getMaxWidth() {
    return (int) (ScreenUtils.getScreenWidth() * 0.8);
  }

  @Override
  public DialogHaibaoBinding getViewBinding() {
    return DialogHaibaoBinding.inflate(LayoutInflater.from(getContext()));
  }
}
