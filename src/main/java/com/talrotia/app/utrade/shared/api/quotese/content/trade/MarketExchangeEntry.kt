/*
 * Wraps one record as a serializable map of string fields that implements two Quotese field
 * interfaces through the fieldMap they declare.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.shared.quotese.QuoteseF106_S_Rate
import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import kotlinx.serialization.Serializable

@Serializable
data class MarketExchangeEntry(override val fieldMap: Map<String, String>) :
    QuoteseF1_S_Code,
    QuoteseF106_S_Rate
