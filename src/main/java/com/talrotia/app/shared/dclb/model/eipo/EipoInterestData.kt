/*
 * Pairs one parsed interest rate with its amount; neither value is null.
 */
package com.talrotia.app.shared.dclb.model.eipo

data class EipoInterestData(
    val interestRate: Double,
    val interestAmount: Double
)
