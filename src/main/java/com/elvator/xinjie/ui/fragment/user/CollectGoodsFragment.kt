/*
 * Shows a paged list of favorited goods with pull-to-refresh and load-more, removes an entry when
 * its delete icon succeeds on the server, and opens a detail screen when a row is tapped. init
 * wires the adapter and listeners before calling autoRefresh, which leads to getData. getData
 * moves the page counter and requests the list. Results come back through handleResult with an api
 * key that matches a branch of onParseResult. The shared isLoadMore and position fields carry
 * state from the request to that branch, and a RefuseCollect event reloads the first page.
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
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.elvator.xinjie.R
import com.elvator.xinjie.base.BaseFragment
import com.elvator.xinjie.bean.CollectGood
import com.elvator.xinjie.databinding.FragCollectGoodBinding
import com.elvator.xinjie.eventbus.EventBusManage
import com.elvator.xinjie.eventbus.events.RefuseCollect
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.rxretrofit.PageResponseBean
import com.elvator.xinjie.ui.user.StoreDetailActivity
import com.elvator.xinjie.util.LaunchUtil
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollectGoodsFragment : BaseFragment<FragCollectGoodBinding>() {

    /**
     * Index of the row whose delete request just succeeded, with -1 meaning none; it is set before
     * handleResult so the "collectFavorites" branch knows which row to drop.
     */
    var position: Int = -1
    /**
     * Starts at 0, and every refresh resets it to 1, so the first load-more after a refresh asks
     * for page 2.
     */
    private var page = 0
    var mAdapter: CollectListAdapter? = null
    override fun init() {

        lifecycle.addObserver(EventBusManage(this))

        setAdapter()
        // This must follow setAdapter, because the refresh listener registered there is what turns
        // the automatic refresh into getData(false).
        mBinding.refresh.autoRefresh()

    }

    private fun setAdapter() {

        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdapter = CollectListAdapter()
        mBinding.recyclerView.adapter = mAdapter

        // Child clicks come only from ivDelete, registered in convert; the good's gid is sent, and
        // the row is removed only on success, while a failure leaves the list untouched.
        mAdapter?.setOnItemChildClickListener { adapter, view, index ->
            val good = mAdapter?.data?.get(index)
            good?.let {
                HttpMethods.getInstance()
                    .collectFavorites(it.gid, object : BaseObserver<ResponseBody?>(mContext){
                        override fun onSuccess(t: ResponseBody?) {
                            position = index
                            handleResult(t, "collectFavorites")
                        }

                        override fun onFailure(e: Throwable) {

                        }
                    })
            }
        }

        // If the lookup yields null, the "goods_id" extra is passed as null.
        mAdapter?.setOnItemClickListener { adapter, view, index ->
            val good = mAdapter?.data?.get(index)

            LaunchUtil.getInstance(mContext, StoreDetailActivity::class.java)
                .put("goods_id", good?.gid)
                .launch()
        }

        mBinding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getData(true)
            }

        })

    }

    private fun getData(isLoadMore: Boolean) {
        // This is kept in a field because onParseResult and onError read it after the response; a
        // newer request started before an older one answers overwrites it.
        this.isLoadMore = isLoadMore
        if (isLoadMore)
            page++
        else
            page = 1

        HttpMethods.getInstance().favoritesList(page, object: BaseObserver<ResponseBody?>(mContext){
            override fun onSuccess(t: ResponseBody?) {
                handleResult(t, "favoritesList", true)
            }

            override fun onFailure(e: Throwable) {
                // Uses this call's parameter, not the shared flag, so it finishes the indicator
                // this request started; a failed load-more asks for the same page next time.
                if (isLoadMore) {
                    page--
                    mBinding.refresh.finishLoadMore()
                } else
                    mBinding.refresh.finishRefresh()
            }

        })

    }

    private var isLoadMore = false
    override fun onParseResult(api: String, result: String) {
        when(api) {
            "collectFavorites" -> {
                // This check skips a stale index: if the list now holds 3 rows and position is 5,
                // nothing is removed.
                if (position != -1 && position < mAdapter?.data!!.size) {
                    mAdapter?.remove(position)
                    if (mAdapter?.data != null && mAdapter?.data!!.size == 0) {
                        // Removing the last row swaps in the empty-list image and message.
                        setAdapterHint(mAdapter!!,
                            R.drawable.shoucang_empt,
                            "亲，暂无收藏信息哦~")
                    }
                }
            }

            "favoritesList" -> {
                val bean = mGson.fromJson<PageResponseBean<CollectGood>>(result,
                    object : TypeToken<PageResponseBean<CollectGood>>() {}.type)
                // The server's curPage, not the local flag, picks the indicator to finish: page 1
                // ends the refresh and any other page ends the load-more.
                if (bean.curPage == 1)
                    mBinding.refresh.finishRefresh()
                else
                    mBinding.refresh.finishLoadMore()

                // No more data is flagged once curPage reaches countPage.
                if (bean.curPage >= bean.countPage) {
                    mBinding.refresh.setNoMoreData(true)
                }
                else {
                    mBinding.refresh.setNoMoreData(false)
                }

                // A load-more appends the page to the rows already shown, while a refresh replaces
                // them all.
                if (isLoadMore)
                    mAdapter?.addData(bean.data)
                else
                    mAdapter?.setNewData(bean.data)

                if (mAdapter?.data != null && mAdapter?.data!!.size == 0) {
                    setAdapterHint(mAdapter!!,
                        R.drawable.shoucang_empt,
                        "亲，暂无收藏信息哦~")
                }

            }
        }
    }

    /**
     * This reads the shared flag rather than a per-request value, and unlike onFailure it leaves
     * page as it is.
     */
    override fun onError(api: String, msg: String) {
        if (isLoadMore)
            mBinding.refresh.finishLoadMore()
        else
            mBinding.refresh.finishRefresh()
    }

    /**
     * The event is delivered on the main thread, so getData can touch the refresh layout directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefuseCollectEvent(event: RefuseCollect) {
        getData(false)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup, attachToRoot: Boolean): FragCollectGoodBinding {
        // attachToRoot is ignored, and false is always passed.
        return FragCollectGoodBinding.inflate(inflater, container, false)
    }


    /**
     * Binds each CollectGood into item_collect_list, showing its name, price and picture.
     */
    class CollectListAdapter: BaseQuickAdapter<CollectGood, BaseViewHolder>(R.layout.item_collect_list) {

        override fun convert(helper: BaseViewHolder, item: CollectGood?) {
            helper.setText(R.id.tvName, item?.name)
                .setText(R.id.tvPrice, item?.price)
                .addOnClickListener(R.id.ivDelete)

            // When the picture fails to load, deafult_image is shown; DiskCacheStrategy.ALL keeps
            // both the original and the resized image on disk.
            Glide.with(mContext)
                .load(item?.picture)
                .error(R.mipmap.deafult_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(helper.getView<ImageView>(R.id.ivImg))

        }

    }

}
