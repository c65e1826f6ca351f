/*
 * Callback contract whose single method passes a NoticeMsgBean to the implementer.
 */
package com.elvator.xinjie.rxretrofit.gsonadapter

import com.elvator.xinjie.bean.NoticeMsgBean

interface OnUpdateMsgCallback {
    fun updateMsgCallback(msgInfo: NoticeMsgBean)
}
