package com.lanralor.cpp.mobile.v2;

/**
 * Protobuf type {@code Position}
 */
public  final class Position extends
    com.google.protobuf.GeneratedMessageLite<
        Position, Position.Builder> implements
    // @@protoc_insertion_point(message_implements:Position)
    PositionOrBuilder {
  private Position() {
    symbol_ = "";
    comment_ = "";
  }
  /**
   * Protobuf enum {@code Position.PositionType}
   */
  public enum PositionType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>UNKNOWN = 0;</code>
     */
    UNKNOWN(0),
    /**
     * <code>BUY = 1;</code>
     */
    BUY(1),
    /**
     * <code>SELL = 2;</code>
     */
    SELL(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN = 0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <code>BUY = 1;</code>
     */
    public static final int BUY_VALUE = 1;
    /**
     * <code>SELL = 2;</code>
     */
    public static final int SELL_VALUE = 2;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static PositionType valueOf(int value) {
      return forNumber(value);
    }

    public static PositionType forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return BUY;
        case 2: return SELL;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<PositionType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        PositionType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<PositionType>() {
            public PositionType findValueByNumber(int number) {
              return PositionType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return PositionTypeVerifier.INSTANCE;
    }

    private static final class PositionTypeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new PositionTypeVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return PositionType.forNumber(number) != null;
            }
          };

    private final int value;

    private PositionType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:Position.PositionType)
  }

  public static final int POSITION_ID_FIELD_NUMBER = 2;
  private long positionId_;
  /**
   * <code>uint64 position_id = 2;</code>
   * @return The positionId.
   */
  @java.lang.Override
  public long getPositionId() {
    return positionId_;
  }
  /**
   * <code>uint64 position_id = 2;</code>
   * @param value The positionId to set.
   */
  private void setPositionId(long value) {
    
    positionId_ = value;
  }
  /**
   * <code>uint64 position_id = 2;</code>
   */
  private void clearPositionId() {
    
    positionId_ = 0L;
  }

  public static final int SYMBOL_FIELD_NUMBER = 3;
  private java.lang.String symbol_;
  /**
   * <code>string symbol = 3;</code>
   * @return The symbol.
   */
  @java.lang.Override
  public java.lang.String getSymbol() {
    return symbol_;
  }
  /**
   * <code>string symbol = 3;</code>
   * @return The bytes for symbol.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getSymbolBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(symbol_);
  }
  /**
   * <code>string symbol = 3;</code>
   * @param value The symbol to set.
   */
  private void setSymbol(
      java.lang.String value) {
    java.util.Objects.requireNonNull(value);
    
    symbol_ = value;
  }
  /**
   * <code>string symbol = 3;</code>
   */
  private void clearSymbol() {
    
    symbol_ = getDefaultInstance().getSymbol();
  }
  /**
   * <code>string symbol = 3;</code>
   * @param value The bytes for symbol to set.
   */
  private void setSymbolBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    symbol_ = value.toStringUtf8();
    
  }

  public static final int DIGITS_FIELD_NUMBER = 4;
  private int digits_;
  /**
   * <code>uint32 digits = 4;</code>
   * @return The digits.
   */
  @java.lang.Override
  public int getDigits() {
    return digits_;
  }
  /**
   * <code>uint32 digits = 4;</code>
   * @param value The digits to set.
   */
  private void setDigits(int value) {
    
    digits_ = value;
  }
  /**
   * <code>uint32 digits = 4;</code>
   */
  private void clearDigits() {
    
    digits_ = 0;
  }

  public static final int OPENED_TIME_FIELD_NUMBER = 5;
  private long openedTime_;
  /**
   * <code>uint64 opened_time = 5;</code>
   * @return The openedTime.
   */
  @java.lang.Override
  public long getOpenedTime() {
    return openedTime_;
  }
  /**
   * <code>uint64 opened_time = 5;</code>
   * @param value The openedTime to set.
   */
  private void setOpenedTime(long value) {
    
    openedTime_ = value;
  }
  /**
   * <code>uint64 opened_time = 5;</code>
   */
  private void clearOpenedTime() {
    
    openedTime_ = 0L;
  }

  public static final int CLOSED_TIME_FIELD_NUMBER = 6;
  private long closedTime_;
  /**
   * <code>uint64 closed_time = 6;</code>
   * @return The closedTime.
   */
  @java.lang.Override
  public long getClosedTime() {
    return closedTime_;
  }
  /**
   * <code>uint64 closed_time = 6;</code>
   * @param value The closedTime to set.
   */
  private void setClosedTime(long value) {
    
    closedTime_ = value;
  }
  /**
   * <code>uint64 closed_time = 6;</code>
   */
  private void clearClosedTime() {
    
    closedTime_ = 0L;
  }

  public static final int TYPE_FIELD_NUMBER = 7;
  private int type_;
  /**
   * <pre>
   * Type of position.
   * </pre>
   *
   * <code>.Position.PositionType type = 7;</code>
   * @return The enum numeric value on the wire for type.
   */
  @java.lang.Override
  public int getTypeValue() {
    return type_;
  }
  /**
   * <pre>
   * Type of position.
   * </pre>
   *
   * <code>.Position.PositionType type = 7;</code>
   * @return The type.
   */
  @java.lang.Override
  public com.lanralor.cpp.mobile.v2.Position.PositionType getType() {
    com.lanralor.cpp.mobile.v2.Position.PositionType result = com.lanralor.cpp.mobile.v2.Position.PositionType.forNumber(type_);
    return result == null ? com.lanralor.cpp.mobile.v2.Position.PositionType.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * Type of position.
   * </pre>
   *
   * <code>.Position.PositionType type = 7;</code>
   * @param value The enum numeric value on the wire for type to set.
   */
  private void setTypeValue(int value) {
      type_ = value;
  }
  /**
   * <pre>
   * Type of position.
   * </pre>
   *
   * <code>.Position.PositionType type = 7;</code>
   * @param value The type to set.
   */
  private void setType(com.lanralor.cpp.mobile.v2.Position.PositionType value) {
    type_ = value.getNumber();
    
  }
  /**
   * <pre>
   * Type of position.
   * </pre>
   *
   * <code>.Position.PositionType type = 7;</code>
   */
  private void clearType() {
    
    type_ = 0;
  }

  public static final int OPENED_PRICE_FIELD_NUMBER = 8;
  private long openedPrice_;
  /**
   * <code>uint64 opened_price = 8;</code>
   * @return The openedPrice.
   */
  @java.lang.Override
  public long getOpenedPrice() {
    return openedPrice_;
  }
  /**
   * <code>uint64 opened_price = 8;</code>
   * @param value The openedPrice to set.
   */
  private void setOpenedPrice(long value) {
    
    openedPrice_ = value;
  }
  /**
   * <code>uint64 opened_price = 8;</code>
   */
  private void clearOpenedPrice() {
    
    openedPrice_ = 0L;
  }

  public static final int CLOSED_PRICE_FIELD_NUMBER = 9;
  private long closedPrice_;
  /**
   * <code>uint64 closed_price = 9;</code>
   * @return The closedPrice.
   */
  @java.lang.Override
  public long getClosedPrice() {
    return closedPrice_;
  }
  /**
   * <code>uint64 closed_price = 9;</code>
   * @param value The closedPrice to set.
   */
  private void setClosedPrice(long value) {
    
    closedPrice_ = value;
  }
  /**
   * <code>uint64 closed_price = 9;</code>
   */
  private void clearClosedPrice() {
    
    closedPrice_ = 0L;
  }

  public static final int VOLUME_FIELD_NUMBER = 10;
  private long volume_;
  /**
   * <code>uint64 volume = 10;</code>
   * @return The volume.
   */
  @java.lang.Override
  public long getVolume() {
    return volume_;
  }
  /**
   * <code>uint64 volume = 10;</code>
   * @param value The volume to set.
   */
  private void setVolume(long value) {
    
    volume_ = value;
  }
  /**
   * <code>uint64 volume = 10;</code>
   */
  private void clearVolume() {
    
    volume_ = 0L;
  }

  public static final int PROFIT_FIELD_NUMBER = 11;
  private long profit_;
  /**
   * <code>int64 profit = 11;</code>
   * @return The profit.
   */
  @java.lang.Override
  public long getProfit() {
    return profit_;
  }
  /**
   * <code>int64 profit = 11;</code>
   * @param value The profit to set.
   */
  private void setProfit(long value) {
    
    profit_ = value;
  }
  /**
   * <code>int64 profit = 11;</code>
   */
  private void clearProfit() {
    
    profit_ = 0L;
  }

  public static final int STOP_LOSS_FIELD_NUMBER = 12;
  private long stopLoss_;
  /**
   * <pre>
   * Stop Loss price for the position.
   * = 0 if not set.
   * </pre>
   *
   * <code>uint64 stop_loss = 12;</code>
   * @return The stopLoss.
   */
  @java.lang.Override
  public long getStopLoss() {
    return stopLoss_;
  }
  /**
   * <pre>
   * Stop Loss price for the position.
   * = 0 if not set.
   * </pre>
   *
   * <code>uint64 stop_loss = 12;</code>
   * @param value The stopLoss to set.
   */
  private void setStopLoss(long value) {
    
    stopLoss_ = value;
  }
  /**
   * <pre>
   * Stop Loss price for the position.
   * = 0 if not set.
   * </pre>
   *
   * <code>uint64 stop_loss = 12;</code>
   */
  private void clearStopLoss() {
    
    stopLoss_ = 0L;
  }

  public static final int TAKE_PROFIT_FIELD_NUMBER = 13;
  private long takeProfit_;
  /**
   * <pre>
   * Take Profit price for the position.
   * = 0 if not set.
   * </pre>
   *
   * <code>uint64 take_profit = 13;</code>
   * @return The takeProfit.
   */
  @java.lang.Override
  public long getTakeProfit() {
    return takeProfit_;
  }
  /**
   * <pre>
   * Take Profit price for the position.
   * = 0 if not set.
   * </pre>
   *
   * <code>uint64 take_profit = 13;</code>
   * @param value The takeProfit to set.
   */
  private void setTakeProfit(long value) {
    
    takeProfit_ = value;
  }
  /**
   * <pre>
   * Take Profit price for the position.
   * = 0 if not set.
   * </pre>
   *
   * <code>uint64 take_profit = 13;</code>
   */
  private void clearTakeProfit() {
    
    takeProfit_ = 0L;
  }

  public static final int COMMENT_FIELD_NUMBER = 14;
  private java.lang.String comment_;
  /**
   * <code>string comment = 14;</code>
   * @return The comment.
   */
  @java.lang.Override
  public java.lang.String getComment() {
    return comment_;
  }
  /**
   * <code>string comment = 14;</code>
   * @return The bytes for comment.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCommentBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(comment_);
  }
  /**
   * <code>string comment = 14;</code>
   * @param value The comment to set.
   */
  private void setComment(
      java.lang.String value) {
    java.util.Objects.requireNonNull(value);
    
    comment_ = value;
  }
  /**
   * <code>string comment = 14;</code>
   */
  private void clearComment() {
    
    comment_ = getDefaultInstance().getComment();
  }
  /**
   * <code>string comment = 14;</code>
   * @param value The bytes for comment to set.
   */
  private void setCommentBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    comment_ = value.toStringUtf8();
    
  }

  public static final int COMMISSION_FIELD_NUMBER = 15;
  private long commission_;
  /**
   * <code>int64 commission = 15;</code>
   * @return The commission.
   */
  @java.lang.Override
  public long getCommission() {
    return commission_;
  }
  /**
   * <code>int64 commission = 15;</code>
   * @param value The commission to set.
   */
  private void setCommission(long value) {
    
    commission_ = value;
  }
  /**
   * <code>int64 commission = 15;</code>
   */
  private void clearCommission() {
    
    commission_ = 0L;
  }

  public static final int TAXES_FIELD_NUMBER = 16;
  private long taxes_;
  /**
   * <code>int64 taxes = 16;</code>
   * @return The taxes.
   */
  @java.lang.Override
  public long getTaxes() {
    return taxes_;
  }
  /**
   * <code>int64 taxes = 16;</code>
   * @param value The taxes to set.
   */
  private void setTaxes(long value) {
    
    taxes_ = value;
  }
  /**
   * <code>int64 taxes = 16;</code>
   */
  private void clearTaxes() {
    
    taxes_ = 0L;
  }

  public static final int SWAP_FIELD_NUMBER = 17;
  private long swap_;
  /**
   * <code>int64 swap = 17;</code>
   * @return The swap.
   */
  @java.lang.Override
  public long getSwap() {
    return swap_;
  }
  /**
   * <code>int64 swap = 17;</code>
   * @param value The swap to set.
   */
  private void setSwap(long value) {
    
    swap_ = value;
  }
  /**
   * <code>int64 swap = 17;</code>
   */
  private void clearSwap() {
    
    swap_ = 0L;
  }

  public static final int CLOSED_VOLUME_FIELD_NUMBER = 18;
  private long closedVolume_;
  /**
   * <code>uint64 closed_volume = 18;</code>
   * @return The closedVolume.
   */
  @java.lang.Override
  public long getClosedVolume() {
    return closedVolume_;
  }
  /**
   * <code>uint64 closed_volume = 18;</code>
   * @param value The closedVolume to set.
   */
  private void setClosedVolume(long value) {
    
    closedVolume_ = value;
  }
  /**
   * <code>uint64 closed_volume = 18;</code>
   */
  private void clearClosedVolume() {
    
    closedVolume_ = 0L;
  }

  public static final int CONTRACT_SIZE_FIELD_NUMBER = 19;
  private long contractSize_;
  /**
   * <code>uint64 contract_size = 19;</code>
   * @return The contractSize.
   */
  @java.lang.Override
  public long getContractSize() {
    return contractSize_;
  }
  /**
   * <code>uint64 contract_size = 19;</code>
   * @param value The contractSize to set.
   */
  private void setContractSize(long value) {
    
    contractSize_ = value;
  }
  /**
   * <code>uint64 contract_size = 19;</code>
   */
  private void clearContractSize() {
    
    contractSize_ = 0L;
  }

  public static Position parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Position parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Position parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Position parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Position parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Position parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Position parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Position parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Position parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Position parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Position parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Position parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.lanralor.cpp.mobile.v2.Position prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code Position}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.lanralor.cpp.mobile.v2.Position, Builder> implements
      // @@protoc_insertion_point(builder_implements:Position)
      com.lanralor.cpp.mobile.v2.PositionOrBuilder {
    // Construct using com.lanralor.cpp.mobile.v2.Position.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>uint64 position_id = 2;</code>
     * @return The positionId.
     */
    @java.lang.Override
    public long getPositionId() {
      return instance.getPositionId();
    }
    /**
     * <code>uint64 position_id = 2;</code>
     * @param value The positionId to set.
     * @return This builder for chaining.
     */
    public Builder setPositionId(long value) {
      copyOnWrite();
      instance.setPositionId(value);
      return this;
    }
    /**
     * <code>uint64 position_id = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearPositionId() {
      copyOnWrite();
      instance.clearPositionId();
      return this;
    }

    /**
     * <code>string symbol = 3;</code>
     * @return The symbol.
     */
    @java.lang.Override
    public java.lang.String getSymbol() {
      return instance.getSymbol();
    }
    /**
     * <code>string symbol = 3;</code>
     * @return The bytes for symbol.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSymbolBytes() {
      return instance.getSymbolBytes();
    }
    /**
     * <code>string symbol = 3;</code>
     * @param value The symbol to set.
     * @return This builder for chaining.
     */
    public Builder setSymbol(
        java.lang.String value) {
      copyOnWrite();
      instance.setSymbol(value);
      return this;
    }
    /**
     * <code>string symbol = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearSymbol() {
      copyOnWrite();
      instance.clearSymbol();
      return this;
    }
    /**
     * <code>string symbol = 3;</code>
     * @param value The bytes for symbol to set.
     * @return This builder for chaining.
     */
    public Builder setSymbolBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setSymbolBytes(value);
      return this;
    }

    /**
     * <code>uint32 digits = 4;</code>
     * @return The digits.
     */
    @java.lang.Override
    public int getDigits() {
      return instance.getDigits();
    }
    /**
     * <code>uint32 digits = 4;</code>
     * @param value The digits to set.
     * @return This builder for chaining.
     */
    public Builder setDigits(int value) {
      copyOnWrite();
      instance.setDigits(value);
      return this;
    }
    /**
     * <code>uint32 digits = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearDigits() {
      copyOnWrite();
      instance.clearDigits();
      return this;
    }

    /**
     * <code>uint64 opened_time = 5;</code>
     * @return The openedTime.
     */
    @java.lang.Override
    public long getOpenedTime() {
      return instance.getOpenedTime();
    }
    /**
     * <code>uint64 opened_time = 5;</code>
     * @param value The openedTime to set.
     * @return This builder for chaining.
     */
    public Builder setOpenedTime(long value) {
      copyOnWrite();
      instance.setOpenedTime(value);
      return this;
    }
    /**
     * <code>uint64 opened_time = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenedTime() {
      copyOnWrite();
      instance.clearOpenedTime();
      return this;
    }

    /**
     * <code>uint64 closed_time = 6;</code>
     * @return The closedTime.
     */
    @java.lang.Override
    public long getClosedTime() {
      return instance.getClosedTime();
    }
    /**
     * <code>uint64 closed_time = 6;</code>
     * @param value The closedTime to set.
     * @return This builder for chaining.
     */
    public Builder setClosedTime(long value) {
      copyOnWrite();
      instance.setClosedTime(value);
      return this;
    }
    /**
     * <code>uint64 closed_time = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearClosedTime() {
      copyOnWrite();
      instance.clearClosedTime();
      return this;
    }

    /**
     * <pre>
     * Type of position.
     * </pre>
     *
     * <code>.Position.PositionType type = 7;</code>
     * @return The enum numeric value on the wire for type.
     */
    @java.lang.Override
    public int getTypeValue() {
      return instance.getTypeValue();
    }
    /**
     * <pre>
     * Type of position.
     * </pre>
     *
     * <code>.Position.PositionType type = 7;</code>
     * @param value The enum numeric value on the wire for type to set.
     * @return This builder for chaining.
     */
    public Builder setTypeValue(int value) {
      copyOnWrite();
      instance.setTypeValue(value);
      return this;
    }
    /**
     * <pre>
     * Type of position.
     * </pre>
     *
     * <code>.Position.PositionType type = 7;</code>
     * @return The type.
     */
    @java.lang.Override
    public com.lanralor.cpp.mobile.v2.Position.PositionType getType() {
      return instance.getType();
    }
    /**
     * <pre>
     * Type of position.
     * </pre>
     *
     * <code>.Position.PositionType type = 7;</code>
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public Builder setType(com.lanralor.cpp.mobile.v2.Position.PositionType value) {
      copyOnWrite();
      instance.setType(value);
      return this;
    }
    /**
     * <pre>
     * Type of position.
     * </pre>
     *
     * <code>.Position.PositionType type = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearType() {
      copyOnWrite();
      instance.clearType();
      return this;
    }

    /**
     * <code>uint64 opened_price = 8;</code>
     * @return The openedPrice.
     */
    @java.lang.Override
    public long getOpenedPrice() {
      return instance.getOpenedPrice();
    }
    /**
     * <code>uint64 opened_price = 8;</code>
     * @param value The openedPrice to set.
     * @return This builder for chaining.
     */
    public Builder setOpenedPrice(long value) {
      copyOnWrite();
      instance.setOpenedPrice(value);
      return this;
    }
    /**
     * <code>uint64 opened_price = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearOpenedPrice() {
      copyOnWrite();
      instance.clearOpenedPrice();
      return this;
    }

    /**
     * <code>uint64 closed_price = 9;</code>
     * @return The closedPrice.
     */
    @java.lang.Override
    public long getClosedPrice() {
      return instance.getClosedPrice();
    }
    /**
     * <code>uint64 closed_price = 9;</code>
     * @param value The closedPrice to set.
     * @return This builder for chaining.
     */
    public Builder setClosedPrice(long value) {
      copyOnWrite();
      instance.setClosedPrice(value);
      return this;
    }
    /**
     * <code>uint64 closed_price = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearClosedPrice() {
      copyOnWrite();
      instance.clearClosedPrice();
      return this;
    }

    /**
     * <code>uint64 volume = 10;</code>
     * @return The volume.
     */
    @java.lang.Override
    public long getVolume() {
      return instance.getVolume();
    }
    /**
     * <code>uint64 volume = 10;</code>
     * @param value The volume to set.
     * @return This builder for chaining.
     */
    public Builder setVolume(long value) {
      copyOnWrite();
      instance.setVolume(value);
      return this;
    }
    /**
     * <code>uint64 volume = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearVolume() {
      copyOnWrite();
      instance.clearVolume();
      return this;
    }

    /**
     * <code>int64 profit = 11;</code>
     * @return The profit.
     */
    @java.lang.Override
    public long getProfit() {
      return instance.getProfit();
    }
    /**
     * <code>int64 profit = 11;</code>
     * @param value The profit to set.
     * @return This builder for chaining.
     */
    public Builder setProfit(long value) {
      copyOnWrite();
      instance.setProfit(value);
      return this;
    }
    /**
     * <code>int64 profit = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearProfit() {
      copyOnWrite();
      instance.clearProfit();
      return this;
    }

    /**
     * <pre>
     * Stop Loss price for the position.
     * = 0 if not set.
     * </pre>
     *
     * <code>uint64 stop_loss = 12;</code>
     * @return The stopLoss.
     */
    @java.lang.Override
    public long getStopLoss() {
      return instance.getStopLoss();
    }
    /**
     * <pre>
     * Stop Loss price for the position.
     * = 0 if not set.
     * </pre>
     *
     * <code>uint64 stop_loss = 12;</code>
     * @param value The stopLoss to set.
     * @return This builder for chaining.
     */
    public Builder setStopLoss(long value) {
      copyOnWrite();
      instance.setStopLoss(value);
      return this;
    }
    /**
     * <pre>
     * Stop Loss price for the position.
     * = 0 if not set.
     * </pre>
     *
     * <code>uint64 stop_loss = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearStopLoss() {
      copyOnWrite();
      instance.clearStopLoss();
      return this;
    }

    /**
     * <pre>
     * Take Profit price for the position.
     * = 0 if not set.
     * </pre>
     *
     * <code>uint64 take_profit = 13;</code>
     * @return The takeProfit.
     */
    @java.lang.Override
    public long getTakeProfit() {
      return instance.getTakeProfit();
    }
    /**
     * <pre>
     * Take Profit price for the position.
     * = 0 if not set.
     * </pre>
     *
     * <code>uint64 take_profit = 13;</code>
     * @param value The takeProfit to set.
     * @return This builder for chaining.
     */
    public Builder setTakeProfit(long value) {
      copyOnWrite();
      instance.setTakeProfit(value);
      return this;
    }
    /**
     * <pre>
     * Take Profit price for the position.
     * = 0 if not set.
     * </pre>
     *
     * <code>uint64 take_profit = 13;</code>
     * @return This builder for chaining.
     */
    public Builder clearTakeProfit() {
      copyOnWrite();
      instance.clearTakeProfit();
      return this;
    }

    /**
     * <code>string comment = 14;</code>
     * @return The comment.
     */
    @java.lang.Override
    public java.lang.String getComment() {
      return instance.getComment();
    }
    /**
     * <code>string comment = 14;</code>
     * @return The bytes for comment.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCommentBytes() {
      return instance.getCommentBytes();
    }
    /**
     * <code>string comment = 14;</code>
     * @param value The comment to set.
     * @return This builder for chaining.
     */
    public Builder setComment(
        java.lang.String value) {
      copyOnWrite();
      instance.setComment(value);
      return this;
    }
    /**
     * <code>string comment = 14;</code>
     * @return This builder for chaining.
     */
    public Builder clearComment() {
      copyOnWrite();
      instance.clearComment();
      return this;
    }
    /**
     * <code>string comment = 14;</code>
     * @param value The bytes for comment to set.
     * @return This builder for chaining.
     */
    public Builder setCommentBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCommentBytes(value);
      return this;
    }

    /**
     * <code>int64 commission = 15;</code>
     * @return The commission.
     */
    @java.lang.Override
    public long getCommission() {
      return instance.getCommission();
    }
    /**
     * <code>int64 commission = 15;</code>
     * @param value The commission to set.
     * @return This builder for chaining.
     */
    public Builder setCommission(long value) {
      copyOnWrite();
      instance.setCommission(value);
      return this;
    }
    /**
     * <code>int64 commission = 15;</code>
     * @return This builder for chaining.
     */
    public Builder clearCommission() {
      copyOnWrite();
      instance.clearCommission();
      return this;
    }

    /**
     * <code>int64 taxes = 16;</code>
     * @return The taxes.
     */
    @java.lang.Override
    public long getTaxes() {
      return instance.getTaxes();
    }
    /**
     * <code>int64 taxes = 16;</code>
     * @param value The taxes to set.
     * @return This builder for chaining.
     */
    public Builder setTaxes(long value) {
      copyOnWrite();
      instance.setTaxes(value);
      return this;
    }
    /**
     * <code>int64 taxes = 16;</code>
     * @return This builder for chaining.
     */
    public Builder clearTaxes() {
      copyOnWrite();
      instance.clearTaxes();
      return this;
    }

    /**
     * <code>int64 swap = 17;</code>
     * @return The swap.
     */
    @java.lang.Override
    public long getSwap() {
      return instance.getSwap();
    }
    /**
     * <code>int64 swap = 17;</code>
     * @param value The swap to set.
     * @return This builder for chaining.
     */
    public Builder setSwap(long value) {
      copyOnWrite();
      instance.setSwap(value);
      return this;
    }
    /**
     * <code>int64 swap = 17;</code>
     * @return This builder for chaining.
     */
    public Builder clearSwap() {
      copyOnWrite();
      instance.clearSwap();
      return this;
    }

    /**
     * <code>uint64 closed_volume = 18;</code>
     * @return The closedVolume.
     */
    @java.lang.Override
    public long getClosedVolume() {
      return instance.getClosedVolume();
    }
    /**
     * <code>uint64 closed_volume = 18;</code>
     * @param value The closedVolume to set.
     * @return This builder for chaining.
     */
    public Builder setClosedVolume(long value) {
      copyOnWrite();
      instance.setClosedVolume(value);
      return this;
    }
    /**
     * <code>uint64 closed_volume = 18;</code>
     * @return This builder for chaining.
     */
    public Builder clearClosedVolume() {
      copyOnWrite();
      instance.clearClosedVolume();
      return this;
    }

    /**
     * <code>uint64 contract_size = 19;</code>
     * @return The contractSize.
     */
    @java.lang.Override
    public long getContractSize() {
      return instance.getContractSize();
    }
    /**
     * <code>uint64 contract_size = 19;</code>
     * @param value The contractSize to set.
     * @return This builder for chaining.
     */
    public Builder setContractSize(long value) {
      copyOnWrite();
      instance.setContractSize(value);
      return this;
    }
    /**
     * <code>uint64 contract_size = 19;</code>
     * @return This builder for chaining.
     */
    public Builder clearContractSize() {
      copyOnWrite();
      instance.clearContractSize();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:Position)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.lanralor.cpp.mobile.v2.Position();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "positionId_",
            "symbol_",
            "digits_",
            "openedTime_",
            "closedTime_",
            "type_",
            "openedPrice_",
            "closedPrice_",
            "volume_",
            "profit_",
            "stopLoss_",
            "takeProfit_",
            "comment_",
            "commission_",
            "taxes_",
            "swap_",
            "closedVolume_",
            "contractSize_",
          };
          java.lang.String info =
              "\u0000\u0012\u0000\u0000\u0002\u0013\u0012\u0000\u0000\u0000\u0002\u0003\u0003" +
              "\u0208\u0004\u000b\u0005\u0003\u0006\u0003\u0007\f\b\u0003\t\u0003\n\u0003\u000b" +
              "\u0002\f\u0003\r\u0003\u000e\u0208\u000f\u0002\u0010\u0002\u0011\u0002\u0012\u0003" +
              "\u0013\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.lanralor.cpp.mobile.v2.Position> parser = PARSER;
        if (parser == null) {
          synchronized (com.lanralor.cpp.mobile.v2.Position.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.lanralor.cpp.mobile.v2.Position>(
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


  // @@protoc_insertion_point(class_scope:Position)
  private static final com.lanralor.cpp.mobile.v2.Position DEFAULT_INSTANCE;
  static {
    Position defaultInstance = new Position();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Position.class, defaultInstance);
  }

  public static com.lanralor.cpp.mobile.v2.Position getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Position> PARSER;

  public static com.google.protobuf.Parser<Position> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
