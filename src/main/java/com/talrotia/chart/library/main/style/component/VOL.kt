package com.talrotia.chart.library.main.style.component

/**
 * Vol
 *
 * @property upColor Int
 * @property downColor Int
 * @property smaColor Int
 * @constructor
 */
data class VOL(
    val upColor: Int,
    val downColor: Int,
    val smaColor: Int
) {
    /**
     * Copy Constructor
     *
     * @param o VOL
     * @constructor
     */
    constructor(o: VOL) : this(o.upColor, o.downColor, o.smaColor)

}
