/*
 * Shows the user's favorite stores in a pull-to-refresh list, loaded from favoritesStoreList and
 * parsed from JSON into CollectStore rows. The refresh listener and the RefuseCollect event both
 * run getData(false). The list response and the per-row collectStore response both go to
 * handleResult, each under a tag that onParseResult switches on. The position field carries the
 * tapped row from the collectStore success callback to onParseResult, which removes that row. The
 * isLoadMore field tells onError which refresh indicator to stop, and tapping a row opens
 * ShopDetailActivity with its store id.
 */
package com.elvator.xinjie.ui.fragment.user

import android.view.LayoutInflater
import android.view.View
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
import com.elvator.xinjie.bean.CollectStore
import com.elvator.xinjie.databinding.FragCollectGoodBinding
import com.elvator.xinjie.eventbus.EventBusManage
import com.elvator.xinjie.eventbus.events.RefuseCollect
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.ui.user.ShopDetailActivity
import com.elvator.xinjie.util.LaunchUtil
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollectStoreFragment : BaseFragment<FragCollectGoodBinding>() {
    /**
     * Last flag passed to getData; onError reads it to stop either the load-more or the refresh
     * indicator.
     */
    private var isLoadMore = false
    var mAdapter: CollectStoreAdapter? = null
    private var page = 0
    /**
     * Row index to remove after a successful collectStore call; -1 means none, and onParseResult
     * also skips removal when the index is past the end of the list.
     */
    var position = -1
    override fun init() {
        lifecycle.addObserver(EventBusManage(this))
        setAdapter()
        // The refresh listener is attached inside setAdapter, so setAdapter must run before
        // autoRefresh for the first load to reach getData.
        mBinding.refresh.autoRefresh()
    }

    private fun setAdapter() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdapter = CollectStoreAdapter()
        mBinding.recyclerView.adapter = mAdapter
        mAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // Only tvShopCollect is registered as a child click in convert, so this runs for
                // that button and sends the row's store_id to collectStore.
                val store = mAdapter?.data?.get(position)
                store?.let { data ->
                    val storeId = data.store_id
                    HttpMethods.getInstance().collectStore(storeId, object : BaseObserver<ResponseBody>(mContext) {
                        override fun onSuccess(t: ResponseBody?) {
                            // The index is saved only on success and just before handleResult, so
                            // the "collectStore" branch removes the tapped row; a failed call
                            // leaves the list unchanged.
                            this@CollectStoreFragment.position = position
                            handleResult(t, "collectStore")
                        }

                        override fun onFailure(e: Throwable) {

                        }

                    })
                }
            }
        })

        mAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                val store = mAdapter?.data?.get(position)
                val storeId = store?.store_id
                val launchUtil = LaunchUtil.getInstance(mContext, ShopDetailActivity::class.java)
                // storeId is null when mAdapter is null, and it is still passed under the
                // "storeId" key.
                launchUtil.put("storeId", storeId)
                    .launch()
            }
        })

        //刷新
        mBinding.refresh.setOnRefreshListener {
            getData(false)
        }
    }

    private fun getData(isLoadMore: Boolean) {
        // Stored because onError has no flag of its own; onFailure below uses the parameter
        // directly.
        this.isLoadMore = isLoadMore
        HttpMethods.getInstance()
            .favoritesStoreList(object : BaseObserver<ResponseBody>(mContext) {
                override fun onFailure(e: Throwable) {
                    if (isLoadMore) {
                        mBinding.refresh.finishLoadMore()
                    } else {
                        mBinding.refresh.finishRefresh()
                    }
                }

                override fun onSuccess(t: ResponseBody?) {
                    handleResult(t, "favoritesStoreList")
                }

            })
    }

    override fun onParseResult(api: String, result: String) {
        when (api) {
            "favoritesStoreList" -> {
                val collectStores =
                    mGson.fromJson<ArrayList<CollectStore?>?>(
                        result,
                        object : TypeToken<ArrayList<CollectStore?>?>() {}.type
                    )
                // This branch always calls finishRefresh, whatever isLoadMore holds, and
                // setNewData replaces the whole list instead of appending.
                mBinding.refresh.finishRefresh()
                mAdapter?.setNewData(collectStores)

                // The empty hint appears only when the parsed list has zero items, e.g. a response
                // of [] shows the empty image and message.
                if (mAdapter?.data != null && mAdapter?.data?.size == 0) {
                    //设置空view
                    setAdapterHint(mAdapter!!, R.drawable.shoucang_empt, "亲，暂无收藏信息哦~")
                }
            }

            "collectStore" -> {
                // With 3 rows, position -1 or 3 does nothing, while position 1 removes the second
                // row and leaves 2.
                if (position != -1 && position < mAdapter?.data!!.size) {
                    mAdapter?.remove(position)
                    if (mAdapter?.data != null && mAdapter?.data?.size == 0) {
                        //设置空view
                        setAdapterHint(mAdapter!!, R.drawable.shoucang_empt, "亲，暂无收藏信息哦~")
                    }
                }
            }
        }
    }

    override fun onError(api: String?, msg: String?) {
        // Mirrors onFailure in getData but reads the stored field, since this callback gets only
        // the api tag and message.
        if (isLoadMore) {
            mBinding.refresh.finishLoadMore()
        } else {
            mBinding.refresh.finishRefresh()
        }
    }

    //事件监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefuseCollectEvent(event: RefuseCollect) {
        // Runs on the main thread and reloads the whole list through a plain refresh.
        getData(false)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToRoot: Boolean
    ): FragCollectGoodBinding {
        // attachToRoot is ignored; the view is always inflated detached.
        return FragCollectGoodBinding.inflate(inflater, container, false)
    }

    class CollectStoreAdapter() :
        BaseQuickAdapter<CollectStore, BaseViewHolder>(R.layout.item_collect_store) {

        override fun convert(helper: BaseViewHolder, item: CollectStore?) {
            // The city text is the part of store_address before the first "_": "A_B_C" gives "A".
            // A non-empty address without "_" leaves cityInfo empty, so the line starts with " |
            // 好评率".
            val storeAddress = item?.store_address
            var cityInfo: String = ""
            if (storeAddress.isNullOrEmpty()) {
                cityInfo = "未知地区"
            } else {
                if (storeAddress.contains("_")) {
                    val cityEnd = storeAddress.indexOf("_")
                    cityInfo = storeAddress.substring(0, cityEnd)
                }
            }
            // Null name, good or sales values: good and sales are printed as the text "null" by
            // string concatenation.
            helper.setText(R.id.tvShopDName, item?.name)
                .setText(
                    R.id.tvShopDCityInfo,
                    cityInfo + " | 好评率 " + item?.good + " | 销量 " + item?.sales
                )
                .addOnClickListener(R.id.tvShopCollect)
            // A null or failing logo URL shows deafult_image instead.
            Glide.with(mContext)
                .load(item?.logo)
                .error(R.mipmap.deafult_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(helper.getView<ImageView>(R.id.ivShopDImg))
        }
    }
}
