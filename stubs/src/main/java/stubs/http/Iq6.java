/*
 * Serves the portfolio servlets from an in-memory map keyed by uid, cpcode and market, after
 * checking that the token's UMS user matches the uid with any leading "uob_" dropped. Every
 * servlet holds the map's lock while it reads or changes a list. Additions are refused for unknown
 * codes, duplicate codes or a list already at MAXIMUM holdings, and set raises negative shares,
 * price and fee to zero.
 */
package stubs.http;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import stubs.http.StubData.PortfolioItem;
import stubs.market.MarketData;

/**
 * Stand-in for the IQ portfolio servlets (not the vendor's): GET
 * HttpServer/PortfolioServer/servlet/&lt;Servlet&gt;; each user (uid and the token of its UMS
 * session) keeps portfolios by number and market. PortfolioMemberList gives one line a holding,
 * "order,market,handling fee,date,average price,shares,code"; the changes answer "true" or
 * "false" on their first line.
 */
final class Iq6 extends StubServer {

    static final int MAXIMUM = 50;
    private final Ums ums;
    /** uid|portfolio|market → holdings in display order. */
    private final Map<String, List<PortfolioItem>> portfolios = new ConcurrentHashMap<>();

    Iq6(MarketData market, StubData data, int port, Ums ums) {
        super(market, data, port);
        this.ums = ums;
    }

    @Override
    Reply handle(Request r) {
        String servlet = r.path.substring(r.path.lastIndexOf('/') + 1);
        StubData.User u = ums.userOfToken(r.get("token"));
        if (u == null || !r.get("uid").replaceFirst("^uob_", "").equalsIgnoreCase(u.iqLogin)) return Reply.text("false\n");
        String key = r.get("uid") + "|" + r.get("cpcode") + "|" + r.get("market");
        synchronized (portfolios) {
            List<PortfolioItem> list = portfolios.computeIfAbsent(key, k -> new ArrayList<>());
            switch (servlet) {
                case "PortfolioMemberList": {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        PortfolioItem p = list.get(i);
                        sb.append(i).append(',').append(r.get("market").isEmpty() ? "HK" : r.get("market")).append(',').append(fmt(p.fee, 2)).append(',')
                                .append(p.date).append(',').append(fmt(p.avgPrice, 3)).append(',').append(p.shares).append(',').append(p.code).append('\n');
                    }
                    return Reply.text(sb.toString());
                }
                case "AddPortfolioMember": {
                    if (find(r.get("ccode")) == null || list.size() >= MAXIMUM || list.stream().anyMatch(p -> p.code.equals(r.get("ccode")))) return Reply.text("false\n");
                    PortfolioItem p = new PortfolioItem();
                    p.code = r.get("ccode");
                    list.add(set(p, r, r.get("yyyyMMdd")));
                    return Reply.text("true\n");
                }
                case "UpdatePortfolioMember": {
                    if (r.get("corderno").isEmpty()) {
                        PortfolioItem p = list.stream().filter(x -> x.code.equals(r.get("ccode"))).findFirst().orElse(null);
                        if (p == null) return Reply.text("false\n");
                        set(p, r, r.get("yyyyMMdd"));
                        return Reply.text("true\n");
                    }
                    String[] codes = r.get("ccode").split(","), order = r.get("corderno").split(",");
                    String portfolio = r.get("cpcode").split(",")[0];
                    List<PortfolioItem> reordered = portfolios.computeIfAbsent(r.get("uid") + "|" + portfolio + "|" + r.get("market"), k -> new ArrayList<>());
                    List<PortfolioItem> sorted = new ArrayList<>(reordered);
                    sorted.sort(java.util.Comparator.comparingInt(p -> {
                        for (int i = 0; i < codes.length; i++) if (codes[i].equals(p.code)) return -Quotese.parseInt(order[Math.min(i, order.length - 1)], 0);
                        return 1;
                    }));
                    reordered.clear();
                    reordered.addAll(sorted);
                    return Reply.text("true\n");
                }
                case "DelPortfolioMember": return Reply.text(list.removeIf(p -> p.code.equals(r.get("ccode"))) + "\n");
                default: return Reply.notFound(r.path);
            }
        }
    }

    private static PortfolioItem set(PortfolioItem p, Request r, String date) {
        p.shares = Math.max(0, Gateway.parseLong(r.get("choldingshares")));
        p.avgPrice = Math.max(0, Gateway.parseDouble(r.get("cavgprice")));
        p.fee = Math.max(0, Gateway.parseDouble(r.get("chandingfee")));
        p.date = date;
        return p;
    }
}
