/*
 * Holds one icon-button preview case: a tab style and a drawable resource id.
 */
package com.talrotia.app.utrade.compose.tab

data class _PP_PrimaryTabIconButton(
    val tabStyle: PrimaryTabStyle,
    val drawableResId: Int,
)
