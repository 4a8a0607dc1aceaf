/*
 * Holds local, China and global market sections, and each absent section decodes as null.
 */
package com.talrotia.app.utrade.shared.api.app_data

import kotlinx.serialization.Serializable

@Serializable
data class IndexJsonData(
    val local: IndexMarketData? = null,
    val china: IndexMarketData? = null,
    val global: IndexMarketData? = null
)
