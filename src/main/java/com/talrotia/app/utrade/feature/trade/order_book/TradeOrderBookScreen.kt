/*
 * Renders the order book: a tab row, a pull-to-refresh list of orders, and dialogs for session
 * expiry, messages, cancel or release confirmation, a US promotion and order details.
 * TradeOrderBookScreen collects every piece of UI state from the view model and turns user actions
 * into view-model calls. InternalTradeOrderBookScreen and the row composables below it hold no
 * state and only receive data and callbacks. Each row has a left column of order fields and a
 * right column with a status block and the action buttons the order allows. Two String helpers
 * reformat fourteen-digit timestamps for display and fall back to the raw text when parsing fails.
 */
package com.talrotia.app.utrade.feature.trade.order_book

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.quotese.TradeOrderBookDataSorting
import com.talrotia.app.utrade.compose.DottedDivider
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.dialog.DialogButton
import com.talrotia.app.utrade.compose.dialog.LoadingDialog
import com.talrotia.app.utrade.compose.dialog.SessionExpiredDialog
import com.talrotia.app.utrade.compose.dialog.TradeUsPromotionDialog
import com.talrotia.app.utrade.compose.dialog.UtradeMessageDialog
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.tab.PrimaryTabRow
import com.talrotia.app.utrade.compose.tab.PrimaryTabStyle
import com.talrotia.app.utrade.compose.tab.PrimaryTabText
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat
import com.talrotia.app.utrade.feature.trade.order_book.data.OrderBookData
import com.talrotia.app.utrade.feature.trade.place_order.OrderModificationDto
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.ErrorCodeMappingUtil
import com.talrotia.app.utrade.util.formatComma
import com.talrotia.app.utrade.util.formatNumbersByMarket
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Stateful entry point. Every flag and state is read from the view model with lifecycle-aware
 * collection, which pauses while the lifecycle is below started, and user actions go back as
 * view-model calls. accountId is not used for loading here; it is only copied into the
 * modification request built for Modify.
 */
