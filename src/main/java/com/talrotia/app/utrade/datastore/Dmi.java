package com.talrotia.app.utrade.datastore;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf type {@code Dmi}
 */
public final class Dmi extends
    GeneratedMessageLite<Dmi, Dmi.Builder> implements
    DmiOrBuilder {
  private Dmi() {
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

  public static final int IS_SHOW_ADXR_FIELD_NUMBER = 2;
  private boolean isShowAdxr_;
  /**
   * <code>bool is_show_adxr = 2;</code>
   * @return The isShowAdxr.
   */
  @java.lang.Override
  public boolean getIsShowAdxr() {
    return isShowAdxr_;
  }
  /**
   * <code>bool is_show_adxr = 2;</code>
   * @param value The isShowAdxr to set.
   */
  private void setIsShowAdxr(boolean value) {
    
    isShowAdxr_ = value;
  }
  /**
   * <code>bool is_show_adxr = 2;</code>
   */
  private void clearIsShowAdxr() {
    
    isShowAdxr_ = false;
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

  public static Dmi parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Dmi parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Dmi parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Dmi parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Dmi parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Dmi parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Dmi parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Dmi parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Dmi parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Dmi parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Dmi parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Dmi parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Dmi prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code Dmi}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Dmi, Builder> implements
      DmiOrBuilder {
    // Construct using Dmi.newBuilder()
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
     * <code>bool is_show_adxr = 2;</code>
     * @return The isShowAdxr.
     */
    @java.lang.Override
    public boolean getIsShowAdxr() {
      return instance.getIsShowAdxr();
    }
    /**
     * <code>bool is_show_adxr = 2;</code>
     * @param value The isShowAdxr to set.
     * @return This builder for chaining.
     */
    public Builder setIsShowAdxr(boolean value) {
      copyOnWrite();
      instance.setIsShowAdxr(value);
      return this;
    }
    /**
     * <code>bool is_show_adxr = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsShowAdxr() {
      copyOnWrite();
      instance.clearIsShowAdxr();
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
        return new Dmi();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "isActive_",
            "isShowAdxr_",
            "timePeriod_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003" +
              "\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Dmi> parser = PARSER;
        if (parser == null) {
          synchronized (Dmi.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Dmi>(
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


  private static final Dmi DEFAULT_INSTANCE;
  static {
    Dmi defaultInstance = new Dmi();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Dmi.class, defaultInstance);
  }

  public static Dmi getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Dmi> PARSER;

  public static com.google.protobuf.Parser<Dmi> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
