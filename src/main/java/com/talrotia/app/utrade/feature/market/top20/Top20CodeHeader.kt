package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

import kotlin.jvm.functions.Function2

/**
 * Supplies the code column header, using the shared HK stock ranking string resource.
 */
private object Top20CodeHeader : Function2<Composer, Int, String> {

    override fun invoke(composer: Composer, changed: Int): String {
        // Opened here and closed just before return. Any early exit added between them would
        // unbalance the composer.
        composer.startReplaceGroup(921574843)
        if (isTraceInProgress()) traceEventStart(
            921574843,
            changed,
            -1,
            "com.talrotia.app.utrade.feature.market.top20.top20IntervalGainerTableComposer.<anonymous>.<anonymous> (MarketTop20IntervalGainerPage.kt:230)"
        )
        val text = SR.strings.market_hk_stock_ranking_code.invoke(composer, 8)
        if (isTraceInProgress()) traceEventEnd()
        // Closes the group after the trace ends, in reverse order of opening.
        composer.endReplaceGroup()
        return text
    }
}
