/*
 * Models a company score as a sealed family of seven data types, each wrapping an optional text
 * value, so a when over CompanyScorePart can be exhaustive.
 */
package com.talrotia.app.utrade.feature.quote.overview

import androidx.compose.runtime.Stable

@Stable
sealed class CompanyScorePart(open val value: String?) {

    @Stable
    data class Overall(override val value: String?) : CompanyScorePart(value)

    @Stable
    data class Fundamentals(override val value: String?) : CompanyScorePart(value)

    @Stable
    data class Earnings(override val value: String?) : CompanyScorePart(value)

    @Stable
    data class Risk(override val value: String?) : CompanyScorePart(value)

    @Stable
    data class RelativeValuation(override val value: String?) : CompanyScorePart(value)

    @Stable
    data class PriceMomentum(override val value: String?) : CompanyScorePart(value)

    @Stable
    data class AnalystRating(override val value: String?) : CompanyScorePart(value)

}
