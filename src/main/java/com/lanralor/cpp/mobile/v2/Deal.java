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

public final class Deal extends GeneratedMessageLite<Deal, Deal.Builder> implements DealOrBuilder {
    public static final int COMMENT_FIELD_NUMBER = 13;
    public static final int COMMISSION_FIELD_NUMBER = 10;
    private static final Deal DEFAULT_INSTANCE;
    public static final int DEAL_ID_FIELD_NUMBER = 1;
    public static final int DIGITS_FIELD_NUMBER = 5;
    public static final int ENTRY_FIELD_NUMBER = 7;
    private static volatile Parser<Deal> PARSER = null;
    public static final int POSITION_ID_FIELD_NUMBER = 12;
    public static final int PRICE_FIELD_NUMBER = 4;
    public static final int PROFIT_FIELD_NUMBER = 9;
    public static final int STORAGE_FIELD_NUMBER = 11;
    public static final int SYMBOL_FIELD_NUMBER = 3;
    public static final int TIME_FIELD_NUMBER = 8;
    public static final int TYPE_FIELD_NUMBER = 2;
    public static final int VOLUME_FIELD_NUMBER = 6;
    private double commission_;
    private long dealId_;
    private int digits_;
    private int entry_;
    private long positionId_;
    private double price_;
    private double profit_;
    private double storage_;
    private long time_;
    private int type_;
    private long volume_;
    private String symbol_ = "";
    private String comment_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Deal, Builder> implements DealOrBuilder {
        private Builder() {
            super(Deal.DEFAULT_INSTANCE);
        }

        public long getDealId() {
            return ((Deal) this.instance).getDealId();
        }

        public Builder setDealId(long value) {
            copyOnWrite();
            ((Deal) this.instance).setDealId(value);
            return this;
        }

        public Builder clearDealId() {
            copyOnWrite();
            ((Deal) this.instance).clearDealId();
            return this;
        }

        public int getTypeValue() {
            return ((Deal) this.instance).getTypeValue();
        }

        public Builder setTypeValue(int value) {
            copyOnWrite();
            ((Deal) this.instance).setTypeValue(value);
            return this;
        }

        public Type getType() {
            return ((Deal) this.instance).getType();
        }

        public Builder setType(Type value) {
            copyOnWrite();
            ((Deal) this.instance).setType(value);
            return this;
        }

        public Builder clearType() {
            copyOnWrite();
            ((Deal) this.instance).clearType();
            return this;
        }

        public String getSymbol() {
            return ((Deal) this.instance).getSymbol();
        }

        public ByteString getSymbolBytes() {
            return ((Deal) this.instance).getSymbolBytes();
        }

        public Builder setSymbol(String value) {
            copyOnWrite();
            ((Deal) this.instance).setSymbol(value);
            return this;
        }

        public Builder clearSymbol() {
            copyOnWrite();
            ((Deal) this.instance).clearSymbol();
            return this;
        }

        public Builder setSymbolBytes(ByteString value) {
            copyOnWrite();
            ((Deal) this.instance).setSymbolBytes(value);
            return this;
        }

        public double getPrice() {
            return ((Deal) this.instance).getPrice();
        }

        public Builder setPrice(double value) {
            copyOnWrite();
            ((Deal) this.instance).setPrice(value);
            return this;
        }

        public Builder clearPrice() {
            copyOnWrite();
            ((Deal) this.instance).clearPrice();
            return this;
        }

        public int getDigits() {
            return ((Deal) this.instance).getDigits();
        }

        public Builder setDigits(int value) {
            copyOnWrite();
            ((Deal) this.instance).setDigits(value);
            return this;
        }

        public Builder clearDigits() {
            copyOnWrite();
            ((Deal) this.instance).clearDigits();
            return this;
        }

        public long getVolume() {
            return ((Deal) this.instance).getVolume();
        }

        public Builder setVolume(long value) {
            copyOnWrite();
            ((Deal) this.instance).setVolume(value);
            return this;
        }

        public Builder clearVolume() {
            copyOnWrite();
            ((Deal) this.instance).clearVolume();
            return this;
        }

        public int getEntryValue() {
            return ((Deal) this.instance).getEntryValue();
        }

        public Builder setEntryValue(int value) {
            copyOnWrite();
            ((Deal) this.instance).setEntryValue(value);
            return this;
        }

        public Entry getEntry() {
            return ((Deal) this.instance).getEntry();
        }

        public Builder setEntry(Entry value) {
            copyOnWrite();
            ((Deal) this.instance).setEntry(value);
            return this;
        }

        public Builder clearEntry() {
            copyOnWrite();
            ((Deal) this.instance).clearEntry();
            return this;
        }

        public long getTime() {
            return ((Deal) this.instance).getTime();
        }

        public Builder setTime(long value) {
            copyOnWrite();
            ((Deal) this.instance).setTime(value);
            return this;
        }

        public Builder clearTime() {
            copyOnWrite();
            ((Deal) this.instance).clearTime();
            return this;
        }

        public double getProfit() {
            return ((Deal) this.instance).getProfit();
        }

        public Builder setProfit(double value) {
            copyOnWrite();
            ((Deal) this.instance).setProfit(value);
            return this;
        }

        public Builder clearProfit() {
            copyOnWrite();
            ((Deal) this.instance).clearProfit();
            return this;
        }

        public double getCommission() {
            return ((Deal) this.instance).getCommission();
        }

        public Builder setCommission(double value) {
            copyOnWrite();
            ((Deal) this.instance).setCommission(value);
            return this;
        }

        public Builder clearCommission() {
            copyOnWrite();
            ((Deal) this.instance).clearCommission();
            return this;
        }

        public double getStorage() {
            return ((Deal) this.instance).getStorage();
        }

        public Builder setStorage(double value) {
            copyOnWrite();
            ((Deal) this.instance).setStorage(value);
            return this;
        }

        public Builder clearStorage() {
            copyOnWrite();
            ((Deal) this.instance).clearStorage();
            return this;
        }

        public long getPositionId() {
            return ((Deal) this.instance).getPositionId();
        }

        public Builder setPositionId(long value) {
            copyOnWrite();
            ((Deal) this.instance).setPositionId(value);
            return this;
        }

        public Builder clearPositionId() {
            copyOnWrite();
            ((Deal) this.instance).clearPositionId();
            return this;
        }

        public String getComment() {
            return ((Deal) this.instance).getComment();
        }

        public ByteString getCommentBytes() {
            return ((Deal) this.instance).getCommentBytes();
        }

        public Builder setComment(String value) {
            copyOnWrite();
            ((Deal) this.instance).setComment(value);
            return this;
        }

        public Builder clearComment() {
            copyOnWrite();
            ((Deal) this.instance).clearComment();
            return this;
        }

        public Builder setCommentBytes(ByteString value) {
            copyOnWrite();
            ((Deal) this.instance).setCommentBytes(value);
            return this;
        }
    }

