/*
 * Shows a modal explanation of capital-flow categories: a title with a close button, two blocks of
 * explanatory text, and a five-row table pairing each category label with its turnover label.
 * CapitalFlowEducationDialog builds the window and its scrollable card, then passes the table to
 * EducationTable. EducationTable stacks one EducationTableHeader and one EducationTableItem per
 * entry, with 1 dp rules between them. All text comes from SR.strings, so the layout holds no
 * wording of its own. Nothing here keeps state: back press, an outside tap and the close button
 * all report through onDismissRequest, and the caller decides whether the dialog shows.
 */
package com.talrotia.app.utrade.feature.market.capital_flow

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

/**
 * Compose's Dialog stays on screen as long as it is composed, so the caller must stop calling this
 * when onDismissRequest fires; nothing here hides it.
 */
@Composable
fun CapitalFlowEducationDialog(
    onDismissRequest: () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        ),
    ) {
        val context = LocalContext.current
        // The dialog may take up to 70% of the screen height
        val maxHeightPx = context.resources.displayMetrics.heightPixels * 0.7f
        // toDp divides by the current density: a 2400 px tall screen gives 1680 px, which at
        // density 3.0 becomes a 560 dp cap.
        val maxHeight = LocalDensity.current.run { maxHeightPx.toDp() }
        // The cap comes first so short content wraps to its own height while long content stops at
        // the cap. Anything beyond it relies on the Column's vertical scroll.
        Card(
            modifier = Modifier
                .heightIn(max = maxHeight)
                .wrapContentHeight(),
            shape = RoundedCornerShape(4.dp),
            colors = CardDefaults.cardColors(containerColor = SR.colors.surface_primary()),
            border = BorderStroke(1.dp, SR.colors.border_secondary())
        ) {
            // verticalScroll measures the children without a height limit, so once the title,
            // texts and table pass the Card's cap, the Column scrolls inside it instead of being
            // cut off; rememberScrollState keeps the position across recompositions.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
            ) {
                // The title takes only the width left after the close button, so a long title
                // wraps onto more lines instead of pushing the button out of the row.
                Row(modifier = Modifier.padding(horizontal = 8.dp).fillMaxWidth()) {
                    Text(
                        text = SR.strings.quote_capital_flow_explain_title(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.width(0.dp).weight(1f).align(Alignment.CenterVertically)
                    )
                    // The padding sits inside the 20.dp size, so the icon and its tap area are
                    // 16×20 dp. The 4.dp gap next to the title does not respond to taps.
                    IconButton(
                        onClick = onDismissRequest,
                        modifier = Modifier.size(20.dp).padding(start = 4.dp).align(Alignment.CenterVertically),
                    ) {
                        DefaultIcon(SR.images.close_line.imageVector())
                    }
                }
                // The divider is a direct child of the Column rather than the padded Row, so it
                // reaches both card edges while the content around it is inset 8 dp.
                HorizontalDivider(
                    thickness = 1.dp,
                    color = SR.colors.border_tertiary(),
                )
                // The instruction is cut to three lines with an ellipsis, while the definition
                // below has no line limit and shows in full. includeFontPadding = true keeps the
                // platform's extra space above and below the glyphs, as the definition and table
                // text also do.
                Text(
                    text = SR.strings.quote_capital_flow_instruction(),
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                    style = LocalTextStyle.current.copy(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = true
                        )
                    ),
                    modifier = Modifier.padding(horizontal = 8.dp).fillMaxWidth().padding(top = 8.dp)
                )
                // Horizontal padding sits outside fillMaxWidth, so the text spans the card width
                // minus 8 dp on each side, and the inner top padding leaves 8 dp below the
                // previous block.
                Text(
                    text = SR.strings.quote_capital_flow_big_definition(),
                    style = LocalTextStyle.current.copy(
                        color = SR.colors.content_definition(),
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = true
                        )
                    ),
                    modifier = Modifier.padding(horizontal = 8.dp).fillMaxWidth().padding(top = 8.dp)
                )
                // The border comes after both paddings, so it outlines the table itself, inset 8
                // dp from the card sides and 8 dp above the card bottom, with the same 4 dp corner
                // rounding as the card.
                EducationTable(
                    modifier = Modifier.padding(horizontal = 8.dp).fillMaxWidth().padding(top = 8.dp, bottom = 8.dp)
                        .border(1.dp, SR.colors.border_tertiary(), shape = RoundedCornerShape(4.dp))
                )
            }
        }
    }
}

/**
 * The default style is read from LocalTextStyle at the call site and passed to the header and
 * every row, so all cells share one base style; each cell then sets its own size and weight on top
 * of it.
 */
