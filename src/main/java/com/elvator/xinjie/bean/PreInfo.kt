package com.elvator.xinjie.bean

/**
 * desc: 借还支付抵押信息
 */
data class PreInfo (
        var status: Int = 0,
        var created_at: String = "",
        var money: String = "",
        var status_name: String = "",
        var store_name: String = "",
        var logo: String = "",
        var num: Int = 0
)
