/*
 * Holds one preview case: a tab style and a selected index, from 0 to 2 as supplied.
 */
package com.talrotia.app.utrade.compose.tab

data class _PP_PrimaryTabRow_WithButtons(
    val tabStyle: PrimaryTabStyle,
    val selectedIndex: Int,
)
