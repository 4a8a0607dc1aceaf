/*
 * Pairs an optional volume and size; either may be null.
 */
package com.talrotia.app.shared.dclb.model

data class BidAskQuantity(
    val volume: Double? = null,
    val size: Double? = null
)
