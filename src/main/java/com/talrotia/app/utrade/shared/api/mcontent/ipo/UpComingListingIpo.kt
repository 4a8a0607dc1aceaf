/*
 * Singleton for the listing variant of UpComingIpo, pairing the listing request parameter with
 * UpComingListingIpoResponseData, whose generated serializer it supplies for decoding.
 */
package com.talrotia.app.utrade.shared.api.mcontent.ipo

import kotlinx.serialization.DeserializationStrategy

object UpComingListingIpo : UpComingIpo<UpComingListingIpoRequestParameter, UpComingListingIpoResponseData>() {

    override val responseJsonDeserializer: DeserializationStrategy<UpComingListingIpoResponseData>
        get() = UpComingListingIpoResponseData.serializer()
}
