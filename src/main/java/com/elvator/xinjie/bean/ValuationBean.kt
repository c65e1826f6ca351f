/*
 * Carries one collection item's valuation, with its price history nested as a list of
 * ValuationChild entries.
 */
package com.elvator.xinjie.bean

import java.io.Serializable

/**
 * trend starts as null rather than an empty list.
 */
data class ValuationBean(
        var arts_id: Int? = null,
        // 藏品名称
        var title: String = "",
        // 藏品缩略图
        var thumb: String = "",
        // 估价
        var price: String = "",
        // 估价时间
        var ctime: String = "",
        // 估价状态
        var type: Int = 2,
        // 增长幅度
        var ratio: String = "",
        // 下级数据
        var trend: ArrayList<ValuationChild>? = null
): Serializable {}
