/*
 * Builds the market-cap cell of a top-20 ranking row from the item's nullable market cap.
 */
package com.talrotia.app.utrade.feature.market.top20

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.dclb.model.IntervalGainerData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValue
import com.talrotia.app.utrade.util.DFORMAT_COMMA_2DP
import com.talrotia.app.utrade.util.formatLargeNumber

@Composable
fun ColumnScope.MarketCapCell(item: IntervalGainerData, context: Context) {
    // A null market cap yields null text without calling formatLargeNumber.
    DataCellFullLargeValue(
        text = item.marketCap?.let {
            // Values below 10,000 are formatted here; null leaves the value to formatLargeNumber
            formatLargeNumber(it, context, DFORMAT_COMMA_2DP) {
                when {
                    // NaN is checked first because it fails every comparison below and would
                    // otherwise reach else.
                    it.isNaN() -> "-"
                    it == 0.0 -> "0"
                    // Negative values also land here, since only the upper bound is checked.
                    it < 10_000 -> DFORMAT_COMMA_2DP.format(it)
                    else -> null
                }
            }
        },
    )
}
