package com.talrotia.datacorelibrary;

import core.lib.common.executor.AppExecutors;
import core.lib.common.model.CodeRecord;
import core.lib.nss.market.ConnectionMarket;
import core.lib.nss.market.Market;
import core.lib.nss.request.login.LoginClient;
import app.datastream.QuoteSubscriber;
import app.quote.request2.SortQuoteSubscriber;
import app.datastream.NssSession;
import core.lib.nss.session.QuoteSubscriptionManager;
import core.lib.nss.session.SortSubscriptionManager;
import app.market.util.MarketUtils;
import android.util.Log;

import com.talrotia.datacorelibrary.model.ChartTiOptions;
import com.talrotia.datacorelibrary.model.IDataModel;
import com.talrotia.nsscore.NssMain;
import com.talrotia.nsscore.constants.UserMarket;
import com.talrotia.nsscore.context.interfaceLogin.LoginResponse;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 核心行情库类
 */
public class TalroTiaDataCoreLibrary {

    public static Boolean isAutoServerConnect;
    private HashMap<Market, Boolean> marketInit;
    private HashMap<Market, Boolean> marketConnected;
    public NssMain nssMain;
    private LoginResponse _userLogin;
    private String currentUsMarketCodeForUsMarketCodeSubscribe;
    private String usMarketCode;
    private BehaviorSubject<String> usMarketCodeBehaviorSubject;
    private final Map<Market, String> usMarketCodeHolder;
    private Map<String, Disposable> currentDisposable;
    private final Map<String, UserMarket> subscriptionsHolder;
    private final Map<String, List<Object>> isSubscribingList;
    private List<CodeRecord> currentSubscribingData;
    private boolean isConnectionPeriodLimitEnabled;
    private HashMap<ConnectionMarket, Timer> marketConnectionPeriodsTimersHolder;
    /*0-isTimeoutReachedAtleastOnce 1-is screen displayed*/
    private HashMap<ConnectionMarket, List<Boolean>> marketConnectionPeriodsTimersRecord;
    private UserMarket initMarket;

    /**
     * 自动连接指定市场尚未连接的行情核心
     */
    private void connectMarketCores(ConnectionMarket market) {
        if (nssMain != null) {
            if (market == ConnectionMarket.US) {
                if (!isMarketConnected2(Market.US_PRE) && !isMarketConnected2(Market.US_CORE)) {
                    if (isAutoServerConnect) {
                        if (nssMain.getNssCore(Market.US_CORE) != null && MarketUtils.toMarketCode(initMarket) != Market.US_CORE) {
                            setMarketInit(Market.US_CORE, true, false);
                            Log.e(" connectCore  ", Market.US_CORE + "");
                            nssMain.getNssCore(Market.US_CORE).connect(_userLogin.getUserId(), _userLogin.getToken(), _userLogin);
                        } else if (nssMain.getNssCore(Market.US_PRE) != null && MarketUtils.toMarketCode(initMarket) != Market.US_PRE) {
                            setMarketInit(Market.US_PRE, true, false);
                            Log.e(" connectCore  ", Market.US_PRE + "");
                            nssMain.getNssCore(Market.US_PRE).connect(_userLogin.getUserId(), _userLogin.getToken(), _userLogin);
                        } else if (nssMain.getNssCore(Market.US_CORE) != null && MarketUtils.toMarketCode(initMarket) == Market.US_CORE) {
                            setMarketInit(Market.US_CORE, true, false);
                            Log.e(" connectCore  ", Market.US_CORE + "");
                            nssMain.getNssCore(Market.US_CORE).connect(_userLogin.getUserId(), _userLogin.getToken(), _userLogin);
                        } else if (nssMain.getNssCore(Market.US_PRE) != null && MarketUtils.toMarketCode(initMarket) == Market.US_PRE) {
                            setMarketInit(Market.US_PRE, true, false);
                            Log.e(" connectCore  ", Market.US_PRE + "");
                            nssMain.getNssCore(Market.US_PRE).connect(_userLogin.getUserId(), _userLogin.getToken(), _userLogin);
                        }
                    }
                }
            } else {
                if (!isMarketConnected2(Market.HK) && nssMain.getNssCore(Market.HK) != null) {
                    if (isAutoServerConnect) {
                        setMarketInit(Market.HK, true, false);
                        Log.e(" connectCore  ", Market.HK + "");
                        nssMain.getNssCore(Market.HK).connect(_userLogin.getUserId(), _userLogin.getToken(), _userLogin);
                    }
                }
            }
        }
    }

