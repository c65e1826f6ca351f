/*
 * Covers three ways the login state changes: SMS code login in LoginRegisterActivity, one-tap
 * carrier login once PhoneNumberAuthHelper has a number, and a return to login when the server
 * rejects a stored token. Success is judged by the activity finishing, IS_LOGIN in SPUtils, and
 * the phone in MyApp's user bean.
 */
package com.elvator.xinjie

import android.os.Looper
import android.widget.TextView
import backend.Backend
import com.blankj.utilcode.util.SPUtils
import com.elvator.xinjie.ui.login.LoginRegisterActivity
import com.elvator.xinjie.ui.user.address.AddressActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class LoginTest : AppTest() {
    @Test
    fun smsCodeLoginWithTheAgreementCheckAndTheCountdown() {
        val phone = "13800007101"
        val login = open(LoginRegisterActivity::class.java)
        type(login, R.id.etLoginUser, phone)
        // Without ivLoginCheck ticked, asking for a code only shows the agreement toast, and
        // Backend records no code for the phone.
        click(login, R.id.tvGetCode)
        assertEquals("请勾选服务协议和隐私政策", lastToast())
        assertNull(Backend.lastSmsCode(phone))
        click(login, R.id.ivLoginCheck)
        click(login, R.id.tvGetCode)
        waitUntil("the code") { lastToast() == "验证码发送成功！" }
        val getCode = login.findViewById<TextView>(R.id.tvGetCode)
        assertFalse(getCode.isEnabled)
        // One second after the code is sent, the disabled button reads 59s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("59s", getCode.text.toString())
        type(login, R.id.etLoginCode, Backend.lastSmsCode(phone))
        click(login, R.id.tvLoginBtn)
        waitUntil("the login") { login.isFinishing && SPUtils.getInstance().getBoolean("IS_LOGIN") }
        waitUntil("the user's profile") { MyApp.getUserBean().phone == phone }
    }

    @Test
    fun oneTapCarrierLogin() {
        // Setting a number here lets the login screen complete on its own without any typing; the
        // finally block clears it so the other tests see no carrier number.
        PhoneNumberAuthHelper.setPhoneNumber("13800007102")
        try {
            val login = open(LoginRegisterActivity::class.java)
            waitUntil("the one-tap login") { login.isFinishing && SPUtils.getInstance().getBoolean("IS_LOGIN") }
            waitUntil("the user's profile") { MyApp.getUserBean().phone == "13800007102" }
        } finally {
            PhoneNumberAuthHelper.setPhoneNumber(null)
        }
    }

    @Test
    fun anUnknownTokenSendsTheUserBackToLogIn() {
        // The token expired7103 is stored in both SPUtils and MyApp, so AddressActivity's request
        // carries it. The rejection must clear IS_LOGIN, toast 请登录 and start
        // LoginRegisterActivity.
        SPUtils.getInstance().put("IS_LOGIN", true)
        SPUtils.getInstance().put("TOKEN", "expired7103")
        MyApp.setToken("expired7103")
        try {
            val addresses = open(AddressActivity::class.java)
            waitUntil("the login screen") { shadowOf(addresses).peekNextStartedActivity() != null }
            openNext(addresses, LoginRegisterActivity::class.java)
            assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN"))
            assertEquals("请登录", lastToast())
        } finally {
            MyApp.setToken("")
        }
    }
}
