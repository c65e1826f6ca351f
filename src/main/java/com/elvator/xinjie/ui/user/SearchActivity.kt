/*
 * Runs a keyword product search. init wires the listeners, draws the cached search history as
 * tags, sets up a two-column staggered result list and a hot-search list, then requests the hot
 * items. Both network calls pass their response body to handleResult with a tag, and onParseResult
 * switches on that tag to fill the matching adapter. A parsed goods search swaps the history/hot
 * panel (svList) for the result panel (flSearchList) and appends the keyword to the cached
 * history, which getHistory then reloads and redraws. historyList is shared state and is replaced
 * from the cache on every getHistory call.
 */
package com.elvator.xinjie.ui.user

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import net.csdn.roundview.RoundTextView
import com.google.gson.reflect.TypeToken
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import com.elvator.xinjie.R
import com.elvator.xinjie.adapter.StrictBottomAdapter
import com.elvator.xinjie.base.BaseActivity
import com.elvator.xinjie.bean.HotProductBean
import com.elvator.xinjie.bean.StrictBean
import com.elvator.xinjie.databinding.ActivitySearchBinding
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.util.DataUtil
import com.elvator.xinjie.util.LaunchUtil
import com.elvator.xinjie.util.ktutils.getMarketTabKey
import com.elvator.xinjie.util.ktutils.setStaggeredGrid

import okhttp3.ResponseBody

/**
 * 搜索产品
 *
 */
