/*
 * Shows a lifecycle-aware list of IPO entries taken from IpoViewModel.listingData: null shows a
 * loading block, an empty list shows an empty-data block, and otherwise each entry gets one
 * IpoListingRow. Each row stacks a header, a timeline, a remark, and a price row, then an optional
 * lot table and a divider. The price row's icon flips a per-row expanded flag that lives in
 * IpoListingRow, and that flag alone decides whether LotTable is composed. LotTable sizes its grid
 * from LOT_TABLE_ROW_HEIGHT and the pair count, so the cell height and the grid height must stay
 * in step.
 */
package com.talrotia.app.utrade.feature.ipo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.toColorInt
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.util.faroShuffled
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.text.AutoHeightText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

/**
 * Sets both the height of each lot-table cell and the step used to size the whole grid; changing
 * it keeps the two consistent because both read this value.
 */
internal val LOT_TABLE_ROW_HEIGHT = 24.dp

@Composable
fun IpoListingScreen(
    viewModel: IpoViewModel,
    onRowClick: (IpoListingEntry) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Collection runs only while the lifecycle is at least STARTED, so rows stop updating in the
    // background; null is treated as "still loading".
    val data by viewModel.listingData.collectAsStateWithLifecycle()
    // Copying the delegated value into a local val lets the null check below smart-cast it, which
    // a `by` delegate does not allow.
    val rows = data

    // While loading, the loading block replaces the whole list and the caller's modifier is not
    // applied.
    if (rows == null) {
        LoadingBlock()
        return
    }

    LazyColumn(modifier = modifier.background(SR.colors.surface_primary.invoke()).fillMaxSize()) {
        if (rows.isEmpty()) {
            // An empty list yields one empty-data item instead of rows; the trailing item below is
            // still appended in both cases.
            item { EmptyDataBlock(text = SR.strings.quote_no_data.invoke()) }
        } else {
            // Items have no keys, so per-row remembered state follows list position rather than
            // entry identity.
            items(rows) { row ->
                IpoListingRow(entry = row, onClick = { onRowClick(row) })
            }
        }

        item(content = ComposableSingletonsIpoListingScreen.`lambda-2`)
    }
}

@Composable
internal fun IpoListingRow(
    entry: IpoListingEntry,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.clickable(onClick = onClick),
    ) {
        // Each row keeps its own expanded flag; it resets once the item leaves the composition,
        // for example after scrolling away in the lazy list.
        var expanded by remember { mutableStateOf(false) }

        HeaderRow(
            modifier = modifier.fillMaxWidth(),
            code = entry.code,
            name = entry.name.orEmpty(),
            industryName = entry.industryName,
        )

        IpoTimeLine(
            modifier = modifier.fillMaxWidth(),
            applicationStart = entry.applicationStart,
            applicationEnd = entry.applicationEnd,
            resultAnnouncement = entry.resultAnnouncement,
            listingDate = entry.listingDate,
            ipoStage = entry.ipoStage,
        )

        // The remark is the same for every entry because it takes no entry data.
        ReminderTextRow(modifier = modifier.fillMaxWidth())

        PriceRow(
            modifier = modifier.fillMaxWidth(),
            offerPrice = entry.offerPrice,
            admissionFee = entry.admissionFee,
            expanded = expanded,
            onToggle = { expanded = !expanded },
        )

        // The lot table is composed only while expanded, so collapsed rows build no grid at all.
        if (expanded) {
            LotTable(
                modifier = modifier.fillMaxWidth(),
                list = entry.lotTableData,
            )
        }

        // A 5 dp grey bar separates consecutive entries.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(5.dp)
                .background(Color("#E7E7E7".toColorInt())),
        )
    }
}

