/*
 * StringResource looks up an entry's moko string when it composes and draws it as a bold,
 * full-width title row.
 */
package com.talrotia.app.utrade.feature.trade.place_order.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Titles of the place-order selection sheets.
 */
enum class StringItem(val title: dev.icerock.moko.resources.StringResource) {
    /**
     * Every constant needs a title resource, since the constructor parameter is not nullable.
     */
    ORDER_TYPE(SR.strings.trade_place_order_order_type),
    MARKET_MANUAL(SR.strings.trade_place_order_market),
}

/**
 * The title row drawn above a sheet's choices.
 */
@Composable
internal fun StringResource(item: StringItem) {
    // The title is looked up again on each composition rather than kept as text, and it uses one
    // fixed style whichever entry is passed.
    Text(
        text = item.title(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = SR.colors.text_primary(),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
    )
}
