/*
 * Defines fixed composable lambdas that render industry content. pageLambda1 draws one industry
 * name row. The others call MarketIndustry with no-op callbacks, a provider returning
 * IntRange.EMPTY, true and the text REMARKS, and pass either a one-item Success result stamped
 * with the current time in QuoteseApi.TIMEZONE_CHINESE or a default Error. Lambdas 2 and 4 need an
 * enclosing BoxWithConstraintsScope for maxWidth, while 3 and 5 create their own full-size
 * BoxWithConstraints.
 */
package com.talrotia.app.utrade.feature.market.industry

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.MarketIndustryData
import com.talrotia.app.shared.util.ZonedLocalDateTime
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import kotlinx.datetime.LocalDateTime

/**
 * A null industryName falls back to "--", and maxLines 1 with Ellipsis keeps long names to a
 * single line.
 */
internal val pageLambda1: @Composable (ColumnScope.(MarketIndustryData) -> Unit) =
  { Box(modifier = Modifier.fillMaxSize()) {
        // fillMaxWidth with TextAlign.Start keeps the text left-aligned, so Alignment.Center only
        // centres it vertically in the full-size Box.
        Text(
            text = it.industryName ?: "--",
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            lineHeight = 20.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

    }
  }

/**
 * maxWidth is read from the receiver scope, so this lambda can only run inside a
 * BoxWithConstraints content block.
 */
internal val pageLambda2: @Composable (BoxWithConstraintsScope.() -> Unit) = {
        MarketIndustry(
            maxWidth,
            {},
            { IntRange.EMPTY },
            {},
            true,
            "REMARKS",
            result = ApiResult.Success(listOf(MarketIndustryData("1234", "abcdefghijklmnopq")),
                ApiResult.TimeTag.ServerProcessed(
                    ZonedLocalDateTime(LocalDateTime.getNow(), QuoteseApi.TIMEZONE_CHINESE)
                ),
            ApiResult.ConnectionTag.Snapshot.RealTime)
        )
    }

/**
 * getNow runs on each composition, so the time tag can differ between recompositions.
 */
internal val pageLambda3: @Composable (() -> Unit) = @Composable {
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize()
        ) {
            // The Success result pairs the one-item list with a ServerProcessed time tag and the
            // Snapshot.RealTime connection tag.
            MarketIndustry(
                maxWidth,
                {},
                { IntRange.EMPTY },
                {},
                true,
                "REMARKS",
                result = ApiResult.Success(listOf(MarketIndustryData("1234", "abcdefghijklmnopq")),
                    ApiResult.TimeTag.ServerProcessed(
                        ZonedLocalDateTime(LocalDateTime.getNow(), QuoteseApi.TIMEZONE_CHINESE)
                    ),
                    ApiResult.ConnectionTag.Snapshot.RealTime)
            )
        }

    }

/**
 * This call matches pageLambda2 except that it passes ApiResult.Error() built from its defaults
 * instead of Success.
 */
internal val pageLambda4: @Composable (BoxWithConstraintsScope.() -> Unit) = {
        MarketIndustry(
            maxWidth,
            {},
            { IntRange.EMPTY },
            {},
            true,
            "REMARKS",
            result = ApiResult.Error()
        )
    }

/**
 * This lambda wraps the Error case in its own full-size BoxWithConstraints, so it needs no
 * surrounding scope.
 */
internal val pageLambda5: @Composable (() -> Unit) = @Composable {
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize()
        ) {
            MarketIndustry(
                maxWidth,
                {},
                { IntRange.EMPTY },
                {},
                true,
                "REMARKS",
                result = ApiResult.Error()
            )
        }

    }
