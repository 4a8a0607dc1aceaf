package com.talrotia.app.utrade.feature.market.sector.etf

import com.talrotia.app.shared.quotese.model.ETfStaticAssetData
import com.talrotia.app.utrade.shared.api.app_data.EtfJsonResponseData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Maps the ETF JSON response to its hot LIP list, empty when any part is missing.
internal fun Flow<EtfJsonResponseData?>.asAssetData(): Flow<List<ETfStaticAssetData>> {
    // A null response, data or hot LIP list gives an empty list, so collectors never receive null.
    return map { it?.data?.hotLip.orEmpty() }
}
