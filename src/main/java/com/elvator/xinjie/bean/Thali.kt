/*
 * Mutable option with a name, string id, nullable rent_num list and selection flag.
 */
package com.elvator.xinjie.bean

data class Thali(
    var name :String = "",
    var id :String = "",
    var rent_num : ArrayList<Int>? = null,
    var isSelect:Boolean=false
)
