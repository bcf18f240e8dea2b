package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class Account extends
        GeneratedMessageLite<Account, Account.Builder> implements
        AccountOrBuilder {
    public static final int CURRENCY_FIELD_NUMBER = 2;
    private java.lang.String currency_ = "";
    /**
     * <pre>
     * the currency of the account
     * </pre>
     */
    @java.lang.Override
    public java.lang.String getCurrency() {
        return currency_;
    }
    /**
     * <pre>
     * the currency of the account
     * </pre>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
            getCurrencyBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(currency_);
    }
    /**
     * <pre>
     * the currency of the account
     * </pre>
     */
    private void setCurrency(
            java.lang.String value) {
        value.getClass();
        currency_ = value;

    }
    /**
     * <pre>
     * the currency of the account
     * </pre>
     */
    private void clearCurrency() {
        currency_ = getDefaultInstance().getCurrency();
    }
    /**
     * <pre>
     * the currency of the account
     * </pre>
     */
    private void setCurrencyBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        currency_ = value.toStringUtf8();

    }

    public static final int DIGITS_FIELD_NUMBER = 3;
    private int digits_;
    /**
     * <pre>
     * digits number of the account
     * </pre>
     */
    @java.lang.Override
    public int getDigits() {
        return digits_;
    }
    /**
     * <pre>
     * digits number of the account
     * </pre>
     */
    private void setDigits(int value) {

        digits_ = value;
    }
    /**
     * <pre>
     * digits number of the account
     * </pre>
     */
    private void clearDigits() {

        digits_ = 0;
    }

    public static final int BALANCE_FIELD_NUMBER = 4;
    private long balance_;
    /**
     * <pre>
     * the account balance
     * </pre>
     */
    @java.lang.Override
    public long getBalance() {
        return balance_;
    }
    /**
     * <pre>
     * the account balance
     * </pre>
     */
    private void setBalance(long value) {

        balance_ = value;
    }
    /**
     * <pre>
     * the account balance
     * </pre>
     */
    private void clearBalance() {

        balance_ = 0L;
    }

    public static final int CREDIT_FIELD_NUMBER = 5;
    private long credit_;
    /**
     * <pre>
     * the account credit
     * </pre>
     */
    @java.lang.Override
    public long getCredit() {
        return credit_;
    }
    /**
     * <pre>
     * the account credit
     * </pre>
     */
    private void setCredit(long value) {

        credit_ = value;
    }
    /**
     * <pre>
     * the account credit
     * </pre>
     */
    private void clearCredit() {

        credit_ = 0L;
    }

    public static final int MARGIN_FIELD_NUMBER = 6;
    private long margin_;
    /**
     * <pre>
     * the account margin
     * </pre>
     */
    @java.lang.Override
    public long getMargin() {
        return margin_;
    }
    /**
     * <pre>
     * the account margin
     * </pre>
     */
    private void setMargin(long value) {

        margin_ = value;
    }
    /**
     * <pre>
     * the account margin
     * </pre>
     */
    private void clearMargin() {

        margin_ = 0L;
    }

    public static final int FREE_MARGIN_FIELD_NUMBER = 7;
    private long freeMargin_;
    /**
     * <pre>
     * the account free margin
     * </pre>
     */
    @java.lang.Override
    public long getFreeMargin() {
        return freeMargin_;
    }
    /**
     * <pre>
     * the account free margin
     * </pre>
     */
    private void setFreeMargin(long value) {

        freeMargin_ = value;
    }
    /**
     * <pre>
     * the account free margin
     * </pre>
     */
    private void clearFreeMargin() {

        freeMargin_ = 0L;
    }

    public static final int EQUITY_FIELD_NUMBER = 8;
    private long equity_;
    /**
     * <pre>
     * the account equity
     * </pre>
     */
    @java.lang.Override
    public long getEquity() {
        return equity_;
    }
    /**
     * <pre>
     * the account equity
     * </pre>
     */
    private void setEquity(long value) {

        equity_ = value;
    }
    /**
     * <pre>
     * the account equity
     * </pre>
     */
    private void clearEquity() {

        equity_ = 0L;
    }

    public static final int LEVERAGE_FIELD_NUMBER = 9;
    private long leverage_;
    /**
     * <pre>
     * the account leverage
     * </pre>
     */
    @java.lang.Override
    public long getLeverage() {
        return leverage_;
    }
    /**
     * <pre>
     * the account leverage
     * </pre>
     */
    private void setLeverage(long value) {

        leverage_ = value;
    }
    /**
     * <pre>
     * the account leverage
     * </pre>
     */
    private void clearLeverage() {

        leverage_ = 0L;
    }

    public static final int MARGIN_MODE_FIELD_NUMBER = 10;
    private int marginMode_;
    /**
     * <pre>
     * the account margin mode
     * </pre>
     */
    @java.lang.Override
    public int getMarginModeValue() {
        return marginMode_;
    }
    /**
     * <pre>
     * the account margin mode
     * </pre>
     */
    @java.lang.Override
    public MarginMode getMarginMode() {
        MarginMode result = MarginMode.forNumber(marginMode_);
        return result == null ? MarginMode.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * the account margin mode
     * </pre>
     */
    private void setMarginModeValue(int value) {
        marginMode_ = value;
    }
    /**
     * <pre>
     * the account margin mode
     * </pre>
     */
    private void setMarginMode(MarginMode value) {
        marginMode_ = value.getNumber();

    }
    /**
     * <pre>
     * the account margin mode
     * </pre>
     */
    private void clearMarginMode() {

        marginMode_ = 0;
    }

    public static Account parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Account parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Account parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Account parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Account parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Account parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Account parseFrom(
            java.io.InputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Account parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Account parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Account parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Account parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Account parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Account prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    public static final class Builder extends
            GeneratedMessageLite.Builder<Account, Builder> implements
            AccountOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * the currency of the account
         * </pre>
         */
        @java.lang.Override
        public java.lang.String getCurrency() {
            return instance.getCurrency();
        }
        /**
         * <pre>
         * the currency of the account
         * </pre>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
                getCurrencyBytes() {
            return instance.getCurrencyBytes();
        }
        /**
         * <pre>
         * the currency of the account
         * </pre>
         */
        public Builder setCurrency(
                java.lang.String value) {
            copyOnWrite();
            instance.setCurrency(value);
            return this;
        }
        /**
         * <pre>
         * the currency of the account
         * </pre>
         */
        public Builder clearCurrency() {
            copyOnWrite();
            instance.clearCurrency();
            return this;
        }
        /**
         * <pre>
         * the currency of the account
         * </pre>
         */
        public Builder setCurrencyBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCurrencyBytes(value);
            return this;
        }


        /**
         * <pre>
         * digits number of the account
         * </pre>
         */
        @java.lang.Override
        public int getDigits() {
            return instance.getDigits();
        }
        /**
         * <pre>
         * digits number of the account
         * </pre>
         */
        public Builder setDigits(int value) {
            copyOnWrite();
            instance.setDigits(value);
            return this;
        }
        /**
         * <pre>
         * digits number of the account
         * </pre>
         */
        public Builder clearDigits() {
            copyOnWrite();
            instance.clearDigits();
            return this;
        }


        /**
         * <pre>
         * the account balance
         * </pre>
         */
        @java.lang.Override
        public long getBalance() {
            return instance.getBalance();
        }
        /**
         * <pre>
         * the account balance
         * </pre>
         */
        public Builder setBalance(long value) {
            copyOnWrite();
            instance.setBalance(value);
            return this;
        }
        /**
         * <pre>
         * the account balance
         * </pre>
         */
        public Builder clearBalance() {
            copyOnWrite();
            instance.clearBalance();
            return this;
        }


        /**
         * <pre>
         * the account credit
         * </pre>
         */
        @java.lang.Override
        public long getCredit() {
            return instance.getCredit();
        }
        /**
         * <pre>
         * the account credit
         * </pre>
         */
        public Builder setCredit(long value) {
            copyOnWrite();
            instance.setCredit(value);
            return this;
        }
        /**
         * <pre>
         * the account credit
         * </pre>
         */
        public Builder clearCredit() {
            copyOnWrite();
            instance.clearCredit();
            return this;
        }


        /**
         * <pre>
         * the account margin
         * </pre>
         */
        @java.lang.Override
        public long getMargin() {
            return instance.getMargin();
        }
        /**
         * <pre>
         * the account margin
         * </pre>
         */
        public Builder setMargin(long value) {
            copyOnWrite();
            instance.setMargin(value);
            return this;
        }
        /**
         * <pre>
         * the account margin
         * </pre>
         */
        public Builder clearMargin() {
            copyOnWrite();
            instance.clearMargin();
            return this;
        }


        /**
         * <pre>
         * the account free margin
         * </pre>
         */
        @java.lang.Override
        public long getFreeMargin() {
            return instance.getFreeMargin();
        }
        /**
         * <pre>
         * the account free margin
         * </pre>
         */
        public Builder setFreeMargin(long value) {
            copyOnWrite();
            instance.setFreeMargin(value);
            return this;
        }
        /**
         * <pre>
         * the account free margin
         * </pre>
         */
        public Builder clearFreeMargin() {
            copyOnWrite();
            instance.clearFreeMargin();
            return this;
        }


        /**
         * <pre>
         * the account equity
         * </pre>
         */
        @java.lang.Override
        public long getEquity() {
            return instance.getEquity();
        }
        /**
         * <pre>
         * the account equity
         * </pre>
         */
        public Builder setEquity(long value) {
            copyOnWrite();
            instance.setEquity(value);
            return this;
        }
        /**
         * <pre>
         * the account equity
         * </pre>
         */
        public Builder clearEquity() {
            copyOnWrite();
            instance.clearEquity();
            return this;
        }


        /**
         * <pre>
         * the account leverage
         * </pre>
         */
        @java.lang.Override
        public long getLeverage() {
            return instance.getLeverage();
        }
        /**
         * <pre>
         * the account leverage
         * </pre>
         */
        public Builder setLeverage(long value) {
            copyOnWrite();
            instance.setLeverage(value);
            return this;
        }
        /**
         * <pre>
         * the account leverage
         * </pre>
         */
        public Builder clearLeverage() {
            copyOnWrite();
            instance.clearLeverage();
            return this;
        }


        /**
         * <pre>
         * the account margin mode
         * </pre>
         */
        @java.lang.Override
        public int getMarginModeValue() {
            return instance.getMarginModeValue();
        }
        /**
         * <pre>
         * the account margin mode
         * </pre>
         */
        public Builder setMarginModeValue(int value) {
            copyOnWrite();
            instance.setMarginModeValue(value);
            return this;
        }
        /**
         * <pre>
         * the account margin mode
         * </pre>
         */
        @java.lang.Override
        public MarginMode getMarginMode() {
            return instance.getMarginMode();
        }
        /**
         * <pre>
         * the account margin mode
         * </pre>
         */
        public Builder setMarginMode(MarginMode value) {
            copyOnWrite();
            instance.setMarginMode(value);
            return this;
        }
        /**
         * <pre>
         * the account margin mode
         * </pre>
         */
        public Builder clearMarginMode() {
            copyOnWrite();
            instance.clearMarginMode();
            return this;
        }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Account();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "currency_",
                        "digits_",
                        "balance_",
                        "credit_",
                        "margin_",
                        "freeMargin_",
                        "equity_",
                        "leverage_",
                        "marginMode_",
                };
                String info =
                        "\u0000\t\u0000\u0000\u0002\n\t\u0000\u0000\u0000\u0002\u0208\u0003\u000b\u0004\u0002" +
                                "\u0005\u0002\u0006\u0002\u0007\u0002\b\u0002\t\u0002\n\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Account> parser = PARSER;
                if (parser == null) {
                    synchronized (Account.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Account>(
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

    private static final Account DEFAULT_INSTANCE;
    static {
        Account defaultInstance = new Account();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Account.class, defaultInstance);
    }

    public static Account getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Account> PARSER;

    public static com.google.protobuf.Parser<Account> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public enum MarginMode
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>UNKNOWN = 0;</code>
         */
        UNKNOWN(0),
        /**
         * <code>NETTING = 1;</code>
         */
        NETTING(1),
        /**
         * <code>EXCHANGE = 2;</code>
         */
        EXCHANGE(2),
        /**
         * <code>HEDGING = 3;</code>
         */
        HEDGING(3),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>UNKNOWN = 0;</code>
         */
        public static final int UNKNOWN_VALUE = 0;
        /**
         * <code>NETTING = 1;</code>
         */
        public static final int NETTING_VALUE = 1;
        /**
         * <code>EXCHANGE = 2;</code>
         */
        public static final int EXCHANGE_VALUE = 2;
        /**
         * <code>HEDGING = 3;</code>
         */
        public static final int HEDGING_VALUE = 3;


        @java.lang.Override
        public final int getNumber() {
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
        public static MarginMode valueOf(int value) {
            return forNumber(value);
        }


        public static MarginMode forNumber(int value) {
            switch (value) {
                case 0: return UNKNOWN;
                case 1: return NETTING;
                case 2: return EXCHANGE;
                case 3: return HEDGING;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<MarginMode>
                internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                MarginMode> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<MarginMode>() {
                    public MarginMode findValueByNumber(int number) {
                        return MarginMode.forNumber(number);
                    }
                };


        public static com.google.protobuf.Internal.EnumVerifier
                internalGetVerifier() {
            return MarginModeVerifier.INSTANCE;
        }

        private static final class MarginModeVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new MarginModeVerifier();
            public boolean isInRange(int number) {
                return MarginMode.forNumber(number) != null;
            }
        };

        private final int value;

        private MarginMode(int value) {
            this.value = value;
        }
    }

}
