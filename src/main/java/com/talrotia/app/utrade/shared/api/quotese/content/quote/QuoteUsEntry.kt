/*
 * Holds one US quote row as a map from field name to raw string value, and exposes that row
 * through a set of shared field interfaces. The class declares no accessors of its own, so every
 * typed field it offers comes from an interface in its supertype list. The one map passed at
 * construction is the only state those interfaces can share. Only code in the same module can
 * create an entry, because the constructor is internal. QuoteUsResponseData carries one entry
 * alongside the request and content times.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.shared.quotese.QuoteseF10_S_1mthLow
import com.talrotia.app.shared.quotese.QuoteseF11_QOS_52WkHigh
import com.talrotia.app.shared.quotese.QuoteseF12_QOS_52WkLow
import com.talrotia.app.shared.quotese.QuoteseF18_QOS_MarketCap
import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF223_E_EventRemindar
import com.talrotia.app.shared.quotese.QuoteseF286_E_StkSuspendReminder
import com.talrotia.app.shared.quotese.QuoteseF2_S_NameTChi
import com.talrotia.app.shared.quotese.QuoteseF302_D_TradeStatus
import com.talrotia.app.shared.quotese.QuoteseF320_S_StockIndustry
import com.talrotia.app.shared.quotese.QuoteseF34_QOD_Nominal
import com.talrotia.app.shared.quotese.QuoteseF36_QOD_PercentChange
import com.talrotia.app.shared.quotese.QuoteseF37_QOD_Turnover
import com.talrotia.app.shared.quotese.QuoteseF38_QOD_Volume
import com.talrotia.app.shared.quotese.QuoteseF3_S_NameSChi
import com.talrotia.app.shared.quotese.QuoteseF40_QOD_Change
import com.talrotia.app.shared.quotese.QuoteseF41_QOD_High
import com.talrotia.app.shared.quotese.QuoteseF42_QOD_Low
import com.talrotia.app.shared.quotese.QuoteseF43_QOD_P_ERatio
import com.talrotia.app.shared.quotese.QuoteseF451_D_AlertVolRatioSeq
import com.talrotia.app.shared.quotese.QuoteseF459_QOS_IndustryMarketCap
import com.talrotia.app.shared.quotese.QuoteseF45_S_EPS
import com.talrotia.app.shared.quotese.QuoteseF460_D_IntervalChg
import com.talrotia.app.shared.quotese.QuoteseF461_D_PerChangeWithin5min
import com.talrotia.app.shared.quotese.QuoteseF462_D_PerChangeWithin15min
import com.talrotia.app.shared.quotese.QuoteseF463_D_PerChangeWithin30min
import com.talrotia.app.shared.quotese.QuoteseF465_D_PerChangeWithin3day
import com.talrotia.app.shared.quotese.QuoteseF466_D_PerChangeWithin5day
import com.talrotia.app.shared.quotese.QuoteseF470_D_TurnoverPerChgBy5min
import com.talrotia.app.shared.quotese.QuoteseF471_D_TurnoverChgBy15min
import com.talrotia.app.shared.quotese.QuoteseF49_D_Close
import com.talrotia.app.shared.quotese.QuoteseF4_S_NameEng
import com.talrotia.app.shared.quotese.QuoteseF52_D_Ask
import com.talrotia.app.shared.quotese.QuoteseF53_D_Bid
import com.talrotia.app.shared.quotese.QuoteseF54_D_Open
import com.talrotia.app.shared.quotese.QuoteseF55_D_PercentYield
import com.talrotia.app.shared.quotese.QuoteseF5_S_SMA10
import com.talrotia.app.shared.quotese.QuoteseF6_S_SMA20
import com.talrotia.app.shared.quotese.QuoteseF7_S_SMA50
import com.talrotia.app.shared.quotese.QuoteseF85_D_Currency
import com.talrotia.app.shared.quotese.QuoteseF8_S_SMA250
import com.talrotia.app.shared.quotese.QuoteseF9_S_1mthHigh

/**
 * fieldMap is the only constructor property, so the generated equals, hashCode, toString and
 * component1 all depend on it alone. Two entries with the same keys and values are equal whatever
 * order their maps iterate in, and toString prints every field. The body is empty, so the
 * supertype list is the whole public surface: to expose or drop a field, add or remove its
 * interface here. At least one of these interfaces declares fieldMap, which is why it is marked
 * override. Any property later added to the constructor would also take part in equality.
 */
data class QuoteUsEntry internal constructor(
    override val fieldMap: Map<String, String>
) : QuoteseF1_S_Code,              // Code
    QuoteseF2_S_NameTChi,          // Chinese Name / Trad Chinese
    QuoteseF3_S_NameSChi,          // Simplified Chinese Name / Sim Chinese
    QuoteseF4_S_NameEng,           // English Name / English
    QuoteseF5_S_SMA10,
    QuoteseF6_S_SMA20,
    QuoteseF7_S_SMA50,
    QuoteseF8_S_SMA250,            // SMA250
    QuoteseF9_S_1mthHigh,          // 最近一月最高
    QuoteseF10_S_1mthLow,          // 最近一月最低
    QuoteseF11_QOS_52WkHigh,       // 52WkHigh
    QuoteseF12_QOS_52WkLow,        // 52WkLow
    QuoteseF18_QOS_MarketCap,      // 市值
    QuoteseF34_QOD_Nominal,        // 現價 / 現價
    QuoteseF36_QOD_PercentChange,  // 升跌(%) / 升跌(%)
    QuoteseF37_QOD_Turnover,       // 成交值
    QuoteseF38_QOD_Volume,         // 成交量
    QuoteseF40_QOD_Change,         // 升跌 / 升跌
    QuoteseF41_QOD_High,           // 今日最高
    QuoteseF42_QOD_Low,            // 今日最低
    QuoteseF43_QOD_P_ERatio,
    QuoteseF45_S_EPS,              // EPS / 每股盈利
    QuoteseF49_D_Close,            // 收市價
    QuoteseF52_D_Ask,              // 賣出價
    QuoteseF53_D_Bid,              // 買入價
    QuoteseF54_D_Open,             // 開市價
    QuoteseF55_D_PercentYield,
    QuoteseF85_D_Currency,         // 幣值
    QuoteseF223_E_EventRemindar,
    QuoteseF286_E_StkSuspendReminder,
    QuoteseF302_D_TradeStatus,
    QuoteseF320_S_StockIndustry,
    QuoteseF451_D_AlertVolRatioSeq,
    QuoteseF459_QOS_IndustryMarketCap,
    QuoteseF460_D_IntervalChg,
    QuoteseF461_D_PerChangeWithin5min,
    QuoteseF462_D_PerChangeWithin15min,
    QuoteseF463_D_PerChangeWithin30min,
    QuoteseF465_D_PerChangeWithin3day,
    QuoteseF466_D_PerChangeWithin5day,
    QuoteseF470_D_TurnoverPerChgBy5min,
    QuoteseF471_D_TurnoverChgBy15min
