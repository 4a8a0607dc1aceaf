/*
 * Wraps one string-to-string map in a data class that implements a long list of Quotese
 * interfaces, so one object can be passed wherever any of those interface types is expected. The
 * map is the only value the constructor takes. The override keyword on it shows that at least one
 * of these interfaces declares fieldMap, so every supertype that reads that property reads this
 * same map.
 */
package com.talrotia.app.utrade.shared.api.ums.quote

import com.talrotia.app.shared.quotese.QuoteseF10_S_1mthLow
import com.talrotia.app.shared.quotese.QuoteseF11_QOS_52WkHigh
import com.talrotia.app.shared.quotese.QuoteseF12_QOS_52WkLow
import com.talrotia.app.shared.quotese.QuoteseF13_S_Market
import com.talrotia.app.shared.quotese.QuoteseF161_D_NewTransQueue
import com.talrotia.app.shared.quotese.QuoteseF18_QOS_MarketCap
import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF200_QOD_PerMoneyness
import com.talrotia.app.shared.quotese.QuoteseF201_D_Stock2SpreadTable
import com.talrotia.app.shared.quotese.QuoteseF202_QOD_PerChgToCallPrc
import com.talrotia.app.shared.quotese.QuoteseF203_D_ChgToCallPrc
import com.talrotia.app.shared.quotese.QuoteseF209_S_NBV
import com.talrotia.app.shared.quotese.QuoteseF20_S_ExercisePrice
import com.talrotia.app.shared.quotese.QuoteseF210_S_CurrencyFinStmt
import com.talrotia.app.shared.quotese.QuoteseF217_S_ListDate
import com.talrotia.app.shared.quotese.QuoteseF21_S_ExpiryDate
import com.talrotia.app.shared.quotese.QuoteseF223_E_EventRemindar
import com.talrotia.app.shared.quotese.QuoteseF227_E_ShortSellDate
import com.talrotia.app.shared.quotese.QuoteseF22_S_EntitlementRatio
import com.talrotia.app.shared.quotese.QuoteseF234_D_CBBCKnockOutCodeRef
import com.talrotia.app.shared.quotese.QuoteseF241_D_SummaryNumericQueue
import com.talrotia.app.shared.quotese.QuoteseF286_E_StkSuspendReminder
import com.talrotia.app.shared.quotese.QuoteseF289_D_CNAV
import com.talrotia.app.shared.quotese.QuoteseF28_X_CallPrice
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
import com.talrotia.app.shared.quotese.QuoteseF421_S_Etf_Prem
import com.talrotia.app.shared.quotese.QuoteseF422_D_VcmTrigger
import com.talrotia.app.shared.quotese.QuoteseF424_D_CASRefPrice
import com.talrotia.app.shared.quotese.QuoteseF425_D_IEPRefPriceUpLimit
import com.talrotia.app.shared.quotese.QuoteseF426_D_IEPRefPriceLowLimit
import com.talrotia.app.shared.quotese.QuoteseF427_D_CASDirection
import com.talrotia.app.shared.quotese.QuoteseF428_D_CASBalanceQTY
import com.talrotia.app.shared.quotese.QuoteseF429_S_CASIndicator
import com.talrotia.app.shared.quotese.QuoteseF42_QOD_Low
import com.talrotia.app.shared.quotese.QuoteseF435_D_CASStatus
import com.talrotia.app.shared.quotese.QuoteseF436_D_DPS
import com.talrotia.app.shared.quotese.QuoteseF43_QOD_P_ERatio
import com.talrotia.app.shared.quotese.QuoteseF44_QOS_DPS
import com.talrotia.app.shared.quotese.QuoteseF494_D_LowerStrikePrice
import com.talrotia.app.shared.quotese.QuoteseF495_D_UpperStrikePrice
import com.talrotia.app.shared.quotese.QuoteseF498_D_PotentialReturn
import com.talrotia.app.shared.quotese.QuoteseF499_D_UpperStrikeDistance
import com.talrotia.app.shared.quotese.QuoteseF49_D_Close
import com.talrotia.app.shared.quotese.QuoteseF500_D_UpperStrikeDistanceRate
import com.talrotia.app.shared.quotese.QuoteseF501_D_LowerStrikeDistance
import com.talrotia.app.shared.quotese.QuoteseF502_D_LowerStrikeDistanceRate
import com.talrotia.app.shared.quotese.QuoteseF503_D_StrikeDistanceRate
import com.talrotia.app.shared.quotese.QuoteseF504_D_isInTheRange
import com.talrotia.app.shared.quotese.QuoteseF505_D_StrikeWidth
import com.talrotia.app.shared.quotese.QuoteseF525_D_POSStatus
import com.talrotia.app.shared.quotese.QuoteseF526_D_POSRefPrc
import com.talrotia.app.shared.quotese.QuoteseF527_D_POSBidPriceUpperLimit
import com.talrotia.app.shared.quotese.QuoteseF528_D_POSBidPriceLowerLimit
import com.talrotia.app.shared.quotese.QuoteseF529_D_POSAskPriceUpperLimit
import com.talrotia.app.shared.quotese.QuoteseF52_D_Ask
import com.talrotia.app.shared.quotese.QuoteseF530_D_POSAskPriceLowerLimit
import com.talrotia.app.shared.quotese.QuoteseF53_D_Bid
import com.talrotia.app.shared.quotese.QuoteseF54_D_Open
import com.talrotia.app.shared.quotese.QuoteseF55_D_PercentYield
import com.talrotia.app.shared.quotese.QuoteseF56_D_PercentEYield
import com.talrotia.app.shared.quotese.QuoteseF57_D_E_P_E
import com.talrotia.app.shared.quotese.QuoteseF5_S_SMA10
import com.talrotia.app.shared.quotese.QuoteseF64_D_PercentI_V
import com.talrotia.app.shared.quotese.QuoteseF66_D_Delta
import com.talrotia.app.shared.quotese.QuoteseF67_D_GearingRatio
import com.talrotia.app.shared.quotese.QuoteseF68_D_EffectiveGearingRatio
import com.talrotia.app.shared.quotese.QuoteseF6_S_SMA20
import com.talrotia.app.shared.quotese.QuoteseF70_D_LastTradingDate
import com.talrotia.app.shared.quotese.QuoteseF75_D_OutstandingQuantity
import com.talrotia.app.shared.quotese.QuoteseF76_D_PercentOutstandingQuantity
import com.talrotia.app.shared.quotese.QuoteseF78_S_ShortSell
import com.talrotia.app.shared.quotese.QuoteseF79_D_PercentPremium
import com.talrotia.app.shared.quotese.QuoteseF7_S_SMA50
import com.talrotia.app.shared.quotese.QuoteseF80_D_AvailableTradingDay
import com.talrotia.app.shared.quotese.QuoteseF83_D_BrokerQueue
import com.talrotia.app.shared.quotese.QuoteseF84_D_BoardLot
import com.talrotia.app.shared.quotese.QuoteseF85_D_Currency
import com.talrotia.app.shared.quotese.QuoteseF86_D_Spread
import com.talrotia.app.shared.quotese.QuoteseF87_D_BidAskForceBar
import com.talrotia.app.shared.quotese.QuoteseF88_D_BuySellTurnoverRatioBar
import com.talrotia.app.shared.quotese.QuoteseF8_S_SMA250
import com.talrotia.app.shared.quotese.QuoteseF90_S_ADRCloseHKD
import com.talrotia.app.shared.quotese.QuoteseF91_S_ADRPerChg
import com.talrotia.app.shared.quotese.QuoteseF9_S_1mthHigh

