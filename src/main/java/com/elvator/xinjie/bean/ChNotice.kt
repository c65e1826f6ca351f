package com.elvator.xinjie.bean

import java.io.Serializable

//通知公告
data class ChNotice(var nickname: String = "", var title: String = "") : Serializable
