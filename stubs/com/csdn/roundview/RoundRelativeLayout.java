// Stand-in for RoundView's RoundRelativeLayout under the package the code imports: hands on to the served
// io.github.csdn-mobile:RoundView (net.csdn.roundview.RoundRelativeLayout).
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;

public class RoundRelativeLayout extends net.csdn.roundview.RoundRelativeLayout {
  public RoundRelativeLayout(Context context) {
    super(context);
  }

  public RoundRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
