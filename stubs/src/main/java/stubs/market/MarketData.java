package stubs.market;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stub market data shared by the stub servers (streaming and HTTP): a small set of HK, US and
 * A-share securities read from the class-path file {@code stubs/securities.csv}, whose prices move
 * deterministically with a tick counter, and the brokers of {@code stubs/brokers.csv}, whose broker
 * numbers stand in the queues at the best bid and ask. Not real market data.
 *
 * <pre>
 *   MarketData md = MarketData.get();                 // loaded once
 *   md.all(); md.market("HK"); md.find("00700");      // securities ("00700", "US.AAPL", "SH.600519", "HSIS.HSI")
 *   int tick = MarketData.tickAt(System.currentTimeMillis()); // minute of the (UTC) day, 0..1439
 *   MarketData.Quote q = md.quote("00700", tick);      // price, open, high, low, change, volume, …
 *   md.minuteBars("00700", tick, 5);                   // intraday candles from tick 0 to tick
 *   md.dayBars("00700", 30);                           // 30 past daily candles, oldest first
 *   md.queue(q, true);                                 // broker numbers of the orders at the best bid
 * </pre>
 * The same code and tick always give the same numbers. Tick 0 is the open; a stub that pushes
 * updates simply counts its own ticks up.
 */
public final class MarketData {

    /** One line of securities.csv. */
    public static final class Security {
        public final String code, market, type, nameEn, nameTc, nameSc, currency, industry, exchange;
        public final int lotSize;
        public final double prevClose, tickSize;
        public final long volumeBase, shares;
        /** Warrants, CBBCs, ADRs and second counters: the code of what they are on ("" for others). */
        public final String underlying;
        /** Warrant exercise or CBBC call price, units of the underlying a unit stands for, days to expiry (0: none). */
        public final double strike, ratio;
        public final int expiryDays;
        /** Per share: earnings and dividend (last year and forecast), a fund's NAV, US cash flow, book value and operating revenue; NaN: none. */
        public final double eps, epsForecast, dps, dpsForecast, nav, cashFlow, bookValue, opRevenue;
        /** Short selling, % of the day's turnover, and US total revenue; NaN: none. */
        public final double shortSellPercent, revenue;
        /** A HK event "days from today|type" ("" for none); a suspended security stays at its previous close with no trades. */
        public final String event;
        public final boolean suspended;

        Security(String[] c) {
            code = c[0]; market = c[1]; type = c[2]; nameEn = c[3]; nameTc = c[4]; nameSc = c[5];
            currency = c[6]; lotSize = Integer.parseInt(c[7]); prevClose = Double.parseDouble(c[8]);
            tickSize = Double.parseDouble(c[9]); volumeBase = Long.parseLong(c[10]); shares = Long.parseLong(c[11]);
            industry = c[12]; exchange = c[13];
            underlying = c.length > 14 ? c[14] : "";
            strike = c.length > 15 && !c[15].isEmpty() ? Double.parseDouble(c[15]) : 0;
            ratio = c.length > 16 && !c[16].isEmpty() ? Double.parseDouble(c[16]) : 1;
            expiryDays = c.length > 17 && !c[17].isEmpty() ? Integer.parseInt(c[17]) : 0;
            eps = number(c, 18); epsForecast = number(c, 19); dps = number(c, 20); dpsForecast = number(c, 21); nav = number(c, 22);
            shortSellPercent = number(c, 23); cashFlow = number(c, 24); bookValue = number(c, 25); revenue = number(c, 26);
            opRevenue = number(c, 27);
            event = c.length > 28 ? c[28] : "";
            suspended = c.length > 29 && "Y".equals(c[29]);
        }

        private static double number(String[] c, int i) { return c.length > i && !c[i].isEmpty() ? Double.parseDouble(c[i]) : Double.NaN; }

        /** A warrant (CALL, PUT) or CBBC (BULL, BEAR). */
        public boolean isDerivative() { return type.matches("CALL|PUT|BULL|BEAR"); }

        /** "TC", "SC" or anything else (English). */
        public String name(String lang) {
            return "TC".equalsIgnoreCase(lang) ? nameTc : "SC".equalsIgnoreCase(lang) ? nameSc : nameEn;
        }
    }

