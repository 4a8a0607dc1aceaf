/*
 * Reads the route and the parent graph of the current back stack destination, giving null when
 * there is no current entry.
 */
package com.talrotia.app.shared.util

import androidx.navigation.NavController
import androidx.navigation.NavGraph

inline val NavController.currentRoute: String?
    get() = currentBackStackEntry?.destination?.route

val NavController.currentParentGraph: NavGraph?
    get() = currentBackStackEntry
        ?.destination
        ?.parent
