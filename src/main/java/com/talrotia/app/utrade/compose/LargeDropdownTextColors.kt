/*
 * Immutable set of container, border and icon colors, with separate enabled and disabled variants
 * for container and border.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.ui.graphics.Color

data class LargeDropdownTextColors internal constructor(
    val containerColor: Color,
    val disabledContainerColor: Color,
    val borderColor: Color,
    val disabledBorderColor: Color,
    val iconTint: Color,
)
