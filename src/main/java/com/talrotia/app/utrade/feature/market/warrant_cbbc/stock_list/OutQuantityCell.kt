/*
 * Formats outQuantity through formatLargeNumberEN, handing it DFORMAT_COMMA_2DP and a remembered
 * lambda that decides the small-value cases first. The volume and turnover columns repeat this
 * exact logic, so a threshold change belongs in all three files.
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
 * remember without keys creates the lambda once for this call site, so recompositions reuse it
 * instead of allocating a new one.
 */
internal val outQuantityCell: @Composable ColumnScope.(QuoteWarrantCbbcData) -> Unit = {
    DataCellFullLargeValue(
        it.outQuantity?.let { outQuantity ->
            formatLargeNumberEN(
                outQuantity,
                DFORMAT_COMMA_2DP,
                remember {
                    // Small values are formatted here; null leaves larger ones to formatLargeNumberEN
                    { value: Double ->
                        when {
                            // NaN shows "--", the same placeholder the name column uses for a
                            // missing name.
                            value.isNaN() -> "--"
                            // An exact zero, including -0.0, prints "0" rather than going through
                            // DFORMAT_COMMA_2DP.
                            value == 0.0 -> "0"
                            // Anything below 10000, negatives included, is formatted here; for
                            // example, 9999.5 stays here while 10000.0 falls to the null branch.
                            value < 10000.0 -> DFORMAT_COMMA_2DP.format(value)
                            else -> null
                        }
                    }
                }
            )
        }
    )
}
