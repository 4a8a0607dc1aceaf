package com.talrotia.app.utrade.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.talrotia.app.utrade.top.MainFooterItem

/**
 * A top-level graph with a footer tab. The tab shows titleRes and its icon pair before log-in and
 * the footer ones after it (the same unless given, as Trade's are: Login before, Trade after).
 */
sealed class TopFooterNavTarget(
    route: String,
    startTarget: NavTarget,
    titleRes: Int,
    selectedIconRes: Int,
    unselectedIconRes: Int,
    footerTitleRes: Int = titleRes,
    footerSelectedIconRes: Int = selectedIconRes,
    footerUnselectedIconRes: Int = unselectedIconRes,
    arguments: List<NamedNavArgument> = listOf(),
    deepLinks: List<NavDeepLink> = listOf(),
) : TopNavTarget(route, startTarget, arguments, deepLinks),
    MainFooterItem {

    override val beforeLoginTitleTextId: Int = titleRes
    override val beforeLoginSelectedIconId: Int = selectedIconRes
    override val beforeLoginDeselectedIconId: Int = unselectedIconRes
    override val afterLoginTitleTextId: Int = footerTitleRes
    override val afterLoginSelectedIconId: Int = footerSelectedIconRes
    override val afterLoginDeselectedIconId: Int = footerUnselectedIconRes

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

        fun fromRoute(route: String?) = route?.let { routeToInstance[it] }
    }
}
