package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Title label for Turnover column (based on `warrantcbbc_title_turnover`).
 */
internal val WarrantCbbcTurnoverTitle: @Composable () -> String = {
    SR.strings.warrantcbbc_title_turnover()
}
