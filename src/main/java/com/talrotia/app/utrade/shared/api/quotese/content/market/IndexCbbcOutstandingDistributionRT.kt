/*
 * Same index parser and domain as the DL object; only the path segment differs, content instead of
 * content_dl.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.market

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object IndexCbbcOutstandingDistributionRT : IndexCbbcOutstandingDistribution() {

    override val baseUrl get() = "${UtradeSharedModuleBuildVariant.current.quoteseApiDomain}content/mq3/indexCbbcOutstandingDistribution.php"

}
