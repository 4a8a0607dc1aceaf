/*
 * Draws the forex section title from the shared string resources over the primary surface colour;
 * its LazyItemScope receiver means it can only be called from a lazy list item.
 */
package com.talrotia.app.utrade.feature.market.global

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.talrotia.app.utrade.compose.SectionHeader
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun LazyItemScope.MarketForexStickyHeader() {
    // The modifier follows the named title positionally, which compiles only while title stays
    // SectionHeader's first parameter.
    SectionHeader(
        title = SR.strings.market_global_forex.invoke(),
        Modifier.background(
            SR.colors.surface_primary.invoke(),
        ),
    )
}
