/*
 * Loads a list of PreInfo records for one integer type, taken from the fragment arguments, and
 * shows them in a pull-to-refresh vertical list. init first builds the adapter and installs the
 * refresh listener, and only then starts a refresh, so the listener is in place when autoRefresh
 * fires it. The refresh calls getData, and its response body goes through handleResult, which
 * calls back into onParseResult under the "keepList" tag. Success, onFailure and onError all call
 * finishRefresh so the refresh indicator does not stay spinning.
 */
package com.elvator.xinjie.ui.fragment.user

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.elvator.xinjie.R
import com.elvator.xinjie.base.BaseFragment
import com.elvator.xinjie.bean.PreInfo
import com.elvator.xinjie.databinding.FragHomeListBinding
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods

import okhttp3.ResponseBody

class PreformanceChildFragment : BaseFragment<FragHomeListBinding>() {
    private var type = 0
    private var mAdapter: PreformanceAdapter? = null
    override fun init() {
        // requireArguments throws if the fragment has no arguments bundle; a bundle without "type"
        // yields 0.
        type = requireArguments().getInt("type")
        setAdapter()
        // Triggers the listener set in setAdapter, which calls getData, so setAdapter must run
        // before this line.
        mBinding?.refresh?.autoRefresh()
    }

    private fun setAdapter() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(
            mContext
        )
        mAdapter = PreformanceAdapter()
        mBinding.recyclerView.adapter = mAdapter
        mBinding.refresh.setOnRefreshListener { getData() }
    }

    private fun getData() {
        HttpMethods.getInstance().keepList(type, object : BaseObserver<ResponseBody?>(mContext) {
            override fun onFailure(e: Throwable) {
                mBinding.refresh.finishRefresh()
            }

            override fun onSuccess(t: ResponseBody?) {
                // The "keepList" tag must match the branch in onParseResult, or the parsed list is
                // never shown.
                handleResult(t, "keepList")
            }
        })
    }

    override fun onParseResult(api: String, result: String) {
        when (api) {
            "keepList" -> {
                // The TypeToken keeps the generic element type so Gson builds PreInfo objects
                // instead of untyped maps.
                val list: ArrayList<PreInfo> = mGson.fromJson(
                    result,
                    object : TypeToken<ArrayList<PreInfo>?>() {}.type
                )
                mAdapter?.setNewData(list)
                mBinding.refresh.finishRefresh()
                // The hint is checked after setNewData, so an empty server list replaces the rows
                // with the "no records" message.
                if (mAdapter?.data != null && mAdapter!!.data.size == 0) {
                    setAdapterHint(mAdapter!!, false, "亲，暂无履约信息哦~")
                }
            }
        }
    }

    override fun onError(api: String?, msg: String?) {
        mBinding.refresh.finishRefresh()
    }

    override fun getViewBinding(inflater: LayoutInflater?, container: ViewGroup?, attachToRoot: Boolean): FragHomeListBinding
    = FragHomeListBinding.inflate(inflater!!,container,attachToRoot)

    private class PreformanceAdapter : BaseQuickAdapter<PreInfo, BaseViewHolder>(R.layout.item_preformance) {
        override fun convert(helper: BaseViewHolder, item: PreInfo) {
            // setText returns the same BaseViewHolder, which lets the visibility and shop name
            // calls below be chained on it.
            val holder = helper.setText(R.id.tvStatus, item.status_name)
            // The remark is built from created_at plus a status phrase; for example status 9 with
            // num 3 and money 50 gives created_at + " 支付第3期账单，已付款50元".
            when (item.status) {
                6 ->  helper.setText(R.id.tvRemark, item.created_at + " 本期账单，履约中")
                7 -> helper.setText(R.id.tvRemark, item.created_at + " 已逾期")
                9, 18 -> helper.setText(R.id.tvRemark, item.created_at + " 支付第" + item.num + "期账单，已付款" + item.money + "元")
                11 -> helper.setText(R.id.tvRemark, item.created_at + " 已取消履约")
            }
            val statusImgVisible = when (item.status) {
                6, 9, 18 -> true
                else -> false

            }
            // setGone(id, true) makes the view visible and false hides it, so tvStatusImg shows
            // only for statuses 6, 9 and 18.
            holder.setGone(R.id.tvStatusImg, statusImgVisible).setText(R.id.tvShopName, item.store_name)
            // If the logo fails to load, the default image is shown; DiskCacheStrategy.ALL caches
            // both the source and the resized image on disk.
            Glide.with(mContext)
                .load(item.logo)
                .error(R.mipmap.deafult_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(helper.getView<ImageView>(R.id.ivShopImg))
        }
    }
}
