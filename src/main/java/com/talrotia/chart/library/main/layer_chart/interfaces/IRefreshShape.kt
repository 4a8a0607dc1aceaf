/*
 * Contract for views that update when given a new Shape.
 */
package com.talrotia.chart.library.main.layer_chart.interfaces

import com.talrotia.chart.library.data.config.Shape

interface IRefreshShape {

    fun refreshShape(shape: Shape)
}
