/*
 * Maps wire numbers 0 to 10 onto chart interval constants for the timeframe field of
 * ChartResponse, with UNRECOGNIZED returned by callers for any other number. forNumber is the
 * single lookup, and both the value map and the verifier route through it. getNumber goes the
 * other way and refuses UNRECOGNIZED. The _VALUE constants repeat each constant's number for use
 * where an int is needed.
 */
package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.Internal;

public enum ChartTimeframe implements Internal.EnumLite {
  UNKNOWN(0),
  MINUTES_1(1),
  MINUTES_5(2),
  MINUTES_15(3),
  MINUTES_30(4),
  HOURS_1(5),
  HOURS_4(6),
  HOURS_8(7),
  DAYS_1(8),
  WEEKS_1(9),
  MONTHES_1(10),
  /**
   * Its -1 is never produced or accepted: forNumber(-1) returns null and getNumber throws for this
   * constant.
   */
  UNRECOGNIZED(-1);
  
  public static final int DAYS_1_VALUE = 8;
  
  public static final int HOURS_1_VALUE = 5;
  
  public static final int HOURS_4_VALUE = 6;
  
  public static final int HOURS_8_VALUE = 7;
  
  public static final int MINUTES_15_VALUE = 3;
  
  public static final int MINUTES_1_VALUE = 1;
  
  public static final int MINUTES_30_VALUE = 4;
  
  public static final int MINUTES_5_VALUE = 2;
  
  public static final int MONTHES_1_VALUE = 10;
  
  public static final int UNKNOWN_VALUE = 0;
  
  public static final int WEEKS_1_VALUE = 9;
  
  private static final Internal.EnumLiteMap<ChartTimeframe> internalValueMap = new Internal.EnumLiteMap<ChartTimeframe>() {
      public ChartTimeframe findValueByNumber(int number) {
        return ChartTimeframe.forNumber(number);
      }
    };
  
  private final int value;
  
  ChartTimeframe(int value) {
    this.value = value;
  }
  
  @Deprecated
  public static ChartTimeframe valueOf(int number) {
    return forNumber(number);
  }
  
  /**
   * Returns null, not UNRECOGNIZED, for numbers outside 0 to 10; case 0 breaks out of the switch
   * to reach the UNKNOWN return.
   */
  public static ChartTimeframe forNumber(int number) {
    switch (number) {
      default:
        return null;
      case 10:
        return MONTHES_1;
      case 9:
        return WEEKS_1;
      case 8:
        return DAYS_1;
      case 7:
        return HOURS_8;
      case 6:
        return HOURS_4;
      case 5:
        return HOURS_1;
      case 4:
        return MINUTES_30;
      case 3:
        return MINUTES_15;
      case 2:
        return MINUTES_5;
      case 1:
        return MINUTES_1;
      case 0:
        break;
    } 
    return UNKNOWN;
  }
  
  public static Internal.EnumLiteMap<ChartTimeframe> internalGetValueMap() {
    return internalValueMap;
  }
  
  public static Internal.EnumVerifier internalGetVerifier() {
    return ChartTimeframeVerifier.INSTANCE;
  }
  
  public final int getNumber() {
    if (this != UNRECOGNIZED)
      return this.value; 
    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
  }
  
  private static final class ChartTimeframeVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE;
    
    static {
      INSTANCE = new ChartTimeframeVerifier();
    }
    
    /**
     * True for 0 through 10 only; for example, isInRange(11) is false because forNumber(11) is
     * null.
     */
    public boolean isInRange(int number) {
      return (null != ChartTimeframe.forNumber(number));
    }
  }
}
