/*
 * Declares one DTDC market row as a serializable holder of a raw string-to-string field map.
 * MarketDtdc builds one of these for each parsed table row, and every other member comes from the
 * implemented quote-field interfaces.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF2_S_NameTChi
import com.talrotia.app.shared.quotese.QuoteseF34_QOD_Nominal
import com.talrotia.app.shared.quotese.QuoteseF36_QOD_PercentChange
import com.talrotia.app.shared.quotese.QuoteseF3_S_NameSChi
import com.talrotia.app.shared.quotese.QuoteseF40_QOD_Change
import com.talrotia.app.shared.quotese.QuoteseF49_D_Close
import com.talrotia.app.shared.quotese.QuoteseF4_S_NameEng
import com.talrotia.app.shared.quotese.QuoteseF559_QOD_DTDC_PercentPremium

import kotlinx.serialization.Serializable

/**
 * It has the same field set as MarketAdrEntry, except that the single DTDC premium interface takes
 * the place of the ADR close, ADR change and premium interfaces.
 */
@Serializable
class MarketDtdcEntry(
    override val fieldMap: Map<String, String>,
) : QuoteseF1_S_Code,
    QuoteseF2_S_NameTChi,
    QuoteseF3_S_NameSChi,
    QuoteseF4_S_NameEng,
    QuoteseF34_QOD_Nominal,
    QuoteseF36_QOD_PercentChange,
    QuoteseF40_QOD_Change,
    QuoteseF49_D_Close,
    QuoteseF559_QOD_DTDC_PercentPremium
