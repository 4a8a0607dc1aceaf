/*
 * Lists the four interval lengths offered for the interval gainer ranking, each tying a numeric
 * sort field ID to a label string resource and a field name string resource.
 */
package com.talrotia.app.utrade.feature.market.top20

import com.talrotia.app.utrade.shared.resource.SR

/**
 * Both string fields hold resource IDs taken from SR entries, not the text itself.
 */
enum class IntervalGainerInterval(
    val sortFieldID: Int,
    val textStringRes: Int,
    val fieldStringRes: Int,
) {
    /**
     * Sort field IDs are consecutive in declaration order, so 461 + ordinal gives each entry's ID,
     * e.g. MINUTES_30 has ordinal 2 and ID 463.
     */
    MINUTES_5(
        sortFieldID = 461,
        textStringRes = SR.strings.market_top_20_interval_ranking_minute_5.resourceId,
        fieldStringRes = SR.strings.market_top_20_interval_ranking_field_minute_5_gl.resourceId,
    ),
    MINUTES_15(
        sortFieldID = 462,
        textStringRes = SR.strings.market_top_20_interval_ranking_minute_15.resourceId,
        fieldStringRes = SR.strings.market_top_20_interval_ranking_field_minute_15_gl.resourceId,
    ),
    MINUTES_30(
        sortFieldID = 463,
        textStringRes = SR.strings.market_top_20_interval_ranking_minute_30.resourceId,
        fieldStringRes = SR.strings.market_top_20_interval_ranking_field_minute_30_gl.resourceId,
    ),
    MINUTES_60(
        sortFieldID = 464,
        textStringRes = SR.strings.market_top_20_interval_ranking_minute_60.resourceId,
        fieldStringRes = SR.strings.market_top_20_interval_ranking_field_minute_60_gl.resourceId,
    ),
}
