/*
 * A Serializable address record whose fields all have defaults, so it can be built with no
 * arguments.
 */
package com.elvator.xinjie.bean

import java.io.Serializable

data class AddressDetail(
    var id : Int? = null,
    var name: String ="",
    var phone:String ="",
    var address_info:String="",
    var province:String="",
    var city: String="",
    var area:String="",
    var status:Int=0
):Serializable
