/*
 * Exercises start-up. It covers the first-run agreement dialog of SplashActivity, which is gated
 * by the IS_USE flag in SPUtils, a deep link's channel id, tab switching with the
 * notification-settings prompt, and the update dialog when Backend reports a newer version.
 * SPUtils values persist between tests, so each test sets IS_USE itself. Tests that change shared
 * state such as IS_USE, channel_id, the Backend version or MyApp's update info restore it in
 * finally blocks.
 */
package com.elvator.xinjie

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import backend.Backend
import com.blankj.utilcode.util.SPUtils
import com.elvator.xinjie.new_ui.NewMainActivity
import com.elvator.xinjie.ui.SplashActivity
import com.elvator.xinjie.ui.fragment.CustomerFragment
import com.elvator.xinjie.ui.fragment.HomeFragment
import com.elvator.xinjie.ui.fragment.MyFragment
import com.elvator.xinjie.ui.fragment.SortFragment
import com.elvator.xinjie.ui.fragment.StrictFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

class LaunchTest : AppTest() {
    /**
     * The config request fails first, so the splash offers 重试 and shows no agreement. Only after a
     * successful retry does the dialog appear, and 同意 then stores IS_USE as true and opens the
     * main screen with the home label selected.
     */
    @Test
    fun firstRunShowsTheAgreementAndAcceptingOpensTheMainScreen() {
        SPUtils.getInstance().put("IS_USE", false) // SPUtils keeps its values from test to test
        Backend.setDown("app/index/a_version")
        val splash = open(SplashActivity::class.java)
        waitUntil("the failed config's retry") { hasText(splash, "重试") }
        Backend.setDown(null)
        clickText(splash, "重试")
        waitUntil("the agreement dialog") { hasText(splash, "同意") }
        clickText(splash, "同意")
        assertTrue(SPUtils.getInstance().getBoolean("IS_USE"))
        val main = openNext(splash, NewMainActivity::class.java)
        assertTrue(main.findViewById<android.view.View>(R.id.tvMainHome).isSelected)
    }

    /**
     * 不同意 finishes the splash and leaves IS_USE false.
     */
    @Test
    fun declineLeaves() {
        SPUtils.getInstance().put("IS_USE", false)
        val splash = open(SplashActivity::class.java)
        waitUntil("the agreement dialog") { hasText(splash, "不同意") }
        clickText(splash, "不同意")
        assertTrue(splash.isFinishing)
        assertEquals(false, SPUtils.getInstance().getBoolean("IS_USE"))
    }

    @Test
    fun aReturningUserGoesStraightOn() {
        SPUtils.getInstance().put("IS_USE", true)
        try {
            val splash = open(SplashActivity::class.java)
            // A short 200 ms idle is enough for a returning user's splash to finish without
            // showing the agreement dialog.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            assertFalse(hasText(splash, "同意"))
            assertTrue(splash.isFinishing)
            openNext(splash, NewMainActivity::class.java)
        } finally {
            SPUtils.getInstance().put("IS_USE", false)
        }
    }

    /** The goods_id / merchant_id links carry ids encrypted with a placeholder key, so only the channel is tested. */
    @Test
    fun aDeepLinkRecordsTheChannel() {
        SPUtils.getInstance().put("IS_USE", false)
        try {
            // The id query parameter ch7004 is stored as channel_id at once, and it is later sent
            // as the channel_id param of the app/index/a_version request.
            open(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("xinjie://open?id=ch7004")))
            assertEquals("ch7004", SPUtils.getInstance().getString("channel_id"))
            waitUntil("the config request with the channel") {
                Backend.lastRequest("app/index/a_version")?.params?.get("channel_id") == "ch7004"
            }
        } finally {
            SPUtils.getInstance().remove("channel_id")
        }
    }

    /**
     * Notifications are disabled before the main screen opens, so the prompt appears. Each tab
     * click must leave exactly one visible fragment and one selected label, and 确定 opens the app's
     * notification settings for this package.
     */
    @Test
    fun mainScreenTabsAndTheNotificationPrompt() {
        val nm = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()
            .getSystemService(NotificationManager::class.java))
        nm.setNotificationsEnabled(false)
        val main = open(NewMainActivity::class.java)
        val tabs = listOf(R.id.llMainFL to SortFragment::class.java, R.id.llMainYX to StrictFragment::class.java,
            R.id.llMainKF to CustomerFragment::class.java, R.id.llMainMy to MyFragment::class.java,
            R.id.llMainHome to HomeFragment::class.java)
        val labels = listOf(R.id.tvMainFL, R.id.tvMainYX, R.id.tvMainKF, R.id.tvMainMy, R.id.tvMainHome)
        for ((i, tab) in tabs.withIndex()) {
            click(main, tab.first)
            assertEquals(listOf(tab.second), main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass })
            assertEquals(listOf(labels[i]), labels.filter { main.findViewById<android.view.View>(it).isSelected })
        }
        assertTrue(hasText(main, "检测到您的通知权限已关闭，暂无法接收通知消息，请前往开启"))
        clickText(main, "确定")
        val settings = shadowOf(main).nextStartedActivity
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.action)
        assertEquals(main.packageName, settings.getStringExtra("android.provider.extra.APP_PACKAGE"))
    }

    /**
     * Setting the version to 9.9.9 and clearing the update info makes the main screen fetch the
     * config. 立即更新 writes update.apk under the Downloads directory of the external files dir and
     * then starts ACTION_VIEW with the APK MIME type.
     */
    @Test
    fun aNewerVersionOnTheServerIsOfferedAndDownloaded() {
        Backend.setVersion("9.9.9")
        MyApp.setUpdateInfo(null) // as in a fresh process: the main screen fetches the config
        try {
            val main = open(NewMainActivity::class.java)
            waitUntil("the update dialog") { hasText(main, "发现新版本9.9.9") }
            clickText(main, "立即更新")
            waitUntil("the installer") { shadowOf(main).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
            assertEquals("application/vnd.android.package-archive", shadowOf(main).nextStartedActivity.type)
            val apk = File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk")
            assertTrue(apk.readText().startsWith("stand-in download"))
        } finally {
            Backend.setVersion(null)
            MyApp.setUpdateInfo(null)
        }
    }
}
