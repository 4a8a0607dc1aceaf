package stubs.http;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import stubs.market.MarketData;
import stubs.market.MarketData.Security;

/**
 * Stand-in for the app-data JSON files (not the broker's): trade/indexWithTech.json lists the
 * indices of {@link MarketData} by region (local HK, China, global) in the three languages,
 * uobkh/etf.json the HK ETFs by turnover as "hotEtf" entries "tc|sc|en", the L&I categories as "hotLip".
 */
final class AppData extends StubServer {

    AppData(MarketData market, StubData data, int port) { super(market, data, port); }

    @Override
    Reply handle(Request r) {
        switch (r.path) {
            case "trade/indexWithTech.json": {
                Map<String, Object> all = new LinkedHashMap<>();
                for (String lang : List.of("tc", "sc", "eng")) {
                    String l = "eng".equals(lang) ? "EN" : lang.toUpperCase();
                    all.put(lang, Gateway.map("local", region(l, "HK", "Hong Kong", "香港"), "china", region(l, "SH|SZ", "China", "中國"),
                            "global", region(l, "US", "Global", "環球")));
                }
                return Reply.json(List.of(all));
            }
            case "uobkh/etf.json": {
                List<String> hot = market.market("HK").stream().filter(s -> "ETF".equals(s.type))
                        .sorted(Comparator.comparingDouble((Security s) -> -quote(s).turnover))
                        .map(s -> s.nameTc + "|" + s.nameSc + "|" + s.nameEn).collect(Collectors.toList());
                return Reply.json(Gateway.map("hotEtf", hot, "hotLip", List.of("槓桿|杠杆|Leveraged", "反向|反向|Inverse")));
            }
            default: return Reply.notFound(r.path);
        }
    }

    private Map<String, Object> region(String lang, String markets, String en, String chinese) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Security s : market.all())
            if ("IDX".equals(s.type) && s.market.matches(markets))
                items.add(Gateway.map("name", s.name(lang), "longName", s.name(lang), "hasDetail", 1, "code", serverCode(s), "header", s.name(lang), "realtime", 1));
        return Gateway.map("name", "EN".equals(lang) ? en : chinese, "items", items);
    }
}
