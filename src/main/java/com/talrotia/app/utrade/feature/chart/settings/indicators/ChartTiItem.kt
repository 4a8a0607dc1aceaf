/*
 * Draws one selectable indicator row in a lazy list item. Tapping the row writes its option into
 * the shared MutableState, and every row reads that state to decide whether it is highlighted.
 */
package com.talrotia.app.utrade.feature.chart.settings.indicators

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.chart.library.data.config.ti.options.ChartTiOption

/**
 * Row for the option at [index], followed by a 1dp divider.
 */
@Composable
internal fun LazyItemScope.ChartTiItem(
    items: List<ChartTiOption>,
    context: Context,
    selectedTiOption: MutableState<ChartTiOption>,
    chartTiTextStyle: TextStyle,
    index: Int,
) {
    // Index must lie within items, otherwise this throws.
    val item = items[index]
    // Selection compares runtime classes rather than equality, so two options of the same class
    // count as one choice. Reading selectedTiOption.value recomposes the row whenever the
    // selection changes.
    TiItems(
        onClick = { selectedTiOption.value = item },
        title = item.getTitleString(context),
        selected = selectedTiOption.value::class.java == item::class.java,
        textStyle = chartTiTextStyle
    )
    // The divider color is resolved from the shared color resources on each composition.
    HorizontalDivider(
        thickness = 1.dp,
        color = SR.colors.border_primary(),
    )
}
