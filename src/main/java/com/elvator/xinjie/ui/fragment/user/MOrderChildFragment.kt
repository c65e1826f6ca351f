/*
 * Shows one tab of the user's orders as a paged list, with the order type taken from the fragment
 * arguments. Pull-to-refresh and load-more both go through getData, which sets the page and the
 * isLoadMore flag before requesting the list. Replies go through handleResult into onParseResult,
 * keyed by an api name: list replies fill the adapter, and action replies post a RefuseOrder
 * event. onRefuseOrderEvent receives that event and, when its code is 0, reloads from page 1. The
 * isLoadMore field is shared state, and later callbacks read it to decide whether to append or
 * replace.
 */
package com.elvator.xinjie.ui.fragment.user

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.elvator.xinjie.R
import com.elvator.xinjie.adapter.MOrderChildItemAdapter
import com.elvator.xinjie.base.BaseFragment
import com.elvator.xinjie.bean.OrderDetail
import com.elvator.xinjie.bean.PayInfo
import com.elvator.xinjie.databinding.FragHomeListBinding
import com.elvator.xinjie.eventbus.EventBusManage
import com.elvator.xinjie.eventbus.eventBusPost
import com.elvator.xinjie.eventbus.events.RefuseOrder
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.rxretrofit.PageResponseBean
import com.elvator.xinjie.ui.user.BillDetailActivity
import com.elvator.xinjie.ui.user.BuyoutActivity
import com.elvator.xinjie.ui.user.OrderDetailActivity
import com.elvator.xinjie.ui.user.PayActivity
import com.elvator.xinjie.ui.user.ReturnActivity
import com.elvator.xinjie.util.LaunchUtil
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Row buttons start order actions or open other screens, and every action reply leads back to
 * reloading this list.
 */
class MOrderChildFragment : BaseFragment<FragHomeListBinding>() {
    /**
     * Read once in init and sent unchanged with every list request.
     */
    private var type = 0
    /**
     * Is 0 until the first refresh sets it to 1; after that it is the last page requested.
     */
    private var page = 0
    /**
     * Holds the mode of the most recent getData call, and onParseResult and onError read it when
     * the reply arrives; if requests overlap, the later call's value wins.
     */
    private var isLoadMore = false
    var mAdapter: MOrderChildItemAdapter? = null
    override fun init() {
        // requireArguments throws when the fragment has no arguments; a missing "type" key reads
        // as 0.
        type = requireArguments().getInt("type")
        // EventBusManage is given this fragment, which holds the @Subscribe handler
        // onRefuseOrderEvent.
        lifecycle.addObserver(EventBusManage(this))
        setAdapter()
        // setAdapter must run first because it installs the listener that autoRefresh drives; that
        // listener's onRefresh loads page 1.
        mBinding?.refresh?.autoRefresh()
    }

