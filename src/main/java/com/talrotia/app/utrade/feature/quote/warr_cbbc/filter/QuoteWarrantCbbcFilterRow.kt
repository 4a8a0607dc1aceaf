/*
 * Draws a bar of four equal-width filter tabs (type, issuer, last trading day, more). The row
 * holds no state of its own. The caller passes the open tab as `type` and the current filter
 * values as `warrantCbbcFilterContainer`, and receives the requested tab through
 * `onFilterTypeClicked`. It must then pass that value back as `type` for the row to recompose.
 * Each tab is drawn by `InternalFilterButton`, whose colours and arrow reflect two separate flags:
 * the tab is open, or its filter differs from its default.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.painter

/**
 * A null `type` means no tab is open; each tab's "active" flag comes only from the container, so a
 * tab can be highlighted while closed.
 */
@Composable
fun QuoteWarrantCbbcFilterRow(
    onFilterTypeClicked: (FilterType?) -> Unit,
    modifier: Modifier = Modifier,
    type: FilterType? = null,
    warrantCbbcFilterContainer: QuoteWarrantCbbcFilterContainer,
) {
    // The row uses top alignment and only vertical padding; horizontal spacing is left to each
    // button's own padding.
    Row(
        modifier = modifier
            .background(color = SR.colors.surface_primary())
            .padding(
                vertical = 2.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        // Clicking the currently selected filter again clears the selection
        val onTypeFilterClicked = remember(onFilterTypeClicked, type) {
            {
                // For example, if `type` is ISSUER, this sends TYPE and switches tabs in one step;
                // if `type` is already TYPE, it sends null.
                onFilterTypeClicked(
                    if (type == FilterType.TYPE) null
                    else FilterType.TYPE
                )
            }
        }
        // The tab is active whenever the container's type is anything other than `Warrant.All`.
        InternalFilterButton(
            modifier = Modifier.weight(1f),
            onClick = onTypeFilterClicked,
            text = SR.strings.warrantcbbc_filter_type(),
            selected = type == FilterType.TYPE,
            active = warrantCbbcFilterContainer.type != QuoteWarrantCbbcFilterTypeData.Warrant.All,
        )

        // The lambda captures `type`, so `type` must be a remember key. Without it, a cached
        // lambda would compare against a stale selection and toggle the wrong way.
        val onIssuerFilterClicked = remember(onFilterTypeClicked, type) {
            {
                onFilterTypeClicked(
                    if (type == FilterType.ISSUER) null
                    else FilterType.ISSUER
                )
            }
        }
        // An empty issuers collection leaves this tab in its default colour; any entry marks it
        // active.
        InternalFilterButton(
            modifier = Modifier.weight(1f),
            onClick = onIssuerFilterClicked,
            text = SR.strings.warrantcbbc_filter_issuer(),
            selected = type == FilterType.ISSUER,
            active = !warrantCbbcFilterContainer.issuers.isEmpty(),
        )

        val onTradingDayFilterClicked = remember(onFilterTypeClicked, type) {
            {
                // When the open tab is LAST_TRANSACTION_DAY this sends null; when any other tab or
                // none is open, it opens LAST_TRANSACTION_DAY.
                onFilterTypeClicked(
                    if (type == FilterType.LAST_TRANSACTION_DAY) null
                    else FilterType.LAST_TRANSACTION_DAY
                )
            }
        }
        // The tab is active when `dayRange` is anything other than
        // `QuoteWarrantCbbcFilterLastTradingDayData.All`.
        InternalFilterButton(
            modifier = Modifier.weight(1f),
            onClick = onTradingDayFilterClicked,
            text = SR.strings.warrantcbbc_filter_lastTrDay(),
            selected = type == FilterType.LAST_TRANSACTION_DAY,
            active = warrantCbbcFilterContainer.dayRange != QuoteWarrantCbbcFilterLastTradingDayData.All,
        )

        val onMoreFilterClicked = remember(onFilterTypeClicked, type) {
            {
                onFilterTypeClicked(
                    if (type == FilterType.MORE) null
                    else FilterType.MORE
                )
            }
        }
        // The tab is active as soon as `more` holds any entry.
        InternalFilterButton(
            modifier = Modifier.weight(1f),
            onClick = onMoreFilterClicked,
            text = SR.strings.warrantcbbc_filter_more(),
            selected = type == FilterType.MORE,
            active = !warrantCbbcFilterContainer.more.isEmpty(),
        )
    }
}

/**
 * `selected` drives both the colour and the arrow direction, while `active` affects only the
 * colour. `active` defaults to false for callers that track no filter value.
 */
@Composable
internal fun InternalFilterButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    selected: Boolean,
    active: Boolean = false
) {
    // `clickable` comes before `padding`, so the 2dp horizontal padding lies inside the touch
    // area.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Text(
            text = text,
            modifier = Modifier,
            color = if (selected || active) SR.colors.uob_red() else SR.colors.text_primary(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )

        DefaultIcon(
            modifier = Modifier
                .size(13.dp),
            painter = (if (selected) SR.images.arrow_up_s_fill else SR.images.arrow_down_s_fill).painter(),
            tint = (if (selected || active) SR.colors.uob_red else SR.colors.icon_default)()
        )

    }
}

@Suppress("PreviewMustBeTopLevelFunction")
@Preview
@Composable
private fun _P_QuoteWarrantCbbcFilterRow() {
    UtradeTheme {
        // Relies on the default `type` of null, so no tab appears open; the highlight depends on
        // the default container's values.
        QuoteWarrantCbbcFilterRow(
            warrantCbbcFilterContainer = QuoteWarrantCbbcFilterContainer(),
            onFilterTypeClicked = {},
        )
    }
}

/**
 * This preview and the two after it show the button's three looks: neither flag set, selected
 * only, and active only.
 */
@Suppress("PreviewMustBeTopLevelFunction")
@Preview
@Composable
private fun _P_InternalFilterButton() {
    UtradeTheme {
        InternalFilterButton(
            text = "Filter Button",
            onClick = {},
            selected = false,
            active = false,
        )
    }
}

@Suppress("PreviewMustBeTopLevelFunction")
@Preview
@Composable
private fun _P_InternalFilterButton_selected() {
    UtradeTheme {
        InternalFilterButton(
            text = "Filter Button",
            onClick = {},
            selected = true,
            active = false,
        )
    }
}

@Suppress("PreviewMustBeTopLevelFunction")
@Preview
@Composable
private fun _P_InternalFilterButton_active() {
    UtradeTheme {
        InternalFilterButton(
            text = "Filter Button",
            onClick = {},
            selected = false,
            active = true,
        )
    }
}
