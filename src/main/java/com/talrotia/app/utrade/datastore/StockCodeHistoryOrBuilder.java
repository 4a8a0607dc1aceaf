package com.talrotia.app.utrade.datastore;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read view shared by StockCodeHistory and its Builder, so code can read either without knowing
 * which. It covers four repeated string fields numbered 1 to 4, one per market list. An unset
 * field reads as an empty list with count 0, never null. The message returns its own list, but the
 * Builder wraps it in an unmodifiable view, so edits must go through Builder methods. Indexed
 * getters throw for an index outside 0 to count minus 1. Each Bytes getter builds a new UTF-8
 * ByteString on every call. Builder adds reject null strings and non-UTF-8 bytes.
 */
public interface StockCodeHistoryOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>repeated string hk_stock_codes = 1;</code>
     *
     * @return A list containing the hkStockCodes.
     */
    List<String> getHkStockCodesList();

    /**
     * <code>repeated string hk_stock_codes = 1;</code>
     *
     * @return The count of hkStockCodes.
     */
    int getHkStockCodesCount();

    /**
     * <code>repeated string hk_stock_codes = 1;</code>
     *
     * @param index The index of the element to return.
     * @return The hkStockCodes at the given index.
     */
    String getHkStockCodes(int index);

    /**
     * <code>repeated string hk_stock_codes = 1;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the hkStockCodes at the given index.
     */
    ByteString
    getHkStockCodesBytes(int index);

    /**
     * <code>repeated string sh_stock_codes = 2;</code>
     *
     * @return A list containing the shStockCodes.
     */
    List<String> getShStockCodesList();

    /**
     * <code>repeated string sh_stock_codes = 2;</code>
     *
     * @return The count of shStockCodes.
     */
    int getShStockCodesCount();

    /**
     * <code>repeated string sh_stock_codes = 2;</code>
     *
     * @param index The index of the element to return.
     * @return The shStockCodes at the given index.
     */
    String getShStockCodes(int index);

    /**
     * <code>repeated string sh_stock_codes = 2;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the shStockCodes at the given index.
     */
    ByteString
    getShStockCodesBytes(int index);

    /**
     * <code>repeated string sz_stock_codes = 3;</code>
     *
     * @return A list containing the szStockCodes.
     */
    List<String> getSzStockCodesList();

    /**
     * <code>repeated string sz_stock_codes = 3;</code>
     *
     * @return The count of szStockCodes.
     */
    int getSzStockCodesCount();

    /**
     * <code>repeated string sz_stock_codes = 3;</code>
     *
     * @param index The index of the element to return.
     * @return The szStockCodes at the given index.
     */
    String getSzStockCodes(int index);

    /**
     * <code>repeated string sz_stock_codes = 3;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the szStockCodes at the given index.
     */
    ByteString
    getSzStockCodesBytes(int index);

    /**
     * <code>repeated string us_stock_codes = 4;</code>
     *
     * @return A list containing the usStockCodes.
     */
    List<String> getUsStockCodesList();

    /**
     * <code>repeated string us_stock_codes = 4;</code>
     *
     * @return The count of usStockCodes.
     */
    int getUsStockCodesCount();

    /**
     * <code>repeated string us_stock_codes = 4;</code>
     *
     * @param index The index of the element to return.
     * @return The usStockCodes at the given index.
     */
    String getUsStockCodes(int index);

    /**
     * <code>repeated string us_stock_codes = 4;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the usStockCodes at the given index.
     */
    ByteString
    getUsStockCodesBytes(int index);
}
