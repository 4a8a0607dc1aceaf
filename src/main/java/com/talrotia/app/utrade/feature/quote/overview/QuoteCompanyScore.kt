/*
 * Renders the company-score card on the quote overview. While the state is Loading it shows a
 * placeholder; otherwise it shows seven fixed rows, each pairing a localized title with one field
 * of the score data wrapped in a CompanyScorePart. Each row draws a colored strip chosen from its
 * value: numeric bands come from getScoreColor and rating text from getRatingColor. Each row also
 * shows the title, the value and a control that passes the row's part to onRowClicked. The overall
 * row differs: it has a help button instead of the trailing arrow and shows its value larger, with
 * a label.
 */
package com.talrotia.app.utrade.feature.quote.overview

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
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.shared.dclb.model.quote.QuoteCompanyScoreData
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.painter

/**
 * Public entry point. The caller supplies the state and gets back, through onRowClicked, the
 * CompanyScorePart of whichever row or help button was tapped.
 */
@Composable
fun QuoteCompanyScore(
    modifier: Modifier = Modifier,
    onRowClicked: (CompanyScorePart) -> Unit,
    state: QuoteCompanyScoreUiState,
) {
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary.invoke())
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(1.dp)
    ) {
        // Only Loading gets the placeholder. Every other state builds all seven rows, so the card
        // keeps the same layout even without data.
        if (state == QuoteCompanyScoreUiState.Loading) {
            LoadingBlock()
        } else {
            // When no success data is available, data is null and every row receives a null value.
            // Those rows then show an empty value and the fallback strip color.
            val data = state.successDataOrNull()
            // Rows appear in this fixed order, which differs from the field order of
            // QuoteCompanyScoreData. For example, the valuation row (RelativeValuation) comes
            // before risk and momentum.
            QuoteCompanyScoreRow(
                onRowClicked = onRowClicked,
                title = SR.strings.quote_overview_company_score_title.invoke(),
                part = CompanyScorePart.Overall(
                    data?.overall
                ),
            )
            QuoteCompanyScoreRow(
                onRowClicked = onRowClicked,
                title = SR.strings.quote_overview_earnings.invoke(),
                part = CompanyScorePart.Earnings(
                    data?.earnings
                ),
            )
            QuoteCompanyScoreRow(
                onRowClicked = onRowClicked,
                title = SR.strings.quote_overview_fundamentals.invoke(),
                part = CompanyScorePart.Fundamentals(
                    data?.fundamental
                ),
            )
            QuoteCompanyScoreRow(
                onRowClicked = onRowClicked,
                title = SR.strings.quote_overview_relative_valuation.invoke(),
                part = CompanyScorePart.RelativeValuation(
                    data?.valuation
                ),
            )
            QuoteCompanyScoreRow(
                onRowClicked = onRowClicked,
                title = SR.strings.quote_overview_risk.invoke(),
                part = CompanyScorePart.Risk(
                    data?.risk
                ),
            )
            QuoteCompanyScoreRow(
                onRowClicked = onRowClicked,
                title = SR.strings.quote_overview_price_momentum.invoke(),
                part = CompanyScorePart.PriceMomentum(
                    data?.momentum
                ),
            )
            QuoteCompanyScoreRow(
                onRowClicked = onRowClicked,
                title = SR.strings.quote_overview_analyst_rating.invoke(),
                part = CompanyScorePart.AnalystRating(
                    data?.rating
                ),
            )
        }
    }
}

/**
 * Lays out one 45dp row: a colored strip, the title, an optional help button, a right-aligned
 * value block and an optional trailing arrow. Which parts appear depends only on the subtype of
 * part.
 */
