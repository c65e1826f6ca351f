/*
 * Shows a tabbed pager of order lists, one child fragment per entry in titles. init sets the
 * header title and back button, then setAdapter builds the pages. Each page's fragment receives a
 * "type" argument derived from its tab position. TabLayoutMediator then labels each tab from the
 * same titles array.
 */
package com.elvator.xinjie.ui.user

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.elvator.xinjie.base.BaseTitleActivity
import com.elvator.xinjie.databinding.ActivityPerformanceBinding
import com.elvator.xinjie.ui.fragment.user.PreformanceChildFragment

class PerformanceActivity : BaseTitleActivity<ActivityPerformanceBinding>() {
    private lateinit var adapter: FragmentStateAdapter
    /**
     * The array's size sets the page count through getItemCount, and tab labels are read from it
     * by index, so its order must match the position-to-type mapping in createFragment.
     */
    private val titles = arrayOf("全部", "履约中", "已守约", "已逾期", "已取消")

    override fun init() {
        super.init()
        mBinding.tvTitle.text = "租赁守约"
        mBinding.ivBack.setOnClickListener { finish() }
        setAdapter()
    }
    private fun setAdapter() {
        adapter = object : FragmentStateAdapter((mContext as FragmentActivity)) {
            override fun createFragment(position: Int): Fragment {
                // A fresh fragment is built per position, and the type is passed through
                // arguments, which survive the adapter destroying and recreating pages.
                val fragment = PreformanceChildFragment()
                val bundle = Bundle()
                // Maps the tab position to the status type the child fragment filters by
                bundle.putInt("type", when(position){
                    // Position 0 falls to else and gets type 0; for example, the tab at index 3
                    // gets type 7.
                    1 -> 6
                    2 -> 9
                    3 -> 7
                    4 -> 11
                    else -> 0
                })
                fragment.arguments = bundle
                return fragment
            }

            override fun getItemCount(): Int {
                return titles.size
            }
        }

        mThisBinding.viewPager.adapter = adapter
        // attach() must run after the adapter is assigned on the line above, because the mediator
        // reads the pager's adapter when it attaches.
        TabLayoutMediator(mThisBinding.tabLayout, mThisBinding.viewPager){
                tab, position -> tab.text = titles[position]
        }.attach()
        // Keeps one neighbouring page on each side alive beside the visible one.
        mThisBinding.viewPager.offscreenPageLimit = 1

    }
    override fun getBinding(): ActivityPerformanceBinding {
        return ActivityPerformanceBinding.inflate(layoutInflater)
    }

    override fun isShowBack(): Boolean {
        return true
    }
}
