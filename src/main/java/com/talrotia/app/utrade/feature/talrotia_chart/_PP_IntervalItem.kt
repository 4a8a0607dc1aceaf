/*
 * Pairs an interval label with whether it is selected, unselected by default.
 */
package com.talrotia.app.utrade.feature.talrotia_chart

internal data class _PP_IntervalItem(val text: String, val selected: Boolean = false)
