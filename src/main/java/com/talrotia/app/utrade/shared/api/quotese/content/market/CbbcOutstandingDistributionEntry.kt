/*
 * Wraps the raw field map. The two interfaces supply the field accessors, and data-class equality
 * compares the maps.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.market

import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF482_S_CBBCOutstandingDistribution

data class CbbcOutstandingDistributionEntry(override val fieldMap: Map<String, String>) : QuoteseF1_S_Code, QuoteseF482_S_CBBCOutstandingDistribution