@Composable
fun TradeOrderBookScreen(
    modifier: Modifier = Modifier,
    onSessionExpired: () -> Unit,
    onModifyOrderRequest: (OrderModificationDto) -> Unit,
    accountId: String,
    viewModel: TradeOrderBookViewModel = hiltViewModel(),
) {
    // The context is passed into the cancel and release requests and into the error message lookup
    // of the list.
    val context = LocalContext.current
    val selectedTab by viewModel.selectedTab.collectAsStateWithLifecycle()
    val sorting by viewModel.sorting.collectAsStateWithLifecycle()
    val orderBookUiState by viewModel.orderBookUiState.collectAsStateWithLifecycle()
    val isShowSessionExpiredDialog by viewModel.isShowSessionExpiredDialog.collectAsStateWithLifecycle()
    val isShowLoadingDialog by viewModel.isShowLoadingDialog.collectAsStateWithLifecycle()
    val messageDialogType by viewModel.messageDialogType.collectAsStateWithLifecycle()
    // Held in remembered local state rather than in the view model, so it resets if this
    // composable leaves the composition. It is only set by choosing the US tab while US trading is
    // not allowed.
    var isShowUsPromotionDialog by remember { mutableStateOf(false) }

    val orderBookConfirmDialogType by viewModel.orderBookConfirmDialogType.collectAsStateWithLifecycle()
    // Dismissing calls the caller's handler first and then clears the flag, so the dialog does not
    // show again on the next recomposition.
    if (isShowSessionExpiredDialog) {
        SessionExpiredDialog(
            onDismissRequest = {
                onSessionExpired()
                viewModel.setShowSessionExpiredDialog(false)
            },
        )
    }
    // Drawn whenever the view model flags a running request.
    if (isShowLoadingDialog) LoadingDialog()
    // A null type means no dialog. Dismissing only clears the type, while the confirm button also
    // reloads the order book.
    messageDialogType?.let {
        UtradeMessageDialog(
            onDismissRequest = { viewModel.setMessageDialogType(null) },
            title = it.title,
            message = it.message ?: "",
            buttonRight = DialogButton(text = SR.strings.action_confirm()) {
                viewModel.setMessageDialogType(null)
                viewModel.refresh()
            },
        )
    }

    // The title depends on the kind of confirmation, and the message shows the reference number of
    // the order stored in the dialog type. Confirm sends the matching cancel or release request
    // for that stored order and then clears the type, which closes the dialog.
    orderBookConfirmDialogType?.let {
        UtradeMessageDialog(
            onDismissRequest = { viewModel.updateOrderBookConfirmDialogType(null) },
            title = when (it) {
                is TradeOrderBookViewModel.OrderBookConfirmDialogType.ConfirmCancelOrder -> SR.strings.trade_order_cancel_title()
                is TradeOrderBookViewModel.OrderBookConfirmDialogType.ConfirmReleaseOrder -> SR.strings.trade_order_release_title()
            },
            message = "${SR.strings.trade_order_message_reference_number()}: ${it.orderBookData.orderRefNumber}",
            buttonLeft = DialogButton(text = SR.strings.action_cancel()),
            buttonRight = DialogButton(text = SR.strings.action_confirm()) {
                when (it) {
                    is TradeOrderBookViewModel.OrderBookConfirmDialogType.ConfirmCancelOrder -> viewModel.requestCancelOrder(context, it.orderBookData)
                    is TradeOrderBookViewModel.OrderBookConfirmDialogType.ConfirmReleaseOrder -> viewModel.requestReleaseOrder(context, it.orderBookData)
                }
                viewModel.updateOrderBookConfirmDialogType(null)
            },
        )
    }

    // This dialog only closes itself, so the selected tab stays as it was.
    if (isShowUsPromotionDialog) {
        TradeUsPromotionDialog(
            context = context,
            onDismissRequest = { isShowUsPromotionDialog = false },
        )
    }

    // Always composed, because OrderDetailsDialog decides from the state whether anything is
    // shown.
    val orderDetailsDialogState by viewModel.orderDetailsUiState.collectAsStateWithLifecycle()
    OrderDetailsDialog(
        orderDetailsDialogState,
        viewModel::dismissOrderDetailsDialog,
    )

    // Clicking a row asks the view model for details by reference number. Cancel and Release only
    // open the confirmation dialog above rather than sending a request straight away. Modify
    // builds an OrderModificationDto from the row and passes it to onModifyOrderRequest without
    // touching the view model. In that DTO, price and quantity are turned into strings and the
    // stock code uses its gateway request format.
    InternalTradeOrderBookScreen(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize(),
        context = context,
        selectedTab = selectedTab,
        state = orderBookUiState,
        onRefresh = viewModel::refresh,
        onTabChange = {
            if (it == TradeOrderBookTab.US && !ConfigurationUtils.US.isAllowUSTrade) {
                isShowUsPromotionDialog = true
            } else {
                viewModel.updateSelectedTab(it)
            }
        },
        onChangeSorting = viewModel::updateSortingType,
        onItemClick = { viewModel.updateOrderDetailsDialogReferenceNumber(it.orderRefNumber) },
        onCancelClick = { viewModel.updateOrderBookConfirmDialogType(TradeOrderBookViewModel.OrderBookConfirmDialogType.ConfirmCancelOrder(it)) },
        onReleaseClick = { viewModel.updateOrderBookConfirmDialogType(TradeOrderBookViewModel.OrderBookConfirmDialogType.ConfirmReleaseOrder(it)) },
        onModifyClick = {
            val modificationDto = OrderModificationDto(
                account = accountId,
                exchange = it.exchangeCode,
                refNumber = it.orderRefNumber,
                currency = it.currency,
                orderType = it.queueType?.code,
                buySell = it.orderType,
                stockCode = it.stockCode.stringInGatewayRequestFormat,
                stockName = it.stockName,
                orderPrice = it.orderPrice.toString(),
                orderQuantity = it.orderQty.toString(),
                validUntil = it.goodTilDate,
                condition = it.condition,
                spreadType = it.spreadType,
                boardLot = it.boardLot,
            )
            onModifyOrderRequest(modificationDto)
        },
    )
}

