/*
 * Hosts two tabs of saved items, goods and stores, each shown as a fragment in frameContainer.
 * init adds only the goods fragment; the store fragment is created on the first switch to it and
 * appended to mFragments, so list positions match tab positions. changeTab marks the chosen tab,
 * shows its fragment, hides the current one and records the new index.
 */
package com.elvator.xinjie.ui.user

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.elvator.xinjie.R
import com.elvator.xinjie.base.BaseTitleActivity
import com.elvator.xinjie.databinding.ActivityCollectBinding
import com.elvator.xinjie.ui.fragment.user.CollectGoodsFragment
import com.elvator.xinjie.ui.fragment.user.CollectStoreFragment
import java.util.ArrayList

class CollectActivity : BaseTitleActivity<ActivityCollectBinding>() {
    private var mFragments: ArrayList<Fragment>? = null
    private var mManager: FragmentManager? = null
    /**
     * Position of the fragment currently visible; starts at 0 because init shows the goods tab.
     */
    private var index = 0

    override fun init() {
        super.init()
        mBinding.tvTitle.text = "收藏"
        setListener()
        mFragments = ArrayList()
        mThisBinding.tvGood.isSelected = true
        mFragments!!.add(CollectGoodsFragment())
        mManager = supportFragmentManager
        mManager!!.beginTransaction().add(R.id.frameContainer, mFragments!![0]).commit()
    }

    private fun setListener() {
        mThisBinding.tvGood!!.setOnClickListener {
            changeTab(0)
        }
        mThisBinding.tvStore!!.setOnClickListener {
            changeTab(1)
        }
    }

    private fun changeTab(position: Int) {
        if (position == index) {
            return
        }
        mThisBinding.tvGood.isSelected = position == 0
        mThisBinding.tvStore.isSelected = position == 1
        // Lazily creates the store fragment: the first tap on tab 1 finds a list of size 1,
        // appends it, and the list becomes size 2.
        if (position >= mFragments!!.size) mFragments!!.add(CollectStoreFragment())
        val fragment = mFragments!![position]
        if (fragment === mFragments!![index]) {
            return
        }
        // An already added fragment is shown rather than added again, so it keeps its state; only
        // the first visit adds it to the container.
        if (fragment.isAdded) {
            mManager!!.beginTransaction().show(fragment).hide(mFragments!![index]).commit()
        } else {
            mManager!!.beginTransaction().add(R.id.frameContainer, fragment).hide(mFragments!![index]).commit()
        }
        // Updated after the transaction so the next switch hides the right fragment.
        index = position
    }

    override fun isShowBack(): Boolean {
        return true
    }

    override fun getBinding(): ActivityCollectBinding {
        return ActivityCollectBinding.inflate(layoutInflater)
    }
}