    /** A security's state at one tick. */
    public static final class Quote {
        public Security security;
        public int tick;
        public double price, open, high, low, prevClose, change, pctChange, bid, ask, turnover, marketCap;
        public long volume, trades;
        /** Shares queued at the best bid and ask, and the number of orders they are in. */
        public long bidQueue, askQueue;
        public int bidOrders, askOrders;
    }

    /**
     * A security's key statistics at a quote, NaN where its data gives none: P/E and yield from the price now (current and
     * forecast), short selling from the day's turnover, US cash flow yield, the moving averages and RSI of the past days.
     */
    public static final class Statistics {
        public double pe, peForecast, yield, yieldForecast, shortSellTurnover, shortSellRatio, cashFlowYield;
        public double sma10, sma20, sma50, sma250, rsi9, rsi14;
    }

    /** One line of brokers.csv: an exchange participant and its broker numbers. */
    public static final class Broker {
        public final String code, nameEn, nameTc, nameSc, region;
        public final List<String> numbers;

        Broker(String[] c) {
            code = c[0]; nameEn = c[1]; nameTc = c[2]; nameSc = c[3]; region = c[4];
            numbers = List.of(c[5].split(" "));
        }
    }

    /** One candle; {@code index} is the first tick of a minute bar or the days-ago of a day bar. */
    public static final class Bar {
        public int index;
        public double open, high, low, close;
        public long volume;
    }

    /** A VCM cooling-off period: its first tick and the one it ends at, the reference price and the limits around it. */
    public static final class Vcm {
        public int start, end;
        public double ref, lower, upper;
    }

    public static final int TICKS_PER_DAY = 1440;
    /** The stub's VCM band (a real market's is 10 % and more; these prices move little): a move past it triggers a cooling-off. */
    public static final double VCM_BAND = 0.01;
    private static MarketData instance;
    private final Map<String, Security> securities = new LinkedHashMap<>();
    private final List<Broker> brokers = new ArrayList<>();
    /** Every broker number with its broker, in the file's order. */
    private final Map<String, Broker> brokerNumbers = new LinkedHashMap<>();

    public static synchronized MarketData get() {
        if (instance == null) instance = new MarketData(MarketData.class.getResourceAsStream("/stubs/securities.csv"),
                MarketData.class.getResourceAsStream("/stubs/brokers.csv"));
        return instance;
    }

    MarketData(InputStream in, InputStream brokersIn) {
        for (String[] c : rows(in)) {
            Security s = new Security(c);
            securities.put(s.code, s);
        }
        for (String[] c : rows(brokersIn)) {
            Broker b = new Broker(c);
            brokers.add(b);
            b.numbers.forEach(n -> brokerNumbers.put(n, b));
        }
    }

