/*
 * Defines the menu footer entry as a single object; JvmName fixes the Java-facing class name for
 * this top-level value.
 */
@file:JvmName("MainFooterItemKt")

package com.talrotia.app.utrade.top

import com.talrotia.app.utrade.shared.resource.SR

val MENU = object : MainFooterItem {
    override val beforeLoginTitleTextId = SR.strings.topleveldest_menu.resourceId
    // All four icon IDs are the same image, so the menu icon never changes with selection or
    // login.
    override val beforeLoginSelectedIconId = SR.images.menu_line.drawableResId
    override val beforeLoginDeselectedIconId = SR.images.menu_line.drawableResId
    override val afterLoginTitleTextId = SR.strings.topleveldest_menu.resourceId
    override val afterLoginSelectedIconId = SR.images.menu_line.drawableResId
    override val afterLoginDeselectedIconId = SR.images.menu_line.drawableResId
}
