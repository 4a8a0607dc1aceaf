/*
 * Wraps one row of the quote CSV table as a map from field name to raw string value, and QuoteWarr
 * builds each instance through the constructor reference it hands to parseCsvTable. The class
 * declares no logic of its own. Its only member is fieldMap, which overrides a fieldMap declared
 * in at least one of its supertypes, so any of those interfaces that read fieldMap see this one
 * map. Being a data class, two entries are equal and hash alike exactly when their maps are equal,
 * and toString prints the map.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.shared.quotese.QuoteseF10_S_1mthLow
import com.talrotia.app.shared.quotese.QuoteseF11_QOS_52WkHigh
import com.talrotia.app.shared.quotese.QuoteseF12_QOS_52WkLow
import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF200_QOD_PerMoneyness
import com.talrotia.app.shared.quotese.QuoteseF20_S_ExercisePrice
import com.talrotia.app.shared.quotese.QuoteseF217_S_ListDate
import com.talrotia.app.shared.quotese.QuoteseF21_S_ExpiryDate
import com.talrotia.app.shared.quotese.QuoteseF223_E_EventRemindar
import com.talrotia.app.shared.quotese.QuoteseF22_S_EntitlementRatio
import com.talrotia.app.shared.quotese.QuoteseF286_E_StkSuspendReminder
import com.talrotia.app.shared.quotese.QuoteseF34_QOD_Nominal
import com.talrotia.app.shared.quotese.QuoteseF36_QOD_PercentChange
import com.talrotia.app.shared.quotese.QuoteseF37_QOD_Turnover
import com.talrotia.app.shared.quotese.QuoteseF38_QOD_Volume
import com.talrotia.app.shared.quotese.QuoteseF39_QOD_NoOfTransaction
import com.talrotia.app.shared.quotese.QuoteseF400_D_Block_BuySellTurnoverRatioBar
import com.talrotia.app.shared.quotese.QuoteseF401_QOD_Block_Turnover
import com.talrotia.app.shared.quotese.QuoteseF402_QOD_Block_Volume
import com.talrotia.app.shared.quotese.QuoteseF40_QOD_Change
import com.talrotia.app.shared.quotese.QuoteseF417_S_RSI9
import com.talrotia.app.shared.quotese.QuoteseF41_QOD_High
import com.talrotia.app.shared.quotese.QuoteseF422_D_VcmTrigger
import com.talrotia.app.shared.quotese.QuoteseF424_D_CASRefPrice
import com.talrotia.app.shared.quotese.QuoteseF425_D_IEPRefPriceUpLimit
import com.talrotia.app.shared.quotese.QuoteseF426_D_IEPRefPriceLowLimit
import com.talrotia.app.shared.quotese.QuoteseF427_D_CASDirection
import com.talrotia.app.shared.quotese.QuoteseF428_D_CASBalanceQTY
import com.talrotia.app.shared.quotese.QuoteseF42_QOD_Low
import com.talrotia.app.shared.quotese.QuoteseF435_D_CASStatus
import com.talrotia.app.shared.quotese.QuoteseF49_D_Close
import com.talrotia.app.shared.quotese.QuoteseF525_D_POSStatus
import com.talrotia.app.shared.quotese.QuoteseF526_D_POSRefPrc
import com.talrotia.app.shared.quotese.QuoteseF527_D_POSBidPriceUpperLimit
import com.talrotia.app.shared.quotese.QuoteseF528_D_POSBidPriceLowerLimit
import com.talrotia.app.shared.quotese.QuoteseF529_D_POSAskPriceUpperLimit
import com.talrotia.app.shared.quotese.QuoteseF530_D_POSAskPriceLowerLimit
import com.talrotia.app.shared.quotese.QuoteseF54_D_Open
import com.talrotia.app.shared.quotese.QuoteseF5_S_SMA10
import com.talrotia.app.shared.quotese.QuoteseF64_D_PercentI_V
import com.talrotia.app.shared.quotese.QuoteseF66_D_Delta
import com.talrotia.app.shared.quotese.QuoteseF68_D_EffectiveGearingRatio
import com.talrotia.app.shared.quotese.QuoteseF6_S_SMA20
import com.talrotia.app.shared.quotese.QuoteseF70_D_LastTradingDate
import com.talrotia.app.shared.quotese.QuoteseF75_D_OutstandingQuantity
import com.talrotia.app.shared.quotese.QuoteseF76_D_PercentOutstandingQuantity
import com.talrotia.app.shared.quotese.QuoteseF79_D_PercentPremium
import com.talrotia.app.shared.quotese.QuoteseF7_S_SMA50
import com.talrotia.app.shared.quotese.QuoteseF80_D_AvailableTradingDay
import com.talrotia.app.shared.quotese.QuoteseF84_D_BoardLot
import com.talrotia.app.shared.quotese.QuoteseF85_D_Currency
import com.talrotia.app.shared.quotese.QuoteseF86_D_Spread
import com.talrotia.app.shared.quotese.QuoteseF88_D_BuySellTurnoverRatioBar
import com.talrotia.app.shared.quotese.QuoteseF9_S_1mthHigh

/**
 * Every supertype listed here is called without a constructor, so by Kotlin's rules each one must
 * be an interface. This list alone decides which typed members callers can reach on an entry.
 * Adding an interface exposes its members, and removing one takes them away from callers while the
 * column stays in fieldMap. If two listed interfaces supply default bodies for the same member,
 * the compiler requires an explicit override in this class. Keep that in mind before adding one
 * whose members overlap with those already here.
 */
