package com.talrotia.app.utrade.datastore;

/**
 * Kdj and its Builder both implement these getters; with no has-methods, an unset field reads as
 * false or 0.
 */
public interface KdjOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>bool is_active = 1;</code>
     */
    boolean getIsActive();

    /**
     * <code>bool is_show_k = 2;</code>
     */
    boolean getIsShowK();

    /**
     * <code>bool is_show_d = 3;</code>
     */
    boolean getIsShowD();

    /**
     * <code>bool is_show_j = 4;</code>
     */
    boolean getIsShowJ();

    /**
     * <code>int32 d_day = 5;</code>
     */
    int getDDay();

    /**
     * <code>int32 k_day = 6;</code>
     */
    int getKDay();

    /**
     * <code>int32 rsv_day = 7;</code>
     */
    int getRsvDay();
}
