/*
 * Holds a bill's payable amounts as strings, plus nullable rent entries and goods info that stay
 * null until set.
 */
package com.elvator.xinjie.bean

import java.util.ArrayList

data class BillDetail(
        var pay_rent: String = "",//应付金额
        var pay_rents: String = "",
        var dai_money: String = "",
        var rent: ArrayList<BillDetailChild>? = null,
        var goods_info: BillGoodsInfo? = null
)
