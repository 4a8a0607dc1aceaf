/*
 * Singleton for the listed variant of UpComingIpo: it pairs the listed request parameter with the
 * listed response data type and hands back that type's generated serializer for decoding.
 */
package com.talrotia.app.utrade.shared.api.mcontent.ipo

import kotlinx.serialization.DeserializationStrategy

object UpComingListedIpo : UpComingIpo<UpComingListedIpoRequestParameter, UpComingListedIpoResponseData>() {

    override val responseJsonDeserializer: DeserializationStrategy<UpComingListedIpoResponseData>
        get() = UpComingListedIpoResponseData.serializer()
}
