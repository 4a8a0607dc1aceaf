/*
 * Holds the four text parts of the up/down ratio, kept unparsed.
 */
package com.talrotia.app.utrade.shared.api.model

class IndustryPriceUpDownRatioBarStruct(
    val up: String,
    val noChange: String,
    val down: String,
    val noTurnover: String
)
