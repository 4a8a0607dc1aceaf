package com.talrotia.app.utrade.feature.eipo.subscription.detail

import com.talrotia.app.shared.dclb.model.eipo.EipoDetailData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Calculate interest amount reactively based on EipoDetailData, interest rate, and loan amount.
 */
fun interestAmountFlow(
    data: EipoDetailData?,
    rate: Double,
    amount: Double
): Flow<Double> = flow {
    // Day interval (a zero day count is treated as one day, missing as zero)
    val day = if (data?.clientIntDay == 0) 1 else data?.clientIntDay ?: 0

    // Sanitize inputs
    val safeRate = rate.takeUnless { it.isNaN() } ?: 0.0
    // NaN rate or amount counts as zero, giving zero interest.
    val safeAmount = amount.takeUnless { it.isNaN() } ?: 0.0

    // Interest calculation
    val result = runCatching {
        // Example: 100000 * 3.5 / 100 * 7 / 365 ≈ 67.12.
        safeAmount * safeRate / 100.0 * day / 365.0
    }.getOrDefault(Double.NaN)  // keep NaN behavior

    emit(result)
}
