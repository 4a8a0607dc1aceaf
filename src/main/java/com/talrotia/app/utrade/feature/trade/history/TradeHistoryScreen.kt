/*
 * Shows the user's trade history as a date picker, a row of market tabs and a pull-to-refresh list
 * of executed orders. TradeHistoryScreen reads the selected tab, selected date, selectable dates,
 * list state and dialog flags from TradeHistoryViewModel, and passes user actions back to it.
 * InternalTradeHistoryScreen takes only plain values and callbacks, so the previews can drive it
 * without a view model. Each record is drawn by TradeHistoryItem under a pinned
 * TradeHistoryHeader, and both use the same column weights so that their columns line up.
 * Timestamps arrive as yyyyMMddHHmmss strings and are parsed and reformatted with the shared
 * formatters declared at the top.
 */
package com.talrotia.app.utrade.feature.trade.history

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.TradeHistoryData
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.dialog.DialogButton
import com.talrotia.app.utrade.compose.dialog.SessionExpiredDialog
import com.talrotia.app.utrade.compose.dialog.TradeUsPromotionDialog
import com.talrotia.app.utrade.compose.dialog.UtradeMessageDialog
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.tab.PrimaryTabRow
import com.talrotia.app.utrade.compose.tab.PrimaryTabStyle
import com.talrotia.app.utrade.compose.tab.PrimaryTabText
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat
import com.talrotia.app.utrade.feature.trade.place_order.dialog.GoodTilDateDialogNew
import com.talrotia.app.utrade.shared.api.model.SimpleDateObject
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.appendCurrency
import com.talrotia.app.utrade.util.formatComma
import com.talrotia.app.utrade.util.formatNumbersByMarket
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.painter
import dev.icerock.moko.resources.format
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Parses the fourteen-digit order and execution timestamps, and the next three formatters render
 * the parsed dates. A fixed locale keeps parsing and output the same whatever locale the device
 * uses.
 */
private val fromTimeFormatter = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
private val toOrderTimeFormatter1 = SimpleDateFormat("dd-MM-yyyy", Locale.CHINA)
private val toOrderTimeFormatter2 = SimpleDateFormat("HH:mm", Locale.CHINA)
private val toExeTimeFormatter2 = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.CHINA)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TradeHistoryScreen(
    modifier: Modifier = Modifier,
    onSessionExpired: () -> Unit,
    model: TradeHistoryViewModel = hiltViewModel(),
) {
    // Used only by the US promotion dialog below.
    val context = LocalContext.current
    // Each flow is collected with collectAsStateWithLifecycle, so collection pauses while the
    // screen is below the STARTED state, and each new value recomposes the parts that read it.
    val selectedTab by model.selectedTab.collectAsStateWithLifecycle()
    val selectedDate by model.selectedDate.collectAsStateWithLifecycle()
    val goodTilDates by model.goodTilDates.collectAsStateWithLifecycle()
    val uiState by model.tradeHistoryUiState.collectAsStateWithLifecycle()
    var showGoodTilDateDialog by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    val showSessionExpired by model.isShowSessionExpiredDialog.collectAsStateWithLifecycle()
    val messageDialogType by model.messageDialogType.collectAsStateWithLifecycle()

    // The first callback only closes the sheet. A picked date goes to the view model, and the new
    // value comes back through selectedDate, not through local state.
    if (showGoodTilDateDialog) {
        GoodTilDateDialogNew(
            { showGoodTilDateDialog = false },
            { model.updateSelectedDate(it) },
            sheetState,
            selectedDate = selectedDate,
            goodTilDates = goodTilDates,
        )
    }
    if (showSessionExpired) {
        // onSessionExpired runs before the flag is cleared, so the caller's handling starts while
        // the dialog is still shown.
        SessionExpiredDialog {
            onSessionExpired()
            model.setShowSessionExpiredDialog(false)
        }
    }
    if (messageDialogType != null) {
        // A non-null type whose message is null still opens the dialog, with empty text;
        // dismissing it sets the type back to null, which removes the dialog.
        val message = messageDialogType?.message ?: ""
        UtradeMessageDialog(
            onDismissRequest = { model.setMessageDialogType(null) },
            message = message,
            buttonRight = DialogButton(SR.strings.action_confirm()),
        )
    }
    var showUsPromotionDialog by remember { mutableStateOf(false) }
    if (showUsPromotionDialog) {
        TradeUsPromotionDialog(context) { showUsPromotionDialog = false }
    }

    // Tab clicks are only forwarded, and the highlighted tab always comes from model.selectedTab.
    // When the promotion dialog opens instead, the previously selected tab stays highlighted.
    InternalTradeHistoryScreen(
        modifier = modifier,
        onRefresh = { model.refresh() },
        onTabChange = {
            // Without US trading access the US tab shows the promotion dialog instead
            if (it == TradeHistoryTab.US && !ConfigurationUtils.US.isAllowUSTrade) {
                showUsPromotionDialog = true
            } else {
                model.updateSelectedTab(it)
            }
        },
        onDateClick = { showGoodTilDateDialog = true },
        selectedTab = selectedTab,
        selectedDate = selectedDate,
        uiState = uiState,
    )
}

