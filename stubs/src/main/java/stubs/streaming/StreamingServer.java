/*
 * Keeps one Session per logged-in connection in a concurrent map, and messages and ticks on that
 * connection lock the Session before they touch its subscriptions. Quote requests expand each
 * field into the fields it is computed from, record the code|field pairs in the session, and
 * answer with a snapshot. Each advance raises the shared tick, resends only the values that differ
 * from what the session was last sent, and resends a ranking only when its list of codes changes.
 * Every value is read from MarketData at the current tick, so the ticker thread, not the clients,
 * moves the prices.
 */
package stubs.streaming;

import java.net.InetSocketAddress;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BiPredicate;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import stubs.market.MarketData;

/**
 * Stand-in for the streaming market-data server (not the vendor's), speaking the protocol of the
 * app's streaming engine (app.quote.socket.SocketClient) over a websocket on loopback. Its answers
 * come from {@link MarketData}; every tick (stubs.streaming.tick.ms, default 1000) moves its prices
 * one step and pushes what changed.
 * <p>
 * Client records, one a line: {@code -1,<reqId>,<version>,...}
 * <ul>
 * <li>login (8): {@code userId,token,market}; answered {@code result,session,message} (0 ok,
 * 1 refused, then closed with 4001; a second login of a user closes the first with 2 / 4002)</li>
 * <li>heartbeat (0): answered with the server time</li>
 * <li>quotes (1): {@code command,codes,fields} (lists joined by "|"); command 1 streams the fields
 * (a snapshot, then changes), 2 sends them once, 3 stops them. A code of a reference list with
 * field 108 (HK) or 458 (US) gets the list's text. Field 83, the broker queue, names the brokers of the
 * orders at the best bid and ask ({@link MarketData#queue}).</li>
 * <li>rankings (2-6, 14-17, 22): {@code command,qid,category,sortFields,orders,start,end,filters,
 * customCodes,fields}; command 1 or 2 ranks the market's stocks (again each tick when the order
 * changes; HK's with the A-shares on a Stock Connect filter), 3 stops.</li>
 * </ul>
 * Server packets: a head {@code reqId,qid,seqNo[,key]} (seqNo -1 for pushed changes) and a CSV
 * table headed by field ids, "1" being the code. Users log in with the tokens given to
 * {@link #addUser} or accepted by {@link #setLoginCheck}.
 */
public final class StreamingServer extends WebSocketServer {

    private static final ZoneId HK = ZoneId.of("Asia/Hong_Kong");
    private static final ZoneId NY = ZoneId.of("America/New_York");
    private static final Set<String> RANKINGS = Set.of("2", "3", "4", "5", "6", "14", "15", "16", "17", "22");
    private static final Map<String, List<String>> DERIVED = Map.of(
            "82S1", List.of("161"), "TICK", List.of("161"), "OrderRatio", List.of("241"), "OrderRatioAH", List.of("318"),
            "Fluctuation", List.of("41", "42", "49"), "49C1", List.of("49", "117", "315"), "49C2", List.of("49", "117", "315"),
            "324S1", List.of("324", "38"));
    private static final List<String> DAY_SOURCES = List.of("38", "37", "34", "54", "41", "42", "467", "477", "473", "474", "475");

    /** One logged-in connection. */
    private static final class Session {
        final String user;
        final String market;
        final Set<String> live = new LinkedHashSet<>();
        final Map<String, String> sent = new HashMap<>();
        final Map<String, Ranking> rankings = new LinkedHashMap<>();
        int seq = 0;

        Session(String user, String market) {
            this.user = user;
            this.market = market;
        }
    }

    /** One ranking request. */
    private static final class Ranking {
        String reqId, qid, category;
        List<String> sortFields, orders, filters, customCodes;
        int start, end, fullSize;
        List<String> last = List.of();
    }

    private final MarketData data;
    private final Map<String, String> users = new ConcurrentHashMap<>();
    private final Map<WebSocket, Session> sessions = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private BiPredicate<String, String> loginCheck;
    private ScheduledExecutorService ticker;
    private volatile int tick;