@Composable
private fun HeaderRow(code: String, name: String, industryName: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(horizontal = 10.dp, vertical = 5.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Weights 2f and 1f split the header width two to one, so on a 360 dp row the code and
        // name get about 227 dp after the 20 dp padding, and the industry gets about 113 dp.
        Text(
            modifier = Modifier.weight(2f),
            text = "$code $name",
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            color = SR.colors.text_primary.invoke(),
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Text(
            modifier = Modifier.weight(1f),
            text = industryName,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            color = SR.colors.text_primary.invoke(),
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
private fun PriceRow(
    offerPrice: String,
    admissionFee: String,
    expanded: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(horizontal = 10.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = SR.strings.ipo_offer_price.invoke(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = (-0.4).sp,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The price shares leftover width with its label and gets a size range of 8 to 14 sp
            // in 1 sp steps, wider than the fee's 10 sp minimum.
            AutoHeightText(
                modifier = Modifier.weight(1f),
                text = offerPrice,
                sizeRange = FontSizeRange(min = 8.sp, max = 14.sp, step = 1.sp),
                fontWeight = FontWeight.Normal,
                letterSpacing = (-0.4).sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        Spacer(modifier = Modifier.width(5.dp))

        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = SR.strings.ipo_admission_fee.invoke(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = (-0.4).sp,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // The "Off" image is shown while the table is open and the "On" image while it is
            // closed.
            val icon = if (expanded) {
                SR.images.icIpofeeCalculatorOff.imageVector()
            } else {
                SR.images.icIpofeeCalculatorOn.imageVector()
            }

            // This icon has its own clickable, so taps on it toggle the table instead of reaching
            // the row's onClick.
            Icon(
                imageVector = icon,
                contentDescription = "Show Lot Table",
                tint = Color.Unspecified,
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .size(24.dp)
                    .clickable(onClick = onToggle),
            )

            AutoHeightText(
                modifier = Modifier.weight(1f),
                text = admissionFee,
                sizeRange = FontSizeRange(min = 10.sp, max = 14.sp, step = 1.sp),
                fontWeight = FontWeight.Normal,
                letterSpacing = (-0.4).sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

@Composable
private fun LotTable(list: List<Pair<String, String>>, modifier: Modifier = Modifier) {
    // Lazy grids inside a LazyColumn need a bounded height, so it is fixed at one row per two
    // pairs, rounded up. Five pairs give (5+1)/2 = 3 rows, or 72 dp, and an empty list gives 0 dp.
    LazyVerticalGrid(
        modifier = modifier.fillMaxWidth().height(LOT_TABLE_ROW_HEIGHT * ((list.size + 1) / 2)),
        columns = GridCells.Fixed(2),
    ) {
        val lotSizeTextBackgroundColor = Color("#EEF9FF".toColorInt())

        // Faro shuffle interleaves the two halves so each grid column reads in order.
        items(list.faroShuffled()) { (lotSizeText, admissionFeeText) ->
            Row(
                modifier = Modifier.height(LOT_TABLE_ROW_HEIGHT),
                verticalAlignment = Alignment.Top,
            ) {
                // Within a cell, weights 1f and 2f give the lot size one third of the width and
                // the fee two thirds.
                Text(
                    modifier = Modifier.weight(1f).background(lotSizeTextBackgroundColor),
                    text = lotSizeText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = (-0.4).sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Clip,
                    maxLines = 1,
                )
                Text(
                    modifier = Modifier.weight(2f).padding(horizontal = 5.dp),
                    text = admissionFeeText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = (-0.4).sp,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Clip,
                    maxLines = 1,
                )
            }
        }
    }
}

@Composable
private fun ReminderTextRow(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(horizontal = 10.dp, vertical = 5.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // No maxLines is set, so the remark can wrap onto several lines and the Ellipsis overflow
        // only matters if the height is constrained.
        Text(
            modifier = Modifier.weight(2f),
            text = SR.strings.ipo_uob_remark.invoke(),
            fontSize = 12.sp,
            fontStyle = FontStyle.Italic,
            fontWeight = FontWeight.Normal,
            color = SR.colors.text_primary.invoke(),
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Uses local state so toggling works in an interactive preview; nothing else observes the flag.
 */
@Preview
@Composable
fun _P_PriceRow() {
    var expanded by remember { mutableStateOf(false) }
    PriceRow(
        offerPrice = "$3.50 - $4.50",
        admissionFee = "$4,545.38",
        expanded = expanded,
        onToggle = { expanded = !expanded },
    )
}
