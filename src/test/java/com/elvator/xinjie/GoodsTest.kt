package com.elvator.xinjie

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.bgabanner.BGABanner
import com.elvator.xinjie.adapter.StrictBottomAdapter
import com.elvator.xinjie.ui.fragment.user.GoodDetailFragment
import com.elvator.xinjie.ui.user.SearchActivity
import com.elvator.xinjie.ui.user.ShopDetailActivity
import com.elvator.xinjie.ui.user.StoreActivity
import com.elvator.xinjie.ui.user.StoreDetailActivity
import com.elvator.xinjie.ui.web.WebActivity
import com.elvator.xinjie.util.ktutils.BASE_URL
import com.elvator.xinjie.util.ktutils.kefu_url
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.jsoup.Jsoup
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Search (job 9), goods detail (10), store page and brand store (11), against the backend stand-in. */
class GoodsTest : AppTest() {
    @Test
    fun searchByKeywordHotItemAndHistoryThenClearIt() {
        loginAs("13800004011")
        val search = open(SearchActivity::class.java)
        val hot = search.findViewById<RecyclerView>(R.id.rvSearchHotList)
        val results = search.findViewById<RecyclerView>(R.id.rvSearchList)
        val tags = search.findViewById<ViewGroup>(R.id.tagFlowTips)
        // Reads the results adapter's data, so rows that are not bound yet still count.
        val names = { (results.adapter as StrictBottomAdapter).data.map { it.name } }
        fun find(word: String) {
            type(search, R.id.etSearch, word)
            click(search, R.id.tvSearchBtn)
        }
        // All five hot items must be on screen before any search.
        waitFor("the hot items") { rows(hot, R.id.tvTitle).size == 5 }
        find("华为")
        waitFor("the results for 华为") { names() == listOf("华为 Mate 60 Pro", "华为 MatePad 11") && results.isShown }
        tapRow(results, "华为 MatePad 11")
        assertStarted(StoreDetailActivity::class.java, "goods_id", 6)
        // An empty word only gives the 请输入好物名称 toast.
        find("")
        assertEquals("请输入好物名称", lastToast())
        tapRow(hot, "索尼 A7M4 微单相机")
        waitFor("the hot item's results") { names() == listOf("索尼 A7M4 微单相机") && results.isShown }
        find("")
        // The history lists the words in the order they were searched, with the hot item's name
        // counted as a searched word.
        assertEquals(listOf("华为", "索尼 A7M4 微单相机"), texts(tags))
        // Tapping the first tag searches 华为 again.
        tags.getChildAt(0).performClick()
        waitFor("the results for 华为 again") { names().size == 2 && results.isShown }
        find("")
        assertEquals(listOf("华为", "索尼 A7M4 微单相机"), texts(tags))   // 华为 is not kept twice
        click(search, R.id.tvDeleteHistory)
        assertEquals(listOf<String>(), texts(tags))
        assertEquals(View.GONE, search.findViewById<View>(R.id.tvDeleteHistory).visibility)
        // A new search screen shows no tags, so clearing also emptied the stored history.
        assertEquals(0, open(SearchActivity::class.java).findViewById<ViewGroup>(R.id.tagFlowTips).childCount)
    }

