/*
 * A serializable industry entry made of a code and a name.
 */
package com.talrotia.app.shared.quotese.model

import kotlinx.serialization.Serializable

@Serializable
data class UsIndustryData(
    val code: String,
    val name: String
)
