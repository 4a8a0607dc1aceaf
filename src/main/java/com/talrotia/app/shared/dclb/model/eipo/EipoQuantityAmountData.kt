/*
 * Pairs a whole-number quantity with its amount, which may be null.
 */
package com.talrotia.app.shared.dclb.model.eipo

data class EipoQuantityAmountData(
    val quantity: Int,
    val amount: Double?
)
