/*
 * Shows the distribution screen for one underlying code by wiring view-model flows into a
 * stateless layout. The caller's code State is pushed into the view model, which answers through
 * lifecycle-aware flows that are collected here and passed down as plain values. A bottom sheet
 * held in local state lets the user pick a spread; the pick goes back to the view model and
 * returns as selectedRangeIndex. Content stacks a code header, a spread selector beside the
 * last-day label, a ratio bar, the distribution body that fills the rest, and a remark bar.
 * Pull-to-refresh is handed to the view model.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.distribution

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.MarketOutstandingDistributionData
import com.talrotia.app.shared.dclb.model.quote.UnderlyingData
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.market.warrant_cbbc.MarketWarrantCbbcCodeHeader
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.formatInt
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.painter

/**
 * Takes the code as a State rather than a String so the effect below can stay keyed on one stable
 * object and still see every new value without restarting.
 */
@Composable
fun MarketWarrantCbbcDistributionScreen(
    onSearchCode: () -> Unit,
    code: State<String>,
    modifier: Modifier = Modifier,
    viewModel: MarketWarrantCbbcDistributionViewModel = hiltViewModel(),
) {

    // Forward every change of the searched code to the view model
    LaunchedEffect(code) {
        // snapshotFlow emits the current value at once and then only when the read value differs
        // from the last one, so setting the same code twice in a row calls updateUnderlyingCode
        // once.
        snapshotFlow { code.value }
            .collect { code ->
                viewModel.updateUnderlyingCode(code)
            }
    }

    // The colour flag, selected index and range list together drive both the bottom sheet and the
    // spread label, so they are collected once here and shared by both.
    val isPriceUpDownGreenUp by viewModel.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    val selectedRangeIndex by viewModel.selectedRangeIndex.collectAsStateWithLifecycle()
    val rangeList by viewModel.rangeList.collectAsStateWithLifecycle()

    val underlyingCode by viewModel.underlyingCode.collectAsStateWithLifecycle()
    val lastDay by viewModel.lastDay.collectAsStateWithLifecycle()
    val underlyingApiResult by viewModel.underlyingApiResult.collectAsStateWithLifecycle()

    val outstandingDistributionApiResult by viewModel.outstandingDistributionApiResult.collectAsStateWithLifecycle()
    val distributionBarContainer by viewModel.distributionBarContainer.collectAsStateWithLifecycle()

    // This flow needs an initial value, so the remark bar gets null until the first emission
    // arrives.
    val quotationAccessRightRemarks by viewModel.quotationAccessRightRemarks.collectAsStateWithLifecycle(initialValue = null)

    // Plain remember keeps this flag only while the composition lives, so a recreated screen
    // starts with the sheet closed.
    var isShowDistributionRangeDialog by remember { mutableStateOf(false) }

    // The sheet is composed only while the flag is true; dismissing clears the flag, while a
    // selection only forwards the index to the view model.
    if(isShowDistributionRangeDialog)
        MarketWarrantCbbcDistributionRangeBottomSheetDialog(
            onDismissRequest = { isShowDistributionRangeDialog = false },
            onSelectedRangeIndex = { index -> viewModel.updateSelectedRangeIndex(index) },
            ranges = rangeList,
            selectedIndex = selectedRangeIndex,
        )

    // Pull-to-refresh wraps the whole layout, and the refresh itself is left entirely to
    // viewModel.refresh().
    UtradePullToRefreshBox(
        modifier = modifier.fillMaxSize(),
        onRefresh = { viewModel.refresh() },
    ) {
        // The spread is resolved here from the list and index; for example, a list of 50, 100 and
        // 200 with index 2 gives 200.
        Content(
            onSearchCode = onSearchCode,
            onRangeClick = { isShowDistributionRangeDialog = true },
            // Fall back to a spread of 100 when the selected index is out of range
            spread = rangeList.getOrNull(selectedRangeIndex) ?: MarketWarrantCbbcDistributionSpread(100.0),
            underlyingCode = underlyingCode,
            lastDay = lastDay,
            result = underlyingApiResult,
            outstandingDistributionApiResult = outstandingDistributionApiResult,
            container = distributionBarContainer,
            quotationAccessRightRemarks = quotationAccessRightRemarks,
            isPriceUpDownGreenUp = isPriceUpDownGreenUp,
        )
    }
}

