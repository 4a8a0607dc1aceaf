package com.talrotia.app.utrade.feature.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One row of the main menu: a plain item, a sub menu that expands, or an item inside a sub menu.
 * The id keys a sub menu's expanded state.
 */
sealed class MenuElement(
    val id: String,
    @StringRes val stringResId: Int,
    @DrawableRes val iconResId: Int?,
    @StringRes val contentDescriptionResourceID: Int?,
)

/** A top-level row that acts when tapped. */
class MenuItem(
    id: String,
    @StringRes stringResId: Int,
    @DrawableRes iconResId: Int?,
    val onClick: () -> Unit,
) : MenuElement(id, stringResId, iconResId, contentDescriptionResourceID = null)

/** A row that shows or hides its [content] when tapped. */
class SubMenu(
    id: String,
    @StringRes stringResId: Int,
    @DrawableRes iconResId: Int?,
    val content: List<MenuElement>,
) : MenuElement(id, stringResId, iconResId, contentDescriptionResourceID = null)

fun asMenuItem(item: MainMenuItem, onClick: () -> Unit) =
    MenuItem(item.name, item.stringResId, item.iconResId, onClick)

fun asSubMenuItem(item: MainMenuItem, onClick: () -> Unit) =
    SubMenuItem(item.name, item.stringResId, item.iconResId, onClick)

fun asSubMenu(item: MainMenuItem, content: MutableList<MenuElement>.() -> Unit) =
    SubMenu(item.name, item.stringResId, item.iconResId, buildList(content))
