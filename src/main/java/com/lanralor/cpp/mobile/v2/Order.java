package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.GeneratedMessageLite;

public final class Order extends
        GeneratedMessageLite<Order, Order.Builder> implements
        OrderOrBuilder {
    private Order() {
    }

    public enum OrderType implements com.google.protobuf.Internal.EnumLite {
        UNKNOWN(0),
        BUY(1),
        SELL(2),
        BUY_LIMIT(3),
        SELL_LIMIT(4),
        BUY_STOP(5),
        SELL_STOP(6),
        BALANCE(7),
        CREADIT(8),
        BUY_STOP_LIMIT(9),
        SELL_STOP_LIMIT(10),
        CLOSE_BY(11),
        UNRECOGNIZED(-1),
        ;

        public static final int UNKNOWN_VALUE = 0;
        public static final int BUY_VALUE = 1;
        public static final int SELL_VALUE = 2;
        public static final int BUY_LIMIT_VALUE = 3;
        public static final int SELL_LIMIT_VALUE = 4;
        public static final int BUY_STOP_VALUE = 5;
        public static final int SELL_STOP_VALUE = 6;
        public static final int BALANCE_VALUE = 7;
        public static final int CREADIT_VALUE = 8;
        public static final int BUY_STOP_LIMIT_VALUE = 9;
        public static final int SELL_STOP_LIMIT_VALUE = 10;
        public static final int CLOSE_BY_VALUE = 11;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static OrderType valueOf(int value) {
            return forNumber(value);
        }

        public static OrderType forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return BUY;
                case 2:
                    return SELL;
                case 3:
                    return BUY_LIMIT;
                case 4:
                    return SELL_LIMIT;
                case 5:
                    return BUY_STOP;
                case 6:
                    return SELL_STOP;
                case 7:
                    return BALANCE;
                case 8:
                    return CREADIT;
                case 9:
                    return BUY_STOP_LIMIT;
                case 10:
                    return SELL_STOP_LIMIT;
                case 11:
                    return CLOSE_BY;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<OrderType> internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                OrderType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<OrderType>() {
                    @Override
                    public OrderType findValueByNumber(int number) {
                        return OrderType.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return OrderTypeVerifier.INSTANCE;
        }

        private static final class OrderTypeVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new OrderTypeVerifier();

            @Override
            public boolean isInRange(int number) {
                return OrderType.forNumber(number) != null;
            }
        }

        private final int value;

        OrderType(int value) {
            this.value = value;
        }
    }

    public static final int ORDER_ID_FIELD_NUMBER = 2;
    private long orderId_;

    /**
     * <code>uint64 orderId = 2;</code>
     *
     * @return The orderId.
     */
    @Override
    public long getOrderId() {
        return orderId_;
    }

    /**
     * <code>uint64 orderId = 2;</code>
     *
     * @param value The orderId to set.
     */
    private void setOrderId(long value) {

        orderId_ = value;
    }

    /**
     * <code>uint64 orderId = 2;</code>
     */
    private void clearOrderId() {

        orderId_ = 0L;
    }

    public static final int POSITION_ID_FIELD_NUMBER = 3;
    private long positionId_;

    /**
     * <code>uint64 positionId = 3;</code>
     *
     * @return The positionId.
     */
    @Override
    public long getPositionId() {
        return positionId_;
    }

    /**
     * <code>uint64 positionId = 3;</code>
     *
     * @param value The positionId to set.
     */
    private void setPositionId(long value) {

        positionId_ = value;
    }

    /**
     * <code>uint64 positionId = 3;</code>
     */
    private void clearPositionId() {

        positionId_ = 0L;
    }

    public static final int SYMBOL_FIELD_NUMBER = 4;
    private String symbol_ = "";

    /**
     * <code>string symbol = 4;</code>
     *
     * @return The symbol.
     */
    @Override
    public String getSymbol() {
        return symbol_;
    }

    /**
     * <code>string symbol = 4;</code>
     *
     * @return The bytes for symbol.
     */
    @Override
    public com.google.protobuf.ByteString
    getSymbolBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(symbol_);
    }

    /**
     * <code>string symbol = 4;</code>
     *
     * @param value The symbol to set.
     */
    private void setSymbol(
            String value) {
        value.getClass();

        symbol_ = value;
    }

    /**
     * <code>string symbol = 4;</code>
     */
    private void clearSymbol() {

        symbol_ = getDefaultInstance().getSymbol();
    }

    /**
     * <code>string symbol = 4;</code>
     *
     * @param value The bytes for symbol to set.
     */
    private void setSymbolBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        symbol_ = value.toStringUtf8();

    }

    public static final int DIGITS_FIELD_NUMBER = 5;
    private int digits_;

    /**
     * <code>uint32 digits = 5;</code>
     *
     * @return The digits.
     */
    @Override
    public int getDigits() {
        return digits_;
    }

    /**
     * <code>uint32 digits = 5;</code>
     *
     * @param value The digits to set.
     */
    private void setDigits(int value) {

        digits_ = value;
    }

    /**
     * <code>uint32 digits = 5;</code>
     */
    private void clearDigits() {

        digits_ = 0;
    }

    public static final int PLACED_TIME_FIELD_NUMBER = 6;
    private long placedTime_;

    /**
     * <code>uint64 placedTime = 6;</code>
     *
     * @return The placedTime.
     */
    @Override
    public long getPlacedTime() {
        return placedTime_;
    }

    /**
     * <code>uint64 placedTime = 6;</code>
     *
     * @param value The placedTime to set.
     */
    private void setPlacedTime(long value) {

        placedTime_ = value;
    }

    /**
     * <code>uint64 placedTime = 6;</code>
     */
    private void clearPlacedTime() {

        placedTime_ = 0L;
    }

    public static final int TYPE_FIELD_NUMBER = 7;
    private int type_;

    /**
     * <code>.Order.OrderType type = 7;</code>
     *
     * @return The enum numeric value on the wire for type.
     */
    @Override
    public int getTypeValue() {
        return type_;
    }

    /**
     * <code>.Order.OrderType type = 7;</code>
     *
     * @return The type.
     */
    @Override
    public OrderType getType() {
        OrderType result = OrderType.forNumber(type_);
        return result == null ? OrderType.UNRECOGNIZED : result;
    }

    /**
     * <code>.Order.OrderType type = 7;</code>
     *
     * @param value The enum numeric value on the wire for type to set.
     */
    private void setTypeValue(int value) {
        type_ = value;
    }

    /**
     * <code>.Order.OrderType type = 7;</code>
     *
     * @param value The type to set.
     */
    private void setType(OrderType value) {
        type_ = value.getNumber();

    }

    /**
     * <code>.Order.OrderType type = 7;</code>
     */
    private void clearType() {

        type_ = 0;
    }

    public static final int PRICE_FIELD_NUMBER = 8;
    private long price_;

    /**
     * <code>uint64 price = 8;</code>
     *
     * @return The price.
     */
    @Override
    public long getPrice() {
        return price_;
    }

    /**
     * <code>uint64 price = 8;</code>
     *
     * @param value The price to set.
     */
    private void setPrice(long value) {

        price_ = value;
    }

    /**
     * <code>uint64 price = 8;</code>
     */
    private void clearPrice() {

        price_ = 0L;
    }

    public static final int VOLUME_FIELD_NUMBER = 9;
    private long volume_;

    /**
     * <code>uint64 volume = 9;</code>
     *
     * @return The volume.
     */
    @Override
    public long getVolume() {
        return volume_;
    }

    /**
     * <code>uint64 volume = 9;</code>
     *
     * @param value The volume to set.
     */
    private void setVolume(long value) {

        volume_ = value;
    }

    /**
     * <code>uint64 volume = 9;</code>
     */
    private void clearVolume() {

        volume_ = 0L;
    }

    public static final int STOP_LOSS_FIELD_NUMBER = 10;
    private long stopLoss_;

    /**
     * <code>uint64 stopLoss = 10;</code>
     *
     * @return The stopLoss.
     */
    @Override
    public long getStopLoss() {
        return stopLoss_;
    }

    /**
     * <code>uint64 stopLoss = 10;</code>
     *
     * @param value The stopLoss to set.
     */
    private void setStopLoss(long value) {

        stopLoss_ = value;
    }

    /**
     * <code>uint64 stopLoss = 10;</code>
     */
    private void clearStopLoss() {

        stopLoss_ = 0L;
    }

    public static final int TAKE_PROFIT_FIELD_NUMBER = 11;
    private long takeProfit_;

    /**
     * <code>uint64 takeProfit = 11;</code>
     *
     * @return The takeProfit.
     */
    @Override
    public long getTakeProfit() {
        return takeProfit_;
    }

    /**
     * <code>uint64 takeProfit = 11;</code>
     *
     * @param value The takeProfit to set.
     */
    private void setTakeProfit(long value) {

        takeProfit_ = value;
    }

    /**
     * <code>uint64 takeProfit = 11;</code>
     */
    private void clearTakeProfit() {

        takeProfit_ = 0L;
    }

    public static final int COMMENT_FIELD_NUMBER = 12;
    private String comment_ = "";

    /**
     * <code>string comment = 12;</code>
     *
     * @return The comment.
     */
    @Override
    public String getComment() {
        return comment_;
    }

    /**
     * <code>string comment = 12;</code>
     *
     * @return The bytes for comment.
     */
    @Override
    public com.google.protobuf.ByteString
    getCommentBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(comment_);
    }

    /**
     * <code>string comment = 12;</code>
     *
     * @param value The comment to set.
     */
    private void setComment(
            String value) {
        value.getClass();

        comment_ = value;
    }

    /**
     * <code>string comment = 12;</code>
     */
    private void clearComment() {

        comment_ = getDefaultInstance().getComment();
    }

    /**
     * <code>string comment = 12;</code>
     *
     * @param value The bytes for comment to set.
     */
    private void setCommentBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        comment_ = value.toStringUtf8();

    }

    public static final int EXPIRATION_TIME_FIELD_NUMBER = 13;
    private long expirationTime_;

    /**
     * <code>uint64 expirationTime = 13;</code>
     *
     * @return The expirationTime.
     */
    @Override
    public long getExpirationTime() {
        return expirationTime_;
    }

    /**
     * <code>uint64 expirationTime = 13;</code>
     *
     * @param value The expirationTime to set.
     */
    private void setExpirationTime(long value) {

        expirationTime_ = value;
    }

    /**
     * <code>uint64 expirationTime = 13;</code>
     */
    private void clearExpirationTime() {

        expirationTime_ = 0L;
    }

    public static final int TRIGGER_PRICE_FIELD_NUMBER = 14;
    private long triggerPrice_;

    /**
     * <code>uint64 triggerPrice = 14;</code>
     *
     * @return The triggerPrice.
     */
    @Override
    public long getTriggerPrice() {
        return triggerPrice_;
    }

    /**
     * <code>uint64 triggerPrice = 14;</code>
     *
     * @param value The triggerPrice to set.
     */
    private void setTriggerPrice(long value) {

        triggerPrice_ = value;
    }

    /**
     * <code>uint64 triggerPrice = 14;</code>
     */
    private void clearTriggerPrice() {

        triggerPrice_ = 0L;
    }

    public static final int CONTRACT_SIZE_FIELD_NUMBER = 15;
    private long contractSize_;

    /**
     * <code>uint64 contractSize = 15;</code>
     *
     * @return The contractSize.
     */
    @Override
    public long getContractSize() {
        return contractSize_;
    }

    /**
     * <code>uint64 contractSize = 15;</code>
     *
     * @param value The contractSize to set.
     */
    private void setContractSize(long value) {

        contractSize_ = value;
    }

    /**
     * <code>uint64 contractSize = 15;</code>
     */
    private void clearContractSize() {

        contractSize_ = 0L;
    }

    public static final int DONE_TIME_FIELD_NUMBER = 16;
    private long doneTime_;

    /**
     * <code>uint64 doneTime = 16;</code>
     *
     * @return The doneTime.
     */
    @Override
    public long getDoneTime() {
        return doneTime_;
    }

    /**
     * <code>uint64 doneTime = 16;</code>
     *
     * @param value The doneTime to set.
     */
    private void setDoneTime(long value) {

        doneTime_ = value;
    }

    /**
     * <code>uint64 doneTime = 16;</code>
     */
    private void clearDoneTime() {

        doneTime_ = 0L;
    }

    public static Order parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Order parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Order parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Order parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Order parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Order parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Order parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Order parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Order parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Order parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Order parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Order parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Order prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Order}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    Order, Builder> implements
            OrderOrBuilder {
        // Construct using Order.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>uint64 orderId = 2;</code>
         *
         * @return The orderId.
         */
        @Override
        public long getOrderId() {
            return instance.getOrderId();
        }

        /**
         * <code>uint64 orderId = 2;</code>
         *
         * @param value The orderId to set.
         * @return This builder for chaining.
         */
        public Builder setOrderId(long value) {
            copyOnWrite();
            instance.setOrderId(value);
            return this;
        }

        /**
         * <code>uint64 orderId = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOrderId() {
            copyOnWrite();
            instance.clearOrderId();
            return this;
        }

        /**
         * <code>uint64 positionId = 3;</code>
         *
         * @return The positionId.
         */
        @Override
        public long getPositionId() {
            return instance.getPositionId();
        }

        /**
         * <code>uint64 positionId = 3;</code>
         *
         * @param value The positionId to set.
         * @return This builder for chaining.
         */
        public Builder setPositionId(long value) {
            copyOnWrite();
            instance.setPositionId(value);
            return this;
        }

        /**
         * <code>uint64 positionId = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPositionId() {
            copyOnWrite();
            instance.clearPositionId();
            return this;
        }

        /**
         * <code>string symbol = 4;</code>
         *
         * @return The symbol.
         */
        @Override
        public String getSymbol() {
            return instance.getSymbol();
        }

        /**
         * <code>string symbol = 4;</code>
         *
         * @return The bytes for symbol.
         */
        @Override
        public com.google.protobuf.ByteString
        getSymbolBytes() {
            return instance.getSymbolBytes();
        }

        /**
         * <code>string symbol = 4;</code>
         *
         * @param value The symbol to set.
         * @return This builder for chaining.
         */
        public Builder setSymbol(
                String value) {
            copyOnWrite();
            instance.setSymbol(value);
            return this;
        }

        /**
         * <code>string symbol = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSymbol() {
            copyOnWrite();
            instance.clearSymbol();
            return this;
        }

        /**
         * <code>string symbol = 4;</code>
         *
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
         * <code>uint32 digits = 5;</code>
         *
         * @return The digits.
         */
        @Override
        public int getDigits() {
            return instance.getDigits();
        }

        /**
         * <code>uint32 digits = 5;</code>
         *
         * @param value The digits to set.
         * @return This builder for chaining.
         */
        public Builder setDigits(int value) {
            copyOnWrite();
            instance.setDigits(value);
            return this;
        }

        /**
         * <code>uint32 digits = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDigits() {
            copyOnWrite();
            instance.clearDigits();
            return this;
        }

        /**
         * <code>uint64 placedTime = 6;</code>
         *
         * @return The placedTime.
         */
        @Override
        public long getPlacedTime() {
            return instance.getPlacedTime();
        }

        /**
         * <code>uint64 placedTime = 6;</code>
         *
         * @param value The placedTime to set.
         * @return This builder for chaining.
         */
        public Builder setPlacedTime(long value) {
            copyOnWrite();
            instance.setPlacedTime(value);
            return this;
        }

        /**
         * <code>uint64 placedTime = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPlacedTime() {
            copyOnWrite();
            instance.clearPlacedTime();
            return this;
        }

        /**
         * <code>.Order.OrderType type = 7;</code>
         *
         * @return The enum numeric value on the wire for type.
         */
        @Override
        public int getTypeValue() {
            return instance.getTypeValue();
        }

        /**
         * <code>.Order.OrderType type = 7;</code>
         *
         * @param value The enum numeric value on the wire for type to set.
         * @return This builder for chaining.
         */
        public Builder setTypeValue(int value) {
            copyOnWrite();
            instance.setTypeValue(value);
            return this;
        }

        /**
         * <code>.Order.OrderType type = 7;</code>
         *
         * @return The type.
         */
        @Override
        public OrderType getType() {
            return instance.getType();
        }

        /**
         * <code>.Order.OrderType type = 7;</code>
         *
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public Builder setType(OrderType value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }

        /**
         * <code>.Order.OrderType type = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearType() {
            copyOnWrite();
            instance.clearType();
            return this;
        }

        /**
         * <code>uint64 price = 8;</code>
         *
         * @return The price.
         */
        @Override
        public long getPrice() {
            return instance.getPrice();
        }

        /**
         * <code>uint64 price = 8;</code>
         *
         * @param value The price to set.
         * @return This builder for chaining.
         */
        public Builder setPrice(long value) {
            copyOnWrite();
            instance.setPrice(value);
            return this;
        }

        /**
         * <code>uint64 price = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPrice() {
            copyOnWrite();
            instance.clearPrice();
            return this;
        }

        /**
         * <code>uint64 volume = 9;</code>
         *
         * @return The volume.
         */
        @Override
        public long getVolume() {
            return instance.getVolume();
        }

        /**
         * <code>uint64 volume = 9;</code>
         *
         * @param value The volume to set.
         * @return This builder for chaining.
         */
        public Builder setVolume(long value) {
            copyOnWrite();
            instance.setVolume(value);
            return this;
        }

        /**
         * <code>uint64 volume = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearVolume() {
            copyOnWrite();
            instance.clearVolume();
            return this;
        }

        /**
         * <code>uint64 stopLoss = 10;</code>
         *
         * @return The stopLoss.
         */
        @Override
        public long getStopLoss() {
            return instance.getStopLoss();
        }

        /**
         * <code>uint64 stopLoss = 10;</code>
         *
         * @param value The stopLoss to set.
         * @return This builder for chaining.
         */
        public Builder setStopLoss(long value) {
            copyOnWrite();
            instance.setStopLoss(value);
            return this;
        }

        /**
         * <code>uint64 stopLoss = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStopLoss() {
            copyOnWrite();
            instance.clearStopLoss();
            return this;
        }

        /**
         * <code>uint64 takeProfit = 11;</code>
         *
         * @return The takeProfit.
         */
        @Override
        public long getTakeProfit() {
            return instance.getTakeProfit();
        }

        /**
         * <code>uint64 takeProfit = 11;</code>
         *
         * @param value The takeProfit to set.
         * @return This builder for chaining.
         */
        public Builder setTakeProfit(long value) {
            copyOnWrite();
            instance.setTakeProfit(value);
            return this;
        }

        /**
         * <code>uint64 takeProfit = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTakeProfit() {
            copyOnWrite();
            instance.clearTakeProfit();
            return this;
        }

        /**
         * <code>string comment = 12;</code>
         *
         * @return The comment.
         */
        @Override
        public String getComment() {
            return instance.getComment();
        }

        /**
         * <code>string comment = 12;</code>
         *
         * @return The bytes for comment.
         */
        @Override
        public com.google.protobuf.ByteString
        getCommentBytes() {
            return instance.getCommentBytes();
        }

        /**
         * <code>string comment = 12;</code>
         *
         * @param value The comment to set.
         * @return This builder for chaining.
         */
        public Builder setComment(
                String value) {
            copyOnWrite();
            instance.setComment(value);
            return this;
        }

        /**
         * <code>string comment = 12;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearComment() {
            copyOnWrite();
            instance.clearComment();
            return this;
        }

        /**
         * <code>string comment = 12;</code>
         *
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
         * <code>uint64 expirationTime = 13;</code>
         *
         * @return The expirationTime.
         */
        @Override
        public long getExpirationTime() {
            return instance.getExpirationTime();
        }

        /**
         * <code>uint64 expirationTime = 13;</code>
         *
         * @param value The expirationTime to set.
         * @return This builder for chaining.
         */
        public Builder setExpirationTime(long value) {
            copyOnWrite();
            instance.setExpirationTime(value);
            return this;
        }

        /**
         * <code>uint64 expirationTime = 13;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearExpirationTime() {
            copyOnWrite();
            instance.clearExpirationTime();
            return this;
        }

        /**
         * <code>uint64 triggerPrice = 14;</code>
         *
         * @return The triggerPrice.
         */
        @Override
        public long getTriggerPrice() {
            return instance.getTriggerPrice();
        }

        /**
         * <code>uint64 triggerPrice = 14;</code>
         *
         * @param value The triggerPrice to set.
         * @return This builder for chaining.
         */
        public Builder setTriggerPrice(long value) {
            copyOnWrite();
            instance.setTriggerPrice(value);
            return this;
        }

        /**
         * <code>uint64 triggerPrice = 14;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTriggerPrice() {
            copyOnWrite();
            instance.clearTriggerPrice();
            return this;
        }

        /**
         * <code>uint64 contractSize = 15;</code>
         *
         * @return The contractSize.
         */
        @Override
        public long getContractSize() {
            return instance.getContractSize();
        }

        /**
         * <code>uint64 contractSize = 15;</code>
         *
         * @param value The contractSize to set.
         * @return This builder for chaining.
         */
        public Builder setContractSize(long value) {
            copyOnWrite();
            instance.setContractSize(value);
            return this;
        }

        /**
         * <code>uint64 contractSize = 15;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearContractSize() {
            copyOnWrite();
            instance.clearContractSize();
            return this;
        }

        /**
         * <code>uint64 doneTime = 16;</code>
         *
         * @return The doneTime.
         */
        @Override
        public long getDoneTime() {
            return instance.getDoneTime();
        }

        /**
         * <code>uint64 doneTime = 16;</code>
         *
         * @param value The doneTime to set.
         * @return This builder for chaining.
         */
        public Builder setDoneTime(long value) {
            copyOnWrite();
            instance.setDoneTime(value);
            return this;
        }

        /**
         * <code>uint64 doneTime = 16;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDoneTime() {
            copyOnWrite();
            instance.clearDoneTime();
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Order();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "orderId_",
                        "positionId_",
                        "symbol_",
                        "digits_",
                        "placedTime_",
                        "type_",
                        "price_",
                        "volume_",
                        "stopLoss_",
                        "takeProfit_",
                        "comment_",
                        "expirationTime_",
                        "triggerPrice_",
                        "contractSize_",
                        "doneTime_",
                };
                String info =
                        "\u0000\u000f\u0000\u0000\u0002\u0010\u000f\u0000\u0000\u0000\u0002\u0003\u0003" +
                                "\u0003\u0004\u0208\u0005\u000b\u0006\u0003\u0007\f\b\u0003\t\u0003\n\u0003" +
                                "\u000b\u0003\f\u0208\r\u0003\u000e\u0003\u000f\u0003\u0010\u0003";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Order> parser = PARSER;
                if (parser == null) {
                    synchronized (Order.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Order>(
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


    private static final Order DEFAULT_INSTANCE;

    static {
        Order defaultInstance = new Order();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Order.class, defaultInstance);
    }

    public static Order getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Order> PARSER;

    public static com.google.protobuf.Parser<Order> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
