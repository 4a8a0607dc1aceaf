/*
 * Holds the size each UnrestrictedIconButton preview reads as pp.size.
 */
package com.talrotia.app.utrade.compose.button

import androidx.compose.ui.unit.Dp

data class _PP_UnrestrictedIconButton(val size: Dp)
