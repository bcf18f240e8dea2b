package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PlacePendingOrderRequest extends GeneratedMessageLite<PlacePendingOrderRequest, PlacePendingOrderRequest.Builder> implements PlacePendingOrderRequestOrBuilder {
    public static final int COMMENT_FIELD_NUMBER = 6;
    private static final PlacePendingOrderRequest DEFAULT_INSTANCE;
    public static final int EXPIRATION_TIME_FIELD_NUMBER = 9;
    private static volatile Parser<PlacePendingOrderRequest> PARSER = null;
    public static final int PRICE_FIELD_NUMBER = 4;
    public static final int SIDE_FIELD_NUMBER = 3;
    public static final int STOP_LOSS_FIELD_NUMBER = 7;
    public static final int SYMBOL_FIELD_NUMBER = 2;
    public static final int TAKE_PROFIT_FIELD_NUMBER = 8;
    public static final int VOLUME_FIELD_NUMBER = 5;
    private String comment_ = "";
    private long expirationTime_;
    private long price_;
    private int side_;
    private long stopLoss_;
    private long takeProfit_;
    private String symbol_ = "";
    private long volume_;

    public enum Side implements Internal.EnumLite {
        UNKNOWN(0),
        BUY_LIMIT(3),
        SELL_LIMIT(4),
        BUY_STOP(5),
        SELL_STOP(6),
        UNRECOGNIZED(-1);
        
        public static final int BUY_LIMIT_VALUE = 3;
        public static final int BUY_STOP_VALUE = 5;
        public static final int SELL_LIMIT_VALUE = 4;
        public static final int SELL_STOP_VALUE = 6;
        public static final int UNKNOWN_VALUE = 0;
        private static final Internal.EnumLiteMap<Side> internalValueMap = new Internal.EnumLiteMap<Side>() {
            public Side findValueByNumber(int number) {
                return Side.forNumber(number);
            }
        };
        private final int value;

        private static final class SideVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE;

            private SideVerifier() {
            }

            static {
                INSTANCE = new SideVerifier();
            }

            public boolean isInRange(int number) {
                return Side.forNumber(number) != null;
            }
        }

        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static Side valueOf(int value) {
            return forNumber(value);
        }

        public static Side forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 3:
                    return BUY_LIMIT;
                case 4:
                    return SELL_LIMIT;
                case 5:
                    return BUY_STOP;
                case 6:
                    return SELL_STOP;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Side> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return SideVerifier.INSTANCE;
        }

        private Side(int value) {
            this.value = value;
        }
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<PlacePendingOrderRequest, Builder> implements PlacePendingOrderRequestOrBuilder {
        private Builder() {
            super(PlacePendingOrderRequest.DEFAULT_INSTANCE);
        }

        public String getSymbol() {
            return this.instance.getSymbol();
        }

        public ByteString getSymbolBytes() {
            return this.instance.getSymbolBytes();
        }

        public Builder setSymbol(String value) {
            copyOnWrite();
            ((PlacePendingOrderRequest) this.instance).setSymbol(value);
            return this;
        }

        public Builder clearSymbol() {
            copyOnWrite();
            ((PlacePendingOrderRequest) this.instance).clearSymbol();
            return this;
        }

        public Builder setSymbolBytes(ByteString value) {
            copyOnWrite();
            ((PlacePendingOrderRequest) this.instance).setSymbolBytes(value);
            return this;
        }

        public int getSideValue() {
            return this.instance.getSideValue();
        }

        public Builder setSideValue(int value) {
            copyOnWrite();
            ((PlacePendingOrderRequest) this.instance).setSideValue(value);
            return this;
        }

        public Side getSide() {
            return this.instance.getSide();
        }

        public Builder setSide(Side value) {
            copyOnWrite();
            ((PlacePendingOrderRequest) this.instance).setSide(value);
            return this;
        }

        public Builder clearSide() {
            copyOnWrite();
            ((PlacePendingOrderRequest) this.instance).clearSide();
            return this;
        }

        public long getPrice() {
            return this.instance.getPrice();
        }

        public Builder setPrice(long value) {
            copyOnWrite();
            ((PlacePendingOrderRequest) this.instance).setPrice(value);
            return this;
        }

        public Builder clearPrice() {
            copyOnWrite();
            ((PlacePendingOrderRequest) this.instance).clearPrice();
            return this;
        }

        public long getVolume() {
            return this.instance.getVolume();
        }

        public Builder setVolume(long value) {
            copyOnWrite();
            ((PlacePendingOrderRequest) this.instance).setVolume(value);
            return this;
        }

        public Builder clearVolume() {
            copyOnWrite();
            ((PlacePendingOrderRequest) this.instance).clearVolume();
            return this;
        }

        public String getComment() {
            return this.instance.getComment();
        }

        public ByteString getCommentBytes() {
            return this.instance.getCommentBytes();
        }

        public Builder setComment(String value) {
            copyOnWrite();
            ((PlacePendingOrderRequest) this.instance).setComment(value);
            return this;
        }

        public Builder clearComment() {
            copyOnWrite();
            ((PlacePendingOrderRequest) this.instance).clearComment();
            return this;
        }

        public Builder setCommentBytes(ByteString value) {
            copyOnWrite();
            ((PlacePendingOrderRequest) this.instance).setCommentBytes(value);
            return this;
        }

        public long getStopLoss() {
            return this.instance.getStopLoss();
        }

        public Builder setStopLoss(long value) {
            copyOnWrite();
            ((PlacePendingOrderRequest) this.instance).setStopLoss(value);
            return this;
        }

        public Builder clearStopLoss() {
            copyOnWrite();
            ((PlacePendingOrderRequest) this.instance).clearStopLoss();
            return this;
        }

        public long getTakeProfit() {
            return this.instance.getTakeProfit();
        }

        public Builder setTakeProfit(long value) {
            copyOnWrite();
            ((PlacePendingOrderRequest) this.instance).setTakeProfit(value);
            return this;
        }

        public Builder clearTakeProfit() {
            copyOnWrite();
            ((PlacePendingOrderRequest) this.instance).clearTakeProfit();
            return this;
        }

        public long getExpirationTime() {
            return this.instance.getExpirationTime();
        }

        public Builder setExpirationTime(long value) {
            copyOnWrite();
            ((PlacePendingOrderRequest) this.instance).setExpirationTime(value);
            return this;
        }

        public Builder clearExpirationTime() {
            copyOnWrite();
            ((PlacePendingOrderRequest) this.instance).clearExpirationTime();
            return this;
        }
    }

    private PlacePendingOrderRequest() {
    }

    public String getSymbol() {
        return this.symbol_;
    }

    public ByteString getSymbolBytes() {
        return ByteString.copyFromUtf8(this.symbol_);
    }

    private void setSymbol(String value) {
        value.getClass();
        this.symbol_ = value;
    }

    private void clearSymbol() {
        this.symbol_ = getDefaultInstance().getSymbol();
    }

    private void setSymbolBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.symbol_ = value.toStringUtf8();
    }

    public int getSideValue() {
        return this.side_;
    }

    public Side getSide() {
        Side result = Side.forNumber(this.side_);
        return result == null ? Side.UNRECOGNIZED : result;
    }

    private void setSideValue(int value) {
        this.side_ = value;
    }

    private void setSide(Side value) {
        this.side_ = value.getNumber();
    }

    private void clearSide() {
        this.side_ = 0;
    }

    public long getPrice() {
        return this.price_;
    }

    private void setPrice(long value) {
        this.price_ = value;
    }

    private void clearPrice() {
        this.price_ = 0;
    }

    public long getVolume() {
        return this.volume_;
    }

    private void setVolume(long value) {
        this.volume_ = value;
    }

    private void clearVolume() {
        this.volume_ = 0;
    }

    public String getComment() {
        return this.comment_;
    }

    public ByteString getCommentBytes() {
        return ByteString.copyFromUtf8(this.comment_);
    }

    private void setComment(String value) {
        value.getClass();
        this.comment_ = value;
    }

    private void clearComment() {
        this.comment_ = getDefaultInstance().getComment();
    }

    private void setCommentBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.comment_ = value.toStringUtf8();
    }

    public long getStopLoss() {
        return this.stopLoss_;
    }

    private void setStopLoss(long value) {
        this.stopLoss_ = value;
    }

    private void clearStopLoss() {
        this.stopLoss_ = 0;
    }

    public long getTakeProfit() {
        return this.takeProfit_;
    }

    private void setTakeProfit(long value) {
        this.takeProfit_ = value;
    }

    private void clearTakeProfit() {
        this.takeProfit_ = 0;
    }

    public long getExpirationTime() {
        return this.expirationTime_;
    }

    private void setExpirationTime(long value) {
        this.expirationTime_ = value;
    }

    private void clearExpirationTime() {
        this.expirationTime_ = 0;
    }

    public static PlacePendingOrderRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlacePendingOrderRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlacePendingOrderRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlacePendingOrderRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlacePendingOrderRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlacePendingOrderRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlacePendingOrderRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PlacePendingOrderRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PlacePendingOrderRequest parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PlacePendingOrderRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PlacePendingOrderRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PlacePendingOrderRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PlacePendingOrderRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PlacePendingOrderRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0002\t\b\u0000\u0000\u0000\u0002Ȉ\u0003\f\u0004\u0003\u0005\u0003\u0006Ȉ\u0007\u0003\b\u0003\t\u0002", new Object[]{"symbol_", "side_", "price_", "volume_", "comment_", "stopLoss_", "takeProfit_", "expirationTime_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PlacePendingOrderRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (PlacePendingOrderRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DEFAULT_INSTANCE = new PlacePendingOrderRequest();
        GeneratedMessageLite.registerDefaultInstance(PlacePendingOrderRequest.class, DEFAULT_INSTANCE);
    }

    public static PlacePendingOrderRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PlacePendingOrderRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
