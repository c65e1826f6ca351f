/*
 * Shows one rental product's detail page, keyed by the goods_id extra. init sets up listeners and
 * the horizontal hot-products list, then starts two requests: the goods detail and the hot list.
 * Each observer hands its body to handleResult with a tag string, and onParseResult switches on
 * that same tag. A parsed detail is kept in pageBean and drives updateUI, which fills the banner,
 * tags, price, store block, tabs and favourite icon. The buy dialog, dial button, favourite toggle
 * and store link all read pageBean, so they only act on real data after the detail response has
 * arrived.
 */
package com.elvator.xinjie.ui.user

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.bingoogolapple.bgabanner.BGABanner

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import net.csdn.roundview.RoundTextView
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.reflect.TypeToken
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.lxj.xpopup.XPopup
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.elvator.xinjie.R
import com.elvator.xinjie.adapter.HireTopAdapter
import com.elvator.xinjie.base.BaseTitleActivity
import com.elvator.xinjie.bean.GoodsDetail
import com.elvator.xinjie.bean.HotProductBean
import com.elvator.xinjie.databinding.ActBaseTitleBinding
import com.elvator.xinjie.databinding.ActivityStoreDetailBinding
import com.elvator.xinjie.dialog.BuyDetailDialog
import com.elvator.xinjie.eventbus.eventBusPost
import com.elvator.xinjie.eventbus.events.RefuseCollect
import com.elvator.xinjie.new_ui.NewMainActivity
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.ui.fragment.user.GoodDetailFragment
import com.elvator.xinjie.ui.fragment.user.GoodQuestionFragment
import com.elvator.xinjie.ui.fragment.user.GoodRuleFragment
import com.elvator.xinjie.util.LaunchUtil
import com.elvator.xinjie.util.ktutils.commonCustomer

import okhttp3.ResponseBody

class StoreDetailActivity : BaseTitleActivity<ActivityStoreDetailBinding>() {
    /**
     * Filled from the goods_id extra in init. A missing extra gives -1, and -1 is still sent in
     * both requests, since the value is never null after init.
     */
    private var goodsId: Int? = null
    private var mAdapter: HireTopAdapter<HotProductBean>? = null
    /**
     * Null until the getGoodsView response parses. The favourite toggle changes goods_favorites in
     * place, so this object is the only local record of favourite state.
     */
    var pageBean: GoodsDetail? = null
    /**
     * Its size sets the number of detail tabs, and the index of each label matches the
     * createFragment position.
     */
    private val titles = arrayOf("商品详情", "租赁规则", "常见问题")
    override fun init() {
        super.init()
        mBinding.tvTitle.text = "商品详情"
        setListener()
        goodsId = intent.getIntExtra("goods_id", -1)
        // The adapter has to exist before getHotData, or a fast hot-list response would find
        // mAdapter null and its results would be lost.
        setHotAdapter()
        getData()
        getHotData()
    }

