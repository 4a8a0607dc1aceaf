package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

// This part of the screen file lays out one portfolio item: stock name and code,
// market value and quantity, and a sell-all button, placed with constraints.
@Composable
private fun PortfolioItemDefaultPart(
  modifier: Modifier = Modifier,
  onSellAllClick: () -> Unit,
  stockCode: String,
  stockName: String,
  marketValue: String,
  quantity: String,
) {
  // This padding applies inside the layout, so "parent" edges in the constraints sit 16 dp in from
  // each side.
  ConstraintLayout(
    modifier = modifier
      .fillMaxWidth()
      .padding(
        horizontal = 16.dp,
        vertical = 8.dp,
      )
  ) {
    val (
      textName,
      textValue,
      actionSellAll
    ) = createRefs()


    Column(

      modifier = Modifier
        .constrainAs(

          ref = textName,

          constrainBlock = {
            start.linkTo(parent.start)
            centerVerticallyTo(parent)
          },
        ),

      verticalArrangement = Arrangement.Top,

      horizontalAlignment = Alignment.Start,

      ) {

      // The name is kept to one line and cut with an ellipsis, while the code below is clipped.
      Text(

        modifier = Modifier
          .padding(
            bottom = 1.dp
          )
          .fillMaxWidth(),

        text = stockName,

        textAlign = TextAlign.Start,

        overflow = TextOverflow.Ellipsis,

        maxLines = 1,

        color = SR.colors.text_primary(),

        fontSize = 16.sp,

        fontWeight = FontWeight.Bold,

        lineHeight = 20.sp,
      )

      Text(

        modifier = Modifier
          .padding(
            top = 1.dp
          )
          .fillMaxWidth(),

        text = stockCode,

        textAlign = TextAlign.Start,

        overflow = TextOverflow.Clip,

        maxLines = 1,

        color = SR.colors.text_ticker(),

        fontSize = 16.sp,

        fontWeight = FontWeight.SemiBold,

        lineHeight = 20.sp,
      )
    }

    // Only the start is constrained, so this column starts right where the name column ends. A
    // wider name column pushes it, and the button, to the right.
    Column(

      modifier = Modifier
        .constrainAs(

          ref = textValue,

          constrainBlock = {
            start.linkTo(textName.end)
            centerVerticallyTo(parent)
          },
        ),

      verticalArrangement = Arrangement.Top,

      horizontalAlignment = Alignment.Start,

      ) {

      // Unlike the neighbouring texts, this has no fixed size. It gets a range from 1 to 16 sp in
      // 1 sp steps, so 16 sp is the largest the value is drawn at.
      AutoWidthText(

        modifier = Modifier
          .padding(
            bottom = 1.dp
          )
          .fillMaxWidth(),

        text = marketValue,

        textAlign = TextAlign.End,

        maxLines = 1,

        color = SR.colors.text_primary(),

        fontWeight = FontWeight.Bold,

        lineHeight = 20.sp,

        fontSizeRange = FontSizeRange(

          min = 1.sp,

          max = 16.sp,

          step = 1.sp
        ),
      )

      Text(

        modifier = Modifier
          .padding(
            top = 1.dp
          )
          .fillMaxWidth(),

        text = quantity,

        textAlign = TextAlign.End,

        overflow = TextOverflow.Clip,

        maxLines = 1,

        color = SR.colors.text_primary(),

        fontSize = 16.sp,

        fontWeight = FontWeight.Normal,

        lineHeight = 20.sp,
      )
    }

    // Linked to both the value column's end and the parent's end with no bias, so the button sits
    // centred in whatever width the two text columns leave over; Alignment.End only aligns inside
    // this column.
    Column(

      modifier = Modifier
        .constrainAs(

          ref = actionSellAll,

          constrainBlock = {
            start.linkTo(textValue.end)
            end.linkTo(parent.end)
            centerVerticallyTo(parent)
          },
        ),

      verticalArrangement = Arrangement.Center,

      horizontalAlignment = Alignment.End,

      ) {

      // The clip comes before the background, so the fill follows the 16 dp rounded corners.
      Box(

        modifier = Modifier
          .clip(
            shape = RoundedCornerShape(16.dp)
          )
          .background(
            color = SR.colors.icon_default()
          )
          .padding(

            horizontal = 12.dp,

            vertical = 8.dp,
          )
          .clickable(
            onClick = onSellAllClick,
          ),

        contentAlignment = Alignment.TopStart,
      ) {

        // The label is kept to one line and never wraps, whatever the string resource holds.
        Text(

          text = SR.strings.trade_portfolio_sell_all(),

          textAlign = TextAlign.Center,

          overflow = TextOverflow.Clip,

          maxLines = 1,

          color = SR.colors.text_invert(),

          fontSize = 13.sp,

          fontWeight = FontWeight.Bold,

          lineHeight = 16.sp,
        )
      }
    }
  }
}
