/*
 * Startup screen that decides where the app goes first. After making the status bar transparent
 * and refreshing user info, it checks for a VIEW intent. If the intent carries an encrypted goods
 * or merchant id that decrypts to a valid id, the matching detail screen opens and the splash
 * closes. Otherwise a stored IS_USE flag sends returning users to NewMainActivity. First-time
 * users instead wait for the config request, see the agreement dialog and must accept it.
 * Accepting sets the flag, so later launches skip both the request and the dialog.
 */
package com.elvator.xinjie.ui

import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.elvator.xinjie.BuildConfig
import com.elvator.xinjie.MyApp
import com.elvator.xinjie.base.BaseActivity
import com.elvator.xinjie.bean.ConfigBean
import com.elvator.xinjie.bean.UpdateInfo
import com.elvator.xinjie.databinding.ActivitySplashBinding
import com.elvator.xinjie.dialog.XieyiDialog
import com.elvator.xinjie.new_ui.NewMainActivity
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.ui.user.ShopDetailActivity
import com.elvator.xinjie.ui.user.StoreDetailActivity
import com.elvator.xinjie.util.DataUtil
import com.elvator.xinjie.util.LaunchUtil
import com.elvator.xinjie.util.coroutine.MainCoroutineExceptionScope
import com.elvator.xinjie.util.ktutils.compareVersion
import com.elvator.xinjie.util.ktutils.initSDK
import com.elvator.xinjie.util.ktutils.updateUserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject

class SplashActivity : BaseActivity<ActivitySplashBinding>(), CoroutineScope by MainCoroutineExceptionScope() {

    override fun getViewBinding() = ActivitySplashBinding.inflate(layoutInflater)

    override fun init() {
        BarUtils.transparentStatusBar(this)
        updateUserInfo(this)
        getWebData()
    }

    private fun getWebData() {
        // Deep link: goods and merchant ids arrive encrypted and decrypt to JSON with an "id" field
        if ((Intent.ACTION_VIEW == intent.action)) {
            val data: Uri? = intent.data
            if (data != null) {
                // Calling toString() on a null String gives the text "null", so a missing
                // parameter is caught by the literal comparisons below rather than by a null
                // check.
                val channelId = (data.getQueryParameter("id") as String?).toString()
                val goodsId = (data.getQueryParameter("goods_id") as String?).toString()
                val shopId = (data.getQueryParameter("merchant_id") as String?).toString()
                if (channelId.isNotEmpty() && channelId != "null") {
                    SPUtils.getInstance().put("channel_id", channelId)
                }
                // goods_id wins over merchant_id: merchant_id is looked at only when goods_id is
                // empty or "null". A goods_id that fails to decrypt into a numeric id does not
                // fall back to merchant_id, and startup simply continues.
                if (goodsId.isNotEmpty() && goodsId != "null" && goodsId != "null}") {
                    val decryptParams = DataUtil.decryptParams(goodsId)
                    // Text that is not a JSON object with a numeric "id" starts the app normally.
                    if (decryptParams.isNotEmpty() && decryptParams.contains("id") && runCatching { JSONObject(decryptParams).getInt("id") }.isSuccess) {
                        // The JSON is parsed again because the runCatching check above keeps only
                        // whether parsing succeeded, not the value.
                        val id = JSONObject(decryptParams).getInt("id")
                        LaunchUtil.getInstance(mContext, StoreDetailActivity::class.java)
                            .put("goods_id", id)
                            .launch()
                        // Returning right after finish keeps execution from reaching the IS_USE
                        // branch, which would launch the main screen as well.
                        finish()
                        return
                    }
                } else if (shopId.isNotEmpty() && shopId != "null") {
                    val decryptParams = DataUtil.decryptParams(shopId)
                    if (decryptParams.isNotEmpty() && decryptParams.contains("id") && runCatching { JSONObject(decryptParams).getInt("id") }.isSuccess) {
                        val id = JSONObject(decryptParams).getInt("id")
                        LaunchUtil.getInstance(mContext, ShopDetailActivity::class.java)
                            .put("storeId", id)
                            .launch()
                        finish()
                        return
                    }
                }
            }
        }
        // In this code IS_USE is written only when the agreement dialog is confirmed, so a true
        // value skips both the config request and the dialog.
        if (SPUtils.getInstance().getBoolean("IS_USE")) {
            // Runs in the coroutine scope this activity delegates to MainCoroutineExceptionScope.
            // The screen switch happens after 150 ms.
            launch {
                delay(150)
                start(NewMainActivity::class.java)
                finish()
            }
        } else {
            HttpMethods.getInstance().getConfig(object : BaseObserver<ResponseBody?>() {
                override fun onSuccess(result: ResponseBody?) {
                    // The "getConfig" tag passed here is the same string onParseResult checks to
                    // recognise this response.
                    handleResult(result, "getConfig")
                }

                // On failure the user is told and can try again or leave.
                override fun onFailure(ex: Throwable?) {
                    XPopup.Builder(mContext).asConfirm("", "网络连接失败，请检查网络后重试", "退出", "重试",
                        { getWebData() }, { finish() }, false).show()
                }
            })
        }
    }

