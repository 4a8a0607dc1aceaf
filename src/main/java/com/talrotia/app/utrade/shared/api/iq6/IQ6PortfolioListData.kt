/*
 * Holds one portfolio entry as text fields that default to null, so keys missing from JSON still
 * decode.
 */
package com.talrotia.app.utrade.shared.api.iq6

import kotlinx.serialization.Serializable

@Serializable
data class IQ6PortfolioListData(
        val code: String? = null,
        val holdingShares: String? = null,
        val avgPrice: String? = null,
        val handlingFee: String? = null,
        val date: String? = null,
        val remarks: String? = null,
        val orderNumber: String? = null,
)