    public StreamingServer(int port, MarketData data) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.data = data;
        this.tick = Integer.getInteger("stubs.streaming.start.tick", 60);
        setReuseAddr(true);
    }

    /** Starts on loopback (port 0: any free one) and returns once it listens. */
    public static StreamingServer start(int port, MarketData data) throws InterruptedException {
        StreamingServer server = new StreamingServer(port, data);
        server.start();
        server.started.await(10, TimeUnit.SECONDS);
        long period = Long.getLong("stubs.streaming.tick.ms", 1000L);
        if (period > 0) {
            server.ticker = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "streaming-stub-ticker");
                t.setDaemon(true);
                return t;
            });
            server.ticker.scheduleAtFixedRate(server::advance, period, period, TimeUnit.MILLISECONDS);
        }
        return server;
    }

    public static void main(String[] args) throws Exception {
        StreamingServer server = start(Integer.getInteger("stubs.streaming.port", 0), MarketData.get());
        for (String user : System.getProperty("stubs.streaming.users", "").split(",")) {
            String[] pair = user.split(":");
            if (pair.length == 2) server.addUser(pair[0], pair[1]);
        }
        System.out.println("-Dnss.socket.url=" + server.url());
    }

    /** The websocket URL the engine's nss.socket.url setting takes. */
    public String url() {
        return "ws://127.0.0.1:" + getPort() + "/websocket";
    }

    /** Lets a user log in with a token. */
    public void addUser(String userId, String token) {
        users.put(userId, token);
    }

    /** Decides logins instead of the user table (e.g. by asking the UMS stub about the token). */
    public void setLoginCheck(BiPredicate<String, String> loginCheck) {
        this.loginCheck = loginCheck;
    }

    public int tick() {
        return tick;
    }

    /** Moves the prices one step and pushes the changes to every session. */
    public void advance() {
        tick++;
        for (Map.Entry<WebSocket, Session> entry : sessions.entrySet()) {
            synchronized (entry.getValue()) {
                push(entry.getKey(), entry.getValue(), false);
            }
        }
    }

    public void shutdown() throws InterruptedException {
        if (ticker != null) ticker.shutdownNow();
        stop(1000);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        sessions.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        for (String line : message.split("\n")) {
            String[] record = line.trim().split(",", -1);
            if (record.length < 3 || !record[0].equals("-1")) continue;
            String reqId = record[1];
            if (reqId.equals("8")) {
                login(conn, record);
                continue;
            }
            Session session = sessions.get(conn);
            if (session == null) continue;
            synchronized (session) {
                if (reqId.equals("0")) {
                    send(conn, "0,0," + (++session.seq), List.of("time"), List.of(List.of(String.valueOf(System.currentTimeMillis()))));
                } else if (reqId.equals("1") && record.length >= 6) {
                    quotes(conn, session, record[3], split(record[4]), split(record[5]));
                } else if (RANKINGS.contains(reqId) && record.length >= 5) {
                    ranking(conn, session, reqId, record);
                }
            }
        }
    }

    private void login(WebSocket conn, String[] record) {
        String user = record.length > 3 ? record[3] : "";
        String token = record.length > 4 ? record[4] : "";
        String market = record.length > 5 ? record[5] : "";
        boolean ok = !user.isEmpty() && !token.isEmpty()
                && (loginCheck != null ? loginCheck.test(user, token) : token.equals(users.get(user)));
        if (!ok) {
            send(conn, "8,8,0", List.of("result", "session", "message"), List.of(List.of("1", "", "Login refused")));
            conn.close(4001, "login refused");
            return;
        }
        endOtherSessions(s -> s.user.equals(user) && s.market.equals(market), conn);
        sessions.put(conn, new Session(user, market));
        send(conn, "8,8,0", List.of("result", "session", "message"), List.of(List.of("0", Long.toHexString(System.nanoTime()), "OK")));
    }

    /**
     * A log-in of the IQ user {@code iqLogin} (its streaming id may carry a "uob_" prefix) from
     * another device: the user's connections are told so and closed, as a second log-in does.
     */
    public void loginElsewhere(String iqLogin) {
        endOtherSessions(s -> s.user.replaceFirst("^uob_", "").equalsIgnoreCase(iqLogin), null);
    }

    private void endOtherSessions(java.util.function.Predicate<Session> which, WebSocket except) {
        for (Map.Entry<WebSocket, Session> other : sessions.entrySet()) {
            if (which.test(other.getValue()) && other.getKey() != except) {
                send(other.getKey(), "8,8,0", List.of("result", "session", "message"), List.of(List.of("2", "", "Logged in elsewhere")));
                other.getKey().close(4002, "duplicated login");
                sessions.remove(other.getKey());
            }
        }
    }

    private void quotes(WebSocket conn, Session session, String command, List<String> codes, List<String> fields) {
        Set<String> pairs = new LinkedHashSet<>();
        for (String code : codes) {
            for (String field : fields) {
                pairs.add(code + "|" + field);
                for (String source : sources(field)) pairs.add(code + "|" + source);
            }
        }
        if (command.equals("3")) {
            session.live.removeAll(pairs);
            pairs.forEach(session.sent::remove);
            return;
        }
        if (command.equals("1")) session.live.addAll(pairs);
        Map<String, List<String>> byCode = new LinkedHashMap<>();
        for (String pair : pairs) {
            String[] cf = pair.split("\\|", 2);
            byCode.computeIfAbsent(cf[0], c -> new ArrayList<>()).add(cf[1]);
        }
        int seq = ++session.seq;
        byCode.forEach((code, codeFields) -> sendQuote(conn, session, code, codeFields, seq, true));
    }

    /** The server fields a derived or chart field is computed from. */
    private static List<String> sources(String field) {
        if (DERIVED.containsKey(field)) return DERIVED.get(field);
        java.util.regex.Matcher chart = java.util.regex.Pattern.compile("^I(\\d+)").matcher(field);
        if (!chart.find()) return List.of();
        if (Integer.parseInt(chart.group(1)) >= 100) return DAY_SOURCES;
        return List.of(field.endsWith("_PRE") ? "481" : field.endsWith("_POST") ? "498" : "161");
    }

    private void sendQuote(WebSocket conn, Session session, String code, List<String> fields, int seq, boolean snapshot) {
        List<String> header = new ArrayList<>(List.of("1"));
        List<String> row = new ArrayList<>(List.of(code));
        for (String field : fields) {
            if (field.equals("1")) continue;
            String value = value(code, field, snapshot);
            String key = code + "|" + field;
            if (value == null || (!snapshot && value.equals(session.sent.get(key)))) continue;
            session.sent.put(key, value);
            header.add(field);
            row.add(value);
        }
        if (snapshot || header.size() > 1) {
            send(conn, "1,1," + seq, header, List.of(row));
        }
    }

    private void push(WebSocket conn, Session session, boolean snapshot) {
        Map<String, List<String>> byCode = new LinkedHashMap<>();
        for (String pair : session.live) {
            String[] cf = pair.split("\\|", 2);
            byCode.computeIfAbsent(cf[0], c -> new ArrayList<>()).add(cf[1]);
        }
        byCode.forEach((code, fields) -> sendQuote(conn, session, code, fields, -1, snapshot));
        for (Ranking ranking : session.rankings.values()) {
            List<String> codes = rank(session, ranking);
            if (!codes.equals(ranking.last)) sendRanking(conn, ranking, codes, -1);
        }
    }

    /** The text of a field of a code now, or null when the server has no such code. */
    private String value(String code, String field, boolean snapshot) {
        if (field.equals("108") || field.equals("458")) return referenceList(field, code);
        if (code.equals("US") || code.equals("HK")) return field.equals("302") ? marketStatus(code) : "";
        MarketData.Security s = data.find(code);
        // HK codes come as the server writes them, without leading zeros ("700").
        if (s == null && code.matches("\\d{1,5}")) s = data.find(String.format(Locale.ROOT, "%05d", Integer.parseInt(code)));
        // A-shares come to the HK session by their six digits ("600519").
        if (s == null && code.matches("\\d{6}")) s = data.find("SH." + code);
        if (s == null && code.matches("\\d{6}")) s = data.find("SZ." + code);
        if (s == null) return null;
        MarketData.Quote q = data.quote(s.code, tick);
        if (field.matches("^I10[0-3].*")) return dayHistory(s, field);
        boolean us = s.market.equals("US");
        switch (field) {
            case "2": return s.nameTc;
            case "3": return s.nameSc;
            case "4": return s.nameEn;
            case "13": return s.market;
            case "16": return s.type;
            case "18": return num(q.marketCap);
            case "34": case "477": return num(q.price);
            case "36": case "478": return num(q.pctChange);
            case "37": return num(q.turnover);
            case "38": case "467": return String.valueOf(q.volume);
            case "39": return String.valueOf(q.trades);
            case "40": return num(q.change);
            case "41": case "474": return num(q.high);
            case "42": case "475": return num(q.low);
            case "49": return num(q.prevClose);
            case "52": return num(q.ask);
            case "53": return num(q.bid);
            case "54": case "473": return num(q.open);
            case "84": return String.valueOf(s.lotSize);
            case "85": return s.currency;
            case "131": return String.valueOf(System.currentTimeMillis());
            case "451": return s.exchange;
            case "319": return s.market.equals("SH") && !s.type.equals("IDX") ? "C" : "";
            case "437": return s.market.equals("SZ") && !s.type.equals("IDX") ? "C" : "";
            case "81": case "241": case "535": return q.bidQueue + "|" + q.bidOrders + "|B|0#" + q.askQueue + "|" + q.askOrders + "|A|0";
            case "83": return s.market.equals("HK") ? brokerQueue(q, true) + "#" + brokerQueue(q, false) : "";
            case "11": return num(data.dayBars(s.code, 250).stream().mapToDouble(b -> b.high).reduce(q.high, Math::max));
            case "12": return num(data.dayBars(s.code, 250).stream().mapToDouble(b -> b.low).reduce(q.low, Math::min));
            case "9": return num(data.dayBars(s.code, 22).stream().mapToDouble(b -> b.high).reduce(q.high, Math::max));
            case "10": return num(data.dayBars(s.code, 22).stream().mapToDouble(b -> b.low).reduce(q.low, Math::min));
            case "5": return num(data.statistics(q).sma10);
            case "6": return num(data.statistics(q).sma20);
            case "7": return num(data.statistics(q).sma50);
            case "8": return num(data.statistics(q).sma250);
            case "417": return num(data.statistics(q).rsi9);
            case "418": return num(data.statistics(q).rsi14);
            case "43": return num(data.statistics(q).pe);
            case "57": return num(data.statistics(q).peForecast);
            case "55": return num(data.statistics(q).yield);
            case "56": return num(data.statistics(q).yieldForecast);
            case "78": return num(data.statistics(q).shortSellTurnover);
            case "419": return num(data.statistics(q).shortSellRatio);
            case "45": return num(s.eps);
            case "436": return num(s.dps);
            case "289": return num(s.nav);
            case "223": return s.market.equals("HK") ? MarketData.event(s, LocalDate.now(HK)) : "";
            case "286": return s.suspended ? "1" : "";
            // US fundamentals only: per share, but 463 the total revenue
            case "459": return us ? num(s.opRevenue) : "";
            case "460": return us ? num(s.bookValue) : "";
            case "461": return us ? num(data.statistics(q).cashFlowYield) : "";
            case "463": return us ? num(s.revenue) : "";
            case "465": return us ? num(s.epsForecast) : "";
            case "443": case "444": return value(code, "81", snapshot).split("#")[field.equals("443") ? 0 : 1];
            case "87": return (s.volumeBase / 100 + tick % 9 * 1000) + "|" + (s.volumeBase / 100 + tick % 7 * 1000);
            case "160": return upDown(s.market);
            case "161": case "481": case "498": return trades(s, snapshot ? 0 : tick, tick);
            default: return "";
        }
    }

    /** A side of the broker queue "B|0|no:tc:sc:en,…" (A for the ask): the brokers of the orders at the best price, named from the broker list. */
    private String brokerQueue(MarketData.Quote q, boolean bid) {
        List<String> brokers = new ArrayList<>();
        for (String no : data.queue(q, bid)) {
            MarketData.Broker b = data.broker(no);
            brokers.add(no + ":" + b.nameTc + ":" + b.nameSc + ":" + b.nameEn);
        }
        return (bid ? "B" : "A") + "|0|" + String.join(",", brokers);
    }

    private static String num(double value) {
        if (Double.isNaN(value)) return "";
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(Math.round(value * 1000) / 1000.0);
    }

    /** Trades "HH:mm:ss|action|bidAsk|qty|price" of the ticks from..to; tick 0 is the 09:30 open. */
    private String trades(MarketData.Security s, int from, int to) {
        if (s.volumeBase == 0 || s.suspended) return "";
        StringBuilder out = new StringBuilder();
        for (int t = from; t <= to; t++) {
            MarketData.Quote q = data.quote(s.code, t);
            MarketData.Quote before = data.quote(s.code, Math.max(0, t - 1));
            long minutes = (570 + t) % 1440;
            if (out.length() > 0) out.append('#');
            out.append(String.format("%02d:%02d:00", minutes / 60, minutes % 60)).append("|*|")
                    .append(q.price >= before.price ? "A" : "B").append('|')
                    .append(q.volume - (t == 0 ? 0 : before.volume)).append('|').append(num(q.price));
        }
        return out.toString();
    }

    /** Day, week (I101) or month (I102) candles "yyyyMMdd|open|high|low|close|volume", oldest first. */
    private String dayHistory(MarketData.Security s, String field) {
        ZoneId zone = s.market.equals("US") ? NY : HK;
        LocalDate day = LocalDate.now(zone);
        List<String> out = new ArrayList<>();
        String group = null;
        double[] candle = null;
        for (MarketData.Bar bar : data.dayBars(s.code, 120)) {
            LocalDate date = day.minusDays(bar.index);
            while (date.getDayOfWeek() == DayOfWeek.SATURDAY || date.getDayOfWeek() == DayOfWeek.SUNDAY) date = date.minusDays(2);
            String key = field.startsWith("I101") ? date.getYear() + "W" + date.get(WeekFields.ISO.weekOfWeekBasedYear())
                    : field.startsWith("I102") ? date.getYear() + "M" + date.getMonthValue() : date.toString();
            if (!key.equals(group)) {
                if (candle != null) out.add(candleText(candle));
                group = key;
                candle = new double[]{Double.parseDouble(date.format(DateTimeFormatter.BASIC_ISO_DATE)), bar.open, bar.high, bar.low, bar.close, bar.volume};
            } else {
                candle[2] = Math.max(candle[2], bar.high);
                candle[3] = Math.min(candle[3], bar.low);
                candle[4] = bar.close;
                candle[5] += bar.volume;
            }
        }
        if (candle != null) out.add(candleText(candle));
        return String.join("#", out);
    }

    private static String candleText(double[] c) {
        return (long) c[0] + "|" + num(c[1]) + "|" + num(c[2]) + "|" + num(c[3]) + "|" + num(c[4]) + "|" + (long) c[5];
    }

    /** How many stocks of a market are up|unchanged|down|untraded. */
    private String upDown(String market) {
        int up = 0, same = 0, down = 0, idle = 0;
        for (MarketData.Security s : data.market(market)) {
            if (s.type.equals("IDX")) continue;
            MarketData.Quote q = data.quote(s.code, tick);
            if (q.volume == 0) idle++;
            else if (q.change > 0) up++;
            else if (q.change < 0) down++;
            else same++;
        }
        return up + "|" + same + "|" + down + "|" + idle;
    }

    /** The US session by New York time (R pre-market, O open, P post-market, C closed); HK by Hong Kong time. */
    private static String marketStatus(String market) {
        ZonedDateTime now = ZonedDateTime.now(market.equals("US") ? NY : HK);
        if (now.getDayOfWeek() == DayOfWeek.SATURDAY || now.getDayOfWeek() == DayOfWeek.SUNDAY) return "C";
        LocalTime t = now.toLocalTime();
        if (market.equals("HK")) return t.isBefore(LocalTime.of(9, 30)) ? "N" : t.isBefore(LocalTime.of(16, 0)) ? "O" : "C";
        if (t.isBefore(LocalTime.of(4, 0))) return "N";
        if (t.isBefore(LocalTime.of(9, 30))) return "R";
        if (t.isBefore(LocalTime.of(16, 0))) return "O";
        return t.isBefore(LocalTime.of(20, 0)) ? "P" : "C";
    }

    /** The text of a reference list: HK (108) codes (the valid ones with the A-shares it serves), names and session times; US (458) the same for US. */
    private String referenceList(String domain, String list) {
        boolean hk = domain.equals("108");
        List<MarketData.Security> securities = hk ? data.market("HK") : data.market("US");
        List<String> parts = new ArrayList<>();
        switch (list) {
            case "4":
                securities.forEach(s -> parts.add(s.code));
                if (hk) aShares().forEach(s -> parts.add(s.code.substring(3)));
                return String.join("|", parts);
            case "10":
                securities.forEach(s -> parts.add(s.code + "," + s.nameTc + "," + s.nameSc + "," + s.nameEn));
                return String.join("|", parts);
            case "60":
                data.market("SH").forEach(s -> parts.add(s.code));
                return String.join("|", parts);
            case "70":
                data.market("SZ").forEach(s -> parts.add(s.code));
                return String.join("|", parts);
            case "17":
                return tradingDays(HK);
            case "87":
                return hk ? "" : tradingDays(NY);
            case "65": case "75":
                return tradingDays(HK);
            case "18":
                return hk ? "HK,DEFAULT,0900,0930,1200,1300,1600" : "MDF,DEFAULT,0400,0930,1600,1600,2000";
            case "89":
                data.market("US").stream().filter(s -> s.type.equals("IDX")).forEach(s -> parts.add(s.code + "," + s.nameEn));
                return String.join("|", parts);
            case "90": {
                Set<String> industries = new LinkedHashSet<>();
                securities.forEach(s -> { if (!s.industry.isEmpty()) industries.add(s.industry); });
                industries.forEach(i -> parts.add(i.toUpperCase(Locale.ROOT).replace(' ', '_') + "," + i));
                return String.join("|", parts);
            }
            default:
                break;
        }
        return "";
    }

    /** The last 20 weekdays up to today, yyyyMMdd, oldest first. */
    private static String tradingDays(ZoneId zone) {
        List<String> days = new ArrayList<>();
        for (LocalDate d = LocalDate.now(zone); days.size() < 20; d = d.minusDays(1)) {
            if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) {
                days.add(0, d.format(DateTimeFormatter.BASIC_ISO_DATE));
            }
        }
        return String.join("|", days);
    }

    private void ranking(WebSocket conn, Session session, String reqId, String[] record) {
        String command = record[3];
        String qid = record[4];
        if (command.equals("3")) {
            session.rankings.remove(qid);
            return;
        }
        Ranking r = new Ranking();
        r.reqId = reqId;
        r.qid = qid;
        r.category = at(record, 5);
        r.sortFields = split(at(record, 6));
        r.orders = split(at(record, 7));
        r.start = Math.max(0, parseInt(at(record, 8), 0));
        r.end = parseInt(at(record, 9), Integer.MAX_VALUE - 1);
        r.filters = split(at(record, 10).replace("(", "").replace(")", ""));
        r.customCodes = split(at(record, 11));
        session.rankings.put(qid, r);
        sendRanking(conn, r, rank(session, r), ++session.seq);
    }

    /** The session market's stocks (or the custom codes) passing the filters, sorted, from start to end. */
    private List<String> rank(Session session, Ranking r) {
        String market = session.market.startsWith("US") ? "US" : "HK";
        List<MarketData.Security> pool = new ArrayList<>();
        if (!r.customCodes.isEmpty()) {
            r.customCodes.stream().map(data::find).filter(s -> s != null).forEach(pool::add);
        } else {
            data.market(market).stream().filter(s -> !s.type.equals("IDX")).forEach(pool::add);
            // a filter on the Stock Connect flags (319 SH, 437 SZ) ranks the A-shares as well
            if (market.equals("HK") && r.filters.stream().anyMatch(f -> f.matches("(319|437)=.*"))) pool.addAll(aShares());
        }
        pool.removeIf(s -> !passes(s, r.filters));
        String field = r.sortFields.isEmpty() ? "34" : r.sortFields.get(0);
        boolean ascending = !r.orders.isEmpty() && r.orders.get(0).equals("A");
        Comparator<MarketData.Security> order = Comparator.comparingDouble(s -> number(value(s.code, field, true)));
        pool.sort(ascending ? order.thenComparing(s -> s.code) : order.reversed().thenComparing(s -> s.code));
        List<String> codes = new ArrayList<>();
        for (int i = r.start; i < pool.size() && i <= r.end; i++) codes.add(pool.get(i).code);
        r.fullSize = pool.size();
        return codes;
    }

    /** The SH and SZ stocks, which the HK session serves too. */
    private List<MarketData.Security> aShares() {
        List<MarketData.Security> out = new ArrayList<>(data.market("SH"));
        out.addAll(data.market("SZ"));
        out.removeIf(s -> s.type.equals("IDX"));
        return out;
    }

    /** Filters "field=value" (any of a field's values) and "field>number". */
    private boolean passes(MarketData.Security s, List<String> filters) {
        Map<String, List<String>> equal = new HashMap<>();
        for (String filter : filters) {
            if (filter.contains(">")) {
                String[] f = filter.split(">", 2);
                if (number(value(s.code, f[0], true)) <= number(f[1])) return false;
            } else if (filter.contains("=")) {
                String[] f = filter.split("=", 2);
                equal.computeIfAbsent(f[0], k -> new ArrayList<>()).add(f[1]);
            }
        }
        for (Map.Entry<String, List<String>> e : equal.entrySet()) {
            if (!e.getValue().contains(value(s.code, e.getKey(), true))) return false;
        }
        return true;
    }

    private void sendRanking(WebSocket conn, Ranking r, List<String> codes, int seq) {
        r.last = codes;
        List<List<String>> rows = new ArrayList<>();
        codes.forEach(c -> rows.add(List.of(c)));
        send(conn, r.reqId + "," + r.qid + "," + seq + "," + r.fullSize + "|" + System.currentTimeMillis(), List.of("1"), rows);
    }

    private static double number(String text) {
        try {
            return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int parseInt(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String at(String[] record, int index) {
        return record.length > index ? record[index] : "";
    }

    private static List<String> split(String joined) {
        List<String> out = new ArrayList<>(Arrays.asList(joined.split("\\|")));
        out.removeIf(String::isEmpty);
        return out;
    }

    private static void send(WebSocket conn, String head, List<String> header, List<List<String>> rows) {
        StringBuilder out = new StringBuilder(head).append('\n').append(csv(header));
        for (List<String> row : rows) out.append('\n').append(csv(row));
        if (conn.isOpen()) conn.send(out.toString());
    }

    private static String csv(List<String> cells) {
        List<String> out = new ArrayList<>();
        for (String cell : cells) {
            out.add(cell.contains(",") || cell.contains("\"") ? "\"" + cell.replace("\"", "\"\"") + "\"" : cell);
        }
        return String.join(",", out);
    }
}
