/*
 * Tests the settings screen: the nickname dialog refuses an empty name and then saves a new one,
 * an avatar is picked, uploaded and stored, and logging out and deleting the account both clear
 * the login. settingsOf logs in and reaches SetActivity through the mine tab. Each result is
 * checked on screen, in MyApp's user bean and in the backend's getUserInfos reply.
 */
package com.elvator.xinjie

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import com.blankj.utilcode.util.SPUtils
import com.elvator.xinjie.new_ui.NewMainActivity
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.ui.user.SetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

class SettingsTest : AppTest() {
    @Test
    fun nicknameIsCheckedThenChanged() {
        val set = settingsOf("13800002201")
        assertTrue(hasText(set, "用户2201"))
        click(set, R.id.tvSetInput)
        // Confirming an empty dialog toasts and leaves the nickname unchanged.
        clickText(set, "确定")
        assertEquals("请输入昵称", lastToast())
        assertTrue(hasText(set, "用户2201") && !busy(set))
        click(set, R.id.tvSetInput)
        viewOf(set, EditText::class.java).setText("阿明")
        clickText(set, "确定")
        waitFor("the new nickname") { hasText(set, "阿明") }
        assertEquals("阿明", MyApp.getUserBean().nickname)
        assertEquals("阿明", reply { HttpMethods.getInstance().getUserInfos(it) }.getJSONObject("data").getString("nickname"))
    }

    @Test
    fun avatarIsPickedUploadedAndSaved() {
        val set = settingsOf("13800002202")
        click(set, R.id.ivSetHeader)
        val picker = shadowOf(set).peekNextStartedActivityForResult()
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        assertEquals("image/*", picker.intent.type)
        // Any bytes serve here, because the uploaded file is later compared with them byte for
        // byte.
        val photo = File(set.cacheDir, "crop_1.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        // The picked file comes back as a file Uri in the picker's result.
        shadowOf(set).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor("the upload and the new head") { MyApp.getUserBean().head?.endsWith(".jpg") == true && !busy(set) }
        val head = reply { HttpMethods.getInstance().getUserInfos(it) }.getJSONObject("data").getString("head")
        assertEquals(MyApp.getUserBean().head, head)
        // The stored avatar URL serves exactly the bytes that were uploaded.
        assertTrue(URL(head).readBytes().contentEquals(photo.readBytes()))
    }

    @Test
    fun logOutThenDeleteTheAccount() {
        var set = settingsOf("13800002203")
        // The id is kept to tell the same account from a new one later.
        val uid = MyApp.getUserBean().id
        click(set, R.id.tvSetQuit)
        clickText(set, "确定")
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN"))
        assertEquals("", MyApp.getToken())
        assertEquals(NewMainActivity::class.java.name, shadowOf(set).nextStartedActivity.component?.className)

        set = settingsOf("13800002203")
        // Logging in again with the same phone returns the same account.
        assertEquals(uid, MyApp.getUserBean().id)   // the same account
        click(set, R.id.tv_right_btn)
        assertTrue(hasText(set, "注销账号会清除您的所有数据，您确定要注销账号吗？"))
        clickText(set, "确定")
        waitFor("the deletion") { lastToast() == "删除成功！" }
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN"))
        assertEquals(NewMainActivity::class.java.name, shadowOf(set).nextStartedActivity.component?.className)
        settingsOf("13800002203")
        // After deletion, the same phone logs into a new account.
        assertNotEquals(uid, MyApp.getUserBean().id)   // a new account
    }

    /** Logs in (again, too) and opens the settings from the mine tab. */
    private fun settingsOf(phone: String): SetActivity {
        loginAs(phone)
        // Just after login the user bean may still be null or an earlier user's, hence the ?. and
        // the phone check.
        waitFor("the user") { MyApp.getUserBean()?.phone == phone }
        val main = open(NewMainActivity::class.java)
        click(main, R.id.llMainMy)
        click(main, R.id.ivMineSet)
        return openNext(main, SetActivity::class.java)
    }
}
