package com.elvator.xinjie.eventbus

/**
 * A coded message on the event bus (codes in EventCode); data is optional.
 */
class Event<T>(var code: Int = 0, var data: T? = null)
