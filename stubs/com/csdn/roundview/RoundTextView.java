// Stand-in for RoundView's RoundTextView under the package the code imports: hands on to the served
// io.github.csdn-mobile:RoundView (net.csdn.roundview.RoundTextView).
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;

public class RoundTextView extends net.csdn.roundview.RoundTextView {
  public RoundTextView(Context context) {
    super(context);
  }

  public RoundTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
