/*
 * Holds a bank card binding result as twelve mutable properties, each defaulting to zero or an
 * empty string, so it can be built with no arguments.
 */
package com.elvator.xinjie.bean

/**
 * As a data class, equality, hashing and copy cover all twelve fields.
 */
data class BankCardBind(
        var bank_id: Int = 0,
        var accp_txno: String = "",
        var accounting_date: String = "",//入账日期
        var finish_time: String = "",
        var linked_agrtno: String = "",//签约协议号
        var oid_partner: String = "",//合作伙伴编号
        var ret_code: String = "",
        var ret_msg: String = "",
        var token: String = "",
        var total_amount: String = "",//总金额
        var txn_seqno: String = "",
        var user_id: String = ""
)
