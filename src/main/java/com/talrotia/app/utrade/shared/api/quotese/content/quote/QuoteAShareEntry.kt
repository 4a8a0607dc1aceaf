/*
 * Holds one quote entry as a map from string keys to string values and exposes it through the many
 * Quotese field interfaces the class lists. The map is the entry's only state: the class adds no
 * parsing or lookup of its own, so anything those interfaces report must come from this map or
 * from code inside the interfaces. Because it is a data class, equality, hashing, toString and
 * copy depend on the map alone. Two entries built from maps holding the same pairs compare equal
 * whatever order the pairs arrived in. QuoteAShareResponseData carries one of these as its entry.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.shared.quotese.QuoteseF10_S_1mthLow
import com.talrotia.app.shared.quotese.QuoteseF11_QOS_52WkHigh
import com.talrotia.app.shared.quotese.QuoteseF12_QOS_52WkLow
import com.talrotia.app.shared.quotese.QuoteseF18_QOS_MarketCap
import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF237_S_1MthsPerChange
import com.talrotia.app.shared.quotese.QuoteseF238_S_6MthsPerChange
import com.talrotia.app.shared.quotese.QuoteseF239_S_12MthsPerChange
import com.talrotia.app.shared.quotese.QuoteseF286_E_StkSuspendReminder
import com.talrotia.app.shared.quotese.QuoteseF315_D_PrefixGBName
import com.talrotia.app.shared.quotese.QuoteseF318_D_SSummaryQueue
import com.talrotia.app.shared.quotese.QuoteseF323_S_3MthsPerChange
import com.talrotia.app.shared.quotese.QuoteseF324_S_freefloatISC
import com.talrotia.app.shared.quotese.QuoteseF325_D_UpLimitPrice
import com.talrotia.app.shared.quotese.QuoteseF326_D_DownLimitPrice
import com.talrotia.app.shared.quotese.QuoteseF327_D_ReachLimitUpDown
import com.talrotia.app.shared.quotese.QuoteseF34_QOD_Nominal
import com.talrotia.app.shared.quotese.QuoteseF36_QOD_PercentChange
import com.talrotia.app.shared.quotese.QuoteseF37_QOD_Turnover
import com.talrotia.app.shared.quotese.QuoteseF38_QOD_Volume
import com.talrotia.app.shared.quotese.QuoteseF40_QOD_Change
import com.talrotia.app.shared.quotese.QuoteseF41_QOD_High
import com.talrotia.app.shared.quotese.QuoteseF422_D_VcmTrigger
import com.talrotia.app.shared.quotese.QuoteseF424_D_CASRefPrice
import com.talrotia.app.shared.quotese.QuoteseF425_D_IEPRefPriceUpLimit
import com.talrotia.app.shared.quotese.QuoteseF426_D_IEPRefPriceLowLimit
import com.talrotia.app.shared.quotese.QuoteseF427_D_CASDirection
import com.talrotia.app.shared.quotese.QuoteseF428_D_CASBalanceQTY
import com.talrotia.app.shared.quotese.QuoteseF42_QOD_Low
import com.talrotia.app.shared.quotese.QuoteseF435_D_CASStatus
import com.talrotia.app.shared.quotese.QuoteseF43_QOD_P_ERatio
import com.talrotia.app.shared.quotese.QuoteseF49_D_Close
import com.talrotia.app.shared.quotese.QuoteseF525_D_POSStatus
import com.talrotia.app.shared.quotese.QuoteseF526_D_POSRefPrc
import com.talrotia.app.shared.quotese.QuoteseF527_D_POSBidPriceUpperLimit
import com.talrotia.app.shared.quotese.QuoteseF528_D_POSBidPriceLowerLimit
import com.talrotia.app.shared.quotese.QuoteseF529_D_POSAskPriceUpperLimit
import com.talrotia.app.shared.quotese.QuoteseF52_D_Ask
import com.talrotia.app.shared.quotese.QuoteseF530_D_POSAskPriceLowerLimit
import com.talrotia.app.shared.quotese.QuoteseF53_D_Bid
import com.talrotia.app.shared.quotese.QuoteseF54_D_Open
import com.talrotia.app.shared.quotese.QuoteseF59_D_VolumeRatio
import com.talrotia.app.shared.quotese.QuoteseF5_S_SMA10
import com.talrotia.app.shared.quotese.QuoteseF6_S_SMA20
import com.talrotia.app.shared.quotese.QuoteseF7_S_SMA50
import com.talrotia.app.shared.quotese.QuoteseF84_D_BoardLot
import com.talrotia.app.shared.quotese.QuoteseF86_D_Spread
import com.talrotia.app.shared.quotese.QuoteseF8_S_SMA250
import com.talrotia.app.shared.quotese.QuoteseF9_S_1mthHigh

/**
 * The single constructor property carries override, so at least one listed interface declares
 * fieldMap, and this one map satisfies every interface that does. Another field interface can be
 * added to the list with no further code as long as it declares no abstract member besides
 * fieldMap; one that does would need an override here. Only fieldMap is in the primary
 * constructor, so copy(fieldMap = ...) is the only way to derive a changed entry, and component1
 * is the only destructuring component.
 */
data class QuoteAShareEntry(override val fieldMap: Map<String, String>):
    QuoteseF1_S_Code, QuoteseF5_S_SMA10, QuoteseF6_S_SMA20, QuoteseF7_S_SMA50,
    QuoteseF8_S_SMA250, QuoteseF9_S_1mthHigh, QuoteseF10_S_1mthLow,
    QuoteseF11_QOS_52WkHigh, QuoteseF12_QOS_52WkLow, QuoteseF18_QOS_MarketCap,
    QuoteseF34_QOD_Nominal, QuoteseF36_QOD_PercentChange, QuoteseF37_QOD_Turnover, QuoteseF38_QOD_Volume,
    QuoteseF40_QOD_Change, QuoteseF41_QOD_High, QuoteseF42_QOD_Low, QuoteseF43_QOD_P_ERatio,
    QuoteseF49_D_Close, QuoteseF52_D_Ask, QuoteseF53_D_Bid, QuoteseF54_D_Open,
    QuoteseF59_D_VolumeRatio, QuoteseF84_D_BoardLot, QuoteseF86_D_Spread,
    QuoteseF237_S_1MthsPerChange, QuoteseF238_S_6MthsPerChange, QuoteseF239_S_12MthsPerChange,
    QuoteseF286_E_StkSuspendReminder, QuoteseF315_D_PrefixGBName, QuoteseF318_D_SSummaryQueue,
    QuoteseF323_S_3MthsPerChange, QuoteseF324_S_freefloatISC, QuoteseF325_D_UpLimitPrice,
    QuoteseF326_D_DownLimitPrice, QuoteseF327_D_ReachLimitUpDown, QuoteseF422_D_VcmTrigger,
    QuoteseF424_D_CASRefPrice, QuoteseF425_D_IEPRefPriceUpLimit, QuoteseF426_D_IEPRefPriceLowLimit,
    QuoteseF427_D_CASDirection, QuoteseF428_D_CASBalanceQTY, QuoteseF435_D_CASStatus,
    QuoteseF525_D_POSStatus, QuoteseF526_D_POSRefPrc, QuoteseF527_D_POSBidPriceUpperLimit,
    QuoteseF528_D_POSBidPriceLowerLimit, QuoteseF529_D_POSAskPriceUpperLimit, QuoteseF530_D_POSAskPriceLowerLimit
