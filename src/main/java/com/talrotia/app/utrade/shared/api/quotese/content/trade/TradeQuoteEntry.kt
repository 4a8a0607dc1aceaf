/*
 * Holds one trade quote record as a map from field keys to raw string values, and declares through
 * its interfaces which quote fields it offers: code, names, nominal and change figures, close, bid
 * and ask, board lot, currency, spread, and the VCM, CAS and POS reference, limit and status
 * fields. Kotlin interfaces hold no backing fields, so this map is the entry's only state.
 * Anything the interfaces expose must be computed from it or from other non-stored logic.
 * TradeQuoteResponseData carries one such entry after a response is parsed.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF201_D_Stock2SpreadTable
import com.talrotia.app.shared.quotese.QuoteseF2_S_NameTChi
import com.talrotia.app.shared.quotese.QuoteseF34_QOD_Nominal
import com.talrotia.app.shared.quotese.QuoteseF36_QOD_PercentChange
import com.talrotia.app.shared.quotese.QuoteseF3_S_NameSChi
import com.talrotia.app.shared.quotese.QuoteseF40_QOD_Change
import com.talrotia.app.shared.quotese.QuoteseF422_D_VcmTrigger
import com.talrotia.app.shared.quotese.QuoteseF423_S_VCMIndicator
import com.talrotia.app.shared.quotese.QuoteseF424_D_CASRefPrice
import com.talrotia.app.shared.quotese.QuoteseF425_D_IEPRefPriceUpLimit
import com.talrotia.app.shared.quotese.QuoteseF426_D_IEPRefPriceLowLimit
import com.talrotia.app.shared.quotese.QuoteseF427_D_CASDirection
import com.talrotia.app.shared.quotese.QuoteseF428_D_CASBalanceQTY
import com.talrotia.app.shared.quotese.QuoteseF429_S_CASIndicator
import com.talrotia.app.shared.quotese.QuoteseF435_D_CASStatus
import com.talrotia.app.shared.quotese.QuoteseF49_D_Close
import com.talrotia.app.shared.quotese.QuoteseF4_S_NameEng
import com.talrotia.app.shared.quotese.QuoteseF525_D_POSStatus
import com.talrotia.app.shared.quotese.QuoteseF526_D_POSRefPrc
import com.talrotia.app.shared.quotese.QuoteseF527_D_POSBidPriceUpperLimit
import com.talrotia.app.shared.quotese.QuoteseF528_D_POSBidPriceLowerLimit
import com.talrotia.app.shared.quotese.QuoteseF529_D_POSAskPriceUpperLimit
import com.talrotia.app.shared.quotese.QuoteseF52_D_Ask
import com.talrotia.app.shared.quotese.QuoteseF530_D_POSAskPriceLowerLimit
import com.talrotia.app.shared.quotese.QuoteseF53_D_Bid
import com.talrotia.app.shared.quotese.QuoteseF84_D_BoardLot
import com.talrotia.app.shared.quotese.QuoteseF85_D_Currency
import com.talrotia.app.shared.quotese.QuoteseF86_D_Spread
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization writes only properties with backing fields, so an entry is serialized as
 * just fieldMap, and nothing the interfaces compute is stored.
 */
@Serializable
class TradeQuoteEntry(
    override val fieldMap: Map<String, String>
) :
    QuoteseF1_S_Code,
    QuoteseF2_S_NameTChi,
    QuoteseF3_S_NameSChi,
    QuoteseF4_S_NameEng,
    QuoteseF34_QOD_Nominal,
    QuoteseF36_QOD_PercentChange,
    QuoteseF40_QOD_Change,
    QuoteseF49_D_Close,
    QuoteseF52_D_Ask,
    QuoteseF53_D_Bid,
    QuoteseF84_D_BoardLot,
    QuoteseF85_D_Currency,
    QuoteseF86_D_Spread,
    QuoteseF201_D_Stock2SpreadTable,
    QuoteseF422_D_VcmTrigger,
    QuoteseF423_S_VCMIndicator,
    QuoteseF424_D_CASRefPrice,
    QuoteseF425_D_IEPRefPriceUpLimit,
    QuoteseF426_D_IEPRefPriceLowLimit,
    QuoteseF427_D_CASDirection,
    QuoteseF428_D_CASBalanceQTY,
    QuoteseF429_S_CASIndicator,
    QuoteseF435_D_CASStatus,
    QuoteseF525_D_POSStatus,
    QuoteseF526_D_POSRefPrc,
    QuoteseF527_D_POSBidPriceUpperLimit,
    QuoteseF528_D_POSBidPriceLowerLimit,
    QuoteseF529_D_POSAskPriceUpperLimit,
    QuoteseF530_D_POSAskPriceLowerLimit
