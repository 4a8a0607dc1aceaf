/*
 * Contract for a layer that uses the x mapper to compute the value range it needs.
 */
package com.talrotia.chart.library.main.layer_chart.interfaces

import com.talrotia.chart.library.main.tools.NumberAxisMapper
import com.talrotia.chart.library.main.tools.ValueRange

interface IConfigurable {

    fun config(xMapper: NumberAxisMapper) :ValueRange
}
