package stubs.http;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import stubs.market.MarketData;
import stubs.market.MarketData.Security;

/**
 * Stand-in for the quote content server "quotese" (not the vendor's): HK and A-share content under
 * content[_dl]/…, selector/…, US under uscontent[_dl]/… and uscompcontent[_dl]/…. Every reply is
 * text: request time, content time, then a CSV table whose header row holds numeric field ids,
 * one row per security, all computed from {@link MarketData} at the current tick. commonList.php
 * gives the static lists (resource id in field 1, the list in 108, US 458) and startup_full.php
 * all of them; commonSort.php sorts and filters securities or industries by any field.
 */
final class Quotese extends StubServer {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
    static final DateTimeFormatter US_TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    /** The fields every security row carries. */
    static final int[] FIELDS = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 16, 18, 34, 36, 37, 38, 39, 40, 41, 42, 49, 52, 53, 54,
            59, 84, 85, 86, 142, 201, 217, 237, 238, 239, 284, 302, 319, 320, 323, 325, 326, 327, 418, 437, 451, 455, 460, 461, 462,
            463, 464, 465, 466, 470, 471, 540, 20, 21, 22, 28, 64, 66, 67, 68, 70, 75, 76, 79, 80, 90, 91, 107, 200, 202, 203, 245, 246,
            247, 559, 422, 424, 425, 426, 427, 428, 435, 525, 526, 527, 528, 529, 530, 43, 44, 45, 55, 56, 57, 78, 223, 286, 289, 417, 419, 436};
    /** The fields of an industry row. */
    static final int[] INDUSTRY_FIELDS = {1, 2, 3, 4, 36, 37, 104, 153, 160, 459, 901, 902, 903};
    /** Minutes the delayed feeds ("_dl" paths, chart bars asked with isDelay) lag the wall clock. */
    static final int DELAYED_MINUTES = 15;
    /** Minutes the content of this request lags: DELAYED_MINUTES on the delayed paths, plus {@link #shift}. */
    private static final ThreadLocal<Integer> DELAY = ThreadLocal.withInitial(() -> 0);
    /** Minutes this server's clock is set back by ({@link HttpStubs#quoteseShift}); 0: the wall clock. */
    static volatile int shift;
    /** Static lists that are rules rather than securities: spread table, trading times, … */
    private final Map<String, String> staticLists = new LinkedHashMap<>();

    Quotese(MarketData market, StubData data, int port) {
        super(market, data, port);
        for (String line : resource("lists.txt").split("\n"))
            if (!line.isBlank() && !line.startsWith("#")) staticLists.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
    }

    @Override
    Reply handle(Request r) {
        boolean us = r.path.startsWith("us");
        DELAY.set((r.path.contains("_dl/") ? DELAYED_MINUTES : 0) + shift);
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        List<String> codes = r.get("code").isEmpty() ? List.of() : List.of(r.get("code").split(","));
        // market-wide rows: every requested code answers, an empty one too
        List<String> asked = List.of(r.get("code").split(",", -1));
        switch (name) {
            case "startup_full.php": return Reply.text(startup());
            case "commonList.php": return Reply.text(times(us) + commonList(codes, us));
            case "commonSort.php": return Reply.text(times(us) + sort(r, us));
            case "us_tradeStatus.php": return Reply.text(times(true) + "1,302\nUS," + usTradeStatus());
            // the HK industry and ADR replies' lines end with a backslash (the US industry's with a newline)
            case "hks_industryADUI.php": return backslashed(times(false) + table(INDUSTRY_FIELDS, industryRows("HK", codes)));
            case "us_industryADUI.php": return Reply.text(times(true) + table(INDUSTRY_FIELDS, industryRows("US", codes)));
            case "fh_hkMarketAnalysis.php": return Reply.text(times(false) + marketAnalysis());
            case "mkt_exchange.php": return Reply.text(times(false) + exchangeRates());
            case "mkt_indexCollapse.php": case "mkt_indexExpand.php": case "indexbar.php":
                return Reply.text(times(us) + table(FIELDS, rows(codes.isEmpty() ? ofType(us ? List.of("US") : List.of("HK", "SH", "SZ"), "IDX") : codes)));
            case "mkt_etfExpand.php": return Reply.text(times(us) + table(FIELDS, rows(codes.isEmpty() ? ofType(List.of(us ? "US" : "HK"), "ETF") : codes)));
            case "mkt_adr.php": return backslashed(times(us) + table(FIELDS, rows(codes)));
            case "mkt_leadStock.php": return Reply.text(times(us) + table(FIELDS, rows(leaders(us, codes))));
            case "mkt_forex.php": case "mkt_commodity.php": return Reply.text(times(false) + table(FIELDS, rows(codes.isEmpty() ? ofType(List.of("FX"), "FX") : codes)));
            case "fh_MktTurnover.php": return Reply.text(times(false) + table(new int[] {1, 37, 93, 94}, turnovers(asked)));
            case "turnoverHist.php": return Reply.text(times(false) + table(new int[] {1, 313}, turnoverHistory(asked)));
            case "market_capital_flow_today.php": return Reply.text(times(false) + table(new int[] {1, 37, 538}, turnovers(asked)));
            case "cbbcOutstandingDistribution.php": case "indexCbbcOutstandingDistribution.php":
                return Reply.text(times(false) + table(new int[] {1, 482, 483}, distribution(codes)));
            case "quota.php": return Reply.text(times(false) + table(new int[] {1, 37}, quotas(codes)));
            default: return Reply.text(times(us) + table(FIELDS, rows(codes)));
        }
    }

    /** A text reply whose lines end with a backslash instead of a newline (none after the last). */
    static Reply backslashed(String text) { return Reply.text(text.replaceFirst("\n+$", "").replace('\n', '\\')); }

    // ---- time lines ----------------------------------------------------------------------------

    /** Request time and content time lines: HK "dd/MM/yyyy HH:mm" (HK, SH, SZ), US with seconds and zone. */
    static String times(boolean us) {
        if (us) {
            ZonedDateTime t = now(NEW_YORK).minusMinutes(DELAY.get());
            String s = t.format(US_TIME) + (NEW_YORK.getRules().isDaylightSavings(t.toInstant()) ? " EDT" : " EST");
            return s + "\n" + s + "\n";
        }
        String hk = now(HK).minusMinutes(DELAY.get()).format(TIME);
        return hk + "\n" + hk + "," + hk + "," + hk + "\n";
    }

    /** N pre-market, P pre-open, O open, C closed (after the close), R rest: New York clock. */
    static String usTradeStatus() {
        ZonedDateTime t = now(NEW_YORK);
        int hm = t.getHour() * 100 + t.getMinute();
        if (isWeekend(t.toLocalDate())) return "C";
        return hm < 400 ? "C" : hm < 930 ? "N" : hm < 1600 ? "O" : hm < 2000 ? "P" : "C";
    }

    // ---- tables --------------------------------------------------------------------------------

    static String table(int[] fields, List<Map<Integer, String>> rows) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < fields.length; i++) sb.append(i == 0 ? "" : ",").append(fields[i]);
        sb.append('\n');
        for (Map<Integer, String> row : rows) {
            for (int i = 0; i < fields.length; i++) sb.append(i == 0 ? "" : ",").append(csv(row.getOrDefault(fields[i], "")));
            sb.append('\n');
        }
        return sb.toString();
    }

    static String csv(String v) { return v.contains(",") || v.contains("\"") ? "\"" + v.replace("\"", "\"\"") + "\"" : v; }

    /** Rows of the requested codes, each with its field 1 as requested. Unknown codes are left out. */
    List<Map<Integer, String>> rows(List<String> codes) {
        List<Map<Integer, String>> rows = new ArrayList<>();
        for (String code : codes) {
            Security s = find(code);
            if (s == null) continue;
            Map<Integer, String> row = fields(s);
            row.put(1, code);
            rows.add(row);
        }
        return rows;
    }

    List<String> ofType(List<String> markets, String type) {
        List<String> out = new ArrayList<>();
        for (Security s : market.all()) if (markets.contains(s.market) && s.type.equals(type)) out.add(serverCode(s));
        return out;
    }

    /** The tick of this request's content. */
    static int tick() { return Math.max(0, MarketData.tickAt(System.currentTimeMillis()) - DELAY.get()); }

    @Override
    MarketData.Quote quote(Security s) { return market.quote(s.code, tick()); }

    /** The security's fields by id, from its quote now and its past days. */
    Map<Integer, String> fields(Security s) {
        MarketData.Quote q = quote(s);
        List<MarketData.Bar> days = market.dayBars(s.code, 250);
        MarketData.Statistics st = market.statistics(q);
        Map<Integer, String> f = new LinkedHashMap<>();
        f.put(1, serverCode(s));
        f.put(2, s.nameTc);
        f.put(3, s.nameSc);
        f.put(4, s.nameEn);
        f.put(5, price(s, st.sma10));
        f.put(6, price(s, st.sma20));
        f.put(7, price(s, st.sma50));
        f.put(8, price(s, st.sma250));
        f.put(9, price(s, Math.max(q.high, high(days, 22))));
        f.put(10, price(s, Math.min(q.low, low(days, 22))));
        f.put(11, price(s, Math.max(q.high, high(days, 250))));
        f.put(12, price(s, Math.min(q.low, low(days, 250))));
        f.put(13, s.market);
        f.put(16, "ETF".equals(s.type) ? "TRT" : s.type);
        f.put(18, s.shares == 0 ? "" : fmt(q.marketCap, 0));
        f.put(34, price(s, q.price));
        f.put(36, fmt(q.pctChange, 2));
        f.put(37, fmt(q.turnover, 0));
        f.put(38, String.valueOf(q.volume));
        f.put(39, String.valueOf(q.trades));
        f.put(40, price(s, q.change));
        f.put(41, price(s, q.high));
        f.put(42, price(s, q.low));
        f.put(49, price(s, q.prevClose));
        f.put(52, price(s, q.ask));
        f.put(53, price(s, q.bid));
        f.put(54, price(s, q.open));
        f.put(59, days.isEmpty() || days.get(days.size() - 1).volume == 0 ? "" : fmt((double) q.volume / days.get(days.size() - 1).volume, 2));
        f.put(84, String.valueOf(s.lotSize));
        f.put(85, s.currency);
        f.put(86, price(s, s.tickSize));
        f.put(142, fmt((q.high - q.low) / q.prevClose * 100, 2));
        f.put(201, "HK".equals(s.market) ? "01" : "");
        f.put(217, "");
        f.put(237, change(days, 22, q.price));
        f.put(238, change(days, 125, q.price));
        f.put(239, change(days, 250, q.price));
        f.put(323, change(days, 63, q.price));
        f.put(284, q.volume == 0 ? "" : price(s, q.turnover / q.volume));
        f.put(302, "US".equals(s.market) ? usTradeStatus() : "");
        boolean a = "SH".equals(s.market) || "SZ".equals(s.market);
        f.put(319, "SH".equals(s.market) && !"IDX".equals(s.type) ? "C" : "");
        f.put(437, "SZ".equals(s.market) && !"IDX".equals(s.type) ? "C" : "");
        f.put(320, s.industry);
        f.put(325, a ? price(s, s.prevClose * 1.1) : "");
        f.put(326, a ? price(s, s.prevClose * 0.9) : "");
        f.put(327, a ? (q.price >= s.prevClose * 1.1 ? "U" : q.price <= s.prevClose * 0.9 ? "D" : "") : "");
        f.put(417, fmt(st.rsi9, 2));
        f.put(418, fmt(st.rsi14, 2));
        f.put(43, stat(st.pe, 2));
        f.put(57, stat(st.peForecast, 2));
        f.put(55, stat(st.yield, 2));
        f.put(56, stat(st.yieldForecast, 2));
        f.put(45, stat(s.eps, 3));
        // dividend per share: 44 in the stock snapshot, 436 in the ETF's
        f.put(44, stat(s.dps, 3));
        f.put(436, stat(s.dps, 3));
        f.put(289, stat(s.nav, 3));
        f.put(78, stat(st.shortSellTurnover, 0));
        f.put(419, stat(st.shortSellRatio, 2));
        f.put(223, "HK".equals(s.market) ? MarketData.event(s, LocalDate.now(HK)) : "");
        f.put(286, s.suspended ? "1" : "");
        f.put(451, "US".equals(s.market) ? s.exchange : "");
        double am = q.turnover * 0.55;
        f.put(455, fmt(am * 0.48, 0) + "|" + fmt(am * 0.52, 0) + "|" + fmt((q.turnover - am) * 0.5, 0) + "|" + fmt((q.turnover - am) * 0.5, 0));
        f.put(540, sizes(q.trades, q.turnover));
        f.put(241, q.bidQueue + "|" + q.bidOrders + "|B|0#" + q.askQueue + "|" + q.askOrders + "|A|0");
        int tick = tick();
        f.put(460, fmt(q.pctChange, 2));
        f.put(461, within(s, tick, 5));
        f.put(462, within(s, tick, 15));
        f.put(463, within(s, tick, 30));
        f.put(464, within(s, tick, 60));
        f.put(465, change(days, 3, q.price));
        f.put(466, change(days, 5, q.price));
        f.put(470, fmt(q.turnover * 5.0 / Math.max(1, tick + 1), 0));
        f.put(471, fmt(q.turnover * 15.0 / Math.max(1, tick + 1), 0));
        if (s.isDerivative()) derivative(s, q, f);
        else if ("HK".equals(s.market) && !"IDX".equals(s.type)) auctions(s, tick, f);
        Security adr = market.all().stream().filter(o -> "ADR".equals(o.type) && o.underlying.equals(s.code)).findFirst().orElse(null);
        if (adr != null) {
            MarketData.Quote aq = quote(adr);
            double hkd = aq.price * Gateway.FX.get("USD") / adr.ratio;
            f.put(90, price(s, hkd));
            f.put(91, fmt(aq.pctChange, 2));
            f.put(107, fmt((hkd - q.price) / q.price * 100, 2));
        }
        Security other = "HK".equals(s.market) && !s.underlying.isEmpty() && "STK".equals(s.type) ? find(s.underlying) : null;
        if (other != null) {
            double hkd = q.price * Gateway.FX.getOrDefault(s.currency, 1.0);
            f.put(559, fmt((hkd - quote(other).price) / quote(other).price * 100, 2));
        }
        return f;
    }

    /** Warrant and CBBC terms, from the underlying's price now: gearing, moneyness, premium, outstanding. */
    void derivative(Security s, MarketData.Quote q, Map<Integer, String> f) {
        Security u = find(s.underlying);
        double up = quote(u).price, k = s.strike;
        boolean call = "CALL".equals(s.type) || "BULL".equals(s.type), cbbc = s.type.startsWith("B");
        LocalDate expiry = LocalDate.now(HK).plusDays(s.expiryDays);
        LocalDate last = tradeDays(HK, 0, s.expiryDays).stream().filter(d -> d.isBefore(expiry)).reduce((a, b) -> b).orElse(expiry);
        double gearing = up / (q.price * s.ratio), delta = cbbc ? (call ? 1 : -1) : Math.max(0.05, Math.min(0.95, 0.5 + (call ? 1 : -1) * (up - k) / k * 2.5));
        double outstanding = outstandingPercent(s);
        f.put(16, s.type);
        f.put(20, fmt(k, 3));
        f.put(21, expiry.format(DAY));
        f.put(22, fmt(s.ratio, 0));
        f.put(28, cbbc ? fmt(k, 3) : "");
        f.put(64, cbbc ? "" : fmt(25 + Math.floorMod(s.code.hashCode(), 15), 2));
        f.put(66, fmt(delta, 3));
        f.put(67, fmt(gearing, 2));
        f.put(68, fmt(gearing * Math.abs(delta), 2));
        f.put(70, last.format(DAY));
        f.put(75, String.valueOf(Math.round(s.shares * outstanding / 100)));
        f.put(76, fmt(outstanding, 2));
        f.put(79, fmt(((call ? k + q.price * s.ratio : k - q.price * s.ratio) - up) / up * 100 * (call ? 1 : -1), 2));
        f.put(80, String.valueOf(tradeDays(HK, 0, s.expiryDays).stream().filter(d -> !d.isAfter(last)).count()));
        f.put(200, fmt((up - k) / k * 100 * (call ? 1 : -1), 2));
        f.put(202, cbbc ? fmt((up - k) / up * 100, 2) : "");
        f.put(203, cbbc ? price(u, up - k) : "");
        f.put(245, u.nameTc);
        f.put(246, u.nameSc);
        f.put(247, u.nameEn);
    }

    /**
     * VCM and the auction sessions, on the Hong Kong clock (tick + 480 minutes). 422: the day's VCM cooling-off periods
     * "seq|start|end|reference|lower|upper|indicator" joined by '#' (indicator 1 while it runs). The pre-opening session
     * 09:00-09:30: 525 status 1, 526 reference price (the previous close), 528 and 529 its limits (±15 %); from 09:15 a buy
     * goes up to the lowest ask of 09:15 (527) and a sell down to its highest bid (530). The closing auction 16:00-16:10:
     * 435 status 1, 424 reference price (the last price before 16:00), 425 and 426 its limits (±5 %). In either the price
     * now is the indicative one: 427 B above the reference, S below, N at it; 428 a lot a price step off it.
     */
    void auctions(Security s, int tick, Map<Integer, String> f) {
        List<String> vcm = new ArrayList<>();
        for (MarketData.Vcm v : market.vcm(s.code, tick))
            vcm.add((vcm.size() + 1) + "|" + clock(v.start) + "|" + clock(v.end) + "|" + price(s, v.ref) + "|" + price(s, v.lower)
                    + "|" + price(s, v.upper) + "|" + (tick < v.end ? "1" : "0"));
        f.put(422, String.join("#", vcm));
        boolean pos = tick >= 60 && tick < 90, cas = tick >= 480 && tick < 490;
        if (!pos && !cas) return;
        double ref = pos ? s.prevClose : market.price(s, 479), iep = market.price(s, tick);
        f.put(427, iep > ref ? "B" : iep < ref ? "S" : "N");
        f.put(428, String.valueOf(Math.round(Math.abs(iep - ref) / s.tickSize) * s.lotSize));
        if (cas) {
            f.put(435, "1");
            f.put(424, price(s, ref));
            f.put(425, price(s, MarketData.round(ref * 1.05, s.tickSize)));
            f.put(426, price(s, MarketData.round(ref * 0.95, s.tickSize)));
            return;
        }
        f.put(525, "1");
        f.put(526, price(s, ref));
        f.put(528, price(s, MarketData.round(ref * 0.85, s.tickSize)));
        f.put(529, price(s, MarketData.round(ref * 1.15, s.tickSize)));
        if (tick < 75) return;
        MarketData.Quote at0915 = market.quote(s.code, 75);
        f.put(527, price(s, at0915.ask));
        f.put(530, price(s, at0915.bid));
    }

    /** A tick's time on the Hong Kong clock, "HH:mm:ss". */
    static String clock(int tick) { return String.format("%02d:%02d:00", (tick + 480) / 60 % 24, (tick + 480) % 60); }

    /** Share of a derivative's issue in public hands, 20 to 79 %. */
    static double outstandingPercent(Security s) { return 20 + Math.floorMod(s.code.hashCode() * 31, 60); }

    /** Warrants and CBBCs of an underlying (all when code is null) of the given types. */
    List<Security> derivatives(String underlying, String types) {
        return market.market("HK").stream().filter(s -> s.isDerivative() && s.type.matches(types) && (underlying == null || s.underlying.equals(underlying)))
                .collect(Collectors.toList());
    }

    /**
     * Turnover rows: a security's own turnover and that of the CBBCs (93) and warrants (94) on it;
     * a code that is no security stands for the whole HK market. Field 538 splits it by order size as 540 does.
     */
    List<Map<Integer, String>> turnovers(List<String> codes) {
        List<Map<Integer, String>> rows = new ArrayList<>();
        for (String code : codes) {
            Security s = find(code);
            double turnover = s != null ? quote(s).turnover : market.market("HK").stream().filter(o -> !"IDX".equals(o.type)).mapToDouble(o -> quote(o).turnover).sum();
            String of = s == null ? null : s.code;
            Map<Integer, String> row = new LinkedHashMap<>();
            row.put(1, code);
            row.put(37, fmt(turnover, 0));
            row.put(93, fmt(derivatives(of, "BULL|BEAR").stream().mapToDouble(d -> quote(d).turnover).sum(), 0));
            row.put(94, fmt(derivatives(of, "CALL|PUT").stream().mapToDouble(d -> quote(d).turnover).sum(), 0));
            double trades = s != null ? quote(s).trades : market.market("HK").stream().filter(o -> !"IDX".equals(o.type)).mapToDouble(o -> quote(o).trades).sum();
            row.put(538, sizes(trades, turnover));
            rows.add(row);
        }
        return rows;
    }

    /** Turnover by order size "G:askCount|ask|bidCount|bid|other$X:…$A:…" (fields 538 and 540). */
    static String sizes(double trades, double turnover) {
        double am = turnover * 0.55;
        StringBuilder sizes = new StringBuilder();
        for (int k = 0; k <= Chartse.SIZES.length; k++) {
            double share = k < Chartse.SIZES.length ? Chartse.SIZE_SHARES[k] : 1;
            sizes.append(k == 0 ? "" : "$").append(k < Chartse.SIZES.length ? Chartse.SIZES[k] : "A").append(':')
                    .append(Math.round(trades * share * 0.3)).append('|').append(fmt(am * 0.52 * share, 0)).append('|')
                    .append(Math.round(trades * share * 0.28)).append('|').append(fmt(am * 0.48 * share, 0)).append('|').append(fmt((turnover - am) * share, 0));
        }
        return sizes.toString();
    }

    /**
     * Past 20 trade days, field 313 "yyyy-MM-dd;d1,d2|…": a security's turnover; else by the code's
     * place in the request: the HK market's turnover, its warrants' (call, put), its CBBCs' (bull, bear).
     */
    List<Map<Integer, String>> turnoverHistory(List<String> codes) {
        List<Map<Integer, String>> rows = new ArrayList<>();
        // the days before the one the delayed today's turnover is dated, which is yesterday until 00:15
        LocalDate today = now(HK).minusMinutes(DELAYED_MINUTES + shift).toLocalDate();
        List<LocalDate> past = tradeDays(HK, -21, 0).stream().filter(d -> d.isBefore(today)).collect(Collectors.toList());
        List<LocalDate> days = past.subList(past.size() - 20, past.size());
        for (int i = 0; i < codes.size(); i++) {
            Security s = find(codes.get(i));
            List<List<Security>> series = s != null ? List.of(List.of(s))
                    : i == 0 ? List.of(market.market("HK").stream().filter(o -> !"IDX".equals(o.type)).collect(Collectors.toList()))
                    : i == 1 ? List.of(derivatives(null, "CALL"), derivatives(null, "PUT")) : List.of(derivatives(null, "BULL"), derivatives(null, "BEAR"));
            StringBuilder sb = new StringBuilder();
            for (int d = 0; d < days.size(); d++) {
                int ago = days.size() - d;
                sb.append(d == 0 ? "" : "|").append(days.get(d)).append(';');
                for (int k = 0; k < series.size(); k++) {
                    double t = 0;
                    for (Security o : series.get(k)) { MarketData.Bar b = market.dayBars(o.code, ago).get(0); t += b.close * b.volume; }
                    sb.append(k == 0 ? "" : ",").append(fmt(t, 0));
                }
            }
            Map<Integer, String> row = new LinkedHashMap<>();
            row.put(1, codes.get(i));
            row.put(313, sb.toString());
            rows.add(row);
        }
        return rows;
    }

    /**
     * The CBBCs on an underlying by call price, "price:BULL|outstanding|equivalent shares|outstanding %|quantity"
     * joined by '$': field 482 for stocks, 483 for indices.
     */
    List<Map<Integer, String>> distribution(List<String> codes) {
        List<Map<Integer, String>> rows = new ArrayList<>();
        for (String code : codes) {
            Security u = find(code);
            if (u == null) continue;
            String text = derivatives(u.code, "BULL|BEAR").stream().sorted(Comparator.comparingDouble(d -> d.strike)).map(d -> {
                double pct = outstandingPercent(d), qty = Math.round(d.shares * pct / 100);
                return fmt(d.strike, 2) + ":" + d.type + "|" + fmt(qty, 0) + "|" + fmt(qty / d.ratio, 0) + "|" + fmt(pct, 2) + "|" + fmt(qty, 0);
            }).collect(Collectors.joining("$"));
            Map<Integer, String> row = new LinkedHashMap<>();
            row.put(1, code);
            row.put("IDX".equals(u.type) ? 483 : 482, text);
            rows.add(row);
        }
        return rows;
    }

    /**
     * Stock Connect northbound buy (HSIS.HBT Shanghai, HSIS.KBT Shenzhen) and sell (HSIS.HST,
     * HSIS.KST) turnover today: the buy and sell sides of the A-shares' turnover, split as field 455.
     */
    List<Map<Integer, String>> quotas(List<String> codes) {
        List<Map<Integer, String>> rows = new ArrayList<>();
        for (String code : codes) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("HSIS\\.([HK])([BS])T").matcher(code);
            if (!m.matches()) continue;
            double t = market.market("H".equals(m.group(1)) ? "SH" : "SZ").stream().filter(o -> !"IDX".equals(o.type)).mapToDouble(o -> quote(o).turnover).sum();
            double am = t * 0.55;
            Map<Integer, String> row = new LinkedHashMap<>();
            row.put(1, code);
            row.put(37, fmt("B".equals(m.group(2)) ? am * 0.52 + (t - am) * 0.5 : am * 0.48 + (t - am) * 0.5, 0));
            rows.add(row);
        }
        return rows;
    }

    static double high(List<MarketData.Bar> days, int n) { return days.subList(Math.max(0, days.size() - n), days.size()).stream().mapToDouble(b -> b.high).max().orElse(0); }

    static double low(List<MarketData.Bar> days, int n) { return days.subList(Math.max(0, days.size() - n), days.size()).stream().mapToDouble(b -> b.low).min().orElse(0); }

    static String change(List<MarketData.Bar> days, int n, double price) {
        if (days.size() < n) return "";
        double then = days.get(days.size() - n).close;
        return fmt((price - then) / then * 100, 2);
    }

    /** A key statistic with its decimals, "" where it has none (NaN). */
    static String stat(double v, int decimals) { return Double.isNaN(v) ? "" : fmt(v, decimals); }

    /** % change over the last minutes of today. */
    String within(Security s, int tick, int minutes) {
        double then = market.price(s, Math.max(0, tick - minutes)), now = market.price(s, tick);
        return fmt((now - then) / then * 100, 2);
    }

    List<String> leaders(boolean us, List<String> codes) {
        List<String> markets = us ? List.of("US") : List.of("HK");
        if (!codes.isEmpty() && find(codes.get(0)) != null && !"IDX".equals(find(codes.get(0)).type)) return codes;
        return market.all().stream().filter(s -> markets.contains(s.market) && "STK".equals(s.type))
                .sorted(Comparator.comparingDouble((Security s) -> -quote(s).pctChange)).limit(5).map(StubServer::serverCode).collect(Collectors.toList());
    }

    // ---- industries and market analysis --------------------------------------------------------

    /** The industries of a market, each with its code "HK01", "US02", … in name order. */
    Map<String, String> industries(String mkt) {
        TreeSet<String> names = new TreeSet<>();
        for (Security s : market.market(mkt)) if (!s.industry.isEmpty() && "STK".equals(s.type)) names.add(s.industry);
        Map<String, String> codes = new LinkedHashMap<>();
        int i = 0;
        for (String n : names) codes.put(String.format("%s%02d", mkt, ++i), n);
        return codes;
    }

    List<Security> members(String mkt, String industry) {
        return market.market(mkt).stream().filter(s -> industry.equals(s.industry) && "STK".equals(s.type)).collect(Collectors.toList());
    }

    List<Map<Integer, String>> industryRows(String mkt, List<String> only) {
        List<Map<Integer, String>> rows = new ArrayList<>();
        industries(mkt).forEach((code, name) -> {
            if (!only.isEmpty() && !only.contains(code)) return;
            List<Security> ms = members(mkt, name);
            int up = 0, flat = 0, down = 0;
            double turnover = 0, cap = 0, change = 0;
            Security best = null, worst = null, busiest = null;
            for (Security s : ms) {
                MarketData.Quote q = quote(s);
                if (q.change > 0) up++; else if (q.change < 0) down++; else flat++;
                turnover += q.turnover;
                cap += q.marketCap;
                change += q.pctChange;
                if (best == null || q.pctChange > quote(best).pctChange) best = s;
                if (worst == null || q.pctChange < quote(worst).pctChange) worst = s;
                if (busiest == null || q.turnover > quote(busiest).turnover) busiest = s;
            }
            Map<Integer, String> row = new LinkedHashMap<>();
            row.put(1, code);
            row.put(2, name);
            row.put(3, name);
            row.put(4, name);
            row.put(36, fmt(change / ms.size(), 2));
            row.put(153, fmt(change / ms.size(), 2));
            row.put(37, fmt(turnover, 0));
            row.put(104, fmt(turnover, 0));
            row.put(459, fmt(cap, 0));
            row.put(160, up + "|" + flat + "|" + down + "|0");
            row.put(901, serverCode(best));
            row.put(902, serverCode(worst));
            row.put(903, serverCode(busiest));
            rows.add(row);
        });
        return rows;
    }

    /** One row for the HK market: up/down counts, new highs and lows, buy/sell turnover split. */
    String marketAnalysis() {
        int up = 0, flat = 0, down = 0, highs = 0, lows = 0;
        double turnover = 0;
        for (Security s : market.market("HK")) {
            if (!"STK".equals(s.type) && !"ETF".equals(s.type)) continue;
            MarketData.Quote q = quote(s);
            if (q.change > 0) up++; else if (q.change < 0) down++; else flat++;
            List<MarketData.Bar> days = market.dayBars(s.code, 250);
            if (q.high > high(days, 250)) highs++;
            if (q.low < low(days, 250)) lows++;
            turnover += q.turnover;
        }
        double am = turnover * 0.55;
        return "1,160,411,412,455\nHSIS.AOI," + up + "|" + flat + "|" + down + "|0," + highs + "," + lows + ","
                + csv(fmt(am * 0.48, 0) + "|" + fmt(am * 0.52, 0) + "|" + fmt((turnover - am) * 0.5, 0) + "|" + fmt((turnover - am) * 0.5, 0)) + "\n";
    }

    String exchangeRates() {
        StringBuilder sb = new StringBuilder("1,106\n");
        Gateway.FX.forEach((ccy, rate) -> { if (!"HKD".equals(ccy)) sb.append(ccy).append("HKD,").append(fmt(rate, 4)).append('\n'); });
        return sb.toString();
    }

    // ---- sort ----------------------------------------------------------------------------------

    /**
     * Sorts the universe by sortFieldID (A/D), pages it by from/size. The universe: customCodes,
     * else an industry's members (category = industry code), else the industries (category 18 or
     * an industry field), else the warrants (reqID 4) or CBBCs (reqID 5) on the security the
     * category names, else the market's securities (category 4 = ETFs, 15 = REITs, 16 = HK L&I products, US all; with the A-shares
     * when a filter is on a Stock Connect flag). Securities asked with customFields come as a table whose last line is
     * the count of all that pass the filters (the page is from/size of them); without, as a line of codes. filters and
     * fieldFilters are AND-ed groups of '|'-OR-ed terms "id=v", "id>=v", "id<v" …; a term on a
     * field the rows don't have (an exchange for industries) holds.
     */
    String sort(Request r, boolean us) {
        String mkt = us ? "US" : "HK", category = r.get("category");
        String sortField = r.get("sortFieldID").isEmpty() ? r.get("order") : r.get("sortFieldID");
        List<String> customFields = list(r.get("customFields"));
        List<String> filters = new ArrayList<>(list(r.get("filters")));
        filters.addAll(list(r.get("fieldFilters")));
        filters.addAll(list(r.get("conditions")));
        boolean industries = "18".equals(category) || "153".equals(sortField) && !industries(mkt).containsKey(category);
        List<Map<Integer, String>> rows;
        if (industries) {
            rows = industryRows(mkt, List.of());
        } else {
            List<String> codes = list(r.get("customCodes"));
            if (codes.isEmpty()) {
                String industry = industries(mkt).get(category);
                Security underlying = industry == null && r.get("reqID").matches("4|5") ? find(category) : null;
                // a filter on the Stock Connect flags (319 SH, 437 SZ) ranks the A-shares as well
                List<Security> universe = new ArrayList<>(market.market(mkt));
                if (filters.stream().anyMatch(f -> f.matches(".*\\b(319|437)=.*"))) for (String a : List.of("SH", "SZ")) universe.addAll(market.market(a));
                for (Security s : universe) {
                    if (underlying != null ? s.isDerivative() && s.underlying.equals(underlying.code) && s.type.matches("5".equals(r.get("reqID")) ? "BULL|BEAR" : "CALL|PUT")
                            : industry != null ? industry.equals(s.industry) && "STK".equals(s.type) : "4".equals(category) ? "ETF".equals(s.type)
                            : "15".equals(category) ? "REIT".equals(s.type) : "16".equals(category) && !us ? "LIP".equals(s.type)
                            : "2".equals(category) ? s.type.matches("BULL|BEAR") : "3".equals(category) ? s.type.matches("CALL|PUT")
                            : category.startsWith("US.") ? category.equals("US." + s.exchange) && !"IDX".equals(s.type) : !"IDX".equals(s.type) && !s.isDerivative())
                        codes.add(serverCode(s));
                }
            }
            rows = rows(codes);
        }
        rows.removeIf(row -> !matches(row, filters));
        int field = parseInt(sortField, 1);
        Comparator<Map<Integer, String>> by = Comparator.comparing(row -> number(row.get(field)));
        rows.sort("A".equals(r.get("sort")) ? by : by.reversed());
        int from = parseInt(r.get("from"), 0), size = parseInt(r.get("size"), rows.size()), total = rows.size();
        rows = rows.subList(Math.min(from, rows.size()), Math.min(rows.size(), from + Math.max(0, size)));
        if (industries || !customFields.isEmpty()) {
            Set<Integer> fields = new LinkedHashSet<>();
            fields.add(1);
            fields.add(field);
            if (industries) for (int f : INDUSTRY_FIELDS) fields.add(f);
            for (String f : customFields) fields.add(parseInt(f, 1));
            String table = table(fields.stream().mapToInt(Integer::intValue).toArray(), rows);
            return industries ? table : table + total + "\n";
        }
        return rows.stream().map(row -> row.get(1)).collect(Collectors.joining(",")) + "\n";
    }

    static List<String> list(String s) {
        List<String> out = new ArrayList<>();
        if (s.isEmpty()) return out;
        int depth = 0, start = 0;
        for (int i = 0; i <= s.length(); i++) {
            char c = i < s.length() ? s.charAt(i) : ',';
            if (c == '(') depth++;
            if (c == ')') depth--;
            if (c == ',' && depth == 0) { if (i > start) out.add(s.substring(start, i)); start = i + 1; }
        }
        return out;
    }

    static boolean matches(Map<Integer, String> row, List<String> filters) {
        for (String group : filters) {
            boolean any = false;
            for (String term : group.replaceAll("[()]", "").split("\\|")) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)(>=|<=|=|>|<)(.*)").matcher(term.trim());
                if (!m.matches()) { any = true; continue; }
                if (!row.containsKey(Integer.parseInt(m.group(1)))) { any = true; continue; }
                String v = row.get(Integer.parseInt(m.group(1)));
                double x = number(v), y = number(m.group(3));
                switch (m.group(2)) {
                    case "=": any |= v.equals(m.group(3)); break;
                    case ">=": any |= x >= y; break;
                    case "<=": any |= x <= y; break;
                    case ">": any |= x > y; break;
                    default: any |= x < y; break;
                }
            }
            if (!any) return false;
        }
        return true;
    }

    static double number(String s) {
        try { return Double.parseDouble(s); } catch (RuntimeException e) { return Double.NEGATIVE_INFINITY; }
    }

    static int parseInt(String s, int otherwise) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return otherwise; }
    }

    // ---- static lists --------------------------------------------------------------------------

    String commonList(List<String> ids, boolean us) {
        StringBuilder sb = new StringBuilder(us ? "1,458\n" : "1,108\n");
        for (String id : ids) {
            String raw = staticList(id);
            if (raw != null) sb.append(id).append(',').append(csv(raw)).append('\n');
        }
        return sb.toString();
    }

    /** All HK and A-share lists in one section: name, request time, content time, table. */
    String startup() {
        return "startup\n" + times(false) + commonList(List.of("4", "5", "7", "8", "9", "17", "18", "19", "29", "37", "39", "40",
                "41", "43", "60", "65", "70", "75", "77", "78", "79", "81", "94", "95", "100", "104"), false);
    }

    /** One static list by resource id, null when there is no such list. */
    String staticList(String id) {
        switch (id) {
            case "17": return days(HK);
            case "65": case "75": return days(ZoneId.of("Asia/Shanghai"));
            case "87": return days(NEW_YORK);
            case "60": return securities("SH");
            case "70": return securities("SZ");
            case "8": return market.market("HK").stream().map(s -> serverCode(s) + " " + s.type + derivatives(s.code, ".*").stream()
                    .map(d -> "," + serverCode(d) + " " + d.type + (d.type.startsWith("B") ? " N" : "")).collect(Collectors.joining()))
                    .collect(Collectors.joining("|"));
            case "100": return market.market("HK").stream().map(s -> serverCode(s) + "," + (s.type.startsWith("B") ? "CBBC" : s.type)).collect(Collectors.joining("|"));
            case "9": return market.market("US").stream().filter(s -> "ADR".equals(s.type)).map(s -> serverCode(find(s.underlying))).collect(Collectors.joining("|"));
            case "5": return market.brokers().stream().map(b -> String.join(",", b.code, b.nameTc, b.nameSc, b.nameEn, b.region, String.join(" ", b.numbers)))
                    .collect(Collectors.joining("|"));
            // the HK stocks with a second (RMB) counter: the dual-counter lists, DTDC (40) and DCM (104)
            case "40": case "104": return market.market("HK").stream().filter(s -> "STK".equals(s.type) && !s.underlying.isEmpty())
                    .map(s -> serverCode(find(s.underlying)) + "|" + find(s.underlying).nameEn + "|" + serverCode(s) + "|" + s.nameEn).collect(Collectors.joining("#"));
            case "81": return industries("HK").entrySet().stream().map(e -> e.getKey() + "," + names(e.getValue()) + ","
                    + members("HK", e.getValue()).stream().map(StubServer::serverCode).collect(Collectors.joining(" "))).collect(Collectors.joining("|"));
            case "19": return String.join("|", ofType(List.of("HK"), "ETF"));
            case "77": return industries("HK").entrySet().stream().map(e -> e.getKey() + "," + names(e.getValue())).collect(Collectors.joining("|"));
            case "78": return industries("SH").entrySet().stream().map(e -> e.getKey() + "," + names(e.getValue())).collect(Collectors.joining("|"));
            case "79": return industries("SZ").entrySet().stream().map(e -> e.getKey() + "," + names(e.getValue())).collect(Collectors.joining("|"));
            case "90": return industries("US").entrySet().stream().map(e -> e.getKey() + "," + e.getValue()).collect(Collectors.joining("|"));
            case "94": return etfs("HK");
            case "95": return lips("HK");
            default: return staticLists.get(id);
        }
    }

    /** An industry's names in the three languages (tc, sc, en; the data has one name for all). */
    static String names(String name) { return name + "," + name + "," + name; }

    /** Five trade days before the current one, the current one, five after: epoch millis of each day's start in the zone, joined by '|'. */
    static String days(ZoneId zone) {
        return tradeDays(zone, -5, 5).stream().map(d -> String.valueOf(d.atStartOfDay(zone).toInstant().toEpochMilli())).collect(Collectors.joining("|"));
    }

    String securities(String mkt) {
        return market.market(mkt).stream().filter(s -> !"IDX".equals(s.type)).map(s -> s.code + "," + s.nameEn).collect(Collectors.joining("|"));
    }

    /** The L&I tag list: a leveraged and an inverse category, each asset an underlying "tc|sc|en" with its products' codes. */
    String lips(String mkt) {
        Map<String, String> categories = new LinkedHashMap<>();
        for (String[] c : new String[][] {{"1|槓桿|杠杆|Leveraged", ">"}, {"2|反向|反向|Inverse", "<"}}) {
            Map<Security, List<String>> byUnderlying = market.market(mkt).stream()
                    .filter(s -> "LIP".equals(s.type) && (">".equals(c[1]) ? s.ratio > 0 : s.ratio < 0))
                    .collect(Collectors.groupingBy(s -> find(s.underlying), LinkedHashMap::new, Collectors.mapping(StubServer::serverCode, Collectors.toList())));
            categories.put(c[0], byUnderlying.entrySet().stream().map(e -> "{\"" + e.getKey().nameTc + "|" + e.getKey().nameSc + "|" + e.getKey().nameEn
                    + "\":[\"" + String.join("\",\"", e.getValue()) + "\"]}").collect(Collectors.joining(",", "[", "]")));
        }
        return categories.entrySet().stream().map(e -> "\"" + e.getKey() + "\":" + e.getValue()).collect(Collectors.joining(",", "{", "}"));
    }

    /** The ETF tag list: the market's ETFs by category (their industry column), "index|tc|sc|en", each asset an ETF "tc|sc|en" with its code. */
    String etfs(String mkt) {
        Map<String, String> byCategory = market.market(mkt).stream().filter(s -> "ETF".equals(s.type)).collect(Collectors.groupingBy(s -> s.industry,
                LinkedHashMap::new, Collectors.mapping(s -> "{\"" + s.nameTc + "|" + s.nameSc + "|" + s.nameEn + "\":[\"" + serverCode(s) + "\"]}", Collectors.joining(",", "[", "]"))));
        List<String> categories = new ArrayList<>();
        byCategory.forEach((c, assets) -> categories.add("\"" + (categories.size() + 1) + "|" + c + "|" + c + "|" + c + "\":" + assets));
        return "{" + String.join(",", categories) + "}";
    }
}
