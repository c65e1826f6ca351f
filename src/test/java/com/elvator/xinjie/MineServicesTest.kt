/*
 * Walks through the services reached from the Mine and customer-service tabs: feedback validation
 * and sending, help categories with expandable answers, performance records per status tab, and
 * the wallet. The performance test first creates server state through rentAndCancel, calling
 * HttpMethods directly so that a cancelled order exists before the records screen loads.
 */
package com.elvator.xinjie

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.elvator.xinjie.new_ui.NewMainActivity
import com.elvator.xinjie.ui.user.BindBankActivity
import com.elvator.xinjie.ui.user.FeedbackActivity
import com.elvator.xinjie.ui.user.HelpActivity
import com.elvator.xinjie.ui.user.PerformanceActivity
import com.elvator.xinjie.ui.user.WalletActivity
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.URL

class MineServicesTest : AppTest() {
    /**
     * The checks run in order: category first, then non-blank text ("   " counts as empty), then
     * the name. The counter reads 6/200 for the six-character text.
     */
    @Test
    fun feedbackChecksItsInputThenSends() {
        loginAs("13800002101")
        waitFor("the user") { MyApp.getUserBean()?.phone == "13800002101" }
        val feedback = fromMine("意见反馈", FeedbackActivity::class.java)
        assertEquals("用户2101", feedback.findViewById<TextView>(R.id.etName).text.toString())
        click(feedback, R.id.tvFeedBack)
        assertEquals("请选择问题分类！", lastToast())
        tap(feedback, "功能BUG")
        type(feedback, R.id.etFeedBack, "   ")
        click(feedback, R.id.tvFeedBack)
        assertEquals("输入意见反馈不能为空！", lastToast())
        type(feedback, R.id.etFeedBack, "账单页打不开")
        assertTrue(hasText(feedback, "6/200"))
        type(feedback, R.id.etName, "")
        click(feedback, R.id.tvFeedBack)
        assertEquals("请输入你的姓名或者昵称！", lastToast())
        assertFalse(busy(feedback))   // nothing was sent
        type(feedback, R.id.etName, "小王")
        click(feedback, R.id.tvFeedBack)
        waitFor("the thanks") { hasText(feedback, "意见反馈成功") }
        clickText(feedback, "关闭")
        assertTrue(feedback.isFinishing)
    }

    /**
     * The help centre starts on 支付问题. ivHelpGH switches to 归还问题 and replaces its questions, and
     * tapping the first question twice shows and then hides its answer.
     */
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
        tap(help, "如何归还商品？")
        assertTrue(answer().isShown)
        tap(help, "如何归还商品？")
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
        // Reads the texts of the current page's item view inside the RecyclerView that ViewPager2
        // holds as its first child.
        val page = { texts((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView) }
        waitFor("the records") { "优租数码" in page() }
        // The first tab lists the cancelled order with 已取消 and a line ending in " 已取消履约", and tab
        // 1 shows only the empty message.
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
        assertEquals("等待开放...", lastToast())
        click(wallet, R.id.rlCardMange)
        openNext(wallet, BindBankActivity::class.java)
    }

    /** An order of goods 1 made by the certified user and cancelled at review: a performance record "已取消". */
    private fun rentAndCancel() {
        // The calls must run in this order because each reply feeds the next: certification first,
        // then the new address id, the first goods_spec_id of goods 1, and the order_id that
        // closeOrder cancels.
        val http = HttpMethods.getInstance()
        val cert = reply { http.verifyh5(hashMapOf("name" to "王小明", "cert_no" to "110101199001011234", "just_image" to "a.jpg",
            "against_image" to "b.jpg", "linkman" to "王大明", "linkman_phone" to "13900000000", "linkman_gx" to "2"), it) }
        URL(cert.getJSONObject("data").getString("certifyUrl")).readText()   // the face-verification page passes whoever opens it
        val address = reply { http.addAddress(hashMapOf("name" to "王小明", "phone" to "13800002102", "province" to "广东省",
            "city" to "深圳市", "area" to "南山区", "address_info" to "科苑路8号"), it) }.getJSONObject("data")
        val spec = reply { http.getGoodsView(1, it) }.getJSONObject("data").getJSONArray("goods_spec").getJSONObject(0).getString("goods_spec_id")
        val id = reply { http.orderAdd(hashMapOf("goods_id" to "1", "goods_spec_id" to spec, "address_id" to address.getString("id"), "screen" to "0"), it) }
            .getJSONObject("data").getInt("order_id")
        reply { http.closeOrder(id, it) }
    }
}
