package com.elvator.xinjie.util;

import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;

public class StringFormatUtil {

    //统一的人民币显示格式 ￥xxx.xx
    public static void money(TextView tv, int textSize, int textSize1, String price, boolean e) {
        // A null or empty price clears the text. textSize sizes the ¥ sign and textSize1 sizes the
        // price, both in dp. When e is true a space follows the sign.
        if (TextUtils.isEmpty(price)) {
            tv.setText("");
        } else {
            if (e) {
                SpanUtils.with(tv).append("\u00a5 ").setFontSize(textSize, true)
                        .append(price).setFontSize(textSize1, true).create();
            } else {
                SpanUtils.with(tv).append("\u00a5").setFontSize(textSize, true)
                        .append(price).setFontSize(textSize1, true).create();
            }
        }
    }

    public static void money(TextView tv, int textSize, int textSize1, String price) {
        money(tv, textSize, textSize1, price, true);
    }

    public static void money(TextView tv, int textSize, String price) {
        // The view's current text size is converted from px to dp, so the price keeps its size
        // while the sign uses textSize.
        money(tv, textSize, ConvertUtils.px2dp(tv.getTextSize()), price,true);
    }

}
