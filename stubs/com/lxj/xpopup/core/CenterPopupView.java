// Stand-in for XPopup's CenterPopupView: a popup whose content box is centred on the screen
// (BasePopupView's default placement).
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
  public CenterPopupView(Context context) {
    super(context);
  }
}
