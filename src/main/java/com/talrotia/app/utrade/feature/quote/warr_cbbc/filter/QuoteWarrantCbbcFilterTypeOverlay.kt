package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Overlay that shows the warrant/CBBC filter type picker.
@Composable
fun QuoteWarrantCbbcFilterTypeOverlay(
    onDismissRequest: () -> Unit,
    onFilterTypeClicked: (FilterType) -> Unit,
    type: FilterType?,
    modifier: Modifier = Modifier
) {
    // Arguments are passed by position and must match the content function's parameter order; a
    // null type is forwarded unchanged.
    QuoteWarrantCbbcFilterContent(
        onDismissRequest,
        onFilterTypeClicked,
        type,
        modifier
    )
}
