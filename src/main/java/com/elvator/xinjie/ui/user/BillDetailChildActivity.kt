/*
 * Shows one rent installment bill. init reads the bill id and order id from the launching intent,
 * wires the back and pay buttons, then requests the bill through getRentInfo. The response body
 * goes to handleResult, which comes back through onParseResult with the "getRentInfo" tag; that
 * branch parses the JSON into pageBean and fills the views in updateUI. The pay button passes
 * orderId and pageBean's money and num to PayActivity, so it needs the bill to have loaded first.
 */
package com.elvator.xinjie.ui.user

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import com.google.gson.reflect.TypeToken
import com.elvator.xinjie.base.BaseTitleActivity
import com.elvator.xinjie.bean.BillDetailChild
import com.elvator.xinjie.bean.PayInfo
import com.elvator.xinjie.databinding.ActivityBillDetailChildBinding
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.util.LaunchUtil
import okhttp3.ResponseBody

class BillDetailChildActivity : BaseTitleActivity<ActivityBillDetailChildBinding>() {
    /**
     * -1 marks a missing "id" extra; getRentInfo sends no request while it stays -1.
     */
    private var id : Int? = -1 //bill
    private var orderId : Int? = -1

    private var pageBean : BillDetailChild? = null
    override fun init() {
        super.init()
        mBinding.tvTitle.text = "账单详情"
        id = intent.getIntExtra("id", -1)
        orderId = intent.getIntExtra("order_id", -1)
        setListener()
        getRentInfo()
    }
    private fun setListener(){
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mThisBinding.tvPayBtn.setOnClickListener {
            // The !! calls need orderId plus pageBean.money and pageBean.num to be non-null, so
            // the bill must have loaded before the tap.
            LaunchUtil.getInstance(mContext, PayActivity::class.java)
                .put("order_info", PayInfo(orderId!!, pageBean?.money!!, pageBean?.num!!, 3))
                .launch()
        }
    }
    private fun getRentInfo(){
        if(id != -1){
            HttpMethods.getInstance()
                .getRentInfo(id!!, 1, object : BaseObserver<ResponseBody?>(mContext) {
                    override fun onSuccess(t: ResponseBody?) {
                        // This tag must match the branch in onParseResult, or the parsed result is
                        // never used.
                        handleResult(t, "getRentInfo")
                    }
                    // A failed request makes no UI update, so the views keep whatever they showed
                    // before.
                    override fun onFailure(e: Throwable) {

                    }
                }
                )
        }
    }
    // 处理回调结果
    override fun onParseResult(api: String?, result: String?) {
        when(api){
            "getRentInfo" ->{
                pageBean = mGson.fromJson(result, object : TypeToken<BillDetailChild>(){}.type)
                // Gson returns null for a null result, so updateUI runs only when a bill was
                // parsed.
                pageBean?.let {
                    updateUI()
                }
            }
        }
    }
    @SuppressLint("SetTextI18n")
    private fun updateUI(){
        mThisBinding.tvPrice.text = "¥ ${pageBean?.money}"
        mThisBinding.tvCurrentRent.text = "当前（${pageBean?.num}/${pageBean?.count_rent}期)"
        mThisBinding.tvCurrentRentSec.text = "租金【${pageBean?.num}/${pageBean?.count_rent}期】"
        mThisBinding.tvCurrentDate.text = "${pageBean?.start_date} - ${pageBean?.end_date}"

        mThisBinding.tvCurrentRentPrice.text = "¥ ${pageBean?.money}"
        mThisBinding.tvPayType.text = pageBean?.pay_info
        mThisBinding.tvOrderNumb.text = pageBean?.trade_no
        mThisBinding.tvPayTypeSec.text = pageBean?.pay_type
        // A null or empty pay time is shown as "--".
        mThisBinding.tvPayTime.text = if(pageBean?.pay_time.isNullOrEmpty()) "--" else pageBean?.pay_time

        // Statuses 0, 1 and 3 show the pay bar with a red label, and the button text depends on
        // the status. Statuses 2 and 4 hide the bar. For example, status 3 gives "(已逾期)", sets the
        // button to "立即支付" and shows the bar.
        val rentStatus : CharSequence = when(pageBean?.status){
            0->"(未开始)".also {
                mThisBinding.tvPayBtn.text = "提前支付"
                mThisBinding.tvCurrentRentStus.setTextColor(Color.parseColor("#F02219"))
                mThisBinding.llBtnBg.visibility = View.VISIBLE
            }
            1->"(待支付)".also {
                mThisBinding.tvPayBtn.text = "立即支付"
                mThisBinding.tvCurrentRentStus.setTextColor(Color.parseColor("#F02219"))
                mThisBinding.llBtnBg.visibility = View.VISIBLE
            }
            3->"(已逾期)".also {
                mThisBinding.tvPayBtn.text = "立即支付"
                mThisBinding.tvCurrentRentStus.setTextColor(Color.parseColor("#F02219"))
                mThisBinding.llBtnBg.visibility = View.VISIBLE
            }
            2 -> "(支付完成)".also {
                mThisBinding.tvCurrentRentStus.setTextColor(Color.parseColor("#3ECC43"))
                mThisBinding.llBtnBg.visibility = View.GONE
            }
            4 -> "(已退款)".also {
                mThisBinding.tvCurrentRentStus.setTextColor(Color.parseColor("#F9F9F9"))
                mThisBinding.llBtnBg.visibility = View.GONE
            }
            else -> "".also {
                mThisBinding.llBtnBg.visibility = View.GONE
            }
        }
        mThisBinding.tvCurrentRentStus.text = rentStatus
    }
    override fun getBinding(): ActivityBillDetailChildBinding {
        return ActivityBillDetailChildBinding.inflate(layoutInflater)
    }

    override fun isShowBack(): Boolean {
        return true
    }
}
