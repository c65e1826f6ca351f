// Stand-in for XPopup's BasePopupView: a full-screen overlay with a dim background, added to the
// activity window's decor view on show() and removed on dismiss(); the popup's own layout
// (getImplLayoutId) or built views sit in a content box, centred or at the bottom.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
  /** Builder options (XPopup.Builder sets them). */
  public boolean dismissOnBackPressed = true;
  public boolean dismissOnTouchOutside = true;
  public XPopupCallback popupCallback;

  protected final FrameLayout popupContent;
  private boolean created;
  private boolean showing;
  private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
    @Override
    public void handleOnBackPressed() {
      if ((popupCallback == null || !popupCallback.onBackPressed(BasePopupView.this))
          && dismissOnBackPressed) {
        dismiss();
      }
    }
  };

  public BasePopupView(Context context) {
    super(context);
    setBackgroundColor(0x80000000);
    popupContent = new FrameLayout(context) {
      @Override
      protected void onMeasure(int widthSpec, int heightSpec) {
        BasePopupView p = BasePopupView.this;
        super.onMeasure(limit(widthSpec, p.getMaxWidth(), 0),
            limit(heightSpec, p.getMaxHeight(), p.getPopupHeight()));
      }
    };
    popupContent.setClickable(true); // taps inside the content are not outside taps
    setOnClickListener(v -> {
      if (popupCallback != null) popupCallback.onClickOutside(this);
      if (dismissOnTouchOutside) dismiss();
    });
  }

  private static int limit(int spec, int max, int exact) {
    if (exact > 0) return MeasureSpec.makeMeasureSpec(exact, MeasureSpec.EXACTLY);
    int mode = MeasureSpec.getMode(spec);
    if (max > 0 && (mode == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(spec) > max)) {
      return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? mode : MeasureSpec.AT_MOST);
    }
    return spec;
  }

  /** Where the content box sits: centred here, at the bottom in BottomPopupView. */
  protected LayoutParams contentLayoutParams() {
    return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
  }

  protected int getImplLayoutId() {
    return 0;
  }

  /** Called once, after the layout of getImplLayoutId() has been inflated into the content box. */
  protected void onCreate() {
  }

  protected int getMaxWidth() {
    return 0;
  }

  protected int getMaxHeight() {
    return 0;
  }

  protected int getPopupHeight() {
    return 0;
  }

  public BasePopupView show() {
    Activity activity = findActivity(getContext());
    if (showing || activity == null) return this;
    if (!created) {
      created = true;
      addView(popupContent, contentLayoutParams());
      if (getImplLayoutId() != 0) {
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), popupContent, true);
      }
      onCreate();
      if (popupCallback != null) popupCallback.onCreated(this);
    }
    if (popupCallback != null) popupCallback.beforeShow(this);
    ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    showing = true;
    if (activity instanceof ComponentActivity) {
      ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
    }
    post(() -> {
      if (showing && popupCallback != null) popupCallback.onShow(this);
    });
    return this;
  }

  public void dismiss() {
    if (!showing) return;
    showing = false;
    if (popupCallback != null) popupCallback.beforeDismiss(this);
    backCallback.remove();
    if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    if (popupCallback != null) popupCallback.onDismiss(this);
  }

  /** Dismisses and drops the built content; a later show() builds it again. */
  public void destroy() {
    dismiss();
    popupContent.removeAllViews();
    removeView(popupContent);
    created = false;
  }

  private static Activity findActivity(Context context) {
    while (context instanceof ContextWrapper && !(context instanceof Activity)) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    return context instanceof Activity ? (Activity) context : null;
  }
}
