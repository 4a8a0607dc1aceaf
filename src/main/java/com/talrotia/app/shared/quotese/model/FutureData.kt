/*
 * Pairs a code with its list of FutureMonthData entries.
 */
package com.talrotia.app.shared.quotese.model

data class FutureData(
    val code: String,
    val monthList: List<FutureMonthData>
)
