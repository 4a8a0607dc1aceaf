/*
 * Trading time entry tagged by type and code.
 */
package com.talrotia.app.shared.quotese.model

data class TradingTimeData(val type: String, val code: String, val tradingTimeInfo: TradingTimeInfo) {
    /**
     * True for "default" or "Default" too, since case is ignored.
     */
    val isDefault: Boolean get() = this.code.equals("DEFAULT", ignoreCase = true)
}
