/*
 * Checks how a warrant/CBBC filter container turns its choices into a query string. Groups of
 * alternatives go in parentheses with "|" between them. Single conditions are appended with ","
 * (or "&" when streaming). Range inputs become >= and <= bounds through generateValue.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import com.talrotia.app.utrade.feature.quote.warr_cbbc.filter.QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.Companion.generateValue
import com.talrotia.app.utrade.feature.quote.warr_cbbc.filter.QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputExercisePriceData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class QuoteWarrantCbbcFilterTest {

    @Test
    fun `the filter string joins type, issuers, trading days and the more choices`() {
        // With nothing chosen, only the default type group is written, and it holds both CALL and
        // PUT.
        assertEquals("(16=CALL|16=PUT)", QuoteWarrantCbbcFilterContainer().generateFiltersString())

        val filter = QuoteWarrantCbbcFilterContainer(
            issuers = listOf(
                QuoteWarrantCbbcFilterIssuerData.generateFilter("HS"),
                QuoteWarrantCbbcFilterIssuerData.generateFilter("UB"),
            ),
            dayRange = QuoteWarrantCbbcFilterLastTradingDayData.MonthThree,
            more = QuoteWarrantCbbcFilterMoreWarrantContainer(
                moneyness = QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreMoneynessData.Inside,
                outQty = QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.StageTwo,
                exPrice = QuoteWarrantCbbcFilterMoreInputExercisePriceData(min = "1.5", max = ""),
            ),
        )
        // Parts follow a fixed order: type, issuers, the trading-day band, then the more choices.
        // MonthThree gives 80>30,80<=90, matching the bull case's 80>90,80<=180 for
        // MonthThreeToSix. The exercise price has an empty max, so it adds only its lower bound,
        // 20>=1.5.
        assertEquals(
            "(16=CALL|16=PUT),(231=HS|231=UB),80>30,80<=90,200>=0,76>=30,76<=50,20>=1.5",
            filter.generateFiltersString(),
        )
        // Streaming joins with "&", the trading-day band included.
        val bull = QuoteWarrantCbbcFilterContainer(
            type = QuoteWarrantCbbcFilterTypeData.Cbbc.Bull,
            dayRange = QuoteWarrantCbbcFilterLastTradingDayData.MonthThreeToSix,
            more = QuoteWarrantCbbcFilterMoreCbbcContainer(),
        )
        // A Bull type writes a single condition with no parentheses. An empty CBBC more container
        // adds nothing after the day band.
        assertEquals("16=BULL&80>90&80<=180", bull.generateFiltersString(isStreaming = true))
    }

    @Test
    fun `a range input gives lower, upper or both bounds, and nothing when empty`() {
        // A minimum alone gives >=, a maximum alone gives <=, and both give the two joined by a
        // comma. Two empty inputs give an empty string.
        assertEquals("28>=1", generateValue("28", "1", ""))
        assertEquals("28<=5", generateValue("28", "", "5"))
        assertEquals("28>=1,28<=5", generateValue("28", "1", "5"))
        assertEquals("", generateValue("28", "", ""))
        // A container whose only choice is an exercise price with both bounds blank counts as
        // empty. One filled bound is enough to make it non-empty.
        assertTrue(QuoteWarrantCbbcFilterMoreWarrantContainer(exPrice = QuoteWarrantCbbcFilterMoreInputExercisePriceData("", "")).isEmpty())
        assertFalse(QuoteWarrantCbbcFilterMoreWarrantContainer(exPrice = QuoteWarrantCbbcFilterMoreInputExercisePriceData("", "3")).isEmpty())
    }
}
