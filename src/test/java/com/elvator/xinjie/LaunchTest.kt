package com.elvator.xinjie

import com.blankj.utilcode.util.SPUtils
import com.elvator.xinjie.new_ui.NewMainActivity
import com.elvator.xinjie.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LaunchTest : AppTest() {
    @Test
    fun firstRunShowsTheAgreementAndAcceptingOpensTheMainScreen() {
        val splash = open(SplashActivity::class.java)
        waitUntil("the agreement dialog") { hasText(splash, "同意") }
        clickText(splash, "同意")
        assertTrue(SPUtils.getInstance().getBoolean("IS_USE"))
        val main = openNext(splash, NewMainActivity::class.java)
        assertTrue(main.findViewById<android.view.View>(R.id.tvMainHome).isSelected)
    }

    @Test
    fun declineLeaves() {
        val splash = open(SplashActivity::class.java)
        waitUntil("the agreement dialog") { hasText(splash, "不同意") }
        clickText(splash, "不同意")
        assertTrue(splash.isFinishing)
        assertEquals(false, SPUtils.getInstance().getBoolean("IS_USE"))
    }
}
