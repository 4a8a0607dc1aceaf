/*
 * Non-reversed axis mapper: the minimum value maps to the minimum pixel.
 */
package com.talrotia.chart.library.main.tools

class HorizontalMapper: NumberAxisMapper(isReversedValue = false)
