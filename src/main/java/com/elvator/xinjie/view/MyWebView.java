/*
 * A WebView with no added behaviour: each constructor passes straight to WebView's, and the
 * (Context, AttributeSet) one serves inflation from layout XML.
 */
package com.elvator.xinjie.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView of the goods detail page.
 */
public class MyWebView extends WebView {
    public MyWebView(Context context) {
        super(context);
    }


    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
