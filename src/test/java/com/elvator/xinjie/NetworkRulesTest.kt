/*
 * Feeds hand-written JSON bodies into the handleResult methods of BaseActivity, BaseFragment,
 * BaseCenterDialog and BaseBottomDialog through probe subclasses that record each onParseResult
 * and onError call. It then checks the toast each one leaves, and for expired logins also checks
 * that IS_LOGIN is cleared and LoginRegisterActivity is started. Another test drives BaseObserver
 * with built responses. The last test recomputes the request-token header from a real login's
 * recorded params and headers.
 */
package com.elvator.xinjie

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import backend.Backend
import com.blankj.utilcode.util.SPUtils
import com.elvator.xinjie.base.BaseActivity
import com.elvator.xinjie.base.BaseFragment
import com.elvator.xinjie.dialog.BaseBottomDialog
import com.elvator.xinjie.dialog.BaseCenterDialog
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.BaseResponseBean
import com.elvator.xinjie.ui.login.LoginRegisterActivity
import com.elvator.xinjie.util.DataUtil
import io.reactivex.disposables.Disposables
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.MessageDigest

/** The response envelope and its codes as each base reads them, the typed observer's codes, and request signing. */
class NetworkRulesTest : AppTest() {
    /**
     * Records both onParseResult overloads, so a success shows whether it reaches the two-argument
     * and three-argument forms.
     */
    class ProbeActivity : BaseActivity<ViewBinding>() {
        val seen = ArrayList<String>()
        override fun getViewBinding() = ViewBinding { FrameLayout(this) }
        override fun init() {}
        override fun onParseResult(tag: String?, data: String?) { seen += "data $data" }
        override fun onParseResult(tag: String?, data: String?, ciphertext: String?) { seen += "data3 $data" }
        override fun onError(tag: String?, msg: String?) { seen += "error $msg" }
    }