    /**
     * 停止指定市场已连接的行情核心
     */
    private void stopMarketCores(ConnectionMarket market) {
        if (nssMain != null) {
            if (market == ConnectionMarket.US) {
                if (isMarketConnected2(Market.US_PRE)) {
                    if (nssMain.getNssCore(Market.US_PRE) != null) {
                        nssMain.getNssCore(Market.US_PRE).setActive(false);
                        setMarketInit(Market.US_PRE, false, false);
                        marketConnected.put(Market.US_PRE, false);
                        marketInit.put(Market.US_PRE, false);
                        marketConnected.put(Market.US_PRE, false);
                    }
                }

                if (isMarketConnected2(Market.US_CORE)) {
                    if (nssMain.getNssCore(Market.US_CORE) != null) {
                        nssMain.getNssCore(Market.US_CORE).setActive(false);
                        setMarketInit(Market.US_CORE, false, false);
                        marketConnected.put(Market.US_CORE, false);
                        marketInit.put(Market.US_CORE, false);
                        marketConnected.put(Market.US_CORE, false);
                    }
                }
            } else {
                if (isMarketConnected2(Market.HK)) {
                    if (nssMain.getNssCore(Market.HK) != null) {
                        nssMain.getNssCore(Market.HK).setActive(false);
                        setMarketInit(Market.HK, false, false);
                        marketConnected.put(Market.HK, false);
                        marketInit.put(Market.HK, false);
                        marketConnected.put(Market.HK, false);
                    }
                }
            }
            cancelAllSnapshotSubscribes();
        }
    }

