/*
 * Android fragment that shows a three-level catalogue: a grid of top labels, a list of categories
 * on the left and a list of products on the right. Each request tags its response with a name, and
 * onParseResult switches on that name. The requests run as a chain. Parsing the top list selects
 * one label and requests its categories. Parsing the categories selects one, stores it in
 * categoryId and requests its products. The sort tabs, pull-to-refresh and SortEventChild events
 * all re-enter this chain, and they share the state held in order, categoryId, idFir and idSec.
 */
package com.elvator.xinjie.ui.fragment

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.elvator.xinjie.R
import com.elvator.xinjie.adapter.SortLeftAdapter
import com.elvator.xinjie.adapter.SortRightAdapter
import com.elvator.xinjie.adapter.SortTopAdapter
import com.elvator.xinjie.base.BaseFragment
import com.elvator.xinjie.bean.ProductBean
import com.elvator.xinjie.bean.ZuJiItem
import com.elvator.xinjie.databinding.FragmentSortBinding
import com.elvator.xinjie.eventbus.EventBusManage
import com.elvator.xinjie.eventbus.events.SortEventChild
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.ui.user.SearchActivity
import com.elvator.xinjie.ui.user.StoreDetailActivity
import com.elvator.xinjie.util.LaunchUtil
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SortFragment : BaseFragment<FragmentSortBinding>() {

    private var mTopAdapter: SortTopAdapter? = null
    private var mLeftAdapter: SortLeftAdapter? = null
    private var mRightAdapter: SortRightAdapter? = null
    /**
     * Stays -1 while the default tab is active. The price tab alternates it between 0 (up arrow)
     * and 1 (down arrow). It is sent with categoryId in every product request.
     */
    private var order = -1
    /**
     * Stays -1 until a category is selected. Sort-tab clicks and pull-to-refresh skip the product
     * request while it is -1.
     */
    private var categoryId = -1

    private var idFir = -1  //传递过来的一级id
    private var idSec = -1  //传递过来二级id

    override fun init() {
        // Pads the header by the status bar height plus 8dp. For example, a 72px status bar at
        // density 3 gives 72 + 24 = 96px.
        mBinding.llSortBg.setPadding(0, BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(8f),
            0, 0)
        lifecycle.addObserver(EventBusManage(this))
        setListener()
        setTopAdapter()
        setLeftAdapter()
        setRightAdapter()
        // Runs last because the response handlers write through mTopAdapter, mLeftAdapter and
        // mRightAdapter with ?., so data arriving before they exist would be dropped.
        initData()
    }

    private fun initData() {
        mBinding.tvSortZH.isSelected = true
        mBinding.tvSortZH.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        getTopData()
    }

    private fun getTopData() {
        HttpMethods.getInstance().getLableList(object : BaseObserver<ResponseBody>() {
            override fun onSuccess(body: ResponseBody?) {
                handleResult(body, "getLableList")
            }

            // A failure is ignored, so the top grid keeps its contents and no category request
            // follows.
            override fun onFailure(e: Throwable) {}
        })
    }

    private fun getLeftData(id: Int) {
        HttpMethods.getInstance().getCategoryNew(id, object : BaseObserver<ResponseBody>() {
            override fun onSuccess(body: ResponseBody?) {
                handleResult(body, "getCategoryNew")
            }

            override fun onFailure(e: Throwable) {}
        })
    }

    private fun getRightData() {
        // Reads categoryId and order when called, so every caller sets them first.
        HttpMethods.getInstance().getGoodsList(categoryId, order, object : BaseObserver<ResponseBody>(mContext) {
            override fun onSuccess(body: ResponseBody?) {
                handleResult(body, "getList")
            }

            override fun onFailure(e: Throwable) {
                // Ends the refresh with a failure state so the header stops spinning.
                mBinding.refresh.finishRefresh(false)
            }
        })
    }


    private fun setListener() {
        mBinding.tvSortZH.setOnClickListener {
            // Clicking the default tab while it is already active returns early, so the same list
            // is not requested twice.
            if (order == -1) return@setOnClickListener
            mBinding.tvSortZH.isSelected = true
            mBinding.tvSortZH.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            mBinding.tvSortJG.isSelected = false
            mBinding.tvSortJG.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            // Restores the neutral arrow on the price tab, since the default order has no
            // direction.
            mBinding.tvSortJG.setCompoundDrawablesWithIntrinsicBounds(null, null,
                resources.getDrawable(R.drawable.shangxia_tip), null)
            order = -1

            //请求数据
            if (categoryId == -1) return@setOnClickListener
            getRightData()
        }

        mBinding.tvSortJG.setOnClickListener {
            mBinding.tvSortZH.isSelected = false
            mBinding.tvSortZH.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            mBinding.tvSortJG.isSelected = true
            mBinding.tvSortJG.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            // Cycles order: from -1 the first click gives 0, the next gives 1, then 0 again. For
            // example, three clicks from the default give 0, 1, 0.
            when (order) {
                -1 -> {
                    order = 0
                    mBinding.tvSortJG.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        resources.getDrawable(R.drawable.shangxia_up_tip), null)

                }
                0 -> {
                    order = 1
                    mBinding.tvSortJG.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        resources.getDrawable(R.drawable.shangxia_down_tip), null)
                }
                else -> {
                    order = 0
                    mBinding.tvSortJG.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        resources.getDrawable(R.drawable.shangxia_up_tip), null)
                }
            }

            //请求数据
            if (categoryId == -1) return@setOnClickListener
            getRightData()
        }

        mBinding.llSortSearch.setOnClickListener { start(SearchActivity::class.java) }
    }

    override fun onParseResult(api: String?, result: String?) {
        when (api) {
            "getLableList" -> { //顶部列表
                val list = mGson.fromJson<ArrayList<ZuJiItem>>(result, object : TypeToken<ArrayList<ZuJiItem>>() {}.type)
                // A null or empty list only clears the grid. No category request is made, so the
                // left and right lists keep their previous contents.
                if (list == null || list.isEmpty()) {
                    mTopAdapter?.setNewData(list ?: arrayListOf())
                    return
                }
                //如果被指定了
                if (idFir != -1) {
                    var found = false
                    // Selects the first label whose id equals idFir. If none matches, the first
                    // label is selected instead.
                    for ((index, bean) in list.withIndex()) {
                        if (bean.id == idFir) {
                            list[index].isSelect = true
                            //请求左侧数据
                            list[index].id?.let(this::getLeftData)
                            found = true
                            break //跳出循环
                        }
                    }
                    if (!found) {   //没有找到指定的
                        list[0].isSelect = true
                        //请求左侧数据
                        list[0].id?.let(this::getLeftData)
                    }
                } else {    //没有指定
                    list[0].isSelect = true
                    //请求左侧数据
                    list[0].id?.let(this::getLeftData)
                }
                // The list is handed over only after the selection flag is set, so the grid draws
                // the chosen label highlighted.
                mTopAdapter?.setNewData(list)
            }
            "getCategoryNew" -> {   //左侧列表
                val list = mGson.fromJson<ArrayList<ZuJiItem>>(result, object : TypeToken<ArrayList<ZuJiItem>>() {}.type)
                // With no categories, both side lists are cleared and the empty hint is shown on
                // the product list. categoryId keeps its old value.
                if (null == list || list.size == 0) {
                    mLeftAdapter?.setNewData(arrayListOf())
                    mRightAdapter?.setNewData(arrayListOf())
                    mRightAdapter?.run {
                        if (this.data?.size == 0) {
                            setAdapterHint(this, true, "")
                        }
                    }
                    mBinding.refresh.finishRefresh()
                    return
                }
                //如果被指定了
                if (idFir != -1 && idSec != -1) {
                    var found = false
                    for ((index, bean) in list.withIndex()) {
                        if (bean.id == idSec) {
                            list[index].isSelect = true
                            //请求右侧数据
                            list[index].id?.let { id ->
                                this.categoryId = id
                                getRightData()
                            }
                            found = true
                            break
                        }
                    }
                    if (!found) {   //没有找到指定的
                        // Falls back to the first category when idSec is not in the list,
                        // mirroring the top-list fallback.
                        list[0].isSelect = true
                        //请求右侧数据
                        list[0].id?.let { id ->
                            this.categoryId = id
                            getRightData()
                        }
                    }
                } else {
                    list[0].isSelect = true
                    //请求右侧数据
                    list[0].id?.let { id ->
                        this.categoryId = id
                        getRightData()
                    }
                }
                mLeftAdapter?.setNewData(list)
            }
            "getList" -> {  //右侧列表
                // Replaces the whole product list on each response. Load-more is then disabled
                // because the request carries no page, so every result arrives in a single list.
                val list = mGson.fromJson<ArrayList<ProductBean>>(result, object : TypeToken<ArrayList<ProductBean>>() {}.type)
                mBinding.refresh.finishRefresh()
                mBinding.refresh.setNoMoreData(true)
                mRightAdapter?.setNewData(list)
                mRightAdapter?.run {
                    if (this.data?.size == 0) {
                        setAdapterHint(this, true, "")
                    }
                }
            }
        }

    }

    private fun setTopAdapter() {
        // Five labels per row.
        mBinding.rvSortTopList.layoutManager = GridLayoutManager(this.mContext, 5)
        mTopAdapter = SortTopAdapter()
        mBinding.rvSortTopList.adapter = mTopAdapter
        mTopAdapter?.setOnItemClickListener { _, _, position ->
            if (!checkLogin()) return@setOnItemClickListener
            val sortEntity = mTopAdapter?.data?.get(position)
            // Tapping the already-selected label does nothing, so its categories are not reloaded.
            if (sortEntity!!.isSelect) return@setOnItemClickListener
            //把现在这个选中的改成正常
            for ((index, value) in mTopAdapter?.data?.withIndex()!!) {
                if (value.isSelect) {
                    value.isSelect = false
                    mTopAdapter?.setData(index, value)
                    break
                }
            }
            //再把点击的设置为选中
            sortEntity.isSelect = true
            // setData rewrites the row at that index so the highlight is redrawn immediately.
            mTopAdapter?.setData(position, sortEntity)
            //请求左侧数据
            sortEntity.id?.let { getLeftData(it) }
        }
    }

    private fun setLeftAdapter() {
        mBinding.rvSortLeft.layoutManager = LinearLayoutManager(this.mContext)
        mLeftAdapter = SortLeftAdapter()
        mBinding.rvSortLeft.adapter = mLeftAdapter
        // Same single-selection rule as the top list, but a new selection sets categoryId and
        // reloads the right list.
        mLeftAdapter?.setOnItemClickListener { _, _, position ->
            if (!checkLogin()) return@setOnItemClickListener
            val sortEntity = mLeftAdapter?.data?.get(position)
            // Tapping the current category is a no-op, so the same products are not requested
            // again.
            if (sortEntity!!.isSelect) return@setOnItemClickListener

            //把现在这个选中的改成正常
            for ((index, value) in mLeftAdapter?.data?.withIndex()!!) {
                if (value.isSelect) {
                    value.isSelect = false
                    mLeftAdapter?.setData(index, value)
                    break
                }
            }
            //再把点击的设置为选中
            sortEntity.isSelect = true
            mLeftAdapter?.setData(position, sortEntity)
            //请求右侧数据
            categoryId = sortEntity.id!!
            getRightData()
        }
    }

    private fun setRightAdapter() {
        mBinding.rvSortBottom.layoutManager = LinearLayoutManager(this.mContext)
        mRightAdapter = SortRightAdapter()
        mBinding.rvSortBottom.adapter = mRightAdapter
        mRightAdapter?.setOnItemClickListener { _, _, position ->
            if (!checkLogin()) return@setOnItemClickListener
            // The tapped product's gid is passed to the detail screen under "goods_id". A null
            // item passes a null gid.
            val bean = mRightAdapter?.data?.get(position)
            //跳转商品详情
            LaunchUtil.getInstance(this.mContext, StoreDetailActivity::class.java)
                .put("goods_id", bean?.gid)
                .launch()
        }

        mBinding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more finishes at once and requests the same category and order again, since
                // the request has no page value.
                mBinding.refresh.finishLoadMore()
                getRightData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Before a left category is chosen there is no list to ask for; the chain from
                // the top list asks once one is.
                if (categoryId == -1) mBinding.refresh.finishRefresh() else getRightData()
            }
        })
        // autoRefresh triggers onRefresh, which calls getRightData once a category is chosen.
        mBinding.refresh.autoRefresh()
    }

    override fun getViewBinding(inflater: LayoutInflater?, container: ViewGroup?, attachToRoot: Boolean): FragmentSortBinding {
        // The attachToRoot argument is ignored and false is always passed.
        return FragmentSortBinding.inflate(inflater!!, container, false)
    }

    /**
     * Delivered on the main thread. Handling an event stores the requested label and category ids
     * and reloads the top list, so the chain reruns and selects them. The ids are read only when
     * each response is parsed, so an event arriving while a request is still pending still takes
     * effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SortEventChild) {
        this.idFir = event.id
        this.idSec = event.id_sec
        getTopData()
    }
}
