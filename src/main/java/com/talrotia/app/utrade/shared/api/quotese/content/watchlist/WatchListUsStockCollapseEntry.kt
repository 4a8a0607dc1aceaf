/*
 * Wraps one row of the US collapse watch-list table as a map from field names to string values. It
 * exposes that row through the Quotese field interfaces it implements. WatchListUsStockCollapse
 * passes the constructor reference to parseCsvTable, so the single Map<String, String> parameter
 * has to keep matching what that call expects.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.watchlist

import com.talrotia.app.shared.quotese.QuoteseF10_S_1mthLow
import com.talrotia.app.shared.quotese.QuoteseF11_QOS_52WkHigh
import com.talrotia.app.shared.quotese.QuoteseF12_QOS_52WkLow
import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF223_E_EventRemindar
import com.talrotia.app.shared.quotese.QuoteseF286_E_StkSuspendReminder
import com.talrotia.app.shared.quotese.QuoteseF2_S_NameTChi
import com.talrotia.app.shared.quotese.QuoteseF302_D_TradeStatus
import com.talrotia.app.shared.quotese.QuoteseF34_QOD_Nominal
import com.talrotia.app.shared.quotese.QuoteseF36_QOD_PercentChange
import com.talrotia.app.shared.quotese.QuoteseF37_QOD_Turnover
import com.talrotia.app.shared.quotese.QuoteseF38_QOD_Volume
import com.talrotia.app.shared.quotese.QuoteseF3_S_NameSChi
import com.talrotia.app.shared.quotese.QuoteseF40_QOD_Change
import com.talrotia.app.shared.quotese.QuoteseF41_QOD_High
import com.talrotia.app.shared.quotese.QuoteseF42_QOD_Low
import com.talrotia.app.shared.quotese.QuoteseF451_D_AlertVolRatioSeq
import com.talrotia.app.shared.quotese.QuoteseF470_D_TurnoverPerChgBy5min
import com.talrotia.app.shared.quotese.QuoteseF471_D_TurnoverChgBy15min
import com.talrotia.app.shared.quotese.QuoteseF49_D_Close
import com.talrotia.app.shared.quotese.QuoteseF4_S_NameEng
import com.talrotia.app.shared.quotese.QuoteseF9_S_1mthHigh

/**
 * As a data class, its equality, hashCode and toString come from fieldMap alone, so two rows with
 * identical fields compare equal. fieldMap is the only member overridden, so every one of the
 * twenty-two interfaces below must get along with it and its own defaults.
 */
data class WatchListUsStockCollapseEntry(override val fieldMap: Map<String, String>) :
    QuoteseF1_S_Code,
    QuoteseF2_S_NameTChi,
    QuoteseF3_S_NameSChi,
    QuoteseF4_S_NameEng,
    QuoteseF9_S_1mthHigh,
    QuoteseF10_S_1mthLow,
    QuoteseF11_QOS_52WkHigh,
    QuoteseF12_QOS_52WkLow,
    QuoteseF34_QOD_Nominal,
    QuoteseF36_QOD_PercentChange,
    QuoteseF37_QOD_Turnover,
    QuoteseF38_QOD_Volume,
    QuoteseF40_QOD_Change,
    QuoteseF41_QOD_High,
    QuoteseF42_QOD_Low,
    QuoteseF49_D_Close,
    QuoteseF223_E_EventRemindar,
    QuoteseF286_E_StkSuspendReminder,
    QuoteseF302_D_TradeStatus,
    QuoteseF451_D_AlertVolRatioSeq,
    QuoteseF470_D_TurnoverPerChgBy5min,
    QuoteseF471_D_TurnoverChgBy15min
