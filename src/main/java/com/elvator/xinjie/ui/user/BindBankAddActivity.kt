/*
 * Binds a bank card in two network steps. The bank name, card number and phone are sent with
 * openAccount, then an SMS code typed into an InputDialog is sent with the returned bank_id
 * through bankVerify. When that succeeds, RefuseBankCard is posted and the screen closes.
 * Separately, getCode requests an SMS for the phone and runs a 60-second countdown on its button.
 * Each successful response goes to handleResult with a tag that matches a branch of onParseResult,
 * and the countdown state isbreak/time is shared with onDestroy.
 */
package com.elvator.xinjie.ui.user

import android.graphics.Color
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.elvator.xinjie.MyApp
import com.elvator.xinjie.base.BaseTitleActivity
import com.elvator.xinjie.bean.BankCardBind
import com.elvator.xinjie.databinding.ActivityBindBankAddBinding
import com.elvator.xinjie.dialog.InputDialog
import com.elvator.xinjie.eventbus.eventBusPost
import com.elvator.xinjie.eventbus.events.RefuseBankCard
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.ui.web.WebActivity
import com.elvator.xinjie.util.ktutils.privacy_urlss
import com.elvator.xinjie.util.ktutils.privacy_urls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

/**
 * 绑定银行卡
 */
class BindBankAddActivity : BaseTitleActivity<ActivityBindBankAddBinding>() {


    override fun init() {
        super.init()
        mBinding.tvTitle.text = "绑定银行卡"
        setListener()

    }

    private fun setListener() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // Submitting starts the openAccount step; the verification code is asked for only after
        // that call succeeds.
        mThisBinding.tvCardSubmit.setOnClickListener { submitCard() }
        mThisBinding.tvGetCode.setOnClickListener { getCode() }
        mThisBinding.tvAgree.setOnClickListener {
            // The agreement page address depends on MyApp.instance.isVerify, and the title passed
            // is empty.
            WebActivity.start(mContext, "", if (MyApp.instance.isVerify) privacy_urlss else privacy_urls)

        }
    }

    /**
     * Fields are checked in the order bank name, card number, phone. The first empty one shows its
     * toast and stops the request. Only emptiness is checked, not format.
     */
    private fun submitCard() {
        if (mThisBinding.etBankName.text.toString().isEmpty()){
            ToastUtils.showShort("请输入银行名称！")
            return
        }
        if (mThisBinding.etCardNumb.text.toString().isEmpty()){
            ToastUtils.showShort("请输入银行卡号！")
            return
        }
        if (mThisBinding.etCardPhone.text.toString().isEmpty()){
            ToastUtils.showShort("请输入绑定银行卡的手机号！")
            return
        }
        val map = HashMap<String, String>().apply {
            put("bankcard", mThisBinding.etCardNumb.text.toString())
            put("phone", mThisBinding.etCardPhone.text.toString())
            put("bankname", mThisBinding.etBankName.text.toString())
        }
        HttpMethods.getInstance().openAccount(map, object : BaseObserver<ResponseBody>(mContext) {
            override fun onSuccess(body: ResponseBody?) {
                handleResult(body, "openAccount")
            }

            override fun onFailure(e: Throwable) {

            }
        })
    }


    private fun getCode() {
        val phone = mThisBinding.etCardPhone.text.toString()
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请先输入绑定银行卡的手机号")
            return
        }
        // The button is disabled before the request so repeated taps cannot send twice. It is
        // re-enabled on failure, or on success only when the countdown reaches zero.
        mThisBinding.tvGetCode.isEnabled = false
        HttpMethods.getInstance().sendSms(phone, "3", object : BaseObserver<ResponseBody>(mContext) {
            override fun onFailure(e: Throwable) {
                mThisBinding.tvGetCode.isEnabled = true
            }

            override fun onSuccess(body: ResponseBody?) {
                handleResult(body, "sendSms")
            }

        })

    }
    /**
     * Kept as a field so the dialog's own confirm callback can dismiss it.
     */
    var dialog: BasePopupView? = null
    override fun onParseResult(api: String?, result: String?) {
        when (api) {
            "openAccount" -> {
                // Gson returns null for a null result, in which case no dialog is shown.
                val bind = mGson.fromJson<BankCardBind>(result, object : TypeToken<BankCardBind>() {}.type)
                bind?.let {
                    dialog = XPopup.Builder(mContext).asCustom(InputDialog(mContext, object : InputDialog.OnConfirmListener {
                        override fun onConfirm(code: String?) {
                            // An empty code leaves the dialog open so the user can retry.
                            if (code.isNullOrEmpty()){
                                ToastUtils.showShort("请输入验证码！")
                                return
                            }
                            // The dialog closes before bankVerify runs, so a failed verification
                            // needs a new openAccount to show it again.
                            dialog?.dismiss()
                            //验证跳转
                            HttpMethods.getInstance().bankVerify(code,bind.bank_id.toString(), object : BaseObserver<ResponseBody>(mContext) {
                                override fun onSuccess(body: ResponseBody?) {
                                    handleResult(body, "bankVerify")
                                }
                                override fun onFailure(e: Throwable) {

                                }
                            })
                        }
                    }))
                    dialog?.show()
                }
            }
            "bankVerify" -> {
                // Other screens learn of the new card through this event before this one finishes.
                eventBusPost(this,RefuseBankCard())
                this.finish()
            }
            "sendSms" -> {
                ToastUtils.showShort("验证码发送成功！")
                // isbreak is cleared so the loop runs. Example: time starts at 60, the first tick
                // shows "59s", and at the tick that reaches 0 time is reset to 60 and the button
                // is restored.
                isbreak = false
                // The loop runs on the main dispatcher, so it can write to the views directly
                // between delays.
                GlobalScope.launch(Dispatchers.Main) {
                    // 每秒倒计时一次，归零后恢复按钮
                    while (!isbreak) {
                        delay(1000)
                        time--
                        mThisBinding.tvGetCode.text = "${time}s"
                        mThisBinding.tvGetCode.setTextColor(Color.parseColor("#666666"))
                        if (time == 0) {
                            isbreak = true
                            time = 60
                            mThisBinding.tvGetCode.isEnabled = true
                            mThisBinding.tvGetCode.text = "获取验证码"
                            mThisBinding.tvGetCode.setTextColor(Color.parseColor("#4401B3"))
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Setting isbreak ends the countdown loop at its next condition check.
        isbreak = true
    }

    override fun getBinding(): ActivityBindBankAddBinding {
        return ActivityBindBankAddBinding.inflate(layoutInflater)
    }

    override fun isShowBack(): Boolean {
        return true
    }

    /**
     * Stop flag for the countdown loop, shared by the sendSms branch and onDestroy.
     */
    private var isbreak = false
    /**
     * Seconds left on the code button, reset to 60 whenever a countdown finishes.
     */
    private var time = 60
}
