/*
 * Serializable holder whose defaults are empty title and thumb, and 1 for type and authority.
 */
package com.elvator.xinjie.bean

import java.io.Serializable

data class HuoDong(var title: String = "", var thumb: String = "", var type: Int = 1,
    var authority: Int = 1) : Serializable