@Composable
fun EducationTable(
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
) {
    // Rows appear top to bottom in this order, and each added entry adds one 22 dp row plus its 1
    // dp divider.
    val list = listOf(
        CategoryTurnoverWrapper(
            category = SR.strings.quote_capital_flow_explain_xxlcategory(),
            turnover = SR.strings.quote_capital_flow_explain_xxlturnover(),
        ),
        CategoryTurnoverWrapper(
            category = SR.strings.quote_capital_flow_explain_xlcategory(),
            turnover = SR.strings.quote_capital_flow_explain_xlturnover(),
        ),
        CategoryTurnoverWrapper(
            category = SR.strings.quote_capital_flow_explain_lcategory(),
            turnover = SR.strings.quote_capital_flow_explain_lturnover(),
        ),
        CategoryTurnoverWrapper(
            category = SR.strings.quote_capital_flow_explain_mcategory(),
            turnover = SR.strings.quote_capital_flow_explain_mturnover(),
        ),
        CategoryTurnoverWrapper(
            category = SR.strings.quote_capital_flow_explain_scategory(),
            turnover = SR.strings.quote_capital_flow_explain_sturnover(),
        ),
    )
    // IntrinsicSize.Min makes the Row as tall as the Column's content, so the two
    // VerticalDividers, which fill the height, run the full table. With the header, five rows and
    // seven 1 dp rules, that height is 1 + 22 + 1 + 5 × (22 + 1) = 139 dp.
    Row(modifier = modifier.height(IntrinsicSize.Min)) {
        VerticalDivider(
            thickness = 1.dp,
            color = SR.colors.border_tertiary(),
        )
        Column(
            modifier = Modifier.weight(1f),
        ) {
            HorizontalDivider(
                thickness = 1.dp,
                color = SR.colors.border_tertiary(),
            )
            EducationTableHeader(style = style)
            HorizontalDivider(
                thickness = 1.dp,
                color = SR.colors.border_tertiary(),
            )
            // Each row is followed by its own divider, so the last one closes the bottom of the
            // table; an empty list would leave only the header between two rules.
            list.forEach {
                EducationTableItem(category = it.category, turnover = it.turnover, style = style)
                HorizontalDivider(
                    thickness = 1.dp,
                    color = SR.colors.border_tertiary(),
                )
            }
        }
        VerticalDivider(
            thickness = 1.dp,
            color = SR.colors.border_tertiary(),
        )
    }
}

/**
 * The fixed 22 dp height and the two equal weights must stay in step with EducationTableItem, or
 * the header's middle divider will not line up with the row dividers below it.
 */
@Composable
private fun EducationTableHeader(
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
) {
    // The background is on the whole Row, so it also lies under the 1 dp divider between the two
    // cells.
    Row(
        modifier = modifier
            .background(Color(0xFFFFF6F6))
            .fillMaxWidth()
            .height(22.dp),
    ) {
        // Each half has weight 1f, so after the 1 dp divider each column gets (row width − 1 dp) /
        // 2, and the 4 dp side padding is taken from inside that width.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(horizontal = 4.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            // maxLines = 1 with the default overflow clips a label too long for its half rather
            // than wrapping it, which keeps the 22 dp height intact.
            Text(
                text = SR.strings.quote_capital_flow_explain_category(),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = style,
            )
        }
        VerticalDivider(
            thickness = 1.dp,
            color = SR.colors.border_tertiary(),
        )
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(horizontal = 4.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            Text(
                text = SR.strings.quote_capital_flow_explain_turnover(),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = style,
            )
        }
    }
}

/**
 * Draws one row with the same geometry as the header; the category cell has a fixed background
 * color, while the turnover cell uses surface_primary.
 */
@Composable
private fun EducationTableItem(
    category: String,
    turnover: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(22.dp),
    ) {
        // background comes before padding, so the fill also covers the 4 dp side padding and
        // reaches the divider.
        Box(
            modifier = Modifier
                .background(Color(0xFFF5F5F5))
                .weight(1f)
                .fillMaxHeight()
                .padding(horizontal = 4.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            // One line only, like the header: longer text is clipped at the cell edge.
            Text(
                text = category,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = style,
            )
        }
        VerticalDivider(
            thickness = 1.dp,
            color = SR.colors.border_tertiary(),
        )
        Box(
            modifier = Modifier
                .background(SR.colors.surface_primary())
                .weight(1f)
                .fillMaxHeight()
                .padding(horizontal = 4.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            Text(
                text = turnover,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = style,
            )
        }
    }
}

/**
 * Renders the dialog inside UtradeTheme with a dismiss callback that does nothing, so the close
 * button has no effect in the preview.
 */
@Preview(showBackground = true)
@Composable
private fun _P_CapitalFlowEducationDialog() {
    UtradeTheme {
        CapitalFlowEducationDialog(onDismissRequest = {})
    }
}
