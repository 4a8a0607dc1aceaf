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
 * Renders volume as compact text. The context is forwarded to formatLargeNumber.
 */
private class Top20VolumeCell(
    private val context: Context
) : Function4<ColumnScope, IntervalGainerData, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, item: IntervalGainerData, composer: Composer, changed: Int) {
        if (isTraceInProgress()) traceEventStart(
            -1503006545,
            changed,
            -1,
            "com.talrotia.app.utrade.feature.market.top20.top20IntervalGainerTableComposer.<anonymous>.<anonymous>.<anonymous> (MarketTop20IntervalGainerPage.kt:434)"
        )
        // The outer group wraps the null check, so the null and non-null paths leave the composer
        // at the same depth.
        composer.startReplaceGroup(-2113423938)
        val text = item.volume?.let { value ->
            composer.startReplaceGroup(-2113419182)
            // Remembered formatter for NaN, zero and values below 10,000; null leaves larger values to formatLargeNumber
            var fillTextBeforeThousand: Any? = composer.rememberedValue()
            // Composer.Empty means nothing is stored in this slot yet. The lambda is built once
            // and reused on later recompositions.
            if (fillTextBeforeThousand === Composer.Empty) {
                fillTextBeforeThousand = { number: Double ->
                    when {
                        number.isNaN() -> "-"
                        number == 0.0 -> "0"
                        // Negative values also land here, since they are below 10000. 10000.0 and
                        // above return null, which hands them to formatLargeNumber.
                        number < 10000.0 -> DFORMAT_COMMA_2DP.format(number)
                        else -> null
                    }
                }
                composer.updateRememberedValue(fillTextBeforeThousand)
            }
            composer.endReplaceGroup()
            // This cast holds because the lambda above is the only value this code stores in the
            // slot.
            @Suppress("UNCHECKED_CAST")
            formatLargeNumber(
                number = value,
                context = context,
                numberFormat = DFORMAT_COMMA_2DP,
                fillTextBeforeThousand = fillTextBeforeThousand as (Double) -> String?
            )
        }
        composer.endReplaceGroup()
        // A null volume skips formatting and passes null text.
        DataCellFullLargeValue(
            text = text,
            composer = composer
        )
        if (isTraceInProgress()) traceEventEnd()
    }
}
