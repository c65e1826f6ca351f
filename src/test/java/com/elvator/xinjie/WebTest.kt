/*
 * Checks the app's web screens through the hooks Robolectric gives their WebView: the address the
 * mine tab's agreement link loads, how file-chooser requests become picker intents and how their
 * answers come back, and which page addresses close WebActivity or WebFaceVerifyActivity. The
 * page-closing checks drive the WebView clients directly with each address, then let the main
 * looper run before reading isFinishing.
 */
package com.elvator.xinjie

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.elvator.xinjie.new_ui.NewMainActivity
import com.elvator.xinjie.ui.web.WebActivity
import com.elvator.xinjie.ui.web.WebFaceVerifyActivity
import com.elvator.xinjie.util.ktutils.BASE_URL
import com.elvator.xinjie.util.ktutils.ZuJi_url
import com.elvator.xinjie.util.ktutils.rule_urls
import com.elvator.xinjie.util.ktutils.rule_urlss
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.URL

class WebTest : AppTest() {
    @Test
    fun agreementFromTheMineTabLoadsTheStandInsPage() {
        // Logs in through the login screen first, so the main screen opens with a logged-in user.
        loginAs("13800002301")
        val main = open(NewMainActivity::class.java)
        click(main, R.id.llMainMy)
        click(main, R.id.tvMineAgree)
        val web = openNext(main, WebActivity::class.java)
        assertEquals("用户协议", web.findViewById<TextView>(R.id.tv_title).text.toString())
        val url = shadowOf(webView(web)).lastLoadedUrl
        // Which agreement address is loaded depends on MyApp.instance.isVerify; the _verify page
        // is used while it is set.
        assertEquals(if (MyApp.instance.isVerify) rule_urlss else rule_urls, url)
        assertTrue(url.startsWith(BASE_URL) && URL(url).readText().contains("<h3>用户服务协议</h3>"))
    }

    @Test
    fun fileChooserHandsThePickedFileToThePage() {
        val web = open(WebActivity::class.java, Intent().putExtra("title", "租机攻略").putExtra("url", ZuJi_url))
        val picked = Uri.parse("content://media/external/images/media/7")
        assertArrayEquals(arrayOf(picked), choose(web, "image/jpeg", "image/*", picked))
        assertNull(choose(web, ".pdf", "*/*", null))   // cancelled
        val face = open(WebFaceVerifyActivity::class.java, Intent().putExtra("title", "实名认证").putExtra("url", BASE_URL + "page/kefu"))
        assertArrayEquals(arrayOf(picked), choose(face, "image/*", "image/*", picked))
    }

    @Test
    fun payAndSubmitPagesCloseTheWebScreens() {
        for ((page, closes) in listOf(ZuJi_url to false, "https://shop.example/index/paySuccess?id=3" to true,
                "https://shop.example/index/subSuccess" to true)) {
            val web = open(WebActivity::class.java, Intent().putExtra("title", "").putExtra("url", ZuJi_url))
            // Calls the client's onPageStarted directly with each address instead of loading the
            // page.
            shadowOf(webView(web)).webViewClient.onPageStarted(webView(web), page, null)
            // Lets any posted finish() run before isFinishing is read.
            waitFor("the page") { true }
            assertEquals(page, closes, web.isFinishing)
        }
        for ((page, closes) in listOf(BASE_URL + "page/guide" to false, "https://rental.example/index/paySuccess" to true,
                "https://rental.example/index/toUserManage" to true)) {
            val face = open(WebFaceVerifyActivity::class.java, Intent().putExtra("title", "实名认证").putExtra("url", BASE_URL + "page/kefu"))
            assertEquals(BASE_URL + "page/kefu", shadowOf(webView(face)).lastLoadedUrl)
            // For the face screen, shouldOverrideUrlLoading returns true exactly for the addresses
            // that also close the screen.
            assertEquals(page, closes, shadowOf(webView(face)).webViewClient.shouldOverrideUrlLoading(webView(face), request(page)))
            waitFor("the page") { true }
            assertEquals(page, closes, face.isFinishing)
        }
    }

    /** The page asks for a file of [accept]; the picker is answered with [result] (null: cancelled). */
    private fun choose(a: Activity, accept: String, pickerType: String, result: Uri?): Array<Uri>? {
        // The answer starts as an empty array rather than null, so a null result proves the
        // callback really received null.
        var answer: Array<Uri>? = arrayOf()
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf(accept)
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent()
        }
        val view = webView(a)
        // The return value must be true, meaning the screen kept the callback and will answer it
        // later.
        assertTrue(shadowOf(view).webChromeClient!!.onShowFileChooser(view, ValueCallback { answer = it }, params))
        val picker = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        assertEquals(pickerType, picker.intent.type)
        // No URI means a cancelled result with no data intent.
        shadowOf(a).receiveResult(picker.intent, if (result == null) Activity.RESULT_CANCELED else Activity.RESULT_OK,
            result?.let { Intent().setData(it) })
        return answer
    }

    /**
     * Takes the first WebView found under the decor view.
     */
    private fun webView(a: Activity) = viewOf(a, WebView::class.java)
}
