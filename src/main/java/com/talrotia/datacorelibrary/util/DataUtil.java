/*
 * Tests and rewrites stock-code prefixes for the US, HK, SH and SZ markets, translates codes
 * between an MS form and NB, IB or custom forms through pairs of parallel static lists, and turns
 * Transaction lists into comma-separated text. The code lists are filled either by the
 * initial*CodeMap methods or by loadStockCodeMappingList, whose Volley responses replace them
 * asynchronously; lookups read whichever lists are current at the time. initial must be given a
 * Context before loadStockCodeMappingList or saveNssEventFile runs, since both use it. dataFilter
 * keeps its working data in static lists that each call resets, and nssEventLog is an in-memory
 * buffer that saveNssEventFile writes to a file.
 */
package com.talrotia.datacorelibrary.util;

import app.config.NssSettings;

import app.market.Market;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.talrotia.datacorelibrary.TalroTiaDataCoreLibrary;
import com.talrotia.datacorelibrary.model.StockCodeFormat;
import com.talrotia.nsscore.constants.UserMarket;
import com.talrotia.nsscore.context.storage.model.Transaction;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class DataUtil {
    private static final String TAG = "DataUtil";
    /**
     * Set only by initial; loadStockCodeMappingList needs it to build its request queue and
     * saveNssEventFile needs it to find the files directory.
     */
    public static Context context;
    /**
     * Result list of dataFilter, reassigned to a fresh list at the start of every call, so a list
     * returned by an earlier call is not changed by later ones.
     */
    public static List<Map<String, Object>> savedData = new ArrayList<>();
    /**
     * Holds the maps parsed from the current dataFilter call's events and is replaced at the start
     * of each call.
     */
    public static List<Map<String, Object>> targetData = new ArrayList<>();
    /**
     * Unlike savedData and targetData, this list is never reset, so it keeps whatever earlier
     * dataFilter calls added to it.
     */
    public static List<Map<String, Object>> tempSavedData = new ArrayList<>();

    /**
     * MS codes paired by index with NBCodeListForNB: entry i of one maps to entry i of the other,
     * so both lists must change together and stay the same length.
     */
    public static List<String> MSCodeListForNB = new ArrayList<>();
    public static List<String> NBCodeListForNB = new ArrayList<>();
    /**
     * MS codes paired by index with IBCodeListForIB, under the same rule as the NB pair.
     */
    public static List<String> MSCodeListForIB = new ArrayList<>();
    public static List<String> IBCodeListForIB = new ArrayList<>();

    /**
     * MS codes paired by index with CustomCodeListForCustom, read by the CUSTOM branch of
     * convertStockCodeFormat.
     */
    public static List<String> MSCodeListForCustom = new ArrayList<>();
    public static List<String> CustomCodeListForCustom = new ArrayList<>();

    public static List<Integer> stockCodeMappingListReloadTime = new ArrayList<>();

    public static boolean isStockCodeMappingListLoaded = false;
    public static boolean nbCodeLoaded = false;
    public static boolean ibCodeLoaded = false;
    public static boolean isInitialed = false;

    /**
     * Source of the MS-to-NB table; its response nests the code table under a "content" key.
     */
    private static String getStockCodeMsNbMappingListUrl = NssSettings.httpUrl("https://content3.stockdata.example/content/usDataNB/api/json/ms_nb_mapping.php");
    /**
     * Source of the MS-to-IB table; its response is read as a flat code table with no wrapper key.
     */
    private static String getStockCodeMsIbMappingListUrl = NssSettings.httpUrl("https://mcontent.stockdata.example/content/trade/us_stock_mapping.php");
    /**
     * Empty by default, which keeps loadStockCodeMappingList from sending a custom mapping request
     * until setCustomCodeMappingListUrl supplies a non-empty value.
     */
    private static String getCustomCodeMappingListUrl = "";
    /**
     * Written out whole by saveNssEventFile; nothing in this class appends to it or clears it.
     */
    public static StringBuffer nssEventLog = new StringBuffer("");

    /**
     * Must run before loadStockCodeMappingList and saveNssEventFile; a later call replaces the
     * stored Context.
     */
    public static void initial(Context con) {
        context = con;
    }

    /**
     * True only for "US." followed by one to six ASCII letters, so "US.AAPL" matches but "AAPL",
     * "US.BRK.B" and "US.ABCDEFG" do not. The pattern is compiled on every call, and a null code
     * throws NullPointerException from the matcher.
     */
    public static boolean isUSStock(String stockCode) {
        Pattern us_stock = Pattern.compile("^US\\.[a-zA-Z]{1,6}$", Pattern.MULTILINE);
        Matcher matcher = us_stock.matcher(stockCode);
        return matcher.matches();
    }

    /**
     * True only for one to five ASCII digits, such as "00700" or "5"; "SH.600000" and "123456" do
     * not match.
     */
    public static boolean isHKStock(String stockCode) {
        Pattern hk_stock = Pattern.compile("^[0-9]{1,5}$", Pattern.MULTILINE);
        Matcher matcher = hk_stock.matcher(stockCode);
        return matcher.matches();
    }

    /**
     * Compares against the toString of the three US sessions; a null market throws
     * NullPointerException.
     */
    public static boolean isUSMarket(String market) {
        return market.equals(UserMarket.US_PRE.toString()) || market.equals(UserMarket.US_CORE.toString())
                || market.equals(UserMarket.US_POST.toString());
    }

    /**
     * SH and SZ count as HK-side markets here alongside HK itself.
     */
    public static boolean isHKMarket(String market) {
        return market.equals(UserMarket.HK.toString()) || market.equals(UserMarket.SH.toString())
                || market.equals(UserMarket.SZ.toString());
    }

    /**
     * Both non-US branches return HK, so any code that is not "US." plus letters, including an SH
     * or SZ code such as "SH.600000", maps to Market.HK.
     */
    public static Market getMarketByStockCode(String stockCode){
        if(isUSStock(stockCode)){
            return Market.US_CORE;
        }
        if(isHKStock(stockCode)){
            return Market.HK;
        }else{
            return Market.HK;
        }
    }

    /**
     * Runs the list through dataFilter, which resets its static lists, then writes one line per
     * resulting map with the columns timestamp, open, high, low, close, volume and group
     * timestamp, comma-separated and newline-ended. A missing or null field leaves its column
     * empty, so a map holding only _timestamp 1000 and _close 5.5 gives "1000,,,,5.5,,\n".
     * _transNo is never written. An exception part-way is logged and the lines already appended
     * are still returned.
     */
    public static StringBuffer convertDataEventToTransactionString(List<Transaction> txs) {
        StringBuffer stringBuffer = new StringBuffer();
        List<Map<String, Object>> filteredTxs = new ArrayList<>();
        filteredTxs = dataFilter(txs);
        if (filteredTxs != null) {
            try {
                for (int i = 0; i < filteredTxs.size(); i++) {
                    Map<String, Object> transaction = filteredTxs.get(i);
                    if (transaction != null) {
                        // String.valueOf keeps the number as Jackson parsed it, so a Double close
                        // of 5.0 is written as "5.0".
                        String _timestamp = transaction.get("_timestamp") != null ? String.valueOf(transaction.get("_timestamp")) : "";
                        String _open = transaction.get("_open") != null ? String.valueOf(transaction.get("_open")) : "";
                        String _high = transaction.get("_high") != null ? String.valueOf(transaction.get("_high")) : "";
                        String _low = transaction.get("_low") != null ? String.valueOf(transaction.get("_low")) : "";
                        String _close = transaction.get("_close") != null ? String.valueOf(transaction.get("_close")) : "";
                        String _volume = transaction.get("_volume") != null ? String.valueOf(transaction.get("_volume")) : "";
                        String _groupTimestamp = transaction.get("_groupTimestamp") != null ? String.valueOf(transaction.get("_groupTimestamp")) : "";

                        stringBuffer.append(_timestamp).append(",");
                        stringBuffer.append(_open).append(",");
                        stringBuffer.append(_high).append(",");
                        stringBuffer.append(_low).append(",");
                        stringBuffer.append(_close).append(",");
                        stringBuffer.append(_volume).append(",");
                        stringBuffer.append(_groupTimestamp).append("\n");
                    }
                }
            }catch (Exception e) {
                Log.e("convertDataEventToTransactionString" , "Error: " + e.toString());
            }
        }
        return stringBuffer;
    }

    /**
     * Maps an NB, IB or custom code back to its MS code by scanning the source list; the first
     * equal entry wins and its index picks the MS code from the paired list. The US_MS format
     * keeps the code unchanged.
     */
    public static String convertStockCodeFormat(String stockCode, TalroTiaDataCoreLibrary library){
        String convertedStockCode = "";
        if(stockCode != null && !stockCode.isEmpty()) {
            if (library.getStockCodeFormat() == StockCodeFormat.US_MS) {
                convertedStockCode = stockCode;
            } else if (library.getStockCodeFormat() == StockCodeFormat.US_NB) {
                List<String> targetList = MSCodeListForNB;
                List<String> sourceList = NBCodeListForNB;

                for(int i = 0; i < sourceList.size(); i ++){
                    if (stockCode.equals(sourceList.get(i))){
                        convertedStockCode = targetList.get(i);
                        break;
                    }
                }
            } else if (library.getStockCodeFormat() == StockCodeFormat.US_IB) {
                List<String> targetList = MSCodeListForIB;
                List<String> sourceList = IBCodeListForIB;
                for(int i = 0; i < sourceList.size(); i ++){
                    if (stockCode.equals(sourceList.get(i))){
                        convertedStockCode = targetList.get(i);
                        break;
                    }
                }
            } else if (library.getStockCodeFormat() == StockCodeFormat.CUSTOM){
                List<String> targetList = MSCodeListForCustom;
                List<String> sourceList = CustomCodeListForCustom;
                for(int i = 0; i < sourceList.size(); i ++){
                    if (stockCode.equals(sourceList.get(i))){
                        convertedStockCode = targetList.get(i);
                        break;
                    }
                }
            }
        }

        // Reached when no mapping matched or the input was empty: the code only gains a "US."
        // prefix if it lacks one, so "AAPL" with no entry becomes "US.AAPL" and an empty input
        // becomes "US.".
        if (convertedStockCode.isEmpty()){
            convertedStockCode = stockCode.startsWith("US.") ? stockCode : "US." + stockCode;
        }
        return convertedStockCode;
    }

    /**
     * Turns a prefixed code into the bare form a market or code format expects. SH and SZ codes
     * lose their prefix, so "SH.600000" becomes "600000", while HK codes are untouched. Any market
     * other than HK, SH and SZ falls through to the branches keyed on the library's code format.
     */
    public static String convertStockCodeFormatRemovePrefix(UserMarket userMarket, String rawStockCode, TalroTiaDataCoreLibrary library){
        String convertedStockCode = rawStockCode;
        if(userMarket == UserMarket.HK){
            convertedStockCode = rawStockCode;
        } else if(userMarket == UserMarket.SH){
            if(rawStockCode.startsWith("SH.")) {
                convertedStockCode = rawStockCode.replaceFirst("SH\\.", "");
            }
        } else if(userMarket == UserMarket.SZ){
            if(rawStockCode.startsWith("SZ.")) {
                convertedStockCode = rawStockCode.replaceFirst("SZ\\.", "");
            }
        } else if(library.getStockCodeFormat() == StockCodeFormat.US_MS){
            convertedStockCode = rawStockCode;
        } else if(library.getStockCodeFormat() == StockCodeFormat.US_NB){
            // For US_NB, a "US."-prefixed MS code is swapped for its NB code, then any "US." on
            // the NB code is stripped; codes without the prefix pass through unchanged. The CUSTOM
            // format has no branch here, so its codes stay as given.
            convertedStockCode = rawStockCode.startsWith("US.") ? getNBCode(rawStockCode).replaceFirst("US\\.", "") : rawStockCode;
        } else if(library.getStockCodeFormat() == StockCodeFormat.US_IB){
            convertedStockCode = rawStockCode.startsWith("US.") ? getIBCode(rawStockCode).replaceFirst("US\\.", "") : rawStockCode;
        }

        // An empty result here means an NB or IB lookup found nothing; the raw code is then just
        // stripped, so "US.AAPL" with no entry becomes "AAPL".
        if(convertedStockCode.isEmpty() && rawStockCode.startsWith("US.")){
            convertedStockCode = rawStockCode.replaceFirst("US\\.", "");
        }
        return convertedStockCode;
    }

    /**
     * Reverse of convertStockCodeFormat for NB: scans the MS list and returns the NB code at the
     * same index, or "" when the code is null, empty or absent. Only the first equal MS entry
     * counts.
     */
    public static String getNBCode(String stockCode){
        String nbCode = "";

        if(stockCode != null) {
            if (stockCode.length() > 0) {
                List<String> targetList = MSCodeListForNB;
                List<String> sourceList = NBCodeListForNB;

                for(int i = 0; i < targetList.size(); i ++){
                    if (stockCode.equals(targetList.get(i))){
                        nbCode = sourceList.get(i);
                        break;
                    }
                }
            }
        }
        return nbCode;
    }


    /**
     * Same lookup as getNBCode against the IB lists; "" means no IB code is known for this MS
     * code.
     */
    public static String getIBCode(String stockCode){
        String nbCode = "";
        if(stockCode != null) {
            if (stockCode.length() > 0) {
                List<String> targetList = MSCodeListForIB;
                List<String> sourceList = IBCodeListForIB;

                for(int i = 0; i < targetList.size(); i ++){
                    if (stockCode.equals(targetList.get(i))){
                        nbCode = sourceList.get(i);
                        break;
                    }
                }
            }
        }
        return nbCode;
    }


    /**
     * Appends the map's entries to the NB lists without clearing them. keySet and values of the
     * same unmodified map iterate in matching order, which keeps each MS code at the same index as
     * its NB code. Lookups stop at the first match, so entries added earlier win: adding
     * {"US.A":"A1"} and then {"US.A":"A2"} leaves getNBCode("US.A") returning "A1". A later
     * successful response in loadStockCodeMappingList replaces both lists and drops these entries.
     */
    public static void initialNBCodeMap(Map<String, String> target){
        MSCodeListForNB.addAll(new ArrayList<>(target.keySet()));
        NBCodeListForNB.addAll(new ArrayList<>(target.values()));
    }

    /**
     * Works like initialNBCodeMap, but on the IB lists.
     */
    public static void initialIBCodeMap(Map<String, String> target){
        MSCodeListForIB.addAll(new ArrayList<>(target.keySet()));
        IBCodeListForIB.addAll(new ArrayList<>(target.values()));
    }

    /**
     * Works like initialNBCodeMap, but on the custom lists read by convertStockCodeFormat's CUSTOM
     * branch.
     */
    public static void initialCustomCodeMap(Map<String, String> target){
        MSCodeListForCustom.addAll(new ArrayList<>(target.keySet()));
        CustomCodeListForCustom.addAll(new ArrayList<>(target.values()));
    }

    public static String getNbMappingListUrl() {
        return getStockCodeMsNbMappingListUrl;
    }

    public static String getIbMappingListUrl() {
        return getStockCodeMsIbMappingListUrl;
    }

    public static String getCustomMappingListUrl() {
        return getCustomCodeMappingListUrl;
    }

    /**
     * Converts Transactions into maps by serialising them with Gson and reading the JSON back with
     * Jackson, so each map's keys are the names Gson writes for Transaction's fields and its
     * numbers come back as Jackson's default number types. For a non-empty list the returned
     * savedData holds one map per transaction, in input order. For null or empty input, or when
     * parsing throws (the exception is printed, not rethrown), an empty list is returned.
     */
    public static List<Map<String, Object>> dataFilter(List<Transaction> events) {
        try {
            // Resetting both lists on each call keeps one call's data out of the next call's
            // result.
            savedData = new ArrayList<>();
            targetData = new ArrayList<>();
            String json = new Gson().toJson(events);

            try {
                ObjectMapper mapper = new ObjectMapper();
                List<Map<String, Object>> tmpList = mapper.readValue(json, List.class);

                if (tmpList != null) {
                    targetData.addAll(tmpList);
                }
                tempSavedData.addAll(savedData);

                if (events != null && events.size() > 0) {
                    // savedData was replaced with an empty list at the start of this call, so for
                    // a non-empty events this branch copies targetData. targetData is replaced at
                    // the start of each call, so the result holds only this batch.
                    if (savedData != null && savedData.size() == 0) {
                        savedData.addAll(targetData);
                    } else {
                        for (int i = 0; i < savedData.size(); i++) {
                            for (Map<String, Object> item : targetData) {
                                // Each saved entry is compared with every incoming item by
                                // _transNo, then _groupTimestamp, then _timestamp; full agreement
                                // copies the item's price and volume fields into tempSavedData at
                                // the saved entry's index, and any mismatch appends the item.
                                if (savedData.get(i).get("_transNo") != null) {
                                    String targetTransNo = String.valueOf(item.get("_transNo"));
                                    if (String.valueOf(savedData.get(i).get("_transNo")).equals(String.valueOf(item.get("_transNo")))) {
                                        if (savedData.get(i).get("_groupTimestamp") != null && item.get("_groupTimestamp") != null &&
                                                String.valueOf(savedData.get(i).get("_groupTimestamp")).equals(String.valueOf(item.get("_groupTimestamp")))) {
                                            if (savedData.get(i).get("_timestamp") != null && item.get("_timestamp") != null &&
                                                    String.valueOf(savedData.get(i).get("_timestamp")).equals(item.get("_timestamp"))) {
                                                tempSavedData.get(i).put("_timestamp", item.get("_timestamp"));
                                                tempSavedData.get(i).put("_open", item.get("_open"));
                                                tempSavedData.get(i).put("_high", item.get("_high"));
                                                tempSavedData.get(i).put("_low", item.get("_low"));
                                                tempSavedData.get(i).put("_close", item.get("_close"));
                                                tempSavedData.get(i).put("_volume", item.get("_volume"));
                                            } else {
                                                tempSavedData.add(item);
                                            }
                                        } else {
                                            tempSavedData.add(item);
                                        }
                                    } else {
                                        tempSavedData.add(item);
                                    }
                                } else {
                                    tempSavedData.add(item);
                                }
                            }
                        }
                        // savedData becomes a fresh copy of tempSavedData, so the list returned is
                        // a different object from tempSavedData.
                        savedData = new ArrayList<>();
                        savedData.addAll(tempSavedData);

                    }
                }
            } catch (Exception e) {
                System.err.println("dataFilter for SC err : ");
                e.printStackTrace();
            }

        } catch (Exception e) {
            System.err.println("dataFilter for SC err : ");
            e.printStackTrace();
        }

        return savedData;
    }

    /**
     * An Integer as it is, or a String parsed as one (as the connection period lists hold them).
     */
    public static int convertToInteger(Object value) {
        // Anything other than an Integer goes through String.valueOf and trim, so " 42 " gives 42,
        // while decimal text such as "4.0", an out-of-range number or null (which becomes "null")
        // throws NumberFormatException.
        return value instanceof Integer ? (Integer) value : Integer.parseInt(String.valueOf(value).trim());
    }

    /**
     * Adds "SH." only when absent, so "600000" and "SH.600000" both give "SH.600000" and repeated
     * calls give the same result.
     */
    public static String convertToSHCode(String stockCode){
        if(!stockCode.startsWith("SH.")){
            return "SH." + stockCode;
        }else{
            return stockCode;
        }
    }

    /**
     * Adds "SZ." only when absent, so "000001" and "SZ.000001" both give "SZ.000001".
     */
    public static String convertToSZCode(String stockCode){
        if(!stockCode.startsWith("SZ.")){
            return "SZ." + stockCode;
        }else{
            return stockCode;
        }
    }

    /**
     * Maps 1I, 5I, 15I, 30I and 60I to I1 through I60, and 1D, 1W and 1M to I100, I101 and I102.
     * Any other string is logged and the text "Has No Matches Interval Type" is returned in place
     * of a code, not an empty string. A null interval throws NullPointerException from the String
     * switch.
     */
    public static String convertToDtoInterval(String interval){
        String convertInterval = "";

        switch(interval){
            case "1I":{
                convertInterval = "I1";
                break;
            }
            case "5I":{
                convertInterval = "I5";
                break;
            }
            case "15I":{
                convertInterval = "I15";
                break;
            }
            case "30I":{
                convertInterval = "I30";
                break;
            }
            case "60I":{
                convertInterval = "I60";
                break;
            }
            case "1D":{
                convertInterval = "I100";
                break;
            }
            case "1W":{
                convertInterval = "I101";
                break;
            }
            case "1M":{
                convertInterval = "I102";
                break;
            }
            default:{
                convertInterval = "Has No Matches Interval Type";
                Log.e("DataUtil ", "convertToDtoInterval : " + convertInterval);
            }
        }
        return convertInterval;
    }

    /**
     * For the three US sessions, SH and SZ, each code gets the market's prefix unless it already
     * has it: under SZ, ["000001", "SZ.000002"] becomes ["SZ.000001", "SZ.000002"]. For any other
     * market, or a null or empty input, nothing is built and the input list itself is returned,
     * null included.
     */
    public static List<String> convertToValidStockCodes(List<String> rawStockCodes, UserMarket userMarket){
        List<String> validStockCodes = new ArrayList<>();

        if(userMarket == UserMarket.US_PRE||userMarket == UserMarket.US_CORE||userMarket == UserMarket.US_POST){
            if(rawStockCodes != null && rawStockCodes.size() > 0){
                for(int i = 0; i < rawStockCodes.size(); i ++){
                    if(!rawStockCodes.get(i).startsWith("US.")){
                        validStockCodes.add("US." + rawStockCodes.get(i));
                    }else{
                        validStockCodes.add(rawStockCodes.get(i));
                    }
                }
            }
        }else if(userMarket == UserMarket.SH){
            if(rawStockCodes != null && rawStockCodes.size() > 0){
                for(int i = 0; i < rawStockCodes.size(); i ++){
                    if(!rawStockCodes.get(i).startsWith("SH.")){
                        validStockCodes.add("SH." + rawStockCodes.get(i));
                    }else{
                        validStockCodes.add(rawStockCodes.get(i));
                    }
                }
            }
        }else if(userMarket == UserMarket.SZ){
            if(rawStockCodes != null && rawStockCodes.size() > 0){
                for(int i = 0; i < rawStockCodes.size(); i ++){
                    if(!rawStockCodes.get(i).startsWith("SZ.")){
                        validStockCodes.add("SZ." + rawStockCodes.get(i));
                    }else{
                        validStockCodes.add(rawStockCodes.get(i));
                    }
                }
            }
        }
        if(validStockCodes.size() > 0){
            return validStockCodes;
        }else{
            return rawStockCodes;
        }
    }

    /**
     * Uses three decimals, so 1.23456 becomes "1.235".
     */
    public static String formatConverter(Object object){
        return formatConverter(object, 3);
    }

    /**
     * Strings come back unchanged at any length. Float and Double are printed with point decimals
     * through String.format, which rounds half-up and follows the default locale, so the decimal
     * separator may be a comma. Any other type, Integer and null included, yields "".
     */
    public static String formatConverter(Object object, int point){
        String result = "";
        if(object instanceof String){
            String stringObject =  (String) object;
            if(stringObject.length()>7){
                result = object.toString();
            }else{
                result = stringObject;
            }
        }else if((object instanceof Float) || (object instanceof Double)){
            result = String.format("%." + point + "f" ,object);
        }
        return result;
    }

    /**
     * Returns one of four fixed field-ID lists: ordinals 0 to 2 share one, 3 and 5 each have their
     * own, and every other ordinal, 4 included, gets the default. Reordering UserMarket's
     * constants therefore changes which list a market receives. Every call builds new lists, so a
     * caller can modify the result without affecting later calls.
     */
    public static ArrayList<String> getQuotePageSubscribeFieldIDList(UserMarket userMarket){
        ArrayList<String> defaultFieldIDList = new ArrayList<String>(Arrays.asList("1","4","54","49","41","42","34","36","39","43","18","40","38","53","52","82S1","43", "59"));
        ArrayList<String> market012FieldIDList = new ArrayList<String>(Arrays.asList("1","161","4","54","49","41","42","34","36","39","43","18","40","38","53","52","43", "59"));
        ArrayList<String> market3FieldIDList = new ArrayList<String>(Arrays.asList("1","4","473","49","474","475","477","479","480","43","18","478","467","489","488","481","43", "59"));
        ArrayList<String> market5FieldIDList = new ArrayList<String>(Arrays.asList("1","4","490","49","491","492","494US","496US","497US","43","18","495US","468","506","505US","498US","43", "59"));

        // The field list is picked by the market's position in UserMarket
        int ordinal = userMarket.ordinal();
        if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
            return market012FieldIDList;
        }
        if (ordinal == 3) {
            return market3FieldIDList;
        }
        if (ordinal == 5) {
            return market5FieldIDList;
        }

        return defaultFieldIDList;
    }

    /**
     * Builds a new Volley queue from the stored Context and sends GET requests for the NB and IB
     * tables, plus the custom table when its URL is set. It returns at once; the lists change
     * later, when the responses are delivered. Each table replaces its lists only after it has
     * been fully parsed, and failed requests are only logged, so a bad or missing response leaves
     * the previous lists in use.
     */
    public static void loadStockCodeMappingList(){
        final RequestQueue queue = Volley.newRequestQueue(context);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, getStockCodeMsNbMappingListUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject msNbCodeMapping) {
                Map<String,String> map = new HashMap<>();
                List<String> list0 = new ArrayList<>();
                List<String> list1 = new ArrayList<>();

                try {
                    if(msNbCodeMapping != null){
                        // A response without a "content" object throws JSONException here, which
                        // is logged and leaves the current NB lists untouched.
                        JSONObject jsonObject = msNbCodeMapping.getJSONObject("content");

                        Iterator<String> iter = jsonObject.keys();
                        while (iter.hasNext()) {
                            String key = iter.next();
                            String value = jsonObject.getString(key);
                            list0.add(key);
                            list1.add(value);
                        }

                        // New lists are assigned rather than the old ones cleared, so both lists
                        // switch together after parsing and a reference obtained earlier keeps the
                        // old table.
                        MSCodeListForNB = new ArrayList<>();
                        MSCodeListForNB.addAll(list0);
                        NBCodeListForNB = new ArrayList<>();
                        NBCodeListForNB.addAll(list1);
                        list0 = new ArrayList<>();
                        list1 = new ArrayList<>();
                        // Expires the cached response for this URL so a later load does not treat
                        // the stored copy as fresh.
                        queue.getCache().invalidate(getNbMappingListUrl(), true);

                    }else {
                        Log.w(TAG, "Stock code NB mapping list cannot be loaded!");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, e.toString());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, error.toString());
            }
        });

        JsonObjectRequest ibRequest = new JsonObjectRequest(Request.Method.GET, getStockCodeMsIbMappingListUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject msIbCodeMapping) {
                Map<String,String> map = new HashMap<>();
                List<String> list0 = new ArrayList<>();
                List<String> list1 = new ArrayList<>();

                try {
                    if(msIbCodeMapping != null){
                        // Each top-level key of the IB response is an MS code and its value the
                        // paired IB code.
                        JSONObject jsonObject = msIbCodeMapping;
                        Iterator<String> iter = jsonObject.keys();
                        while (iter.hasNext()) {
                            String key = iter.next();
                            String value = jsonObject.getString(key);
                            list0.add(key);
                            list1.add(value);
                        }

                        MSCodeListForIB = new ArrayList<>();
                        MSCodeListForIB.addAll(list0);
                        IBCodeListForIB = new ArrayList<>();
                        IBCodeListForIB.addAll(list1);
                        list0 = new ArrayList<>();
                        list1 = new ArrayList<>();
                        queue.getCache().invalidate(getIbMappingListUrl(), true);

                    }else {
                        Log.w(TAG, "Stock code NB mapping list cannot be loaded!");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, error.toString());
            }
        });

        // The settings are Volley's default initial timeout, 1 retry and a backoff multiplier of
        // 1.0, so each request is sent at most twice.
        request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1.0F));
        // Both requests share one queue; their responses may arrive in either order, and each
        // touches only its own pair of lists.
        queue.add(request);
        ibRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1.0F));
        queue.add(ibRequest);

        if(getCustomCodeMappingListUrl != null && !getCustomCodeMappingListUrl.isEmpty()){
            JsonObjectRequest customRequest = new JsonObjectRequest(Request.Method.GET, getCustomCodeMappingListUrl, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject msCustomCodeMapping) {
                    Map<String,String> map = new HashMap<>();
                    List<String> list0 = new ArrayList<>();
                    List<String> list1 = new ArrayList<>();

                    try {
                        if(msCustomCodeMapping != null){
                            // The custom response is read as a flat table like the IB one: key as
                            // MS code, value as custom code.
                            JSONObject jsonObject = msCustomCodeMapping;
                            Iterator<String> iter = jsonObject.keys();
                            while (iter.hasNext()) {
                                String key = iter.next();
                                String value = jsonObject.getString(key);
                                list0.add(key);
                                list1.add(value);
                            }

                            MSCodeListForCustom = new ArrayList<>();
                            MSCodeListForCustom.addAll(list0);
                            CustomCodeListForCustom = new ArrayList<>();
                            CustomCodeListForCustom.addAll(list1);
                            list0 = new ArrayList<>();
                            list1 = new ArrayList<>();
                            queue.getCache().invalidate(getCustomMappingListUrl(), true);

                        }else {
                            Log.w(TAG, "Custom URL mapping list cannot be loaded!");
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, e.toString());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(TAG, error.toString());
                }
            });

            customRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1.0F));
            queue.add(customRequest);
        }
    }

    /**
     * Writes the whole nssEventLog to NssEventLog.json in the app's internal files directory,
     * creating the directory first if it is missing. FileWriter opens without append, so any
     * earlier content is replaced. Any failure, including a missing Context, is caught and logged
     * with its message.
     */
    public static void saveNssEventFile(){
        try {

            String data = String.valueOf(nssEventLog);
            File file = new File(context.getFilesDir(), "");
            if(!file.exists()){
                file.mkdirs();
            }

            file = new File(file, "NssEventLog.json");

            file.createNewFile();
            FileWriter writer = new FileWriter(file);
            BufferedWriter bufferedWriter = new BufferedWriter(writer);
            bufferedWriter.write(data);
            bufferedWriter.close();
            Log.e("Nss Event Log :  ", file.getPath());
        } catch (Exception e) {
            Log.e("File Exception: ",e.getMessage());
        }
    }

    /**
     * Takes effect on the next loadStockCodeMappingList call; a null or empty value makes that
     * call skip the custom request.
     */
    public static void setCustomCodeMappingListUrl(String customCodeMappingListUrl) {
        DataUtil.getCustomCodeMappingListUrl = customCodeMappingListUrl;
    }
}
