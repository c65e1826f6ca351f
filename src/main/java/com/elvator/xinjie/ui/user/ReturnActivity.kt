/*
 * Shows the return form for one order, whose id comes from the launching intent, and submits it.
 * On start it requests the order's return details, fills the address and goods views, and keeps
 * the parsed GhDetail in pageBean for later steps. The user picks a return method from the
 * server's list; the second method also needs a courier, chosen from a list fetched on first use,
 * and a tracking number. Each response is passed to handleResult with an api tag, and
 * onParseResult switches on those same tags. Submitting goes straight to a confirm dialog when
 * there is no default_money, otherwise to a penalty panel whose OK button opens PayActivity.
 */
package com.elvator.xinjie.ui.user

import android.annotation.SuppressLint
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.elvator.xinjie.R
import com.elvator.xinjie.base.BaseTitleActivity
import com.elvator.xinjie.bean.ExpressDelivery
import com.elvator.xinjie.bean.GhDetail
import com.elvator.xinjie.bean.PayInfo
import com.elvator.xinjie.databinding.ActivityReturnBinding
import com.elvator.xinjie.eventbus.EventBusManage
import com.elvator.xinjie.eventbus.events.RefuseOrder
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.util.LaunchUtil
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.recyclerview.widget.LinearLayoutManager

class ReturnActivity : BaseTitleActivity<ActivityReturnBinding>() {

    /**
     * Index picked in the return-method sheet; 0 until a choice is made, and sent to the server as
     * type position + 1.
     */
    private var position = 0;
    private var mAdapter: ReturnAdapter? = null
    /**
     * Stays empty until a courier row is tapped, and GuiHuan refuses to submit with it empty when
     * position is 1.
     */
    private var expressName: String = ""

    private var orderId: Int? = null

    override fun init() {
        super.init()
        mBinding.tvTitle.text = "归还"
        lifecycle.addObserver(EventBusManage(this))
        // Holds -1 when the extra is missing; getData and the OK button check for -1 before
        // unwrapping orderId.
        orderId = intent.getIntExtra("order_id", -1)
        setListener()
        setAdapter()
        getData()
    }