    private void requestLogin(String username, String password, Callback listener) {
        try {
            if (username.isEmpty()) {
                throw new Exception("UserId is empty.");
            }
            if (password.isEmpty()) {
                throw new Exception("Password is empty.");
            }

            String strUrl = "https://iq6.quotes.example/HttpServer/webIQ/jsp/H5_Login.jsp?" +
                    "loginName=" + URLEncoder.encode(username, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")
                    + "&prodName=H5&encrypt=n&compCode=demo";

            LoginResponse loginResponse = new LoginClient().loginRequester.sendLoginRequest(strUrl);
            if (loginResponse != null) {
                listener.run(loginResponse);
            }
        } catch (Exception ex) {
            Log.e("TalroTiaDataCoreLibrary", ex.toString(), ex);
            listener.run(new LoginResponse(username, ""));
        }
    }

    public final boolean isMarketInit(Market market) {
        return marketInit.get(market) != null && Objects.requireNonNull(marketInit.get(market));
    }

    public final boolean isMarketConnected2(Market market) {
        return marketConnected.get(market) != null && Objects.requireNonNull(marketConnected.get(market));
    }

    public final void startConnectionPeriodTimer(ConnectionMarket market) {
        if (marketConnectionPeriodsTimersHolder.containsKey(market) && marketConnectionPeriodsTimersHolder.get(market) != null) {
            Objects.requireNonNull(marketConnectionPeriodsTimersHolder.get(market)).cancel();
            Objects.requireNonNull(marketConnectionPeriodsTimersHolder.get(market)).purge();
            marketConnectionPeriodsTimersHolder.put(market, null);
        }
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                checkConnectionPeriods(TalroTiaDataCoreLibrary.this);
            }
        };
        marketConnectionPeriodsTimersHolder.put(market, timer);
        if (marketConnectionPeriodsTimersRecord.get(market) == null) {
            marketConnectionPeriodsTimersRecord.put(market, Arrays.asList(true, false));
        } else {
            Objects.requireNonNull(marketConnectionPeriodsTimersRecord.get(market)).set(0, true);
        }
        if (marketConnectionPeriodsTimersHolder.get(market) != null)
            Objects.requireNonNull(marketConnectionPeriodsTimersHolder.get(market)).scheduleAtFixedRate(timerTask, 0L, 6000L);
    }

    public final void cancelConnectionPeriodTimer(ConnectionMarket market) {
        if (market != null) {
            if (marketConnectionPeriodsTimersHolder.get(market) != null) {
                Objects.requireNonNull(marketConnectionPeriodsTimersHolder.get(market)).cancel();
                Objects.requireNonNull(marketConnectionPeriodsTimersHolder.get(market)).purge();
                marketConnectionPeriodsTimersHolder.put(market, null);
            }
        } else {
            for (Map.Entry<ConnectionMarket, Timer> item : marketConnectionPeriodsTimersHolder.entrySet()) {
                ConnectionMarket key = item.getKey();
                if (marketConnectionPeriodsTimersHolder.get(key) != null) {
                    Objects.requireNonNull(marketConnectionPeriodsTimersHolder.get(key)).cancel();
                    Objects.requireNonNull(marketConnectionPeriodsTimersHolder.get(key)).purge();
                    marketConnectionPeriodsTimersHolder.put(key, null);
                }
            }
        }
    }

    public NssSession nssInitMarket(final UserMarket market, boolean forceServerConnect, CoreEventCallback eventCallback) {
        String message = "call nssInitMarket : " + market + " | " + forceServerConnect;
        LoginResponse loginResponse;
        if (getUserLogin() != null) {
            loginResponse = getUserLogin();
        } else {
            loginResponse = _userLogin;
        }

        Market initMarket = MarketUtils.toMarketCode(market);
        if (isMarketInit(initMarket) && !isConnectionPeriodLimitEnabled || loginResponse == null) {
            if (nssMain != null && nssMain.getNssCoreService() != null && nssMain.getNssCoreService().hasCore(initMarket)) {
                return nssMain.getNssCore(initMarket);
            }
            return null;
        }
        loginResponse.setMarket(initMarket.toString());
        String userId = loginResponse.getUserId();
        String token = loginResponse.getToken();
        return connectMarket(initMarket, loginResponse, forceServerConnect, eventCallback);
    }

    public void quoteDataSubscribe(final String subscriberName, final IDataModel
            dataModel, final UserMarket market, final List<String> data) {
        submitQuoteDataSubscribe(subscriberName, dataModel, market, data, "", "", new ArrayList<>(), "", false);
    }

    public static Map getCurrentDisposable(TalroTiaDataCoreLibrary library) {
        return library.currentDisposable;
    }

    public static Map getUsMarketCodeHolder(TalroTiaDataCoreLibrary library) {
        return library.usMarketCodeHolder;
    }

    public static String getUsMarketCode(TalroTiaDataCoreLibrary library) {
        return library.usMarketCode;
    }

    public void chartDataSubscribe(String subscriberName, IDataModel dataModel, UserMarket market, List<String> data, String codes, Integer
            startIdx, String orderBy, boolean chartOpt, boolean tickOpt, ChartTiOptions tiOptions, final boolean orderBookOpt, boolean coloropt) {
        chartDataSubscribe2(subscriberName, dataModel, market, data, codes, startIdx, orderBy, null, chartOpt, tickOpt, tiOptions, orderBookOpt, coloropt);
    }

    public static String setUsMarketCode(TalroTiaDataCoreLibrary library, String usMarketCode) {
        library.usMarketCode = usMarketCode;
        return usMarketCode;
    }

    public static String setCurrentUsMarketCodeForUsMarketCodeSubscribe(TalroTiaDataCoreLibrary library, String currentUsMarketCodeForUsMarketCodeSubscribe) {
        library.currentUsMarketCodeForUsMarketCodeSubscribe = currentUsMarketCodeForUsMarketCodeSubscribe;
        return currentUsMarketCodeForUsMarketCodeSubscribe;
    }

    /**
     * 查询美股交易状态,状态码有变化时发布新状态码
     */
    public final void fetchUsMarketStatus() {
        AppExecutors.executor.submit(() -> {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            builder.connectTimeout(1000L, unit);
            OkHttpClient client = builder.build();
            Response response = null;
            try {
                Request request = new Request.Builder()
                        .url("http://quoteseus1.example/uscompcontent_dl/client/us_tradeStatus.php?code=US")
                        .build();
                response = client.newBuilder().readTimeout(3000L, unit).build().newCall(request).execute();
                String body = Objects.requireNonNull(response.body()).string();
                String statusCode = body.substring(body.length() - 1);
                if (!statusCode.equals("") && !statusCode.equals(currentUsMarketCodeForUsMarketCodeSubscribe)) {
                    usMarketCodeBehaviorSubject.onNext(statusCode);
                }
                currentUsMarketCodeForUsMarketCodeSubscribe = statusCode;
            } catch (IOException ex) {
                System.out.println("Failed.....");
                ex.printStackTrace();
            } finally {
                if (response != null) {
                    response.close();
                }
            }
        });
    }

    public final void submitQuoteDataUnsubscribe(String subscriberName, UserMarket market) {
        try {
            String message = "call quoteDataUnsubscribe : " + subscriberName + " | " + market;
            AppExecutors.executor.submit(() -> {
                unsubscribeQuoteData(market, subscriberName);
            });
        } catch (Exception ex) {
            Log.e("TalroTiaDataCoreLibrary", "quoteUnsubscribe Error: " + ex.toString());
        }
    }

    public final void submitProcessWaitingSubscriptions(UserMarket market) {
        AppExecutors.executor.submit(() -> {
            processWaitingSubscriptions(market);
        });
    }

    private void disconnectServer(UserMarket market) {
        if (isMarketReady(market, "")) {
            Log.i("TalroTiaDataCoreLibrary", "disconnect server:  " + market);
            Market marketCode = MarketUtils.toMarketCode(market);
            if (nssMain != null && nssMain.getNssCore(marketCode) != null) {
                if (isMarketConnected2(Market.US_PRE) && nssMain.getNssCore(Market.US_PRE) != null) {
                    nssMain.getNssCore(Market.US_PRE).setActive(false);
                }
                if (isMarketConnected2(Market.US_CORE) && nssMain.getNssCore(Market.US_CORE) != null) {
                    nssMain.getNssCore(Market.US_CORE).setActive(false);
                }
                if (isMarketConnected2(Market.HK) && nssMain.getNssCore(Market.HK) != null) {
                    nssMain.getNssCore(Market.HK).setActive(false);
                }
            }
            marketInit.put(marketCode, false);
            marketConnected.put(marketCode, false);
            setMarketInit(marketCode, false, false);
            updateMarketStatus(marketCode, false);
            isAutoServerConnect = false;
        }
    }

    private void unsubscribeSortData(UserMarket market, String subscriberName) {
        if (isMarketReady(market, subscriberName)) {
            new HashMap<String, Object>() {
                {
                    put("code", "");
                    put("reqId", -1);
                    put("market", "");
                    put("quoteFields", new ArrayList<>());
                    put("sortFields", new ArrayList<>());
                    put("sortOrder", "");
                    Integer zero = 0;
                    put("startIdx", zero);
                    put("numRecords", zero);
                    put("filters", new ArrayList<>());
                    put("customCodes", new ArrayList<>());
                }
            };
            Market marketCode = MarketUtils.toMarketCode(market);
            if (nssMain == null || nssMain.getNssCoreService() == null || !nssMain.getNssCoreService().hasCore(marketCode)) {
                Log.i("TalroTiaDataCoreLibrary", "Unsubscribe null");
                return;
            }
            List<Object> state = new ArrayList<>();
            state.add(Boolean.FALSE);
            state.add(market);
            isSubscribingList.put(subscriberName + "|" + market.toString(), state);
            subscriptionsHolder.remove(subscriberName + "|" + market.toString());
            if (nssMain.getNssCoreService() != null && nssMain.getNssCoreService().getSession(marketCode) != null) {
                SortSubscriptionManager manager = nssMain.getNssCoreService().getSession(marketCode).sortSubscriptionManager;
                String key = subscriberName + "---" + market.toString();
                SortQuoteSubscriber subscriber = manager.subscribers.get(key);
                if (subscriber != null) {
                    subscriber.stop();
                    manager.subscribers.remove(key);
                }
            }
            nssMain.getDataService().removeSubscription(subscriberName + "---" + market.toString(), marketCode);
        } else {
            List<Object> state = new ArrayList<>();
            state.add(Boolean.FALSE);
            state.add(market);
            isSubscribingList.put(subscriberName + "|" + market.toString(), state);
            subscriptionsHolder.remove(subscriberName + "|" + market.toString());
        }
        currentSubscribingData.removeIf(record -> matchesSortSubscription(subscriberName, record));
    }

    public final LoginResponse getUserLogin() {
        if (nssMain != null) {
            return nssMain.getNssUser();
        }
        return null;
    }

    private void unsubscribeQuoteData(UserMarket market, String subscriberName) {
        if (isMarketReady(market, subscriberName)) {
            ArrayList<Object> stockList = new ArrayList<>();
            new HashMap<String, Object>() {
                {
                    put("subscribeStockList", stockList);
                }
            };
            Market marketCode = MarketUtils.toMarketCode(market);
            if (nssMain != null) {
                if (nssMain.getNssCoreService() == null || !nssMain.getNssCoreService().hasCore(marketCode)) {
                    Log.i("TalroTiaDataCoreLibrary", "quoteUnsubscribe null");
                    return;
                }
                List<Object> state = new ArrayList<>();
                state.add(Boolean.FALSE);
                state.add(market);
                isSubscribingList.put(subscriberName + "|" + market.toString(), state);
                subscriptionsHolder.remove(subscriberName + "|" + market.toString());
                if (nssMain.getNssCoreService() != null && nssMain.getNssCoreService().getSession(marketCode) != null) {
                    QuoteSubscriptionManager manager = nssMain.getNssCoreService().getSession(marketCode).quoteSubscriptionManager;
                    String key = subscriberName + "---" + market.toString();
                    QuoteSubscriber subscriber = manager.subscribers.get(key);
                    if (subscriber != null) {
                        subscriber.stop();
                        manager.subscribers.remove(key);
                    }
                }
                nssMain.getDataService().removeSubscription(subscriberName + "---" + market.toString(), marketCode);
            }
        } else {
            if (isSubscribingList.size() > 0) {
                List<Object> state = new ArrayList<>();
                state.add(Boolean.FALSE);
                state.add(market);
                isSubscribingList.put(subscriberName + "|" + market.toString(), state);
            }
            subscriptionsHolder.remove(subscriberName + "|" + market.toString());
        }
        currentSubscribingData.removeIf(record -> matchesQuoteSubscription(subscriberName, record));
    }

}
