/*
 * One y-axis value with its label text and flags for drawing its label and grid line.
 */
package com.talrotia.chart.library.main.model

data class YAxisValue(internal val value: Double, internal val text: String, internal val isDrawLabel: Boolean = true, internal val isDrawGridLine: Boolean = true)
