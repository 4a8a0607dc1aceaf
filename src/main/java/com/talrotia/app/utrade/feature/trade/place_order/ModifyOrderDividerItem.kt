/*
 * Supplies one list-item divider: a full-width 1dp border_primary line with 16dp above and 8dp
 * below.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * The LazyItemScope argument is unused, and zero start and end padding keeps the line edge to
 * edge.
 */
internal val modifyOrderDividerItem : @Composable (LazyItemScope) -> Unit = {
    HorizontalDivider (
        modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 8.dp).fillMaxWidth(),
        thickness = 1.dp,
        color = SR.colors.border_primary()
    )
}
