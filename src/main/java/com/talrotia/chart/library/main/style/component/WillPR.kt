package com.talrotia.chart.library.main.style.component

/**
 * Williams %R
 *
 * @property color Int
 * @property smaColor Int
 * @constructor
 */
data class WillPR(
    val color: Int,
    val smaColor: Int
) {
    /**
     * Copy Constructor
     *
     * @param o WillPR
     * @constructor
     */
    constructor(o: WillPR) : this(o.color, o.smaColor)

}
