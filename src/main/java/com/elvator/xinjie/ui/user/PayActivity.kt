/*
 * Lets the user pay for an order with a bank card. On start it reads a PayInfo from the intent,
 * shows the price and loads the card list, preselecting the first card; the user can pick another
 * card in BindBankActivity, and a RefuseBankCard event reloads the list. The confirm button sends
 * one of three payment requests according to intoType. Every response comes back through
 * onParseResult, keyed by the label given to handleResult. bankInfo is shared by all requests, and
 * bank_id is left out while it is null.
 */
package com.elvator.xinjie.ui.user

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.elvator.xinjie.base.BaseActivity
import com.elvator.xinjie.bean.BankCard
import com.elvator.xinjie.bean.BankCardBind
import com.elvator.xinjie.bean.PayInfo
import com.elvator.xinjie.databinding.ActivityPayBinding
import com.elvator.xinjie.dialog.InputDialog
import com.elvator.xinjie.eventbus.EventBusManage
import com.elvator.xinjie.eventbus.events.RefuseBankCard
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.util.LaunchUtil
import com.elvator.xinjie.util.StringFormatUtil
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述 订单支付
 */
class PayActivity : BaseActivity<ActivityPayBinding>() {
    /**
     * Card used for payment; set from the loaded list or from the card picked in BindBankActivity.
     */
    private var bankInfo: BankCard? = null
    var payInfo: PayInfo?=null
    /**
     * Receives the card picked in BindBankActivity and shows it masked the same way as in
     * onParseResult, replacing the preselected card.
     */
    val resultLunch: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            bankInfo = data?.getSerializableExtra("BankCardInfoData") as BankCard
            val bankCardNo=bankInfo?.bank_card!!
            // Keeps only the last four digits, e.g. "6222021234" becomes "**** 1234", and an empty
            // number becomes "**** ****".
            val bankNumber = if (bankCardNo.isNotEmpty()) {"**** "+bankCardNo.substring(bankCardNo.length - 4) }else{"**** ****"}
            mBinding.tvBankNameNumb.text =bankNumber
            mBinding.ivImgLog.visibility= View.VISIBLE
        }
    }
    override fun init() {
        //顶部留空
        BarUtils.transparentStatusBar(this)
        mBinding.rlBg.setPadding(0,BarUtils.getStatusBarHeight(),0,0)
        lifecycle.addObserver(EventBusManage(this))
        // A missing or empty price is set to "0" before it is formatted into tvPrice.
        payInfo=intent.getSerializableExtra("order_info") as PayInfo
        if(payInfo!!.price.isNullOrEmpty()){
            payInfo!!.price="0"
        }
        StringFormatUtil.money(mBinding.tvPrice,14, payInfo?.price)
        setListener()
        // Loads cards after the listeners are set, so the first card becomes the default
        // selection.
        getCardList()
    }

    /**
     * Fetches the user's cards; the result is handled in the "getBankList" branch of
     * onParseResult, and failures are ignored.
     */
    private fun getCardList() {
        HttpMethods.getInstance().getBankList(object : BaseObserver<ResponseBody>(mContext) {
            override fun onSuccess(t: ResponseBody) {
                handleResult(t,"getBankList")
            }
            override fun onFailure(e: Throwable) {

            }
        })
    }

    private fun setListener() {
        mBinding.tvBankPayBtn.setOnClickListener {
            XPopup.Builder(mContext).asConfirm("", "确定支付该笔订单吗！", object : OnConfirmListener {
                override fun onConfirm() {
                    // Types 0 and 3 share payOrder; any other value does nothing.
                    when(payInfo?.intoType){//0：订单支付 1：退回金额 2：买断金额 3：账单支付
                        0,3->{payOrder()}
                        1->{getPayInfo()}
                        2->{buyOutPay()}
                    }

                }
            }).show()
        }
        mBinding.tvBankNameNumb.setOnClickListener {
            val intent = Intent(mContext, BindBankActivity::class.java)
            // Flag 1 opens the card screen in selection mode, and the chosen card comes back
            // through resultLunch.
            intent.putExtra("isChoiceBankCard", 1)
            resultLunch.launch(intent)
        }
        mBinding.ivPayBack.setOnClickListener { finish() }
    }

   /**
    * Sends the buyout payment for the order, adding the selected card's id when there is one.
    */
   fun buyOutPay() {
        val map = HashMap<String, Any?>()
        map["order_id"] = payInfo?.orderId.toString()
        bankInfo?.let {
            map["bank_id"] = bankInfo?.id.toString()
        }
        HttpMethods.getInstance().buyoutPay(map, object : BaseObserver<ResponseBody>(mContext) {
            override fun onSuccess(t: ResponseBody) {
                handleResult(t,"buyoutPay")
            }
            override fun onFailure(e: Throwable) {

            }
        })
    }

   fun payOrder() {
        val map = HashMap<String, Any?>()
        map["order_id"] = payInfo?.orderId.toString()

        // num is sent unless payInfo holds -1 as num, e.g. num 2 sends "2" and num -1 sends
        // nothing.
        if (payInfo == null || payInfo!!.num != -1) {
            map["num"] = payInfo?.num.toString()
        }
        bankInfo?.let {
            map["bank_id"] = bankInfo?.id.toString()
        }
        HttpMethods.getInstance().payOrder(map, object : BaseObserver<ResponseBody>(mContext) {
            override fun onSuccess(t: ResponseBody) {
                handleResult(t,"payOrder")
            }
            override fun onFailure(e: Throwable) {

            }
        })
    }

   /**
    * Pays the returned amount through orderReturnPay, labelled "orderReturnPay" for onParseResult.
    */
   fun getPayInfo() {
        val map = HashMap<String, Any?>()
        map["order_id"] = payInfo?.orderId.toString()

        bankInfo?.let {
            map["bank_id"] = bankInfo?.id.toString()
        }
        HttpMethods.getInstance().orderReturnPay(map, object : BaseObserver<ResponseBody>(mContext) {
            override fun onSuccess(t: ResponseBody) {
                handleResult(t,"orderReturnPay")
            }
            override fun onFailure(e: Throwable) {

            }
        })
    }

    /**
     * Second payment step: echoes the user, transaction, amount and token from the first response
     * together with the SMS code the user typed.
     */
    private fun payVer(bind: BankCardBind, code: String) {
        val map = HashMap<String, Any?>()
        map["lian_user_id"] = bind.user_id
        map["txn_seqno"] =bind.txn_seqno
        map["total_amount"] = bind.total_amount
        map["token"] = bind.token
        map["verify_code"] = code
        HttpMethods.getInstance().smsSecond(map, object : BaseObserver<ResponseBody>(mContext) {
            override fun onSuccess(body: ResponseBody) {
                handleResult(body,"smsSecond")
            }
            override fun onFailure(e: Throwable) {

            }
        })
    }

    override fun onParseResult(api: String?, result: String?, ex: String?) {
        when(api){
            "getBankList"->{
                val bankList: ArrayList<BankCard>?= mGson.fromJson(result,object : TypeToken<ArrayList<BankCard>>() {}.type)
                // With no cards, the label asks the user to bind one and the arrow icon is hidden;
                // bankInfo keeps its previous value.
                if(bankList.isNullOrEmpty()||bankList.size==0){
                    mBinding.tvBankNameNumb.text="您还没有绑卡，去绑定银行卡"
                    mBinding.ivImgLog.visibility= View.GONE
                    return
                }
                // The first card becomes the default, replacing any earlier choice, including one
                // made in BindBankActivity when a refresh event arrives.
                bankInfo= bankList?.get(0)
                val bankCardNo=bankInfo?.bank_card!!
                val bankNumber = if (bankCardNo.isNotEmpty()) { "**** "+bankCardNo.substring(bankCardNo.length - 4) }else{"**** ****"}
                //设置银行号和下拉图片
                mBinding.tvBankNameNumb.text =bankNumber
                mBinding.ivImgLog.visibility= View.VISIBLE
            }
            "orderReturnPay","buyoutPay","payOrder"->{
                // All three payment calls return a BankCardBind; if it parses to null, nothing
                // further happens.
                val bind: BankCardBind? = mGson.fromJson(result,object : TypeToken<BankCardBind>() {}.type)
                if (bind != null) {
                    //8888：需要短信验证
                    if (!ex.isNullOrEmpty()&&ex=="8888") {
                        // The entered code goes to payVer, and a successful "smsSecond" response
                        // completes the payment.
                        XPopup.Builder(mContext).asCustom(InputDialog(mContext, object : InputDialog.OnConfirmListener {
                                override fun onConfirm(code: String?) {
                                    // An empty code only shows a toast and leaves the dialog's
                                    // result unsent.
                                    if (code.isNullOrEmpty()) {
                                        ToastUtils.showShort("请输入验证码！")
                                        return
                                    }
                                    payVer(bind, code)
                                }
                            })).show()
                    } else {
                        payComplete()
                    }
                }

            }
            "smsSecond"->{payComplete()}
        }

    }

    /**
     * Closes the order detail screen, opens the success screen with the same intoType and finishes
     * this screen.
     */
    private fun payComplete(){
        ToastUtils.showShort("交易成功")
        ActivityUtils.finishActivity(OrderDetailActivity::class.java)
         LaunchUtil.getInstance(mContext,PaySuccessActivity::class.java).put("intoType" ,payInfo?.intoType).launch()
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//刷新银行卡列表
    fun onRefuseBankCardEvent(event: RefuseBankCard) {
        // Reloading resets the selection to the first card in the new list.
        getCardList()
    }

    override fun getViewBinding(): ActivityPayBinding {
        return ActivityPayBinding.inflate(layoutInflater)
    }
}
