/*
 * Shows a scrolling product screen: a header holding a banner, a grid of up to ten recommended
 * items and three sort tabs, above a two-column paged goods list. Network calls pass their
 * response to handleResult with a tag, and onParseResult switches on that same tag to fill the
 * banner, the top grid or the bottom list. The refresh control drives loading: a pull or the
 * initial autoRefresh reloads the recommendations and page 1, and load-more fetches the next page.
 * The fields page, isLoadMore, priceType and colorType are shared between the request side
 * (getData, setClick) and the parsing side (onParseResult). The header views exist only after
 * setRecyclerView inflates them, so init must call it before the methods that touch the banner or
 * the tabs.
 */
package com.elvator.xinjie.ui.fragment

import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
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
import com.elvator.xinjie.adapter.StrictBottomAdapter
import com.elvator.xinjie.adapter.StrictTopAdapter
import com.elvator.xinjie.base.BaseFragment
import com.elvator.xinjie.bean.BannerBean
import com.elvator.xinjie.bean.StrictBean
import com.elvator.xinjie.bean.ZuJiItem
import com.elvator.xinjie.databinding.FragmentStrictBinding
import com.elvator.xinjie.eventbus.eventBusPost
import com.elvator.xinjie.eventbus.events.SortEvent
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.ui.user.ShopDetailActivity
import com.elvator.xinjie.ui.user.StoreDetailActivity
import com.elvator.xinjie.ui.web.WebActivity
import com.elvator.xinjie.util.LaunchUtil
import okhttp3.ResponseBody

// 严选界面
class StrictFragment : BaseFragment<FragmentStrictBinding>() {

    /**
     * Bottom goods adapter; it also holds the inflated header view as its header, so the banner,
     * top grid and tabs scroll with the list.
     */
    private var mAdapter: StrictBottomAdapter? = null

    override fun init() {
        // 防止与状态栏重叠，添加状态栏空白
        val statusBarHeight = BarUtils.getStatusBarHeight()
        // 顶部区域布局设置状态栏高度+8dp
        mBinding.rlStrictTop.setPadding(0, statusBarHeight + ConvertUtils.dp2px(8f), 0, 0)
        // setRecyclerView must run first because it assigns the header views; setListener,
        // initBanner and initData reach them through ?. and would silently do nothing if they ran
        // earlier.
        setRecyclerView()
        setListener()
        initBanner()
        initData()
    }

    /**
     * Records whether the latest getData call was a load-more, so onParseResult knows whether to
     * append or replace; a second request sent before the first returns overwrites it.
     */
    private var isLoadMore = false
    /**
     * Page number for getGoodsList, starting at 1; it stays 0 only until the first refresh.
     */
    private var page = 0
    private var mTopAdapter: StrictTopAdapter? = null

    private fun getTopData(){
        HttpMethods.getInstance().getRecommendList(object :BaseObserver<ResponseBody>(){
            override fun onSuccess(responseBody: ResponseBody?) {
                handleResult(responseBody, "getRecommendList")
            }

            // Failures are ignored, so the top grid keeps whatever it showed before.
            override fun onFailure(e: Throwable) {

            }
        })
    }

    private fun setRecyclerView() {
        // List
        mBinding.recyclerview.layoutManager = GridLayoutManager(mContext, 2)
        mAdapter = StrictBottomAdapter()
        mBinding.recyclerview.adapter = mAdapter
        mAdapter?.setOnItemClickListener { _, _, position ->
            if (!checkLogin()) return@setOnItemClickListener
            var item:StrictBean? = null
            mAdapter?.data?.let {
                item = it[position]
            }
            // jump_type 2 opens jump_url in a web page; any other value, including a null item,
            // opens StoreDetailActivity with the item's id as goods_id.
            if (item?.jump_type == 2){
                WebActivity.start(mContext, "", item!!.jump_url)
            }else{
                LaunchUtil.getInstance(mContext, StoreDetailActivity::class.java)
                    .put("goods_id", item?.id)
                    .launch()
            }
        }
        // 下拉刷新控件监听
        mBinding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getData(true)
            }

