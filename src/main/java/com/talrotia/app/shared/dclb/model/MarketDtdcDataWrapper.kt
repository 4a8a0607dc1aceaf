package com.talrotia.app.shared.dclb.model

/**
 * Holds the HK and A market DTDC data together.
 */
class MarketDtdcDataWrapper(
    val hkData: MarketDtdcData,
    val aData: MarketDtdcData
) {
    // Copies both halves so the wrapper shares no data instance with the original.
    fun copy(): MarketDtdcDataWrapper = MarketDtdcDataWrapper(
        hkData = hkData.copy(),
        aData = aData.copy()
    )
}
