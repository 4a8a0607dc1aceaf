/*
 * Unlike the non-index entry, this is a plain class, so two entries with equal field maps still
 * compare as unequal. Its fields come through the two interfaces.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.market

import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF483_S_IndexCBBCOutstandingDistribution

class IndexCbbcOutstandingDistributionEntry(
        override val fieldMap: Map<String, String>)
    : QuoteseF1_S_Code,
        QuoteseF483_S_IndexCBBCOutstandingDistribution
