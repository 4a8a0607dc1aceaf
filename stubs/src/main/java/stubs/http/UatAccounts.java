package stubs.http;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import stubs.http.StubData.User;
import stubs.market.MarketData;

/**
 * Stand-in for the script that lists the UAT trade accounts of the quick log-in (not the
 * broker's): exec?action=uatAccounts gives [{tag, username, password}], one entry for each
 * account of accounts.json, tagged with its client name.
 */
final class UatAccounts extends StubServer {

    UatAccounts(MarketData market, StubData data, int port) { super(market, data, port); }

    @Override
    Reply handle(Request r) {
        if (!"exec".equals(r.path) || !"uatAccounts".equals(r.get("action"))) return Reply.notFound(r.path);
        List<Map<String, Object>> accounts = new ArrayList<>();
        for (User u : data.accounts.users) accounts.add(Gateway.map("tag", u.clientName, "username", u.loginId, "password", u.password));
        return Reply.json(accounts);
    }
}
