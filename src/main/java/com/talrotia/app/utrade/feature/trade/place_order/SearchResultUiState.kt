/*
 * Reduces the popup flag and the text field to one nullable query string, dropping the selection
 * and composition that the TextFieldValue also carries.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.ui.text.input.TextFieldValue

/**
 * 搜索文字非空且 popupShown 为 true 时返回该文字，否则返回 null。
 */
internal fun searchResultUiState(
    popupShown: Boolean,
    value: TextFieldValue,
): String? {
    val text = value.text
    if (text.isNotEmpty() && popupShown) {
        return text
    }
    return null
}
