/*
 * Renders the grid cell at an index as an IndicatorItem. It looks up the option, shows its title
 * string resource, and asks isSelected whether to draw it selected. Taps are reported through
 * onItemChange with that option.
 */
package com.talrotia.app.utrade.feature.chart.settings

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.talrotia.chart.library.data.config.ti.options.ChartTiOption

class TechnicalIndicatorItemContent(
    private val items: List<ChartTiOption>,
    private val isSelected: (ChartTiOption) -> Boolean,
    private val onItemChange: (ChartTiOption) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // run makes the option the receiver, so the selection check and the click callback both
        // get the option, not the index.
        items[index].run {
            IndicatorItem(
                text = stringResource(titleRes),
                selected = isSelected(this),
                onClick = { onItemChange(this) }
            )
        }
    }
}
