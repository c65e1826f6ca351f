package com.elvator.xinjie.eventbus.events

/**
 * With no argument, code and type are 0 and data is null.
 */
data class RefuseOrder(var code: Int = 0, var type: Int = 0, var data: Any? = null)
