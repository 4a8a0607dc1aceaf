package com.talrotia.app.shared.quotese.string_resource

/**
 * The separators of the string resources' raw data.
 */
internal object Chars {
    const val AT = '@'
    const val COLON = ':'
    const val COMMA = ','
    const val DOLLAR = '$'
    const val DOT = '.'
    const val EQUAL = '='
    const val HASH = '#'
    const val VERTICAL_LINE = '|'
}
