/*
 * Holds one parsed QuoteBidAsk row as a string map, built by parseCsvTable through
 * ::QuoteBidAskEntry; unlike QuoteAShareEntry it is not a data class, so equality is by identity.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF52_D_Ask
import com.talrotia.app.shared.quotese.QuoteseF53_D_Bid

class QuoteBidAskEntry(override val fieldMap: Map<String, String>):
    QuoteseF1_S_Code, QuoteseF52_D_Ask, QuoteseF53_D_Bid
