/*
 * Carries caller-supplied content and navigation-icon composables without building any UI of its
 * own.
 */
package com.talrotia.app.utrade.top

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

data class SearchHeaderState(
    val content: @Composable (Modifier) -> Unit,
    override val navigationIcon: @Composable (() -> Unit)
) : HeaderState
