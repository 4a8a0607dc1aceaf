/*
 * Supplies fifteen composable cell renderers for the warrant/CBBC quote table, each taking one
 * QuoteWarrantCbbcData and emitting a single cell into a ColumnScope. The first draws the name as
 * a large name cell, and the other fourteen each draw one field as a full large value cell.
 * Volume, turnover and outstanding quantity go through formatLargeNumberEN with a remembered
 * fallback formatter, while the other fields use fixed comma, signed or percent formatting. Absent
 * values reach DataCellFullLargeValue as null, except the name, which falls back to "--".
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.talrotia.app.shared.dclb.model.quote.QuoteWarrantCbbcData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValue
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeName
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.DFORMAT_COMMA_2DP
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatComma
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.formatHkNumbers
import com.talrotia.app.utrade.util.formatLargeNumberEN
import com.talrotia.app.utrade.util.formatSignedComma2Dp
import com.talrotia.app.utrade.util.formatSignedComma3Dp
import com.talrotia.app.utrade.util.invoke

/**
 * Warrant/CBBC quote screen data list
 */
object `ComposableSingletons$QuoteWarrantCbbcScreenKt` {
    /**
     * A missing name shows the literal "--", unlike the value cells, which receive null and leave
     * the empty display to DataCellFullLargeValue.
     */
    internal var lambda_1: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = { data ->
        DataCellLargeName(data.name ?: "--")
    }

    /**
     * A null nominal stays null through the safe call, so formatHkNumbers runs only on a present
     * value.
     */
    internal var lambda_2: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = { data ->
        DataCellFullLargeValue(data.nominal?.formatHkNumbers())
    }

    internal var lambda_3: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = { data ->
        DataCellFullLargeValue(data.volume?.let {
            // remember keeps one lambda instance per cell across recompositions, so
            // formatLargeNumberEN gets the same argument each time; e.g. 0.0 gives "0", 5000.5
            // goes through DFORMAT_COMMA_2DP, and 25000.0 makes the lambda return null.
            formatLargeNumberEN(it, DFORMAT_COMMA_2DP, remember {
                // Handles NaN, zero and values below 10,000; returns null otherwise
                { number: Double ->
                    when {
                        number.isNaN() -> "--"
                        number == 0.0 -> "0"
                        number < 10000.0 -> DFORMAT_COMMA_2DP.format(number)
                        else -> null
                    }
                }
            })
        })
    }

    internal var lambda_4: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = { data ->
        DataCellFullLargeValue(data.turnover?.let {
            // Turnover uses the same thresholds as volume, but this cell remembers its own
            // separate lambda.
            formatLargeNumberEN(it, DFORMAT_COMMA_2DP, remember {
                // Handles NaN, zero and values below 10,000; returns null otherwise
                { number: Double ->
                    when {
                        number.isNaN() -> "--"
                        number == 0.0 -> "0"
                        number < 10000.0 -> DFORMAT_COMMA_2DP.format(number)
                        else -> null
                    }
                }
            })
        })
    }

    internal var lambda_5: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = { data ->
        DataCellFullLargeValue(data.exercisePrice?.formatComma3Dp())
    }

    /**
     * The chain stops at the first null, so addPercent is applied only to a formatted number.
     */
    internal var lambda_6: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = { data ->
        DataCellFullLargeValue(data.percentIv?.formatComma2Dp()?.addPercent())
    }

    /**
     * Moneyness, delta and premium use signed formatters so that negative and positive values are
     * shown with their sign.
     */
    internal var lambda_7: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = { data ->
        DataCellFullLargeValue(data.perMoneyness?.formatSignedComma2Dp()?.addPercent())
    }

    internal var lambda_8: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = { data ->
        DataCellFullLargeValue(data.delta?.formatSignedComma3Dp())
    }

    internal var lambda_9: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = { data ->
        DataCellFullLargeValue(data.perPremium?.formatSignedComma2Dp()?.addPercent())
    }

    internal var lambda_10: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = { data ->
        DataCellFullLargeValue(data.egr?.formatComma3Dp())
    }

    internal var lambda_11: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = { data ->
        DataCellFullLargeValue(data.outQuantity?.toDouble()?.let {
            formatLargeNumberEN(it, DFORMAT_COMMA_2DP, remember {
                // Handles NaN, zero and values below 10,000; returns null otherwise
                { number: Double ->
                    when {
                        number.isNaN() -> "--"
                        number == 0.0 -> "0"
                        number < 10000.0 -> DFORMAT_COMMA_2DP.format(number)
                        else -> null
                    }
                }
            })
        })
    }

    internal var lambda_12: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = { data ->
        DataCellFullLargeValue(data.perOutQuantity?.formatComma2Dp()?.addPercent())
    }

    internal var lambda_13: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = { data ->
        DataCellFullLargeValue(data.entitleR?.formatComma())
    }

    internal var lambda_14: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = { data ->
        val days = data.availableTradingDay?.formatComma()?.takeIf { it.isNotEmpty() }
        val value = if (days != null) {
            // A count of 12 becomes "12", a space, then the localized days string, which invoke
            // resolves during composition.
            days + " " + SR.strings.quote_overview_days.invoke()
        } else {
            null
        }
        DataCellFullLargeValue(value)
    }

    /**
     * The last trade day is passed through unformatted, so the cell shows it exactly as stored.
     */
    internal var lambda_15: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = { data ->
        DataCellFullLargeValue(data.lastTradeDay)
    }
}
