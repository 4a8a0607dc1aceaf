/*
 * Adds a lazy-list item that passes the PTP remark title and message strings to ReminderColumn,
 * with 8 dp of top padding.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
internal fun LazyItemScope.PtpRemarkItem() {
    // This modifier is passed on to ReminderColumn and is not applied here, so the spacing depends
    // on how that composable uses it.
    ReminderColumn(
        modifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp),
        title = SR.strings.trade_place_order_confirmation_remark_ptp_title(),
        text = SR.strings.trade_place_order_confirmation_remark_ptp_message()
    )
}
