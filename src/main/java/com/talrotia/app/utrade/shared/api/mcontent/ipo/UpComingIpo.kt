/*
 * Sends upcoming IPO calls, with request and response types chosen by subclasses, to
 * upcomingipo.php.
 */
package com.talrotia.app.utrade.shared.api.mcontent.ipo

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.mcontent.MContentApi

abstract class UpComingIpo<REQUEST : UpComingIpoRequestParameter, RESPONSE : UpComingIpoResponseData>(): MContentApi<REQUEST, RESPONSE>() {

    /**
     * Re-read on each access, so it follows the current build variant; the file name is appended
     * to the domain with no separator added.
     */
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.mContentApiDomain}upcomingipo.php"
}
