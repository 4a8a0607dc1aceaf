package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

import kotlin.jvm.functions.Function2

/**
 * Supplies the volume column header text. The replace group and trace wrap only the string lookup.
 */
private object Top20VolumeHeader : Function2<Composer, Int, String> {
    override fun invoke(composer: Composer, changed: Int): String {
        // This key must be closed by endReplaceGroup on every path, or the composer's groups fall
        // out of balance.
        composer.startReplaceGroup(1761838467)
        if (isTraceInProgress()) traceEventStart(
            1761838467,
            changed,
            -1,
            "com.talrotia.app.utrade.feature.market.top20.top20IntervalGainerTableComposer.<anonymous>.<anonymous>.<anonymous> (MarketTop20IntervalGainerPage.kt:433)"
        )
        val text = SR.strings.market_top_20_interval_ranking_field_volume.invoke(composer, 8)
        if (isTraceInProgress()) traceEventEnd()
        // Closes the group before returning, so the caller gets the text with the group already
        // ended.
        composer.endReplaceGroup()
        return text
    }
}
