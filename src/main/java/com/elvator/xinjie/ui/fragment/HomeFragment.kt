/*
 * Builds a home screen as one vertical product list whose single header view holds a banner, a
 * horizontal store strip and a horizontal hot-product strip. Pulling to refresh fires three
 * requests at once. Each hands its ResponseBody to handleResult with a tag string, and those tags
 * are the same strings onParseResult switches on to parse JSON into the matching adapter or the
 * banner. The header views only exist after setRecyclerView inflates them, so init must call it
 * before setListener and initBanner. Taps are gated by a login check, and a login-success event
 * reloads the banner and the lists.
 */
package com.elvator.xinjie.ui.fragment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.bgabanner.BGABanner
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.elvator.xinjie.R
import com.elvator.xinjie.adapter.HireApplyAdapter
import com.elvator.xinjie.adapter.HireTopAdapter
import com.elvator.xinjie.base.BaseFragment
import com.elvator.xinjie.bean.BannerBean
import com.elvator.xinjie.bean.HotProductBean
import com.elvator.xinjie.bean.ProductBean
import com.elvator.xinjie.bean.StoreBean
import com.elvator.xinjie.databinding.FragmentHomeBinding
import com.elvator.xinjie.eventbus.Event
import com.elvator.xinjie.eventbus.EventBusManage
import com.elvator.xinjie.eventbus.EventCode
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.ui.user.ShopDetailActivity
import com.elvator.xinjie.ui.user.StoreActivity
import com.elvator.xinjie.ui.user.StoreDetailActivity
import com.elvator.xinjie.ui.web.WebActivity
import com.elvator.xinjie.util.LaunchUtil
import com.elvator.xinjie.util.ktutils.ZuJi_url
import com.elvator.xinjie.util.ktutils.commonCustomer
import com.elvator.xinjie.util.ktutils.isLogin
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    private var mAdapter: HireApplyAdapter? = null
    private var mTopAdapter: HireTopAdapter<StoreBean>? = null
    private var mMiddleAdapter: HireTopAdapter<HotProductBean>? = null
    /**
     * One-based page index: refresh resets it to 1, load-more increments it, and a failed
     * load-more decrements it again.
     */
    private var page = 0
    /**
     * Remembers whether the last product request was a load-more, so that onError finishes the
     * matching refresh-layout animation.
     */
    private var isLoadMore = false
    /**
     * These header views stay null until setRecyclerView inflates the header, which is why every
     * later use goes through a safe call.
     */
    private var banner: BGABanner? = null
    private var rvFragTopList: RecyclerView? = null
    private var rvFragMidList: RecyclerView? = null
    private var tvFragZJGL: TextView? =null
    private var tvFragZJBtn: TextView? =null


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentHomeBinding {
        // Always inflates detached, whatever attachToRoot says, leaving attachment to the
        // fragment.
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun init() {
        //设置沉浸式布局
        val height = BarUtils.getStatusBarHeight()
        // Pads the top bar below the status bar; for example, a 24 px status bar plus 8 dp gives a
        // top padding of 24 + dp2px(8).
        mBinding.rlMainTop.setPadding(
            0,
            height + ConvertUtils.dp2px(8f),
            0,
            0
        )

        //注册EventBus
        lifecycle.addObserver(EventBusManage(this))

        // Order matters: setRecyclerView creates the header views that setListener and initBanner
        // attach listeners to.
        setRecyclerView()
        setListener()
        initBanner()

    }

    private fun setRecyclerView() {
        mBinding.rvFragBottomList.layoutManager = LinearLayoutManager(mContext)
        mAdapter = HireApplyAdapter()
        mBinding.rvFragBottomList.adapter = mAdapter
        // Only taps on the child view rlTopBg do anything; other child ids fall through the when
        // unhandled.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            //点击商品查看详情,需要登陆的。
            if (!checkLogin()) {
                return@setOnItemChildClickListener
            }
            val item = mAdapter?.data?.get(position)
            when (view.id) {
                R.id.rlTopBg -> {
                    // jump_type 2 opens the store by the item's id. Otherwise the detail page gets
                    // store_id, or id when store_id is 0; for example, store_id 0 and id 15 gives
                    // storeId 15, while store_id 7 gives 7.
                    if (item?.jump_type == 2) {
                        LaunchUtil.getInstance(mContext, StoreActivity::class.java)
                            .put("storeId", item.id)
                            .launch()
                    } else {
                        //查看详情
                        LaunchUtil.getInstance(mContext, ShopDetailActivity::class.java)
                            .put("storeId", if (item?.store_id == 0) item.id else item?.store_id)
                            .launch()
                    }
                }
            }
        }
        // Inflated with no parent and added as the adapter's header, so the banner and both strips
        // scroll together with the product list.
        val headView = View.inflate(mContext, R.layout.header_main_top, null)
        rvFragTopList = headView.findViewById(R.id.rvFragTopList)
        rvFragMidList = headView.findViewById(R.id.rvFragMidList)
        tvFragZJGL = headView.findViewById(R.id.tvFragZJGL)
        tvFragZJBtn = headView.findViewById(R.id.tvFragZJBtn)
        banner = headView.findViewById(R.id.banner)
        mAdapter?.addHeaderView(headView)
        setTopAdapter()
        setMiddleAdapter()

        //下拉刷新、上拉加载
        mBinding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getData(true)
            }

            // A refresh reloads both strips and resets the product list to page 1; the banner is
            // not part of it and is fetched only by initBanner.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getTopData()
                getMiddleData()
                getData(false)
            }
        })

        // autoRefresh plays the pull animation and invokes onRefresh, so the first load happens
        // without user input.
        mBinding.refresh.autoRefresh()
    }

    private fun getMiddleData() {
        HttpMethods.getInstance().getHotList(object : BaseObserver<ResponseBody>() {
            override fun onSuccess(t: ResponseBody) {
                handleResult(t, "getHotList")
            }

            override fun onFailure(throwable: Throwable) {

            }
        })
    }

    private fun getTopData() {
        HttpMethods.getInstance().getBeandList(object : BaseObserver<ResponseBody>() {
            override fun onSuccess(t: ResponseBody) {
                handleResult(t, "getBeandList")
            }

            override fun onFailure(throwable: Throwable) {

            }
        })
    }

    /**
     * The parameter shadows the field, so it is copied into the field for onError. Trace: a
     * refresh sets page to 1, two load-mores take it to 3, and if the third fails it drops back to
     * 2.
     */
    private fun getData(isLoadMore: Boolean) {
        this.isLoadMore = isLoadMore
        if (isLoadMore) {
            page++
        } else {
            page = 1
        }
        // Only this observer is given mContext; the strip and banner observers are built without
        // it.
        HttpMethods.getInstance().getProductsList(page, object : BaseObserver<ResponseBody>(mContext) {
            override fun onSuccess(t: ResponseBody) {
                handleResult(t, "getProductsList")
            }

            // Uses the parameter captured by this call rather than the field, so a later request
            // cannot change which animation is finished here.
            override fun onFailure(throwable: Throwable) {
                if (isLoadMore) {
                    page--
                    mBinding.refresh.finishLoadMore()
                } else {
                    mBinding.refresh.finishRefresh()
                }
            }
        })
    }

    override fun onParseResult(type: String?, result: String) {
        when (type) {
            "getHotList" -> {
                val list = mGson.fromJson<ArrayList<HotProductBean>?>(
                    result,
                    object :
                        TypeToken<ArrayList<HotProductBean>>() {}.type
                )
                if (list != null) {
                    mMiddleAdapter?.setNewData(list)
                }

            }
            "getBeandList" -> {
                val list = mGson.fromJson<ArrayList<StoreBean>?>(
                    result,
                    object : TypeToken<ArrayList<StoreBean>>() {}.type
                )
                if (list != null) {
                    mTopAdapter?.setNewData(list)
                }
            }
            "getProductsList" -> {
                // The parsed page replaces the adapter data instead of being appended.
                // setNoMoreData(true) follows every response, so load-more is switched off once
                // the first page arrives, and a load-more response is ended with finishRefresh.
                val list = mGson.fromJson<ArrayList<ProductBean>>(
                    result,
                    object : TypeToken<ArrayList<ProductBean>>() {}.type
                )
                mBinding.refresh.finishRefresh()
                //暂不考虑加载更多
                mBinding.refresh.setNoMoreData(true)
                mAdapter?.setNewData(list)
                // An empty result shows the adapter's empty hint with an empty message.
                if (mAdapter?.data?.size == 0) {
                    mAdapter?.let {
                        setAdapterHint(it, true, "")
                    }
                }
            }
            "getBannerList" -> {
                val list = mGson.fromJson<ArrayList<BannerBean>>(
                    result,
                    object : TypeToken<ArrayList<BannerBean>>() {}.type
                )
                // Passing null as the second argument means the banner shows only the models, with
                // no tip texts.
                banner?.setData(list, null)
            }
        }
    }

    /**
     * Called with any type, including the strip and banner requests, but it only finishes
     * whichever product animation isLoadMore points to.
     */
    override fun onError(type: String?, result: String) {
        if (isLoadMore) {
            mBinding.refresh.finishLoadMore()
        } else {
            mBinding.refresh.finishRefresh()
        }
    }

    /**
     * 头部滑动
     */
    private fun setTopAdapter() {
        // 水平方向的线性布局管理器
        val linearLayoutManager = LinearLayoutManager(mContext)
        // The default LinearLayoutManager is vertical, so this switch is what makes the strip
        // scroll sideways.
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvFragTopList?.layoutManager = linearLayoutManager
        mTopAdapter = HireTopAdapter()
        //设置适配器
        rvFragTopList?.adapter = mTopAdapter
        mTopAdapter?.setOnItemClickListener { adapter, view, position ->
            //点击商品查看详情,需要登陆的。
            if (!checkLogin()) {
                return@setOnItemClickListener
            }
            // Uses the same jump rules as the bottom list: type 2 opens the store, otherwise the
            // detail page gets store_id, falling back to id when store_id is 0.
            mTopAdapter?.data?.get(position)?.let {
                if (it.jump_type == 2) {
                    LaunchUtil.getInstance(mContext, StoreActivity::class.java)
                        .put("storeId", it.id)
                        .launch()
                } else {
                    //查看详情
                    LaunchUtil.getInstance(mContext, ShopDetailActivity::class.java)
                        .put("storeId", if (it.store_id == 0) it.id else it.store_id)
                        .launch()
                }
            }
        }

    }

    /**
     * 中间滑动
     */
    private fun setMiddleAdapter() {
        // 水平方向的线性布局管理器
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvFragMidList?.layoutManager = linearLayoutManager
        mMiddleAdapter = HireTopAdapter()
        //设置适配器
        rvFragMidList?.adapter = mMiddleAdapter
        mMiddleAdapter?.setOnItemClickListener { adapter, view, position ->
            //点击商品查看详情,需要登陆的。
            if (!checkLogin()) {
                return@setOnItemClickListener
            }
            val childBean = mMiddleAdapter?.data?.get(position)
            //点击跳转H5
            //1:表示跳转商品详情，2,表示跳转h5.
            if (childBean?.jump_type == 2) {
                WebActivity.start(
                    mContext,
                    "",
                    childBean?.info?.jump_url
                )
            } else {
                //查看详情
                LaunchUtil.getInstance(mContext, StoreDetailActivity::class.java)
                    .put("goods_id", childBean?.goods_id)
                    .launch()
            }
        }
    }

    private fun setListener() {
        // These click handlers use isLogin, not the checkLogin used for list items. Both header
        // texts open the same ZuJi_url page.
        mBinding.ivFragMKeFu.setOnClickListener {
            if (isLogin(mContext)) {
                commonCustomer(mContext)
            }
        }
        tvFragZJGL?.setOnClickListener {
            if (isLogin(mContext)) {
                WebActivity.start(mContext, "", ZuJi_url)
            }
        }
        tvFragZJBtn?.setOnClickListener {
            if (isLogin(mContext)) {
                WebActivity.start(mContext, "", ZuJi_url)
            }
        }
    }

    /**
     * Runs from init and again after each login success; every call sends a new banner request and
     * re-sets the adapter and delegate.
     */
    private fun initBanner() {
        //首页banner
        HttpMethods.getInstance().getBannerList(object : BaseObserver<ResponseBody>() {
            override fun onSuccess(t: ResponseBody) {
                handleResult(t, "getBannerList")
            }

            override fun onFailure(throwable: Throwable?) {}

        })
        //加载图片
        banner?.setAdapter(BGABanner.Adapter<ImageView, BannerBean> { banner, itemView, model, position ->
            Glide.with(mContext)
                .load(model.img)
                .into(itemView!!)
        })
        //点击
        banner?.setDelegate(BGABanner.Delegate<ImageView, BannerBean> { banner, itemView, model, position ->
            LogUtils.e("banner点击" + position)
            // Taps do nothing when not logged in or when jump_value is empty.
            if (!isLogin(mContext)) {
                return@Delegate
            }
            val jumpValue = model.jump_value
            val jumpType = model.jump_type
            if (TextUtils.isEmpty(jumpValue)) {
                return@Delegate
            }

            // jump_value is read according to jump_type: 1 parses it as a goods_id, 2 uses it as a
            // URL, and 3 parses it as a storeId (for example, "12" opens store 12). Any other type
            // is ignored.
            when (jumpType) {
                1 -> {
                    //查看详情
                    LaunchUtil.getInstance(mContext, StoreDetailActivity::class.java)
                        .put("goods_id", jumpValue!!.toInt())
                        .launch()
                }
                2 -> {
                    //1:表示跳转商品详情，2,表示跳转h5.
                    WebActivity.start(
                        mContext,
                        "",
                        jumpValue
                    )
                }
                3 -> {
                    LaunchUtil.getInstance(mContext, ShopDetailActivity::class.java)
                        .put("storeId", jumpValue!!.toInt())
                        .launch()
                }
            }
        })
    }

    /**
     * Delivered on the main thread, so it may touch views directly; registration comes from the
     * EventBusManage lifecycle observer added in init.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Event<*>) {
        // Only LOGIN_SUCCESS is handled; all other event codes are ignored.
        if (event.code == EventCode.LOGIN_SUCCESS) {
            initBanner()
            mBinding.refresh.autoRefresh()
        }
    }

}
