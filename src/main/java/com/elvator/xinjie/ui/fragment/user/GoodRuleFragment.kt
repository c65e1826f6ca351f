/*
 * Shows the rental rules as one fixed drawable set into the layout's image view at init; it
 * fetches no data and has no listeners.
 */
package com.elvator.xinjie.ui.fragment.user

import android.view.LayoutInflater
import android.view.ViewGroup

import com.elvator.xinjie.R
import com.elvator.xinjie.base.BaseFragment
import com.elvator.xinjie.databinding.FragGoodRuleBinding

class GoodRuleFragment : BaseFragment<FragGoodRuleBinding>() {
    override fun init() {
        mBinding.ivImag.setImageResource(R.drawable.zulinguize)
    }

    override fun getViewBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragGoodRuleBinding {
        // Inflates the view binding with the given container and attach flag.
        return FragGoodRuleBinding.inflate(inflater!!, container, attachToRoot)
    }

}
