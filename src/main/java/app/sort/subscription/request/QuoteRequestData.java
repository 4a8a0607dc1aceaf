package app.sort.subscription.request;

import app.market.Market;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Quotes of one data type for a comma-separated list of codes, with the sort settings of a
 * combined list request.
 */
public class QuoteRequestData extends MultiQuoteRequest {
    public String dataType;
    public String sortField;
    public Map<String, String> extraParams;
    public String minType = "";
    public String sortOrder = "";
    public Map<String, String> sortParams = new HashMap<>();
    public boolean hasExtra = false;
    public boolean isCombined = false;
    public boolean isListOnly;

    public QuoteRequestData(String dataType, String codes, String sortField, Map<String, String> extraParams, Market market, boolean isListOnly) {
        super(1, Collections.singletonList(dataType), Arrays.asList(codes.split(",")), market);
        this.dataType = dataType;
        this.sortField = sortField;
        this.extraParams = extraParams;
        this.isListOnly = isListOnly;
    }
}
