/*
 * Checks the quote-service models. Entries read each field from one map by its numeric id, through
 * one small interface per field. String resources split '|'-separated records of ','-separated
 * fields and drop the malformed ones. The sorting types either switch column or invert direction.
 */
package com.talrotia.app.shared.quotese

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR18_TradingTime
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR5_Broker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class QuoteseTest {
    /**
     * Each interface adds one property read from fieldMap under its own key; the properties are
     * used as those interfaces spell them.
     */
    private data class Entry(override val fieldMap: Map<String, String>) :
        QuoteseF1_S_Code,
        QuoteseF2_S_NameTChi,
        QuoteseF3_S_NameSChi,
        QuoteseF4_S_NameEng,
        QuoteseF10_S_1mthLow,
        QuoteseF34_QOD_Nominal,
        QuoteseF100_QOD_WARPerOutstandingQuantity

    @Test
    fun `fields are read by their own id and names by locale`() {
        // Key "3" is present but empty, and key "100" is absent.
        val entry = Entry(mapOf("1" to "00700", "2" to "騰訊", "3" to "", "4" to "TENCENT", "10" to "300.2", "34" to "320.4"))

        assertEquals("00700", entry.s_Code)
        assertEquals("320.4", entry.QOD_Nominal)
        assertEquals("300.2", entry.S_1mthLow)
        // "10" is not read for "100".
        assertNull(entry.qOD_WARPerOutstandingQuantity)
        assertEquals("騰訊", entry.getName(AppLocale.TC))
        // With SC the expected name is key "4"'s value, not key "2"'s; in this map key "3" is
        // empty.
        assertEquals("TENCENT", entry.getName(AppLocale.SC))
    }

    @Test
    fun `string resources keep only well-formed records`() {
        val brokers = QuoteseSR5_Broker.formatMapData(
            mapOf("5" to "1,Broker A,1001,HK,Asia,1 2|,No Pid,1002,HK,Asia,3|2,Too short"),
        )!!
        // The second record has an empty first field and the third has too few fields, so only
        // code "1" is kept.
        assertEquals(listOf("1"), brokers.map { it.code })
        // The sixth field "1 2" splits on spaces into the broker list.
        assertEquals(listOf("1", "2"), brokers.single().brokers)

        // Of the three records, the "US" one has too few fields and is dropped; the two HK records
        // group under "HK" in input order.
        val times = QuoteseSR18_TradingTime.formatRawData("HK,MAIN,0930,1600,,,0900|US,X,1|HK,GEM,0930,1600,1608,1610,")
        assertEquals(2, times.getValue("HK").size)
        // The first HK record leaves its fifth and sixth fields empty and is expected to have no
        // cutOff.
        assertNull(times.getValue("HK")[0].tradingTimeInfo.cutOff)
        assertFalse("US" in times)
    }

    @Test
    fun `picking a sort twice inverts it and another column replaces it`() {
        val byCode: QuoteseDataSorting = QuoteseDataSorting.ByCode.Ascending
        // Picking the current sort again gives its inverse.
        assertEquals(QuoteseDataSorting.ByCode.Descending, byCode.switchToOrInvert(QuoteseDataSorting.ByCode.Ascending))
        // A different column starts in its Ascending form.
        assertEquals(QuoteseDataSorting.ByName.Ascending, byCode.switchToOrInvert(QuoteseDataSorting.ByName.Ascending))
        assertTrue(byCode.isSameType(QuoteseDataSorting.ByCode.Descending))
        // Sorting by code uses field id "1" under English.
        assertEquals(listOf("1"), byCode.getSortFieldIds(AppLocale.EN))
        // Inverting ascending gives descending, whose sortOrder is "D".
        assertEquals("D", byCode.inverted.sortOrder)

        // Ascending, descending, then the fallback sorting.
        val home: HomeTradePortfolioDataSorting = HomeTradePortfolioDataSorting.ByCode.Descending
        // From a descending code sort, picking code again does not return to ascending; the second
        // argument, the fallback, is chosen instead.
        assertEquals(
            HomeTradePortfolioDataSorting.ByName.Ascending,
            home.switchToOrInvertUobCustomized(HomeTradePortfolioDataSorting.ByCode.Ascending, HomeTradePortfolioDataSorting.ByName.Ascending),
        )
    }

    @Test
    fun `A-share code sorting stays an A-share code sorting when inverted`() {
        val byACode: DtdcDataSorting = DtdcDataSorting.ByACode.Ascending
        // inverted keeps the subclass, so the descending form still counts as ByACode.
        assertTrue(byACode.inverted is DtdcDataSorting.ByACode)
        assertTrue(byACode.inverted.isSortDescending)
        assertFalse(byACode is DtdcDataSorting.ByHkCode)
    }
}
