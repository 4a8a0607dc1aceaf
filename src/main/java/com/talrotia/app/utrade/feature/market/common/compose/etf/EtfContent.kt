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
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.quotese.model.ETfStaticAssetData
import com.talrotia.app.shared.quotese.model.EtfClickable
import com.talrotia.app.utrade.compose.data_table.DataTableBox
import com.talrotia.app.utrade.compose.data_table.DataTableComposer
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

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
    // Read once per composition and passed to every chip, so all chips use the same locale.
    val appLocale = context.getCurrentAppLocale()

    Column(
        modifier = modifier.fillMaxWidth()
            .background(color = SR.colors.surface_primary.invoke()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (tags.isNotEmpty()) {
            // Only built when there are tags. With NUM_COLUMNS = 2, five tags make three rows, and
            // the third row is reached by scrolling inside the grid.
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
                // Each chip gets its own callback bound to its tag, so a click reports that chip's
                // data.
                items(tags) { data ->
                    EtfChip(data, appLocale, EtfChipClick(onChipClick, data))
                }
            }
        }

        // Supplies the maxWidth that etfComposer reads as its receiver; the table's column widths
        // come from it.
        BoxWithConstraints(Modifier) {
            DataTableBox(
                result = result,
                itemComposer = { list ->
                    etfComposer(context, onItemClick, list, isPriceUpDownGreenUp)
                },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Must be called inside a BoxWithConstraints, because the table width is taken from that scope's
 * maxWidth.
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
    onItemClick = onItemClick,
    showHeader = true,
) { width ->
    // column widths are 5/12, 4/12 and 3/12 of the available width
    addSimpleDataColumn(width = 5 * width / 12) {
        addField({ data, _ -> data.prodCode }) { data, _ ->
            Text(text = data.prodCode.orEmpty())
        }
        addField({ data, _ -> data.prodNameEn }) { data, _ ->
            EtfNameCell(data, context, isPriceUpDownGreenUp)
        }
    }
    // For a width of 360 the three columns get 150, 120 and 90, together the full width.
    addSimpleDataColumn(
        width = 4 * width / 12,
        horizontalAlignment = Alignment.End,
        fields = remember {
            {
                addField({ data, _ -> data.lotSize }) { data, _ ->
                    Text(text = data.lotSize?.toString().orEmpty())
                }
                addField({ data, _ -> data.sharesOutstandingFmt }) { data, _ ->
                    Text(text = data.sharesOutstandingFmt.orEmpty())
                }
            }
        }
    )
    addSimpleDataColumn(
        width = width * 3 / 12,
        horizontalAlignment = Alignment.End,
        fields = remember(isPriceUpDownGreenUp) {
            {
                addField({ data, _ -> data.nominal }) { data, _ ->
                    EtfNominalCell(data, isPriceUpDownGreenUp)
                }
                addField({ data, _ -> data.change }) { data, _ ->
                    EtfChangeCell(data, isPriceUpDownGreenUp)
                }
            }
        }
    )
}

@Preview
@Composable
internal fun _P_EtfContent(
    @PreviewParameter(_PPP_EtfContent::class) pp: _PP_EtfContent
) {
    UtradeTheme {
        val chips = pp.chips
        // Remembered no-op callbacks keep the same instances across preview recompositions.
        val onChipClick = remember { { _: EtfClickable -> } }
        val onItemClick = remember { { _: StockDataNew -> } }

        EtfContent(
            onChipClick = onChipClick,
            onItemClick = onItemClick,
            tags = chips
        )
    }
}
