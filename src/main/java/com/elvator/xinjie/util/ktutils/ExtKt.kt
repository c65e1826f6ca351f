/*
 * Gathers app-wide helpers, exposed to Java as ExtKt: masking phone and card numbers,
 * floor-truncating decimals, posting EventBus events, marking a title's quoted parts, configuring
 * a staggered RecyclerView, converting dates, building the "mine" service menu, checking installed
 * packages, styling text with a unit and gating on login. Only setStaggeredGrid calls another
 * function here, the private setRecyclerView. State comes from outside singletons such as SPUtils,
 * MyApp's user and EventBusUtil.
 */
@file:JvmName("ExtKt")

package com.elvator.xinjie.util.ktutils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.elvator.xinjie.MyApp
import com.elvator.xinjie.R
import com.elvator.xinjie.bean.BuyGoods
import com.elvator.xinjie.bean.MineService
import com.elvator.xinjie.eventbus.Event
import com.elvator.xinjie.eventbus.EventBusUtil
import com.elvator.xinjie.ui.login.LoginRegisterActivity
import com.elvator.xinjie.ui.user.CreateOrderActivity
import com.elvator.xinjie.util.LaunchUtil

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * 手机号码隐藏
 */
fun hidePhone(phone: String): String {
    // Only a string of exactly 11 characters is masked, e.g. 12345678901 becomes "123 **** 8901";
    // any other input is returned unchanged.
    if (!TextUtils.isEmpty(phone) && phone.length == 11) {
        return phone.substring(0, 3) + " **** " + phone.substring(7, 11)
    }
    return phone
}

/**
 * 银行卡号隐藏
 */
fun hideCard(cradNumb: String): String {
    return if (!TextUtils.isEmpty(cradNumb)) {
        // Keeps the first and last four characters around eight asterisks, e.g. 1234567890123456
        // gives 1234********3456; a non-empty input needs at least four characters for the
        // substrings.
        cradNumb.substring(0, 4) + "********" + cradNumb.substring(
            cradNumb.length - 4,
            cradNumb.length
        )
    } else ""
}

/**
 *   desc   : 截取小数位数
 */
fun getNoMoreThanTwoDigits(number: Double, digits: String): String {
    val df = DecimalFormat(digits)
    // FLOOR rounds toward negative infinity: with pattern "0.00", 3.789 gives 3.78 and -3.781
    // gives -3.79.
    df.roundingMode = RoundingMode.FLOOR // 多余的小数位直接舍去，不四舍五入
    return df.format(number)
}

/**
 *   desc   : 发送消息，isPostDelay为true时发送粘性消息
 */
fun sendEventBus(code: Int, isPostDelay: Boolean = false) {
    val event = Event<Any>()
    event.code = code
    // The event carries only the code; sticky posting is used only when isPostDelay is true.
    if (isPostDelay) EventBusUtil.postSticky(event) else EventBusUtil.post(event)
}

/**
 *   desc   : 跳转详情
 */
fun Context.intoBuyDetail(item: BuyGoods, intoType: Int = 0, isFinish: Boolean = false) {
    // The item travels under the key "buyGoods_data", which the receiving screen must read back.
    LaunchUtil.getInstance(this, CreateOrderActivity::class.java).put("buyGoods_data", item)
        .launch()
    // With isFinish true the receiver has to be an Activity, because it is cast before finish().
    if (isFinish) (this as Activity).finish()
}

/** 字符串
 * 截取商品标题 '' 这两个字符中间的字符
 * @title 需要截取的字段
 * @tip 规则  '.+?' -> 'hello'  可以截取2个字符间的字符串
 */
fun getStringByTip(title: String?, tip: String = "'.+?'"): String {
    if (title.isNullOrEmpty())
        return ""
    val list = ArrayList<String>()
    val p = Pattern.compile(tip)
    val m = p.matcher(title)
    // Collects every non-overlapping match of the pattern; with the default it is each shortest
    // single-quoted run, quotes included.
    while (m.find()) {
        val start = m.start()
        val end = m.end()
        val children = title.substring(start, end)
        list.add(children)
    }
    var str: String = title
    (list.takeIf { it.size == 2 })?.apply {
        val firstTip = list[0]
        val secondTip = list[1]
        val start = title.substring(0, title.indexOf(firstTip))
        // start is the text before the first match and end the text between the two matches.
        val end = title.substring(title.indexOf(firstTip) + firstTip.length, title.indexOf(secondTip, title.indexOf(firstTip) + firstTip.length))
        // Masks the first match's inner text by length, e.g. "abcde" gives "a***e" and "abcdefgh"
        // gives "ab****fgh".
        val first = firstTip.substring(1, firstTip.length - 1).run {
            when (length) {
                1 -> "$this*"
                2 -> {
                    substring(0, 1) + "*"
                }
                3 -> {
                    substring(0, 1) + "*" + substring(length - 1)
                }
                else -> {
                    if (4 <= length && 7 >= length) {
                        substring(0, 1) + "***" + substring(length - 1)
                    } else {
                        substring(0, 2) + "****" + substring(length - 3)
                    }
                }
            }
        }
        val second = secondTip.substring(1, secondTip.length - 1).run {
            "<font color=\"#FB3D2E\">$this</font>"
        }
        // Example: "x 'abc' y 'd' z" becomes "x  a*c y  " followed by the font-wrapped d; text
        // after the second match is not kept.
        str = "$start $first$end $second"
    }
    return str
}

