package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

import kotlin.jvm.functions.Function2

/**
 * Supplies the turnover column header text, inside its own replace group.
 */
private object Top20TurnoverHeader : Function2<Composer, Int, String> {
    override fun invoke(composer: Composer, changed: Int): String {
        // This must be matched by endReplaceGroup below before returning, to keep the composer's
        // groups balanced.
        composer.startReplaceGroup(-2085013244)
        if (isTraceInProgress()) traceEventStart(
            -2085013244,
            changed,
            -1,
            "com.talrotia.app.utrade.feature.market.top20.top20IntervalGainerTableComposer.<anonymous>.<anonymous>.<anonymous> (MarketTop20IntervalGainerPage.kt:455)"
        )
        val text = SR.strings.market_top_20_interval_ranking_field_turnover.invoke(composer, 8)
        if (isTraceInProgress()) traceEventEnd()
        // The group is closed after the trace ends, mirroring the order in which they were opened.
        composer.endReplaceGroup()
        return text
    }
}
