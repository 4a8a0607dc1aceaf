package stubs.http;

import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The HTTP stubs' own small data set (stand-in for the brokers' back-office, not real data): the
 * accounts of {@code stubs/http/accounts.json} with their cash, holdings, orders and settings, and
 * the content of {@code stubs/http/content.json} (news, IPOs, dividends, notices). Prices come
 * from {@link stubs.market.MarketData}; everything here is the state the servers change.
 */
final class StubData {

    static final class User {
        String loginId, password, clientId, clientName, accountId, iqLogin, email, idCode, idType, mobile;
        String twoFactorMode = "N", otpSecret = "", swtokenActivate = "N", forceChangePwd = "N", usTrading = "N";
        int tokenValidDays;
        String emailNotification = "Y", lang = "E";
        List<String> modules = new ArrayList<>();
        Map<String, Double> cash = new LinkedHashMap<>();
        List<Holding> holdings = new ArrayList<>();
        /** The client's own bank accounts on file (payeeBankCode, payeeBankAcc, ccy), which eDDA registers. */
        List<Map<String, String>> bankAccounts = new ArrayList<>();
        final transient List<Order> orders = new ArrayList<>();
        final transient List<Application> applications = new ArrayList<>();
        final transient List<Map<String, String>> eddaRecords = new ArrayList<>();
        final transient List<Map<String, String>> cashRecords = new ArrayList<>();
    }

    static final class Holding {
        String code;
        long qty;
        double cost;
    }

    static final class Order {
        String ref, side, code, type, condition, goodTill, status, exchange;
        double price, avgPrice, trigger;
        long qty, filled;
        String created;
        final List<Fill> fills = new ArrayList<>();
    }

    static final class Fill {
        String ref, time;
        double price;
        long qty;
    }

    static final class Application {
        String ipoId, created;
        long qty;
        double amount, deposit, loan, marginRatio;
    }

    static final class PortfolioItem {
        String code, date;
        long shares;
        double avgPrice, fee;
    }

    static final class ClientVersion {
        List<String> channels = new ArrayList<>(), terminated = new ArrayList<>(), unwantedOs = new ArrayList<>();
        String minimum, latest;
    }

    static final class Accounts {
        ClientVersion clientVersion;
        Map<String, Map<String, String>> companies = new LinkedHashMap<>();
        List<String> apiVersions = new ArrayList<>();
        Map<String, String> bmpLogins = new LinkedHashMap<>();
        List<User> users = new ArrayList<>();
        List<Map<String, String>> exchanges = new ArrayList<>();
        List<Map<String, String>> eddaBanks = new ArrayList<>();
    }

    /** A text in the app's three languages. */
    static final class Text {
        String tc, sc, en;

        String get(String lang) {
            if (lang == null) return en;
            switch (lang.toUpperCase()) {
                case "TC": case "B": case "ZH_TW": case "ZHHK": return tc;
                case "SC": case "G": case "ZH_CN": case "ZHCN": return sc;
                default: return en;
            }
        }
    }

    static final class News {
        String id, topic, category, market;
        int minutesAgo;
        boolean breaking, marked;
        List<String> codes = new ArrayList<>();
        List<Integer> pushTypes = new ArrayList<>();
        Text headline, content;
    }

    static final class Ipo {
        String id, code, industry, board, ccy = "HKD";
        Text name;
        int appStartDays, appEndDays, resultDays, listDays;
        double offerPrice, admissionFee, handlingFee, interestRate, loanRatio, oversubscription, oneLotSuccessRate;
        int lotSize;
        List<Integer> lots = new ArrayList<>();
        List<Double> marginRatios = new ArrayList<>();
    }

    static final class Dividend {
        String code, finYear;
        Text particulars;
        int annDays, exDays, payDays;
    }

    static final class Notice {
        String ref;
        int fromDays, toDays;
        Text subject, content;
    }

    static final class Content {
        List<News> news = new ArrayList<>();
        /** The news lists' pseudocategories: each is the categories it holds (_Z4_ the HK and A-share news). */
        Map<String, List<String>> pseudocategories = new LinkedHashMap<>();
        List<Ipo> ipos = new ArrayList<>();
        List<Dividend> dividends = new ArrayList<>();
        List<Notice> notices = new ArrayList<>();
        Map<String, Text> buySellSignals = new LinkedHashMap<>();
    }

    final Accounts accounts;
    final Content content;
    /** Gateway sessionId → user, loginToken → user. */
    final Map<String, User> sessions = new LinkedHashMap<>(), loginTokens = new LinkedHashMap<>();
    private int sequence = 1000;

    StubData() {
        Gson gson = new Gson();
        accounts = gson.fromJson(StubServer.resource("accounts.json"), Accounts.class);
        content = gson.fromJson(StubServer.resource("content.json"), Content.class);
    }

    synchronized String nextId(String prefix) { return prefix + (++sequence); }

    User userByLogin(String loginId) {
        for (User u : accounts.users) if (u.loginId.equalsIgnoreCase(loginId)) return u;
        return null;
    }

    User userByIqLogin(String iqLogin) {
        String id = iqLogin.replaceFirst("^uob_", "");
        for (User u : accounts.users) if (u.iqLogin.equalsIgnoreCase(id)) return u;
        return null;
    }

    synchronized User session(String sessionId) { return sessionId == null ? null : sessions.get(sessionId); }
}
