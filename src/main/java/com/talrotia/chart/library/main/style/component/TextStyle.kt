package com.talrotia.chart.library.main.style.component

/**
 * Create text style
 *
 * @property textColor Int
 * @property backgroundColor Int?
 * @property borderStyle BorderStyle?
 * @constructor
 */
data class TextStyle(
    val textColor: Int,
    val backgroundColor: Int?,
    val borderStyle: BorderStyle?
) {
    /**
     * Create text style
     *
     * @param textColor Int
     * @constructor
     */
    constructor(textColor: Int) : this(textColor, null, null)
    /**
     * Create text style
     *
     * @param textColor Int
     * @param backgroundColor Int?
     * @constructor
     */
    constructor(textColor: Int, backgroundColor: Int?) : this(textColor, backgroundColor, null)
    /**
     * Create text style
     *
     * @param textColor Int
     * @param borderStyle BorderStyle?
     * @constructor
     */
    constructor(textColor: Int, borderStyle: BorderStyle?) : this(textColor, null, borderStyle)
    /**
     * Copy Constructor
     *
     * @param o TextStyle
     * @constructor
     */
    constructor(o: TextStyle) : this(o.textColor, o.backgroundColor, o.borderStyle)

}
