/*
 * Shared base for autocomplete endpoints. It builds the URL from the current build variant's
 * domain and provides the trimming helper their deserializers use.
 */
package com.talrotia.app.utrade.shared.api.auto

import com.talrotia.app.shared.api.http.HttpApiResponseData
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

private const val AUTO_COMPLETE_PATH = "AutoComplete/AutoComplete"

@Suppress("PropertyName")
sealed class AutoCompleteBase<REQUEST : AutoCompleteRequestParameterBase, RESPONSE : HttpApiResponseData> :
    AutoApi<REQUEST, RESPONSE>()
{

    /**
     * A getter, so the domain is read again on every access.
     */
    override val baseUrl get() = "${UtradeSharedModuleBuildVariant.current.autoApiDomain}$AUTO_COMPLETE_PATH"

    /**
     * Missing brackets leave the text unchanged. For example, x[1]y becomes [1], while abc stays
     * abc.
     */
    protected fun String.formatResponse(): String {
        return runCatching {
            replaceBefore("[", "")
                .replaceAfterLast("]", "")
        }.getOrNull() ?: this
    }

}
