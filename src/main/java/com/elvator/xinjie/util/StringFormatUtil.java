package com.elvator.xinjie.util;

import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;

public class StringFormatUtil {

    //统一的人民币显示格式 ￥xxx.xx
    public static void money(TextView tv, int textSize, int priceTextSize, String price, boolean withSpace) {
        // A null or empty price clears the text. textSize sizes the ¥ sign and priceTextSize sizes
        // the price, both in dp. When withSpace is true a space follows the sign.
        if (TextUtils.isEmpty(price)) {
            tv.setText("");
        } else {
            if (withSpace) {
                SpanUtils.with(tv).append("\u00a5 ").setFontSize(textSize, true)
                        .append(price).setFontSize(priceTextSize, true).create();
            } else {
                SpanUtils.with(tv).append("\u00a5").setFontSize(textSize, true)
                        .append(price).setFontSize(priceTextSize, true).create();
            }
        }
    }

    public static void money(TextView tv, int textSize, int priceTextSize, String price) {
        money(tv, textSize, priceTextSize, price, true);
    }

    public static void money(TextView tv, int textSize, String price) {
        // The view's current text size is converted from px to dp, so the price keeps its size
        // while the sign uses textSize.
        money(tv, textSize, ConvertUtils.px2dp(tv.getTextSize()), price,true);
    }

}
