/*
 * City record whose id and parent_id default to null and area_name to an empty string.
 */
package com.elvator.xinjie.bean

data class City(var id: Int? = null, var parent_id: Int? = null, var area_name: String = "")