data class QuoteWarrEntry (override val fieldMap: Map<String, String>) :
    QuoteseF1_S_Code,
    QuoteseF5_S_SMA10,
    QuoteseF6_S_SMA20,
    QuoteseF7_S_SMA50,
    QuoteseF9_S_1mthHigh,
    QuoteseF10_S_1mthLow,
    QuoteseF11_QOS_52WkHigh,
    QuoteseF12_QOS_52WkLow,
    QuoteseF20_S_ExercisePrice,
    QuoteseF21_S_ExpiryDate,
    QuoteseF22_S_EntitlementRatio,
    QuoteseF34_QOD_Nominal,
    QuoteseF36_QOD_PercentChange,
    QuoteseF37_QOD_Turnover,
    QuoteseF38_QOD_Volume,
    QuoteseF39_QOD_NoOfTransaction,
    QuoteseF40_QOD_Change,
    QuoteseF41_QOD_High,
    QuoteseF42_QOD_Low,
    QuoteseF49_D_Close,
    QuoteseF54_D_Open,
    QuoteseF64_D_PercentI_V,
    QuoteseF66_D_Delta,
    QuoteseF68_D_EffectiveGearingRatio,
    QuoteseF70_D_LastTradingDate,
    QuoteseF75_D_OutstandingQuantity,
    QuoteseF76_D_PercentOutstandingQuantity,
    QuoteseF79_D_PercentPremium,
    QuoteseF80_D_AvailableTradingDay,
    QuoteseF84_D_BoardLot,
    QuoteseF85_D_Currency,
    QuoteseF86_D_Spread,
    QuoteseF88_D_BuySellTurnoverRatioBar,
    QuoteseF200_QOD_PerMoneyness,
    QuoteseF217_S_ListDate,
    QuoteseF223_E_EventRemindar,
    QuoteseF286_E_StkSuspendReminder,
    QuoteseF400_D_Block_BuySellTurnoverRatioBar,
    QuoteseF401_QOD_Block_Turnover,
    QuoteseF402_QOD_Block_Volume,
    QuoteseF417_S_RSI9,
    QuoteseF422_D_VcmTrigger,
    QuoteseF424_D_CASRefPrice,
    QuoteseF425_D_IEPRefPriceUpLimit,
    QuoteseF426_D_IEPRefPriceLowLimit,
    QuoteseF427_D_CASDirection,
    QuoteseF428_D_CASBalanceQTY,
    QuoteseF435_D_CASStatus,
    QuoteseF525_D_POSStatus,
    QuoteseF526_D_POSRefPrc,
    QuoteseF527_D_POSBidPriceUpperLimit,
    QuoteseF528_D_POSBidPriceLowerLimit,
    QuoteseF529_D_POSAskPriceUpperLimit,
    QuoteseF530_D_POSAskPriceLowerLimit
