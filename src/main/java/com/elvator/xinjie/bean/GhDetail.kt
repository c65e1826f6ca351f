package com.elvator.xinjie.bean

import java.util.ArrayList

/**
 *  desc   :归还申请详情bean
 */
data class GhDetail(
    var default_money: String = "",//归还押金
    var default_info: String = "",//说明
    var name: String = "",//名字
    var phone: String = "",//电话
    var goods_info: GoodsInfo? = null,//商品信息
    var address: String = "",//地址
    var return_type: ArrayList<String>? = null//归还图
)