            // A pull to refresh reloads both the recommendations and page 1 of the goods, while
            // load-more only fetches the next goods page.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getTopData()
                getData(false)
            }
        })

        val headerView = View.inflate(mContext, R.layout.header_strict_top, null)
        rvStrictTopList = headerView.findViewById(R.id.rvStrictTopList)
        tvStrictZH = headerView.findViewById(R.id.tvStrictZH)
        tvStrictJG = headerView.findViewById(R.id.tvStrictJG)
        tvStrictCS = headerView.findViewById(R.id.tvStrictCS)
        banner = headerView.findViewById(R.id.banner)
        mAdapter?.addHeaderView(headerView)
        setTopAdapter()
        // Starts the first load by triggering onRefresh, so no separate initial request is made
        // for the goods or recommendations.
        mBinding.refresh.autoRefresh()
    }

    /**
     * Example: a refresh sets page to 1, two load-mores request pages 2 and 3, and if page 3
     * fails, onFailure drops page back to 2 so the next load-more asks for 3 again.
     */
    private fun getData(isLoadMore: Boolean) {
        this.isLoadMore = isLoadMore
        if (isLoadMore) {
            page++
        } else {
            page = 1
        }
        // The current sort choice goes with every request; -1 in both fields means the default
        // order.
        HttpMethods.getInstance().getGoodsList(page, priceType, colorType, object :BaseObserver<ResponseBody>(mContext){
            override fun onSuccess(responseBody: ResponseBody?) {
                handleResult(responseBody, "getGoodsList")
            }

            // Ends the matching refresh or load-more animation as failed, so the control can be
            // used again.
            override fun onFailure(e: Throwable) {
                if (isLoadMore) {
                    page--
                    mBinding.refresh.finishLoadMore(false)
                } else {
                    mBinding.refresh.finishRefresh(false)
                }
            }
        })
    }




    /**
     * Header views, null until setRecyclerView inflates header_strict_top.
     */
    private var rvStrictTopList: RecyclerView? = null
    private var tvStrictZH:TextView? = null
    private var tvStrictJG:TextView? = null
    private var tvStrictCS:TextView? = null
    private var banner: BGABanner? = null
    /**
     * setClick keeps at most one of priceType and colorType different from -1, so only one sort is
     * active at a time.
     */
    private var priceType = -1      // -1：未选中  0：升序，1：降序
    private var colorType = -1      // -1：未选中  0：升序，1：降序


    /**
     * Marks the first tab as selected in bold to match the starting state where both sort fields
     * are -1.
     */
    private fun initData() {
        tvStrictZH?.isSelected=true
        tvStrictZH?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }


    private fun setListener() {
        tvStrictZH?.setOnClickListener { setClick(0) }
        tvStrictJG?.setOnClickListener { setClick(1) }
        tvStrictCS?.setOnClickListener { setClick(2) }
    }

    override fun onParseResult(api: String?, result: String?) {
        // 数据返回后解析处理
        when (api) {
            "getBannerList" -> {
                val bannerData = mGson.fromJson<ArrayList<BannerBean>>(
                    result, object : TypeToken<ArrayList<BannerBean>>() {}.type
                )
                banner?.setData(bannerData, null)
            }
            "getRecommendList" -> {
                val data = mGson.fromJson<ArrayList<ZuJiItem>>(result, object : TypeToken<ArrayList<ZuJiItem>>() {}.type)
                // An empty or unparsable recommendation list leaves the grid showing its previous
                // items.
                if (data==null || data.size==0)
                    return
                // At most ten items are shown; for example, 13 returned items become the first 10,
                // which fill two rows of the five-column grid.
                if (data.size > 10)
                    mTopAdapter?.setNewData(data.subList(0,10))
                else
                    mTopAdapter?.setNewData(data)
            }
            "getGoodsList" -> {
                val bottomData: ArrayList<StrictBean?>? = mGson.fromJson(
                    result, object : TypeToken<ArrayList<StrictBean?>?>() {}.type
                )
                // A refresh replaces the bottom list and a load-more appends its page; an empty
                // page marks the list as having no more data.
                if (isLoadMore) mBinding.refresh.finishLoadMore() else mBinding.refresh.finishRefresh()
                // An empty page turns off further load-more; a refresh that returns items sets
                // this back to false, so paging works again.
                mBinding.refresh.setNoMoreData(bottomData.isNullOrEmpty())
                if (isLoadMore) mAdapter?.addData(bottomData ?: arrayListOf()) else mAdapter?.setNewData(bottomData)
            }

        }
    }

    private fun setTopAdapter() {
        rvStrictTopList?.layoutManager = GridLayoutManager(mContext, 5)
        mTopAdapter = StrictTopAdapter()
        rvStrictTopList?.adapter = mTopAdapter
        // Tapping a recommendation posts a SortEvent whose fields depend on which label ids the
        // item carries.
        mTopAdapter?.setOnItemClickListener { adapter, view, position ->
            if (!checkLogin()) return@setOnItemClickListener
            mTopAdapter?.let {
                val items = it?.data
                if (items == null) return@let
                val bean = items[position]
                if (bean == null) return@let
                // No lab_id sends the top-level event (0, -1, -1); a lab_id without cid sends
                // lab_id with -1; when both are present, lab_id and pid are sent.
                if (bean?.lab_id == null){       // 首页
                    eventBusPost(this, SortEvent(0,-1,-1))
                } else if (bean.cid == null){       // 二级标签
                    eventBusPost(this,SortEvent(0,bean.lab_id!!,-1))
                } else {                            // 三级标签
                    eventBusPost(this,SortEvent(0,bean.lab_id!!,bean.pid!!))
                }
            }
        }
    }


    /**
     * The default argument 0 selects the first tab, which clears both sorts. Tapping it while both
     * are already -1 returns early, so no reload happens.
     */
    private fun setClick(clickPosition: Int = 0) {
        if (clickPosition ==0){
            if (priceType ==-1 && colorType==-1){
                return
            }
        }
        // Only the tapped tab is marked selected and drawn in bold; the other two go back to
        // normal.
        tvStrictZH?.isSelected = clickPosition == 0
        tvStrictZH?.typeface = Typeface.defaultFromStyle(if (clickPosition==0) Typeface.BOLD else Typeface.NORMAL)

        tvStrictJG?.isSelected = clickPosition==1
        tvStrictJG?.typeface = Typeface.defaultFromStyle(if (clickPosition==1) Typeface.BOLD else Typeface.NORMAL)

        tvStrictCS?.isSelected = clickPosition==2
        tvStrictCS?.typeface = Typeface.defaultFromStyle(if (clickPosition==2) Typeface.BOLD else Typeface.NORMAL)

        when (clickPosition){
            0 ->{       // 综合
                priceType = -1
                colorType = -1
                tvStrictJG?.setCompoundDrawablesWithIntrinsicBounds(null,null,
                    resources.getDrawable(R.drawable.shangxia_tip), null)
                tvStrictCS?.setCompoundDrawablesWithIntrinsicBounds(null,null,
                    resources.getDrawable(R.drawable.shangxia_tip), null)
            }
            // Example: repeated taps on the price tab move priceType from -1 to 0 with the up
            // icon, then to 1 with the down icon, then back to 0. Any active colour sort is reset
            // first.
            1 ->{   // 价格
                if (colorType!=-1){
                    colorType=-1
                    tvStrictCS?.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, resources.getDrawable(R.drawable.shangxia_tip), null)
                }
                when(priceType){
                    -1 ->{
                        priceType = 0
                        tvStrictJG?.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, resources.getDrawable(R.drawable.shangxia_up_tip), null)
                    }
                    0 ->{
                        priceType = 1
                        tvStrictJG?.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, resources.getDrawable(R.drawable.shangxia_down_tip), null)
                    }
                    1 ->{
                        priceType = 0
                        tvStrictJG?.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, resources.getDrawable(R.drawable.shangxia_up_tip), null)
                    }
                }
            }
            // This mirrors the price branch: any active price sort is cleared, then colorType
            // cycles -1 to 0 to 1 to 0 with matching icons.
            2 ->{       // 色阶
                if (priceType!=-1){
                    priceType = -1
                    tvStrictJG?.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, resources.getDrawable(R.drawable.shangxia_tip), null)
                }

                when(colorType){
                    -1 ->{
                        colorType = 0
                        tvStrictCS?.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, resources.getDrawable(R.drawable.shangxia_up_tip), null)
                    }
                    0 ->{
                        colorType = 1
                        tvStrictCS?.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, resources.getDrawable(R.drawable.shangxia_down_tip), null)
                    }
                    1 ->{
                        colorType = 0
                        tvStrictCS?.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, resources.getDrawable(R.drawable.shangxia_up_tip), null)
                    }
                }
            }
        }
        // Each accepted tab tap reloads from page 1 with the new sort, replacing the list rather
        // than appending to it.
        getData(false)
    }

    private fun initBanner() {
        HttpMethods.getInstance().getBannerList(object :BaseObserver<ResponseBody>(){
            override fun onSuccess(responseBody: ResponseBody?) {
                handleResult(responseBody, "getBannerList")
            }
            // A failed banner request is ignored, and the banner keeps any data it already has.
            override fun onFailure(e: Throwable) { }
        })

        // 设置banner数据适配器
        banner?.setAdapter(BGABanner.Adapter<ImageView, BannerBean> { banner: BGABanner?, itemView: ImageView?, model: BannerBean?, position: Int ->
            Glide.with(mContext).load(model!!.img) // 网络图片加载
                .into(itemView!!)
        })

        // banner点击事件监听
        banner?.setDelegate(BGABanner.Delegate<ImageView, BannerBean> { banner: BGABanner?, itemView: ImageView?, model: BannerBean?, position: Int ->
            LogUtils.e("banner点击$position")
            // Banner taps need a login before they navigate anywhere; a tap with an empty
            // jump_value does nothing.
            if (!checkLogin()) return@Delegate
            val jumpValue = model!!.jump_value
            if (TextUtils.isEmpty(jumpValue)) return@Delegate
            // Types 1 and 3 convert jump_value with toInt(), so they need numeric text, since
            // toInt() throws otherwise. Any other type matches no branch and is ignored.
            when (model.jump_type) {
                1 -> {
                    // 啾购物详情
                    LaunchUtil.getInstance(
                        mContext,
                        StoreDetailActivity::class.java
                    )
                        .put("goods_id", jumpValue.toInt())
                        .launch()
                }
                2 -> {
                    // 外链
                    WebActivity.start(mContext, "", jumpValue)
                }
                3 -> {
                    // 啾店铺详情
                    LaunchUtil
                        .getInstance(
                            mContext,
                            ShopDetailActivity::class.java
                        )
                        .put("storeId", jumpValue.toInt())
                        .launch()
                }
            }
        })
    }

    override fun getViewBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentStrictBinding {
        // Inflates with attachToRoot always false, so the returned root is not yet added to
        // container.
        return FragmentStrictBinding.inflate(inflater!!, container, false)
    }

}
