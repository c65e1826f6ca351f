/*
 * Drives the "My" tab: it shows the signed-in user's name, masked phone and avatar, and sends taps
 * on the header, order-status shortcuts, web pages and a four-column service grid to other
 * screens. init pads the top bar, registers the fragment through EventBusManage on its lifecycle,
 * then sets up the listeners, the grid adapter and the user header, in that order. Most tap
 * handlers first call isLogin and stop when it returns false. The identity-verification grid item
 * calls getVerifyAuth and passes the body to handleResult under the tag "getVerifyAuth", which is
 * the same string onParseResult switches on to pick a screen. Login and logout events redraw the
 * header through setUserInfo.
 */
package com.elvator.xinjie.ui.fragment

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.elvator.xinjie.MyApp
import com.elvator.xinjie.R
import com.elvator.xinjie.base.BaseFragment
import com.elvator.xinjie.base.adapter.BaseAdapter
import com.elvator.xinjie.base.adapter.BaseViewHolder
import com.elvator.xinjie.bean.MineService
import com.elvator.xinjie.bean.UserBean
import com.elvator.xinjie.bean.UserVerify
import com.elvator.xinjie.databinding.FragmentMyBinding
import com.elvator.xinjie.databinding.ItemMineListBinding
import com.elvator.xinjie.eventbus.Event
import com.elvator.xinjie.eventbus.EventBusManage
import com.elvator.xinjie.eventbus.EventCode
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.ui.login.LoginRegisterActivity
import com.elvator.xinjie.ui.user.CertificationActivity
import com.elvator.xinjie.ui.user.CertificationSuccessActivity
import com.elvator.xinjie.ui.user.CollectActivity
import com.elvator.xinjie.ui.user.FeedbackActivity
import com.elvator.xinjie.ui.user.OrderActivity
import com.elvator.xinjie.ui.user.PerformanceActivity
import com.elvator.xinjie.ui.user.SetActivity
import com.elvator.xinjie.ui.user.WalletActivity
import com.elvator.xinjie.ui.user.address.AddressActivity
import com.elvator.xinjie.ui.web.WebActivity
import com.elvator.xinjie.util.LaunchUtil
import com.elvator.xinjie.util.ktutils.isLogin
import com.elvator.xinjie.util.ktutils.hidePhone
import com.elvator.xinjie.util.ktutils.mineServiceData
import com.elvator.xinjie.util.ktutils.commonCustomer
import com.elvator.xinjie.util.ktutils.ZuJi_url
import com.elvator.xinjie.util.ktutils.rule_urls
import com.elvator.xinjie.util.ktutils.rule_urlss
import com.elvator.xinjie.util.ktutils.privacy_urls
import com.elvator.xinjie.util.ktutils.privacy_urlss

import okhttp3.ResponseBody

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的
 */
class MyFragment : BaseFragment<FragmentMyBinding>() {
    /**
     * Cached user, refreshed only by setUserInfo and null while logged out; the avatar viewer
     * reads its head URL.
     */
    private var bean: UserBean? = null
    /**
     * Adapter for the service grid. It is built once in setAdapter from the fixed mineServiceData
     * list.
     */
    private var mAdapter: BaseAdapter<MineService, ItemMineListBinding>? = null

    override fun init() {
        val height = BarUtils.getStatusBarHeight()
        // The top padding is the status-bar height plus 8dp, so the header sits below the bar; on
        // a density-2 screen with a 48px bar that is 48 + 16 = 64px, with 15dp on each side.
        mBinding.llMineTop.setPadding(ConvertUtils.dp2px(15f), height + ConvertUtils.dp2px(8f), ConvertUtils.dp2px(15f), 0)
        // The EventBusManage observer is added to the fragment's lifecycle so that onEvent can
        // receive login and logout events.
        lifecycle.addObserver(EventBusManage(this))
        setListener()
        setAdapter()
        // setUserInfo runs last, after the binding views are configured, and fills the header for
        // the current session.
        setUserInfo()
    }

