/*
 * Holds the details of one order as a flat set of mutable properties. Amounts, dates, addresses
 * and URLs are kept as strings, while status and flag values are integers. Every property has a
 * default, so an instance can be built with no arguments and then filled in field by field.
 */
package com.elvator.xinjie.bean

/**
 * As a data class, its equals, hashCode, toString and copy cover every constructor property.
 * Strings default to empty and integers default to 0, except setmeal_type, which starts at 1. All
 * properties are var, so changing one changes the hash code; an instance should not be changed
 * while it is a key in a hash map or set.
 */
data class OrderDetail(
    var flow_status: Int =0,
    var money: String ="",
    var otid: String ="",
    var deposit_price_status: Int =0,
    var is_no_deposit: Int =0,
    //买断
    var is_buyout: Int =0,
    //deposit
    var deposit_price: String ="",
    var setmeal_type: Int =1,
    var buyout_price: String="",
    //startTime
    var start_time: String="",
    var remark: String="",
    var id: Int=0,
    var goods_id: String="",
    var contract_url: String="",
    var orderno: String ="",
    var goods_name: String="",
    var goods_img: String ="",
    var screen: String="",
    var goods_spec: String="",
    var goods_price: String="",
    var status: Int =0,
    var consignee: String="",
    var mobile: String="",
    var province: String="",
    var city: String="",
    var area: String="",
    var address: String ="",
    //totalPrice
    var total_price: String="",
    var spec_price: String="",
    //下单时间
    var create_time: String="",
    var profit_price: String="",
    //期数
    var rent_num: String="",
    var count_price: String="",
    var tenantry_num: String="",
    var store_name: String="",
    var store_logo: String="",
    var linkman: String="",
    var linkman_phone: String="",
    var relation: String="",
    var coupon_price: String="",
    //锁机
    var lock_machine: Int =0,
    var broken_screen: String="",
    var repayment_date: String="",
    var need_pay_num: Int =0,
    var residue_num: Int =0,
    var firstissue: String="",
    var issue: String="",
    var pay_money: String="",
    var is_auth: Int =0,
    var pay_rent_status: Int =0,
    var tenancy_num: Int =0,
    var stare_time: String="",
    var end_time: String="",
    var send_goods: Int =0,
    var thali: String="",
    var postid: String="",
    var tenancy: String="",
    var merge: String="",
    var shipment: Int =0,
    var check: Int =0,
    var price: String = ""


)
