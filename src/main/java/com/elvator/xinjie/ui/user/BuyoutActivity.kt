/*
 * Shows the buyout summary for one rental order and hands off to payment. init reads order_id,
 * requests the order's buyout details, and the response handled under the "buyout" key is parsed
 * into pageBean in onParseResult, which then fills the views through updateUI. The pay button
 * depends on pageBean, so it only proceeds after that response has been parsed, while the
 * agreement link needs only orderId.
 */
package com.elvator.xinjie.ui.user

import android.annotation.SuppressLint
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.reflect.TypeToken
import com.elvator.xinjie.R
import com.elvator.xinjie.base.BaseTitleActivity
import com.elvator.xinjie.bean.Buyout
import com.elvator.xinjie.bean.PayInfo
import com.elvator.xinjie.databinding.ActivityBuyoutBinding
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.util.LaunchUtil
import com.elvator.xinjie.util.ktutils.getAgreePay
import okhttp3.ResponseBody

class BuyoutActivity : BaseTitleActivity<ActivityBuyoutBinding>() {

    /**
     * Set once in init from the intent and holds -1 when no order_id extra was passed.
     */
    private var orderId: Int? = null
    private var pageBean:Buyout? = null;
    override fun init() {
        super.init()
        mBinding.tvTitle.text = "买断"
        orderId = intent.getIntExtra("order_id",-1)

        getData()

        mThisBinding.tvBtn.setOnClickListener {
            // Does nothing until the buyout data has loaded with its buyout_pay.
            val info = PayInfo(orderId!!,pageBean?.buyout_pay ?: return@setOnClickListener,-1,2)
            LaunchUtil.getInstance(mContext, PayActivity::class.java)
                .put("order_info", info)
                .launch()
        }
        mThisBinding.tvZuLinPro.setOnClickListener {
            orderId?.let {
                id -> getAgreePay(id)
            }
        }

    }

    private fun getData() {
        // With no order id the request is skipped, so pageBean stays null and the pay button stays
        // inert.
        if(orderId!=null&&orderId==-1)
            return
        HttpMethods.getInstance()
            .buyout(orderId!!,object : BaseObserver<ResponseBody>(mContext) {
                override fun onFailure(e: Throwable) {
                }

                override fun onSuccess(t: ResponseBody?) {
                    // The "buyout" key must match the branch in onParseResult or the response is
                    // never parsed.
                    handleResult(t, "buyout")
                }

            })
    }

    override fun onParseResult(api: String?, result: String?) {
        when (api) {
            "buyout" -> {
                // The anonymous TypeToken subclass carries the Buyout type for Gson; a null result
                // leaves pageBean null and the UI untouched.
                pageBean = mGson.fromJson(result,object : TypeToken<Buyout>(){}.type)
                if (pageBean != null) {
                    updateUI()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateUI() {
        // A missing or failing picture falls back to the default image; all cache strategy keeps
        // both source and resized copies on disk.
        Glide
            .with(mContext)
            .load(pageBean?.goods_info?.picture)
            .error(R.mipmap.deafult_image)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(mThisBinding.ivImg);
        mThisBinding.tvName.text = pageBean?.goods_info?.name
        mThisBinding.tvNorms.text = "规格："+pageBean?.goods_info?.spec_name
        mThisBinding.tvEveryZuJinTip.text = "￥"+pageBean?.goods_info?.money
        // Counts are shown with a period suffix, e.g. pay_num 3 becomes "3期".
        mThisBinding.tvYiFuZQ.text = "${pageBean?.pay_num}期"
        mThisBinding.tvShengYQS.text = "${pageBean?.no_pay_num}期"
        mThisBinding.tvShengYZJ.text = "￥${pageBean?.no_pay_price}"
        mThisBinding.tvMaiDWK.text = "￥${pageBean?.buyout_pay}"

        mThisBinding.tvOrderNumb.text = pageBean?.orderno
        mThisBinding.tvOrderTime.text = pageBean?.create_time
        mThisBinding.tvOrderType.text = pageBean?.setmeal_type
        mThisBinding.tvOrderStus.text = pageBean?.status
        mThisBinding.tvOrderUNumb.text = pageBean?.postid
        mThisBinding.tvOrderDetailPrice.text = pageBean?.buyout_pay
        // rent_nums is the overall period count, shown in brackets after the paid and remaining
        // figures.
        mThisBinding.tvTotalZQ.text = "(总计: ${pageBean?.rent_nums}期租金)"
    }

    override fun isShowBack(): Boolean {
        return true
    }

    override fun getBinding(): ActivityBuyoutBinding {
        return ActivityBuyoutBinding.inflate(layoutInflater)
    }
}
