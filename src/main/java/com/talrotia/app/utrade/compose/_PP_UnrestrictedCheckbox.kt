/*
 * Wraps a checkbox size in dp as one preview parameter.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.ui.unit.Dp

data class _PP_UnrestrictedCheckbox(
    val size: Dp,
)
