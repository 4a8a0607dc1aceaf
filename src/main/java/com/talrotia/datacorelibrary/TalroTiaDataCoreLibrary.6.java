package com.talrotia.datacorelibrary;

import app.datastream.EventStreamHub;
import app.datastream.NssSession;
import app.market.util.CodeUtils;
import app.market.util.MarketUtils;
import app.model.Market;
import app.quote.request2.SortSubscriber;
import base.concurrent.AppExecutors;
import base.record.CodeRecord;
import android.util.Log;

import com.talrotia.datacorelibrary.model.ChartTiOptions;
import com.talrotia.datacorelibrary.model.IDataModel;
import com.talrotia.datacorelibrary.model.WaitSubscriptionModel;
import com.talrotia.datacorelibrary.util.DataUtil;
import com.talrotia.nsscore.NssMain;
import com.talrotia.nsscore.constants.UserMarket;
import com.talrotia.nsscore.context.storage.model.AsaStorage;
import com.talrotia.nsscore.events.CoreEvent;
import com.talrotia.nsscore.events.DataEvent;
import com.talrotia.nsscore.services.KeyIdMap;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Semaphore;
import java.util.regex.Pattern;

// These members cover the subscription paths of the library: quote and sort
// subscriptions, chart subscribe and unsubscribe flows, and their market checks.
// Members used here but declared elsewhere in the class:
//   public void connectServer(UserMarket market)
//   public NssSession nssInitMarket(UserMarket market, boolean isSnapshot, CoreEventCallback callback)
//   public void sortQuoteUnsubscribe(String key, UserMarket market)
//   public final boolean isValidSubscriberName(String code)
//   boolean checkMarketConnected(UserMarket market, String code)
//   boolean hasSubscription(String code, UserMarket market)
//   boolean checkSubscriptionLimit(String code, UserMarket market, int count, int index)
//   String getFutureCode(String code, UserMarket market)
//   public static boolean matchesCodeByName(String code, CodeRecord record)
//   public static boolean isSameCode(String code, CodeRecord record)
//   void clearOhlcByCode(String code)
//   EventStreamHub.DataEventListener buildQuoteDataCallback(String code, UserMarket market, IDataModel model, String dataType, boolean isSnapshot)
public class TalroTiaDataCoreLibrary {

    /**
     * These static flags are shared by every instance and are read at subscribe time and on each
     * reconnect emission.
     */
    public static Boolean isRawDataOutput;
    public static Boolean isAutoServerConnect;

    /**
     * Keyed by "code|market". A present key means the chart should be resubscribed on reconnect.
     */
    private final Map<String, UserMarket> subscriptionsHolder;
    private List<CodeRecord> currentSubscribingData;

    private final Map<String, List<Object>> isSubscribingList;
    /**
     * Serialises snapshot chart subscribes. Permits are acquired in chartSubscribeProcess and
     * released by snapshot unsubscribes.
     */
    public Semaphore semaphoreForBmpChartSnapsot;
    private HashMap<String, Boolean> snapReceivedDataCount;
    /**
     * Connection-state observers, keyed "chartSubscribe-market-code" or
     * "chartBmpSnapshotSubscribe-market-code".
     */
    private Map<String, Disposable> currentDisposable;
    /**
     * Requests parked until a connection or future-code resolution allows them to be subscribed.
     */
    private List<WaitSubscriptionModel> waitingSubscription;
    public NssMain nssMain;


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
        AppExecutors.executorService.submit(() -> {
            NssMain currentNssMain = this.nssMain;
            if (currentNssMain != null && currentNssMain.getDataService() != null) {
                this.nssMain.getDataService().unregister(code + "---" + market.toString(), marketCode);
                DataEvent dataEvent = new DataEvent(DataEvent.SortQuoteDataResubscribe, code + "---" + market.toString(), marketCode.toString(), requestParams);
                this.nssMain.getDataService().register(dataEvent, callback);
            }
        });
        // This raw-output registration runs on the calling thread, so its order relative to the
        // executor task above is not fixed.
        if (isRawDataOutput && nssMain != null && nssMain.getDataService() != null) {
            nssMain.getDataService().unregister(code + "-quoteDataSubscribeRaw", marketCode);
            DataEvent dataEvent = new DataEvent(DataEvent.SortQuoteDataResubscribe, code + "-quoteDataSubscribeRaw", marketCode.toString(), requestParams);
            nssMain.getDataService().register(dataEvent, callback);

            nssMain.getDataService().unregister(code + "-sortDataSubscribeRaw", marketCode);

            dataEvent = new DataEvent(DataEvent.SortQuoteDataReceived, code + "-sortDataSubscribeRaw", marketCode.toString(), requestParams);
            nssMain.getDataService().register(dataEvent, callback);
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
        AppExecutors.executorService.submit(() -> subscribeChart(code, isSnapshot, callback, market, codes, period, range, chartDataType, session, includingTodayDataOnly, isTradingDayOnly, isSingleMode, clientConfig));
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
                nssSession.context.getAppContext().connectionState.subscribe(new Observer() {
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
                nssSession.context.getAppContext().snapshotConnectionState.subscribe(new Observer() {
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
        AppExecutors.executorService.submit(() -> chartSubscribeProcess(subscribeStockList, market,asaStorage, dataReqId, dataCallback, subscribeChartDataPeriod, subscribeChartDataRange, subscribeChartDataType, subscribeChartSession, subscribeChartIsTradingDayOnly, subscribeChartIsIncludeCurrentDayData, isSingleMode, subscribeTIOptions, isSnapshotSubscriber, callback));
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
                    if (asaStorage.VALIDCODE.contains(c) || CodeUtils.indexOfCode((String) c) != -1 || c.equals("MAIN")) {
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
            currentNssMain.getDataService().unregister(dataReqId + "---" + market.toString(), marketCode);
            DataEvent dataEvent = new DataEvent(DataEvent.ChartDataResubscribe, dataReqId + "---" + market.toString(), marketCode.toString(), requestParams);
            currentNssMain.getDataService().register(dataEvent, callback);

            if (isRawDataOutput) {
                currentNssMain.getDataService().unregister(dataReqId + "-chartDataSubscribeRaw", marketCode);
                dataEvent = new DataEvent(DataEvent.ChartDataReceived, dataReqId + "-chartDataSubscribeRaw", marketCode.toString(), requestParams);
                currentNssMain.getDataService().register(dataEvent, callback);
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
        AppExecutors.executorService.submit(() -> chartUnsubscribeProcess(market, dataReqId, isBmpSnapshot));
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
                    if (currentNssMain.getNssCoreService().getMarketClient(marketCode) != null) {
                        currentNssMain.getNssCoreService().getMarketClient(marketCode).chartSubscriber.unsubscribe(dataReqId + "---" + market.toString());
                    }
                }
                currentNssMain.getDataService().unregister(dataReqId + "---" + market.toString(),marketCode);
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
        currentSubscribingData.removeIf(codeRecord -> isSameCode(dataReqId, codeRecord));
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
                currentNssMain.getNssCoreService().getMarketClient(marketCode).chartSubscriber.unsubscribe(key + "---" + market.toString());

                currentNssMain.getDataService().unregister(key + "---" + market.toString(), marketCode);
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
}
