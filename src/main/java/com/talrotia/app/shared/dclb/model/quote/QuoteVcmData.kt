package com.talrotia.app.shared.dclb.model.quote

data class QuoteVcmData(
    val items: List<QuoteVcmItemData> = emptyList(),
) {
    /**
     * A null indicator counts as inactive. Only the first flagged item is returned.
     */
    val activeItem: QuoteVcmItemData?
        get() = items.firstOrNull { it.indicator == true }

    /**
     * Filters by equality, so every item equal to activeItem is removed.
     */
    val historyItems: List<QuoteVcmItemData>
        get() = items.filterNot { it == activeItem }

    val isActive: Boolean
        get() = items.any { it.indicator == true }
}
