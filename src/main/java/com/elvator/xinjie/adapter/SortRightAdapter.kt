/*
 * Binds product rows in a list. Each row loads the product picture and the brand logo through
 * Glide, with full disk caching and a separate fallback image for each on error, and fills in the
 * name, the daily rent price and the shop name. The row's tag flow is rebuilt from label_name on
 * every bind. Each tag is inflated from the shared text_item layout and styled in a repeating
 * cycle of three colour pairs chosen by its position.
 */
package com.elvator.xinjie.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import net.csdn.roundview.RoundTextView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import com.elvator.xinjie.R
import com.elvator.xinjie.bean.ProductBean

class SortRightAdapter : BaseQuickAdapter<ProductBean, BaseViewHolder>(R.layout.sort_right_item) {
    override fun convert(helper: BaseViewHolder, item: ProductBean?) {
        Glide.with(mContext).load(item?.picture).error(R.drawable.rectangle_f6f7fb)
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(helper.getView<ImageView>(R.id.ivImg))
        Glide.with(mContext).load(item?.brand_logo).error(R.mipmap.deafult_image)
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(helper.getView<ImageView>(R.id.ivShopImg))
        // The price is rent_price followed by a fixed suffix; with a null item, string
        // interpolation puts the text null before that suffix.
        helper.setText(R.id.tvName, item?.name).setText(R.id.tvPrice, "${item?.rent_price}/天起")
            .setText(R.id.tvShopName, item?.shop_name)
        val flowLayout = helper.getView<TagFlowLayout>(R.id.tagFlowTips)
        val tips = item?.label_name
        // A null or empty label_name clears the tags a recycled row may still show.
        flowLayout.removeAllViews()
        if (!tips.isNullOrEmpty()) {
            // A new TagAdapter is set on every bind, so the flow shows this item's labels and not
            // those left over from the recycled row.
            flowLayout.adapter=object :TagAdapter<String>(tips){
                override fun getView(parent: FlowLayout, position: Int, label: String): View {
                    // The tag view is inflated with the flow as its parent but not attached, so
                    // text_item's layout params apply while TagFlowLayout adds the view itself.
                    val view: RoundTextView = mLayoutInflater.inflate(R.layout.text_item, flowLayout,false) as RoundTextView
                    view.text = label
                    // The style comes from position modulo 3, so tags at positions 0, 1, 2 and 3
                    // get styles 0, 1, 2 and then 0 again.
                    when (position % 3) {
                        0 -> {
                            view.setTextColor(Color.parseColor("#DA2223"))
                            view.setBackgroundColor(Color.parseColor("#FDEAE8"))
                        }

                        1 -> {
                            view.setTextColor(Color.parseColor("#8BC5A7"))
                            view.setBackgroundColor(Color.parseColor("#ECFFF5"))
                        }

                        else -> {
                            view.setTextColor(Color.parseColor("#FFFFFF"))
                            view.setBackgroundColor(Color.parseColor("#147FFF"))
                        }
                    }
                    return view
                }

            }
        }
    }
}
