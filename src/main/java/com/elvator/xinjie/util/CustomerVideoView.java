/*
 * A VideoView whose measured size comes only from the parent's measure specs, ignoring the video's
 * own size and aspect ratio, so it fills the space it is given.
 */
package com.elvator.xinjie.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class CustomerVideoView extends VideoView {
    public CustomerVideoView(Context context) {
        super(context);
    }


    public CustomerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public CustomerVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With a default of 0, getDefaultSize returns the spec size for EXACTLY and AT_MOST and 0 for
     * UNSPECIFIED, so an unbounded axis measures 0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //数字调节视频大小
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
    }
}
