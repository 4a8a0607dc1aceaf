/*
 * Holds seven company score fields for kotlinx.serialization to decode, each kept as a nullable
 * string.
 */
package com.talrotia.app.utrade.shared.api.lab_ci

import kotlinx.serialization.Serializable

@Serializable
data class LabCiCompanyScore(
    val overall: String?,
    val earnings: String?,
    val fundamental: String?,
    val valuation: String?,
    val risk: String?,
    val momentum: String?,
    val rating: String?
)
