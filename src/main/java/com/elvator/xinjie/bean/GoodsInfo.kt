/*
 * Holds the order and goods details nested in GhDetail's goods_info, with a default for every
 * field so none is null.
 */
package com.elvator.xinjie.bean

/**
 * Money and order numbers are kept as strings, while ids and goods_num are Ints that default to
 * zero.
 */
data class GoodsInfo(
    var buyout: String = "",
    var spec_name: String = "",
    var goods_num: Int = 0,
    var orderno: String = "",
    var goods_name: String = "",
    var trade_no: String = "",
    var auth_no: String = "",
    var money: String = "",
    var id: Int = 0,
    var order_id: Int = 0,
    var name: String = "",//名字
    var picture: String = ""//图片
)
