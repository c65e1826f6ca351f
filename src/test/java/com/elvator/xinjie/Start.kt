/*
 * Starts the test backend, launches the app's launcher activity under Robolectric, lets it run,
 * and then saves a picture of whatever is on screen. If the launcher activity started another
 * activity during the run, only that first started activity is built and drawn. The run always
 * lasts about three real seconds, however quickly the app settles.
 */
package com.elvator.xinjie

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import backend.Backend
import com.elvator.xinjie.util.ktutils.BASE_URL
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: does the host's part under Robolectric. Starts the backend stand-in, launches the activity that the
 * manifest names as launcher, lets it run, writes target/screen.png and prints the activity on screen.
 * Run with: mvn -B -ntp test -Dtest=Start
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {
    @Test
    fun start() {
        // The port comes from BASE_URL, so the app's requests reach this backend.
        Backend.start(java.net.URI(BASE_URL).port)
        val context = RuntimeEnvironment.getApplication()
        // The !! makes the run fail at once if the manifest names no launcher activity.
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activityClass = Class.forName(launcher.component!!.className).asSubclass(android.app.Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, launcher).setup().get()
        // Each pass moves the clock 100 ms and sleeps 50 ms, so about 60 passes advance the clock
        // roughly 6 seconds, which lets delayed posts such as a splash timeout fire.
        val until = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(50)
        }
        // Only the first intent the launcher started is taken; anything that activity starts in
        // turn is not followed.
        val shown = shadowOf(activity).nextStartedActivity?.let { next ->
            Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(android.app.Activity::class.java), next).setup().get()
        } ?: activity
        val root = shown.window.decorView
        // The decor view must already be laid out, because a zero width or height makes
        // createBitmap throw.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        // The path is relative to the working directory, and the target folder must already exist.
        File("target/screen.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("On screen: " + shown.javaClass.name)
    }
}
