/*
 * Menu entry that passes its id, label and optional icon to MenuElement, always with a null
 * content description.
 */
package com.talrotia.app.utrade.feature.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

open class SubMenuItem(
    id: String,
    @StringRes stringResId: Int,
    @DrawableRes iconResId: Int?,
    var onClick: () -> Unit,
) : MenuElement(
    id = id,
    stringResId = stringResId,
    iconResId = iconResId,
    contentDescriptionResourceID = null
)
