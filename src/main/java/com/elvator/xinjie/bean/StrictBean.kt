package com.elvator.xinjie.bean

/**
 * Every field has a default, so it can be built with no arguments; null id, period and
 * tenantry_num stay distinct from zero.
 */
data class StrictBean(

    var id: Int? = null,

    //图片路径
    var picture: String = "",

    //名称
    var name: String = "",

    //零售价
    var price: String = "",

    //成色
    var degree: String = "",

    //成色标签id
    var label_id: String = "",

    //申请周期，单位天(0代表均可以选择)
    var period: Int? = null,

    //跳转位置类型 0-不调整 1-商品详情（商品id）2-链接类型3-财富圈详情（文章id）
    var jump_type: Int = 0,

    //跳转链接类型内容
    var jump_url: String = "",

    //租借数量
    var tenantry_num: Int? = null,

    //角标文字
    var tag: String = "",

    //日租价
    var rent_price: String = "",

    //角标展示
    var tenantry_num_show: String = "",

    var label_name: String = ""

)
