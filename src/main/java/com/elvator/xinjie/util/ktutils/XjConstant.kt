package com.elvator.xinjie.util.ktutils

/**
 * 服务器地址，可用系统属性 xinjie.base_url 另设
 */
val BASE_URL: String = System.getProperty("xinjie.base_url") ?: "http://127.0.0.1:18089/"

//用户协议 / 隐私政策（审核期间用带 ss 的一组）
val rule_urls = "${BASE_URL}page/rule"
val rule_urlss = "${BASE_URL}page/rule_verify"
val privacy_urls = "${BASE_URL}page/privacy"
val privacy_urlss = "${BASE_URL}page/privacy_verify"

//个人信息保护协议（调用处拼上 ?uid=）
val grxx_url = "${BASE_URL}page/personal_info"

//客户知情告知书
val zqs_url = "${BASE_URL}page/informed"

//用户授权委托扣款协议
val dkxy_url = "${BASE_URL}page/withhold"

//租机攻略
val ZuJi_url = "${BASE_URL}page/guide"

//在线客服
val kefu_url = "${BASE_URL}page/kefu"

//分享页（后接 inputparam/参数）
val diguo_share = "${BASE_URL}page/share/"
