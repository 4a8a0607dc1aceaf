/*
 * Resolves the market_hk_index_constituent_code string and returns it as text; being @Composable,
 * it can only run during composition.
 */
package com.talrotia.app.utrade.feature.home.compose.old

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal object CodeHeaderLabel {
    @Composable
    operator fun invoke(): String {
        return SR.strings.market_hk_index_constituent_code.invoke()
    }
}
