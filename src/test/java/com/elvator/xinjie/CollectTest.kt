package com.elvator.xinjie

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.ui.user.CollectActivity
import com.elvator.xinjie.ui.user.ShopDetailActivity
import com.elvator.xinjie.ui.user.StoreDetailActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CollectTest : AppTest() {
    @Test
    fun favouriteGoodsAndStoresAreListedOpenedAndRemoved() {
        loginAs("13800002001")
        val goods = open(StoreDetailActivity::class.java, Intent().putExtra("goods_id", 3))
        waitFor("the goods detail") { hasText(goods, "华为 Mate 60 Pro") && !busy(goods) }
        click(goods, R.id.llSC)
        // Once the loading popup has closed, the favourite request has answered, before the
        // favourites screen asks for its list.
        waitFor("the favourite") { !busy(goods) }
        val shop = open(ShopDetailActivity::class.java, Intent().putExtra("storeId", 2))
        waitFor("the store page") { hasText(shop, "收藏") }
        click(shop, R.id.tvShopCollect)
        waitFor("the store favourite") { hasText(shop, "已收藏") }

        val collect = fromMine("收藏", CollectActivity::class.java)
        waitFor("the favourite goods") { hasText(collect, "华为 Mate 60 Pro") }
        tap(collect, "华为 Mate 60 Pro")
        // Only the started intent is checked; the detail screen is never opened, so the favourites
        // screen stays in front.
        val detail = shadowOf(collect).nextStartedActivity
        assertEquals(StoreDetailActivity::class.java.name, detail.component?.className)
        assertEquals(3, detail.getIntExtra("goods_id", -1))
        // Row 0 is the only favourite goods, so its delete button empties the goods tab.
        rowView(collect, 0, R.id.ivDelete).performClick()
        waitFor("the goods row removed") { hasText(collect, "亲，暂无收藏信息哦~") }

        click(collect, R.id.tvStore)
        waitFor("the favourite stores") { hasText(collect, "极客租机") }
        // Only the start of the line is compared; whatever follows 销量 is left out.
        assertTrue((rowView(collect, 0, R.id.tvShopDCityInfo) as android.widget.TextView).text.startsWith("广州市 | 好评率 96% | 销量 "))
        tap(collect, "极客租机")
        val store = shadowOf(collect).nextStartedActivity
        assertEquals(ShopDetailActivity::class.java.name, store.component?.className)
        assertEquals(2, store.getIntExtra("storeId", -1))
        clickText(collect, "取消关注")
        // Both must hold: the row is gone and the popup is closed, so the removal request has
        // answered.
        waitFor("the store row removed") { !hasText(collect, "极客租机") && !busy(collect) }

        val again = open(CollectActivity::class.java)
        waitFor("the emptied favourites") { hasText(again, "亲，暂无收藏信息哦~") }
        click(again, R.id.tvStore)
        waitFor("the emptied store favourites") { hasText(again, "亲，暂无收藏信息哦~") }
    }

    @Test
    fun favouriteGoodsComeSixAPageAndARefreshStartsAgain() {
        loginAs("13800002002")
        // reply asserts code 1 for each call, so goods ids 1 to 8 are all favourited before the
        // screen opens.
        for (id in 1..8) reply { HttpMethods.getInstance().collectFavorites(id, it) }
        val collect = open(CollectActivity::class.java)
        val list = collect.findViewById<RecyclerView>(R.id.recyclerView)
        // The first page holds 6 of the 8.
        waitFor("the first page") { list.adapter!!.itemCount == 6 }
        assertTrue(hasText(collect, "索尼 A7M4 微单相机"))   // the newest first
        val refresh = collect.findViewById<SmartRefreshLayout>(R.id.refresh)
        Backend.setDown("app/goods/favorites_list")
        assertTrue("more to load", refresh.autoLoadMore())   // while the network is down
        // State None with no popup means the failed load has ended and another load can start.
        waitFor("the failed page") { refresh.state == RefreshState.None && !busy(collect) }
        Backend.setDown(null)
        assertTrue("more to load", refresh.autoLoadMore())   // and again
        // The second page brings the last two: 6 + 2 = 8.
        waitFor("the second page") { list.adapter!!.itemCount == 8 }
        refresh.autoRefresh()
        // A refresh replaces the list with the first page, giving 6 rather than 8 + 6.
        waitFor("the first page again") { list.adapter!!.itemCount == 6 && !busy(collect) }
    }
}
