/*
 * Holds one parsed distribution entry; every number is nullable because the parser tolerates
 * missing values.
 */
package com.talrotia.app.shared.dclb.model

data class MarketOutstandingDistributionItem(
    val isBull: Boolean,
    val callPrice: Double? = null,
    val outstanding: Double? = null,
    val equivalentShare: Double? = null,
    val outstandingPercent: Double? = null,
    val quantity: Double? = null,
)
