/*
 * Ranking sort API object that points the shared ranking base at the uscompcontent_dl commonSort
 * endpoint.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object UsStockRankingDL : UsStockRankingSort() {

    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseusCompositeApiDomain + "uscompcontent_dl/broker/commonSort.php"

}
