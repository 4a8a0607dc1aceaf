/*
 * Supplies prebuilt composable lambdas that draw single table cells for the top-20 stock page and
 * the interval gainer page, plus two fixed interval radio buttons. Each cell lambda takes one row
 * and formats one nullable numeric field into text. It hands that text to a shared data cell
 * composable, or hands on null without calling the formatter when the field is null. Each lambda
 * is a val inside an object, so every access returns the same instance, and callers can pass them
 * as column content without building new lambdas.
 */
package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.IntervalGainerData
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValue
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValue
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueRange
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.formatNumbersByMarket

/**
 * Groups the lambdas by the page that uses them; the nested objects hold no state beyond these
 * immutable vals.
 */
object ComposableSingletons {
    /**
     * Nominal price is formatted per market, chosen from the row's stockCode, while low and high
     * always get three decimals with comma grouping.
     */
    object MarketTop20StockPageKt {
        /**
         * Nominal price column, formatted by the stock's market
         */
        internal val lambda_1: @Composable ColumnScope.(StockDataNew) -> Unit =
            { data ->
                DataCellLargeValue(
                    data.nominal?.let { it.formatNumbersByMarket(data.stockCode) },
                )
            }

        /**
         * Low/High range column
         */
        internal val lambda_2: @Composable ColumnScope.(StockDataNew) -> Unit =
            { data ->
                DataCellSmallValueRange(
                    data.low?.let { it.formatComma3Dp() },
                    data.high?.let { it.formatComma3Dp() },
                )
            }
    }

    /**
     * PE ratio, fluctuation and volume ratio use two decimals and VWAP uses three; the radio
     * buttons ignore clicks and differ only in the selected flag, showing both states of
     * MINUTES_5.
     */
    object MarketTop20IntervalGainerPageKt {
        /**
         * PE ratio column
         */
        internal val lambda_1: @Composable ColumnScope.(IntervalGainerData) -> Unit =
            { data ->
                DataCellFullLargeValue(
                    data.peRatio?.let { it.formatComma2Dp() },
                )
            }

        /**
         * VWAP column
         */
        internal val lambda_2: @Composable ColumnScope.(IntervalGainerData) -> Unit =
            { data ->
                DataCellFullLargeValue(
                    data.vwap?.let { it.formatComma3Dp() },
                )
            }

        /**
         * Fluctuation column
         */
        internal val lambda_3: @Composable ColumnScope.(IntervalGainerData) -> Unit =
            { data ->
                DataCellFullLargeValue(
                    data.fluctuation?.let { it.formatComma2Dp() },
                )
            }

        /**
         * Volume ratio column
         */
        internal val lambda_4: @Composable ColumnScope.(IntervalGainerData) -> Unit =
            { data ->
                DataCellFullLargeValue(
                    data.volumeRatio?.let { it.formatComma2Dp() },
                )
            }

        /**
         * Radio button for MINUTES_5, unselected
         */
        internal val lambda_5: @Composable () -> Unit =
            {
                IntervalRadioButton(
                    onClick = {},
                    interval = IntervalGainerInterval.MINUTES_5,
                    selected = false,
                )
            }

        /**
         * Radio button for MINUTES_5, selected
         */
        internal val lambda_6: @Composable () -> Unit =
            {
                IntervalRadioButton(
                    onClick = {},
                    interval = IntervalGainerInterval.MINUTES_5,
                    selected = true,
                )
            }
    }
}
