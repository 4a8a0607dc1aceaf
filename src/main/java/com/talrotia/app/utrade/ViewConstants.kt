package com.talrotia.app.utrade

import androidx.compose.ui.unit.dp

/**
 * Shared Material 3 sizes in dp for Compose layouts.
 */
object ViewConstants {
    /**
     * Main header height.
     */
    val M3_MAIN_HEADER_HEIGHT = 56.dp

    /**
     * List item leading icon size.
     */
    val M3_LIST_ITEM_LEADING_ICON_SIZE = 24.dp
}
