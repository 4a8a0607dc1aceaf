/*
 * A closed set of eleven singleton layer markers; because it is sealed, a when over them can be
 * exhaustive without an else.
 */
package com.talrotia.chart.library.main.layer_chart

internal sealed interface Layers {
    object CrossValue: Layers
    object Background : Layers
    object GridLine: Layers
    object Bar : Layers
    object Highlight : Layers
    object Axis : Layers
    object PreviousClose : Layers
    object Ti : Layers
    object TiInfo : Layers
    object Event : Layers
    object Label: Layers
}
