/*
 * Carries one application event as a numeric code plus a name, a market text, a payload object and
 * a log index, and maps between event codes and event names through one static table. The table is
 * read by getEventCode and by a reverse scan in getEventName, which the JSON, JsonNode and
 * DataBean exports use to write the event's name in place of its code. toHashMap alone writes the
 * raw code. Accessors are overloaded by name: the no-argument form reads a field and the
 * one-argument form replaces it. Fields are mutable and unsynchronized, so an instance shared
 * across threads needs outside coordination.
 */
package app.event;

import android.util.Log;

import app.market.Market;

import com.talrotia.nsscore.bean.DataBean;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 事件處理物件。
 * <p>在不同類別的介面間傳遞事件時，需使用 AppEvent 物件實作。
 * </br>
 * AppEvent 事件號碼定義如下：
 *<ul>
 * <li><b>HTTP 連接事件：</b>HttpLoginSuccess (120)、HttpLoginFailed (121)。</li>
 * <li><b>Socket 連接及登入事件：</b>NssLoginSucess (122)、NssLoginFailed (123)、NssLoginDuplicated (124)、
 * NssLoginUnknown (125)、SnapshotLoginSuccess (126)。</li>
 * <li><b>伺服器連接事件：</b>ServerConnected (220)、ServerReconnected (221)、ServerUnderMaintenance (222)、
 * ServerConnectionUnstable (223)、ServerDisconnected (224)、ServerHeartbeat (225)、InitializeTimeout (226)、
 * InitializeError (227)、SubscriptionsError (228)、Error (229)、OutOfConnectionPeriod (230)、ConnectionPeriodReached (231)。</li>
 * <li><b>報價訂閱資料事件：</b>QuoteDataReceived (901)、QuoteDataSubscribe (902)、QuoteDataResubscribe (903)、QuoteDataUnsubscribe (904)。</li>
 * <li><b>圖表訂閱資料事件：</b>ChartDataReceived (921)、ChartDataSubscribe (922)、ChartDataResubscribe (923)、ChartDataUnsubscribe (924)。</li>
 * <li><b>排行榜數據訂閱資料事件：</b>SortQuoteDataReceived (941)、SortQuoteDataSubscribe (942)、SortQuoteDataResubscribe (943)、SortQuoteDataUnsubscribe (944)。</li>
 * </ul>
 * </p>
 */
public class AppEvent {
    /**
     * Static name-to-code table, filled by the instance initializer of an anonymous HashMap
     * subclass; codes cluster by group (100s for connection and login, 200s for login and server
     * state, 900s for subscription data). Lookups match names exactly, so "NssLoginSucess" must be
     * looked up with that spelling. No code appears twice, which lets getEventName map a code back
     * to a single name.
     */
    private static final HashMap<String, Integer> events = new HashMap<String, Integer>() {
        {
            put("NssConnected", 100);
            put("NssConnect", 101);
            put("NssDisconnect", 102);
            put("NssMaintenance", 103);
            put("NssHeartbeatTimeout", 104);
            put("NssTime", 105);
            put("NssAsaLoad", 106);
            put("NssAsaProgress", 107);
            put("NssCleanup", 108);
            put("NssHeartbeat", 109);
            put("NssReconnect", 110);
            put("NssNewsLoad", 111);
            put("NssData", 112);
            put("NssStatus", 113);
            put("NssMaintenanceEnd", 114);

            put("HttpLoginSuccess", 120);
            put("HttpLoginFailed", 121);
            put("NssLoginSucess", 122);
            put("NssLoginFailed", 123);
            put("NssLoginDuplicated", 124);
            put("NssLoginUnknown", 125);
            put("SnapshotLoginSuccess", 126);

            put("LoginSuccess", 200);
            put("LoginInProgress", 202);
            put("LoginDuplicated", 203);
            put("LoginError", 204);
            put("AuthenticationSuccess", 208);
            put("AuthenticationFailed", 209);

            put("ServerConnected", 220);
            put("ServerReconnected", 221);
            put("ServerUnderMaintenance", 222);
            put("ServerConnectionUnstable", 223);
            put("ServerDisconnected", 224);
            put("ServerHeartbeat", 225);
            put("InitializeTimeout", 226);
            put("InitializeError", 227);
            put("SubscriptionsError", 228);
            put("Error", 229);
            put("OutOfConnectionPeriod", 230);
            put("ConnectionPeriodReached", 231);

            put("QuoteDataReceived", 901);
            put("QuoteDataSubscribe", 902);
            put("QuoteDataResubscribe", 903);
            put("QuoteDataUnsubscribe", 904);

            put("ChartDataReceived", 921);
            put("ChartDataSubscribe", 922);
            put("ChartDataResubscribe", 923);
            put("ChartDataUnsubscribe", 924);

            put("SortQuoteDataReceived", 941);
            put("SortQuoteDataSubscribe", 942);
            put("SortQuoteDataResubscribe", 943);
            put("SortQuoteDataUnsubscribe", 944);
        }
    };

