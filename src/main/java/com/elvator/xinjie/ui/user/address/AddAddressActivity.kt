/*
 * Screen for adding or editing an address, switching to edit mode when the launching intent
 * carries an AddressDetail. In edit mode, init fills the inputs and the region fields from that
 * detail. The region can also be set through the city picker dialog, and a row toggles the default
 * flag. On submit, the inputs are checked and posted as a form map through HttpMethods.addAddress.
 * A success is routed through handleResult to onParseResult, which posts a RefuseAddress event and
 * closes the screen.
 */
package com.elvator.xinjie.ui.user.address

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.elvator.xinjie.adapter.CityListDialog
import com.elvator.xinjie.base.BaseTitleActivity
import com.elvator.xinjie.bean.AddressDetail
import com.elvator.xinjie.bean.City
import com.elvator.xinjie.bean.RefuseAddress
import com.elvator.xinjie.databinding.ActivityAddAddressBinding
import com.elvator.xinjie.eventbus.EventBusUtil
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import okhttp3.ResponseBody

class AddAddressActivity :
    BaseTitleActivity<ActivityAddAddressBinding>() {
    var detail: AddressDetail? = null
    var isDefault = 0

    override fun init() {
        super.init()
        try {
            // With no extra, the cast of null to a non-null type throws, and that is swallowed, so
            // detail stays null and the screen stays in add mode.
            detail = intent.getSerializableExtra("AddAddressData") as AddressDetail
        } catch (e: Exception) {
        }
        if (detail == null) {
            mBinding.tvTitle.text = "添加地址"
        } else {
            mBinding.tvTitle.text = "修改地址"
        }
        setListener()
        if (detail != null) {
            mThisBinding.etName.setText(detail!!.name)
            mThisBinding.etPhone.setText(detail!!.phone)
            // If province equals city, the city is left out, so province "P", city "P", area "A"
            // shows "PA". This text has no spaces, unlike the picker's text.
            mThisBinding.tvCity.setText(
                if (detail!!.province == detail!!.city) detail!!.province + detail!!
                    .area else detail!!.province + detail!!.city + detail!!.area
            )
            mThisBinding.etAddress.setText(detail!!.address_info)
            isDefault = detail!!.status
            // Default flag: tvRight is shown when set, tvLeft when not
            mThisBinding.tvLeft.visibility = if (isDefault == 1) View.GONE else View.VISIBLE
            mThisBinding.tvRight.visibility = if (isDefault == 1) View.VISIBLE else View.GONE
            // Copying the region into the fields lets an unchanged edit pass submitAdd's region
            // check without reopening the picker.
            province = detail!!.province
            city = detail!!.city
            area = detail!!.area
        }
    }

    private fun setListener() {
        mThisBinding.tvAddAddressBtn.setOnClickListener { submitAdd() }
        mThisBinding.tvCity.setOnClickListener {
            XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(
                CityListDialog(
                    mContext,
                    object : CityListDialog.OnClickChoiceListener {
                        override fun clickConfirm(pri: City, cit: City, tri: City) {
                            province = pri.area_name
                            city = cit.area_name
                            area = tri.area_name
                            // For province "P", city "P" and area "A" this gives "P A". For city
                            // "C" it gives "P C A".
                            val address = (if (province == city) province else "$province $city") + " " + area
                            mThisBinding.tvCity.text = address
                        }
                    })
            ).show()
        }
        mThisBinding.llDefault.setOnClickListener {
            // The visibility of tvLeft is the toggle state, and isDefault is kept in step with it:
            // 1 when tvRight shows, 0 otherwise.
            if (mThisBinding.tvLeft.visibility == View.VISIBLE) {
                mThisBinding.tvLeft.visibility = View.GONE
                mThisBinding.tvRight.visibility = View.VISIBLE
                isDefault = 1
            } else {
                mThisBinding.tvLeft.visibility = View.VISIBLE
                mThisBinding.tvRight.visibility = View.GONE
                isDefault = 0
            }
        }
    }

    private fun submitAdd() {
        // Each input is trimmed, and the first empty one, checked in the order name, phone,
        // region, detailed address, shows a toast and stops the submit. Area is not checked.
        name = mThisBinding.etName.text.toString()
        name = name.trim()
        if (name.length == 0) {
            ToastUtils.showShort("请输入姓名!")
            return
        }
        phone = mThisBinding.etPhone.text.toString()
        phone = phone.trim()
        if (phone.length == 0) {
            ToastUtils.showShort("请输入电话号码!")
            return
        }
        if (province.length == 0 || city.length == 0) {
            ToastUtils.showShort("请选择地区!")
            return
        }
        addressInfo = mThisBinding.etAddress.text.toString()
        addressInfo = addressInfo.trim()
        if (addressInfo.length == 0) {
            ToastUtils.showShort("请输入详细地址!")
            return
        }
        val map = HashMap<String, String>()
        map["name"] = name
        map["phone"] = phone
        map["province"] = province
        map["city"] = city
        // An empty area is left out of the map, not sent blank.
        if (area.length > 0) map["area"] = area
        map["address_info"] = addressInfo
        map["status"] = isDefault.toString()
        // The id is sent only in edit mode, and add and edit both use the same addAddress call.
        if (detail != null) map["id"] = detail?.id.toString()
        HttpMethods.getInstance().addAddress(map, object : BaseObserver<ResponseBody>(mContext) {
            override fun onSuccess(response: ResponseBody?) {
                // The "addAddress" tag is what onParseResult matches on.
                handleResult(response, "addAddress")
            }

            override fun onFailure(e: Throwable) {}
        })
    }

    override fun onParseResult(api: String?, result: String?) {
        when (api) {
            "addAddress", "upAddress" -> {
                // Either tag posts a RefuseAddress event through EventBusUtil and then finishes
                // the screen. Other tags are ignored.
                EventBusUtil.post(RefuseAddress())
                finish()
            }
            else -> {}
        }
    }

    /**
     * These fields hold the trimmed submitted values. The region fields stay empty until they are
     * set by the prefill or the picker.
     */
    var name = ""
    var phone = ""
    var province = ""
    var city = ""
    var area = ""
    var addressInfo = ""
    override fun getBinding(): ActivityAddAddressBinding =
        ActivityAddAddressBinding.inflate(layoutInflater)

    override fun isShowBack(): Boolean = true
}