/**
 * The experimental opt-in is needed for stickyHeader in the list below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun InternalTradeHistoryScreen(
    modifier: Modifier = Modifier,
    onRefresh: suspend () -> Unit,
    onTabChange: (TradeHistoryTab) -> Unit,
    onDateClick: () -> Unit,
    selectedTab: TradeHistoryTab,
    selectedDate: SimpleDateObject?,
    uiState: TradeHistoryUiState = TradeHistoryUiState.Loading,
) {
    // Vertical stack of date switch, divider, tab row and list, with the list taking whatever
    // height is left.
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize(),
    ) {
        TradeHistoryDateSwitch(
            modifier = Modifier.fillMaxWidth(),
            onClick = onDateClick,
            selectedDate = selectedDate,
        )
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = SR.colors.border_secondary(),
        )
        val tabStyle = PrimaryTabStyle.LIGHT
        // selectedTabIndex uses the enum ordinal, and the tabs are built by iterating entries in
        // the same order. The indicator therefore matches the tab only while the tab row draws
        // every entry in declaration order.
        PrimaryTabRow(
            selectedTabIndex = selectedTab.ordinal,
            tabStyle = tabStyle,
            modifier = Modifier.fillMaxWidth(),
            false,
        ) {
            TradeHistoryTab.entries.forEach {
                PrimaryTabText(
                    text = stringResource(it.stringRes),
                    selected = it == selectedTab,
                    tabStyle = tabStyle,
                    onClick = { onTabChange(it) },
                )
            }
        }
        // weight(1f) gives the refresh box the rest of the column's height after the fixed-height
        // rows above it.
        UtradePullToRefreshBox(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            onRefresh = onRefresh,
        ) {
            LazyColumn(
                modifier = Modifier
                    .background(SR.colors.surface_primary())
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The header is added before the state branch, so it stays pinned at the top
                // during loading and in the empty case as well as over records.
                stickyHeader { TradeHistoryHeader() }
                // Any state other than Success gives an empty list here, so the branch below shows
                // the no-record text for every non-loading state without data.
                val data = (uiState as? TradeHistoryUiState.Success)?.data ?: emptyList()
                // Loading always shows one centred spinner. Every other state shows one no-record
                // text when its list is empty; a non-empty Success shows one list entry per
                // record.
                when (uiState) {
                    TradeHistoryUiState.Loading -> item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                    else -> if (data.isEmpty()) item {
                        Text(
                            modifier = Modifier.padding(16.dp),
                            text = SR.strings.trade_history_no_record(),
                            color = SR.colors.text_primary(),
                            fontSize = 13.sp,
                        )
                    } else {
                        // Each list index is handed to TradeHistoryScreenItemContent together with
                        // the whole list and the item scope.
                        items(data.size) { i -> TradeHistoryScreenItemContent(data)(this, i) }
                    }
                }
            }
        }
    }
}

/**
 * Clickable label showing the selected date's displayTime with a drop-down arrow; it is blank when
 * no date is selected yet. A tap calls onClick, which opens the good-til-date sheet.
 */
@Composable
private fun TradeHistoryDateSwitch(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    selectedDate: SimpleDateObject?,
) {
    Box(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth()
            .padding(
                vertical = 6.dp,
                horizontal = 8.dp,
            ),
    ) {
        // clip comes before clickable, so the press ripple is drawn inside the rounded corners,
        // and the inner padding lies inside the touch area.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .clickable(onClick = onClick)
                .padding(
                    vertical = 2.dp,
                    horizontal = 8.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = selectedDate?.displayTime ?: "",
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
            )
            DefaultIcon(
                SR.images.arrow_down_s_line.painter(),
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(16.dp),
                tint = SR.colors.icon_default(),
            )
        }
    }
}

/**
 * Column titles for the list. The weights 3, 3.5 and 3.5 match the three columns of
 * TradeHistoryItem, so each title sits above its values: order time, then name over code, then
 * execution price over reference number.
 */
