package com.talrotia.app.utrade.feature.market.top20

import android.content.Context

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.talrotia.app.shared.dclb.model.IntervalGainerData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValue
import com.talrotia.app.utrade.util.DFORMAT_COMMA_2DP
import com.talrotia.app.utrade.util.formatLargeNumber

import kotlin.jvm.functions.Function4

/**
 * Renders turnover using the same small-number rules as the volume cell. The context goes to
 * formatLargeNumber.
 */
private class Top20TurnoverCell(
    private val context: Context
) : Function4<ColumnScope, IntervalGainerData, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, item: IntervalGainerData, composer: Composer, changed: Int) {
        if (isTraceInProgress()) traceEventStart(
            -1054890960,
            changed,
            -1,
            "com.talrotia.app.utrade.feature.market.top20.top20IntervalGainerTableComposer.<anonymous>.<anonymous>.<anonymous> (MarketTop20IntervalGainerPage.kt:456)"
        )
        // Wraps the null check so that both branches end at the same group depth.
        composer.startReplaceGroup(-2113398242)
        val text = item.turnover?.let { value ->
            composer.startReplaceGroup(-2113393486)
            // Remembered formatter for NaN, zero and values below 10,000; null leaves larger values to formatLargeNumber
            var fillTextBeforeThousand: Any? = composer.rememberedValue()
            // The formatter is created only when the slot is empty, then remembered across
            // recompositions.
            if (fillTextBeforeThousand === Composer.Empty) {
                fillTextBeforeThousand = { number: Double ->
                    when {
                        number.isNaN() -> "-"
                        number == 0.0 -> "0"
                        // For example, 0.0 gives "0" and NaN gives "-". Values of 10000.0 and
                        // above return null and are left to formatLargeNumber.
                        number < 10000.0 -> DFORMAT_COMMA_2DP.format(number)
                        else -> null
                    }
                }
                composer.updateRememberedValue(fillTextBeforeThousand)
            }
            composer.endReplaceGroup()
            // The unchecked cast relies on this slot holding only the lambda stored above.
            @Suppress("UNCHECKED_CAST")
            formatLargeNumber(
                number = value,
                context = context,
                numberFormat = DFORMAT_COMMA_2DP,
                fillTextBeforeThousand = fillTextBeforeThousand as (Double) -> String?
            )
        }
        composer.endReplaceGroup()
        // A null turnover skips formatting and passes null text.
        DataCellFullLargeValue(
            text = text,
            composer = composer
        )
        if (isTraceInProgress()) traceEventEnd()
    }
}
