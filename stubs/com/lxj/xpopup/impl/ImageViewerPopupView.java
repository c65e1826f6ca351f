// Stand-in for XPopup's image viewer (asImageViewer): the picture full screen on the given
// background colour; a tap dismisses it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.SmartGlideImageLoader;

public class ImageViewerPopupView extends BasePopupView {
  private final Object url;
  private final SmartGlideImageLoader imageLoader;

  public ImageViewerPopupView(Context context, Object url, int bgColor,
      SmartGlideImageLoader imageLoader) {
    super(context);
    this.url = url;
    this.imageLoader = imageLoader;
    setBackgroundColor(bgColor);
  }

  @Override
  protected LayoutParams contentLayoutParams() {
    return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
  }

  @Override
  protected void onCreate() {
    // A plain ImageView shows the picture here, so there is no pinch-zoom or drag-to-dismiss, both
    // of which XPopup's image viewer offers.
    ImageView imageView = new ImageView(getContext());
    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    popupContent.addView(imageView, new LayoutParams(-1, -1));
    popupContent.setOnClickListener(v -> dismiss());
    if (imageLoader != null) imageLoader.loadImage(url, imageView);
  }
}
