/*
 * Holds a market status row as a raw field map, exposing only the code and trade status
 * interfaces.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF302_D_TradeStatus

data class QuoteUsMarketStatusEntry internal constructor(
    override val fieldMap: Map<String, String>,
) : QuoteseF1_S_Code,
    QuoteseF302_D_TradeStatus
