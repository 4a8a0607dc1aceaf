/*
 * Fetches US industry data through CommonListUsIndustry, using the US resource wrapper instead of
 * the Chinese one the other loaders use.
 */
package com.talrotia.app.utrade.data.repository

import com.talrotia.app.shared.quotese.model.UsIndustryData
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListSingleUsResourceResponseData
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListUsIndustry

/**
 * Both the wrapper and its inner list are nullable, so callers must check for null at both levels.
 */
internal val usIndustryData: suspend () -> CommonListSingleUsResourceResponseData<List<UsIndustryData>?>? = {
    CommonListUsIndustry.sendRequest(CommonListUsIndustry.Request).successDataOrNull()
}