    private fun setAdapter() {
        mThisBinding.rvKuaiDiList.layoutManager = LinearLayoutManager(mContext)
        mAdapter = ReturnAdapter()
        mThisBinding.rvKuaiDiList.adapter = mAdapter
        mAdapter?.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, i ->
                mThisBinding.rlKuaiDiBg.visibility = View.GONE
                // i indexes the adapter's current data list, so the name saved is the one shown on
                // the tapped row.
                val expressDelivery = mAdapter?.data?.get(i)
                expressName = expressDelivery?.name.toString()
                mThisBinding.tvReturnKD.text = expressDelivery?.name
            }
    }

    /**
     * Null until the orderReturn response parses; choiceYJFS does nothing while it is null, and
     * the return button then treats default_money as empty.
     */
    var pageBean: GhDetail? = null

    private fun getData() {
        // With no order id no request is made, so the form stays unfilled.
        if (orderId != -1) {
            HttpMethods.getInstance().orderReturn(orderId!!, object : BaseObserver<ResponseBody>(mContext) {
                override fun onSuccess(responseBody: ResponseBody) {
                    handleResult(responseBody, "orderReturn")
                }

                override fun onFailure(e: Throwable) {

                }
            })
        }
    }

    /**
     * Called only while the courier adapter is empty; a non-empty result fills the list and opens
     * its overlay.
     */
    private fun getKDData() {
        HttpMethods.getInstance().getExpress(object : BaseObserver<ResponseBody>(mContext) {
            override fun onSuccess(responseBody: ResponseBody) {
                handleResult(responseBody, "getExpress")
            }

            override fun onFailure(e: Throwable) {

            }
        })
    }

    @SuppressLint("SetTextI18n")
    override fun onParseResult(api: String?, result: String?) {
        when (api) {
            "orderReturn" -> {
                pageBean = mGson.fromJson<GhDetail>(
                    result,
                    object : TypeToken<GhDetail>() {}.type
                )
                // If parsing yields null, the views keep their layout defaults.
                if (pageBean != null) {
                    mThisBinding.tvAddressName.text = pageBean?.name
                    mThisBinding.tvAddressPhone.text = pageBean?.phone
                    mThisBinding.tvAddressDetail.text = pageBean?.address
                    Glide.with(mContext).load(pageBean?.goods_info?.picture)
                        .error(R.mipmap.deafult_image).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mThisBinding.ivImg)
                    mThisBinding.tvName.text = pageBean?.goods_info?.goods_name
                    mThisBinding.tvNorms.text = "规格：" + pageBean?.goods_info?.spec_name
                }
            }
            "orderReturnAdd" -> {
                // After a successful submit, opens the success screen for the same order and
                // closes both the order detail screen and this one.
                LaunchUtil.getInstance(mContext, ReturnSuccessActivity::class.java)
                    .put("order_id", orderId).launch()
                ActivityUtils.finishActivity(OrderDetailActivity::class.java)
                finish()
            }
            "getExpress" -> {
                val list = mGson.fromJson<ArrayList<ExpressDelivery>>(
                    result,
                    object : TypeToken<ArrayList<ExpressDelivery>>() {}.type
                )
                // A null or empty list leaves the overlay hidden, so the next tap on the courier
                // field fetches again.
                if (list != null && list.isNotEmpty()) {
                    mAdapter?.setNewData(list)
                    mThisBinding.rlKuaiDiBg.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setListener() {
        mBinding.ivBack.setOnClickListener { finish() }
        mThisBinding.tvReturnBtn.setOnClickListener {
            // Null or empty default_money goes to a confirm dialog that calls GuiHuan; any other
            // value shows the penalty panel with its info and amount.
            if (pageBean?.default_money.isNullOrEmpty()) {
                XPopup.Builder(mContext)
                    .asConfirm(
                        "",
                        "您确定归还该商品嘛？"
                    ) { GuiHuan() }
                    .show()
            }else{
                mThisBinding.llWYJTanC.visibility=View.VISIBLE
                mThisBinding.tvInfo.text=pageBean?.default_info
                mThisBinding.tvWYJPrice.text="违约金：${pageBean?.default_money}"
            }
        }
        mThisBinding.tvGuiHStyle.setOnClickListener { choiceYJFS() }
        mThisBinding.tvReturnKD.setOnClickListener {
            // The list is fetched once; after it is filled, taps only reopen the overlay.
            if (mAdapter?.data != null && mAdapter?.data?.size!! == 0) {
                getKDData()
            } else {
                mThisBinding.rlKuaiDiBg.visibility = View.VISIBLE
            }
        }
        mThisBinding.rlKuaiDiBg.setOnClickListener { mThisBinding.rlKuaiDiBg.visibility = View.GONE }
        mThisBinding.rvKuaiDiList.setOnClickListener { mThisBinding.rvKuaiDiList.visibility = View.GONE }
        mThisBinding.tvCancel.setOnClickListener { mThisBinding.llWYJTanC.visibility=View.GONE }
        mThisBinding.tvOk.setOnClickListener {
            // Sends the order id and default_money to PayActivity inside a PayInfo.
            if (orderId!=-1){
                val payInfo =
                    PayInfo(orderId!!, pageBean?.default_money!!, -1, 1)
                LaunchUtil.getInstance(mContext, PayActivity::class.java)
                    .put("order_info", payInfo).launch()
            }
        }
    }

    /**
     * Checks run in order: a method must be chosen, then for position 1 a tracking number, then a
     * courier; the first failure shows a toast and stops the submit.
     */
    internal fun GuiHuan() {
        if (mThisBinding.tvGuiHStyle.text.toString().isEmpty()) {
            ToastUtils.showShort("请选择归还方式！")
            return
        }
        val map: MutableMap<String, String> = java.util.HashMap()
        map["order_id"] = orderId.toString()
        if (position == 1) {
            val trackingNum =
                mThisBinding.etReturnWLH.text.toString()
            if (trackingNum.isEmpty()) {
                ToastUtils.showShort("请输入快递单号！")
                return
            }
            map["tracking_num"] = trackingNum
            if (expressName.isEmpty()) {
                ToastUtils.showShort("请选择快递公司！")
                return
            }
            map["express_name"] = expressName
        }
        map["address_id"] = "1"
        // For example, picking the first method sends type "1" and the second sends "2".
        map["type"] = (position + 1).toString()
        HttpMethods.getInstance().orderReturnAdd(map, object : BaseObserver<ResponseBody>(mContext) {
            override fun onSuccess(responseBody: ResponseBody) {
                handleResult(responseBody, "orderReturnAdd")
            }

            override fun onFailure(e: Throwable) {
            }
        })
    }


    /**
     * Delivered on the main thread through the registration added by EventBusManage in init; code
     * 1 submits with the same checks as the confirm dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefuseOrderEvent(event: RefuseOrder) {
        if (event.code == 1) {
            GuiHuan()
        }
    }

    private fun choiceYJFS() {
        // With no return_type list from the server, no sheet is shown.
        val returnTypes = pageBean?.return_type?.toTypedArray() ?: return
        XPopup.Builder(mContext).asBottomList(
            "请选择归还方式",
            returnTypes
        ) { index, text ->
            position = index
            mThisBinding.tvGuiHStyle.text = text
            // Only indexes 0 and 1 change the courier and note sections; any other index leaves
            // their visibility as it was.
            if (0 == index) {
                mThisBinding.llKuaiDi.visibility=View.GONE
                mThisBinding.llMZSM.visibility=View.GONE
            } else if (1 == index) {
                mThisBinding.llKuaiDi.visibility=View.VISIBLE
                mThisBinding.llMZSM.visibility=View.VISIBLE
            }
        }.show()
    }

    private class ReturnAdapter : BaseQuickAdapter<ExpressDelivery, BaseViewHolder>(R.layout.item_return){
        override fun convert(helper: BaseViewHolder, item: ExpressDelivery?) {
            helper.setText(R.id.tvItemKDName,item?.name)
            // Shows the divider on every row except the last; with three couriers, rows 0 and 1
            // show it and row 2 hides it.
            helper.setGone(R.id.tvItemKDLine,helper.layoutPosition!=data.size-1)
        }
    }

    override fun getBinding(): ActivityReturnBinding = ActivityReturnBinding.inflate(layoutInflater)
    override fun isShowBack() = true
}
