/*
 * Holds bid and ask values for a force bar; either may be null.
 */
package com.talrotia.app.shared.dclb.model.quote

data class SummaryBidAskForceBarData(
    val bid: Double?,
    val ask: Double?,
)
