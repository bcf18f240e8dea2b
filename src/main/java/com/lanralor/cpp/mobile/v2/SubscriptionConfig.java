package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.GeneratedMessageLite;

public final class SubscriptionConfig extends
    GeneratedMessageLite<
        SubscriptionConfig, SubscriptionConfig.Builder> implements
    SubscriptionConfigOrBuilder {
  private SubscriptionConfig() {
    name_ = "";
    priceCurrency_ = "";
  }
  public enum Level
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>LEVEL_UNKNOWN = 0;</code>
     */
    LEVEL_UNKNOWN(0),
    /**
     * <code>LEVEL_DELAY = 1;</code>
     */
    LEVEL_DELAY(1),
    /**
     * <code>LEVEL_1 = 2;</code>
     */
    LEVEL_1(2),
    /**
     * <code>LEVEL_2 = 3;</code>
     */
    LEVEL_2(3),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>LEVEL_UNKNOWN = 0;</code>
     */
    public static final int LEVEL_UNKNOWN_VALUE = 0;
    /**
     * <code>LEVEL_DELAY = 1;</code>
     */
    public static final int LEVEL_DELAY_VALUE = 1;
    /**
     * <code>LEVEL_1 = 2;</code>
     */
    public static final int LEVEL_1_VALUE = 2;
    /**
     * <code>LEVEL_2 = 3;</code>
     */
    public static final int LEVEL_2_VALUE = 3;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Level valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Level forNumber(int value) {
      switch (value) {
        case 0: return LEVEL_UNKNOWN;
        case 1: return LEVEL_DELAY;
        case 2: return LEVEL_1;
        case 3: return LEVEL_2;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Level>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Level> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Level>() {
            @Override
            public Level findValueByNumber(int number) {
              return Level.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return LevelVerifier.INSTANCE;
    }

    private static final class LevelVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new LevelVerifier();
            @Override
            public boolean isInRange(int number) {
              return Level.forNumber(number) != null;
            }
          };

    private final int value;

    private Level(int value) {
      this.value = value;
    }

  }

  /**
   * <pre>
   * периодичность
   * </pre>
   */
  public enum Period
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>PERIOD_ONCE = 0;</code>
     */
    PERIOD_ONCE(0),
    /**
     * <code>PERIOD_DAILY = 1;</code>
     */
    PERIOD_DAILY(1),
    /**
     * <code>PERIOD_WEEKLY = 2;</code>
     */
    PERIOD_WEEKLY(2),
    PERIOD_MONTHLY(3),
    PERIOD_QUARTERLY(4),
    PERIOD_YEARLY(5),
    PERIOD_CUSTOM(100),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>PERIOD_ONCE = 0;</code>
     */
    public static final int PERIOD_ONCE_VALUE = 0;
    /**
     * <code>PERIOD_DAILY = 1;</code>
     */
    public static final int PERIOD_DAILY_VALUE = 1;
    /**
     * <code>PERIOD_WEEKLY = 2;</code>
     */
    public static final int PERIOD_WEEKLY_VALUE = 2;
    public static final int PERIOD_MONTHLY_VALUE = 3;
    public static final int PERIOD_QUARTERLY_VALUE = 4;
    public static final int PERIOD_YEARLY_VALUE = 5;
    public static final int PERIOD_CUSTOM_VALUE = 100;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Period valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Period forNumber(int value) {
      switch (value) {
        case 0: return PERIOD_ONCE;
        case 1: return PERIOD_DAILY;
        case 2: return PERIOD_WEEKLY;
        case 3: return PERIOD_MONTHLY;
        case 4: return PERIOD_QUARTERLY;
        case 5: return PERIOD_YEARLY;
        case 100: return PERIOD_CUSTOM;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Period>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Period> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Period>() {
            @Override
            public Period findValueByNumber(int number) {
              return Period.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return PeriodVerifier.INSTANCE;
    }

    private static final class PeriodVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new PeriodVerifier();
            @Override
            public boolean isInRange(int number) {
              return Period.forNumber(number) != null;
            }
          };

    private final int value;

    private Period(int value) {
      this.value = value;
    }

  }

  /**
   * <pre>
   * status
   * </pre>
   */
  public enum Status
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>STATUS_ACTIVE = 0;</code>
     */
    STATUS_ACTIVE(0),
    /**
     * <code>STATUS_SUSPENDED = 1;</code>
     */
    STATUS_SUSPENDED(1),
    /**
     * <code>STATUS_NOT_ACTIVE = 2;</code>
     */
    STATUS_NOT_ACTIVE(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>STATUS_ACTIVE = 0;</code>
     */
    public static final int STATUS_ACTIVE_VALUE = 0;
    /**
     * <code>STATUS_SUSPENDED = 1;</code>
     */
    public static final int STATUS_SUSPENDED_VALUE = 1;
    /**
     * <code>STATUS_NOT_ACTIVE = 2;</code>
     */
    public static final int STATUS_NOT_ACTIVE_VALUE = 2;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Status valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Status forNumber(int value) {
      switch (value) {
        case 0: return STATUS_ACTIVE;
        case 1: return STATUS_SUSPENDED;
        case 2: return STATUS_NOT_ACTIVE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Status>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Status> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Status>() {
            @Override
            public Status findValueByNumber(int number) {
              return Status.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return StatusVerifier.INSTANCE;
    }

    private static final class StatusVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new StatusVerifier();
            @Override
            public boolean isInRange(int number) {
              return Status.forNumber(number) != null;
            }
          };

    private final int value;

    private Status(int value) {
      this.value = value;
    }

  }

  public enum Control
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * полный доступ
     * </pre>
     *
     * <code>CONTROL_FULL = 0;</code>
     */
    CONTROL_FULL(0),
    /**
     * <pre>
     * закрыть доступ
     * </pre>
     *
     * <code>CONTROL_UNSUBSCRIBE = 1;</code>
     */
    CONTROL_UNSUBSCRIBE(1),
    /**
     * <pre>
     * доступ на просмотр
     * </pre>
     *
     * <code>CONTROL_VIEW = 2;</code>
     */
    CONTROL_VIEW(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * полный доступ
     * </pre>
     *
     * <code>CONTROL_FULL = 0;</code>
     */
    public static final int CONTROL_FULL_VALUE = 0;
    /**
     * <pre>
     * закрыть доступ
     * </pre>
     *
     * <code>CONTROL_UNSUBSCRIBE = 1;</code>
     */
    public static final int CONTROL_UNSUBSCRIBE_VALUE = 1;
    /**
     * <pre>
     * доступ на просмотр
     * </pre>
     *
     * <code>CONTROL_VIEW = 2;</code>
     */
    public static final int CONTROL_VIEW_VALUE = 2;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Control valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Control forNumber(int value) {
      switch (value) {
        case 0: return CONTROL_FULL;
        case 1: return CONTROL_UNSUBSCRIBE;
        case 2: return CONTROL_VIEW;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Control>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Control> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Control>() {
            @Override
            public Control findValueByNumber(int number) {
              return Control.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return ControlVerifier.INSTANCE;
    }

    private static final class ControlVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ControlVerifier();
            @Override
            public boolean isInRange(int number) {
              return Control.forNumber(number) != null;
            }
          };

    private final int value;

    private Control(int value) {
      this.value = value;
    }

  }

  public static final int ID_FIELD_NUMBER = 2;
  private long id_;
  /**
   * <code>uint64 id = 2;</code>
   * @return The id.
   */
  @java.lang.Override
  public long getId() {
    return id_;
  }
  /**
   * <code>uint64 id = 2;</code>
   * @param value The id to set.
   */
  private void setId(long value) {
    
    id_ = value;
  }
  /**
   * <code>uint64 id = 2;</code>
   */
  private void clearId() {
    
    id_ = 0L;
  }

  public static final int NAME_FIELD_NUMBER = 3;
  private String name_;
  /**
   * <code>string name = 3;</code>
   * @return The name.
   */
  @java.lang.Override
  public String getName() {
    return name_;
  }
  /**
   * <code>string name = 3;</code>
   * @return The bytes for name.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(name_);
  }
  /**
   * <code>string name = 3;</code>
   * @param value The name to set.
   */
  private void setName(
      String value) {
    value.getClass();
  
    name_ = value;
  }
  /**
   * <code>string name = 3;</code>
   */
  private void clearName() {
    
    name_ = getDefaultInstance().getName();
  }
  /**
   * <code>string name = 3;</code>
   * @param value The bytes for name to set.
   */
  private void setNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
  }

  public static final int PERIOD_FIELD_NUMBER = 4;
  private int period_;
  /**
   * <code>Period period = 4;</code>
   * @return The enum numeric value on the wire for period.
   */
  @java.lang.Override
  public int getPeriodValue() {
    return period_;
  }
  /**
   * <code>Period period = 4;</code>
   * @return The period.
   */
  @java.lang.Override
  public Period getPeriod() {
    Period result = Period.forNumber(period_);
    return result == null ? Period.UNRECOGNIZED : result;
  }
  /**
   * <code>Period period = 4;</code>
   * @param value The enum numeric value on the wire for period to set.
   */
  private void setPeriodValue(int value) {
      period_ = value;
  }
  /**
   * <code>Period period = 4;</code>
   * @param value The period to set.
   */
  private void setPeriod(Period value) {
    period_ = value.getNumber();
    
  }
  /**
   * <code>Period period = 4;</code>
   */
  private void clearPeriod() {
    
    period_ = 0;
  }

  public static final int PERIOD_CUSTOM_DAYS_FIELD_NUMBER = 5;
  private long periodCustomDays_;
  /**
   * <code>uint64 period_custom_days = 5;</code>
   * @return The periodCustomDays.
   */
  @java.lang.Override
  public long getPeriodCustomDays() {
    return periodCustomDays_;
  }
  /**
   * <code>uint64 period_custom_days = 5;</code>
   * @param value The periodCustomDays to set.
   */
  private void setPeriodCustomDays(long value) {
    
    periodCustomDays_ = value;
  }
  /**
   * <code>uint64 period_custom_days = 5;</code>
   */
  private void clearPeriodCustomDays() {
    
    periodCustomDays_ = 0L;
  }

  public static final int FREE_PERIOD_FIELD_NUMBER = 6;
  private int freePeriod_;
  /**
   * <code>Period free_period = 6;</code>
   * @return The enum numeric value on the wire for freePeriod.
   */
  @java.lang.Override
  public int getFreePeriodValue() {
    return freePeriod_;
  }
  /**
   * <code>Period free_period = 6;</code>
   * @return The freePeriod.
   */
  @java.lang.Override
  public Period getFreePeriod() {
    Period result = Period.forNumber(freePeriod_);
    return result == null ? Period.UNRECOGNIZED : result;
  }
  /**
   * <code>Period free_period = 6;</code>
   * @param value The enum numeric value on the wire for freePeriod to set.
   */
  private void setFreePeriodValue(int value) {
      freePeriod_ = value;
  }
  /**
   * <code>Period free_period = 6;</code>
   * @param value The freePeriod to set.
   */
  private void setFreePeriod(Period value) {
    freePeriod_ = value.getNumber();
    
  }
  /**
   * <code>Period free_period = 6;</code>
   */
  private void clearFreePeriod() {
    
    freePeriod_ = 0;
  }

  public static final int FREE_PERIOD_CUSTOM_DAYS_FIELD_NUMBER = 7;
  private long freePeriodCustomDays_;
  /**
   * <code>uint64 free_period_custom_days = 7;</code>
   * @return The freePeriodCustomDays.
   */
  @java.lang.Override
  public long getFreePeriodCustomDays() {
    return freePeriodCustomDays_;
  }
  /**
   * <code>uint64 free_period_custom_days = 7;</code>
   * @param value The freePeriodCustomDays to set.
   */
  private void setFreePeriodCustomDays(long value) {
    
    freePeriodCustomDays_ = value;
  }
  /**
   * <code>uint64 free_period_custom_days = 7;</code>
   */
  private void clearFreePeriodCustomDays() {
    
    freePeriodCustomDays_ = 0L;
  }

  public static final int PRICE_FIELD_NUMBER = 8;
  private double price_;
  /**
   * <code>double price = 8;</code>
   * @return The price.
   */
  @java.lang.Override
  public double getPrice() {
    return price_;
  }
  /**
   * <code>double price = 8;</code>
   * @param value The price to set.
   */
  private void setPrice(double value) {
    
    price_ = value;
  }
  /**
   * <code>double price = 8;</code>
   */
  private void clearPrice() {
    
    price_ = 0D;
  }

  public static final int PRICE_CURRENCY_FIELD_NUMBER = 9;
  private String priceCurrency_;
  /**
   * <code>string price_currency = 9;</code>
   * @return The priceCurrency.
   */
  @java.lang.Override
  public String getPriceCurrency() {
    return priceCurrency_;
  }
  /**
   * <code>string price_currency = 9;</code>
   * @return The bytes for priceCurrency.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getPriceCurrencyBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(priceCurrency_);
  }
  /**
   * <code>string price_currency = 9;</code>
   * @param value The priceCurrency to set.
   */
  private void setPriceCurrency(
      String value) {
    value.getClass();
  
    priceCurrency_ = value;
  }
  /**
   * <code>string price_currency = 9;</code>
   */
  private void clearPriceCurrency() {
    
    priceCurrency_ = getDefaultInstance().getPriceCurrency();
  }
  /**
   * <code>string price_currency = 9;</code>
   * @param value The bytes for priceCurrency to set.
   */
  private void setPriceCurrencyBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    priceCurrency_ = value.toStringUtf8();
  }

  public static final int IMAGE_CODE_FIELD_NUMBER = 10;
  private long imageCode_;
  /**
   * <code>uint64 image_code = 10;</code>
   * @return The imageCode.
   */
  @java.lang.Override
  public long getImageCode() {
    return imageCode_;
  }
  /**
   * <code>uint64 image_code = 10;</code>
   * @param value The imageCode to set.
   */
  private void setImageCode(long value) {
    
    imageCode_ = value;
  }
  /**
   * <code>uint64 image_code = 10;</code>
   */
  private void clearImageCode() {
    
    imageCode_ = 0L;
  }

  public static final int SYMBOLS_AMOUNT_FIELD_NUMBER = 11;
  private long symbolsAmount_;
  /**
   * <code>uint64 symbols_amount = 11;</code>
   * @return The symbolsAmount.
   */
  @java.lang.Override
  public long getSymbolsAmount() {
    return symbolsAmount_;
  }
  /**
   * <code>uint64 symbols_amount = 11;</code>
   * @param value The symbolsAmount to set.
   */
  private void setSymbolsAmount(long value) {
    
    symbolsAmount_ = value;
  }
  /**
   * <code>uint64 symbols_amount = 11;</code>
   */
  private void clearSymbolsAmount() {
    
    symbolsAmount_ = 0L;
  }

  public static final int STATUS_FIELD_NUMBER = 12;
  private int status_;
  /**
   * <pre>
   * status
   * </pre>
   *
   * <code>Status status = 12;</code>
   * @return The enum numeric value on the wire for status.
   */
  @java.lang.Override
  public int getStatusValue() {
    return status_;
  }
  /**
   * <pre>
   * status
   * </pre>
   *
   * <code>Status status = 12;</code>
   * @return The status.
   */
  @java.lang.Override
  public Status getStatus() {
    Status result = Status.forNumber(status_);
    return result == null ? Status.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * status
   * </pre>
   *
   * <code>Status status = 12;</code>
   * @param value The enum numeric value on the wire for status to set.
   */
  private void setStatusValue(int value) {
      status_ = value;
  }
  /**
   * <pre>
   * status
   * </pre>
   *
   * <code>Status status = 12;</code>
   * @param value The status to set.
   */
  private void setStatus(Status value) {
    status_ = value.getNumber();
    
  }
  /**
   * <pre>
   * status
   * </pre>
   *
   * <code>Status status = 12;</code>
   */
  private void clearStatus() {
    
    status_ = 0;
  }

  public static final int TIME_EXPIRE_FIELD_NUMBER = 13;
  private long timeExpire_;
  /**
   * <code>uint64 time_expire = 13;</code>
   * @return The timeExpire.
   */
  @java.lang.Override
  public long getTimeExpire() {
    return timeExpire_;
  }
  /**
   * <code>uint64 time_expire = 13;</code>
   * @param value The timeExpire to set.
   */
  private void setTimeExpire(long value) {
    
    timeExpire_ = value;
  }
  /**
   * <code>uint64 time_expire = 13;</code>
   */
  private void clearTimeExpire() {
    
    timeExpire_ = 0L;
  }

  public static final int CONTROL_FIELD_NUMBER = 14;
  private int control_;
  /**
   * <code>Control control = 14;</code>
   * @return The enum numeric value on the wire for control.
   */
  @java.lang.Override
  public int getControlValue() {
    return control_;
  }
  /**
   * <code>Control control = 14;</code>
   * @return The control.
   */
  @java.lang.Override
  public Control getControl() {
    Control result = Control.forNumber(control_);
    return result == null ? Control.UNRECOGNIZED : result;
  }
  /**
   * <code>Control control = 14;</code>
   * @param value The enum numeric value on the wire for control to set.
   */
  private void setControlValue(int value) {
      control_ = value;
  }
  /**
   * <code>Control control = 14;</code>
   * @param value The control to set.
   */
  private void setControl(Control value) {
    control_ = value.getNumber();
    
  }
  /**
   * <code>Control control = 14;</code>
   */
  private void clearControl() {
    
    control_ = 0;
  }

  public static SubscriptionConfig parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SubscriptionConfig parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SubscriptionConfig parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SubscriptionConfig parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SubscriptionConfig parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SubscriptionConfig parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SubscriptionConfig parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SubscriptionConfig parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SubscriptionConfig parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SubscriptionConfig parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SubscriptionConfig parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SubscriptionConfig parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(SubscriptionConfig prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        SubscriptionConfig, Builder> implements
      SubscriptionConfigOrBuilder {
    // Construct using SubscriptionConfig.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>uint64 id = 2;</code>
     * @return The id.
     */
    @java.lang.Override
    public long getId() {
      return instance.getId();
    }
    /**
     * <code>uint64 id = 2;</code>
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(long value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    /**
     * <code>uint64 id = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }

    /**
     * <code>string name = 3;</code>
     * @return The name.
     */
    @java.lang.Override
    public String getName() {
      return instance.getName();
    }
    /**
     * <code>string name = 3;</code>
     * @return The bytes for name.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }
    /**
     * <code>string name = 3;</code>
     * @param value The name to set.
     * @return This builder for chaining.
     */
    public Builder setName(
        String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }
    /**
     * <code>string name = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearName() {
      copyOnWrite();
      instance.clearName();
      return this;
    }
    /**
     * <code>string name = 3;</code>
     * @param value The bytes for name to set.
     * @return This builder for chaining.
     */
    public Builder setNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setNameBytes(value);
      return this;
    }

    /**
     * <code>Period period = 4;</code>
     * @return The enum numeric value on the wire for period.
     */
    @java.lang.Override
    public int getPeriodValue() {
      return instance.getPeriodValue();
    }
    /**
     * <code>Period period = 4;</code>
     * @param value The enum numeric value on the wire for period to set.
     * @return This builder for chaining.
     */
    public Builder setPeriodValue(int value) {
      copyOnWrite();
      instance.setPeriodValue(value);
      return this;
    }
    /**
     * <code>Period period = 4;</code>
     * @return The period.
     */
    @java.lang.Override
    public Period getPeriod() {
      return instance.getPeriod();
    }
    /**
     * <code>Period period = 4;</code>
     * @param value The period to set.
     * @return This builder for chaining.
     */
    public Builder setPeriod(Period value) {
      copyOnWrite();
      instance.setPeriod(value);
      return this;
    }
    /**
     * <code>Period period = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearPeriod() {
      copyOnWrite();
      instance.clearPeriod();
      return this;
    }

    /**
     * <code>uint64 period_custom_days = 5;</code>
     * @return The periodCustomDays.
     */
    @java.lang.Override
    public long getPeriodCustomDays() {
      return instance.getPeriodCustomDays();
    }
    /**
     * <code>uint64 period_custom_days = 5;</code>
     * @param value The periodCustomDays to set.
     * @return This builder for chaining.
     */
    public Builder setPeriodCustomDays(long value) {
      copyOnWrite();
      instance.setPeriodCustomDays(value);
      return this;
    }
    /**
     * <code>uint64 period_custom_days = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearPeriodCustomDays() {
      copyOnWrite();
      instance.clearPeriodCustomDays();
      return this;
    }

    /**
     * <code>Period free_period = 6;</code>
     * @return The enum numeric value on the wire for freePeriod.
     */
    @java.lang.Override
    public int getFreePeriodValue() {
      return instance.getFreePeriodValue();
    }
    /**
     * <code>Period free_period = 6;</code>
     * @param value The enum numeric value on the wire for freePeriod to set.
     * @return This builder for chaining.
     */
    public Builder setFreePeriodValue(int value) {
      copyOnWrite();
      instance.setFreePeriodValue(value);
      return this;
    }
    /**
     * <code>Period free_period = 6;</code>
     * @return The freePeriod.
     */
    @java.lang.Override
    public Period getFreePeriod() {
      return instance.getFreePeriod();
    }
    /**
     * <code>Period free_period = 6;</code>
     * @param value The freePeriod to set.
     * @return This builder for chaining.
     */
    public Builder setFreePeriod(Period value) {
      copyOnWrite();
      instance.setFreePeriod(value);
      return this;
    }
    /**
     * <code>Period free_period = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearFreePeriod() {
      copyOnWrite();
      instance.clearFreePeriod();
      return this;
    }

    /**
     * <code>uint64 free_period_custom_days = 7;</code>
     * @return The freePeriodCustomDays.
     */
    @java.lang.Override
    public long getFreePeriodCustomDays() {
      return instance.getFreePeriodCustomDays();
    }
    /**
     * <code>uint64 free_period_custom_days = 7;</code>
     * @param value The freePeriodCustomDays to set.
     * @return This builder for chaining.
     */
    public Builder setFreePeriodCustomDays(long value) {
      copyOnWrite();
      instance.setFreePeriodCustomDays(value);
      return this;
    }
    /**
     * <code>uint64 free_period_custom_days = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearFreePeriodCustomDays() {
      copyOnWrite();
      instance.clearFreePeriodCustomDays();
      return this;
    }

    /**
     * <code>double price = 8;</code>
     * @return The price.
     */
    @java.lang.Override
    public double getPrice() {
      return instance.getPrice();
    }
    /**
     * <code>double price = 8;</code>
     * @param value The price to set.
     * @return This builder for chaining.
     */
    public Builder setPrice(double value) {
      copyOnWrite();
      instance.setPrice(value);
      return this;
    }
    /**
     * <code>double price = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearPrice() {
      copyOnWrite();
      instance.clearPrice();
      return this;
    }

    /**
     * <code>string price_currency = 9;</code>
     * @return The priceCurrency.
     */
    @java.lang.Override
    public String getPriceCurrency() {
      return instance.getPriceCurrency();
    }
    /**
     * <code>string price_currency = 9;</code>
     * @return The bytes for priceCurrency.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPriceCurrencyBytes() {
      return instance.getPriceCurrencyBytes();
    }
    /**
     * <code>string price_currency = 9;</code>
     * @param value The priceCurrency to set.
     * @return This builder for chaining.
     */
    public Builder setPriceCurrency(
        String value) {
      copyOnWrite();
      instance.setPriceCurrency(value);
      return this;
    }
    /**
     * <code>string price_currency = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearPriceCurrency() {
      copyOnWrite();
      instance.clearPriceCurrency();
      return this;
    }
    /**
     * <code>string price_currency = 9;</code>
     * @param value The bytes for priceCurrency to set.
     * @return This builder for chaining.
     */
    public Builder setPriceCurrencyBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPriceCurrencyBytes(value);
      return this;
    }

    /**
     * <code>uint64 image_code = 10;</code>
     * @return The imageCode.
     */
    @java.lang.Override
    public long getImageCode() {
      return instance.getImageCode();
    }
    /**
     * <code>uint64 image_code = 10;</code>
     * @param value The imageCode to set.
     * @return This builder for chaining.
     */
    public Builder setImageCode(long value) {
      copyOnWrite();
      instance.setImageCode(value);
      return this;
    }
    /**
     * <code>uint64 image_code = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearImageCode() {
      copyOnWrite();
      instance.clearImageCode();
      return this;
    }

    /**
     * <code>uint64 symbols_amount = 11;</code>
     * @return The symbolsAmount.
     */
    @java.lang.Override
    public long getSymbolsAmount() {
      return instance.getSymbolsAmount();
    }
    /**
     * <code>uint64 symbols_amount = 11;</code>
     * @param value The symbolsAmount to set.
     * @return This builder for chaining.
     */
    public Builder setSymbolsAmount(long value) {
      copyOnWrite();
      instance.setSymbolsAmount(value);
      return this;
    }
    /**
     * <code>uint64 symbols_amount = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearSymbolsAmount() {
      copyOnWrite();
      instance.clearSymbolsAmount();
      return this;
    }

    /**
     * <pre>
     * status
     * </pre>
     *
     * <code>Status status = 12;</code>
     * @return The enum numeric value on the wire for status.
     */
    @java.lang.Override
    public int getStatusValue() {
      return instance.getStatusValue();
    }
    /**
     * <pre>
     * status
     * </pre>
     *
     * <code>Status status = 12;</code>
     * @param value The enum numeric value on the wire for status to set.
     * @return This builder for chaining.
     */
    public Builder setStatusValue(int value) {
      copyOnWrite();
      instance.setStatusValue(value);
      return this;
    }
    /**
     * <pre>
     * status
     * </pre>
     *
     * <code>Status status = 12;</code>
     * @return The status.
     */
    @java.lang.Override
    public Status getStatus() {
      return instance.getStatus();
    }
    /**
     * <pre>
     * status
     * </pre>
     *
     * <code>Status status = 12;</code>
     * @param value The status to set.
     * @return This builder for chaining.
     */
    public Builder setStatus(Status value) {
      copyOnWrite();
      instance.setStatus(value);
      return this;
    }
    /**
     * <pre>
     * status
     * </pre>
     *
     * <code>Status status = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearStatus() {
      copyOnWrite();
      instance.clearStatus();
      return this;
    }

    /**
     * <code>uint64 time_expire = 13;</code>
     * @return The timeExpire.
     */
    @java.lang.Override
    public long getTimeExpire() {
      return instance.getTimeExpire();
    }
    /**
     * <code>uint64 time_expire = 13;</code>
     * @param value The timeExpire to set.
     * @return This builder for chaining.
     */
    public Builder setTimeExpire(long value) {
      copyOnWrite();
      instance.setTimeExpire(value);
      return this;
    }
    /**
     * <code>uint64 time_expire = 13;</code>
     * @return This builder for chaining.
     */
    public Builder clearTimeExpire() {
      copyOnWrite();
      instance.clearTimeExpire();
      return this;
    }

    /**
     * <code>Control control = 14;</code>
     * @return The enum numeric value on the wire for control.
     */
    @java.lang.Override
    public int getControlValue() {
      return instance.getControlValue();
    }
    /**
     * <code>Control control = 14;</code>
     * @param value The enum numeric value on the wire for control to set.
     * @return This builder for chaining.
     */
    public Builder setControlValue(int value) {
      copyOnWrite();
      instance.setControlValue(value);
      return this;
    }
    /**
     * <code>Control control = 14;</code>
     * @return The control.
     */
    @java.lang.Override
    public Control getControl() {
      return instance.getControl();
    }
    /**
     * <code>Control control = 14;</code>
     * @param value The control to set.
     * @return This builder for chaining.
     */
    public Builder setControl(Control value) {
      copyOnWrite();
      instance.setControl(value);
      return this;
    }
    /**
     * <code>Control control = 14;</code>
     * @return This builder for chaining.
     */
    public Builder clearControl() {
      copyOnWrite();
      instance.clearControl();
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SubscriptionConfig();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "id_",
            "name_",
            "period_",
            "periodCustomDays_",
            "freePeriod_",
            "freePeriodCustomDays_",
            "price_",
            "priceCurrency_",
            "imageCode_",
            "symbolsAmount_",
            "status_",
            "timeExpire_",
            "control_",
          };
          // Encoded schema: field numbers and wire types, matched in order to the names above.
          String info =
              "\u0000\r\u0000\u0000\u0002\u000e\r\u0000\u0000\u0000\u0002\u0003\u0003\u0208\u0004" +
              "\f\u0005\u0003\u0006\f\u0007\u0003\b\u0000\t\u0208\n\u0003\u000b\u0003\f\f\r\u0003" +
              "\u000e\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<SubscriptionConfig> parser = PARSER;
        if (parser == null) {
          synchronized (SubscriptionConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SubscriptionConfig>(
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


  private static final SubscriptionConfig DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new SubscriptionConfig();
    GeneratedMessageLite.registerDefaultInstance(
      SubscriptionConfig.class, DEFAULT_INSTANCE);
  }

  public static SubscriptionConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<SubscriptionConfig> PARSER;

  public static com.google.protobuf.Parser<SubscriptionConfig> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
