/*
 * Pays orders through PayActivity with cards bound by direct HttpMethods calls, reading each SMS
 * code from Backend.lastSmsCode. The first test places two orders and pays the first rent with a
 * second card picked from the card list. It then follows the lease through delivery, an early bill
 * payment and an early return with its penalty, and the short order through delivery and a buyout
 * after a failed quote. Each of those payments goes through payBySms, which ends on
 * PaySuccessActivity with the paying screen finished. The second test checks that paying is
 * refused without a card, and that an unpaid bank answer leaves the order's status as it was.
 */
package com.elvator.xinjie

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.ui.user.BillDetailActivity
import com.elvator.xinjie.ui.user.BillDetailChildActivity
import com.elvator.xinjie.ui.user.BindBankActivity
import com.elvator.xinjie.ui.user.BuyoutActivity
import com.elvator.xinjie.ui.user.OrderActivity
import com.elvator.xinjie.ui.user.OrderDetailActivity
import com.elvator.xinjie.ui.user.PayActivity
import com.elvator.xinjie.ui.user.PaySuccessActivity
import com.elvator.xinjie.ui.user.ReturnActivity
import com.elvator.xinjie.ui.user.ReturnSuccessActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class PayTest : OrderFlow() {
    /**
     * Binding takes two calls: openAccount texts a code to the phone, and bankVerify returns it
     * with the bank_id from the first reply, so the code is read only after openAccount.
     */
    private fun bindCard(number: String, phone: String) {
        val bind = reply {
            HttpMethods.getInstance().openAccount(hashMapOf("bankcard" to number, "phone" to phone, "bankname" to "招商银行"), it)
        }.getJSONObject("data")
        reply { HttpMethods.getInstance().bankVerify(Backend.lastSmsCode(phone), bind.getString("bank_id"), it) }
    }

    private fun confirmPay(pay: Activity) {
        tap(pay, R.id.tvBankPayBtn)
        // The confirmation text is asserted right after the tap, before it is confirmed.
        assertTrue(hasText(pay, "确定支付该笔订单吗！"))
        tapText(pay, "确定")
    }

    /** Pays on [pay] with the code that the bank texts to [phone]; the success screen's button, tapped. */
    private fun payBySms(pay: Activity, phone: String, button: String) {
        // Waits until a bound card shows, masked as "**** " plus its last four digits.
        waitFor("the card") { text(pay, R.id.tvBankNameNumb).startsWith("**** ") }
        // Recording the previous code lets the wait below tell the payment's new code from an
        // older one, such as the one bindCard sent to this phone.
        val before = Backend.lastSmsCode(phone)
        confirmPay(pay)
        waitFor("the bank's code") { pay.findViewById<View>(R.id.etInputCode) != null && Backend.lastSmsCode(phone) != before }
        type(pay, R.id.etInputCode, Backend.lastSmsCode(phone))
        tap(pay, R.id.tvInputSubmit)
        // A successful payment finishes the pay screen before the success screen is followed.
        waitFor("the payment") { pay.isFinishing }
        assertEquals("交易成功", lastToast())
        val done = next(pay, PaySuccessActivity::class.java)
        // The label depends on what was paid: "查看订单" after a first rent, "查看结果" after a bill, a
        // penalty or a buyout, as the callers below pass it.
        assertEquals(button, text(done, R.id.tvCheckOrder))
        tap(done, R.id.tvCheckOrder)
        assertTrue(done.isFinishing)
    }

    private fun detail(order: Int) = show(OrderDetailActivity::class.java, Intent().putExtra("order_id", order))

    @Test
    fun aPickedCardPaysTheFirstRentABillAPenaltyAndABuyout() {
        val phone = "13800001601"
        val address = customer(phone)
        // The pay screen shows the first bound card, ending 1111, until another one is picked.
        bindCard("6222020200001111", phone)
        bindCard("6217000010002222", phone)
        val lease = order(address, 704)   // 3 months, returned early
        val short = order(address, 703)   // 1 month, bought out
        Backend.advance(lease, 3)
        Backend.advance(short, 3)
        // Lets the bank accept payments for the rest of this test.
        Backend.setBankPaid(true)

        val orders = show(OrderActivity::class.java)
        val all = tabList(orders, 0)
        waitFor("both orders") { list(all).size == 2 }
        // Newest first, so row 1 is the lease and row 0 the short order.
        row(all, 1).performClick()
        var detail = next(orders, OrderDetailActivity::class.java)
        waitFor("the detail") { text(detail, R.id.tvBtn) == "去支付" }
        tap(detail, R.id.tvBtn)
        var pay = next(detail, PayActivity::class.java)
        waitFor("the first card") { text(pay, R.id.tvBankNameNumb) == "**** 1111" }
        tap(pay, R.id.tvBankNameNumb)
        val cards = next(pay, BindBankActivity::class.java)
        val cardList = cards.findViewById<RecyclerView>(R.id.rvCardList)
        waitFor("both cards") { list(cardList).size == 2 }
        row(cardList, 1).performClick()
        assertTrue(cards.isFinishing)
        // The card list's result is handed to the pay screen by hand, with the intent that next
        // recorded for the card list as the request.
        shadowOf(pay).receiveResult(lastIntent, Activity.RESULT_OK, shadowOf(cards).resultIntent)
        assertEquals("**** 2222", text(pay, R.id.tvBankNameNumb))
        payBySms(pay, phone, "查看订单")
        // The detail that started the payment is finished as well.
        assertTrue(detail.isFinishing)

        detail = detail(lease)
        waitFor("paid") { text(detail, R.id.tvOrderStus) == "待发货" }
        tap(detail, R.id.tvBtn)   // 催发货
        waitFor("the reminder") { text(detail, R.id.tvBtn) == "已催发货" }
        Backend.advance(lease, 5)   // the shop sends it
        detail = detail(lease)
        waitFor("sent") { text(detail, R.id.tvBtn) == "确认收货" }
        tap(detail, R.id.tvBtn)
        waitFor("received") { text(detail, R.id.tvOrderStus) == "租用中" && shown(detail.window.decorView, R.id.llZuBtns) }

        // The lease's bill list has one row per month, and the first rent paid period 0.
        tap(detail, R.id.tvBtnZDXQ)
        val bills = next(detail, BillDetailActivity::class.java)
        val periods = bills.findViewById<RecyclerView>(R.id.rvList)
        waitFor("three periods") { list(periods).size == 3 }
        assertEquals("已支付", text(row(periods, 0), R.id.tvBtn))
        assertEquals("提前付租金", text(row(periods, 1), R.id.tvBtn))
        row(periods, 1).performClick()
        val bill = next(bills, BillDetailChildActivity::class.java)
        waitFor("the second period") { text(bill, R.id.tvCurrentRentStus) == "(未开始)" }
        assertEquals("提前支付", text(bill, R.id.tvPayBtn))
        tap(bill, R.id.tvPayBtn)
        payBySms(next(bill, PayActivity::class.java), phone, "查看结果")
        assertTrue(bill.isFinishing)
        // The bill list updates in place after the payment.
        waitFor("the second period paid") { text(row(periods, 1), R.id.tvBtn) == "已支付" }

        detail = detail(lease)
        waitFor("renting") { text(detail, R.id.tvOrderStus) == "租用中" }
        tap(detail, R.id.tvBtnGH)
        val back = next(detail, ReturnActivity::class.java)
        waitFor("the return address") { text(back, R.id.tvAddressName).isNotEmpty() }
        tap(back, R.id.tvGuiHStyle)
        tapText(back, "快递寄回")
        tap(back, R.id.tvReturnKD)
        val couriers = back.findViewById<RecyclerView>(R.id.rvKuaiDiList)
        waitFor("the couriers") { list(couriers).size == 3 }
        row(couriers, 0).performClick()
        assertEquals("顺丰速运", text(back, R.id.tvReturnKD))
        type(back, R.id.etReturnWLH, "SF1234567890")
        tap(back, R.id.tvReturnBtn)
        assertTrue(shown(back.window.decorView, R.id.llWYJTanC))
        // tvEveryZuJin is read from the lease's detail that was opened just before.
        assertEquals("违约金：" + text(detail, R.id.tvEveryZuJin).removePrefix("¥ "), text(back, R.id.tvWYJPrice))   // one period's rent
        tap(back, R.id.tvOk)
        payBySms(next(back, PayActivity::class.java), phone, "查看结果")
        // The return screen finishes only after the penalty has been paid.
        waitFor("the return sent") { back.isFinishing }
        val returned = next(back, ReturnSuccessActivity::class.java)
        waitFor("recommendations") { list(returned.findViewById(R.id.rvList)).isNotEmpty() }
        tap(returned, R.id.tvCheckOrderDetail)
        detail = next(returned, OrderDetailActivity::class.java)
        waitFor("returning") { text(detail, R.id.tvOrderStus) == "归还审核中" }

        // The order list opened at the start has reloaded, and the lease shows as under return
        // review.
        waitFor("the list reloaded") { text(row(all, 1), R.id.tv_state) == "归还审核中" }
        row(all, 0).findViewById<View>(R.id.tvOrderBtn).performClick()   // 去支付
        payBySms(next(orders, PayActivity::class.java), phone, "查看订单")
        val refresh = all.parent as SmartRefreshLayout
        // The idle refresh state is part of the wait, so the pull below starts from rest.
        waitFor("the paid order") { text(row(all, 0), R.id.tvOrderBtn) == "催发货" && refresh.state == RefreshState.None }
        Backend.advance(short, 5)
        refresh.autoRefresh()   // the user pulls down
        waitFor("the sent order") { text(row(all, 0), R.id.tvOrderBtn) == "确认收货" }
        row(all, 0).findViewById<View>(R.id.tvOrderBtn).performClick()
        waitFor("received") { text(row(all, 0), R.id.tv_state) == "租用中" }
        Backend.setDown("app/rent/buyout")   // the quote fails to load: paying it does nothing
        row(all, 0).findViewById<View>(R.id.tvBtnMD).performClick()
        // With the quote endpoint down, this screen has no quote and its pay button starts
        // nothing.
        val unquoted = next(orders, BuyoutActivity::class.java)
        waitFor("the failed quote") { !busy(unquoted) }
        tap(unquoted, R.id.tvBtn)
        assertNull(shadowOf(unquoted).nextStartedActivity)
        Backend.setDown(null)
        row(all, 0).findViewById<View>(R.id.tvBtnMD).performClick()
        val buyout = next(orders, BuyoutActivity::class.java)
        waitFor("the quote") { text(buyout, R.id.tvOrderDetailPrice).isNotEmpty() }
        tap(buyout, R.id.tvBtn)
        payBySms(next(buyout, PayActivity::class.java), phone, "查看结果")
        assertTrue(buyout.isFinishing)
        // Read straight from the backend, the short order's status is 18 once the buyout screen
        // has finished.
        assertEquals(18, status(short))
        waitFor("bought out") { text(row(all, 0), R.id.tv_state) == "已完成" }
    }

    @Test
    fun withoutACardOrWhileTheBankAnswersUnpaidTheOrderStaysUnpaid() {
        val phone = "13800001602"
        val id = order(customer(phone), 705)
        Backend.advance(id, 3)
        val orders = show(OrderActivity::class.java)
        val toPay = tabList(orders, 0)
        waitFor("the order to pay") { list(toPay).size == 1 }
        row(toPay, 0).findViewById<View>(R.id.tvOrderBtn).performClick()
        var pay = next(orders, PayActivity::class.java)
        waitFor("no card") { text(pay, R.id.tvBankNameNumb) == "您还没有绑卡，去绑定银行卡" }
        confirmPay(pay)
        waitFor("the refusal") { lastToast() == "请先绑定银行卡" }

        bindCard("6222020200003333", phone)
        // The open pay screen does not see the card bound through the API, so it is finished and
        // reopened from the list.
        pay.finish()
        row(toPay, 0).findViewById<View>(R.id.tvOrderBtn).performClick()
        pay = next(orders, PayActivity::class.java)
        waitFor("the card") { text(pay, R.id.tvBankNameNumb) == "**** 3333" }
        confirmPay(pay)
        // Without setBankPaid(true) in this test the bank answers unpaid: no code field appears,
        // the screen stays open, and the status stays 3.
        waitFor("the bank's answer") { lastToast() == "支付未完成" }
        assertNull(pay.findViewById<View>(R.id.etInputCode))
        assertFalse(pay.isFinishing)
        assertEquals(3, status(id))
    }
}
