/*
 * Reads five turnover figures from an untyped map. Each is null when the map is null, the key is
 * missing, or the value is not a Double.
 */
package com.talrotia.app.shared.dclb.model

class UnderlyingTurnover(
    fieldMap: Map<*, *>?,
) {
    var allTurnover: Double? = fieldMap?.get("allTurnover") as? Double
    var bullTurnover: Double? = fieldMap?.get("bullTurnover") as? Double
    var bullPercent: Double? = fieldMap?.get("bullPercent") as? Double
    var bearTurnover: Double? = fieldMap?.get("bearTurnover") as? Double
    var bearPercent: Double? = fieldMap?.get("bearPercent") as? Double
}
