package com.elvator.xinjie.dialog

import android.content.Context
import android.view.LayoutInflater
import com.elvator.xinjie.databinding.JumpAliBinding

/**
 * Shown for a moment while jumping to a store's web shop.
 */
class JumpDialog(mContext: Context) : BaseCenterDialog<JumpAliBinding>(mContext) {

    override fun getViewBinding(): JumpAliBinding {
        return JumpAliBinding.inflate(LayoutInflater.from(context))
    }
}
