// Stand-in for RoundView's RoundFrameLayout under the package the code imports: hands on to the served
// io.github.csdn-mobile:RoundView (net.csdn.roundview.RoundFrameLayout).
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;

public class RoundFrameLayout extends net.csdn.roundview.RoundFrameLayout {
  public RoundFrameLayout(Context context) {
    super(context);
  }

  public RoundFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
