/*
 * Shows a payment success screen for the intoType passed by PayActivity, which defaults to 0. The
 * button label depends on that type. Tapping the button closes the screen that started the
 * payment, if there is one, posts a RefuseOrder event and then finishes.
 */
package com.elvator.xinjie.ui.user

import com.blankj.utilcode.util.ActivityUtils
import com.elvator.xinjie.base.BaseTitleActivity
import com.elvator.xinjie.databinding.ActivityPaySuccessBinding
import com.elvator.xinjie.eventbus.eventBusPost
import com.elvator.xinjie.eventbus.events.RefuseOrder

/**
 * 描述 支付成功
 */
class PaySuccessActivity : BaseTitleActivity<ActivityPaySuccessBinding>() {


    private var intoType:Int=0


    override fun isShowBack(): Boolean = true

    override fun init() {
        super.init()
        mBinding.tvTitle.text = "支付成功"
        intoType= intent.getIntExtra("intoType" ,0)
        // Only type 0 reads "查看订单"; every other type reads "查看结果".
        mThisBinding.tvCheckOrder.text = if(intoType==0) "查看订单" else "查看结果"
        setListener()
    }

    private fun setListener() {
        mBinding.ivBack.setOnClickListener { finish() }
        mThisBinding.tvCheckOrder.setOnClickListener {
            // Type 2 closes BuyoutActivity and type 3 closes BillDetailChildActivity; type 1 alone
            // posts RefuseOrder(1).
            when(intoType){
                2 ->{
                    ActivityUtils.finishActivity(BuyoutActivity::class.java)
                    eventBusPost(this@PaySuccessActivity, RefuseOrder())
                }
                3 ->{
                    ActivityUtils.finishActivity(BillDetailChildActivity::class.java)
                    eventBusPost(this@PaySuccessActivity, RefuseOrder())
                }
                1->
                    eventBusPost(this@PaySuccessActivity, RefuseOrder(1))
                else ->
                    eventBusPost(this@PaySuccessActivity, RefuseOrder())
            }
            // Runs after every branch, so the screen always closes.
            finish()
        }

    }

    override fun getBinding(): ActivityPaySuccessBinding {
        return ActivityPaySuccessBinding.inflate(layoutInflater)
    }
}