/**
 * Stateless layout with tabs on top and a pull-to-refresh list below that fills the remaining
 * height. Loading and an empty Success each produce one item, Error produces one message item, and
 * Success with data produces one item per order.
 */
@Composable
fun InternalTradeOrderBookScreen(
    modifier: Modifier = Modifier,
    onRefresh: suspend () -> Unit,
    onTabChange: (TradeOrderBookTab) -> Unit,
    onChangeSorting: (TradeOrderBookDataSorting) -> Unit,
    onItemClick: (OrderBookData) -> Unit,
    onCancelClick: (OrderBookData) -> Unit,
    onReleaseClick: (OrderBookData) -> Unit,
    onModifyClick: (OrderBookData) -> Unit,
    context: Context,
    selectedTab: TradeOrderBookTab,
    state: TradeOrderBookUiState = TradeOrderBookUiState.Loading,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val tabStyle = PrimaryTabStyle.LIGHT
        // The enum ordinal is used as the tab index. It matches the position of each tab because
        // the tabs are emitted in entries order, so reordering the enum keeps the highlight and
        // the tabs in step.
        PrimaryTabRow(
            modifier = Modifier.fillMaxWidth(),
            tabStyle = tabStyle,
            selectedTabIndex = selectedTab.ordinal,
        ) {
            TradeOrderBookTab.entries.forEach { tab ->
                val isSelected = selectedTab == tab
                PrimaryTabText(
                    text = stringResource(tab.stringRes),
                    selected = isSelected,
                    tabStyle = tabStyle,
                    onClick = { onTabChange(tab) },
                )
            }
        }

        // weight(1f) gives the refresh box all the height left under the tab row. onRefresh is a
        // suspend function and is handed over as it is.
        UtradePullToRefreshBox(
            modifier = Modifier.fillMaxWidth().weight(1f),
            onRefresh = onRefresh,
        ) {
            LazyColumn(
                modifier = Modifier
                    .background(SR.colors.surface_primary())
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Computed for every state but only read in the Success branch; every other state
                // gets an empty list.
                val data = (state as? TradeOrderBookUiState.Success)?.data ?: emptyList()
                when (state) {
                    TradeOrderBookUiState.Loading -> item(content = ComposableSingletonsTradeOrderBookScreenKt.lambda1)
                    is TradeOrderBookUiState.Error -> {
                        // A custom gateway error is turned into a message from its error code and
                        // error message through ErrorCodeMappingUtil. Any other throwable shows
                        // one fixed fallback string.
                        val t = state.t
                        val message = if (t is GatewayException.CustomGatewayException) {
                            ErrorCodeMappingUtil.getErrorMessage(context, t.errorCode, t.errorMessage)
                        } else {
                            SR.strings.RTN00001.getString(context)
                        }

                        item { TradeOrderBookEmptyItem(message)(this) }
                    }
                    is TradeOrderBookUiState.Success -> {
                        // An empty Success shows a single placeholder item instead of a blank
                        // list.
                        if (data.isEmpty()) {
                            item(content = ComposableSingletonsTradeOrderBookScreenKt.lambda2)
                        } else {
                            // count is the list size, and each index goes to the item content
                            // together with all the row callbacks.
                            items(
                                count = data.size,
                                // Called, not handed on: the class has no bridge for the list's generic invoke.
                                itemContent = { TradeOrderBookItemContent(data, onCancelClick, onReleaseClick, onModifyClick, onItemClick)(this, it) },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lays one order out in two constrained columns. Each side's constraint block is given the other
 * side's reference, so the two columns are positioned against each other. The callbacks that take
 * data are bound to this order here, so the right column only sees callbacks with no arguments.
 */
@Composable
fun OrderBookRow(
    modifier: Modifier = Modifier,
    onStatusBlockClick: () -> Unit,
    onCancelClick: (OrderBookData) -> Unit,
    onReleaseClick: (OrderBookData) -> Unit,
    onModifyClick: (OrderBookData) -> Unit,
    data: OrderBookData,
) {
    ConstraintLayout(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        val (left, right) = createRefs()
        OrderBookRowLeft(
            modifier = Modifier.constrainAs(
                ref = left,
                constrainBlock = TradeOrderBookRowRightConstraints(right),
            ),
            data = data,
        )
        OrderBookRowRight(
            modifier = Modifier.constrainAs(
                ref = right,
                constrainBlock = TradeOrderBookRowLeftConstraints(left),
            ),
            onStatusBlockClick = onStatusBlockClick,
            onCancelClick = { onCancelClick(data) },
            onReleaseClick = { onReleaseClick(data) },
            onModifyClick = { onModifyClick(data) },
            data = data,
        )
    }
}

/**
 * Left column of a row: side and stock code, a dashed divider, the name, then label/value lines.
 * Each small label is aligned by baseline to its larger value, and each value takes the remaining
 * width and is right-aligned.
 */
@Composable
fun OrderBookRowLeft(modifier: Modifier = Modifier, data: OrderBookData) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // "B" maps to the buy label in the up color and "S" to the sell label in the down
            // color. Any other code shows an empty label in the primary color.
            Text(
                text = when (data.orderType) {
                    "B" -> SR.strings.trade_order_book_buy()
                    "S" -> SR.strings.trade_order_book_sell()
                    else -> ""
                }.uppercase(),
                color = when (data.orderType) {
                    "B" -> SR.colors.text_up()
                    "S" -> SR.colors.text_down()
                    else -> SR.colors.text_primary()
                },
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 20.sp,
            )
            // Shown in display format, while the modify request uses the gateway request format of
            // the same code.
            Text(
                text = data.stockCode.stringInDisplayFormat(),
                color = SR.colors.text_ticker(),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 20.sp,
            )
        }

        // Each dash is 3 px long with a 2 px gap, repeated along the full width.
        DottedDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            thickness = 1.dp,
            color = SR.colors.icon_default(),
            effect = PathEffect.dashPathEffect(intervals = floatArrayOf(3f, 2f)),
        )

        // Long names are cut to one line and end with an ellipsis.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = data.stockName,
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 20.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Start,
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.alignByBaseline(),
                text = SR.strings.trade_order_book_order_price(),
                color = SR.colors.text_secondary(),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 16.sp,
            )

            // The price text is formatted according to the market of the stock code.
            Text(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .alignByBaseline()
                    .weight(1f),
                text = data.orderPrice.formatNumbersByMarket(data.stockCode),
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 20.sp,
                textAlign = TextAlign.End,
            )
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.alignByBaseline(),
                text = SR.strings.trade_order_book_order_type(),
                color = SR.colors.text_secondary(),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 16.sp,
            )

            // A null queue type shows a dash.
            Text(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .alignByBaseline()
                    .weight(1f),
                text = data.queueType?.let { stringResource(id = it.titleRes) } ?: "-",
                color = SR.colors.text_primary(),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 16.sp,
                textAlign = TextAlign.End,
            )
        }
        // The condition line appears only for the HKEX or US exchange codes, compared ignoring
        // case. Other exchanges leave the line out entirely instead of showing a dash.
        if (data.exchangeCode.equals("HKEX", ignoreCase = true) || data.exchangeCode.equals("US", ignoreCase = true)) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = SR.strings.trade_order_book_condition(),
                    color = SR.colors.text_secondary(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 16.sp,
                )

                Text(
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .alignByBaseline()
                        .weight(1f),
                    text = data.condition ?: "-",
                    color = SR.colors.text_primary(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 16.sp,
                    textAlign = TextAlign.End,
                )
            }
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.alignByBaseline(),
                text = SR.strings.trade_order_book_ref_no(),
                color = SR.colors.text_secondary(),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 16.sp,
            )

            Text(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .alignByBaseline()
                    .weight(1f),
                text = data.orderRefNumber ?: "-",
                color = SR.colors.text_primary(),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 16.sp,
                textAlign = TextAlign.End,
            )
        }

        // A null order time shows a dash, while a time that cannot be parsed is shown raw by
        // formatOrderTime.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = data.orderTime?.formatOrderTime() ?: "-",
            color = SR.colors.text_tertiary(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 16.sp,
            textAlign = TextAlign.End,
        )
    }
}

