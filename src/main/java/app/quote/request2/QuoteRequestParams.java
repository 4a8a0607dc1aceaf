package app.quote.request2;

import app.market.util.CodeUtils;

import java.util.HashMap;

/**
 * Turns settings, code, minType, AH flag and market into a string map, all filled once in the
 * constructor, while the final fields keep the raw inputs.
 */
public class QuoteRequestParams extends HashMap<String,String>{
    public final RequestSettings settings;
    public final String code;
    public final String minType;
    public final boolean ah;
    public final String market;

    public QuoteRequestParams(RequestSettings settings,String code,String minType,boolean ah,String market){
        super();
        this.settings = settings;
        this.code = code;
        this.minType = minType;
        this.ah = ah;
        this.market = market;

        // The map gets the code after CodeUtils.formatCode, while the code field keeps the value
        // as passed in.
        put("code", CodeUtils.formatCode(code));
        put("minType", minType);
        // Flags become strings: today gives isToday "1" and dataType "today", AH gives "1" or "0",
        // and delay gives isDelay "y" or "n".
        put("isToday", settings.isToday() ? "1" : "0");
        put("dataType", settings.isToday() ? "today" : "hist_today");
        put("AH", ah ? "1" : "0");
        put("market", market);
        put("isDelay", settings.isDelay() ? "y" : "n");
    }
}
