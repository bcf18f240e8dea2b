package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class OpenPositionRequest extends
        com.google.protobuf.GeneratedMessageLite<
                OpenPositionRequest, OpenPositionRequest.Builder> implements
        OpenPositionRequestOrBuilder {
    private OpenPositionRequest() {
        symbol_ = "";
        comment_ = "";
    }

    /**
     * Protobuf enum {@code OpenPositionRequest.Side}
     */
    public enum Side implements com.google.protobuf.Internal.EnumLite {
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
        UNRECOGNIZED(-1),;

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


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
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
                case 0:
                    return UNKNOWN;
                case 1:
                    return BUY;
                case 2:
                    return SELL;
                default:
                    return null;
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
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new SideVerifier();

            @Override
            public boolean isInRange(int number) {
                return Side.forNumber(number) != null;
            }
        }

        private final int value;

        private Side(int value) {
            this.value = value;
        }
    }

    public static final int SYMBOL_FIELD_NUMBER = 2;
    private String symbol_;

    /**
     * <code>string symbol = 2;</code>
     */
    @Override
    public String getSymbol() {
        return symbol_;
    }

    /**
     * <code>string symbol = 2;</code>
     */
    @Override
    public ByteString getSymbolBytes() {
        return ByteString.copyFromUtf8(symbol_);
    }

    /**
     * <code>string symbol = 2;</code>
     */
    private void setSymbol(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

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
     */
    private void setSymbolBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        symbol_ = value.toStringUtf8();
    }

    public static final int SIDE_FIELD_NUMBER = 3;
    private int side_;

    /**
     * <code>OpenPositionRequest.Side side = 3;</code>
     */
    @Override
    public int getSideValue() {
        return side_;
    }

    /**
     * <code>OpenPositionRequest.Side side = 3;</code>
     */
    @Override
    public Side getSide() {
        Side result = Side.forNumber(side_);
        return result == null ? Side.UNRECOGNIZED : result;
    }

    /**
     * <code>OpenPositionRequest.Side side = 3;</code>
     */
    private void setSideValue(int value) {
        side_ = value;
    }

    /**
     * <code>OpenPositionRequest.Side side = 3;</code>
     */
    private void setSide(Side value) {
        side_ = value.getNumber();

    }

    /**
     * <code>OpenPositionRequest.Side side = 3;</code>
     */
    private void clearSide() {

        side_ = 0;
    }

    public static final int PRICE_FIELD_NUMBER = 4;
    private long price_;

    /**
     * <code>uint64 price = 4;</code>
     */
    @Override
    public long getPrice() {
        return price_;
    }

    /**
     * <code>uint64 price = 4;</code>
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

    public static final int PRICE_DEVIATION_FIELD_NUMBER = 5;
    private long priceDeviation_;

    /**
     * <code>uint64 price_deviation = 5;</code>
     */
    @Override
    public long getPriceDeviation() {
        return priceDeviation_;
    }

    /**
     * <code>uint64 price_deviation = 5;</code>
     */
    private void setPriceDeviation(long value) {

        priceDeviation_ = value;
    }

    /**
     * <code>uint64 price_deviation = 5;</code>
     */
    private void clearPriceDeviation() {

        priceDeviation_ = 0L;
    }

    public static final int VOLUME_FIELD_NUMBER = 6;
    private long volume_;

    /**
     * <code>uint64 volume = 6;</code>
     */
    @Override
    public long getVolume() {
        return volume_;
    }

    /**
     * <code>uint64 volume = 6;</code>
     */
    private void setVolume(long value) {

        volume_ = value;
    }

    /**
     * <code>uint64 volume = 6;</code>
     */
    private void clearVolume() {

        volume_ = 0L;
    }

    public static final int COMMENT_FIELD_NUMBER = 7;
    private String comment_;

    /**
     * <code>string comment = 7;</code>
     */
    @Override
    public String getComment() {
        return comment_;
    }

    /**
     * <code>string comment = 7;</code>
     */
    @Override
    public ByteString getCommentBytes() {
        return ByteString.copyFromUtf8(comment_);
    }

    /**
     * <code>string comment = 7;</code>
     */
    private void setComment(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        comment_ = value;
    }

    /**
     * <code>string comment = 7;</code>
     */
    private void clearComment() {

        comment_ = getDefaultInstance().getComment();
    }

    /**
     * <code>string comment = 7;</code>
     */
    private void setCommentBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        comment_ = value.toStringUtf8();
    }

    public static final int STOP_LOSS_FIELD_NUMBER = 8;
    private long stopLoss_;

    /**
     * <code>uint64 stop_loss = 8;</code>
     */
    @Override
    public long getStopLoss() {
        return stopLoss_;
    }

    /**
     * <code>uint64 stop_loss = 8;</code>
     */
    private void setStopLoss(long value) {

        stopLoss_ = value;
    }

    /**
     * <code>uint64 stop_loss = 8;</code>
     */
    private void clearStopLoss() {

        stopLoss_ = 0L;
    }

    public static final int TAKE_PROFIT_FIELD_NUMBER = 9;
    private long takeProfit_;

    /**
     * <code>uint64 take_profit = 9;</code>
     */
    @Override
    public long getTakeProfit() {
        return takeProfit_;
    }

    /**
     * <code>uint64 take_profit = 9;</code>
     */
    private void setTakeProfit(long value) {

        takeProfit_ = value;
    }

    /**
     * <code>uint64 take_profit = 9;</code>
     */
    private void clearTakeProfit() {

        takeProfit_ = 0L;
    }

    public static OpenPositionRequest parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static OpenPositionRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OpenPositionRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static OpenPositionRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OpenPositionRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static OpenPositionRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OpenPositionRequest parseFrom(InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static OpenPositionRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OpenPositionRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static OpenPositionRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OpenPositionRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static OpenPositionRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(OpenPositionRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code OpenPositionRequest}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    OpenPositionRequest, Builder> implements
            OpenPositionRequestOrBuilder {
        // Construct using com.lanralor.cpp.mobile.v2.OpenPositionRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string symbol = 2;</code>
         */
        @Override
        public String getSymbol() {
            return instance.getSymbol();
        }

        /**
         * <code>string symbol = 2;</code>
         */
        @Override
        public ByteString getSymbolBytes() {
            return instance.getSymbolBytes();
        }

        /**
         * <code>string symbol = 2;</code>
         */
        public Builder setSymbol(
                String value) {
            copyOnWrite();
            instance.setSymbol(value);
            return this;
        }

        /**
         * <code>string symbol = 2;</code>
         */
        public Builder clearSymbol() {
            copyOnWrite();
            instance.clearSymbol();
            return this;
        }

        /**
         * <code>string symbol = 2;</code>
         */
        public Builder setSymbolBytes(
                ByteString value) {
            copyOnWrite();
            instance.setSymbolBytes(value);
            return this;
        }

        /**
         * <code>OpenPositionRequest.Side side = 3;</code>
         */
        @Override
        public int getSideValue() {
            return instance.getSideValue();
        }

        /**
         * <code>OpenPositionRequest.Side side = 3;</code>
         */
        public Builder setSideValue(int value) {
            copyOnWrite();
            instance.setSideValue(value);
            return this;
        }

        /**
         * <code>OpenPositionRequest.Side side = 3;</code>
         */
        @Override
        public Side getSide() {
            return instance.getSide();
        }

        /**
         * <code>OpenPositionRequest.Side side = 3;</code>
         */
        public Builder setSide(Side value) {
            copyOnWrite();
            instance.setSide(value);
            return this;
        }

        /**
         * <code>OpenPositionRequest.Side side = 3;</code>
         */
        public Builder clearSide() {
            copyOnWrite();
            instance.clearSide();
            return this;
        }

        /**
         * <code>uint64 price = 4;</code>
         */
        @Override
        public long getPrice() {
            return instance.getPrice();
        }

        /**
         * <code>uint64 price = 4;</code>
         */
        public Builder setPrice(long value) {
            copyOnWrite();
            instance.setPrice(value);
            return this;
        }

        /**
         * <code>uint64 price = 4;</code>
         */
        public Builder clearPrice() {
            copyOnWrite();
            instance.clearPrice();
            return this;
        }

        /**
         * <code>uint64 price_deviation = 5;</code>
         */
        @Override
        public long getPriceDeviation() {
            return instance.getPriceDeviation();
        }

        /**
         * <code>uint64 price_deviation = 5;</code>
         */
        public Builder setPriceDeviation(long value) {
            copyOnWrite();
            instance.setPriceDeviation(value);
            return this;
        }

        /**
         * <code>uint64 price_deviation = 5;</code>
         */
        public Builder clearPriceDeviation() {
            copyOnWrite();
            instance.clearPriceDeviation();
            return this;
        }

        /**
         * <code>uint64 volume = 6;</code>
         */
        @Override
        public long getVolume() {
            return instance.getVolume();
        }

        /**
         * <code>uint64 volume = 6;</code>
         */
        public Builder setVolume(long value) {
            copyOnWrite();
            instance.setVolume(value);
            return this;
        }

        /**
         * <code>uint64 volume = 6;</code>
         */
        public Builder clearVolume() {
            copyOnWrite();
            instance.clearVolume();
            return this;
        }

        /**
         * <code>string comment = 7;</code>
         */
        @Override
        public String getComment() {
            return instance.getComment();
        }

        /**
         * <code>string comment = 7;</code>
         */
        @Override
        public ByteString getCommentBytes() {
            return instance.getCommentBytes();
        }

        /**
         * <code>string comment = 7;</code>
         */
        public Builder setComment(
                String value) {
            copyOnWrite();
            instance.setComment(value);
            return this;
        }

        /**
         * <code>string comment = 7;</code>
         */
        public Builder clearComment() {
            copyOnWrite();
            instance.clearComment();
            return this;
        }

        /**
         * <code>string comment = 7;</code>
         */
        public Builder setCommentBytes(
                ByteString value) {
            copyOnWrite();
            instance.setCommentBytes(value);
            return this;
        }

        /**
         * <code>uint64 stop_loss = 8;</code>
         */
        @Override
        public long getStopLoss() {
            return instance.getStopLoss();
        }

        /**
         * <code>uint64 stop_loss = 8;</code>
         */
        public Builder setStopLoss(long value) {
            copyOnWrite();
            instance.setStopLoss(value);
            return this;
        }

        /**
         * <code>uint64 stop_loss = 8;</code>
         */
        public Builder clearStopLoss() {
            copyOnWrite();
            instance.clearStopLoss();
            return this;
        }

        /**
         * <code>uint64 take_profit = 9;</code>
         */
        @Override
        public long getTakeProfit() {
            return instance.getTakeProfit();
        }

        /**
         * <code>uint64 take_profit = 9;</code>
         */
        public Builder setTakeProfit(long value) {
            copyOnWrite();
            instance.setTakeProfit(value);
            return this;
        }

        /**
         * <code>uint64 take_profit = 9;</code>
         */
        public Builder clearTakeProfit() {
            copyOnWrite();
            instance.clearTakeProfit();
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
                return new OpenPositionRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "symbol_",
                        "side_",
                        "price_",
                        "priceDeviation_",
                        "volume_",
                        "comment_",
                        "stopLoss_",
                        "takeProfit_",
                };
                String info =
                        "\u0000\b\u0000\u0000\u0002\t\b\u0000\u0000\u0000\u0002Ȉ\u0003\f" +
                                "\u0004\u0003\u0005\u0003\u0006\u0003\u0007Ȉ\b\u0003\t\u0003";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<OpenPositionRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (OpenPositionRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


    private static final OpenPositionRequest DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new OpenPositionRequest();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                OpenPositionRequest.class, DEFAULT_INSTANCE);
    }

    public static OpenPositionRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<OpenPositionRequest> PARSER;

    public static com.google.protobuf.Parser<OpenPositionRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
