/*
 * Serializable industry record holding a code plus the tcName, scName and engName strings.
 */
package com.talrotia.app.shared.quotese.model

import kotlinx.serialization.Serializable

@Serializable
data class IndustryData(
    val code: String,
    val tcName: String,
    val scName: String,
    val engName: String
) {


}
