/*
 * Binds a left-side sort entry. The isSelect flag drives the title's selected state, the
 * visibility of the tip image and the background, which is white when selected and transparent
 * otherwise.
 */
package com.elvator.xinjie.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elvator.xinjie.R
import com.elvator.xinjie.bean.ZuJiItem

class SortLeftAdapter: BaseQuickAdapter<ZuJiItem, BaseViewHolder>(R.layout.sort_left_item) {
    override fun convert(helper: BaseViewHolder, item: ZuJiItem?) {
        // The not-null assertion throws if the item or its isSelect is null. After it passes, item
        // is used without safe calls.
        helper.getView<TextView>(R.id.tvTitle).isSelected=item?.isSelect!!
        helper.setText(R.id.tvTitle, item.name).setVisible(R.id.ivTipImg, item.isSelect)
            .setBackgroundColor(
                R.id.llBg,
 if (item.isSelect)Color.parseColor("#ffffff") else Color.parseColor("#00000000"))
    }
}
