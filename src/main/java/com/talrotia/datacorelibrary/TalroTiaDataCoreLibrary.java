package com.talrotia.datacorelibrary;

import app.config.NssSettings;
import app.datacore.ConnectionPeriodReachedDetails;
import app.datacore.ConnectionPeriodReachedInfo;
import app.datacore.ConnectionPeriodReachedMessage;
import app.datacore.OutOfConnectionPeriodInfo;
import app.datacore.SubscribeStatusObserver;
import app.datacore.request.CodeRecord;
import app.datacore.util.AppExecutors;
import app.datacore.util.NssEventIds;
import app.datastream.EventStreamHub;
import app.datastream.MarketLists;
import app.datastream.NssSession;
import app.datastream.QuoteSubscriber;
import app.datastream.SortSubscriber2;
import app.event.LoginEvents;
import app.market.ConnectionMarket;
import app.market.Market;
import app.market.util.CodeUtils;
import app.market.util.MarketUtils;
import app.model.TradingTime;
import app.quote.request2.BaseQuoteParams;
import app.quote.request2.SortQuoteSubscriber;
import app.quote.request2.SortSubscriber;
import android.text.format.DateFormat;
import android.util.Log;
import app.datacore.StreamlineResubscriber;
import com.talrotia.datacorelibrary.model.ChartTiOptions;
import com.talrotia.datacorelibrary.model.IDataModel;
import com.talrotia.datacorelibrary.model.IEventModel;
import com.talrotia.datacorelibrary.model.ListType;
import com.talrotia.datacorelibrary.model.MqSnapshotApiModel;
import com.talrotia.datacorelibrary.model.StockCodeFormat;
import com.talrotia.datacorelibrary.model.StreamlineDataSubscribeModel;
import com.talrotia.datacorelibrary.model.SubscribeRankingListParametersModel;
import com.talrotia.datacorelibrary.model.TalroTiaDataCoreLibraryInitParametersModel;
import com.talrotia.datacorelibrary.model.WaitSubscriptionModel;
import com.talrotia.datacorelibrary.util.DataUtil;
import com.talrotia.nsscore.NssMain;
import com.talrotia.nsscore.constants.UserMarket;
import com.talrotia.nsscore.context.interfaceLogin.LoginResponse;
import com.talrotia.nsscore.context.model.NssCoreContext;
import com.talrotia.nsscore.context.model.SortChanged;
import com.talrotia.nsscore.context.model.SortData;
import com.talrotia.nsscore.context.model.SortDataModel;
import com.talrotia.nsscore.context.network.Ajax;
import com.talrotia.nsscore.context.storage.model.AsaStorage;
import com.talrotia.nsscore.context.storage.model.Transaction;
import com.talrotia.nsscore.events.CoreEvent;
import com.talrotia.nsscore.events.DataEvent;
import com.talrotia.nsscore.services.KeyIdMap;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 核心行情库类
 */
public class TalroTiaDataCoreLibrary {


    public static Boolean isRawDataOutput = false;

    private final String version = "1.3.4.4_comp_us";

    private final String TAG = TalroTiaDataCoreLibrary.class.getSimpleName();

    private HashMap<Market, Boolean> marketInit = new HashMap<>();
    private HashMap<Market, Boolean> marketConnected = new HashMap<>();

    public NssMain nssMain = NssMain.getInstance();

    private IEventModel coreEventModel = null;

    //Encapsulate Parameters
    private LoginResponse _userLogin = null;
    private String token = "";
    private String userId = "";
    private String packageString = "";

    //Encapsulate Varibles
    private String bmpUID = "";
    private String bmpToken = "";
    private String currentUsMarketCodeForUsMarketCodeSubscribe = "";

    //Encapsulate Observer
    private String usMarketCode = "";
    private Map<String, BehaviorSubject<String>> nssMainAppContextMarketCode = new HashMap<>();
    private BehaviorSubject<String> usMarketCodeBehaviorSubject = BehaviorSubject.createDefault("");

    private final Map<Market, String> usMarketCodeHolder = new HashMap<>();
    private boolean isUSMarketCodeSubscribed = false;
    private Map<String, Disposable> currentDisposable = new HashMap<>();
    private Map<String, Disposable> usMarketCodeBehaviorSubjectForCurrent = new HashMap<>();

    private final int subscriptionsLimit = 30;
    private final int codesLimit = 50;
    private final int fieldsLimit = 50;

    private final Map<String, UserMarket> subscriptionsHolder = new HashMap<>();
    /**
     * An entry is read only when both slots are present, as index 1 is cast to UserMarket.
     */
    private final Map<String, List<Object>> isSubscribingList = new HashMap<>(); // [0]: subscribing state, [1]: market
    private final Map<String, Map<String, Integer>> timestampMap = new HashMap<>();
    private final Map<String, List<Transaction>> ohlc = new HashMap<>();
    private final int marketOpenBeforeTimeDiff = 900000;
    private final int marketPreVsCoreTimeDiff = 900000 * 22;
    private List<WaitSubscriptionModel> waitingSubscription = new ArrayList<>();
    private List<CodeRecord> currentSubscribingData = new ArrayList<>();

    private boolean isConnectionPeriodLimitEnabled = false;
    // For marketConnectionPeriods only
    private HashMap<ConnectionMarket, List<Object>> marketConnectionPeriodsHolder = new HashMap<>();
    private HashMap<ConnectionMarket, Timer> marketConnectionPeriodsTimersHolder = new HashMap<>();
    private HashMap<ConnectionMarket, List<Boolean>> marketConnectionPeriodsTimersRecord = new HashMap<>();

    private Timer snapFrequency = new Timer();
    public Calendar calendar = Calendar.getInstance();
    private HashMap<String, Timer> snapshotFrequencyTimer = new HashMap<>();
    private HashMap<String, Boolean> snapReceivedDataCount = new HashMap<>();

    private UserMarket initMarket = UserMarket.HK;

    /**
     * These suffixes are matched against event names to tell the US sessions apart. StringBuffer
     * is accepted directly by contains and replace.
     */
    private final StringBuffer post = new StringBuffer("---").append(UserMarket.US_POST.toString());
    private final StringBuffer pre = new StringBuffer("---").append(UserMarket.US_PRE.toString());
    private final StringBuffer core = new StringBuffer("---").append(UserMarket.US_CORE.toString());

    private Map<String, String> nowUsMarketCodeResult = new HashMap<>();
    private List<StreamlineDataSubscribeModel> streamlineDataSubscribeModelArray = new ArrayList<>();

    private Map<String, Disposable> usMarketCodeBehaviorSubjectForStreamline = new HashMap<>();
    private Map<String, Disposable> futureAhftMktStatusBehaviorSubject = new HashMap<>();
    private String ahftMktStatusHK = "";

    private int connectionPeriodOffset = -1;
    private Map<UserMarket, List<String>> connectionPeriod = new HashMap<>();

    /**
     * With zero initial permits, the first acquire blocks until a release is made.
     */
    public Semaphore semaphoreForBmpChartSnapsot = new Semaphore(0);
    private static StockCodeFormat stockCodeFormat = StockCodeFormat.US_MS;
    public static Boolean isAutoServerConnect = false;
    private Timer snapshotMarketCodeTimer;
    public static Boolean isDisplayFieldID = false;
    private CoreEventCallback theInitCallback;
	private static TalroTiaDataCoreLibrary instance;

    /**
     * The login work runs on networkIO, so the constructor returns before any market is logged in.
     */
    /**
     * Initialises the library for a market with the init parameters: code formats, connection
     * periods, BMP login and proxy, then logs the market in. The callback receives the core events
     * of the markets it connects.
     */
    public TalroTiaDataCoreLibrary(
            UserMarket marketBase,
            String userId,
            String token,
            String packageId,
            TalroTiaDataCoreLibraryInitParametersModel initialParametersModel,
            CoreEventCallback onCoreEvent) {
        initMarket = marketBase;
        this.token = token;
        this.userId = userId;
        this.packageString = packageId;
        this.theInitCallback = onCoreEvent;
        AppExecutors.executor.submit(() -> initialize(initialParametersModel, marketBase, onCoreEvent, userId, token, packageId));
    }

    public TalroTiaDataCoreLibrary(
            UserMarket market,
            String userId,
            String token,
            String packageString) {

        initMarket = market;

        this.token = token;
        this.userId = userId;
        this.packageString = packageString;

        nssMain = NssMain.getInstance();

        AppExecutors.executor.submit(() -> {

            DataUtil.loadStockCodeMappingList();

            _userLogin = new LoginResponse(this.userId, this.token, market.toString(), null, null, null, null, null, null, null, this.packageString);

            // Only a "test" package (any case) with a non-empty userId and token fetches a fresh
            // token first. Every other case logs into the market with the given credentials.
            if (!userId.isEmpty() && !token.isEmpty() && packageString.equalsIgnoreCase("test")){
                loginAsync(userId, token, new Callback() {
                    @Override
                    public void run() {}

                    @Override
                    public void run(Object response) {
                        Log.i("SDK version", version);
                        // The token is masked so it never reaches the log.
                        Log.i("Initial Info", "userId: " + userId + " | token: ****** | packageString: " + packageString);

                        LoginResponse loginResponse = (LoginResponse) response;
                        String newToken = loginResponse.getToken();

                        // An empty fresh token stops initialisation: an InitializeError event is
                        // dispatched and no market login follows.
                        if (!newToken.isEmpty()) {

                            setToken(newToken);

                            loginMarket(market, getUserId(), getToken(), null);

                        } else {

                            HashMap<String, String> map = new HashMap<String, String>() {{
                                put("message", "Init core error! Token cannot be retrieved!");
                            }};

                            CoreEvent coreEvent = new CoreEvent(CoreEvent.InitializeError, "InitializeError", market.toString(), map);
                            dispatchEvent(coreEvent, "Init core error! Token cannot be retrieved!");
                        }
                    }
                });
            } else {
                loginMarket(market, getUserId(), getToken(), null);
            }
        });
    }

    /**
     * <b>This function will return all current subscriptions</b><br><br>
     * <h6>Object Type</h6><br>
     * String listing
     * @return String listing
     */
    public ArrayList<String> getSubscriptions() {
        ArrayList<String> subscriptions = new ArrayList<>();
        for (String key: subscriptionsHolder.keySet()) {
            subscriptions.add(key);
        }
        return subscriptions;
    }

    /**
     * <b>This function will return user token</b><br><br>
     * <h6>Object Type</h6><br>
     * String of token
     * @return String
     */
    public String getToken() { return token; }
    /**
     * <b>This function will return current US market code</b><br><br>
     * <h6>Object Type</h6><br>
     * String of states:<br>
     * N -> Not yet open<br>
     * R -> Pre-Market<br>
     * O -> Open<br>
     * P -> Post-Market<br>
     * C -> Closed
     * @return String of current US market states
     */
    public String getUSMarketCode() {
        return usMarketCode;
    }

    /**
     * <b>This function will return current US market state</b><br><br>
     * <h6>Object Type</h6><br>
     * String of states:<br>
     * Not yet open -> N<br>
     * Pre-Market -> R<br>
     * Open -> O<br>
     * Post-Market -> P<br>
     * Closed -> C
     * @return String of current US market states
     */
    public String getUSMarketState() {
        switch(usMarketCode) {
            case "N":
                return "Not yet open";
            case "R":
                return "Pre-market";
            case "O":
                return "Open";
            case "P":
                return "Post-market";
            case "C":
                return "Closed";
            default:
                return "Unknown state";
        }
    }

    /**
     * <b>This function will return user login id</b><br><br>
     * <h6>Object Type</h6><br>
     * String of login id
     * @return String
     */
    public String getUserId() {
        return userId;
    }

    public boolean isConnectionPeriodReached(UserMarket market) {
        return marketConnectionPeriodsTimersRecord.get(MarketUtils.toRegion(market)) != null &&
                Objects.requireNonNull(marketConnectionPeriodsTimersRecord.get(MarketUtils.toRegion(market))).get(1) != null &&
                Objects.requireNonNull(marketConnectionPeriodsTimersRecord.get(MarketUtils.toRegion(market))).get(1);
    }

    public boolean isConnectionPeriodTimerStarted(UserMarket market) {
        return marketConnectionPeriodsTimersRecord.get(MarketUtils.toRegion(market)) != null &&
                Objects.requireNonNull(marketConnectionPeriodsTimersRecord.get(MarketUtils.toRegion(market))).get(0) != null &&
                Objects.requireNonNull(marketConnectionPeriodsTimersRecord.get(MarketUtils.toRegion(market))).get(0);
    }

    public boolean isMarketConnected(UserMarket market) {
        return marketConnected.get(MarketUtils.toMarketCode(market)) != null ? Objects.requireNonNull(marketConnected.get(MarketUtils.toMarketCode(market))) : false;
    }

    public boolean isMarketGroupConnected(UserMarket market){
        // HK, SH, SZ
        if (market == UserMarket.HK || market == UserMarket.SH || market == UserMarket.SZ) {
            boolean hkConnectionSuccess = marketConnected.get(MarketUtils.toMarketCode(UserMarket.HK)) != null ? Objects.requireNonNull(marketConnected.get(MarketUtils.toMarketCode(UserMarket.HK))) : false;
            boolean shConnectionSuccess = marketConnected.get(MarketUtils.toMarketCode(UserMarket.SH)) != null ? Objects.requireNonNull(marketConnected.get(MarketUtils.toMarketCode(UserMarket.SH))) : false;
            boolean szConnectionSuccess = marketConnected.get(MarketUtils.toMarketCode(UserMarket.SZ)) != null ? Objects.requireNonNull(marketConnected.get(MarketUtils.toMarketCode(UserMarket.SZ))) : false;

            if (hkConnectionSuccess || shConnectionSuccess || szConnectionSuccess) {
                return true;
            }
        } else {
            boolean preConnectionSuccess = marketConnected.get(MarketUtils.toMarketCode(UserMarket.US_PRE)) != null ? Objects.requireNonNull(marketConnected.get(MarketUtils.toMarketCode(UserMarket.US_PRE))) : false;
            boolean coreConnectionSuccess = marketConnected.get(MarketUtils.toMarketCode(UserMarket.US_CORE)) != null ? Objects.requireNonNull(marketConnected.get(MarketUtils.toMarketCode(UserMarket.US_CORE))) : false;
            boolean postConnectionSuccess = marketConnected.get(MarketUtils.toMarketCode(UserMarket.US_POST)) != null ? Objects.requireNonNull(marketConnected.get(MarketUtils.toMarketCode(UserMarket.US_POST))) : false;

            if (preConnectionSuccess || coreConnectionSuccess || postConnectionSuccess) {
                return true;
            }
        }

        return false;
    }

    /**
     * <b>This function will initialise NSS module</b>
     * @param market Validate market to connect
     * @param callback After market is connected
     * @return NSS session
     */
    public NssSession nssInitMarket(UserMarket market, CoreEventCallback callback) {
        return nssInitMarket(market, false, callback);
    }

    /**<b>This function will subscribe market view</b><br><br>
     * @param subscriberName Validate subscriber name
     * @param viewModel Data model
     * @param market Validate market to connect
     * @param stockCodeList List of stock codes
     * @param quoteFields List of quote fields
     */
    public void quoteDataSubscribe(String subscriberName, IDataModel viewModel, UserMarket market, List<String> stockCodeList, List<String> quoteFields) {
        submitQuoteDataSubscribe(subscriberName, viewModel, market, stockCodeList, "", "", quoteFields, "", false);
    }
    /**
     * <b>This function will unsubscribe market view</b><br><br>
     * @param subscriberName Subscriber name
     * @param market Market
     */
    public void quoteDataUnsubscribe(String subscriberName, UserMarket market) {
        submitQuoteDataUnsubscribe(subscriberName, market);
    }

    /**
     * <b>This function will subscribe market view</b><br><br>
     * @param subscriberName Validate subscriber name
     * @param viewModel Data model
     * @param market HK/SH/SZ/US
     * @param userOption {@link MqSnapshotApiModel}
     * @param extraStockCodeList List of stock codes
     * @param headers Custom header.
     * @param frequency Refresh frequency (unit: seconds)
     */
    public void quoteSnapshotDataSubscribe(String subscriberName, IDataModel viewModel, UserMarket market, MqSnapshotApiModel userOption, List<String> extraStockCodeList, Map<String, Object> headers, int frequency) {
        String message = "call quoteSnapshotDataSubscribe :" + subscriberName + " | " + market + " | " + extraStockCodeList;
        dispatchSnapshotSubscribe(subscriberName, viewModel, market, userOption, extraStockCodeList, headers, frequency, false);
    }

    /**
     * <b>This function will unsubscribe market view</b><br><br>
     * @param subscriberName Subscriber name
     */
    public void quoteSnapshotDataUnsubscribe(String subscriberName) {
        String message = "call quoteSnapshotDataUnsubscribe : " + subscriberName;
        cancelSnapshotSubscribe(subscriberName);
    }

    /**
     * <b>SET USER BMP TOKEN</b><br><br>
     * @param bmpToken User BMP Token
     */
    public void setBmpToken(String bmpToken) {
        String message = "call setBmpToken : " + bmpToken;

        if (this._userLogin != null) {
            this._userLogin.setTheBmpToken(bmpToken);
        }

        this.bmpToken = bmpToken;
    }

    /**
     * <b>SET USER BMP UID</b><br><br>
     * @param bmpUID User BMP UID
     */
    public void setBmpUID(String bmpUID) {
        String message = "call setBmpUID : " + bmpUID;

        if (this._userLogin != null) {
            this._userLogin.setTheBmpUID(bmpUID);
        }

        this.bmpUID = bmpUID;
    }

    /**
     * <b>SET LOGIN INFO</b><br><br>
     * @param userId User ID
     * @param token User Token
     * @param packageString User Package String
     */
    public void setLoginInfo(String userId, String token, String packageString) {
        String message = "call setLoginInfo : " + new StringBuffer(userId).append(" - ").append(token).append(" - ").append(packageString);
        this.userId = userId;
        this.token = token;
        this.packageString = packageString;
        this._userLogin = new LoginResponse(
                userId,
                token,
                initMarket.toString(),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                this.packageString,
                bmpUID,
                bmpToken);
    }

    /**
     * <b>SET USER PACKAGE STRING</b><br><br>
     * @param packageString user package string
     */
    public void setPackageString(String packageString) {
        this.packageString = packageString;
    }

    /**
     * This method is set the stock code format.<br>
     * By default, it is: {@link StockCodeFormat#US_MS}
     * @param asStockCodeFormat StockCodeFormat enum
     */
    public void setStockCodeFormat(StockCodeFormat asStockCodeFormat) {
        String message = "call setStockCodeFormat : " + asStockCodeFormat;
        stockCodeFormat = asStockCodeFormat;
    }

    public void setToken(String token) {
        String message = "call setToken : " + token;

        if (this._userLogin != null) {
            this._userLogin.setTheToken(token);
        }

        this.token = token;
    }

    public void setUserId(String userId) {
        String message = "call setUserId : " + userId;

        if (this._userLogin != null) {
            this._userLogin.setTheUserId(userId);
        }

        this.userId = userId;
    }

    /**
     * <b>This function will subscribe sorted market view with quotes</b><br><br>
     * @param subscriberName Validate subscriber name
     * @param viewModel Data model
     * @param market Choose listing from district
     * @param sortField Sort field
     * @param reqId Request Id
     * @param quoteFields List of quote fields
     * @param symbolList List of symbols
     * @param sortOrder Sort order
     * @param startIndex Start index
     * @param numRecords Number of records
     * @param filters List of filters
     * @param extraAscendingFilters List of extra filters
     */
    public void sortQuoteSubscribe(String subscriberName, IDataModel viewModel, UserMarket market, String sortField, int reqId, List<String> quoteFields, List<String> symbolList, String sortOrder, int startIndex, int numRecords, List<String> filters, List<String> extraAscendingFilters) {
        sortQuoteSubscribe2(subscriberName, viewModel, market, "", "", sortField, reqId, quoteFields, symbolList, sortOrder, startIndex, numRecords, filters, extraAscendingFilters, false, false, false);
    }

    /**
     * <b>This function will unsubscribe market view</b>
     * @param subscriberName Subscriber name
     * @param market Market
     */
    public void sortQuoteUnsubscribe(String subscriberName, UserMarket market) {
        try {
            String message = "call sortQuoteUnsubscribe : " + subscriberName + " | " + market;

            AppExecutors.executor.submit(
                    () -> unsubscribeSortData(market, subscriberName)
            );

        } catch (Exception e) {
            Log.e("TalroTiaDataCoreLibrary", "sortQuoteUnsubscribe Error: " + e.toString());
        }
    }

