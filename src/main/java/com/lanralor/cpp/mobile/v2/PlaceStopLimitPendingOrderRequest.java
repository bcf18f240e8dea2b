package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf type {@code PlaceStopLimitPendingOrderRequest}
 */
public final class PlaceStopLimitPendingOrderRequest extends
        GeneratedMessageLite<
                PlaceStopLimitPendingOrderRequest, PlaceStopLimitPendingOrderRequest.Builder> implements
        PlaceStopLimitPendingOrderRequestOrBuilder {
    private PlaceStopLimitPendingOrderRequest() {
        symbol_ = "";
        comment_ = "";
    }
    /**
     * Protobuf enum {@code PlaceStopLimitPendingOrderRequest.Side}
     */
    public enum Side
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>UNKNOWN = 0;</code>
         */
        UNKNOWN(0),
        /**
         * <code>BUY_STOP_LIMIT = 9;</code>
         */
        BUY_STOP_LIMIT(9),
        /**
         * <code>SELL_STOP_LIMIT = 10;</code>
         */
        SELL_STOP_LIMIT(10),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>UNKNOWN = 0;</code>
         */
        public static final int UNKNOWN_VALUE = 0;
        /**
         * <code>BUY_STOP_LIMIT = 9;</code>
         */
        public static final int BUY_STOP_LIMIT_VALUE = 9;
        /**
         * <code>SELL_STOP_LIMIT = 10;</code>
         */
        public static final int SELL_STOP_LIMIT_VALUE = 10;


        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Side valueOf(int value) {
            return forNumber(value);
        }

        public static Side forNumber(int value) {
            switch (value) {
                case 0: return UNKNOWN;
                case 9: return BUY_STOP_LIMIT;
                case 10: return SELL_STOP_LIMIT;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<Side>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                Side> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Side>() {
                    public Side findValueByNumber(int number) {
                        return Side.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return SideVerifier.INSTANCE;
        }

        private static final class SideVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new SideVerifier();
            @Override
            public boolean isInRange(int number) {
                return Side.forNumber(number) != null;
            }
        };

        private final int value;

        private Side(int value) {
            this.value = value;
        }
    }

    public static final int SYMBOL_FIELD_NUMBER = 2;
    private java.lang.String symbol_;
    /**
     * <code>string symbol = 2;</code>
     * @return The symbol.
     */
    @Override
    public java.lang.String getSymbol() {
        return symbol_;
    }
    /**
     * <code>string symbol = 2;</code>
     * @return The bytes for symbol.
     */
    @Override
    public com.google.protobuf.ByteString
    getSymbolBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(symbol_);
    }
    /**
     * <code>string symbol = 2;</code>
     * @param value The symbol to set.
     */
    private void setSymbol(
            java.lang.String value) {
        value.getClass();

        symbol_ = value;
    }
    /**
     * <code>string symbol = 2;</code>
     */
    private void clearSymbol() {

        symbol_ = getDefaultInstance().getSymbol();
    }
    /**
     * <code>string symbol = 2;</code>
     * @param value The bytes for symbol to set.
     */
    private void setSymbolBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        symbol_ = value.toStringUtf8();

    }

    public static final int SIDE_FIELD_NUMBER = 3;
    private int side_;
    /**
     * <code>.PlaceStopLimitPendingOrderRequest.Side side = 3;</code>
     * @return The enum numeric value on the wire for side.
     */
    @Override
    public int getSideValue() {
        return side_;
    }
    /**
     * <code>.PlaceStopLimitPendingOrderRequest.Side side = 3;</code>
     * @return The side.
     */
    @Override
    public Side getSide() {
        Side result = Side.forNumber(side_);
        return result == null ? Side.UNRECOGNIZED : result;
    }
    /**
     * <code>.PlaceStopLimitPendingOrderRequest.Side side = 3;</code>
     * @param value The enum numeric value on the wire for side to set.
     */
    private void setSideValue(int value) {
        side_ = value;
    }
    /**
     * <code>.PlaceStopLimitPendingOrderRequest.Side side = 3;</code>
     * @param value The side to set.
     */
    private void setSide(Side value) {
        side_ = value.getNumber();

    }
    /**
     * <code>.PlaceStopLimitPendingOrderRequest.Side side = 3;</code>
     */
    private void clearSide() {

        side_ = 0;
    }

    public static final int PRICE_FIELD_NUMBER = 4;
    private long price_;
    /**
     * <code>uint64 price = 4;</code>
     * @return The price.
     */
    @Override
    public long getPrice() {
        return price_;
    }
    /**
     * <code>uint64 price = 4;</code>
     * @param value The price to set.
     */
    private void setPrice(long value) {

        price_ = value;
    }
    /**
     * <code>uint64 price = 4;</code>
     */
    private void clearPrice() {

        price_ = 0L;
    }

    public static final int VOLUME_FIELD_NUMBER = 5;
    private long volume_;
    /**
     * <code>uint64 volume = 5;</code>
     * @return The volume.
     */
    @Override
    public long getVolume() {
        return volume_;
    }
    /**
     * <code>uint64 volume = 5;</code>
     * @param value The volume to set.
     */
    private void setVolume(long value) {

        volume_ = value;
    }
    /**
     * <code>uint64 volume = 5;</code>
     */
    private void clearVolume() {

        volume_ = 0L;
    }

    public static final int COMMENT_FIELD_NUMBER = 6;
    private java.lang.String comment_;
    /**
     * <code>string comment = 6;</code>
     * @return The comment.
     */
    @Override
    public java.lang.String getComment() {
        return comment_;
    }
    /**
     * <code>string comment = 6;</code>
     * @return The bytes for comment.
     */
    @Override
    public com.google.protobuf.ByteString
    getCommentBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(comment_);
    }
    /**
     * <code>string comment = 6;</code>
     * @param value The comment to set.
     */
    private void setComment(
            java.lang.String value) {
        value.getClass();

        comment_ = value;
    }
    /**
     * <code>string comment = 6;</code>
     */
    private void clearComment() {

        comment_ = getDefaultInstance().getComment();
    }
    /**
     * <code>string comment = 6;</code>
     * @param value The bytes for comment to set.
     */
    private void setCommentBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        comment_ = value.toStringUtf8();

    }

    public static final int STOP_LOSS_FIELD_NUMBER = 7;
    private long stopLoss_;
    /**
     * <code>uint64 stop_loss = 7;</code>
     * @return The stopLoss.
     */
    @Override
    public long getStopLoss() {
        return stopLoss_;
    }
    /**
     * <code>uint64 stop_loss = 7;</code>
     * @param value The stopLoss to set.
     */
    private void setStopLoss(long value) {

        stopLoss_ = value;
    }
    /**
     * <code>uint64 stop_loss = 7;</code>
     */
    private void clearStopLoss() {

        stopLoss_ = 0L;
    }

    public static final int TAKE_PROFIT_FIELD_NUMBER = 8;
    private long takeProfit_;
    /**
     * <code>uint64 take_profit = 8;</code>
     * @return The takeProfit.
     */
    @Override
    public long getTakeProfit() {
        return takeProfit_;
    }
    /**
     * <code>uint64 take_profit = 8;</code>
     * @param value The takeProfit to set.
     */
    private void setTakeProfit(long value) {

        takeProfit_ = value;
    }
    /**
     * <code>uint64 take_profit = 8;</code>
     */
    private void clearTakeProfit() {

        takeProfit_ = 0L;
    }

    public static final int EXPIRATION_TIME_FIELD_NUMBER = 9;
    private long expirationTime_;
    /**
     * <code>int64 expiration_time = 9;</code>
     * @return The expirationTime.
     */
    @Override
    public long getExpirationTime() {
        return expirationTime_;
    }
    /**
     * <code>int64 expiration_time = 9;</code>
     * @param value The expirationTime to set.
     */
    private void setExpirationTime(long value) {

        expirationTime_ = value;
    }
    /**
     * <code>int64 expiration_time = 9;</code>
     */
    private void clearExpirationTime() {

        expirationTime_ = 0L;
    }

    public static final int TRIGGER_PRICE_FIELD_NUMBER = 10;
    private long triggerPrice_;
    /**
     * <code>uint64 trigger_price = 10;</code>
     * @return The triggerPrice.
     */
    @Override
    public long getTriggerPrice() {
        return triggerPrice_;
    }
    /**
     * <code>uint64 trigger_price = 10;</code>
     * @param value The triggerPrice to set.
     */
    private void setTriggerPrice(long value) {

        triggerPrice_ = value;
    }
    /**
     * <code>uint64 trigger_price = 10;</code>
     */
    private void clearTriggerPrice() {

        triggerPrice_ = 0L;
    }

    public static PlaceStopLimitPendingOrderRequest parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PlaceStopLimitPendingOrderRequest parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PlaceStopLimitPendingOrderRequest parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PlaceStopLimitPendingOrderRequest parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PlaceStopLimitPendingOrderRequest parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PlaceStopLimitPendingOrderRequest parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PlaceStopLimitPendingOrderRequest parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static PlaceStopLimitPendingOrderRequest parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PlaceStopLimitPendingOrderRequest parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PlaceStopLimitPendingOrderRequest parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PlaceStopLimitPendingOrderRequest parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static PlaceStopLimitPendingOrderRequest parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PlaceStopLimitPendingOrderRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code PlaceStopLimitPendingOrderRequest}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    PlaceStopLimitPendingOrderRequest, Builder> implements
            PlaceStopLimitPendingOrderRequestOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string symbol = 2;</code>
         * @return The symbol.
         */
        @Override
        public java.lang.String getSymbol() {
            return instance.getSymbol();
        }
        /**
         * <code>string symbol = 2;</code>
         * @return The bytes for symbol.
         */
        @Override
        public com.google.protobuf.ByteString
        getSymbolBytes() {
            return instance.getSymbolBytes();
        }
        /**
         * <code>string symbol = 2;</code>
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
         * <code>string symbol = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearSymbol() {
            copyOnWrite();
            instance.clearSymbol();
            return this;
        }
        /**
         * <code>string symbol = 2;</code>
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
         * <code>.PlaceStopLimitPendingOrderRequest.Side side = 3;</code>
         * @return The enum numeric value on the wire for side.
         */
        @Override
        public int getSideValue() {
            return instance.getSideValue();
        }
        /**
         * <code>.PlaceStopLimitPendingOrderRequest.Side side = 3;</code>
         * @param value The enum numeric value on the wire for side to set.
         * @return This builder for chaining.
         */
        public Builder setSideValue(int value) {
            copyOnWrite();
            instance.setSideValue(value);
            return this;
        }
        /**
         * <code>.PlaceStopLimitPendingOrderRequest.Side side = 3;</code>
         * @return The side.
         */
        @Override
        public Side getSide() {
            return instance.getSide();
        }
        /**
         * <code>.PlaceStopLimitPendingOrderRequest.Side side = 3;</code>
         * @param value The side to set.
         * @return This builder for chaining.
         */
        public Builder setSide(Side value) {
            copyOnWrite();
            instance.setSide(value);
            return this;
        }
        /**
         * <code>.PlaceStopLimitPendingOrderRequest.Side side = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearSide() {
            copyOnWrite();
            instance.clearSide();
            return this;
        }

        /**
         * <code>uint64 price = 4;</code>
         * @return The price.
         */
        @Override
        public long getPrice() {
            return instance.getPrice();
        }
        /**
         * <code>uint64 price = 4;</code>
         * @param value The price to set.
         * @return This builder for chaining.
         */
        public Builder setPrice(long value) {
            copyOnWrite();
            instance.setPrice(value);
            return this;
        }
        /**
         * <code>uint64 price = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearPrice() {
            copyOnWrite();
            instance.clearPrice();
            return this;
        }

        /**
         * <code>uint64 volume = 5;</code>
         * @return The volume.
         */
        @Override
        public long getVolume() {
            return instance.getVolume();
        }
        /**
         * <code>uint64 volume = 5;</code>
         * @param value The volume to set.
         * @return This builder for chaining.
         */
        public Builder setVolume(long value) {
            copyOnWrite();
            instance.setVolume(value);
            return this;
        }
        /**
         * <code>uint64 volume = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearVolume() {
            copyOnWrite();
            instance.clearVolume();
            return this;
        }

        /**
         * <code>string comment = 6;</code>
         * @return The comment.
         */
        @Override
        public java.lang.String getComment() {
            return instance.getComment();
        }
        /**
         * <code>string comment = 6;</code>
         * @return The bytes for comment.
         */
        @Override
        public com.google.protobuf.ByteString
        getCommentBytes() {
            return instance.getCommentBytes();
        }
        /**
         * <code>string comment = 6;</code>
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
         * <code>string comment = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearComment() {
            copyOnWrite();
            instance.clearComment();
            return this;
        }
        /**
         * <code>string comment = 6;</code>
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
         * <code>uint64 stop_loss = 7;</code>
         * @return The stopLoss.
         */
        @Override
        public long getStopLoss() {
            return instance.getStopLoss();
        }
        /**
         * <code>uint64 stop_loss = 7;</code>
         * @param value The stopLoss to set.
         * @return This builder for chaining.
         */
        public Builder setStopLoss(long value) {
            copyOnWrite();
            instance.setStopLoss(value);
            return this;
        }
        /**
         * <code>uint64 stop_loss = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearStopLoss() {
            copyOnWrite();
            instance.clearStopLoss();
            return this;
        }

        /**
         * <code>uint64 take_profit = 8;</code>
         * @return The takeProfit.
         */
        @Override
        public long getTakeProfit() {
            return instance.getTakeProfit();
        }
        /**
         * <code>uint64 take_profit = 8;</code>
         * @param value The takeProfit to set.
         * @return This builder for chaining.
         */
        public Builder setTakeProfit(long value) {
            copyOnWrite();
            instance.setTakeProfit(value);
            return this;
        }
        /**
         * <code>uint64 take_profit = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearTakeProfit() {
            copyOnWrite();
            instance.clearTakeProfit();
            return this;
        }

        /**
         * <code>int64 expiration_time = 9;</code>
         * @return The expirationTime.
         */
        @Override
        public long getExpirationTime() {
            return instance.getExpirationTime();
        }
        /**
         * <code>int64 expiration_time = 9;</code>
         * @param value The expirationTime to set.
         * @return This builder for chaining.
         */
        public Builder setExpirationTime(long value) {
            copyOnWrite();
            instance.setExpirationTime(value);
            return this;
        }
        /**
         * <code>int64 expiration_time = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearExpirationTime() {
            copyOnWrite();
            instance.clearExpirationTime();
            return this;
        }

        /**
         * <code>uint64 trigger_price = 10;</code>
         * @return The triggerPrice.
         */
        @Override
        public long getTriggerPrice() {
            return instance.getTriggerPrice();
        }
        /**
         * <code>uint64 trigger_price = 10;</code>
         * @param value The triggerPrice to set.
         * @return This builder for chaining.
         */
        public Builder setTriggerPrice(long value) {
            copyOnWrite();
            instance.setTriggerPrice(value);
            return this;
        }
        /**
         * <code>uint64 trigger_price = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearTriggerPrice() {
            copyOnWrite();
            instance.clearTriggerPrice();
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
                return new PlaceStopLimitPendingOrderRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "symbol_",
                        "side_",
                        "price_",
                        "volume_",
                        "comment_",
                        "stopLoss_",
                        "takeProfit_",
                        "expirationTime_",
                        "triggerPrice_",
                };
                String info =
                        "\u0000\t\u0000\u0000\u0002\n\t\u0000\u0000\u0000\u0002\u0208\u0003\f\u0004\u0003" +
                                "\u0005\u0003\u0006\u0208\u0007\u0003\b\u0003\t\u0002\n\u0003";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<PlaceStopLimitPendingOrderRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (PlaceStopLimitPendingOrderRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<PlaceStopLimitPendingOrderRequest>(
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


    private static final PlaceStopLimitPendingOrderRequest DEFAULT_INSTANCE;
    static {
        PlaceStopLimitPendingOrderRequest defaultInstance = new PlaceStopLimitPendingOrderRequest();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                PlaceStopLimitPendingOrderRequest.class, defaultInstance);
    }

    public static PlaceStopLimitPendingOrderRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PlaceStopLimitPendingOrderRequest> PARSER;

    public static com.google.protobuf.Parser<PlaceStopLimitPendingOrderRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
