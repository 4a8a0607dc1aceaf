package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object UsStockRankingDL : UsStockRankingSort() {

    override fun getBaseUrl(): String = UtradeSharedModuleBuildVariant.current.quoteseusCompositeApiDomain + "uscompcontent_dl/broker/commonSort.php"

}
