package com.talrotia.datacorelibrary;

import internal.core.subscription.MarketCodeSubscriber;
import internal.core.subscription.executor.AppExecutors;
import internal.core.data.market.ConnectionMarket;
import internal.core.data.market.MarketRegion;
import app.datastream.NssSession;
import app.market.util.MarketUtils;
import android.util.Log;

import com.talrotia.datacorelibrary.model.ChartTiOptions;
import com.talrotia.datacorelibrary.model.IDataModel;
import com.talrotia.datacorelibrary.model.ListType;
import com.talrotia.datacorelibrary.model.MqSnapshotApiModel;
import com.talrotia.datacorelibrary.model.StockCodeFormat;
import com.talrotia.datacorelibrary.model.StreamlineDataSubscribeModel;
import com.talrotia.datacorelibrary.model.SubscribeRankingListParametersModel;
import com.talrotia.nsscore.constants.UserMarket;
import com.talrotia.nsscore.context.interfaceLogin.LoginResponse;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class TalroTiaDataCoreLibrary {
    private static StockCodeFormat stockCodeFormat = StockCodeFormat.US_MS;
    public static Boolean isRawDataOutput;
    public static Boolean isAutoServerConnect;
    private Timer snapshotMarketCodeTimer;
    private HashMap<ConnectionMarket, Boolean> marketConnected;
    private LoginResponse _userLogin;
    private String token;
    private String userId;
    private String packageString;
    private String bmpUID;
    private String bmpToken;
    private String currentUsMarketCodeForUsMarketCodeSubscribe;
    private String usMarketCode;
    private BehaviorSubject<String> usMarketCodeBehaviorSubject;
    private Map<String, Disposable> usMarketCodeBehaviorSubjectForCurrent;
    private final Map<String, UserMarket> subscriptionsHolder;
    private HashMap<MarketRegion, List<Boolean>> marketConnectionPeriodsTimersRecord;
    private Timer snapFrequency;
    private HashMap<String, Timer> snapshotFrequencyTimer;
    private UserMarket initMarket;
    private List<StreamlineDataSubscribeModel> streamlineDataSubscribeModelArray;
    private Map<String, Disposable> usMarketCodeBehaviorSubjectForStreamline;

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
        quoteDataUnsubscribe2(subscriberName, market);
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
                    () -> unsubscribeData(market, subscriberName)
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

                usMarketCodeBehaviorSubject.subscribe(new MarketCodeSubscriber(this, subscriberName));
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
        chartUnsubscribeProcess(subscriberName + "|pre", UserMarket.US_PRE, false);
        chartUnsubscribeProcess(subscriberName + "|core", UserMarket.US_CORE, false);
        chartUnsubscribeProcess(subscriberName + "|post", UserMarket.US_POST, false);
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
}
