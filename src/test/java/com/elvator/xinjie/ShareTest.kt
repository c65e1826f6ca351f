/*
 * Runs a first launch through the splash agreement, then opens the page for store 1 and tries its
 * three share options in a fixed order: copy link, poster, WeChat. The copied link is the expected
 * QR content for the poster, so the poster step needs the link step first. The poster's toast is
 * still the latest one after the WeChat tap, which shows that the WeChat path adds no toast of its
 * own.
 */
package com.elvator.xinjie

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.widget.ImageView
import android.widget.TextView
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SPUtils
import com.elvator.xinjie.ui.SplashActivity
import com.elvator.xinjie.ui.user.ShopDetailActivity
import com.elvator.xinjie.util.ktutils.BASE_URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog
import java.net.URL

class ShareTest : AppTest() {
    @Test
    fun aStoreIsSharedByPosterLinkAndChat() {
        SPUtils.getInstance().put("IS_USE", false)   // a first run: the splash fetches the config
        val splash = open(SplashActivity::class.java)
        // The dialog shows only after the backend replies on another thread, so the test polls for
        // it instead of checking once.
        waitUntil("the agreement dialog") { hasText(splash, "同意") }
        clickText(splash, "同意")
        val shop = open(ShopDetailActivity::class.java, Intent().putExtra("storeId", 1))
        // waitFor moves the clock, so the store page's delayed work runs while the backend's store
        // 1 reply fills in the name.
        waitFor("the store page") { hasText(shop, "优租数码") }
        click(shop, R.id.ivShopShare)
        assertTrue(hasText(shop, "分享到"))

        click(shop, R.id.ll_url)
        val link = ClipboardUtils.getText().toString()
        assertTrue(link, link.startsWith("${BASE_URL}page/share/inputparam/"))
        assertEquals("复制成功", lastToast())
        // Loads the copied link over HTTP from the test backend and checks that the returned page
        // holds the invitation text.
        assertTrue(URL(link).readText().contains("邀请好友一起享受以租代购。"))

        click(shop, R.id.ll_hb)
        val code = shop.findViewById<ImageView>(R.id.iv_code)
        waitFor("the QR code") { code.drawable != null }
        // Decoding the bitmap drawn in the QR image must give back exactly the link copied above.
        assertEquals(link, QRCodeDecoder.syncDecodeQRCode((code.drawable as BitmapDrawable).bitmap))
        assertEquals("扫码加入新界，福利拿到手软", shop.findViewById<TextView>(R.id.tv_name).text.toString())
        assertTrue(hasText(shop, "深圳市_南山区科技园科苑路8号"))
        assertEquals("海报保存成功", lastToast())
        // Exactly one png is expected, so the poster is saved once per tap and no older png may be
        // left in that folder.
        assertEquals(1, shop.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.list { _, n -> n.endsWith(".png") }!!.size)

        // No WeChat here: once Glide has the store logo, the SDK refuses the request and nothing shows.
        click(shop, R.id.ll_wx)
        // The WeChat SDK writes the failure to the log, and that log line is the only sign the
        // share was attempted.
        waitFor("the WeChat request") { ShadowLog.getLogs().any { it.msg.startsWith("sendReq failed") } }
        assertEquals("海报保存成功", lastToast())
    }
}
