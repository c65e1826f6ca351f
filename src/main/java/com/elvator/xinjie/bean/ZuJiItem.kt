/*
 * Mutable item with nullable integer ids, names, image fields, a jump type and value, an optional
 * category list and a selection flag defaulting to false.
 */
package com.elvator.xinjie.bean

data class ZuJiItem(
    var id: Int? = null,
    var lab_id: Int? = null,
    var brand_id: Int? = null,
    var cid: Int? = null,
    var pid: Int? = null,
    var name: String="",
    var img: String="",
    var image: String="",
    var resImg: Int=0,
    var jump_type: Int = 0,
    var jump_value: String = "",
    var category: ArrayList<Category>? = null,
    var isSelect:Boolean=false
)
