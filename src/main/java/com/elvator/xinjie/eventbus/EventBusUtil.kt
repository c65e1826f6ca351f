/*
 * Forwards register, unregister, post and postSticky to EventBus.getDefault(), so every caller
 * shares one bus. @JvmStatic lets Java code call these as static methods.
 */
package com.elvator.xinjie.eventbus

import org.greenrobot.eventbus.EventBus

/**
 * Shortcuts to the default EventBus.
 */
object EventBusUtil {

    @JvmStatic
    fun register(subscriber: Any) {
        EventBus.getDefault().register(subscriber)
    }

    @JvmStatic
    fun unregister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }

    @JvmStatic
    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }

    @JvmStatic
    fun postSticky(event: Any) {
        EventBus.getDefault().postSticky(event)
    }
}
