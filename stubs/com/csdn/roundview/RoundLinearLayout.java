// Stand-in for RoundView's RoundLinearLayout under the package the code imports: hands on to the served
// io.github.csdn-mobile:RoundView (net.csdn.roundview.RoundLinearLayout).
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;

public class RoundLinearLayout extends net.csdn.roundview.RoundLinearLayout {
  public RoundLinearLayout(Context context) {
    super(context);
  }

  public RoundLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
