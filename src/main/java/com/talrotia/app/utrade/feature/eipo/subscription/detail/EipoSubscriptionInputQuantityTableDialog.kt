/*
 * Shows a modal table that pairs share quantities with payable amounts, taken from a list of
 * EipoQuantityAmountData. The public dialog sizes itself from the screen's pixel size and passes
 * the dismiss callback and the list to InternalContent. InternalContent draws a bordered card with
 * a title, a close button and a scrolling list. ItemRow draws each list entry, and also the header
 * that stays pinned while scrolling, as two right-aligned cells. Back press, a tap outside and the
 * close icon all end in the same onDismissRequest.
 */
package com.talrotia.app.utrade.feature.eipo.subscription.detail

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.talrotia.app.shared.dclb.model.eipo.EipoQuantityAmountData
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.formatComma
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.painter

@Composable
fun EipoSubscriptionInputQuantityTableDialog(
    onDismissRequest: () -> Unit = {},
    quantityTable: List<EipoQuantityAmountData> = emptyList(),
) {
    // usePlatformDefaultWidth must be false so the explicit size set below is used, instead of
    // being limited to the platform's default dialog width.
    val properties = DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
        usePlatformDefaultWidth = false,
    )

    Dialog(onDismissRequest, properties) {
        val density = LocalDensity.current
        val context = LocalContext.current
        // Raw pixel counts are turned into dp through the current density. For example, a 1080 px
        // wide screen at density 2.625 gives 0.85 × 1080 = 918 px, which is about 349.7 dp.
        val displayMetrics = context.resources.displayMetrics

        // Dialog covers 85% of the screen width and 60% of the screen height
        val modifier = Modifier.size(
            DpSize(
                width = with(density) { (0.85f * displayMetrics.widthPixels).toDp() },
                height = with(density) { (0.6f * displayMetrics.heightPixels).toDp() },
            )
        )

        InternalContent(onDismissRequest, modifier, quantityTable)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun InternalContent(
    onDismissRequest: () -> Unit = {},
    modifier: Modifier = Modifier,
    quantityTable: List<EipoQuantityAmountData> = emptyList(),
) {
    val context = LocalContext.current
    // Only the title uses this style with includeFontPadding on; the ItemRow texts keep the
    // inherited style.
    val style = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )
    // All four color slots get the surface color, so the card looks the same when disabled. The
    // texts and the icon inside set their own colors and do not rely on contentColor.
    val colors = CardColors(
        containerColor = SR.colors.surface_primary(),
        contentColor = SR.colors.surface_primary(),
        disabledContainerColor = SR.colors.surface_primary(),
        disabledContentColor = SR.colors.surface_primary(),
    )
    // The arguments fill default, pressed, focused, hovered, dragged and disabled elevation in
    // that order, so the shadow stays at 8 dp in every interaction state.
    val elevation = CardDefaults.cardElevation(8.dp, 8.dp, 8.dp, 8.dp, 8.dp, 8.dp)
    val border = BorderStroke(2.dp, SR.colors.border_primary())

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = colors,
        elevation = elevation,
        border = border,
    ) {
        Column(
            modifier = Modifier
                .background(SR.colors.surface_primary())
                .fillMaxSize()
                .padding(4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each child sets its own align, which overrides contentAlignment. The title is
            // centered across the full width, and the close button sits on top of it at the end,
            // so the title stays centered whatever the button's size.
            Box(
                modifier = Modifier
                    .background(SR.colors.surface_primary())
                    .fillMaxWidth()
                    .padding(8.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text = SR.strings.eipo_subscription_table_title(),
                    color = SR.colors.text_primary(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = style,
                    modifier = Modifier.align(Alignment.Center),
                )
                IconButton(
                    onClick = onDismissRequest,
                    modifier = Modifier
                        .size(18.dp)
                        .align(Alignment.CenterEnd),
                ) {
                    DefaultIcon(SR.images.close_line.painter(), Modifier.fillMaxSize(), tint = SR.colors.icon_default())
                }
            }

            // weight(1f) gives the list all the height the fixed-size card has left below the
            // title box, so long tables scroll inside the card instead of pushing past it.
            LazyColumn(
                modifier = Modifier
                    .background(SR.colors.surface_primary())
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 8.dp),
            ) {
                // stickyHeader is why ExperimentalFoundationApi is opted into above. The header
                // row stays pinned at the top while data rows scroll, and it gets an extra 4 dp of
                // padding outside its border.
                stickyHeader {
                    ItemRow(
                        SR.strings.share_offer(),
                        SR.strings.payable_amount(),
                        Modifier
                            .padding(4.dp),
                    )
                }

                // Each formatting call is wrapped in runCatching, so a thrown exception and a null
                // amount both end up as "---". A null amount short-circuits the safe call and
                // gives null.
                items(quantityTable) { data ->
                    ItemRow(
                        runCatching {
                            data.quantity.formatComma()
                        }.getOrNull() ?: "---",
                        runCatching {
                            data.amount?.formatComma2Dp()
                        }.getOrNull() ?: "---",
                    )
                }
            }
        }
    }
}

/**
 * IntrinsicSize.Min makes the row as tall as its tallest text, so the VerticalDivider fills
 * exactly that height instead of stretching. The two weights split the width left after the 1 dp
 * divider: on a 300 dp row that is 299 dp, giving about 134.6 dp for quantity and 164.4 dp for
 * amount.
 */
@Composable
private fun ItemRow(quantity: String, amount: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .height(IntrinsicSize.Min)
            .border(1.dp, SR.colors.border_dark()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = quantity,
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .weight(0.45f)
                .padding(horizontal = 4.dp, vertical = 2.dp),
        )
        // The divider draws the column line between the two cells; the outer border comes from the
        // row's border modifier.
        VerticalDivider(
            thickness = 1.dp,
            color = SR.colors.border_dark(),
        )
        Text(
            text = amount,
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .weight(0.55f)
                .padding(horizontal = 4.dp, vertical = 2.dp),
        )
    }
}

/**
 * This preview shows the card with no list entries and no size modifier, so only the title bar and
 * the sticky header appear.
 */
@Preview
@Composable
private fun _P_InternalContent() {
    UtradeTheme {
        // Defaults apply here: a no-op dismiss and an empty table.
        InternalContent()
    }
}
