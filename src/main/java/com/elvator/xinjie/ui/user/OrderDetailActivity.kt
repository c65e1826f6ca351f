/*
 * Shows one order's details. It reads order_id from the launching intent, fetches the order and
 * parses it into pageBean, and then updateUI fills the views and sets up the buttons according to
 * the order's status. Button taps branch on that same status to call an order endpoint. Each of
 * those calls' responses triggers a fresh fetch and a RefuseOrder event, so the screen redraws
 * with the new status. The price used for payment is worked out in updateUI, so it is only
 * meaningful after the first load has finished.
 */
package com.elvator.xinjie.ui.user

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.elvator.xinjie.R
import com.elvator.xinjie.base.BaseTitleActivity
import com.elvator.xinjie.bean.OrderDetail
import com.elvator.xinjie.bean.PayInfo
import com.elvator.xinjie.databinding.ActivityOrderDetailBinding
import com.elvator.xinjie.eventbus.eventBusPost
import com.elvator.xinjie.eventbus.events.RefuseOrder
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.ui.web.WebActivity
import com.elvator.xinjie.util.LaunchUtil
import com.elvator.xinjie.util.ktutils.getAgreePay
import com.elvator.xinjie.util.ktutils.hidePhone
import okhttp3.ResponseBody

class OrderDetailActivity : BaseTitleActivity<ActivityOrderDetailBinding>() {

    /**
     * Null until the getOrderView response parses. The button handlers read it for status, id and
     * payment fields.
     */
    var pageBean: OrderDetail? = null
    private var orderId: Int? = null
    /**
     * First payment (firstissue plus broken_screen), set in updateUI and passed as the amount to
     * PayActivity when the status is 3. It stays 0.0 before the detail loads.
     */
    private var price = 0.0

    override fun init() {
        super.init()
        mBinding.tvTitle.text = "订单详情"
        // getIntExtra returns -1 when the intent carries no order_id, and getData checks for that
        // value.
        orderId = intent.getIntExtra("order_id", -1)
        setListener()
        getData()
    }

    private fun getData() {
        // The request goes out unless orderId is -1. Each mutating endpoint's success calls this
        // again to reload the screen.
        if (orderId == null || orderId != -1) {
            HttpMethods.getInstance()
                .getOrderView(orderId!!, object : BaseObserver<ResponseBody?>(mContext) {
                    override fun onSuccess(t: ResponseBody?) {
                        // The tag passed to handleResult is the same string that onParseResult
                        // switches on.
                        handleResult(t, "getOrderView")
                    }

                    // Failures are ignored here, so a failed load leaves the views as they were.
                    override fun onFailure(e: Throwable) {}
                })
        }
    }

