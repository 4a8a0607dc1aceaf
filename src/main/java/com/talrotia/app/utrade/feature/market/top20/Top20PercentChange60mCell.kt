package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.talrotia.app.shared.dclb.model.IntervalGainerData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellFullLargeValueChange
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatSignedComma2Dp

import kotlin.jvm.functions.Function4

/**
 * Renders the 60-minute percent change cell. isPriceUpDownGreenUp is passed unchanged to
 * DataCellFullLargeValueChange.
 */
private class Top20PercentChange60mCell(
    private val isPriceUpDownGreenUp: Boolean
) : Function4<ColumnScope, IntervalGainerData, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, item: IntervalGainerData, composer: Composer, changed: Int) {
        if (isTraceInProgress()) traceEventStart(
            186485653,
            changed,
            -1,
            "com.talrotia.app.utrade.feature.market.top20.top20IntervalGainerTableComposer.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MarketTop20IntervalGainerPage.kt:421)"
        )
        // A null percentChange60m gives null text, but the raw value still goes in as
        // priceChangeRate. A non-null value is signed and comma-formatted to two decimals first,
        // then passed through addPercent.
        DataCellFullLargeValueChange(
            item.percentChange60m?.let { v ->
                formatSignedComma2Dp(v)
            }?.let { formatted ->
                addPercent(formatted)
            },
            priceChangeRate = item.percentChange60m,
            isPriceUpDownGreenUp = isPriceUpDownGreenUp,
            composer = composer
        )
        // Pairs with the trace start above, and runs only while tracing is active.
        if (isTraceInProgress()) traceEventEnd()
    }
}
