/*
 * Binds a category strip item. The image and the title take their selected state from isSelect,
 * which lets state-based drawables mark the chosen entry, and the image loads through Glide with a
 * fallback.
 */
package com.elvator.xinjie.adapter

import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import net.csdn.roundview.CircleImageView
import com.elvator.xinjie.R
import com.elvator.xinjie.bean.ZuJiItem

class SortTopAdapter : BaseQuickAdapter<ZuJiItem, BaseViewHolder>(R.layout.sort_top_item) {
    override fun convert(helper: BaseViewHolder, item: ZuJiItem?) {
        val ivTopImg = helper.getView<CircleImageView>(R.id.ivTopImg)
        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        // The non-null assertion throws on a null item before Glide or the title are touched.
        ivTopImg.isSelected=item?.isSelect!!
        tvTitle.isSelected=item.isSelect
        Glide.with(mContext).load(item.img).error(R.mipmap.deafult_image)
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivTopImg)
        tvTitle.text=item.name
    }
}
