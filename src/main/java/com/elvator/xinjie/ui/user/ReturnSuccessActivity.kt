/*
 * Shows the screen reached after a return. It offers two buttons: one closes the screen, the other
 * opens the order's detail and then closes. On init it posts a RefuseOrder event and requests a
 * hot product list. That raw response goes to handleResult under the tag "getHotList", and
 * onParseResult parses the matching result into HotProductBean items for a two-column grid.
 * Tapping an item opens either a web page or a store detail page, depending on its jump_type.
 */
package com.elvator.xinjie.ui.user

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.elvator.xinjie.R
import com.elvator.xinjie.base.BaseTitleActivity
import com.elvator.xinjie.bean.HotProductBean
import com.elvator.xinjie.databinding.ActivityReturnSuccessBinding
import com.elvator.xinjie.eventbus.eventBusPost
import com.elvator.xinjie.eventbus.events.RefuseOrder
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.ui.web.WebActivity
import com.elvator.xinjie.util.LaunchUtil
import okhttp3.ResponseBody

class ReturnSuccessActivity : BaseTitleActivity<ActivityReturnSuccessBinding>() {
    private var mAdapter: RecommendAdapter? = null
    private var orderId: Int? = null
    override fun getBinding(): ActivityReturnSuccessBinding {
        return ActivityReturnSuccessBinding.inflate(layoutInflater)
    }

    override fun isShowBack(): Boolean {
        return true
    }

    override fun init() {
        super.init()
        // A missing extra yields -1, which is then forwarded unchanged to OrderDetailActivity.
        orderId = intent.getIntExtra("order_id", -1)
        mBinding.tvTitle.text = "归还"
        setListener()
        eventBusPost(this, RefuseOrder(0, 1, null))
        getData()
    }
     /**
      * The grid and its adapter are set up before the request starts, so onParseResult has an
      * adapter to fill.
      */
     private fun getData() {
         mThisBinding.rvList.layoutManager = GridLayoutManager(mContext, 2)
         mAdapter = RecommendAdapter()
         mThisBinding.rvList.isNestedScrollingEnabled = false
         mThisBinding.rvList.adapter = mAdapter
         mAdapter?.setOnItemClickListener { adapter, view, position ->
             val bean = mAdapter!!.data!![position]
             if(bean != null) {
                 // jump_type 2 opens jump_url in WebActivity with an empty title; every other
                 // value opens StoreDetailActivity with the item's goods_id.
                 if (bean.jump_type == 2) {
                     WebActivity.start(mContext, "", bean.jump_url)
                 } else {
                     LaunchUtil.getInstance(mContext, StoreDetailActivity::class.java)
                         .put("goods_id", bean.goods_id).launch()
                 }
             }
         }
         HttpMethods.getInstance().getHotList(object : BaseObserver<ResponseBody?>(mContext) {
             // Failures are ignored, leaving the grid empty.
             override fun onFailure(e: Throwable) {

             }

             override fun onSuccess(t: ResponseBody?) {
                 // The tag here must match the branch in onParseResult, or the list is never
                 // parsed.
                 handleResult(t, "getHotList")
             }
         })
    }
    private fun setListener() {
        mBinding.ivBack.setOnClickListener { finish() }
        mThisBinding.tvCheckBackOrder.setOnClickListener {
            finish()
        }
        mThisBinding.tvCheckOrderDetail.setOnClickListener {
            LaunchUtil.getInstance(mContext, OrderDetailActivity::class.java)
                .put("order_id", orderId).launch()
            // The screen closes after launching the detail, so it does not stay on the back stack.
            finish()
        }
    }

    /**
     * Dispatches on the tag passed to handleResult; any other tag is ignored.
     */
    override fun onParseResult(api: String?, result: String?) {
        when(api){
            "getHotList" -> {
                val list = mGson.fromJson<ArrayList<HotProductBean>>(
                    result,
                    object : TypeToken<ArrayList<HotProductBean?>?>() {}.type
                )
                // Gson returns null for a null or "null" result, in which case the adapter keeps
                // its current data.
                if (list != null) {
                    mAdapter?.setNewData(list)
                }
            }
        }
    }

    private class RecommendAdapter() :
        BaseQuickAdapter<HotProductBean?, BaseViewHolder>(R.layout.item_return_recommon) {
        /**
         * The safe calls bind null values instead of throwing when item or info is missing.
         */
        override fun convert(helper: BaseViewHolder, item: HotProductBean?) {
            Glide.with(mContext).load(item?.info?.picture).error(R.mipmap.deafult_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(helper.getView<ImageView>(R.id.ivTopImg))
            helper.setText(R.id.tvTitle, item?.info?.name)
                .setText(R.id.tvPrice, item?.info?.rent_price)
        }

    }
}
