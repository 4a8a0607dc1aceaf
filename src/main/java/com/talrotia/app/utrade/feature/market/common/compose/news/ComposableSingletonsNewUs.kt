/*
 * Holds fixed composable lambdas for the US news list, each created once in an object and shared
 * by every caller. Three are lazy-list item bodies: a section header over a divider, a loading
 * block and a fixed-height empty block. The other three each build a LazyColumn and hand usNews
 * one ApiResult state (success with sample items, loading, or error), so one state can be checked
 * at a time.
 */
package com.talrotia.app.utrade.feature.market.common.compose.news

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.news.MarketNewsData
import com.talrotia.app.shared.dclb.model.news.NewsData
import com.talrotia.app.shared.dclb.model.news.NotificationNewsData
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.SectionHeader
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

object `ComposableSingletons$NewUsKt` {

    /**
     * The LazyItemScope receiver lets this run as an item body inside a lazy list. The header gets
     * a surface_primary background so it does not show through to the content behind it, and a 1dp
     * border_primary divider follows directly under it.
     */
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(
            title = SR.strings.market_hk_market_news(),
            modifier = Modifier.background(SR.colors.surface_primary()),
        )
        HorizontalDivider(
            modifier = Modifier,
            thickness = 1.dp,
            color = SR.colors.border_primary(),
        )
    }

    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        LoadingBlock()
    }

    /**
     * Width fills the parent and height is pinned to 75dp, so an empty list keeps a steady block
     * size instead of collapsing.
     */
    internal val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
        EmptyDataBlock(modifier = Modifier.fillMaxWidth().height(75.dp))
    }

    // US news list filled with sample items, with divider lines
    internal val `lambda-4`: @Composable () -> Unit = {
        LazyColumn {
            // The LazyColumn's own list scope is passed as scope, and the two empty handlers go in
            // by position. The success list holds two MarketNewsData items, one with titleName and
            // one without, plus one NotificationNewsData, all with the same timestamp. This lets a
            // single list exercise both subtypes and an item with no title.
            usNews(
                scope = this,
                {},
                {},
                hasDividerLine = true,
                newsList = ApiResult.Success(
                    listOf<NewsData>(
                        MarketNewsData(
                            id = "20240807231",
                            titleName = "【美國大選】",
                            content = "曾在中國任教，明尼蘇達州長獲確立為賀錦麗副手",
                            timestamp = 1689906600000,
                            language = "TC",
                        ),
                        MarketNewsData(
                            id = "20240807078",
                            content = "美指期貨/美債孳息/黃金行情：標指期貨5244.0跌逾22點",
                            timestamp = 1689906600000,
                            language = "TC",
                        ),
                        NotificationNewsData(
                            id = "702_0_2024-08-06",
                            content = "中進醫療 (ZJYL) 升逾21%；研控科技 (RCON) 升逾16%；雲集 (YJ) 升逾15%；金生遊樂 (GDHG) 跌逾14%；陽光動力 (SPI) 升逾14%；萬春醫藥 (BYSI) 升逾12%；悅航陽光 (ANTE) 升逾11%；比特礦業 (BTCM) 跌逾10%；拓臻生物 (TERN) 升逾9%；新東方 (EDU) 升逾8%。 ",
                            timestamp = 1689906600000,
                            language = "TC",
                        ),
                    )
                ),
            )
        }
    }

    // US news list while loading
    internal val `lambda-5`: @Composable () -> Unit = {
        LazyColumn {
            // Apart from the state, this differs from the success setup only in hasDividerLine
            // being false, so whatever usNews shows for Loading appears here alone.
            usNews(
                scope = this,
                {},
                {},
                hasDividerLine = false,
                newsList = ApiResult.Loading,
            )
        }
    }

    // US news list after a failed load
    internal val `lambda-6`: @Composable () -> Unit = {
        LazyColumn {
            // ApiResult.Error is built with no arguments, so its default values apply.
            usNews(
                scope = this,
                {},
                {},
                hasDividerLine = false,
                newsList = ApiResult.Error(),
            )
        }
    }
}