    /**
     * Overrides only the two-argument onParseResult, so its list shows one data entry per success.
     */
    class ProbeFragment : BaseFragment<ViewBinding>() {
        val seen = ArrayList<String>()
        override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean) = ViewBinding { FrameLayout(inflater.context) }
        override fun init() {}
        override fun onParseResult(tag: String?, data: String?) { seen += "data $data" }
        override fun onError(tag: String?, msg: String?) { seen += "error $msg" }
    }

    class ProbeCenterDialog(context: Context) : BaseCenterDialog<ViewBinding>(context) {
        val seen = ArrayList<String>()
        override fun getViewBinding() = ViewBinding { FrameLayout(context) }
        override fun onParseResult(key: String?, value: String?) { seen += "data $value" }
        /**
         * Wraps the JSON with body and the tag "t", the same way the tests call the activity and
         * fragment probes.
         */
        fun feed(json: String) = handleResult(body(json), "t")
    }

    class ProbeBottomDialog(context: Context) : BaseBottomDialog<ViewBinding>(context) {
        val seen = ArrayList<String>()
        override fun getViewBinding() = ViewBinding { FrameLayout(context) }
        override fun onParseResult(key: String?, value: String?) { seen += "data $value" }
        fun feed(json: String) = handleResult(body(json), "t")
    }

    /** Feeds [json] and returns the toast it left; an expired login (102) must also log out and open the login screen. */
    private fun reply(json: String, expired: Boolean = json.contains("\"code\":102"), feed: (String) -> Unit): String? {
        // A fresh probe is opened on each call so that the toast and any login redirect happen
        // over a current screen. IS_LOGIN is set to true so the test can see it being cleared;
        // expired defaults to true only when the JSON holds "code":102.
        open(ProbeActivity::class.java) // the screen on top, as when a reply arrives
        SPUtils.getInstance().put("IS_LOGIN", true)
        feed(json)
        if (expired) {
            assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN"))
            assertEquals(LoginRegisterActivity::class.java.name,
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
        }
        return lastToast()
    }

    @Test
    fun activityAndFragmentEnvelope() {
        val a = open(ProbeActivity::class.java)
        val f = ProbeFragment()
        // A code 1 success leaves no toast and passes data {"id":7} to both activity overloads but
        // to only one fragment callback.
        assertEquals(null, reply("""{"code":1,"msg":"success","data":{"id":7}}""") { a.handleResult(body(it), "t"); f.handleResult(body(it), "t") })
        assertEquals(listOf("data {\"id\":7}", "data3 {\"id\":7}"), a.seen)
        assertEquals(listOf("data {\"id\":7}"), f.seen)
        // The same three failures are checked on both bases: code 5 toasts its msg, a non-JSON
        // body toasts 数据解析失败, and 102 toasts 请登录.
        for (probe in listOf<(String) -> Unit>({ a.handleResult(body(it), "t") }, { f.handleResult(body(it), "t") })) {
            assertEquals("库存不足", reply("""{"code":5,"msg":"库存不足","data":""}""", feed = probe))
            assertEquals("数据解析失败", reply("<html>502</html>", feed = probe))
            assertEquals("请登录", reply("""{"code":102,"msg":"登录已失效","data":""}""", feed = probe))
        }
        // For code 0 the toast differs from the msg, while onError still receives the full msg.
        assertEquals("身份证号码不正确", reply("""{"code":0,"msg":"参数非法：身份证号码格式不正确","data":""}""") { a.handleResult(body(it), "t") })
        assertEquals(listOf("error 库存不足", "error 数据解析失败", "error 请登录", "error 参数非法：身份证号码格式不正确"), a.seen.drop(2))
        // For 102 the fragment's onError gets the server msg 登录已失效, while the activity's gets 请登录.
        assertEquals(listOf("error 库存不足", "error 数据解析失败", "error 登录已失效"), f.seen.drop(1))
    }

    @Test
    fun dialogEnvelopeReadsMessage() {
        val context = open(ProbeActivity::class.java)
        // The dialogs read message, not msg. With code 5 the toast is message, a body without
        // message toasts 数据解析失败 although msg is present, and 102 always toasts 登录信息已过期.
        for (d in listOf(ProbeCenterDialog(context).let { it.seen to it::feed }, ProbeBottomDialog(context).let { it.seen to it::feed })) {
            reply("""{"code":1,"msg":"success","message":"success","data":[1,2]}""", feed = d.second)
            assertEquals(listOf("data [1,2]"), d.first)
            assertEquals("库存不足", reply("""{"code":5,"msg":"msg","message":"库存不足","data":""}""", feed = d.second))
            assertEquals("数据解析失败", reply("""{"code":5,"msg":"no message"}""", feed = d.second))
            assertEquals("登录信息已过期", reply("""{"code":102,"msg":"请登录","message":"请登录","data":""}""", feed = d.second))
        }
    }

    @Test
    fun typedObserverCodes() {
        val delivered = ArrayList<Int>()
        val observe: (Int, String) -> Unit = { code, message ->
            val observer = object : BaseObserver<BaseResponseBean<String>>() {
                override fun onSuccess(result: BaseResponseBean<String>) { delivered += result.code }
                override fun onFailure(e: Throwable) {}
            }
            observer.onSubscribe(Disposables.empty())
            observer.onNext(BaseResponseBean<String>().apply { this.code = code; this.message = message })
        }
        reply("") { observe(0, "success") }
        assertEquals("库存不足", reply("") { observe(3, "库存不足") })
        assertEquals("登录信息已过期", reply("", expired = true) { observe(7, "登录信息已过期") })
        assertEquals(listOf(0), delivered)
    }

    @Test
    fun requestsCarryTheSignatureOfDataUtilsRule() {
        val phone = "13800007501"
        loginAs(phone)
        val token = SPUtils.getInstance().getString("TOKEN")
        waitUntil("the user-info request") { Backend.lastRequest("app/user/getuserinfo")?.headers?.get("token") == token }
        fun constant(name: String) = DataUtil::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null)
        for (path in listOf("app/user/code_login", "app/user/getuserinfo")) {
            val seen = Backend.lastRequest(path)!!
            // Besides phone and code, the signed params are exactly channel_id, from_id, routes
            // and vs_no.
            assertEquals(listOf("channel_id", "from_id", "routes", "vs_no"), seen.params.keys.filter { it !in setOf("phone", "code") }.sorted())
            // The signed text is the params sorted by key, each as key=value&, then the timestamp
            // header and sign_key. For example, params b=2 and a=1 with timestamp 100 give
            // "a=1&b=2&timestamp=100&sign_key=" followed by the secret, and its lower-case hex
            // SHA-1 must equal request-token.
            val plain = seen.params.toSortedMap().entries.joinToString("") { "${it.key}=${it.value}&" } +
                "timestamp=${seen.headers["timestamp"]}&sign_key=${constant("app_secret")}"
            val sha1 = MessageDigest.getInstance("SHA-1").digest(plain.toByteArray()).joinToString("") { "%02x".format(it) }
            assertEquals(sha1, seen.headers["request-token"])
            assertEquals(constant("appid"), seen.headers["appid"])
        }
    }
}

/**
 * Builds an application/json ResponseBody from a string, for the probes and tests above.
 */
private fun body(json: String) = json.toResponseBody("application/json".toMediaType())
