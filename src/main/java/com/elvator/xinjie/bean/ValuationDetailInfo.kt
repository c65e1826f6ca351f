/*
 * Serializable holder for five string fields, each defaulting to empty text.
 */
package com.elvator.xinjie.bean

import java.io.Serializable

data class ValuationDetailInfo(
    var goods_name:String="",
    var nickname:String="",
    var avatar_image:String="",
    var price:String="",
    var ctime:String=""
): Serializable