    private fun setListener() {
        mBinding.ivBack.setOnClickListener { finish() }
        mThisBinding.tvZuLinPro.setOnClickListener {
            // Above status 3 the agreement is fetched through getAgreePay by order id; up to
            // status 3 the contract_url page is opened instead; before the detail has loaded the
            // tap does nothing.
            if ((pageBean?.status ?: return@setOnClickListener) > 3) {
                orderId?.let { id -> getAgreePay(this@OrderDetailActivity, id) }
            } else {
                WebActivity.start(mContext, "《租赁协议》", pageBean?.contract_url)
            }
        }
        // The action depends on the status. A status of 2 sends a review reminder (type 0) unless
        // check is 1, and 3 opens payment for price. A status of 4 sends a shipment reminder (type
        // 1) unless shipment is 1, and 5 confirms receipt. Any other status, or a detail that has
        // not loaded, does nothing.
        mThisBinding.tvBtn.setOnClickListener {
            when (pageBean?.status) {
                2 -> {
                    if (pageBean?.check == 1) return@setOnClickListener
                    addMesg(pageBean?.id!!, 0)
                }
                3 -> {
                    // For example, firstissue "100" and broken_screen "20" give price 120.0, sent
                    // as "120.0".
                    LaunchUtil.getInstance(mContext, PayActivity::class.java)
                        .put(
                            "order_info",
                            PayInfo(pageBean?.id!!, price.toString(), -1, 0)
                        ).launch()
                }
                4 -> {
                    if (pageBean?.shipment == 1) return@setOnClickListener
                    addMesg(pageBean?.id!!, 1)
                }
                5 -> {
                    orderReceipt(pageBean?.id!!)
                }
            }
        }
        // Status 3 offers cancellation through closeOrder. Statuses 9, 10, 11 and 18 offer
        // deletion. Both happen only after the user confirms the dialog.
        mThisBinding.tvCancelBtn.setOnClickListener {
            when (pageBean?.status) {
                3 -> {
                    // 取消订单
                    XPopup.Builder(mContext)
                        .asConfirm("", "您确定要取消该订单吗？",
                            object : OnConfirmListener {
                                override fun onConfirm() {
                                    pageBean?.let { detail -> cancelOrder(detail.id) }
                                }
                            })
                        .show()
                }
                9,10,11,18 -> {
                    // 删除订单
                    XPopup.Builder(mContext)
                        .asConfirm("", "您确定要删除该订单吗？",
                            object : OnConfirmListener {
                                override fun onConfirm() {
                                    pageBean?.let { detail -> deleteOrder(detail.id) }
                                }
                            })
                        .show()
                }
            }
        }
        // These three buttons pass orderId straight on, so they do not depend on pageBean having
        // loaded.
        mThisBinding.tvBtnZDXQ.setOnClickListener {
            LaunchUtil.getInstance(mContext, BillDetailActivity::class.java)
                .put("order_id", orderId)
                .launch()
        }
        mThisBinding.tvBtnMD.setOnClickListener {
            LaunchUtil.getInstance(mContext, BuyoutActivity::class.java)
                .put("order_id", orderId)
                .launch()
        }
        mThisBinding.tvBtnGH.setOnClickListener {
            LaunchUtil.getInstance(mContext, ReturnActivity::class.java)
                .put("order_id", orderId)
                .launch()
        }
        // Unlike tvBtn's status-3 branch, this sends pay_money rather than the computed price. It
        // requires pageBean to be loaded and pay_money to be non-null.
        mThisBinding.tvBtnZFBQ.setOnClickListener {
            LaunchUtil.getInstance(mContext, PayActivity::class.java)
                .put(
                    "order_info",
                    PayInfo(pageBean?.id!!, pageBean?.pay_money!!, -1, 0)
                )
                .launch()
        }
    }

    /**
     * mesType is 0 for the review reminder and 1 for the shipment reminder, as the tvBtn handler
     * calls it.
     */
    private fun addMesg(orderId: Int, mesType: Int) {
        HttpMethods.getInstance()
            .addMesg(orderId, mesType, object : BaseObserver<ResponseBody?>(mContext) {
                override fun onSuccess(t: ResponseBody?) {
                    handleResult(t, "addMesg")
                }

                override fun onFailure(e: Throwable) {}
            })
    }

    /**
     * Calls the closeOrder endpoint. Its result is tagged "closeOrder", which onParseResult treats
     * like the other mutating calls.
     */
    fun cancelOrder(orderId: Int) {
        HttpMethods.getInstance()
            .closeOrder(orderId, object : BaseObserver<ResponseBody?>(mContext) {
                override fun onSuccess(t: ResponseBody?) {
                    handleResult(t, "closeOrder")
                }

                override fun onFailure(e: Throwable) {}
            })
    }

    fun deleteOrder(orderId: Int) {
        HttpMethods.getInstance()
            .deleteOrder(orderId, object : BaseObserver<ResponseBody?>(mContext) {
                override fun onSuccess(t: ResponseBody?) {
                    handleResult(t, "deleteOrder")
                }

                override fun onFailure(e: Throwable) {}
            })
    }