    @Test
    fun goodsDetailShowsTheGoodsAndTabsKeepsTheFavouriteAndLeadsOn() {
        loginAs("13800004012")
        val detail = open(StoreDetailActivity::class.java, Intent().putExtra("goods_id", 4))
        // The trimmed text of a view on the detail screen.
        val text = { id: Int -> detail.findViewById<TextView>(id).text.toString().trim() }
        waitFor("the goods") { text(R.id.tvShopDName) == "安心租旗舰店" }
        assertEquals(listOf("小米 14", "9成新", "3个月起租", "4.30"), listOf(R.id.tvStoreName, R.id.tvStoreTip, R.id.tvStoreDate, R.id.tvStorePrice).map(text))
        assertEquals(listOf("性价比"), texts(detail.findViewById(R.id.tagFlowTips)))
        // Goods 4 has one banner image.
        assertEquals(1, detail.findViewById<BGABanner>(R.id.storeBanner).itemCount)
        waitFor("the detail tab") { hasText(detail, "9成新，功能完好。") }
        detail.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        // the pager's smooth scroll may not settle under Robolectric: the FAQ page's own views are read
        waitFor("the FAQ tab") { detail.supportFragmentManager.findFragmentByTag("f2")?.view?.let { "下单后多久审核？" in texts(it) } == true }
        tapRow(detail.findViewById(R.id.rvStoreList), "任天堂 Switch OLED")
        assertStarted(StoreDetailActivity::class.java, "goods_id", 7)
        click(detail, R.id.llSC)
        // goods_favorites in pageBean turns 1 once the favourite request has answered.
        waitFor("the favourite") { detail.pageBean?.goods_favorites == 1 }
        val again = open(StoreDetailActivity::class.java, Intent().putExtra("goods_id", 4))
        waitFor("the favourite kept") { again.pageBean?.goods_favorites == 1 }
        // For goods 4 the service button opens kefu_url in WebActivity; goods 2, below, goes to
        // the dialer instead.
        click(detail, R.id.tvStoreKeFu)
        assertStarted(WebActivity::class.java, "url", kefu_url)
        click(detail, R.id.rlIntoStore)
        // The store row starts the store page with storeId 3.
        assertStarted(ShopDetailActivity::class.java, "storeId", 3)
        // a store with a phone number: the dialer (the phone permission granted)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val phoned = open(StoreDetailActivity::class.java, Intent().putExtra("goods_id", 2))
        waitFor("the goods with a phone") { phoned.pageBean != null }
        click(phoned, R.id.tvStoreKeFu)
        // The dial intent is started only after the goods reply, hence the wait on the
        // application's started activities.
        waitFor("the dialer") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_DIAL, "tel:0755-86000001"), listOf(dial.action, dial.dataString))
    }

    @Test
    fun storePageShowsInfoFollowsAndListsGoodsByCategory() {
        loginAs("13800004013")
        val shop = open(ShopDetailActivity::class.java, Intent().putExtra("storeId", 2))
        val tabs = shop.findViewById<TabLayout>(R.id.tabLayout)
        val collect = shop.findViewById<TextView>(R.id.tvShopCollect)
        // Both the store name and its three category tabs must be in before the tabs are read.
        waitFor("the store") { shop.findViewById<TextView>(R.id.tvShopDName).text == "极客租机" && tabs.tabCount == 3 }
        assertTrue(shop.findViewById<TextView>(R.id.tvShopDCityInfo).text.startsWith("广州市 | 好评率 96% | 销量 "))
        assertEquals(listOf("全部", "游戏设备", "影像设备"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })
        // Each tab's page is a fragment tagged f plus its index, and tab 0 lists all of the
        // store's goods.
        waitFor("all goods") { page(shop, 0)?.let { names(it) } == listOf("任天堂 Switch OLED", "索尼 A7M4 微单相机") }
        tabs.getTabAt(2)!!.select()
        // Tab 2 lists only the camera.
        waitFor("the cameras") { page(shop, 2)?.let { names(it) } == listOf("索尼 A7M4 微单相机") }
        tapRow(page(shop, 2)!!, "索尼 A7M4 微单相机")
        assertStarted(StoreDetailActivity::class.java, "goods_id", 8)
        assertEquals("收藏", collect.text)
        collect.performClick()
        waitFor("following") { collect.text == "已收藏" }
        val again = open(ShopDetailActivity::class.java, Intent().putExtra("storeId", 2))
        waitFor("the follow kept") { again.findViewById<TextView>(R.id.tvShopCollect).text == "已收藏" }
    }

    @Test
    fun brandStoreShowsInfoAndPartitionsAndOpensItsWebShop() {
        // Opened with no login.
        val store = open(StoreActivity::class.java, Intent().putExtra("storeId", 1))
        val partitions = store.findViewById<RecyclerView>(R.id.rvStoreList)
        // The two partitions must both be on screen before their titles are read.
        waitFor("the brand store") { store.findViewById<TextView>(R.id.tvStoreName).text == "Apple 品牌馆" && partitions.childCount == 2 }
        assertEquals(listOf("官方授权", "正品保障", "免押金"), texts(store.findViewById(R.id.tagFlowTips)))
        assertEquals(listOf("iPhone 系列", "iPad 系列"), rows(partitions, R.id.tvStoreItemTitle))
        click(store, R.id.tvStoreMore)
        waitFor("the web shop") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // The more button opens the brand's web shop by its brand_id.
        assertStarted(WebActivity::class.java, "url", "${BASE_URL}page/shop?brand_id=1")
        // Each partition row holds its own goods list. rowWith scrolls to the iPad row, then a
        // goods in its list is tapped.
        tapRow(rowWith(partitions, "iPad 系列")!!.findViewById(R.id.rvStoreItemList), "Apple iPad Air 5")
        waitFor("the partition goods") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // A partition's goods adds its goods_id to the same shop URL.
        assertStarted(WebActivity::class.java, "url", "${BASE_URL}page/shop?brand_id=1&goods_id=5")
    }

    @Test
    fun goodsDetailPageFitsWideImagesAndOpensLinksOutside() {
        // A bare FragmentActivity hosts the fragment, so only the fragment's own loading runs.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val content = """<p><img src="a.png" style="width:80%"><img src="b.png" style="width:500px"></p>"""
        val page = GoodDetailFragment().apply { arguments = Bundle().apply { putString("content", content) } }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val web = shadowOf(page.requireView().findViewById<WebView>(R.id.myWebView))
        val imgs = Jsoup.parse(web.lastLoadDataWithBaseURL.data).getElementsByTag("img").map { it.attr("style") }
        // The percent width is kept, while the pixel width is replaced so that a wide image fits
        // the screen.
        assertEquals(listOf("width:80%", "width:100%; height: auto;"), imgs)
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)   // no app opens the link: nothing happens
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(page.requireView().findViewById(R.id.myWebView), request("weixin://dl")))
    }

    /** The goods list of the store page's tab [index]. */
    private fun page(shop: FragmentActivity, index: Int): RecyclerView? =
        shop.supportFragmentManager.findFragmentByTag("f$index")?.view?.findViewById(R.id.recyclerView)

    /**
     * Reads the adapter's data, as the search results do.
     */
    private fun names(list: RecyclerView) = (list.adapter as StrictBottomAdapter).data.map { it.name }
}
