/*
 * Supplies the US industry endpoint under uscontent_dl, rebuilt from the current build variant's
 * US domain on each read.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object UsIndustryAduiDL : UsIndustryAdui() {

    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseusApiDomain + "uscontent_dl/trade/us_industryADUI.php"

}