/**
 * Right column of a row. The status block has weight 1, so it fills the height not used by the
 * fixed 32 dp button row beneath it.
 */
@Composable
private fun OrderBookRowRight(
    modifier: Modifier = Modifier,
    onStatusBlockClick: () -> Unit,
    onCancelClick: () -> Unit,
    onReleaseClick: () -> Unit,
    onModifyClick: () -> Unit,
    data: OrderBookData,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp, alignment = Alignment.Bottom),
        horizontalAlignment = Alignment.Start,
    ) {
        OrderStatusBlock(
            modifier = Modifier.weight(1f),
            onClick = onStatusBlockClick,
            data = data,
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            val buttonShape = RoundedCornerShape(12.dp)
            val buttonContentPadding = PaddingValues()
            val fontSize = 13.sp
            // Each allowed action adds a button with weight 1, so the visible buttons share the
            // row equally. For example, two buttons in a 120 dp row get (120 − 4) / 2 = 58 dp
            // each. With no allowed action the row stays empty but still takes its 32 dp. Cancel
            // uses the light style and the other two the dark style.
            if (data.isCanCancel) {
                RoundedTextButton(
                    modifier = Modifier.weight(1f),
                    text = SR.strings.trade_order_book_cancel(),
                    cornerShape = buttonShape,
                    contentPadding = buttonContentPadding,
                    onClick = onCancelClick,
                    style = ButtonStyle.LIGHT,
                    fontSize = fontSize,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp,
                )
            }
            if (data.isCanRelease) {
                RoundedTextButton(
                    modifier = Modifier.weight(1f),
                    text = SR.strings.trade_order_book_release(),
                    cornerShape = buttonShape,
                    contentPadding = buttonContentPadding,
                    onClick = onReleaseClick,
                    style = ButtonStyle.DARK,
                    fontSize = fontSize,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp,
                )
            }
            if (data.isCanModify) {
                RoundedTextButton(
                    modifier = Modifier.weight(1f),
                    text = SR.strings.trade_order_book_modify(),
                    cornerShape = buttonShape,
                    contentPadding = buttonContentPadding,
                    onClick = onModifyClick,
                    style = ButtonStyle.DARK,
                    fontSize = fontSize,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp,
                )
            }
        }
    }
}