/**
 * None of the supertypes is followed by constructor parentheses, so Kotlin treats all of them as
 * interfaces. When another one is added, any abstract member it declares besides fieldMap must be
 * implemented here, or the class will not compile. If two of them give default bodies for the same
 * member, Kotlin requires an explicit override here as well. Because this is a data class, equals,
 * hashCode, toString, copy and component1 are built from fieldMap alone. Two entries holding equal
 * maps therefore compare equal. If the map passed in is mutable and is changed later, the entry's
 * hashCode changes with it.
 */
data class QuoteRtssEntry(
    override val fieldMap: Map<String, String>
) : QuoteseF1_S_Code,
    QuoteseF5_S_SMA10,
    QuoteseF6_S_SMA20,
    QuoteseF7_S_SMA50,
    QuoteseF8_S_SMA250,
    QuoteseF9_S_1mthHigh,
    QuoteseF10_S_1mthLow,
    QuoteseF11_QOS_52WkHigh,
    QuoteseF12_QOS_52WkLow,
    QuoteseF13_S_Market,
    QuoteseF18_QOS_MarketCap,
    QuoteseF20_S_ExercisePrice,
    QuoteseF21_S_ExpiryDate,
    QuoteseF22_S_EntitlementRatio,
    QuoteseF28_X_CallPrice,
    QuoteseF34_QOD_Nominal,
    QuoteseF36_QOD_PercentChange,
    QuoteseF37_QOD_Turnover,
    QuoteseF38_QOD_Volume,
    QuoteseF39_QOD_NoOfTransaction,
    QuoteseF40_QOD_Change,
    QuoteseF41_QOD_High,
    QuoteseF42_QOD_Low,
    QuoteseF43_QOD_P_ERatio,
    QuoteseF44_QOS_DPS,
    QuoteseF49_D_Close,
    QuoteseF52_D_Ask,
    QuoteseF53_D_Bid,
    QuoteseF54_D_Open,
    QuoteseF55_D_PercentYield,
    QuoteseF56_D_PercentEYield,
    QuoteseF57_D_E_P_E,
    QuoteseF64_D_PercentI_V,
    QuoteseF66_D_Delta,
    QuoteseF67_D_GearingRatio,
    QuoteseF68_D_EffectiveGearingRatio,
    QuoteseF70_D_LastTradingDate,
    QuoteseF75_D_OutstandingQuantity,
    QuoteseF76_D_PercentOutstandingQuantity,
    QuoteseF78_S_ShortSell,
    QuoteseF79_D_PercentPremium,
    QuoteseF80_D_AvailableTradingDay,
    QuoteseF83_D_BrokerQueue,
    QuoteseF84_D_BoardLot,
    QuoteseF85_D_Currency,
    QuoteseF86_D_Spread,
    QuoteseF87_D_BidAskForceBar,
    QuoteseF88_D_BuySellTurnoverRatioBar,
    QuoteseF90_S_ADRCloseHKD,
    QuoteseF91_S_ADRPerChg,
    QuoteseF161_D_NewTransQueue,
    QuoteseF200_QOD_PerMoneyness,
    QuoteseF201_D_Stock2SpreadTable,
    QuoteseF202_QOD_PerChgToCallPrc,
    QuoteseF203_D_ChgToCallPrc,
    QuoteseF209_S_NBV,
    QuoteseF210_S_CurrencyFinStmt,
    QuoteseF217_S_ListDate,
    QuoteseF223_E_EventRemindar,
    QuoteseF227_E_ShortSellDate,
    QuoteseF234_D_CBBCKnockOutCodeRef,
    QuoteseF241_D_SummaryNumericQueue,
    QuoteseF286_E_StkSuspendReminder,
    QuoteseF289_D_CNAV,
    QuoteseF400_D_Block_BuySellTurnoverRatioBar,
    QuoteseF401_QOD_Block_Turnover,
    QuoteseF402_QOD_Block_Volume,
    QuoteseF417_S_RSI9,
    QuoteseF418_S_RSI14,
    QuoteseF419_S_ShortSellPercent,
    QuoteseF420_S_ShortSell5SMA,
    QuoteseF421_S_Etf_Prem,
    QuoteseF422_D_VcmTrigger,
    QuoteseF424_D_CASRefPrice,
    QuoteseF425_D_IEPRefPriceUpLimit,
    QuoteseF426_D_IEPRefPriceLowLimit,
    QuoteseF427_D_CASDirection,
    QuoteseF428_D_CASBalanceQTY,
    QuoteseF429_S_CASIndicator,
    QuoteseF435_D_CASStatus,
    QuoteseF436_D_DPS,
    QuoteseF494_D_LowerStrikePrice,
    QuoteseF495_D_UpperStrikePrice,
    QuoteseF498_D_PotentialReturn,
    QuoteseF499_D_UpperStrikeDistance,
    QuoteseF500_D_UpperStrikeDistanceRate,
    QuoteseF501_D_LowerStrikeDistance,
    QuoteseF502_D_LowerStrikeDistanceRate,
    QuoteseF503_D_StrikeDistanceRate,
    QuoteseF504_D_isInTheRange,
    QuoteseF505_D_StrikeWidth,
    QuoteseF525_D_POSStatus,
    QuoteseF526_D_POSRefPrc,
    QuoteseF527_D_POSBidPriceUpperLimit,
    QuoteseF528_D_POSBidPriceLowerLimit,
    QuoteseF529_D_POSAskPriceUpperLimit,
    QuoteseF530_D_POSAskPriceLowerLimit
