/*
 * Returns the constituent-code column heading from the shared string resources during composition.
 */
package com.talrotia.app.utrade.feature.market.common.compose.index

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
internal fun constituentCodeTitle(): String =
    SR.strings.market_hk_index_constituent_code()