    public enum Entry implements Internal.EnumLite {
        ENTRY_UNKNOWN(0),
        ENTRY_IN(1),
        ENTRY_OUT(2),
        ENTRY_INOUT(3),
        ENTRY_OUT_BY(4),
        UNRECOGNIZED(-1);
        
        public static final int ENTRY_IN_VALUE = 1;
        public static final int ENTRY_INOUT_VALUE = 3;
        public static final int ENTRY_OUT_BY_VALUE = 4;
        public static final int ENTRY_OUT_VALUE = 2;
        public static final int ENTRY_UNKNOWN_VALUE = 0;
        private static final Internal.EnumLiteMap<Entry> internalValueMap = new Internal.EnumLiteMap<Entry>() {
            public Entry findValueByNumber(int number) {
                return Entry.forNumber(number);
            }
        };
        private final int value;

        private static final class EntryVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new EntryVerifier();

            private EntryVerifier() {
            }

            public boolean isInRange(int number) {
                return Entry.forNumber(number) != null;
            }
        }

        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static Entry valueOf(int value) {
            return forNumber(value);
        }

        public static Entry forNumber(int value) {
            switch (value) {
                case 0:
                    return ENTRY_UNKNOWN;
                case 1:
                    return ENTRY_IN;
                case 2:
                    return ENTRY_OUT;
                case 3:
                    return ENTRY_INOUT;
                case 4:
                    return ENTRY_OUT_BY;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Entry> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return EntryVerifier.INSTANCE;
        }

        private Entry(int value) {
            this.value = value;
        }
    }

