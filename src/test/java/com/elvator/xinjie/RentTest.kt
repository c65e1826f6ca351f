/*
 * Rents a goods from StoreDetailActivity's rent dialog, where a package, values and period are
 * picked, through CreateOrderActivity, which shows the preview and requires an address, the
 * agreements and certification before it submits. openOrder is the shared path from the goods
 * detail through the dialog to the order screen, while addAddress and certify prepare the user
 * through HttpMethods calls. Results are checked on screen and also in the backend's getOrderList
 * reply, so the screen and the stored order are compared.
 */
package com.elvator.xinjie

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.elvator.xinjie.bean.BuyGoods
import com.elvator.xinjie.dialog.BuyDetailDialog
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.ui.user.CertificationActivity
import com.elvator.xinjie.ui.user.CreateOrderActivity
import com.elvator.xinjie.ui.user.OrderActivity
import com.elvator.xinjie.ui.user.StoreDetailActivity
import com.elvator.xinjie.ui.user.address.AddressActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

class RentTest : AppTest() {
    @Test
    fun rentAGoodsPickAnAddressAndSubmit() {
        loginAs("13800001201")
        // Certification comes before the order screen opens, so that screen can show the certified
        // contact.
        certify()
        addAddress("韩梅梅", "13900001201")   // the first address becomes the default
        addAddress("李小龙", "13900001202")
        // The lambda runs inside openOrder between opening the dialog and confirming it, so these
        // picks replace the preselected colour and period.
        val order = openOrder(1) { clickText(it, "粉色"); clickText(it, "12期") }
        waitUntil("the preview and the default address") {
            order.text(R.id.tvName) == "Apple iPhone 15" && order.text(R.id.tvAddMiddle).startsWith("韩梅梅")
        }
        assertEquals("规格：粉色,128G", order.text(R.id.tvNorms))
        assertEquals("12期", order.text(R.id.tvZongQiShu))
        // The contact shown is the linkman given at certification.
        waitUntil("the certified contact") { order.text(R.id.tvLianName) == "李梅" }
        assertTrue(order.findViewById<View>(R.id.tvFuMu).isActivated)   // relation 父母
        waitUntil("the pay modes") { hasText(order, "银行卡支付") && hasText(order, "银行卡代扣") }
        // The first month's rent without its ¥ sign; for example "¥100.00" gives 100.0, and the
        // total must then read 199.0.
        val first = order.text(R.id.tvYueZuJin).removePrefix("¥").toDouble()
        assertEquals(first + 99, order.text(R.id.tvTotalPrice).toDouble(), 0.001)   // screen cover on

        click(order, R.id.llAddressBg)
        // Peeking leaves the intent queued, so openNext can still follow it; the intent is kept as
        // the request for receiveResult.
        val request = shadowOf(order).peekNextStartedActivityForResult().intent
        val pick = openNext(order, AddressActivity::class.java)
        waitUntil("the addresses") { hasText(pick, "李小龙") }
        row(pick, "李小龙").performClick()
        assertTrue(pick.isFinishing)
        // The picker's result is delivered to the order screen by hand.
        shadowOf(order).receiveResult(request, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        assertTrue(order.text(R.id.tvAddMiddle).startsWith("李小龙"))

        click(order, R.id.tvAgreeCheckBtn)
        click(order, R.id.tvCreateOrderBtn)
        waitUntil("the order") { hasText(order, "您的订单已提交成功，请耐心等待审核。审核成功后可前往订单列表支付！") }
        clickText(order, "确定")
        assertTrue(order.isFinishing)
        // Confirming the success dialog finishes the order screen and opens the order list.
        val list = openNext(order, OrderActivity::class.java)
        waitUntil("the order in the list") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))   // the list's refresh starts animated
            hasText(list, "催审核") && hasText(list, "规格：粉色,128G") }
        // The backend's record of the new order carries the picked address's name rather than the
        // default's, and status 2.
        val held = reply { HttpMethods.getInstance().getOrderList(1, 2, it) }.getJSONArray("data").getJSONObject(0)
        assertEquals("李小龙", held.getString("consignee"))
        assertEquals(2, held.getInt("status"))
    }

    @Test
    fun rentDialogMatchesTheSpecOfPackageValuesAndPeriod() {
        val detail = open(StoreDetailActivity::class.java, Intent().putExtra("goods_id", 1))
        waitUntil("the goods") { detail.pageBean != null }
        val specs = detail.pageBean!!.goods_spec!!
        // first throws when no spec matches all three values, so a wrong expectation fails here.
        fun spec(values: String, thali: String, months: Int) =
            specs.first { it.spec_name == values && it.thali == thali && it.rent_num == months }
        click(detail, R.id.tvStoreKeBtn)
        val dialog = viewOf(detail, BuyDetailDialog::class.java)
        fun shows(values: String, thali: String, months: Int, choice: String) {
            val s = spec(values, thali, months)
            assertEquals(s.rent_price, dialog.text(R.id.tvPrice))
            assertEquals(s.spec_stock, dialog.text(R.id.tv_stock))
            assertEquals(choice, dialog.text(R.id.tvChoiceGuiGe))
        }
        shows("黑色,128G", "1", 6, "标准套餐|黑色|128G|6期")   // first package, values and period preselected
        clickText(detail, "256G")
        shows("黑色,256G", "1", 6, "标准套餐|黑色|256G|6期")
        clickText(detail, "尊享套餐")   // not offered for 6 months: no spec, so the goods' own price and stock, and no confirming
        assertEquals(listOf(detail.pageBean!!.price, detail.pageBean!!.stock, "尊享套餐|6期"), listOf(R.id.tvPrice, R.id.tv_stock, R.id.tvChoiceGuiGe).map(dialog::text))
        clickText(detail, "确定")
        // Confirming with no matching spec only toasts.
        assertEquals("请选择完整的规格！", lastToast())
        clickText(detail, "12期")
        // Choosing 12 months makes the package match a spec again, the one with thali "2".
        shows("黑色,256G", "2", 12, "尊享套餐|黑色|256G|12期")
        click(detail, R.id.tvSuiPing)   // screen cover off
        clickText(detail, "确定")
        // The choice travels to the next screen as a serialized BuyGoods whose goods_spec_id is a
        // string.
        val sent = shadowOf(detail).nextStartedActivity.getSerializableExtra("buyGoods_data") as BuyGoods
        assertEquals(spec("黑色,256G", "2", 12).goods_spec_id.toString(), sent.goods_spec_id)
        assertEquals(0, sent.screen)

        // For goods 6, confirming the preselected choice is refused with the over-stock toast, and
        // nothing is started.
        val soldOut = open(StoreDetailActivity::class.java, Intent().putExtra("goods_id", 6))
        waitUntil("the goods") { soldOut.pageBean != null }
        click(soldOut, R.id.tvStoreKeBtn)
        clickText(soldOut, "确定")
        assertEquals("选中的数量已超过库存！", lastToast())
        assertNull(shadowOf(soldOut).nextStartedActivity)
    }

    @Test
    fun submitNeedsTheAgreementsAnAddressAndCertification() {
        loginAs("13800001203")
        val order = openOrder(2)
        // The certification row shows once the user's state has loaded; the checks below rely on
        // it.
        waitUntil("the certification state") { order.findViewById<View>(R.id.rlShiMRZ).isShown }
        // The checks apply in order: agreements first, then the address, then certification.
        click(order, R.id.tvCreateOrderBtn)
        assertEquals("请确认阅读并勾选各服务协议", lastToast())
        click(order, R.id.tvAgreeCheckBtn)
        click(order, R.id.tvCreateOrderBtn)
        assertEquals("请先选择地址！", lastToast())

        addAddress("王五", "13900001203")
        // The order screen is reopened so that it loads the new default address.
        val again = openOrder(2)
        waitUntil("the default address") { again.text(R.id.tvAddMiddle).startsWith("王五") }
        click(again, R.id.tvAgreeCheckBtn)
        click(again, R.id.tvCreateOrderBtn)
        assertTrue(hasText(again, "请先去实名认证！"))
        clickText(again, "确定")
        val next = shadowOf(again).nextStartedActivity
        assertEquals(CertificationActivity::class.java.name, next.component?.className)
        assertEquals(1, next.getIntExtra("intoType", 0))
        // None of the refused submits created an order.
        assertEquals(0, reply { HttpMethods.getInstance().getOrderList(1, 0, it) }.getJSONArray("data").length())
    }

    /** Opens the goods' detail, its rent dialog (where [choose] picks), confirms, and opens the order screen. */
    private fun openOrder(goodsId: Int, choose: (Activity) -> Unit = {}): CreateOrderActivity {
        val detail = open(StoreDetailActivity::class.java, Intent().putExtra("goods_id", goodsId))
        waitUntil("the goods") { detail.pageBean != null }
        click(detail, R.id.tvStoreKeBtn)
        choose(detail)
        clickText(detail, "确定")
        return openNext(detail, CreateOrderActivity::class.java)
    }

    private fun addAddress(name: String, phone: String) = reply {
        HttpMethods.getInstance().addAddress(hashMapOf("name" to name, "phone" to phone, "province" to "广东省",
            "city" to "深圳市", "area" to "南山区", "address_info" to "科技园1号", "status" to "0"), it)
    }

    /** Certifies the logged-in user at the stand-in: verifyh5, then the face page, which accepts when opened. */
    private fun certify() {
        val face = reply {
            HttpMethods.getInstance().verifyh5(hashMapOf("name" to "李雷", "cert_no" to "11010519491231002X",
                "just_image" to "a.jpg", "against_image" to "b.jpg", "linkman" to "李梅", "linkman_phone" to "13900000000",
                "linkman_gx" to "2"), it)
        }.getJSONObject("data")
        // Reading the certifyUrl completes the face check; the body is discarded.
        URL(face.getString("certifyUrl")).readText()
    }
}
