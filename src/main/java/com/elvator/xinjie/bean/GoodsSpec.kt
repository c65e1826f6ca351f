package com.elvator.xinjie.bean

/**
 * 商品规格
 */
data class GoodsSpec(
    var goods_spec_id:Int? = null,//规格id
    var rent_num:Int? = null,//几个月
    var spec_name:String = "",//租赁规格名称
    var spec_stock:String = "",//库存
    var spec_price:String = "",//租赁价格
    var spec_title:String = "",//租赁规格配置方案
    var count_price:String = "",//总租金额
    var thali:String = "",//套餐内容
    var img:String = "",//图片
    var rent_price:String = "",
)