    /**
     * Payload of any type or null; each export renders it differently, either as its
     * String.valueOf text or as the raw object.
     */
    private Object _data;
    private int _event;
    /**
     * Market as text, an empty string unless given; market() maps it onto the Market enum.
     */
    private String _market;
    private String _name;
    /**
     * Stays -1 unless set by the five-argument constructor or by logIndex(int).
     */
    private int _logIndex;

    /**
     * Returns null for a name not in the table; assigning that result to an int unboxes it and
     * throws NullPointerException.
     */
    public static Integer getEventCode(String name) {
        return events.get(name);
    }

    /**
     * Linear scan comparing every value with equals, so the cost grows with the table; a null code
     * or one not in the table returns null, while 224, for example, returns "ServerDisconnected".
     */
    public static String getEventName(Integer eventCode) {
        String matcher = null;
        for(Map.Entry<String, Integer> entry: events.entrySet()) {
            if(entry.getValue().equals(eventCode)) {
                matcher = entry.getKey();
            }
        }
        return matcher;
    }

    /* ------------------------------------------------------------------------------------------------------------------------
         * Constructors
         * ------------------------------------------------------------------------------------------------------------------------ */
    /**
     * Constructor
     *@param event int，事件代碼。
     *@param data Object，資料內容。
     */
    public AppEvent(int event, Object data) {
        // Name and market default to empty strings rather than null, and the log index to -1, so
        // every export still carries those keys with values.
        this._event = event;
        this._name = "";
        this._market = "";
        this._data = data;
        this._logIndex = -1;
    }

    /**
     *  Constructor
     *@param event int，事件代碼。
     *@param name String，事件名稱。
     *@param data Object，資料內容。
     */
    public AppEvent(int event, String name, Object data) {
        this._event = event;
        this._name = name;
        this._market = "";
        this._data = data;
        this._logIndex = -1;
    }

    /**
     * Constructor
     *@param event int，事件代碼。
     *@param name String，事件名稱。
     *@param market String，市場類型，例如 HK。
     *@param data Object，資料內容。
     */
    public AppEvent(int event, String name, String market, Object data) {
        this._event = event;
        this._name = name;
        this._market = market;
        this._data = data;
        this._logIndex = -1;
    }

    /**
     * Constructor
     *@param event int，事件代碼。
     *@param name String，事件名稱。
     *@param market String，市場類型，例如 HK。
     *@param data Object，資料內容。
     *@param logIndex int，log index。
     */
    public AppEvent(int event, String name, String market, Object data, int logIndex) {
        this._event = event;
        this._name = name;
        this._market = market;
        this._data = data;
        this._logIndex = logIndex;
    }

    /* ------------------------------------------------------------------------------------------------------------------------
     * Methods
     * ------------------------------------------------------------------------------------------------------------------------ */
    /**
     * 將 AppEvent 物件轉換成 JSON 字串。
     */
    public String toJsonString() {
        // Stays the empty string if building or writing the JSON throws.
        String jsonString = "";
        try {
            ObjectMapper mapper = new ObjectMapper();
            ObjectNode root = mapper.createObjectNode();
            // An unknown code gives a null name, which Jackson writes as a JSON null.
            root.put("event", getEventName(_event));
            root.put("name", _name);
            root.put("market", _market);
            // String.valueOf turns the payload into text, so a null payload becomes the string
            // "null" and a nested object becomes its toString output.
            root.put("data", String.valueOf(_data));
            root.put("logIndex", _logIndex);

            jsonString = mapper.writeValueAsString(root);
        } catch (Exception e) {
            Log.e("AppEvent", "to Json String Error!!", e);
        }

        return jsonString;
    }

