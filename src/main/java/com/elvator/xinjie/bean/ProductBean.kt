package com.elvator.xinjie.bean

import java.util.ArrayList

/**
 *商品实体
 * */
data class ProductBean(
        var id: Int? = null,
        var store_id: Int = 0,
        var sid: Int? = null,
        var gid: Int = 0,
        var brand: String = "",
        var name: String = "",
        var shop_name: String = "",
        var shop_logo: String = "",
        var logo: String = "",
        var brand_logo: String = "",
        var product: String = "",
        var picture: String = "",
        var product_img: String = "",
        var rent_price: String = "",
        var rent_num: String = "",
        var rent_date: String = "",
        var jump_type: Int = 1,
        var jump_url: String = "",
        var url: String = "",
        var label: ArrayList<String>? = null,
        var label_name: ArrayList<String>? = null,
        var create_at: String = "",
        var is_new: Int = 0,
        var is_recommend: Int = 0,
        var list: ArrayList<ProductChild>? = null
)
