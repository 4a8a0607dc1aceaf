package com.talrotia.app.utrade.datastore;

/**
 * Shared by Macd and its Builder; an unset field reads as false or 0.
 */
public interface MacdOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>bool is_active = 1;</code>
     */
    boolean getIsActive();

    /**
     * <code>int32 time_period_1 = 2;</code>
     */
    int getTimePeriod1();

    /**
     * <code>int32 time_period_2 = 3;</code>
     */
    int getTimePeriod2();

    /**
     * <code>int32 diff = 4;</code>
     */
    int getDiff();
}
