/*
 * Draws an item's volume through formatLargeNumber with the context, DFORMAT_COMMA_2DP and a
 * small-value lambda; a null volume gives null text unformatted.
 */
package com.talrotia.app.utrade.feature.market.top20

import android.content.Context

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.talrotia.app.shared.dclb.model.IntervalGainerData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValue
import com.talrotia.app.utrade.util.DFORMAT_COMMA_2DP
import com.talrotia.app.utrade.util.formatLargeNumber

internal class Top20VolumeCell(
    private val context: Context
) : @Composable (ColumnScope, IntervalGainerData) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope, item: IntervalGainerData) {
        // Below 10,000 the number is written in full; NaN shows "-" and zero "0".
        val fillTextBeforeThousand = remember {
            { number: Double ->
                when {
                    // This check comes first since NaN fails every comparison; without it NaN
                    // would pass the zero and range tests and return null.
                    number.isNaN() -> "-"
                    number == 0.0 -> "0"
                    // Any negative volume also lands here, for example -3.0, and exactly 10000.0
                    // falls through to the null branch.
                    number < 10000.0 -> DFORMAT_COMMA_2DP.format(number)
                    else -> null
                }
            }
        }
        DataCellFullLargeValue(
            text = item.volume?.let { value ->
                formatLargeNumber(value, context, DFORMAT_COMMA_2DP, fillTextBeforeThousand)
            }
        )
    }
}