    /**
     * Marks the order as received. This is reached only from tvBtn while the status is 5.
     */
    private fun orderReceipt(orderId: Int) {
        HttpMethods.getInstance()
            .orderReceipt(orderId, object : BaseObserver<ResponseBody?>(mContext) {
                override fun onSuccess(t: ResponseBody?) {
                    handleResult(t, "orderReceipt")
                }

                override fun onFailure(e: Throwable) {}
            })
    }

    /**
     * Handles responses by their tag. Any of the four mutating calls leads to a reload through
     * getData. It also posts RefuseOrder so other subscribers can refresh their own order data.
     */
    override fun onParseResult(api: String?, result: String?) {
        when (api) {
            "getOrderView" -> {
                // Gson returns null for a null result, and in that case updateUI is skipped.
                pageBean = mGson.fromJson(result, object : TypeToken<OrderDetail>() {}.type)
                if (pageBean != null) updateUI()
            }
            "deleteOrder", "closeOrder", "addMesg", "orderReceipt" -> {
                getData()
                eventBusPost(RefuseOrder())
            }
        }
    }

    /**
     * Fills the views from pageBean, works out price, and sets the buttons for the current status.
     */
    private fun updateUI() {
        mThisBinding.tvAddressName.text = pageBean?.consignee
        mThisBinding.tvAddressPhone.text = pageBean?.mobile?.hidePhone()
        mThisBinding.tvAddressDetail.text =
            pageBean?.province + pageBean?.city + pageBean?.area + pageBean?.address
        Glide.with(mContext)
            .load(pageBean?.goods_img)
            .error(R.mipmap.deafult_image)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(mThisBinding.ivImg)
        mThisBinding.tvName.text = pageBean?.goods_name
        mThisBinding.tvNorms.text = "规格：" + pageBean?.goods_spec
        var brokenScreenPrice = 0.0
        if (!pageBean?.broken_screen.isNullOrEmpty()) {
            brokenScreenPrice = (pageBean?.broken_screen?.toDouble())!!
        }
        price = (pageBean?.firstissue?.toDouble()!!) + brokenScreenPrice
        mThisBinding.tvFirstZuJin.text = "¥ $price"
        mThisBinding.tvFirstZuJinTip.text = "¥ ${pageBean?.issue}"
        // The same broken_screen field shows "--" when empty, or the amount otherwise.
        mThisBinding.tvSuiPingXian.text = if (pageBean?.broken_screen.isNullOrEmpty())
            "--"
        else "¥ ${pageBean?.broken_screen}"
        mThisBinding.tvYiJiaJin.text = "¥ 0"
        mThisBinding.tvEveryZuJin.text = "¥ ${pageBean?.issue}"
        mThisBinding.tvEveryTotalPrice.text = "¥ ${pageBean?.count_price}"
        mThisBinding.tvEveryTotalNum.text = "${pageBean?.tenantry_num}期"
        mThisBinding.tvEveryNextNum.text = "${pageBean?.residue_num}期"
        mThisBinding.tvBuyPrice.text = "¥ ${pageBean?.buyout_price}"
        mThisBinding.tvPriceDate.text = "每月${pageBean?.repayment_date}日"
        mThisBinding.tvOrderNumb.text = pageBean?.orderno.toString()
        mThisBinding.tvOrderTime.text =
            if (pageBean?.create_time.isNullOrEmpty()) "---" else pageBean?.create_time
        mThisBinding.tvOrderType.text = pageBean?.thali
        // The when expression gives the status label. Each branch also changes button text,
        // backgrounds and visibility as a side effect. Branches that leave a view untouched keep
        // whatever the layout or an earlier updateUI call set. Any status not listed gets an empty
        // label.
        mThisBinding.tvOrderStus.text = when (pageBean?.status) {
            2 -> {
                // A check of 0 shows the active "催审核" button. Any other value shows a greyed-out
                // button, and a check of 1 also makes tvBtn ignore taps.
                mThisBinding.tvBtn.text = if (pageBean?.check == 0) {
                    mThisBinding.tvBtn.setBackgroundResource(R.drawable.gradient_4401b3_b331f1)
                    "催审核"
                } else {
                    mThisBinding.tvBtn.setBackgroundResource(R.drawable.rectangle_ece5f7)
                    "已催审核"
                }
                mThisBinding.llZuBtns.visibility = View.GONE
                mThisBinding.tvBtn.visibility = View.VISIBLE
                "审核中"
            }
            3 -> {
                mThisBinding.tvBtn.text = "去支付"
                mThisBinding.tvCancelBtn.text = "取消订单"
                mThisBinding.llOrderDetailBg.visibility = View.VISIBLE
                mThisBinding.tvCancelBtn.visibility = View.VISIBLE
                // Shows the same price that the pay button passes to PayActivity.
                mThisBinding.tvOrderDetailPrice.text = price.toString()
                "待付款"
            }
            4 -> {
                // This mirrors status 2: a shipment of 0 shows the active reminder button,
                // otherwise it is greyed out.
                mThisBinding.tvBtn.text = if (pageBean?.shipment == 0) {
                    mThisBinding.tvBtn.setBackgroundResource(R.drawable.gradient_4401b3_b331f1)
                    "催发货"
                } else {
                    mThisBinding.tvBtn.setBackgroundResource(R.drawable.rectangle_ece5f7)
                    "已催发货"
                }
                mThisBinding.llOrderDetailBg.visibility = View.GONE
                mThisBinding.tvCancelBtn.visibility = View.GONE
                mThisBinding.tvBtn.visibility = View.VISIBLE
                "待发货"
            }
            5 -> {
                mThisBinding.tvBtn.text = "确认收货"
                "待收货"
            }
            // While renting, tvBtn is hidden and the llZuBtns group takes its place. That group
            // holds the bill, buyout and return buttons.
            6->{
                mThisBinding.tvBtn.visibility = View.GONE
                mThisBinding.llZuBtns.visibility = View.VISIBLE
                "租用中"
            }
            // Statuses 9 and 18 share the "已完成" label. tvCancelBtn is relabelled for deletion
            // here, but its visibility is left as it was.
            9, 18 -> {
                mThisBinding.tvBtn.visibility = View.GONE
                mThisBinding.llZuBtns.visibility = View.GONE
                mThisBinding.tvCancelBtn.text = "删除订单"
                "已完成"
            }
            // Only the rejected status explicitly shows tvCancelBtn as a delete button.
            10 -> {
                mThisBinding.tvBtn.visibility = View.GONE
                mThisBinding.llZuBtns.visibility = View.GONE
                mThisBinding.tvCancelBtn.visibility = View.VISIBLE
                mThisBinding.tvCancelBtn.text = "删除订单"
                "已拒绝"
            }
            11 -> {
                mThisBinding.tvBtn.visibility = View.GONE
                mThisBinding.llZuBtns.visibility = View.GONE
                mThisBinding.tvCancelBtn.text = "删除订单"
                "已取消"
            }
            // tvBtn shows "归还中" on a grey background. The tvBtn handler has no branch for status
            // 17, so tapping it does nothing.
            17 -> {
                mThisBinding.tvBtn.visibility = View.VISIBLE
                mThisBinding.tvBtn.text = "归还中"
                mThisBinding.tvBtn.setBackgroundResource(R.drawable.rectangle_ece5f7)
                mThisBinding.llZuBtns.visibility = View.GONE
                "归还审核中"
            }
            else -> ""
        }
        // The tracking number falls back to "--" when postid is empty or null.
        mThisBinding.tvOrderUNumb.text =
            if (pageBean?.postid.isNullOrEmpty()) "--" else pageBean?.postid
    }

    override fun isShowBack(): Boolean  = true

    override fun getBinding(): ActivityOrderDetailBinding =
        ActivityOrderDetailBinding.inflate(layoutInflater)
}
