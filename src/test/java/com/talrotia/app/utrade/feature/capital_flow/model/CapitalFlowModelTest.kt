/*
 * Parses capital-flow text into models. There are three formats: "$"-separated category records of
 * "|"-separated numbers for today's summary, comma lines per stock and day for the daily history,
 * and a single comma line for the transaction chart.
 */
package com.talrotia.app.utrade.feature.capital_flow.model

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CapitalFlowModelTest {

    @Test
    fun `today's summary reads each order size, leaves out the all-orders row from totals and rounds the ratio`() {
        // In each record the second number is ask turnover, the third bid count and the fourth bid
        // turnover.
        val summary = "G:1|2.5|3|4.5|0\$L:2|0.5|1|1.5|0\$A:10|100|20|300|0\$Z:1|1".toCapitalFlowTurnoverSummary()
        assertEquals(2.5, summary.gData?.askTurnover)
        assertEquals(3, summary.gData?.bidCount)
        assertEquals(300.0, summary.aData?.bidTurnover)
        // Bid 6.0 and ask 3.0 of the sized rows: two thirds bought.
        assertEquals(9.0, summary.totalTurnover, 0.0)
        // The maximum, 4.5, is G's bid turnover; A's 300 is left out.
        assertEquals(4.5, summary.maxTurnover, 0.0)
        // 6.0 of 9.0 is 66.7%, so the split shows as 67 to 33.
        assertEquals(67 to 33, summary.displayBidAskRatio)
        // A side under 1% still shows as 1%.
        val oneSided = CapitalFlowTurnoverSummary(gData = CapitalFlowTurnoverSummaryData(CapitalFlowTurnoverSummaryCategory.G, bidTurnover = 0.4, askTurnover = 99.6))
        assertEquals(1 to 99, oneSided.displayBidAskRatio)
        // With no data, both sides of the ratio are null.
        assertEquals(null to null, CapitalFlowTurnoverSummary().displayBidAskRatio)
    }

    @Test
    fun `the daily summaries keep the stock's lines, newest day first, up to the limit`() {
        val lines = listOf(
            "700,20240102,G,1,10,2,20",
            "700,20240103,G,3,30,4,40",
            "700,20240103,A,5,50,6,60",
            "5,20240103,G,9,90,9,90",
            "700,20240104,Q,1,1,1,1",
        )
        val summary = lines.toCapitalFlowFullTurnoverSummary(StockCode("00700", StockMarket.HK), limit = 2)
        // Lines for code 5 are dropped, and "700" matches 00700. Of three days, limit 2 keeps
        // 20240104 and 20240103.
        assertEquals(listOf(20240104L, 20240103L), summary.summaries.map { it.timestamp })
        // That day has only a Q line, so it has no G data.
        assertNull(summary.summaries[0].data.gData)
        // The seventh field of each line is the bid turnover.
        assertEquals(40.0, summary.summaries[1].data.gData?.bidTurnover)
        assertEquals(60.0, summary.summaries[1].data.aData?.bidTurnover)
    }

    @Test
    fun `a transaction-chart line needs the code and a price`() {
        val data = "700,340.2,1000,200".toCapitalFlowTransChartData("700")
        // 1000 + 200 gives 1200.
        assertEquals(1200.0, data?.getTotalTurnover())
        // A NaN part is left out of the total.
        assertEquals(200.0, CapitalFlowTransChartData(1.0, Double.NaN, 200.0).getTotalTurnover(), 0.0)
        // The code differs, so the line gives null.
        assertNull("5,340.2,1000".toCapitalFlowTransChartData("700"))
        // A price that cannot be parsed gives null.
        assertNull("700,x,1000".toCapitalFlowTransChartData("700"))
    }
}
