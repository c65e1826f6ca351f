/*
 * Serializable record of four Double amounts and two URL strings, all defaulting to zero or empty.
 */
package com.elvator.xinjie.bean

import java.io.Serializable

data class CashMoney(
    var money: Double = 0.00,
    var yee_money: Double = 0.00,
    var total_amount: Double = 0.00,
    var hui_money: Double = 0.00,
    var hui_pay_manage_url:String = "",
    var yee_manage_url:String = ""
):Serializable
