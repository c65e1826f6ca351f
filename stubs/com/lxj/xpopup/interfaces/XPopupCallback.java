// Stand-in for XPopup's XPopupCallback: a popup's life-cycle callbacks (the stand-in never drags
// and has no keyboard tracking, so onDrag and onKeyBoardStateChanged are not called).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
  void onCreated(BasePopupView popupView);

  void beforeShow(BasePopupView popupView);

  void onShow(BasePopupView popupView);

  void beforeDismiss(BasePopupView popupView);

  void onDismiss(BasePopupView popupView);

  /** Returns true when it handled the back press itself. */
  boolean onBackPressed(BasePopupView popupView);

  void onClickOutside(BasePopupView popupView);

  void onKeyBoardStateChanged(BasePopupView popupView, int height);

  void onDrag(BasePopupView popupView, int value, float percentOrAlpha, boolean upOrLeft);
}
