package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.shared.quotese.QuoteseF10_S_1mthLow
import com.talrotia.app.shared.quotese.QuoteseF11_QOS_52WkHigh
import com.talrotia.app.shared.quotese.QuoteseF12_QOS_52WkLow
import com.talrotia.app.shared.quotese.QuoteseF16_S_SecurityType
import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF200_QOD_PerMoneyness
import com.talrotia.app.shared.quotese.QuoteseF20_S_ExercisePrice
import com.talrotia.app.shared.quotese.QuoteseF217_S_ListDate
import com.talrotia.app.shared.quotese.QuoteseF223_E_EventRemindar
import com.talrotia.app.shared.quotese.QuoteseF22_S_EntitlementRatio
import com.talrotia.app.shared.quotese.QuoteseF286_E_StkSuspendReminder
import com.talrotia.app.shared.quotese.QuoteseF2_S_NameTChi
import com.talrotia.app.shared.quotese.QuoteseF34_QOD_Nominal
import com.talrotia.app.shared.quotese.QuoteseF36_QOD_PercentChange
import com.talrotia.app.shared.quotese.QuoteseF37_QOD_Turnover
import com.talrotia.app.shared.quotese.QuoteseF38_QOD_Volume
import com.talrotia.app.shared.quotese.QuoteseF3_S_NameSChi
import com.talrotia.app.shared.quotese.QuoteseF40_QOD_Change
import com.talrotia.app.shared.quotese.QuoteseF41_QOD_High
import com.talrotia.app.shared.quotese.QuoteseF422_D_VcmTrigger
import com.talrotia.app.shared.quotese.QuoteseF42_QOD_Low
import com.talrotia.app.shared.quotese.QuoteseF494_D_LowerStrikePrice
import com.talrotia.app.shared.quotese.QuoteseF495_D_UpperStrikePrice
import com.talrotia.app.shared.quotese.QuoteseF498_D_PotentialReturn
import com.talrotia.app.shared.quotese.QuoteseF4_S_NameEng
import com.talrotia.app.shared.quotese.QuoteseF503_D_StrikeDistanceRate
import com.talrotia.app.shared.quotese.QuoteseF504_D_isInTheRange
import com.talrotia.app.shared.quotese.QuoteseF546_S_LockUpPeriod
import com.talrotia.app.shared.quotese.QuoteseF64_D_PercentI_V
import com.talrotia.app.shared.quotese.QuoteseF66_D_Delta
import com.talrotia.app.shared.quotese.QuoteseF67_D_GearingRatio
import com.talrotia.app.shared.quotese.QuoteseF68_D_EffectiveGearingRatio
import com.talrotia.app.shared.quotese.QuoteseF70_D_LastTradingDate
import com.talrotia.app.shared.quotese.QuoteseF75_D_OutstandingQuantity
import com.talrotia.app.shared.quotese.QuoteseF76_D_PercentOutstandingQuantity
import com.talrotia.app.shared.quotese.QuoteseF79_D_PercentPremium
import com.talrotia.app.shared.quotese.QuoteseF80_D_AvailableTradingDay
import com.talrotia.app.shared.quotese.QuoteseF9_S_1mthHigh

/**
 * Warrant List (warrList.php)
 */
data class QuoteWarrantListEntry(
    override val fieldMap: Map<String, String>
) : QuoteseF1_S_Code,
    QuoteseF2_S_NameTChi,
    QuoteseF3_S_NameSChi,
    QuoteseF4_S_NameEng,
    QuoteseF9_S_1mthHigh,
    QuoteseF10_S_1mthLow,
    QuoteseF11_QOS_52WkHigh,
    QuoteseF12_QOS_52WkLow,
    QuoteseF16_S_SecurityType,
    QuoteseF20_S_ExercisePrice,
    QuoteseF22_S_EntitlementRatio,
    QuoteseF34_QOD_Nominal,
    QuoteseF36_QOD_PercentChange,
    QuoteseF37_QOD_Turnover,
    QuoteseF38_QOD_Volume,
    QuoteseF40_QOD_Change,
    QuoteseF41_QOD_High,
    QuoteseF42_QOD_Low,
    QuoteseF64_D_PercentI_V,
    QuoteseF66_D_Delta,
    QuoteseF67_D_GearingRatio,
    QuoteseF68_D_EffectiveGearingRatio,
    QuoteseF70_D_LastTradingDate,
    QuoteseF75_D_OutstandingQuantity,
    QuoteseF76_D_PercentOutstandingQuantity,
    QuoteseF79_D_PercentPremium,
    QuoteseF80_D_AvailableTradingDay,
    QuoteseF200_QOD_PerMoneyness,
    QuoteseF217_S_ListDate,
    QuoteseF223_E_EventRemindar,
    QuoteseF286_E_StkSuspendReminder,
    QuoteseF422_D_VcmTrigger,
    QuoteseF494_D_LowerStrikePrice,
    QuoteseF495_D_UpperStrikePrice,
    QuoteseF498_D_PotentialReturn,
    QuoteseF503_D_StrikeDistanceRate,
    QuoteseF504_D_isInTheRange,
    QuoteseF546_S_LockUpPeriod
