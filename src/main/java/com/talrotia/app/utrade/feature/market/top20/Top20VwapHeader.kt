package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

import kotlin.jvm.functions.Function2

/**
 * Supplies the VWAP column header text.
 */
private object Top20VwapHeader : Function2<Composer, Int, String> {
    override fun invoke(composer: Composer, changed: Int): String {
        // Opened here and closed just before return. Any early exit added between them would
        // unbalance the composer.
        composer.startReplaceGroup(-1636897659)
        if (isTraceInProgress()) traceEventStart(
            -1636897659,
            changed,
            -1,
            "com.talrotia.app.utrade.feature.market.top20.top20IntervalGainerTableComposer.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MarketTop20IntervalGainerPage.kt:477)"
        )
        val text = SR.strings.market_top_20_interval_ranking_field_vwap.invoke(composer, 8)
        if (isTraceInProgress()) traceEventEnd()
        // Closes the group after the trace ends, in reverse order of opening.
        composer.endReplaceGroup()
        return text
    }
}
