package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object UsStockRankingRT : UsStockRankingSort() {

    override fun getBaseUrl(): String = UtradeSharedModuleBuildVariant.current.quoteseusCompositeApiDomain + "uscompcontent/broker/commonSort.php"

}
