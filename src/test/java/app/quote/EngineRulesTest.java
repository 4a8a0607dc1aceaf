/*
 * Each test writes its input as literal server text and pushes it through the real parser, ranking
 * processor, decoder or quote storage. The sessions are built with null arguments apart from the
 * market. Results come back as Object and are cast before the asserts, so a change in a returned
 * type shows up as a ClassCastException rather than a failed assert.
 */
package app.quote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.datastream.NssSession;
import app.decode.Decoder73Handler;
import app.market.Market;
import app.quote.decode.SortProcessor;
import app.quote.storage.QuoteStorage;

import com.talrotia.nsscore.context.model.NssPacket;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.model.SortChanged;
import com.talrotia.nsscore.context.model.SortData;
import com.talrotia.nsscore.context.storage.model.Transaction;
import com.talrotia.nsscore.model.IndustryBaseInfo;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The packet rules the streaming jobs rest on: CSV cells of a server packet, what a ranking
 * update says changed, the names an industry list row carries, and how today's prices update a
 * week chart.
 */
public class EngineRulesTest {

    @Test
    public void packetCellsFollowCsvQuoting() {
        // The head 1,1,-1 gives reqId 1 and seqNo -1. The body is the field-id header 1,18,10 and
        // one data row whose second cell hides two commas and whose third has doubled quotes.
        NssPacket packet = NssPacket.parse("1,1,-1\n1,18,10\n00700,\"HK,DEFAULT,0930\",\"say \"\"hi\"\"\"\n");
        assertEquals(1, packet.getReqId());
        assertEquals(-1, packet.getSeqNo());
        // Row 0 is the header of field ids and row 1 is the code's data row.
        List<String[]> rows = (List<String[]>) packet.getParsedBody();
        // Quoted commas stay inside their cell and doubled quotes collapse to one, so the row has
        // three cells, not five.
        assertArrayEquals(new String[]{"00700", "HK,DEFAULT,0930", "say \"hi\""}, rows.get(1));
    }

    @Test
    public void rankingUpdateListsAddedRemovedAndMovedCodes() {
        SortProcessor processor = new SortProcessor();
        // Query 101 with seqNo 3 is a snapshot that sets the ranking to A, B, C.
        processor.process(NssPacket.parse("6,101,3,30|1\n1\nA\nB\nC"));
        // seqNo -1 makes this a live update of the same query, and the order B, A, D is compared
        // with A, B, C.
        SortData update = (SortData) processor.process(NssPacket.parse("6,101,-1,31|2\n1\nB\nA\nD"));

        assertEquals(List.of("B", "A", "D"), update.getSortCodes().getCodeList());
        assertEquals(List.of("D"), update.getSortCodes().getAddList());
        assertEquals(List.of("C"), update.getSortCodes().getRemoveList());
        List<SortChanged> moved = update.getSortCodes().getChangedList();
        // D is new and C is gone, so those two go to the add and remove lists; the moved list
        // holds two entries, with B first going from index 1 to 0.
        assertEquals(2, moved.size());
        assertEquals("B", moved.get(0).getValue());
        assertEquals(1, moved.get(0).getFrom());
        assertEquals(0, moved.get(0).getTo());
        // The update's key 31|2 comes back as full list size 31 and server timestamps ["2"].
        assertEquals(31, update.getFullListSize());
        assertEquals(List.of("2"), update.getServerTimestamps());
    }

    @Test
    public void szIndustryRowKeepsItsNames() {
        Decoder73Handler decoder = new Decoder73Handler();
        // The decoder writes through the session context, so that context must be set before
        // decodeStream.
        decoder.setContext(new NssSession(Market.HK, null, null, false).context);
        RawData raw = new RawData("73");
        // The row has five comma-separated cells: the code, three names, and a last cell this test
        // does not check.
        raw.setData("BK01,銀行,银行,Banks,000001 000002");
        decoder.decodeStream("73", raw);

        // The decoded row lands in the session's AsaStorage, keyed by its first cell.
        IndustryBaseInfo info = decoder.getContext().getAsaStorage().SZ_SHARE_CODE_INDUSTRYINFO_MAP.get("BK01");
        assertEquals(List.of("BK01", "銀行", "银行", "Banks"), List.of(info.getCode(), info.getTcName(), info.getScName(), info.getEnName()));
    }

    @Test
    public void todayUpdatesTheCandleOfTheWeek() {
        NssSession session = new NssSession(Market.HK, null, null, false);
        session.addMarketConfigs(Market.HK);
        QuoteStorage storage = session.context.getStorage();
        Calendar monday = Calendar.getInstance(TimeZone.getTimeZone("Asia/Hong_Kong"));
        // Calendar numbers Sunday as 1 and Monday as 2, so (day + 5) % 7 is the number of days
        // back to Monday: Monday gives 0, Tuesday 1 and Sunday 6.
        monday.add(Calendar.DAY_OF_MONTH, -((monday.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        storage.entry("00700", "I101S");
        // Two candles are joined by #: one dated 20240102 and one dated this week's Monday in
        // yyyyMMdd, with the values 10, 12, 9, 11 and 1000.
        storage.decode("00700", raw("I101S", "20240102|1|2|0.5|1.5|100#" + String.format("%1$tY%1$tm%1$td", monday) + "|10|12|9|11|1000"));
        // Today's raw values per server field: 34 is 13, 41 is 14 and 42 is 8; the asserts expect
        // these as the week candle's close, high and low.
        storage.rawValues.put("00700", new ConcurrentHashMap<>(Map.of("38", "300", "34", "13", "54", "11", "41", "14", "42", "8")));
        List<Transaction> candles = (List<Transaction>) storage.decode("00700", raw("34", "13")).getData();

        // There are still two candles, so today's prices changed the Monday candle in place
        // instead of appending a new one; 14 replaced high 12 and 8 replaced low 9.
        assertEquals(2, candles.size());
        Transaction week = candles.get(1);
        assertEquals(List.of(14.0, 8.0, 13.0), List.of(week.getHigh(), week.getLow(), week.getClose()));
    }

    /**
     * Every raw value in these tests belongs to code 00700 and is decoded as I101S; only the
     * server field and the text vary.
     */
    private static RawData raw(String serverFieldId, String data) {
        RawData raw = new RawData("00700");
        raw.setFieldID("I101S");
        raw.setServerFieldId(serverFieldId);
        raw.setData(data);
        return raw;
    }
}
