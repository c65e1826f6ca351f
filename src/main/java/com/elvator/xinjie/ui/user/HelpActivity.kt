/*
 * Hosts one GoodQuestionFragment in the content container and passes it the caller's "index" extra
 * as its argument.
 */
package com.elvator.xinjie.ui.user

import android.os.Bundle

import com.elvator.xinjie.R
import com.elvator.xinjie.base.BaseTitleActivity
import com.elvator.xinjie.databinding.ActivityHelpBinding
import com.elvator.xinjie.ui.fragment.user.GoodQuestionFragment

class HelpActivity : BaseTitleActivity<ActivityHelpBinding>() {

    private var position = 0

    override fun init() {
        super.init()
        mBinding.tvTitle.text = "帮助中心"
        mBinding.ivBack.setOnClickListener { finish() }

        // Defaults to 0 when no extra is given; the value is forwarded unchanged under the same
        // key.
        position = intent.getIntExtra("index", 0)

        val goodQuestionFragment = GoodQuestionFragment()
        val bundle = Bundle()
        bundle.putInt("index",position)
        goodQuestionFragment.arguments = bundle
        supportFragmentManager.beginTransaction().add(R.id.content, goodQuestionFragment).commit()
    }

    override fun isShowBack(): Boolean {
        return true
    }

    override fun getBinding(): ActivityHelpBinding {
        return ActivityHelpBinding.inflate(layoutInflater)
    }

}
