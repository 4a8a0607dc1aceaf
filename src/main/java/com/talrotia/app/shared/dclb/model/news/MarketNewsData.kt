/*
 * Serializable market news record; only id and language are required, and the other fields default
 * to null or an empty list.
 */
package com.talrotia.app.shared.dclb.model.news

import com.talrotia.app.shared.dclb.model.StockCode
import kotlinx.serialization.Serializable

@Serializable
data class MarketNewsData(
    override val id: String,
    val topic: String? = null,
    override val headline: String? = null,
    override val timestamp: Long? = null,
    override val language: String,
    val relatedCodes: List<StockCode> = emptyList(),
) : NewsData
