/*
 * Read-only update record; every field has a default, so an empty instance has blank strings and
 * force 0.
 */
package com.elvator.xinjie.bean

data class UpdateInfo(
    // 版本号
    val version: String = "",
    // 更新下载链接
    val down_url: String = "",
    // 更新提示
    val note: String = "",
    val force: Int = 0
)
