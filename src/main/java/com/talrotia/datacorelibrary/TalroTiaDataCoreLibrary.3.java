package com.talrotia.datacorelibrary;

import sdk.core.base.executor.AppExecutors;
import sdk.core.base.model.CodeRecord;
import sdk.core.market.model.ConnectionMarket;
import sdk.core.market.model.Market;
import app.datastream.EventStreamHub;
import app.market.util.CodeUtils;
import app.market.util.MarketUtils;
import android.util.Log;
import com.talrotia.datacorelibrary.model.IDataModel;
import com.talrotia.datacorelibrary.model.IEventModel;
import com.talrotia.datacorelibrary.model.StreamlineDataSubscribeModel;
import com.talrotia.datacorelibrary.model.WaitSubscriptionModel;
import com.talrotia.datacorelibrary.util.DataUtil;
import com.talrotia.nsscore.NssMain;
import com.talrotia.nsscore.constants.UserMarket;
import com.talrotia.nsscore.context.interfaceLogin.LoginResponse;
import com.talrotia.nsscore.context.model.NssCoreContext;
import com.talrotia.nsscore.context.model.SortChanged;
import com.talrotia.nsscore.context.model.SortData;
import com.talrotia.nsscore.context.model.SortDataModel;
import com.talrotia.nsscore.context.storage.model.AsaStorage;
import com.talrotia.nsscore.context.storage.model.Transaction;
import com.talrotia.nsscore.events.CoreEvent;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.Semaphore;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TalroTiaDataCoreLibrary {

    public static Boolean isRawDataOutput;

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

    /**
     * The login work runs on networkIO, so the constructor returns before any market is logged in.
     */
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

        AppExecutors.networkIO.submit(() -> {

            DataUtil.loadStockCodeMappingList();

            _userLogin = new LoginResponse(this.userId, this.token, market.toString(), null, null, null, null, null, null, null, this.packageString);

            // Only a "test" package (any case) with a non-empty userId and token fetches a fresh
            // token first. Every other case logs into the market with the given credentials.
            if (!userId.isEmpty() && !token.isEmpty() && packageString.equalsIgnoreCase("test")){
                loginAsync(userId, token, new Callback() {
                    @Override
                    public void run() {}

                    @Override
                    public void run(Object obj) {
                        Log.i("SDK version", version);
                        // The token is masked so it never reaches the log.
                        Log.i("Initial Info", "userId: " + userId + " | token: ****** | packageString: " + packageString);

                        LoginResponse loginResponse = (LoginResponse) obj;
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
     * Each event is handled on the networkIO executor, so the listener returns at once and
     * delivery order to viewModel depends on that executor.
     */
    public final EventStreamHub.DataEventListener createDataEventListener(IDataModel viewModel, String subscriberName, UserMarket market, boolean showLoading) {
        return dataEvent -> {
            // This catch covers only the submit call. Exceptions thrown inside the task are not
            // caught here.
            try {
                AppExecutors.networkIO.submit(() -> {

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

        Market packageMarket = MarketUtils.toMarketPackage(market);
        if (nssMain.getNssCore(packageMarket) != null) {

            NssCoreContext nssCoreContext = nssMain.getNssCore(packageMarket).nssCoreContext;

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
}
