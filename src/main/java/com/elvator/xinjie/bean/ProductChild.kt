/*
 * Mutable product record; id and shop_id may stay null, while goods_id defaults to zero.
 */
package com.elvator.xinjie.bean

data class ProductChild(
    var id: Int? = null,
    var shop_id: Int? = null,
    var goods_id: Int=0,
    var product: String = "",
    var rent_price: String = "",
    var url: String = "",
    var product_img: String = ""

) {

}
