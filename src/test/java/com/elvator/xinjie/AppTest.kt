package com.elvator.xinjie

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import com.elvator.xinjie.util.ktutils.BASE_URL
import com.blankj.utilcode.util.SPUtils
import com.elvator.xinjie.ui.login.LoginRegisterActivity
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** What the job tests share: the backend stand-in, waiting for its replies, and the user's steps on screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTest {
    @Before
    fun startBackend() {
        Backend.start(java.net.URI(BASE_URL).port)
        Backend.setBankPaid(false)
    }

    /** Runs the main looper until [done] holds: the app's requests answer on other threads. */
    fun waitUntil(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 15000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > until) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T {
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Opens the activity that [from] started last, as Android would. */
    fun <T : Activity> openNext(from: Activity, cls: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing started from $from")
        if (next.component?.className != cls.name) throw AssertionError("started ${next.component?.className}, not ${cls.name}")
        return open(cls, next)
    }

    /** Views on screen (the popups stand in the decor view too) that show exactly [text]. */
    fun viewsWithText(activity: Activity, text: String): List<TextView> {
        val found = ArrayList<TextView>()
        fun walk(v: View) {
            if (v is TextView && v.isShown && v.text.toString() == text) found.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }

    fun hasText(activity: Activity, text: String) = viewsWithText(activity, text).isNotEmpty()

    fun clickText(activity: Activity, text: String) {
        val view = viewsWithText(activity, text).lastOrNull() ?: throw AssertionError("no \"$text\" on ${activity.javaClass.simpleName}")
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Logs in on the login screen with an SMS code, as a user does. */
    fun loginAs(phone: String) {
        val login = open(LoginRegisterActivity::class.java)
        click(login, R.id.ivLoginCheck)
        type(login, R.id.etLoginUser, phone)
        click(login, R.id.tvGetCode)
        waitUntil("the SMS code") { Backend.lastSmsCode(phone) != null }
        type(login, R.id.etLoginCode, Backend.lastSmsCode(phone))
        click(login, R.id.tvLoginBtn)
        waitUntil("the login") { login.isFinishing && SPUtils.getInstance().getBoolean("IS_LOGIN") }
    }
}
