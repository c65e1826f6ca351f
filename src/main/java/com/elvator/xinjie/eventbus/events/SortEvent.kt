/*
 * Sort event with a code plus two ids; the ids default to -1.
 */
package com.elvator.xinjie.eventbus.events

data class SortEvent(var code: Int = 0,var id: Int = -1,var id_sec: Int = -1)
