/*
 * Drives each of the five main-screen tabs of NewMainActivity under Robolectric. Each test logs in
 * with its own phone number, or clears the login, then opens the activity and switches to a tab
 * through the private tab helper. It waits for that tab's lists and banners to fill from the
 * Backend replies, then taps rows, banners and buttons, and checks through assertStarted which
 * activity each one launches and with which extra. The category and selected-goods tests also make
 * one Backend path fail with setDown. They check that a failed refresh or page still returns the
 * SmartRefreshLayout to RefreshState.None, then pass null to setDown before carrying on.
 */
package com.elvator.xinjie

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import cn.bingoogolapple.bgabanner.BGABanner
import com.elvator.xinjie.adapter.SortRightAdapter
import com.elvator.xinjie.adapter.StrictBottomAdapter
import com.elvator.xinjie.new_ui.NewMainActivity
import com.elvator.xinjie.ui.fragment.CustomerFragment
import com.elvator.xinjie.ui.fragment.HomeFragment
import com.elvator.xinjie.ui.fragment.MyFragment
import com.elvator.xinjie.ui.fragment.SortFragment
import com.elvator.xinjie.ui.fragment.StrictFragment
import com.elvator.xinjie.ui.login.LoginRegisterActivity
import com.elvator.xinjie.ui.user.CertificationActivity
import com.elvator.xinjie.ui.user.FeedbackActivity
import com.elvator.xinjie.ui.user.HelpActivity
import com.elvator.xinjie.ui.user.OrderActivity
import com.elvator.xinjie.ui.user.PerformanceActivity
import com.elvator.xinjie.ui.user.SearchActivity
import com.elvator.xinjie.ui.user.ShopDetailActivity
import com.elvator.xinjie.ui.user.StoreActivity
import com.elvator.xinjie.ui.user.StoreDetailActivity
import com.elvator.xinjie.ui.user.address.AddressActivity
import com.elvator.xinjie.ui.web.WebActivity
import com.elvator.xinjie.util.ktutils.ZuJi_url
import com.elvator.xinjie.util.ktutils.kefu_url
import com.elvator.xinjie.util.ktutils.rule_urls
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The five tabs of the main screen (jobs 4-8), each opened by its tab button, against the backend stand-in. */
class HomeTabsTest : AppTest() {
    /**
     * The banner and all three home lists fill asynchronously, so nothing is tapped until the
     * bottom list holds 6 rows and the middle list contains the Switch row; the banner count of 3
     * is only asserted after that wait.
     */
    @Test
    fun homeShowsBannersBrandsHotAndProductsAndOpensThem() {
        // Each test in this class logs in with its own number, ending 4001 to 4005; the Mine test
        // later derives its expected name and masked phone from the digits 4005.
        loginAs("13800004001")
        val home = tab(open(NewMainActivity::class.java), R.id.llMainHome, HomeFragment::class.java)
        val products = home.findViewById<RecyclerView>(R.id.rvFragBottomList)
        waitFor("the home lists") { products.adapter!!.itemCount == 6 && rowWith(home.findViewById(R.id.rvFragMidList), "任天堂 Switch OLED") != null }
        val banner = home.findViewById<BGABanner>(R.id.banner)
        val guide = home.findViewById<View>(R.id.tvFragZJGL)
        assertEquals(3, banner.itemCount)
        // The current item is moved to 2 before the image view of item 2 is clicked, so the click
        // lands on the third banner, which must open ShopDetailActivity with storeId 2.
        banner.currentItem = 2
        banner.getItemImageView(2).performClick()
        assertStarted(ShopDetailActivity::class.java, "storeId", 2)
        // Rows of the same top list lead to different screens: "Apple 品牌馆" opens StoreActivity
        // with storeId 1, while "极客租机" opens ShopDetailActivity with storeId 2.
        tapRow(home.findViewById(R.id.rvFragTopList), "Apple 品牌馆")
        assertStarted(StoreActivity::class.java, "storeId", 1)
        tapRow(home.findViewById(R.id.rvFragTopList), "极客租机")
        assertStarted(ShopDetailActivity::class.java, "storeId", 2)
        tapRow(home.findViewById(R.id.rvFragMidList), "任天堂 Switch OLED")
        assertStarted(StoreDetailActivity::class.java, "goods_id", 7)
        // The product row is located by the shop name in its tvTitle and carries two click
        // targets: its rlTopBg header opens the shop, and each entry of its nested rvList opens
        // one goods item by goods_id.
        val row = rowWith(products, "极客租机", R.id.tvTitle)!!
        row.findViewById<View>(R.id.rlTopBg).performClick()
        assertStarted(ShopDetailActivity::class.java, "storeId", 2)
        tapRow(row.findViewById(R.id.rvList), "索尼 A7M4 微单相机")
        assertStarted(StoreDetailActivity::class.java, "goods_id", 8)
        // The guide view was looked up before the list taps; both it and the customer-service icon
        // must open WebActivity with the ktutils url constants as the url extra.
        guide.performClick()
        assertStarted(WebActivity::class.java, "url", ZuJi_url)
        home.findViewById<View>(R.id.ivFragMKeFu).performClick()
        assertStarted(WebActivity::class.java, "url", kefu_url)
        // paging: the app takes each reply as the whole list (暂不考虑加载更多), so loading more is off
        assertFalse(home.findViewById<SmartRefreshLayout>(R.id.refresh).autoLoadMore())
    }

