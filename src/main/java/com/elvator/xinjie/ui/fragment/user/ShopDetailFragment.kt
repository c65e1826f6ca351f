/*
 * Shows the goods of one shop and category in a two-column pull-to-refresh grid, with both ids
 * read from the fragment arguments. init builds the adapter and refresh listener before calling
 * autoRefresh, which runs getData. The "getStoreGoods" response is parsed in onParseResult into
 * StrictBean items, and every success, failure or error path ends the refresh. Tapping an item
 * opens StoreDetailActivity with that item's id as "goods_id".
 */
package com.elvator.xinjie.ui.fragment.user

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.reflect.TypeToken
import com.elvator.xinjie.adapter.StrictBottomAdapter
import com.elvator.xinjie.base.BaseFragment
import com.elvator.xinjie.bean.StrictBean
import com.elvator.xinjie.databinding.FragHomeListBinding
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.ui.user.StoreDetailActivity
import com.elvator.xinjie.util.LaunchUtil

import okhttp3.ResponseBody

class ShopDetailFragment : BaseFragment<FragHomeListBinding>() {
    private  var shopId:Int = 0
    private var categoryId :Int= 0
    private  var mAdapter: StrictBottomAdapter? = null

    override fun init() {
        // Missing keys in the arguments bundle read as 0 for either id.
        shopId = requireArguments().getInt("shop_detail_id")
        categoryId = requireArguments().getInt("shop_category_id")
        setAdapter()
        mBinding?.refresh?.autoRefresh()
    }

    private fun setAdapter() {
        mBinding.recyclerView.layoutManager = GridLayoutManager(mContext, 2)
        mAdapter = StrictBottomAdapter()
        mBinding.recyclerView.adapter = mAdapter
        mAdapter?.setOnItemClickListener { _, _, position ->
            val bean = mAdapter?.data?.get(position)
            LaunchUtil.getInstance(mContext, StoreDetailActivity::class.java).put("goods_id", bean?.id).launch()
        }
        mBinding.refresh.setOnRefreshListener { getData() }
    }

    private fun getData() {
        // shopId and categoryId are the values read in init, so init must run before any refresh.
        HttpMethods.getInstance().getStoreGoods(shopId,categoryId,object : BaseObserver<ResponseBody?>() {
            override fun onFailure(e: Throwable) {
                mBinding.refresh.finishRefresh()
            }

            override fun onSuccess(t: ResponseBody?) {
                // The tag selects the "getStoreGoods" branch in onParseResult.
                handleResult(t, "getStoreGoods")
            }
        })
    }

    override fun onParseResult(api: String, result: String) {
        when (api) {
            "getStoreGoods" -> {
                val list: ArrayList<StrictBean> = mGson.fromJson(
                    result,
                    object : TypeToken<java.util.ArrayList<StrictBean?>?>() {}.type
                )
                mAdapter?.setNewData(list)
                mBinding.refresh.finishRefresh()
                // The empty-goods hint is shown only once the new data holds zero items.
                if (mAdapter?.data != null && mAdapter!!.data.size == 0) {
                    setAdapterHint(mAdapter!!, false, "亲，暂无商品信息哦~")
                }
            }
        }
    }

    override fun onError(api: String?, msg: String?) {
        // Ends the refresh animation when the request reports an error.
        mBinding.refresh.finishRefresh()
    }

    override fun getViewBinding(inflater: LayoutInflater?, container: ViewGroup?, attachToRoot: Boolean): FragHomeListBinding
    = FragHomeListBinding.inflate(inflater!!,container,attachToRoot)
}
