/*
 * Draws the capital flow turnover summary as a pie chart with labelled segments and a net figure
 * in its centre. CapitalFlowPieChart turns the G, X, L, M and S rows of a
 * CapitalFlowTurnoverSummary into ask and bid segments, each weighted by its share of
 * totalTurnover, and passes them to LineLabelledPieChart. The A row is not drawn as a segment.
 * PieChartCenterText reads it instead, to show whether bids or asks lead and by how much. The
 * category extensions at the end give each segment its colour and label text: red shades for the
 * ask side and green shades for the bid side.
 */
package com.talrotia.app.utrade.feature.capital_flow

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.compose.pie_chart.LineLabelledPieChart
import com.talrotia.app.utrade.compose.pie_chart.PieChartSegmentWithLineLabel
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowTurnoverSummary
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowTurnoverSummaryCategory
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowTurnoverSummaryData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.DFORMAT_COMMA_2DP
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.format1Dp
import com.talrotia.app.utrade.util.formatLargeNumber
import com.talrotia.app.utrade.util.invoke
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The box spans the full width with a 1.6 width-to-height ratio, and its content is placed
 * top-start.
 */
@Composable
fun CapitalFlowPieChart(turnoverSummaryData: CapitalFlowTurnoverSummary?, modifier: Modifier = Modifier) {
  Box(
    modifier = modifier
      .fillMaxWidth()
      .aspectRatio(1.6f),
    contentAlignment = Alignment.TopStart
  ) {
    // Without a summary only the empty box is shown
    turnoverSummaryData ?: return

    // Only the five size categories become segments. Null rows are skipped, so the chart may have
    // fewer than five per side.
    val data = listOfNotNull(
      turnoverSummaryData.gData,
      turnoverSummaryData.xData,
      turnoverSummaryData.lData,
      turnoverSummaryData.mData,
      turnoverSummaryData.sData,
    )

    val context = LocalContext.current
    // Bid segments take bidTurnover over totalTurnover times 100, and rows with no bidTurnover are
    // dropped. A NaN result, as from 0.0 / 0.0, is dropped too. The weight keeps three decimals of
    // the percentage as an integer: 3000 over 20000 gives 15.0 and a weight of 15000.
    val mData = data.mapNotNull {
      (it.bidTurnover ?: return@mapNotNull null).let { d ->
        d / turnoverSummaryData.totalTurnover * 100
      }.takeIf { !it.isNaN() }?.let { percentage ->
        PieChartSegmentWithLineLabel<CapitalFlowTurnoverSummaryData>(
          it,
          weight = (percentage * 1000).roundToInt(),
          color = Color(it.category.getBidColor(context)),
          labelAnnotatedString = buildAnnotatedString {
            // Left-aligned bid labels put the category name first, then a space and the percentage
            // at one decimal. The ask labels below reverse this order.
            withStyle(
              SpanStyle(
                color = SR.colors.text_secondary(),
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = -0.4.sp,
              )
            ) {
              append(it.category.getString(context))
            }
            withStyle(
              SpanStyle(
                color = SR.colors.text_primary(),
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = -0.4.sp,
              )
            ) {
              append(" ")
              append(percentage.format1Dp().addPercent())
            }
          },
          labelAlignment = PieChartSegmentWithLineLabel.Alignment.LEFT,
        )
      }
    }
    // Ask segments are built the same way as the bid ones, but from askTurnover. They use red
    // shades and right-aligned labels that put the percentage before the name.
    val aData = data.mapNotNull {
      (it.askTurnover ?: return@mapNotNull null).let { d ->
        d / turnoverSummaryData.totalTurnover * 100
      }.takeIf { !it.isNaN() }?.let { percentage ->
        PieChartSegmentWithLineLabel<CapitalFlowTurnoverSummaryData>(
          it,
          weight = (percentage * 1000).roundToInt(),
          color = Color(it.category.getAskColor(context)),
          labelAnnotatedString = buildAnnotatedString {
            withStyle(
              SpanStyle(
                color = SR.colors.text_primary(),
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = -0.4.sp,
              )
            ) {
              append(percentage.format1Dp().addPercent())
              append(" ")
            }
            withStyle(
              SpanStyle(
                color = SR.colors.text_secondary(),
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = -0.4.sp,
              )
            ) {
              append(it.category.getString(context))
            }
          },
          labelAlignment = PieChartSegmentWithLineLabel.Alignment.RIGHT,
        )
      }
    }
    // The bid list is reversed, so the list runs ask G to S and then bid S to G. The two S
    // segments meet in the middle of the list, and the two G segments sit at its ends.
    LineLabelledPieChart(
      data = aData + mData.asReversed(),
    ) {
      // The trailing content runs with a BoxWithConstraintsScope receiver, which
      // PieChartCenterText needs to centre itself.
      PieChartCenterText(this, turnoverSummaryData)
    }
  }
}

