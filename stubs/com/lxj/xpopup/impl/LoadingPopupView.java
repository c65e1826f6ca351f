// Stand-in for XPopup's LoadingPopupView (asLoading): a spinner with an optional text that
// setTitle changes while it shows.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
  private CharSequence title;
  private TextView tvTitle;

  public LoadingPopupView(Context context, CharSequence title) {
    super(context);
    this.title = title;
  }

  @Override
  protected void onCreate() {
    LinearLayout box = ConfirmPopupView.box(this, 0xCC000000, 10);
    int pad = ConfirmPopupView.dp(this, 16);
    box.setPadding(pad, pad, pad, pad);
    popupContent.addView(box, new LayoutParams(-2, -2));
    // A platform ProgressBar in a dark rounded box stands in for the loading view that XPopup
    // inflates from its own layout.
    box.addView(new ProgressBar(getContext()), new LinearLayout.LayoutParams(-2, -2));
    tvTitle = ConfirmPopupView.text(box, title, 14, Color.WHITE);
  }

  public LoadingPopupView setTitle(CharSequence title) {
    this.title = title;
    if (tvTitle != null) {
      tvTitle.setText(title);
      tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }
    return this;
  }
}
