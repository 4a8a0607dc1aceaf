package com.talrotia.app.utrade.shared.api.mcontent.ipo

import com.talrotia.app.shared.api.http.HttpApiResponseData
import kotlinx.serialization.Serializable

/**
 * Common response data of the upcoming IPO APIs (type: listing, listed).
 * @property remark String? optional
 * @property timestamp String? optional
 */
@Serializable
abstract class UpComingIpoResponseData : HttpApiResponseData() {
    /**
     * Abstract so each concrete response declares these in its own constructor with explicit
     * serial names.
     */
    abstract val remark: String?
    abstract val timestamp: String?
}
