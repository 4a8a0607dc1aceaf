package stubs.http;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import stubs.market.MarketData;
import stubs.market.MarketData.Bar;
import stubs.market.MarketData.Security;

/**
 * Stand-in for the chart servers "chartse" (not the vendor's): SecServlet gives candles
 * "epochMillis,open,high,low,close,volume" (minute bars of today, or day, week and month bars),
 * TransSummaryServlet today's turnover by price, MoneyFlowServlet the daily buy/sell turnover
 * split, FullTurnoverSummaryServlet the daily turnover by order size (a stock's or the market's), all from
 * {@link MarketData}; bmp_login.jsp checks the free-chart login of accounts.json and
 * buysellsignal.csv lists the signal texts of content.json.
 */
final class Chartse extends StubServer {

    static final DateTimeFormatter ISO = DateTimeFormatter.ISO_LOCAL_DATE;
    static final String[] SIZES = {"G", "X", "L", "M", "S"};
    static final double[] SIZE_SHARES = {0.30, 0.25, 0.20, 0.15, 0.10};

    Chartse(MarketData market, StubData data, int port) { super(market, data, port); }

    @Override
    Reply handle(Request r) {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        Security s = find(r.get("code"));
        switch (name) {
            case "bmp_login.jsp": {
                boolean ok = r.get("pwd").equals(data.accounts.bmpLogins.get(r.get("uid")));
                return Reply.json(Gateway.map("valid", ok ? "Y" : "N", "token", ok ? Ums.token(r.get("uid"), "bmp") : ""));
            }
            case "buysellsignal.csv": {
                StringBuilder sb = new StringBuilder("\"key\",\"tc\",\"en\",\"sc\"\n");
                data.content.buySellSignals.forEach((k, t) -> sb.append(String.format("\"%s\",\"%s\",\"%s\",\"%s\"\n", k, t.tc, t.en, t.sc)));
                return Reply.text(sb.toString());
            }
            case "SecServlet": return Reply.text(s == null ? "" : candles(s, Quotese.parseInt(r.get("minType"), 1), "today".equals(r.get("dataType")), "y".equals(r.get("isDelay"))));
            case "TransSummaryServlet": return Reply.text(s == null ? "" : transSummary(s, "y".equals(r.get("isDelay"))));
            case "MoneyFlowServlet": return Reply.text(s == null ? "" : moneyFlow(s, Quotese.parseInt(r.get("limit"), 20)));
            case "FullTurnoverSummaryServlet": {
                List<Security> of = "index".equals(r.get("dataType")) ? market.market("HK").stream().filter(x -> "STK".equals(x.type)).collect(Collectors.toList())
                        : s == null ? List.of() : List.of(s);
                return Reply.text(turnoverSummary(of, r.get("code"), r.get("from_date"), r.get("date")));
            }
            default: return Reply.notFound(r.path);
        }
    }

    static int tick(boolean delayed) { return Math.max(0, MarketData.tickAt(System.currentTimeMillis()) - (delayed ? Quotese.DELAYED_MINUTES : 0)); }

    /** Epoch millis of a tick today (ticks are minutes of the UTC day). */
    static long tickMillis(int tick) { return LocalDate.now(ZoneOffset.UTC).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli() + tick * 60_000L; }

    static long dayMillis(LocalDate d) { return d.atStartOfDay(HK).toInstant().toEpochMilli(); }

    static String line(Security s, long time, Bar b) {
        return time + "," + price(s, b.open) + "," + price(s, b.high) + "," + price(s, b.low) + "," + price(s, b.close) + "," + b.volume + "\n";
    }

    /** minType 1–60 minute bars of today; 100/103 days, 101/104 weeks, 102/105 months (with today's bar unless "today" only). */
    String candles(Security s, int minType, boolean todayOnly, boolean delayed) {
        StringBuilder sb = new StringBuilder();
        int tick = tick(delayed);
        if (minType < 100) {
            for (Bar b : market.minuteBars(s.code, tick, Math.max(1, minType))) sb.append(line(s, tickMillis(b.index), b));
            return sb.toString();
        }
        MarketData.Quote q = market.quote(s.code, tick);
        Bar today = new Bar();
        today.open = q.open;
        today.high = q.high;
        today.low = q.low;
        today.close = q.price;
        today.volume = q.volume;
        List<LocalDate> days = tradeDays(HK, -250, 0);
        Map<Long, Bar> bars = new TreeMap<>();
        List<Bar> past = todayOnly ? List.of() : market.dayBars(s.code, 250);
        for (int i = 0; i <= past.size(); i++) {
            Bar b = i < past.size() ? past.get(i) : today;
            LocalDate d = i < past.size() ? days.get(days.size() - 1 - b.index) : days.get(days.size() - 1);
            int kind = (minType - 100) % 3;
            LocalDate key = kind == 0 ? d : kind == 1 ? d.minusDays(d.getDayOfWeek().getValue() - 1) : d.withDayOfMonth(1);
            Bar into = bars.get(dayMillis(key));
            if (into == null) {
                into = new Bar();
                into.open = b.open;
                into.high = b.high;
                into.low = b.low;
                bars.put(dayMillis(key), into);
            }
            into.high = Math.max(into.high, b.high);
            into.low = Math.min(into.low, b.low);
            into.close = b.close;
            into.volume += b.volume;
        }
        bars.forEach((time, b) -> sb.append(line(s, time, b)));
        return sb.toString();
    }

