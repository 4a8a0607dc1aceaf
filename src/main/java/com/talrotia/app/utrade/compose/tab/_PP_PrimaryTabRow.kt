/*
 * Holds one tab row preview case: a tab style and whether the row scrolls.
 */
package com.talrotia.app.utrade.compose.tab

data class _PP_PrimaryTabRow(
    val tabStyle: PrimaryTabStyle,
    val isScrollable: Boolean,
)
