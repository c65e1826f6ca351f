/*
 * One point of valuation history: an amount and its time, both kept as strings.
 */
package com.elvator.xinjie.bean

import java.io.Serializable

data class ValuationChild(
        // 估价金额
        var money: String = "",
        // 估价时间
        var create_time: String = ""
) : Serializable {

}
