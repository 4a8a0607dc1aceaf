/*
 * NssMain wraps one NssCoreService, built from a fresh EventBus and EventStreamHub, and exposes
 * its sessions, streams and login data. initService builds that service once per instance, and
 * destroy, disconnect or dispose clear the isInit flag so that a later call builds a new one.
 * InitMarket then asks the service to create a context for a market. connect and disconnect walk
 * the service's session map, keyed by Market.
 */
package com.talrotia.nsscore;

import app.market.Market;
import app.datastream.EventBus;
import app.datastream.EventStreamHub;
import app.datastream.MarketLists;
import app.datastream.NssCoreService;
import app.datastream.NssSession;
import app.datastream.StateSubjects;

import android.util.Log;

import com.talrotia.nsscore.context.interfaceLogin.LoginResponse;

import java.util.Map;

public class NssMain {

    private static final String TAG = "NssMain";

    /**
     * Built eagerly when the class loads, but the public constructors can still make more
     * instances, and each holds its own service.
     */
    private static final NssMain _nssMain = new NssMain();
    private NssCoreService _nssCoreService;

    /**
     * Only set here and passed to every NssCoreService this class builds, so each one gets false.
     */
    private boolean _stressTest = false;   // 壓力測試
    private boolean isInit = false;

    public static NssMain getInstance() {
        return _nssMain;
    }

    public NssMain() {
        MarketLists.initialize();
        initService();
    }

    public NssMain(Market market){
        MarketLists.initialize();
        initService();
        // initService has already run in this constructor, so the call inside InitMarket does
        // nothing, and createContext uses the service built here.
        InitMarket(market);
    }

    public void InitMarket(Market market) {
        try {
            initService();
            Log.i(TAG,"Init nss core service");
            if (_nssCoreService != null && getNssCoreService() != null) {
                getNssCoreService().createContext(market);
            }
        } catch (Exception e) {
            Log.e(TAG,e.toString());
        }
    }

    public final void initService() {
        // The guard reads this object's own flag, so the first call on each instance always builds
        // a service. Later calls do nothing until destroy, disconnect or dispose clears the flag.
        if(!isInit) {
            isInit = true;
            EventBus eventBus = new EventBus();
            EventStreamHub dataService = new EventStreamHub();
            _nssCoreService = new NssCoreService(eventBus, dataService, _stressTest);
        }
    }

    public void connect(){
        if(_nssCoreService != null && _nssCoreService.getInstance() != null){
            for(Map.Entry<Market , NssSession> entry: _nssCoreService.getInstance().sessions.entrySet()){
                entry.getValue().connect();
            }
        }
    }

    public void destroy(){
        if(_nssCoreService!=null && _nssCoreService.getInstance()!=null){
            _nssCoreService.getInstance().destroy();
        }
        // The reference and flag are cleared even when getInstance returned null, so the next
        // getter that calls initService builds a new service.
        _nssCoreService=null;
        isInit=false;
    }


    public void disconnect(boolean isLogout){
        if(_nssCoreService!=null && _nssCoreService.getInstance()!=null){
            for(Map.Entry<Market , NssSession> entry: _nssCoreService.getInstance().sessions.entrySet()){
                entry.getValue().closeSession(isLogout);
            }
            // Unlike destroy, the reference is kept when getInstance returned null, but the flag
            // is still cleared.
            _nssCoreService=null;
        }
        isInit=false;
    }

    public void dispose(){
        if(_nssCoreService!=null && _nssCoreService.getInstance()!=null){
            _nssCoreService.getInstance().destroy();
            _nssCoreService=null;
        }
        isInit=false;
    }

    public StateSubjects getAppContext(Market market){
        // The session is looked up twice, once to test it for null and once to read its context.
        if(_nssCoreService!=null && _nssCoreService.getInstance()!=null && _nssCoreService.getInstance().getSession(market)!=null){
            return _nssCoreService.getInstance().getSession(market).context.getAppContext();
        }else{
            return null;
        }
    }

    public EventStreamHub getDataService() {
        if(_nssCoreService!=null && _nssCoreService.getInstance()!=null){
            return _nssCoreService.getInstance().streamHub;
        }else{
            initService();
            return _nssCoreService.getInstance().streamHub;
        }

    }

    public EventBus getEventService() {
        if(_nssCoreService!=null && _nssCoreService.getInstance()!=null){
            return _nssCoreService.getInstance().eventBus;
        }else{
            initService();
            return _nssCoreService.getInstance().eventBus;
        }
    }

    public NssSession getNssCore(Market market) {

        if(_nssCoreService!=null && _nssCoreService.getInstance()!=null){
            return _nssCoreService.getInstance().getSession(market);
        }else{
            // The service is rebuilt here, but null is still returned, so the caller must call
            // again to get the session.
            initService();
            return null;
        }

    }

    public NssCoreService getNssCoreService() {

        if(_nssCoreService!=null && _nssCoreService.getInstance()!=null){
            return _nssCoreService.getInstance();
        }else{
            initService();
            return _nssCoreService.getInstance();
        }

    }

    public LoginResponse getNssUser(){
        // Unlike the other getters, this one returns null without rebuilding the service when it
        // is missing.
        if(_nssCoreService!=null && _nssCoreService.getInstance()!=null){
            return _nssCoreService.getInstance().loginResponse;
        }else{
            return null;
        }
    }


}
