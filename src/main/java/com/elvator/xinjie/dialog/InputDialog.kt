/*
 * Shows a centered dialog with a code input box and submit and cancel buttons, sized to 80% of the
 * screen width. Submit passes the trimmed text to the optional listener and does not dismiss the
 * dialog; cancel dismisses it. The input box height is derived from the dialog width.
 */
package com.elvator.xinjie.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.elvator.xinjie.databinding.DialogInputBinding

class InputDialog(mContext: Context, private val mOnConfirmListener: OnConfirmListener?) :
    BaseCenterDialog<DialogInputBinding>(mContext) {

    override fun onCreate() {
        super.onCreate()
        val llDialogMain = mBinding.llDialogMain
        val layoutParams = llDialogMain.layoutParams
        // Same 80% figure that getMaxWidth returns, so the layout width and the width cap agree.
        layoutParams.width = (ScreenUtils.getScreenWidth() * 0.8).toInt()

        // The height follows the content.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Example: on a 1000px screen the dialog is 800px wide; if 75dp is 150px, the box height
        // is (800 - 150) / 6 = 108px.
        val etInputCode = mBinding.etInputCode
        val lp = etInputCode.layoutParams
        // Input box height: one sixth of the dialog width minus the horizontal margins
        lp.height = (layoutParams.width - ConvertUtils.dp2px(75f)) / 6

        mBinding.tvInputSubmit.setOnClickListener {
            val code = mBinding.etInputCode.text.toString().trim()
            if (mOnConfirmListener != null) {
                // The dialog is not dismissed here, so it stays open after a submit unless the
                // listener closes it.
                mOnConfirmListener.onConfirm(code)
            }
        }

        mBinding.tvInputCancel.setOnClickListener {
            dismiss()
        }

    }

    override fun getMaxWidth(): Int {
        return (ScreenUtils.getScreenWidth() * 0.8).toInt()

    }

    override fun getViewBinding(): DialogInputBinding {
        return DialogInputBinding.inflate(LayoutInflater.from(context))
    }

    interface OnConfirmListener {
        fun onConfirm(code: String?)
    }

}