/**
 * Shows nothing unless the summary has an A row with both bidTurnover and askTurnover set.
 */
@Composable
private fun PieChartCenterText(scope: BoxWithConstraintsScope, summary: CapitalFlowTurnoverSummary?) {
  val aData = summary?.aData ?: return
  val bidTurnover = aData.bidTurnover ?: return
  val askTurnover = aData.askTurnover ?: return

  // Only the size of the gap is formatted. Its direction is shown by the label and colour chosen
  // below.
  val netDiff = abs(bidTurnover - askTurnover)

  val context = LocalContext.current
  // Both lambdas are remembered, so the same instances are passed on every recomposition. The
  // first yields "-" with an empty unit for a NaN value and null otherwise. The second returns the
  // formatted number and unit as the pair destructured here.
  val (amount, unit) = formatLargeNumber(
    netDiff,
    context,
    DFORMAT_COMMA_2DP,
    remember { { it: Double -> (if (it.isNaN()) "-" to "" else null) } },
    remember { { number: String, unit: String -> number to unit } },
  )
  // Equal turnovers do not count as a net buy, so a tie shows the net sell label in the down
  // colour.
  val isNetBuy = bidTurnover > askTurnover
  Column(
    modifier = with(scope) {
      // align is a BoxScope member, so it is called within the passed scope; this centres the
      // column in the chart's box.
      Modifier.align(Alignment.Center)
    },
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Text(
      text = if (isNetBuy) {
        SR.strings.capital_flow_net_buy()
      } else SR.strings.capital_flow_net_sell(),
      color = if (isNetBuy) SR.colors.text_up() else SR.colors.text_down(),
      fontSize = 16.sp,
      fontWeight = FontWeight.Normal,
      letterSpacing = (-0.4).sp,
      lineHeight = 20.sp,
      maxLines = 1,
    )
    Text(
      text = buildAnnotatedString {
        withStyle(
          SpanStyle(
            fontWeight = FontWeight.ExtraBold,
            fontSize = 20.sp,
          )
        ) {
          append(amount)
        }
        withStyle(
          SpanStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp
          )
        ) {
          append(unit)
        }
      },
      color = if (isNetBuy) SR.colors.text_up() else SR.colors.text_down(),
      letterSpacing = (-0.4).sp,
      maxLines = 1,
    )
  }
}

/**
 * Gives the ask colour for each category: G to S take red shades 5 down to 1, and A takes shade 6.
 * The when has no else branch, so every category needs a branch here.
 */
fun CapitalFlowTurnoverSummaryCategory.getAskColor(context: Context): Int =
  when (this) {
    CapitalFlowTurnoverSummaryCategory.G -> SR.colors.gradation_red_5.getColor(context)
    CapitalFlowTurnoverSummaryCategory.X -> SR.colors.gradation_red_4.getColor(context)
    CapitalFlowTurnoverSummaryCategory.L -> SR.colors.gradation_red_3.getColor(context)
    CapitalFlowTurnoverSummaryCategory.M -> SR.colors.gradation_red_2.getColor(context)
    CapitalFlowTurnoverSummaryCategory.S -> SR.colors.gradation_red_1.getColor(context)
    CapitalFlowTurnoverSummaryCategory.A -> SR.colors.gradation_red_6.getColor(context)
  }

