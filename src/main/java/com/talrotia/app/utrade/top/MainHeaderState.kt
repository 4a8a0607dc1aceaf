/*
 * Declares what a main header supplies: title content that takes a modifier, and a row of actions.
 */
package com.talrotia.app.utrade.top

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface MainHeaderState : HeaderState {
    val content: @Composable (Modifier) -> Unit
    val actions: @Composable (RowScope.() -> Unit)
}
