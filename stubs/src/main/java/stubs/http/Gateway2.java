package stubs.http;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import stubs.http.StubData.News;
import stubs.market.MarketData;

/**
 * Stand-in for the push-notification registry "gateway2" (not the broker's): POST form bodies to
 * MessageManager/&lt;Servlet&gt;, JSON replies with resultCode "0" on success. It keeps device
 * registrations (message types on/off, language), the dividend monitoring list of each user,
 * and serves the system messages: the news of content.json pushed under their message types.
 */
final class Gateway2 extends StubServer {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** token → message type → "on"/"off", and "lang", "uid". */
    private final Map<String, Map<String, String>> devices = new ConcurrentHashMap<>();
    /** uid|pid → stocks. */
    private final Map<String, Set<String>> monitoring = new ConcurrentHashMap<>();

    Gateway2(MarketData market, StubData data, int port) { super(market, data, port); }

    @Override
    Reply handle(Request r) {
        String servlet = r.path.substring(r.path.lastIndexOf('/') + 1);
        switch (servlet) {
            case "MobileInfoServlet": {
                if (r.get("token").isEmpty() || r.get("product").isEmpty()) return result("1");
                Map<String, String> d = devices.computeIfAbsent(r.get("token"), k -> new ConcurrentHashMap<>());
                d.put("uid", r.get("uid"));
                d.put("lang", r.get("lang"));
                String[] types = r.get("messageTypeId").split(","), states = r.get("status").split(",");
                for (int i = 0; i < types.length; i++) if (!types[i].isEmpty()) d.put(types[i], i < states.length ? states[i] : "on");
                return result("0");
            }
            case "DeleteDeviceServlet": return result(devices.remove(r.get("token")) != null ? "0" : "1");
            case "MonitoringListSetServlet": case "DeleteMonitoringListServlet": {
                if (r.get("uid").isEmpty()) return result("1");
                Set<String> list = monitoring.computeIfAbsent(r.get("uid") + "|" + r.get("pid"), k -> new LinkedHashSet<>());
                for (String code : r.get("stock").split(","))
                    if (!code.isEmpty()) { if (servlet.startsWith("Delete")) list.remove(code); else list.add(code); }
                return result("0");
            }
            case "SearchMonitoringListServlet": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (String code : monitoring.getOrDefault(r.get("uid") + "|" + r.get("pid"), Set.of())) out.add(Gateway.map("stock", code));
                return Reply.json(Gateway.map("resultCode", "0", "totalCount", String.valueOf(out.size()), "result", out));
            }
            case "SearchSystemMessageServlet": return Reply.json(systemMessages(r.get("messageTypeID"), r.get("product")));
            default: return Reply.notFound(r.path);
        }
    }

    /** The registration of a token (message type → "on"/"off", "lang", "uid"), empty if none. */
    Map<String, String> device(String token) { return Map.copyOf(devices.getOrDefault(token, Map.of())); }

    /** The monitoring list of a user, over its products. */
    Set<String> monitoringList(String uid) {
        Set<String> out = new LinkedHashSet<>();
        monitoring.forEach((key, list) -> { if (key.startsWith(uid + "|")) out.addAll(list); });
        return out;
    }

    private static Reply result(String code) { return Reply.json(Gateway.map("resultCode", code)); }

    private Map<String, Object> systemMessages(String types, String product) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<String> wanted = List.of(types.split("\\|"));
        for (News n : data.content.news)
            for (int type : n.pushTypes)
                if (wanted.contains(String.valueOf(type)))
                    out.add(Gateway.map("date", now(HK).minusMinutes(n.minutesAgo).format(TIME), "typeId", String.valueOf(type), "pid", product,
                            "msgKey", n.id, "msgTC", message(n, "TC"), "msgSC", message(n, "SC"), "msgEng", message(n, "EN")));
        return Gateway.map("resultCode", "0", "totalCount", String.valueOf(out.size()), "result", out);
    }

    private static Map<String, Object> message(News n, String lang) {
        return Gateway.map("title", n.headline.get(lang), "refId", n.id, "msg", n.content.get(lang), "lang", "EN".equals(lang) ? "en" : lang.toLowerCase());
    }
}