    private fun setAdapter() {
        mBinding!!.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdapter = MOrderChildItemAdapter()
        mBinding!!.recyclerView.adapter = mAdapter
        // Finds the row's order by adapter position, then chooses what to do first by the clicked
        // view and then by the order status.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item: OrderDetail? = mAdapter?.getData()?.get(position)
            when (view.id) {
                R.id.tvOrderCancelBtn -> {
                    when (item?.status) {
                        // The same button deletes orders in these statuses and cancels orders in
                        // status 3; any other status does nothing.
                        9, 10, 11, 18 -> {
                            XPopup.Builder(mContext)
                                .asConfirm(
                                    "",
                                    "您确定要删除该订单吗？"
                                ) {
                                    // The request is sent only after the user confirms the dialog.
                                    deleteOrder(item.id)
                                }.show()
                        }
                        3 -> {
                            XPopup.Builder(mContext)
                                .asConfirm(
                                    "",
                                    "您确定要取消该订单吗？"
                                ) {
                                    cancelOrder(item.id)
                                }.show()
                        }
                        else -> {

                        }
                    }
                }
                R.id.tvOrderBtn -> {
                    when (item?.status) {
                        // An order already marked check == 1 sends nothing; otherwise a message of
                        // kind 1 is sent.
                        2 -> {
                            //询问是否查账？
                            if (item.check == 1) {
                                return@setOnItemChildClickListener
                            }
                            addMesg(item!!.id, 1)
                        }
                        // Opens payment with 1 and 0 as the last two PayInfo values.
                        3 -> {
                            //付款
                            LaunchUtil.getInstance(mContext, PayActivity::class.java)
                                .put("order_info", PayInfo(item!!.id, item.pay_money, 1,0))
                                .launch()
                        }
                        // An order with shipment == 1 is skipped; otherwise a message of kind 2 is
                        // sent.
                        4 -> {
                            //催单
                            if (item?.shipment == 1) {
                                return@setOnItemChildClickListener
                            }
                            addMesg(item!!.id, 2)
                        }
                        5 -> {
                            //确认收货
                            orderReceipt(item!!.id)
                        }
                        else -> {

                        }
                    }
                }
                R.id.tvBtnZDXQ -> {
                    LaunchUtil.getInstance(mContext, BillDetailActivity::class.java)
                        .put("order_id", item?.id)
                        .launch()
                }
                // Opens the same payment screen, but the third PayInfo value comes from
                // item.need_pay_num instead of a fixed 1.
                R.id.tvBtnZFBQ -> {
                    LaunchUtil.getInstance(mContext, PayActivity::class.java)
                        .put("order_info", PayInfo(item?.id!!, item.pay_money, item.need_pay_num,0))
                        .launch()
                }
                R.id.tvBtnMD -> {
                    LaunchUtil.getInstance(mContext, BuyoutActivity::class.java)
                        .put("order_id", item?.id)
                        .launch()
                }
                R.id.tvBtnGH -> {
                    LaunchUtil.getInstance(mContext, ReturnActivity::class.java)
                        .put("order_id", item?.id)
                        .launch()
                }
            }
        }
        // Tapping anywhere else on a row opens the order detail for its id.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val item: OrderDetail? = mAdapter?.getData()?.get(position)
            LaunchUtil.getInstance(mContext, OrderDetailActivity::class.java)
                .put("order_id", item?.id)
                .launch()
        }
        mBinding!!.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getData(true)
            }

        })
    }

    /**
     * Example: a refresh sets page to 1, two load-mores raise it to 3, and a failed third
     * load-more brings it back to 3 so the next attempt asks for page 4 again.
     */
    private fun getData(isLoadMore: Boolean) {
        this.isLoadMore = isLoadMore
        if (isLoadMore) {
            page++
        } else {
            page = 1
        }
        HttpMethods.getInstance().getOrderList(page, type,
            object : BaseObserver<ResponseBody>() {
                override fun onSuccess(t: ResponseBody) {
                    handleResult(t, "getOrderList", true)
                }

                override fun onFailure(e: Throwable) {
                    // This reads the parameter of this call, not the field, so it closes the
                    // spinner this request opened; a failed load-more asks for the same page
                    // next time.
                    if (isLoadMore) {
                        page--
                        mBinding!!.refresh.finishLoadMore()
                    } else {
                        mBinding!!.refresh.finishRefresh()
                    }
                }
            })
    }

    /**
     * mes_type is 1 or 2, as chosen by the button handler above.
     */
    fun addMesg(id: Int, mes_type: Int) {
        HttpMethods.getInstance().addMesg(id, mes_type,
            object : BaseObserver<ResponseBody>(mContext) {
                override fun onSuccess(t: ResponseBody) {
                    handleResult(t, "addMesg")
                }

                override fun onFailure(e: Throwable) {

                }
            })
    }

    /**
     * Sends closeOrder, which the status-3 cancel confirmation triggers.
     */
    fun cancelOrder(id: Int) {
        HttpMethods.getInstance().closeOrder(id,
            object : BaseObserver<ResponseBody>(mContext) {
                override fun onSuccess(t: ResponseBody) {
                    handleResult(t, "closeOrder")
                }

                override fun onFailure(e: Throwable) {

                }
            })
    }

    /**
     * Only reached from the delete confirmation for statuses 9, 10, 11 and 18.
     */
    fun deleteOrder(id: Int) {
        HttpMethods.getInstance().deleteOrder(id,
            object : BaseObserver<ResponseBody>(mContext) {
                override fun onSuccess(t: ResponseBody) {
                    handleResult(t, "deleteOrder")
                }

                override fun onFailure(e: Throwable) {

                }
            })
    }

    /**
     * Called directly from the status-5 button, with no confirmation dialog.
     */
    fun orderReceipt(id: Int) {
        HttpMethods.getInstance().orderReceipt(id,
            object : BaseObserver<ResponseBody>(mContext) {
                override fun onSuccess(t: ResponseBody) {
                    handleResult(t, "orderReceipt")
                }

                override fun onFailure(e: Throwable) {

                }
            })
    }

    /**
     * The four action replies all post RefuseOrder, and whether the list then reloads depends on
     * the code that event carries.
     */
    override fun onParseResult(api: String, result: String) {
        when (api) {
            "addMesg" -> {
                eventBusPost(this@MOrderChildFragment, RefuseOrder())
            }
            "deleteOrder" -> {
                //删除订单
                eventBusPost(this@MOrderChildFragment, RefuseOrder())
            }
            "closeOrder" -> {
                eventBusPost(this@MOrderChildFragment, RefuseOrder())
            }
            "orderReceipt" -> {
                //确认收货
                eventBusPost(this@MOrderChildFragment, RefuseOrder())
            }
            "getOrderList" -> {
                val responseBean: PageResponseBean<OrderDetail> = mGson.fromJson(
                    result,
                    object : TypeToken<PageResponseBean<OrderDetail>>() {}.type
                )
                // Decides which spinner to close from the server's curPage, not from the local
                // flag: curPage 1 closes the refresh spinner, and any later page closes load-more.
                if (responseBean.curPage == 1) {
                    mBinding!!.refresh.finishRefresh()
                } else {
                    mBinding!!.refresh.finishLoadMore()
                }
                // Example: curPage 3 of countPage 3 turns load-more off, while curPage 2 of 3
                // turns it back on; curPage 1 with countPage 0 also counts as no more data.
                if (responseBean.curPage >= responseBean.countPage) {
                    mBinding!!.refresh.setNoMoreData(true);
                } else {
                    mBinding!!.refresh.setNoMoreData(false);
                }
                val data = responseBean.data
                // Uses the mode stored by the latest getData call to choose between appending a
                // page and replacing the list.
                if (isLoadMore) {
                    mAdapter?.addData(data)
                } else {
                    mAdapter?.setNewData(data)
                }
                // The empty hint appears only when the list is empty after the update, for example
                // a refresh that returns no orders.
                if (mAdapter?.data != null) {
                    if (mAdapter?.data?.size == 0) {
                        setAdapterHint(
                            mAdapter!!,
                            false,
                            "亲，暂无订单信息哦~"
                        )
                    }
                }
            }
        }
    }

    /**
     * Closes whichever spinner matches the last request mode so that it does not keep spinning
     * after an error.
     */
    override fun onError(api: String?, msg: String?) {
        if (isLoadMore) {
            mBinding!!.refresh.finishLoadMore()
        } else {
            mBinding!!.refresh.finishRefresh()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragHomeListBinding {
        return FragHomeListBinding.inflate(inflater!!, container, attachToRoot)
    }

    /**
     * Delivered on the main thread, so getData and the view updates it leads to run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefuseOrderEvent(event: RefuseOrder) {
        // Only code 0 reloads, and it goes through the refresh path, so page resets to 1 and the
        // list is replaced.
        if (event.code == 0) {
            getData(false)
        }
    }
}