    private fun setListener() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mThisBinding.tvStoreKeBtn.setOnClickListener {
            // If the detail has not loaded, pageBean?.run yields null and no BuyDetailDialog is
            // built.
            XPopup.Builder(mContext)
                .asCustom(pageBean?.run { BuyDetailDialog(mContext,this) })
                .show()
        }
        mThisBinding.tvStoreMore.setOnClickListener {
        }
        mThisBinding.tvStoreHome.setOnClickListener {
            start(NewMainActivity::class.java)
        }
        mThisBinding.tvStoreKeFu.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val tel = pageBean?.tel
                // A null or blank store phone falls back to the shared customer-service action.
                // Otherwise the dial flow below runs.
                if (tel.isNullOrEmpty()){
                    mContext.commonCustomer()
                }else{
                    Dexter.withActivity(mContext as Activity)
                        .withPermissions(Manifest.permission.READ_PHONE_STATE)
                        .withListener(object : MultiplePermissionsListener{
                            // The dialer opens whenever Dexter reports, whatever the report says.
                            // ACTION_DIAL only fills in the number and does not place the call.
                            @SuppressLint("MissingPermission")
                            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                                var intent = Intent()
                                intent.action= Intent.ACTION_DIAL
                                // The number is read from pageBean again when the report arrives,
                                // not taken from the earlier tel value.
                                intent.data= Uri.parse("tel:${pageBean?.tel}");
                                startActivity(intent)
                            }
                            override fun onPermissionRationaleShouldBeShown(
                                permissions: MutableList<PermissionRequest>?,
                                token: PermissionToken?) {  }
                        }).check()
                }
            }
        })
        mThisBinding.llSC.setOnClickListener {
            collect()
        }
        mThisBinding.rlIntoStore.setOnClickListener {
            // Passes the store_id of the loaded detail. Before the detail loads this is null.
            LaunchUtil.getInstance(mContext,ShopDetailActivity::class.java).put("storeId",pageBean?.store_id).launch()
        }
    }

    private fun getData() {
        goodsId?.let {
            HttpMethods.getInstance().getGoodsView(it, object : BaseObserver<ResponseBody>(mContext) {
                override fun onSuccess(t: ResponseBody) {
                    // The tag must match the getGoodsView branch in onParseResult. Failures are
                    // ignored, so the page keeps its blank layout.
                    handleResult(t, "getGoodsView")
                }

                override fun onFailure(e: Throwable) {

                }

            })
        }
    }

    private fun collect() {
        goodsId?.let {
            HttpMethods.getInstance().collectFavorites(it, object : BaseObserver<ResponseBody>(mContext) {
                override fun onSuccess(t: ResponseBody) {
                    // The response body is not read for the new state. The matching branch in
                    // onParseResult just flips the local flag.
                    handleResult(t, "collectFavorites")
                }

                override fun onFailure(e: Throwable) {

                }

            })
        }
    }

    private fun getHotData() {
        // Unlike the other two requests, this observer is built without a context.
        HttpMethods.getInstance().getHotList(object : BaseObserver<ResponseBody>() {
            override fun onSuccess(t: ResponseBody) {
                handleResult(t, "getHotList")
            }

            override fun onFailure(e: Throwable) {
            }

        })
    }


    override fun onParseResult(api: String, result: String) {
        when (api) {
            "getHotList" -> {
                // A null parse result leaves the hot list as it was. A parsed list replaces the
                // whole adapter data.
                val hotProductBeans = mGson.fromJson<ArrayList<HotProductBean>>(result, object :
                    TypeToken<ArrayList<HotProductBean>>() {}.type)
                if (null != hotProductBeans) {
                    mAdapter?.setNewData(hotProductBeans)
                }
            }
            "collectFavorites" -> {
                // Toggles the cached flag and icon together. For example, goods_favorites 1
                // becomes 0 and shows shoucang_un_tip, while 0 or any other value becomes 1.
                if (pageBean?.goods_favorites==1){
                    pageBean?.goods_favorites=0
                    mThisBinding.ivImageSC.setImageResource(R.drawable.shoucang_un_tip)
                }else{
                    pageBean?.goods_favorites=1
                    mThisBinding.ivImageSC.setImageResource(R.drawable.shoucang_tip)
                }
                // Sent after each successful toggle, in either direction, so that other screens
                // can refresh their favourites.
                eventBusPost(RefuseCollect())
            }
            "getGoodsView" -> {
                // Each response replaces the cached detail. updateUI then redraws every part of
                // the page from it.
                pageBean = mGson.fromJson(result, object : TypeToken<GoodsDetail>() {}.type)


                if (null != pageBean) {

                    updateUI()

                }
            }
        }
    }

    private fun updateUI() {
        // The banner is filled first, so its page counter can read pageBean.images.
        initBanner()
        // The name is prefixed with the R.string.kong resource.
        mThisBinding.tvStoreName.text = "${mContext.getString(R.string.kong)}${pageBean?.name}"
        // A degree of 1 or 2 has its own label. Any other value, including a null degree or
        // missing detail, falls to the 9成新 label.
        mThisBinding.tvStoreTip.text = when (pageBean?.degree) {
            1 -> "全新"
            2 -> "99新"
            else -> "9成新"
        }
        // A tag sent as null gives null. An empty or missing one gives one empty tag, not an empty
        // list.
        val list = pageBean?.tag?.split(",")
        // No tags leaves the tag row empty; the lease term, price, store info, detail tabs and
        // favourite icon below are set either way.
        if (!list.isNullOrEmpty()) mThisBinding.tagFlowTips.run {
            // Tag styles cycle every three positions. For example, position 4 gives 4 % 3 = 1,
            // which is blue text on a light blue background.
            adapter = object : TagAdapter<String>(list) {
                override fun getView(parent: FlowLayout, position: Int, label: String): View {
                    // Inflated against the flow layout without attaching, so the FlowLayout adds
                    // the view itself. The cast requires text_item's root to be a RoundTextView.
                    val tv = layoutInflater.inflate(R.layout.text_item, mThisBinding.tagFlowTips, false) as RoundTextView
                    tv.text = label
                    tv.setTextColor(
                        when (position % 3) {
                            0 -> Color.parseColor("#DA2223")
                            1 -> Color.parseColor("#147FFF")
                            else -> Color.parseColor("#FFFFFF")
                        }
                    )
                    tv.setBackgroundColor(
                        when (position % 3) {
                            0 -> Color.parseColor("#FDEAE8")
                            1 -> Color.parseColor("#E8F7FD")
                            else -> Color.parseColor("#262626")
                        }
                    )
                    return tv
                }
            }
        }
        // With a null tenantry_num or price, string templates print the text "null".
        mThisBinding.tvStoreDate.text = "${pageBean?.tenantry_num}个月起租"

        mThisBinding.tvStorePrice.text = "${pageBean?.price}"

        mThisBinding.tvShopDName.text = "${pageBean?.store_name}旗舰店"
        // If the logo is missing or fails to load, the mipmap default image is shown instead.
        Glide.with(mContext)
            .load(pageBean?.store_logo)
            .error(R.mipmap.deafult_image)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(mThisBinding.ivShopDImg)
        // A new pager adapter and tab mediator are created on every updateUI call.
        setDetailAdapter()
        mThisBinding.ivImageSC.setImageResource(
            when (pageBean?.goods_favorites == 1) {
            true -> R.drawable.shoucang_tip
            else -> R.drawable.shoucang_un_tip
        }
        )
    }


    private fun setHotAdapter() {
        mThisBinding.rvStoreList.run {
            layoutManager = LinearLayoutManager(mContext).apply { orientation = RecyclerView.HORIZONTAL }
            mAdapter = HireTopAdapter<HotProductBean>()
            adapter = mAdapter
        }
        mAdapter?.run {
            // Opens another instance of this screen for the tapped hot product, passing its
            // info.id as the new goods_id.
            setOnItemClickListener { adapter, view, position ->
                val bean = data?.get(position)
                LaunchUtil.getInstance(mContext,StoreDetailActivity::class.java).put("goods_id",bean?.info?.id).launch()
            }
        }

    }

    private fun setDetailAdapter() {
        // The host is cast to FragmentActivity, so mContext must be this activity.
        object : FragmentStateAdapter(mContext as FragmentActivity) {
            override fun getItemCount(): Int {
                return titles.size
            }

            override fun createFragment(position: Int): Fragment {
                var fragment: Fragment
                // Page 0 gets the HTML or text content of the goods, page 1 has no arguments, and
                // every later page is the question fragment with index 0.
                when (position) {
                    0 -> {
                        fragment = GoodDetailFragment().apply {
                            arguments = Bundle().apply {
                                putString("content", pageBean?.goods_content)
                            }
                        }
                    }
                    1 -> {
                        fragment = GoodRuleFragment()
                    }
                    else -> {
                        fragment = GoodQuestionFragment().apply {
                            arguments = Bundle().apply {
                                putInt("index", 0)
                            }
                        }
                    }
                }
                return fragment
            }
        }.let {
            mThisBinding.viewPager.adapter = it
            // Tab labels come from titles by position, so the tab count and page count stay equal.
            TabLayoutMediator(mThisBinding.tabLayout, mThisBinding.viewPager) { tab, position -> tab.text = titles[position] }.attach()
            // Keeps one page on each side alive, so switching to a neighbouring tab does not
            // recreate it.
            mThisBinding.viewPager.offscreenPageLimit = 1
        }
    }

    private fun initBanner() {
        mThisBinding.storeBanner.run {
            setAdapter(object : BGABanner.Adapter<ImageView, String> {
                override fun fillBannerItem(banner: BGABanner?, itemView: ImageView?, model: String?, position: Int) {
                    // The banner calls this for each image URL in the list passed to setData.
                    // itemView is asserted non-null.
                    Glide.with(mContext)
                        .load(model)
                        .into(itemView!!)
                }

            })
            // A banner tap only writes the tapped position to the log.
            setDelegate(BGABanner.Delegate<ImageView, String> { banner, itemView, model, position ->
                LogUtils.e("banner点击" + position)
            })
            setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    // The counter is 1-based. For example, with 5 images, selecting index 1 shows
                    // "2/5".
                    mThisBinding.tvOrder.text = "${position + 1}/${pageBean?.images?.size}"
                }

            })
            // The URL list is passed without tip texts. A null images list reaches setData as
            // null.
            setData(pageBean?.images, null)
        }
    }

    override fun getBinding() = ActivityStoreDetailBinding.inflate(layoutInflater)

    override fun isShowBack() = true
}
