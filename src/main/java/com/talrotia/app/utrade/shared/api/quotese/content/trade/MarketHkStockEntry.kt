/*
 * Wraps one row of the expanded stock table, built by MarketHkStock's parser from the map that
 * parseCsvTable passes for each row.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.shared.quotese.QuoteseF10_S_1mthLow
import com.talrotia.app.shared.quotese.QuoteseF11_QOS_52WkHigh
import com.talrotia.app.shared.quotese.QuoteseF12_QOS_52WkLow
import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF217_S_ListDate
import com.talrotia.app.shared.quotese.QuoteseF223_E_EventRemindar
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
import com.talrotia.app.shared.quotese.QuoteseF43_QOD_P_ERatio
import com.talrotia.app.shared.quotese.QuoteseF49_D_Close
import com.talrotia.app.shared.quotese.QuoteseF4_S_NameEng
import com.talrotia.app.shared.quotese.QuoteseF55_D_PercentYield
import com.talrotia.app.shared.quotese.QuoteseF9_S_1mthHigh

/**
 * The class holds no state besides fieldMap, which overrides a member declared by its Quotese
 * field supertypes. Each supertype in this list is one column the entry exposes, so supporting
 * another column means adding its interface here rather than a new property. The same map instance
 * is passed in at construction and is never rebuilt or copied here.
 */
class MarketHkStockEntry(override val fieldMap: Map<String, String>) : QuoteseF1_S_Code, QuoteseF2_S_NameTChi, QuoteseF3_S_NameSChi, QuoteseF4_S_NameEng, QuoteseF9_S_1mthHigh, QuoteseF10_S_1mthLow, QuoteseF11_QOS_52WkHigh, QuoteseF12_QOS_52WkLow, QuoteseF34_QOD_Nominal, QuoteseF36_QOD_PercentChange, QuoteseF37_QOD_Turnover, QuoteseF38_QOD_Volume, QuoteseF40_QOD_Change, QuoteseF41_QOD_High, QuoteseF42_QOD_Low, QuoteseF43_QOD_P_ERatio, QuoteseF49_D_Close, QuoteseF55_D_PercentYield, QuoteseF217_S_ListDate, QuoteseF223_E_EventRemindar, QuoteseF286_E_StkSuspendReminder, QuoteseF422_D_VcmTrigger
