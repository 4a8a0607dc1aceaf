/*
 * Holds raw resource ids for previews; a null vectorRes means no icon.
 */
package com.talrotia.app.utrade.compose.chip

data class _PP_StatusChip(
    val text:String,
    val colorRes: Int,
    val vectorRes: Int? = null
)
