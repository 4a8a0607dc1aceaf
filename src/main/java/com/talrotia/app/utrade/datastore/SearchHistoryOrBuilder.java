package com.talrotia.app.utrade.datastore;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Both SearchHistory and its Builder implement this. The Builder's list is unmodifiable, so edits
 * go through Builder methods. An out-of-range index throws.
 */
public interface SearchHistoryOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>repeated SearchHistoryItem search_histories = 1;</code>
     */
    List<SearchHistoryItem>
    getSearchHistoriesList();
    /**
     * <code>repeated SearchHistoryItem search_histories = 1;</code>
     */
    SearchHistoryItem getSearchHistories(int index);
    /**
     * <code>repeated SearchHistoryItem search_histories = 1;</code>
     */
    int getSearchHistoriesCount();

    /**
     * <code>int64 last_updated_time = 2;</code>
     * @return The lastUpdatedTime.
     */
    long getLastUpdatedTime();
}
