/*
 * Serializable data class that wraps a raw string-to-string field map and exposes it through two
 * quote field interfaces.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.shared.quotese.QuoteseF160_D_IndustryPriceUpDown
import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import kotlinx.serialization.Serializable

@Serializable
data class UsIndustryAduiEntry(
    override val fieldMap: Map<String, String>
): QuoteseF1_S_Code, QuoteseF160_D_IndustryPriceUpDown