@Composable
private fun QuoteCompanyScoreRow(
    modifier: Modifier = Modifier,
    onRowClicked: (CompanyScorePart) -> Unit,
    title: String,
    part: CompanyScorePart,
) {
    // The click handler is attached before the end padding. As a result the tappable area includes
    // that 8dp padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(45.dp)
            .let { base ->
                // The overall row is not clickable as a whole; it has its own help button
                if (part !is CompanyScorePart.Overall) {
                    // The lambda captures part, so a tap reports the same CompanyScorePart
                    // instance the row was built with.
                    base.then(
                        base.clickable(
                            onClick = { onRowClicked(part) }
                        )
                    )
                } else {
                    base
                }
            }
            .padding(end = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The analyst rating is text, not a number, so it is colored by its label. Every other
        // part parses its value as a Double. A non-numeric or null value gives null there, which
        // falls to the fallback color.
        val scoreColor = if (part is CompanyScorePart.AnalystRating) {
            getRatingColor(part.value)
        } else {
            getScoreColor(part.value?.toDoubleOrNull())
        }
        // The strip is 8dp wide and fills the fixed 45dp row height. Its color is the band or
        // rating color computed above.
        Box(
            modifier = Modifier
                .background(scoreColor)
                .width(8.dp)
                .fillMaxHeight()
        )
        Text(
            modifier = Modifier
                .padding(start = 8.dp)
                .padding(vertical = 4.dp),
            text = title,
            color = SR.colors.text_primary.invoke(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Start,
            lineHeight = 20.sp,
        )
        val isOverall = part is CompanyScorePart.Overall
        if (isOverall) {
            // The help button exists only on the overall row. Because the row itself has no click
            // handler, this button is the only way that row calls onRowClicked.
            IconButton(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(17.dp),
                onClick = { onRowClicked(part) },
                content = {
                    DefaultIcon(
                        modifier = Modifier.fillMaxSize(),
                        painter = SR.images.help_circle_line.painter(),
                        tint = SR.colors.icon_default.invoke()
                    )
                },
            )
        }
        val isAnalystRating = part is CompanyScorePart.AnalystRating
        // Weight 1 takes up the remaining width, which pushes the value block against the trailing
        // arrow or the row end.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Texts of different sizes, 13sp and 24sp here, share one baseline through
            // alignByBaseline, so the label, value and "/10" read as one line.
            if (isOverall) {
                Text(
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .alignByBaseline(),
                    text = SR.strings.quote_overview_overall_score.invoke() + ":",
                    color = SR.colors.text_primary.invoke(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = (-0.4).sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp,
                )
                // A null value prints as an empty string, leaving only the label and "/10"
                // visible.
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = part.value.orEmpty(),
                    color = SR.colors.text_primary.invoke(),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.ExtraBold,
                    letterSpacing = (-0.4).sp,
                    textAlign = TextAlign.Center,
                )
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = "/10",
                    color = SR.colors.text_primary.invoke(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = (-0.4).sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp,
                )
            } else if (isAnalystRating) {
                // The cast always succeeds because this branch runs only when isAnalystRating is
                // true. The text color is the same as the strip color, since both come from
                // getRatingColor on the same value.
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = (part as CompanyScorePart.AnalystRating).value.orEmpty(),
                    color = getRatingColor(part.value),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.ExtraBold,
                    letterSpacing = (-0.4).sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                )
            } else {
                // Plain numeric parts show the raw string, not the parsed Double. For example, "7"
                // shows as "7/10", and a null value shows just "/10".
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = part.value.orEmpty(),
                    color = SR.colors.text_primary.invoke(),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.ExtraBold,
                    letterSpacing = (-0.4).sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                )
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = "/10",
                    color = SR.colors.text_primary.invoke(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = (-0.4).sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp,
                )
            }
        }
        // Every row except the overall one gets a trailing arrow, alongside its whole-row click
        // handler.
        if (!isOverall) {
            DefaultIcon(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(17.dp),
                painter = SR.images.arrow_right_s_line.painter(),
                tint = SR.colors.icon_default.invoke()
            )
        }
    }
}

/**
 * Maps a score to one of four colors using inclusive lower bounds checked from the highest down.
 * For example, 7.0 and 10.0 take the first band, 6.9 and 4.0 the second, and 3.9 and 0.0 the
 * third. A null score is treated as -1.0 and falls to the last branch, as does any negative score.
 */
@Composable
private fun getScoreColor(score: Double?): Color {
    return when {
        (score ?: -1.0) >= 7.0 -> {
            Color(android.graphics.Color.parseColor("#488B4B"))
        }

        (score ?: -1.0) >= 4.0 -> {
            Color(android.graphics.Color.parseColor("#F0C835"))
        }

        (score ?: -1.0) >= 0.0 -> {
            Color(android.graphics.Color.parseColor("#E15241"))
        }

        else -> {
            Color(android.graphics.Color.parseColor("#9AA1A9"))
        }
    }
}

/**
 * Matches the rating after uppercase(), which is locale-independent in Kotlin, so "Buy" and "BUY"
 * give the same color. STRONG BUY and BUY share one color, and REDUCE and SELL share another. HOLD
 * uses the same color as null and any unrecognized label.
 */
@Composable
private fun getRatingColor(rating: String?): Color {
    // A null rating makes the subject null, so no literal matches and the else branch applies.
    return when (rating?.uppercase()) {
        "STRONG BUY" -> {
            Color(android.graphics.Color.parseColor("#488B4B"))
        }

        "BUY" -> {
            Color(android.graphics.Color.parseColor("#488B4B"))
        }

        "HOLD" -> {
            Color(android.graphics.Color.parseColor("#9AA1A9"))
        }

        "REDUCE" -> {
            Color(android.graphics.Color.parseColor("#E15241"))
        }

        "SELL" -> {
            Color(android.graphics.Color.parseColor("#E15241"))
        }

        else -> {
            Color(android.graphics.Color.parseColor("#9AA1A9"))
        }
    }
}

/**
 * Preview with sample data that covers every score band. For example, 10 and 7 take the first
 * band, 4 the second, 1 and 2 the third, and STRONG BUY uses the rating color path.
 */
@Preview
@Composable
fun _P_QuoteCompanyScore() {
    UtradeTheme {
        QuoteCompanyScore(
            onRowClicked = {},
            state = QuoteCompanyScoreUiState.Success(
                data = QuoteCompanyScoreData(
                    overall = "10",
                    earnings = "1",
                    fundamental = "2",
                    momentum = "7",
                    risk = "4",
                    valuation = "4",
                    rating = "STRONG BUY"
                )
            )
        )
    }
}

/**
 * Preview of the Loading state, where only the placeholder is drawn and no rows or callbacks are
 * used.
 */
@Preview
@Composable
fun _P_QuoteCompanyScore_Loading() {
    UtradeTheme {
        QuoteCompanyScore(
            onRowClicked = {},
            state = QuoteCompanyScoreUiState.Loading
        )
    }
}
