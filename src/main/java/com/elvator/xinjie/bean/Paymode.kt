package com.elvator.xinjie.bean

/**
 * Unlike PayMethod, not Serializable; isChecked is local selection state, initially false.
 */
data class Paymode (
        //  * id	支付方式ID
        var id: Int? = null,
        //  * name	支付方式名称
        var name: String = "",
        //  * icon	支付方式图标URL
        var icon: String = "",
        //本地
        var isChecked: Boolean = false
)
