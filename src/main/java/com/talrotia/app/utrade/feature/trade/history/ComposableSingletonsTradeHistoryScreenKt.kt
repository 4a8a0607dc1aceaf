/*
 * Holds fixed composable lambdas for the trade history screen: three are LazyItemScope list-item
 * contents (the header with a divider, a loading block, and an empty-state block) and four take no
 * receiver and render the whole screen, the header alone, or a single row with sample data. Being
 * properties of an object, each lambda is built once and the same instance is shared by every
 * caller.
 */
package com.talrotia.app.utrade.feature.trade.history

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.TradeHistoryData
import com.talrotia.app.shared.util.DEFAULT_TIMEZONE
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.shared.api.model.toSimpleDateObject
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

object ComposableSingletonsTradeHistoryScreenKt {
    /**
     * The divider spans the full width under the header at 1.dp, using the theme's primary border
     * color.
     */
    @JvmField
    val lambda_1: @Composable LazyItemScope.() -> Unit = {
        TradeHistoryHeader()
        HorizontalDivider(Modifier.fillMaxWidth(), thickness = 1.dp, color = SR.colors.border_primary.invoke())
    }

    @JvmField
    val lambda_2: @Composable LazyItemScope.() -> Unit = {
        LoadingBlock()
    }

    /**
     * The empty-state text comes from the shared string resources, so it follows the app's
     * resource lookup rather than a literal.
     */
    @JvmField
    val lambda_3: @Composable LazyItemScope.() -> Unit = {
        EmptyDataBlock(text = SR.strings.RTN00004.invoke())
    }

    /**
     * Every callback is a no-op, so refresh, tab and date taps do nothing here; the date is a
     * fixed epoch-millisecond value converted in DEFAULT_TIMEZONE.
     */
    @JvmField
    val lambda_4: @Composable () -> Unit = {
        InternalTradeHistoryScreen(
            onRefresh = {},
            onTabChange = {},
            onDateClick = {},
            selectedTab = TradeHistoryTab.ALL,
            selectedDate = 1721976796496.toSimpleDateObject(DEFAULT_TIMEZONE),
        )
    }

    @JvmField
    val lambda_5: @Composable () -> Unit = {
        TradeHistoryHeader()
    }

    @JvmField
    val lambda_6: @Composable () -> Unit = {
        TradeHistoryItem(
            data = TradeHistoryData(
                stockCode = StockCode("00700", StockMarket.HK),
                name = "Tencent",
                currency = "HKD",
                exchangeCode = "HKEX",
                price = 292.0,
                quantity = 100.0,
                referenceNumber = "656433",
                orderDateTime = "20240105165705",
                orderType = "B",
                exeTime = "20240722224201"
            )
        )
    }

    /**
     * Same data as lambda_6 except a much longer name, to show how a row lays out an oversized
     * name.
     */
    @JvmField
    val lambda_7: @Composable () -> Unit = {
        TradeHistoryItem(
            data = TradeHistoryData(
                stockCode = StockCode("00700", StockMarket.HK),
                name = "TencentTencentTencentTencent",
                currency = "HKD",
                exchangeCode = "HKEX",
                price = 292.0,
                quantity = 100.0,
                referenceNumber = "656433",
                orderDateTime = "20240105165705",
                orderType = "B",
                exeTime = "20240722224201"
            )
        )
    }
}
