/*
 * Holds a search query's paging, sort and filter settings both as final fields and as string map
 * entries filled once in the constructor, so callers can read fields directly or pass the object
 * as a name-to-value parameter map.
 */
package app.datastream;

import java.util.HashMap;
import java.util.List;

// Search request parameters, exposed as map entries keyed by parameter name.
public class SearchRequest extends HashMap<String, String> {
    public final int requestId;
    public final String category;
    public final List sortFieldIds;
    public final String sort;
    public final int offset;
    public final int pageSize;
    public final StringBuilder filters;
    public final StringBuilder customCodes;

    public SearchRequest(SortSubscriber2 sortSubscriber2, int requestId, String category, List sortFieldIds, String sort, int offset, int pageSize, StringBuilder filters, StringBuilder customCodes) {
        this.requestId = requestId;
        this.category = category;
        this.sortFieldIds = sortFieldIds;
        this.sort = sort;
        this.offset = offset;
        this.pageSize = pageSize;
        this.filters = filters;
        this.customCodes = customCodes;
        put("reqID", String.valueOf(requestId));
        put("category", category);
        // Only the first sort field id reaches the map, so the list must be non-empty or get
        // throws; a non-String element fails the cast.
        put("sortFieldID", (String) sortFieldIds.get(0));
        put("sort", sort);
        put("from", String.valueOf(offset));
        put("size", String.valueOf(pageSize));
        // String.valueOf writes "null" for a null builder, and the entry is a snapshot taken now,
        // so later appends change the field but not the map.
        put("filters", String.valueOf(filters));
        put("customCodes", String.valueOf(customCodes));
    }
}
