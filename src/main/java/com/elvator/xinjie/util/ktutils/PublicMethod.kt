/*
 * Top-level helpers around HttpMethods requests: push setup, user refresh, message count, update
 * check and install, usage reporting, and the customer-service and lease-contract web pages. Each
 * BaseObserver here has an empty onFailure, and the replies parsed by hand count as success only
 * when their code is 1. The update path runs from updataApp, which reads the update info cached in
 * MyApp and compares versions, to downloadApk, which saves the package and hands it to the
 * installer through FileProvider.
 */
package com.elvator.xinjie.util.ktutils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.igexin.sdk.PushManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.elvator.xinjie.MyApp
import com.elvator.xinjie.bean.MineService
import com.elvator.xinjie.bean.NoticeMsgBean
import com.elvator.xinjie.bean.UserBean
import com.elvator.xinjie.getui.DemoIntentService
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.BaseResponseBean
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.rxretrofit.download.DownloadListener
import com.elvator.xinjie.rxretrofit.gsonadapter.OnUpdateCallback
import com.elvator.xinjie.rxretrofit.gsonadapter.OnUpdateMsgCallback
import com.elvator.xinjie.ui.web.WebActivity
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.File

/**
 *   desc   : 同意协议后初始化第三方SDK（个推）
 */
fun initSDK(context: Context) {
    PushManager.getInstance().initialize(context)
    PushManager.getInstance().registerPushIntentService(context, DemoIntentService::class.java)
}

/**
 *   desc   : 从服务器刷新用户信息并缓存，成功后回调
 */
fun updateUserInfo(context: Context, callback: OnUpdateCallback? = null) {
    HttpMethods.getInstance().getUserInfos(object : BaseObserver<ResponseBody>() {
        override fun onSuccess(result: ResponseBody) {
            // string() reads the whole body and consumes it, so the reply is parsed once into a
            // JSONObject.
            val json = JSONObject(result.string())
            // A missing code reads as 0, so it stops here like any code other than 1, and the
            // callback never runs.
            if (json.optInt("code") != 1) return
            val user = Gson().fromJson(json.optString("data"), UserBean::class.java) ?: return
            MyApp.setUserBean(user)
            // The id is stored as text under USER_ID, and the callback runs only after both the
            // app-wide user and this key are updated.
            SPUtils.getInstance().put("USER_ID", user.id.toString())
            callback?.updateCallback()
        }

        override fun onFailure(e: Throwable) {}
    })
}

/**
 *   desc   : 重新查询消息数量
 */
fun getNoticeMsgInfo(context: Context, callback: OnUpdateMsgCallback?) {
    HttpMethods.getInstance().getNoticeMsgInfo(object : BaseObserver<BaseResponseBean<NoticeMsgBean>>(context) {
        override fun onSuccess(result: BaseResponseBean<NoticeMsgBean>) {
            result.data?.let { callback?.updateMsgCallback(it) }
        }

        override fun onFailure(e: Throwable) {}
    })
}

/**
 *   desc   : 版本号逐段比较："1.0.10" 比 "1.0.9" 新。本版本较新返回 1，较旧返回 -1，相同返回 0
 */
fun String.compareVersion(version: String): Int {
    // Example: "2" against "1.9.9" gives 1 at the first segment; "1.2" against "1.2.0" gives 0
    // because a missing segment counts as 0, as does a segment that is not a number, so "1.a"
    // equals "1.0".
    val mine = split(".")
    val other = version.split(".")
    for (i in 0 until maxOf(mine.size, other.size)) {
        val a = mine.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
        val b = other.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
        if (a != b) return if (a > b) 1 else -1
    }
    return 0
}

/**
 *   desc   : 版本更新：服务器版本较新时弹出更新提示（force 为 1 时不能取消），确认后下载安装包并安装
 *   isAuto : 自动检查时为 true；为 false 时没有新版本也提示一声
 */
fun updataApp(context: Context, isAuto: Boolean) {
    // Without cached update info the function returns silently, even on a manual check.
    val info = MyApp.getUpdateInfo() ?: return
    if (info.version.compareVersion(AppUtils.getAppVersionName()) != 1) {
        if (!isAuto) ToastUtils.showShort("当前已是最新版本")
        return
    }
    val force = info.force == 1
    // With force set, neither the back key nor a touch outside closes the prompt.
    XPopup.Builder(context).dismissOnBackPressed(!force).dismissOnTouchOutside(!force)
        .asConfirm("发现新版本${info.version}", info.note, "以后再说", "立即更新",
            OnConfirmListener { downloadApk(context, info.down_url) }, null, force)
        .show()
}

