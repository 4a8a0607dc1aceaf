/*
 * Enumerates three text-selection modes: caret at start, caret at end, or select all.
 */
package com.talrotia.app.utrade.util

enum class TextSelection {
    CARET_AT_THE_START,
    CARET_AT_THE_END,
    SELECT_ALL
}
