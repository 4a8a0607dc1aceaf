/*
 * Draws the home-screen portfolio balance card in HKD: a portfolio value row that is always shown,
 * unrealized profit/loss and cash balance rows shown only when expanded, and an arrow button that
 * toggles expansion. PortfolioBalance derives one nullable Double per row from two ApiResult
 * inputs and passes it to a private row composable. Each row shows either a formatted number or
 * "--", or a fixed dotted mask when personal information is masked. The expansion and masking
 * flags are hoisted: they arrive as parameters and changes leave only through callbacks, so the
 * caller must flip its own state, as the preview does with remembered state.
 */
package com.talrotia.app.utrade.feature.home.compose.portfolio_balance

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.TradePortfolioData
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.button.RotatingArrowButton
import com.talrotia.app.utrade.compose.button.UnrestrictedIconButton
import com.talrotia.app.utrade.compose.change_up_down_text.getUpDownColor
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.api.gateway.trade.AccountInfoResponseData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.formatSignedComma2Dp
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

import java.text.DecimalFormat

/**
 * Fixed height shared by every row so they line up vertically; the expanded rows also take their
 * 4dp top padding out of this height rather than adding to it.
 */
private val ROW_HEIGHT = 26.dp

/**
 * Builds the card from the two results; both default to Loading, and any row whose derived value
 * is null renders "--". reverseColor reaches only the unrealized profit/loss row, where it picks
 * the up/down colour scheme.
 */
@Composable
fun PortfolioBalance(
    onPortfolioValueInfoClick: () -> Unit,
    onUnrealizedProfitLossInfoClick: () -> Unit,
    onCashBalanceInfoClick: () -> Unit,
    onCashBalanceDetailClick: () -> Unit,

    isExpanded: Boolean,
    onExpandButtonClick: () -> Unit,

    isPersonalInformationMasked: Boolean,
    onMaskButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    portfolioResult: ApiResult<List<TradePortfolioData>?> = ApiResult.Loading,
    accountInfoResult: ApiResult<AccountInfoResponseData?> = ApiResult.Loading,
    reverseColor: Boolean = true
) {
    // animateContentSize makes the column grow or shrink over a 300 ms tween when isExpanded adds
    // or removes the two extra rows, instead of jumping.
    Column(
        modifier = modifier
            .background(SR.colors.surface_tertiary_1())
            .padding(top = 8.dp)
            .wrapContentHeight()
            .animateContentSize(animationSpec = tween(300, easing = LinearOutSlowInEasing)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The total is all-or-nothing: if any holding lacks marketValueInHKD, the whole value
        // becomes null and shows "--" rather than a partial sum. For example [100.0, 50.5] gives
        // 150.5, [100.0, null] gives null, and an empty list gives 0.0. The !! cannot throw
        // because takeUnless has already rejected lists containing null.
        PortfolioValueRow(
            isPersonalInformationMasked = isPersonalInformationMasked,
            onMaskButtonClick = onMaskButtonClick,
            value = portfolioResult.successData?.map { it.marketValueInHKD }?.takeUnless { list -> list.any { it == null } }?.sumOf { it!! },
            onInfoClick = onPortfolioValueInfoClick,
            modifier = Modifier.height(ROW_HEIGHT),
        )
        // The extra rows are composed only while expanded, so collapsing removes them from
        // composition entirely rather than hiding them.
        if (isExpanded) {
            // Shared by both expanded rows; padding comes after height, so the 4dp gap is carved
            // out of the 26dp row instead of making it 30dp.
            val rowModifier = Modifier
                .height(ROW_HEIGHT)
                .padding(top = 4.dp)
            // Same all-or-nothing sum as the portfolio value, applied to unrealizedPLInHKD, so one
            // missing entry blanks the total.
            UnrealizedProfitLossRow(
                modifier = rowModifier,
                value = portfolioResult.successData?.map { it.unrealizedPLInHKD }?.takeUnless { list -> list.any { it == null } }?.sumOf { it!! },
                onInfoClick = onUnrealizedProfitLossInfoClick,
                isPersonalInformationMasked = isPersonalInformationMasked,
                reverseColor = reverseColor
            )
            CashBalanceRow(
                onInfoClick = onCashBalanceInfoClick,
                onDetailClick = onCashBalanceDetailClick,
                value = accountInfoResult.successData?.cashBalance?.toDoubleOrNull(),
                isPersonalInformationMasked = isPersonalInformationMasked,
                modifier = rowModifier,
            )
        }
        RotatingArrowButton(
            isExpanded,
            onExpandButtonClick,
            Modifier.align(Alignment.CenterHorizontally)
        )
    }
}

/**
 * Title on the left and value on the right (SpaceBetween), with a trailing eye button that reports
 * clicks through onMaskButtonClick; the row itself never changes the mask flag.
 */
@Composable
private fun PortfolioValueRow(
    isPersonalInformationMasked: Boolean,
    onMaskButtonClick: () -> Unit,
    value: Double?,
    onInfoClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        RowTitle(
            modifier = Modifier,
            title = SR.strings.home_portfolio_balance_portfolio_value(),
            onInfoClick = onInfoClick,
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null value stays null here so the number Text below falls back to "--".
            val formatValue = value?.let { it.formatComma2Dp() }
            if (!isPersonalInformationMasked) {
                // The children use alignByBaseline, so the 13sp "$", the 24sp number and the 13sp
                // "HKD" share a text baseline despite their different sizes.
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "$",
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 16.sp,
                        modifier = Modifier.alignByBaseline(),
                        color = SR.colors.text_primary()
                    )
                    Text(
                        text = formatValue ?: "--",
                        fontSize = 24.sp,
                        fontWeight = FontWeight.ExtraBold,
                        lineHeight = 20.sp,
                        modifier = Modifier
                            .alignByBaseline()
                            .padding(start = 2.dp),
                        color = SR.colors.text_primary()
                    )
                    Text(
                        text = "HKD",
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 16.sp,
                        modifier = Modifier
                            .alignByBaseline()
                            .padding(start = 2.dp),
                        color = SR.colors.text_primary()
                    )
                }
            } else {
                // The mask has no text baseline, so the masked branch centres its children
                // vertically instead.
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "$",
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 16.sp,
                        color = SR.colors.text_primary()
                    )
                    MaskedText(
                        height = 10.dp,
                        color = SR.colors.text_primary()
                    )
                    Text(
                        text = "HKD",
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 16.sp,
                        modifier = Modifier.padding(start = 2.dp),
                        color = SR.colors.text_primary()
                    )
                }
            }
            UnrestrictedIconButton(
                onMaskButtonClick,
                Modifier
                    .padding(start = 8.dp)
                    .size(14.dp)
            ) {
                // Shows eye_line while masked and eye_off_line while values are visible.
                DefaultIcon(
                    (if (isPersonalInformationMasked) SR.images.eye_line else SR.images.eye_off_line).imageVector(),
                    Modifier.fillMaxSize(),
                )
            }
        }
    }
}