    /** A CSV file's rows after its header, '#' lines left out. */
    private static List<String[]> rows(InputStream in) {
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            boolean header = true;
            while ((line = r.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (header) { header = false; continue; }
                rows.add(line.split(",", -1));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return rows;
    }

    public List<Security> all() { return Collections.unmodifiableList(new ArrayList<>(securities.values())); }

    /** "HK", "US", "SH" or "SZ". */
    public List<Security> market(String market) {
        List<Security> out = new ArrayList<>();
        for (Security s : securities.values()) if (s.market.equals(market)) out.add(s);
        return out;
    }

    /** null when unknown. */
    public Security find(String code) { return securities.get(code); }

    public List<Broker> brokers() { return Collections.unmodifiableList(brokers); }

    /** The broker a broker number belongs to, null when unknown. */
    public Broker broker(String number) { return brokerNumbers.get(number); }

    /**
     * The broker numbers of the orders queued at a quote's best bid (or ask), first in the queue first: one an order,
     * picked from the broker list by the security and the tick.
     */
    public List<String> queue(Quote q, boolean bid) {
        List<String> numbers = new ArrayList<>(brokerNumbers.keySet());
        List<String> out = new ArrayList<>();
        int start = Math.floorMod(q.security.code.hashCode() + q.tick * 3 + (bid ? 0 : 5), numbers.size());
        for (int i = 0; i < (bid ? q.bidOrders : q.askOrders); i++) out.add(numbers.get((start + i * 7) % numbers.size()));
        return out;
    }

    /** Minute of the UTC day for a wall-clock time. */
    public static int tickAt(long epochMillis) {
        return (int) ((epochMillis / 60_000L) % TICKS_PER_DAY);
    }

    /** The security's price at a tick (tick 0 = open); a suspended one's stays at the previous close. */
    public double price(Security s, int tick) {
        if (s.suspended) return s.prevClose;
        double ph = phase(s.code);
        double move = 0.012 * Math.sin(tick / 9.0 + ph) + 0.006 * Math.sin(tick / 2.3 + 2 * ph) + 0.004 * Math.sin(ph);
        return round(s.prevClose * (1 + move), s.tickSize);
    }

    /** null when the code is unknown. */
    public Quote quote(String code, int tick) {
        Security s = find(code);
        if (s == null) return null;
        Quote q = new Quote();
        q.security = s;
        q.tick = Math.max(0, tick);
        q.prevClose = s.prevClose;
        q.open = price(s, 0);
        q.high = q.low = q.open;
        long perTick = perTickVolume(s);
        for (int t = 0; t <= q.tick; t++) {
            double p = price(s, t);
            q.high = Math.max(q.high, p);
            q.low = Math.min(q.low, p);
            q.turnover += p * perTick;
        }
        q.price = price(s, q.tick);
        q.change = round(q.price - s.prevClose, s.tickSize / 100);
        q.pctChange = Math.round(q.change / s.prevClose * 10000) / 100.0;
        q.volume = perTick * (q.tick + 1);
        q.trades = perTick == 0 ? 0 : (q.tick + 1) * (3 + Math.floorMod(s.code.hashCode(), 5));
        q.turnover = Math.round(q.turnover);
        q.bid = round(q.price - s.tickSize, s.tickSize);
        q.ask = round(q.price + s.tickSize, s.tickSize);
        long queued = Math.max(s.lotSize, s.volumeBase / 200 / s.lotSize * s.lotSize);
        q.bidQueue = queued + q.tick % 7 * s.lotSize;
        q.bidOrders = 3 + q.tick % 5;
        q.askQueue = queued + q.tick % 5 * s.lotSize;
        q.askOrders = 2 + q.tick % 4;
        q.marketCap = Math.round(q.price * s.shares);
        return q;
    }

    /**
     * The VCM cooling-off periods of a HK stock or fund up to a tick: in each monitoring window of the day (09:45-12:00 and
     * 13:15-15:40 Hong Kong time, tick + 480 minutes) the first tick whose price is more than VCM_BAND off the price five
     * ticks before starts a five-tick period, limited to that band around that price.
     */
    public List<Vcm> vcm(String code, int tick) {
        Security s = find(code);
        List<Vcm> out = new ArrayList<>();
        if (s == null || !"HK".equals(s.market) || "IDX".equals(s.type) || s.isDerivative()) return out;
        for (int[] window : new int[][] {{105, 240}, {315, 460}}) {
            for (int t = window[0]; t < window[1] && t <= tick; t++) {
                double ref = price(s, t - 5);
                if (Math.abs(price(s, t) - ref) <= ref * VCM_BAND) continue;
                Vcm v = new Vcm();
                v.start = t;
                v.end = t + 5;
                v.ref = ref;
                v.lower = round(ref * (1 - VCM_BAND), s.tickSize);
                v.upper = round(ref * (1 + VCM_BAND), s.tickSize);
                out.add(v);
                break;
            }
        }
        return out;
    }

    /** Candles of {@code minutesPerBar} ticks from tick 0 up to and including {@code toTick}. */
    public List<Bar> minuteBars(String code, int toTick, int minutesPerBar) {
        Security s = find(code);
        List<Bar> bars = new ArrayList<>();
        if (s == null) return bars;
        long perTick = perTickVolume(s);
        Bar bar = null;
        for (int t = 0; t <= toTick; t++) {
            double p = price(s, t);
            if (bar == null || t - bar.index >= minutesPerBar) {
                bar = new Bar();
                bar.index = t;
                bar.open = bar.high = bar.low = p;
                bars.add(bar);
            }
            bar.high = Math.max(bar.high, p);
            bar.low = Math.min(bar.low, p);
            bar.close = p;
            bar.volume += perTick;
        }
        return bars;
    }

    /** {@code days} past daily candles, oldest first; the last closes at prevClose. */
    public List<Bar> dayBars(String code, int days) {
        Security s = find(code);
        List<Bar> bars = new ArrayList<>();
        if (s == null) return bars;
        double ph = phase(s.code);
        for (int d = days; d >= 1; d--) {
            Bar b = new Bar();
            b.index = d;
            b.close = dayClose(s, d, ph);
            b.open = dayClose(s, d + 1, ph);
            b.high = round(Math.max(b.open, b.close) * 1.006, s.tickSize);
            b.low = round(Math.min(b.open, b.close) * 0.994, s.tickSize);
            b.volume = s.volumeBase + Math.floorMod((long) d * 7919 + s.code.hashCode(), Math.max(1, s.volumeBase / 2));
            bars.add(b);
        }
        return bars;
    }

    /** The key statistics of a quote (see {@link Statistics}). */
    public Statistics statistics(Quote q) {
        Security s = q.security;
        List<Bar> days = dayBars(s.code, 250);
        Statistics st = new Statistics();
        st.pe = s.eps > 0 ? q.price / s.eps : Double.NaN;
        st.peForecast = s.epsForecast > 0 ? q.price / s.epsForecast : Double.NaN;
        st.yield = s.dps / q.price * 100;
        st.yieldForecast = s.dpsForecast / q.price * 100;
        st.shortSellTurnover = Double.isNaN(s.shortSellPercent) ? Double.NaN : Math.round(q.turnover * s.shortSellPercent / 100);
        st.shortSellRatio = q.turnover == 0 ? st.shortSellTurnover : st.shortSellTurnover / q.turnover * 100;
        st.cashFlowYield = s.cashFlow / q.price * 100;
        st.sma10 = sma(days, 10);
        st.sma20 = sma(days, 20);
        st.sma50 = sma(days, 50);
        st.sma250 = sma(days, 250);
        st.rsi9 = rsi(days, 9);
        st.rsi14 = rsi(days, 14);
        return st;
    }

    /** The security's event as "days|type|yyyyMMdd" (the day it falls on, {@code today} plus the days); "" for none. */
    public static String event(Security s, LocalDate today) {
        if (s.event.isEmpty()) return "";
        String[] e = s.event.split("\\|");
        return s.event + "|" + today.plusDays(Integer.parseInt(e[0])).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    /** The mean close of the last n days. */
    public static double sma(List<Bar> days, int n) {
        return days.subList(Math.max(0, days.size() - n), days.size()).stream().mapToDouble(b -> b.close).average().orElse(0);
    }

    /** The share of the rises in the close's moves of the last n days, 0..100 (50 when it never moved). */
    public static double rsi(List<Bar> days, int n) {
        double up = 0, down = 0;
        for (int i = Math.max(1, days.size() - n); i < days.size(); i++) {
            double d = days.get(i).close - days.get(i - 1).close;
            if (d > 0) up += d; else down -= d;
        }
        return up + down == 0 ? 50 : up / (up + down) * 100;
    }

    private double dayClose(Security s, int daysAgo, double ph) {
        double f = 1 + 0.05 * Math.sin(daysAgo / 6.0 + ph);
        double f1 = 1 + 0.05 * Math.sin(1 / 6.0 + ph);
        return round(s.prevClose * f / f1, s.tickSize);
    }

    private static long perTickVolume(Security s) {
        return s.volumeBase == 0 || s.suspended ? 0 : Math.max(s.lotSize, s.volumeBase / TICKS_PER_DAY / s.lotSize * s.lotSize);
    }

    private static double phase(String code) {
        return Math.floorMod(code.hashCode(), 628) / 100.0;
    }

    /** A price on {@code step}'s multiples (four decimals at most). */
    public static double round(double v, double step) {
        double r = Math.round(v / step) * step;
        return Math.round(r * 10000) / 10000.0;
    }
}
