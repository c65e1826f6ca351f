/*
 * Binds one order row whose numeric status picks a label, the label's colour, and which controls
 * are visible: the main button, the cancel button and the rental button row. The shared fields
 * follow: name, spec, rent line, payment caption, amount, order number, store name and the product
 * image. Button taps reach the outer code through BaseQuickAdapter's item-child click listener.
 * Only status 6 registers the four rental buttons. The status must be non-null, because it is
 * unwrapped with a not-null assertion when the payment caption is built.
 */
package com.elvator.xinjie.adapter

import android.graphics.Color
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elvator.xinjie.R
import com.elvator.xinjie.bean.OrderDetail

class MOrderChildItemAdapter : BaseQuickAdapter<OrderDetail, BaseViewHolder>(R.layout.item_morder_child) {
    override fun convert(helper: BaseViewHolder, item: OrderDetail?) {
        val status = item?.status
        // Every branch sets the visibility of all three control groups, so a recycled row never
        // keeps buttons from a previous status.
        val statusStr = when (status) {

            2 -> {
                // Inside this branch item is smart-cast to non-null. A check of 0 shows the active
                // gradient with "催审核", and any other value shows the muted background with "已催审核".
                helper.setGone(R.id.tvOrderBtn, true).setText(R.id.tvOrderBtn, if (item.check == 0) "催审核" else "已催审核")
                    .setBackgroundRes(
                        R.id.tvOrderBtn,
                        if (item.check == 0) R.drawable.gradient_4401b3_b331f1 else R.drawable.rectangle_ece5f7
                    )
                    .setGone(R.id.tvOrderCancelBtn, false).setGone(R.id.llZuBtns, false).setTextColor(R.id.tv_state, Color.parseColor("#DE1111"))
                "审核中"
            }
            3 -> {
                // Awaiting payment is the only status that shows both the pay button and a cancel
                // button labelled "取消订单".
                helper.setGone(R.id.tvOrderBtn, true).setText(R.id.tvOrderBtn, "去支付")
                    .setBackgroundRes(R.id.tvOrderBtn, R.drawable.gradient_4401b3_b331f1).setGone(R.id.tvOrderCancelBtn, true)
                    .setText(R.id.tvOrderCancelBtn,  "取消订单").setGone(R.id.llZuBtns, false).setTextColor(R.id.tv_state, Color.parseColor("#DE1111"))
                "待支付"
            }
            4 -> {

                // Uses the same pattern as review: a shipment of 0 shows the active "催发货" button,
                // and any other value shows the muted "已催发货".
                helper.setGone(R.id.tvOrderBtn, true)
                    .setText(R.id.tvOrderBtn, if (item.shipment == 0) "催发货" else "已催发货")
                    .setBackgroundRes(
                        R.id.tvOrderBtn,
                        if (item.shipment == 0) R.drawable.gradient_4401b3_b331f1 else R.drawable.rectangle_ece5f7
                    )
                    .setGone(R.id.tvOrderCancelBtn, false)
                    .setGone(R.id.llZuBtns, false).setTextColor(R.id.tv_state, Color.parseColor("#DE1111"))
                "待发货"
            }
            5 -> {
                helper.setGone(R.id.tvOrderBtn, true).setText(R.id.tvOrderBtn, "确认收货")
                    .setBackgroundRes(R.id.tvOrderBtn, R.drawable.gradient_4401b3_b331f1).setGone(R.id.tvOrderCancelBtn, false)
                    .setGone(R.id.llZuBtns, false).setTextColor(R.id.tv_state, Color.parseColor("#683ADB"))
                "待收货"
            }
            6 -> {
                // The rental button row is visible and clickable only while renting. Its four
                // buttons are registered as child-click views here.
                helper.setGone(R.id.tvOrderBtn, false).setGone(R.id.tvOrderCancelBtn, false).setGone(R.id.llZuBtns, true)
                    .addOnClickListener(R.id.tvBtnZDXQ).addOnClickListener(R.id.tvBtnMD)
                    .addOnClickListener(R.id.tvBtnGH).addOnClickListener(R.id.tvBtnZFBQ)
                    .setTextColor(R.id.tv_state, Color.parseColor("#683ADB"))
                "租用中"
            }
            // Status codes 9 and 18 both display as completed, with a delete button.
            9, 18 -> {
                helper.setGone(R.id.tvOrderBtn, false).setText(R.id.tvOrderCancelBtn, "删除订单")
                    .setGone(R.id.tvOrderCancelBtn, true).setGone(R.id.llZuBtns, false).setTextColor(R.id.tv_state, Color.parseColor("#3D3D3D"))
                "已完成"
            }
            10 -> {
                helper.setGone(R.id.tvOrderBtn, false).setText(R.id.tvOrderCancelBtn, "删除订单")
                    .setGone(R.id.tvOrderCancelBtn, true).setGone(R.id.llZuBtns, false)
                    .setTextColor(R.id.tv_state, Color.parseColor("#999999"))
                "已拒绝"
            }
            11 -> {
                helper.setGone(R.id.tvOrderBtn, false).setText(R.id.tvOrderCancelBtn, "删除订单")
                    .setGone(R.id.tvOrderCancelBtn, true).setGone(R.id.llZuBtns, false)
                    .setTextColor(R.id.tv_state, Color.parseColor("#999999"))
                "已取消"
            }
            17 -> {
                helper.setGone(R.id.tvOrderBtn, false).setBackgroundRes(R.id.tvOrderBtn, R.drawable.rectangle_ece5f7)
                    .setText(R.id.tvOrderBtn, "归还中")
                    .setGone(R.id.tvOrderCancelBtn, false).setGone(R.id.llZuBtns, false).setTextColor(R.id.tv_state, Color.parseColor("#A72CEA"))
                "归还审核中"
            }

            else -> {
                // An unrecognised status hides every button and does not set the label colour.
                helper.setGone(R.id.tvOrderBtn, false).setGone(R.id.tvOrderCancelBtn, false).setGone(R.id.llZuBtns, false)
                "未知状态"
            }
        }
        // The caption and amount depend on whether the status is above 6. For status 9 the caption
        // is "总" and tvPrice shows total_price. For status 6 or lower, tvPrice shows pay_money and
        // need_pay_num picks the caption: 1 gives "首期实际支付", 3 gives "第3期实际支付", and 0 or less gives
        // an empty caption, so status 5 with need_pay_num 3 reads "共1件商品，第3期实际支付金额". A null status
        // throws at status!!.
        helper.setText(R.id.tv_state, statusStr).setText(R.id.tvName, item?.goods_name)
            .setText(R.id.tvNorms, "规格：${item?.goods_spec}")
            .setText(R.id.tvZuJin, "租金：¥ ${item?.price} * ${item?.rent_num}天")
            .setText(R.id.tvNumb, "共1件商品，${status!!.run {
                if (this>6){
                    "总"
                }else{
                    if (item.need_pay_num==1) "首期实际支付" else if (item.need_pay_num>1) "第${item.need_pay_num}期实际支付" else ""
                }
            }}金额")
            .setText(
                R.id.tvPrice,
                if (status > 6) item.total_price else item.pay_money
            )
            .setText(R.id.tv_order_number, item?.orderno).setText(R.id.tvStoreName, "商家：" + item?.store_name)
            .addOnClickListener(R.id.tvOrderBtn).addOnClickListener(R.id.tvOrderCancelBtn)
        // If the goods image fails to load, the default image is shown, and both source and
        // transformed images are cached on disk.
        Glide.with(mContext).load(item?.goods_img).error(R.mipmap.deafult_image)
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(helper.getView<ImageView>(R.id.ivImg))
    }


}