    /**
     * Picks 苹果 on the left, cycles the price sort and resets it with 综合, switches to the label
     * 游戏数码 and the sub-category 相机, then checks a failed pull, a goods tap and the search entry.
     */
    @Test
    fun categoriesShowLabelsSubCategoriesAndGoodsSortedByPrice() {
        loginAs("13800004002")
        val main = open(NewMainActivity::class.java)
        val sort = tab(main, R.id.llMainFL, SortFragment::class.java)
        val labels = sort.findViewById<RecyclerView>(R.id.rvSortTopList)
        val left = sort.findViewById<RecyclerView>(R.id.rvSortLeft)
        val goods = sort.findViewById<RecyclerView>(R.id.rvSortBottom)
        // Reads the names from the adapter's data rather than from laid-out views, so it reflects
        // the full current order even for rows that are not on screen.
        val names = { (goods.adapter as SortRightAdapter).data.map { it.name } }
        // the goods list's own first refresh (all goods) races the labels' chain: let it land, then choose 苹果
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The state check makes the test wait until the first refresh has finished, not merely
        // until the left list shows rows, before 苹果 is tapped.
        waitFor("the first refresh") { rows(left, R.id.tvTitle).isNotEmpty() && sort.findViewById<SmartRefreshLayout>(R.id.refresh).state == RefreshState.None }
        tapRow(left, "苹果")
        waitFor("the goods of 苹果") { names() == listOf("Apple iPhone 15", "Apple iPhone 14") }
        assertEquals(listOf("手机", "平板电脑", "游戏数码"), rows(labels, R.id.tvTitle))
        assertEquals(listOf("苹果", "华为", "小米"), rows(left, R.id.tvTitle))
        // the price cycle: ascending, descending, ascending; 综合 goes back to the stand-in's own order
        for (order in listOf(listOf("Apple iPhone 14", "Apple iPhone 15"), listOf("Apple iPhone 15", "Apple iPhone 14"),
                listOf("Apple iPhone 14", "Apple iPhone 15"))) {
            // The loop waits for each expected order before the next click, so every click is
            // checked against the order that the previous one left.
            click(main, R.id.tvSortJG)
            waitFor("the price order $order") { names() == order }
        }
        // tvSortZH restores 15 before 14, the same order that the list showed right after 苹果 was
        // chosen.
        click(main, R.id.tvSortZH)
        waitFor("the first order again") { names() == listOf("Apple iPhone 15", "Apple iPhone 14") }
        // Changing the label replaces both lists: 游戏数码 leaves only 游戏机 and 相机 on the left and only
        // 任天堂 Switch OLED among the goods.
        tapRow(labels, "游戏数码")
        waitFor("the sub-categories of 游戏数码") { rows(left, R.id.tvTitle) == listOf("游戏机", "相机") && names() == listOf("任天堂 Switch OLED") }
        tapRow(left, "相机")
        waitFor("the cameras") { names() == listOf("索尼 A7M4 微单相机") }
        // An empty result from texts shows that the tag flow is cleared when a row is bound to
        // goods without tags.
        assertEquals(listOf<String>(), texts(rowWith(goods, "索尼")!!.findViewById(R.id.tagFlowTips)))   // its row showed the Switch's tags
        // Only app/goods/goods is made to fail. The pull must still finish in RefreshState.None,
        // and setDown(null) is called before the goods row is tapped.
        Backend.setDown("app/goods/goods")
        sort.findViewById<SmartRefreshLayout>(R.id.refresh).autoRefresh()   // a pull while the network is down ends
        waitFor("the failed refresh") { sort.findViewById<SmartRefreshLayout>(R.id.refresh).state == RefreshState.None }
        Backend.setDown(null)
        tapRow(goods, "索尼 A7M4 微单相机")
        assertStarted(StoreDetailActivity::class.java, "goods_id", 8)
        // Only the started SearchActivity is checked; no extra is asserted.
        click(main, R.id.llSortSearch)
        assertStarted(SearchActivity::class.java)
    }

