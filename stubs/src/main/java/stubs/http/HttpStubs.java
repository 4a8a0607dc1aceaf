package stubs.http;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.IntFunction;
import stubs.market.MarketData;

/**
 * Starts the HTTP stub servers (stand-ins for the app's backends) on loopback ports: each family
 * on the port of the system property {@code stubs.http.<family>.port}, ephemeral by default.
 * {@link #setting()} is the value of the app's host setting {@link #HOSTS_PROPERTY}
 * ({@code family=baseUrl} pairs), which points every backend the app names at these servers.
 *
 * <pre>
 *   HttpStubs stubs = HttpStubs.start();
 *   System.setProperty(HttpStubs.HOSTS_PROPERTY, stubs.setting());
 *   streamingServer.setLoginCheck(stubs::isUmsSession);     // streaming log-ins with the UMS sessions' tokens
 * </pre>
 * Run as a program it starts them and prints the setting.
 */
public final class HttpStubs implements AutoCloseable {

    /** The app's host setting (UtradeSharedModuleBuildVariant.HOSTS_PROPERTY). */
    public static final String HOSTS_PROPERTY = "utrade.stubs";

    private final Map<String, StubServer> servers = new LinkedHashMap<>();
    private final StubData data;

    private HttpStubs(StubData data) { this.data = data; }

    public static HttpStubs start() {
        MarketData market = MarketData.get();
        StubData data = new StubData();
        HttpStubs stubs = new HttpStubs(data);
        Quotese quotese = (Quotese) stubs.add("quotese", port -> new Quotese(market, data, port));
        Ums ums = (Ums) stubs.add("ums", port -> new Ums(market, data, port, quotese));
        stubs.add("gateway", port -> new Gateway(market, data, port));
        stubs.add("gateway2", port -> new Gateway2(market, data, port));
        stubs.add("mcontent", port -> new MContent(market, data, port));
        stubs.add("chartse", port -> new Chartse(market, data, port));
        stubs.add("iq6", port -> new Iq6(market, data, port, ums));
        stubs.add("auto", port -> new AutoComplete(market, data, port));
        stubs.add("labci", port -> new LabCi(market, data, port));
        stubs.add("ayers", port -> new Notices(market, data, port));
        stubs.add("appdata", port -> new AppData(market, data, port));
        stubs.add("uat", port -> new UatAccounts(market, data, port));
        return stubs;
    }

    private StubServer add(String family, IntFunction<StubServer> create) {
        StubServer server = create.apply(Integer.getInteger("stubs.http." + family + ".port", 0));
        server.start();
        servers.put(family, server);
        return server;
    }

    /** family → base URL (ending with "/"). */
    public Map<String, String> baseUrls() {
        Map<String, String> urls = new LinkedHashMap<>();
        servers.forEach((family, server) -> urls.put(family, server.baseUrl()));
        return urls;
    }

    /** The value of {@link #HOSTS_PROPERTY}: "gateway=http://127.0.0.1:port/,…". */
    public String setting() {
        List<String> pairs = new ArrayList<>();
        baseUrls().forEach((family, url) -> pairs.add(family + "=" + url));
        return String.join(",", pairs);
    }

    /** The one-time password the token app of a two-factor user of accounts.json shows now; null for others. */
    public String oneTimePassword(String loginId) { return Gateway.totp(data.userByLogin(loginId).otpSecret, System.currentTimeMillis()); }

    /** Ends the trade gateway sessions of a user of accounts.json, as the broker does on its side: the app's next call is refused as expired. */
    public void endSessions(String loginId) {
        synchronized (data) { data.sessions.values().removeIf(u -> u == data.userByLogin(loginId)); }
    }

    /** Makes the gateway's CheckClientVersion ask for at least {@code minimum} and offer {@code latest}, as a new release does; returns the previous pair. */
    public String[] clientVersions(String minimum, String latest) {
        StubData.ClientVersion cv = data.accounts.clientVersion;
        String[] previous = {cv.minimum, cv.latest};
        cv.minimum = minimum;
        cv.latest = latest;
        return previous;
    }

    /** Sets the status UMS VerifyCompany gives a company ("T" terminated, "F" in service); returns the previous one. */
    public String companyStatus(String company, String status) { return data.accounts.companies.get(company).put("status", status); }

    /** Gives a user of accounts.json a software token valid for {@code validDays} more days (below 0: expired), or none (null). */
    public void softwareToken(String loginId, Integer validDays) {
        StubData.User u = data.userByLogin(loginId);
        u.swtokenActivate = validDays == null ? "N" : "Y";
        u.tokenValidDays = validDays == null ? 0 : validDays;
    }

    /** How many times the trade gateway renewed the sessions of a user of accounts.json (RenewSession). */
    public int renewals(String loginId) { return ((Gateway) servers.get("gateway")).renewals(data.userByLogin(loginId)); }

    /** gateway2's push registration of a device token (message type → "on"/"off", "lang", "uid"). */
    public Map<String, String> pushRegistration(String token) { return ((Gateway2) servers.get("gateway2")).device(token); }

    /** gateway2's dividend monitoring list of a user. */
    public Set<String> monitoringList(String uid) { return ((Gateway2) servers.get("gateway2")).monitoringList(uid); }

    /** Sets quotese's clock {@code minutes} back (its content is then that much older; 0: the wall clock); returns the previous setting. */
    public int quoteseShift(int minutes) {
        int previous = Quotese.shift;
        Quotese.shift = minutes;
        return previous;
    }

    /** The streaming stub's log-in check ({@code StreamingServer.setLoginCheck}): the user and token of a UMS session. */
    public boolean isUmsSession(String userId, String token) { return ((Ums) servers.get("ums")).isSession(userId, token); }

    @Override
    public void close() { servers.values().forEach(StubServer::stop); }

    public static void main(String[] args) {
        HttpStubs stubs = start();
        stubs.baseUrls().forEach((family, url) -> System.out.println(family + " " + url));
        System.out.println("-D" + HOSTS_PROPERTY + "=" + stubs.setting());
    }
}
