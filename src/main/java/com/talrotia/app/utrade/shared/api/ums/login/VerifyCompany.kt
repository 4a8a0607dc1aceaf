/*
 * Defines the POST endpoint User/VerifyCompany on the build variant's UMS API domain. It sends a
 * VerifyCompanyRequestParameter and decodes the JSON reply with VerifyCompanyResponseStruct's
 * serializer. The URL is rebuilt on each access, so it follows the current build variant.
 */
package com.talrotia.app.utrade.shared.api.ums.login

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.ums.UmsApi
import kotlinx.serialization.DeserializationStrategy

object VerifyCompany :
    UmsApi<VerifyCompanyRequestParameter, VerifyCompanyResponseStruct>(HttpApi.HttpMethod.POST) {

    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.umsApiDomain + "User/VerifyCompany"

    override val responseJsonDeserializer: DeserializationStrategy<VerifyCompanyResponseStruct>
        get() = VerifyCompanyResponseStruct.serializer()
}