/**
 * Clip comes before background, border and clickable, so the fill and the click ripple stay inside
 * the rounded 12 dp corners.
 */
@Composable
private fun OrderStatusBlock(onClick: () -> Unit, data: OrderBookData, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(SR.colors.surface_tertiary_1())
            .border(1.dp, SR.colors.border_tertiary(), RoundedCornerShape(12.dp))
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(4.dp, alignment = Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a status, a 22 dp badge filled with the status color shows the display code in
            // inverted text, and the label next to it uses the same color. Without a status, no
            // badge is drawn and a dash appears in the fallback color.
            val orderStatus = data.orderStatus
            if (orderStatus != null) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .size(22.dp)
                        .background(color = colorResource(orderStatus.textColorRes)),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Text(
                        modifier = Modifier.align(Alignment.Center),
                        text = orderStatus.displayCode,
                        color = SR.colors.text_invert(),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        letterSpacing = (-0.4).sp,
                        style = LocalTextStyle.current.copy(
                            platformStyle = PlatformTextStyle(
                                includeFontPadding = true,
                            ),
                        ),
                    )
                }
            }
            Text(
                modifier = Modifier.padding(start = 4.dp),
                text = orderStatus?.let { stringResource(it.stringRes) } ?: "-",
                color = colorResource(orderStatus?.textColorRes ?: SR.colors.trade_order_status_text_color_other.resourceId),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }

        // Shows executed quantity over ordered quantity, each with thousands separators. If
        // formatting throws, "--" is shown instead.
        Text(
            text = runCatching { "${data.exeQty.formatComma()}/${data.orderQty.formatComma()}" }.getOrNull() ?: "--",
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
        // A null or empty good-til date hides the line. Otherwise the date is reformatted and
        // placed into the valid-until string.
        data.goodTilDate?.let {
            if (it.isNotEmpty()) {
                AutoWidthText(
                    modifier = Modifier,
                    text = stringResource(id = SR.strings.trade_order_book_valid_til.resourceId, it.formatGoodTilDate()),
                    color = SR.colors.text_secondary(),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    fontSizeRange = FontSizeRange(8.sp, 13.sp, 1.sp),
                    lineHeight = 16.sp,
                )
            }
        }
    }
}

