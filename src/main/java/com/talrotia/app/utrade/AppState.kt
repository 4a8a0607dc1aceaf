/*
 * Holds app-wide UI state for composables: the navigation controller, a coroutine scope, and
 * mutable flags for the top bar, bottom bar and header. It turns the network monitor's online flow
 * into an offline flag shared within that scope. It also lets callers set both app bars in one
 * call.
 */
package com.talrotia.app.utrade

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.talrotia.app.utrade.data.network.NetworkMonitor
import com.talrotia.app.utrade.top.HeaderState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class AppState(
    val applicationContext: Context,
    networkMonitor: NetworkMonitor,
    val navController: NavHostController,
    val coroutineScope: CoroutineScope,
    val isShowingTopBar: MutableState<Boolean>,
    val isShowingBottomBar: MutableState<Boolean>,
    val headerState: MutableState<HeaderState?>,
) {
    // Inverted online status, shared while collected and stopped 5 s after the last collector leaves
    val isOffline: StateFlow<Boolean> = networkMonitor.isOnline
        .map { isOnline -> !isOnline }
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = false
        )

    /**
     * Both parameters default to true, so a call that names only one bar still resets the other
     * bar to visible.
     */
    fun setAppBars(
        isShowingTopBar: Boolean = true,
        isShowingBottomBar: Boolean = true
    ) {
        this.isShowingTopBar.value = isShowingTopBar
        this.isShowingBottomBar.value = isShowingBottomBar
    }
}
