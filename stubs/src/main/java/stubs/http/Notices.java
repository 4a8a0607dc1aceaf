/*
 * History lists every notice of content.json, and release only those whose day span includes
 * today. Start times are set to 09:00 and expiry to 23:59 on the HK clock.
 */
package stubs.http;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import stubs.http.StubData.Notice;
import stubs.market.MarketData;

/**
 * Stand-in for the important-notice service (not the vendor's): GET notice/release gives the
 * notices of content.json in force now, notice/history all of the last month, with their state
 * "active" or "expired" from their dates.
 */
final class Notices extends StubServer {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    Notices(MarketData market, StubData data, int port) { super(market, data, port); }

    @Override
    Reply handle(Request r) {
        boolean history = r.path.endsWith("notice/history");
        if (!history && !r.path.endsWith("notice/release")) return Reply.notFound(r.path);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Notice n : data.content.notices) {
            boolean active = n.fromDays <= 0 && n.toDays >= 0;
            if (!history && !active) continue;
            out.add(Gateway.map("reference_number", n.ref, "start_time", now(HK).plusDays(n.fromDays).withHour(9).withMinute(0).withSecond(0).format(TIME),
                    "expiry_time", now(HK).plusDays(n.toDays).withHour(23).withMinute(59).withSecond(0).format(TIME),
                    "subject_tc", n.subject.tc, "subject_sc", n.subject.sc, "subject_en", n.subject.en,
                    "content_tc", n.content.tc, "content_sc", n.content.sc, "content_en", n.content.en, "states", active ? "active" : "expired"));
        }
        Map<String, Object> m = Gateway.map("result", out);
        if (history) {
            m.put("from_date", now(HK).minusMonths(1).format(TIME));
            m.put("to_date", now(HK).format(TIME));
        }
        return Reply.json(m);
    }
}
