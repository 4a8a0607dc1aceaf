package com.talrotia.app.shared.dclb.model

data class StockConnectQuotaData(
    val code: String,
    var turnover: Double? = null,
) {

    /**
     * Update stock connect quota with another data object.
     */
    fun updateWith(other: StockConnectQuotaData?): StockConnectQuotaData {
        // A null argument or a different code leaves this unchanged. A null turnover never
        // overwrites the current value, and this object is mutated in place.
        if (other != null && code == other.code) {
            other.turnover?.let { turnover = it }
        }
        return this
    }
}
