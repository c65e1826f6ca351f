// Stand-in for RoundView's CircleImageView under the package the code imports: hands on to the served
// io.github.csdn-mobile:RoundView (net.csdn.roundview.CircleImageView).
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;

public class CircleImageView extends net.csdn.roundview.CircleImageView {
  public CircleImageView(Context context) {
    super(context);
  }

  public CircleImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
