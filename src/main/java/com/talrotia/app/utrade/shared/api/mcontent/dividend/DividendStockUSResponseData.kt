/*
 * Deserialized US dividend reply, holding the stock's code, name and its list of dividend entries.
 */
package com.talrotia.app.utrade.shared.api.mcontent.dividend

import kotlinx.serialization.Serializable

@Serializable
data class DividendStockUSResponseData(
    val code: String,
    val name: String,
    val content: List<DividendStockUSEntry>
) : DividendStockResponseDataBase<DividendStockUSEntry>()
