/*
 * Serializable bundle of four counters defaulting to zero, plus two nullable lists of ChNotice and
 * HuoDong items.
 */
package com.elvator.xinjie.bean

import java.io.Serializable

data class NoticeMsgBean(
    var sysnum: Int = 0, var follow_num: Int = 0, var msgnums: Int = 0,
    var new_sale : Int = 0, var word_arts: ArrayList<ChNotice>? = null,
    var explore: ArrayList<HuoDong>? = null
) : Serializable
