/*
 * Finds the top-level graph objects by reflection over this sealed class and indexes them lazily.
 * routeToInstance is keyed by graph route, startDestinationRoutes holds each start target's route,
 * and fromRoute returns null for a null or unknown route.
 */
package com.talrotia.app.utrade.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink

/**
 * Top-level navigation graphs. The `object` subclasses are collected into [instances] and
 * looked up by route.
 */
sealed class TopNavTarget(
    route: String,
    startTarget: NavTarget,
    arguments: List<NamedNavArgument> = listOf(),
    deepLinks: List<NavDeepLink> = listOf(),
) : GraphNavTarget(route, startTarget, arguments, deepLinks) {

    companion object {
        val instances by lazy {
            // sealedSubclasses lists only immediate subclasses, and mapNotNull drops those without
            // an object instance, such as the sealed TopFooterNavTarget.
            TopNavTarget::class.sealedSubclasses
                .mapNotNull { it.objectInstance }
        }
        val routeToInstance by lazy { instances.associateBy { it.route } }
        val startDestinationRoutes by lazy { instances.map { it.startNavTarget.route } }

        fun fromRoute(route: String?) = route?.let { routeToInstance[it] }
    }
}
