/*
 * Holds ready-made composable lambdas for the order book screen: two list items for the loading
 * and empty states, and three previews that render the full screen and single rows with hard-coded
 * sample orders. The list-item lambdas take LazyItemScope as receiver, so they can only be passed
 * where a lazy list builds an item. The preview lambdas wire every callback to an empty lambda, so
 * refresh, tab changes, sorting and row taps do nothing. Each OrderBookData is built positionally,
 * so adding or reordering its constructor parameters shifts these sample values into other fields
 * or stops the file from compiling.
 */
package com.talrotia.app.utrade.feature.trade.order_book

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.feature.trade.data.TradeHkOrderType
import com.talrotia.app.utrade.feature.trade.order_book.data.OrderBookData
import com.talrotia.app.utrade.feature.trade.order_book.data.OrderStatus
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Each field is an object val, so its lambda is created once and the same instance is handed to
 * every use. The screen preview reads LocalContext.current, so it must run inside a composition.
 * It fixes the tab to ALL with a Success state of five orders, each with a different OrderStatus
 * code: PENDING, COMPLETED, PARTIALLY_EXECUTED, CANCELLED and REJECTED. Buy orders ("B") use the
 * PriceLimit code and sell orders ("S") use the EnhancedLimit code. One order passes null where
 * the others pass a second timestamp string. The row previews differ in status and trailing flag,
 * and lambda5 repeats the name four times to make it long.
 */
object ComposableSingletonsTradeOrderBookScreenKt {

    // Loading list item
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        LoadingBlock()
    }

    // Empty list item
    internal val lambda2: @Composable LazyItemScope.() -> Unit = {
        EmptyDataBlock(
            text = SR.strings.RTN00004(),
        )
    }

    // Preview of the order book screen with sample orders
    internal val lambda3: @Composable () -> Unit = {
        InternalTradeOrderBookScreen(
            onRefresh = {},
            onTabChange = {},
            onChangeSorting = {},
            onItemClick = {},
            onModifyClick = {},
            onCancelClick = {},
            onReleaseClick = {},
            context = LocalContext.current,
            selectedTab = TradeOrderBookTab.ALL,
            state = TradeOrderBookUiState.Success(
                listOf(
                    OrderBookData(
                        "656303",
                        StockCode("00700", StockMarket.HK),
                        "Tencent",
                        "HKD",
                        "B",
                        TradeHkOrderType.PriceLimit.code,
                        "HKEX",
                        323.0,
                        0,
                        100,
                        OrderStatus.PENDING.code,
                        "DT <= 70",
                        "20231227140254",
                        "20231229000000",
                        true,
                    ),
                    OrderBookData(
                        "656303",
                        StockCode("00700", StockMarket.HK),
                        "Tencent",
                        "HKD",
                        "B",
                        TradeHkOrderType.PriceLimit.code,
                        "HKEX",
                        323.0,
                        100,
                        100,
                        OrderStatus.COMPLETED.code,
                        "DT <= 70",
                        "20231227140254",
                        null,
                        false,
                    ),
                    OrderBookData(
                        "656303",
                        StockCode("00700", StockMarket.HK),
                        "Tencent",
                        "HKD",
                        "S",
                        TradeHkOrderType.EnhancedLimit.code,
                        "HKEX",
                        323.0,
                        10,
                        100,
                        OrderStatus.PARTIALLY_EXECUTED.code,
                        "DT <= 70",
                        "20231227140254",
                        "20231229000000",
                        true,
                    ),
                    OrderBookData(
                        "656303",
                        StockCode("00700", StockMarket.HK),
                        "Tencent",
                        "HKD",
                        "S",
                        TradeHkOrderType.EnhancedLimit.code,
                        "HKEX",
                        323.0,
                        0,
                        100,
                        OrderStatus.CANCELLED.code,
                        "DT <= 70",
                        "20231227140254",
                        "20231229000000",
                        true,
                    ),
                    OrderBookData(
                        "656303",
                        StockCode("00700", StockMarket.HK),
                        "Tencent",
                        "HKD",
                        "S",
                        TradeHkOrderType.EnhancedLimit.code,
                        "HKEX",
                        323.0,
                        0,
                        100,
                        OrderStatus.REJECTED.code,
                        "DT <= 70",
                        "20231227140254",
                        "20231229000000",
                        true,
                    ),
                )
            ),
        )
    }

    // Preview of a pending order row
    internal val lambda4: @Composable () -> Unit = {
        OrderBookRow(
            Modifier.fillMaxWidth(),
            {},
            {},
            {},
            {},
            OrderBookData(
                "656303",
                StockCode("00700", StockMarket.HK),
                "Tencent",
                "HKD",
                "B",
                TradeHkOrderType.PriceLimit.code,
                "HKEX",
                323.0,
                0,
                100,
                OrderStatus.PENDING.code,
                "DT <= 70",
                "20231227140254",
                "20231229000000",
                true,
            ),
        )
    }

    // Preview of a partially executed order row with a long name
    internal val lambda5: @Composable () -> Unit = {
        OrderBookRow(
            Modifier.fillMaxWidth(),
            {},
            {},
            {},
            {},
            OrderBookData(
                "656303",
                StockCode("00700", StockMarket.HK),
                "TencentTencentTencentTencent",
                "HKD",
                "B",
                TradeHkOrderType.PriceLimit.code,
                "HKEX",
                323.0,
                100,
                100,
                OrderStatus.PARTIALLY_EXECUTED.code,
                "DT <= 70",
                "20231227140254",
                "20231229000000",
                false,
            ),
        )
    }
}
