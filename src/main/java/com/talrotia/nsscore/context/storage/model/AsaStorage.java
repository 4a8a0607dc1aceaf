/*
 * Holds the reference lists and maps of one market session as public mutable fields. Decoders
 * write them and readers take them directly, for example a decoder puts industry rows into
 * SZ_SHARE_CODE_INDUSTRYINFO_MAP. Every field starts empty (empty collections, empty strings, zero
 * doubles), so a read before the first load finds nothing rather than null. The only behaviour is
 * clear(), which uses reflection to set each public field back to what a fresh instance holds, so
 * a newly added public, non-final field is reset without editing the method.
 */
package com.talrotia.nsscore.context.storage.model;

import app.model.Header;
import app.model.Item;
import app.model.Notice;
import app.model.Summary;
import app.model.TradingTime;

import com.talrotia.nsscore.model.IndustryBaseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reference lists of one market session, filled by the ASA decoders at start-up (trading days and
 * times, names, industries, code lists, spreads, issuers, future and option months).
 */
public class AsaStorage {
    // trading days and times
    public List<Long> TRADING_DAY_LIST = new ArrayList<>();
    public List<Long> TRADING_DAY_LIST_20 = new ArrayList<>();
    public List<Long> ASHARE_SH_TRADINGDAY_LIST = new ArrayList<>();
    public List<Long> ASHARE_SZ_TRADINGDAY_LIST = new ArrayList<>();
    /**
     * Two levels of string keys lead to a TradingTime, and get() on the outer map returns null for
     * a missing key, so check the inner map before using it.
     */
    public Map<String, Map<String, TradingTime>> TRADING_TIME_MAP = new HashMap<>();
    public String STOCK_DEF_CUTOFF = "";

    // stock info and names
    public Map<String, Notice> STOCK_INFO_MAP = new HashMap<>();
    public Map<String, Notice> SH_SHARE_STOCK_INFO_MAP = new HashMap<>();
    public Map<String, Notice> SZ_SHARE_STOCK_INFO_MAP = new HashMap<>();
    public Map<String, String> TIPS_NAME_MAP = new HashMap<>();
    public Map<String, String> STKTYPEMAP = new HashMap<>();
    public List<Header> FIRM_NAME = new ArrayList<>();

    // industries
    public List<String> INDUSTRY_SC_LIST = new ArrayList<>();
    public List<String> INDUSTRY_TC_LIST = new ArrayList<>();
    public List<String> INDUSTRY_EN_LIST = new ArrayList<>();
    public List<String> INDUSTRY_LIST = new ArrayList<>();
    public List<IndustryBaseInfo> INDUSTRY_CODE_LIST = new ArrayList<>();
    public Map<String, List<String>> INDUSTRY_CODES_MAP = new HashMap<>();
    public Map<String, String> INDUSTRY_CODE_MAP = new HashMap<>();
    public Map<String, Summary> INDUSTRY_MAP = new HashMap<>();

    // SZ and SH shares
    public List<String> SZ_SHARE_CONSTATE_HLIST = new ArrayList<>();
    public List<String> SZ_SHARE_CONSTATE_ALIST = new ArrayList<>();
    /**
     * Values are boxed, here and in the Integer map below, so get() on a missing key returns null
     * and unboxing that into a primitive throws NullPointerException.
     */
    public Map<String, Boolean> SZ_SHARE_CONNECT_STATES_MAP = new HashMap<>();
    public Map<String, String> SZ_SHARE_CODE_INDUSTRY_MAP = new HashMap<>();
    public Map<String, Integer> SZ_SHARE_NUMBER_FOR_INDUSTRY_MAP = new HashMap<>();
    public Map<String, List<String>> SZ_SHARE_INDUSTRY_CODES_MAP = new HashMap<>();
    public Map<String, IndustryBaseInfo> SZ_SHARE_CODE_INDUSTRYINFO_MAP = new HashMap<>();
    public List<IndustryBaseInfo> SZ_SHARE_INDUSTRY_CODE_INFO_LIST = new ArrayList<>();
    public List<String> SZ_SHARE_INDUSTRY_LIST = new ArrayList<>();
    public List<IndustryBaseInfo> SH_SHARE_INDUSTRY_CODE_INFO_LIST = new ArrayList<>();

    // valid codes
    public List<String> SH_SHARE_LIST = new ArrayList<>();
    public List<String> SZ_SHARE_LIST = new ArrayList<>();
    public List<String> VALIDCODE = new ArrayList<>();

    // US
    public List<Map<String, String>> US_INDEX_LIST = new ArrayList<>();
    public List<Map<String, String>> US_INDUSTRY_CODE_LIST = new ArrayList<>();

    // commentators and issuers
    public Map<String, List> HSHARE_COMMENTATOR_LIST = new HashMap<>();
    public Map<String, List> HSHARE_RECOMMENTATOR_LIST = new HashMap<>();
    public Map<String, List<String>> ISSUMAP = new HashMap<>();

    // spreads
    public Map<String, List<String>> SPREAD_KEY_MAP = new HashMap<>();
    public Map<String, Map<String, String>> SPREAD_MAP = new HashMap<>();

    // DTDC and AHFT
    public List<String> DTDC_LIST = new ArrayList<>();
    public Map<String, String> DTDC_MAP = new HashMap<>();
    public Map<String, String> DTDC_VALUE_MAP = new HashMap<>();
    public Map<String, String> AHFT_MAP = new HashMap<>();
    public Map<String, String> AHFT_VALUE_MAP = new HashMap<>();

    // futures and options
    public Map<String, List<String>> FUTURE_MONTH_MAP_FROM_ASA = new HashMap<>();
    public Map<String, List<String>> OPTION_MONTH_MAP_FROM_ASA = new HashMap<>();
    public Map<String, String> DECI_MAP_FROM_ASA = new HashMap<>();
    public Map<String, String> DECI_MAP_FROM_ASA_FUTURE = new HashMap<>();
    public Map<String, String> DECI_MAP_FROM_ASA_OPTION = new HashMap<>();
    public Map<String, String> FUTURE_UNDERLYING_MAP_FROM_ASA = new HashMap<>();
    public Map<String, String> OPTION_UNDERLYING_MAP_FROM_ASA = new HashMap<>();

    // index constituents
    public Map<String, List> INDEX_BASE_INFO_MAP = new HashMap<>();

    // block trade and short sell
    public double BLOCKTRADE;
    public double BLOCKTRADENUM;
    public double BLOCKTRADENUM_EX;
    public String ShortSellDate = "";

    /**
     * Drops everything loaded, so the next ASA load starts from empty lists.
     */
    public void clear() {
        // The fresh instance supplies every default, so the defaults live only in the field
        // initializers, and changing an initializer changes what clear() restores.
        AsaStorage empty = new AsaStorage();
        // getFields() yields only public fields, so a field made private or protected would keep
        // its loaded value through clear().
        for (java.lang.reflect.Field field : AsaStorage.class.getFields()) {
            try {
                // Assigns the fresh instance's collection instead of emptying the old one, so a
                // list or map a caller took out before clear() keeps its old contents and is no
                // longer part of this storage.
                field.set(this, field.get(empty));
            } catch (IllegalAccessException e) {
                // A public final field would make set() fail with IllegalAccessException, so every
                // public field must stay non-final for clear() to work.
                throw new IllegalStateException(e);
            }
        }
    }
}
