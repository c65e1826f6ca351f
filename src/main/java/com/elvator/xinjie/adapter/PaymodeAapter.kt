/*
 * Binds a payment method row with its name and its icon, loaded through Glide. The checked image's
 * activated state is set from the bean's isChecked flag. A null item leaves the row untouched, and
 * every view access goes through the nullable helper.
 */
package com.elvator.xinjie.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elvator.xinjie.R
import com.elvator.xinjie.bean.Paymode

class PaymodeAapter:BaseQuickAdapter<Paymode,BaseViewHolder> (R.layout.item_paymode){
    override fun convert(helper: BaseViewHolder?, item: Paymode?) {
        // Returning early keeps the non-null item for the rest of the bind.
        item ?:return
       val ivChecked= helper?.getView<ImageView>(R.id.ivItemPayChecked)
       val ivImage= helper?.getView<ImageView>(R.id.ivItemPayImg)
        // The row shows selection only through the activated state, so changing the choice means
        // changing isChecked and rebinding.
        ivChecked?.isActivated = item.isChecked
       helper?.setText(R.id.ivItemPayName,item.name)
        ivImage?.let {
            Glide.with(mContext).load(item.icon)
                .error(R.mipmap.deafult_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(it)
        }
    }
    }
