/*
 * Header state that adds nothing beyond the title and back callback it forwards to
 * Level2HeaderState.
 */
package com.talrotia.app.utrade.feature.market

import com.talrotia.app.utrade.top.Level2HeaderState

class MarketTurnoverAnalysisHeaderState(
    title: String,
    onBack: () -> Unit,
) : Level2HeaderState(title, onBack)
