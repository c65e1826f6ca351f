/*
 * Mutable data class for goods shown on a bill, with empty or zero defaults.
 */
package com.elvator.xinjie.bean

data class BillGoodsInfo(
    var name: String = "",
    var picture: String = "",
    var thali: String = "",
    var moneys: String = "",
    var start_date: String = "",
    var rent_date: Int  = 0
)
