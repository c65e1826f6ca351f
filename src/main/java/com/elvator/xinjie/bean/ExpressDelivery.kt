package com.elvator.xinjie.bean

/**
 *  desc   : 快递bean
 */
data class ExpressDelivery(
    var name: String = "",//快递名字
    var id: String = "",//快递id
    var code: String = ""//快递code
)
