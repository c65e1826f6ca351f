/*
 * Shows and submits a rental order for goods chosen on an earlier screen. On start it reads a
 * BuyGoods from the launching intent, sends four server requests (goods view, pay modes,
 * verification status, address list) and asks for coarse location; each success passes its body to
 * handleResult with a tag, and those tags match the cases in onParseResult, which parses the JSON
 * and fills the views. Responses may arrive in any order, so each case only touches its own state,
 * and createOrder reads whatever has been loaded by the time the button is tapped. Submitting
 * requires the agreement to be accepted, an address and a verified user, and a successful order
 * also sends back any changed emergency contact.
 */
package com.elvator.xinjie.ui.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.reflect.TypeToken
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.elvator.xinjie.MyApp
import com.elvator.xinjie.R
import com.elvator.xinjie.adapter.PaymodeAapter
import com.elvator.xinjie.base.BaseTitleActivity
import com.elvator.xinjie.bean.AddressDetail
import com.elvator.xinjie.bean.BuyGoods
import com.elvator.xinjie.bean.Paymode
import com.elvator.xinjie.bean.RefuseVerify
import com.elvator.xinjie.bean.UserVerify
import com.elvator.xinjie.databinding.ActivityCreatOrderBinding
import com.elvator.xinjie.eventbus.EventBusManage
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.ui.user.address.AddressActivity
import com.elvator.xinjie.ui.web.WebActivity
import com.elvator.xinjie.util.GPSUtils
import com.elvator.xinjie.util.LaunchUtil
import com.elvator.xinjie.util.ktutils.getNoMoreThanTwoDigits
import com.elvator.xinjie.util.ktutils.getZLXYAgree
import com.elvator.xinjie.util.ktutils.dkxy_url
import com.elvator.xinjie.util.ktutils.grxx_url
import com.elvator.xinjie.util.ktutils.hidePhone
import com.elvator.xinjie.util.ktutils.privacy_urls
import com.elvator.xinjie.util.ktutils.privacy_urlss
import com.elvator.xinjie.util.ktutils.zqs_url
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fields below hold what the parallel responses deliver; each starts null or empty and is filled
 * by its own onParseResult case.
 */
class CreateOrderActivity : BaseTitleActivity<ActivityCreatOrderBinding>() {

    /**
     * Goods picked by the caller; only goods_id, goods_spec_id and screen are read from it here.
     */
    private var payBean: BuyGoods? = null
    /**
     * Server view of the order goods, null until the getOrderGoodsView response is parsed;
     * createOrder and the rental agreement button build their values from it.
     */
    private var endPayBean: BuyGoods? = null
    /**
     * Set either by the default entry of the address list or by the AddressActivity result;
     * createOrder refuses to submit while it is null.
     */
    private var addressItem: AddressDetail? = null
    /**
     * Null until getVerifyAuth answers; is_auth 0 is treated as not verified, and null is handled
     * the same way by createOrder.
     */
    private var userVerify: UserVerify? = null
    /**
     * linkman and linkmanPhone are copied from the text fields on submit, so after an order they
     * can be compared with userVerify.
     */
    private var linkman: String = ""
    private var linkmanPhone: String = ""
    /**
     * Relation code 1, 2 or 3, matching the three buttons handled in setChoice; 3 until the user
     * or the verification data picks another.
     */
    private var relation: Int = 3
    /**
     * Province from GPSUtils, sent as the address field of the order; stays empty if the
     * permission callback never runs.
     */
    private var local = ""


    override fun isShowBack() = true

    override fun getBinding() = ActivityCreatOrderBinding.inflate(layoutInflater)

    override fun init() {
        super.init()
        mBinding!!.tvTitle.text = "提交订单"
        lifecycle.addObserver(EventBusManage(this))
        setListener()
        // Precondition: the caller must put a BuyGoods under buyGoods_data, since the non-null
        // cast fails without it.
        payBean = intent.getSerializableExtra("buyGoods_data") as BuyGoods
        // Must come after payBean is read, because getData skips its request when payBean is null.
        initData()
    }

    private fun initData() {
        // The calls do not wait for each other.
        getData()
        getPaymode()
        getRenZData()
        getDefaultAddress()
        getLocal()


    }

