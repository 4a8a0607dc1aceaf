package com.talrotia.app.utrade.feature.chart.settings

import com.talrotia.chart.library.data.config.ti.options.ChartTiOption

// Default content type: none for every item
object TechnicalIndicatorNullContentType : (ChartTiOption) -> Nothing? {
    /**
     * The return type Nothing? admits only null, so no item can ever get its own content type.
     */
    override fun invoke(item: ChartTiOption): Nothing? {
        return null
    }
}
