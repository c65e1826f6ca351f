package com.elvator.xinjie

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.elvator.xinjie.new_ui.NewMainActivity
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.ui.user.BindBankActivity
import com.elvator.xinjie.ui.user.FeedbackActivity
import com.elvator.xinjie.ui.user.HelpActivity
import com.elvator.xinjie.ui.user.PerformanceActivity
import com.elvator.xinjie.ui.user.WalletActivity
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.google.android.material.tabs.TabLayout
import okhttp3.ResponseBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Duration

class MineServicesTest : UserScreenTest() {
    @Test
    fun feedbackChecksItsInputThenSends() {
        loginAs("13800002101")
        waitFor("the user") { MyApp.getUserBean()?.phone == "13800002101" }
        val feedback = fromMine("意见反馈", FeedbackActivity::class.java)
        assertEquals("用户2101", feedback.findViewById<TextView>(R.id.etName).text.toString())
        click(feedback, R.id.tvFeedBack)
        assertEquals("请选择问题分类！", toast())
        tap(viewsWithText(feedback, "功能BUG")[0])
        type(feedback, R.id.etFeedBack, "   ")
        click(feedback, R.id.tvFeedBack)
        assertEquals("输入意见反馈不能为空！", toast())
        type(feedback, R.id.etFeedBack, "账单页打不开")
        assertTrue(hasText(feedback, "6/200"))
        type(feedback, R.id.etName, "")
        click(feedback, R.id.tvFeedBack)
        assertEquals("请输入你的姓名或者昵称！", toast())
        assertFalse(busy(feedback))   // nothing was sent
        type(feedback, R.id.etName, "小王")
        click(feedback, R.id.tvFeedBack)
        waitFor("the thanks") { hasText(feedback, "意见反馈成功") }
        clickText(feedback, "关闭")
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun helpCentreShowsTheQuestionsOfEachCategory() {
        val main = open(NewMainActivity::class.java)
        click(main, R.id.llMainKF)
        click(main, R.id.llCustomerZFWT)
        val help = openNext(main, HelpActivity::class.java)
        waitFor("the payment questions") { hasText(help, "支持哪些支付方式？") }
        val title = help.findViewById<TextView>(R.id.tvHelpTitle)
        assertTrue(title.text.toString() == "支付问题" && !hasText(help, "下单后多久审核？"))
        click(help, R.id.ivHelpGH)
        assertTrue(title.text.toString() == "归还问题" && hasText(help, "如何归还商品？") && !hasText(help, "支持哪些支付方式？"))
        val answer = { rowView(help, 0, R.id.tvHelpItemTitleSecond) }
        assertFalse(answer().isShown)
        tap(viewsWithText(help, "如何归还商品？")[0])
        assertTrue(answer().isShown)
        tap(viewsWithText(help, "如何归还商品？")[0])
        assertFalse(answer().isShown)
    }

    @Test
    fun performanceRecordsAreListedByStatus() {
        loginAs("13800002102")
        rentAndCancel()
        val main = open(NewMainActivity::class.java)
        click(main, R.id.llMainMy)
        click(main, R.id.llMyPerformance)
        val records = openNext(main, PerformanceActivity::class.java)
        val pager = records.findViewById<ViewPager2>(R.id.viewPager)
        val page = { texts((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView) }
        waitFor("the records") { "优租数码" in page() }
        assertTrue("已取消" in page() && page().any { it.endsWith(" 已取消履约") })
        records.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        waitFor("the empty tab") { "亲，暂无履约信息哦~" in page() }
        assertFalse("优租数码" in page())
    }

    @Test
    fun walletShowsTheUserAndOpensCardManagement() {
        loginAs("13800002103")
        waitFor("the user") { MyApp.getUserBean()?.phone == "13800002103" }
        val wallet = fromMine("钱包", WalletActivity::class.java)
        assertTrue(hasText(wallet, "用户2103"))
        click(wallet, R.id.rlCz)
        assertEquals("等待开放...", toast())
        click(wallet, R.id.rlCardMange)
        openNext(wallet, BindBankActivity::class.java)
    }

    /** An order of goods 1 made by the certified user and cancelled at review: a performance record "已取消". */
    private fun rentAndCancel() {
        val http = HttpMethods.getInstance()
        val cert = call { http.verifyh5(hashMapOf("name" to "王小明", "cert_no" to "110101199001011234", "just_image" to "a.jpg",
            "against_image" to "b.jpg", "linkman" to "王大明", "linkman_phone" to "13900000000", "linkman_gx" to "父母"), it) }
        URL(cert.getString("certifyUrl")).readText()   // the face-verification page passes whoever opens it
        val address = call { http.addAddress(hashMapOf("name" to "王小明", "phone" to "13800002102", "province" to "广东省",
            "city" to "深圳市", "area" to "南山区", "address_info" to "科苑路8号"), it) }
        val spec = call { http.getGoodsView(1, it) }.getJSONArray("goods_spec").getJSONObject(0).getString("goods_spec_id")
        val id = call { http.orderAdd(hashMapOf("goods_id" to "1", "goods_spec_id" to spec, "address_id" to address.getString("id"), "screen" to "0"), it) }
            .getInt("order_id")
        call { http.closeOrder(id, it) }
    }
}

/** What the user-screen tests share beyond AppTest (could move there). */
abstract class UserScreenTest : AppTest() {
    /** waitUntil with the clock moving on, so delayed posts and animations (pull to refresh) run. */
    fun waitFor(what: String, done: () -> Boolean) =
        waitUntil(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    /** The loading popup of a request that has not answered yet. */
    fun busy(a: Activity) = hasText(a, "正在加载")

    /** The text of the last toast (blankj ToastUtils puts it in the toast's view). */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
        ?: (ShadowToast.getLatestToast()?.view?.let { texts(it) }?.firstOrNull())

    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps a view the way a finger does: the nearest view that listens for clicks. */
    fun tap(v: View) {
        generateSequence(v) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        waitFor("the tap") { true }
    }

    /** A view of a row of the one list on screen. */
    fun rowView(a: Activity, row: Int, id: Int): View {
        val lists = ArrayList<RecyclerView>()
        fun walk(v: View) {
            if (v is RecyclerView && v.isShown) lists.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(a.window.decorView)
        return lists.single().findViewHolderForAdapterPosition(row)!!.itemView.findViewById(id)
    }

    /** Opens a service of the mine tab on the main screen, as a user does. */
    fun <T : Activity> fromMine(label: String, cls: Class<T>): T {
        val main = open(NewMainActivity::class.java)
        click(main, R.id.llMainMy)
        tap(viewsWithText(main, label).first())
        return openNext(main, cls)
    }

    /** A request made through HttpMethods as the app makes it; its data (object) once it answered code 1. */
    fun call(request: (BaseObserver<ResponseBody>) -> Unit): JSONObject {
        var body: JSONObject? = null
        request(object : BaseObserver<ResponseBody>() {
            override fun onSuccess(result: ResponseBody) { body = JSONObject(result.string()) }
            override fun onFailure(e: Throwable) = throw e
        })
        waitFor("the reply") { body != null }
        assertEquals(body.toString(), 1, body!!.getInt("code"))
        return body!!.optJSONObject("data") ?: JSONObject()
    }
}