    private fun setListener() {
        mBinding.ivMinePhoto.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (!isLogin(mContext)) return
                // Opens a full-screen viewer that starts from the avatar view. It shows bean?.head
                // on a light grey background, and SmartGlideImageLoader uses photo_default as its
                // placeholder.
                XPopup.Builder(mContext)
                    .asImageViewer(mBinding.ivMinePhoto, bean?.head, false,
                        Color.parseColor("#f1f1f1"), -1, 0,
                        false, Color.BLACK,
                        SmartGlideImageLoader(R.drawable.photo_default), null)
                    .show()
            }

        })

        mBinding.ivMineSet.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (!isLogin(mContext)) return
                // isLogin can pass while no cached user exists; in that case the session is
                // cleared and the user is sent to log in again instead of to settings.
                if (MyApp.getUserBean() != null) {
                    start(SetActivity::class.java)
                } else {
                    ToastUtils.showShort("个人信息过期，请重新登录！")
                    MyApp.clear()
                    start(LoginRegisterActivity::class.java)
                }
            }

        })

        mBinding.tvMineName.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // This only acts when the token is empty; for a logged-in user, tapping the name
                // does nothing.
                if (TextUtils.isEmpty(MyApp.getToken())) {
                    start(LoginRegisterActivity::class.java)
                }
            }

        })

        mBinding.llMineBg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (!isLogin(mContext)) return
                // The whole order card opens OrderActivity with no "index", while the four
                // shortcuts below pass index 1 to 4 to pick a tab.
                start(OrderActivity::class.java)
            }

        })

        mBinding.tvMineWFH.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (!isLogin(mContext)) return
                LaunchUtil.getInstance(mContext, OrderActivity::class.java)
                    .put("index", 1)
                    .launch()
            }

        })

        mBinding.tvMineDFH.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (!isLogin(mContext)) return
                LaunchUtil.getInstance(mContext, OrderActivity::class.java)
                    .put("index", 2)
                    .launch()
            }

        })

        mBinding.tvMineDSH.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (!isLogin(mContext)) return
                LaunchUtil.getInstance(mContext, OrderActivity::class.java)
                    .put("index", 3)
                    .launch()
            }

        })

        mBinding.tvMineZYZ.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (!isLogin(mContext)) return
                LaunchUtil.getInstance(mContext, OrderActivity::class.java)
                    .put("index", 4)
                    .launch()
            }

        })

        mBinding.llMineZJGL.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (!isLogin(mContext)) return
                WebActivity.start(mContext, "租机攻略", ZuJi_url)
            }

        })

        mBinding.tvMineAgree.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // isVerify picks between two agreement URLs. The URL is chosen before the login
                // check, so a user who is not logged in opens nothing.
                val url = if (MyApp.instance.isVerify) rule_urlss else rule_urls
                if (!isLogin(mContext)) return
                WebActivity.start(mContext, "用户协议", url)
            }

        })

        mBinding.tvMinePrivacy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val url =
                    if (MyApp.instance.isVerify) privacy_urlss else privacy_urls
                // The privacy page follows the same order as the agreement: the URL depends on
                // isVerify, and the page is gated by login.
                if (!isLogin(mContext)) return
                WebActivity.start(mContext, "隐私政策", url)
            }

        })

        mBinding.llMyPerformance.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (!isLogin(mContext)) return
                start(PerformanceActivity::class.java)
            }

        })
    }

    private fun setAdapter() {
        val list = mineServiceData
        // The grid has four columns, so the services fill rows of four in list order.
        mBinding.rvMineOther.layoutManager = GridLayoutManager(mContext, 4)
        mAdapter = object : BaseAdapter<MineService, ItemMineListBinding>(mContext, list){
            override fun onBindingData(
                holder: BaseViewHolder<ItemMineListBinding>,
                item: MineService?, position: Int
            ) {
                val viewBind = holder.viewBinding
                viewBind.tvItemMeName.text = item?.name
                // The icon is set only when the item has a drawable resource; the name is always
                // assigned, even if it is null.
                if (item?.resImg != null) {
                    viewBind.ivItemMeImg.setImageResource(item.resImg!!)
                }
                viewBind.llItemMine.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // Each cell forwards its item's index to clickItem; an item with a null
                        // index does nothing when tapped.
                        item?.index?.let { clickItem(it) }
                    }

                })
            }

            override fun onBindingView(viewGroup: ViewGroup, viewType: Int): ItemMineListBinding {
                return ItemMineListBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            }

        }
        mBinding.rvMineOther.adapter = mAdapter
    }

    /**
     * Maps a service index to an action after the login check. Indexes 1 and 7 both open customer
     * service, 6 queries the verification status, and any other value does nothing.
     */
    fun clickItem(index: Int) {
        if (!isLogin(mContext)) return
        when (index) {
            //意见反馈
            2 -> start(FeedbackActivity::class.java)
            //地址管理
            3 -> start(AddressActivity::class.java)
            //我的收藏
            4 -> start(CollectActivity::class.java)
            //我的钱包
            5 -> start(WalletActivity::class.java)
            //实名认证
            6 -> HttpMethods.getInstance().getVerifyAuth(object :
                BaseObserver<ResponseBody>(mContext) {
                override fun onSuccess(responseBody: ResponseBody?) {
                    handleResult(responseBody, "getVerifyAuth")
                }

                // onFailure is empty, so a failed verification request opens no screen.
                override fun onFailure(e: Throwable) {

                }
            })
            //客服
            7 -> commonCustomer(mContext)

            //客服
            1 -> commonCustomer(mContext)
        }
    }

    /**
     * Receives parsed responses by their api tag; only "getVerifyAuth" is handled here.
     */
    override fun onParseResult(api: String?, result: String?) {
        when (api) {
            "getVerifyAuth" -> {
                // The result JSON is read into a UserVerify through Gson with an explicit
                // TypeToken.
                val verify = mGson.fromJson<UserVerify>(
                    result,
                    object :
                        TypeToken<UserVerify>() {}.type
                )
                // When is_auth is 1, the success screen opens with check_verify set to true and
                // the parsed record attached; any other value, such as 0, opens the certification
                // form.
                if (verify.is_auth == 1) {
                    LaunchUtil.getInstance(mContext, CertificationSuccessActivity::class.java)
                        .put("check_verify", true)
                        .put("verify_info", verify)
                        .launch()
                } else {
                    start(CertificationActivity::class.java)
                }
            }
            else -> {}
        }
    }

    private fun setUserInfo() {
        bean = MyApp.getUserBean()
        // The header shows the logged-out state if either the cached user or the token is missing,
        // so a stale user without a token still counts as logged out.
        if (bean == null || TextUtils.isEmpty(MyApp.getToken())) {
            mBinding.tvMineName.text = "立即登录"
            mBinding.tvMinePhone.text = ""
            Glide.with(mContext).load(R.drawable.photo_default).into(mBinding.ivMinePhoto)
        } else {
            mBinding.tvMineName.text = bean?.nickname
            // hidePhone masks the number; when the phone is null, the label becomes empty.
            val phone = bean?.phone?.hidePhone()
            mBinding.tvMinePhone.text = phone
            // An empty head URL loads the default drawable directly, and load errors fall back to
            // the same image.
            Glide.with(mContext).load(if (TextUtils.isEmpty(bean!!.head)) R.drawable.photo_default else bean!!.head)
                .error(R.drawable.photo_default).into(mBinding.ivMinePhoto)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Event<*>) {
        when (event.code) {
            // Both login and logout rebuild the header from MyApp's current state; all other event
            // codes are ignored.
            EventCode.LOGIN_SUCCESS, EventCode.LOGIN_OUT -> setUserInfo()
            else -> {}
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentMyBinding {
        // The attachToRoot argument is ignored and false is always passed; a null inflater throws
        // at the non-null assertion.
        return FragmentMyBinding.inflate(inflater!!, container, false)
    }
}
