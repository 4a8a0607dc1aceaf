package com.talrotia.app.utrade.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted ChartSettings to its Bollinger Bands settings.
class ChartSettingsBollingerBandsFlow(
    private val flow: Flow<ChartSettings>
) : Flow<Bb> {

    /**
     * Each collect subscribes to the upstream flow anew; nothing is shared or cached between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<Bb>) {
        flow.collect(ChartSettingsBollingerBandsCollector(collector))
    }
}
