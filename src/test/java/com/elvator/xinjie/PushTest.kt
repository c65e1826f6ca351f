/*
 * Starts the push SDK as the app does once the agreement is accepted, then delivers a pass-through
 * message and checks the notification it posts. The notification's custom content view must show
 * the message's title and content, and its content intent must open NewMainActivity.
 */
package com.elvator.xinjie

import android.app.NotificationManager
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.elvator.xinjie.new_ui.NewMainActivity
import com.elvator.xinjie.util.ktutils.initSDK
import com.igexin.sdk.PushManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

class PushTest : AppTest() {
    @Test
    fun aPassThroughMessageBecomesANotificationThatOpensTheApp() {
        val app = RuntimeEnvironment.getApplication()
        initSDK(app) // what accepting the agreement (or a start after it) runs
        // Starting the SDK stores a client id under GT_CID.
        assertTrue(SPUtils.getInstance().getString("GT_CID").isNotEmpty())
        val payload = """{"type":3,"img_url":"","notice_id":"n7201","title":"订单已发货","content":"您的订单已发货","ctime":"2024-05-01 10:00"}"""
        var delivered = false
        thread { delivered = PushManager.deliverPayload(payload.toByteArray()) }.join()   // pushes arrive on a worker thread
        // The join means delivered has been set before it is asserted.
        assertTrue(delivered)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitUntil("the notification") { notifications.allNotifications.isNotEmpty() }
        val n = notifications.getNotification(0)
        // RemoteViews.apply inflates the content view into a real view, so its texts can be read.
        val view = n.contentView.apply(app, FrameLayout(app))
        assertEquals("订单已发货", view.findViewById<TextView>(R.id.tv_notification_title).text.toString())
        assertEquals("您的订单已发货", view.findViewById<TextView>(R.id.tv_notification_content).text.toString())
        assertEquals(NewMainActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component?.className)
    }
}
