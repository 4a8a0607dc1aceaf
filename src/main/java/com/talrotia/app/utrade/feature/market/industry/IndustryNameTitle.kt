package com.talrotia.app.utrade.feature.market.industry

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

// Name column title used by industryDetailTableComposer
@Composable
internal fun industryDetailTableComposerTitle(): String = SR.strings.market_hk_stock_ranking_name.invoke()
