package stubs.http;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import stubs.market.MarketData;
import stubs.market.MarketData.Security;

/**
 * Stand-in for the stock search "AutoComplete" (not the vendor's): GET AutoComplete/AutoComplete
 * with lang, q, limit and exchange (HK gives HK and A-shares, US the US securities with their
 * IB code); the securities of {@link MarketData} whose code or name matches q, as a JSON array.
 */
final class AutoComplete extends StubServer {

    AutoComplete(MarketData market, StubData data, int port) { super(market, data, port); }

    @Override
    Reply handle(Request r) {
        if (!r.path.endsWith("AutoComplete")) return Reply.notFound(r.path);
        String q = r.get("q").trim().toUpperCase(Locale.ROOT);
        boolean us = "US".equals(r.get("exchange"));
        int limit = Quotese.parseInt(r.get("limit"), 100);
        String chinese = "SC".equalsIgnoreCase(r.get("lang")) ? "SC" : "TC";
        List<Map<String, Object>> out = new ArrayList<>();
        for (Security s : market.all()) {
            if (out.size() >= limit || q.isEmpty() || "US".equals(s.market) != us || "IDX".equals(s.type) || "FX".equals(s.type)) continue;
            String code = gatewayCode(s);
            boolean hit = code.startsWith(q) || code.replaceFirst("^0+", "").startsWith(q.replaceFirst("^0+", "")) && !q.replaceFirst("^0+", "").isEmpty()
                    || s.nameEn.toUpperCase(Locale.ROOT).contains(q) || s.nameTc.contains(q) || s.nameSc.contains(q);
            if (!hit) continue;
            if (us) out.add(Gateway.map("mscode", s.code, "code", code, "namech", s.name(chinese), "nameen", s.nameEn, "market", "US", "exchange", s.exchange));
            else out.add(Gateway.map("code", "HK".equals(s.market) ? s.code : s.market + "." + code, "namech", s.name(chinese), "nameen", s.nameEn, "market", s.market));
        }
        return Reply.text("autocomplete(" + GSON.toJson(out) + ")");
    }
}
