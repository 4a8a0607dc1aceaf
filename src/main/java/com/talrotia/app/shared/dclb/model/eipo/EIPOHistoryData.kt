/*
 * Immutable value holding one EIPO history record; only code is required and every other field
 * defaults to null.
 */
package com.talrotia.app.shared.dclb.model.eipo

data class EIPOHistoryData(
    val code: String,
    val name: String? = null,
    val currency: String? = null,
    val appAmt: Double? = null,
    val depositAmt: Double? = null,
    val estIntAmt: Double? = null,
    val loanAmt: Double? = null,
    val quantity: Int? = null,
    val creationDate: Long? = null
)
