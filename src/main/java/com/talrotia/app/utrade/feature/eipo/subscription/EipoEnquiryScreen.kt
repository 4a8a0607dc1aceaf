/*
 * Shows a pull-to-refresh list of EIPOEnquiryData cards, along with several dialogs, all driven by
 * the state flows of EipoEnquiryViewModel. EipoEnquiryScreen collects four flows, shows the
 * session-expired, loading and message dialogs from them, and passes the UI state down to
 * InternalScreen. InternalScreen then shows a loading block, an empty block or one EipoEnquiryItem
 * per entry. Each card lays out its fields as title and value pairs through EipoEnquiryItemRow,
 * and shows "---" where a value is null. Clicks travel back up as callbacks: the prospectus URL
 * goes straight to the caller, while the apply click passes through the view model's checkBCAN
 * before onItemClick runs.
 */
package com.talrotia.app.utrade.feature.eipo.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.dclb.model.eipo.EIPOEnquiryData
import com.talrotia.app.shared.util.DEFAULT_TIMEZONE
import com.talrotia.app.shared.util.format
import com.talrotia.app.shared.util.toLocalDateTime
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.dialog.DialogButton
import com.talrotia.app.utrade.compose.dialog.LoadingDialog
import com.talrotia.app.utrade.compose.dialog.SessionExpiredDialog
import com.talrotia.app.utrade.compose.dialog.UtradeMessageDialog
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.formatEipoDate
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.appendCurrency
import com.talrotia.app.utrade.util.invoke

/**
 * Entry point that wires the view model to the stateless InternalScreen. Dialog visibility lives
 * in the view model, so each dialog is closed by calling a view model setter, which then
 * recomposes this function without it.
 */
@Composable
fun EipoEnquiryScreen(
    onSessionExpired: () -> Unit,
    onProspectusesClick: (url: String) -> Unit,
    onItemClick: (itemId: String) -> Unit,
    modifier: Modifier = Modifier,
    model: EipoEnquiryViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, so these
    // values stop updating while the screen is in the background.
    val eipoEnquiryUiState by model.eipoEnquiryUiState.collectAsStateWithLifecycle()
    val isShowSessionExpiredDialog by model.isShowSessionExpiredDialog.collectAsStateWithLifecycle()
    val isShowLoadingDialog by model.isShowLoadingDialog.collectAsStateWithLifecycle()
    val messageDialogType by model.messageDialogType.collectAsStateWithLifecycle()

    // On confirm, the caller's session handler runs first, and then the flag is cleared so the
    // dialog is not shown again on the next recomposition.
    if (isShowSessionExpiredDialog) {
        SessionExpiredDialog {
            onSessionExpired()
            model.setShowSessionExpiredDialog(false)
        }
    }
    // LoadingDialog gets no dismiss callback, so it stays up until the view model turns
    // isShowLoadingDialog off.
    if (isShowLoadingDialog) {
        LoadingDialog()
    }
    // The value is copied into a local so that the smart casts in the branches work on a stable
    // value rather than a delegated property. Null and any other type fall to the else branch and
    // show nothing.
    when (val dialogType = messageDialogType) {
        is EipoEnquiryMessageDialogType.DefaultMessageDialogType -> {
            // A null message is shown as an empty string rather than skipping the dialog.
            // Dismissing sets the type back to null, which removes the dialog.
            UtradeMessageDialog(
                onDismissRequest = { model.setMessageDialogType(null) },
                message = dialogType.message ?: "",
                buttonRight = DialogButton(SR.strings.action_confirm()),
            )
        }

        is EipoEnquiryMessageDialogType.BCANCheckingFailed -> {
            // Uses fixed title and message strings; nothing from the dialog type itself is
            // displayed.
            UtradeMessageDialog(
                onDismissRequest = { model.setMessageDialogType(null) },
                title = SR.strings.eipo_enquiry_bcan_error_title(),
                message = SR.strings.eipo_enquiry_bcan_error_message(),
                buttonRight = DialogButton(SR.strings.action_confirm()),
            )
        }

        else -> Unit
    }

    // Apply clicks are wrapped so that checkBCAN gets the id and a callback. Navigation through
    // onItemClick happens only when the view model calls that callback, not directly on tap.
    InternalScreen(
        modifier = modifier,
        onRefresh = { model.refresh() },
        onProspectusesClick = onProspectusesClick,
        onItemClick = { ipoId ->
            model.checkBCAN(ipoId) {
                onItemClick(ipoId)
            }
        },
        state = eipoEnquiryUiState,
    )
}

