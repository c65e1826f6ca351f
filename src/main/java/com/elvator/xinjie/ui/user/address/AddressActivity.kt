/*
 * Shows the user's saved addresses in a pull-to-refresh list, with per-row actions to edit,
 * delete, make the default, or (when started with the isChoiceAddress flag) pick one and return it
 * to the caller. Each network call hands its body to handleResult with a tag string, and
 * onParseResult switches on those same tags. The index field is shared state: it holds the last
 * clicked row, and the delete and default responses act on that row when they arrive. A
 * RefuseAddress event received over EventBus reloads the list.
 */
package com.elvator.xinjie.ui.user.address

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.elvator.xinjie.R
import com.elvator.xinjie.adapter.AddressAdapter
import com.elvator.xinjie.base.BaseTitleActivity
import com.elvator.xinjie.bean.AddressDetail
import com.elvator.xinjie.bean.RefuseAddress
import com.elvator.xinjie.databinding.ActivityAddressBinding
import com.elvator.xinjie.eventbus.EventBusUtil
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.util.LaunchUtil
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap

class AddressActivity : BaseTitleActivity<ActivityAddressBinding>() {
    private var mAdapter: AddressAdapter? = null
    /**
     * Read once from the launching intent; when true, tapping a row body or making a row the
     * default returns that address with RESULT_OK and closes the screen.
     */
    private var isChoice = false
    private var addressNum = 0
    override fun init() {
        super.init()
        // Registration is paired with the unregister in onDestroy so the RefuseAddress subscriber
        // is only live while this screen exists.
        EventBusUtil.register(this)
        isChoice = intent.getBooleanExtra("isChoiceAddress", false)
        mBinding!!.tvTitle.text = "地址管理"
        // setAdapter must run before the list response arrives, because the parsed rows are pushed
        // into mAdapter.
        setListener()
        setAdapter()
        getData()
    }

    override fun getBinding(): ActivityAddressBinding =
        ActivityAddressBinding.inflate(layoutInflater)

    private fun setListener() {
        mThisBinding!!.tvAddressBtn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The list is not reloaded here on return; reloads come from pull-to-refresh or a
                // RefuseAddress event.
                LaunchUtil.getInstance(mContext, AddAddressActivity::class.java).launch()

            }
        })
    }

    private fun setAdapter() {
        mThisBinding!!.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdapter = AddressAdapter()
        mThisBinding!!.recyclerView.adapter = mAdapter
        mThisBinding!!.refresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                getData()
            }
        })
        // The whole list comes back from one call, so only pull-to-refresh is enabled.
        mThisBinding!!.refresh.setEnableLoadMore(false)
        mAdapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int ->
            index=position
            // Falls back to null when there is no adapter or no data, so the actions below must
            // tolerate a null address.
            val dataAddress = if (mAdapter == null || mAdapter!!.data == null) null else mAdapter!!.data[position]
            when (view.id) {
                R.id.tvItemAddressEdit -> LaunchUtil.getInstance(mContext, AddAddressActivity::class.java)
                    .put("AddAddressData", dataAddress)
                    .launch()
                // Deletion only starts after the user confirms in the popup.
                R.id.tvItemAddressDelete -> XPopup.Builder(mContext)
                    .asConfirm("", "您确定删除改地址吗?", OnConfirmListener { delete(dataAddress) })
                    .show()
                // The row body does nothing outside choice mode.
                R.id.tvItemAddressBg -> {
                    if (isChoice) {
                        val intent = Intent()
                        intent.putExtra("addressData", dataAddress)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
                R.id.tvItemAddressChoice -> {
                    // Already the default address: nothing to update
                    if (dataAddress?.status != null && dataAddress.status == 1) {
                        return@setOnItemChildClickListener
                    }
                    val map: MutableMap<String, String> = HashMap()
                    map["address_id"] = dataAddress?.id.toString()
                    HttpMethods.getInstance()
                        .upAddress(map, object : BaseObserver<ResponseBody>(mContext) {
                            override fun onSuccess(t: ResponseBody?) {
                                handleResult(t, "upAddress")
                            }

                            // Failures are ignored, so the list keeps showing the old default.
                            override fun onFailure(e: Throwable) {}
                        })
                }
            }
        }
    }

    private fun getData() {
        HttpMethods.getInstance().getAddressList(object : BaseObserver<ResponseBody>(mContext) {
            override fun onSuccess(t: ResponseBody?) {
                handleResult(t, "getAddressList")
            }

            override fun onFailure(e: Throwable) {
                // Ends the refresh spinner on error, since onParseResult, which normally ends it,
                // is not reached.
                mThisBinding!!.refresh.finishRefresh()
            }
        })
    }

    private var index = 0
    fun delete(dataAddress: AddressDetail?) {
        HttpMethods.getInstance()
            .delAddress(dataAddress?.id.toString(), object : BaseObserver<ResponseBody>(mContext) {
                override fun onSuccess(t: ResponseBody?) {
                    handleResult(t, "delAddress")
                }

                override fun onFailure(e: Throwable) {}
            })
    }

    override fun onParseResult(api: String?, result: String?) {
        if (api != null) {
            when (api) {
                "delAddress" -> {
                    // The row is removed locally by index instead of reloading the list.
                    mAdapter?.remove(index)
                    // Once the last row is deleted, the empty hint is shown.
                    if (mAdapter?.data != null && mAdapter!!.data.size == 0) {
                        setAdapterHint(mAdapter, false, "暂无收货地址， 请去添加吧~")
                    }
                }
                "upAddress" -> {
                    val dataAddress = if (mAdapter == null || mAdapter!!.data == null) null else mAdapter!!.data[index]
                    if (mAdapter != null && mAdapter!!.data != null) {
                        // All rows are cleared, then the clicked row is set, so only one default
                        // remains locally; for example statuses [1,0,0] with index 2 become
                        // [0,0,1].
                        for (data in mAdapter!!.data) {
                            data.status = 0
                        }
                    }
                    if (dataAddress != null) {
                        dataAddress.status = 1
                    }
                    // A full redraw is needed because every row's status may have changed.
                    mAdapter?.notifyDataSetChanged()
                    // In choice mode, making a row the default also selects it for the caller.
                    if (isChoice) {
                        val intent = Intent()
                        intent.putExtra("addressData", dataAddress)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
                "getAddressList" -> {
                    // Ends the spinner before parsing so it also stops when the list is empty.
                    mThisBinding!!.refresh.finishRefresh()
                    val dataAddressList =
                        mGson!!.fromJson<ArrayList<AddressDetail>>(result,object : TypeToken<ArrayList<AddressDetail>>() {}.type)
                    // On an empty or null list, only the hint is shown and setNewData is skipped.
                    if (dataAddressList == null || dataAddressList.size == 0) {
                        setAdapterHint(mAdapter, R.drawable.dizhi_empt, "暂无收货地址， 请去添加吧~")
                        return
                    }
                    addressNum = dataAddressList.size
                    // Replaces the adapter's rows with the freshly loaded list.
                    mAdapter?.setNewData(dataAddressList)
                }
            }
        }
    }

    /**
     * Delivered on the main thread because the reload ends in adapter and view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefuseAddressEventBus(event: RefuseAddress) {
        getData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    override fun isShowBack(): Boolean = true
}
