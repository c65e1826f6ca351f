package com.elvator.xinjie.bean

import java.io.Serializable

/**
 * Serializable, so added fields must be serializable too; flags use 1/0 Ints, and isChecked starts
 * false.
 */
data class PayMethod (
        //* id	支付方式ID
        var id: Int? = null,
        //* pay_name	支付方式名称
        var pay_name: String? = null,
        // * thumb	支付方式图标URL
        var thumb: String = "",
        //* account	商家余额支付 1 余额 0 资金账户
        var account: Int = 0,
        //* open_fee	是否开启商家第三方支付手续费 1 开启 0 关闭
        var open_fee: Int = 0,
        var isChecked: Boolean = false,
        //* webpay	是否只支持接口支付 1是 0 否
        var webpay: Int? =null
): Serializable
