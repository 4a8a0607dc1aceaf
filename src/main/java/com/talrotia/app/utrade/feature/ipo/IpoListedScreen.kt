/*
 * Renders a scrolling list of listed IPOs from an IpoViewModel, showing a loader until data
 * arrives. Each row is an IpoListedItem: a header line, then a fixed-height block with a price
 * summary on the left and a label/value details column on the right. Every nullable field falls
 * back to the placeholder "--". The colour-scheme flag isPriceUpDownGreenUp is read once at screen
 * level and passed down to each part that colours a value, so all rows follow the same up/down
 * colour choice.
 */
package com.talrotia.app.utrade.feature.ipo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.change_up_down_text.getUpDownColor
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.feature.market.hk.MarketIpoListedData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Collects both view-model flows with lifecycle awareness, so this screen recomposes whenever the
 * listed data or the colour flag changes while it is at least started.
 */
@Composable
fun IpoListedScreen(onItemClick: (String) -> Unit, viewModel: IpoViewModel, modifier: Modifier = Modifier) {
    val isPriceUpDownGreenUp by viewModel.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    val listedData by viewModel.listedData.collectAsStateWithLifecycle()
    // The delegated property cannot be smart-cast, so it is copied into a local val and the null
    // check below narrows that copy to a non-null list.
    val list = listedData

    // A null list means the data has not been loaded yet and shows LoadingBlock; an empty list is
    // a loaded result and takes the branch below instead.
    if(list == null)
        LoadingBlock()
    else
        LazyColumn(modifier = modifier.background(SR.colors.surface_primary()).fillMaxSize()) {

            if (list.isEmpty())
                // When the list is empty, a single fixed item takes the place of the rows.
                item(content = ComposableSingletonsIpoListedScreen.`lambda-1`)
            else {
                // Each row's click passes only the item's code to onItemClick, so the caller gets
                // the code rather than the whole data object.
                items(list) { data ->
                    IpoListedItem(
                        { onItemClick(data.code) },
                        data, isPriceUpDownGreenUp = isPriceUpDownGreenUp
                    )
                }
            }

            // This divider is added after the rows in both branches, so it closes the list even
            // when the list is empty.
            item {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(SR.colors.surface_tertiary_1())
                )
            }
        }
}

/**
 * One list row. The whole column is clickable, so a tap on the header, the prices or the details
 * calls the same function.
 */
