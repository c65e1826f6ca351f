package com.elvator.xinjie.bean

//收藏的商品
data class CollectGood(var gid: Int = 0, var type: Int = 0,var create_time:String ="", var name:String="", var picture:String = "", var price:String="")
