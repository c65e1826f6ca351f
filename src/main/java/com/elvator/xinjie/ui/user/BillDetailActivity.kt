/*
 * Shows one rental order's bill. The order id from the launching intent drives a getRentList
 * request, and the JSON body is parsed into a BillDetail that fills the summary views and the
 * per-period list. init sets up the adapter before sending the request, so the results have a list
 * to land in. A RefuseOrder event with code 0 repeats the same request. Each row shows its period
 * as num over the row count with a status-coloured label, and tapping a row opens
 * BillDetailChildActivity for that period.
 */
package com.elvator.xinjie.ui.user

import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.elvator.xinjie.R
import com.elvator.xinjie.base.BaseTitleActivity
import com.elvator.xinjie.bean.BillDetail
import com.elvator.xinjie.bean.BillDetailChild
import com.elvator.xinjie.databinding.ActBaseTitleBinding
import com.elvator.xinjie.databinding.ActivityBillDetailBinding
import com.elvator.xinjie.eventbus.EventBusManage
import com.elvator.xinjie.eventbus.events.RefuseOrder
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.util.LaunchUtil
import com.elvator.xinjie.util.StringFormatUtil
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BillDetailActivity : BaseTitleActivity<ActivityBillDetailBinding>() {

    private var mAdapter: BillDetailAdapter? = null
    /**
     * Holds -1 when the intent carried no order_id, which getRentNumb treats as "do not request".
     */
    private var orderId: Int? = null
    /**
     * Last parsed response; each refresh replaces it wholesale.
     */
    private var pageBean: BillDetail? = null

    override fun init() {
        super.init()
        mBinding.tvTitle.text = "账单详情"
        lifecycle.addObserver(EventBusManage(this))
        setListener()
        // Must be read before getRentNumb runs, since the request is keyed on it.
        orderId = intent.getIntExtra("order_id", -1)
        // The adapter is created before the request is sent, so updateUI's setNewData has a target
        // instead of being skipped by the safe call.
        setAdapter()
        getRentNumb()
    }

    private fun setAdapter() {
        mThisBinding.rvList.layoutManager = LinearLayoutManager(mContext)
        mAdapter = BillDetailAdapter()
        mThisBinding.rvList.isNestedScrollingEnabled = false
        mThisBinding.rvList.adapter = mAdapter
        mAdapter?.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val data = mAdapter?.data?.get(position)
                // Passes the tapped period's order_id and id to the child screen; both come from
                // the row's own BillDetailChild.
                LaunchUtil.getInstance(mContext, BillDetailChildActivity::class.java)
                    .put("order_id", data?.order_id)
                    .put("id", data?.id)
                    .launch()
            }
    }

    private fun setListener() {
        mBinding.ivBack.setOnClickListener { finish() }
    }

    override fun getBinding(): ActivityBillDetailBinding {
        return ActivityBillDetailBinding.inflate(layoutInflater)
    }

    override fun isShowBack(): Boolean {
        return true
    }

    //我的租期列表
    private fun getRentNumb() {
        // getIntExtra returns -1 for a missing extra, so with no order_id no request is made.
        if (orderId == null || orderId != -1) {
            HttpMethods.getInstance().getRentList(
                orderId!!,
                object : BaseObserver<ResponseBody>(mContext) {
                    override fun onSuccess(responseBody: ResponseBody) {
                        handleResult(responseBody, "getRentList")
                    }

                    override fun onFailure(e: Throwable) {}
                })
        }
    }

    override fun onParseResult(api: String?, result: String?) {
        when (api) {
            "getRentList" -> {
                // Only the getRentList tag, the one getRentNumb hands to handleResult, is parsed
                // here; other tags fall through untouched. Gson yields null for null input, and
                // the guard then leaves the screen as it was.
                pageBean = mGson.fromJson(result, object : TypeToken<BillDetail>() {}.type)
                if (pageBean != null)
                    updateUI()
            }
        }
    }

    private fun updateUI() {
        mThisBinding.tvYJPrice.text = pageBean?.dai_money
        mThisBinding.tvPayed.text = pageBean?.pay_rent
        mThisBinding.tvTotalPay.text = pageBean?.pay_rents
        Glide.with(mContext)
            .load(pageBean?.goods_info?.picture)
            .error(R.mipmap.deafult_image)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(mThisBinding.ivImg)
        mThisBinding.tvName.text = pageBean?.goods_info?.name
        mThisBinding.tvNorms.text = "套餐：${pageBean?.goods_info?.thali}"
        mThisBinding.tvStar.text = "起租日期：${pageBean?.goods_info?.start_date}"
        mThisBinding.tvOrderPrice.text = "订单费用：${pageBean?.goods_info?.moneys}"
        mThisBinding.tvOrderTime.text = "订单周期：${pageBean?.goods_info?.rent_date}"

        // setNewData replaces the rows rather than appending, so repeated refreshes never
        // duplicate periods.
        mAdapter?.setNewData(pageBean?.rent)
    }

    /**
     * Delivered on the main thread, so the refresh it triggers may touch views directly. Only code
     * 0 causes a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefuseOrderEvent(event: RefuseOrder) {
        if (event.code == 0) {
            getRentNumb()
        }
    }

    private class BillDetailAdapter :
        BaseQuickAdapter<BillDetailChild?, BaseViewHolder>(R.layout.item_billdetail) {

        override fun convert(helper: BaseViewHolder, item: BillDetailChild?) {
            StringFormatUtil.money(helper.getView<TextView>(R.id.tvPrice), 16, item?.money)
            helper.setText(
                R.id.tvRentOrder,
                "【" + item?.num + "/" + data.size + "期】扣款日：" + item?.start_date
            )
            val tvBtn = helper.getView<TextView>(R.id.tvBtn)
            val status = item?.status
            val btnText: String
            // Status maps to a label: 0 gives early payment, 1 or 3 give pay now, 2 gives paid, 4
            // gives refunded, and null or any other value gives an empty red label.
            if (status == null || status != 0) {
                if ((status == null || status != 1) && (status == null || status != 3)) {
                    if (status == null || status != 2) {
                        if (status == null || status != 4) {
                            btnText = ""
                            // Every branch sets the end drawable explicitly because RecyclerView
                            // reuses row views. A recycled row that last showed an arrow would
                            // otherwise keep it.
                            tvBtn.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                null,
                                null
                            )
                            helper.setTextColor(R.id.tvBtn, Color.parseColor("#DE1111"))
                        } else {
                            btnText = "已退款"
                            helper.setTextColor(R.id.tvBtn, Color.parseColor("#999999"))
                            tvBtn.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                null,
                                null
                            )
                        }
                    } else {
                        btnText = "已支付"
                        helper.setTextColor(R.id.tvBtn, Color.parseColor("#3ECC43"))
                        tvBtn.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            null,
                            null
                        )
                    }
                } else {
                    btnText = "去支付"
                    helper.setTextColor(R.id.tvBtn, Color.parseColor("#4401B3"))
                    // Only the two payable states (1/3 here, 0 below) show the right arrow and
                    // share the same purple colour.
                    tvBtn.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        mContext.resources.getDrawable(R.drawable.right_icon),
                        null
                    )
                }
            } else {
                btnText = "提前付租金"
                helper.setTextColor(R.id.tvBtn, Color.parseColor("#4401B3"))
                tvBtn.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    mContext.resources.getDrawable(R.drawable.right_icon),
                    null
                )
            }
            // btnText is a val assigned exactly once in each branch, so the compiler guarantees
            // every status path sets the label.
            tvBtn.text = btnText
        }

    }
}
