/*
 * Holds a name with a mutable selection flag that starts as false.
 */
package com.elvator.xinjie.bean

data class SkuChild(
    var name: String = "",
    var isSelect: Boolean = false
)