/**
 * 网格瀑布流布局
 */
fun RecyclerView.setStaggeredGrid(
    spanCount: Int,
    orientation: Int = StaggeredGridLayoutManager.VERTICAL,
    animator: Boolean = false,
    hasFixedSize: Boolean = true,
    isNestedScrollingEnabled: Boolean = true
): StaggeredGridLayoutManager {
    val layoutManager = StaggeredGridLayoutManager(spanCount, orientation)
    this.layoutManager = layoutManager
    // Item settings are applied after the layout manager is attached.
    setRecyclerView(hasFixedSize, isNestedScrollingEnabled, animator)
    return layoutManager
}
private fun RecyclerView.setRecyclerView(
    hasFixed: Boolean,
    isNested: Boolean,
    isAnimator: Boolean
) {
    setHasFixedSize(hasFixed)
    isNestedScrollingEnabled = isNested
    val itemAnimator = DefaultItemAnimator()
    // With animations on, only change animations are enabled and default durations are kept;
    // otherwise all four durations are zero.
    if (isAnimator) {
        itemAnimator.supportsChangeAnimations = isAnimator
    } else {
        // 关闭所有动画
        itemAnimator.addDuration = 0
        itemAnimator.changeDuration = 0
        itemAnimator.moveDuration = 0
        itemAnimator.removeDuration = 0
        itemAnimator.supportsChangeAnimations = false
    }
    this.itemAnimator = itemAnimator
}
/**
 * 获取市场页菜单key
 */
fun getMarketTabKey(): String {
    // The key is per user phone, so each logged-in user keeps a separate tab setting; without a
    // user it falls back to "tab_name".
    return MyApp.getUserBean()?.takeIf { it != null }?.run { "${phone}_tab_name" } ?: "tab_name"
}

/**
 *   desc   : 获取时间
 */
@JvmOverloads
fun Long.toDateString(format: String = "yyyy-MM-dd"): String {
    // The Long is formatted as epoch milliseconds in the default time zone.
    return SimpleDateFormat(format, Locale.getDefault()).format(this)
}

/**
 *   desc   : 时间转为日期
 */
@JvmOverloads
@Throws(ParseException::class)
fun String.toDate(format: String = "yyyyMMdd"): Date {
    val dateFormat = SimpleDateFormat(format, Locale.getDefault())
    // Throws ParseException when the start of the string does not match the format.
    return dateFormat.parse(this)
}

/**
 *   desc   : 获取“我的”-服务列表
 */
fun getMineServiceData(): MutableList<MineService> {
    // Each entry's number equals its position in the list, 0 to 7.
    val list = mutableListOf<MineService>()
    list.add(MineService("优惠券", R.drawable.me_yhq, 0))
    list.add(MineService("联系客服", R.drawable.me_lxkf, 1))
    list.add(MineService("意见反馈", R.drawable.me_yjfk, 2))
    list.add(MineService("地址管理", R.drawable.me_dzgl, 3))
    list.add(MineService("收藏", R.drawable.me_sc, 4))
    list.add(MineService("钱包", R.drawable.me_qb, 5))
    list.add(MineService("实名认证", R.drawable.me_smrz, 6))
    list.add(MineService("投诉建议", R.drawable.me_tsjy, 7))
    return list
}

/**
 * 判断包是否存在
 *
 * @param context 上下文
 * @param targetPackage 包名
 */
fun isPackageExisted(context: Context, targetPackage: String?): Boolean {
    val packageManager = context.packageManager
    try {
        // A null name throws from !! instead of returning false; only NameNotFoundException maps
        // to false.
        val info = packageManager.getPackageInfo(targetPackage!!, 0)
        if (info == null) {
            return false
        }
    } catch (e: PackageManager.NameNotFoundException) {
        return false
    }
    return true
}

/**
 * 带单位的文字，单位可在左或在右
 */
fun unitString(
    textView: TextView,
    unitSize: Int = 11,
    strSize: Int = 18,
    str: String = "",
    strUnit: String = "¥",
    isLeft: Boolean = false,  // 单位是否在左（价格要求单位在左），如果是否（价格要求单位在右）
    isSpace: Boolean = false // 单位和数字是否有空格，例：5个时不需要，5 个时需要空格
) {
    // Empty text clears the view instead of showing a lone unit.
    if (TextUtils.isEmpty(str)) {
        textView.text = ""
        return
    }
    if (isLeft) {
        SpanUtils.with(textView).apply {
            // Sizes are passed as sp; with isSpace true, "¥" and "5" give "¥ 5".
            append("$strUnit${if (isSpace) " " else ""}").setFontSize(unitSize, true)
            append(str).setFontSize(strSize, true)
            create()
        }
    }else {
        SpanUtils.with(textView).apply {
            append(str).setFontSize(strSize, true)
            // Unit on the right, e.g. "5" and "个" with isSpace true give "5 个".
            append("${if (isSpace) " " else ""}$strUnit").setFontSize(unitSize, true)
            create()
        }
    }
}

/**
 * 扩展函数实现是否登录
 * @return true 已经登录,false 未登录
 */
fun Context.isLogin(): Boolean {
    // Reads IS_LOGIN from the default SPUtils store; when it is false, the login screen is
    // launched first and then false is returned.
    return if (SPUtils.getInstance().getBoolean("IS_LOGIN")) true
    else LaunchUtil.getInstance(this, LoginRegisterActivity::class.java).launch().run { false }
}
