/*
 * Represents one stock quote row as a map from field key to string value, and gets its typed field
 * accessors by implementing a long list of QuoteseF* interfaces instead of declaring properties
 * itself. The constructor takes only fieldMap, so that map is the only state an entry holds.
 * Whatever each interface exposes has to come from that map or from the interface's own default
 * bodies. Supporting another quote field means importing its interface and adding it to the
 * supertype list, with no change to the constructor or to callers that build entries from a map.
 * The order of that list has no effect, since Kotlin never picks an inherited member by
 * declaration order.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.shared.quotese.QuoteseF10_S_1mthLow
import com.talrotia.app.shared.quotese.QuoteseF11_QOS_52WkHigh
import com.talrotia.app.shared.quotese.QuoteseF12_QOS_52WkLow
import com.talrotia.app.shared.quotese.QuoteseF142_QOD_Fluctuation
import com.talrotia.app.shared.quotese.QuoteseF18_QOS_MarketCap
import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF209_S_NBV
import com.talrotia.app.shared.quotese.QuoteseF210_S_CurrencyFinStmt
import com.talrotia.app.shared.quotese.QuoteseF217_S_ListDate
import com.talrotia.app.shared.quotese.QuoteseF223_E_EventRemindar
import com.talrotia.app.shared.quotese.QuoteseF227_E_ShortSellDate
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
import com.talrotia.app.shared.quotese.QuoteseF418_S_RSI14
import com.talrotia.app.shared.quotese.QuoteseF419_S_ShortSellPercent
import com.talrotia.app.shared.quotese.QuoteseF41_QOD_High
import com.talrotia.app.shared.quotese.QuoteseF420_S_ShortSell5SMA
import com.talrotia.app.shared.quotese.QuoteseF422_D_VcmTrigger
import com.talrotia.app.shared.quotese.QuoteseF424_D_CASRefPrice
import com.talrotia.app.shared.quotese.QuoteseF425_D_IEPRefPriceUpLimit
import com.talrotia.app.shared.quotese.QuoteseF426_D_IEPRefPriceLowLimit
import com.talrotia.app.shared.quotese.QuoteseF427_D_CASDirection
import com.talrotia.app.shared.quotese.QuoteseF428_D_CASBalanceQTY
import com.talrotia.app.shared.quotese.QuoteseF42_QOD_Low
import com.talrotia.app.shared.quotese.QuoteseF435_D_CASStatus
import com.talrotia.app.shared.quotese.QuoteseF43_QOD_P_ERatio
import com.talrotia.app.shared.quotese.QuoteseF44_QOS_DPS
import com.talrotia.app.shared.quotese.QuoteseF49_D_Close
import com.talrotia.app.shared.quotese.QuoteseF525_D_POSStatus
import com.talrotia.app.shared.quotese.QuoteseF526_D_POSRefPrc
import com.talrotia.app.shared.quotese.QuoteseF527_D_POSBidPriceUpperLimit
import com.talrotia.app.shared.quotese.QuoteseF528_D_POSBidPriceLowerLimit
import com.talrotia.app.shared.quotese.QuoteseF529_D_POSAskPriceUpperLimit
import com.talrotia.app.shared.quotese.QuoteseF530_D_POSAskPriceLowerLimit
import com.talrotia.app.shared.quotese.QuoteseF54_D_Open
import com.talrotia.app.shared.quotese.QuoteseF55_D_PercentYield
import com.talrotia.app.shared.quotese.QuoteseF56_D_PercentEYield
import com.talrotia.app.shared.quotese.QuoteseF57_D_E_P_E
import com.talrotia.app.shared.quotese.QuoteseF5_S_SMA10
import com.talrotia.app.shared.quotese.QuoteseF6_S_SMA20
import com.talrotia.app.shared.quotese.QuoteseF78_S_ShortSell
import com.talrotia.app.shared.quotese.QuoteseF7_S_SMA50
import com.talrotia.app.shared.quotese.QuoteseF84_D_BoardLot
import com.talrotia.app.shared.quotese.QuoteseF85_D_Currency
import com.talrotia.app.shared.quotese.QuoteseF86_D_Spread
import com.talrotia.app.shared.quotese.QuoteseF88_D_BuySellTurnoverRatioBar
import com.talrotia.app.shared.quotese.QuoteseF8_S_SMA250
import com.talrotia.app.shared.quotese.QuoteseF90_S_ADRCloseHKD
import com.talrotia.app.shared.quotese.QuoteseF91_S_ADRPerChg
import com.talrotia.app.shared.quotese.QuoteseF9_S_1mthHigh

/**
 * The body is empty and only fieldMap is overridden, so every other abstract member of these
 * interfaces must already have a default body. Adding an interface with another abstract member
 * fails to compile until that member is overridden here. Two interfaces with default bodies for
 * the same member would also force an explicit override here. As a data class, equals, hashCode,
 * toString and copy use fieldMap alone. Map equality compares content, so two entries built from
 * maps with the same pairs are equal whatever their insertion order, and copy(fieldMap = ...)
 * gives a modified entry.
 */
