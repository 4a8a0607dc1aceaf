/*
 * Adds a divider to a lazy list as one extra item: a 2.dp tall box filled with the primary border
 * color.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

fun LazyListScope.lazyDivider(modifier: Modifier = Modifier) {
    // Each call adds one item without a key or content type.
    item(
        content = {
            Box(
                modifier = modifier
                    .height(2.dp)
                    .background(
                        color = SR.colors.border_primary.invoke()
                    )
            )
        }
    )
}
