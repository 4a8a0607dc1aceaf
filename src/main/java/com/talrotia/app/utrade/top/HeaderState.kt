package com.talrotia.app.utrade.top

import androidx.compose.runtime.Composable

/**
 * What the shared header shows for the current screen; screens set it in AppState.headerState and
 * MainHeader draws it.
 */
interface HeaderState {
    val navigationIcon: @Composable (() -> Unit)
}
