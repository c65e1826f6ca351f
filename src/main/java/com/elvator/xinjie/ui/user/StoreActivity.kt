/*
 * Shows a shop page: it reads storeId from the launching intent, requests the shop info over the
 * network, and fills the header, the label tags and the partition list from the parsed result.
 * init sets the status-bar padding, the click handlers and the list adapter before calling
 * getData, so mAdapter already exists when partitions arrive. The response is passed to
 * handleResult under the key "getStoreInfo", which is the key onParseResult matches to parse the
 * JSON into pageBean. pageBean is also read by the "more" button, which shows a dialog for 1.5
 * seconds and then opens pageBean's url in WebActivity.
 */
package com.elvator.xinjie.ui.user

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import net.csdn.roundview.RoundTextView
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.elvator.xinjie.R
import com.elvator.xinjie.adapter.StoreAdapter
import com.elvator.xinjie.base.BaseActivity
import com.elvator.xinjie.bean.StoreBean
import com.elvator.xinjie.databinding.ActivityStoreBinding
import com.elvator.xinjie.dialog.JumpDialog
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.ui.web.WebActivity
import com.elvator.xinjie.util.ktutils.updateChannelId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

/**
 * @Description: 店铺
 */
class StoreActivity : BaseActivity<ActivityStoreBinding>() {

    /**
     * -1 means no id was passed, and getData then makes no request.
     */
    private var storeId = -1

    private var mAdapter: StoreAdapter? = null

    /**
     * Stays null until getStoreInfo is parsed, so a "more" tap before then passes a null url
     * through the ?. access.
     */
    var pageBean: StoreBean? = null

    override fun init() {
        BarUtils.transparentStatusBar(this)
        val barHeight: Int = BarUtils.getStatusBarHeight()
        // Adds the status-bar height plus 8dp as top padding so the top bar's content sits below
        // the now transparent status bar.
        mBinding.rlStoreTop.setPadding(
            0,
            barHeight + ConvertUtils.dp2px(8F),
            0,
            0
        )

        //获取店铺id
        storeId = intent.getIntExtra("storeId", -1)
        mBinding.tvStoreMore.setOnClickListener {
            // Runs on the main dispatcher, so delay suspends the coroutine without blocking the UI
            // thread while the dialog is visible.
            GlobalScope.launch(Dispatchers.Main) {
                val jumpPopup = XPopup.Builder(mContext)
                    .asCustom(JumpDialog(mContext))
                jumpPopup.show()
                // show the jump dialog briefly before opening the store page
                delay(1500)
                updateChannelId()
                // The title is empty, and the url is null if the shop info has not loaded yet.
                WebActivity.start(mContext, "", pageBean?.url)
                // The dialog is dismissed only after the web page is started, so it stays visible
                // for the whole 1.5-second wait.
                jumpPopup.dismiss()
            }
        }

        mBinding.ivStoreBack.setOnClickListener {
            finish()
        }
        setAdapter()
        getData()
    }

    private fun getData() {
        // Without a valid id the page keeps its empty layout.
        if (storeId == -1) return
        HttpMethods.getInstance()
            .getStoreInfo(storeId, object : BaseObserver<ResponseBody>(mContext) {
                override fun onSuccess(result: ResponseBody?) {
                    handleResult(result, "getStoreInfo")
                }

                // A failed request leaves the page in its initial state.
                override fun onFailure(e: Throwable) {
                }

            })
    }

    override fun onParseResult(api: String?, result: String?) {
        when (api) {
            "getStoreInfo" -> {
                // The TypeToken gives Gson the target type, and a null or empty result yields a
                // null pageBean, which skips every view update below.
                pageBean = mGson.fromJson<StoreBean>(
                    result,
                    object : TypeToken<StoreBean?>() {}.type
                )
                if (pageBean != null) {
                    Glide.with(mContext)
                        .load(pageBean?.shop_logo)
                        .error(R.drawable.logo_tip)
                        .into(mBinding.ivStoreLogo)
                    mBinding.tvStoreName.text = pageBean?.shop_name

                    // Each label in pageBean's label list becomes one tag view in the flow layout.
                    mBinding.tagFlowTips.adapter =
                        object : TagAdapter<String>(pageBean?.label) {
                            override fun getView(
                                parent: FlowLayout,
                                position: Int,
                                label: String
                            ): View {
                                // Passing the flow layout with attachToRoot false supplies layout
                                // params, and the FlowLayout adds the view itself.
                                val tv = LayoutInflater.from(mContext)
                                    .inflate(
                                        R.layout.store_text_item,
                                        mBinding.tagFlowTips,
                                        false
                                    ) as RoundTextView
                                tv.text = label
                                tv.setTextColor(Color.parseColor("#FFFFFF"))
                                // The tag background cycles through three colours by position:
                                // tags 0, 3 and 6 get the first, 1 and 4 the second, and 2 and 5
                                // the third.
                                when (position % 3) {
                                    0 -> tv.setBackgroundColor(Color.parseColor("#DE1111"))
                                    1 -> tv.setBackgroundColor(Color.parseColor("#FF9722"))
                                    2 -> tv.setBackgroundColor(Color.parseColor("#262626"))
                                    else -> tv.setBackgroundColor(Color.parseColor("#DE1111"))
                                }
                                return tv
                            }
                        }

                    // When partition is absent, the adapter keeps whatever data it already had.
                    if (pageBean?.partition != null) {
                        mAdapter?.setNewData(pageBean?.partition)
                    }
                }
            }
        }
    }

    private fun setAdapter() {
        val linearLayoutManager: LinearLayoutManager =
            LinearLayoutManager(mContext)
        mBinding.rvStoreList.layoutManager = linearLayoutManager
        // The adapter starts empty and is filled only in onParseResult.
        mAdapter = StoreAdapter()
        mBinding.rvStoreList.adapter = mAdapter
    }

    override fun getViewBinding(): ActivityStoreBinding {
        return ActivityStoreBinding.inflate(layoutInflater)
    }

    override fun onError(api: String?, msg: String?) {
    }

}
