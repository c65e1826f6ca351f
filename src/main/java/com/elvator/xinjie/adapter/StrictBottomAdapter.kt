/*
 * Binds a product row with a condition label. The picture loads through Glide with a fallback. A
 * label chosen from degree, the name prefixed by the kong string and the daily rent price are
 * filled in. The comma-separated tag field is split into a tag flow whose entries cycle through
 * four colour styles by position. Old tag views are removed before either early return, so a row
 * that returns early shows no tag views.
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
import com.elvator.xinjie.bean.StrictBean

class StrictBottomAdapter : BaseQuickAdapter<StrictBean, BaseViewHolder>(R.layout.strict_bottom_item) {
    override fun convert(helper: BaseViewHolder, item: StrictBean?) {
        Glide.with(mContext).load(item?.picture).error(R.mipmap.deafult_image)
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(helper.getView<ImageView>(R.id.ivImg))
        // Degrees "2" and "3" replace the default label; any other value, null included, keeps the
        // default.
        var tipsStr = "全新"
        when (item?.degree) {
            "2" -> {
                tipsStr = "99新"
            }

            "3" -> {
                tipsStr = "9成新"
            }
        }
        helper.setText(R.id.tvTip,tipsStr)
        helper.setText(R.id.tvName,"${mContext.getString(R.string.kong)}${item?.name}")
            .setText(R.id.tvPrice,"${item?.rent_price}/天起")
        val flowLayout = helper.getView<TagFlowLayout>(R.id.tagFlowTips)
        // The tags a recycled row may still show are cleared first. An empty tag string returns
        // here; a null tag falls through to the next check.
        flowLayout.removeAllViews()
        if (item?.tag != null && item?.tag!!.isEmpty()) {
            return
        }
        // Each comma-separated piece becomes one tag, so "a,b,c" gives three. A null item or null
        // tag makes the list null, and the check below then returns.
        val splitList = item?.tag?.split(",")
        if (splitList == null||splitList.isEmpty()) {
            return
        }
        // A new TagAdapter is set on every bind, so the flow shows this item's tags and not those
        // left over from the recycled row.
        flowLayout.adapter=object :TagAdapter<String>(splitList){
            override fun getView(parent: FlowLayout, position: Int, label: String): View {
                val view: RoundTextView = mLayoutInflater.inflate(R.layout.text_item, flowLayout,false) as RoundTextView
                view.text = label
                    // The style comes from position modulo 4, so positions 0 to 7 get styles 0, 1,
                    // 2, 3, 0, 1, 2 and 3.
                    when (position % 4) {
                        0 -> {
                            view.setTextColor(Color.parseColor("#DA2223"))
                            view.setBackgroundColor(Color.parseColor("#FDEAE8"))
                        }

                        1 -> {
                            view.setTextColor(Color.parseColor("#147FFF"))
                            view.setBackgroundColor(Color.parseColor("#E8F7FD"))
                        }

                        2 -> {
                            view.setTextColor(Color.parseColor("#FF9722"))
                            view.setBackgroundColor(Color.parseColor("#FDF4E8"))
                        }

                        3 -> {
                            view.setTextColor(Color.parseColor("#FFFFFF"))
                            view.setBackgroundColor(Color.parseColor("#262626"))
                        }
                        else ->{
                            view.setTextColor(Color.parseColor("#FFFFFF"))
                            view.setBackgroundColor(Color.parseColor("#262626"))
                        }
                    }
                return view
            }

        }
    }
}
