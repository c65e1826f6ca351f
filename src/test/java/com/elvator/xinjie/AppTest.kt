package com.elvator.xinjie

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.elvator.xinjie.util.ktutils.BASE_URL
import com.blankj.utilcode.util.SPUtils
import com.elvator.xinjie.new_ui.NewMainActivity
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.ui.login.LoginRegisterActivity
import okhttp3.ResponseBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** What the job tests share: the backend stand-in, waiting for its replies, and the user's steps on screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTest {
    @Before
    fun startBackend() {
        Backend.start(java.net.URI(BASE_URL).port)
        Backend.setBankPaid(false)
        Backend.setDown(null)
    }

    /** Runs the main looper until [done] holds: the app's requests answer on other threads. The clock stands still. */
    fun waitUntil(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(done).getOrDefault(false)) return
            if (System.currentTimeMillis() > until) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** waitUntil with the clock moving 50 ms a poll, so delayed posts and animations (pull to refresh) run. */
    fun waitFor(what: String, done: () -> Boolean) =
        waitUntil(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T {
        val screen = Robolectric.buildActivity(cls, intent).setup()
        screens.add(screen)
        shadowOf(Looper.getMainLooper()).idle()
        return screen.get()
    }

    private val screens = ArrayList<ActivityController<*>>()

    /** Screens left open would still take the event bus's events in the next test. */
    @After
    fun closeScreens() = screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }

    /** Opens the activity that [from] started last, as Android would. */
    fun <T : Activity> openNext(from: Activity, cls: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing started from $from")
        if (next.component?.className != cls.name) throw AssertionError("started ${next.component?.className}, not ${cls.name}")
        return open(cls, next)
    }

    /** Takes what the app started last (from any screen): of [cls], with [value] under [key] if given. */
    fun assertStarted(cls: Class<out Activity>, key: String? = null, value: Any? = null): Intent {
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: throw AssertionError("nothing started")
        assertEquals(cls.name, next.component?.className)
        if (key != null) assertEquals(value, next.extras?.get(key))
        return next
    }

    /** The views of class [cls] on screen (the popups stand in the decor view too), in order. */
    fun <T : View> viewsOf(activity: Activity, cls: Class<T>): List<T> {
        val found = ArrayList<T>()
        fun walk(v: View) {
            if (cls.isInstance(v)) found.add(cls.cast(v))
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }

    /** The first view of class [cls] on screen (a popup, a web page, an input). */
    fun <T : View> viewOf(activity: Activity, cls: Class<T>): T =
        viewsOf(activity, cls).firstOrNull() ?: throw AssertionError("no ${cls.simpleName} on $activity")

    /** Views on screen that show exactly [text]. */
    fun viewsWithText(activity: Activity, text: String): List<TextView> =
        viewsOf(activity, TextView::class.java).filter { it.isShown && it.text.toString() == text }

    fun hasText(activity: Activity, text: String) = viewsWithText(activity, text).isNotEmpty()

    /** The loading popup of a request that has not answered yet. */
    fun busy(activity: Activity) = hasText(activity, "正在加载")

    /** The texts of the TextViews in [v], in order. */
    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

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

    /** The row around [text] on screen: the nearest view that listens for clicks, which a finger on [text] taps. */
    fun row(activity: Activity, text: String): View {
        var v: View = viewsWithText(activity, text).last()
        while (!v.hasOnClickListeners()) v = v.parent as View
        return v
    }

    /** Taps the row around [text], with the clock moving on. */
    fun tap(activity: Activity, text: String) {
        row(activity, text).performClick()
        waitFor("the tap") { true }
    }

    /** The view [id] of row [position] of the one list on screen. */
    fun rowView(activity: Activity, position: Int, id: Int): View = viewsOf(activity, RecyclerView::class.java).single { it.isShown }
        .findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)

    /** The row of [list] that shows [text] (in its view [id] if given), scrolled into view, or null. */
    fun rowWith(list: RecyclerView, text: String, id: Int = 0): View? {
        for (p in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(p)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val row = list.findViewHolderForAdapterPosition(p)?.itemView
            val shown = if (id == 0) row?.let { texts(it) } else row?.findViewById<TextView>(id)?.let { listOf(it.text.toString()) }
            if (shown != null && shown.any { it.contains(text) }) return row
        }
        return null
    }

    fun tapRow(list: RecyclerView, text: String) {
        (rowWith(list, text) ?: throw AssertionError("no row \"$text\"")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The [id] texts of the rows [list] shows, in order. */
    fun rows(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString()?.trim() }

    /** The latest toast's text: blankj's ToastUtils puts it in the toast's own view, which ShadowToast's text does not read. */
    fun lastToast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()?.toString()

    /** Sends one request through the app's HttpMethods to the stand-in; its reply, once that answered code 1. */
    /** Taps [button] and checks the toast that it shows. */
    fun clickShows(activity: Activity, button: Int, message: String) {
        ShadowToast.reset()
        click(activity, button)
        assertEquals(message, lastToast())
    }

    fun reply(send: (BaseObserver<ResponseBody>) -> Unit): JSONObject {
        var body: String? = null
        send(object : BaseObserver<ResponseBody>() {
            override fun onSuccess(result: ResponseBody) { body = result.string() }
            override fun onFailure(e: Throwable) { body = JSONObject().put("code", -1).put("msg", e.toString()).toString() }
        })
        waitFor("the stand-in's reply") { body != null }
        return JSONObject(body!!).also { assertEquals(it.toString(), 1, it.getInt("code")) }
    }

    /** Logs in on the login screen with a new SMS code, as a user does (a later login of the same phone waits for its own code). */
    fun loginAs(phone: String) {
        val old = Backend.lastSmsCode(phone)
        val login = open(LoginRegisterActivity::class.java)
        click(login, R.id.ivLoginCheck)
        type(login, R.id.etLoginUser, phone)
        click(login, R.id.tvGetCode)
        waitUntil("the SMS code") { Backend.lastSmsCode(phone).let { it != null && it != old } }
        type(login, R.id.etLoginCode, Backend.lastSmsCode(phone))
        click(login, R.id.tvLoginBtn)
        waitUntil("the login") { login.isFinishing && SPUtils.getInstance().getBoolean("IS_LOGIN") }
    }

    /** Opens a service of the mine tab on the main screen, as a user does. */
    fun <T : Activity> fromMine(label: String, cls: Class<T>): T {
        val main = open(NewMainActivity::class.java)
        click(main, R.id.llMainMy)
        tap(main, label)
        return openNext(main, cls)
    }
}

/** The text of the TextView [id] in this view (a row, a popup). */
fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun Activity.text(id: Int): String = window.decorView.text(id)

/** A tap on a link to [url] in a web page. */
fun request(url: String) = object : WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}