/**
 * Unlike the other rows it has no "$" prefix, and its colour comes from the value's sign via
 * getUpDownColor. The same colour is applied to the number, the "HKD" label and the mask dots.
 */
@Composable
private fun UnrealizedProfitLossRow(
    value: Double?,
    onInfoClick: () -> Unit,
    isPersonalInformationMasked: Boolean,
    modifier: Modifier = Modifier,
    reverseColor: Boolean = true
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        RowTitle(
            Modifier,
            SR.strings.home_portfolio_balance_unrealized_profit_loss(),
            onInfoClick
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val color = getUpDownColor(value, reverseColor)
            // Uses the signed formatter, which is the only difference from the portfolio value
            // row's formatting.
            val formatValue = value?.let { it.formatSignedComma2Dp() }
            if (!isPersonalInformationMasked) {
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = formatValue ?: "--",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 20.sp,
                        modifier = Modifier.alignByBaseline(),
                        color = color
                    )
                    Text(
                        text = "HKD",
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 16.sp,
                        modifier = Modifier
                            .alignByBaseline()
                            .padding(start = 2.dp),
                        color = color
                    )
                }
            } else {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The dots use the value's colour, so while masked the colour still follows
                    // the sign of the hidden value.
                    MaskedText(
                        height = 7.5.dp,
                        color = color
                    )
                    Text(
                        text = "HKD",
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 16.sp,
                        modifier = Modifier.padding(start = 2.dp),
                        color = color
                    )
                }
            }
            // Keeps the value aligned with rows that have a trailing icon button
            Spacer(
                Modifier
                    .padding(start = 8.dp)
                    .size(14.dp)
            )
        }
    }
}

/**
 * Same layout as the portfolio value row with a smaller number; the trailing button is a chevron
 * that calls onDetailClick instead of toggling the mask.
 */
