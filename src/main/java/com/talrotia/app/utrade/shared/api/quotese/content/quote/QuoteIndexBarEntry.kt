package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF292_AHFTMktStatus
import com.talrotia.app.shared.quotese.QuoteseF34_QOD_Nominal
import com.talrotia.app.shared.quotese.QuoteseF37_QOD_Turnover
import com.talrotia.app.shared.quotese.QuoteseF409_S_Prem
import com.talrotia.app.shared.quotese.QuoteseF40_QOD_Change

/**
 * F1 = S_Code
 * F34 = QOD_Nominal
 * F40 = QOD_Change
 * F37 = QOD_Turnover
 * F409 = S_Prem
 * F292 = AHFTMktStatus
 */
class QuoteIndexBarEntry(override val fieldMap: Map<String, String>) : QuoteseF1_S_Code,
    QuoteseF34_QOD_Nominal, QuoteseF40_QOD_Change, QuoteseF37_QOD_Turnover, QuoteseF409_S_Prem, QuoteseF292_AHFTMktStatus
