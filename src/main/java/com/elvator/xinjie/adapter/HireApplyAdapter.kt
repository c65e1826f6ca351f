/*
 * Binds each ProductBean to a card showing its brand and rented count, choosing one of five
 * background drawables and text colours from the row's layout position modulo 5, and nests a
 * horizontal RecyclerView of the bean's child products. Every bind builds a fresh layout manager
 * and HireChildTopAdapter for that list. The child click listener keeps the parent item, so the
 * parent's jump_type decides whether a tile opens a web page or a store detail screen. The top
 * background is also registered as a child click target for the outer adapter.
 */
package com.elvator.xinjie.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elvator.xinjie.R
import com.elvator.xinjie.bean.ProductBean
import com.elvator.xinjie.bean.ProductChild
import com.elvator.xinjie.ui.user.StoreDetailActivity
import com.elvator.xinjie.ui.web.WebActivity
import com.elvator.xinjie.util.LaunchUtil

class HireApplyAdapter : BaseQuickAdapter<ProductBean, BaseViewHolder>(R.layout.item_hire_apply) {
    override fun convert(helper: BaseViewHolder, item: ProductBean?) {
        helper.setText(R.id.tvTitle, item?.brand).setText(R.id.tvNumb, "已租${item?.rent_num}台手机")
        // The style cycles every five rows. For example, layout position 7 gives 7 % 5 = 2, which
        // selects bg_2 with white text, while positions 0, 5 and 10 fall to the else branch and
        // bg_5.
        val img = when (helper.layoutPosition % 5) {
            1 -> {
                helper.setTextColor(R.id.tvTitle, Color.parseColor("#262626"))
                helper.setTextColor(R.id.tvNumb, Color.parseColor("#999999"))
                R.drawable.bg_1
            }
            2 -> {
                helper.setTextColor(R.id.tvTitle, Color.parseColor("#FFFFFF"))
                helper.setTextColor(R.id.tvNumb, Color.parseColor("#FFFFFF"))
                R.drawable.bg_2
            }
            3 -> {
                helper.setTextColor(R.id.tvTitle, Color.parseColor("#262626"))
                helper.setTextColor(R.id.tvNumb, Color.parseColor("#999999"))
                R.drawable.bg_3
            }
            4 -> {
                helper.setTextColor(R.id.tvTitle, Color.parseColor("#FFFFFF"))
                helper.setTextColor(R.id.tvNumb, Color.parseColor("#FFFFFF"))
                R.drawable.bg_4
            }
            else -> {
                helper.setTextColor(R.id.tvTitle, Color.parseColor("#FFFFFF"))
                helper.setTextColor(R.id.tvNumb, Color.parseColor("#FFFFFF"))
                R.drawable.bg_5
            }
        }
        helper.setBackgroundRes(R.id.rlTopBg, img)
        val childRecyclerView = helper.getView<RecyclerView>(R.id.rvList)
        // A new layout manager, adapter and listener are created on every bind, so a recycled row
        // drops what it showed before instead of reusing it.
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        childRecyclerView.layoutManager = layoutManager
        val childAdapter = HireChildTopAdapter()
        childRecyclerView.adapter = childAdapter
        childAdapter.onItemClickListener =
                object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(
                            adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                            view: View?,
                            position: Int
                    ) {
                        // The position indexes the child adapter's own data, which is the parent's
                        // list passed to setNewData below.
                        val data = childAdapter.data[position]
                        // Only a parent jump_type of 2 opens the child's url in WebActivity. A
                        // null parent or any other value launches StoreDetailActivity instead.
                        if (item?.jump_type == 2){
                            WebActivity.start(mContext, "", data?.url)
                        }else{
                            // The not-null assertion on data throws if the tapped child entry is
                            // null.
                            LaunchUtil.getInstance(mContext, StoreDetailActivity::class.java)
                                    .put("goods_id", data!!.goods_id)
                                    .launch()
                        }
                    }

                }
        childAdapter.setNewData(item?.list)

        // Clicks on the top background go to the outer adapter's item-child click listener, not to
        // the child tiles.
        helper.addOnClickListener(R.id.rlTopBg)
    }

    private class HireChildTopAdapter : BaseQuickAdapter<ProductChild, BaseViewHolder>(R.layout.item_hire_price) {

        override fun convert(helper: BaseViewHolder, item: ProductChild?) {
            val bg = helper.getView<LinearLayout>(R.id.llHireItemBg)
            val layoutParams = bg.layoutParams as LinearLayout.LayoutParams
            // Four tiles share the screen width after 80dp is subtracted. On a 1080px screen at
            // density 3, dp2px(80) is 240, so each tile is (1080 - 240) / 4 = 210px wide.
            layoutParams.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(11 * 2 + 29 * 2f)) / 4
            // If the product image fails to load, the default image is shown.
            // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
            Glide.with(mContext).load(item?.product_img).error(R.mipmap.deafult_image).diskCacheStrategy(DiskCacheStrategy.ALL).into(helper.getView<ImageView>(R.id.ivImg))
            helper.setText(R.id.tvTitle, item?.product)?.setText(R.id.tvPrice, item?.rent_price)

        }

    }
}