@Composable
internal fun TradeHistoryHeader(modifier: Modifier = Modifier) {
    // includeFontPadding is turned on here and in TradeHistoryItem, so header and row text get the
    // same vertical metrics.
    val style = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )

    Row(
        modifier = modifier
            .background(SR.colors.surface_tertiary_1())
            .fillMaxWidth()
            .padding(
                vertical = 8.dp,
                horizontal = 16.dp,
            ),
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier
                .weight(3f)
        ) {
            TradeHistoryHeaderRow(
                text = SR.strings.trade_history_field_order_time(),
                style = style,
            )
        }
        // This column and the next align their titles to the end, in line with the end-aligned
        // values in the item rows.
        Column(
            modifier = Modifier.weight(3.5f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End,
        ) {
            TradeHistoryHeaderRow(
                text = SR.strings.trade_history_field_name(),
                style = style,
            )
            TradeHistoryHeaderRow(
                text = SR.strings.trade_history_field_code(),
                style = style,
            )
        }
        Column(
            modifier = Modifier.weight(3.5f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End,
        ) {
            TradeHistoryHeaderRow(
                text = SR.strings.trade_history_field_exe_price(),
                style = style,
            )
            TradeHistoryHeaderRow(
                text = SR.strings.trade_history_field_ref_no(),
                style = style,
            )
        }
    }
}

/**
 * One header title, kept to a single line and centred in a small rounded box; the caller's
 * modifier is applied to that box.
 */
@Composable
private fun TradeHistoryHeaderRow(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(2.dp)),
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = text,
            color = SR.colors.text_primary(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = style,
        )
    }
}

/**
 * Draws one trade record. An upper row shows order date and time, name and code, and price and
 * reference number. A shaded lower block shows the execution time and a localized order summary.
 * Every missing or unparseable field becomes empty text rather than failing the row.
 */
@Composable
internal fun TradeHistoryItem(
    modifier: Modifier = Modifier,
    data: TradeHistoryData,
) {
    val context = LocalContext.current
    val style = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )
    // The price is formatted by the stock's market rules with thousands separators. The currency
    // is appended only when that result is not empty, and any exception gives null, which is shown
    // as empty text.
    val price = runCatching {
        data.price?.formatNumbersByMarket(
            stockCode = data.getStockCode(),
            withComma = true,
        )?.takeIf { it.isNotEmpty() }?.appendCurrency(data.currency)
    }.getOrNull()
    // A null orderDateTime is parsed as an empty string, which fails and gives a null date. Both
    // strings below then become empty.
    val date = runCatching { fromTimeFormatter.parse(data.orderDateTime ?: "") }.getOrNull()
    // The same parsed date gives two strings: dd-MM-yyyy for the bold first line and HH:mm for the
    // line under it.
    val dateStr = runCatching { date?.let { toOrderTimeFormatter1.format(it) } }.getOrNull() ?: ""
    val timeStr = runCatching { date?.let { toOrderTimeFormatter2.format(it) } }.getOrNull() ?: ""

    // The execution time goes from yyyyMMddHHmmss to dd/MM/yyyy HH:mm:ss in one step. A null or
    // malformed value gives an empty string, which is still placed into the execute-time template.
    val exeTime = runCatching { data.exeTime?.let { fromTimeFormatter.parse(it) }?.let { toExeTimeFormatter2.format(it) } }.getOrNull() ?: ""
    val quantity = runCatching { data.quantity?.formatComma() }.getOrNull()
    // Only the codes B and S get a label. Any other value, including null, leaves the order type
    // out of the summary.
    val orderType = when (data.orderType) {
        "B" -> SR.strings.quote_buy()
        "S" -> SR.strings.quote_sell()
        else -> ""
    }

    // The when below produces a value, so it must cover every AppLocale case; adding a locale
    // means adding a branch here.
    val locale = getCurrentAppLocale(context)
    // Chinese locales put the price first, English puts it last
    val order = when (locale) {
        AppLocale.TC, AppLocale.SC -> {
            // The same format resource is used in both branches; only the order of the arguments
            // passed to it changes. Missing price and quantity are passed as empty strings.
            SR.strings.trade_history_order_format.format(price ?: "", orderType, quantity ?: "")
                .toString(context)
        }

        AppLocale.EN -> {
            SR.strings.trade_history_order_format.format(orderType, quantity ?: "", price ?: "")
                .toString(context)
        }
    }
    // Built on every recomposition from exeTime, which may be empty, so the label part of the
    // template always appears.
    val executeTime = SR.strings.trade_history_execute_time_format.format(exeTime)
        .toString(context)
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth(),
    ) {
        // The upper row uses the same 3 : 3.5 : 3.5 weights as TradeHistoryHeader. The second and
        // third columns add 4 dp of start padding inside their share.
        Row(
            modifier = Modifier
                .background(SR.colors.surface_primary())
                .fillMaxWidth()
                .padding(
                    vertical = 8.dp,
                    horizontal = 16.dp,
                ),
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier
                    .weight(3f)
            ) {
                // The date and price are given a size range from 1 sp to 16 sp in 1 sp steps, not
                // the fixed sizes the other texts use.
                AutoWidthText(
                    modifier = Modifier.fillMaxWidth(),
                    text = dateStr,
                    fontSizeRange = FontSizeRange(1.sp, 16.sp, 1.sp),
                    color = SR.colors.text_primary(),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    lineHeight = 20.sp,
                    maxLines = 1,
                    style = style,
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = timeStr,
                    color = SR.colors.text_primary(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    lineHeight = 20.sp,
                    maxLines = 1,
                    style = style,
                )
            }
            Column(
                modifier = Modifier.weight(3.5f)
                    .padding(start = 4.dp)
            ) {
                // Only the name is ellipsized when it is too long. The long-name preview shows
                // this case.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = data.name ?: "",
                    color = SR.colors.text_primary(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End,
                    lineHeight = 20.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = style,
                )
                // The code text comes from the record's StockCode through stringInDisplayFormat,
                // not from a raw field.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = data.getStockCode().stringInDisplayFormat(),
                    color = SR.colors.text_primary(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.End,
                    lineHeight = 20.sp,
                    maxLines = 1,
                    style = style,
                )
            }
            Column(
                modifier = Modifier.weight(3.5f)
                    .padding(start = 4.dp),
            ) {
                AutoWidthText(
                    modifier = Modifier.fillMaxWidth(),
                    text = price ?: "",
                    fontSizeRange = FontSizeRange(1.sp, 16.sp, 1.sp),
                    color = SR.colors.text_primary(),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End,
                    lineHeight = 20.sp,
                    maxLines = 1,
                    style = style,
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = data.referenceNumber ?: "",
                    color = SR.colors.text_primary(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.End,
                    lineHeight = 20.sp,
                    maxLines = 1,
                    style = style,
                )
            }
        }
        // The shaded block holds the execute-time line and the order summary, each in its own
        // full-width row.
        Column(
            modifier = Modifier
                .background(SR.colors.surface_tertiary_1())
                .fillMaxWidth()
                .padding(
                    vertical = 8.dp,
                    horizontal = 16.dp,
                ),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = executeTime,
                    color = SR.colors.text_primary(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    lineHeight = 16.sp,
                    style = style,
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = order,
                    color = SR.colors.text_primary(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    lineHeight = 16.sp,
                    style = style,
                )
            }
        }
    }
}

