/*
 * Shows a bottom-sheet purchase picker for one GoodsDetail, where the user picks a package
 * (Thali), one value per Sku group and a rental period, and confirms with tvSure. Each choice is
 * kept as an isSelect flag on the item objects themselves; the dialog also tracks the chosen
 * package, the chosen period and the matched GoodsSpec in fields. Every selection change calls
 * setChoiceInfo, which looks for the GoodsSpec matching all three choices to show its stock, price
 * and image, then rebuilds the summary text. Confirming needs a package, a matched spec, a period
 * and stock of at least 1, and passes a BuyGoods to intoBuyDetail.
 */
package com.elvator.xinjie.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elvator.xinjie.R
import com.elvator.xinjie.bean.BuyGoods
import com.elvator.xinjie.bean.GoodsDetail
import com.elvator.xinjie.bean.GoodsSpec
import com.elvator.xinjie.bean.Sku
import com.elvator.xinjie.bean.SkuChild
import com.elvator.xinjie.bean.Thali
import com.elvator.xinjie.databinding.DialogBuyDetailBinding
import com.elvator.xinjie.util.ktutils.intoBuyDetail

class BuyDetailDialog(mContext: Context, val bean:GoodsDetail) : BaseBottomDialog<DialogBuyDetailBinding>(mContext){

