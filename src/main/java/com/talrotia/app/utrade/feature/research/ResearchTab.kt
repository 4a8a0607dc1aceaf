/*
 * Lists the research tabs, each pairing a navigation destination and a title string resource with
 * its own URL builder. The companion resolves a destination's "tab" argument back to a tab and
 * names the default tab.
 */
package com.talrotia.app.utrade.feature.research

import android.content.Context
import com.talrotia.app.shared.util.EnumResolver
import com.talrotia.app.utrade.navigation.NavTargetArgument
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.UtradeURL

enum class ResearchTab(
    val destination: NavTargetArgument,
    val titleTextId: Int
) {
    HK_AShare(
        UtradeNavTarget.Research.Main.HKAshare,
        SR.strings.research_hk_ashare.resourceId
    ) {
        override fun getUrl(
            context: Context,
            isLoggedIn: Boolean
        ): String = UtradeURL.FromUtrade.Research.HkAndAShare.getURL(context, isLoggedIn)
    },
    US(UtradeNavTarget.Research.Main.US, SR.strings.research_us.resourceId) {
        override fun getUrl(
            context: Context,
            isLoggedIn: Boolean
        ): String = UtradeURL.FromUtrade.Research.US.getURL(context, isLoggedIn)
    },
    VIDEO(UtradeNavTarget.Research.Main.Video, SR.strings.research_video.resourceId) {
        override fun getUrl(
            context: Context,
            isLoggedIn: Boolean
        ): String = UtradeURL.FromUtrade.Research.Video.getURL(context, isLoggedIn)
    },
    OTHERS(UtradeNavTarget.Research.Main.Others, SR.strings.research_others.resourceId) {
        override fun getUrl(
            context: Context,
            isLoggedIn: Boolean
        ): String = UtradeURL.FromUtrade.Research.Other.getURL(context, isLoggedIn)
    };

    /**
     * Each entry implements this by passing the context and login flag to its own URL builder.
     */
    abstract fun getUrl(
        context: Context,
        isLoggedIn: Boolean
    ): String

    // Tabs are resolved by the "tab" argument of their destination; tabs without one are skipped.
    companion object : EnumResolver<String, ResearchTab> by object : EnumResolver<String, ResearchTab> {
        /**
         * Built lazily on the first lookup from every tab's destination arguments. If two tabs
         * shared a key, toMap would keep the later one.
         */
        val map: Map<String, ResearchTab> by lazy {
            ResearchTab.values().mapNotNull { tab ->
                (tab.destination.actualArguments["tab"] as String?)?.let { it to tab }
            }.toMap()
        }

        /**
         * Returns null for any key that matches no tab.
         */
        override fun fromKey(key: String): ResearchTab? = map[key]
    } {
        // HK_AShare is the first entry, so it is also page 0 when the default tab list is used.
        val DEFAULT: ResearchTab = HK_AShare
    }
}
