/*
 * Draws the ETF market section: an optional two-column grid of tappable chips, one per tag, above
 * a data table of stock rows. A chip tap passes that chip's tag to onChipClick through
 * EtfChipClick, and a row tap passes its StockDataNew to onItemClick through the table composer.
 * etfComposer builds a three-column table sized from the width that BoxWithConstraints measures,
 * and EtfContent draws its header, then a loading block, an empty block or the rows.
 * isPriceUpDownGreenUp is passed down to the code, percent-change and change cells.
 */
package com.talrotia.app.utrade.feature.market.common.compose.etf

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.quotese.model.ETfStaticAssetData
import com.talrotia.app.shared.quotese.model.EtfClickable
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.data_table.DataTableComposer
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.data.domain.getName
import com.talrotia.app.utrade.feature.market.sector.etf.EtfChangeCell
import com.talrotia.app.utrade.feature.market.sector.etf.EtfChangeLabel
import com.talrotia.app.utrade.feature.market.sector.etf.EtfCodeWithReminderCell
import com.talrotia.app.utrade.feature.market.sector.etf.EtfLowHighLabel
import com.talrotia.app.utrade.feature.market.sector.etf.EtfPercentChangeCell
import com.talrotia.app.utrade.feature.market.sector.etf.EtfPercentChangeLabel
import com.talrotia.app.utrade.feature.market.sector.etf.EtfTableCodeTitle
import com.talrotia.app.utrade.feature.market.sector.etf.EtfTableNameTitle
import com.talrotia.app.utrade.feature.market.sector.etf.EtfTableNominalTitle
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Number of chips in each grid row, so at most four chips show before the grid scrolls.
 */
private const val NUM_COLUMNS = 2

@Composable
fun EtfContent(
    modifier: Modifier = Modifier,
    onChipClick: (EtfClickable) -> Unit,
    onItemClick: (StockDataNew) -> Unit,
    tags: List<ETfStaticAssetData>,
    result: ApiResult<List<StockDataNew>> = ApiResult.Loading,
    isPriceUpDownGreenUp: Boolean = true
) {
    val context = LocalContext.current
    // Read once here and used for every chip's label, so all chips use the same locale.
    val appLocale = context.getCurrentAppLocale()

    Column(
        modifier = modifier.fillMaxWidth()
            .background(color = SR.colors.surface_primary.invoke()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With no tags the grid, including its padding, is left out, and the table starts at the
        // top.
        if (tags.isNotEmpty()) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(NUM_COLUMNS),
                modifier = Modifier.fillMaxWidth()
                    .padding(8.dp)
                    // at most two rows of chips are visible at once
                    .heightIn(
                        max = (CHIP_HEIGHT + CHIP_SPACE) * 2
                    ),
                verticalArrangement = Arrangement.spacedBy(CHIP_SPACE),
                horizontalArrangement = Arrangement.spacedBy(CHIP_SPACE),
            ) {
                // Each chip gets its own EtfChipClick bound to its tag, and a null name shows as
                // an empty label.
                items(tags) { data ->
                    EtfChip(text = getName(appLocale, data.tcName, data.scName, data.engName).orEmpty(), onClick = EtfChipClick(onChipClick, data))
                }
            }
        }

        BoxWithConstraints(Modifier.fillMaxWidth()) {
            // Anything but successful data becomes an empty list, so during loading or after a
            // failure the table is built with no rows.
            val list = result.successData ?: emptyList()
            val tableComposer = etfComposer(context, onItemClick, list, isPriceUpDownGreenUp)
            // The header row, then a loading block while loading, an empty block without data, or
            // the rows with their dividers.
            Column {
                tableComposer.HeaderRow()
                when {
                    // Loading is checked before emptiness because the list is also empty while
                    // loading; a failure is not Loading, so it falls through to EmptyDataBlock.
                    result is ApiResult.Loading -> LoadingBlock()
                    list.isEmpty() -> EmptyDataBlock()
                    else -> list.indices.forEach { index ->
                        tableComposer.ContentRow(index)
                        // A divider follows every row, the last one included.
                        tableComposer.Divider()
                    }
                }
            }
        }
    }
}

/**
 * Takes its width from the BoxWithConstraints scope's maxWidth. With 360dp, for example, the
 * columns are 150dp, 120dp and 90dp. Each column stacks two fields: name and code, nominal and
 * low-high range, then percent change and change.
 */
@Composable
internal fun BoxWithConstraintsScope.etfComposer(
    context: Context,
    onItemClick: (StockDataNew) -> Unit,
    list: List<StockDataNew>,
    isPriceUpDownGreenUp: Boolean = true
): DataTableComposer<StockDataNew> = DataTableComposer.create(
    list,
    maxWidth,
    onRowClick = onItemClick,
) { width ->
    // column widths are 5/12, 4/12 and 3/12 of the available width
    addSimpleDataColumn(width = 5 * width / 12) {
        addField({ EtfTableNameTitle.title() }, content = etfNameCell)
        // The code cell is built from the context and the colour rule, and its Content is called
        // with that cell as the receiver.
        addField({ EtfTableCodeTitle.title() }) { with(EtfCodeWithReminderCell(context, isPriceUpDownGreenUp)) { Content(it) } }
    }
    addSimpleDataColumn(width = 4 * width / 12, alignment = Alignment.End) {
        addField({ EtfTableNominalTitle.title() }, content = etfNominalCell)
        addField({ EtfLowHighLabel.label() }, content = etfRangeCell)
    }
    addSimpleDataColumn(width = width * 3 / 12, alignment = Alignment.End) {
        // Each change cell is built with the colour rule and then invoked with the cell scope and
        // the row item.
        addField({ EtfPercentChangeLabel.label() }) { EtfPercentChangeCell(isPriceUpDownGreenUp)(this, it) }
        addField({ EtfChangeLabel.label() }) { EtfChangeCell(isPriceUpDownGreenUp)(this, it) }
    }
}

@Preview
@Composable
internal fun _P_EtfContent(
    @PreviewParameter(_PPP_EtfContent::class) pp: _PP_EtfContent
) {
    UtradeTheme {
        val chips = pp.chips
        // remember keeps the same no-op callback instances across recompositions. Since no result
        // is passed, the preview shows the chips, the header and the loading block.
        val onChipClick = remember { { _: EtfClickable -> } }
        val onItemClick = remember { { _: StockDataNew -> } }

        EtfContent(
            onChipClick = onChipClick,
            onItemClick = onItemClick,
            tags = chips
        )
    }
}