    /**
     * Checks the selected-goods tab: paging after a failure, the sort buttons, and a category
     * shortcut that switches to the categories tab with the category already chosen.
     */
    @Test
    fun selectedGoodsShowBannersAndGoodsByPriceOrConditionAndACategoryPreselectsTheCategoriesTab() {
        loginAs("13800004003")
        val main = open(NewMainActivity::class.java)
        val strict = tab(main, R.id.llMainYX, StrictFragment::class.java)
        val goods = strict.findViewById<RecyclerView>(R.id.recyclerview)
        val cats = strict.findViewById<RecyclerView>(R.id.rvStrictTopList)
        // The ids come from StrictBottomAdapter's data; the first load lists goods 1 to 8 in id
        // order.
        val ids = { (goods.adapter as StrictBottomAdapter).data.map { it.id } }
        val refresh = strict.findViewById<SmartRefreshLayout>(R.id.refresh)
        // All three parts of the tab must be loaded before paging starts: 8 goods, 5 category rows
        // and 3 banners.
        waitFor("the selected goods and banners") {
            ids() == listOf(1, 2, 3, 4, 5, 6, 7, 8) && rows(cats, R.id.tvTitle).size == 5 && strict.findViewById<BGABanner>(R.id.banner).itemCount == 3
        }
        Backend.setDown("app/goods/goods")
        // autoLoadMore returns true here because the list has not ended yet; the failed page must
        // still reset the state to None.
        assertTrue(refresh.autoLoadMore())   // the user pulls up while the network is down
        waitFor("the failed page") { refresh.state == RefreshState.None }
        Backend.setDown(null)
        assertTrue(refresh.autoLoadMore())   // and again: page 2 is empty, the list ends
        // The retry still asks for page 2, so the failed attempt did not advance the page number.
        // Page 2 comes back empty, which leaves ids 1 to 8 in place and makes the next
        // autoLoadMore return false.
        waitFor("page 2") { refresh.state == RefreshState.None && Backend.lastRequest("app/goods/goods")?.params?.get("page") == "2" }
        assertEquals(listOf(1, 2, 3, 4, 5, 6, 7, 8), ids())
        assertFalse(refresh.autoLoadMore())
        // price (rent a day) up, then down; condition: 全新 first, then 9成新 first
        val orders = listOf(R.id.tvStrictJG to listOf(7, 6, 4, 5, 2, 1, 3, 8), R.id.tvStrictJG to listOf(8, 3, 1, 2, 5, 4, 6, 7),
            R.id.tvStrictCS to listOf(1, 3, 5, 7, 2, 6, 8, 4), R.id.tvStrictCS to listOf(4, 2, 6, 8, 1, 3, 5, 7), R.id.tvStrictZH to listOf(1, 2, 3, 4, 5, 6, 7, 8))
        for ((button, order) in orders) {
            strict.findViewById<View>(button).performClick()
            waitFor("the order $order") { ids() == order }
            // The tag check only runs for the descending price order, where goods 8 comes first.
            if (order[0] == 8) assertEquals(listOf<String>(), texts(rowWith(goods, "索尼")!!.findViewById(R.id.tagFlowTips)))   // a row that showed tags
        }
        tapRow(goods, "索尼 A7M4 微单相机")
        assertStarted(StoreDetailActivity::class.java, "goods_id", 8)
        // 华为手机 opens the categories tab at 手机 / 华为
        tapRow(cats, "华为手机")
        // The categories fragment is looked up in the activity's fragment manager after the tap,
        // because it may not have been created before.
        val sort = main.supportFragmentManager.fragments.first { it is SortFragment }.requireView()
        waitFor("the preselected category") {
            (sort.findViewById<RecyclerView>(R.id.rvSortBottom).adapter as SortRightAdapter).data.map { it.name } == listOf("华为 Mate 60 Pro")
        }
        // Both the main bar label tvMainFL and the 华为 row's title must be selected, so the
        // preselection reached the tab bar and the left list.
        assertTrue(main.findViewById<View>(R.id.tvMainFL).isSelected)
        assertTrue(rowWith(sort.findViewById(R.id.rvSortLeft), "华为")!!.findViewById<View>(R.id.tvTitle).isSelected)
    }

