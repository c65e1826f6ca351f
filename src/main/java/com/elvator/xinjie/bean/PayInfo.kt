/*
 * Serializable payment data in which num defaults to -1, while orderId and intoType default to 0.
 */
package com.elvator.xinjie.bean

import java.io.Serializable

data class PayInfo(
    var orderId: Int = 0,
    var price: String = "",
    var num: Int = -1,
    var intoType: Int = 0
) : Serializable