/**
 * Gives the bid colour, mirroring getAskColor with the green shades.
 */
fun CapitalFlowTurnoverSummaryCategory.getBidColor(context: Context): Int =
  when (this) {
    CapitalFlowTurnoverSummaryCategory.G -> SR.colors.gradation_green_5.getColor(context)
    CapitalFlowTurnoverSummaryCategory.X -> SR.colors.gradation_green_4.getColor(context)
    CapitalFlowTurnoverSummaryCategory.L -> SR.colors.gradation_green_3.getColor(context)
    CapitalFlowTurnoverSummaryCategory.M -> SR.colors.gradation_green_2.getColor(context)
    CapitalFlowTurnoverSummaryCategory.S -> SR.colors.gradation_green_1.getColor(context)
    CapitalFlowTurnoverSummaryCategory.A -> SR.colors.gradation_green_6.getColor(context)
  }

/**
 * Gives the category text used in segment labels; G and X map to the XXL and XL strings.
 */
fun CapitalFlowTurnoverSummaryCategory.getString(context: Context) = when (this) {
  CapitalFlowTurnoverSummaryCategory.G -> SR.strings.capital_flow_XXL.getString(context)
  CapitalFlowTurnoverSummaryCategory.X -> SR.strings.capital_flow_XL.getString(context)
  CapitalFlowTurnoverSummaryCategory.L -> SR.strings.capital_flow_L.getString(context)
  CapitalFlowTurnoverSummaryCategory.M -> SR.strings.capital_flow_M.getString(context)
  CapitalFlowTurnoverSummaryCategory.S -> SR.strings.capital_flow_S.getString(context)
  CapitalFlowTurnoverSummaryCategory.A -> SR.strings.capital_flow_allBuy_Sell.getString(context)
}

/**
 * Previews the chart with all six categories. The A row has bid 3500 and ask 4500, so the centre
 * shows net sell with a gap of 1000 in the down colour.
 */
@Composable
@Preview
fun _P_CapitalFlowPieChart() {
  CapitalFlowPieChart(
    CapitalFlowTurnoverSummary(
      CapitalFlowTurnoverSummaryData(
        category = CapitalFlowTurnoverSummaryCategory.G,
        bidCount = 100,
        askCount = 200,
        bidTurnover = 3000.0,
        askTurnover = 4000.0,
      ),
      CapitalFlowTurnoverSummaryData(
        category = CapitalFlowTurnoverSummaryCategory.X,
        bidCount = 110,
        askCount = 210,
        bidTurnover = 3100.0,
        askTurnover = 4100.0,
      ),
      CapitalFlowTurnoverSummaryData(
        category = CapitalFlowTurnoverSummaryCategory.L,
        bidCount = 120,
        askCount = 220,
        bidTurnover = 3200.0,
        askTurnover = 4200.0,
      ),
      CapitalFlowTurnoverSummaryData(
        category = CapitalFlowTurnoverSummaryCategory.M,
        bidCount = 130,
        askCount = 230,
        bidTurnover = 3300.0,
        askTurnover = 4300.0,
      ),
      CapitalFlowTurnoverSummaryData(
        category = CapitalFlowTurnoverSummaryCategory.S,
        bidCount = 140,
        askCount = 240,
        bidTurnover = 3400.0,
        askTurnover = 4400.0,
      ),
      CapitalFlowTurnoverSummaryData(
        category = CapitalFlowTurnoverSummaryCategory.A,
        bidCount = 150,
        askCount = 250,
        bidTurnover = 3500.0,
        askTurnover = 4500.0,
      ),
    )
  )
}
