// Stand-in for XPopup's bottom list popup (asBottomList): a title and one row per entry; a tap
// hands the row's position and text to the OnSelectListener and dismisses the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
  private final CharSequence title;
  private final String[] data;
  private final OnSelectListener selectListener;

  public BottomListPopupView(Context context, CharSequence title, String[] data,
      OnSelectListener selectListener) {
    super(context);
    this.title = title;
    this.data = data;
    this.selectListener = selectListener;
  }

  @Override
  protected void onCreate() {
    LinearLayout box = ConfirmPopupView.box(this, Color.WHITE, 0);
    popupContent.addView(box, new LayoutParams(-1, -2));
    ConfirmPopupView.text(box, title, 16, Color.GRAY);
    for (int i = 0; i < data.length; i++) {
      int position = i;
      TextView row = ConfirmPopupView.text(box, data[i], 16, Color.BLACK);
      row.setOnClickListener(v -> {
        if (selectListener != null) selectListener.onSelect(position, data[position]);
        dismiss();
      });
    }
  }
}