    public enum Type implements Internal.EnumLite {
        TYPE_UNKNOWN(0),
        TYPE_BUY(1),
        TYPE_SELL(2),
        TYPE_BALANCE(3),
        TYPE_CREDIT(4),
        TYPE_CHARGE(5),
        TYPE_CORRECTION(6),
        TYPE_BONUS(7),
        TYPE_COMMISSION(8),
        TYPE_COMMISSION_DAILY(9),
        TYPE_COMMISSION_MONTHLY(10),
        TYPE_AGENT_DAILY(11),
        TYPE_AGENT_MONTHLY(12),
        TYPE_INTERESTRATE(13),
        TYPE_BUY_CANCELED(14),
        TYPE_SELL_CANCELED(15),
        TYPE_DIVIDEND(16),
        TYPE_DIVIDEND_FRANKED(17),
        TYPE_TAX(18),
        TYPE_AGENT(19),
        TYPE_SO_COMPENSATION(20),
        TYPE_SO_COMPENSATION_CREDIT(21),
        UNRECOGNIZED(-1);
        
        public static final int TYPE_AGENT_DAILY_VALUE = 11;
        public static final int TYPE_AGENT_MONTHLY_VALUE = 12;
        public static final int TYPE_AGENT_VALUE = 19;
        public static final int TYPE_BALANCE_VALUE = 3;
        public static final int TYPE_BONUS_VALUE = 7;
        public static final int TYPE_BUY_CANCELED_VALUE = 14;
        public static final int TYPE_BUY_VALUE = 1;
        public static final int TYPE_CHARGE_VALUE = 5;
        public static final int TYPE_COMMISSION_DAILY_VALUE = 9;
        public static final int TYPE_COMMISSION_MONTHLY_VALUE = 10;
        public static final int TYPE_COMMISSION_VALUE = 8;
        public static final int TYPE_CORRECTION_VALUE = 6;
        public static final int TYPE_CREDIT_VALUE = 4;
        public static final int TYPE_DIVIDEND_FRANKED_VALUE = 17;
        public static final int TYPE_DIVIDEND_VALUE = 16;
        public static final int TYPE_INTERESTRATE_VALUE = 13;
        public static final int TYPE_SELL_CANCELED_VALUE = 15;
        public static final int TYPE_SELL_VALUE = 2;
        public static final int TYPE_SO_COMPENSATION_CREDIT_VALUE = 21;
        public static final int TYPE_SO_COMPENSATION_VALUE = 20;
        public static final int TYPE_TAX_VALUE = 18;
        public static final int TYPE_UNKNOWN_VALUE = 0;
        private static final Internal.EnumLiteMap<Type> internalValueMap = new Internal.EnumLiteMap<Type>() {
            public Type findValueByNumber(int number) {
                return Type.forNumber(number);
            }
        };
        private final int value;

        private static final class TypeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new TypeVerifier();

            private TypeVerifier() {
            }

            public boolean isInRange(int number) {
                return Type.forNumber(number) != null;
            }
        }

        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static Type valueOf(int value) {
            return forNumber(value);
        }

        public static Type forNumber(int value) {
            switch (value) {
                case 0:
                    return TYPE_UNKNOWN;
                case 1:
                    return TYPE_BUY;
                case 2:
                    return TYPE_SELL;
                case 3:
                    return TYPE_BALANCE;
                case 4:
                    return TYPE_CREDIT;
                case 5:
                    return TYPE_CHARGE;
                case 6:
                    return TYPE_CORRECTION;
                case 7:
                    return TYPE_BONUS;
                case 8:
                    return TYPE_COMMISSION;
                case 9:
                    return TYPE_COMMISSION_DAILY;
                case 10:
                    return TYPE_COMMISSION_MONTHLY;
                case 11:
                    return TYPE_AGENT_DAILY;
                case 12:
                    return TYPE_AGENT_MONTHLY;
                case 13:
                    return TYPE_INTERESTRATE;
                case 14:
                    return TYPE_BUY_CANCELED;
                case 15:
                    return TYPE_SELL_CANCELED;
                case 16:
                    return TYPE_DIVIDEND;
                case 17:
                    return TYPE_DIVIDEND_FRANKED;
                case 18:
                    return TYPE_TAX;
                case 19:
                    return TYPE_AGENT;
                case 20:
                    return TYPE_SO_COMPENSATION;
                case 21:
                    return TYPE_SO_COMPENSATION_CREDIT;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Type> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return TypeVerifier.INSTANCE;
        }

        private Type(int value) {
            this.value = value;
        }
    }

    private Deal() {
    }

    public long getDealId() {
        return this.dealId_;
    }

    private void setDealId(long value) {
        this.dealId_ = value;
    }