@Composable
private fun CashBalanceRow(
    onInfoClick: () -> Unit,
    onDetailClick: () -> Unit,
    value: Double?,
    isPersonalInformationMasked: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        RowTitle(
            Modifier,
            SR.strings.home_portfolio_balance_cash_balance(),
            onInfoClick
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The pattern groups thousands and always prints two decimals, e.g. 1234.5 becomes
            // "1,234.50" and 0.0 becomes "0.00". Separators follow the default locale's symbols,
            // and a new formatter is built on every recomposition.
            val decimalFormat = DecimalFormat("#,##0.00")
            // Any exception thrown while formatting is turned into null, so the row falls back to
            // "--" instead of crashing the composition.
            val formatValue = runCatching { value?.let { decimalFormat.format(it) } }.getOrNull()
            if (!isPersonalInformationMasked) {
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "$",
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 16.sp,
                        modifier = Modifier.alignByBaseline(),
                        color = SR.colors.text_primary()
                    )
                    Text(
                        text = formatValue ?: "--",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 20.sp,
                        modifier = Modifier
                            .alignByBaseline()
                            .padding(start = 2.dp),
                        color = SR.colors.text_primary()
                    )
                    Text(
                        text = "HKD",
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 16.sp,
                        modifier = Modifier
                            .alignByBaseline()
                            .padding(start = 2.dp),
                        color = SR.colors.text_primary()
                    )
                }
            } else {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "$",
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 16.sp,
                        color = SR.colors.text_primary()
                    )
                    MaskedText(
                        height = 7.5.dp,
                        color = SR.colors.text_primary(),
                        modifier = Modifier.padding(start = 2.dp)
                    )
                    Text(
                        text = "HKD",
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 16.sp,
                        modifier = Modifier.padding(start = 2.dp),
                        color = SR.colors.text_primary()
                    )
                }
            }
            // Padding is applied before size, so the icon keeps its full 14dp and sits 8dp to the
            // right of the value.
            UnrestrictedIconButton(
                onDetailClick,
                Modifier
                    .padding(start = 8.dp)
                    .size(14.dp)
            ) {
                DefaultIcon(
                    SR.images.chevron_double_right.imageVector(),
                    Modifier.fillMaxSize(),
                )
            }
        }
    }
}

@Composable
private fun RowTitle(
    modifier: Modifier = Modifier,
    title: String,
    onInfoClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start,
            letterSpacing = (-0.4).sp,
            maxLines = 1,
            color = SR.colors.text_primary()
        )
        // Here size comes before padding, so the 2dp start gap is taken out of the 14dp box and
        // the icon fills the remaining 12dp width.
        UnrestrictedIconButton(
            onInfoClick,
            Modifier
                .size(14.dp)
                .padding(start = 2.dp),
        ) {
            DefaultIcon(
                SR.images.info_line.imageVector(),
                Modifier.fillMaxSize(),
            )
        }
    }
}

/**
 * Stands in for a hidden number with a row of nine filled circles, each height × height, and no
 * spacing between them. Because the dot count is fixed, the mask does not reveal how many digits
 * the value has.
 */
@Composable
private fun MaskedText(
    modifier: Modifier = Modifier,
    height: Dp,
    color: Color,
) {
    LazyRow(
        modifier = modifier.height(height)
    ) {
        // Always nine items, whatever the value's length or whether it is null.
        items(9) {
            Box(
                modifier = Modifier
                    .size(height)
                    .background(color, CircleShape)
            )
        }
    }
}

/**
 * Preview entry: the parameter provider supplies the starting expanded and masked flags, and no
 * results are passed, so both inputs keep their Loading defaults and every row shows "--" or the
 * mask.
 */
@Composable
internal fun _P_PortfolioBalance(
    @PreviewParameter(_PPP_PortfolioBalance::class)
    pp: _PP_PortfolioBalance
) = UtradeTheme {
    // remember seeds these flags once from pp. Later toggles come from the card's own callbacks,
    // which flip the local state and so make the preview interactive.
    var localIsExpanded by remember { mutableStateOf(pp.isExpanded) }
    var localIsPersonalInformationMasked by remember { mutableStateOf(pp.isHidePersonalInfo) }
    PortfolioBalance(
        onPortfolioValueInfoClick = {},
        onUnrealizedProfitLossInfoClick = {},
        onCashBalanceInfoClick = {},
        onCashBalanceDetailClick = {},
        isExpanded = localIsExpanded,
        onExpandButtonClick = { localIsExpanded = !localIsExpanded },
        isPersonalInformationMasked = localIsPersonalInformationMasked,
        onMaskButtonClick = { localIsPersonalInformationMasked = !localIsPersonalInformationMasked }
    )
}
