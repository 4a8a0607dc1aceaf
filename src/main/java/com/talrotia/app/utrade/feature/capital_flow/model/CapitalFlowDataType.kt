/*
 * Names the two capital flow data kinds, today and five-day average, each carrying the string
 * resource used as its title.
 */
package com.talrotia.app.utrade.feature.capital_flow.model

import androidx.annotation.StringRes
import com.talrotia.app.utrade.shared.resource.SR

enum class CapitalFlowDataType(
    @param:StringRes val titleRes: Int
) {
    TODAY(SR.strings.quote_capital_flow_today.resourceId),
    FIVE_DAY_AVG(SR.strings.quote_capital_flow_5_day_avg.resourceId);

    companion object {

        /**
         * Built once on first access, in declaration order.
         */
        val types: List<CapitalFlowDataType> by lazy {
            listOf(
                TODAY,
                FIVE_DAY_AVG
            )
        }

    }
}
