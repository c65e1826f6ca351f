// Stand-in for XPopup's SmartGlideImageLoader: loads the image viewer's picture with Glide, showing
// the given placeholder while loading and when the picture is missing.
package com.lxj.xpopup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class SmartGlideImageLoader {
  private final int placeholder;

  public SmartGlideImageLoader(int placeholder) {
    this.placeholder = placeholder;
  }

  public void loadImage(Object url, ImageView imageView) {
    Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder)
        .fallback(placeholder).into(imageView);
  }
}
