/*
 * Collects the options for setting up the library: proxy, connection period schedule and offset,
 * stock code format, code maps, credentials and a few flags. Every field is public and starts with
 * a default. Each constructor sets only the fields it takes and leaves the rest as they were, so
 * callers can pick a constructor and then assign fields directly.
 */
package com.talrotia.datacorelibrary.model;

import com.talrotia.nsscore.constants.UserMarket;

import java.net.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TalroTiaDataCoreLibraryInitParametersModel {

    public Proxy proxy = null;
    /**
     * Stays -1 unless a constructor with an offset argument or the caller assigns it.
     */
    public int connectionPeriodOffset = -1;

    // Default.
    public Boolean isRawDataOutput = false;
    /**
     * Starts empty; constructors with a period argument store the caller's map object itself, not
     * a copy, and store null if passed null.
     */
    public Map<UserMarket, List<String>> connectionPeriod = new HashMap<>();
    /**
     * US_IB applies whenever no constructor argument or assignment chooses another format.
     */
    public StockCodeFormat stockCodeFormat = StockCodeFormat.US_IB;

    // Default.
    public Map<String, String> defaultNBCodeMap = new HashMap<>();
    public Map<String, String> defaultIBCodeMap = new HashMap<>();

    // Default.
    public Map<String, String> defaultCustomCodeMap = new HashMap<>();

    /**
     * Flags are boxed Booleans, so the setters accept null; unboxing a null flag later throws
     * NullPointerException.
     */
    public Boolean isAutoServerConnect = false;
    public Boolean isDisplayFieldID = false;

    /**
     * Credentials and the URL start as empty strings rather than null.
     */
    public String bmpUID = "";
    public String bmpToken = "";
    public String customCodeFormatAPIURL = "";

    public TalroTiaDataCoreLibraryInitParametersModel() {
    }

    public void setAutoServerConnect(Boolean autoServerConnect) {
        this.isAutoServerConnect = autoServerConnect;
    }

    public void setIsDisplayFieldID(Boolean displayFieldID) {
        this.isDisplayFieldID = displayFieldID;
    }

    public void setRawDataOutput(Boolean rawDataOutput) {
        this.isRawDataOutput = rawDataOutput;
    }

    /**
     * Parameter names are capitalised, so inside these constructors StockCodeFormat names the
     * argument, not the enum type.
     */
    public TalroTiaDataCoreLibraryInitParametersModel(StockCodeFormat StockCodeFormat, int ConnectionPeriodOffset, Map<UserMarket, List<String>> ConnectionPeriod, Proxy proxy) {
        this.proxy = proxy;
        this.stockCodeFormat = StockCodeFormat;
        connectionPeriodOffset = ConnectionPeriodOffset;
        connectionPeriod = ConnectionPeriod;
    }


    /**
     * Same as the four-argument form, except proxy keeps its null default.
     */
    public TalroTiaDataCoreLibraryInitParametersModel(StockCodeFormat StockCodeFormat, int ConnectionPeriodOffset, Map<UserMarket, List<String>> ConnectionPeriod) {
        this.stockCodeFormat = StockCodeFormat;
        connectionPeriodOffset = ConnectionPeriodOffset;
        connectionPeriod = ConnectionPeriod;
    }

    public TalroTiaDataCoreLibraryInitParametersModel(Proxy proxy) {
        this.proxy = proxy;

    }

    public TalroTiaDataCoreLibraryInitParametersModel(StockCodeFormat StockCodeFormat, Proxy proxy) {
        this.proxy = proxy;
        stockCodeFormat = StockCodeFormat;

    }

    public TalroTiaDataCoreLibraryInitParametersModel(int ConnectionPeriodOffset, Map<UserMarket, List<String>> ConnectionPeriod, Proxy proxy) {
        this.proxy = proxy;
        connectionPeriodOffset = ConnectionPeriodOffset;
        connectionPeriod = ConnectionPeriod;
    }


    public TalroTiaDataCoreLibraryInitParametersModel(StockCodeFormat StockCodeFormat) {
        stockCodeFormat = StockCodeFormat;

    }

    public TalroTiaDataCoreLibraryInitParametersModel(int ConnectionPeriodOffset) {
        connectionPeriodOffset = ConnectionPeriodOffset;
    }


    public TalroTiaDataCoreLibraryInitParametersModel(Map<UserMarket, List<String>> ConnectionPeriod) {
        connectionPeriod = ConnectionPeriod;

    }

    public TalroTiaDataCoreLibraryInitParametersModel(StockCodeFormat StockCodeFormat, int ConnectionPeriodOffset) {
        stockCodeFormat = StockCodeFormat;
        connectionPeriodOffset = ConnectionPeriodOffset;
    }


    public TalroTiaDataCoreLibraryInitParametersModel(StockCodeFormat StockCodeFormat, Map<UserMarket, List<String>> ConnectionPeriod) {
        stockCodeFormat = StockCodeFormat;
        connectionPeriod = ConnectionPeriod;

    }


    public TalroTiaDataCoreLibraryInitParametersModel(int ConnectionPeriodOffset, Map<UserMarket, List<String>> ConnectionPeriod) {
        connectionPeriodOffset = ConnectionPeriodOffset;
        connectionPeriod = ConnectionPeriod;
    }

}
