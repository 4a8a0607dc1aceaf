/*
 * A navigation graph: its route and the target it opens first, with optional arguments and deep
 * links.
 */
package com.talrotia.app.utrade.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink

sealed class GraphNavTarget(
    override val route: String,
    val startNavTarget: NavTarget,
    val arguments: List<NamedNavArgument> = listOf(),
    val deepLinks: List<NavDeepLink> = listOf()
) : NavTarget
