package com.talrotia.app.utrade.datastore;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by StcSlow and its Builder; unset fields read as false or 0.
 */
public interface StcSlowOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>bool is_active = 1;</code>
     */
    boolean getIsActive();

    /**
     * <code>int32 time_period_d = 2;</code>
     */
    int getTimePeriodD();

    /**
     * <code>int32 time_period_k = 3;</code>
     */
    int getTimePeriodK();
}