class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    private var mAdapter: StrictBottomAdapter? = null
    private var historyList: ArrayList<String>? = null
    /**
     * Last trimmed input; it is read again when results arrive, so that setNewDataIntoLocal can
     * record it in the history.
     */
    private var keyWord = ""
    private var mHotAdapter: HotSearchAdapter? = null

    override fun getViewBinding(): ActivitySearchBinding =
        ActivitySearchBinding.inflate(layoutInflater)

    override fun init() {
        // Adds 8dp of top padding to the search bar background.
        mBinding.rlSearchBg.setPadding(0, ConvertUtils.dp2px(8f), 0, 0)
        setListener()
        getHistory()
        setRecyclerView()
        getHotSearchList()
    }

    /**
     * 事件监听
     */
    private fun setListener() {
        mBinding.tvSearchBtn.setOnClickListener { getData() }
        // Clears the list in place and writes the empty list back to the cache. getHistory then
        // reloads it, which hides the delete button and removes the tags.
        mBinding.tvDeleteHistory.setOnClickListener {
            if (!historyList.isNullOrEmpty()) {
                historyList?.clear()
                DataUtil.putCachePrf(getMarketTabKey(), historyList)
                getHistory()
            }
        }
        mBinding.ivSearchBack.setOnClickListener { finish() }
    }

    /**
     * 获取搜索的商品列表
     */
    private fun getData() {
        // Input of only spaces, such as "   ", trims to "". It shows the toast and returns to the
        // history panel without sending a request.
        keyWord = mBinding.etSearch.text.toString().trim()
        if (keyWord.isEmpty()) {
            ToastUtils.showShort("请输入好物名称")
            mBinding.svList.visibility = View.VISIBLE
            mBinding.flSearchList.visibility = View.GONE
            return
        }
        HttpMethods.getInstance().getGoodsList(keyWord, object : BaseObserver<ResponseBody>(mContext) {
            override fun onSuccess(t: ResponseBody?) {
                handleResult(t, "getGoodsList")
            }

            // A failed request is ignored, so both panels stay as they were.
            override fun onFailure(e: Throwable) {
            }
        })
    }

    override fun onParseResult(api: String?, result: String?) {
        when (api) {
            "getGoodsList" -> {
                //搜索商品础化
                val list: ArrayList<StrictBean>? =
                    mGson.fromJson(result, object : TypeToken<ArrayList<StrictBean>>() {}.type)
                mAdapter?.setNewData(list)
                val data = mAdapter?.data
                // When the parsed result is empty, an empty-state hint is shown in place of items.
                if (data != null && data.size == 0) {
                    setAdapterHint(mAdapter, true, "")
                }
                mBinding.svList.visibility = View.GONE
                mBinding.flSearchList.visibility = View.VISIBLE
                // History is written only after a goods response has been parsed, so searches with
                // zero results are recorded too.
                setNewDataIntoLocal()
            }
            "getHotList" -> {
                //热门数据初始化
                val list: ArrayList<HotProductBean>? = mGson.fromJson(
                    result,
                    object : TypeToken<ArrayList<HotProductBean>>() {}.type
                )
                // A null parse leaves the current hot list untouched.
                list?.run { mHotAdapter?.setNewData(this) }
            }
        }
    }

    /**
     * 把搜索的数据放入本地
     */
    private fun setNewDataIntoLocal() {
        // If nothing was cached, a new list is created, and the duplicate check is skipped because
        // the list is empty.
        if (historyList == null) {
            historyList = ArrayList<String>()
        } else {
            for (text in historyList!!) {
                val same = text == keyWord
                // A keyword already in the history is not added again.
                if (same) return
            }
        }
        // New keywords go at the end, oldest first, with no size limit. With history ["shoe"],
        // searching "bag" gives ["shoe","bag"]. Searching "shoe" again returns early, with no
        // cache write and no redraw.
        historyList?.add(keyWord)
        //放入本地
        DataUtil.putCachePrf(getMarketTabKey(), historyList)
        getHistory()
    }

    /**
     * 获取热门搜索商品初始化
     */
    private fun getHotSearchList() {
        mBinding.rvSearchHotList.layoutManager = LinearLayoutManager(mContext)
        mHotAdapter = HotSearchAdapter()
        mBinding.rvSearchHotList.adapter = mHotAdapter
        mHotAdapter?.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val hotProductBean = mHotAdapter?.data?.get(position)
                hotProductBean?.run {
                    mBinding.etSearch.setText(this.info?.name)
                    getData()
                }
            }
        HttpMethods.getInstance().getHotList(object : BaseObserver<ResponseBody>(mContext) {
            override fun onSuccess(t: ResponseBody?) {
                handleResult(t, "getHotList")
            }

            override fun onFailure(e: Throwable) {
            }
        })
    }

    /**
     * 设置列表的鸵峰布局
     */
    private fun setRecyclerView() {
        // Results are laid out in a two-column staggered grid.
        mBinding.rvSearchList.setStaggeredGrid(2)
        mAdapter = StrictBottomAdapter()
        mBinding.rvSearchList.adapter = mAdapter
        mAdapter?.setOnItemClickListener { _, _, position ->
            val strictBean = mAdapter?.data?.get(position)
            // Opens the product detail screen and passes the tapped item's id as "goods_id".
            LaunchUtil.getInstance(mContext, StoreDetailActivity::class.java).put("goods_id", strictBean?.id).launch()
        }
    }

    /**
     * 获取搜索记录
     */
    private fun getHistory() {
        // The unchecked cast yields null when nothing has been cached under the market-tab key.
        historyList = DataUtil.getCachePrf(getMarketTabKey()) as ArrayList<String>?
        if (!historyList.isNullOrEmpty()) {
            mBinding.tvDeleteHistory.visibility = View.VISIBLE
            //清除已有标签
            mBinding.tagFlowTips.removeAllViews()
            //把搜索的信息放入tag_flow_layout布局中
            mBinding.tagFlowTips.adapter = object : TagAdapter<String>(historyList) {
                override fun getView(parent: FlowLayout, position: Int, keyword: String): View {
                    val textView = LayoutInflater.from(mContext).inflate(
                        R.layout.search_text_item, parent, false
                    ) as RoundTextView
                    textView.text = keyword
                    return textView
                }
            }
            //给tag_flow_layout里的标签添加监听
            mBinding.tagFlowTips
                .setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
                    override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
                        // The tag position indexes historyList directly, and that text is searched
                        // as if typed. Returning false reports the click as not consumed.
                        mBinding.etSearch.setText(historyList?.get(position))
                        getData()
                        return false
                    }
                })
        } else {
            mBinding.tvDeleteHistory.visibility = View.GONE
            // Clears stale tags left from a list that has just been emptied.
            if (mBinding.tagFlowTips.childCount > 0) {
                mBinding.tagFlowTips.removeAllViews()
            }
        }
    }

    /**
     * 热门搜索
     */
    @SuppressLint("SetTextI18n")
    private class HotSearchAdapter : BaseQuickAdapter<HotProductBean, BaseViewHolder>(
        R.layout.search_hot_item
    ) {
        @SuppressLint(value = ["ResourceType", "SetTextI18n"])
        override fun convert(helper: BaseViewHolder, item: HotProductBean?) {
            //设置ico状态
            val resId: Int = when (helper.layoutPosition) {
                0 -> {
                    R.drawable.rectangle_so_f84f31_r6
                }
                1 -> {
                    R.drawable.rectangle_so_fa7346_r6
                }
                2 -> {
                    R.drawable.rectangle_so_eec267_r6
                }
                else -> {
                    R.drawable.rectangle_stso_e5e5e5_fff_r6
                }
            }
            // Shows a 1-based rank. Position 0 shows "1" in white, while position 5 shows "6" in
            // #999999 on the grey background.
            helper.setBackgroundRes(R.id.tvOrder, resId)
                .setTextColor(
                    R.id.tvOrder,
                    Color.parseColor(if (helper.layoutPosition < 3) "#ffffff" else "#999999")
                )
                .setText(R.id.tvOrder, (helper.layoutPosition + 1).toString())
                .setText(R.id.tvTitle, item?.info?.name)
        }
    }
}
