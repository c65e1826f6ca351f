/*
 * Hosts a five-tab bottom navigation screen that swaps fragments in one container and, at startup,
 * checks notification permission and app update config. init registers for EventBus, runs the
 * checks, then simulates a click on the first tab. Each tab click goes through onClick to
 * setSelectIndex, which hides the previous fragment, adds or shows the chosen one and refreshes
 * the tab highlights. The fragment, layout, text and icon arrays share one index order, so a tab's
 * position in one array picks the matching entry in the others. A SortEvent switches to the second
 * tab and passes its ids on as a SortEventChild.
 */
package com.elvator.xinjie.new_ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat

import com.blankj.utilcode.util.BarUtils
import com.lxj.xpopup.XPopup
import com.elvator.xinjie.MyApp
import com.elvator.xinjie.R
import com.elvator.xinjie.base.BaseActivity
import com.elvator.xinjie.base.BaseFragment
import com.elvator.xinjie.bean.ConfigBean
import com.elvator.xinjie.bean.UpdateInfo
import com.elvator.xinjie.databinding.ActivityNewMainBinding
import com.elvator.xinjie.eventbus.eventBusPost
import com.elvator.xinjie.eventbus.EventBusUtil
import com.elvator.xinjie.eventbus.events.SortEvent
import com.elvator.xinjie.eventbus.events.SortEventChild
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.ui.fragment.CustomerFragment
import com.elvator.xinjie.ui.fragment.HomeFragment
import com.elvator.xinjie.ui.fragment.MyFragment
import com.elvator.xinjie.ui.fragment.SortFragment
import com.elvator.xinjie.ui.fragment.StrictFragment
import com.elvator.xinjie.util.ktutils.updataApp
import com.elvator.xinjie.util.ktutils.upLoadUvOrPv

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewMainActivity : BaseActivity<ActivityNewMainBinding>(), View.OnClickListener {
    private val homeFragment = HomeFragment()
    private val sortFragment = SortFragment()
    private val strictFragment = StrictFragment()
    private val customerFragment = CustomerFragment()
    private val myFragment = MyFragment()
    /**
     * -1 means no tab has been shown yet, so the first selection hides nothing.
     */
    private var currentIndex = -1
    /**
     * Order must match the tab arrays below: index i is the fragment for tab i.
     */
    private val fragments : Array<BaseFragment<*>> by lazy {  arrayOf<BaseFragment<*>>(homeFragment, sortFragment,strictFragment,customerFragment,myFragment) }

    /**
     * Lazy so mBinding is read on first use rather than while the activity is being constructed.
     */
    private val llBtnArray : Array<LinearLayout> by lazy { arrayOf(mBinding.llMainHome,mBinding.llMainFL,mBinding.llMainYX,mBinding.llMainKF,mBinding.llMainMy) }

    private val tvBtnArray: Array<TextView> by lazy {
        arrayOf(
            mBinding.tvMainHome, mBinding.tvMainFL, mBinding.tvMainYX, mBinding.tvMainKF, mBinding.tvMainMy
        )
    }

    private val ivBtnArray : Array<ImageView> by lazy { arrayOf(mBinding.ivMainHome,mBinding.ivMainFL,mBinding.ivMainYX,mBinding.ivMainKF,mBinding.ivMainMy) }

    override fun init() {
        BarUtils.transparentStatusBar(this@NewMainActivity)
        EventBusUtil.register(this)
        checkPermission()
        // Goes through onClick, which selects index 0 and adds the home fragment.
        llBtnArray[0].performClick()
        upLoadUvOrPv()
    }

    override fun onClick(v:View) {
        when (v.id) {
            R.id.llMainHome,R.id.llMainFL,R.id.llMainYX,R.id.llMainKF,R.id.llMainMy -> {
                // Finds the tapped tab's index by comparing the clicked view with each layout in
                // the array.
                for ((i,btn) in llBtnArray.withIndex()){
                    if (v == btn){setSelectIndex(i)}
                }
            }
            else -> {}
        }
    }

    private fun setSelectIndex(index: Int) {
        // Tapping the tab that is already selected does nothing.
        if (currentIndex!=index){
            val transaction = supportFragmentManager.beginTransaction()
            val length = fragments.size
            // Skips the hide on the first selection, while currentIndex is still -1.
            if (currentIndex in 0 until length) {
                transaction.hide(fragments[currentIndex])
            }
            // A fragment is added the first time its tab is chosen and is only hidden or shown
            // after that, so it keeps its state across tab switches.
            if (!fragments[index].isAdded) {
                transaction.add(R.id.fl_fragment, fragments[index])
                    .show(fragments[index])
            } else {
                transaction.show(fragments[index])
            }
            // commitAllowingStateLoss lets the commit run even after the activity state has been
            // saved, though the change may then be lost on restore.
            transaction.commitAllowingStateLoss()
            currentIndex = index
            resetBtn()
        }
    }

    private fun resetBtn(){
        for ((i,v) in llBtnArray.withIndex()){
            // Exactly one tab's text and icon are marked selected; for example, currentIndex 2
            // selects only the third tab.
            tvBtnArray[i].isSelected=(i==currentIndex)
            ivBtnArray[i].isSelected=(i==currentIndex)
        }
    }

    //判断通知权限是否开启
    fun checkNotificationEnabled() {
        val enabled = isNotificationEnabled(this@NewMainActivity)
        if (!enabled) {
            goSetting()
        }
    }

    private fun goSetting() {
        XPopup.Builder(mContext).asConfirm(
            "提示",
            "检测到您的通知权限已关闭，暂无法接收通知消息，请前往开启"
        ) {
            val intent = Intent()
            // Picks the settings screen by API level: 26 and up opens the per-app notification
            // settings with the package extra; 21 to 25 use the same action with package and uid
            // extras; older versions open the app details page.
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                    //这种方案适用于 API21——25，即 5.0——7.1 之间的版本可以使用
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", packageName)
                    intent.putExtra("app_uid", applicationInfo.uid)
                }
                else -> {
                    //其它情况下使用这种方案
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.data = Uri.fromParts("package", packageName, null)
                }
            }
            // Needed to start an activity as a new task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }.show()

    }

    /**
     * 适用于所有安卓版本
     */
    fun isNotificationEnabled(context: Context?): Boolean {
        // The !! throws if context is null.
        return NotificationManagerCompat.from(context!!).areNotificationsEnabled()
    }

    private fun checkPermission() {
        checkNotificationEnabled()

        val updateInfo = MyApp.getUpdateInfo()
        // If MyApp already holds update info, the update check uses it and the config request is
        // skipped.
        if (updateInfo != null) {
            updataApp(mContext, true)
            return
        }

        HttpMethods.getInstance().getConfig(object :
            BaseObserver<ResponseBody>() {
            override fun onSuccess(t: ResponseBody) {
                handleResult(t, "getConfig")
            }

            // On failure, no config is stored and no update check runs.
            override fun onFailure(e: Throwable) {

            }
        })
    }

    override fun onParseResult(api: String?, result: String?) {
        when (api) {
            "getConfig" -> {
                // The same JSON is parsed twice, once as UpdateInfo and once as ConfigBean.
                val updateInfo = mGson.fromJson(
                    result, UpdateInfo::class.java
                )
                MyApp.setUpdateInfo(updateInfo)
                MyApp.setConfigBean(mGson.fromJson(result, ConfigBean::class.java))
                updataApp(
                    mContext, true
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SortEvent) {
        // Switches to the sort tab first.
        llBtnArray[1].performClick()
        GlobalScope.launch(Dispatchers.Main) {
            // Waits 200 ms so the child event is posted after the tab switch has had time to take
            // effect.
            delay(200)
            val childEvent = SortEventChild()
            childEvent.id = event.id
            childEvent.id_sec = event.id_sec
            eventBusPost(this@NewMainActivity, childEvent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in init.
        EventBusUtil.unregister(this)
    }
    override fun getViewBinding() = ActivityNewMainBinding.inflate(layoutInflater)
}
