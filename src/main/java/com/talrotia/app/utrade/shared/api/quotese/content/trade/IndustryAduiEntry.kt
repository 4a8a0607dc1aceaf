/*
 * Holds one parsed CSV row as a field map, read through the QuoteseF1_S_Code and
 * QuoteseF160_D_IndustryPriceUpDown interfaces.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.shared.quotese.QuoteseF160_D_IndustryPriceUpDown
import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import kotlinx.serialization.Serializable

@Serializable
data class IndustryAduiEntry(
    override val fieldMap: Map<String, String>
): QuoteseF1_S_Code, QuoteseF160_D_IndustryPriceUpDown
