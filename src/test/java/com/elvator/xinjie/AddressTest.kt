/*
 * UI tests for the address screens, run against Backend. The first test adds two addresses through
 * the region picker, moves the default, edits and deletes a row, and then asks the server directly
 * what it still holds. The second clicks save after each field to check that the error messages
 * come in order, and that the picker recovers when loading cities fails. fill and pickRegion drive
 * the add screen, and each step waits until the expected text is on screen and loading has ended.
 */
package com.elvator.xinjie

import android.app.Activity
import android.view.View
import backend.Backend
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.ui.user.address.AddAddressActivity
import com.elvator.xinjie.ui.user.address.AddressActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AddressTest : AppTest() {
    @Test
    fun addEditMakeDefaultAndDeleteAddresses() {
        loginAs("13800001301")
        val list = open(AddressActivity::class.java)
        waitUntil("the empty list") { hasText(list, "暂无收货地址， 请去添加吧~") }

        fill(list, "张三", "13900001301", "广东省", "深圳市", "南山区")
        waitUntil("the new row") { hasText(list, "张三") }
        assertTrue(hasText(list, "广东省深圳市南山区科技园1号"))
        assertEquals("已设为默认", row(list, "张三").text(R.id.tvItemAddressChoice))   // the first address is the default
        fill(list, "李四", "13900001302", "浙江省", "宁波市")   // a city without districts
        waitUntil("the second row") { hasText(list, "李四") }
        // With no district picked, the shown address is just province, city and detail.
        assertTrue(hasText(list, "浙江省宁波市科技园1号"))

        row(list, "李四").findViewById<View>(R.id.tvItemAddressChoice).performClick()
        // Clicking the choice label of a non-default row makes it the default, and the old default
        // then reads 默认.
        waitUntil("the new default") { row(list, "李四").text(R.id.tvItemAddressChoice) == "已设为默认" }
        assertEquals("默认", row(list, "张三").text(R.id.tvItemAddressChoice))

        row(list, "张三").findViewById<View>(R.id.tvItemAddressEdit).performClick()
        val edit = openNext(list, AddAddressActivity::class.java)
        assertTrue(hasText(edit, "修改地址"))
        // The edit screen opens filled with the row's data, so only the name is retyped.
        assertEquals("13900001301", edit.text(R.id.et_phone))
        type(edit, R.id.et_name, "张三丰")
        click(edit, R.id.tvAddAddressBtn)
        // Waits until the edit screen has closed and the list shows the new name.
        waitUntil("the edited row") { edit.isFinishing && hasText(list, "张三丰") }

        row(list, "张三丰").findViewById<View>(R.id.tvItemAddressDelete).performClick()
        clickText(list, "确定")
        waitUntil("the row to go") { !hasText(list, "张三丰") }
        // The server's own list is checked, not the screen: one address is left, the default
        // (status 1), with an empty area since no district was picked.
        val held = reply { HttpMethods.getInstance().getAddressList(it) }.getJSONArray("data")
        assertEquals(1, held.length())
        assertEquals("李四", held.getJSONObject(0).getString("name"))
        assertEquals(1, held.getJSONObject(0).getInt("status"))
        assertEquals("", held.getJSONObject(0).optString("area"))
    }

    @Test
    fun addAddressChecksItsFieldsInOrder() {
        val add = open(AddAddressActivity::class.java)
        fun says(message: String) = clickShows(add, R.id.tvAddAddressBtn, message)
        says("请输入姓名!")
        // Spaces alone count as no name.
        type(add, R.id.et_name, "  ")
        says("请输入姓名!")
        type(add, R.id.et_name, "王五")
        says("请输入电话号码!")
        type(add, R.id.et_phone, "13900001303")
        says("请选择地区!")
        click(add, R.id.tv_city)
        waitUntil("the provinces") { hasText(add, "浙江省") && !busy(add) }
        Backend.setDown("app/store/get_area")   // the cities fail: no province is left to be picked as the city
        clickText(add, "广东省")
        // The failed city request leaves the list empty instead of showing the provinces again.
        waitUntil("the emptied list") { !hasText(add, "浙江省") && !busy(add) }
        Backend.setDown(null)
        // With the backend back, the city tab loads its list again.
        clickText(add, "请选择")   // the city tab asks again
        for (place in listOf("广州市", "天河区")) {
            waitUntil(place) { hasText(add, place) && !busy(add) }
            clickText(add, place)
        }
        // The picked places are joined with single spaces.
        assertEquals("广东省 广州市 天河区", add.text(R.id.tv_city))
        says("请输入详细地址!")
        // The detail-address error keeps the screen open.
        assertFalse(add.isFinishing)
    }

    /** Adds an address on the add screen that [list] opens, through the region picker. */
    private fun fill(list: Activity, name: String, phone: String, vararg region: String) {
        click(list, R.id.tvAddressBtn)
        val add = openNext(list, AddAddressActivity::class.java)
        type(add, R.id.et_name, name)
        type(add, R.id.et_phone, phone)
        pickRegion(add, *region)
        type(add, R.id.et_address, "科技园1号")
        click(add, R.id.tvAddAddressBtn)
        waitUntil("the address saved") { add.isFinishing }
    }

    private fun pickRegion(add: Activity, vararg region: String) {
        click(add, R.id.tv_city)
        for (place in region) {
            waitUntil(place) { hasText(add, place) && !busy(add) }
            clickText(add, place)
        }
        // The picker counts as closed once tv_city starts with the first place and nothing is
        // loading.
        waitUntil("the picker to close") { add.text(R.id.tv_city).startsWith(region[0]) && !busy(add) }
    }
}
