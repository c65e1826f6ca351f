/*
 * Shows one store's detail page. The store id from the launching intent drives three requests:
 * store details, store categories and toggling the collected state. Each result is passed to
 * handleResult under a string tag that onParseResult switches on. Details fill the header and the
 * collect button. Categories fill tabBeans, which both the ViewPager2 adapter and the TabLayout
 * titles read, so each entry becomes one ShopDetailFragment page. A tappable overlay shows extra
 * store info, and back closes it before leaving the screen.
 */
package com.elvator.xinjie.ui.user

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.reflect.TypeToken
import com.elvator.xinjie.R
import com.elvator.xinjie.base.BaseActivity
import com.elvator.xinjie.bean.StoreDetail
import com.elvator.xinjie.bean.StoreDetailCategory
import com.elvator.xinjie.databinding.ActivityShopDetailBinding
import com.elvator.xinjie.dialog.ShareDialog
import com.lxj.xpopup.XPopup
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.ui.fragment.user.ShopDetailFragment
import okhttp3.ResponseBody

class ShopDetailActivity : BaseActivity<ActivityShopDetailBinding>() {

    /**
     * Shared by the page adapter and the tab title strategy. Any change must be followed by
     * notifyDataSetChanged so page count and titles stay in step.
     */
    private val tabBeans: ArrayList<StoreDetailCategory> = ArrayList()
    /**
     * Stays null until a getStore result parses, so sharing before then passes null name, logo and
     * address to the dialog.
     */
    private var pageBean: StoreDetail? = null

    private var storeId = 0
    private var mAdapter: FragmentStateAdapter? = null

    protected override fun init() {
        BarUtils.transparentStatusBar(this)
        mBinding.rlShopDetailBg.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        mBinding.tvTitle.text = "示例商城"
        // Falls back to -1 when the extra is absent, and that value is still sent to every
        // request.
        storeId = intent.getIntExtra("storeId", -1)
        setListener()
        // The adapter is attached before the categories request, so the later notifyDataSetChanged
        // has a target. Until then tabBeans is empty and the pager shows zero pages.
        setAdapter()
        setTipAdapter()
        getData()
        getTabData()
    }

    private fun setListener() {
        mBinding.ivShopDetailBack.setOnClickListener { onBackPressed() }
        // The info overlay opens here and closes by tapping it or by pressing back.
        mBinding.ivNextMore.setOnClickListener { mBinding.llStoreInfo.visibility = View.VISIBLE }
        mBinding.tvShopCollect.setOnClickListener { collect() }
        mBinding.ivShopShare.setOnClickListener {
            XPopup.Builder(mContext).asCustom(ShareDialog(mContext, 6, storeId.toString(), pageBean?.name, pageBean?.logo, pageBean?.store_address)).show()
        }
        mBinding.llStoreInfo.setOnClickListener { mBinding.llStoreInfo.visibility = View.GONE }
    }

    private fun getData() {
        HttpMethods.getInstance().getStore(
            storeId, object : BaseObserver<ResponseBody>(mContext) {
                override fun onSuccess(responseBody: ResponseBody?) {
                    handleResult(responseBody, "getStore")
                }

                override fun onFailure(throwable: Throwable) {}
            })
    }

    private fun getTabData() {
        HttpMethods.getInstance().getStoreCategory(
            storeId, object : BaseObserver<ResponseBody>() {
                override fun onSuccess(responseBody: ResponseBody?) {
                    handleResult(responseBody, "getStoreCategory")
                }

                override fun onFailure(throwable: Throwable) {}
            })
    }

    private fun collect() {
        HttpMethods.getInstance().collectStore(
            storeId, object : BaseObserver<ResponseBody>(mContext) {
                override fun onSuccess(responseBody: ResponseBody?) {
                    handleResult(responseBody, "collectStore")
                }

                override fun onFailure(throwable: Throwable) {}
            })
    }

