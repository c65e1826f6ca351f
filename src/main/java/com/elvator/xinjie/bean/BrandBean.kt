/*
 * Groups a brand's name and image with an optional list of StoreChildBean goods; brand_id and
 * goodslist default to null.
 */
package com.elvator.xinjie.bean

import java.util.ArrayList

data class BrandBean (
    var brand_id: Int? = null,
    var name: String = "",
    var img: String = "",
    var goodslist: ArrayList<StoreChildBean>? = null
)
