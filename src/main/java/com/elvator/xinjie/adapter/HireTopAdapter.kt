/*
 * Fills the cells at the top of the hire list page for either store or hot product beans. Each
 * cell's width is set to a quarter of the screen after 82dp is subtracted. Binding then branches
 * on the item's runtime type: StoreBean shows the shop logo and name, and HotProductBean shows its
 * info picture and name. Items of any other type only get the width change.
 */
package com.elvator.xinjie.adapter

import android.widget.ImageView
import android.widget.LinearLayout

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elvator.xinjie.R
import com.elvator.xinjie.bean.HotProductBean
import com.elvator.xinjie.bean.StoreBean

/**
 * Description:租用列表页顶部数据
 */
class HireTopAdapter<T> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_hire) {

    override fun convert(helper: BaseViewHolder, item: T?) {
        val bg = helper.getView<LinearLayout>(R.id.llHireItemBg)
        val layoutParams = bg.layoutParams as LinearLayout.LayoutParams
        // Integer division truncates the result. On a 1080px screen at density 3, (1080 - 246) / 4
        // = 208px.
        layoutParams.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(82f)) / 4
        when (item) {
            is StoreBean -> {
                Glide.with(mContext).load(item.shop_logo).error(R.drawable.rectangle_f6f7fb_6).diskCacheStrategy(DiskCacheStrategy.ALL).into(helper.getView<ImageView>(R.id.ivImg))
                helper.setText(R.id.tvTitle, item.shop_name)
            }
            is HotProductBean -> {
                // Only this branch assigns the changed params back to the view, which requests a
                // layout with the new width.
                bg.layoutParams=layoutParams
                // The picture and name are read through a nullable info, so a missing info leaves
                // no image model and a null title.
                Glide.with(mContext).load(item.info?.picture)
                    .error(R.drawable.rectangle_f6f7fb_6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(helper.getView<ImageView>(R.id.ivImg))
                helper.setText(R.id.tvTitle, item.info?.name)
            }
        }

    }


}
