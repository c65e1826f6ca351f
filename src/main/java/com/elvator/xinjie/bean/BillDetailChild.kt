/*
 * Holds one bill detail record as a mutable data class, with money amounts and times kept as
 * strings.
 */
package com.elvator.xinjie.bean

/**
 * Every parameter has a default, so an instance can be built empty; setmeal_type alone starts at
 * 1, not zero.
 */
data class BillDetailChild(
    var orderno: String="",
    var setmeal_type: Int = 1,
    var id: Int=0,
    var uid: Int=0,
    var num: Int=0,
    var order_id: Int=0,
    var status: Int=0,
    var pay_type: String="",
    var money: String="",
    var deposit_price: String="",
    var start_time: String="",
    var pay_time: String="",
    var trade_no: String="",
    var auth_no: String="",
    var count_rent:Int=0,
    var pay_info: String="",
    var start_date: String = "",
    var end_date: String = ""
)
