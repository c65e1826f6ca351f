package com.elvator.xinjie.bean

//通知公告
data class ChNotice(var nickname: String = "", var title: String = "")