    private void clearDealId() {
        this.dealId_ = 0;
    }

    public int getTypeValue() {
        return this.type_;
    }

    public Type getType() {
        Type result = Type.forNumber(this.type_);
        return result == null ? Type.UNRECOGNIZED : result;
    }

    private void setTypeValue(int value) {
        this.type_ = value;
    }

    private void setType(Type value) {
        this.type_ = value.getNumber();
    }

    private void clearType() {
        this.type_ = 0;
    }

    public String getSymbol() {
        return this.symbol_;
    }

    public ByteString getSymbolBytes() {
        return ByteString.copyFromUtf8(this.symbol_);
    }

    private void setSymbol(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.symbol_ = value;
    }

    private void clearSymbol() {
        this.symbol_ = getDefaultInstance().getSymbol();
    }

    private void setSymbolBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.symbol_ = value.toStringUtf8();
    }

    public double getPrice() {
        return this.price_;
    }

    private void setPrice(double value) {
        this.price_ = value;
    }

    private void clearPrice() {
        this.price_ = 0.0d;
    }

    public int getDigits() {
        return this.digits_;
    }

    private void setDigits(int value) {
        this.digits_ = value;
    }

    private void clearDigits() {
        this.digits_ = 0;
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

    public int getEntryValue() {
        return this.entry_;
    }

    public Entry getEntry() {
        Entry result = Entry.forNumber(this.entry_);
        return result == null ? Entry.UNRECOGNIZED : result;
    }

    private void setEntryValue(int value) {
        this.entry_ = value;
    }

    private void setEntry(Entry value) {
        this.entry_ = value.getNumber();
    }

    private void clearEntry() {
        this.entry_ = 0;
    }

    public long getTime() {
        return this.time_;
    }

    private void setTime(long value) {
        this.time_ = value;
    }

    private void clearTime() {
        this.time_ = 0;
    }

    public double getProfit() {
        return this.profit_;
    }

    private void setProfit(double value) {
        this.profit_ = value;
    }

    private void clearProfit() {
        this.profit_ = 0.0d;
    }

    public double getCommission() {
        return this.commission_;
    }

    private void setCommission(double value) {
        this.commission_ = value;
    }

    private void clearCommission() {
        this.commission_ = 0.0d;
    }

    public double getStorage() {
        return this.storage_;
    }

    private void setStorage(double value) {
        this.storage_ = value;
    }

    private void clearStorage() {
        this.storage_ = 0.0d;
    }

    public long getPositionId() {
        return this.positionId_;
    }

    private void setPositionId(long value) {
        this.positionId_ = value;
    }

    private void clearPositionId() {
        this.positionId_ = 0;
    }

    public String getComment() {
        return this.comment_;
    }

    public ByteString getCommentBytes() {
        return ByteString.copyFromUtf8(this.comment_);
    }

    private void setComment(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.comment_ = value;
    }

    private void clearComment() {
        this.comment_ = getDefaultInstance().getComment();
    }

    private void setCommentBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.comment_ = value.toStringUtf8();
    }

    public static Deal parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Deal) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Deal parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Deal) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Deal parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Deal) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Deal parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Deal) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Deal parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Deal) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Deal parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Deal) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Deal parseFrom(InputStream input) throws IOException {
        return (Deal) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Deal parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Deal) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Deal parseDelimitedFrom(InputStream input) throws IOException {
        return (Deal) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Deal parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Deal) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Deal parseFrom(CodedInputStream input) throws IOException {
        return (Deal) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Deal parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Deal) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Deal prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Deal();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout for the lite runtime, paired with the field names below
                return newMessageInfo(DEFAULT_INSTANCE, "\0\r\0\0\u0001\r\r\0\0\0\u0001\u0003\u0002\f\u0003\u0208\u0004\0\u0005\u000b\u0006\u0003\u0007\f\b\u0003\t\0\n\0\u000b\0\f\u0003\r\u0208", new Object[]{"dealId_", "type_", "symbol_", "price_", "digits_", "volume_", "entry_", "time_", "profit_", "commission_", "storage_", "positionId_", "comment_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Deal> parser = PARSER;
                if (parser == null) {
                    synchronized (Deal.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static Deal getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Deal> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        Deal deal = new Deal();
        DEFAULT_INSTANCE = deal;
        GeneratedMessageLite.registerDefaultInstance(Deal.class, deal);
    }
}
