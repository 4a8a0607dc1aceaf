/*
 * Gathers the fifteen warrant/CBBC stock-list cell renderers into numbered properties of one
 * object. Each property holds a composable lambda that draws one column value from a
 * QuoteWarrantCbbcData row inside a ColumnScope. Each property only aliases a top-level value
 * defined in its own file, so a column's formatting is changed there, not here.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.quote.QuoteWarrantCbbcData

// Cell renderers for the columns of the warrant/CBBC stock list
object ComposableSingletonsMarketWarrantCbbcStockListScreenKt {
    /**
     * lambda_1 is the only entry whose renderer uses DataCellLargeName; every other entry draws
     * through DataCellFullLargeValue.
     */
    internal val lambda_1: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = nameCell

    internal val lambda_2: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = nominalCell

    /**
     * lambda_3, lambda_4 and lambda_11 share the same small-value lambda and threshold, so they
     * should be edited together.
     */
    internal val lambda_3: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = volumeCell

    internal val lambda_4: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = turnoverCell

    internal val lambda_5: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = exercisePriceCell

    internal val lambda_6: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = percentIvCell

    internal val lambda_7: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = perMoneynessCell

    internal val lambda_8: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = deltaCell

    internal val lambda_9: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = perPremiumCell

    internal val lambda_10: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = egrCell

    internal val lambda_11: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = outQuantityCell

    internal val lambda_12: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = perOutQuantityCell

    internal val lambda_13: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = entitleRatioCell

    /**
     * lambda_14 is the only entry that appends a string resource to its formatted value.
     */
    internal val lambda_14: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = availableTradingDayCell

    internal val lambda_15: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = lastTradeDayCell
}
