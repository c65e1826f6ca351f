/*
 * Drives the order screens under Robolectric and seeds their data through HttpMethods calls whose
 * replies `reply` returns as JSON. A test builds a user with customer (login, then certification,
 * then an address), places orders with order, and moves them with Backend.advance. It then opens
 * screens with show, or follows a started activity with next, which records the followed intent in
 * lastIntent so the same screen can be reopened later with fresh data. tabList and row wait until
 * the pager and the list have settled before a view is read, because adapter data and laid-out
 * rows can lag behind each other.
 */
package com.elvator.xinjie

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.Backend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvator.xinjie.bean.OrderDetail
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.ui.user.OrderActivity
import com.elvator.xinjie.ui.user.OrderDetailActivity
import com.elvator.xinjie.util.ktutils.updateUserInfo
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import okhttp3.ResponseBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** Orders in their states through the stand-in, and the screens' steps that need the clock to move (delays, animations). */
abstract class OrderFlow : AppTest() {
    /**
     * The intent next last followed, kept so a test can reopen that screen with show or name it as
     * the request in receiveResult; null until next has run.
     */
    var lastIntent: Intent? = null

    fun <T : Activity> show(cls: Class<T>, intent: Intent? = null): T {
        val activity = open(cls, intent)
        // The condition is already true, so this wait never holds the test for a screen's state;
        // callers wait for what they need themselves, as tabList and row do.
        waitFor("${cls.simpleName} shown") { true }
        return activity
    }

    /** Opens what [from] started last, as Android would. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // Robolectric's nextStartedActivity removes the intent from its queue, so each started
        // activity can be followed once; a second next for the same start fails here.
        val i = shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing started from ${from.javaClass.simpleName}")
        // Comparing class names makes a wrong screen fail with both names shown, instead of
        // failing later in the cast to T.
        assertEquals(cls.name, i.component?.className)
        lastIntent = i
        return show(cls, i)
    }

    fun tap(a: Activity, id: Int) = click(a, id).also { waitFor("tap") { true } }

    fun tapText(a: Activity, text: String) {
        // Dialog buttons are found by their text, which may appear only after the click that
        // opened the dialog, so the text is awaited first.
        waitFor("\"$text\"") { hasText(a, text) }
        clickText(a, text)
    }

    fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    fun shown(v: View, id: Int) = v.findViewById<View>(id).isShown

    /**
     * The adapter's data, not the laid-out rows; the cast throws for any adapter that is not a
     * BaseQuickAdapter.
     */
    fun list(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<*, *>).data

