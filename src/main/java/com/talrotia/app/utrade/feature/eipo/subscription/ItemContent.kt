/*
 * Draws one list row at a given index: the enquiry item at that position, then a one-dp divider in
 * the primary border colour. It fits the shape of a lazy list item content lambda, and the
 * callbacks and box are passed through unchanged.
 */
package com.talrotia.app.utrade.feature.eipo.subscription

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.talrotia.app.shared.dclb.model.eipo.EIPOEnquiryData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

class ItemContent(
    private val items: List<EIPOEnquiryData>,
    private val onProspectusesClick: (url: String) -> Unit,
    private val onItemClick: (itemId: String) -> Unit,
    private val boxScope: BoxWithConstraintsScope
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // EipoEnquiryItem runs with the lazy item scope as receiver. Its width limit comes from
        // the enclosing BoxWithConstraints, not from this scope.
        with(scope) {
            // items[index] throws when the index is out of range, so the list must match the lazy
            // list's item count.
            EipoEnquiryItem(
                data = items[index],
                onProspectusesClick = onProspectusesClick,
                onItemClick = onItemClick,
                maxWidth = boxScope.maxWidth
            )
            HorizontalDivider(thickness = 1.dp, color = SR.colors.border_primary())
        }
    }
}
