package com.talrotia.datacorelibrary;

import core.lib.common.concurrent.AppExecutors;
import core.lib.common.model.CodeRecord;
import core.lib.nss.market.Market;
import core.lib.nss.session.DataService;
import app.datastream.NssSession;
import app.quote.request2.SortSubscriber;
import app.market.util.CodeUtils;
import app.market.util.MarketUtils;
import android.util.Log;
import com.talrotia.datacorelibrary.model.IDataModel;
import com.talrotia.datacorelibrary.model.MqSnapshotApiModel;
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
import java.util.Timer;
import java.util.TimerTask;

public class TalroTiaDataCoreLibrary {
    public static Boolean isRawDataOutput;
    public static Boolean isAutoServerConnect;
    private List<CodeRecord> currentSubscribingData;
    private final Map<String, UserMarket> subscriptionsHolder;
    private Map<String, Disposable> currentDisposable;
    private HashMap<String, Timer> snapshotFrequencyTimer;
    private final Map<String, List<Object>> isSubscribingList;
    private List<WaitSubscriptionModel> waitingSubscription;
    private final StringBuffer post;
    private final StringBuffer pre;
    private final StringBuffer core;
    public NssMain nssMain;
    private Timer snapFrequency;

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

                session.context.getAppContext().eventSubject.subscribe(new Observer() {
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

    public final void processQuoteSubscribe(final String subscriberName, final IDataModel model, final UserMarket userMarketParam, final List<String> codes1, final String domain, final String path, final List<String> fieldList, final String extraInfo, final boolean isSnapshotSub, AsaStorage asaStorage, DataService.DataEventListener listener)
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
                        if (!asaStorage.VALIDCODE.contains(c) && CodeUtils.indexOf(c) == -1 && !c.equals("MAIN")) {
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

    public final DataService.DataEventListener createQuoteDataListener(IDataModel model, String subscriberName, UserMarket userMarketParam, boolean isSnapshotSub) {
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

            session.context.getAppContext().eventSubject.subscribe(new Observer() {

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
}
