package com.elvator.xinjie.bean

//收藏的商铺
data class CollectStore(var id: Int = 0, var uid: Int = 0, var store_id: Int = 0, var create_time:String = "", var shop_name:String = ""
,var name:String = "", var cityname:String  = "", var sales:String = "", var store_address:String = "", var logo:String = ""
,var good:String = "")
