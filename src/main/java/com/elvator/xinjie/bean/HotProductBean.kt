/*
 * Mutable data holder for one product entry: the numeric fields default to null, jump_type
 * defaults to 1, and info holds a nested HotProChildBean.
 */
package com.elvator.xinjie.bean

data class HotProductBean(
    var id: Int? = null,
    var goods_id: Int? = null,
    var type: Int? = null,
    var sort: Int? = null,
    var is_delete: Int? = null,
    var create_at: String="",
    var jump_type:Int = 1,
    var jump_url:String = "",
    var info:HotProChildBean ?= null
)