    override fun onParseResult(api: String?, result: String?) {
        if (api == "getConfig") {
            // The same JSON text is deserialized twice, into UpdateInfo and into ConfigBean, and
            // both are stored on MyApp.
            val data = mGson.fromJson(result, UpdateInfo::class.java)
            MyApp.setUpdateInfo(data)
            MyApp.setConfigBean(mGson.fromJson(result, ConfigBean::class.java))
            data?.version?.let {
                // isVerify is set only when compareVersion of the installed version name against
                // the server version returns 1. A null version or any other result leaves it
                // unchanged.
                if (AppUtils.getAppVersionName().compareVersion(it) == 1) {
                    MyApp.instance.isVerify = true
                }
            }
            // The agreement dialog appears whatever the version comparison gave.
            showDialog()
        }
    }

    override fun onError(api: String, msg: String) {
        // Only this exact message gets a prompt. Any other error produces no dialog and no
        // navigation here.
        if (msg == "帐号异常") {
            val dialog = XPopup.Builder(mContext).asConfirm("", "${msg}请退出后重新登录！", "",
                "确定", object : OnConfirmListener {
                    override fun onConfirm() {
                        finish()
                    }
                }, null, true)
            dialog.show()
        }
    }

    /**
     * Each call builds a new XieyiDialog. Outside touches and the back key cannot dismiss it, so
     * the user has to press one of its buttons.
     */
    fun showDialog() {
        val dialog = XieyiDialog(mContext)
        dialog.setOnClickListener(object : XieyiDialog.OnClickListener {
            override fun onCancel() {
                // Only builds whose CHANNEL_VALUE is "HUAWEI" get a second prompt whose confirm
                // reopens this dialog. Every other channel closes the splash as soon as the
                // agreement is declined.
                if (BuildConfig.CHANNEL_VALUE == "HUAWEI") {
                    val dialog = XPopup.Builder(mContext)
                        .asConfirm("", "您需要同意用户服务协议和隐私政策，我们才能继续为您提供服务！", "退出应用",
                            "继续查看", object : OnConfirmListener {
                                override fun onConfirm() {
                                    showDialog()
                                }
                            }, object : OnCancelListener {
                                override fun onCancel() {
                                    finish()
                                }

                            }, false)
                    dialog.show()
                } else {
                    finish()
                }
            }

            override fun onConfirm() {
                // The flag is saved before the SDKs start and the main screen opens, so the next
                // launch takes the fast path.
                SPUtils.getInstance().put("IS_USE", true)
                initSDK(mContext)
                start(NewMainActivity::class.java)
                finish()
            }
        })
        XPopup.Builder(mContext).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(dialog).show()
    }
}
