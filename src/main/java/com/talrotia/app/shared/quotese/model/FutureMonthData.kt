/*
 * One month entry: its code, month string and integer displayDp.
 */
package com.talrotia.app.shared.quotese.model

data class FutureMonthData(
    val code: String,
    val month: String,
    val displayDp: Int,
)