    /** Row [i] of a list as laid out on screen. */
    fun row(rv: RecyclerView, i: Int): View {
        // Scrolling first gives an off-screen row a view holder to find.
        rv.scrollToPosition(i)
        // With no pending layout and no pending adapter updates, the holder at position i matches
        // the current data, which is what makes the !! below hold.
        waitFor("row $i") { !rv.isLayoutRequested && !rv.hasPendingAdapterUpdates() && rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The list of the order tab at [tab] once it is on screen (after it is chosen if [choose]); a page bound ahead may be dropped. */
    fun tabList(orders: FragmentActivity, tab: Int, choose: Boolean = false): RecyclerView {
        if (choose) orders.findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.view.performClick()
        val pager = orders.findViewById<ViewPager2>(R.id.viewPager)
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which is
        // the position unless getItemId is overridden; the lookup is repeated because a page can
        // be dropped and recreated.
        val page = { orders.supportFragmentManager.findFragmentByTag("f$tab")?.view }
        // The page's view is read only after the pager rests on the tab and has stopped scrolling.
        waitFor("tab $tab") { pager.currentItem == tab && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE && page()!!.isAttachedToWindow }
        return page()!!.findViewById(R.id.recyclerView)
    }

    fun status(order: Int) = reply { HttpMethods.getInstance().getOrderView(order, it) }.getJSONObject("data").getInt("status")

    /** Has the logged-in user [phone] pass the stand-in's certification and face check, as the certification screen does. */
    fun certify(phone: String) {
        waitFor("the login's user") { MyApp.getUserBean().phone == phone }   // its reply must not land after ours
        val cert = reply {
            HttpMethods.getInstance().verifyh5(hashMapOf("name" to "张三", "cert_no" to "11010519900307123X", "just_image" to "a.png",
                "against_image" to "b.png", "linkman" to "李四", "linkman_phone" to "13900000000", "linkman_gx" to "2"), it)
        }
        // Opening the certifyUrl is what completes the check; the body is discarded.
        URL(cert.getJSONObject("data").getString("certifyUrl")).readText()
        // Refreshes the cached user bean so is_auth can change without a new login.
        updateUserInfo(RuntimeEnvironment.getApplication())
        // Checking the phone as well rejects a bean left over from an earlier user.
        waitFor("the certified user") { MyApp.getUserBean().is_auth == 1 && MyApp.getUserBean().phone == phone }
    }

    /** A certified user with an address; its id. */
    fun customer(phone: String): Int {
        loginAs(phone)
        certify(phone)
        return reply {
            HttpMethods.getInstance().addAddress(hashMapOf("name" to "张三", "phone" to phone, "province" to "浙江省", "city" to "杭州市",
                "area" to "西湖区", "address_info" to "文三路 1 号", "status" to "1"), it)
        }.getJSONObject("data").getInt("id")
    }

    /** An order of the spec, placed as the order screen places it (it waits for review, status 2). */
    fun order(address: Int, spec: Int) = reply {
        // goods_id comes from the spec id by integer division: spec 704 gives "7", spec 401 gives
        // "4".
        HttpMethods.getInstance().orderAdd(hashMapOf("goods_id" to "${spec / 100}", "goods_spec_id" to "$spec", "address_id" to "$address",
            "screen" to "1", "linkman" to "李四", "linkman_phone" to "13900000000", "relation" to "2", "remark" to ""), it)
    }.getJSONObject("data").getInt("order_id")
}

class OrderTest : OrderFlow() {
    @Test
    fun theListPagesByTabAndEachRowOffersWhatItsStatusAllows() {
        val address = customer("13800001501")
        // The list shows the newest first, so row i is ids[6 - i]: row 0 is spec 400's order and
        // row 1 is spec 705's.
        val ids = listOf(700, 701, 702, 703, 704, 705, 400).map { order(address, it) }   // newest first on screen
        // Only ids[6] and ids[5] are moved; the other five stay under review.
        Backend.advance(ids[6], 3)
        Backend.advance(ids[5], 10)
        val orders = show(OrderActivity::class.java)
        val all = tabList(orders, 0)
        val refresh = orders.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<SmartRefreshLayout>(R.id.refresh)
        // The first page holds six of the seven orders, and the idle state shows that the load has
        // finished.
        waitFor("page 1") { list(all).size == 6 && refresh.state == RefreshState.None }
        // With the list endpoint down this load adds no rows; the count reaches seven only after
        // the endpoint is back.
        Backend.setDown("app/order/list")
        assertTrue(refresh.autoLoadMore())   // the user pulls up while the network is down
        waitFor("the failed page 2") { refresh.state == RefreshState.None }
        Backend.setDown(null)
        assertTrue(refresh.autoLoadMore())   // and again
        waitFor("page 2") { list(all).size == 7 && refresh.state == RefreshState.None }
        // After the seventh order the layout refuses another load, so the list is complete.
        assertFalse(refresh.autoLoadMore())   // the last page

        row(all, 0).let {
            assertEquals("待支付", text(it, R.id.tv_state))
            assertEquals("去支付", text(it, R.id.tvOrderBtn))
            assertEquals("取消订单", text(it, R.id.tvOrderCancelBtn))
            assertFalse(shown(it, R.id.llZuBtns))
        }
        row(all, 1).let {
            assertEquals("已拒绝", text(it, R.id.tv_state))
            assertFalse(shown(it, R.id.tvOrderBtn))
            assertEquals("删除订单", text(it, R.id.tvOrderCancelBtn))
        }
        row(all, 2).let {
            assertEquals("审核中", text(it, R.id.tv_state))
            assertEquals("催审核", text(it, R.id.tvOrderBtn))
            assertFalse(shown(it, R.id.tvOrderCancelBtn))
            it.findViewById<View>(R.id.tvOrderBtn).performClick()
        }
        // The row is fetched again because its holder can be rebound when the row updates.
        waitFor("the reminder") { text(row(all, 2), R.id.tvOrderBtn) == "已催审核" }

        row(all, 0).findViewById<View>(R.id.tvOrderCancelBtn).performClick()
        // Asserted without a wait: the dialog is up as soon as the click returns.
        assertTrue(hasText(orders, "您确定要取消该订单吗？"))
        tapText(orders, "确定")
        waitFor("the cancelled order") { text(row(all, 0), R.id.tv_state) == "已取消" }
        assertEquals("删除订单", text(row(all, 0), R.id.tvOrderCancelBtn))

        row(all, 1).findViewById<View>(R.id.tvOrderCancelBtn).performClick()
        assertTrue(hasText(orders, "您确定要删除该订单吗？"))
        tapText(orders, "确定")
        // Deleting row 1 leaves six orders and moves ids[4], the reminded one, up to row 1.
        waitFor("the list without the deleted order") { list(all).size == 6 && text(row(all, 1), R.id.tv_state) == "审核中" }

        val review = tabList(orders, 1, choose = true)
        waitFor("the orders under review") { list(review).size == 5 }
        // Tab 1 holds the five orders still under review, ids[0] to ids[4], shown newest first,
        // hence the reversal.
        assertEquals(ids.take(5).reversed(), list(review).map { (it as OrderDetail).id })
        val cancelled = tabList(orders, 7, choose = true)
        waitFor("the cancelled orders") { list(cancelled).size == 1 }
        assertEquals("已取消", text(row(cancelled, 0), R.id.tv_state))

        row(cancelled, 0).performClick()   // a cancelled order's detail, fresh from the list, offers to delete it
        val detail = next(orders, OrderDetailActivity::class.java)
        waitFor("the cancelled detail") { text(detail, R.id.tvOrderStus) == "已取消" }
        assertTrue(shown(detail.window.decorView, R.id.tvCancelBtn))
        assertEquals("删除订单", text(detail, R.id.tvCancelBtn))
        tap(detail, R.id.tvCancelBtn)
        assertTrue(hasText(detail, "您确定要删除该订单吗？"))
        tapText(detail, "确定")
        // The cancelled tab empties without being reopened, so a deletion on the detail screen
        // reaches the list screen that opened it.
        waitFor("the cancelled tab without it") { list(cancelled).isEmpty() }
    }

    @Test
    fun theDetailRemindsCancelsAndDeletes() {
        val id = order(customer("13800001502"), 401)
        Backend.setDown("app/order/order_view")   // the detail fails to load: its agreement link does nothing
        val failed = show(OrderDetailActivity::class.java, Intent().putExtra("order_id", id))
        waitFor("the failed detail") { !busy(failed) }
        tap(failed, R.id.tvZuLinPro)
        assertNull(shadowOf(failed).nextStartedActivity)
        Backend.setDown(null)
        // The index extra opens the list on tab 1, so tabList is called without choosing the tab.
        val orders = show(OrderActivity::class.java, Intent().putExtra("index", 1))
        val review = tabList(orders, 1)
        waitFor("the order under review") { list(review).size == 1 }
        row(review, 0).performClick()
        var detail = next(orders, OrderDetailActivity::class.java)
        waitFor("the detail") { text(detail, R.id.tvOrderStus) == "审核中" }
        assertEquals("催审核", text(detail, R.id.tvBtn))
        tap(detail, R.id.tvBtn)
        waitFor("the reminder") { text(detail, R.id.tvBtn) == "已催审核" }

        Backend.advance(id, 3)   // the reviewer approves
        // Reopening from lastIntent, which carries the list's order_id, loads the order after the
        // change; the earlier detail instance is left as it was.
        detail = show(OrderDetailActivity::class.java, lastIntent)
        waitFor("the approved order") { text(detail, R.id.tvOrderStus) == "待付款" }
        assertEquals("去支付", text(detail, R.id.tvBtn))
        assertTrue(shown(detail.window.decorView, R.id.tvCancelBtn))
        tap(detail, R.id.tvCancelBtn)
        assertTrue(hasText(detail, "您确定要取消该订单吗？"))
        tapText(detail, "确定")
        waitFor("the cancelled order") { text(detail, R.id.tvOrderStus) == "已取消" }
        assertEquals("删除订单", text(detail, R.id.tvCancelBtn))
        tap(detail, R.id.tvCancelBtn)
        assertTrue(hasText(detail, "您确定要删除该订单吗？"))
        tapText(detail, "确定")
        // Once the last order is deleted, the tab empties and shows its empty-list text.
        waitFor("the list without it") { list(review).isEmpty() && hasText(orders, "亲，暂无订单信息哦~") }
    }
}
