/*
 * Each field holds one fixed composable that calls a capital flow pie screen part (icon, spacer,
 * header, content, description, value rows) with hard-coded sample inputs rather than live data.
 * Colors, strings and images all come from SR, while numbers and the description text are
 * literals.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow.pie

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowDataType
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.painter

// Stateless composable lambdas shared by the capital flow pie screen and its previews.
internal object `ComposableSingletons$QuoteCapitalFlowPieScreenKt` {

    val `lambda-1`: @Composable () -> Unit = {
        DefaultIcon(painter(SR.images.information_line), Modifier, tint = SR.colors.icon_default())
    }

    /**
     * The LazyItemScope receiver lets this lambda serve directly as a lazy list item body; it only
     * adds a 30dp gap.
     */
    val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(30.dp))
    }

    /**
     * The click handlers are empty, so taps on info or data type do nothing here.
     */
    val `lambda-3`: @Composable () -> Unit = {
        HeaderRow(onInfoClick = { }, onDataTypeClick = { }, dataType = CapitalFlowDataType.TODAY)
    }

    val `lambda-4`: @Composable () -> Unit = {
        Content(Modifier.fillMaxSize(), CapitalFlowDataType.TODAY)
    }

    /**
     * Unlike the titles, this text is a literal string, not an SR resource.
     */
    val `lambda-5`: @Composable () -> Unit = {
        AnalysisDescriptionRow(
            description = "\u4e3b\u52d5\u8cb7\u76e4\u6975\u5ea6\u914d\u5408\u50f9\u4f4d\u7684\u4e0a\u5347\u52d5\u529b\uff0c\u5f8c\u5e02\u5411\u597d\u7684\u6a5f\u6703\u6975\u5927\u3002"
        )
    }

    /**
     * Builds the ratio "56 : 44" in three spans: buy share in the up color, separator in primary,
     * sell share in the down color.
     */
    val `lambda-6`: @Composable () -> Unit = {
        ValueItem(title = SR.strings.capital_flow_allBuy_Sell(), value = buildAnnotatedString {
            withStyle(SpanStyle(SR.colors.text_up())) {
                this.append("56")
            }
            withStyle(SpanStyle(SR.colors.text_primary())) {
                this.append(" : ")
            }
            withStyle(SpanStyle(SR.colors.text_down())) {
                this.append("44")
            }
        }, showInfo = false)
    }

    /**
     * 1.7E9 is a Double equal to 1,700,000,000.
     */
    val `lambda-7`: @Composable () -> Unit = {
        LargeValueItem(title = SR.strings.capital_flow_allBuy_Sell(), value = 1.7E9, isPositive = true)
    }
}
