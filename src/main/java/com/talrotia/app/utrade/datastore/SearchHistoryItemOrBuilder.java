package com.talrotia.app.utrade.datastore;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Both SearchHistoryItem and its Builder implement this. getMarketValue keeps unknown wire
 * numbers, while getMarket turns them into UNRECOGNIZED.
 */
public interface SearchHistoryItemOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string query = 1;</code>
     * @return The query.
     */
    String getQuery();
    /**
     * <code>string query = 1;</code>
     * @return The bytes for query.
     */
    ByteString
    getQueryBytes();

    /**
     * <code>SearchHistoryItem.Market market = 2;</code>
     * @return The enum numeric value on the wire for market.
     */
    int getMarketValue();
    /**
     * <code>SearchHistoryItem.Market market = 2;</code>
     * @return The market.
     */
    SearchHistoryItem.Market getMarket();
}
