/*
 * Keeps each composable lambda as one stored val in an object, so the same instance is reused
 * instead of being rebuilt on each call. The row-scoped lambdas are legend markers and the
 * item-scoped one is a lazy list loading entry. lambda_8 wraps lambda_7 in BoxWithConstraints so
 * that lambda_7 can read maxWidth. No lambda holds state; they only read theme colors and the
 * current text style during composition.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow.trans_chart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowTransChartData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

// Shared composable content for the capital flow transaction chart screen: loading item, legend swatches and previews.
object ComposableSingletons {

    /**
     * Because the receiver is LazyItemScope, this lambda only fits as the content of a lazy list
     * item, and it draws nothing but the loading block.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit =  {
        LoadingBlock()
    }

    /**
     * Each single swatch is a 10 dp square filled with a theme color from SR.colors; the swatches
     * at 30, 38 and 59 differ only in that color.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Box(
            Modifier
                .background(SR.colors.gradation_green_3())
                .size(10.dp)
        )
    }

    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Box(
            Modifier
                .background(SR.colors.gradation_red_3())
                .size(10.dp)
        )
    }

    /**
     * Both squares sit in one RowScope lambda, so the row places them side by side as a single
     * marker pairing shade-5 green with shade-5 red.
     */
    internal val lambda_4: @Composable RowScope.() -> Unit = {
        Box(
            Modifier
                .background(SR.colors.gradation_green_5())
                .size(10.dp)
        )
        Box(
            Modifier
                .background(SR.colors.gradation_red_5())
                .size(10.dp)
        )
    }

    internal val lambda_5: @Composable RowScope.() -> Unit = {
        Box(
            Modifier
                .background(SR.colors.chart_line_grey())
                .size(10.dp)
        )
    }

    internal val lambda_6: @Composable () -> Unit = {
        Content(Modifier, Double.NaN)
    }

    /**
     * This needs BoxWithConstraintsScope because maxWidth comes from the enclosing constraints,
     * which lambda_8 supplies. The data's second value, 767800.0, is also passed as the next
     * argument.
     */
    internal val lambda_7: @Composable BoxWithConstraintsScope.() -> Unit = {
        TransChartRow(
            Modifier,
            CapitalFlowTransChartData(340.1, 767800.0, 78.0),
            767800.0,
            maxWidth,
            LocalTextStyle.current.copy(
                platformStyle = PlatformTextStyle(
                    includeFontPadding = true
                )
            ),
        )
    }

    /**
     * With fillMaxWidth, maxWidth inside lambda_7 equals the full width the parent allows.
     */
    internal val lambda_8: @Composable () -> Unit = {
        BoxWithConstraints(Modifier.fillMaxWidth(), content = lambda_7)
    }
}
