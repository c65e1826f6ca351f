/*
 * Calls the app's helper classes the way screens do and checks what they hand back: media playback
 * state, the path of a picked photo, the place name built from a location fix, the marked-up
 * rental tip, and cached values. Each test sets up its Robolectric shadows first (media info,
 * content streams, permissions, last location), then makes the call. ShenzhenGeocoder replaces the
 * geocoder for one test, and its static locality must be restored so later tests see the city
 * again.
 */
package com.elvator.xinjie

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.elvator.xinjie.util.AudioPlayCommon
import com.elvator.xinjie.util.DataUtil
import com.elvator.xinjie.util.GPSUtils
import com.elvator.xinjie.util.PhotoSelectUtil
import com.elvator.xinjie.util.ktutils.getStringByTip
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.ByteArrayInputStream
import java.io.File
import java.util.Locale

/** The utilities the code offers to callers, each used as a caller does. */
class UtilTest : AppTest() {
    @Test
    fun mediaPlayerPlaysPausesAndIsReleased() {
        val app = RuntimeEnvironment.getApplication()
        val source = File(app.filesDir, "tip.mp3").path
        // ShadowMediaPlayer needs media info for a data source before it can prepare it; this
        // gives the file a 3000 ms length, which mediaTotalTime then reports.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), ShadowMediaPlayer.MediaInfo(3000, 0))
        val player = AudioPlayCommon(app)
        player.playMedia(source, false)
        // Idling runs the prepared callback, and playback only starts after that.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(player.isMediaPlaying)
        assertEquals(3000, player.mediaTotalTime)
        player.setPlayOrPause()
        assertFalse(player.isMediaPlaying)
        // After DestroyUtils the helper reports not playing, yet the next playMedia call still
        // works, so the release does not leave it unusable.
        player.DestroyUtils()
        assertFalse(player.isMediaPlaying)
        player.playMedia(source, false)   // a new player after the release plays as well
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(player.isMediaPlaying)
    }

    @Test
    fun photoPickerHandsBackAFilePathForAContentUri() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var paths: List<String>? = null
        PhotoSelectUtil.takeAlbum(host, true, 1) { paths = it }
        val pick = shadowOf(host).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        assertEquals("image/*", pick.intent.type)
        val uri = Uri.parse("content://media/external/images/media/7401")
        val picked = byteArrayOf(1, 2, 3, 4)
        // The app reads these four bytes through the content resolver when it turns the picked
        // content URI into a file.
        shadowOf(host.contentResolver).registerInputStream(uri, ByteArrayInputStream(picked))
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, paths!!.size)
        // One path comes back, and the file at that path holds the same bytes as the content URI.
        assertArrayEquals(picked, File(paths!![0]).readBytes())
    }

    @Test
    @Config(shadows = [ShenzhenGeocoder::class])
    fun gpsProvinceIsTheAddressOfTheLastNetworkFix() {
        val app = RuntimeEnvironment.getApplication()
        // Without this grant the last known network fix cannot be read.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 22.54; longitude = 113.95 }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix)
        // The expected text joins locality, adminArea, subLocality and featureName in that order:
        // 深圳市 + 广东省 + 南山区 + 科技园.
        assertEquals("深圳市广东省南山区科技园", GPSUtils.getInstance().getProvince())
        ShenzhenGeocoder.locality = null   // a rural fix has no city
        try {
            // With no locality, the city is left out and the other three parts keep their order.
            assertEquals("广东省南山区科技园", GPSUtils.getInstance().getProvince())
        } finally {
            // The companion field is static and outlives this test, so it is put back even if the
            // assertion fails.
            ShenzhenGeocoder.locality = "深圳市"
        }
    }

    @Test
    fun aTitleWhoseTwoQuotedTextsAreTheSameMasksTheFirst() {
        // In 租'1001'了'1001' the first quoted 1001 becomes 1***1, keeping its first and last
        // characters, while the second is wrapped in a red font tag. A space is also added after
        // 租.
        assertEquals("租 1***1了 <font color=\"#FB3D2E\">1001</font>", getStringByTip("租'1001'了'1001'"))   // the same text twice
    }

    @Test
    fun cachedObjectsComeBackAndAnAbsentKeyGivesNull() {
        DataUtil.putCachePrf("13800007401_tab_name", arrayListOf("手机", "平板电脑"))
        assertEquals(arrayListOf("手机", "平板电脑"), DataUtil.getCachePrf("13800007401_tab_name"))
        // A key that was never written gives null rather than an empty list.
        assertNull(DataUtil.getCachePrf("13800007402_tab_name"))
    }
}

/** The host's geocoder service: every fix lies in Nanshan, Shenzhen. */
@Implements(Geocoder::class)
class ShenzhenGeocoder {
    /**
     * Whatever the coordinates or maxResults, this returns a single Nanshan address.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.CHINA).apply { adminArea = "广东省"; locality = Companion.locality; subLocality = "南山区"; featureName = "科技园" })

    companion object {
        // This is mutable so a test can drop the city; it stays shared across tests until it is
        // reset.
        var locality: String? = "深圳市"
    }
}
