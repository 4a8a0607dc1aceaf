/*
 * Holds one titled statistic with an optional value and suffix.
 */
package com.talrotia.app.utrade.feature.quote.overview

import androidx.compose.runtime.Stable

@Stable
internal data class KeyStatisticsData constructor(
    val title: String,
    val value: String?,
    val valuePostfix: String? = null,
) {
    /**
     * Splits a nullable pair into value and suffix. A null pair leaves both null.
     */
    constructor(title: String, pair: Pair<String, String?>?) : this(
        title = title,
        value = pair?.first,
        valuePostfix = pair?.second,
    )
}
