/*
 * Binds each AddressDetail to an item_address row. The row shows the name, the phone passed
 * through hidePhone, and one address line made by joining province, city, area and address_info
 * with no separator. A choice label takes one of two texts and colors depending on whether status
 * equals 1, and its activated state follows the same test. Four child views are registered as
 * click targets, so the hosting screen's item-child click listener handles taps on them.
 */
package com.elvator.xinjie.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elvator.xinjie.R
import com.elvator.xinjie.bean.AddressDetail
import com.elvator.xinjie.util.ktutils.hidePhone

class AddressAdapter :
    BaseQuickAdapter<AddressDetail, BaseViewHolder?>(R.layout.item_address) {
    override fun convert(helper: BaseViewHolder?, item: AddressDetail?) {
        if (item==null) return
            helper?.setText(R.id.tvItemAddressName,item.name)?.setText(R.id.tvItemAddressPhone,hidePhone(item.phone))?.setText(R.id.tvItemAddress,item.province+item.city+item.area+item.address_info)
        val textView:TextView?=helper?.getView(R.id.tvItemAddressChoice)
        textView?.let {
            var status=false
            if (item.status==1){
                status=true
                it.setTextColor(Color.parseColor("#4401B3"))
                it.text="已设为默认"
            }else{
                it.setTextColor(Color.parseColor("#848E9C"))
                it.text="默认"
                status=false
            }
            // isActivated is true only when status is 1, for example status 0 or 2 both give
            // false.
            it.isActivated = status
        }
        // addOnClickListener routes taps on these child ids to the adapter's item-child click
        // listener rather than the whole-row click.
        helper?.addOnClickListener(R.id.tvItemAddressEdit)
        helper?.addOnClickListener(R.id.tvItemAddressBg)
        helper?.addOnClickListener(R.id.tvItemAddressDelete)
        helper?.addOnClickListener(R.id.tvItemAddressChoice)
    }

}
