/*
 * A single composable destination whose route string doubles as its deep-link path. deepLinkUri
 * puts the shared base URI in front of the route, and deepLinks wraps that string in one lazily
 * built navDeepLink, so {name} placeholders in the route become deep-link arguments.
 */
package com.talrotia.app.utrade.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink

sealed class ComposableNavTarget(
    override val route: String,
    val arguments: List<NamedNavArgument> = listOf()
) : NavTarget {
    open val deepLinkUri: String by lazy { "${NavTarget.DEEP_LINK_BASE_URI}/$route" }

    open val deepLinks: List<NavDeepLink> by lazy {
        listOf(
            navDeepLink {
                uriPattern = this@ComposableNavTarget.deepLinkUri
            }
        )
    }
}
