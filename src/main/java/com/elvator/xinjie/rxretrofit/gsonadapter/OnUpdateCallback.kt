/*
 * Declares a one-method, no-argument callback contract for implementers to override.
 */
package com.elvator.xinjie.rxretrofit.gsonadapter

interface OnUpdateCallback {
    fun updateCallback()
}
