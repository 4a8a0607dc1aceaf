package com.talrotia.app.utrade.datastore;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf type {@code Bb}
 */
public final class Bb extends
    GeneratedMessageLite<Bb, Bb.Builder> implements
    BbOrBuilder {
  private Bb() {
  }
  public static final int IS_ACTIVE_FIELD_NUMBER = 1;
  private boolean isActive_;
  /**
   * <code>bool is_active = 1;</code>
   * @return The isActive.
   */
  @java.lang.Override
  public boolean getIsActive() {
    return isActive_;
  }
  /**
   * <code>bool is_active = 1;</code>
   * @param value The isActive to set.
   */
  private void setIsActive(boolean value) {
    
    isActive_ = value;
  }
  /**
   * <code>bool is_active = 1;</code>
   */
  private void clearIsActive() {
    
    isActive_ = false;
  }

  public static final int STANDARD_DEVIATION_FIELD_NUMBER = 2;
  private double standardDeviation_;
  /**
   * <code>double standard_deviation = 2;</code>
   * @return The standardDeviation.
   */
  @java.lang.Override
  public double getStandardDeviation() {
    return standardDeviation_;
  }
  /**
   * <code>double standard_deviation = 2;</code>
   * @param value The standardDeviation to set.
   */
  private void setStandardDeviation(double value) {
    
    standardDeviation_ = value;
  }
  /**
   * <code>double standard_deviation = 2;</code>
   */
  private void clearStandardDeviation() {
    
    standardDeviation_ = 0D;
  }

  public static final int TIME_PERIOD_FIELD_NUMBER = 3;
  private int timePeriod_;
  /**
   * <code>int32 time_period = 3;</code>
   * @return The timePeriod.
   */
  @java.lang.Override
  public int getTimePeriod() {
    return timePeriod_;
  }
  /**
   * <code>int32 time_period = 3;</code>
   * @param value The timePeriod to set.
   */
  private void setTimePeriod(int value) {
    
    timePeriod_ = value;
  }
  /**
   * <code>int32 time_period = 3;</code>
   */
  private void clearTimePeriod() {
    
    timePeriod_ = 0;
  }

  public static Bb parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Bb parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Bb parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Bb parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Bb parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Bb parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Bb parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Bb parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Bb parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Bb parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Bb parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Bb parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Bb prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code Bb}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Bb, Builder> implements
      BbOrBuilder {
    // Construct using Bb.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>bool is_active = 1;</code>
     * @return The isActive.
     */
    @java.lang.Override
    public boolean getIsActive() {
      return instance.getIsActive();
    }
    /**
     * <code>bool is_active = 1;</code>
     * @param value The isActive to set.
     * @return This builder for chaining.
     */
    public Builder setIsActive(boolean value) {
      copyOnWrite();
      instance.setIsActive(value);
      return this;
    }
    /**
     * <code>bool is_active = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsActive() {
      copyOnWrite();
      instance.clearIsActive();
      return this;
    }

    /**
     * <code>double standard_deviation = 2;</code>
     * @return The standardDeviation.
     */
    @java.lang.Override
    public double getStandardDeviation() {
      return instance.getStandardDeviation();
    }
    /**
     * <code>double standard_deviation = 2;</code>
     * @param value The standardDeviation to set.
     * @return This builder for chaining.
     */
    public Builder setStandardDeviation(double value) {
      copyOnWrite();
      instance.setStandardDeviation(value);
      return this;
    }
    /**
     * <code>double standard_deviation = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearStandardDeviation() {
      copyOnWrite();
      instance.clearStandardDeviation();
      return this;
    }

    /**
     * <code>int32 time_period = 3;</code>
     * @return The timePeriod.
     */
    @java.lang.Override
    public int getTimePeriod() {
      return instance.getTimePeriod();
    }
    /**
     * <code>int32 time_period = 3;</code>
     * @param value The timePeriod to set.
     * @return This builder for chaining.
     */
    public Builder setTimePeriod(int value) {
      copyOnWrite();
      instance.setTimePeriod(value);
      return this;
    }
    /**
     * <code>int32 time_period = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearTimePeriod() {
      copyOnWrite();
      instance.clearTimePeriod();
      return this;
    }
  }
  @java.lang.Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Bb();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "isActive_",
            "standardDeviation_",
            "timePeriod_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002\u0000\u0003" +
              "\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Bb> parser = PARSER;
        if (parser == null) {
          synchronized (Bb.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Bb>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final Bb DEFAULT_INSTANCE;
  static {
    Bb defaultInstance = new Bb();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Bb.class, defaultInstance);
  }

  public static Bb getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Bb> PARSER;

  public static com.google.protobuf.Parser<Bb> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