@Composable
internal fun IpoListedItem(function: () -> Unit, listedData: MarketIpoListedData, modifier: Modifier = Modifier, isPriceUpDownGreenUp:Boolean = true) {
    Column(modifier = modifier.clickable(onClick = function)) {
        // A null name becomes an empty string, so the header reads the code followed by a trailing
        // space rather than the text "null".
        HeaderRow(code = listedData.code, name = listedData.name.orEmpty(), Modifier.fillMaxWidth())
        // A fixed height of 120.dp gives every row the same size. The 4f and 5f weights split the
        // width in a 4:5 ratio; for example, 360.dp becomes 160.dp for the price box and 200.dp
        // for the details.
        Row(
            modifier = Modifier.height(120.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            PriceSummaryBox(
                nominal = listedData.nominal, change = listedData.change, changePercentage = listedData.changePercentage, accChangePercentage = listedData.accChangePercentage, listingPrice = listedData.listingPrice,
                modifier = Modifier.weight(4f), isPriceUpDownGreenUp = isPriceUpDownGreenUp
            )
            DetailsColumn(
                listingDateValue = listedData.listingDate, dateOpenValue = listedData.listingDateOpen,
                subRate = listedData.overSubscriptionRate, lsrValue = listedData.oneLotSuccessRate, applyValue = listedData.guaranteeOneLotSize,
                modifier = Modifier.weight(5f)
            )
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(SR.colors.surface_tertiary_1())
        )
    }
}

@Composable
private fun HeaderRow(code: String, name: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(horizontal = 10.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    )
    {
        // The code and name share one line and are cut with an ellipsis, so a long name never
        // makes the header taller.
        Text(
            text = "${code} ${name}",
            color = SR.colors.text_primary(),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
private fun PriceSummaryBox(
    nominal: String?,
    change: String?,
    changePercentage: String?,
    accChangePercentage: String?,
    listingPrice: String?,
    modifier: Modifier = Modifier,
    isPriceUpDownGreenUp:Boolean = true
) {
    // Two equal-weight halves: the nominal column on the left, and on the right a stack with the
    // accumulated change above the listing price.
    Row(
        modifier = modifier.padding(5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        NominalColumn(
            nominal,
            change,
            changePercentage,
            Modifier.weight(1f),
            isPriceUpDownGreenUp
        )
        // The 1.dp spacers here and between the stacked boxes leave gaps in the row background
        // between the tinted boxes.
        Spacer(modifier = Modifier.width(1.dp))
        Column(modifier = Modifier.weight(1f)) {
            AccChangeColumn(
                accChangePercentage,
                modifier = Modifier.weight(1f).fillMaxWidth(),
                isPriceUpDownGreenUp
            )
            Spacer(modifier = Modifier.height(1.dp))
            ListingPriceColumn(
                listingPrice,
                modifier = Modifier.weight(1f).fillMaxWidth()
            )
        }
    }
}

/**
 * Four equal-weight lines: the label, the nominal price, the change and the change percentage. All
 * three values share one colour, taken from the sign of change.
 */
@Composable
fun NominalColumn(nominal: String?, change: String?, changePercentage: String?, modifier: Modifier = Modifier, isPriceUpDownGreenUp:Boolean = true) {
    Column(
        modifier = modifier.background(SR.colors.surface_tertiary_1()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = SR.strings.ipo_nominal(),
            modifier = Modifier.weight(1f),
            color = SR.colors.text_primary(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Clip,
            maxLines = 1
        )
        // The colour and the zero check both come from change, not from changePercentage. The
        // value is null when change is null or does not parse as a number.
        val percentageInt = change?.toDoubleOrNull()
        val textColor = getUpDownColor(percentageInt, isPriceUpDownGreenUp)
        Text(
            text = nominal ?: "--",
            modifier = Modifier.weight(1f),
            color = textColor,
            fontSize = 19.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Clip,
            maxLines = 1
        )
        // Shows "--" when change is null or parses to exactly 0.0. A non-null change that does not
        // parse is shown as it is.
        Text(
            text = if (percentageInt == 0.0 || change == null) "--" else change,
            modifier = Modifier.weight(1f),
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Clip,
            maxLines = 1
        )
        // Whether the percentage is hidden depends on change, not on its own value. If change is
        // "0.00", the percentage shows "--" even when changePercentage is non-null.
        Text(
            text = if (percentageInt == 0.0 || changePercentage == null) "--" else changePercentage,
            modifier = Modifier.weight(1f),
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Clip,
            maxLines = 1
        )
    }
}

@Composable
private fun AccChangeColumn(accChangePercentage: String?, modifier: Modifier = Modifier, isPriceUpDownGreenUp:Boolean = true) {
    Column(
        modifier = modifier.background(SR.colors.surface_tertiary_1()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = SR.strings.ipo_accchange(),
            modifier = Modifier.weight(1f),
            color = SR.colors.text_primary(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The "%" is removed only for parsing; the text shown keeps the original string. For
        // example, "12.5%" parses to 12.5 and is shown as "+12.5%", "-3%" is shown unchanged, and
        // "abc" becomes "--".
        val percentageString = accChangePercentage?.replace("%","")
        val percentageInt = percentageString?.toDoubleOrNull()
        val formattedPercentage = if (accChangePercentage == null || percentageInt == null) "--"
        else {
            // Only strictly positive values get a "+" prefix, so "0%" is shown without a sign.
            if (percentageInt > 0) "+${accChangePercentage}"
            else accChangePercentage
        }
        Text(
            text = formattedPercentage,
            modifier = Modifier.weight(1f),
            color = getUpDownColor(percentageInt, isPriceUpDownGreenUp),
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * The listing price is shown as received, in the primary text colour, with no up/down colouring.
 */
@Composable
private fun ListingPriceColumn(listingPrice: String?, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.background(SR.colors.surface_tertiary_1()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = SR.strings.ipo_listing_price(),
            modifier = Modifier.weight(1f),
            color = SR.colors.text_primary(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            text = listingPrice ?: "--",
            modifier = Modifier.weight(1f),
            color = SR.colors.text_primary(),
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
private fun DetailsColumn(listingDateValue: String?, dateOpenValue: String?, subRate: String?, lsrValue: String?, applyValue: String?, modifier: Modifier = Modifier) {
    // Five rows of equal weight share the fixed row height after the 5.dp padding. Any missing
    // value becomes "--" before it reaches DetailsColumnRow, so that row always receives a
    // non-null value.
    Column(modifier = modifier.padding(5.dp), horizontalAlignment = Alignment.Start) {
        DetailsColumnRow(SR.strings.ipo_listing_date(), listingDateValue ?: "--",  Modifier.weight(1f))
        DetailsColumnRow(SR.strings.ipo_list_date_open(), dateOpenValue ?: "--", Modifier.weight(1f))
        DetailsColumnRow(SR.strings.ipo_subrate(), subRate ?: "--", Modifier.weight(1f))
        DetailsColumnRow(SR.strings.ipo_lsr(), lsrValue ?: "--", Modifier.weight(1f))
        DetailsColumnRow(SR.strings.ipo_apply(), applyValue ?: "--", Modifier.weight(1f))
    }
}

@Composable
private fun DetailsColumnRow(label: String, value: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The label and the value each get weight 1f, so they split the row width evenly. They use
        // AutoWidthText with FontSizeRange(10.sp, 14.sp, 1.sp) instead of the fixed font sizes
        // used elsewhere in this file.
        AutoWidthText(
            label,
            fontSizeRange = FontSizeRange(10.sp, 14.sp, 1.sp),
            modifier = modifier.weight(1f),
            color = SR.colors.text_primary(),
            fontWeight = FontWeight.Medium,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Clip,
            maxLines = 1
        )
        // A 5.dp gap keeps the value from running into the label.
        Spacer(modifier = Modifier.width(5.dp))
        AutoWidthText(
            value,
            fontSizeRange = FontSizeRange(10.sp, 14.sp, 1.sp),
            modifier = modifier.weight(1f),
            color = SR.colors.text_primary(),
            fontWeight = FontWeight.Normal,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Clip,
            maxLines = 1
        )
    }
}
