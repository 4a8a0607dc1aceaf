/*
 * Represents a timestamped record of nullable buy, sell, flow and turnover figures. The string
 * parser builds one from a comma-separated line, and updateWith merges another record into the
 * receiver in place. The parser fills only indexes 1 to 11, so vsPrevDay and day5Avg are set only
 * through the constructor or updateWith.
 */
package com.talrotia.app.utrade.feature.capital_flow.model

data class CapitalFlowTurnoverHistoryData(
    val timestamp: Long,
    var amBuy: Double? = null,
    var amSell: Double? = null,
    var pmBuy: Double? = null,
    var pmSell: Double? = null,
    var cashFlow: Double? = null,
    var blockAmBuy: Double? = null,
    var blockAmSell: Double? = null,
    var blockPmBuy: Double? = null,
    var blockPmSell: Double? = null,
    var blockCashFlow: Double? = null,
    var turnover: Double? = null,
    var vsPrevDay: Double? = null,
    var day5Avg: Double? = null,
) {
    // Copies every non-null value of other into this instance
    fun updateWith(other: CapitalFlowTurnoverHistoryData?): CapitalFlowTurnoverHistoryData {
        // A null other leaves this unchanged, and returning the receiver lets merges be chained.
        if (other == null) {
            return this
        }
        // A null field in other never clears a value here, and timestamp is never merged.
        other.amBuy?.let { this.amBuy = it }
        other.amSell?.let { this.amSell = it }
        other.pmBuy?.let { this.pmBuy = it }
        other.pmSell?.let { this.pmSell = it }
        other.cashFlow?.let { this.cashFlow = it }
        other.blockAmBuy?.let { this.blockAmBuy = it }
        other.blockAmSell?.let { this.blockAmSell = it }
        other.blockPmBuy?.let { this.blockPmBuy = it }
        other.blockPmSell?.let { this.blockPmSell = it }
        other.blockCashFlow?.let { this.blockCashFlow = it }
        other.turnover?.let { this.turnover = it }
        other.vsPrevDay?.let { this.vsPrevDay = it }
        other.day5Avg?.let { this.day5Avg = it }
        return this
    }
}

fun String.toCapitalFlowTurnoverHistoryData(): CapitalFlowTurnoverHistoryData? {
    // The only exception thrown here is the timestamp failure, and runCatching turns it into a
    // null result.
    return runCatching {
        val data = this.split(",")
        // For "100,2.5,x" the timestamp is 100, amBuy is 2.5 and amSell is null because "x" does
        // not parse; a blank or non-numeric first field yields null for the whole line.
        val timestamp = data.getOrNull(0)?.toLongOrNull() ?: throw Exception("invalid timestamp")
        CapitalFlowTurnoverHistoryData(
            timestamp = timestamp,
            amBuy = data.getOrNull(1)?.toDoubleOrNull(),
            amSell = data.getOrNull(2)?.toDoubleOrNull(),
            pmBuy = data.getOrNull(3)?.toDoubleOrNull(),
            pmSell = data.getOrNull(4)?.toDoubleOrNull(),
            cashFlow = data.getOrNull(5)?.toDoubleOrNull(),
            blockAmBuy = data.getOrNull(6)?.toDoubleOrNull(),
            blockAmSell = data.getOrNull(7)?.toDoubleOrNull(),
            blockPmBuy = data.getOrNull(8)?.toDoubleOrNull(),
            blockPmSell = data.getOrNull(9)?.toDoubleOrNull(),
            blockCashFlow = data.getOrNull(10)?.toDoubleOrNull(),
            turnover = data.getOrNull(11)?.toDoubleOrNull(),
        )
    }.getOrNull()
}
