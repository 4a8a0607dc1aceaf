package com.talrotia.app.utrade.util

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import androidx.navigation.compose.composable
import com.talrotia.app.utrade.debug.DebugConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Add a destination changed listener which logs the current back stack.
 *
 * Logging only happens if [DebugConfiguration.navigation] is enabled.
 *
 * @param tag The tag added to each log; defaults to "NavController"
 * @param loggingFunction A function which performs the logging, using the formatted message
 */
fun NavController.addSimpleBackStackLogging(
    tag: String = "NavController",
    loggingFunction: (message: String) -> Unit,
) {
    // The flag is checked once, at registration. Enabling it later adds no listener to this
    // controller.
    if (!DebugConfiguration.navigation.isEnabled) return

    addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            bundle: Bundle?,
        ) {

            // Read the back stack on a background coroutine after a short delay
            CoroutineScope(Dispatchers.Default).launch {
                // The back stack is read 111 ms after the change, so the routes logged may already
                // include later navigations. Each change launches its own scope with no lifecycle,
                // and the coroutine is never cancelled. loggingFunction therefore runs on a
                // Dispatchers.Default thread, not the main thread.
                delay(111)

                // Get the routes of all backstack entries
                val backStackRoutes = controller.currentBackStack.value
                    .map { it.destination.route ?: "NULL" }
                    .ifEmpty { null }
                    ?.joinToString("|")
                    ?: "EMPTY"

                val message = "$tag - " +
                    "NavController dest. changed:\n" +
                    "    Latest back stack routes: $backStackRoutes"

                loggingFunction(message)
            }
        }
    })
}

/**
 * Add a destination changed listener which logs the current back stack.
 *
 * Logging only happens if [DebugConfiguration.navigation] is enabled.
 *
 * @param tag The tag added to each log; defaults to "NavController"
 * @param loggingFunction A function which performs the logging, using the formatted message
 */
fun NavController.addBackStackLogging(
    tag: String = "NavController",
    loggingFunction: (message: String) -> Unit,
) {
    // The flag is checked once, at registration. Enabling it later adds no listener to this
    // controller.
    if (!DebugConfiguration.navigation.isEnabled) return

    addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            bundle: Bundle?,
        ) {

            // Get the routes of all backstack entries
            val backStackRoutes = controller.currentBackStack.value
                .map { it.destination.route ?: "NULL" }
                .ifEmpty { null }
                ?.joinToString("|")
                ?: "EMPTY"

            // Example: a stack of "home" and "detail" gives "home|detail". A routeless entry shows
            // as "NULL" and an empty stack as "EMPTY".
            val message = "$tag - " +
                "NavController dest. changed:\n" +
                "    Route: ${currentBackStackEntry?.destination?.route}\n" +
                "    Back stack routes: $backStackRoutes\n" +
                "    Bundle: $bundle"

            loggingFunction(message)
        }
    })
}

/**
 * Log all destinations in the [NavGraph]
 *
 * Logging only happens if [DebugConfiguration.navigation] is enabled.
 */
fun NavGraph.logGraph() {
    if (!DebugConfiguration.navigation.isEnabled) return

    // NavGraph iterates only its direct child destinations, so the destinations inside nested
    // graphs are not listed.
    AndroidLogger.log(
        value = "NavGraph destinations: ${this.joinToString(", ") { it.route ?: "NULL" }}",
        tag = "Navigation"
    )
}

/**
 * Call [navOptions], logging the [NavOptions] that have been constructed
 *
 * Logging only happens if [DebugConfiguration.navigation] is enabled.
 */
fun NavController.navOptionsLogged(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions =
    navOptions(optionsBuilder).also { options ->
        if (DebugConfiguration.navigation.isEnabled) {
            // The raw id is printed next to the resolved destination, so an id that
            // findDestination cannot resolve still appears in the log.
            AndroidLogger.log(
                "NavOptions:\n" +
                    "    popUpTo: ${findDestination(options.popUpToId)} (${options.popUpToId})\n" +
                    "    shouldPopUpToSaveState: ${options.shouldPopUpToSaveState()}\n" +
                    "    shouldRestoreState: ${options.shouldRestoreState()}\n" +
                    "    shouldLaunchSingleTop: ${options.shouldLaunchSingleTop()}",
                tag = "Navigation"
            )
        }
    }

/**
 * Arguments are passed to composable by position, so their order must match its parameters; the
 * null fills the slot between popExitTransition and content. By default, forward navigation slides
 * left and popping slides right, each over 400 ms.
 */
fun NavGraphBuilder.animatedComposable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (
        AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?
    ) = {
        slideIntoContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Left,
            animationSpec = tween(400),
        )
    },
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?) = {
        slideOutOfContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Left,
            animationSpec = tween(400),
        )
    },
    popEnterTransition: (
        AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?
    ) = {
        slideIntoContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Right,
            animationSpec = tween(400),
        )
    },
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?) = {
        slideOutOfContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Right,
            animationSpec = tween(400),
        )
    },
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) = composable(
    route,
    arguments,
    deepLinks,
    enterTransition,
    exitTransition,
    popEnterTransition,
    popExitTransition,
    null,
    content,
)
