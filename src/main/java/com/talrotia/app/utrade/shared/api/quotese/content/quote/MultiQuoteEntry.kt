/*
 * Holds one parsed row of a multi-quote table as a map from column key to string value. The class
 * has no logic of its own. MultiQuote's deserializer builds it through the ::MultiQuoteEntry
 * constructor reference that it passes to parseCsvTable. The single overridden fieldMap is the
 * only member that this class supplies to the many Quotese interfaces it lists.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.shared.quotese.QuoteseF10_S_1mthLow
import com.talrotia.app.shared.quotese.QuoteseF11_QOS_52WkHigh
import com.talrotia.app.shared.quotese.QuoteseF12_QOS_52WkLow
import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF201_D_Stock2SpreadTable
import com.talrotia.app.shared.quotese.QuoteseF223_E_EventRemindar
import com.talrotia.app.shared.quotese.QuoteseF286_E_StkSuspendReminder
import com.talrotia.app.shared.quotese.QuoteseF2_S_NameTChi
import com.talrotia.app.shared.quotese.QuoteseF315_D_PrefixGBName
import com.talrotia.app.shared.quotese.QuoteseF34_QOD_Nominal
import com.talrotia.app.shared.quotese.QuoteseF36_QOD_PercentChange
import com.talrotia.app.shared.quotese.QuoteseF3_S_NameSChi
import com.talrotia.app.shared.quotese.QuoteseF40_QOD_Change
import com.talrotia.app.shared.quotese.QuoteseF41_QOD_High
import com.talrotia.app.shared.quotese.QuoteseF42_QOD_Low
import com.talrotia.app.shared.quotese.QuoteseF49_D_Close
import com.talrotia.app.shared.quotese.QuoteseF4_S_NameEng
import com.talrotia.app.shared.quotese.QuoteseF84_D_BoardLot
import com.talrotia.app.shared.quotese.QuoteseF85_D_Currency
import com.talrotia.app.shared.quotese.QuoteseF86_D_Spread
import com.talrotia.app.shared.quotese.QuoteseF9_S_1mthHigh

import kotlinx.serialization.Serializable

/**
 * Serializable with fieldMap as its only property, so a stored or restored entry keeps the whole
 * map it was built with.
 */
@Serializable
class MultiQuoteEntry(
    override val fieldMap: Map<String, String>
) : QuoteseF1_S_Code,
    QuoteseF2_S_NameTChi,
    QuoteseF3_S_NameSChi,
    QuoteseF4_S_NameEng,
    QuoteseF9_S_1mthHigh,
    QuoteseF10_S_1mthLow,
    QuoteseF11_QOS_52WkHigh,
    QuoteseF12_QOS_52WkLow,
    QuoteseF34_QOD_Nominal,
    QuoteseF36_QOD_PercentChange,
    QuoteseF40_QOD_Change,
    QuoteseF41_QOD_High,
    QuoteseF42_QOD_Low,
    QuoteseF49_D_Close,
    QuoteseF84_D_BoardLot,
    QuoteseF85_D_Currency,
    QuoteseF86_D_Spread,
    QuoteseF201_D_Stock2SpreadTable,
    QuoteseF223_E_EventRemindar,
    QuoteseF286_E_StkSuspendReminder,
    QuoteseF315_D_PrefixGBName
