/*
 * Holds one store record, including its nested BrandBean partition list and string labels, and is
 * Serializable.
 */
package com.elvator.xinjie.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization succeeds only if every BrandBean held in partition is itself Serializable.
 */
data class StoreBean(
    var id: Int = 0,
    var store_id: Int = 0,
    var shop_name: String = "",
    var shop_logo: String = "",
    var url: String = "",
    var status: Int?=null,
    var jump_type: Int=1,
    var jump_url: String = "",
    var partition: ArrayList<BrandBean>? = null,
    var label: ArrayList<String>? = null,
    var create_at: String = "",
) :
    Serializable {}
