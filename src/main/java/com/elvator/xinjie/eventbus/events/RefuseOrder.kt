package com.elvator.xinjie.eventbus.events

/**
 * With no argument, code is 0.
 */
data class RefuseOrder(var code: Int = 0)