    /**
     * Asks for coarse location and then reads the province; the report is not inspected, so
     * getProvince runs whether or not the permission was granted.
     */
    private fun getLocal() {
        Dexter.withActivity(this).withPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION

        ).withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
            local = GPSUtils.getInstance().getProvince()

            }

            // Left empty, so no rationale is shown and the token is never continued.
            override fun onPermissionRationaleShouldBeShown(
                permissions: MutableList<PermissionRequest>, token: PermissionToken
            ) {
            }


        }).check()
    }

    private fun getData() {
        // No request at all when the intent carried no goods.
        payBean?.let {
            HttpMethods.getInstance().getOrderGoodsView(
                it.goods_id,
                it.goods_spec_id,
                it.screen,
                object : BaseObserver<ResponseBody>(mContext) {
                    override fun onSuccess(t: ResponseBody?) {
                        handleResult(
                            t,
                            "getOrderGoodsView"
                        )
                    }

                    // Failures are ignored here and in the other loaders, leaving the views as
                    // laid out.
                    override fun onFailure(e: Throwable) {
                    }
                })

        }

    }

    private fun getPaymode() {
        HttpMethods.getInstance().getPayModeList(object : BaseObserver<ResponseBody>() {
            override fun onSuccess(t: ResponseBody?) {
                handleResult(t, "getPayModeList")
            }

            override fun onFailure(e: Throwable) {
            }
        })
    }

    /**
     * 获得认证信息
     */
    private fun getRenZData() {
        HttpMethods.getInstance().getVerifyAuth(object : BaseObserver<ResponseBody>() {
            override fun onSuccess(t: ResponseBody?) {
                handleResult(t, "getVerifyAuth")
            }

            override fun onFailure(e: Throwable) {
            }
        })
    }

    /**
     * 获得用户的收货地址数据
     */
    private fun getDefaultAddress() {
        HttpMethods.getInstance().getAddressList(object : BaseObserver<ResponseBody>() {
            override fun onSuccess(t: ResponseBody?) {
                handleResult(t, "getAddressList")
            }

            override fun onFailure(e: Throwable) {
            }
        })
    }


    private fun setListener() {
        mBinding!!.ivBack.setOnClickListener { finish() }
        // Opens the address list in choose mode; the chosen address comes back through
        // resultLunch.
        mThisBinding.llAddressBg.setOnClickListener {
            val intent = Intent(mContext, AddressActivity::class.java)
            intent.putExtra("isChoiceAddress", true)
            resultLunch.launch(intent)

        }
        // Relation codes: 1 for tvPeiO, 2 for tvFuMu, 3 for tvQiTa.
        mThisBinding.tvPeiO.setOnClickListener { setChoice(1) }
        mThisBinding.tvFuMu.setOnClickListener { setChoice(2) }
        mThisBinding.tvQiTa.setOnClickListener { setChoice(3) }
        //点击去认证实名
        mThisBinding.rlShiMRZ.setOnClickListener {
            LaunchUtil.getInstance(mContext, CertificationActivity::class.java)
                .put("intoType", 1).launch()
        }
        mThisBinding.tvCreateOrderBtn.setOnClickListener { createOrder() }
        // The agreement panel opens from llCheckAgrees; tapping its background closes it without
        // accepting, and only tvAgreeCheckBtn activates ivCheckBtn, which createOrder requires.
        // Nothing here deactivates it again.
        mThisBinding.llCheckAgrees.setOnClickListener { mThisBinding.llAgreeBg.visibility = View.VISIBLE }
        mThisBinding.llAgreeBg.setOnClickListener { mThisBinding.llAgreeBg.visibility = View.GONE }
        mThisBinding.tvAgreeCheckBtn.setOnClickListener {
            mThisBinding.llAgreeBg.visibility = View.GONE
            mThisBinding.ivCheckBtn.isActivated = true
        }
        mThisBinding.tvZuLinXYBtn.setOnClickListener {
            // Reads the fields again so the agreement shows the contact as currently typed, not as
            // loaded.
            linkman = mThisBinding.tvLianName.text.toString()
            linkmanPhone = mThisBinding.tvLianPhone.text.toString()
            // Goods values come from endPayBean through string templates, so before the goods view
            // has loaded they are built from null.
            getZLXYAgree(
                this,
                "${endPayBean?.goods_id}",
                "${endPayBean?.goods_spec_id}",
                addressItem?.id,
                linkman,
                linkmanPhone,
                relation,
                endPayBean?.screen,
                endPayBean?.tenantry_num.toString(),
                "${endPayBean?.thali}"
            )
        }
        mThisBinding.tvXxBHxyBtn.setOnClickListener {
            // User id stored in SPUtils, empty when absent, appended as the uid query parameter.
            val uid = SPUtils.getInstance().getString("USER_ID", "")
            val url = "$grxx_url?uid=$uid"
            WebActivity.start(mContext, "个人信息保护协议", url)
        }
        mThisBinding.tvZqGzBtn.setOnClickListener {
            WebActivity.start(mContext, "客户知情告知书", zqs_url)
        }
        //查看代扣协议
        mThisBinding.tvDkXyBtn.setOnClickListener {
            WebActivity.start(mContext, "用户授权委托扣款协议", dkxy_url)
        }
        mThisBinding.tvYsXyBtn.setOnClickListener {
            // MyApp.instance.isVerify picks which of the two privacy URLs is opened.
            WebActivity.start(
                mContext, "平台隐私协议", if (MyApp.instance.isVerify) privacy_urlss
                else privacy_urls
            )
        }

    }

    private fun createOrder() {
        // Guards run in order: agreement accepted, then address chosen, then verification; the
        // first failing one shows its message and stops.
        if (!mThisBinding.ivCheckBtn.isActivated) {
            ToastUtils.showShort("请确认阅读并勾选各服务协议")
            return
        }
        if (addressItem == null) {
            ToastUtils.showShort("请先选择地址！")
            return
        }
        // A missing verification response is treated like an unverified user and falls through to
        // the prompt.
        if (userVerify != null && userVerify!!.is_auth != 0) {//已认证
            // Disabled to block a second submission while the request runs; both callbacks enable
            // it again.
            mThisBinding.tvCreateOrderBtn.isEnabled = false
            val remark = mThisBinding.tvYunBeiZhu.text.toString()
            linkman = mThisBinding.tvLianName.text.toString()
            linkmanPhone = mThisBinding.tvLianPhone.text.toString()
            val hashMap = HashMap<String, String>()
            hashMap["goods_id"] = endPayBean?.goods_id.toString()
            hashMap["goods_spec_id"] = endPayBean?.goods_spec_id.toString()
            hashMap["address_id"] = addressItem?.id.toString()
            hashMap["screen"] = endPayBean?.screen.toString()
            hashMap["linkman"] = linkman
            hashMap["linkman_phone"] = linkmanPhone
            hashMap["relation"] = relation.toString()
            hashMap["remark"] = remark
            hashMap["thali"] = endPayBean?.thali.toString()
            hashMap["tenantry_num"] = endPayBean?.tenantry_num.toString()
            // Channel id saved in SPUtils, sent along with the order.
            val channelId = SPUtils.getInstance().getString("channel_id")
            hashMap["channel_id"] = channelId
            // This key carries the located province from getLocal; the shipping address goes by
            // address_id.
            hashMap["address"] = local

            HttpMethods.getInstance()
                .orderAdd(hashMap, object : BaseObserver<ResponseBody>(mContext) {
                    override fun onFailure(e: Throwable) {
                        mThisBinding.tvCreateOrderBtn.isEnabled = true
                    }

                    override fun onSuccess(t: ResponseBody?) {
                        handleResult(t, "orderAdd")
                        mThisBinding.tvCreateOrderBtn.isEnabled = true
                    }
                })

        } else {
            XPopup.Builder(mContext)
                .asConfirm("", "请先去实名认证！",
                    object : OnConfirmListener {
                        override fun onConfirm() {
                            LaunchUtil.getInstance(mContext, CertificationActivity::class.java)
                                .put("intoType", 1).launch()
                        }
                    }).show()
        }
    }


    /**
     * When a RefuseVerify event is posted, verification is reloaded so the contact or prompt
     * section is shown again; delivery depends on the EventBusManage observer added in init.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefuseVerifyEventBus(event: RefuseVerify) {
        getRenZData()
    }

    /**
     * Registered as a property initializer, because registerForActivityResult must be called
     * before the activity reaches STARTED.
     */
    val resultLunch: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // Only a RESULT_OK carrying an AddressDetail under addressData replaces the
                // address; the cast requires that extra.
                addressItem = data?.getSerializableExtra("addressData") as AddressDetail
                setAddress()
            }

        }

    override fun onParseResult(api: String?, result: String?) {
        api?.let {
            when (it) {
                "getPayModeList" -> {
                    // Parsed as a list; a null result skips the adapter setup.
                    val payModes =
                        mGson.fromJson<ArrayList<Paymode>>(
                            result,
                            object :
                                TypeToken<ArrayList<Paymode>>() {}.type
                        )
                    payModes?.let {
                        setPayModeAdapter(payModes)
                    }
                }

                "getAddressList" -> {
                    val addressList = mGson.fromJson<List<AddressDetail>>(
                        result,
                        object : TypeToken<ArrayList<AddressDetail?>?>() {}.type
                    )
                    // Takes the first address with status 1, the same flag setAddress shows as the
                    // default tag; if none matches, addressItem keeps its current value.
                    addressList.find { item -> item.status == 1 }?.let { item ->
                        addressItem = item
                        setAddress()
                    }
                }

                "getVerifyAuth" -> {
                    userVerify = mGson.fromJson<UserVerify>(
                        result,
                        object : TypeToken<UserVerify>() {}.type
                    )
                    // Unverified users see the verification prompt instead of the contact section;
                    // otherwise the contact fields and relation are pre-filled from the server
                    // data.
                    if (userVerify != null && userVerify!!.is_auth == 0) {
                        mThisBinding.rlLianXiRen.visibility = View.GONE
                        mThisBinding.rlShiMRZ.visibility = View.VISIBLE
                    } else {
                        mThisBinding.tvLianName.setText(userVerify?.linkman)
                        mThisBinding.tvLianPhone.setText(userVerify?.linkman_phone)
                        userVerify?.let { verify -> setChoice(verify.relation) }
                        mThisBinding.rlLianXiRen.visibility = View.VISIBLE
                        mThisBinding.rlShiMRZ.visibility = View.GONE
                    }
                }

                "orderAdd" -> {
                    // The popup leads to the order list and closes this screen only when
                    // confirmed.
                    XPopup.Builder(mContext)
                        .asConfirm(
                            "",
                            "您的订单已提交成功，请耐心等待审核。审核成功后可前往订单列表支付！",
                            object : OnConfirmListener {
                                override fun onConfirm() {
                                    start(OrderActivity::class.java)
                                    finish()
                                }
                            }).show()
                    // Example: the user edited the phone, so same is false and the new linkman,
                    // phone and relation are sent; when userVerify is null, same is also false and
                    // an update is sent.
                    val same =
                        userVerify?.linkman == linkman && userVerify?.linkman_phone == linkmanPhone && userVerify != null && userVerify?.relation == relation
                    if (!same) {
                        val hashMap = HashMap<String, String>()
                        hashMap["linkman"] = linkman
                        hashMap["linkman_phone"] = linkmanPhone
                        hashMap["relation"] = relation.toString()
                        // The result of this update is not checked.
                        HttpMethods.getInstance().updateUserCert(
                            hashMap,
                            object : BaseObserver<ResponseBody>(mContext) {
                                override fun onSuccess(t: ResponseBody?) {

                                }

                                override fun onFailure(e: Throwable) {

                                }
                            })
                    }
                }

                "getOrderGoodsView" -> {
                    // The goods ids and screen flag are copied from payBean onto the parsed
                    // object, because createOrder and the agreement read them from endPayBean.
                    endPayBean = mGson.fromJson<BuyGoods>(
                        result,
                        object : TypeToken<BuyGoods?>() {}.type
                    )
                    endPayBean?.goods_id = payBean?.goods_id.toString()
                    endPayBean?.goods_spec_id = payBean?.goods_spec_id.toString()
                    endPayBean?.screen = payBean!!.screen
                    Glide.with(mContext).load(endPayBean?.goods_img)
                        .error(R.mipmap.deafult_image).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mThisBinding.ivImg)
                    mThisBinding.tvName.text = endPayBean?.goods_name
                    mThisBinding.tvNorms.text = "规格：${endPayBean?.goods_spec}"
                    mThisBinding.tvTaoCan.text = "套餐：${endPayBean?.thali_info}"
                    // Empty start or end times are shown as "---".
                    val isStartEmpty = endPayBean?.stare_time?.isEmpty()!!
                    mThisBinding.tvStartData.text =
                        if (isStartEmpty) "---" else endPayBean!!.stare_time
                    val isEndEmpty = endPayBean?.end_time?.isEmpty()!!
                    mThisBinding.tvEndData.text =
                        if (isEndEmpty) "---" else endPayBean!!.end_time
                    mThisBinding.tvZuJinJH.text =
                        "¥${endPayBean!!.firstissue} x ${endPayBean!!.tenantry_num}期"
                    mThisBinding.tvYueZuJin.text = "¥${endPayBean!!.firstissue}"
                    mThisBinding.tvZongQiShu.text = "${endPayBean!!.tenantry_num}期"
                    mThisBinding.tvBuyPrice.text = "¥${endPayBean!!.buyout}"
                    mThisBinding.tvPriceDate.text = "${endPayBean!!.billing_date}日"
                    // screen 0 means no screen protection is chosen, so its price is hidden and
                    // counts as zero below.
                    mThisBinding.tvSuiPBX.text =
                        if (endPayBean!!.screen == 0) "---" else "¥${endPayBean!!.broken_screen}"
                    // Total due now is first rent plus screen fee; for example, firstissue 99 with
                    // broken_screen 20 and screen 1 gives 119.0 before formatting, while screen 0
                    // gives 99.0.
                    val firstRent = endPayBean!!.firstissue?.toDouble()
                    val screenFee = if (endPayBean!!.screen == 0) 0.0 else endPayBean!!.broken_screen?.toDouble()
                    mThisBinding.tvTotalPrice.text = getNoMoreThanTwoDigits(firstRent!! + screenFee!!, "0.0#")
                    mThisBinding.tvZuJinAndSui.text =
                        "（第一期租金：${endPayBean!!.firstissue} " + if (endPayBean!!.screen == 0) "）" else "+ 碎屏保障：${endPayBean!!.broken_screen}）"
                }
            }
        }
    }


    /**
     * 设置支付方式
     */
    private fun setPayModeAdapter(payModes: ArrayList<Paymode>) {
        // Layout manager and adapter are created again on every call.
        mThisBinding.rvPay.layoutManager = LinearLayoutManager(mContext)
        val adapter = PaymodeAapter()
        mThisBinding.rvPay.adapter = adapter
        // Single-choice selection: tapping the checked mode does nothing, otherwise every checked
        // row is cleared and refreshed through setData before the tapped row is checked.
        adapter.setOnItemClickListener { _, _, position: Int ->
            val item = adapter.getData()[position]
            if (item!!.isChecked) return@setOnItemClickListener
            for ((index, mode) in adapter.getData().withIndex()) {
                if (mode!!.isChecked) {
                    mode.isChecked = false
                    adapter.setData(index, mode)
                }
            }
            item.isChecked = true
            adapter.setData(position, item)
        }
        // The first mode is preselected; an empty list leaves nothing checked.
        if (payModes.size != 0) payModes[0].isChecked = true
        adapter.setNewData(payModes)
    }

    private fun setAddress() {
        // Shows the name followed by the phone passed through hidePhone.
        mThisBinding.tvAddMiddle.text = addressItem!!.name + "  " + addressItem?.phone?.let { hidePhone(it) }
        // When province equals city, the city is left out so the name is not shown twice;
        // otherwise all four parts are joined.
        mThisBinding.tvAddBottom.text = if (addressItem!!.province == addressItem!!.city)
            addressItem!!.province + addressItem!!.area + addressItem!!.address_info
        else addressItem!!.province + addressItem!!.city + addressItem!!.area + addressItem!!.address_info
        mThisBinding.llAddressBottom.visibility = View.VISIBLE
        mThisBinding.tvAddBottom.visibility = View.VISIBLE
        // The default tag is shown only for status 1.
        mThisBinding.tvAddressDefault.visibility =
            if (addressItem!!.status == 1) View.VISIBLE else View.GONE
    }

    /**
     * Stores the code and lights only its button; a code outside 1 to 3 is stored but leaves all
     * three inactive.
     */
    private fun setChoice(index: Int) {
        relation = index
        mThisBinding.tvPeiO.isActivated = index == 1
        mThisBinding.tvFuMu.isActivated = index == 2
        mThisBinding.tvQiTa.isActivated = index == 3
    }
}