    /**
     * <b>This function will subscribe to snapshot sort data</b><br><br>
     * @param subscriberName Validate subscriber name
     * @param viewModel Data model
     * @param market HK/SH/SZ/US
     * @param userOption {@link MqSnapshotApiModel}
     * @param headers Custom header.
     * @param frequency Refresh frequency (unit: seconds)
     * @param shouldIgnoreTimer true/false
     */
    public void sortSnapshotDataSubscribe(String subscriberName, IDataModel viewModel, UserMarket market, MqSnapshotApiModel userOption, Map<String, Object> headers, int frequency, boolean shouldIgnoreTimer) {
        String message = "call sortSnapshotDataSubscribe : " + subscriberName + " | " + market + " | " + shouldIgnoreTimer;
        dispatchSnapshotSubscribe(subscriberName, viewModel, market, userOption, new ArrayList<>(), headers, frequency, shouldIgnoreTimer);
    }
    /**
     * <b>This function will unsubscribe to snapshot sort data</b><br><br>
     * @param subscriberName Subscriber name
     */
    public void sortSnapshotDataUnsubscribe(String subscriberName) {
        String message = "call sortSnapshotDataUnsubscribe : " + subscriberName;
        cancelSnapshotSubscribe(subscriberName);
    }

    /**
     * <b>This function will subscribe sorted market view</b><br><br>
     * @param subscriberName Validate subscriber name
     * @param viewModel Data model
     * @param market Choose listing from district
     * @param sortField Sort field
     * @param reqId Request Id
     * @param symbolList List of symbols
     * @param sortOrder Sort order
     * @param startIdx Start index
     * @param numRecords Number of records
     * @param filters List of filters
     * @param extraFilters List of extra filters
     */
    public void sortSubscribe(String subscriberName, IDataModel viewModel, UserMarket market, String sortField, int reqId, List<String> symbolList, String sortOrder, int startIdx, int numRecords, List<String> filters, List<String> extraFilters) {
        sortQuoteSubscribe2(subscriberName, viewModel, market, "", "", sortField, reqId, new ArrayList<>(), symbolList, sortOrder, startIdx, numRecords, filters, extraFilters, true, false, false);
    }

    /**
     * <b>This function will unsubscribe market view</b>
     * @param subscriberName Subscriber name
     * @param market Market
     */
    public void sortUnsubscribe(String subscriberName, UserMarket market) {
        sortQuoteUnsubscribe(subscriberName, market);
    }

    public void startSendHttpMarketCodeCommandTimer() {
        stopSendHttpMarketCodeCommandTimer();

        TimerTask usMarketsCodeRequestTimerRunnable = new TimerTask() {
            @Override
            public void run() {
                try {
                    // For sending the request for market code using HTTP
                    fetchUsMarketStatus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        snapshotMarketCodeTimer = new Timer();
        snapshotMarketCodeTimer.scheduleAtFixedRate(usMarketsCodeRequestTimerRunnable, 0, 5000);
    }

    public void stopSendHttpMarketCodeCommandTimer() {
        if (snapshotMarketCodeTimer != null) {
            snapshotMarketCodeTimer.cancel();
            snapshotMarketCodeTimer.purge();
            snapshotMarketCodeTimer = null;
        }
    }
    /**
     * <b>This function will subscribe streamline market code view</b><br><br>
     * <b>subscriberName MUST not contain "@" and "---"</b><br><br>
     * @param subscriberName Validate subscriber name
     * @param library Library instance
     * @param viewModel Data model
     * @param stockCodeList List of stock codes
     * @param chartDataType Time frequency
     * @param chartDataRange Specify which data range
     * @param chartDataPeriod Specify which data range period
     * @param isTradingDayOnly Check if trading day only or not
     */
    public void streamlineDataSubscribe(String subscriberName, TalroTiaDataCoreLibrary library, IDataModel viewModel, List<String> stockCodeList, String chartDataType,
                                        int chartDataRange, String chartDataPeriod, boolean isTradingDayOnly) {

        if (!isValidSubscriberName(subscriberName)) { return; }

        String message = "call streamlineDataSubscribe : " + subscriberName;

        StreamlineDataSubscribeModel streamlineDataSubscribeModel = new StreamlineDataSubscribeModel(
                subscriberName,
                library,
                viewModel,
                stockCodeList,
                chartDataType,
                chartDataRange,
                chartDataPeriod,
                true,
                isTradingDayOnly
        );

        boolean isStreamingAdded = false;

        for (int i = 0; i < streamlineDataSubscribeModelArray.size(); i++) {
            // Already exist, return to skip
            if (streamlineDataSubscribeModelArray.get(i).streamlineDataSubscriberName.equals(streamlineDataSubscribeModel.streamlineDataSubscriberName)) {
                isStreamingAdded = true;
                break;
            }
        }

        if (!isStreamingAdded) {
            streamlineDataSubscribeModelArray.add(streamlineDataSubscribeModel);

            Log.i("TalroTiaDataCoreLibrary", "streamline function create market code listener");
            if (isValidSubscriberName(subscriberName)) {
                // Unsubscribe previous streamlineMarketCodeSubscribe if exists
                if (usMarketCodeBehaviorSubjectForStreamline.get(subscriberName) != null) {
                    Objects.requireNonNull(usMarketCodeBehaviorSubjectForStreamline.get(subscriberName)).dispose();
                }

                usMarketCodeBehaviorSubject.subscribe(new SubscribeStatusObserver(this, subscriberName));
            }
        }
    }

    /**
     * <b>This function will unsubscribe streamline US Market View</b><br><br>
     * @param subscriberName Subscriber name
     */
    public void streamlineDataUnsubscribe(String subscriberName) {
        String message = "streamline data unsubscribe: " + subscriberName;

        List<StreamlineDataSubscribeModel> newStreamlineDataSubscribeModelArray = new ArrayList<>();

        for (StreamlineDataSubscribeModel streamlineDataSubscribeModel : streamlineDataSubscribeModelArray) {
            if (!streamlineDataSubscribeModel.streamlineDataSubscriberName.equals(subscriberName)) {
                newStreamlineDataSubscribeModelArray.add(streamlineDataSubscribeModel);
            }
        }

        streamlineDataSubscribeModelArray = new ArrayList<>(newStreamlineDataSubscribeModelArray);

        // Unsubscribe pre-streamline market code subscriber
        if (usMarketCodeBehaviorSubjectForStreamline.get(subscriberName) != null) {
            Objects.requireNonNull(usMarketCodeBehaviorSubjectForStreamline.get(subscriberName)).dispose();
        }

        // Unsubscribe chart subscribers
        chartDataUnsubscribe2(subscriberName + "|pre", UserMarket.US_PRE, false);
        chartDataUnsubscribe2(subscriberName + "|core", UserMarket.US_CORE, false);
        chartDataUnsubscribe2(subscriberName + "|post", UserMarket.US_POST, false);
    }

    /**
     * <b>Subscribe a ranking list</b>
     * @param subscribeRankingListParametersModel {@link SubscribeRankingListParametersModel}
     */
    public void subscribeRankingList(SubscribeRankingListParametersModel subscribeRankingListParametersModel) {
        ListType listType = subscribeRankingListParametersModel.listType;
        String subscriberName = subscribeRankingListParametersModel.subscriberName;
        IDataModel viewModel = subscribeRankingListParametersModel.viewModel;
        UserMarket market = subscribeRankingListParametersModel.subscriberMarket;
        if (!isValidSubscriberName(subscriberName)) { return; }
        Object listTypeItem = subscribeRankingListParametersModel.listTypeItem;
        int requestId = subscribeRankingListParametersModel.reqId;
        String sortCode = subscribeRankingListParametersModel.sortCode;
        String sortField = subscribeRankingListParametersModel.sortField;
        List<String> quoteFields = subscribeRankingListParametersModel.quoteFields;
        String sortOrder = subscribeRankingListParametersModel.sortOrder;
        int startIndex = subscribeRankingListParametersModel.startIndex;
        int numRecords = subscribeRankingListParametersModel.numRecords;
        List<String> filters = subscribeRankingListParametersModel.filters;
        boolean shouldIgnoreTimer = subscribeRankingListParametersModel.isSortOnly;

        // Fill in defaults
        if (listTypeItem == null || String.valueOf(listTypeItem).equals("")) { listTypeItem = ExtensionTalroTiaDataCoreLibraryGetList.getDefaultListTypeItem(market, listType); }
        if (sortCode.equals("")) { sortCode = ExtensionTalroTiaDataCoreLibraryGetList.getDefaultSortCode(market, listType); }
        if (sortField.equals("")) { sortField = ExtensionTalroTiaDataCoreLibraryGetList.getDefaultSortFields(market, listType, listTypeItem); }
        if (sortOrder.equals("")) { sortOrder = ExtensionTalroTiaDataCoreLibraryGetList.getDefaultSortOrder(market, listType, listTypeItem); }
        if (numRecords <= 0) { numRecords = 50; }
        if (filters.size() == 0 || filters.get(0).equals("")) { filters = ExtensionTalroTiaDataCoreLibraryGetList.getDefaultSortFilters(market, listType, sortOrder, listTypeItem, sortField); }
        if (requestId == 0) { requestId = ExtensionTalroTiaDataCoreLibraryGetList.getSortReqId(market, listType); }

        if (viewModel == null && !subscriberName.equals("")) {
            Log.e("TalroTiaDataCoreLibrary", "viewModel cannot null and subscriber name cannot empty");
            return;
        }

        sortSubscribeByListType(listType, requestId, subscriberName, viewModel, market, sortCode, sortField, quoteFields, sortOrder, startIndex, numRecords, filters, shouldIgnoreTimer);
    }

    /**
     * <b>Unsubscribe from ranking list</b>
     * @param subscriberName String
     * @param market Market
     */
    public void unsubscribeRankingList(String subscriberName, UserMarket market) {
        sortUnsubscribe(subscriberName, market);
    }

    /**
     * <h1>US Market Code Subscribe</h1><br>
     * N -> Not yet open
     * R -> Pre-Market
     * O -> Open
     * P -> Post-Market
     * C -> Closed<br><br>
     * @param subscriberName Validate subscriber name
     * @param usMarketCodeCallback After subscribed and callback Market Code
     */
    public void usMarketCodeSubscribe(String subscriberName, MarketCodeCallback usMarketCodeCallback) {
        String message = "call usMarketCodeSubscribe: " + subscriberName;
        // Fetch US market status
        if (!isAutoServerConnect && !isMarketGroupConnected(initMarket)) {
            try {
                startSendHttpMarketCodeCommandTimer();
            } catch (Exception e) {
                Log.e("usMarketCodeSubscribe", e.toString());
            }
        }
        /**
         * NOTE: This is to prevent the duplicate request
         */
        usMarketCodeUnsubscribe(subscriberName);
        usMarketCodeBehaviorSubject.subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                getUsMarketCodeBehaviorSubjectForCurrent(TalroTiaDataCoreLibrary.this).put(subscriberName, d);
            }

            @Override
            public void onNext(Object o) {
                String marketCode = (String) o;
                String message = "Market Code Updated: " + marketCode;

                /**
                 * NOTE: For assure the callback is triggered ONLY when received N, R, O, P, C from market code
                 */
                if (!marketCode.equals("\u0000")) {
                    String mappingMarketCode = resolveMarketCode(TalroTiaDataCoreLibrary.this, marketCode);

                    if (mappingMarketCode != null && !mappingMarketCode.equals("") && !mappingMarketCode.equals(getCurrentUsMarketCodeForUsMarketCodeSubscribe(TalroTiaDataCoreLibrary.this))) {
                        usMarketCodeCallback.callback(mappingMarketCode);
                    }
                }

                setCurrentUsMarketCodeForUsMarketCodeSubscribe(TalroTiaDataCoreLibrary.this, marketCode);
            }

            @Override
            public void onError(Throwable e) {
                // Ignore at this phase
            }

            @Override
            public void onComplete() {
                // Ignore at this phase
            }
        });
    }

    /**<h1>Unsubscribe Get US Market Code</h1><br>
     * @param subscriberName Subscriber name
     */
    public void usMarketCodeUnsubscribe(String subscriberName) {
        String message = "call usMarketCodeUnsubscribe: " + subscriberName;
        // Cancel the current subscriber
        currentUsMarketCodeForUsMarketCodeSubscribe = "";
        if (usMarketCodeBehaviorSubjectForCurrent.get(subscriberName) != null) {
            usMarketCodeBehaviorSubjectForCurrent.get(subscriberName).dispose();
            usMarketCodeBehaviorSubjectForCurrent.put(subscriberName, null);
        }
    }

    /**
     * <b>This function will subscribe market view</b><br><br>
     * This will return historical data
     * @param subscriberName Validate subscriber name
     * @param viewModel Data model
     * @param market HK/SH/SZ/US
     * @param stockCodeList List of stock codes
     * @param chartDataType Time frequency
     * @param chartDataRange Specify which data range
     * @param chartDataPeriod Specify which data range period
     * @param chartSessionCombine true/false, true - combine session, false - not combine session
     * @param isTradingDayOnly Check if trading day only or not
     * @param chartTiOptions Chart options
     */
    public void chartDataSubscribe(String subscriberName, IDataModel viewModel, UserMarket market,
                                   List<String> stockCodeList, String chartDataType,
                                   Integer chartDataRange, String chartDataPeriod,
                                   boolean chartSessionCombine, boolean isTradingDayOnly,
                                   ChartTiOptions chartTiOptions) {
        chartDataSubscribe(subscriberName, viewModel, market, stockCodeList, chartDataType, chartDataRange, chartDataPeriod, chartSessionCombine, isTradingDayOnly, chartTiOptions, false, false);
    }

    /**
     * <b>This function will subscribe market view</b><br><br>
     * This will return historical data
     * @param subscriberName Validate subscriber name
     * @param viewModel Data model
     * @param market HK/SH/SZ/US
     * @param stockCodeList List of stock codes
     * @param chartDataType Time frequency
     * @param chartDataRange Specify which data range
     * @param chartSessionCombine true/false, true - combine session, false - not combine session
     * @param isTradingDayOnly Check if trading day only or not
     * @param isDelay Delayed data or not
     * @param frequency When frequency is greater than 0, timer will be triggered (unit: seconds)
     */
    public void chartSnapshotDataBMPSubscribe(String subscriberName, IDataModel viewModel, UserMarket market,
                                              List<String> stockCodeList, String chartDataType, int chartDataRange,
                                              boolean chartSessionCombine, boolean isTradingDayOnly, boolean isDelay, int frequency) {
        String message = "call chartSnapshotDataBMPSubscribe : " + subscriberName + " | " + market + " | " + stockCodeList;

        if (frequency > 0) {
            cancelSnapshotSubscribe(subscriberName);

            final Map<String, Object> params = new HashMap<String, Object>() {{
                put("subscriberName", subscriberName);
                put("model", viewModel);
                put("market", market);
                put("stockCodeList", stockCodeList);
                put("chartDataPeriod", chartDataType);
                put("chartDataRange", chartDataRange);
                put("chartSessionCombine", chartSessionCombine);
                put("isTradingDayOnly", isTradingDayOnly);
                put("isDelay", isDelay);
                put("frequency", frequency);
                put("type", "chart");
            }};

            snapFrequency = new Timer();
            TimerTask timeTask = new TimerTask() {
                @Override
                public void run() {
                    fireSnapshotFrequencyTimer(params);
                }
            };
            snapshotFrequencyTimer.put(subscriberName, snapFrequency);
            snapFrequency.scheduleAtFixedRate(timeTask, 0, Long.valueOf(frequency * 1000));
        } else {
            chartDataSubscribe2(subscriberName, viewModel, market, stockCodeList, chartDataType, chartDataRange, "SNAP", "", chartSessionCombine, isTradingDayOnly, null, true, isDelay);
        }

    }

    public final boolean isValidSubscriberName(String subscriberName) {
        if (subscriberName.contains("@") || subscriberName.contains("---")) {
            Log.e("TalroTiaDataCoreLibrary", subscriberName + " - Subscribe failed! The subscriber name could have contained \"@\" and \"---\"");
            return false;
        }
        return true;
    }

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

