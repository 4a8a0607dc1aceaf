/*
 * Provides two reusable composable pieces for ETF lists: a spacer for LazyColumn items, and a
 * LazyColumn that calls etf with do-nothing callbacks and no data.
 */
package com.talrotia.app.utrade.feature.market.common.compose.etf

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Draws a full-width 16.dp gap filled with SR.colors.surface_primary. It can only be used where a
 * LazyItemScope receiver is available, such as an item block.
 */
internal val etfSpacerItem: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(
        Modifier
            .background(
                SR.colors.surface_primary()
            )
            .height(16.dp)
            .fillMaxWidth()
    )
}

internal val etfEmptyListContent: @Composable (() -> Unit) = {
    LazyColumn {
        // All four callbacks do nothing and the list is empty, so any handler that etf wires up
        // has no effect here.
        etf(
            {},
            { _, _ -> },
            {},
            {},
            emptyList()
        )
    }
}
