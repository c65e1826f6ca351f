/*
 * Binds a brand section whose row holds a horizontal nested list of goods. Each bind gives the
 * row's RecyclerView a fresh layout manager and child adapter, attaches the click handler and then
 * passes in the brand's goodslist. A click on a good shows a jump dialog, waits 1.5 seconds on the
 * main thread and calls updateChannelId. It then opens WebActivity with the good's url and only
 * after that dismisses the dialog.
 */
package com.elvator.xinjie.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.elvator.xinjie.R
import com.elvator.xinjie.bean.BrandBean
import com.elvator.xinjie.bean.StoreChildBean
import com.elvator.xinjie.dialog.JumpDialog
import com.elvator.xinjie.ui.web.WebActivity
import com.elvator.xinjie.util.ktutils.updateChannelId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StoreAdapter : BaseQuickAdapter<BrandBean, BaseViewHolder>(R.layout.store_item) {
    override fun convert(helper: BaseViewHolder, item: BrandBean?) {
        helper.getView<TextView>(R.id.tvStoreItemTitle).text=item?.name
        Glide.with(mContext).load(item?.img).into(helper.getView<ImageView>(R.id.ivImgIcon))
        val rvStoreItemList=helper.getView<RecyclerView>(R.id.rvStoreItemList)
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvStoreItemList.layoutManager = layoutManager
        val storeChildAdapter = StoreChildAdapter()
        rvStoreItemList.adapter=storeChildAdapter
        // The handler reads from this row's own child adapter, so position indexes into the
        // goodslist that was given to that adapter.
        storeChildAdapter.setOnItemClickListener { adapter, view, position ->
            val storeChild = storeChildAdapter.data[position]
            // Show the jump dialog briefly before opening the product page
            GlobalScope.launch(Dispatchers.Main) {
                val jumpDialog = XPopup.Builder(mContext).asCustom(JumpDialog(mContext))
                jumpDialog.show()
                // This delay suspends the coroutine without blocking the main thread, so the
                // dialog stays drawn and responsive while it waits.
                delay(1500)
                updateChannelId()
                WebActivity.start(mContext,"",storeChild.url)
                jumpDialog.dismiss()
            }
        }
        // The data is set last, after the layout manager, the adapter and the click handler are
        // already in place.
        storeChildAdapter.setNewData(item?.goodslist)
    }
    /**
     * Lays out each good as a fixed-width cell showing its product image and product name.
     */
    private class StoreChildAdapter : BaseQuickAdapter<StoreChildBean, BaseViewHolder>(R.layout.store_child_item) {
        override fun convert(helper: BaseViewHolder, item: StoreChildBean?) {
            val llHireItemBg=helper.getView<LinearLayout>(R.id.llHireItemBg)
            val layoutParams=llHireItemBg.layoutParams as LinearLayout.LayoutParams
            // Four cells share the screen width less 110 dp. On a 1080 px screen at density 3 that
            // is (1080 − 330) / 4 = 187 px, and integer division drops any remainder.
            layoutParams.width=(ScreenUtils.getScreenWidth()- ConvertUtils.dp2px(110f))/4
            Glide.with(mContext).load(item?.product_img).error(R.mipmap.deafult_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(helper.getView<ImageView>(R.id.ivImg))
            helper.setText(R.id.tvTitle,item?.product)
        }
    }
}
