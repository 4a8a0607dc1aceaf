/*
 * Maps EDDA registration status strings to entries that carry an optional title resource.
 */
package com.talrotia.app.utrade.feature.fund.deposit.model

import androidx.annotation.StringRes
import com.talrotia.app.shared.util.EnumResolver
import com.talrotia.app.utrade.shared.resource.SR

enum class EddaRegistrationStatus(
    private val id: String,
    @StringRes val titleRes: Int?,
) {
    RECOMMEND("Recommend", SR.strings.trade_deposit_method_status_recommend.resourceId),
    PROCESSING("Processing", SR.strings.trade_deposit_method_status_processing.resourceId),
    AUTHORIZED("Authorized", SR.strings.trade_deposit_method_status_authorised.resourceId),
    REJECTED("Rejected", SR.strings.trade_deposit_method_status_rejected.resourceId),
    /**
     * TIMEOUT has no title resource, so code reading titleRes must handle null.
     */
    TIMEOUT("Timeout", null);

    /**
     * The id must match exactly, including case, so a null key or "processing" in lowercase
     * resolves to null.
     */
    companion object : EnumResolver<String?, EddaRegistrationStatus> by (EnumResolver { key -> entries.firstOrNull { it.id == key } })
}
