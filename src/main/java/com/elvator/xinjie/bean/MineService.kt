/*
 * Data holder for a named entry whose resImg and index are nullable and default to null.
 */
package com.elvator.xinjie.bean

data class MineService(
    var name:String ="",
    var resImg:Int ?= null,
    var index:Int ? = null)
