/*
 * A Serializable bank card record; every field has a default, so it can be built with no
 * arguments, and all but the Int id are Strings.
 */
package com.elvator.xinjie.bean

import java.io.Serializable

data class BankCard(
    var id : Int = 0,
    var bank_card: String ="",
    var bank_name:String ="",
    var lian_user_id:String="",
    var uid:String="",
    var create_at:String="",
    var agrtno: String="",
    var token:String="",
    var txn_seqno:String="",
    var phone:String="",
    var bank_type:String="",
    var auth:String=""
):Serializable
