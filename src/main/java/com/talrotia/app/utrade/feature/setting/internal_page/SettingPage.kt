/*
 * Lists the setting sub-pages, each tied to its navigation target, and finds a page again from the
 * string "page" argument its target carries. Both the page list and the key map are built lazily,
 * on the first call to fromKey.
 */
package com.talrotia.app.utrade.feature.setting.internal_page

import com.talrotia.app.utrade.navigation.NavTargetArgument
import com.talrotia.app.utrade.navigation.UtradeNavTarget

enum class SettingPage(
    val destination: NavTargetArgument,
) {
    AccessRight(UtradeNavTarget.Menu.Setting.Page.AccessRight),
    ChangeUsername(UtradeNavTarget.Menu.Setting.Page.ChangeUsername),
    ChangePassword(UtradeNavTarget.Menu.Setting.Page.ChangeUserPassword),
    PriceUpDown(UtradeNavTarget.Menu.Setting.Page.PriceUpDown),
    Notification(UtradeNavTarget.Menu.Setting.Page.Notification),
    Disclaimer(UtradeNavTarget.Menu.Setting.Page.Disclaimer);

    companion object {
        /**
         * The order here is the order in which the pages are added to the key map.
         */
        private val pages by lazy {
            listOf(
                AccessRight,
                ChangeUsername,
                ChangePassword,
                PriceUpDown,
                Notification,
                Disclaimer,
            )
        }

        // Maps each page's "page" navigation argument to its entry.
        private val keyToInstance: Map<String, SettingPage> by lazy {
            // Every destination must carry a String under "page". If two pages shared a key,
            // associateBy would keep only the later page.
            pages.associateBy { it.destination.actualArguments["page"]!! as String }
        }

        /**
         * Returns null when the key matches no page's argument, so callers must handle an unknown
         * key.
         */
        fun fromKey(key: String): SettingPage? {
            return keyToInstance[key]
        }
    }
}
