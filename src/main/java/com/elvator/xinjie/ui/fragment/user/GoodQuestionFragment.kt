/*
 * Shows help questions and answers in five tabs. init fetches the answer list once, and
 * onParseResult splits it by each item's type into five lists. setIndex marks the chosen tab, and
 * setData shows that tab's title and list through HelpAdapter. The position field tracks the
 * current tab, so when the response arrives the list shown is whichever tab was picked meanwhile.
 * Tapping a row flips its isOpen flag, which convert uses to show or hide that row's answer.
 */
package com.elvator.xinjie.ui.fragment.user

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.elvator.xinjie.R
import com.elvator.xinjie.base.BaseFragment
import com.elvator.xinjie.bean.HelpItem
import com.elvator.xinjie.databinding.FragGoodQuestionBinding
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods

import okhttp3.ResponseBody

class GoodQuestionFragment : BaseFragment<FragGoodQuestionBinding>() {
    /**
     * One list per tab, filled only by onParseResult in the order the response lists the items.
     */
    private var orderList =ArrayList<HelpItem>()
    private var payList =ArrayList<HelpItem>()
    private var sendList =ArrayList<HelpItem>()
    private var afterSaleList =ArrayList<HelpItem>()
    private var backList =ArrayList<HelpItem>()

    private var mAdapter: HelpAdapter? = null
    /**
     * Current tab index, 0 to 4, taken from the "index" argument and then updated by setIndex.
     */
    private var position = 0

    /**
     * setAdapter must run before setIndex because setData hands lists to mAdapter. The first
     * setIndex shows empty lists and the empty hint until the fetch returns.
     */
    override fun init() {
        position = arguments?.getInt("index", 0)!!
        setListener()
        setAdapter()
        getData()
        setIndex(position)
    }

    //设置点击切换
    private fun setIndex(index: Int) {
        // Stored so onParseResult redraws the tab that is current when the response arrives.
        position = index
        // Exactly one icon is selected for an index from 0 to 4. Any other index clears all of
        // them, and setData then leaves the title and list unchanged.
        mBinding.ivHelpOrder.isSelected=index==0
        mBinding.ivHelpPay.isSelected=index==1
        mBinding.ivHelpFH.isSelected=index==2
        mBinding.ivHelpSH.isSelected=index==3
        mBinding.ivHelpGH.isSelected=index==4
        setData(index)
    }

    private fun setListener() {
        mBinding.llHelpOrder.setOnClickListener {
            setIndex(0)
        }
        mBinding.llHelpPay.setOnClickListener {
            setIndex(1)
        }
        mBinding.llHelpFH.setOnClickListener {
            setIndex(2)
        }
        mBinding.llHelpSH.setOnClickListener {
            setIndex(3)
        }
        mBinding.ivHelpGH.setOnClickListener {
            setIndex(4)
        }
    }

    //获取问答答案列表
    private fun getData() {
        HttpMethods.getInstance()
            .getAnswerList(object : BaseObserver<ResponseBody>(mContext) {
                override fun onSuccess(responseBody: ResponseBody?) {
                    // "getAnswerList" is the tag that onParseResult matches on.
                    handleResult(responseBody, "getAnswerList")
                }

                override fun onFailure(e: Throwable) {
                }
            })
    }

    override fun onParseResult(api: String?, result: String?) {
        when (api) {
            "getAnswerList" -> {
                // A null result leaves all five lists unchanged.
                val tempList: ArrayList<HelpItem>? =
                    mGson.fromJson(result, object : TypeToken<ArrayList<HelpItem>>() {}.type)
                tempList?.let {
                    it.forEach {
                        // Types 1 to 5 map to tabs 0 to 4, and items of any other type are
                        // dropped. For example, type 3 goes to sendList and appears on tab 2.
                        when(it.type){
                            1->{
                                orderList.add(it)
                            }
                            2->{
                                payList.add(it)
                            }
                            3->{
                                sendList.add(it)
                            }
                            4->{
                                afterSaleList.add(it)
                            }
                            5->{
                                backList.add(it)
                            }
                        }
                    }
                }
                // position is the last tapped tab, or the one from the arguments before any tap.
                setData(position)
            }
        }
    }

    private fun setAdapter() {
        mBinding.rvHelpList.layoutManager = LinearLayoutManager(mContext)
        mAdapter = HelpAdapter()
        mBinding.rvHelpList.adapter = mAdapter
        // Inside this lambda, position is the tapped row and shadows the tab index field.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            mAdapter?.data?.let {
                val item = it[position]
                if (item != null) {
                    // The flipped item is written back at its row, so convert rebinds that row
                    // open or closed.
                    item.isOpen = !item.isOpen
                    mAdapter?.setData(position, item)
                }
            }
        }
    }

    private fun setData(index: Int) {
        when (index) {
            0 -> {
                mBinding.tvHelpTitle.text = "订单问题"
                setCommon(orderList)
            }
            1 -> {
                mBinding.tvHelpTitle.text = "支付问题"
                setCommon(payList)
            }
            2 -> {
                mBinding.tvHelpTitle.text = "发货问题"
                setCommon(sendList)
            }
            3 -> {
                mBinding.tvHelpTitle.text = "售后问题"
                setCommon(afterSaleList)
            }
            4 -> {
                mBinding.tvHelpTitle.text = "归还问题"
                setCommon(backList)
            }
        }
    }

    private fun setCommon(data: ArrayList<HelpItem>) {
        // Each time a tab is shown, all of its items start collapsed.
        data.forEach {
            it.isOpen = false
        }

        mAdapter?.setNewData(data)

        //设置提示信息
        if (mAdapter?.data?.size == 0) {
            setAdapterHint(mAdapter, true, "")
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragGoodQuestionBinding {
        return FragGoodQuestionBinding.inflate(inflater!!, container, attachToRoot)
    }

    private class HelpAdapter : BaseQuickAdapter<HelpItem, BaseViewHolder>(R.layout.help_item) {
        /**
         * Binds the question to the title view and the answer to the second line.
         */
        override fun convert(helper: BaseViewHolder, item: HelpItem?) {
            helper.setText(R.id.tvHelpItemTitle, item?.circle)
                .setText(R.id.tvHelpItemTitleSecond, item?.answer)
            // When open, the answer line is visible and the tip icon is gone; when closed, it is
            // the reverse.
            val isOpen: Boolean = item?.isOpen!!
            if (isOpen) {
                helper.setGone(R.id.tvHelpItemTitleSecond, true)
                helper.setGone(R.id.ivHelpItemTip, false)
            } else {
                helper.setGone(R.id.tvHelpItemTitleSecond, false)
                helper.setGone(R.id.ivHelpItemTip, true)
            }
        }
    }

}