    /**
     * The 支付问题 entry opens the help centre with only that category's questions; 多久发货？ must be
     * absent.
     */
    @Test
    fun customerServiceOpensHelpTopicsContactAndComplaints() {
        loginAs("13800004004")
        val main = open(NewMainActivity::class.java)
        val service = tab(main, R.id.llMainKF, CustomerFragment::class.java)
        service.findViewById<View>(R.id.llCustomerZFWT).performClick()
        val help = openNext(main, HelpActivity::class.java)
        waitFor("the payment questions") { hasText(help, "支持哪些支付方式？") }
        assertTrue(hasText(help, "支付问题"))
        assertFalse(hasText(help, "多久发货？"))
        service.findViewById<View>(R.id.llCustomerZXLX).performClick()
        assertStarted(WebActivity::class.java, "url", kefu_url)
        service.findViewById<View>(R.id.tvCustomerTSJY).performClick()
        assertStarted(FeedbackActivity::class.java)
    }

    /**
     * Checks the profile header and the targets of the order, agreement, performance and service
     * shortcuts for a logged-in user.
     */
    @Test
    fun mineShowsTheProfileAndOpensOrdersAgreementsRecordsAndServices() {
        loginAs("13800004005")
        val main = open(NewMainActivity::class.java)
        val mine = tab(main, R.id.llMainMy, MyFragment::class.java)
        assertEquals("用户4005", mine.findViewById<TextView>(R.id.tvMineName).text.toString())
        // The phone 13800004005 is shown with its first three and last four digits kept: "138 ****
        // 4005".
        assertEquals("138 **** 4005", mine.findViewById<TextView>(R.id.tvMinePhone).text.toString())
        click(main, R.id.llMineBg)
        // llMineBg opens OrderActivity without an index extra, while tvMineDSH passes index 3.
        assertNull(assertStarted(OrderActivity::class.java).extras?.get("index"))
        click(main, R.id.tvMineDSH)
        assertStarted(OrderActivity::class.java, "index", 3)
        click(main, R.id.tvMineAgree)
        assertStarted(WebActivity::class.java, "url", rule_urls)
        click(main, R.id.llMyPerformance)
        assertStarted(PerformanceActivity::class.java)
        val services = mine.findViewById<RecyclerView>(R.id.rvMineOther)
        tapRow(services, "地址管理")
        assertStarted(AddressActivity::class.java)
        tapRow(services, "实名认证")
        // The certification row starts its activity only after a delay, so the test waits for a
        // started activity before assertStarted inspects it.
        waitFor("the certification check") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertStarted(CertificationActivity::class.java)
    }

    /**
     * After MyApp.clear the header shows 立即登录, and each listed shortcut plus the 收藏 row sends the
     * user to LoginRegisterActivity.
     */
    @Test
    fun loggedOutTheMineShortcutsSendToLogin() {
        MyApp.clear()
        val main = open(NewMainActivity::class.java)
        val mine = tab(main, R.id.llMainMy, MyFragment::class.java)
        assertEquals("立即登录", mine.findViewById<TextView>(R.id.tvMineName).text.toString())
        for (id in listOf(R.id.tvMineName, R.id.tvMineWFH, R.id.llMineBg, R.id.tvMinePrivacy, R.id.llMyPerformance)) {
            click(main, id)
            assertStarted(LoginRegisterActivity::class.java)
        }
        tapRow(mine.findViewById(R.id.rvMineOther), "收藏")
        assertStarted(LoginRegisterActivity::class.java)
    }

    /**
     * Clicks the tab button, then returns the view of the first fragment of type cls in the
     * activity's fragment manager. requireView throws if that fragment has no view yet, so the
     * click must have shown the fragment before this lookup.
     */
    private fun <T : Fragment> tab(main: NewMainActivity, button: Int, cls: Class<T>): View {
        click(main, button)
        return main.supportFragmentManager.fragments.first { cls.isInstance(it) }.requireView()
    }
}
