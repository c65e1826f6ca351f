/*
 * The activity offers two ways to log in: an SMS code typed by hand, and carrier one-tap login
 * through PhoneNumberAuthHelper. init pads the top bar below the status bar, calls MyApp.clear,
 * wires the click listeners and starts the one-tap flow straight away. Both ways pass the server
 * response to handleResult with an api tag, and onParseResult and onError switch on that same tag.
 * The fields phone, code, time and isbreak are shared between the click handlers and the resend
 * countdown coroutine.
 */
package com.elvator.xinjie.ui.login

import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.elvator.xinjie.MyApp
import com.elvator.xinjie.base.BaseActivity
import com.elvator.xinjie.bean.TokenBean
import com.elvator.xinjie.databinding.ActivityLoginRegistBinding
import com.elvator.xinjie.eventbus.EventCode
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.rxretrofit.gsonadapter.OnUpdateCallback
import com.elvator.xinjie.ui.web.WebActivity
import com.elvator.xinjie.util.coroutine.MainCoroutineExceptionScope
import com.elvator.xinjie.util.ktutils.privacy_urls
import com.elvator.xinjie.util.ktutils.privacy_urlss
import com.elvator.xinjie.util.ktutils.rule_urls
import com.elvator.xinjie.util.ktutils.rule_urlss
import com.elvator.xinjie.util.ktutils.sendEventBus
import com.elvator.xinjie.util.ktutils.updateUserInfo
import com.elvator.xinjie.util.login.BaseUIConfig
import com.elvator.xinjie.util.login.ExecutorManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

/**
 * Coroutines started with launch in this class, such as the resend countdown, run in the scope
 * supplied by MainCoroutineExceptionScope.
 */
