/*
 * Holds a parsed trade-day list together with a required today value and an optional last value.
 */
package com.talrotia.app.shared.quotese.string_resource.component

class TradeDayInfo(
    val tradeDays: List<Long>,
    val today: Long,
    val last: Long? = null,
)
