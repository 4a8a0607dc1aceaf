/*
 * Holds fixed composable lambdas for the order confirmation screen. Most are list items that take
 * a LazyItemScope without using it and draw one piece each: a text block, a divider or a reminder.
 * The last takes no argument and renders InternalTradeOrderConfirmationScreen with empty order
 * data. Every string and colour is read through an SR accessor called with the imported invoke
 * extension, so no lambda captures outside state.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Main body style is 16sp text with a 20sp line height and -0.4sp tracking. It has 16dp horizontal
 * padding and no vertical padding, so spacing between items comes from the list.
 */
internal val ComposableSingletonsTradeOrderConfirmationScreen1 : @Composable (LazyItemScope) -> Unit = {
    Text (
        text = SR.strings.trade_place_order_confirmation_description(),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
        color = SR.colors.text_primary(),
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.4).sp,
        lineHeight = 20.sp,
    )
}

/**
 * Uses the same style as the description, so the confirm question lines up with it.
 */
internal val ComposableSingletonsTradeOrderConfirmationScreen2 : @Composable (LazyItemScope) -> Unit = {
    Text (
        text = SR.strings.trade_place_order_confirmation_confirm_question(),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
        color = SR.colors.text_primary(),
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.4).sp,
        lineHeight = 20.sp,
    )
}

/**
 * Draws a 1dp line in border_primary, and the divider lambdas numbered 4, 7 and 8 draw the same
 * line.
 */
internal val ComposableSingletonsTradeOrderConfirmationScreen3 : @Composable (LazyItemScope) -> Unit = {
    HorizontalDivider (
        thickness = 1.dp,
        color = SR.colors.border_primary()
    )
}

internal val ComposableSingletonsTradeOrderConfirmationScreen4 : @Composable (LazyItemScope) -> Unit = {
    HorizontalDivider (
        thickness = 1.dp,
        color = SR.colors.border_primary()
    )
}

/**
 * Passes only a title and a message, with no modifier or colour, unlike the row reminder below.
 */
internal val ComposableSingletonsTradeOrderConfirmationScreen5 : @Composable (LazyItemScope) -> Unit = {
    ReminderColumn(
        title = SR.strings.trade_place_order_confirmation_remark_gtd_title(),
        text = SR.strings.trade_place_order_confirmation_remark_gtd_message()
    )
}

/**
 * Gives the buy-on-margin reminder 4dp vertical padding and the g_mkt_regular_halted_text_warning
 * colour.
 */
internal val ComposableSingletonsTradeOrderConfirmationScreen6 : @Composable (LazyItemScope) -> Unit = {
    ReminderRow(
        modifier = Modifier.padding(vertical = 4.dp),
        message = SR.strings.trade_place_order_confirmation_remark_buy_on_margin(),
        color = SR.colors.g_mkt_regular_halted_text_warning()
    )
}

internal val ComposableSingletonsTradeOrderConfirmationScreen7 : @Composable (LazyItemScope) -> Unit = {
    HorizontalDivider (
        thickness = 1.dp,
        color = SR.colors.border_primary()
    )
}

internal val ComposableSingletonsTradeOrderConfirmationScreen8 : @Composable (LazyItemScope) -> Unit = {
    HorizontalDivider (
        thickness = 1.dp,
        color = SR.colors.border_primary()
    )
}

/**
 * Secondary text is 12sp with -0.2sp tracking in text_tertiary. It sets no lineHeight, so Text's
 * default line height applies.
 */
internal val ComposableSingletonsTradeOrderConfirmationScreen9 : @Composable (LazyItemScope) -> Unit = {
    Text (
        text = SR.strings.trade_place_order_confirmation_recall_order_message(),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
        color = SR.colors.text_tertiary(),
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.2).sp,
    )
}

/**
 * Shows the second recall message in the same style as the first, so the two read as one block.
 */
internal val ComposableSingletonsTradeOrderConfirmationScreen10 : @Composable (LazyItemScope) -> Unit = {
    Text (
        text = SR.strings.trade_place_order_confirmation_recall_order_message_2(),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
        color = SR.colors.text_tertiary(),
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.2).sp,
    )
}

/**
 * The disclaimer has only 6dp vertical padding, with no horizontal inset. Its text is centred with
 * a 16sp line height.
 */
internal val ComposableSingletonsTradeOrderConfirmationScreen11 : @Composable (LazyItemScope) -> Unit = {
    Text (
        text = SR.strings.trade_place_order_confirmation_disclaimer(),
        modifier = Modifier.padding(vertical = 6.dp),
        color = SR.colors.text_tertiary(),
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.2).sp,
        lineHeight = 16.sp,
        textAlign = TextAlign.Center,
    )
}

/**
 * Renders the whole screen with every string argument empty and both callbacks as no-ops. This
 * shows the layout with no order values filled in.
 */
internal val ComposableSingletonsTradeOrderConfirmationScreen13 : @Composable () -> Unit = {
    InternalTradeOrderConfirmationScreen (
        onBackClick = {  },
        onSubmit = {  },
        stockName = "",
        market = "",
        currency = "",
        tradeDate = "",
        productName = "",
        accountName = "",
        referenceNote = "",
        orderPrice = "",
        orderQuantity = "",
        validUntil = "",
        condition = "",
        triggerPrice = "",
        stopPrice = "",
    )
}