            LoginResponse loginResponse = new Ajax().sendLoginRequest(strUrl);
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
            if (nssMain != null && nssMain.getNssCoreService() != null && nssMain.getNssCoreService().hasSession(initMarket)) {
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

    public static Map<String, Disposable> getCurrentDisposable(TalroTiaDataCoreLibrary library) {
        return library.currentDisposable;
    }

    public static Map<Market, String> getUsMarketCodeHolder(TalroTiaDataCoreLibrary library) {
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
            TimeUnit unit = TimeUnit.MILLISECONDS;
            builder.connectTimeout(1000L, unit);
            OkHttpClient client = builder.build();
            Response response = null;
            try {
                Request request = new Request.Builder()
                        .url(NssSettings.httpUrl("http://quoteseus1.example/uscompcontent_dl/client/us_tradeStatus.php?code=US"))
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

    public void disconnectServer(UserMarket market) {
        if (checkMarketConnected(market, "")) {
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
            setMarketConnected(marketCode, false);
            isAutoServerConnect = false;
        }
    }

    private void unsubscribeSortData(UserMarket market, String subscriberName) {
        if (checkMarketConnected(market, subscriberName)) {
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
            if (nssMain == null || nssMain.getNssCoreService() == null || !nssMain.getNssCoreService().hasSession(marketCode)) {
                Log.i("TalroTiaDataCoreLibrary", "Unsubscribe null");
                return;
            }
            List<Object> state = new ArrayList<>();
            state.add(Boolean.FALSE);
            state.add(market);
            isSubscribingList.put(subscriberName + "|" + market.toString(), state);
            subscriptionsHolder.remove(subscriberName + "|" + market.toString());
            if (nssMain.getNssCoreService() != null && nssMain.getNssCoreService().getSession(marketCode) != null) {
                SortSubscriber2 manager = nssMain.getNssCoreService().getSession(marketCode).sortSubscriber;
                String key = subscriberName + "---" + market.toString();
                SortQuoteSubscriber subscriber = manager.subscribers.get(key);
                if (subscriber != null) {
                    subscriber.unsubscribe();
                    manager.subscribers.remove(key);
                }
            }
            nssMain.getDataService().unsubscribe(subscriberName + "---" + market.toString(), marketCode);
        } else {
            List<Object> state = new ArrayList<>();
            state.add(Boolean.FALSE);
            state.add(market);
            isSubscribingList.put(subscriberName + "|" + market.toString(), state);
            subscriptionsHolder.remove(subscriberName + "|" + market.toString());
        }
        currentSubscribingData.removeIf(record -> matchesCodeByName(subscriberName, record));
    }

    public final LoginResponse getUserLogin() {
        if (nssMain != null) {
            return nssMain.getNssUser();
        }
        return null;
    }

    private void unsubscribeQuoteData(UserMarket market, String subscriberName) {
        if (checkMarketConnected(market, subscriberName)) {
            ArrayList<Object> stockList = new ArrayList<>();
            new HashMap<String, Object>() {
                {
                    put("subscribeStockList", stockList);
                }
            };
            Market marketCode = MarketUtils.toMarketCode(market);
            if (nssMain != null) {
                if (nssMain.getNssCoreService() == null || !nssMain.getNssCoreService().hasSession(marketCode)) {
                    Log.i("TalroTiaDataCoreLibrary", "quoteUnsubscribe null");
                    return;
                }
                List<Object> state = new ArrayList<>();
                state.add(Boolean.FALSE);
                state.add(market);
                isSubscribingList.put(subscriberName + "|" + market.toString(), state);
                subscriptionsHolder.remove(subscriberName + "|" + market.toString());
                if (nssMain.getNssCoreService() != null && nssMain.getNssCoreService().getSession(marketCode) != null) {
                    QuoteSubscriber manager = nssMain.getNssCoreService().getSession(marketCode).quoteSubscriber;
                    String key = subscriberName + "---" + market.toString();
                    BaseQuoteParams subscriber = manager.subscribers.get(key);
                    if (subscriber != null) {
                        subscriber.unsubscribe();
                        manager.subscribers.remove(key);
                    }
                }
                nssMain.getDataService().unsubscribe(subscriberName + "---" + market.toString(), marketCode);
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
        currentSubscribingData.removeIf(record -> matchesCodeByName(subscriberName, record));
    }

    /**
     * Each event is handled on the networkIO executor, so the listener returns at once and
     * delivery order to viewModel depends on that executor.
     */
    public final EventStreamHub.DataEventListener createDataEventListener(IDataModel viewModel, String subscriberName, UserMarket market, boolean showLoading) {
        return dataEvent -> {
            // This catch covers only the submit call. Exceptions thrown inside the task are not
            // caught here.
            try {
                AppExecutors.executor.submit(() -> {

                    final StringBuffer mCode = new StringBuffer(subscriberName).append("|").append(market.toString());

                    // Entries are keyed "subscriberName|market" and hold [0] the subscribing flag
                    // and [1] the market. An absent entry, or an idle one for this same market,
                    // drops the sort subscription before the event is handled.
                    if (
                            (
                                    isSubscribingList.get(String.valueOf(mCode)) == null
                                    || (
                                            !((boolean) Objects.requireNonNull(isSubscribingList.get(String.valueOf(mCode))).get(0))
                                            && ((UserMarket) Objects.requireNonNull(isSubscribingList.get(String.valueOf(mCode))).get(1) == market)
                                        )
                            )
                    ) {

                        sortQuoteUnsubscribe(subscriberName, market);
                    }

                    // Only event 941 is converted and delivered. Other events only go through the
                    // unsubscribe checks.
                    if (dataEvent.event() == 941) {

                        // Raw quote events reach the view model without name or code conversion.
                        if (dataEvent.name().equals(subscriberName + "-quoteDataSubscribeRaw")) {

                            dataEvent.data(dataEvent.data());
                            viewModel.onReceivedData(dataEvent);

                        } else {
                            String eventName = dataEvent.name();

                            // Names carry a "---" plus session suffix. Post is checked before pre,
                            // and only post rewrites the event market. Any other name has a core
                            // suffix removed if present.
                            if (eventName.contains(post)) {
                                dataEvent.market((UserMarket.US_POST).toString());
                                eventName = dataEvent.name().replace(post, "");
                            } else if (eventName.contains(pre)) {
                                eventName = dataEvent.name().replace(pre, "");
                            } else {
                                eventName = dataEvent.name().replace(core, "");
                            }

                            dataEvent.name(eventName);

                            if (dataEvent.data() instanceof SortData) {

                                SortData sortData = (SortData) dataEvent.data();

                                List<String> checkCodeList = new ArrayList<>();

                                List<String> addList = new ArrayList<>();

                                List<String> removeList = new ArrayList<>();

                                List<SortChanged> changedList = new ArrayList<>();

                                // Every code list is stripped of its market prefix so the view
                                // model sees the same format it subscribed with.
                                for (String code : sortData.getSortCodes().getCodeList()) {
                                    checkCodeList.add(DataUtil.convertStockCodeFormatRemovePrefix(market, code, this));
                                }

                                for (String code : sortData.getSortCodes().getAddList()) {
                                    addList.add(DataUtil.convertStockCodeFormatRemovePrefix(market, code, this));
                                }

                                for (String code : sortData.getSortCodes().getRemoveList()) {
                                    removeList.add(DataUtil.convertStockCodeFormatRemovePrefix(market, code, this));
                                }

                                for (SortChanged code : sortData.getSortCodes().getChangedList()) {

                                    // The SortChanged objects are changed in place and handed on,
                                    // not copied.
                                    code.setValue(DataUtil.convertStockCodeFormatRemovePrefix(market, code.getValue(), this));

                                    changedList.add(code);
                                }

                                dataEvent.data(new SortDataModel(checkCodeList, addList, removeList, changedList, sortData.getServerTimestamps(), sortData.getFullListSize()));

                                viewModel.onReceivedData(dataEvent);

                            } else if (dataEvent.data() instanceof Map) {
                                try {
                                    Map<String, Object> convertedMap = new HashMap<>();
                                    Map<String, Object> eventMap = (Map<String, Object>) dataEvent.data();

                                    for (String key : eventMap.keySet()) {
                                        Object value = eventMap.get(key);

                                        // Keys that convert to the same code overwrite one
                                        // another, and which one survives follows HashMap
                                        // iteration order.
                                        key = DataUtil.convertStockCodeFormatRemovePrefix(market, key, this);

                                        if (!key.isEmpty()) /*Skip invalid subscription item*/ {
                                            convertedMap.put(key, value);
                                        }
                                    }

                                    dataEvent.data(convertedMap);

                                    viewModel.onReceivedData(dataEvent);

                                } catch (Exception e) {
                                    Log.e(TAG, e.toString());
                                    Log.e(TAG, "dataEvent.data() convert error");
                                }
                            }
                        }
                    }

                    // With showLoading, the sort subscription is checked again after every event,
                    // whatever its id.
                    if (showLoading) {
                        sortQuoteUnsubscribe(subscriberName, market);
                    }
                });

            } catch (Exception e) {
                Log.e(TAG, "Receive DataEvent JSON Data Error: " + e.toString());
            }
        };
    }

    public final void clearOhlcByCode(String key) {
        for (Map.Entry<String, List<Transaction>> entry : ohlc.entrySet()) {

            String tempKey = entry.getKey();

            // This is a substring match, so a short key also clears every longer key containing
            // it. Entries are kept but emptied, and keys present only in timestampMap are not
            // visited.
            if (tempKey.contains(key)) {

                if (ohlc.get(tempKey) != null) {
                    // Replacing the value of an existing key is not a structural change, so the
                    // entrySet iteration continues.
                    ohlc.put(tempKey, new ArrayList<>());
                }

                if (timestampMap.get(tempKey) != null) {
                    timestampMap.put(tempKey, new HashMap<>());
                }
            }
        }
    }

    public final String getFutureCode(String stockCode, UserMarket market) {

        if (nssMain == null) {
            return null;
        }

        Market packageMarket = MarketUtils.toMarketCode(market);
        if (nssMain.getNssCore(packageMarket) != null) {

            NssCoreContext nssCoreContext = nssMain.getNssCore(packageMarket).context;

            Pattern pattern = CodeUtils.codePattern;
            String FCode = "";
            String NFCode = null;
            double d = 0;
            double nextD = 0;

            d = Double.valueOf(nssCoreContext.getAsaStorage().BLOCKTRADENUM).doubleValue();
            nextD = Double.valueOf(nssCoreContext.getAsaStorage().BLOCKTRADENUM_EX).doubleValue();

            // "F" + code + month index: the code with its n-th listed month, the input itself when no months are listed
            AsaStorage asaStorage = nssCoreContext.getAsaStorage();
            // The greedy first group leaves only the last character as the month index, so "FHSI1"
            // gives base "HSI" and index 1, which picks the earliest of the sorted listed months.
            Matcher matcher = Pattern.compile("^F(.*)([12]|1[12])$").matcher(stockCode);
            if (matcher.find()) {
                String baseCode = stockCode.substring(matcher.start(1), matcher.end(1));
                int monthIndex = Integer.parseInt(stockCode.substring(matcher.start(2), matcher.end(2)));
                String valueCode = asaStorage.AHFT_VALUE_MAP.get(baseCode);
                List monthList = asaStorage.FUTURE_MONTH_MAP_FROM_ASA.get(valueCode == null ? baseCode : valueCode);
                if (monthList == null) {
                    FCode = stockCode;
                } else {
                    // Index 1 maps to list position 0; if fewer months are listed, FCode stays ""
                    // and the later checks return null.
                    int listIndex = monthIndex - 1;
                    if (monthList.size() > listIndex) {
                        // Sorting works on a copy, so the month list in AsaStorage keeps its own
                        // order.
                        ArrayList sortedMonths = new ArrayList<>(monthList);
                        Collections.sort(sortedMonths);
                        FCode = baseCode + "." + (String) sortedMonths.get(listIndex);
                    }
                }
            }

            // same lookup with an optional "F" prefix; null when nothing is found
            AsaStorage asaStorageForNF = nssCoreContext.getAsaStorage();
            Matcher optionalPrefixMatcher = Pattern.compile("^F?(.*)([12]|1[12])$").matcher(stockCode);
            if (optionalPrefixMatcher.find()) {
                String baseCode = stockCode.substring(optionalPrefixMatcher.start(1), optionalPrefixMatcher.end(1));
                int monthIndex = Integer.parseInt(stockCode.substring(optionalPrefixMatcher.start(2), optionalPrefixMatcher.end(2)));
                String valueCode = asaStorageForNF.AHFT_VALUE_MAP.get(baseCode);
                List monthList = asaStorageForNF.FUTURE_MONTH_MAP_FROM_ASA.get(valueCode == null ? baseCode : valueCode);
                if (monthList != null) {
                    int listIndex = monthIndex - 1;
                    if (monthList.size() > listIndex) {
                        ArrayList sortedMonths = new ArrayList<>(monthList);
                        Collections.sort(sortedMonths);
                        NFCode = baseCode + "." + (String) sortedMonths.get(listIndex);
                    }
                }
            }

            String[] nsarr;
            if (NFCode != null) {
                // split takes a regex, so the dot is quoted; an unquoted "." would match every
                // character and yield no parts.
                nsarr = NFCode.split(pattern.quote("."));
            } else {
                nsarr = null;
            }


            // Only a result of exactly base code and month continues to the market-status choice.
            if (nsarr != null && nsarr.length == 2) {
                // Without an AHFT_MAP entry, the base code itself is used.
                String tmpAHFTCode = nssCoreContext.getAsaStorage().AHFT_MAP.getOrDefault(nsarr[0], null);
                if (tmpAHFTCode == null) {
                    tmpAHFTCode = nsarr[0];
                }

                String reuterCode = null;
                if (nssCoreContext.getAsaStorage().AHFT_VALUE_MAP.size() != 0) {
                    reuterCode = nssCoreContext.getAsaStorage().AHFT_VALUE_MAP.getOrDefault(tmpAHFTCode, null);

                }

                if (reuterCode != null) {
                    String reuterRelost = reuterCode + "." + nsarr[1];

                    // Status "0" returns the value code with the month and status "1" returns the
                    // AHFT code with the month. Any other status falls through to the F-prefixed
                    // result.
                    if (ahftMktStatusHK.equals("0")) {
                        NFCode = reuterRelost;

                        Log.i(TAG, "Future code: " + NFCode + "    ahftMktStatusHK: " + ahftMktStatusHK);
                        return NFCode;

                    } else if (ahftMktStatusHK.equals("1")) {

                        Log.i(TAG, "Future code:  " + tmpAHFTCode + "." + nsarr[1] + "    ahftMktStatusHK:  " + ahftMktStatusHK);
                        return (tmpAHFTCode + "." + nsarr[1]);
                    }
                }
            }

            // FCode is returned only once a market status has been received. Until then, a
            // recognised future code gives the marker string "is future code" instead of a usable
            // code.
            if (FCode != null && !FCode.isEmpty() && !ahftMktStatusHK.equals("")) {
                Log.i(TAG, "future code: " + FCode);

                return FCode;
            } else if (FCode != null && !FCode.equals("")) {

                return "is future code";
            }
        }

        return null;
    }

    /**
     * Nothing runs unless the given market is connected. Entries are then replayed in queue order
     * and removed once dispatched.
     */
    private void processWaitingSubscriptions(UserMarket market) {
        if (checkMarketConnected(market, "")) {
            if (waitingSubscription.size() > 0) {
                int i = 0;
                while (i < waitingSubscription.size()) {
                    WaitSubscriptionModel model = waitingSubscription.get(i);
                    // This check does not depend on the entry, so if it fails for one entry it
                    // fails for all and the loop only walks past them.
                    if (
                            checkMarketConnected(UserMarket.HK, "") ||
                                    checkMarketConnected(UserMarket.US_PRE, "") ||
                                    checkMarketConnected(UserMarket.US_CORE, "") ||
                                    checkMarketConnected(UserMarket.US_POST, "")
                    ) {
                        int whatSubscription = model.whatSubscription;
                        // 0: quote
                        // 1: chart
                        // 2: sort
                        if (whatSubscription == 0) {
                            List<String> fieldIdList = model.fieldIdList;

                            // A quote entry without field ids is replayed with empty domain, path
                            // and fields and as a non-snapshot subscriber.
                            if (fieldIdList == null) {

                                submitQuoteDataSubscribe(model.subscriberName, model.viewModel, model.userMarket, model.stockCodeList, "", "", new ArrayList<>(), "", false);

                            } else {

                                submitQuoteDataSubscribe(model.subscriberName, model.viewModel, model.userMarket, model.stockCodeList, model.domain, model.path, fieldIdList, model.extraInfo, model.isSnapshotSubscriber);
                            }

                        } else if (whatSubscription == 1) {

                            // Type 1 is replayed as a chart subscription and type 2 as a sort
                            // subscription. Any other type is removed without being dispatched.
                            chartDataSubscribe2(model.subscriberName, model.viewModel, model.userMarket, model.stockCodeList, model.chartDataPeriod, model.chartDataRange, model.chartDataType, model.chartSession, model.chartSessionCombine, model.isTradingDayOnly, model.chartTiOptions, model.isSnapshotSubscriber, model.isDelay);

                        } else if (whatSubscription == 2) {

                            sortQuoteSubscribe2(model.subscriberName, model.viewModel, model.userMarket, model.domain, model.path, model.code, model.reqId, model.quoteFields, model.sortFields, model.sortOrder, model.startIdx, model.numRecords, model.filters, model.customCodes, model.isSortOnly, model.isSnapshotSubscriber, model.isCommonIndustrySort);

                        }
                        // the next waiting entry moves into this index, so it is not advanced
                        waitingSubscription.remove(i);
                    } else {
                        i++;
                    }
                }
            }
        }
    }

    /**
     * initialize
     *
     * @param model            initialize data model
     * @param userId           initialize param userId
     * @param token            initialize param token
     * @param packageSubString initialize param packageSubString
     */
    private void initialize(TalroTiaDataCoreLibraryInitParametersModel model, UserMarket market, CoreEventCallback callback, String userId, final String token, final String packageSubString) {
        if (model != null) {
            setStockCodeFormat(model.stockCodeFormat);
            connectionPeriodOffset = model.connectionPeriodOffset;
            connectionPeriod = model.connectionPeriod;
            DataUtil.setCustomCodeMappingListUrl(model.customCodeFormatAPIURL);
            DataUtil.initialCustomCodeMap(model.defaultCustomCodeMap);
            DataUtil.initialNBCodeMap(model.defaultNBCodeMap);
            DataUtil.initialIBCodeMap(model.defaultIBCodeMap);
            isRawDataOutput = model.isRawDataOutput;
            isAutoServerConnect = model.isAutoServerConnect;
            isDisplayFieldID = model.isDisplayFieldID;
            bmpUID = model.bmpUID;
            bmpToken = model.bmpToken;

            //capture our proxy information here
            if (model.proxy != null) {
                try {
                    // Any exception here, including an unset nssMain, is swallowed and the proxy
                    // is simply not applied.
                    nssMain.getNssCoreService().proxy = model.proxy;
                } catch (Exception e) {
                    String err = e.getMessage();
                }
            }

        }
        // An offset of -1 means no offset. connectionPeriod must be non-null to reach the size
        // check.
        if (connectionPeriodOffset != -1 || connectionPeriod.size() > 0) {
            int theConnectionPeriodOffset = connectionPeriodOffset;
            Map<UserMarket, List<String>> theConnectionPeriod = connectionPeriod;
            HashMap<ConnectionMarket, Boolean> aPreviousStateMap = new HashMap<>();
            List<Object> usPeriods;
            // Layout is [start HHmm, end HHmm, offset minutes]. Arrays.asList is fixed-size, so
            // set works but add would throw. The offset starts as an Integer and may be replaced
            // by a String, and both are read back through DataUtil.convertToInteger.
            usPeriods = Arrays.asList("0400", "2000", 0);
            List<Object> hkPeriods;
            hkPeriods = Arrays.asList("0930", "1600", 0);

            if (theConnectionPeriod.size() > 0) {
                for (Map.Entry<UserMarket, List<String>> entry : theConnectionPeriod.entrySet()) {
                    ConnectionMarket marketGroup = MarketUtils.toRegion(entry.getKey());
                    // Only market groups named in connectionPeriod are registered. With an offset
                    // alone, nothing is put in the holders and no timer starts.
                    aPreviousStateMap.put(marketGroup, false);
                    if (marketGroup == ConnectionMarket.US) {
                        // Each configured value must hold at least the start and end strings, in
                        // that order.
                        usPeriods.set(0, entry.getValue().get(0));
                        usPeriods.set(1, entry.getValue().get(1));
                        isConnectionPeriodLimitEnabled = true;
                    } else if (marketGroup == ConnectionMarket.HK) {
                        hkPeriods.set(0, entry.getValue().get(0));
                        hkPeriods.set(1, entry.getValue().get(1));
                        isConnectionPeriodLimitEnabled = true;
                    }

                }
            }

            // A single offset applies to both US and HK.
            if (theConnectionPeriodOffset >= 0) {
                usPeriods.set(2, String.valueOf(theConnectionPeriodOffset));
                hkPeriods.set(2, String.valueOf(theConnectionPeriodOffset));
                isConnectionPeriodLimitEnabled = true;
            }
            if (aPreviousStateMap.size() > 0) {
                for (Map.Entry<ConnectionMarket, Boolean> entry : aPreviousStateMap.entrySet()) {
                    ConnectionMarket marketGroup = entry.getKey();
                    // The limit flag is set only for US or HK entries, so other regions never get
                    // period holders.
                    if (isConnectionPeriodLimitEnabled) {
                        if (marketGroup == ConnectionMarket.US) {
                            marketConnectionPeriodsHolder.put(ConnectionMarket.US, usPeriods);
                        } else if (marketGroup == ConnectionMarket.HK) {
                            marketConnectionPeriodsHolder.put(ConnectionMarket.HK, hkPeriods);
                        }
                    }

                    //initialize our timers data in memory
                    if (marketConnectionPeriodsTimersRecord.get(marketGroup) == null) {
                        if (marketGroup == ConnectionMarket.US) {
                            marketConnectionPeriodsTimersRecord.put(ConnectionMarket.US, Arrays.asList(Boolean.FALSE, Boolean.FALSE));
                        } else if (marketGroup == ConnectionMarket.HK) {
                            marketConnectionPeriodsTimersRecord.put(ConnectionMarket.HK, Arrays.asList(Boolean.FALSE, Boolean.FALSE));
                        }
                    }

                    // Outside the period a timer is started and the group is marked outside.
                    // Inside, the record is written as within at once, so
                    // isMarketConnectionAllowed returns true.
                    if (!isWithinConnectionPeriod(marketGroup)) {
                        startConnectionPeriodTimer(marketGroup);
                        aPreviousStateMap.put(marketGroup, false);

                    } else {
                        marketConnectionPeriodsTimersRecord.put(marketGroup, Arrays.asList(Boolean.FALSE, Boolean.TRUE));
                        aPreviousStateMap.put(marketGroup, true);
                    }
                }
            }

            // Only the group of the market being initialised reports being out of period here.
            // Other groups wait for checkConnectionPeriods.
            for (Map.Entry<ConnectionMarket, Boolean> marketGroupBooleanEntry : aPreviousStateMap.entrySet()) {
                if (MarketUtils.toRegion(market) == marketGroupBooleanEntry.getKey()) {

                    if (!marketGroupBooleanEntry.getValue()) {
                        HashMap<String, String> hashMap = new HashMap<String, String>() {{
                            put("message", "Out of connection period!");
                        }};
                        callback.callback(new CoreEvent(CoreEvent.OutOfConnectionPeriod, "OutOfConnectionPeriod", market.toString(), hashMap));
                        // The dispatched event gets its own copy of the map instead of the one
                        // handed to the callback.
                        CoreEvent event = new CoreEvent(CoreEvent.OutOfConnectionPeriod, "OutOfConnectionPeriod", market.toString(), new HashMap<>(hashMap));
                        dispatchEvent(event, "Out of connection period!");
                        Log.i("TalroTiaDataCoreLibrary", "Out of connection period! " + market);
                    }
                }
            }
        }

        DataUtil.loadStockCodeMappingList();

        // With credentials from a test package, log in first to fetch a token
        if (!userId.isEmpty() && !token.isEmpty() && packageSubString.equalsIgnoreCase("test")) {
            loginAsync(userId, token, new Callback() {
                @Override
                public void run() {

                }

                @Override
                public void run(Object response) {
                    Log.i("SDK version", "1.3.4.4_comp_us");
                    Log.i("Initial Info", "userId: " + userId + " | token: ****" + " | packageString: " + packageSubString);
                    // The token from the login response replaces the stored token before
                    // loginMarket reads it back through getToken.
                    String bmpToken = ((LoginResponse) response).getToken();
                    if (!bmpToken.isEmpty()) {
                        setToken(bmpToken);
                        loginMarket(market, getUserId(), getToken(), callback);
                    } else {
                        HashMap<String, String> hashMap = new HashMap<String, String>() {{
                            put("message", "Init core error! Token cannot be retrieved!");
                        }};
                        callback.callback(new CoreEvent(CoreEvent.InitializeError, "InitializeError", market.toString(), hashMap));
                        CoreEvent event = new CoreEvent(CoreEvent.InitializeError, "InitializeError", market.toString(), hashMap);
                        dispatchEvent(event, "Init core error! Token cannot be retrieved!");
                    }
                }
            });
        } else {
            loginMarket(market, getUserId(), getToken(), callback);
        }
    }

    /**
     * Any market whose name contains "US_" is grouped as US; every other market counts as HK. It
     * returns true when limits are off or no record exists yet.
     */
    public final boolean isMarketConnectionAllowed(Market market) {
        boolean rtn = true;
        ConnectionMarket marketGroup;
        if (market.toString().contains("US_")) {
            marketGroup = ConnectionMarket.US;
        } else {
            marketGroup = ConnectionMarket.HK;
        }
        if (isConnectionPeriodLimitEnabled) {

            if (marketConnectionPeriodsTimersRecord.get(marketGroup) != null && Objects.requireNonNull(marketConnectionPeriodsTimersRecord.get(marketGroup)).get(1) != null) {
                rtn = Objects.requireNonNull(marketConnectionPeriodsTimersRecord.get(marketGroup)).get(1);
            }
        }
        return rtn;
    }

    // Compares each market group's current state with its connection period and reacts to a change
    public static void checkConnectionPeriods(TalroTiaDataCoreLibrary library) {
        for (Map.Entry<ConnectionMarket, List<Boolean>> entry : library.marketConnectionPeriodsTimersRecord.entrySet()) {
            ConnectionMarket marketGroup = entry.getKey();
            if (library.marketConnectionPeriodsTimersRecord.get(marketGroup) != null) {
                // The previous state is read before the flags are overwritten, so events fire only
                // on a change, not on every check. Index 1 must be non-null here because it is
                // unboxed.
                boolean wasWithinPeriod = Objects.requireNonNull(library.marketConnectionPeriodsTimersRecord.get(marketGroup)).get(1);
                if (library.isWithinConnectionPeriod(marketGroup)) {
                    Objects.requireNonNull(library.marketConnectionPeriodsTimersRecord.get(marketGroup)).set(0, Boolean.FALSE);
                    Objects.requireNonNull(library.marketConnectionPeriodsTimersRecord.get(marketGroup)).set(1, Boolean.TRUE);
                    if (!wasWithinPeriod) {
                        library.dispatchEvent(new CoreEvent(CoreEvent.ConnectionPeriodReached, "ConnectionPeriodReached", marketGroup.toString(), new ConnectionPeriodReachedInfo(library)), "Connection period reached!");
                        CoreEventCallback theInitCallback = library.theInitCallback;
                        if (theInitCallback != null) {
                            theInitCallback.callback(new CoreEvent(CoreEvent.ConnectionPeriodReached, "ConnectionPeriodReached", marketGroup.toString(), new ConnectionPeriodReachedDetails(library)));
                        }
                        Log.i("TalroTiaDataCoreLibrary", "Connection period reached!" + marketGroup);
                        // Entering the period reconnects the group and then stops its timer.
                        // Leaving it disconnects the group and restarts the timer.
                        library.connectMarketCores(marketGroup);
                        library.cancelConnectionPeriodTimer(marketGroup);
                    }
                } else {
                    Objects.requireNonNull(library.marketConnectionPeriodsTimersRecord.get(marketGroup)).set(0, Boolean.TRUE);
                    Objects.requireNonNull(library.marketConnectionPeriodsTimersRecord.get(marketGroup)).set(1, Boolean.FALSE);
                    if (wasWithinPeriod) {
                        library.dispatchEvent(new CoreEvent(CoreEvent.OutOfConnectionPeriod, "OutOfConnectionPeriod", marketGroup.toString(), new OutOfConnectionPeriodInfo(library)), "Out of connection period!");
                        CoreEventCallback theInitCallback = library.theInitCallback;
                        if (theInitCallback != null) {
                            theInitCallback.callback(new CoreEvent(CoreEvent.OutOfConnectionPeriod, "OutOfConnectionPeriod", marketGroup.toString(), new ConnectionPeriodReachedMessage(library)));
                        }
                        Log.i("TalroTiaDataCoreLibrary", "Out of connection period!" + marketGroup);
                        library.stopMarketCores(marketGroup);
                        library.startConnectionPeriodTimer(marketGroup);
                    }
                }
            }
        }
    }

    /**
     * Each call uses a calendar of its own, zoned for the group being checked. Period bounds are
     * compared as HHmm integers, so "0930" becomes 930.
     */
    public final boolean isWithinConnectionPeriod(ConnectionMarket marketConnection) {
        Calendar cal = Calendar.getInstance();
        boolean rtn = false;
        if(marketConnection.toString().equals("US")){
            cal.setTimeZone(TimeZone.getTimeZone("America/New_York"));
        }
        if(marketConnection.toString().equals("HK")){
            cal.setTimeZone(TimeZone.getTimeZone("Asia/Hong_Kong"));
        }
        Calendar currCal = Calendar.getInstance();
        int hhmmOfNow = Integer.parseInt(DateFormat.format("HHmm", cal).toString());
        if (hhmmOfNow != -1 && marketConnectionPeriodsHolder.get(marketConnection) != null) {
            List<Object> periods = marketConnectionPeriodsHolder.get(marketConnection);
            // Widens "now" by the offset in both directions; minutes times 60000 gives
            // milliseconds. With US 0400-2000 and offset 15 at 03:50 New York time, the window end
            // is 0405, which is at or after 400, and the start is 0335, which is before 2000, so
            // the group counts as within its period 15 minutes early.
            Date dateStart = new Date(currCal.getTimeInMillis() - DataUtil.convertToInteger(Objects.requireNonNull(periods).get(2)) * 60000);
            Date dateEnd = new Date(currCal.getTimeInMillis() + DataUtil.convertToInteger(periods.get(2)) * 60000);
            cal.setTimeInMillis(dateStart.getTime());
            Integer startPeriodEventTimeToMatch = Integer.parseInt(DateFormat.format("HHmm", cal).toString());
            cal.setTimeInMillis(dateEnd.getTime());
            Integer endPeriodEventTimeToMatch = Integer.parseInt(DateFormat.format("HHmm", cal).toString());
            // The end of the window is checked against the period start and the start of the
            // window against the period end. The group is inside if any part of the window
            // overlaps the period.
            rtn = endPeriodEventTimeToMatch >= DataUtil.convertToInteger(periods.get(0)) && startPeriodEventTimeToMatch < DataUtil.convertToInteger(periods.get(1));
        }
        return rtn;
    }

    public final void dispatchEvent(CoreEvent inEventData, String errorMessage) {
        if (this.coreEventModel != null) {
            this.coreEventModel.onReceivedData(inEventData);
        } else {
            // errorMessage must be non-null. An empty one falls back to a generic log text.
            Log.e("TalroTiaDataCoreLibrary", errorMessage.isEmpty() ? "Receive CoreEvent Data Error" : errorMessage);
        }
    }

    public final void loginAsync(String userId, String token, Callback callback) {
        // requestLogin runs on AppExecutors.executor instead of the calling thread.
        AppExecutors.executor.submit(() -> {
            requestLogin(userId, token, callback);
        });
    }

    public final void loginMarket(
            UserMarket market,
            String userId,
            String token,
            CoreEventCallback callback) {
        Market code = MarketUtils.toMarketCode(market);
        // Connects only once per market. The login is built from the userId and token fields, not
        // from the parameters.
        if (!isMarketInit(code)) {
            _userLogin = new LoginResponse(this.userId, this.token);
            _userLogin.setTheBmpUID(getBmpUID());
            _userLogin.setTheBmpToken(getBmpToken());
            connectMarket(code, _userLogin, false, callback);
        }
    }

    /**
     * When skipSetState is true, the init map is left as it was.
     */
    public final void setMarketInit(Market market, Boolean isInit, Boolean skipSetState) {
        if (!skipSetState) {
            marketInit.put(market, isInit);
        }
    }

    public static void setMarketConnectedState(TalroTiaDataCoreLibrary self, Market market, boolean isConnected) {
        self.marketConnected.put(market, isConnected);
    }

    public final void setMarketConnected(Market market, boolean isConnected) {
        this.marketConnected.put(market, isConnected);
    }

    public final NssSession connectMarket(
            Market market,
            LoginResponse response,
            boolean forceConnect,
            CoreEventCallback callback) {
        if (nssMain == null) {
            NssMain nss = NssMain.getInstance();
            nssMain = nss;
        }
        NssSession nss = null;
        String marketText = market.toString();
        // US_POST is checked under the US_CORE connection state.
        boolean isConnected = checkMarketConnected(UserMarket.valueOf(marketText.equals("US_POST") ? "US_CORE" : marketText), "");
        if (!isConnected) {
            // The first call creates the core and records init state. The second call, with
            // forceConnect as skipSetState, runs only when the first returned a session.
            NssSession nssSession = initMarketCore(market, false, callback);
            if (nssSession != null) {
                nss = initMarketCore(market, forceConnect, callback);
            }
            response.setMarket(market.toString());
            // Auto-connect, not forced and inside the period takes the reportLoginError path.
            // Every other case attaches events and posts a snapshot login success.
            if (isMarketConnectionAllowed(market) && nss != null && isAutoServerConnect && !forceConnect) {
                nss.reportLoginError(userId, token, response);
            } else {
                String theUserId = userId;
                String theUserToken = token;

                String theBmpUID = getBmpUID();
                String theBmpToken = getBmpToken();
                nss.attachEvents();

                // post success login message
                if (theUserId != null && theUserToken != null) {
                    nss.context.getEventService().publish(new LoginEvents(LoginEvents.snapshotLoginSuccess, null, nss.market.toString(), response));
                }
            }
        } else {
            // Already connected: this re-reports the login only for a market that is not yet
            // marked initialised.
            if (isMarketConnectionAllowed(market) && nssMain != null && !isMarketInit(market) && isAutoServerConnect) {
                this.setMarketInit(market, true, forceConnect);
                nssMain.getNssCore(market).reportLoginError(userId, token, response);
            }
            if (nssMain != null && nssMain.getNssCoreService() != null && nssMain.getNssCoreService().sessions.get(market) != null) {
                nss = nssMain.getNssCore(market);
            }
        }
        return nss;
    }

    public void connectServer(UserMarket userMarket) {
        // Queued behind the constructor's init task on the same executor: that task makes the
        // login (_userLogin) this reads.
        AppExecutors.executor.submit(() -> {
        boolean isConnected = checkMarketConnected(userMarket, "");

        Market market;
        if (!isConnected) {
            // Setting this static flag switches auto-connect on for every instance, not just this
            // call.
            isAutoServerConnect = true;
            market = MarketUtils.toMarketCode(userMarket);

            if (nssMain != null) {
                _userLogin.setMarket(String.valueOf(market));
                if (nssMain.getNssCore(market) != null) {
                    if (isMarketConnectionAllowed(market)) {
                        Log.i("TalroTiaDataCoreLibrary", "connect server:  " + userMarket);
                        this.setMarketInit(market, isAutoServerConnect, false);
                        nssMain.getNssCore(market).reportLoginError(_userLogin.getUserId(), _userLogin.getToken(), _userLogin);

                    }
                } else if (!isMarketInit(market)) {
                    this.nssInitMarket(userMarket, new CoreEventCallback() {
                        @Override
                        public void callback(CoreEvent result) {
                            // do nothing
                        }
                    });
                }
            }
        }
        });
    }

    public final NssSession initMarketCore(Market market, Boolean skipSetState, CoreEventCallback callback) {

        // Runs only when no core exists and the market is not marked initialised, so repeated
        // calls do not create a second core.
        if (nssMain != null && nssMain.getNssCore(market) == null && !isMarketInit(market)) {
            nssMain.InitMarket(market);
            if(isConnectionPeriodLimitEnabled){
                // With period limits on, a market outside its period is recorded as not
                // initialised even when auto-connect is set.
                setMarketInit(market, isAutoServerConnect && isMarketConnectionAllowed(market), skipSetState);
            } else {
                setMarketInit(market, isAutoServerConnect, skipSetState);
            }

            if (nssMain.getNssCoreService() != null && nssMain.getEventService() != null) {

                nssMain.getEventService().subscribeNss(nssEvent -> {
                    try {
                        Market eventMarket = nssEvent.market();
                        int ordinal = eventMarket.ordinal();
                        UserMarket userMarket;
                        // Depends on Market declaration order: ordinal 0 maps to HK, 1 and 2 map
                        // to US_PRE, and any other value maps to null. Reordering Market changes
                        // this mapping.
                        if (ordinal != 0) {
                            if (ordinal != 1 && ordinal != 2) {
                                userMarket = null;
                            } else {
                                userMarket = UserMarket.US_PRE;
                            }
                        } else {
                            userMarket = UserMarket.HK;
                        }
                        switch (nssEvent.event()) {
                            case 100: {
                                Log.i("TalroTiaDataCoreLibrary", "NssConnected");
                                int logLevel = NssEventIds.level;
                                break;
                            }
                            case 101: {
                                Log.i("TalroTiaDataCoreLibrary", "NssConnect");
                                int logLevel = NssEventIds.level;
                                // With skipSetState the listener leaves connected state and the
                                // HTTP market code timer untouched.
                                if (!skipSetState) {
                                    setMarketConnectedState(this, market, true);
                                }
                                break;
                            }
                            case 102: {
                                Log.i("TalroTiaDataCoreLibrary", "Nss Disconnect");
                                int logLevel = NssEventIds.level;
                                if (userMarket != null && !skipSetState && isMarketGroupConnected(userMarket)) {
                                    startSendHttpMarketCodeCommandTimer();
                                }
                                break;
                            }
                            case 103: {
                                Log.i("TalroTiaDataCoreLibrary", "NssMaintenance");
                                int logLevel = NssEventIds.level;
                                break;
                            }
                            case 106: {
                                Log.i("TalroTiaDataCoreLibrary", "NssAsaLoad");
                                int logLevel = NssEventIds.level;
                                break;
                            }
                            case 108: {
                                Log.i("TalroTiaDataCoreLibrary", "Nss Event Cleanup");
                                int logLevel = NssEventIds.level;
                                break;
                            }
                            case 110: {
                                Log.i("TalroTiaDataCoreLibrary", "Nss connect");
                                int logLevel = NssEventIds.level;
                                if (userMarket != null && !skipSetState && isMarketGroupConnected(userMarket)) {
                                    stopSendHttpMarketCodeCommandTimer();
                                }
                                break;
                            }
                            case 111: {
                                Log.i("TalroTiaDataCoreLibrary", "NssNewsLoad");
                                int logLevel = NssEventIds.level;
                                break;
                            }
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        Log.e("TalroTiaDataCoreLibrary", " Receive CoreEvent Data Error");
                    }
                });
            }

            if (nssMain.getEventService() != null) {

                // Disposes any earlier subscription for this market first, so only one
                // CallbackBinding per market receives events.
                if (currentDisposable.get("coreEvent-" + market.toString()) != null) {
                    Objects.requireNonNull(currentDisposable.get("coreEvent-" + market.toString())).dispose();
                }

                Disposable disposable = nssMain.getEventService()
                        .subscribeCore(market, new CallbackBinding(this, market, callback));

                currentDisposable.put("coreEvent-" + market.toString(), disposable);

            }
        }
        // Throws if nssMain is still null; it returns whatever core exists even when no
        // initialisation happened above.
        return Objects.requireNonNull(this.nssMain).getNssCore(market);
    }

    public final void cancelSnapshotSubscribe(String subscriberName)
    {
        // This is a no-op for unknown names or entries already cancelled.
        if (snapshotFrequencyTimer.get(subscriberName) != null) {
            Log.i("TalroTiaDataCoreLibrary", "auto snapshot subscribe cancelled");
            Objects.requireNonNull(snapshotFrequencyTimer.get(subscriberName)).cancel();
            Objects.requireNonNull(snapshotFrequencyTimer.get(subscriberName)).purge();
            // The entry is set to null rather than removed, so the key stays. Readers of the map
            // must allow null timers.
            snapshotFrequencyTimer.put(subscriberName, null);
        }
    }

    /**
     * Timers are cancelled but the entries are left in the map. Timer.cancel may be called again
     * later without error.
     */
    public final void cancelAllSnapshotSubscribes()
    {
        if (snapshotFrequencyTimer != null) {
            for (Map.Entry<String, Timer> pair : snapshotFrequencyTimer.entrySet()) {
                Timer timer = pair.getValue();
                if (timer!= null) {
                    timer.cancel();
                    timer.purge();
                }
            }
            Log.i("TalroTiaDataCoreLibrary", "all auto snapshot subscribe cancelled");
        }
    }

    public final void dispatchSnapshotSubscribe(final String subscriberName, final IDataModel model, final UserMarket market, MqSnapshotApiModel mqSnapshotApiModel, final List<String> codes, Map<String, Object> extraInfo, final int frequency, final boolean isCommonIndustrySort)
    {
        if (!isValidSubscriberName(subscriberName)) {
            return;
        }

        final String type = mqSnapshotApiModel.type;
        final String domain = mqSnapshotApiModel.domain;
        final String path = mqSnapshotApiModel.path;
        // fieldIds is comma-separated, so "a,b,c" becomes [a, b, c]. The result is a fixed-size
        // list.
        final List<String> fieldIds = Arrays.asList(mqSnapshotApiModel.fieldIds.split(","));

        // Types other than "quote" and "sort" are ignored.
        if (type.equals("quote")) {
            // Each pair is appended as key=value&, so {a=1, b=2} gives "a=1&b=2&" with a trailing
            // "&". The order follows the map's iteration.
            final StringBuilder theExtraInfo = new StringBuilder("");
            for (Map.Entry<String, Object> k : extraInfo.entrySet()) {
                theExtraInfo.append(k.getKey()).append("=").append(k.getValue()).append("&");
            }

            if (frequency > 0) {
                // Any earlier timer for this subscriber is cancelled first, so at most one
                // periodic snapshot runs per subscriber name.
                cancelSnapshotSubscribe(subscriberName);
                final Map<String, Object> theParams = new HashMap<String, Object>() {{
                    put("subscriberName", subscriberName);
                    put("model", model);
                    put("market", market);
                    put("type", type);
                    put("codes", codes);
                    put("domain", domain);
                    put("path", path);
                    put("fieldIds", fieldIds);
                    put("theExtraInfo", String.valueOf(theExtraInfo));
                    put("isSnapshotSubscriber", true);
                    put("frequency", frequency);
                }};

                // snapFrequency is overwritten on each call. The per-subscriber reference that
                // cancellation uses lives in snapshotFrequencyTimer.
                snapFrequency = new Timer();
                TimerTask Task = new TimerTask() {
                    @Override
                    public void run() {
                        fireSnapshotFrequencyTimer(theParams);
                    }
                };
                snapshotFrequencyTimer.put(subscriberName, snapFrequency);
                // frequency is in seconds and runs first with no delay, so 5 fires now and then
                // every 5000 ms.
                snapFrequency.scheduleAtFixedRate(Task, 0, Long.valueOf(frequency * 1000));
            } else {
                // With no frequency, a single snapshot is requested at once.
                submitQuoteDataSubscribe(subscriberName, model, market, codes, domain, path, fieldIds, String.valueOf(theExtraInfo), true);
            }
        } else if (type.equals("sort")) {
            if (frequency > 0) {
                cancelSnapshotSubscribe(subscriberName);
                final Map<String, Object> theParams = new HashMap<String, Object>() {{
                    put("subscriberName", subscriberName);
                    put("model", model);
                    put("market", market);
                    put("type", type);
                    put("domain", domain);
                    put("path", path);
                    // Sort keeps the raw map rather than the joined string, because
                    // parseSortSubscribe reads typed entries from it.
                    put("theExtraInfo", extraInfo);
                    put("isSnapshotSubscriber", true);
                    put("frequency", frequency);
                    put("isCommonIndustrySort", isCommonIndustrySort);
                }};

                snapFrequency = new Timer();
                TimerTask Task = new TimerTask() {
                    @Override
                    public void run() {
                        fireSnapshotFrequencyTimer(theParams);
                    }
                };
                snapshotFrequencyTimer.put(subscriberName, snapFrequency);
                snapFrequency.scheduleAtFixedRate(Task, 0, Long.valueOf(frequency * 1000));
            } else {
                parseSortSubscribe(subscriberName, model, market, domain, path, extraInfo, true, isCommonIndustrySort);
            }
        }
    }

    public final void submitQuoteDataSubscribe(final String subscriberName, final IDataModel model, final UserMarket marketParam,
                                          final List<String> codes1, final String domain1, final String path1, final List<String> fieldIds,
                                          final String extraInfo, final boolean isSnapshotSub) {
        String callM = "call quoteDataSubscribe : " + subscriberName + " | " + marketParam + " | " + codes1 + " | " + fieldIds;
        // The subscribe work runs on the shared executor, so the caller returns before any
        // validation or queuing happens.
        AppExecutors.executor.submit(()->{
            doQuoteSubscribe(subscriberName,domain1,path1,extraInfo,isSnapshotSub,model,marketParam,codes1,fieldIds);
        });
    }

    private void doQuoteSubscribe(final String subscriberName, final String domain1, final String path1, final String extraInfo,
                                  final boolean isSnapshotSub, final IDataModel model,
                                  final UserMarket userMarketParam, final List codes,final List fieldIds) {

        try {
            if (!isValidSubscriberName(subscriberName)) {
                return;
            }
            final String domain = domain1 != null ? domain1 : "";
            final String path = path1 != null ? path1 : "";
            final String extraInfoValue = extraInfo != null ? extraInfo : "";

            // Only non-snapshot requests can be queued here, and they return before any state is
            // recorded, so a queued request is not yet seen by hasSubscription or
            // currentSubscribingData.
            if ((isSnapshotSub && !checkMarketConnected(UserMarket.US_PRE, subscriberName)
                    && !checkMarketConnected(UserMarket.US_CORE, subscriberName)
                    && !checkMarketConnected(UserMarket.US_POST, subscriberName)
                    && !checkMarketConnected(UserMarket.HK, subscriberName)
                    || !isAutoServerConnect) && !isSnapshotSub) {
                //Adding the waiting request into the waitingSubscription List, to be subscribed later.
                WaitSubscriptionModel waitSubscriptionModel = new WaitSubscriptionModel(0, subscriberName, model, userMarketParam, codes, fieldIds, domain, path, extraInfoValue, isSnapshotSub);
                // Type 0 marks a quote request in the waiting list. The sort path queues with type
                // 2.
                waitingSubscription.add(waitSubscriptionModel);
                return;
            }

            if(!isSnapshotSub){
                int totalCodeCount = codes.size();
                int totalKeyCount= fieldIds.size();

                //Check subscription limit
                if (!checkSubscriptionLimit(subscriberName, userMarketParam, totalCodeCount, totalKeyCount)) {
                    return;
                }
            }

            // This returns before any connection or record work when hasSubscription reports true
            // for this subscriber and market.
            if (hasSubscription(subscriberName, userMarketParam)) return;

            final NssSession session = nssInitMarket(userMarketParam, new CoreEventCallback(){
                @Override
                public void callback(CoreEvent result) {
                }
            });

            final Market market = MarketUtils.toMarketCode(userMarketParam);
            List<String> inStockList = new ArrayList<>();
            //Stock Codes
            for (String code : (List<String>) codes) {
                //Handle Future Code Subscribe
                String futureCodeTemp = getFutureCode(code, userMarketParam);

                // The literal "is future code" is a marker from getFutureCode. When it appears,
                // the whole request is queued, the market connection is started if needed, and the
                // method returns mid-loop. Codes already converted are dropped and nothing is
                // recorded.
                if (futureCodeTemp != null && !futureCodeTemp.isEmpty() && !futureCodeTemp.equals("is future code")) {
                    inStockList.add(futureCodeTemp);
                } else if (futureCodeTemp != null && futureCodeTemp.equals("is future code")) {
                    WaitSubscriptionModel waitSubscriptionModel = new WaitSubscriptionModel(0, subscriberName, model, userMarketParam, codes, fieldIds, domain1, path1, extraInfo, isSnapshotSub);
                    waitingSubscription.add(waitSubscriptionModel);

                    if (!checkMarketConnected(userMarketParam, subscriberName)) {
                        connectServer(userMarketParam);
                    }
                    return;
                } else if (userMarketParam.equals(UserMarket.HK)) {
                    inStockList.add(code);
                } else if (userMarketParam.equals(UserMarket.SH)) {
                    String tempCode = DataUtil.convertToSHCode(code);
                    if (CodeUtils.isValidAShareCode(tempCode)) {
                        inStockList.add(tempCode);
                    } else {
                        Log.e("TalroTiaDataCoreLibrary", "invalid A Share Code");
                    }
                } else if (userMarketParam.equals(UserMarket.SZ)) {
                    String tempCode = DataUtil.convertToSZCode(code);
                    if (CodeUtils.isValidAShareCode(tempCode)) {
                        inStockList.add(tempCode);
                    } else {
                        Log.e("TalroTiaDataCoreLibrary", "invalid A Share Code");
                    }
                } else if (code.equals("HK") || code.equals("US")) {
                    inStockList.add(code);
                } else {
                    inStockList.add(DataUtil.convertStockCodeFormat(code, this));
                }
            }

            //Handle Current Subscribing List
            CodeRecord currentRecord = new CodeRecord(0, subscriberName, model, userMarketParam, codes, fieldIds, domain, path, extraInfoValue, isSnapshotSub);

            // The record is added at most once, as decided by CodeRecord.equals.
            if(!currentSubscribingData.contains(currentRecord)) currentSubscribingData.add(currentRecord);

            //Set hasSubscribed & current marketParam and subscriberName is subscribing
            List<Object> params = new ArrayList<>();
            params.add(true);
            params.add(userMarketParam);
            // The key is subscriberName + "|" + market.toString(). The same key is used in
            // subscriptionsHolder and in the quote listener, so all three places must build it
            // identically.
            isSubscribingList.put(subscriberName + "|" + userMarketParam.toString(), params);
            //Map Current Subscription Hold Object
            subscriptionsHolder.put(subscriberName + "|" + userMarketParam.toString(), userMarketParam);

            if (session != null){
                // The previous observer for this subscriber is disposed, so only one
                // connection-state observer stays live per subscriber and market. The key uses the
                // Market code, while the sort path keys by UserMarket.
                if(currentDisposable.get("quoteSubscribe-" + market + "-" + subscriberName) != null){
                    Objects.requireNonNull(currentDisposable.get("quoteSubscribe-" + market + "-" + subscriberName)).dispose();
                }

                session.context.getAppContext().flagSubject.subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        currentDisposable.put("quoteSubscribe-" + market + "-" + subscriberName, d);
                    }

                    @Override
                    public void onNext(Object o) {
                        //Check Is Server Connected Status when onNext. If status returned false, do not process the request.
                        boolean isServerConnected = Boolean.valueOf((boolean) o) || !isAutoServerConnect;

                        if(isServerConnected)
                        {
                            if (subscriptionsHolder.get(subscriberName + "|" + userMarketParam.toString()) == null) {
                                return;
                            }

                            if (session != null){
                                //Server Connected. Start processing subscribe request.
                                processQuoteSubscribe(subscriberName, model, userMarketParam, inStockList, domain1, path1, fieldIds, extraInfo, isSnapshotSub, session.context.getAsaStorage(),createQuoteDataListener(model,subscriberName,userMarketParam,isSnapshotSub));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) { }

                    @Override
                    public void onComplete() { }
                });
            }
        } catch (Exception e) {
            Log.e("TalroTiaDataCoreLibrary", "quoteSubscribe Error: " + e.toString());
        }
    }

    public final void processQuoteSubscribe(final String subscriberName, final IDataModel model, final UserMarket userMarketParam, final List<String> codes1, final String domain, final String path, final List<String> fieldList, final String extraInfo, final boolean isSnapshotSub, AsaStorage asaStorage, EventStreamHub.DataEventListener listener)
    {
        Log.i("TalroTiaDataCoreLibrary","quoteSubscribeProcess");
        List<String> inStockList = new ArrayList<>();

        //Stock Code checking.
        if (!codes1.isEmpty() && asaStorage!= null) {
            if (userMarketParam.equals(UserMarket.SH)) {
                for(String c:codes1) {
                    // A code is kept if it is in the share list, if CodeUtils.indexOf finds it, or
                    // if it is "MAIN". Only codes failing all three are logged and dropped.
                    if (!asaStorage.SH_SHARE_LIST.contains(c) && CodeUtils.indexOf(c) == -1 && !c.equals("MAIN")) {
                        Log.i("TalroTiaDataCoreLibrary", c + " is not in SH-Share list, please check");
                    }else{
                        inStockList.add(c);
                    }
                }
            } else if (userMarketParam.equals(UserMarket.SZ)) {
                for(String c:codes1) {
                    if (!asaStorage.SZ_SHARE_LIST.contains(c) && CodeUtils.indexOf(c) == -1 && !c.equals("MAIN")) {
                        Log.i("TalroTiaDataCoreLibrary", c + " is not in SZ-Share list, please check");
                    }else{
                        inStockList.add(c);
                    }
                }
            } else if (userMarketParam.equals(UserMarket.HK)) {
                for(String c:codes1) {
                    String futureCodeTemp = getFutureCode(c, userMarketParam);
                    if (futureCodeTemp != null && !futureCodeTemp.equals("") && !futureCodeTemp.equals("is future code")) {
                        inStockList.add(futureCodeTemp);
                    } else if (futureCodeTemp != null && futureCodeTemp.equals("is future code")){
                        WaitSubscriptionModel waitSubscriptionModel = new WaitSubscriptionModel(0, subscriberName, model, userMarketParam, codes1, fieldList, domain, path, extraInfo, isSnapshotSub);
                        waitingSubscription.add(waitSubscriptionModel);
                        if (!checkMarketConnected(userMarketParam, subscriberName)) {
                            connectServer(userMarketParam);
                        }
                        return;
                    } else {
                        if (!asaStorage.VALIDCODE.contains(CodeUtils.formatCode(c)) && CodeUtils.indexOf(c) == -1 && !c.equals("MAIN")) {
                            Log.i("TalroTiaDataCoreLibrary", c + " is not in HK-Share list, please check");
                        }else{
                            inStockList.add(c);
                        }
                    }
                }
            } else {
                // Markets other than SH, SZ and HK skip validation and keep every code.
                inStockList.addAll(codes1);
            }
        }

        final List<String> inFieldList;

        if (fieldList != null && !fieldList.isEmpty()) {
            List<String> newFieldList = new ArrayList<>();
            for (String c : fieldList) {
                String realKeyId = KeyIdMap.rKeyIdMap(c);
                // Post-market fields not already tagged for US get "US" appended to their resolved
                // key, so resolved key "X" becomes "XUS".
                if (KeyIdMap.isPostMarketFieldWithoutUS(String.valueOf(userMarketParam),realKeyId) ) {
                    realKeyId = realKeyId + "US";
                    newFieldList.add(realKeyId);
                }else{
                    newFieldList.add(realKeyId);
                }
            }

            inFieldList = new ArrayList<>(newFieldList);
        } else {
            //Default field list
            inFieldList = DataUtil.getQuotePageSubscribeFieldIDList(userMarketParam);
        }


        final Map<String,Object> subscribeQuoteParamsMap = new HashMap<String, Object>(){{
            put("subscribeStockList",inStockList);
            put("subscribeDomain",domain);
            put("subscribePath",path);
            put("subscribeStockFieldID",inFieldList);
            put("subscribeExtraInfo",extraInfo);
            put("isSnapshotSubscriber",isSnapshotSub);
        }};

        final Market market = MarketUtils.toMarketCode(userMarketParam);


            if (isSnapshotSub) {
                closeUnsubscribeSnapshotSubPayloadStream(subscriberName, userMarketParam);
            } //Snapshot Special Usage only


            if(nssMain != null && nssMain.getDataService() != null)
            {
                if (isSnapshotSub) {
                    closeUnsubscribeSnapshotSubPayloadStream(subscriberName, userMarketParam);
                } //Snapshot Special Usage only

                // Unsubscribe and subscribe run in one task, so the old stream named
                // subscriberName---market is always removed before its replacement is added.
                AppExecutors.executor.submit(()->{
                    nssMain.getDataService().unsubscribe(subscriberName +"---" + userMarketParam.toString(), market);

                    nssMain.getDataService().subscribeEvent(new DataEvent(
                            DataEvent.QuoteDataResubscribe,
                            subscriberName +"---" + userMarketParam.toString(),
                            market.toString(),
                            subscribeQuoteParamsMap
                    ), listener);
                });

                // The raw stream is re-subscribed on the calling thread with the same listener.
                // Its name suffix is what the listener matches to pass raw events through
                // untouched.
                if (isRawDataOutput) {
                    nssMain.getDataService().unsubscribe(subscriberName +"-quoteDataSubscribeRaw", market);

                    nssMain.getDataService().subscribeEvent(new DataEvent(
                            DataEvent.QuoteDataReceived,
                            subscriberName +"-quoteDataSubscribeRaw",
                            market.toString(),
                            subscribeQuoteParamsMap
                    ), listener);
                }
            }
    }

    public final EventStreamHub.DataEventListener createQuoteDataListener(IDataModel model, String subscriberName, UserMarket userMarketParam, boolean isSnapshotSub) {
        return (event)->{
            AppExecutors.executor.submit(() -> {
                try {
                    final String theKey = subscriberName + "|" + userMarketParam.toString();

                    // By operator precedence, this closes the snapshot stream when the key is
                    // absent, or when the entry says not subscribing and its market equals this
                    // one.
                    if (isSubscribingList.get(theKey) == null || !(Boolean) Objects.requireNonNull(isSubscribingList.get(theKey)).get(0) &&
                            (UserMarket) Objects.requireNonNull(isSubscribingList.get(theKey)).get(1) == userMarketParam) {
                        closeUnsubscribeSnapshotSubPayloadStream(subscriberName, userMarketParam);
                    }
                    // Only event 901 reaches the model. Other events are ignored, apart from the
                    // snapshot close after the try.
                    if (event.event() == 901) {


                        if(event.name().equals(subscriberName + "-quoteDataSubscribeRaw"))
                        {
                            event.data(event.data());
                        }

                        else
                        {
                            // Post is checked before pre so that a post-market event is also
                            // retagged with the US_POST market. Only post changes the market,
                            // while pre and core just have their marker removed from the name.
                            if (event.name().contains(post)) {
                                event.market(UserMarket.US_POST.toString());
                                event.name(event.name().replace(post, ""));
                            } else if (event.name().contains(pre)) {
                                event.name(event.name().replace(pre, ""));
                            } else {
                                event.name(event.name().replace(core, ""));
                            }

                            if (isSnapshotSub) {
                                closeUnsubscribeSnapshotSubPayloadStream(theKey, userMarketParam);
                            }//Snapshot Special Usage only

                            Map<String, Object> finalData = new HashMap<>();
                            Map<String, Object> data = (Map<String, Object>) event.data();
                            for (String s : data.keySet()){
                                Map<String, Object> dataObj = (Map<String, Object>) data.get(s);
                                // Keys whose converted code comes back empty are left out of the
                                // data handed to the model.
                                String ss = DataUtil.convertStockCodeFormatRemovePrefix(userMarketParam, s, this);
                                if (!ss.isEmpty()) {
                                    finalData.put(ss, (dataObj));
                                }
                            }

                            event.data(finalData);
                        }

                        model.onReceivedData(event);


                    }

                } catch (Exception e) {
                    Log.e("TalroTiaDataCoreLibrary", "Receive DataEvent JSON Data Error: " + e.toString());
                }

                // This runs after every event, even after an exception, so a snapshot subscriber
                // receives at most one processed delivery per subscribe.
                if (isSnapshotSub) {
                    closeUnsubscribeSnapshotSubPayloadStream(subscriberName, userMarketParam);
                }//Snapshot Special Usage only
            });
        };
    }

    public final void parseSortSubscribe(String subscriberName, IDataModel pivotObject, UserMarket marketParam, String domain, String path, Map<String, Object> extraInfo, boolean isSnapshotRequest, boolean isCommonIndustrySort) {
        String category = String.valueOf(extraInfo.get("category"));
        // reqID, from and size must parse as integers. A parse failure is thrown to the caller, as
        // nothing here catches it.
        int reqId = Integer.parseInt(String.valueOf(extraInfo.get("reqID")));
        List<String> sortFieldId = (List<String>) extraInfo.get("sortFieldID");
        String sort = String.valueOf(extraInfo.get("sort"));
        int from = Integer.parseInt(String.valueOf(extraInfo.get("from")));
        int size = Integer.parseInt(String.valueOf(extraInfo.get("size")));
        // filters loses its first and last character and is split on "|", so "[a|b]" becomes [a,
        // b]. A value shorter than two characters throws.
        List<String> subscribeFields = Arrays.asList(String.valueOf(extraInfo.get("filters")).substring(1,String.valueOf(extraInfo.get("filters")).length()-1).split("\\|"));

        String SS = (extraInfo.get("customCodes") != null) ? String.valueOf(extraInfo.get("customCodes")) : "";

        List<String> inputStockList;

        List<String> subscribeTempList = DataUtil.convertToValidStockCodes((Arrays.asList(SS.split(","))),marketParam);
        // A missing or empty customCodes gives an empty list, even though the conversion above has
        // already run.
        if (SS.equals("") || SS.length() == 0) {
            inputStockList = new ArrayList<>();
        } else {
            inputStockList = subscribeTempList;
        }

        // force is always true here, so the subscription limit check is skipped for sort requests
        // made through this path.
        sortQuoteSubscribe2(subscriberName, pivotObject, marketParam, domain, path, category, reqId, new ArrayList<>(), sortFieldId, sort, from, size, subscribeFields, inputStockList, true, isSnapshotRequest, isCommonIndustrySort);
    }

    public final void sortQuoteSubscribe2(final String subscriberName, final IDataModel model, final UserMarket marketParam,
                                     final String domain1, final String path1, final String category, final int reqId,
                                     final List<String> codes1, final List<String> sortFieldId, final String sort,
                                     final int from1, final int size1, final List<String> fieldList1, final List<String> inputCodeList,
                                     final boolean force, final boolean isSnapshotRequest, final boolean isCommonIndustrySort) {
        try {
            String callM = "call sortSubscribe : " + subscriberName + " | " + marketParam + " | " + category;

            // The catch only covers submitting the task. Errors inside doSortSubscribe are not
            // caught here.
            AppExecutors.executor.submit(() -> doSortSubscribe(subscriberName,domain1,path1,force, marketParam, size1, codes1,isSnapshotRequest,model,category,reqId,sortFieldId,sort,from1,fieldList1,inputCodeList,isCommonIndustrySort));
        } catch (Exception e) {
            Log.e("TalroTiaDataCoreLibrary", "sortQuoteSubscribe Error: " + e.toString());
        }
    }

    private void doSortSubscribe(final String subscriberName, final String domain1, final String path1,final boolean force,
                                 final UserMarket marketParam, final int size, final List subscribedList, final boolean isSnapshotRequest,
                                 final IDataModel model, final String category, final int reqId, final List<String> sortFieldId,
                                 final String sort, final int from, final List<String> fieldList,final List<String> inputStockList,
                                 final boolean isCommonIndustrySort){

        if (!isValidSubscriberName(subscriberName)){
            return;
        }

        final String domain = domain1 != null ? domain1 : "";
        final String path = path1 != null ? path1 : "";

        //Check subscription limit
        if (!force && !checkSubscriptionLimit(subscriberName, marketParam, size, subscribedList.size())) {
            return;
        }

        //Check Subscription Duplication
        if (hasSubscription(subscriberName, marketParam)) return;

        SortSubscriber sortQuoteSubscriber = new SortSubscriber("SortSubscriber@SortTwo");

        if ((isSnapshotRequest && !checkMarketConnected(UserMarket.US_PRE, subscriberName) && !checkMarketConnected(UserMarket.US_CORE, subscriberName) && !checkMarketConnected(UserMarket.US_POST, subscriberName) && !checkMarketConnected(UserMarket.HK, subscriberName) || !isAutoServerConnect) && !isSnapshotRequest) {
            // Type 2 marks a sort request in the waiting list.
            WaitSubscriptionModel waitSubscriptionModel = new WaitSubscriptionModel(2, subscriberName, model, marketParam, domain, path, category, reqId, subscribedList, sortFieldId, sort, from, size, fieldList, inputStockList, force, isSnapshotRequest, isCommonIndustrySort);
            waitingSubscription.add(waitSubscriptionModel);
            return;
        }

        //Check the currently subscribed list is already consisted of the model. If data was found, store the new one to the list.


        CodeRecord currentRecord = new CodeRecord(2, subscriberName, model, marketParam, domain, path, category, reqId, subscribedList, sortFieldId, sort, from, size, fieldList, inputStockList, force, isSnapshotRequest, isCommonIndustrySort);

        if(!currentSubscribingData.contains(currentRecord)) currentSubscribingData.add(currentRecord);

        //Set hasSubscribed & current marketParam and subscriberName is subscribing
        List<Object> params = new ArrayList<>();
        params.add(true);
        params.add(marketParam);
        isSubscribingList.put(subscriberName +  "|" + marketParam.toString(), params);
        //Map Current Subscription Hold Object
        subscriptionsHolder.put(subscriberName + "|" + marketParam.toString(), marketParam);

        NssSession session = nssInitMarket(marketParam, new CoreEventCallback() {
            @Override
            public void callback(CoreEvent result) {
            }
        });

        if(session != null) {

            // The sort observer is keyed by UserMarket, so it never collides with a quote
            // observer's key.
            if (currentDisposable.get("sortQuoteSubscribe-" + marketParam + "-" + subscriberName) != null) {
                Objects.requireNonNull(currentDisposable.get("sortQuoteSubscribe-" + marketParam + "-" + subscriberName)).dispose();
            }

            session.context.getAppContext().flagSubject.subscribe(new Observer() {

                @Override
                public void onSubscribe(Disposable d) {
                    currentDisposable.put("sortQuoteSubscribe-" + marketParam + "-" + subscriberName, d);
                }

                @Override
                public void onNext(Object o) {
                    //Check Is Server Connected Status when onNext. If status returned false, do not process the request.
                    boolean isServerConnected = Boolean.valueOf((boolean) o) || !isAutoServerConnect;

                    if(isServerConnected)
                    {

                        if (subscriptionsHolder.get(subscriberName + "|" + marketParam.toString()) == null) {
                            return;
                        }

                        if (session != null){
                            //Server Connected. Start processing subscribe request.
                            sortQuoteSubscribeProcess(subscriberName, marketParam, domain1, path1, category, reqId, subscribedList, sortFieldId, sort, from, size, fieldList, inputStockList, sortQuoteSubscriber, force, isSnapshotRequest, isCommonIndustrySort, session.context.getAsaStorage(), createDataEventListener(model,subscriberName,marketParam,isSnapshotRequest));

                        }

                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });

        }

    }


    public final void sortQuoteSubscribeProcess(
            final String code,
            final UserMarket market,
            final String subscribeDomain,
            final String subscribePath,
            final String quoteDataFilter,
            final int pageIndex,
            final List<String> subscribeColumns,
            final List<String> sortFilter,
            final String inputSortFilterAs,
            final int inputInitialPage,
            final int inputPageSize,
            final List<String> customFilter,
            final List<String> codes,
            final SortSubscriber subscriber,
            final boolean isSortQuoteRequest,
            final boolean isSnapshot,
            final boolean isSingleMode,
            final AsaStorage asaStorage,
            final EventStreamHub.DataEventListener callback) {
        Log.i("TalroTiaDataCoreLibrary", "sortQuoteSubscribeProcess");
        List<String> stockList = new ArrayList<>();
        List<String> targetSymbols = new ArrayList<>();
        stockList = DataUtil.convertToValidStockCodes(codes, market);
        if (!stockList.isEmpty()) {
            if (market.equals(UserMarket.SH)) {
                for (String code1 : stockList) {
                    Pattern codePattern = CodeUtils.CODE_PATTERN;
                    // Codes not in the market's share list are only logged and dropped, and the
                    // request goes ahead with the rest. The literal "MAIN" is always accepted.
                    if (asaStorage.SH_SHARE_LIST.contains(code1) || code1.equals("MAIN")) {
                        targetSymbols.add(code1);
                    } else {
                        Log.i("TalroTiaDataCoreLibrary", code1 + " is not in SH-Share list, please check");
                    }
                }
            } else if (market.equals(UserMarket.SZ)) {
                for (String code1 : stockList) {
                    Pattern codePattern = CodeUtils.CODE_PATTERN;
                    if (asaStorage.SZ_SHARE_LIST.contains(code1) || code1.equals("MAIN")) {
                        targetSymbols.add(code1);
                    } else {
                        Log.i("TalroTiaDataCoreLibrary", code1 + " is not in SZ-Share list, please check");
                    }
                }
            } else if (market.equals(UserMarket.HK)) {
                for (String code1 : stockList) {
                    Pattern codePattern = CodeUtils.CODE_PATTERN;
                    if (asaStorage.VALIDCODE.contains(code1) || code1.equals("MAIN")) {
                        targetSymbols.add(code1);
                    } else {
                        Log.i("TalroTiaDataCoreLibrary", code1 + " is not in HK-Share list, please check");
                    }
                }
            } else {
                // Markets other than SH, SZ and HK are passed through unfiltered.
                targetSymbols.addAll(stockList);
            }
        }
        List<String> quoteFieldIDList = new ArrayList<>();
        if (subscribeColumns != null && subscribeColumns.size() > 0) {
            quoteFieldIDList = new ArrayList<>();
            for (String quoteKey : subscribeColumns) {
                String id = KeyIdMap.rKeyIdMap(quoteKey);
                // Post-market fields are requested under their "US"-suffixed id. For example, an
                // id "X" becomes "XUS".
                if (KeyIdMap.isPostMarketFieldWithoutUS(String.valueOf(market), id)) {
                    quoteFieldIDList.add(id + "US");
                } else {
                    quoteFieldIDList.add(id);
                }
            }
        } else {
            quoteFieldIDList = DataUtil.getQuotePageSubscribeFieldIDList(market);
        }
        List<String> sortFilterIDList = new ArrayList<>();
        if (sortFilter != null && sortFilter.size() > 0) {
            sortFilterIDList = new ArrayList<>();
            for (String quoteKey : sortFilter) {
                sortFilterIDList.add(KeyIdMap.rKeyIdMap(quoteKey));
            }
        } else {
            // When no sort field is given, the request sorts on a single default field id.
            sortFilterIDList = Arrays.asList("34");
        }
        final List<String> finalQuoteFieldIDList = quoteFieldIDList;
        final List<String> finalSortFilterIDList = sortFilterIDList;

        // Double-brace initialization creates an anonymous HashMap subclass that keeps a reference
        // to this instance for as long as the map is held.
        Map<String, Object> requestParams = new HashMap<String, Object>() {{
            put("code", quoteDataFilter);
            put("reqId", pageIndex);
            put("market", market);
            put("subscribeDomain", subscribeDomain);
            put("subscribePath", subscribePath);
            put("quoteFields", finalQuoteFieldIDList);
            put("sortFields", finalSortFilterIDList);
            put("sortOrder", inputSortFilterAs);
            put("startIdx", inputInitialPage);
            put("numRecords", inputPageSize);
            put("filters", customFilter);
            put("customCodes", targetSymbols);
            put("sortSubscriber", subscriber);
            put("isSortOnly", isSortQuoteRequest);
            put("isSnapshotSubscriber", isSnapshot);
            put("isCommonIndustrySort", isSingleMode);
        }};
        Market marketCode = MarketUtils.toMarketCode(market);
        // A snapshot request first drops any earlier sort-quote subscription under the same key,
        // so results do not stack.
        if (isSnapshot) {
            sortQuoteUnsubscribe(code, market);
        }
        // Registration runs on the executor and is silently skipped if nssMain or its data service
        // is not ready yet. Unregistering first keeps one listener per "code---market" key.
        AppExecutors.executor.submit(() -> {
            NssMain currentNssMain = this.nssMain;
            if (currentNssMain != null && currentNssMain.getDataService() != null) {
                this.nssMain.getDataService().unsubscribe(code + "---" + market.toString(), marketCode);
                DataEvent dataEvent = new DataEvent(DataEvent.SortQuoteDataResubscribe, code + "---" + market.toString(), marketCode.toString(), requestParams);
                this.nssMain.getDataService().subscribeEvent(dataEvent, callback);
            }
        });
        // This raw-output registration runs on the calling thread, so its order relative to the
        // executor task above is not fixed.
        if (isRawDataOutput && nssMain != null && nssMain.getDataService() != null) {
            nssMain.getDataService().unsubscribe(code + "-quoteDataSubscribeRaw", marketCode);
            DataEvent dataEvent = new DataEvent(DataEvent.SortQuoteDataResubscribe, code + "-quoteDataSubscribeRaw", marketCode.toString(), requestParams);
            nssMain.getDataService().subscribeEvent(dataEvent, callback);

            nssMain.getDataService().unsubscribe(code + "-sortDataSubscribeRaw", marketCode);

            dataEvent = new DataEvent(DataEvent.SortQuoteDataReceived, code + "-sortDataSubscribeRaw", marketCode.toString(), requestParams);
            nssMain.getDataService().subscribeEvent(dataEvent, callback);
        } //write raw data

    }

    /**
     * Returns at once; validation and subscription run on the shared executor.
     */
    public final void chartDataSubscribe2(
            final String code, final IDataModel callback, final UserMarket market,
            final List<String> codes, final String period, final Integer range, final String chartDataType, final String session,
            final boolean includingTodayDataOnly, final boolean isTradingDayOnly, final ChartTiOptions clientConfig,
            final boolean isSnapshot, final boolean isSingleMode) {
        String logMsg = "call chartDataSubscribe : " + code + " | " + market;
        AppExecutors.executor.submit(() -> subscribeChart(code, isSnapshot, callback, market, codes, period, range, chartDataType, session, includingTodayDataOnly, isTradingDayOnly, isSingleMode, clientConfig));
    }

    private void subscribeChart(
            final String code,
            final boolean isSnapshot,

            final IDataModel callback, final UserMarket market,
            final List codes, final String period, final Integer range, final String chartDataType, final String session,
            final boolean includingTodayDataOnly, final boolean isTradingDayOnly, final boolean isSingleMode, final ChartTiOptions clientConfig) {

        if (!isValidSubscriberName(code)) {
            return;
        }

        // With the outer !isSnapshot, the connectivity checks on the left never decide the result.
        // Only a non-snapshot request made while auto connect is off is parked in
        // waitingSubscription instead of being subscribed.
        if ((isSnapshot && !checkMarketConnected(UserMarket.US_PRE, code) && !checkMarketConnected(UserMarket.US_CORE, code)
                && !checkMarketConnected(UserMarket.US_POST, code) && !checkMarketConnected(UserMarket.HK, code)
                || !isAutoServerConnect) && !isSnapshot) {
            WaitSubscriptionModel waitSubscription = new WaitSubscriptionModel(
                    1,
                    code,
                    callback,
                    market,
                    codes,
                    null,
                    period,
                    range,
                    chartDataType,
                    session,
                    includingTodayDataOnly,
                    isTradingDayOnly,
                    isSingleMode,
                    clientConfig,
                    isSnapshot);
            waitingSubscription.add(waitSubscription);
            return;
        }

        if (!isSnapshot && !checkSubscriptionLimit(code, market, codes.size(), 0)) {
            return;
        }
        // An existing subscription for this code and market ends the call before any session,
        // holder or observer is touched.
        boolean isSubscribed = hasSubscription(code, market);
        if (isSubscribed) {
            return;
        }
        // The session callback ignores core events. A null session leaves the holders set but
        // attaches no reconnect observer.
        NssSession nssSession = nssInitMarket(market, isSnapshot, new CoreEventCallback() {
            @Override
            public void callback(CoreEvent coreEvent) {

            }
        });
        List<String> streamList = new ArrayList<>();
        for (String code1 : (List<String>) codes) {
            String futureCode = getFutureCode(code1, market);
            // getFutureCode has three outcomes. The literal "is future code" parks the whole
            // request and starts a connection. Any other non-empty value replaces the code. Null
            // or empty falls back to the per-market conversion below.
            if (futureCode != null && !futureCode.equals("") && !futureCode.equals("is future code")) {
                streamList.add(futureCode);
            } else if (futureCode != null && futureCode.equals("is future code")) {
                WaitSubscriptionModel waitSubscription = new WaitSubscriptionModel(
                        1,
                        code,
                        callback,
                        market,
                        codes,
                        null,
                        period,
                        range,
                        chartDataType,
                        session,
                        includingTodayDataOnly,
                        isTradingDayOnly,
                        isSingleMode,
                        clientConfig,
                        isSnapshot);
                waitingSubscription.add(waitSubscription);
                if (!checkMarketConnected(market, code)) {
                    connectServer(market);
                }
                return;
            } else {
                if (market.equals(UserMarket.HK)) {
                    streamList.add(code1);
                } else if (market.equals(UserMarket.SH)) {
                    String streamCode = DataUtil.convertToSHCode(code1);
                    if (CodeUtils.isAShareCode(streamCode)) {
                        streamList.add(streamCode);
                    } else {
                        Log.e("TalroTiaDataCoreLibrary", "invalid A Share Code");
                        // One invalid A-share code aborts the whole request. Nothing is recorded
                        // in the holders and no other code in the list is subscribed.
                        return;
                    }
                } else if (market.equals(UserMarket.SZ)) {
                    String streamCode = DataUtil.convertToSZCode(code1);
                    if (CodeUtils.isAShareCode(streamCode)) {
                        streamList.add(streamCode);
                    } else {
                        Log.e("TalroTiaDataCoreLibrary", "invalid A Share Code");
                        return;
                    }
                } else {
                    streamList.add(DataUtil.convertStockCodeFormat(code1, this));
                }
            }
        }
        CodeRecord marketSnapshotData = new CodeRecord(
                1,
                code,
                callback,
                market,
                codes,
                null,
                period,
                range,
                chartDataType,
                session,
                includingTodayDataOnly,
                isTradingDayOnly,
                isSingleMode,
                clientConfig,
                isSnapshot);
        // Duplicate detection depends on CodeRecord equality; an equal record is not added twice.
        if (!currentSubscribingData.contains(marketSnapshotData)) {
            currentSubscribingData.add(marketSnapshotData);
        }
        // Received-data tracking is only kept for non-STREAM_SNAP chart types. It is keyed by
        // "code|market", for example "00700|HK".
        if(!chartDataType.equals("STREAM_SNAP")) {
            snapReceivedDataCount.put(code + "|" + market.toString(), false);
        }
        // isSubscribingList values are a two-element list: an active flag and then the market.
        // Subscribe writes true, and every unsubscribe path writes false.
        List listLast = new ArrayList();
        listLast.add(true);
        listLast.add(market);
        isSubscribingList.put(code + "|" + market.toString(), listLast);
        // subscriptionsHolder membership is what the reconnect observers check before
        // resubmitting. Removing the key is what stops further resubmits.
        subscriptionsHolder.put(code + "|" + market.toString(), market);

        if (nssSession != null) {
            if (!isSnapshot) {
                // Disposing the previous observer first keeps at most one connection-state
                // observer per market and code. Without it, each resubscribe would add another
                // observer and reconnects would submit duplicates.
                if (currentDisposable.get("chartSubscribe-" + market + "-" + code) != null) {
                    Objects.requireNonNull(currentDisposable.get("chartSubscribe-" + market + "-" + code)).dispose();
                }
                nssSession.context.getAppContext().flagSubject.subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        currentDisposable.put("chartSubscribe-" + market + "-" + code, d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // This fires on every connection-state emission. After a reconnect, or
                        // whenever auto connect is off, the chart's cached OHLC is cleared and the
                        // subscription is resubmitted. This only happens while subscriptionsHolder
                        // still holds the code, so codes unsubscribed in the meantime are not
                        // revived.
                        if ((Boolean) o || !isAutoServerConnect) {
                            clearOhlcByCode(code);
                            Boolean rawDataOutput = isRawDataOutput;
                            if(subscriptionsHolder.get(code + "|" + market.toString())!=null) {
                                if (nssSession != null)
                                    submitChartDataSubscribe(code, callback, market, streamList, period, range, chartDataType, session, includingTodayDataOnly, isTradingDayOnly, clientConfig, isSnapshot,isSingleMode,nssSession.context.getAsaStorage(), buildQuoteDataCallback(code, market, callback, chartDataType, isSnapshot));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }else{
                if (currentDisposable.get("chartBmpSnapshotSubscribe-" + market + "-" + code) != null) {
                    Objects.requireNonNull(currentDisposable.get("chartBmpSnapshotSubscribe-" + market + "-" + code)).dispose();
                }
                nssSession.context.getAppContext().secondFlagSubject.subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        currentDisposable.put("chartBmpSnapshotSubscribe-" + market + "-" + code, d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // Same resubscribe-on-reconnect rule as the streaming branch, driven by
                        // the snapshot connection state instead.
                        if ((Boolean) o || !isAutoServerConnect) {
                            clearOhlcByCode(code);
                            Boolean rawDataOutput = isRawDataOutput;
                            if(subscriptionsHolder.get(code + "|" + market.toString())!=null) {
                                if (nssSession != null)
                                    submitChartDataSubscribe(code, callback, market, streamList, period, range, chartDataType, session, includingTodayDataOnly, isTradingDayOnly, clientConfig, isSnapshot,isSingleMode, nssSession.context.getAsaStorage(), buildQuoteDataCallback(code, market, callback, chartDataType, isSnapshot));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }

    }

    public final void submitChartDataSubscribe(
            final String dataReqId, final IDataModel dataCallback, final UserMarket market,
            final List<String> subscribeStockList, final String subscribeChartDataPeriod, final Integer subscribeChartDataRange, final String subscribeChartDataType, final String subscribeChartSession,
            final boolean subscribeChartIsTradingDayOnly, final boolean subscribeChartIsIncludeCurrentDayData,
            final ChartTiOptions subscribeTIOptions, final boolean isSnapshotSubscriber, final boolean isSingleMode,final AsaStorage asaStorage, EventStreamHub.DataEventListener callback) {
        // The two day-filter booleans are passed in swapped order relative to their names in
        // chartSubscribeProcess. The value that started as includingTodayDataOnly arrives there as
        // subscribeChartIsIncludeCurrentDayData. Keep both signatures in step when reordering
        // parameters.
        AppExecutors.executor.submit(() -> chartSubscribeProcess(subscribeStockList, market,asaStorage, dataReqId, dataCallback, subscribeChartDataPeriod, subscribeChartDataRange, subscribeChartDataType, subscribeChartSession, subscribeChartIsTradingDayOnly, subscribeChartIsIncludeCurrentDayData, isSingleMode, subscribeTIOptions, isSnapshotSubscriber, callback));
    }

    private void chartSubscribeProcess(List stockList, UserMarket market,AsaStorage asaStorage, final String dataReqId, final IDataModel dataCallback, final String subscribeChartDataPeriod, final Integer subscribeChartDataRange, final String subscribeChartDataType, final String subscribeChartSession, final boolean subscribeChartIsIncludeCurrentDayData, final boolean subscribeChartIsTradingDayOnly,  final boolean isSingleMode , final ChartTiOptions subscribeTIOptions, final boolean isSnapshotSubscriber, EventStreamHub.DataEventListener callback) {
        Log.i("TalroTiaDataCoreLibrary", "chartSubscribeProcess");
        List<String> targetSymbols = new ArrayList<>();
        // An empty stock list skips filtering and still registers a request with an empty
        // subscribeStockList.
        if (!stockList.isEmpty()) {
        if (market.equals(UserMarket.SH)) {
            for (Object code : stockList) {
                Pattern codePattern = CodeUtils.CODE_PATTERN;
                // Unlike the sort path, a single unknown code aborts the whole chart request.
                // Codes known to CodeUtils.indexOfCode and the literal "MAIN" always pass the
                // share-list check.
                if (asaStorage.SH_SHARE_LIST.contains(code) || CodeUtils.indexOfCode((String) code) != -1 || code.equals("MAIN")) {
                    targetSymbols.add((String) code);
                } else {
                    Log.i("TalroTiaDataCoreLibrary", code + " is not in SH-Share list, please check");
                    return;
                }
            }
        } else if (market.equals(UserMarket.SZ)) {
            for (Object code : stockList) {
                Pattern codePattern = CodeUtils.CODE_PATTERN;
                if (asaStorage.SZ_SHARE_LIST.contains(code) || CodeUtils.indexOfCode((String) code) != -1 || code.equals("MAIN")) {
                    targetSymbols.add((String) code);
                } else {
                    Log.i("TalroTiaDataCoreLibrary", code + " is not in SZ-Share list, please check");
                    return;
                }
            }

        } else if (market.equals(UserMarket.HK)) {
            for (Object c : stockList) {
                String futureCode = getFutureCode((String) c, market);
                if (futureCode != null && !futureCode.equals("") && !futureCode.equals("is future code")) {
                    // For HK, a resolved future code adds the original entry, not the value
                    // getFutureCode returned.
                    targetSymbols.add((String) c);
                } else if (futureCode != null && futureCode.equals("is future code")) {
                    WaitSubscriptionModel waitSubscription = new WaitSubscriptionModel(
                            1,
                            dataReqId,
                            dataCallback,
                            market,
                            stockList,
                            null,
                            subscribeChartDataPeriod,
                            subscribeChartDataRange,
                            subscribeChartDataType,
                            subscribeChartSession,
                            subscribeChartIsIncludeCurrentDayData,
                            subscribeChartIsTradingDayOnly,
                            isSingleMode,
                            subscribeTIOptions,
                            isSnapshotSubscriber);
                    waitingSubscription.add(waitSubscription);
                    if (!checkMarketConnected(market, dataReqId)) {
                        connectServer(market);
                    }
                    return;
                }else {
                    Pattern codePattern = CodeUtils.CODE_PATTERN;
                    if (asaStorage.VALIDCODE.contains(CodeUtils.formatCode((String) c)) || CodeUtils.indexOfCode((String) c) != -1 || c.equals("MAIN")) {
                        targetSymbols.add((String) c);
                    } else {
                        Log.i("TalroTiaDataCoreLibrary", c + " is not in HK-Share list, please check");
                        return;
                    }
                }
            }
        } else {
            targetSymbols.addAll(stockList);
        }
    }
        // Null period and type fall back to "5I" and "STREAM_SNAP". A non-null type is mapped
        // through MarketUtils.toStreamMode.
        String period = subscribeChartDataPeriod != null ? subscribeChartDataPeriod : "5I";
        String type = subscribeChartDataType != null ? MarketUtils.toStreamMode(subscribeChartDataType) : "STREAM_SNAP";
        String session = "";
        if (subscribeChartSession != null) {
            // Session matching ignores case, so "PRE" is sent as "pre". Any unrecognised or null
            // session falls back to the market's phase name.
            switch (subscribeChartSession.toLowerCase()) {
                case "pre":
                    session = "pre";
                    break;
                case "core":
                    session = "core";
                    break;
                case "post":
                    session = "post";
                    break;
                case "combine":
                    session = "combine";
                    break;
                default:
                    session = MarketUtils.toPhaseName(market);
                    break;
            }
        } else {
            session = MarketUtils.toPhaseName(market);
        }
        // The day-filter flags are sent as the strings "true" and "false", not as booleans.
        String combinePrePostData = subscribeChartIsIncludeCurrentDayData ? "true" : "false";
        String isTradingDayOnly = subscribeChartIsTradingDayOnly ? "true" : "false";
        final String finalPeriod = period;
        final Integer finalRange = subscribeChartDataRange;
        final String finalType = type;
        final String finalSession = session;
        String finalCombinePrePostData = combinePrePostData;
        String finalIsTradingDayOnly = isTradingDayOnly;
        Map<String, Object> requestParams = new HashMap<String, Object>() {
            {
                put("subscribeStockList", targetSymbols);
                put("subscribeChartDataPeriod", finalPeriod);
                put("subscribeChartDataRange", finalRange);
                put("subscribeChartDataType", finalType);
                put("subscribeChartSession", finalSession);
                put("subscribeChartSessionCombine", finalCombinePrePostData);
                put("subscribeChartIsTradingDayOnly", finalIsTradingDayOnly);
                put("isSnapshotSubscriber", isSnapshotSubscriber);
                put("isDelay", isSingleMode);
            }
        };
        Market marketCode = MarketUtils.toMarketCode(market);
        if (isSnapshotSubscriber) {
            chartUnsubscribeSnapshot(dataReqId, market, true);
            try {
                // Each snapshot chart subscribe takes one permit, and snapshot unsubscribes give
                // one back. The release inside chartUnsubscribeSnapshot runs before this acquire.
                // If that call returned early without releasing, this thread blocks until another
                // snapshot unsubscribe releases. On interrupt the trace is printed and the
                // subscribe continues without holding a permit.
                semaphoreForBmpChartSnapsot.acquire();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        NssMain currentNssMain = this.nssMain;
        if (currentNssMain != null && currentNssMain.getDataService()!=null) {
            // Unregistering before registering under "code---market" keeps a single data listener
            // per chart request when it is resubmitted.
            currentNssMain.getDataService().unsubscribe(dataReqId + "---" + market.toString(), marketCode);
            DataEvent dataEvent = new DataEvent(DataEvent.ChartDataResubscribe, dataReqId + "---" + market.toString(), marketCode.toString(), requestParams);
            currentNssMain.getDataService().subscribeEvent(dataEvent, callback);

            if (isRawDataOutput) {
                currentNssMain.getDataService().unsubscribe(dataReqId + "-chartDataSubscribeRaw", marketCode);
                dataEvent = new DataEvent(DataEvent.ChartDataReceived, dataReqId + "-chartDataSubscribeRaw", marketCode.toString(), requestParams);
                currentNssMain.getDataService().subscribeEvent(dataEvent, callback);
                // In raw-output mode, a snapshot subscriber is torn down right after registering.
                // That unsubscribe runs asynchronously with isBmpSnapshot true, so it releases a
                // permit.
                if (isSnapshotSubscriber) {
                    chartDataUnsubscribe2(dataReqId, market, isSnapshotSubscriber);
                }
            }
        }
    }

    /**
     * Returns at once; the actual unsubscribe runs on the executor.
     */
    public final void chartDataUnsubscribe2(
            final String dataReqId,
            final UserMarket market,
            final boolean isBmpSnapshot) {
        String key = dataReqId.split("\\|")[0];
        String logMsg = "call chartDataUnsubscribe: " + dataReqId + " | " + market;
        AppExecutors.executor.submit(() -> chartUnsubscribeProcess(market, dataReqId, isBmpSnapshot));
    }

    private void chartUnsubscribeProcess(UserMarket market, String dataReqId, boolean isBmpSnapshot) {
        // Full teardown, including the server-side unsubscribe, only happens when the market is
        // connected or for a snapshot. Otherwise only the local holders are updated.
        if (checkMarketConnected(market, dataReqId) || isBmpSnapshot) {
            List namePrefixList = new ArrayList();
            Map<String, Object> requestParams = new HashMap<String, Object>() {
                {
                    put("subscribeStockList", namePrefixList);
                }
            };

            Market marketCode = MarketUtils.toMarketCode(market);
            NssMain currentNssMain = this.nssMain;
            if (currentNssMain != null) {
                // Returning here skips all bookkeeping, the OHLC clear and the semaphore release.
                // A snapshot unsubscribe for a market that is not ready leaves its permit
                // unreleased.
                if(!currentNssMain.getNssCoreService().isMarketReady(marketCode)){
                    Log.i("TalroTiaDataCoreLibrary", "chartUnsubscribe null");
                    return;
                }
                List listLast = new ArrayList();
                listLast.add(false);
                listLast.add(market);
                isSubscribingList.put(dataReqId + "|" + market.toString(), listLast);
                subscriptionsHolder.remove(dataReqId + "|" + market.toString());
                if(currentNssMain.getNssCoreService()!=null) {
                    if (currentNssMain.getNssCoreService().getSession(marketCode) != null) {
                        currentNssMain.getNssCoreService().getSession(marketCode).chartSubscriber.unsubscribe(dataReqId + "---" + market.toString());
                    }
                }
                currentNssMain.getDataService().unsubscribe(dataReqId + "---" + market.toString(),marketCode);
            }
        } else {
            // When disconnected, the inactive flag is only written if the map already has entries.
            // The holder removal below always happens.
            if (isSubscribingList.size() > 0) {
                List list = new ArrayList();
                list.add(false);
                list.add(market);
                isSubscribingList.put(dataReqId + "|" + market.toString(), list);
            }
            subscriptionsHolder.remove(dataReqId + "|" + market.toString());
        }
        clearOhlcByCode(dataReqId);
        // Records are matched with isSameCode here, while chartUnsubscribeSnapshot uses
        // matchesCodeByName.
        currentSubscribingData.removeIf(codeRecord -> matchesCodeByName(dataReqId, codeRecord));
        if (isBmpSnapshot) {
            semaphoreForBmpChartSnapsot.release();
        }
    }

    public final void chartUnsubscribeSnapshot(
            final String key,
            final UserMarket market,
            Boolean isBmpSnapshot) {
        // Same connected-or-snapshot rule as chartUnsubscribeProcess. This version runs on the
        // caller's thread rather than on the executor.
        if (checkMarketConnected(market, key) || isBmpSnapshot) {
            List namePrefixList = new ArrayList();
            Map<String, Object> requestParams = new HashMap<String, Object>() {
                {
                    put("subscribeStockList", namePrefixList);
                }
            };
            boolean unsub = false;
            Market marketCode = MarketUtils.toMarketCode(market);
            NssMain currentNssMain = this.nssMain;
            if (currentNssMain!=null && currentNssMain.getNssCoreService()!=null) {
                unsub = currentNssMain.getNssCoreService().isMarketReady(marketCode);
                List listLast = new ArrayList();
                listLast.add(false);
                listLast.add(market);
                isSubscribingList.put(key + "|" + market.toString(), listLast);
                subscriptionsHolder.remove(key + "|" + market.toString());
                currentNssMain.getNssCoreService().getSession(marketCode).chartSubscriber.unsubscribe(key + "---" + market.toString());

                currentNssMain.getDataService().unsubscribe(key + "---" + market.toString(), marketCode);
            }


            // unsub only reflects market readiness; the unsubscribe above has already run either
            // way. When the market is not ready, or nssMain or its core service is missing, this
            // returns before clearing OHLC and before releasing the snapshot permit.
            if (!unsub) {
                Log.i("TalroTiaDataCoreLibrary", "chartUnsubscribe null");
                return;
            }
        } else {
            List listLast = new ArrayList();
            listLast.add(false);
            listLast.add(market);
            isSubscribingList.put(key + "|" + market.toString(), listLast);
            subscriptionsHolder.remove(key + "|" + market.toString());
        }
        clearOhlcByCode(key);
        currentSubscribingData.removeIf(codeRecord -> matchesCodeByName(key, codeRecord));
        if (isBmpSnapshot) {
            semaphoreForBmpChartSnapsot.release();
        }
    }

	public final EventStreamHub.DataEventListener buildQuoteDataCallback(String key, UserMarket userMarket, IDataModel callback,String userId,boolean isSnap) {
		return data -> {
			try {
				// The try only covers submission. Anything thrown inside the task is held by the
				// returned Future, which is not read.
				AppExecutors.executor.submit(()->{
					Market marketCode=MarketUtils.toMarketCode(userMarket);
					String watchlistKey = key + "|" + userMarket.toString();
					// && binds tighter than ||. The condition is true when there is no entry, or
					// when the entry's flag is false and its market equals userMarket. Non-snap
					// streams are then unsubscribed, but this event is still processed below.
					if (isSubscribingList.get(watchlistKey)==null||!(Boolean)Objects.requireNonNull(isSubscribingList.get(watchlistKey)).get(0)&&(UserMarket)Objects.requireNonNull(isSubscribingList.get(watchlistKey)).get(1) == userMarket) {
						if (!isSnap) {
							submitQuoteDataUnsubscribe(key, userMarket);
						}
					}
					if (data.event() == 921) {
						if (data.name().equals(key+"-quoteDataSubscribeRaw")) {
							data.data(data.data());
							callback.onReceivedData(data);
						} else {
							// The post marker is checked before pre, and core is the fallback.
							// Only the first matching marker is stripped, and only post events are
							// relabelled US_POST.
							if (data.name().contains(post)) {
								data.market(UserMarket.US_POST.toString());
								data.name(data.name().replace(post, ""));
							} else if (data.name().contains(pre)){
								data.name(data.name().replace(pre, ""));
							} else{
								data.name(data.name().replace(core, ""));
							}
							Boolean boolReceivedData = false;
							ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> receivedDataToRemoveDash = new ConcurrentHashMap<>();
							ConcurrentHashMap<String, Object> list = new ConcurrentHashMap<>();
							// Only HashMap payloads are rebuilt. Any other payload leaves
							// boolReceivedData false, so the callback is not called.
							if (data.data() instanceof HashMap) {
								ConcurrentHashMap<String, Map<String, Object>> innerMap = new ConcurrentHashMap<>((Map<String, Map<String, Object>>) data.data());
								for (String key2 : innerMap.keySet()) {
									list = new ConcurrentHashMap<>(Objects.requireNonNull(innerMap.get(key2)));
									String removeDashValue = DataUtil.convertStockCodeFormatRemovePrefix(userMarket, key2, this);
									for (String valuekey : list.keySet()) {
										CopyOnWriteArrayList<Transaction> value = new CopyOnWriteArrayList<>();
										// List fields are merged into the candle cache under
										// watchlistKey|stockCode, with the field key used as the
										// period. Non-list fields alone mark the data as received.
										if (list.get(valuekey) instanceof List) {
											value = new CopyOnWriteArrayList<>((List<Transaction>) Objects.requireNonNull(list.get(valuekey)));
											List<Transaction> data2 = mergeTransactions(watchlistKey + "|" + key2, value, valuekey, MarketUtils.toMarketCode(userMarket), key2);
											// A null result, from empty input or only skipped
											// entries, leaves the raw list in place.
											if (data2 != null) {
												boolReceivedData = true;
												list.put(valuekey, data2);
											}
										} else {
											boolReceivedData = true;
										}
									}
									receivedDataToRemoveDash.put(removeDashValue, list);
								}
								data.data(receivedDataToRemoveDash);
							}
							if (boolReceivedData) {
								callback.onReceivedData(data);
							}
						}
					}
					// The first event for a non-STREAM_SNAP user sets the flag below. A later
					// non-snap event, after being delivered above, unsubscribes both streams.
					if (!isSnap && !userId.equals("STREAM_SNAP")) {
						if (snapReceivedDataCount.get(watchlistKey) != null) {
							if (Objects.requireNonNull(snapReceivedDataCount.get(watchlistKey))) {
								nssMain.getDataService().unsubscribe(watchlistKey + "---" + userMarket.toString(),marketCode);
								nssMain.getDataService().unsubscribe(watchlistKey+"-quoteDataSubscribeRaw",marketCode);
								return;
							}
						}
					}
					if (!userId.equals("STREAM_SNAP")) {
						snapReceivedDataCount.put(watchlistKey, true);
					}
				});
			} catch (Exception e) {
				Log.e("TalroTiaDataCoreLibrary", "Receive ChartData JSON Data Error: " + e.toString());
			}
		};
	}

	/**
	 * 合并新交易到已聚合的K线数据，按周期(1W/1M)处理，返回处理后的数据
	 *
	 * @param transactionId 缓存键
	 * @param transactions 新产生的交易集合
	 * @param period1 数据周期
	 * @return 所有聚合交易集合，无处理时为null
	 * */
	public final List<Transaction> mergeTransactions(String transactionId, List<Transaction> transactions,String period1,Market marketCode,String stockCode) {
		boolean isSnapshot=false;
		timestampMap.computeIfAbsent(transactionId, k -> new HashMap<>());
		for (Transaction transaction : transactions) {
			String timestampStr = (transaction!=null&&transaction.getGroupTimestamp()!=null) ? transaction.getGroupTimestamp().toString() : null;
			// A null transaction or null group timestamp gives a null key here, so it is treated
			// as new. If an earlier candle exists for a 1W or 1M period, Long.parseLong(null) then
			// throws NumberFormatException.
			Integer index =(timestampMap.get(transactionId)!=null&&timestampStr!=null&&Objects.requireNonNull(timestampMap.get(transactionId)).get(timestampStr)!=null) ? Objects.requireNonNull(timestampMap.get(transactionId)).get(timestampStr):null;
			if (index != null) {
				// An index outside the list is logged and skipped. A skipped transaction does not
				// set isSnapshot.
				if (index >-1&&index<Objects.requireNonNull(ohlc.get(transactionId)).size()){
					ohlc.get(transactionId).set(index, transaction);
				}else{
					Log.i("TalroTiaDataCoreLibrary","Data index out of range: "+index);
					continue;
				}
			} else {
				// The key with the highest index is taken as the most recent candle. This relies
				// on the invariant that every stored index equals that candle's position in ohlc,
				// so the top index is always the last list element.
				List<String> nearTwoDay= Objects.requireNonNull(timestampMap.get(transactionId)).entrySet().stream()
						.sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
						.map(Map.Entry::getKey)
						.collect(Collectors.toList());
				Long recentHKDay = null;
				if (nearTwoDay.size() > 0) {
					recentHKDay = Long.parseLong(String.valueOf(nearTwoDay.get(0)));
				}
				if(recentHKDay!=null){
					if(Objects.equals(period1, "1W")){
						// A new candle in the same week or month as the newest one, and later than
						// it, replaces that candle: both its key and the list tail are dropped
						// before the append. Example: if T1 is at index 4 and ohlc has size 5, a
						// later T2 in the same week removes T1, the size becomes 4, and T2 is
						// appended at index 4.
						if (MarketUtils.isSameWeek(recentHKDay,Long.parseLong(timestampStr),marketCode)) {
							if (recentHKDay < Long.parseLong(timestampStr)) {
								Objects.requireNonNull(timestampMap.get(transactionId)).remove(String.valueOf(recentHKDay));
								Objects.requireNonNull(ohlc.get(transactionId)).remove(Objects.requireNonNull(ohlc.get(transactionId)).size() - 1);
							}

						}
					}else if(Objects.equals(period1, "1M")){
						if(MarketUtils.isSameMonth(recentHKDay,Long.parseLong(timestampStr),marketCode)){
							if (recentHKDay < Long.parseLong(timestampStr)) {
								Objects.requireNonNull(timestampMap.get(transactionId)).remove(String.valueOf(recentHKDay));
								Objects.requireNonNull(ohlc.get(transactionId)).remove(Objects.requireNonNull(ohlc.get(transactionId)).size() - 1);
							}
						}
					}
				}
				ohlc.computeIfAbsent(transactionId, k -> new ArrayList<>());
				Objects.requireNonNull(ohlc.get(transactionId)).add(transaction);
				// The new timestamp maps to its position. This keeps the timestampMap/ohlc index
				// invariant.
				Objects.requireNonNull(timestampMap.get(transactionId)).put(timestampStr, Objects.requireNonNull(ohlc.get(transactionId)).size() - 1);
			}
			isSnapshot = true;
		}
		// The newest-key lookup assumes the cache holds at least one entry. With an empty cache
		// and empty input, get(0) throws IndexOutOfBoundsException.
		if (period1.equals("1M")) {
			List<String> nearTwoDay= Objects.requireNonNull(timestampMap.get(transactionId)).entrySet().stream()
					.sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
					.map(Map.Entry::getKey)
					.collect(Collectors.toList());
			Long recentHKDay = Long.parseLong(String.valueOf(nearTwoDay.get(0)));
			Long stockMillis = MarketUtils.toMarketMillis(CodeUtils.normalizeCode(stockCode),nssMain.getNssCore(marketCode).context);
			// This holds the result of isSameMonth, so it is true when both instants fall in the
			// same month.
			boolean isDiffMonth =MarketUtils.isSameMonth(recentHKDay, stockMillis,marketCode);
			Calendar calendar = Calendar.getInstance();
			Calendar calendar2 = Calendar.getInstance();
			// HK is compared in Hong Kong time. Every other market is compared in New York time.
			if (marketCode==Market.HK) {
				calendar.setTimeZone(TimeZone.getTimeZone("Asia/Hong_Kong"));
				calendar2.setTimeZone(TimeZone.getTimeZone("Asia/Hong_Kong"));
			}else{
				calendar.setTimeZone(TimeZone.getTimeZone("America/New_York"));
				calendar2.setTimeZone(TimeZone.getTimeZone("America/New_York"));
			}
			calendar.setTimeInMillis(recentHKDay);
			calendar2.setTimeInMillis(stockMillis);

			// When the newest candle and stockMillis fall in the same month but on different
			// calendar days, the last candle's three timestamps are moved to stockMillis. Its
			// timestampMap key keeps the earlier value.
			if ((calendar.get(Calendar.YEAR) != calendar2.get(Calendar.YEAR)
					|| calendar.get(Calendar.MONTH) != calendar2.get(Calendar.MONTH)
					|| calendar.get(Calendar.DATE) != calendar2.get(Calendar.DATE)) && isDiffMonth) {
				Objects.requireNonNull(ohlc.get(transactionId)).get(Objects.requireNonNull(ohlc.get(transactionId)).size() - 1).setGroupTimestamp(stockMillis);
				Objects.requireNonNull(ohlc.get(transactionId)).get(Objects.requireNonNull(ohlc.get(transactionId)).size() - 1).setDisplayTimestamp(stockMillis);
				Objects.requireNonNull(ohlc.get(transactionId)).get(Objects.requireNonNull(ohlc.get(transactionId)).size() - 1).setTimestamp(stockMillis);
			}
		}

		// This returns the live list stored in ohlc, so later merges change what callers hold. It
		// returns null when nothing was placed.
		return  isSnapshot ? ohlc.get(transactionId):null;
	}

	public final int getTodayCoreMarketOpenTimestamp(CoreEvent watchlistEvent) {
		try {
			String openTime = "";
			long todayMarketOpenMilliseconds = 0;
			Calendar calendar = Calendar.getInstance(Locale.US);
			String sample = "AAPL";
			String stockCode = "MDF." + sample;
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String todayDate = sdf.format(calendar.getTime());
			TradingTime today = null;
			if(nssMain!=null&&nssMain.getNssCore(watchlistEvent.market()).context!=null){
				// The trading time is read for the fixed code MDF.AAPL on the event's market.
				today = MarketUtils.getTradingTime(stockCode,nssMain.getNssCore(watchlistEvent.market()).context);
			}
			if (Objects.nonNull(today)) {
				openTime = today.openTime;
				// openTime is read as HHmm, and three digits are zero-padded. Example: "930"
				// becomes "0930" and then "09:30:00". Fewer than three characters throws, and the
				// method returns 0.
				if (openTime.length() == 3) {
					openTime = "0" + openTime;
				}
				char[] openTimeChars = openTime.toCharArray();
				String newDateString = todayDate + " " + openTimeChars[0] + openTimeChars[1] + ":" + openTimeChars[2] + openTimeChars[3] + ":00";
				// The date is parsed in the device's default time zone. If parsing fails, the time
				// falls back to now.
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
				Date date = new Date();
				try {
					date = simpleDateFormat.parse(newDateString);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				calendar.setTimeInMillis(date.getTime());
				todayMarketOpenMilliseconds = calendar.getTimeInMillis();
			}
			return (int) (todayMarketOpenMilliseconds / 1000);
		} catch (Exception e) {
			Log.e("getTodayCoreMarketOpenTimestamp : ", e.toString());
			// The method returns 0 when no trading time is found or any step throws.
			return 0;
		}
	}

	public final void subscribeAhftMktStatus(String stockCode,Market market) {
		if (market==Market.HK) {
			List<String> ID = Collections.singletonList(stockCode);
			List<String> subscribeStockFieldID = Collections.singletonList("292");
			HashMap<String, Object> subscribeString = new HashMap<>();
			subscribeString.put("subscribeStockList", ID);
			subscribeString.put("subscribeStockFieldID", subscribeStockFieldID);
			// The previous subscription for this market is disposed, so at most one stays active
			// per market.
			if (futureAhftMktStatusBehaviorSubject.get(market.toString())!= null) {
				Objects.requireNonNull(futureAhftMktStatusBehaviorSubject.get(market.toString())).dispose();
			}
			futureAhftMktStatusBehaviorSubject.put(market.toString(),nssMain.getNssCore(market).context.getDataService()
					.subscribeEvent(new DataEvent(DataEvent.QuoteDataResubscribe, "ahft_mkt_status_HK", market.toString(), subscribeString), event -> {
						Log.i("subscribeAhftMktStatus ", String.valueOf(event));
						if (event.data()instanceof Map) {
							Map map = (Map) event.data();
							if(map!=null){
								if(isDisplayFieldID){//Server use field id of 292
									if (map.containsKey(stockCode)) {
										if (Objects.requireNonNull((Map) map.get(stockCode)).containsKey("292")) {
											// A missing or null value keeps the last stored
											// status.
											String ahftMktStatusEvent = (String) Objects.requireNonNull((Map) map.get(stockCode)).get("292");
											if (ahftMktStatusEvent != null) {
												ahftMktStatusHK = ahftMktStatusEvent;
											}
										}
									}
								}else {//Server use field name of ahftMktStatus
									if (map.containsKey(stockCode)) {
										if (Objects.requireNonNull((Map) map.get(stockCode)).containsKey("ahftMktStatus")) {
											String ahftMktStatus = (String) Objects.requireNonNull((Map) map.get(stockCode)).get("ahftMktStatus");
											if (ahftMktStatus != null) {
												ahftMktStatusHK = ahftMktStatus;
											}
										}
									}
								}
								Log.i("ahft mkt status HK: ", ahftMktStatusHK);
							}
							String marketCode = market.toString();
							// US_POST is folded into US_CORE before valueOf. An unknown name
							// throws IllegalArgumentException.
							UserMarket userMarket = UserMarket.valueOf(marketCode.equals("US_POST")?"US_CORE":marketCode);

							// Without auto-connect the market is only connected for this status, so it is
							// disconnected again.
							if(!isAutoServerConnect){
								disconnectServerAsync(userMarket);
							}


						}
					}));
		}else{
			// Markets other than HK only disconnect and subscribe nothing.
			String marketCode = market.toString();
			UserMarket userMarket = UserMarket.valueOf(marketCode.equals("US_POST")?"US_CORE":marketCode);

			if(!isAutoServerConnect){
				disconnectServerAsync(userMarket);
			}
		}
	}

	public final boolean checkSubscriptionLimit(String stockCode, UserMarket market, int stockCodeSize, int fieldIdSize) {
		StringBuffer message = new StringBuffer();
		MarketLists marketLists = null;
		if (!marketLists.userMarkets.contains(market)) {
			message.append("No right for (").append(market).append(") market ");
		}
		// Only the first limit exceeded is reported. 30 existing subscriptions block a new one,
		// while up to 50 codes or fields pass and 51 fail. The rights message can combine with a
		// limit message.
		if (subscriptionsHolder.size() >= 30) {
			message.append("Subscription failed! Subscriptions limit has been reached! (30) - ").append(stockCode);
		} else if (stockCodeSize > 50) {
			message.append("Subscription failed! Subscribed stock codes limit has been reached! (50) - ").append(stockCode);
		} else if (fieldIdSize > 50) {
			message.append("Subscription failed! Subscribed fields limit has been reached! (50) - ").append(stockCode);
		}
		if (message.length() != 0) {
			Map<String, String> paramsEvent = new HashMap<String, String>() {{
				put("message",String.valueOf(message));
			}};
			dispatchEvent(new CoreEvent(CoreEvent.SubscriptionsError, "SubscriptionsError",
					market.toString(), paramsEvent), String.valueOf(message));
			return false;
		}
		return true;
	}

	public final boolean hasSubscription(String key, UserMarket marketCode) {
		ArrayList<String> subscriptionList = new ArrayList<>(subscriptionsHolder.keySet());
		ArrayList<UserMarket> subscriptionValues = new ArrayList<>(subscriptionsHolder.values());
		try {
			for (int i = 0; i < subscriptionsHolder.size(); i++) {
				// Keys have the form code|market, and both parts must match. A key without "|"
				// throws, which ends the scan and returns false.
				String receivedData = subscriptionList.get(i).split("\\|")[0];
				String receivedMarket = subscriptionList.get(i).split("\\|")[1];
				if (receivedData.equals(key) && receivedMarket.equals(marketCode.toString())) {
					return true;
				}
			}
		} catch (Exception e) {
			Log.e("TalroTiaDataCoreLibrary", e.toString(), e);
		}
		return false;
	}
	public final boolean checkMarketConnected(UserMarket market,String stockCode) {
		if (!isMarketConnected(market)) {
			return false;
		}

		return true;
	}
	public final void sortSubscribeByListType(ListType listType, int order, String userId, IDataModel callback, UserMarket market, String key, String sortBy, List<String> symbolList, String filter, int categoryIndex, int requestType, List<String> fieldList, boolean isSpecialCASE) {
		// The special case sorts by sortBy only and skips the default lists.
		if (isSpecialCASE) {
			sortSubscribe(userId, callback, market, key, order, Collections.singletonList(sortBy), filter, categoryIndex, requestType, fieldList, new ArrayList<>());
		} else {//other case
			List<String> symbols = null;
			if (market == UserMarket.US_PRE || market == UserMarket.US_CORE || market == UserMarket.US_POST) {
				if (listType == ListType.Stock_US) {
					if (market == UserMarket.US_PRE) {
						// An empty symbolList gets a per-session default. A non-empty one is
						// always used as given. symbolList must not be null.
						if (symbolList.size() == 0)
							symbols = Arrays.asList("4", "11", "12", "477", "479", "467", "478", "474", "475", "43");
						else
							symbols = symbolList;
					} else if (market == UserMarket.US_CORE) { // US_CORE
						if (symbolList.size() == 0)
							symbols = Arrays.asList("4", "11", "12", "34", "36", "38", "40", "41", "42", "43");
						else
							symbols = symbolList;
					} else if (market == UserMarket.US_POST) { // US_POST
						if (symbolList.size() == 0)
							symbols = Arrays.asList("4", "11", "12", "494", "496", "468", "495", "491", "492", "43");
						else
							symbols = symbolList;
					}
				} else if (listType == ListType.Industry_US) {
					if (market == UserMarket.US_PRE) {
						if (symbolList.size() == 0)
							symbols = Arrays.asList("4", "477", "479", "478", "43", "451");
						else
							symbols = symbolList;
					} else if (market == UserMarket.US_CORE) {// US_CORE
						if (symbolList.size() == 0)
							symbols = Arrays.asList("4", "34", "36", "40", "43", "451");
						else
							symbols = symbolList;
					} else if (market == UserMarket.US_POST) {// US_POST
						if (symbolList.size() == 0)
							symbols = Arrays.asList("4", "494", "496", "495", "43", "451");
						else
							symbols = symbolList;
					}
				} else if (listType == ListType.LocalIndex_US) {
					if (market == UserMarket.US_PRE) {
						if (symbolList.size() == 0)
							symbols = Arrays.asList("477", "479", "478", "43", "451");
						else
							symbols = symbolList;
					} else if (market == UserMarket.US_CORE) {// US_CORE
						if (symbolList.size() == 0)
							symbols = Arrays.asList("34", "36", "40", "43", "451");
						else
							symbols = symbolList;
					} else if (market == UserMarket.US_POST) {// US_POST
						if (symbolList.size() == 0)
							symbols = Arrays.asList("494", "496", "495", "43", "451");
						else
							symbols = symbolList;
					}
				} else {
					// Other US list types pass symbolList through unchanged, even when it is
					// empty.
					symbols = symbolList;
				}
			} else if (symbolList.size() == 0) {
				// Non-US markets share one default list.
				symbols = Arrays.asList("1", "4", "34", "40", "36");
			} else {
				symbols = symbolList;
			}
			sortQuoteSubscribe(userId, callback, market, key, order, symbols, Collections.singletonList(sortBy), filter, categoryIndex, requestType, fieldList, new ArrayList<>());
		}
	}

	public String getVersion() {
		return "1.3.4.4_comp_us";
	}

    public static IEventModel getCoreEventModel(TalroTiaDataCoreLibrary library) {
        return library.coreEventModel;
    }

    public static boolean isUSMarketCodeSubscribed(TalroTiaDataCoreLibrary library) {
        return library.isUSMarketCodeSubscribed;
    }

    public static void setUSMarketCodeSubscribed(TalroTiaDataCoreLibrary library, boolean subscribed) {
        library.isUSMarketCodeSubscribed = subscribed;
    }

    public static Map<String, BehaviorSubject<String>> getNssMainAppContextMarketCode(TalroTiaDataCoreLibrary library) {
        return library.nssMainAppContextMarketCode;
    }

    public static BehaviorSubject<String> getMarketCodeSubject(TalroTiaDataCoreLibrary library) {
        return library.usMarketCodeBehaviorSubject;
    }

    public static Map<String, Disposable> getSubscriberDisposables(TalroTiaDataCoreLibrary library) {
        return library.usMarketCodeBehaviorSubjectForStreamline;
    }

    public static Map<String, String> getSubscriberMarketCodes(TalroTiaDataCoreLibrary library) {
        return library.nowUsMarketCodeResult;
    }

    public static Map<String, Disposable> getUsMarketCodeBehaviorSubjectForCurrent(TalroTiaDataCoreLibrary library) {
        return library.usMarketCodeBehaviorSubjectForCurrent;
    }

    public static String getCurrentUsMarketCodeForUsMarketCodeSubscribe(TalroTiaDataCoreLibrary library) {
        return library.currentUsMarketCodeForUsMarketCodeSubscribe;
    }

    /**
     * The socket brought a market code, so the HTTP market code poll can stop.
     */
    public static void onMarketCodeReceived(TalroTiaDataCoreLibrary library) {
        library.stopSendHttpMarketCodeCommandTimer();
    }

    /**
     * A US market status as the server sends it (field 302): N, R, O, P or C are kept, any other
     * text means no status ("\u0000"), and empty text is no news (null).
     */
    public static String reduceMarketCode(TalroTiaDataCoreLibrary library, String marketCode) {
        if (marketCode == null || marketCode.isEmpty()) {
            return null;
        }
        return resolveMarketCode(library, marketCode) != null ? marketCode : "\u0000";
    }

    /**
     * N, R, O, P or C as they are; anything else null.
     */
    public static String resolveMarketCode(TalroTiaDataCoreLibrary library, String marketCode) {
        return Arrays.asList("N", "R", "O", "P", "C").contains(marketCode) ? marketCode : null;
    }

    /**
     * Moves each streamline chart to the US session its market code points at: pre-market (R),
     * post-market (P) or the core session otherwise, and drops the charts of the other sessions.
     */
    public static void onSubscriberMarketCodeChanged(TalroTiaDataCoreLibrary library) {
        for (StreamlineDataSubscribeModel model : new ArrayList<>(library.streamlineDataSubscribeModelArray)) {
            String code = library.nowUsMarketCodeResult.get(model.streamlineDataSubscriberName);
            if (code == null) {
                continue;
            }
            int type = code.equals("R") ? 0 : code.equals("P") ? 2 : 1;
            if (model.isSubscribedMarketType == type) {
                continue;
            }
            model.isSubscribedMarketType = type;
            String[] sessions = {"pre", "core", "post"};
            UserMarket[] markets = {UserMarket.US_PRE, UserMarket.US_CORE, UserMarket.US_POST};
            for (int i = 0; i < 3; i++) {
                if (i != type) {
                    library.chartDataUnsubscribe2(model.streamlineDataSubscriberName + "|" + sessions[i], markets[i], false);
                }
            }
            library.chartDataSubscribe2(model.streamlineDataSubscriberName + "|" + sessions[type], model.viewModel, markets[type],
                    model.stockCodeList, model.chartDataPeriod, model.chartDataRange, model.chartDataType, sessions[type],
                    model.chartSessionCombine, model.isTradingDayOnly, null, false, false);
        }
    }

    /**
     * After a reconnect every streamline chart follows the market code again.
     */
    public static void resubscribeStreamlinesOnConnect(TalroTiaDataCoreLibrary library) {
        for (StreamlineDataSubscribeModel model : new ArrayList<>(library.streamlineDataSubscribeModelArray)) {
            Disposable previous = library.usMarketCodeBehaviorSubjectForStreamline.get(model.streamlineDataSubscriberName);
            if (previous != null) {
                previous.dispose();
            }
            model.isSubscribedMarketType = -1;
            library.usMarketCodeBehaviorSubject.subscribe(new StreamlineResubscriber(library, model));
        }
    }

    /**
     * Once a market is connected, the US code mappings are loaded again (they may have changed
     * while it was down).
     */
    public static void handleStockCodeMappingEvent(TalroTiaDataCoreLibrary library, CoreEvent event, Market market) {
        if (event.event() == CoreEvent.ServerConnected && market != Market.HK && DataUtil.context != null) {
            DataUtil.loadStockCodeMappingList();
        }
    }

    /**
     * Runs a snapshot subscription of a frequency timer again with the parameters it was set up
     * with ("type" chart, quote or sort).
     */
    public final void fireSnapshotFrequencyTimer(Map<String, Object> params) {
        String name = (String) params.get("subscriberName");
        IDataModel model = (IDataModel) params.get("model");
        UserMarket market = (UserMarket) params.get("market");
        switch (String.valueOf(params.get("type"))) {
            case "chart":
                chartDataSubscribe2(name, model, market, (List<String>) params.get("stockCodeList"), (String) params.get("chartDataPeriod"),
                        (Integer) params.get("chartDataRange"), "SNAP", "", (Boolean) params.get("chartSessionCombine"),
                        (Boolean) params.get("isTradingDayOnly"), null, true, (Boolean) params.get("isDelay"));
                break;
            case "quote":
                submitQuoteDataSubscribe(name, model, market, (List<String>) params.get("codes"), (String) params.get("domain"),
                        (String) params.get("path"), (List<String>) params.get("fieldIds"), String.valueOf(params.get("theExtraInfo")), true);
                break;
            case "sort":
                parseSortSubscribe(name, model, market, (String) params.get("domain"), (String) params.get("path"),
                        (Map<String, Object>) params.get("theExtraInfo"), true, Boolean.TRUE.equals(params.get("isCommonIndustrySort")));
                break;
            default:
                break;
        }
    }

    /**
     * Stops the event stream of a snapshot subscription and forgets the subscription.
     */
    public final void closeUnsubscribeSnapshotSubPayloadStream(String subscriberName, UserMarket market) {
        if (nssMain != null && nssMain.getDataService() != null) {
            nssMain.getDataService().unsubscribe(subscriberName + "---" + market.toString(), MarketUtils.toMarketCode(market));
        }
        isSubscribingList.remove(subscriberName + "|" + market.toString());
        subscriptionsHolder.remove(subscriberName + "|" + market.toString());
    }

    /**
     * A subscription record belongs to a subscriber by name.
     */
    public static boolean matchesCodeByName(String subscriberName, CodeRecord record) {
        return record.name != null && record.name.equals(subscriberName);
    }

    public final void disconnectServerAsync(UserMarket market) {
        AppExecutors.executor.submit(() -> disconnectServer(market));
    }

    public String getBmpUID() {
        return bmpUID;
    }

    public String getBmpToken() {
        return bmpToken;
    }

    public StockCodeFormat getStockCodeFormat() {
        return stockCodeFormat;
    }

    public void coreEventSubscribe(IEventModel eventModel) {
        this.coreEventModel = eventModel;
    }

    public void chartDataSubscribe(String subscriberName, IDataModel viewModel, UserMarket market, List<String> stockCodeList,
                                   String chartDataType, Integer chartDataRange, String chartDataPeriod,
                                   boolean chartSessionCombine, boolean isTradingDayOnly) {
        chartDataSubscribe(subscriberName, viewModel, market, stockCodeList, chartDataType, chartDataRange, chartDataPeriod,
                chartSessionCombine, isTradingDayOnly, null);
    }

    public void chartDataUnsubscribe(String subscriberName, UserMarket market) {
        chartDataUnsubscribe2(subscriberName, market, false);
    }

    public void chartSnapshotDataBMPUnsubscribe(String subscriberName, UserMarket market) {
        cancelSnapshotSubscribe(subscriberName);
        chartUnsubscribeSnapshot(subscriberName, market, true);
    }

    /**
     * Closes the markets' connections and forgets their sessions; the library can connect again.
     */
    public void dispose() {
        cancelAllSnapshotSubscribes();
        stopSendHttpMarketCodeCommandTimer();
        for (Disposable disposable : currentDisposable.values()) {
            if (disposable != null) {
                disposable.dispose();
            }
        }
        currentDisposable.clear();
        if (nssMain != null) {
            nssMain.disconnect(true);
        }
        marketInit.clear();
        marketConnected.clear();
    }

    /**
     * Disposes the library, stops the connection period timers and shuts the streaming service down.
     */
    public void destroy() {
        dispose();
        cancelConnectionPeriodTimer(null);
        if (nssMain != null) {
            nssMain.destroy();
        }
    }
}
