package com.talrotia.app.shared.dclb.model

/**
 * An industry's advance and decline counts; value is "up|noChange|down|noTurnover".
 */
data class IndustryAduiData(
    val code: String,
    var value: String?,
)
