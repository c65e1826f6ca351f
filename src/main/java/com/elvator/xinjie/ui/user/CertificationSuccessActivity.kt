/*
 * Shows the outcome of real-name verification and lets the user move on to the verification screen
 * with the verification data. init takes a check_verify flag and an optional serialized UserVerify
 * from the intent; only when none arrives does it fetch one through getVerifyAuth, and
 * onParseResult stores the parsed value. The button launches CertificationActivity and closes this
 * screen only once userVerify is set.
 */
package com.elvator.xinjie.ui.user

import com.google.gson.reflect.TypeToken
import com.elvator.xinjie.base.BaseTitleActivity
import com.elvator.xinjie.bean.UserVerify
import com.elvator.xinjie.databinding.ActivityCertificationSuccessBinding
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.util.LaunchUtil
import okhttp3.ResponseBody

class CertificationSuccessActivity : BaseTitleActivity<ActivityCertificationSuccessBinding>(){

    private var userVerify: UserVerify? = null

    override fun init() {
        super.init()
        mBinding.tvTitle.text="实名认证"
        val isSuccess = intent.getBooleanExtra("check_verify",false)
        // The cast throws when the extra is absent; the empty catch leaves userVerify null, which
        // triggers the fetch below.
        try {
            userVerify = intent.getSerializableExtra("verify_info") as UserVerify
        }catch (e:Exception){}

        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // check_verify true selects the already-verified title, otherwise the congratulation text.
        mThisBinding.tvCertTitle.text = if(isSuccess)"已实名认证" else "恭喜您！实名认证成功"
        if(userVerify==null){
            getData()
        }
        mThisBinding.tvCertBtn.setOnClickListener {
            if(userVerify!=null){
                LaunchUtil.getInstance(mContext, CertificationActivity::class.java)
                    .put("UserVerifyInfo",userVerify)
                    .launch()
                finish()
            }
        }
    }

    private fun getData() {
        HttpMethods.getInstance().getVerifyAuth(object : BaseObserver<ResponseBody>(mContext) {
            override fun onFailure(e: Throwable) {

            }

            override fun onSuccess(t: ResponseBody?) {
                handleResult(t,"getVerifyAuth")
            }

        })

    }

    override fun onParseResult(api: String?, result: String?) {
        // The api key is not checked, so any parsed result replaces userVerify; no view is
        // refreshed, as the button reads the field when clicked.
        userVerify = mGson.fromJson(result,object :TypeToken<UserVerify>(){}.type)
    }

    override fun isShowBack(): Boolean {
        return true
    }

    override fun getBinding(): ActivityCertificationSuccessBinding {
        return ActivityCertificationSuccessBinding.inflate(layoutInflater)
    }
}
