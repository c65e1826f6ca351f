/*
 * Customer-service screen: init pads the header below the status bar and then wires the entries.
 * The question categories open HelpActivity on the tab given by an index; the online-contact and
 * hotline entries open the common customer page and the complaint entry opens FeedbackActivity,
 * and these last three act only when checkLogin() returns true.
 */
package com.elvator.xinjie.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.elvator.xinjie.base.BaseFragment
import com.elvator.xinjie.databinding.FragmentCustomerBinding
import com.elvator.xinjie.ui.user.FeedbackActivity
import com.elvator.xinjie.ui.user.HelpActivity
import com.elvator.xinjie.util.LaunchUtil
import com.elvator.xinjie.util.ktutils.commonCustomer

/**
 * 客服：常见问题分类（打开帮助中心对应的分类）、在线联系、拨打热线、投诉建议
 */
class CustomerFragment : BaseFragment<FragmentCustomerBinding>() {

    /**
     * Example: a 72 px status bar plus 8 dp at density 3 (24 px) gives a top padding of 96 px,
     * while the other sides stay 0.
     */
    override fun init() {
        // 顶部区域布局设置状态栏高度+8dp
        mBinding.llCustomerBg.setPadding(0, BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(8f), 0, 0)
        setListener()
    }

    private fun setListener() {
        // The index is the tab of the help centre: 0 订单 1 支付 2 发货 3 售后 4 归还.
        mBinding.tvCustomerCKQB.setOnClickListener { openHelp(0) }
        mBinding.llCustomerDDWT.setOnClickListener { openHelp(0) }
        mBinding.llCustomerZFWT.setOnClickListener { openHelp(1) }
        mBinding.llCustomerFHWT.setOnClickListener { openHelp(2) }
        mBinding.llCustomerSHWT.setOnClickListener { openHelp(3) }
        mBinding.llCustomerGHWT.setOnClickListener { openHelp(4) }
        mBinding.llCustomerZXLX.setOnClickListener { if (checkLogin()) commonCustomer(mContext) }
        // No service number is configured, so calling goes to the common customer service too.
        mBinding.llCustomerBDRX.setOnClickListener { if (checkLogin()) commonCustomer(mContext) }
        mBinding.tvCustomerTSJY.setOnClickListener { if (checkLogin()) start(FeedbackActivity::class.java) }
    }

    /**
     * The tab reaches HelpActivity as the Int extra "index".
     */
    private fun openHelp(index: Int) {
        LaunchUtil.getInstance(mContext, HelpActivity::class.java).put("index", index).launch()
    }

    override fun getViewBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentCustomerBinding {
        return FragmentCustomerBinding.inflate(inflater!!, container, false)
    }
}