data class QuoteStockEntry(
        override val fieldMap: Map<String, String>
) : QuoteseF1_S_Code, QuoteseF5_S_SMA10, QuoteseF6_S_SMA20, QuoteseF7_S_SMA50, QuoteseF8_S_SMA250, QuoteseF9_S_1mthHigh,
        QuoteseF10_S_1mthLow, QuoteseF11_QOS_52WkHigh, QuoteseF12_QOS_52WkLow, QuoteseF18_QOS_MarketCap, QuoteseF34_QOD_Nominal,
        QuoteseF36_QOD_PercentChange, QuoteseF37_QOD_Turnover, QuoteseF38_QOD_Volume, QuoteseF39_QOD_NoOfTransaction,
        QuoteseF40_QOD_Change, QuoteseF41_QOD_High, QuoteseF42_QOD_Low, QuoteseF43_QOD_P_ERatio, QuoteseF44_QOS_DPS, QuoteseF49_D_Close,
        QuoteseF54_D_Open, QuoteseF55_D_PercentYield, QuoteseF56_D_PercentEYield, QuoteseF57_D_E_P_E, QuoteseF78_S_ShortSell,
        QuoteseF84_D_BoardLot, QuoteseF85_D_Currency, QuoteseF86_D_Spread, QuoteseF88_D_BuySellTurnoverRatioBar, QuoteseF90_S_ADRCloseHKD,
        QuoteseF91_S_ADRPerChg, QuoteseF142_QOD_Fluctuation, QuoteseF209_S_NBV, QuoteseF210_S_CurrencyFinStmt, QuoteseF217_S_ListDate,
        QuoteseF223_E_EventRemindar, QuoteseF227_E_ShortSellDate, QuoteseF286_E_StkSuspendReminder,
        QuoteseF400_D_Block_BuySellTurnoverRatioBar, QuoteseF401_QOD_Block_Turnover, QuoteseF402_QOD_Block_Volume, QuoteseF417_S_RSI9, QuoteseF418_S_RSI14,
        QuoteseF419_S_ShortSellPercent, QuoteseF420_S_ShortSell5SMA, QuoteseF422_D_VcmTrigger, QuoteseF424_D_CASRefPrice,
        QuoteseF425_D_IEPRefPriceUpLimit, QuoteseF426_D_IEPRefPriceLowLimit, QuoteseF427_D_CASDirection, QuoteseF428_D_CASBalanceQTY,
        QuoteseF435_D_CASStatus, QuoteseF525_D_POSStatus, QuoteseF526_D_POSRefPrc, QuoteseF527_D_POSBidPriceUpperLimit,
        QuoteseF528_D_POSBidPriceLowerLimit, QuoteseF529_D_POSAskPriceUpperLimit, QuoteseF530_D_POSAskPriceLowerLimit {
}