private fun downloadApk(context: Context, url: String) {
    // Every download uses the same path, update.apk in the app's own external Downloads folder.
    val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk")
    // The popup is built here but shown only when the download reports onStart; onProgress then
    // rewrites its title, e.g. "正在下载 45%".
    val loading = XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
        .asLoading("正在下载")
    HttpMethods.getInstance().downloadFile(url, file, object : DownloadListener {
        override fun onStart() {
            loading.show()
        }

        override fun onProgress(progress: Int) {
            loading.setTitle("正在下载 $progress%")
        }

        override fun onFinish(localPath: String) {
            loading.dismiss()
            // The authority must match a FileProvider declared as the package name plus
            // ".fileprovider"; the file comes from the listener's localPath.
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File(localPath))
            // NEW_TASK lets a non-Activity context start the installer, and the read grant lets
            // the installer open the content URI.
            context.startActivity(Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
        }

        override fun onFail(msg: String) {
            loading.dismiss()
            ToastUtils.showShort("下载失败：$msg")
        }
    })
}

/**
 *   desc   : 上报访问（渠道由请求头参数带上）
 */
fun upLoadUvOrPv() {
    HttpMethods.getInstance().upLoadDitch(object : BaseObserver<ResponseBody>() {
        override fun onSuccess(result: ResponseBody) {}
        override fun onFailure(e: Throwable) {}
    })
}

/**
 *   desc   : 更新渠道（渠道由请求头参数带上）
 */
fun updateChannelId() {
    HttpMethods.getInstance().updateChannelId(object : BaseObserver<ResponseBody>() {
        override fun onSuccess(result: ResponseBody) {}
        override fun onFailure(e: Throwable) {}
    })
}

/**
 *   desc   : 联系客服：打开在线客服页
 */
fun commonCustomer(context: Context) {
    WebActivity.start(context, "联系客服", kefu_url)
}

/**
 * The extension compiles to a static method with the same JVM signature as
 * commonCustomer(Context), so it needs a different JVM name.
 */
@JvmName("commonCustomerOf")
fun Context.commonCustomer() = commonCustomer(this)

/**
 *   desc   : 查看订单的租赁协议（按订单id取合同地址）
 */
fun getAgreePay(activity: Activity, id: Int) {
    HttpMethods.getInstance().getContract(id, object : BaseObserver<ResponseBody>(activity) {
        override fun onSuccess(result: ResponseBody) = openUrlResult(activity, result, "《租赁协议》")
        override fun onFailure(e: Throwable) {}
    })
}

fun getAgreePay(id: Int) = getAgreePay(ActivityUtils.getTopActivity(), id)

/**
 *   desc   : 下单前预览租赁协议（参数同下单）
 */
fun getZLXYAgree(
    activity: Activity, goodsId: String, goodsSpecId: String, addressId: Int?, linkman: String,
    linkmanPhone: String, relation: Int, screen: Int?, tenantryNum: String, thali: String
) {
    // Every value is sent as text; the Int fields are converted by string templates.
    val map = hashMapOf(
        "goods_id" to goodsId, "goods_spec_id" to goodsSpecId, "address_id" to "$addressId",
        "linkman" to linkman, "linkman_phone" to linkmanPhone, "relation" to "$relation",
        "screen" to "$screen", "tenantry_num" to tenantryNum, "thali" to thali
    )
    HttpMethods.getInstance().contractPreview(map, object : BaseObserver<ResponseBody>(activity) {
        override fun onSuccess(result: ResponseBody) = openUrlResult(activity, result, "《租赁协议》")
        override fun onFailure(e: Throwable) {}
    })
}

/** 回复 data.url 为协议页地址，失败时提示 msg */
private fun openUrlResult(context: Context, result: ResponseBody, title: String) {
    val json = JSONObject(result.string())
    // On code 1 the page opens at data.url under the given title; otherwise the server's msg is
    // shown.
    if (json.optInt("code") == 1) WebActivity.start(context, title, json.optJSONObject("data")?.optString("url"))
    else ToastUtils.showShort(json.optString("msg"))
}

/** ExtKt 中函数的另一种调用形式 */
fun isLogin(context: Context): Boolean = context.isLogin()

fun String.hidePhone(): String = hidePhone(this)

/**
 * The getter calls getMineServiceData on every read, so nothing is cached here.
 */
val mineServiceData: MutableList<MineService> get() = getMineServiceData()
