/*
 * Defines five reading sizes, each pairing a string id with text sizes; in every size the headline
 * and body match and the timestamp is smaller.
 */
package com.talrotia.app.utrade.feature.news

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.talrotia.app.shared.util.EnumResolver

enum class NewsContentSize(
    val id: String,
    val headlineTextSize: TextUnit,
    val timestampTextSize: TextUnit,
    val contentTextSize: TextUnit
) {
    XS("xs", 14.sp, 12.sp, 14.sp),
    S("s", 16.sp, 14.sp, 16.sp),
    M("m", 20.sp, 14.sp, 20.sp),
    L("l", 24.sp, 16.sp, 24.sp),
    XL("xl", 28.sp, 18.sp, 28.sp),

    ;

    // Resolves a size by its id with a linear search, null if none matches
    companion object : EnumResolver<String, NewsContentSize> by
        object : EnumResolver<String, NewsContentSize> {
            /**
             * Matching is case-sensitive, so "M" returns null while "m" returns M.
             */
            override fun fromKey(key: String): NewsContentSize? =
                values().firstOrNull { it.id == key }
        }
}
