/*
 * Draws a full-width grid cell for the StageThree outQty choice, passing InternalFilterItem its SR
 * label, a click callback and a selected flag.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
internal fun LazyGridItemScope.QuoteWarrantCbbcFilterMorePerOutQtyThreeItem(
    selectedWarrantCbbcFilterMoreData : QuoteWarrantCbbcFilterMoreWarrantContainer ,
    onChangeOutQty : (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData) -> Unit ,
    textStyle : TextStyle
) {
    val strings = SR.strings.warrantcbbc_filter_more_perOutQtyThree()
    // Arguments are positional; selected is true only while outQty is StageThree, and a tap only
    // reports StageThree, so the flag changes only after the caller stores StageThree in the
    // container it passes back in.
    InternalFilterItem (
        {  onChangeOutQty(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.StageThree)  } ,
        strings ,
        Modifier.fillMaxWidth() ,
        selectedWarrantCbbcFilterMoreData.outQty is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.StageThree ,
        textStyle
    )
}
