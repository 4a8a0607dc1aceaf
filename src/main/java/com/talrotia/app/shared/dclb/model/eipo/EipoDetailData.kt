/*
 * Holds nullable detail fields and, at construction, pairs parallel string lists index by index
 * into two sorted tables, computed once in property initializers.
 */
package com.talrotia.app.shared.dclb.model.eipo

data class EipoDetailData(
    val ipoId: String?,
    val stockCode: String?,
    val name: String?,
    val appAmtList: List<String>?,
    val basicIntRate: Double?,
    val clientIntDay: Int?,
    val handlingFee: Double?,
    val handlingFeeCcy: String?,
    val marginFee: Double?,
    val marginCloseTime: Long?,
    val quantityList: List<String>?,
    val intAmtList: List<String>?,
    val intRateList: List<String>?,
    val loanRatio: Double?,
    val stockCcy: String?,
    val remark: String?,
    val isMarginUse: Boolean,
    val isAllowSubscription: Boolean
) {
    /**
     * Quantity and corresponding application amount table.
     */
    val quantityTable: List<EipoQuantityAmountData> = run {
        // If either list is null or empty, the table is empty.
        if (quantityList.isNullOrEmpty() || appAmtList.isNullOrEmpty()) {
            emptyList()
        } else {
            // Entries beyond the shorter list are dropped, so 3 quantities and 2 amounts give 2
            // rows; a quantity such as "1000.5" parses as a Double and truncates to 1000.
            val size = minOf(quantityList.size, appAmtList.size)
            (0 until size).mapNotNull { index ->
                val qty = quantityList[index].toDoubleOrNull()?.toInt() ?: return@mapNotNull null
                // An unparseable amount still keeps the row, with a null amount.
                val amt = appAmtList[index].toDoubleOrNull()
                EipoQuantityAmountData(qty, amt)
            }.sortedBy { it.quantity }
        }
    }

    /**
     * Interest rate and interest amount table.
     */
    val interestTable: List<EipoInterestData> = run {
        if (intRateList.isNullOrEmpty() || intAmtList.isNullOrEmpty()) {
            emptyList()
        } else {
            val size = minOf(intRateList.size, intAmtList.size)
            (0 until size).mapNotNull { index ->
                val rate = intRateList[index].toDoubleOrNull() ?: return@mapNotNull null
                // Unlike the quantity table, a row here is skipped if either value fails to parse;
                // rows are ordered by largest interest amount first.
                val amt = intAmtList[index].toDoubleOrNull() ?: return@mapNotNull null
                EipoInterestData(rate, amt)
            }.sortedByDescending { it.interestAmount }
        }
    }
}
