/*
 * Shows a one-line bar for a single market index. IndexBar collects a colour preference and the
 * index data from a Hilt-provided view model, and draws nothing until the data has a success value
 * whose code maps to a known GlobalIndexCode. It then passes that code's short name, the data and
 * the preference to IndexDataRow. That row lays out four single-line texts in a 32dp-high strip:
 * name, nominal value, signed change and signed percent change.
 */
package com.talrotia.app.utrade.feature.index_bar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.IndexListData
import com.talrotia.app.utrade.compose.change_up_down_text.getUpDownColor
import com.talrotia.app.utrade.feature.global_index.GlobalIndexCode
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.formatSignedComma2Dp
import com.talrotia.app.utrade.util.formatSignedComma3Dp
import com.talrotia.app.utrade.util.invoke

@Composable
fun IndexBar(
    modifier: Modifier = Modifier,
    model: IndexBarViewModel = hiltViewModel()
) {
    val isGreenUp by model.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    // Starting from ApiResult.Loading gives the first composition a value before the flow emits.
    val indexData by model.indexData.collectAsStateWithLifecycle(ApiResult.Loading)
    // Returning early from a composable emits no UI, so the whole bar is absent whenever
    // successData is null.
    val indexList = indexData.successData ?: return
    // An index code that fromCode does not recognise, or one without a short name, also hides the
    // bar.
    val shortName = GlobalIndexCode.fromCode(indexList.code)?.shortName ?: return
    IndexDataRow(shortName, indexList, isGreenUp, modifier)
}

@Composable
private fun IndexDataRow(
    name: String,
    data: IndexListData?,
    isGreenUp: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .background(color = SR.colors.surface_primary())
            .height(32.dp)
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(36.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = name,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            color = SR.colors.text_primary(),
            letterSpacing = (-0.4).sp,
            lineHeight = 16.sp,
            maxLines = 1
        )
        // Each value falls back to "--" when the data or that field is null.
        Text(
            text = data?.nominal?.formatComma2Dp() ?: "--",
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            color = SR.colors.text_primary(),
            letterSpacing = (-0.4).sp,
            lineHeight = 16.sp,
            maxLines = 1
        )
        // Change is formatted with three decimals, while nominal and percent use two. Its colour
        // comes from the change value itself and the green-up preference.
        Text(
            text = data?.change?.formatSignedComma3Dp() ?: "--",
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            color = getUpDownColor(data?.change, isGreenUp),
            letterSpacing = (-0.4).sp,
            lineHeight = 16.sp,
            maxLines = 1
        )
        // The percent text is coloured from percentChange, independently of the change colour
        // above.
        Text(
            text = data?.percentChange?.formatSignedComma2Dp()?.addPercent() ?: "--",
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            color = getUpDownColor(data?.percentChange, isGreenUp),
            letterSpacing = (-0.4).sp,
            lineHeight = 16.sp,
            maxLines = 1
        )
    }
}
