/*
 * Shows the signed-in user's bank cards in a list and lets the user add a card, pick one to return
 * to a caller, or remove one. init wires the click handlers and the adapter, then requests the
 * list. Each network reply goes to handleResult with a string tag, and onParseResult switches on
 * that tag. A successful removal and a RefuseBankCard event both send a fresh list request. The
 * intent extra read into type decides whether a tapped card is returned to the caller or opens the
 * removal menu.
 */
package com.elvator.xinjie.ui.user

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.elvator.xinjie.MyApp
import com.elvator.xinjie.R
import com.elvator.xinjie.base.BaseTitleActivity
import com.elvator.xinjie.bean.BankCard
import com.elvator.xinjie.databinding.ActivityBindBankBinding
import com.elvator.xinjie.eventbus.EventBusManage
import com.elvator.xinjie.eventbus.events.RefuseBankCard
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BindBankActivity : BaseTitleActivity<ActivityBindBankBinding>() {
    private var mAdapter: BindCardAdapter? = null
    /**
     * 1 means selection mode. Any other value, including the default 0 when the extra is missing,
     * makes an item tap open the removal menu.
     */
    private var type: Int = 0


    override fun init() {
        super.init()
        lifecycle.addObserver(EventBusManage(this))
        mBinding!!.tvTitle.text = "我的银行卡"
        type = intent.getIntExtra("isChoiceBankCard", 0)
        setListener()
        setAdapter()
        // setAdapter must run before getCardList so that mAdapter is non-null when the reply
        // arrives. Otherwise the safe call to setNewData would silently do nothing.
        getCardList()
    }


    private fun setListener() {
        mBinding!!.ivBack.setOnClickListener { v: View? -> finish() }
        mThisBinding.tvAddCard.setOnClickListener { v: View? ->
            val bean = MyApp.getUserBean()
            // Binding a card requires real-name verification first
            if (bean.is_auth == 0) {
                // Only the confirm action navigates, to CertificationActivity; cancelling just
                // closes the dialog.
                XPopup.Builder(mContext)
                    .asConfirm("", "您还没有实名认证，请先去实名认证后才能绑卡！") { start(CertificationActivity::class.java) }
                    .show()
            } else {
                start(BindBankAddActivity::class.java)
            }
        }
    }

    private fun setAdapter() {
        mThisBinding.rvCardList.layoutManager = LinearLayoutManager(mContext)
        mAdapter = BindCardAdapter()
        mThisBinding.rvCardList.adapter = mAdapter
        // The card is read from the adapter's data at tap time, so it reflects the most recently
        // loaded list.
        mAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            val card = mAdapter?.data?.get(position)
            // type 1: the caller is choosing a card, so return it
            if (type == 1) {
                val intent = Intent()
                // The caller reads the chosen card under this key.
                intent.putExtra("BankCardInfoData", card)

                // The result is set before finish so the caller receives it with RESULT_OK.
                setResult(RESULT_OK, intent)
                finish()
            } else {
                val menuItems = arrayOf("解绑银行卡")
                XPopup.Builder(mContext)
                    .asBottomList("", menuItems) { index: Int, text: String? ->
                        if (index == 0) {
                            XPopup.Builder(mContext)
                                .asConfirm("", "您确定要解绑该银行卡吗？") {
                                    if (card != null) {
                                        val id = card.id
                                        // On success the body goes to handleResult tagged
                                        // "jieBangBank", which triggers a list reload in
                                        // onParseResult; a failure leaves the list unchanged.
                                        HttpMethods.getInstance()
                                            .jieBangBank(id, object : BaseObserver<ResponseBody?>(mContext) {
                                                override fun onFailure(e: Throwable) {}
                                                override fun onSuccess(t: ResponseBody?) {
                                                    handleResult(t, "jieBangBank")
                                                }
                                            })
                                    }
                                }
                                .show()
                        }
                    }
                    .show()
            }
        }
    }


    /**
     * Called on start, after a removal succeeds, and on each RefuseBankCard event, so the list and
     * count are always replaced by the server's current data.
     */
    private fun getCardList() {
        HttpMethods.getInstance().getBankList(object : BaseObserver<ResponseBody?>(mContext) {
            override fun onFailure(e: Throwable) {}
            override fun onSuccess(t: ResponseBody?) {
                handleResult(t, "getBankList")
            }
        })
    }

    /**
     * The tags matched here are the ones this class passes to handleResult; any other tag is
     * ignored.
     */
    override fun onParseResult(api: String?, result: String?) {
        when (api) {
            "getBankList" -> {
                val cards = mGson.fromJson<ArrayList<BankCard?>?>(result, object : TypeToken<ArrayList<BankCard?>?>() {}.type)
                // A null or empty list shows a zero count and the empty-state hint, and leaves the
                // adapter's existing data as it is.
                if (null == cards || cards.size == 0) {
                    mThisBinding.tvCardNumb.text = "我的银行卡（0张）账户资金保障中"
                    setAdapterHint(mAdapter, R.drawable.qianbao_empt_tip, "还没有添加银行卡哟~")
                } else {
                    mAdapter?.setNewData(cards)
                    // For example, three cards make the header read "我的银行卡（3张）账户资金保障中".
                    mThisBinding.tvCardNumb.text = "我的银行卡（" + cards.size + "张）账户资金保障中"
                }
            }

            "jieBangBank" -> getCardList()
            else -> {}
        }
    }

    /**
     * Runs on the main thread because getCardList's reply updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefuseBankCardEvent(event: RefuseBankCard) {
        getCardList()
    }


    class BindCardAdapter : BaseQuickAdapter<BankCard?, BaseViewHolder?>(R.layout.item_bindcard) {
        override fun convert(helper: BaseViewHolder, item: BankCard?) {
            // Background color cycles through six colors by position
            val colorIndex = helper.layoutPosition % 6
            // The colour depends on the list position, not on the card. For example, position 7
            // gives 7 % 6 = 1 and so the second colour.
            val color = if (colorIndex == 0) {
                Color.parseColor("#D86050")
            } else if (colorIndex == 1) {
                Color.parseColor("#4401B3")
            } else if (colorIndex == 2) {
                Color.parseColor("#A52BE9")
            } else if (colorIndex == 3) {
                Color.parseColor("#232323")
            } else if (colorIndex == 4) {
                Color.parseColor("#00C45A")
            } else {
                Color.parseColor("#3C64E9")
            }
            helper.setBackgroundColor(R.id.rlCardBackground, color)
            // Only the last four digits of the card number are shown
            val cardNumb =
                if (item!!.bank_card!!.length > 0) "**** " + item.bank_card!!.substring(item.bank_card!!.length - 4) else "**** ****"
            helper.setText(R.id.tvCardName, item.bank_type)
                .setText(R.id.tvCardType, "储蓄卡")
                .setText(R.id.tvCardNumb, cardNumb)
        }
    }

    /**
     * Supplies the view binding that the base class exposes as mBinding and mThisBinding.
     */
    override fun getBinding(): ActivityBindBankBinding {
        return ActivityBindBankBinding.inflate(layoutInflater)
    }

    override fun isShowBack(): Boolean {
        return true
    }
}
