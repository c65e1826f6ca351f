package com.elvator.xinjie

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.ui.user.BindBankActivity
import com.elvator.xinjie.ui.user.BindBankAddActivity
import com.elvator.xinjie.ui.user.CertificationActivity
import com.elvator.xinjie.ui.user.WalletActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class BankCardTest : OrderFlow() {
    /**
     * The header text with its count of 0 is how an empty card list is recognised, so any change
     * to its wording breaks every wait that calls this.
     */
    private fun none(cards: BindBankActivity) = text(cards, R.id.tvCardNumb) == "我的银行卡（0张）账户资金保障中"

    @Test
    fun aCardIsBoundWithTheBanksCodeThenListedAndUnbound() {
        val phone = "13800001901"
        loginAs(phone)
        certify(phone)
        val wallet = show(WalletActivity::class.java)
        tap(wallet, R.id.rlCardMange)
        val cards = next(wallet, BindBankActivity::class.java)
        waitFor("no cards") { none(cards) && hasText(cards, "还没有添加银行卡哟~") }
        tap(cards, R.id.tvAddCard)
        val add = next(cards, BindBankAddActivity::class.java)
        type(add, R.id.etBankName, "招商银行")
        type(add, R.id.etCardNumb, "6225880012345678")
        type(add, R.id.etCardPhone, phone)
        // The code sent at login is kept so the wait below passes only once a new code has come
        // for the same phone, not on the old one.
        val login = Backend.lastSmsCode(phone)
        tap(add, R.id.tvCardSubmit)
        waitFor("the bank's code") { add.findViewById<View>(R.id.etInputCode) != null && Backend.lastSmsCode(phone) != login }
        type(add, R.id.etInputCode, Backend.lastSmsCode(phone))
        tap(add, R.id.tvInputSubmit)
        waitFor("the bound card") { add.isFinishing && text(cards, R.id.tvCardNumb) == "我的银行卡（1张）账户资金保障中" }
        val list = cards.findViewById<RecyclerView>(R.id.rvCardList)
        row(list, 0).let {
            assertEquals("招商银行", text(it, R.id.tvCardName))
            // Of 6225880012345678, only the last four digits are shown, after four stars.
            assertEquals("**** 5678", text(it, R.id.tvCardNumb))
            // Tapping the row brings up the choice whose 解绑银行卡 entry the next line taps.
            it.performClick()
        }
        tapText(cards, "解绑银行卡")
        assertTrue(hasText(cards, "您确定要解绑该银行卡吗？"))
        tapText(cards, "确定")
        // Both the header count and the list itself must show no card before the test ends.
        waitFor("no cards again") { none(cards) && list(list).isEmpty() }
    }

    @Test
    fun bindingAsksForCertificationFirstAndChecksEachInput() {
        val phone = "13800001902"
        loginAs(phone)
        // Waits until the logged-in user's data in MyApp holds this phone, before the cards screen
        // reads it.
        waitFor("the user") { MyApp.getUserBean().phone == phone }
        val cards = show(BindBankActivity::class.java)
        tap(cards, R.id.tvAddCard)
        assertTrue(hasText(cards, "您还没有实名认证，请先去实名认证后才能绑卡！"))
        tapText(cards, "确定")
        // The certification screen is only checked as started and is never opened; certify below
        // does the certification instead.
        assertEquals(CertificationActivity::class.java.name, shadowOf(cards).nextStartedActivity.component?.className)

        certify(phone)
        tap(cards, R.id.tvAddCard)
        val add = next(cards, BindBankAddActivity::class.java)
        fun says(message: String, id: Int = R.id.tvCardSubmit) {
            tap(add, id)
            waitFor(message) { lastToast() == message }
        }
        says("请输入银行名称！")
        type(add, R.id.etBankName, "招商银行")
        says("请输入银行卡号！")
        type(add, R.id.etCardNumb, "6225")
        says("请输入绑定银行卡的手机号！")
        // The code button checks the phone by itself, with wording of its own.
        says("请先输入绑定银行卡的手机号", R.id.tvGetCode)
        type(add, R.id.etCardPhone, phone)
        says("验证码发送成功！", R.id.tvGetCode)
        // Once a code is sent, the button shows a countdown, checked at its first value 59s while
        // the button is disabled.
        waitFor("the countdown") { text(add, R.id.tvGetCode) == "59s" && !add.findViewById<View>(R.id.tvGetCode).isEnabled }
        says("银行卡号格式不正确")   // the bank's own check
        type(add, R.id.etCardNumb, "6225880012345678")
        tap(add, R.id.tvCardSubmit)
        waitFor("the code dialog") { add.findViewById<View>(R.id.etInputCode) != null }
        says("请输入验证码！", R.id.tvInputSubmit)
        type(add, R.id.etInputCode, if (Backend.lastSmsCode(phone) == "000000") "111111" else "000000")
        says("验证码错误", R.id.tvInputSubmit)
        assertFalse(add.isFinishing)
        assertEquals(0, reply { HttpMethods.getInstance().getBankList(it) }.getJSONArray("data").length())
    }
}
