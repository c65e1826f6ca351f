package com.elvator.xinjie.bean

/**
 * 热门商品
 */
data class HotProChildBean(
    var id:Int? = null,
    var jump_type:Int = 1,//跳转类型
    var name:String = "",//商品或跳转名称，或者 H5名称
    var jump_url:String = "", //跳转地址 || H5地址
    var picture:String = "",//展示图片
    var rent_price:String = "",//租赁单价
    var price:String = "",//全新价
    var tenantry_num_show:String = "",
)
