/*
 * Header state that only forwards title and onBack to Level2HeaderState, with no actions added.
 */
package com.talrotia.app.utrade.feature.market

import com.talrotia.app.utrade.top.Level2HeaderState

class MarketWarrantCbbcHeaderState(
    title: String,
    onBack: () -> Unit,
) : Level2HeaderState(title, onBack)
