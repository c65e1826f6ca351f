package com.elvator.xinjie.dialog

import android.content.Context
import android.view.LayoutInflater
import com.blankj.utilcode.util.ScreenUtils
import com.elvator.xinjie.databinding.DialogTipTextBinding

/**
 * Shows the tip-text layout as it is, capped at 80% of the screen width.
 */
class TipTextDialog(mContext: Context) : BaseCenterDialog<DialogTipTextBinding>(mContext) {

    override fun onCreate() {
        super.onCreate()

    }

    override fun getMaxWidth(): Int {
        return (ScreenUtils.getScreenWidth() * 0.8).toInt()

    }

    override fun getViewBinding(): DialogTipTextBinding {
        return DialogTipTextBinding.inflate(LayoutInflater.from(context))
    }
}