    /**
     * 將 AppEvent 物件轉換成 JsonNode。
     */
    public JsonNode toJsonNode() {
        JsonNode node = null;
        try {
            // Re-parses the text from toJsonString, so data arrives here as a text node, not as
            // structured JSON; any failure leaves the result null.
            node = new ObjectMapper().readTree(toJsonString());
        } catch (Exception e) {
            Log.e("AppEvent", "to Json Node Error!!", e);
        }

        return node;
    }

    /**
     * 將 AppEvent 物件轉換成 JSON 格式。
     */
    public JSONObject toJson() {
        // The object exists before the puts, so if one throws (org.json rejects NaN or infinite
        // numbers) the partly filled object is still returned.
        JSONObject json = null;
        try {
            json = new JSONObject();
            // For an unknown code the name is null, and org.json removes the key instead of
            // storing null, so "event" is then absent.
            json.put("event", getEventName(_event));
            json.put("name", _name);
            json.put("market", _market);
            // Unlike the string exports, the payload goes in as the raw object; a null payload
            // likewise leaves no "data" key.
            json.put("data", _data);
            json.put("logIndex", _logIndex);
        } catch (Exception e) {
            Log.e("AppEvent", "to Json Error!!", e);
        }
        return json;
    }

    /**
     * 將 AppEvent 物件轉換成 DataBean 物件。
     */
    public DataBean toBean() {
        // Passes the event name looked up from the code, so an unknown code reaches DataBean as a
        // null name.
        return new DataBean(getEventName(_event), _name, _market, _data, _logIndex);
    }

    /**
     * 將 AppEvent 物件轉換成 Map 集合。
     */
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> result = new HashMap<>();
        // Stores the numeric code, whereas the JSON and DataBean exports store the event name.
        result.put("event", _event);
        result.put("name", _name);
        result.put("market", _market);
        // Stringified as in toJsonString, so a null payload becomes "null".
        result.put("data", String.valueOf(_data));
        result.put("logIndex", _logIndex);
        return result;
    }

    /* ------------------------------------------------------------------------------------------------------------------------
     * Getters & Setters
     * ------------------------------------------------------------------------------------------------------------------------ */

    /**
     * 取得事件代碼。
     *@return int
     */
    public int event() {
        return _event;
    }

    /**
     * 設定事件代碼。
     *@param value int，事件代碼。
     */
    public void event(int value) {
        // Only the code changes; the exports look the name up again from the new code.
        this._event = value;
    }

    /**
     * 設定事件名稱。
     *@param value String，事件名稱。
     */
    public void name(String value) {
        this._name = value;
    }

    /**
     * 設定市場類型。
     *@param value String，市場類型，例如 HK。
     */
    public void market(String value) {
        this._market = value;
    }

    /**
     * 取得市場類型 (對應 Market Enum)。
     *@return Market，無法對應時為 null。
     */
    public Market market() {
        Market result = null;
        try {
            // valueOf matches constant names exactly and is case-sensitive, so the empty-string
            // default or any text that is not a constant name throws, and the result stays null.
            if (_market != null) {
                result = Market.valueOf(_market);
            }
        } catch (Exception e) {
            // unknown market name: result stays null
        }
        return result;
    }

    /**
     * 取得事件名稱。
     *@return String。
     */
    public String name() {
        return _name;
    }

    /**
     * 取得事件資料內容。
     *@return Object
     */
    public Object data() {
        return _data;
    }

    /**
     * Reads the same field as data() and returns the same object.
     */
    public Object dataNoOptional() {
        return _data;
    }

    /**
     * 設定事件資料內容。
     *@param value Object。
     */
    public void data(Object value) {
        this._data = value;
    }

    /**
     * 清空事件資料內容。
     */
    public void resetData() {
        // Afterwards toJsonString and toHashMap write the string "null" for data, and toJson omits
        // the key.
        this._data = null;
    }

    /**
     * 取得 record index。
     *@return int
     */
    public int logIndex() {
        return _logIndex;
    }

    /**
     * 設定 record index。
     *@param value int
     */
    public void logIndex(int value) {
        this._logIndex = value;
    }
}
