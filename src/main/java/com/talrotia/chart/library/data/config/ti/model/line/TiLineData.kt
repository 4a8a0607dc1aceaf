/*
 * A single sample: a timestamp paired with a value, where TiLine treats NaN as missing.
 */
package com.talrotia.chart.library.data.config.ti.model.line

data class TiLineData(
        val time: Long,
        val value: Double
)
