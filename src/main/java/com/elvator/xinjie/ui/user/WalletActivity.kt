/*
 * Builds the wallet screen. It sets the title, wires the back, top-up and card-management clicks,
 * fills the current user's nickname and avatar when logged in, and hides the pay row and the list
 * background.
 */
package com.elvator.xinjie.ui.user

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.elvator.xinjie.MyApp
import com.elvator.xinjie.R
import com.elvator.xinjie.base.BaseTitleActivity
import com.elvator.xinjie.databinding.ActivityWalletBinding

class WalletActivity : BaseTitleActivity<ActivityWalletBinding>() {

    override fun init() {
        super.init()
        mBinding.tvTitle.text = "钱包"
        setListener()
        initData()
        // These views are hidden on every launch, after the user data has been filled.
        mThisBinding.rlNeedPay.visibility = View.GONE
        mThisBinding.llListBg.visibility = View.INVISIBLE
    }


    private fun initData() {
        val userBean = MyApp.getUserBean()
        // Needs both a stored user and a non-empty token; otherwise the name and photo keep their
        // layout defaults.
        if (userBean != null && !MyApp.getToken().isNullOrEmpty()){
            mThisBinding.tvMineName.text = userBean.nickname
            Glide.with(mContext)
                .load(userBean.head)
                .error(R.drawable.icon_header)
                .into(mThisBinding.ivMinePhoto)
        }
    }

    private fun setListener() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }

        mThisBinding.rlCz.setOnClickListener {
            // Top-up shows only a toast and opens no screen.
            ToastUtils.showShort("等待开放...")
        }

        mThisBinding.rlCardMange.setOnClickListener {
            start(BindBankActivity::class.java)
        }
    }

    override fun getBinding(): ActivityWalletBinding {
        return ActivityWalletBinding.inflate(layoutInflater)
    }

    override fun isShowBack(): Boolean {
        return true
    }
}
