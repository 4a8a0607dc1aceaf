/*
 * Serializable named list of IndexData entries, where either field may be null when absent.
 */
package com.talrotia.app.utrade.shared.api.app_data

import kotlinx.serialization.Serializable

@Serializable
data class IndexMarketData(
    val name: String? = null,
    val items: List<IndexData>? = null
)
