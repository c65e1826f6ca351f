/*
 * Holds one purchase record as mutable string and integer properties, and implements Serializable
 * so instances can go through Java object serialization.
 */
package com.elvator.xinjie.bean

import java.io.Serializable

/**
 * Every parameter has a default, so BuyGoods() can be built with no arguments; as a data class it
 * gets equals, hashCode, copy and toString over all these properties.
 */
data class BuyGoods(
    var goods_name: String = "",
    var goods_img: String = "",
    var deposit_price: String = "",
    var period: Int = 1,
    var tenantry_num: Int = 0,
    var is_no_deposit: Int = 1,
    var profit_price: String = "",
    var thali: String = "",
    var thali_info: String = "",
    var broken_screen: String = "",
    var goods_price: String = "",
    var spec_price: String = "",
    var buyout: String = "",
    var issue: String = "",
    var firstissue: String = "",
    var pay_monery: String = "",
    var is_auth: Int = 0,
    var goods_spec: String = "",
    var stare_time: String = "",
    var end_time: String = "",
    var send_goods: Int = 0,
    var billing_date: Int = 0,
    var goods_id: String = "",
    var gid: String = "",
    var goods_spec_id: String = "",
    var screen: Int = 0,
) : Serializable
