package com.elvator.xinjie

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.ui.user.CertificationActivity
import com.elvator.xinjie.ui.user.CertificationSuccessActivity
import com.elvator.xinjie.ui.web.WebFaceVerifyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

class CertificationTest : AppTest() {
    @Test
    fun certifyWithIdPhotosAndFaceThenEditTheContact() {
        loginAs("13800001401")
        val cert = open(CertificationActivity::class.java)
        type(cert, R.id.etName, "王小明")
        type(cert, R.id.etCard, "11010519491231002X")
        type(cert, R.id.etLianName1, "王大明")
        type(cert, R.id.etLianPhone1, "13900001401")
        click(cert, R.id.tvLianGX1)
        clickText(cert, "父母")
        upload(cert, R.id.rlCardImgFirst, R.id.ivImageFirst)
        upload(cert, R.id.rlCardImgSec, R.id.ivImageSec)
        click(cert, R.id.tvCertificationBtn)
        clickText(cert, "确定")
        waitUntil("the face page") { shadowOf(cert).peekNextStartedActivity() != null }
        val face = openNext(cert, WebFaceVerifyActivity::class.java)

        // Robolectric's WebView fetches nothing: the test opens the stand-in's page as the WebView
        // would, then does what the page's script does (calls the JsCallAndroid bridge).
        val web = shadowOf(face.findViewById<WebView>(R.id.main_webview))
        // The fetched page must carry the success text, so a wrong face URL fails here rather than
        // at the bridge call.
        assertTrue(URL(web.lastLoadedUrl).readText().contains("实名认证成功"))
        val bridge = web.getJavascriptInterface("JsCallAndroid")
        // Setting isAccessible lets invoke reach the method even if the bridge's class is not
        // public. The call finishes both the face screen and the certification screen.
        bridge.javaClass.getMethod("jsFaceSuccessToAndroid").apply { isAccessible = true }.invoke(bridge)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(face.isFinishing && cert.isFinishing)
        val success = openNext(face, CertificationSuccessActivity::class.java)
        assertEquals("恭喜您！实名认证成功", success.text(R.id.tvCertTitle))

        // The edit button is tapped only once the loading popup is gone, that is, once the record
        // request has answered.
        waitUntil("the certification record") { !busy(success) }
        click(success, R.id.tvCertBtn)
        val edit = openNext(success, CertificationActivity::class.java)
        assertEquals("修改", edit.text(R.id.tvCertificationBtn))
        // In edit mode the name is locked and the saved relation 父母 is shown again, while the
        // contact's name and relation can still change.
        assertFalse(edit.findViewById<View>(R.id.etName).isEnabled)
        assertEquals("父母", edit.text(R.id.tvLianGX1))
        type(edit, R.id.etLianName1, "王二明")
        click(edit, R.id.tvLianGX1)
        clickText(edit, "配偶")
        click(edit, R.id.tvCertificationBtn)
        waitUntil("the contact saved") { edit.isFinishing }
        assertEquals("修改联系人成功！", lastToast())
        val held = reply { HttpMethods.getInstance().getVerifyAuth(it) }.getJSONObject("data")
        assertEquals(1, held.getInt("is_auth"))
        assertEquals("王二明", held.getString("linkman"))
        assertEquals(1, held.getInt("relation"))
    }

    @Test
    fun certificationChecksItsFieldsAndTheIdNumber() {
        loginAs("13800001402")
        val cert = open(CertificationActivity::class.java)
        // Each check resets the toasts, taps submit and compares the latest toast at once; none of
        // these checks waits for a request.
        fun says(message: String) = clickShows(cert, R.id.tvCertificationBtn, message)
        says("请输入您的真实姓名！")
        type(cert, R.id.etName, "王小明")
        says("请输入您的身份证号码！")
        type(cert, R.id.etCard, "123456")
        says("请上传您的身份证照片")
        upload(cert, R.id.rlCardImgFirst, R.id.ivImageFirst)
        // The same message comes for a missing side: first for both, now for the back side only.
        says("请上传您的身份证照片")
        upload(cert, R.id.rlCardImgSec, R.id.ivImageSec)
        says("请输入您紧急联系人的姓名！")
        type(cert, R.id.etLianName1, "王大明")
        says("请输入您紧急联系人的联系方式！")
        type(cert, R.id.etLianPhone1, "13900001402")
        says("请选择你与联系人的关系！")
        click(cert, R.id.tvLianGX1)
        clickText(cert, "其他关系")
        click(cert, R.id.tvCertificationBtn)
        clickText(cert, "确定")
        waitUntil("the stand-in's refusal") { lastToast() == "身份证号码不正确" }   // its message says 参数非法
        // A refused submit starts nothing, not even the face page.
        assertNull(shadowOf(cert).nextStartedActivity)
    }

    /** Taps an ID-card side, answers the photo picker with a picture file and waits for the upload to show. */
    private fun upload(cert: Activity, side: Int, shown: Int) {
        click(cert, side)
        val picker = shadowOf(cert).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        // Each side gets its own 256-byte file, named by its view id, in the cache directory.
        val file = File(cert.cacheDir, "id_$side.jpg").apply { writeBytes(ByteArray(256) { it.toByte() }) }
        // The activity gets this result as if the picker had returned the file's URI.
        shadowOf(cert).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitUntil("the upload") { cert.findViewById<View>(shown).visibility == View.VISIBLE }
    }
}