    /** Today's turnover at each price: "code,price,auto-matched,other". */
    String transSummary(Security s, boolean delayed) {
        Map<Double, Double> byPrice = new TreeMap<>();
        for (Bar b : market.minuteBars(s.code, tick(delayed), 1)) byPrice.merge(b.close, b.close * b.volume, Double::sum);
        StringBuilder sb = new StringBuilder();
        byPrice.forEach((p, t) -> sb.append(serverCode(s)).append(',').append(price(s, p)).append(',').append(fmt(t * 0.85, 0)).append(',').append(fmt(t * 0.15, 0)).append('\n'));
        return sb.toString();
    }

    /** Share of a day's turnover that was buying: more when the day closed up. */
    static double buyShare(Bar b) { return Math.max(0.2, Math.min(0.8, 0.5 + (b.close - b.open) / b.open * 5)); }

    /** One line a day, newest first: day, AM buy, AM sell, PM buy, PM sell, net, the same for block trades, turnover. */
    String moneyFlow(Security s, int limit) {
        List<Bar> bars = market.dayBars(s.code, limit);
        List<LocalDate> days = tradeDays(HK, -limit, 0);
        StringBuilder sb = new StringBuilder();
        for (int i = bars.size() - 1; i >= 0; i--) {
            Bar b = bars.get(i);
            double t = b.close * b.volume, buy = buyShare(b), block = t * 0.1, normal = t - block;
            sb.append(dayMillis(days.get(days.size() - 1 - b.index)));
            for (double v : new double[] {normal * 0.55 * buy, normal * 0.55 * (1 - buy), normal * 0.45 * buy, normal * 0.45 * (1 - buy), normal * (2 * buy - 1),
                    block * 0.55 * buy, block * 0.55 * (1 - buy), block * 0.45 * buy, block * 0.45 * (1 - buy), block * (2 * buy - 1), t})
                sb.append(',').append(fmt(v, 0));
            sb.append('\n');
        }
        return sb.toString();
    }

    /**
     * Per trade day from..to (yyyy-MM-dd), newest first, and order size G, X, L, M, S and A (all):
     * "code,yyyyMMdd,size,askCount,ask,bidCount,bid,other,vwap,volume"; for an index code the sums
     * of the market's stocks.
     */
    String turnoverSummary(List<Security> of, String code, String from, String to) {
        LocalDate start = from.isEmpty() ? LocalDate.now(HK).minusMonths(1) : LocalDate.parse(from, ISO);
        LocalDate end = to.isEmpty() ? LocalDate.now(HK) : LocalDate.parse(to, ISO);
        List<LocalDate> days = tradeDays(HK, -30, 0);
        Map<Integer, double[]> byAgo = new TreeMap<>(); // days ago: turnover, bought turnover, volume
        for (Security s : of) {
            for (Bar b : market.dayBars(s.code, 30)) {
                double[] t = byAgo.computeIfAbsent(b.index, i -> new double[3]);
                t[0] += b.close * b.volume;
                t[1] += b.close * b.volume * buyShare(b);
                t[2] += b.volume;
            }
        }
        StringBuilder sb = new StringBuilder();
        byAgo.forEach((ago, t) -> {
            LocalDate d = days.get(days.size() - 1 - ago);
            if (d.isBefore(start) || d.isAfter(end)) return;
            double buy = t[1] / t[0], trades = t[2] / 1000;
            for (int k = 0; k <= SIZES.length; k++) {
                double share = k < SIZES.length ? SIZE_SHARES[k] : 1;
                sb.append(code).append(',').append(d.format(Quotese.DAY)).append(',').append(k < SIZES.length ? SIZES[k] : "A")
                        .append(',').append(Math.round(trades * share * (1 - buy))).append(',').append(fmt(t[0] * 0.85 * share * (1 - buy), 0))
                        .append(',').append(Math.round(trades * share * buy)).append(',').append(fmt(t[0] * 0.85 * share * buy, 0))
                        .append(',').append(fmt(t[0] * 0.15 * share, 0)).append(',').append(fmt(t[0] / t[2], 3)).append(',').append(fmt(t[2] * share, 0)).append('\n');
            }
        });
        return sb.toString();
    }
}
