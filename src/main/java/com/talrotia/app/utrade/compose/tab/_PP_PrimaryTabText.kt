package com.talrotia.app.utrade.compose.tab

/**
 * A data class that holds the style and selection state for the text of a primary tab item.
 *
 * @property tabStyle The [PrimaryTabStyle] of the tab.
 * @property selected A boolean indicating whether the tab is currently selected.
 */
data class _PP_PrimaryTabText(
    val tabStyle: PrimaryTabStyle,
    val selected: Boolean
)