class LoginRegisterActivity : BaseActivity<ActivityLoginRegistBinding>(),
    CoroutineScope by MainCoroutineExceptionScope() {
    /**
     * Set in initLogin and used there and in the auth listener callbacks through safe calls, so it
     * is null until initLogin runs.
     */
    var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null
    private var mUIConfig: BaseUIConfig? = null
    private var phone = ""
    private var code = ""
    /**
     * Seconds left in the resend countdown. It drops by one per loop pass and goes back to 60 when
     * it reaches 0.
     */
    private var time = 60
    override fun init() {
        BarUtils.transparentStatusBar(this)
        val statusBarHeight = BarUtils.getStatusBarHeight()
        mBinding.rlTopBg.setPadding(0, statusBarHeight, 0, 0)
        MyApp.clear()

        setListener()
        initData()
    }

    private fun initData() {
        // The agreement box starts unticked, so login and getCode stop with a toast until the user
        // ticks it.
        mBinding.ivLoginCheck.isSelected=false
        getFirstLogin()
    }

    private fun setListener() {
        mBinding.ivLoginBack.setOnClickListener { finish() }

        mBinding.ivLoginCheck.setOnClickListener { mBinding.ivLoginCheck.isSelected =!mBinding.ivLoginCheck.isSelected }
        mBinding.tvGetCode.setOnClickListener { getCode() }
        mBinding.tvLoginBtn.setOnClickListener { login() }

        mBinding.tvLoginAgree.setOnClickListener {
            // The terms URL depends on MyApp.instance.isVerify, using the same choice that
            // initLogin passes to BaseUIConfig.
            WebActivity.start(mContext,"",if (MyApp.instance.isVerify){ rule_urlss }else{ rule_urls })
        }
        mBinding.tvLoginPro.setOnClickListener {
            WebActivity.start(mContext,"",if (MyApp.instance.isVerify){ privacy_urlss }else{ privacy_urls })
        }
    }

    private fun getFirstLogin() {
        checkPermission()
    }

    private fun login() {
        // Agreement guard, the same one getCode uses. No input is read until it passes.
        if (!mBinding.ivLoginCheck.isSelected) {
            ToastUtils.showShort("请勾选服务协议和隐私政策")
            return
        }
        phone = mBinding.etLoginUser.text.toString()
        code = mBinding.etLoginCode.text.toString()
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入账号")
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码")
        } else if (code.length != 6) {
            ToastUtils.showShort("验证码错误！")
        } else {
            // Runs only when every check passes. A successful response goes to handleResult with
            // the tag "loginByCode".
            HttpMethods.getInstance()
                .loginByCode(phone, code, object : BaseObserver<ResponseBody>(mContext) {
                    override fun onSuccess(t: ResponseBody) {
                        handleResult(t, "loginByCode")
                    }

                    override fun onFailure(e: Throwable) {
                    }
                })
        }
    }


    private fun getCode() {
        if (!mBinding.ivLoginCheck.isSelected) {
            ToastUtils.showShort("请勾选服务协议和隐私政策")
            return
        }

        phone = mBinding.etLoginUser.text.toString()
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请先输入账号")
        } else {
            // Disabled before the request so repeated taps send nothing more. It is enabled again
            // by onFailure, by onError for "sendSms", or when the countdown reaches 0.
            mBinding.tvGetCode.isEnabled = false
            HttpMethods.getInstance().sendSms(phone, "1", object : BaseObserver<ResponseBody>(mContext) {
                    override fun onSuccess(body: ResponseBody) {
                        handleResult(body, "sendSms")
                    }

                    override fun onFailure(e: Throwable) {
                        mBinding.tvGetCode.isEnabled = true
                    }
                })
        }
    }

    override fun onParseResult(api: String?, result: String?) {
        when (api) {
            "loginByCode", "loginByAli" -> {
                // Both login tags parse the same TokenBean. Its token goes to MyApp and SPUtils,
                // together with IS_LOGIN and USER_ID.
                val bean: TokenBean = mGson.fromJson(result, TokenBean::class.java)
                MyApp.setToken(bean.token)
                SPUtils.getInstance().put("IS_LOGIN", true)
                SPUtils.getInstance().put("USER_ID", bean.uid)
                SPUtils.getInstance().put("TOKEN", bean.token)
                updateUserInfo(this, object : OnUpdateCallback {
                    override fun updateCallback() {
                        sendEventBus(EventCode.LOGIN_SUCCESS)
                    }
                })
                // Closes without waiting for updateUserInfo; LOGIN_SUCCESS is sent later from its
                // callback.
                finish()
            }
            "sendSms" -> {
                ToastUtils.showShort("验证码发送成功！")
                // Clearing the flag lets the loop below run. It is set again when the count
                // reaches 0 or in onDestroy.
                isbreak=false
                // Trace: time starts at 60, and the first pass after one second shows "59s". After
                // 60 passes it is 0, so the loop stops, time resets to 60 and the button shows its
                // label again.
                launch {
                    while (!isbreak){
                        delay(1000)
                        time--
                        mBinding.tvGetCode.text = "$time" + "s"
                        mBinding.tvGetCode.setTextColor(Color.parseColor("#666666"))
                        if (time == 0) {
                            isbreak=true
                            time=60
                            mBinding.tvGetCode.isEnabled =true
                            mBinding.tvGetCode.text = "获取验证码"
                            mBinding.tvGetCode.setTextColor(Color.parseColor("#4401B3"));
                        }
                    }
                }

            }
        }
    }
    /**
     * Shared stop flag for the countdown loop. The loop checks it only after each delay.
     */
    private var isbreak=false
    /**
     * Only a "sendSms" error is handled, by enabling the code button again. Login errors leave the
     * screen unchanged.
     */
    override fun onError(api: String?, msg: String?) {
        if (api == "sendSms") {
            mBinding.tvGetCode.isEnabled = true
        }
    }

    /**
     * 检查一键登录
     */
    private fun checkPermission() {
        // Does nothing but start the one-tap flow.
        initLogin()
    }

    /**
     * 初始化一键登录
     */
    private fun initLogin() {
        val authListener: TokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(json: String) {
                try {
                    val ret: TokenRet = TokenRet.fromJson(json)
                    if ("600001" == ret.code) {
                        //唤起授权页成功。
                        Log.i("TAG", "唤起授权页成功：$json")
                    }
                    if ("600000" == ret.code) {
                        //获取token成功。
                        Log.i("TAG", "获取token成功")
                        getResultWithToken(ret.token)
                        // Removing the listener after the token arrives means later SDK callbacks
                        // do not reach this activity.
                        mPhoneNumberAuthHelper?.setAuthListener(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(json: String) {
                // The loading view is hidden whatever the failure code is, before the code is
                // parsed.
                mPhoneNumberAuthHelper?.hideLoginLoading()
                try {
                    val ret: TokenRet = TokenRet.fromJson(json)
                    // Code 700000 closes the activity. For any other failure code the activity
                    // stays open, so the SMS form can still be used.
                    if ("700000" == ret.code) {
                        finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The listener is removed on every failure path, including when parsing throws.
                mPhoneNumberAuthHelper?.setAuthListener(null)
            }


        }
        // The listener given here receives both the success and failure results of getLoginToken
        // below.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, authListener)

        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper!!.reporter?.setLoggerEnable(true)
            mPhoneNumberAuthHelper!!.setAuthSDKInfo("YOUR_AUTH_SDK_INFO")
        }
        // The privacy and terms URLs are chosen by isVerify in the same way as the two text links.
        mUIConfig = BaseUIConfig.init(0, this, mPhoneNumberAuthHelper,if (MyApp.instance.isVerify){ privacy_urlss }else{ privacy_urls },if (MyApp.instance.isVerify){ rule_urlss }else{ rule_urls })
        // This call and configAuthPage run before getLoginToken requests the token. The result
        // comes back in authListener.
        mPhoneNumberAuthHelper?.checkEnvAvailable(2)
        mUIConfig?.configAuthPage()
        mPhoneNumberAuthHelper?.getLoginToken(this, 5000)

    }

    /**
     * 获取运营商返回的token，去请求后台接口，把token传过去。
     *
     * @param token 运营商返回的token。
     */
    fun getResultWithToken(token: String) {
        // The body runs through ExecutorManager and then hops to the UI thread, so the loginByAli
        // request is always issued from there.
        ExecutorManager.run {
            runOnUiThread {
                HttpMethods.getInstance()
                    .loginByAli(token, object : BaseObserver<ResponseBody>(mContext) {
                        override fun onSuccess(t: ResponseBody) {
                            handleResult(t, "loginByAli")
                        }

                        override fun onFailure(e: Throwable) {
                        }
                    })
                // Called right after the request starts, not after it completes, so the one-tap
                // page closes while the login response is still pending.
                mPhoneNumberAuthHelper?.quitLoginPage()
            }
        }
    }

    override fun getViewBinding() = ActivityLoginRegistBinding.inflate(layoutInflater)
    override fun onDestroy() {
        super.onDestroy()
        // Sets the flag so a running countdown loop ends after its current delay.
        isbreak=true
    }
}
