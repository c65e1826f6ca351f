// Stand-in for XPopup's entry point: XPopup.Builder with the options and popup kinds the app
// uses. dismissOnBackPressed/dismissOnTouchOutside/setPopupCallback go to the popup;
// moveUpToKeyboard has no effect here.
package com.lxj.xpopup;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.ImageViewerPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.util.SmartGlideImageLoader;

public class XPopup {
  public static class Builder {
    private final Context context;
    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;
    private XPopupCallback popupCallback;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder dismissOnBackPressed(boolean value) {
      dismissOnBackPressed = value;
      return this;
    }

    public Builder dismissOnTouchOutside(boolean value) {
      dismissOnTouchOutside = value;
      return this;
    }

    public Builder moveUpToKeyboard(boolean value) {
      return this;
    }

    public Builder setPopupCallback(XPopupCallback callback) {
      popupCallback = callback;
      return this;
    }

    public BasePopupView asCustom(BasePopupView popup) {
      return apply(popup);
    }

    private <T extends BasePopupView> T apply(T popup) {
      popup.dismissOnBackPressed = dismissOnBackPressed;
      popup.dismissOnTouchOutside = dismissOnTouchOutside;
      popup.popupCallback = popupCallback;
      return popup;
    }

    public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
        OnConfirmListener confirmListener) {
      return asConfirm(title, content, null, null, confirmListener, null, false);
    }

    public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
        CharSequence cancelText, CharSequence confirmText, OnConfirmListener confirmListener,
        OnCancelListener cancelListener, boolean isHideCancel) {
      return apply(new ConfirmPopupView(context, title, content, cancelText, confirmText,
          confirmListener, cancelListener, isHideCancel, null));
    }

    /**
     * In this stub the input-confirm popup is a ConfirmPopupView with an added input box, where
     * XPopup returns its own InputConfirmPopupView; the typed text reaches inputListener on
     * confirm.
     */
    public ConfirmPopupView asInputConfirm(CharSequence title, CharSequence content,
        OnInputConfirmListener inputListener) {
      return apply(new ConfirmPopupView(context, title, content, null, null, null, null, false,
          inputListener));
    }

    public BottomListPopupView asBottomList(CharSequence title, String[] data,
        OnSelectListener selectListener) {
      return apply(new BottomListPopupView(context, title, data, selectListener));
    }

    public LoadingPopupView asLoading() {
      return asLoading(null);
    }

    public LoadingPopupView asLoading(CharSequence title) {
      return apply(new LoadingPopupView(context, title));
    }

    /** srcView, isInfinite, the placeholder look, isShowSaveBtn and the long-press listener have
     *  no effect here. */
    public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, boolean isInfinite,
        int placeholderColor, int placeholderStroke, int placeholderRadius, boolean isShowSaveBtn,
        int bgColor, SmartGlideImageLoader imageLoader, Object longPressListener) {
      return apply(new ImageViewerPopupView(context, url, bgColor, imageLoader));
    }
  }
}
