/*
 * Holds eight nullable values, all defaulting to null: Double weights and Int display figures for
 * bid and ask, each split into AM and PM.
 */
package com.talrotia.app.shared.dclb.model.quote

data class TransQueueBuySellForceBarData(
    val weightBidAMPer: Double? = null,
    val weightBidPMPer: Double? = null,
    val displayBidAMPer: Int? = null,
    val displayBidPMPer: Int? = null,
    val weightAskAMPer: Double? = null,
    val weightAskPMPer: Double? = null,
    val displayAskAMPer: Int? = null,
    val displayAskPMPer: Int? = null
) {

}
