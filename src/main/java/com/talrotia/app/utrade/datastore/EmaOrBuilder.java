package com.talrotia.app.utrade.datastore;

/**
 * Both Ema and Ema.Builder implement this, so callers can read the settings from either. Unset
 * fields read as false or 0, and there are no has-methods, so an unset value looks the same as an
 * explicit false or 0. The numbers 1 to 9 are wire tags, so changing them breaks reading bytes
 * already saved.
 */
public interface EmaOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     &#42;<br>Indicate the EMA analyzing tool is selected or not
     * </pre>
     *
     * <code>bool isActive = 1;</code>
     *
     * @return The isActive.
     */
    boolean getIsActive();


    /**
     * <pre>
     &#42;<br>Indicate to show the line 1 or not.
     * </pre>
     *
     * <code>bool isShowLine1 = 2;</code>
     *
     * @return The isShowLine1.
     */
    boolean getIsShowLine1();
    /**
     * <pre>
     &#42; Indicate to show the line 2 or not.
     * </pre>
     *
     * <code>bool isShowLine2 = 3;</code>
     *
     * @return The isShowLine2.
     */
    boolean getIsShowLine2();
    /**
     * <pre>
     &#42; Indicate to show the line 3 or not.
     * </pre>
     *
     * <code>bool isShowLine3 = 4;</code>
     *
     * @return The isShowLine3.
     */
    boolean getIsShowLine3();
    /**
     * <pre>
     &#42; Indicate to show the line 4 or not.
     * </pre>
     *
     * <code>bool isShowLine4 = 5;</code>
     *
     * @return The isShowLine4.
     */
    boolean getIsShowLine4();
    /**
     * <pre>
     &#42; Time period of line 1
     * </pre>
     *
     * <code>int32 timePeriod1 = 6;</code>
     *
     * @return The timePeriod1.
     */
    int getTimePeriod1();
    /**
     * <pre>
     &#42; Time period of line 2
     * </pre>
     *
     * <code>int32 timePeriod2 = 7;</code>
     *
     * @return The timePeriod2.
     */
    int getTimePeriod2();
    /**
     * <pre>
     &#42; Time period of line 3
     * </pre>
     *
     * <code>int32 timePeriod3 = 8;</code>
     *
     * @return The timePeriod3.
     */
    int getTimePeriod3();
    /**
     * <pre>
     &#42; Time period of line 4
     * </pre>
     *
     * <code>int32 timePeriod4 = 9;</code>
     *
     * @return The timePeriod4.
     */
    int getTimePeriod4();
}
