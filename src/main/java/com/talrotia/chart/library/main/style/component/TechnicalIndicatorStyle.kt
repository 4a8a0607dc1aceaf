package com.talrotia.chart.library.main.style.component

/**
 * Style Technical Indicator
 *
 * @property infoBoxBackgroundColor Int?
 * @property mainChartTiStyle MainChartTiStyle
 * @property subChartTiStyle SubChartTiStyle
 * @constructor
 */
data class TechnicalIndicatorStyle(
    val infoBoxBackgroundColor: Int?,
    val mainChartTiStyle: MainChartTiStyle,
    val subChartTiStyle: SubChartTiStyle
) {
    /**
     * Style Technical Indicator
     *
     * @param mainChartTiStyle MainChartTiStyle
     * @param subChartTiStyle SubChartTiStyle
     * @constructor
     */
    constructor(
        mainChartTiStyle: MainChartTiStyle,
        subChartTiStyle: SubChartTiStyle
    ) : this(null, mainChartTiStyle, subChartTiStyle)
    /**
     * Copy Constructor
     *
     * @param o TechnicalIndicatorStyle
     * @constructor
     */
    constructor(o: TechnicalIndicatorStyle) : this(o.infoBoxBackgroundColor, o.mainChartTiStyle, o.subChartTiStyle)

}
