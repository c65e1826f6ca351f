package com.elvator.xinjie.bean

/**
 * Not Serializable; every field defaults to zero or an empty string, never null.
 */
data class StoreDetailCategory(
    var id: Int = 0,//项目id
    var category_id: Int = 0,//分类id
    var shop_name: String = "",//门店名称
    var name: String = "",//项目名称
    var ord: Int = 0,//排序
    var status: Int = 0,//状态
    var shop_id: Int = 0,//门店id
    var note: String = ""//备注
)
