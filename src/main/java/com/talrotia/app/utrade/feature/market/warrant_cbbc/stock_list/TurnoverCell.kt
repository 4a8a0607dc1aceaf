/*
 * Formats turnover through formatLargeNumberEN with DFORMAT_COMMA_2DP and a small-value lambda
 * identical to those of the volume and outQuantity columns. Changing the NaN text, the zero text
 * or the 10000 threshold here without the other two files would make those columns format
 * differently.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.talrotia.app.shared.dclb.model.quote.QuoteWarrantCbbcData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValue
import com.talrotia.app.utrade.util.DFORMAT_COMMA_2DP
import com.talrotia.app.utrade.util.formatLargeNumberEN

/**
 * The keyless remember keeps one lambda instance for this cell, so recomposition reuses it rather
 * than building a new one.
 */
internal val turnoverCell: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = {
    DataCellFullLargeValue(
        it.turnover?.let { turnover ->
            formatLargeNumberEN(
                turnover,
                DFORMAT_COMMA_2DP,
                remember {
                    // Small values are formatted here; null leaves larger ones to formatLargeNumberEN
                    { value: Double ->
                        when {
                            // A NaN turnover shows "--" instead of a formatted NaN.
                            value.isNaN() -> "--"
                            // Both 0.0 and -0.0 compare equal to 0.0 here, so either one prints
                            // "0".
                            value == 0.0 -> "0"
                            // For example, 1234.5 is formatted in this branch, while 25000.0
                            // returns null.
                            value < 10000.0 -> DFORMAT_COMMA_2DP.format(value)
                            else -> null
                        }
                    }
                }
            )
        }
    )
}
