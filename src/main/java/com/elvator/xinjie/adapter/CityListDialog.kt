/*
 * Shows a bottom sheet for picking a region in three levels: province, then city, then district.
 * One list adapter over datas is reused for every level. indexClick tracks which level is showing,
 * and choiceId holds the parent id sent to getRegionList. Tapping an entry stores it, moves to the
 * next level, updates the tab labels and fetches that entry's children. The tabs let the user jump
 * back to a level. Picking a district, or reaching a city whose district list comes back empty,
 * reports all three through clickConfirm and closes the sheet.
 */
package com.elvator.xinjie.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.reflect.TypeToken
import com.elvator.xinjie.base.adapter.BaseAdapter
import com.elvator.xinjie.base.adapter.BaseViewHolder
import com.elvator.xinjie.bean.City
import com.elvator.xinjie.databinding.DialogCitylistBinding
import com.elvator.xinjie.databinding.ItemDialogCitylistBinding
import com.elvator.xinjie.dialog.BaseBottomDialog
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import okhttp3.ResponseBody

class CityListDialog(mContext: Context, val clickListener: OnClickChoiceListener?): BaseBottomDialog<DialogCitylistBinding>(
    mContext
) {
    /**
     * Parent id for the next region request; the province level sends -1, while lower levels send
     * the id of the chosen province or city.
     */
    private var choiceId:Int=-1
    override fun onCreate() {
        super.onCreate()
        container.setRadiusTop(15f)
        container.setBackgroundColor(Color.WHITE)
        setListener()
        setAdapter()
        // The adapter is attached before the first getData, so the first result has a list to
        // refresh.
        indexClick=0
        setSelect()
        getData()
    }

    /**
     * Level being shown: 0 province, 1 city, 2 district; read by setSelect, the tap handler and
     * onParseResult.
     */
    private var indexClick:Int=0
    private fun setListener(){
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        // Going back to the province tab only resets the level and parent id; the stored city and
        // district and the tab visibility are left as they were.
        mBinding.tvCityPrv.setOnClickListener {
            indexClick=0
            setSelect()
            choiceId=-1
            getData()
        }
        mBinding.tvCityCit.setOnClickListener {
            indexClick=1
            setSelect()
            // This needs a province already picked; the !! throws if province is null.
            choiceId=province?.id!!
            getData()
        }
        mBinding.tvCityTri.setOnClickListener {
            indexClick=2
            setSelect()
            choiceId=city?.id!!
            getData()
        }
    }
    /**
     * Picks made so far, kept while the user moves between levels.
     */
    private var province:City?=null
    private var city:City?=null
    private var district:City?=null
    private fun setAdapter(){
        val layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.layoutManager = layoutManager
        // The adapter holds datas itself, so results are written by clearing and refilling that
        // same list, never by replacing it.
        mAdapter = object : BaseAdapter<City, ItemDialogCitylistBinding>(context,datas) {
            override fun onBindingData(holder: BaseViewHolder<ItemDialogCitylistBinding>?, region: City?, position: Int) {
                val viewBinding = holder?.viewBinding
                if (region==null) return
                viewBinding?.tvItemDiaCityName?.text=region.area_name
                viewBinding?.tvItemDiaCityName?.setOnClickListener {
                    // The branch is chosen by the level at tap time, not at bind time.
                    when(indexClick){
                        // Example: tapping a province with id 5 sets choiceId to 5, shows the city
                        // tab with its prompt, hides any district tab left from an earlier pick
                        // and loads that province's cities.
                        0->{
                            province=region
                            mBinding.tvCityPrv.text=region.area_name
                            mBinding.tvCityCit.text="请选择"
                            mBinding.tvCityCit.visibility=View.VISIBLE
                            indexClick=1
                            setSelect()
                            choiceId=province?.id!!
                            if (mBinding.tvCityTri.visibility== View.VISIBLE){
                                mBinding.tvCityTri.visibility=View.GONE
                            }
                            getData()
                        }
                        1->{
                            city=region
                            mBinding.tvCityCit.text=region.area_name
                            mBinding.tvCityTri.text="请选择"
                            mBinding.tvCityTri.visibility=View.VISIBLE
                            indexClick=2
                            setSelect()
                            choiceId=city?.id!!
                            getData()
                        }
                        // The choice is reported only when all three levels are set; the sheet
                        // closes either way.
                        2->{
                            district=region
                            mBinding.tvCityTri.text=region.area_name
                            if (province!=null&&city!=null&&district!=null){
                                clickListener?.clickConfirm(province!!,city!!,district!!)
                            }
                            choiceId=city?.id!!
                            dismiss()
                        }
                    }
                }
            }

            override fun onBindingView(viewGroup: ViewGroup?, viewType: Int): ItemDialogCitylistBinding {
                return ItemDialogCitylistBinding.inflate(LayoutInflater.from(viewGroup?.context),viewGroup,false)
            }
        }
        mBinding.recyclerView.adapter=mAdapter
    }
    /**
     * Marks as selected only the tab that matches indexClick; any other value changes nothing.
     */
    private fun setSelect(){
        when(indexClick){
            0->{
                mBinding.tvCityPrv.setSelected(true)
                mBinding.tvCityCit.setSelected(false)
                mBinding.tvCityTri.setSelected(false)
            }
            1->{
                mBinding.tvCityPrv.setSelected(false)
                mBinding.tvCityCit.setSelected(true)
                mBinding.tvCityTri.setSelected(false)
            }
            2->{
                mBinding.tvCityPrv.setSelected(false)
                mBinding.tvCityCit.setSelected(false)
                mBinding.tvCityTri.setSelected(true)
            }
        }
    }

    private var mAdapter: BaseAdapter<City, ItemDialogCitylistBinding>? = null
    private val datas = ArrayList<City>()
    /**
     * Fetches the children of choiceId and hands the raw body to handleResult under the tag
     * getRegionList.
     */
    private fun getData(){
        HttpMethods.getInstance()
            .getRegionList(choiceId.toString(),object : BaseObserver<ResponseBody>(context){
                override fun onSuccess(t: ResponseBody?) {
                    handleResult(t,"getRegionList")
                }

                // On failure the list is emptied, so the previous level's entries cannot be picked
                // at this level.
                override fun onFailure(e: Throwable) {
                    datas.clear()
                    mAdapter?.notifyDataSetChanged()
                }

            })
    }
    /**
     * Parses the response as a JSON array of City.
     */
    override fun onParseResult(api: String?, result: String?) {
        val lists = mGson.fromJson<ArrayList<City>>(result, object : TypeToken<ArrayList<City>>() {}.type)
        // An empty list at the district level means the chosen city has no districts, so the pick
        // ends here; at other levels an empty result only empties the list.
        if (indexClick==2&&lists.size==0){
            // If province or city is missing, the code falls through and shows the empty list.
            if (province==null||city==null){

            }else{
                // The chosen city has no districts: confirm with a placeholder district
                district=City(-1,-1,"")
                clickListener?.clickConfirm(province!!,city!!,district!!)
                dismiss()
                return
            }
        }
        datas.clear()
        datas.addAll(lists)
        mAdapter?.notifyDataSetChanged()
    }
    override fun getViewBinding(): DialogCitylistBinding {
        return DialogCitylistBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Both heights are 70% of the screen, for example 1400 px on a 2000 px screen.
     */
    override fun getMaxHeight(): Int {
        return (ScreenUtils.getScreenHeight()*0.7).toInt()
    }

    override fun getPopupHeight(): Int {
        return (ScreenUtils.getScreenHeight()*0.7).toInt()
    }
    /**
     * Receives the province, city and district in that order.
     */
    interface OnClickChoiceListener{
        fun clickConfirm(pri: City, cit: City, tri: City)
    }
}