/**
 * Stateless layout: every value arrives as a parameter and user actions leave only through the two
 * callbacks, which lets the preview render it without a view model. Header fields and the previous
 * close come from result.successData and are null whenever that is null.
 */
@Composable
private fun Content(
    onSearchCode: () -> Unit,
    onRangeClick: () -> Unit,
    spread: MarketWarrantCbbcDistributionSpread,
    underlyingCode: String?,
    lastDay: String?,
    result: ApiResult<UnderlyingData?>,
    outstandingDistributionApiResult: ApiResult<MarketOutstandingDistributionData?>,
    container: MarketWarrantCbbcDistributionBarDataContainer,
    quotationAccessRightRemarks: String?,
    modifier: Modifier = Modifier,
    isPriceUpDownGreenUp: Boolean = true,
) {
    val data = result.successData
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null underlying code is shown as an empty string so the header always receives text.
        MarketWarrantCbbcCodeHeader(
            onSearchCode = onSearchCode,
            code = underlyingCode ?: "",
            name = data?.name,
            nominal = data?.nominal,
            change = data?.change,
            percentChange = data?.percentChange,
            isPriceUpDownGreenUp = isPriceUpDownGreenUp,
        )

        HorizontalDivider(
            color = SR.colors.border_tertiary(),
            thickness = 1.dp
        )

        // A fixed 26 dp row split into equal halves by giving each box weight 1f, with a vertical
        // divider between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(26.dp),
            verticalAlignment = Alignment.Top
        ) {
            // clickable comes before padding in the chain, so the tap area covers the padded edges
            // of the whole left half and opens the spread sheet.
            Box(
                modifier = Modifier
                    .background(SR.colors.surface_primary())
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable(onClick = onRangeClick)
                    .padding(horizontal = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // align(Center) overrides the box's TopStart alignment for this text, while the
                // dropdown icon below is pinned to the end of the same box.
                Text(
                    text = SR.strings.warrantcbbc_call_price_spread() + " " + spread.value.formatInt(),
                    modifier = Modifier.align(Alignment.Center),
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp,
                )

                DefaultIcon(
                    painter = SR.images.arrow_down_s_fill.painter(),
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.CenterEnd),
                    tint = SR.colors.icon_default()
                )
            }

            VerticalDivider(
                color = SR.colors.border_tertiary(),
                thickness = 1.dp
            )

            Box(
                modifier = Modifier
                    .background(SR.colors.surface_primary())
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(horizontal = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                // Shows "--" while the last day is unknown.
                Text(
                    text = lastDay ?: "--",
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp,
                )
            }
        }

        HorizontalDivider(
            color = SR.colors.border_tertiary(),
            thickness = 1.dp
        )

        // The ratio bar reads the outstanding-distribution result itself and gets the same colour
        // convention as the header through bullUp.
        MarketWarrantCbbcDistributionRatioBar(
            apiResult = outstandingDistributionApiResult,
            bullUp = isPriceUpDownGreenUp,
        )

        // weight(1f) gives the distribution body all height left between the ratio bar and the
        // remark bar, which keeps the remark bar at the bottom.
        MarketWarrantCbbcDistributionContent(
            previousClose = data?.close,
            distributionBarContainer = container,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
        )

        // Placed last in the column, so it sits at the bottom, under the distribution body.
        QuotationAccessRightRemarkBar(quotationAccessRightRemarks)
    }
}

/**
 * Renders Content in light and dark themes with both results loading and an empty bar container,
 * which shows the empty state without any network data.
 */
@PreviewLightDark
@Composable
private fun _P_Content() {
    UtradeTheme {
        Content(
            onSearchCode = {},
            onRangeClick = {},
            spread = MarketWarrantCbbcDistributionSpread(100.0),
            underlyingCode = "11290",
            lastDay = null,
            result = ApiResult.Loading,
            outstandingDistributionApiResult = ApiResult.Loading,
            container = MarketWarrantCbbcDistributionBarDataContainer(),
            quotationAccessRightRemarks = null,
            isPriceUpDownGreenUp = false,
        )
    }
}
