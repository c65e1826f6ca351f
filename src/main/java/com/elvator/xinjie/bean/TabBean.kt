/*
 * Holds a tab's integer id and display name, defaulting to 0 and empty.
 */
package com.elvator.xinjie.bean

data class TabBean(
    var id: Int = 0,
    var name: String = ""
)
