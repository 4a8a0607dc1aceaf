/*
 * Serializable wrapper around a single, possibly absent, company score.
 */
package com.talrotia.app.utrade.shared.api.lab_ci

import kotlinx.serialization.Serializable

@Serializable
data class LabCiCompanyScoreData(
    val score: LabCiCompanyScore?
)
