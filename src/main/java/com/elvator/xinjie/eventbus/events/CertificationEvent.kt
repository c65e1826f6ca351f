/*
 * Event carrying a single integer code, which is 0 when no argument is given.
 */
package com.elvator.xinjie.eventbus.events

data class CertificationEvent(var code: Int = 0)
