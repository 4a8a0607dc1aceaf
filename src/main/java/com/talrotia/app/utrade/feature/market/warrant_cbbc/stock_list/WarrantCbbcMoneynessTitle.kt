package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Title label for Moneyness column (based on `warrantcbbc_title_moneyness`).
 */
internal val WarrantCbbcMoneynessTitle: @Composable () -> String = {
    SR.strings.warrantcbbc_title_moneyness()
}
