package com.talrotia.app.utrade.shared.api.model

/**
 * Flow is fixed at construction: bids 5+3 and asks 2+1 give 5.
 */
class BuySellTurnoverRatioBarStruct(
    val askAM: Double, val bidAM: Double,
    val askPM: Double, val bidPM: Double
) {
    // Net flow: total bid turnover minus total ask turnover
    val marketCapFlow = bidAM + bidPM - askAM - askPM
}
