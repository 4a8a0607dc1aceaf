/*
 * Maps four chart shapes to the protobuf wire numbers 0 to 3. UNRECOGNIZED stands for a number
 * that has no constant. forNumber is the one lookup: valueOf, the value map and the verifier all
 * delegate to it. So a new constant needs a new case there to be known everywhere.
 */
package com.talrotia.app.utrade.datastore;

/**
 * Protobuf enum {@code ChartShape}
 */
public enum ChartShape
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>Shape_CandleStick = 0;</code>
   */
  Shape_CandleStick(0),
  /**
   * <code>Shape_Bar = 1;</code>
   */
  Shape_Bar(1),
  /**
   * <code>Shape_Line = 2;</code>
   */
  Shape_Line(2),
  /**
   * <code>Shape_Area = 3;</code>
   */
  Shape_Area(3),
  /**
   * Sentinel that forNumber never returns. Its -1 is stored but getNumber refuses to expose it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>Shape_CandleStick = 0;</code>
   */
  public static final int Shape_CandleStick_VALUE = 0;
  /**
   * <code>Shape_Bar = 1;</code>
   */
  public static final int Shape_Bar_VALUE = 1;
  /**
   * <code>Shape_Line = 2;</code>
   */
  public static final int Shape_Line_VALUE = 2;
  /**
   * <code>Shape_Area = 3;</code>
   */
  public static final int Shape_Area_VALUE = 3;


  @java.lang.Override
  public final int getNumber() {
    // UNRECOGNIZED carries -1, which is not a real wire number, so asking for it throws instead of
    // returning -1.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static ChartShape valueOf(int value) {
    return forNumber(value);
  }

  public static ChartShape forNumber(int value) {
    switch (value) {
      case 0: return Shape_CandleStick;
      case 1: return Shape_Bar;
      case 2: return Shape_Line;
      case 3: return Shape_Area;
      // Unknown numbers give null, not UNRECOGNIZED. For example, forNumber(4) and forNumber(-1)
      // both return null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ChartShape>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Shared lookup object returned by internalGetValueMap.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ChartShape> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ChartShape>() {
          public ChartShape findValueByNumber(int number) {
            return ChartShape.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return ChartShapeVerifier.INSTANCE;
  }

  private static final class ChartShapeVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ChartShapeVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // A number is in range exactly when forNumber finds a constant, so 0 to 3 pass and 4
            // or -1 fail.
            return ChartShape.forNumber(number) != null;
          }
        };

  private final int value;

  private ChartShape(int value) {
    this.value = value;
  }
}
