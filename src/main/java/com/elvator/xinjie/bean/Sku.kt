/*
 * Pairs a name with two nullable lists: plain strings and SkuChild entries.
 */
package com.elvator.xinjie.bean

import java.util.ArrayList

data class Sku(
    var name: String = "",
    var list: ArrayList<String>? = null,
    var listSecond: ArrayList<SkuChild>? = null
)
