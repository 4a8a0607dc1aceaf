/*
 * Builds the AppState for the composition. The nav controller, scope and bar and header flags
 * default to remembered instances, so they survive recomposition. When navigation debugging is on,
 * a destination listener is attached to the controller while this composable is in the
 * composition, and it logs the back stack routes on a background dispatcher. The AppState is
 * rebuilt only when one of the keys passed to remember changes.
 */
@file:JvmName("AppStateKt")

package com.talrotia.app.utrade

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.talrotia.app.utrade.data.network.NetworkMonitor
import com.talrotia.app.utrade.debug.DebugConfiguration
import com.talrotia.app.utrade.top.HeaderState
import com.talrotia.app.utrade.util.AndroidLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
internal fun rememberUtradeAppState(
    applicationContext: Context,
    networkMonitor: NetworkMonitor,
    controller: NavHostController = rememberNavController(),
    scope: CoroutineScope = rememberCoroutineScope(),
    isShowingTopBar: MutableState<Boolean> = remember { mutableStateOf(true) },
    isShowingBottomBar: MutableState<Boolean> = remember { mutableStateOf(true) },
    headerState: MutableState<HeaderState?> = remember { mutableStateOf(null) },
): AppState {
    if (DebugConfiguration.navigation.isEnabled) {
        if (DebugConfiguration.navigation.isEnabled) {
            // Logs the back stack routes shortly after each destination change
            DisposableEffect(controller) {
            // Each destination change launches its own coroutine on Dispatchers.Default, outside
            // the composition scope.
            val listener = NavController.OnDestinationChangedListener { navController: NavController, destination: NavDestination, arguments: Bundle? ->
                CoroutineScope(Dispatchers.Default).launch {
                    // Waits 111 ms before reading currentBackStack, so the log shows the stack as
                    // it is after that delay rather than at callback time.
                    delay(111)
                    val message = buildString {
                        appendLine("NavController - NavController dest. changed:")

                        // Routes are joined with "|", a null route prints as NULL, and an empty
                        // stack prints as EMPTY; for example, a stack of routes home and detail
                        // logs "home|detail".
                        navController.currentBackStack
                            .value
                            .also { entry: List<NavBackStackEntry> ->
                                val name: String = entry
                                    .map { it.destination.route ?: "NULL" }
                                    .takeIf { it.isNotEmpty() }
                                    ?.joinToString("|") ?: "EMPTY"
                                append("    Latest back stack routes: ")
                                append(name)
                            }
                    }
                    AndroidLogger.log(message, "Navigation")
                }
            }
            controller.addOnDestinationChangedListener(listener)
            // DisposableEffect reruns when the controller key changes, so removing the listener
            // here keeps it from outliving the composable or being added twice.
            onDispose { controller.removeOnDestinationChangedListener(listener) }
            }

        }
    }
    // A new AppState also creates a new isOffline StateFlow in the given scope.
    return remember(
        networkMonitor,
        controller,
        scope,
        isShowingTopBar,
        isShowingBottomBar,
        headerState,
    ) {
        AppState(
            applicationContext = applicationContext,
            networkMonitor = networkMonitor,
            navController = controller,
            coroutineScope = scope,
            isShowingTopBar = isShowingTopBar,
            isShowingBottomBar = isShowingBottomBar,
            headerState = headerState,
        )
    }

}
