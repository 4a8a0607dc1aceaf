/*
 * Singleton UsIndustryAdui endpoint whose URL is rebuilt from the current build variant's US quote
 * domain each time it is read.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object UsIndustryAduiRT: UsIndustryAdui() {

    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseusApiDomain + "uscontent/trade/us_industryADUI.php"

}
