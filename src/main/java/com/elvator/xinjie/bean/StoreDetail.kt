/*
 * Holds one store's detail record: identity, location, contacts, commission and fee terms, legal
 * and invoicing data, and counters. It is plain mutable data with no behaviour beyond what Kotlin
 * generates for a data class.
 */
package com.elvator.xinjie.bean

/**
 * Every one of the 40 properties has a default, so StoreDetail() builds an empty record.
 * province_id, city_id and area_id default to null rather than 0. Amounts such as
 * commission_percent, money and fixedfee, and the coordinates, are strings that callers must parse
 * before doing arithmetic. Because all properties are var and feed the generated equals and
 * hashCode, changing one after storing the object in a hash set or map key breaks lookups.
 */
data class StoreDetail(var id:Int=0,
                  var store_type: Int=1,
                  var name: String="",
                  var logo: String="",
                  var store_no: String="",
                  var province_id: Int?=null,
                  var city_id: Int?=null,
                  var area_id: Int?=null,
                  var tel: String="",
                  var store_address: String="",
                  var plantform_commission_type: Int=1,
                  var commission_percent: String="",
                  var longitude: String="",
                  var latitude: String="",
                  var status: Int=0,
                  var create_at: String="",
                  var update_at: String="",
                  var introduce: String="",
                  var fixedfee: String="",
                  var money: String="",
                  var contractfee: String="",
                  var contact_name: String="",
                  var contact_phone: String="",
                  var contact_email: String="",
                  var margin: String="",
                  var settle_in: String="",
                  var cooperate: String="",
                  var account_manager: String="",
                  var shop_img: String="",
                  var reg_code: String="",                 //统一社会信用代码或注册号
                  var legal_name: String="",
                  var legal_idcard: String="",
                  var legal_idcard_img: String="",
                  var legal_idcard_img_back: String="",
                  var settlement_info: String="",          //结算信息说明
                  var invoicing: String="",                //发票
                  var cityname: String="",
                  var sales: String="",
                  var good: String="",
                  var collect: Int= 0) {
}
