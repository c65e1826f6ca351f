/*
 * Generic event with an integer type tag and optional payload, defaulting to 0 and null.
 */
package com.elvator.xinjie.eventbus

data class EventSticky<T>(var type: Int = 0, var data: T? = null) {

}
