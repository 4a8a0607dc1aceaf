package com.talrotia.app.utrade.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.talrotia.app.utrade.top.MainFooterItem

sealed class TopFooterNavTarget(
    route: String,
    startNavTarget: NavTarget,
    arguments: List<NamedNavArgument> = listOf(),
    deepLinks: List<NavDeepLink> = listOf(),
    override val beforeLoginTitleTextId: Int,
    override val beforeLoginSelectedIconId: Int,
    override val beforeLoginDeselectedIconId: Int,
    override val afterLoginTitleTextId: Int = beforeLoginTitleTextId,
    override val afterLoginSelectedIconId: Int = beforeLoginSelectedIconId,
    override val afterLoginDeselectedIconId: Int = beforeLoginDeselectedIconId,
) : TopNavTarget(route, startNavTarget, arguments, deepLinks),
    MainFooterItem {

    companion object {
        val instances by lazy {
            // Only object subclasses are kept. A class subclass has no objectInstance and is
            // dropped.
            TopFooterNavTarget::class.sealedSubclasses
                .mapNotNull { it.objectInstance }
        }
        /**
         * If routes repeat, the last instance wins.
         */
        val routeToInstance by lazy { instances.associateBy { it.route } }
        val startDestinationRoutes by lazy { instances.map { it.startNavTarget.route } }

        fun fromRoute(route: String) = routeToInstance[route]
    }
}
