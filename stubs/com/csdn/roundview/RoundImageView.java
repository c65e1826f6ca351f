// Stand-in for RoundView's RoundImageView under the package the code imports: hands on to the served
// io.github.csdn-mobile:RoundView (net.csdn.roundview.RoundImageView).
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;

public class RoundImageView extends net.csdn.roundview.RoundImageView {
  public RoundImageView(Context context) {
    super(context);
  }

  public RoundImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
