package com.elvator.xinjie.bean

import java.io.Serializable

/**
 * Serializable, so any added field type must also be serializable; ids stay nullable while text
 * fields default to empty strings.
 */
data class StoreChildBean(
    var id: Int? = null,//产品id
    var cate_id: Int? = null,//分类id
    var brand_id: Int? = null,//品牌id
    var shop_id: Int? = null,//门店id
    var brand_logo: String = "",//品牌图标
    var product: String = "",//产品
    var product_img: String = "",//产品图片
    var rent_price: String = "",//租金
    var url: String = "",//地址
    var label: String = "",//标签
    var rent_num: String = "",//租赁数量
    var rent_date: Int? = null,//起租租期
    var create_at: String = ""//创建时间
) : Serializable
