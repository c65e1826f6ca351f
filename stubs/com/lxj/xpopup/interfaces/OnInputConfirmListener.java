// Stand-in for XPopup's OnInputConfirmListener: gets the text of an input popup on confirm.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
  void onConfirm(String text);
}
