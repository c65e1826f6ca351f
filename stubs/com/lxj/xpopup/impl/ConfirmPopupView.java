// Stand-in for XPopup's confirm and input-confirm popups (asConfirm, asInputConfirm): title,
// content, an input box for asInputConfirm, and cancel/confirm buttons that call their listeners
// and dismiss the popup. Built from views, as stubs/ carries no resources.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
  private final CharSequence title, content, cancelText, confirmText;
  private final OnConfirmListener confirmListener;
  private final OnCancelListener cancelListener;
  private final OnInputConfirmListener inputListener;
  private final boolean isHideCancel;
  public TextView tvTitle, tvContent, tvCancel, tvConfirm;
  public EditText etInput;

  public ConfirmPopupView(Context context, CharSequence title, CharSequence content,
      CharSequence cancelText, CharSequence confirmText, OnConfirmListener confirmListener,
      OnCancelListener cancelListener, boolean isHideCancel, OnInputConfirmListener inputListener) {
    super(context);
    this.title = title;
    this.content = content;
    this.cancelText = TextUtils.isEmpty(cancelText) ? "取消" : cancelText;
    this.confirmText = TextUtils.isEmpty(confirmText) ? "确定" : confirmText;
    this.confirmListener = confirmListener;
    this.cancelListener = cancelListener;
    this.isHideCancel = isHideCancel;
    this.inputListener = inputListener;
  }

  static int dp(View v, float dp) {
    return (int) (dp * v.getResources().getDisplayMetrics().density);
  }

  static LinearLayout box(View v, int color, float radiusDp) {
    LinearLayout box = new LinearLayout(v.getContext());
    box.setOrientation(LinearLayout.VERTICAL);
    GradientDrawable bg = new GradientDrawable();
    bg.setColor(color);
    bg.setCornerRadius(dp(v, radiusDp));
    box.setBackground(bg);
    return box;
  }

  static TextView text(LinearLayout parent, CharSequence s, float sp, int color) {
    TextView tv = new TextView(parent.getContext());
    tv.setText(s);
    tv.setTextSize(sp);
    tv.setTextColor(color);
    tv.setGravity(Gravity.CENTER);
    int pad = dp(parent, 14);
    tv.setPadding(pad, pad, pad, pad);
    tv.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
    parent.addView(tv, new LinearLayout.LayoutParams(-1, -2, 1));
    return tv;
  }

  @Override
  protected void onCreate() {
    LinearLayout box = box(this, Color.WHITE, 10);
    popupContent.addView(box, new LayoutParams(
        (int) (getResources().getDisplayMetrics().widthPixels * 0.8), -2));
    tvTitle = text(box, title, 18, Color.BLACK);
    tvContent = text(box, content, 15, Color.DKGRAY);
    // The input popup is folded into this class: a non-null inputListener adds the EditText, and
    // on confirm its text goes to inputListener while confirmListener is skipped.
    if (inputListener != null) {
      etInput = new EditText(getContext());
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
      lp.setMargins(dp(this, 16), 0, dp(this, 16), dp(this, 8));
      box.addView(etInput, lp);
    }
    LinearLayout buttons = new LinearLayout(getContext());
    box.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
    tvCancel = text(buttons, cancelText, 16, Color.GRAY);
    tvConfirm = text(buttons, confirmText, 16, Color.parseColor("#4401B3"));
    if (isHideCancel) tvCancel.setVisibility(GONE);
    // Both buttons always dismiss after calling their listener, whereas XPopup's own confirm popup
    // dismisses only while its autoDismiss option is on, which is its default.
    tvCancel.setOnClickListener(v -> {
      if (cancelListener != null) cancelListener.onCancel();
      dismiss();
    });
    tvConfirm.setOnClickListener(v -> {
      if (inputListener != null) inputListener.onConfirm(etInput.getText().toString());
      else if (confirmListener != null) confirmListener.onConfirm();
      dismiss();
    });
  }
}
