/*
 * Category record whose id, lab_id and brand_id default to null and img to an empty string.
 */
package com.elvator.xinjie.bean

data class Category(var id: Int? = null, var lab_id: Int? = null, var brand_id: Int? = null, var img:String = "")
