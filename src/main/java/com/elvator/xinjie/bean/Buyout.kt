/*
 * Holds one rental order's buyout figures as a plain mutable record, where every field has a
 * default so it can be built with no arguments, and only goods_info may be null.
 */
package com.elvator.xinjie.bean

/**
 * Money amounts here are Strings, not numbers, so any arithmetic must parse them first.
 */
data class Buyout(
    var goods_info: GoodsInfo? = null,//商品信息
    var pay_num: Int = 0,
    var no_pay_num: Int = 0,//剩余租金支付期数
    var rent_nums: Int = 0,
    var pay_prices: String = "",
    var rent_prices: String = "",
    var no_pay_price: String = "", //剩余租金
    var buyout: String = "",//买断金额
    var pay_money: String = "",//已付租金
    var dongjie_money: String = "",//冻结金额
    var create_time: String = "",//建账时间
    var orderno: String = "",//订单号
    var status: String = "",//订单状态
    var setmeal_type: String = "",//套餐类型
    var contract_url: String = "",//合同链接
    var postid:String = "",
    var buyout_pay: String = ""
)
