package com.talrotia.app.utrade.compose.tab

/**
 * A data class that holds the style and selection state for a primary tab item.
 *
 * @property tabStyle The [PrimaryTabStyle] of the tab.
 * @property isSelected A boolean indicating whether the tab is currently selected.
 */
data class _PP_PrimaryTabStyle(
    val tabStyle: PrimaryTabStyle,
    val isSelected: Boolean
)
