package app.quote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.datastream.NssSession;
import app.decode.Decoder73Handler;
import app.market.Market;
import app.quote.decode.SortProcessor;

import com.talrotia.nsscore.context.model.NssPacket;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.model.SortChanged;
import com.talrotia.nsscore.context.model.SortData;
import com.talrotia.nsscore.model.IndustryBaseInfo;

import org.junit.Test;

import java.util.List;

/**
 * The packet rules the streaming jobs rest on: CSV cells of a server packet, what a ranking
 * update says changed, and the names an industry list row carries.
 */
public class EngineRulesTest {

    @Test
    public void packetCellsFollowCsvQuoting() {
        NssPacket packet = NssPacket.parse("1,1,-1\n1,18,10\n00700,\"HK,DEFAULT,0930\",\"say \"\"hi\"\"\"\n");
        assertEquals(1, packet.getReqId());
        assertEquals(-1, packet.getSeqNo());
        List<String[]> rows = (List<String[]>) packet.getParsedBody();
        assertArrayEquals(new String[]{"00700", "HK,DEFAULT,0930", "say \"hi\""}, rows.get(1));
    }

    @Test
    public void rankingUpdateListsAddedRemovedAndMovedCodes() {
        SortProcessor processor = new SortProcessor();
        processor.process(NssPacket.parse("6,101,3,30|1\n1\nA\nB\nC"));
        SortData update = (SortData) processor.process(NssPacket.parse("6,101,-1,31|2\n1\nB\nA\nD"));

        assertEquals(List.of("B", "A", "D"), update.getSortCodes().getCodeList());
        assertEquals(List.of("D"), update.getSortCodes().getAddList());
        assertEquals(List.of("C"), update.getSortCodes().getRemoveList());
        List<SortChanged> moved = update.getSortCodes().getChangedList();
        assertEquals(2, moved.size());
        assertEquals("B", moved.get(0).getValue());
        assertEquals(1, moved.get(0).getFrom());
        assertEquals(0, moved.get(0).getTo());
        assertEquals(31, update.getFullListSize());
        assertEquals(List.of("2"), update.getServerTimestamps());
    }

    @Test
    public void szIndustryRowKeepsItsNames() {
        Decoder73Handler decoder = new Decoder73Handler();
        decoder.setContext(new NssSession(Market.HK, null, null, false).context);
        RawData raw = new RawData("73");
        raw.setData("BK01,銀行,银行,Banks,000001 000002");
        decoder.decodeStream("73", raw);

        IndustryBaseInfo info = decoder.getContext().getAsaStorage().SZ_SHARE_CODE_INDUSTRYINFO_MAP.get("BK01");
        assertEquals(List.of("BK01", "銀行", "银行", "Banks"), List.of(info.getCode(), info.getTcName(), info.getScName(), info.getEnName()));
    }
}
