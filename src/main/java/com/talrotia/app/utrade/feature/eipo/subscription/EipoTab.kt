/*
 * Declares the two EIPO tabs, each pairing a navigation target with a title string resource. The
 * companion looks up a tab by its destination's "tab" argument and returns SUBSCRIPTION for any
 * unknown code.
 */
package com.talrotia.app.utrade.feature.eipo.subscription

import androidx.annotation.StringRes
import com.talrotia.app.utrade.navigation.NavTargetArgument
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.resource.SR

enum class EipoTab(
    val destination: NavTargetArgument,
    @param:StringRes val titleTextId: Int,
) {
    SUBSCRIPTION(
        destination = UtradeNavTarget.Eipo.Main.Subscription,
        titleTextId = SR.strings.eipo_subscription.resourceId
    ),

    HISTORY(
        destination = UtradeNavTarget.Eipo.Main.History,
        titleTextId = SR.strings.eipo_history.resourceId
    );

    companion object {
        val tabs by lazy { listOf(SUBSCRIPTION, HISTORY) }
        val DEFAULT = SUBSCRIPTION

        /**
         * The !! throws on the first lookup if any destination has no "tab" argument. If two tabs
         * share a code, the later one wins.
         */
        private val codeToInstance by lazy { tabs.associateBy { it.destination.actualArguments["tab"]!! } }

        fun fromCode(code: String): EipoTab =
            codeToInstance[code] ?: SUBSCRIPTION
    }
}
