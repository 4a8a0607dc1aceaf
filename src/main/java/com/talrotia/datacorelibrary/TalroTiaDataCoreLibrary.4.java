package com.talrotia.datacorelibrary;

import app.sdk.common.ConnectionPeriodReachedDetails;
import app.sdk.common.ConnectionPeriodReachedInfo;
import app.sdk.common.OutOfConnectionPeriodDetails;
import app.sdk.common.OutOfConnectionPeriodInfo;
import app.sdk.common.util.AppExecutors;
import app.sdk.common.util.LogSettings;
import app.datastream.NssSession;
import app.event.LoginEvents;
import app.sdk.nss.market.ConnectionMarket;
import app.sdk.nss.market.Market;
import app.market.util.MarketUtils;

import android.text.format.DateFormat;
import android.util.Log;
import com.talrotia.datacorelibrary.model.TalroTiaDataCoreLibraryInitParametersModel;
import com.talrotia.datacorelibrary.model.IEventModel;
import com.talrotia.datacorelibrary.model.StockCodeFormat;
import com.talrotia.datacorelibrary.util.DataUtil;
import com.talrotia.nsscore.NssMain;
import com.talrotia.nsscore.constants.UserMarket;
import com.talrotia.nsscore.context.interfaceLogin.LoginResponse;
import com.talrotia.nsscore.events.CoreEvent;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

public class TalroTiaDataCoreLibrary {

    private static StockCodeFormat stockCodeFormat = StockCodeFormat.US_MS;
    /**
     * These static flags are shared by all instances and stay null until initialize receives a
     * model. Unboxing them before then throws.
     */
    public static Boolean isRawDataOutput;
    public static Boolean isAutoServerConnect;
    public static Boolean isDisplayFieldID;
    private HashMap<Market, Boolean> marketInit;
    private HashMap<Market, Boolean> marketConnected;
    public NssMain nssMain;
    private IEventModel coreEventModel;
    private LoginResponse _userLogin;
    private String token;
    private String userId;
    private String bmpUID;
    private String bmpToken;
    private Map<String, Disposable> currentDisposable;
    private boolean isConnectionPeriodLimitEnabled;
    /**
     * Per group, holds [start HHmm, end HHmm, offset minutes], filled only when period limits are
     * enabled.
     */
    private HashMap<ConnectionMarket, List<Object>> marketConnectionPeriodsHolder;
    /**
     * Per group, holds [out of period, within period].
     */
    private HashMap<ConnectionMarket, List<Boolean>> marketConnectionPeriodsTimersRecord;
    public Calendar calendar;
    private int connectionPeriodOffset;
    private Map<UserMarket, List<String>> connectionPeriod;
    private CoreEventCallback theInitCallback;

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
                        library.reconnectMarketGroup(marketGroup);
                        library.cancelConnectionPeriodTimer(marketGroup);
                    }
                } else {
                    Objects.requireNonNull(library.marketConnectionPeriodsTimersRecord.get(marketGroup)).set(0, Boolean.TRUE);
                    Objects.requireNonNull(library.marketConnectionPeriodsTimersRecord.get(marketGroup)).set(1, Boolean.FALSE);
                    if (wasWithinPeriod) {
                        library.dispatchEvent(new CoreEvent(CoreEvent.OutOfConnectionPeriod, "OutOfConnectionPeriod", marketGroup.toString(), new OutOfConnectionPeriodInfo(library)), "Out of connection period!");
                        CoreEventCallback theInitCallback = library.theInitCallback;
                        if (theInitCallback != null) {
                            theInitCallback.callback(new CoreEvent(CoreEvent.OutOfConnectionPeriod, "OutOfConnectionPeriod", marketGroup.toString(), new OutOfConnectionPeriodDetails(library)));
                        }
                        Log.i("TalroTiaDataCoreLibrary", "Out of connection period!" + marketGroup);
                        library.disconnectMarketGroup(marketGroup);
                        library.startConnectionPeriodTimer(marketGroup);
                    }
                }
            }
        }
    }

    /**
     * Mutates the time zone of the shared calendar field, so the field must be set beforehand, and
     * each call re-zones it for the group being checked. Period bounds are compared as HHmm
     * integers, so "0930" becomes 930.
     */
    public final boolean isWithinConnectionPeriod(ConnectionMarket marketConnection) {
        Calendar cal = this.calendar;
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
                    nss.context.getEventService().post(new LoginEvents(LoginEvents.snapshotLoginSuccess, null, nss.market.toString(), response));
                }
            }
        } else {
            // Already connected: this re-reports the login only for a market that is not yet
            // marked initialised.
            if (isMarketConnectionAllowed(market) && nssMain != null && !isMarketInit(market) && isAutoServerConnect) {
                this.setMarketInit(market, true, forceConnect);
                nssMain.getNssCore(market).reportLoginError(userId, token, response);
            }
            if (nssMain != null && nssMain.getNssCoreService() != null && nssMain.getNssCoreService().nssCores.get(market) != null) {
                nss = nssMain.getNssCore(market);
            }
        }
        return nss;
    }

    private void connectMarketIfAllowed(UserMarket userMarket) {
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

                nssMain.getEventService().addListener(nssEvent -> {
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
                                int logLevel = LogSettings.level;
                                break;
                            }
                            case 101: {
                                Log.i("TalroTiaDataCoreLibrary", "NssConnect");
                                int logLevel = LogSettings.level;
                                // With skipSetState the listener leaves connected state and the
                                // HTTP market code timer untouched.
                                if (!skipSetState) {
                                    setMarketConnectedState(this, market, true);
                                }
                                break;
                            }
                            case 102: {
                                Log.i("TalroTiaDataCoreLibrary", "Nss Disconnect");
                                int logLevel = LogSettings.level;
                                if (userMarket != null && !skipSetState && isMarketGroupConnected(userMarket)) {
                                    startSendHttpMarketCodeCommandTimer();
                                }
                                break;
                            }
                            case 103: {
                                Log.i("TalroTiaDataCoreLibrary", "NssMaintenance");
                                int logLevel = LogSettings.level;
                                break;
                            }
                            case 106: {
                                Log.i("TalroTiaDataCoreLibrary", "NssAsaLoad");
                                int logLevel = LogSettings.level;
                                break;
                            }
                            case 108: {
                                Log.i("TalroTiaDataCoreLibrary", "Nss Event Cleanup");
                                int logLevel = LogSettings.level;
                                break;
                            }
                            case 110: {
                                Log.i("TalroTiaDataCoreLibrary", "Nss connect");
                                int logLevel = LogSettings.level;
                                if (userMarket != null && !skipSetState && isMarketGroupConnected(userMarket)) {
                                    stopSendHttpMarketCodeCommandTimer();
                                }
                                break;
                            }
                            case 111: {
                                Log.i("TalroTiaDataCoreLibrary", "NssNewsLoad");
                                int logLevel = LogSettings.level;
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
                        .subscribe(market, new CallbackBinding(this, market, callback));

                currentDisposable.put("coreEvent-" + market.toString(), disposable);

            }
        }
        // Throws if nssMain is still null; it returns whatever core exists even when no
        // initialisation happened above.
        return Objects.requireNonNull(this.nssMain).getNssCore(market);
    }


}