/**
 * Draws no dialog for the Gone or Error states. Both a back press and a tap outside call
 * onDismissRequest.
 */
@Composable
private fun OrderDetailsDialog(orderDetailsUiState: TradeOrderBookOrderDetailsUiState, onDismissRequest: () -> Unit) {
    val isInvisible = orderDetailsUiState is TradeOrderBookOrderDetailsUiState.Gone || orderDetailsUiState is TradeOrderBookOrderDetailsUiState.Error
    if (isInvisible) return

    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        ),
    ) {
        val density = LocalDensity.current
        val context = LocalContext.current
        // The dialog size is taken from the screen in pixels and then converted to dp. On a 1080 ×
        // 2400 px screen it is 918 × 1440 px, which is turned into dp through the current density.
        val metrics = context.resources.displayMetrics

        val dialogSize = DpSize(
            width = with(density) { (metrics.widthPixels * 0.85f).toDp() },
            height = with(density) { (metrics.heightPixels * 0.6f).toDp() },
        )
        // The else branch draws nothing; Gone and Error have already returned above.
        when (orderDetailsUiState) {
            is TradeOrderBookOrderDetailsUiState.Loading ->
                TradeOrderBookDetailsLoadingPlaceHolder(
                    onCloseClick = onDismissRequest,
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .size(dialogSize),
                )
            is TradeOrderBookOrderDetailsUiState.Success ->
                TradeOrderBookDetails(
                    data = orderDetailsUiState.data,
                    onCloseClick = onDismissRequest,
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .size(dialogSize),
                )
            else -> {}
        }
    }
}

/**
 * Parses a fourteen-digit string ordered year, month, day, hour, minute, second, and prints it as
 * day/month/year with the time. A fixed locale keeps both parse and output independent of the
 * device locale. If parsing throws, the input is returned unchanged.
 */
fun String.formatOrderTime(): String =
    runCatching {
        val inputDateTimeFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
        val outputDateTimeFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.CHINA)

        inputDateTimeFormat.parse(this)?.let { outputDateTimeFormat.format(it) }
    }.getOrNull() ?: this

/**
 * Uses the same parsing as formatOrderTime but keeps only day/month/year. If parsing throws, the
 * input is returned unchanged.
 */
fun String.formatGoodTilDate(): String =
    runCatching {
        val inputDateTimeFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
        val outputDateTimeFormat = SimpleDateFormat("dd/MM/yyyy", Locale.CHINA)

        inputDateTimeFormat.parse(this)?.let { outputDateTimeFormat.format(it) }
    }.getOrNull() ?: this

// ========== Preview ==========

@Preview(showBackground = true)
@Composable
fun _P_InternalTradeOrderBookScreen() = UtradeTheme {
    // Each preview wraps its content in UtradeTheme so the theme colors used above can resolve.
    ComposableSingletonsTradeOrderBookScreenKt.lambda3()
}

@Preview(showBackground = true)
@Composable
fun _P_OrderBookRow() = UtradeTheme {
    ComposableSingletonsTradeOrderBookScreenKt.lambda4()
}

@Preview(showBackground = true)
@Composable
fun _P_OrderBookRow2() = UtradeTheme {
    ComposableSingletonsTradeOrderBookScreenKt.lambda5()
}
