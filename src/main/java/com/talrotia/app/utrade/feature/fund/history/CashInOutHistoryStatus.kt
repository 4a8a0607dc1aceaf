/*
 * Maps cash in/out history status codes to display strings: each constant pairs a server code with
 * a string resource id, and the companion finds a constant by that code.
 */
package com.talrotia.app.utrade.feature.fund.history

import com.talrotia.app.shared.util.EnumResolver
import com.talrotia.app.shared.util.enumResolverUsingLinearSearch
import com.talrotia.app.utrade.shared.resource.SR

/**
 * The code stays private, so other code reads only stringRes and looks up codes through the
 * companion.
 */
internal enum class CashInOutHistoryStatus(private val id: String, val stringRes: Int) {
    PROCESSING("N", SR.strings.trade_transaction_history_deposit_status_N.resourceId),
    COMPLETED("Y", SR.strings.trade_transaction_history_deposit_status_Y.resourceId),
    REJECTED("REJ", SR.strings.trade_transaction_history_deposit_status_REJ.resourceId);

    // Resolves a status from its server code; unknown codes resolve to null
    companion object : EnumResolver<String?, CashInOutHistoryStatus> by enumResolverUsingLinearSearch({ id })
}
