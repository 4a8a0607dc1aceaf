/*
 * Endpoint object for the index parser; its URL uses the content_dl path and is rebuilt from the
 * current build variant's domain on each read.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.market

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object IndexCbbcOutstandingDistributionDL : IndexCbbcOutstandingDistribution() {

    override val baseUrl get() = "${UtradeSharedModuleBuildVariant.current.quoteseApiDomain}content_dl/mq3/indexCbbcOutstandingDistribution.php"

}
