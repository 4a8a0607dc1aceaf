/*
 * Ties the pre-listing IPO call to its request and response types by supplying the strategy that
 * decodes response JSON.
 */
package com.talrotia.app.utrade.shared.api.mcontent.ipo

import kotlinx.serialization.DeserializationStrategy

object UpComingPreListingIpo : UpComingIpo<UpComingPreListingIpoRequestParameter, UpComingPreListingIpoResponseData>() {
    /**
     * The getter calls serializer() on every read instead of storing the result.
     */
    override val responseJsonDeserializer: DeserializationStrategy<UpComingPreListingIpoResponseData>
        get() = UpComingPreListingIpoResponseData.serializer()
}
