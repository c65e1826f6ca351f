/*
 * Binds a simple strip item: the image field loads into the top image through Glide with disk
 * caching and a fallback on error, and the title shows the name.
 */
package com.elvator.xinjie.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elvator.xinjie.R
import com.elvator.xinjie.bean.ZuJiItem

class StrictTopAdapter : BaseQuickAdapter<ZuJiItem, BaseViewHolder>(R.layout.strict_top_item) {
    override fun convert(helper: BaseViewHolder, item: ZuJiItem?) {
        // This reads the image field, where SortTopAdapter reads img from the same ZuJiItem type.
        Glide.with(mContext).load(item?.image).error(R.mipmap.deafult_image)
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(helper.getView<ImageView>(R.id.ivTopImg))
        helper.setText(R.id.tvTitle, item?.name)
    }
}