/**
 * Stateless list body, which is why the previews can render it with a default Loading state.
 */
@Composable
internal fun InternalScreen(
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit,
    onProspectusesClick: (url: String) -> Unit,
    onItemClick: (itemId: String) -> Unit,
    state: EipoEnquiryUiState = EipoEnquiryUiState.Loading,
) {
    // Every state other than Success gives an empty list. Any state that is not Loading therefore
    // shows EmptyDataBlock, failure states included.
    val dataList = (state as? EipoEnquiryUiState.Success)?.dataList ?: emptyList()

    // Pull-to-refresh wraps the whole list, so the user can refresh from the loading, empty and
    // filled states alike.
    UtradePullToRefreshBox(
        modifier = modifier.fillMaxSize(),
        onRefresh = onRefresh,
    ) {
        // maxWidth passed to each item below is not a parameter of this function; it resolves from
        // the receiver scope of the enclosing content lambda.
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // Loading is the only state that shows the spinner block; every other state is treated
            // as "show whatever dataList holds".
            when (state) {
                EipoEnquiryUiState.Loading -> {
                    item { LoadingBlock() }
                }

                else -> {
                    if (dataList.isEmpty()) {
                        item { EmptyDataBlock(Modifier.fillMaxWidth()) }
                    } else {
                        // Each entry becomes its own lazy item, so cards are composed only as they
                        // scroll into view.
                        items(dataList) { data ->
                            EipoEnquiryItem(
                                onProspectusesClick = onProspectusesClick,
                                onItemClick = onItemClick,
                                data = data,
                                maxWidth = maxWidth,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * One card per entry. maxWidth is the full width the card may use, and it is halved for the
 * two-column detail rows further down.
 */
@Composable
internal fun EipoEnquiryItem(
    modifier: Modifier = Modifier,
    onProspectusesClick: (url: String) -> Unit,
    onItemClick: (itemId: String) -> Unit,
    data: EIPOEnquiryData,
    maxWidth: Dp,
) {
    // A single style, with font padding switched on, is built once per card and shared by every
    // text and button in it.
    val platformTextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(
            includeFontPadding = true,
        ),
    )

    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth(),
    ) {
        // The stock code has no weight, so it is measured at its natural width first. The name
        // then takes the remaining space and is cut with an ellipsis on one line, so a long name
        // cannot push the code out.
        Row(
            modifier = Modifier
                .background(SR.colors.accent_brand_gray())
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = data.stockCode,
                color = SR.colors.text_primary(),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = platformTextStyle,
            )
            Text(
                modifier = Modifier.weight(1f),
                text = data.name ?: "---",
                color = SR.colors.text_primary(),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = platformTextStyle,
            )
        }

        // Body of the card: the two date blocks, then the two-column detail rows, then the button
        // row.
        Column(modifier = Modifier.padding(vertical = 4.dp)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
            ) {
                // Section label for the subscription period; the value under it is built from the
                // start and end times.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = SR.strings.eipo_enquiry_subscription_period(),
                    color = SR.colors.text_primary(),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = platformTextStyle,
                )
                // A time that is null, or that formats to an empty string, counts as missing in
                // the checks below.
                val start = data.startTime?.formatEipoDate() ?: ""
                val end = data.endTime?.formatEipoDate() ?: ""
                // With formatted texts S and E, both present gives "S - E", only start gives "S
                // -", only end gives "- E", and neither gives "---".
                val date =
                    when {
                        start.isNotEmpty() && end.isNotEmpty() -> "$start - $end"
                        start.isNotEmpty() -> "$start -"
                        end.isNotEmpty() -> "- $end"
                        else -> "---"
                    }
                // Takes a font size range of 1sp to 15sp in 1sp steps instead of a fixed size,
                // with maxLines 1.
                AutoWidthText(
                    modifier = Modifier.fillMaxWidth(),
                    text = date,
                    fontSizeRange = FontSizeRange(
                        min = 1.sp,
                        max = 15.sp,
                        step = 1.sp,
                    ),
                    color = SR.colors.text_primary(),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = platformTextStyle,
                )
            }
            // Margin end time block; unlike the period above, a missing time goes straight to
            // "---" with no partial form.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = SR.strings.eipo_enquiry_margin_end_time(),
                    color = SR.colors.text_primary(),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = platformTextStyle,
                )
                // Same size range and single-line limit as the period text, so both date lines are
                // set up alike.
                AutoWidthText(
                    modifier = Modifier.fillMaxWidth(),
                    text = data.marginEndTime?.formatEipoDate() ?: "---",
                    fontSizeRange = FontSizeRange(
                        min = 1.sp,
                        max = 15.sp,
                        step = 1.sp,
                    ),
                    color = SR.colors.text_primary(),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = platformTextStyle,
                )
            }

            // Each detail cell gets half of the available width
            val cellMaxWidth = maxWidth / 2

            // Each detail row puts two cells of equal weight side by side with 8dp between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The price is formatted to three places and then given the entry's own currency.
                // If allotPrice is null, the whole chain short-circuits to "---", whatever the
                // currency.
                EipoEnquiryItemRow(
                    modifier = Modifier.weight(1f),
                    title = SR.strings.eipo_enquiry_listing_price(),
                    text =
                        data.allotPrice
                            ?.formatComma3Dp()
                            ?.appendCurrency(data.currency)
                            ?: "---",
                    maxWidth = cellMaxWidth,
                    platformTextStyle = platformTextStyle,
                )
                // The announce date is converted in DEFAULT_TIMEZONE and printed with the pattern
                // yyyy/MM/dd. This format differs from the formatEipoDate output used for the
                // period above.
                EipoEnquiryItemRow(
                    modifier = Modifier.weight(1f),
                    title = SR.strings.eipo_enquiry_allot_date(),
                    text =
                        data.announceDate
                            ?.toLocalDateTime(DEFAULT_TIMEZONE)
                            ?.format("yyyy/MM/dd")
                            ?: "---",
                    maxWidth = cellMaxWidth,
                    platformTextStyle = platformTextStyle,
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The fee uses handlingFeeCurrency, which is separate from the price currency used
                // above.
                EipoEnquiryItemRow(
                    modifier = Modifier.weight(1f),
                    title = SR.strings.eipo_enquiry_handling_fee(),
                    text =
                        data.handlingFee
                            ?.formatComma3Dp()
                            ?.appendCurrency(data.handlingFeeCurrency)
                            ?: "---",
                    maxWidth = cellMaxWidth,
                    platformTextStyle = platformTextStyle,
                )
                // The listing date uses the same timezone and yyyy/MM/dd pattern as the allot date
                // cell.
                EipoEnquiryItemRow(
                    modifier = Modifier.weight(1f),
                    title = SR.strings.eipo_enquiry_listing_date(),
                    text =
                        data.listingDate
                            ?.toLocalDateTime(DEFAULT_TIMEZONE)
                            ?.format("yyyy/MM/dd")
                            ?: "---",
                    maxWidth = cellMaxWidth,
                    platformTextStyle = platformTextStyle,
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The interest rate is formatted to two places and then given a percent sign, or
                // shows "---" if null.
                EipoEnquiryItemRow(
                    modifier = Modifier.weight(1f),
                    title = SR.strings.eipo_enquiry_interest(),
                    text =
                        data.annuInterestRate
                            ?.formatComma2Dp()
                            ?.addPercent()
                            ?: "---",
                    maxWidth = cellMaxWidth,
                    platformTextStyle = platformTextStyle,
                )
                // Only an explicit true shows the "yes" text; both false and null show "no".
                EipoEnquiryItemRow(
                    modifier = Modifier.weight(1f),
                    title = SR.strings.eipo_enquiry_financing(),
                    text =
                        if (data.isMarginUse == true) {
                            SR.strings.eipo_enquiry_financing_yes()
                        } else {
                            SR.strings.eipo_enquiry_financing_no()
                        },
                    maxWidth = cellMaxWidth,
                    platformTextStyle = platformTextStyle,
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The loan ratio uses the same two-place percent format as the interest rate.
                EipoEnquiryItemRow(
                    modifier = Modifier.weight(1f),
                    title = SR.strings.eipo_enquiry_max_loan_ratio(),
                    text =
                        data.loanRatio
                            ?.formatComma2Dp()
                            ?.addPercent()
                            ?: "---",
                    maxWidth = cellMaxWidth,
                    platformTextStyle = platformTextStyle,
                )
                // This spacer fills the empty second cell so that the single loan ratio cell keeps
                // half width and lines up with the left column above.
                Spacer(Modifier.weight(1f))
            }
            // The weights add up to 0.4 + 0.2 + 0.4 = 1, so the buttons fill the row and
            // SpaceBetween has no leftover space to spread.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // With no URL, a spacer of the same 0.4 weight takes the prospectus button's
                // place, so the apply button stays the same width on the right.
                if (data.url.isNullOrEmpty()) {
                    Spacer(Modifier.weight(0.4f))
                } else {
                    // The non-null assertion runs only inside the branch where url was checked as
                    // neither null nor empty.
                    RoundedTextButton(
                        modifier = Modifier.weight(0.4f),
                        text = SR.strings.eipo_enquiry_btn_prospectuses(),
                        onClick = { onProspectusesClick(data.url!!) },
                        style = ButtonStyle.BRAND_PRIMARY,
                        fontSize = 15.sp,
                        textStyle = platformTextStyle,
                        maxLines = 1,
                    )
                }
                Spacer(Modifier.weight(0.2f))
                // Sends the entry id upward; in EipoEnquiryScreen this id goes through checkBCAN
                // before navigation.
                RoundedTextButton(
                    modifier = Modifier.weight(0.4f),
                    text = SR.strings.eipo_enquiry_btn_apply(),
                    onClick = { onItemClick(data.id) },
                    style = ButtonStyle.BRAND_PRIMARY,
                    fontSize = 15.sp,
                    textStyle = platformTextStyle,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Draws one title and value pair. The default style copies the one built in EipoEnquiryItem, so
 * callers that omit it get the same font padding.
 */
@Composable
private fun EipoEnquiryItemRow(
    modifier: Modifier = Modifier,
    title: String,
    text: String,
    maxWidth: Dp,
    platformTextStyle: TextStyle =
        LocalTextStyle.current.copy(
            platformStyle = PlatformTextStyle(includeFontPadding = true),
        ),
) {
    // Both texts use alignByBaseline, so title and value sit on the same baseline even when they
    // end up at different font sizes.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The title is capped at maxWidth / 2.2. With the preview's 360dp card, the cell gets
        // 180dp and the title gets about 81.8dp.
        AutoWidthText(
            modifier =
                Modifier
                    .widthIn(max = maxWidth / 2.2f)
                    .alignByBaseline(),
            text = title,
            maxLines = 1,
            fontSizeRange = FontSizeRange(
                min = 1.sp,
                max = 14.sp,
                step = 1.sp,
            ),
            color = SR.colors.text_primary(),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            style = platformTextStyle,
        )
        // The value takes the rest of the row with weight 1 and is right-aligned, so values line
        // up on the right edge of each cell.
        AutoWidthText(
            modifier = Modifier.weight(1f).alignByBaseline(),
            text = text,
            maxLines = 1,
            fontSizeRange = FontSizeRange(
                min = 1.sp,
                max = 14.sp,
                step = 1.sp,
            ),
            color = SR.colors.text_primary(),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.End,
            style = platformTextStyle,
        )
    }
}

/**
 * Preview of the list body with its default Loading state, so it renders only the loading block.
 */
@Preview
@Composable
private fun InternalScreenPreview() {
    // Wrapped in UtradeTheme so that the SR colors and text styles resolve as they do in the app.
    UtradeTheme {
        // Empty callbacks are passed because this preview does not react to taps.
        InternalScreen(
            onRefresh = {},
            onProspectusesClick = {},
            onItemClick = {},
        )
    }
}

/**
 * Preview of a single card with a mix of present and null fields.
 */
@Preview
@Composable
private fun EipoEnquiryItemPreview() {
    // The theme wrapper is needed here too so that the card's SR colors resolve.
    UtradeTheme {
        // The null dates and loanRatio show "---", isMarginUse true shows the "yes" text, and the
        // empty url leaves a spacer where the prospectus button would be. maxWidth 360dp gives
        // 180dp per detail cell.
        EipoEnquiryItem(
            onProspectusesClick = {},
            onItemClick = {},
            data =
                EIPOEnquiryData(
                    id = "-------",
                    stockCode = "11111",
                    name = "Sample Holdings",
                    listingDate = null,
                    startTime = null,
                    endTime = null,
                    marginEndTime = null,
                    announceDate = null,
                    handlingFee = 50.0,
                    handlingFeeCurrency = "HKD",
                    annuInterestRate = 0.1,
                    loanRatio = null,
                    isMarginUse = true,
                    url = "",
                    allotPrice = 36.2,
                    currency = "HKD",
                ),
            maxWidth = 360.dp,
        )
    }
}