    private fun setAdapter() {
        mAdapter = object : FragmentStateAdapter(mContext as FragmentActivity) {
            override fun createFragment(position: Int): Fragment {
                val fragment: ShopDetailFragment = ShopDetailFragment()
                val bundle = Bundle()
                bundle.putInt("shop_detail_id", storeId)
                // Position indexes straight into tabBeans, so page 0 is always the leading entry
                // inserted in onParseResult.
                bundle.putInt("shop_category_id", tabBeans[position].category_id)
                fragment.arguments = bundle
                return fragment
            }

            override fun getItemCount(): Int {
                return tabBeans.size
            }
        }
        mBinding.viewPager.adapter = mAdapter
        TabLayoutMediator(
            mBinding.tabLayout, mBinding.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = tabBeans[position].name
            }).attach()
        // Keeps one neighbouring page on each side alive while swiping.
        mBinding.viewPager.offscreenPageLimit = 1

    }

    protected override fun onParseResult(api: String?, result: String) {
        when (api) {
            "getStore" -> {
                pageBean = mGson.fromJson<StoreDetail?>(
                    result,
                    object : TypeToken<StoreDetail?>() {}.type
                )
                if (pageBean != null) {
                    mBinding.tvShopDName.text = pageBean?.name
                    // A null or empty address shows a placeholder region. An address without an
                    // underscore yields an empty region, so the line starts with " | ". For
                    // example, "A_B_C" gives "A".
                    val storeAddress = pageBean?.store_address
                    // The region is the part of the address before the first underscore
                    val city = if (storeAddress.isNullOrEmpty()) "未知地区"
                    else if (storeAddress.contains("_")) storeAddress.substring(
                        0, storeAddress.indexOf("_")
                    )
                    else ""
                    mBinding.tvShopDCityInfo.text =
                        "$city | 好评率 ${pageBean?.good} | 销量 ${pageBean?.sales}"
                    Glide.with(mContext).load(pageBean?.logo).error(R.mipmap.deafult_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(mBinding.ivShopDImg)
                    updateCollect()
                }
            }
            "collectStore" -> {
                // Flips 0 to 1 and any other value to 0. This does nothing while pageBean is still
                // null.
                pageBean?.collect = if (pageBean?.collect == 0) 1 else 0
                updateCollect()
            }
            "getStoreCategory" -> {
                val categories = mGson.fromJson<java.util.ArrayList<StoreDetailCategory>>(
                    result, object : TypeToken<ArrayList<StoreDetailCategory?>?>() {}.type
                )
                // A null or empty list leaves the current tabs untouched instead of clearing them.
                if (categories != null && categories.isNotEmpty()){
                    if (tabBeans.size != 0) tabBeans.clear()
                    // An extra first tab goes ahead of the server categories, so 3 categories
                    // produce 4 tabs and 4 pages.
                    tabBeans.add(StoreDetailCategory(0, 0, "", "全部"))
                    tabBeans.addAll(categories)
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun updateCollect() {
        // Only a collect value of exactly 0 shows the uncollected text and icon. Any other value,
        // including a null pageBean, shows the collected state.
        mBinding.tvShopCollect.text = if (pageBean?.collect == 0) "收藏" else "已收藏"
        mBinding.tvShopCollect.setCompoundDrawablesWithIntrinsicBounds(
            if (pageBean?.collect == 0) resources.getDrawable(R.drawable.shopshoucang_un_tip) else resources.getDrawable(
                R.drawable.shopshoucang_tip
            ), null, null, null
        )
    }

    private fun setTipAdapter() {
        val rvTipList = mBinding.rvTipList
        // Four columns, so the five labels lay out as a row of 4 and then a row of 1.
        rvTipList.layoutManager = GridLayoutManager(mContext, 4)
        val adapter = TipAdapter()
        rvTipList.adapter = adapter
        val list = ArrayList<String>()
        list.add("已审核通过")
        list.add("精选旺铺")
        list.add("企业认证")
        list.add("快速维修")
        list.add("质保金认证")
        adapter.setNewData(list)
    }

    override fun onBackPressed() {
        // The first back press only hides an open overlay. The activity finishes only when the
        // overlay is already hidden.
        if (mBinding.llStoreInfo.visibility == View.VISIBLE)
            mBinding.llStoreInfo.visibility = View.GONE
        else super.onBackPressed()
    }

    private class TipAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tip) {
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.tvTip, item)
        }
    }

    override fun getViewBinding(): ActivityShopDetailBinding {
        return ActivityShopDetailBinding.inflate(layoutInflater)
    }
}