/**
 * Uses the default Loading state, so this preview shows the date switch, the tabs, the pinned
 * header and a spinner.
 */
@Preview(name = "TradeHistoryScreen")
@Composable
private fun TradeHistoryScreenPreview() {
    UtradeTheme {
        InternalTradeHistoryScreen(
            onRefresh = {},
            onTabChange = {},
            onDateClick = {},
            selectedTab = TradeHistoryTab.entries.first(),
            selectedDate = null,
        )
    }
}

@Preview(name = "TradeHistoryHeader")
@Composable
private fun TradeHistoryHeaderPreview() {
    UtradeTheme {
        TradeHistoryHeader()
    }
}

/**
 * Preview of a buy record with a short name, showing the normal upper-row layout and a B order
 * summary.
 */
@Preview(name = "TradeHistoryItem")
@Composable
private fun TradeHistoryItemPreview() {
    UtradeTheme {
        // currency is not set here, so the price path runs with a null currency.
        TradeHistoryItem(
            data = TradeHistoryData(
                stockCode = StockCode("00005", StockMarket.HK),
                name = "Sample Stock",
                price = 123.45,
                quantity = 1000.0,
                orderType = "B",
                orderDateTime = "20240102093000",
                exeTime = "20240102093500",
                referenceNumber = "0000001",
            ),
        )
    }
}

/**
 * Same record shape as the previous preview, but with a sell order and a name longer than its
 * column, to show the ellipsis.
 */
@Preview(name = "TradeHistoryItem Name Overflow")
@Composable
private fun TradeHistoryItemNameOverflowPreview() {
    UtradeTheme {
        TradeHistoryItem(
            data = TradeHistoryData(
                stockCode = StockCode("00005", StockMarket.HK),
                name = "Sample Stock With A Very Long Name That Does Not Fit",
                price = 123.45,
                quantity = 1000.0,
                orderType = "S",
                orderDateTime = "20240102093000",
                exeTime = "20240102093500",
                referenceNumber = "0000002",
            ),
        )
    }
}
