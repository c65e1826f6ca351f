/*
 * Shows the user's orders as a ViewPager2 with one MOrderChildFragment per title.
 * TabLayoutMediator labels each tab from titles. Each page gets a "type" number derived from its
 * tab position. After the pager is set up, the tab named by the "index" extra is selected.
 */
package com.elvator.xinjie.ui.user

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator
import com.elvator.xinjie.base.BaseTitleActivity
import com.elvator.xinjie.databinding.ActivityOrderBinding
import com.elvator.xinjie.ui.fragment.user.MOrderChildFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OrderActivity : BaseTitleActivity<ActivityOrderBinding>() {

    /**
     * Tab order and page count both come from this array, so adding a title also adds a page.
     */
    private val titles = arrayOf("全部", "审核中", "待付款", "待发货", "待收货", "租用中", "已完成", "已取消")
    private var adapter: FragmentStateAdapter? = null
    private var index = 0

    override fun init() {
        super.init()
        mBinding.tvTitle.text = "我的订单"
        mBinding.ivBack.setOnClickListener { finish() }

        // This is a tab position into titles, not a type value; it defaults to the first tab.
        index = intent.getIntExtra("index", 0)

        setAdapter()
    }

    override fun isShowBack(): Boolean {
        return true
    }

    override fun getBinding(): ActivityOrderBinding {
        return ActivityOrderBinding.inflate(layoutInflater)
    }

    private fun setAdapter() {
        adapter = object : FragmentStateAdapter(mContext as FragmentActivity) {
            override fun getItemCount(): Int = titles.size
            override fun createFragment(pos: Int): Fragment {
                val fragment = MOrderChildFragment()
                val bundle = Bundle()
                // Maps the tab position to the "type" argument: 0 stays 0, 1–5 go up by one (tab 3
                // gives 4), 6 gives 9 and 7 gives 11; the else branch only covers positions past
                // 7, which eight titles never produce.
                var position = pos
                if (position != 0) {
                    position = when (position) {
                        1, 2, 3, 4, 5 -> {
                            position + 1
                        }
                        6 -> {
                            9
                        }
                        7 -> {
                            11
                        }
                        else -> {
                            position + 1
                        }
                    }
                }
                bundle.putInt("type", position)
                fragment.arguments = bundle
                return fragment
            }
        }

        mThisBinding.viewPager.adapter = adapter

        TabLayoutMediator(mThisBinding.tabLayout,
            mThisBinding.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, pos -> tab.text = titles[pos] }).attach()
        mThisBinding.viewPager.offscreenPageLimit = 1
        // Waits 150 ms on the main thread, then clicks the tab at index; getTabAt returns null for
        // an out-of-range index, so nothing is clicked then.
        GlobalScope.launch(Dispatchers.Main) {
            delay(150)
            mThisBinding.tabLayout.getTabAt(index)?.view?.performClick()
        }
    }

}
