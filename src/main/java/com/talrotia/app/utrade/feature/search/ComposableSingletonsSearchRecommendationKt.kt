/*
 * Keeps two composable lambdas that render the recommendation card and one of its rows from fixed
 * data, so callers can pass them as content without building new lambdas. The card lambda passes
 * the United States flag, the localized US hot-stock title and a list of five hot-stock entries.
 * The row lambda passes one entry at index 0 on the primary surface background. Both pass an empty
 * click handler, so taps do nothing.
 */
package com.talrotia.app.utrade.feature.search

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talrotia.app.shared.dclb.model.HotStockData
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.compose.Flag
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * The arguments are positional, so they must follow the parameter order of
 * SearchRecommendationCard and SearchRecommendationCardItem. Reordering parameters of the same
 * type there would shift values without a compile error. The five card entries are identical in
 * code, market, name and the 1.23 change percent, so anything the card derives from the list sees
 * five equal items. The title string is resolved through invoke() while composing, so it follows
 * the current locale.
 */
object `ComposableSingletons$SearchRecommendationKt` {

    /**
     * 熱門股票卡片
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        SearchRecommendationCard(
            Modifier,
            { },
            Flag.UNITED_STATES,
            SR.strings.search_hot_stock_us.invoke(),
            listOf(
                HotStockData(
                    stockCode = StockCode(
                        code = "US.MSFT",
                        market = StockMarket.US
                    ),
                    stockName = "Microsoft Corp",
                    changePercent = 1.23
                ),
                HotStockData(
                    stockCode = StockCode(
                        code = "US.MSFT",
                        market = StockMarket.US
                    ),
                    stockName = "Microsoft Corp",
                    changePercent = 1.23
                ),
                HotStockData(
                    stockCode = StockCode(
                        code = "US.MSFT",
                        market = StockMarket.US
                    ),
                    stockName = "Microsoft Corp",
                    changePercent = 1.23
                ),
                HotStockData(
                    stockCode = StockCode(
                        code = "US.MSFT",
                        market = StockMarket.US
                    ),
                    stockName = "Microsoft Corp",
                    changePercent = 1.23
                ),
                HotStockData(
                    stockCode = StockCode(
                        code = "US.MSFT",
                        market = StockMarket.US
                    ),
                    stockName = "Microsoft Corp",
                    changePercent = 1.23
                )
            )
        )
    }

    /**
     * 熱門股票列表項目
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        SearchRecommendationCardItem(
            Modifier.background(SR.colors.surface_primary.invoke()),
            { },
            0,
            HotStockData(
                stockCode = StockCode(
                    market = StockMarket.US,
                    code = "US.MSFT"
                ),
                stockName = "Microsoft Corp",
                changePercent = 1.23
            )
        )
    }
}
