/*
 * Checks the parsing of streamed quote data. A map keyed by field ids becomes a quote only for the
 * stock it names. Queue strings of '#'-separated records with '|'-separated fields keep only their
 * well-formed records.
 */
package com.talrotia.app.shared.dclb

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.formatLv1SummaryQueueItemDataPair
import com.talrotia.app.shared.dclb.model.quote.formatQuoteVcmData
import com.talrotia.app.shared.dclb.model.quote.toQuoteHKBasicData
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DclbModelTest {
    /**
     * This code is "00700" while the map's field "1" holds "700"; the test expects the two to
     * match.
     */
    private val tencent = StockCode("00700", StockMarket.HK)

    @Test
    fun `a streamed field map becomes the quote of its own stock only`() {
        val fields = mapOf(
            "1".toDclFieldKey() to "700", "2".toDclFieldKey() to "", "4".toDclFieldKey() to "TENCENT",
            "34".toDclFieldKey() to 320.4, "49".toDclFieldKey() to 318.0, "54".toDclFieldKey() to 319.0,
            "85".toDclFieldKey() to "HKD()", "286".toDclFieldKey() to "1",
        )
        val quote = fields.toQuoteHKBasicData(AppLocale.TC, tencent, isListedToday = false)!!

        assertEquals("TENCENT", quote.name)
        assertEquals(320.4, quote.nominal)
        assertEquals(318.0, quote.close)
        assertEquals(319.0, quote.open)
        // The currency "HKD()" is expected back without its parentheses.
        assertEquals("HKD", quote.currency)
        // Field "286" holding "1" is expected to mark the quote as suspended.
        assertEquals(true, quote.isSuspended)
        // The same map read for another stock code must give null rather than a quote under the
        // wrong stock.
        assertNull(fields.toQuoteHKBasicData(AppLocale.TC, StockCode("00005", StockMarket.HK), null))
    }

    @Test
    fun `queues keep well-formed records, latest VCM first`() {
        // "bad" has too few fields; record 3's start time is no time of day.
        val vcm = "1|10:00:00|10:05:00|50|47.5|52.5|0#2|11:00:00|11:05:00|51|48|53|1#bad#3|xx|10:05:00|50|47.5|52.5|0"
            .formatQuoteVcmData()
        // Record 2 comes before record 1, so the newest record is first; "bad" and record 3 are
        // dropped.
        assertEquals(listOf("2", "1"), vcm.items.map { it.seqNumber })
        assertTrue(vcm.isActive)

        val (bid, ask) = "100|3|B|0#200|4|A|1#300|5|A|0".formatLv1SummaryQueueItemDataPair()
        // The ask is expected from the third record, volume 300, though the second record also
        // carries "A".
        assertEquals(100.0, bid?.volume)
        assertEquals(300.0, ask?.volume)
    }
}