    /**
     * Selected package; preset by initData to the first Thali and replaced by clicks in rvTaoCan.
     */
    private var taoCanItem:Thali?=null
    /**
     * The GoodsSpec matched by setChoiceInfo; it is null whenever the current combination has no
     * spec, which blocks confirmation.
     */
    private var guiGeItem:GoodsSpec?=null
    private var zuQiItem:SkuChild?=null
    /**
     * Stock as text, from the goods or the matched spec; parsed with toInt on confirm.
     */
    private var total: String = "0"
    private var choiceType: String = ""
    private var mTCAdapter:SpeGoodsItemAdapter<Thali>?=null
    private var mGGAdapter:SpeGoodGGAdapter?=null
    private var mZQAdapter:SpeGoodsItemAdapter<SkuChild>?=null
    override fun getViewBinding(): DialogBuyDetailBinding {
        return DialogBuyDetailBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreate() {
        super.onCreate()
        setListener()
        setTCAdapter()
        setYSAdapter()
        setZQAdapter()
        // initData must run after the three setup calls, because it loads data through the adapter
        // fields with ?. and would silently load nothing into null adapters.
        initData()
    }
    private fun setListener(){
        mBinding.tvSure.setOnClickListener { 
            if (taoCanItem==null){
                ToastUtils.showShort("请选择套餐！")
                return@setOnClickListener
            }
            if (guiGeItem==null||zuQiItem==null){
                ToastUtils.showShort("请选择完整的规格！")
                return@setOnClickListener
            }
            // When guiGeItem is set, total holds that spec's spec_stock, so this checks the stock
            // of the matched spec.
            if (total.toInt()<1){
                ToastUtils.showShort("选中的数量已超过库存！")
                return@setOnClickListener
            }
            val buyGoods = BuyGoods().apply {
                goods_id = bean.id.toString()
                goods_spec_id = guiGeItem?.goods_spec_id.toString()
                // screen is 1 when the broken-screen add-on is toggled on; initData turns it on by
                // default.
                screen = if (mBinding.tvSuiPing.isSelected) 1 else 0
            }
            context.intoBuyDetail(buyGoods)
            dismiss()
        }
        mBinding.tvSuiPing.setOnClickListener { mBinding.tvSuiPing.isSelected=!mBinding.tvSuiPing.isSelected}
    }
    private fun initData(){
        Glide.with(context)
            .load(bean.picture)
            .error(R.mipmap.deafult_image)
            .diskCacheStrategy(
                DiskCacheStrategy.ALL
            )
            .into(mBinding.ivImg)
        mBinding.tvTitle.text=bean.name
        total=bean.stock
        mBinding.tvStock.text=total
        mBinding.tvPrice.text=bean.price
        mBinding.tvChoiceGuiGe.text=if (choiceType.isNotEmpty()) choiceType else ""
        // Preselects the first package and clears the rest, so a default combination exists before
        // any click.
        bean.thali?.forEachIndexed { index, thali ->
            if (index==0){
                thali.isSelect =true
                taoCanItem=thali
            }else{
                thali.isSelect =false
            }
        }
        mTCAdapter?.setNewData(bean.thali)
        // Wraps each Sku group's raw values in SkuChild with the first one selected; setChoiceInfo
        // and the nested adapters read listSecond, not list.
        bean.sku?.forEach { sku->
            val listSecond = ArrayList<SkuChild>()
            sku.list?.forEachIndexed { index, value ->
                val isSelect = index == 0
                listSecond.add(SkuChild(value, isSelect))
            }
            sku.listSecond = listSecond
        }
        mGGAdapter?.setNewData(bean.sku)
        // If thali is null the test still passes but get(0) yields null, so no periods load; an
        // empty list skips this block.
        if (bean.thali?.size != 0) {
            val periods = ArrayList<SkuChild>()
            // Periods come only from the first package's rent_num; choosing another package does
            // not rebuild this list.
            bean.thali?.get(0)?.rent_num?.forEachIndexed { index, rentNum ->
                val skuChild = SkuChild()
                skuChild.name=rentNum.toString()
                if (index == 0){
                    skuChild.isSelect = true
                    zuQiItem=skuChild
                }else{
                    skuChild.isSelect = false
                }
                periods.add(skuChild)
            }
            mZQAdapter?.setNewData(periods)
        }
        // Matches the default selections once, so a matching spec's stock, price and image show at
        // open.
        setChoiceInfo()
        mBinding.tvSuiPing.text="¥${ bean.broken_screen}"
        mBinding.tvSuiPing.isSelected=true
    }

    private fun setTCAdapter(){
        mBinding.rvTaoCan.layoutManager= GridLayoutManager(context,4)
        mTCAdapter=SpeGoodsItemAdapter()
        mBinding.rvTaoCan.adapter=mTCAdapter
        // Single selection: an already-selected item is ignored, otherwise the first selected row
        // is cleared and refreshed, the clicked row is marked, and the spec is matched again.
        mTCAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mTCAdapter?.data?.get(position)
            if (item==null||item.isSelect)return@setOnItemClickListener
            for ((index, it) in mTCAdapter?.data?.withIndex()!!) {
                if (it.isSelect){
                    it.isSelect=false
                    mTCAdapter?.setData(index,it)
                    break
                }
            }
            item.isSelect=true
            mTCAdapter?.setData(position,item)
            taoCanItem=item
            setChoiceInfo()
        }
    }
    private fun setYSAdapter(){
        mBinding.rvTaoGuiGe.layoutManager= LinearLayoutManager(context)
        mGGAdapter= SpeGoodGGAdapter(this)
        mBinding.rvTaoGuiGe.adapter=mGGAdapter

    }
    private fun setZQAdapter(){
        mBinding.rvTaoZuQi.layoutManager= GridLayoutManager(context,4)
        // type 1 makes the item adapter append the 期 suffix to each period name.
        mZQAdapter=SpeGoodsItemAdapter(1)
        mBinding.rvTaoZuQi.adapter=mZQAdapter
        mZQAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mZQAdapter?.data?.get(position)
            if (item==null||item.isSelect)return@setOnItemClickListener
            for ((index, it) in mZQAdapter?.data?.withIndex()!!) {
                if (it.isSelect){
                    it.isSelect=false
                    mZQAdapter?.setData(index,it)
                    break
                }
            }
            item.isSelect=true
            mZQAdapter?.setData(position,item)
            zuQiItem=item
            setChoiceInfo()
        }
    }

    /**
     * One row per Sku group, each holding a nested grid of its values; it keeps the dialog so a
     * value click can rerun setChoiceInfo.
     */
    private class SpeGoodGGAdapter(val dialog:BuyDetailDialog): BaseQuickAdapter<Sku, BaseViewHolder>(R.layout.item_spc_goods){
        override fun convert(helper: BaseViewHolder, item: Sku?) {
            val rvChild = helper.getView<RecyclerView>(R.id.rvChild)
            helper.setText(R.id.tvTitle,item?.name)
            if (item==null|| item.list==null)return
            // Columns depend on the length of the group's only value: over 15 characters gives 2,
            // 11 to 15 gives 3, else 4; a 12-character value gives 3 columns. Groups with several
            // values always get 4.
            when {
                item.list!!.size == 1 -> {
                    when {
                        item.list!![0].length > 15 ->
                            rvChild.layoutManager = GridLayoutManager(mContext,2) // 2个一行
                        item.list!![0].length > 10 ->
                            rvChild.layoutManager = GridLayoutManager(mContext,3) // 3个一行
                        else ->
                            rvChild.layoutManager = GridLayoutManager(mContext, 4)
                    }
                }
                else -> rvChild.layoutManager = GridLayoutManager(mContext, 4)
            }
            // A new child adapter is made on each bind, but the selection survives because it
            // lives in the SkuChild objects of listSecond.
            val mAdapter = SpeGoodsItemAdapter<SkuChild>()
            rvChild.adapter = mAdapter
            mAdapter.setNewData(item.listSecond)
            mAdapter.setOnItemClickListener { _, _, pos ->
                val itemNew: SkuChild = mAdapter.data[pos]
                if (!itemNew.isSelect) {
                    for ((index, it) in mAdapter.data.withIndex()) {
                        if (it.isSelect) {
                            it.isSelect = false
                            mAdapter.setData(index, it)
                            break
                        }
                    }
                    itemNew.isSelect = true
                    mAdapter.setData(pos, itemNew)

                    // 选择规格
                    dialog.setChoiceInfo()
                }
            }
        }

    }


    /**
     * Serves both Thali and SkuChild rows; an item of another type leaves the row text untouched.
     */
    private class SpeGoodsItemAdapter<T>(val type: Int=0): BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_spc_goods_child){
        override fun convert(helper: BaseViewHolder, item: T) {
            val tvName = helper.getView<TextView>(R.id.tvName)
            if (item is Thali){
                tvName.text=item.name
                tvName.isSelected=item.isSelect
            }else if (item is SkuChild){
                tvName.text=if (type==1) "${item.name}期" else item.name
                tvName.isSelected=item.isSelect
            }
        }

    }


    /**
     * Builds the summary as package, spec values with commas turned into |, then period with 期;
     * package A, spec Red,128G and period 12 give A|Red|128G|12期.
     */
    private fun setGuiGeStr() {
        choiceType =""
        if (taoCanItem!=null)choiceType=taoCanItem?.name.toString()
        if (guiGeItem!=null) choiceType= choiceType + "${if (taoCanItem==null) { "" } else { "|" }}${guiGeItem?.spec_name?.replace(",", "|")}"
        if (zuQiItem!=null){choiceType= "${choiceType}${if (taoCanItem==null) { "" } else { "|" }}${zuQiItem?.name}期"}
         // Drops a leading separator so the summary never starts with |.
         if (choiceType.startsWith("|")) choiceType = choiceType.substring(1)
        mBinding.tvChoiceGuiGe.text=if (choiceType.isNotEmpty()) choiceType else ""
    }

    // 根据已选的规格、套餐和租期匹配商品规格
    fun setChoiceInfo(){
        // Without sku groups or specs nothing is matched, and the previous spec, stock and price
        // stay shown.
        if (bean.sku==null||bean.goods_spec==null)return
        var selectItem = ""
        // Joins the selected value of each group in order, with no comma after the last group; Red
        // in Color and 128G in Memory give Red,128G. A group with no selected value adds nothing,
        // so no spec_name can match. listSecond is filled for every group by initData.
        bean.sku?.forEachIndexed { index, it ->
            it.listSecond!!.forEach {
                if (it.isSelect){
                    selectItem += if (index == bean.sku!!.size-1) it.name else it.name+","
                    return@forEachIndexed
                }
            }
        }
        // A combination with no spec clears the old one and shows the goods' stock and price again.
        guiGeItem = null
        total = bean.stock
        mBinding.tvStock.text = total
        mBinding.tvPrice.text = bean.price
        for (spec in bean.goods_spec!!) {
            // A spec matches only if its spec_name equals the joined values, its thali equals the
            // package id and its rent_num as text equals the period name; the first match wins.
            if (selectItem.isNotEmpty()&& (spec.spec_name==selectItem)&&spec.thali==taoCanItem?.id&&spec.rent_num.toString()==zuQiItem?.name){
                guiGeItem=spec
                total=spec.spec_stock
                mBinding.tvStock.text=total
                mBinding.tvPrice.text=spec.rent_price
                // Shows the spec's image; when nothing matches, the last loaded image stays.
                Glide.with(context)
                    .load(spec.img)
                    .error(R.mipmap.deafult_image)
                    .diskCacheStrategy(
                        DiskCacheStrategy.ALL
                    )
                    .into(mBinding.ivImg)
                break
            }
        }
        setGuiGeStr()
    }



    override fun onParseResult(api: String, result: String) {

    }

    override fun getMaxHeight(): Int {
        // Returns 70% of the screen height, so a 2000 px screen gives 1400.
        return (ScreenUtils.getScreenHeight() * 0.7).toInt()
    }
}
