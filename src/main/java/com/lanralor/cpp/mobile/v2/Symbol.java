package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.AbstractMessageLite;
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
import java.util.Collections;
import java.util.List;

public final class Symbol extends
        GeneratedMessageLite<Symbol, Symbol.Builder> implements
        SymbolOrBuilder {
    private Symbol() {
        marginInitialRates_ = emptyDoubleList();
        marginMaintenanceRates_ = emptyDoubleList();
        symbol_ = "";
        description_ = "";
        groupName_ = "";
        groupDescription_ = "";
        baseCurrency_ = "";
        quotedCurrency_ = "";
        marginCurrency_ = "";
        quoteSessions_ = emptyProtobufList();
        tradeSessions_ = emptyProtobufList();
        holidays_ = emptyProtobufList();
    }

    public enum TradeMode
            implements Internal.EnumLite {
        TRADE_MODE_UNKNOWN(0),
        TRADE_MODE_DISABLED(1),
        TRADE_MODE_CLOSE_ONLY(2),
        TRADE_MODE_FULL(3),
        TRADE_MODE_LONG_ONLY(4),
        TRADE_MODE_SHORT_ONLY(5),
        UNRECOGNIZED(-1),
        ;

        public static final int TRADE_MODE_UNKNOWN_VALUE = 0;
        public static final int TRADE_MODE_DISABLED_VALUE = 1;
        public static final int TRADE_MODE_CLOSE_ONLY_VALUE = 2;
        public static final int TRADE_MODE_FULL_VALUE = 3;
        public static final int TRADE_MODE_LONG_ONLY_VALUE = 4;
        public static final int TRADE_MODE_SHORT_ONLY_VALUE = 5;


        @Override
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
        public static TradeMode valueOf(int value) {
            return forNumber(value);
        }

        public static TradeMode forNumber(int value) {
            switch (value) {
                case 0:
                    return TRADE_MODE_UNKNOWN;
                case 1:
                    return TRADE_MODE_DISABLED;
                case 2:
                    return TRADE_MODE_CLOSE_ONLY;
                case 3:
                    return TRADE_MODE_FULL;
                case 4:
                    return TRADE_MODE_LONG_ONLY;
                case 5:
                    return TRADE_MODE_SHORT_ONLY;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<TradeMode>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                TradeMode> internalValueMap =
                new Internal.EnumLiteMap<TradeMode>() {
                    @Override
                    public TradeMode findValueByNumber(int number) {
                        return TradeMode.forNumber(number);
                    }
                };


        public static Internal.EnumVerifier
        internalGetVerifier() {
            return TradeModeVerifier.INSTANCE;
        }

        private static final class TradeModeVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE =
                    new TradeModeVerifier();

            @Override
            public boolean isInRange(int number) {
                return TradeMode.forNumber(number) != null;
            }
        }


        private final int value;

        private TradeMode(int value) {
            this.value = value;
        }
    }

    public enum ExecutionMode
            implements Internal.EnumLite {
        EXECUTION_MODE_UNKNOWN(0),
        EXECUTION_MODE_MARKET(1),
        EXECUTION_MODE_INSTANT(2),
        EXECUTION_MODE_REQUEST(3),
        EXECUTION_MODE_EXCHANGE(4),
        UNRECOGNIZED(-1),
        ;

        public static final int EXECUTION_MODE_UNKNOWN_VALUE = 0;
        public static final int EXECUTION_MODE_MARKET_VALUE = 1;
        public static final int EXECUTION_MODE_INSTANT_VALUE = 2;
        public static final int EXECUTION_MODE_REQUEST_VALUE = 3;
        public static final int EXECUTION_MODE_EXCHANGE_VALUE = 4;


        @Override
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
        public static ExecutionMode valueOf(int value) {
            return forNumber(value);
        }

        public static ExecutionMode forNumber(int value) {
            switch (value) {
                case 0:
                    return EXECUTION_MODE_UNKNOWN;
                case 1:
                    return EXECUTION_MODE_MARKET;
                case 2:
                    return EXECUTION_MODE_INSTANT;
                case 3:
                    return EXECUTION_MODE_REQUEST;
                case 4:
                    return EXECUTION_MODE_EXCHANGE;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ExecutionMode>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                ExecutionMode> internalValueMap =
                new Internal.EnumLiteMap<ExecutionMode>() {
                    @Override
                    public ExecutionMode findValueByNumber(int number) {
                        return ExecutionMode.forNumber(number);
                    }
                };


        public static Internal.EnumVerifier
        internalGetVerifier() {
            return ExecutionModeVerifier.INSTANCE;
        }

        private static final class ExecutionModeVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE =
                    new ExecutionModeVerifier();

            @Override
            public boolean isInRange(int number) {
                return ExecutionMode.forNumber(number) != null;
            }
        }


        private final int value;

        private ExecutionMode(int value) {
            this.value = value;
        }
    }

    public enum ProfitMode
            implements Internal.EnumLite {
        PROFIT_MODE_UNKNOWN(0),
        PROFIT_MODE_FOREX_BY_MARKET(1),
        PROFIT_MODE_FOREX_BY_DEALS(2),
        PROFIT_MODE_CFD(3),
        PROFIT_MODE_FUTURE(4),
        UNRECOGNIZED(-1),
        ;

        public static final int PROFIT_MODE_UNKNOWN_VALUE = 0;
        public static final int PROFIT_MODE_FOREX_BY_MARKET_VALUE = 1;
        public static final int PROFIT_MODE_FOREX_BY_DEALS_VALUE = 2;
        public static final int PROFIT_MODE_CFD_VALUE = 3;
        public static final int PROFIT_MODE_FUTURE_VALUE = 4;


        @Override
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
        public static ProfitMode valueOf(int value) {
            return forNumber(value);
        }

        public static ProfitMode forNumber(int value) {
            switch (value) {
                case 0:
                    return PROFIT_MODE_UNKNOWN;
                case 1:
                    return PROFIT_MODE_FOREX_BY_MARKET;
                case 2:
                    return PROFIT_MODE_FOREX_BY_DEALS;
                case 3:
                    return PROFIT_MODE_CFD;
                case 4:
                    return PROFIT_MODE_FUTURE;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ProfitMode>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                ProfitMode> internalValueMap =
                new Internal.EnumLiteMap<ProfitMode>() {
                    @Override
                    public ProfitMode findValueByNumber(int number) {
                        return ProfitMode.forNumber(number);
                    }
                };


        public static Internal.EnumVerifier
        internalGetVerifier() {
            return ProfitModeVerifier.INSTANCE;
        }

        private static final class ProfitModeVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE =
                    new ProfitModeVerifier();

            @Override
            public boolean isInRange(int number) {
                return ProfitMode.forNumber(number) != null;
            }
        }


        private final int value;

        private ProfitMode(int value) {
            this.value = value;
        }
    }

    public enum MarginMode
            implements Internal.EnumLite {
        MARGIN_MODE_UNKNOWN(0),
        MARGIN_MODE_FOREX(1),
        MARGIN_MODE_CFD(2),
        MARGIN_MODE_FUTURE(3),
        MARGIN_MODE_CFD_INDEX(4),
        MARGIN_MODE_CFD_LEVERAGE(5),
        MARGIN_MODE_FOREX_NO_LEVERAGE(6),
        UNRECOGNIZED(-1),
        ;

        public static final int MARGIN_MODE_UNKNOWN_VALUE = 0;
        public static final int MARGIN_MODE_FOREX_VALUE = 1;
        public static final int MARGIN_MODE_CFD_VALUE = 2;
        public static final int MARGIN_MODE_FUTURE_VALUE = 3;
        public static final int MARGIN_MODE_CFD_INDEX_VALUE = 4;
        public static final int MARGIN_MODE_CFD_LEVERAGE_VALUE = 5;
        public static final int MARGIN_MODE_FOREX_NO_LEVERAGE_VALUE = 6;


        @Override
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
        public static MarginMode valueOf(int value) {
            return forNumber(value);
        }

        public static MarginMode forNumber(int value) {
            switch (value) {
                case 0:
                    return MARGIN_MODE_UNKNOWN;
                case 1:
                    return MARGIN_MODE_FOREX;
                case 2:
                    return MARGIN_MODE_CFD;
                case 3:
                    return MARGIN_MODE_FUTURE;
                case 4:
                    return MARGIN_MODE_CFD_INDEX;
                case 5:
                    return MARGIN_MODE_CFD_LEVERAGE;
                case 6:
                    return MARGIN_MODE_FOREX_NO_LEVERAGE;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<MarginMode>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                MarginMode> internalValueMap =
                new Internal.EnumLiteMap<MarginMode>() {
                    @Override
                    public MarginMode findValueByNumber(int number) {
                        return MarginMode.forNumber(number);
                    }
                };


        public static Internal.EnumVerifier
        internalGetVerifier() {
            return MarginModeVerifier.INSTANCE;
        }

        private static final class MarginModeVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE =
                    new MarginModeVerifier();

            @Override
            public boolean isInRange(int number) {
                return MarginMode.forNumber(number) != null;
            }
        }


        private final int value;

        private MarginMode(int value) {
            this.value = value;
        }
    }

    public enum SwapMode
            implements Internal.EnumLite {
        SWAP_MODE_UNKNOWN(0),
        SWAP_MODE_DISABLED(1),
        SWAP_MODE_BY_POINTS(2),
        SWAP_MODE_BY_SYMBOL_CURRENCY(3),
        SWAP_MODE_BY_MARGIN_CURRENCY(4),
        SWAP_MODE_BY_GROUP_CURRENCY(5),
        SWAP_MODE_BY_INTERESET_CURRENT(6),
        SWAP_MODE_BY_INTERESET_OPEN(7),
        SWAP_REOPEN_BY_BID(8),
        SWAP_REOPEN_BY_CLOSE_PRICE(9),
        SWAP_BY_PROFIT_CURRENCY(10),
        UNRECOGNIZED(-1),
        ;

        public static final int SWAP_MODE_UNKNOWN_VALUE = 0;
        public static final int SWAP_MODE_DISABLED_VALUE = 1;
        public static final int SWAP_MODE_BY_POINTS_VALUE = 2;
        public static final int SWAP_MODE_BY_SYMBOL_CURRENCY_VALUE = 3;
        public static final int SWAP_MODE_BY_MARGIN_CURRENCY_VALUE = 4;
        public static final int SWAP_MODE_BY_GROUP_CURRENCY_VALUE = 5;
        public static final int SWAP_MODE_BY_INTERESET_CURRENT_VALUE = 6;
        public static final int SWAP_MODE_BY_INTERESET_OPEN_VALUE = 7;
        public static final int SWAP_REOPEN_BY_BID_VALUE = 8;
        public static final int SWAP_REOPEN_BY_CLOSE_PRICE_VALUE = 9;
        public static final int SWAP_BY_PROFIT_CURRENCY_VALUE = 10;


        @Override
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
        public static SwapMode valueOf(int value) {
            return forNumber(value);
        }

        public static SwapMode forNumber(int value) {
            switch (value) {
                case 0:
                    return SWAP_MODE_UNKNOWN;
                case 1:
                    return SWAP_MODE_DISABLED;
                case 2:
                    return SWAP_MODE_BY_POINTS;
                case 3:
                    return SWAP_MODE_BY_SYMBOL_CURRENCY;
                case 4:
                    return SWAP_MODE_BY_MARGIN_CURRENCY;
                case 5:
                    return SWAP_MODE_BY_GROUP_CURRENCY;
                case 6:
                    return SWAP_MODE_BY_INTERESET_CURRENT;
                case 7:
                    return SWAP_MODE_BY_INTERESET_OPEN;
                case 8:
                    return SWAP_REOPEN_BY_BID;
                case 9:
                    return SWAP_REOPEN_BY_CLOSE_PRICE;
                case 10:
                    return SWAP_BY_PROFIT_CURRENCY;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<SwapMode>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                SwapMode> internalValueMap =
                new Internal.EnumLiteMap<SwapMode>() {
                    @Override
                    public SwapMode findValueByNumber(int number) {
                        return SwapMode.forNumber(number);
                    }
                };


        public static Internal.EnumVerifier
        internalGetVerifier() {
            return SwapModeVerifier.INSTANCE;
        }

        private static final class SwapModeVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE =
                    new SwapModeVerifier();

            @Override
            public boolean isInRange(int number) {
                return SwapMode.forNumber(number) != null;
            }
        }


        private final int value;

        private SwapMode(int value) {
            this.value = value;
        }
    }

    public enum SwapDays
            implements Internal.EnumLite {
        SWAP_DAYS_UNKNOWN(0),
        SWAP_DAYS_SUNDAY(1),
        SWAP_DAYS_MONDAY(2),
        SWAP_DAYS_TUEDAY(3),
        SWAP_DAYS_WEDNESDAY(4),
        SWAP_DAYS_THURSDAY(5),
        SWAP_DAYS_FRIDAY(6),
        SWAP_DAYS_SATURDAY(7),
        SWAP_DAYS_DISABLED(8),
        UNRECOGNIZED(-1),
        ;

        public static final int SWAP_DAYS_UNKNOWN_VALUE = 0;
        public static final int SWAP_DAYS_SUNDAY_VALUE = 1;
        public static final int SWAP_DAYS_MONDAY_VALUE = 2;
        public static final int SWAP_DAYS_TUEDAY_VALUE = 3;
        public static final int SWAP_DAYS_WEDNESDAY_VALUE = 4;
        public static final int SWAP_DAYS_THURSDAY_VALUE = 5;
        public static final int SWAP_DAYS_FRIDAY_VALUE = 6;
        public static final int SWAP_DAYS_SATURDAY_VALUE = 7;
        public static final int SWAP_DAYS_DISABLED_VALUE = 8;


        @Override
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
        public static SwapDays valueOf(int value) {
            return forNumber(value);
        }

        public static SwapDays forNumber(int value) {
            switch (value) {
                case 0:
                    return SWAP_DAYS_UNKNOWN;
                case 1:
                    return SWAP_DAYS_SUNDAY;
                case 2:
                    return SWAP_DAYS_MONDAY;
                case 3:
                    return SWAP_DAYS_TUEDAY;
                case 4:
                    return SWAP_DAYS_WEDNESDAY;
                case 5:
                    return SWAP_DAYS_THURSDAY;
                case 6:
                    return SWAP_DAYS_FRIDAY;
                case 7:
                    return SWAP_DAYS_SATURDAY;
                case 8:
                    return SWAP_DAYS_DISABLED;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<SwapDays>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                SwapDays> internalValueMap =
                new Internal.EnumLiteMap<SwapDays>() {
                    @Override
                    public SwapDays findValueByNumber(int number) {
                        return SwapDays.forNumber(number);
                    }
                };


        public static Internal.EnumVerifier
        internalGetVerifier() {
            return SwapDaysVerifier.INSTANCE;
        }

        private static final class SwapDaysVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE =
                    new SwapDaysVerifier();

            @Override
            public boolean isInRange(int number) {
                return SwapDays.forNumber(number) != null;
            }
        }


        private final int value;

        private SwapDays(int value) {
            this.value = value;
        }
    }

    public enum OrdersFlags
            implements Internal.EnumLite {
        ORDERS_FLAGS_NONE(0),
        ORDERS_FLAGS_MARKET(1),
        ORDERS_FLAGS_LIMIT(2),
        ORDERS_FLAGS_STOP(4),
        ORDERS_FLAGS_STOP_LIMIT(8),
        ORDERS_FLAGS_SL(16),
        ORDERS_FLAGS_TP(32),
        ORDERS_FLAGS_CLOSE_BY(64),
        ORDERS_FLAGS_ALL(127),
        UNRECOGNIZED(-1),
        ;

        public static final int ORDERS_FLAGS_NONE_VALUE = 0;
        public static final int ORDERS_FLAGS_MARKET_VALUE = 1;
        public static final int ORDERS_FLAGS_LIMIT_VALUE = 2;
        public static final int ORDERS_FLAGS_STOP_VALUE = 4;
        public static final int ORDERS_FLAGS_STOP_LIMIT_VALUE = 8;
        public static final int ORDERS_FLAGS_SL_VALUE = 16;
        public static final int ORDERS_FLAGS_TP_VALUE = 32;
        public static final int ORDERS_FLAGS_CLOSE_BY_VALUE = 64;
        public static final int ORDERS_FLAGS_ALL_VALUE = 127;


        @Override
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
        public static OrdersFlags valueOf(int value) {
            return forNumber(value);
        }

        public static OrdersFlags forNumber(int value) {
            switch (value) {
                case 0:
                    return ORDERS_FLAGS_NONE;
                case 1:
                    return ORDERS_FLAGS_MARKET;
                case 2:
                    return ORDERS_FLAGS_LIMIT;
                case 4:
                    return ORDERS_FLAGS_STOP;
                case 8:
                    return ORDERS_FLAGS_STOP_LIMIT;
                case 16:
                    return ORDERS_FLAGS_SL;
                case 32:
                    return ORDERS_FLAGS_TP;
                case 64:
                    return ORDERS_FLAGS_CLOSE_BY;
                case 127:
                    return ORDERS_FLAGS_ALL;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<OrdersFlags>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                OrdersFlags> internalValueMap =
                new Internal.EnumLiteMap<OrdersFlags>() {
                    @Override
                    public OrdersFlags findValueByNumber(int number) {
                        return OrdersFlags.forNumber(number);
                    }
                };


        public static Internal.EnumVerifier
        internalGetVerifier() {
            return OrdersFlagsVerifier.INSTANCE;
        }

        private static final class OrdersFlagsVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE =
                    new OrdersFlagsVerifier();

            @Override
            public boolean isInRange(int number) {
                return OrdersFlags.forNumber(number) != null;
            }
        }


        private final int value;

        private OrdersFlags(int value) {
            this.value = value;
        }
    }

    public enum ExpirationFlags
            implements Internal.EnumLite {
        EXPIRATION_FLAGS_NONE(0),
        EXPIRATION_FLAGS_GTC(1),
        EXPIRATION_FLAGS_DAY(2),
        EXPIRATION_FLAGS_SPECIFIED(4),
        EXPIRATION_FLAGS_SPECIFIED_DAY(8),
        EXPIRATION_FLAGS_ALL(15),
        UNRECOGNIZED(-1),
        ;

        public static final int EXPIRATION_FLAGS_NONE_VALUE = 0;
        public static final int EXPIRATION_FLAGS_GTC_VALUE = 1;
        public static final int EXPIRATION_FLAGS_DAY_VALUE = 2;
        public static final int EXPIRATION_FLAGS_SPECIFIED_VALUE = 4;
        public static final int EXPIRATION_FLAGS_SPECIFIED_DAY_VALUE = 8;
        public static final int EXPIRATION_FLAGS_ALL_VALUE = 15;


        @Override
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
        public static ExpirationFlags valueOf(int value) {
            return forNumber(value);
        }

        public static ExpirationFlags forNumber(int value) {
            switch (value) {
                case 0:
                    return EXPIRATION_FLAGS_NONE;
                case 1:
                    return EXPIRATION_FLAGS_GTC;
                case 2:
                    return EXPIRATION_FLAGS_DAY;
                case 4:
                    return EXPIRATION_FLAGS_SPECIFIED;
                case 8:
                    return EXPIRATION_FLAGS_SPECIFIED_DAY;
                case 15:
                    return EXPIRATION_FLAGS_ALL;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ExpirationFlags>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                ExpirationFlags> internalValueMap =
                new Internal.EnumLiteMap<ExpirationFlags>() {
                    @Override
                    public ExpirationFlags findValueByNumber(int number) {
                        return ExpirationFlags.forNumber(number);
                    }
                };


        public static Internal.EnumVerifier
        internalGetVerifier() {
            return ExpirationFlagsVerifier.INSTANCE;
        }

        private static final class ExpirationFlagsVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE =
                    new ExpirationFlagsVerifier();

            @Override
            public boolean isInRange(int number) {
                return ExpirationFlags.forNumber(number) != null;
            }
        }


        private final int value;

        private ExpirationFlags(int value) {
            this.value = value;
        }
    }

    public enum FillingFlags
            implements Internal.EnumLite {
        FILLING_FLAGS_NONE(0),
        FILLING_FLAGS_FOK(1),
        FILLING_FLAGS_IOC(2),
        FILLING_FLAGS_ALL(3),
        UNRECOGNIZED(-1),
        ;

        public static final int FILLING_FLAGS_NONE_VALUE = 0;
        public static final int FILLING_FLAGS_FOK_VALUE = 1;
        public static final int FILLING_FLAGS_IOC_VALUE = 2;
        public static final int FILLING_FLAGS_ALL_VALUE = 3;


        @Override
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
        public static FillingFlags valueOf(int value) {
            return forNumber(value);
        }

        public static FillingFlags forNumber(int value) {
            switch (value) {
                case 0:
                    return FILLING_FLAGS_NONE;
                case 1:
                    return FILLING_FLAGS_FOK;
                case 2:
                    return FILLING_FLAGS_IOC;
                case 3:
                    return FILLING_FLAGS_ALL;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<FillingFlags>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                FillingFlags> internalValueMap =
                new Internal.EnumLiteMap<FillingFlags>() {
                    @Override
                    public FillingFlags findValueByNumber(int number) {
                        return FillingFlags.forNumber(number);
                    }
                };


        public static Internal.EnumVerifier
        internalGetVerifier() {
            return FillingFlagsVerifier.INSTANCE;
        }

        private static final class FillingFlagsVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE =
                    new FillingFlagsVerifier();

            @Override
            public boolean isInRange(int number) {
                return FillingFlags.forNumber(number) != null;
            }
        }


        private final int value;

        private FillingFlags(int value) {
            this.value = value;
        }
    }

    public enum GTCMode
            implements Internal.EnumLite {
        GTC_MODE_UNKNOWN(0),
        GTC_MODE_GTC(1),
        GTC_MODE_DAILY(2),
        GTC_MODE_DAILY_NO_STOPS(3),
        UNRECOGNIZED(-1),
        ;

        public static final int GTC_MODE_UNKNOWN_VALUE = 0;
        public static final int GTC_MODE_GTC_VALUE = 1;
        public static final int GTC_MODE_DAILY_VALUE = 2;
        public static final int GTC_MODE_DAILY_NO_STOPS_VALUE = 3;


        @Override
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
        public static GTCMode valueOf(int value) {
            return forNumber(value);
        }

        public static GTCMode forNumber(int value) {
            switch (value) {
                case 0:
                    return GTC_MODE_UNKNOWN;
                case 1:
                    return GTC_MODE_GTC;
                case 2:
                    return GTC_MODE_DAILY;
                case 3:
                    return GTC_MODE_DAILY_NO_STOPS;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<GTCMode>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                GTCMode> internalValueMap =
                new Internal.EnumLiteMap<GTCMode>() {
                    @Override
                    public GTCMode findValueByNumber(int number) {
                        return GTCMode.forNumber(number);
                    }
                };


        public static Internal.EnumVerifier
        internalGetVerifier() {
            return GTCModeVerifier.INSTANCE;
        }

        private static final class GTCModeVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE =
                    new GTCModeVerifier();

            @Override
            public boolean isInRange(int number) {
                return GTCMode.forNumber(number) != null;
            }
        }


        private final int value;

        private GTCMode(int value) {
            this.value = value;
        }
    }

    public enum MarginRateType
            implements Internal.EnumLite {
        MARGIN_RATE_BUY(0),
        MARGIN_RATE_SELL(1),
        MARGIN_RATE_BUY_LIMIT(2),
        MARGIN_RATE_SELL_LIMIT(3),
        MARGIN_RATE_BUY_STOP(4),
        MARGIN_RATE_SELL_STOP(5),
        MARGIN_RATE_BUY_STOP_LIMIT(6),
        MARGIN_RATE_SELL_STOP_LIMIT(7),
        UNRECOGNIZED(-1),
        ;

        public static final int MARGIN_RATE_BUY_VALUE = 0;
        public static final int MARGIN_RATE_SELL_VALUE = 1;
        public static final int MARGIN_RATE_BUY_LIMIT_VALUE = 2;
        public static final int MARGIN_RATE_SELL_LIMIT_VALUE = 3;
        public static final int MARGIN_RATE_BUY_STOP_VALUE = 4;
        public static final int MARGIN_RATE_SELL_STOP_VALUE = 5;
        public static final int MARGIN_RATE_BUY_STOP_LIMIT_VALUE = 6;
        public static final int MARGIN_RATE_SELL_STOP_LIMIT_VALUE = 7;


        @Override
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
        public static MarginRateType valueOf(int value) {
            return forNumber(value);
        }

        public static MarginRateType forNumber(int value) {
            switch (value) {
                case 0:
                    return MARGIN_RATE_BUY;
                case 1:
                    return MARGIN_RATE_SELL;
                case 2:
                    return MARGIN_RATE_BUY_LIMIT;
                case 3:
                    return MARGIN_RATE_SELL_LIMIT;
                case 4:
                    return MARGIN_RATE_BUY_STOP;
                case 5:
                    return MARGIN_RATE_SELL_STOP;
                case 6:
                    return MARGIN_RATE_BUY_STOP_LIMIT;
                case 7:
                    return MARGIN_RATE_SELL_STOP_LIMIT;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<MarginRateType>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                MarginRateType> internalValueMap =
                new Internal.EnumLiteMap<MarginRateType>() {
                    @Override
                    public MarginRateType findValueByNumber(int number) {
                        return MarginRateType.forNumber(number);
                    }
                };


        public static Internal.EnumVerifier
        internalGetVerifier() {
            return MarginRateTypeVerifier.INSTANCE;
        }

        private static final class MarginRateTypeVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE =
                    new MarginRateTypeVerifier();

            @Override
            public boolean isInRange(int number) {
                return MarginRateType.forNumber(number) != null;
            }
        }


        private final int value;

        private MarginRateType(int value) {
            this.value = value;
        }
    }

    public static final int SYMBOL_FIELD_NUMBER = 2;
    private String symbol_;

    @Override
    public String getSymbol() {
        return symbol_;
    }

    @Override
    public ByteString
    getSymbolBytes() {
        return ByteString.copyFromUtf8(symbol_);
    }

    private void setSymbol(
            String value) {
        value.getClass();

        symbol_ = value;
    }

    private void clearSymbol() {

        symbol_ = getDefaultInstance().getSymbol();
    }

    private void setSymbolBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        symbol_ = value.toStringUtf8();
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    private String description_;

    @Override
    public String getDescription() {
        return description_;
    }

    @Override
    public ByteString
    getDescriptionBytes() {
        return ByteString.copyFromUtf8(description_);
    }

    private void setDescription(
            String value) {
        value.getClass();

        description_ = value;
    }

    private void clearDescription() {

        description_ = getDefaultInstance().getDescription();
    }

    private void setDescriptionBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        description_ = value.toStringUtf8();
    }

    public static final int GROUP_NAME_FIELD_NUMBER = 4;
    private String groupName_;

    @Override
    public String getGroupName() {
        return groupName_;
    }

    @Override
    public ByteString
    getGroupNameBytes() {
        return ByteString.copyFromUtf8(groupName_);
    }

    private void setGroupName(
            String value) {
        value.getClass();

        groupName_ = value;
    }

    private void clearGroupName() {

        groupName_ = getDefaultInstance().getGroupName();
    }

    private void setGroupNameBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        groupName_ = value.toStringUtf8();
    }

    public static final int GROUP_DESCRIPTION_FIELD_NUMBER = 5;
    private String groupDescription_;

    @Override
    public String getGroupDescription() {
        return groupDescription_;
    }

    @Override
    public ByteString
    getGroupDescriptionBytes() {
        return ByteString.copyFromUtf8(groupDescription_);
    }

    private void setGroupDescription(
            String value) {
        value.getClass();

        groupDescription_ = value;
    }

    private void clearGroupDescription() {

        groupDescription_ = getDefaultInstance().getGroupDescription();
    }

    private void setGroupDescriptionBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        groupDescription_ = value.toStringUtf8();
    }

    public static final int DIGITS_FIELD_NUMBER = 6;
    private int digits_;

    @Override
    public int getDigits() {
        return digits_;
    }

    private void setDigits(int value) {

        digits_ = value;
    }

    private void clearDigits() {

        digits_ = 0;
    }

    public static final int REAL_BID_FIELD_NUMBER = 7;
    private long realBid_;

    @Override
    public long getRealBid() {
        return realBid_;
    }

    private void setRealBid(long value) {

        realBid_ = value;
    }

    private void clearRealBid() {

        realBid_ = 0L;
    }

    public static final int REAL_ASK_FIELD_NUMBER = 8;
    private long realAsk_;

    @Override
    public long getRealAsk() {
        return realAsk_;
    }

    private void setRealAsk(long value) {

        realAsk_ = value;
    }

    private void clearRealAsk() {

        realAsk_ = 0L;
    }

    public static final int PIP_COST_BID_FIELD_NUMBER = 10;
    private double pipCostBid_;

    @Override
    public double getPipCostBid() {
        return pipCostBid_;
    }

    private void setPipCostBid(double value) {

        pipCostBid_ = value;
    }

    private void clearPipCostBid() {

        pipCostBid_ = 0D;
    }

    public static final int PIP_COST_ASK_FIELD_NUMBER = 11;
    private double pipCostAsk_;

    @Override
    public double getPipCostAsk() {
        return pipCostAsk_;
    }

    private void setPipCostAsk(double value) {

        pipCostAsk_ = value;
    }

    private void clearPipCostAsk() {

        pipCostAsk_ = 0D;
    }

    public static final int BASE_CURRENCY_FIELD_NUMBER = 12;
    private String baseCurrency_;

    @Override
    public String getBaseCurrency() {
        return baseCurrency_;
    }

    @Override
    public ByteString
    getBaseCurrencyBytes() {
        return ByteString.copyFromUtf8(baseCurrency_);
    }

    private void setBaseCurrency(
            String value) {
        value.getClass();

        baseCurrency_ = value;
    }

    private void clearBaseCurrency() {

        baseCurrency_ = getDefaultInstance().getBaseCurrency();
    }

    private void setBaseCurrencyBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        baseCurrency_ = value.toStringUtf8();
    }

    public static final int QUOTED_CURRENCY_FIELD_NUMBER = 13;
    private String quotedCurrency_;

    @Override
    public String getQuotedCurrency() {
        return quotedCurrency_;
    }

    @Override
    public ByteString
    getQuotedCurrencyBytes() {
        return ByteString.copyFromUtf8(quotedCurrency_);
    }

    private void setQuotedCurrency(
            String value) {
        value.getClass();

        quotedCurrency_ = value;
    }

    private void clearQuotedCurrency() {

        quotedCurrency_ = getDefaultInstance().getQuotedCurrency();
    }

    private void setQuotedCurrencyBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        quotedCurrency_ = value.toStringUtf8();
    }

    public static final int MARGIN_CURRENCY_FIELD_NUMBER = 14;
    private String marginCurrency_;

    @Override
    public String getMarginCurrency() {
        return marginCurrency_;
    }

    @Override
    public ByteString
    getMarginCurrencyBytes() {
        return ByteString.copyFromUtf8(marginCurrency_);
    }

    private void setMarginCurrency(
            String value) {
        value.getClass();

        marginCurrency_ = value;
    }

    private void clearMarginCurrency() {

        marginCurrency_ = getDefaultInstance().getMarginCurrency();
    }

    private void setMarginCurrencyBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        marginCurrency_ = value.toStringUtf8();
    }

    public static final int TRADE_MODE_FIELD_NUMBER = 15;
    private int tradeMode_;

    @Override
    public int getTradeModeValue() {
        return tradeMode_;
    }

    @Override
    public TradeMode getTradeMode() {
        TradeMode result = TradeMode.forNumber(tradeMode_);
        return result == null ? TradeMode.UNRECOGNIZED : result;
    }

    private void setTradeModeValue(int value) {
        tradeMode_ = value;
    }

    private void setTradeMode(TradeMode value) {
        tradeMode_ = value.getNumber();

    }

    private void clearTradeMode() {

        tradeMode_ = 0;
    }

    public static final int EXECUTION_MODE_FIELD_NUMBER = 16;
    private int executionMode_;

    @Override
    public int getExecutionModeValue() {
        return executionMode_;
    }

    @Override
    public ExecutionMode getExecutionMode() {
        ExecutionMode result = ExecutionMode.forNumber(executionMode_);
        return result == null ? ExecutionMode.UNRECOGNIZED : result;
    }

    private void setExecutionModeValue(int value) {
        executionMode_ = value;
    }

    private void setExecutionMode(ExecutionMode value) {
        executionMode_ = value.getNumber();

    }

    private void clearExecutionMode() {

        executionMode_ = 0;
    }

    public static final int PROFIT_MODE_FIELD_NUMBER = 17;
    private int profitMode_;

    @Override
    public int getProfitModeValue() {
        return profitMode_;
    }

    @Override
    public ProfitMode getProfitMode() {
        ProfitMode result = ProfitMode.forNumber(profitMode_);
        return result == null ? ProfitMode.UNRECOGNIZED : result;
    }

    private void setProfitModeValue(int value) {
        profitMode_ = value;
    }

    private void setProfitMode(ProfitMode value) {
        profitMode_ = value.getNumber();

    }

    private void clearProfitMode() {

        profitMode_ = 0;
    }

    public static final int MARGIN_MODE_FIELD_NUMBER = 18;
    private int marginMode_;

    @Override
    public int getMarginModeValue() {
        return marginMode_;
    }

    @Override
    public MarginMode getMarginMode() {
        MarginMode result = MarginMode.forNumber(marginMode_);
        return result == null ? MarginMode.UNRECOGNIZED : result;
    }

    private void setMarginModeValue(int value) {
        marginMode_ = value;
    }

    private void setMarginMode(MarginMode value) {
        marginMode_ = value.getNumber();

    }

    private void clearMarginMode() {

        marginMode_ = 0;
    }

    public static final int VOLUME_MIN_FIELD_NUMBER = 19;
    private long volumeMin_;

    @Override
    public long getVolumeMin() {
        return volumeMin_;
    }

    private void setVolumeMin(long value) {

        volumeMin_ = value;
    }

    private void clearVolumeMin() {

        volumeMin_ = 0L;
    }

    public static final int VOLUME_MAX_FIELD_NUMBER = 20;
    private long volumeMax_;

    @Override
    public long getVolumeMax() {
        return volumeMax_;
    }

    private void setVolumeMax(long value) {

        volumeMax_ = value;
    }

    private void clearVolumeMax() {

        volumeMax_ = 0L;
    }

    public static final int VOLUME_STEP_FIELD_NUMBER = 21;
    private long volumeStep_;

    @Override
    public long getVolumeStep() {
        return volumeStep_;
    }

    private void setVolumeStep(long value) {

        volumeStep_ = value;
    }

    private void clearVolumeStep() {

        volumeStep_ = 0L;
    }

    public static final int SWAP_MODE_FIELD_NUMBER = 22;
    private int swapMode_;

    @Override
    public int getSwapModeValue() {
        return swapMode_;
    }

    @Override
    public SwapMode getSwapMode() {
        SwapMode result = SwapMode.forNumber(swapMode_);
        return result == null ? SwapMode.UNRECOGNIZED : result;
    }

    private void setSwapModeValue(int value) {
        swapMode_ = value;
    }

    private void setSwapMode(SwapMode value) {
        swapMode_ = value.getNumber();

    }

    private void clearSwapMode() {

        swapMode_ = 0;
    }

    public static final int SWAP_LONG_FIELD_NUMBER = 23;
    private double swapLong_;

    @Override
    public double getSwapLong() {
        return swapLong_;
    }

    private void setSwapLong(double value) {

        swapLong_ = value;
    }

    private void clearSwapLong() {

        swapLong_ = 0D;
    }

    public static final int SWAP_SHORT_FIELD_NUMBER = 24;
    private double swapShort_;

    @Override
    public double getSwapShort() {
        return swapShort_;
    }

    private void setSwapShort(double value) {

        swapShort_ = value;
    }

    private void clearSwapShort() {

        swapShort_ = 0D;
    }

    public static final int SWAP_3DAY_FIELD_NUMBER = 25;
    private int swap3Day_;

    @Override
    public int getSwap3DayValue() {
        return swap3Day_;
    }

    @Override
    public SwapDays getSwap3Day() {
        SwapDays result = SwapDays.forNumber(swap3Day_);
        return result == null ? SwapDays.UNRECOGNIZED : result;
    }

    private void setSwap3DayValue(int value) {
        swap3Day_ = value;
    }

    private void setSwap3Day(SwapDays value) {
        swap3Day_ = value.getNumber();

    }

    private void clearSwap3Day() {

        swap3Day_ = 0;
    }

    public static final int MARGIN_HEDGED_FIELD_NUMBER = 26;
    private double marginHedged_;

    @Override
    public double getMarginHedged() {
        return marginHedged_;
    }

    private void setMarginHedged(double value) {

        marginHedged_ = value;
    }

    private void clearMarginHedged() {

        marginHedged_ = 0D;
    }

    public static final int MARGIN_LONG_FIELD_NUMBER = 27;
    private double marginLong_;

    @Override
    public double getMarginLong() {
        return marginLong_;
    }

    private void setMarginLong(double value) {

        marginLong_ = value;
    }

    private void clearMarginLong() {

        marginLong_ = 0D;
    }

    public static final int MARGIN_SHORT_FIELD_NUMBER = 28;
    private double marginShort_;

    @Override
    public double getMarginShort() {
        return marginShort_;
    }

    private void setMarginShort(double value) {

        marginShort_ = value;
    }

    private void clearMarginShort() {

        marginShort_ = 0D;
    }

    public static final int MARGIN_LIMIT_FIELD_NUMBER = 29;
    private double marginLimit_;

    @Override
    public double getMarginLimit() {
        return marginLimit_;
    }

    private void setMarginLimit(double value) {

        marginLimit_ = value;
    }

    private void clearMarginLimit() {

        marginLimit_ = 0D;
    }

    public static final int MARGIN_STOP_FIELD_NUMBER = 30;
    private double marginStop_;

    @Override
    public double getMarginStop() {
        return marginStop_;
    }

    private void setMarginStop(double value) {

        marginStop_ = value;
    }

    private void clearMarginStop() {

        marginStop_ = 0D;
    }

    public static final int MARGIN_INITIAL_FIELD_NUMBER = 31;
    private double marginInitial_;

    @Override
    public double getMarginInitial() {
        return marginInitial_;
    }

    private void setMarginInitial(double value) {

        marginInitial_ = value;
    }

    private void clearMarginInitial() {

        marginInitial_ = 0D;
    }

    public static final int MARGIN_MAINTENANCE_FIELD_NUMBER = 32;
    private double marginMaintenance_;

    @Override
    public double getMarginMaintenance() {
        return marginMaintenance_;
    }

    private void setMarginMaintenance(double value) {

        marginMaintenance_ = value;
    }

    private void clearMarginMaintenance() {

        marginMaintenance_ = 0D;
    }

    public static final int CONTRACT_SIZE_FIELD_NUMBER = 33;
    private long contractSize_;

    @Override
    public long getContractSize() {
        return contractSize_;
    }

    private void setContractSize(long value) {

        contractSize_ = value;
    }

    private void clearContractSize() {

        contractSize_ = 0L;
    }

    public static final int TICK_SIZE_FIELD_NUMBER = 34;
    private double tickSize_;

    @Override
    public double getTickSize() {
        return tickSize_;
    }

    private void setTickSize(double value) {

        tickSize_ = value;
    }

    private void clearTickSize() {

        tickSize_ = 0D;
    }

    public static final int TICK_VALUE_FIELD_NUMBER = 35;
    private double tickValue_;

    @Override
    public double getTickValue() {
        return tickValue_;
    }

    private void setTickValue(double value) {

        tickValue_ = value;
    }

    private void clearTickValue() {

        tickValue_ = 0D;
    }

    public static final int STOPS_LEVEL_FIELD_NUMBER = 36;
    private long stopsLevel_;

    @Override
    public long getStopsLevel() {
        return stopsLevel_;
    }

    private void setStopsLevel(long value) {

        stopsLevel_ = value;
    }

    private void clearStopsLevel() {

        stopsLevel_ = 0L;
    }

    public static final int FREEZE_LEVEL_FIELD_NUMBER = 37;
    private long freezeLevel_;

    @Override
    public long getFreezeLevel() {
        return freezeLevel_;
    }

    private void setFreezeLevel(long value) {

        freezeLevel_ = value;
    }

    private void clearFreezeLevel() {

        freezeLevel_ = 0L;
    }

    public static final int MARGIN_INITIAL_RATES_FIELD_NUMBER = 38;
    private Internal.DoubleList marginInitialRates_;

    @Override
    public List<Double>
    getMarginInitialRatesList() {
        return marginInitialRates_;
    }

    @Override
    public int getMarginInitialRatesCount() {
        return marginInitialRates_.size();
    }

    @Override
    public double getMarginInitialRates(int index) {
        return marginInitialRates_.getDouble(index);
    }

    private int marginInitialRatesMemoizedSerializedSize = -1;

    private void setMarginInitialRates(
            int index, double value) {
        ensureMarginInitialRatesIsMutable();
        marginInitialRates_.setDouble(index, value);
    }

    private void addMarginInitialRates(double value) {
        ensureMarginInitialRatesIsMutable();
        marginInitialRates_.addDouble(value);
    }

    private void addAllMarginInitialRates(
            Iterable<? extends Double> values) {
        ensureMarginInitialRatesIsMutable();
        AbstractMessageLite.addAll(
                values, marginInitialRates_);
    }

    private void clearMarginInitialRates() {
        marginInitialRates_ = emptyDoubleList();
    }

    private void ensureMarginInitialRatesIsMutable() {
        Internal.DoubleList tmp = marginInitialRates_;
        if (!tmp.isModifiable()) {
            marginInitialRates_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static final int MARGIN_MAINTENANCE_RATES_FIELD_NUMBER = 39;
    private Internal.DoubleList marginMaintenanceRates_;

    @Override
    public List<Double>
    getMarginMaintenanceRatesList() {
        return marginMaintenanceRates_;
    }

    @Override
    public int getMarginMaintenanceRatesCount() {
        return marginMaintenanceRates_.size();
    }

    @Override
    public double getMarginMaintenanceRates(int index) {
        return marginMaintenanceRates_.getDouble(index);
    }

    private int marginMaintenanceRatesMemoizedSerializedSize = -1;

    private void setMarginMaintenanceRates(
            int index, double value) {
        ensureMarginMaintenanceRatesIsMutable();
        marginMaintenanceRates_.setDouble(index, value);
    }

    private void addMarginMaintenanceRates(double value) {
        ensureMarginMaintenanceRatesIsMutable();
        marginMaintenanceRates_.addDouble(value);
    }

    private void addAllMarginMaintenanceRates(
            Iterable<? extends Double> values) {
        ensureMarginMaintenanceRatesIsMutable();
        AbstractMessageLite.addAll(
                values, marginMaintenanceRates_);
    }

    private void clearMarginMaintenanceRates() {
        marginMaintenanceRates_ = emptyDoubleList();
    }

    private void ensureMarginMaintenanceRatesIsMutable() {
        Internal.DoubleList tmp =
                marginMaintenanceRates_;
        if (!tmp.isModifiable()) {
            marginMaintenanceRates_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static final int MARGIN_CURRENCY_RATE_FIELD_NUMBER = 40;
    private double marginCurrencyRate_;

    @Override
    public double getMarginCurrencyRate() {
        return marginCurrencyRate_;
    }

    private void setMarginCurrencyRate(double value) {

        marginCurrencyRate_ = value;
    }

    private void clearMarginCurrencyRate() {

        marginCurrencyRate_ = 0D;
    }

    public static final int MARGIN_LIQUIDITY_RATE_FIELD_NUMBER = 41;
    private double marginLiquidityRate_;

    @Override
    public double getMarginLiquidityRate() {
        return marginLiquidityRate_;
    }

    private void setMarginLiquidityRate(double value) {

        marginLiquidityRate_ = value;
    }

    private void clearMarginLiquidityRate() {

        marginLiquidityRate_ = 0D;
    }

    public static final int GTC_MODE_FIELD_NUMBER = 42;
    private int gtcMode_;

    @Override
    public int getGtcModeValue() {
        return gtcMode_;
    }

    @Override
    public GTCMode getGtcMode() {
        GTCMode result = GTCMode.forNumber(gtcMode_);
        return result == null ? GTCMode.UNRECOGNIZED : result;
    }

    private void setGtcModeValue(int value) {
        gtcMode_ = value;
    }

    private void setGtcMode(GTCMode value) {
        gtcMode_ = value.getNumber();

    }

    private void clearGtcMode() {

        gtcMode_ = 0;
    }

    public static final int FILLING_FLAGS_FIELD_NUMBER = 43;
    private int fillingFlags_;

    @Override
    public int getFillingFlagsValue() {
        return fillingFlags_;
    }

    @Override
    public FillingFlags getFillingFlags() {
        FillingFlags result = FillingFlags.forNumber(fillingFlags_);
        return result == null ? FillingFlags.UNRECOGNIZED : result;
    }

    private void setFillingFlagsValue(int value) {
        fillingFlags_ = value;
    }

    private void setFillingFlags(FillingFlags value) {
        fillingFlags_ = value.getNumber();

    }

    private void clearFillingFlags() {

        fillingFlags_ = 0;
    }

    public static final int EXPIRATION_FLAGS_FIELD_NUMBER = 44;
    private int expirationFlags_;

    @Override
    public int getExpirationFlagsValue() {
        return expirationFlags_;
    }

    @Override
    public ExpirationFlags getExpirationFlags() {
        ExpirationFlags result = ExpirationFlags.forNumber(
                expirationFlags_);
        return result == null ? ExpirationFlags.UNRECOGNIZED : result;
    }

    private void setExpirationFlagsValue(int value) {
        expirationFlags_ = value;
    }

    private void setExpirationFlags(ExpirationFlags value) {
        expirationFlags_ = value.getNumber();

    }

    private void clearExpirationFlags() {

        expirationFlags_ = 0;
    }

    public static final int ORDERS_FLAGS_FIELD_NUMBER = 45;
    private int ordersFlags_;

    @Override
    public int getOrdersFlagsValue() {
        return ordersFlags_;
    }

    @Override
    public OrdersFlags getOrdersFlags() {
        OrdersFlags result = OrdersFlags.forNumber(ordersFlags_);
        return result == null ? OrdersFlags.UNRECOGNIZED : result;
    }

    private void setOrdersFlagsValue(int value) {
        ordersFlags_ = value;
    }

    private void setOrdersFlags(OrdersFlags value) {
        ordersFlags_ = value.getNumber();

    }

    private void clearOrdersFlags() {

        ordersFlags_ = 0;
    }

    public static final int SPREAD_BID_FIELD_NUMBER = 46;
    private int spreadBid_;

    @Override
    public int getSpreadBid() {
        return spreadBid_;
    }

    private void setSpreadBid(int value) {

        spreadBid_ = value;
    }

    private void clearSpreadBid() {

        spreadBid_ = 0;
    }

    public static final int SPREAD_ASK_FIELD_NUMBER = 47;
    private int spreadAsk_;

    @Override
    public int getSpreadAsk() {
        return spreadAsk_;
    }

    private void setSpreadAsk(int value) {

        spreadAsk_ = value;
    }

    private void clearSpreadAsk() {

        spreadAsk_ = 0;
    }

    public static final int DELAY_BID_FIELD_NUMBER = 48;
    private long delayBid_;

    @Override
    public long getDelayBid() {
        return delayBid_;
    }

    private void setDelayBid(long value) {

        delayBid_ = value;
    }

    private void clearDelayBid() {

        delayBid_ = 0L;
    }

    public static final int DELAY_ASK_FIELD_NUMBER = 49;
    private long delayAsk_;

    @Override
    public long getDelayAsk() {
        return delayAsk_;
    }

    private void setDelayAsk(long value) {

        delayAsk_ = value;
    }

    private void clearDelayAsk() {

        delayAsk_ = 0L;
    }

    public static final int QUOTE_SESSIONS_FIELD_NUMBER = 50;
    private Internal.ProtobufList<TimeSession> quoteSessions_;

    @Override
    public List<TimeSession> getQuoteSessionsList() {
        return quoteSessions_;
    }

    public List<? extends TimeSessionOrBuilder>
    getQuoteSessionsOrBuilderList() {
        return quoteSessions_;
    }

    @Override
    public int getQuoteSessionsCount() {
        return quoteSessions_.size();
    }

    @Override
    public TimeSession getQuoteSessions(int index) {
        return quoteSessions_.get(index);
    }

    public TimeSessionOrBuilder getQuoteSessionsOrBuilder(
            int index) {
        return quoteSessions_.get(index);
    }

    private void ensureQuoteSessionsIsMutable() {
        Internal.ProtobufList<TimeSession> tmp =
                quoteSessions_;
        if (!tmp.isModifiable()) {
            quoteSessions_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setQuoteSessions(
            int index, TimeSession value) {
        value.getClass();
        ensureQuoteSessionsIsMutable();
        quoteSessions_.set(index, value);
    }

    private void addQuoteSessions(TimeSession value) {
        value.getClass();
        ensureQuoteSessionsIsMutable();
        quoteSessions_.add(value);
    }

    private void addQuoteSessions(
            int index, TimeSession value) {
        value.getClass();
        ensureQuoteSessionsIsMutable();
        quoteSessions_.add(index, value);
    }

    private void addAllQuoteSessions(
            Iterable<? extends TimeSession> values) {
        ensureQuoteSessionsIsMutable();
        AbstractMessageLite.addAll(
                values, quoteSessions_);
    }

    private void clearQuoteSessions() {
        quoteSessions_ = emptyProtobufList();
    }

    private void removeQuoteSessions(int index) {
        ensureQuoteSessionsIsMutable();
        quoteSessions_.remove(index);
    }

    public static final int TRADE_SESSIONS_FIELD_NUMBER = 51;
    private Internal.ProtobufList<TimeSession> tradeSessions_;

    @Override
    public List<TimeSession> getTradeSessionsList() {
        return tradeSessions_;
    }

    public List<? extends TimeSessionOrBuilder>
    getTradeSessionsOrBuilderList() {
        return tradeSessions_;
    }

    @Override
    public int getTradeSessionsCount() {
        return tradeSessions_.size();
    }

    @Override
    public TimeSession getTradeSessions(int index) {
        return tradeSessions_.get(index);
    }

    public TimeSessionOrBuilder getTradeSessionsOrBuilder(
            int index) {
        return tradeSessions_.get(index);
    }

    private void ensureTradeSessionsIsMutable() {
        Internal.ProtobufList<TimeSession> tmp =
                tradeSessions_;
        if (!tmp.isModifiable()) {
            tradeSessions_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setTradeSessions(
            int index, TimeSession value) {
        value.getClass();
        ensureTradeSessionsIsMutable();
        tradeSessions_.set(index, value);
    }

    private void addTradeSessions(TimeSession value) {
        value.getClass();
        ensureTradeSessionsIsMutable();
        tradeSessions_.add(value);
    }

    private void addTradeSessions(
            int index, TimeSession value) {
        value.getClass();
        ensureTradeSessionsIsMutable();
        tradeSessions_.add(index, value);
    }

    private void addAllTradeSessions(
            Iterable<? extends TimeSession> values) {
        ensureTradeSessionsIsMutable();
        AbstractMessageLite.addAll(
                values, tradeSessions_);
    }

    private void clearTradeSessions() {
        tradeSessions_ = emptyProtobufList();
    }

    private void removeTradeSessions(int index) {
        ensureTradeSessionsIsMutable();
        tradeSessions_.remove(index);
    }

    public static final int HOLIDAYS_FIELD_NUMBER = 52;
    private Internal.ProtobufList<Holiday> holidays_;

    @Override
    public List<Holiday> getHolidaysList() {
        return holidays_;
    }

    public List<? extends HolidayOrBuilder>
    getHolidaysOrBuilderList() {
        return holidays_;
    }

    @Override
    public int getHolidaysCount() {
        return holidays_.size();
    }

    @Override
    public Holiday getHolidays(int index) {
        return holidays_.get(index);
    }

    public HolidayOrBuilder getHolidaysOrBuilder(
            int index) {
        return holidays_.get(index);
    }

    private void ensureHolidaysIsMutable() {
        Internal.ProtobufList<Holiday> tmp =
                holidays_;
        if (!tmp.isModifiable()) {
            holidays_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setHolidays(
            int index, Holiday value) {
        value.getClass();
        ensureHolidaysIsMutable();
        holidays_.set(index, value);
    }

    private void addHolidays(Holiday value) {
        value.getClass();
        ensureHolidaysIsMutable();
        holidays_.add(value);
    }

    private void addHolidays(
            int index, Holiday value) {
        value.getClass();
        ensureHolidaysIsMutable();
        holidays_.add(index, value);
    }

    private void addAllHolidays(
            Iterable<? extends Holiday> values) {
        ensureHolidaysIsMutable();
        AbstractMessageLite.addAll(
                values, holidays_);
    }

    private void clearHolidays() {
        holidays_ = emptyProtobufList();
    }

    private void removeHolidays(int index) {
        ensureHolidaysIsMutable();
        holidays_.remove(index);
    }

    public static Symbol parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Symbol parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Symbol parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Symbol parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Symbol parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Symbol parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Symbol parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Symbol parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Symbol parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Symbol parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Symbol parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Symbol parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Symbol prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Symbol, Builder> implements
            SymbolOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public String getSymbol() {
            return instance.getSymbol();
        }

        @Override
        public ByteString
        getSymbolBytes() {
            return instance.getSymbolBytes();
        }

        public Builder setSymbol(
                String value) {
            copyOnWrite();
            instance.setSymbol(value);
            return this;
        }

        public Builder clearSymbol() {
            copyOnWrite();
            instance.clearSymbol();
            return this;
        }

        public Builder setSymbolBytes(
                ByteString value) {
            copyOnWrite();
            instance.setSymbolBytes(value);
            return this;
        }

        @Override
        public String getDescription() {
            return instance.getDescription();
        }

        @Override
        public ByteString
        getDescriptionBytes() {
            return instance.getDescriptionBytes();
        }

        public Builder setDescription(
                String value) {
            copyOnWrite();
            instance.setDescription(value);
            return this;
        }

        public Builder clearDescription() {
            copyOnWrite();
            instance.clearDescription();
            return this;
        }

        public Builder setDescriptionBytes(
                ByteString value) {
            copyOnWrite();
            instance.setDescriptionBytes(value);
            return this;
        }

        @Override
        public String getGroupName() {
            return instance.getGroupName();
        }

        @Override
        public ByteString
        getGroupNameBytes() {
            return instance.getGroupNameBytes();
        }

        public Builder setGroupName(
                String value) {
            copyOnWrite();
            instance.setGroupName(value);
            return this;
        }

        public Builder clearGroupName() {
            copyOnWrite();
            instance.clearGroupName();
            return this;
        }

        public Builder setGroupNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setGroupNameBytes(value);
            return this;
        }

        @Override
        public String getGroupDescription() {
            return instance.getGroupDescription();
        }

        @Override
        public ByteString
        getGroupDescriptionBytes() {
            return instance.getGroupDescriptionBytes();
        }

        public Builder setGroupDescription(
                String value) {
            copyOnWrite();
            instance.setGroupDescription(value);
            return this;
        }

        public Builder clearGroupDescription() {
            copyOnWrite();
            instance.clearGroupDescription();
            return this;
        }

        public Builder setGroupDescriptionBytes(
                ByteString value) {
            copyOnWrite();
            instance.setGroupDescriptionBytes(value);
            return this;
        }

        @Override
        public int getDigits() {
            return instance.getDigits();
        }

        public Builder setDigits(int value) {
            copyOnWrite();
            instance.setDigits(value);
            return this;
        }

        public Builder clearDigits() {
            copyOnWrite();
            instance.clearDigits();
            return this;
        }

        @Override
        public long getRealBid() {
            return instance.getRealBid();
        }

        public Builder setRealBid(long value) {
            copyOnWrite();
            instance.setRealBid(value);
            return this;
        }

        public Builder clearRealBid() {
            copyOnWrite();
            instance.clearRealBid();
            return this;
        }

        @Override
        public long getRealAsk() {
            return instance.getRealAsk();
        }

        public Builder setRealAsk(long value) {
            copyOnWrite();
            instance.setRealAsk(value);
            return this;
        }

        public Builder clearRealAsk() {
            copyOnWrite();
            instance.clearRealAsk();
            return this;
        }

        @Override
        public double getPipCostBid() {
            return instance.getPipCostBid();
        }

        public Builder setPipCostBid(double value) {
            copyOnWrite();
            instance.setPipCostBid(value);
            return this;
        }

        public Builder clearPipCostBid() {
            copyOnWrite();
            instance.clearPipCostBid();
            return this;
        }

        @Override
        public double getPipCostAsk() {
            return instance.getPipCostAsk();
        }

        public Builder setPipCostAsk(double value) {
            copyOnWrite();
            instance.setPipCostAsk(value);
            return this;
        }

        public Builder clearPipCostAsk() {
            copyOnWrite();
            instance.clearPipCostAsk();
            return this;
        }

        @Override
        public String getBaseCurrency() {
            return instance.getBaseCurrency();
        }

        @Override
        public ByteString
        getBaseCurrencyBytes() {
            return instance.getBaseCurrencyBytes();
        }

        public Builder setBaseCurrency(
                String value) {
            copyOnWrite();
            instance.setBaseCurrency(value);
            return this;
        }

        public Builder clearBaseCurrency() {
            copyOnWrite();
            instance.clearBaseCurrency();
            return this;
        }

        public Builder setBaseCurrencyBytes(
                ByteString value) {
            copyOnWrite();
            instance.setBaseCurrencyBytes(value);
            return this;
        }

        @Override
        public String getQuotedCurrency() {
            return instance.getQuotedCurrency();
        }

        @Override
        public ByteString
        getQuotedCurrencyBytes() {
            return instance.getQuotedCurrencyBytes();
        }

        public Builder setQuotedCurrency(
                String value) {
            copyOnWrite();
            instance.setQuotedCurrency(value);
            return this;
        }

        public Builder clearQuotedCurrency() {
            copyOnWrite();
            instance.clearQuotedCurrency();
            return this;
        }

        public Builder setQuotedCurrencyBytes(
                ByteString value) {
            copyOnWrite();
            instance.setQuotedCurrencyBytes(value);
            return this;
        }

        @Override
        public String getMarginCurrency() {
            return instance.getMarginCurrency();
        }

        @Override
        public ByteString
        getMarginCurrencyBytes() {
            return instance.getMarginCurrencyBytes();
        }

        public Builder setMarginCurrency(
                String value) {
            copyOnWrite();
            instance.setMarginCurrency(value);
            return this;
        }

        public Builder clearMarginCurrency() {
            copyOnWrite();
            instance.clearMarginCurrency();
            return this;
        }

        public Builder setMarginCurrencyBytes(
                ByteString value) {
            copyOnWrite();
            instance.setMarginCurrencyBytes(value);
            return this;
        }

        @Override
        public int getTradeModeValue() {
            return instance.getTradeModeValue();
        }

        public Builder setTradeModeValue(int value) {
            copyOnWrite();
            instance.setTradeModeValue(value);
            return this;
        }

        @Override
        public TradeMode getTradeMode() {
            return instance.getTradeMode();
        }

        public Builder setTradeMode(TradeMode value) {
            copyOnWrite();
            instance.setTradeMode(value);
            return this;
        }

        public Builder clearTradeMode() {
            copyOnWrite();
            instance.clearTradeMode();
            return this;
        }

        @Override
        public int getExecutionModeValue() {
            return instance.getExecutionModeValue();
        }

        public Builder setExecutionModeValue(int value) {
            copyOnWrite();
            instance.setExecutionModeValue(value);
            return this;
        }

        @Override
        public ExecutionMode getExecutionMode() {
            return instance.getExecutionMode();
        }

        public Builder setExecutionMode(ExecutionMode value) {
            copyOnWrite();
            instance.setExecutionMode(value);
            return this;
        }

        public Builder clearExecutionMode() {
            copyOnWrite();
            instance.clearExecutionMode();
            return this;
        }

        @Override
        public int getProfitModeValue() {
            return instance.getProfitModeValue();
        }

        public Builder setProfitModeValue(int value) {
            copyOnWrite();
            instance.setProfitModeValue(value);
            return this;
        }

        @Override
        public ProfitMode getProfitMode() {
            return instance.getProfitMode();
        }

        public Builder setProfitMode(ProfitMode value) {
            copyOnWrite();
            instance.setProfitMode(value);
            return this;
        }

        public Builder clearProfitMode() {
            copyOnWrite();
            instance.clearProfitMode();
            return this;
        }

        @Override
        public int getMarginModeValue() {
            return instance.getMarginModeValue();
        }

        public Builder setMarginModeValue(int value) {
            copyOnWrite();
            instance.setMarginModeValue(value);
            return this;
        }

        @Override
        public MarginMode getMarginMode() {
            return instance.getMarginMode();
        }

        public Builder setMarginMode(MarginMode value) {
            copyOnWrite();
            instance.setMarginMode(value);
            return this;
        }

        public Builder clearMarginMode() {
            copyOnWrite();
            instance.clearMarginMode();
            return this;
        }

        @Override
        public long getVolumeMin() {
            return instance.getVolumeMin();
        }

        public Builder setVolumeMin(long value) {
            copyOnWrite();
            instance.setVolumeMin(value);
            return this;
        }

        public Builder clearVolumeMin() {
            copyOnWrite();
            instance.clearVolumeMin();
            return this;
        }

        @Override
        public long getVolumeMax() {
            return instance.getVolumeMax();
        }

        public Builder setVolumeMax(long value) {
            copyOnWrite();
            instance.setVolumeMax(value);
            return this;
        }

        public Builder clearVolumeMax() {
            copyOnWrite();
            instance.clearVolumeMax();
            return this;
        }

        @Override
        public long getVolumeStep() {
            return instance.getVolumeStep();
        }

        public Builder setVolumeStep(long value) {
            copyOnWrite();
            instance.setVolumeStep(value);
            return this;
        }

        public Builder clearVolumeStep() {
            copyOnWrite();
            instance.clearVolumeStep();
            return this;
        }

        @Override
        public int getSwapModeValue() {
            return instance.getSwapModeValue();
        }

        public Builder setSwapModeValue(int value) {
            copyOnWrite();
            instance.setSwapModeValue(value);
            return this;
        }

        @Override
        public SwapMode getSwapMode() {
            return instance.getSwapMode();
        }

        public Builder setSwapMode(SwapMode value) {
            copyOnWrite();
            instance.setSwapMode(value);
            return this;
        }

        public Builder clearSwapMode() {
            copyOnWrite();
            instance.clearSwapMode();
            return this;
        }

        @Override
        public double getSwapLong() {
            return instance.getSwapLong();
        }

        public Builder setSwapLong(double value) {
            copyOnWrite();
            instance.setSwapLong(value);
            return this;
        }

        public Builder clearSwapLong() {
            copyOnWrite();
            instance.clearSwapLong();
            return this;
        }

        @Override
        public double getSwapShort() {
            return instance.getSwapShort();
        }

        public Builder setSwapShort(double value) {
            copyOnWrite();
            instance.setSwapShort(value);
            return this;
        }

        public Builder clearSwapShort() {
            copyOnWrite();
            instance.clearSwapShort();
            return this;
        }

        @Override
        public int getSwap3DayValue() {
            return instance.getSwap3DayValue();
        }

        public Builder setSwap3DayValue(int value) {
            copyOnWrite();
            instance.setSwap3DayValue(value);
            return this;
        }

        @Override
        public SwapDays getSwap3Day() {
            return instance.getSwap3Day();
        }

        public Builder setSwap3Day(SwapDays value) {
            copyOnWrite();
            instance.setSwap3Day(value);
            return this;
        }

        public Builder clearSwap3Day() {
            copyOnWrite();
            instance.clearSwap3Day();
            return this;
        }

        @Override
        public double getMarginHedged() {
            return instance.getMarginHedged();
        }

        public Builder setMarginHedged(double value) {
            copyOnWrite();
            instance.setMarginHedged(value);
            return this;
        }

        public Builder clearMarginHedged() {
            copyOnWrite();
            instance.clearMarginHedged();
            return this;
        }

        @Override
        public double getMarginLong() {
            return instance.getMarginLong();
        }

        public Builder setMarginLong(double value) {
            copyOnWrite();
            instance.setMarginLong(value);
            return this;
        }

        public Builder clearMarginLong() {
            copyOnWrite();
            instance.clearMarginLong();
            return this;
        }

        @Override
        public double getMarginShort() {
            return instance.getMarginShort();
        }

        public Builder setMarginShort(double value) {
            copyOnWrite();
            instance.setMarginShort(value);
            return this;
        }

        public Builder clearMarginShort() {
            copyOnWrite();
            instance.clearMarginShort();
            return this;
        }

        @Override
        public double getMarginLimit() {
            return instance.getMarginLimit();
        }

        public Builder setMarginLimit(double value) {
            copyOnWrite();
            instance.setMarginLimit(value);
            return this;
        }

        public Builder clearMarginLimit() {
            copyOnWrite();
            instance.clearMarginLimit();
            return this;
        }

        @Override
        public double getMarginStop() {
            return instance.getMarginStop();
        }

        public Builder setMarginStop(double value) {
            copyOnWrite();
            instance.setMarginStop(value);
            return this;
        }

        public Builder clearMarginStop() {
            copyOnWrite();
            instance.clearMarginStop();
            return this;
        }

        @Override
        public double getMarginInitial() {
            return instance.getMarginInitial();
        }

        public Builder setMarginInitial(double value) {
            copyOnWrite();
            instance.setMarginInitial(value);
            return this;
        }

        public Builder clearMarginInitial() {
            copyOnWrite();
            instance.clearMarginInitial();
            return this;
        }

        @Override
        public double getMarginMaintenance() {
            return instance.getMarginMaintenance();
        }

        public Builder setMarginMaintenance(double value) {
            copyOnWrite();
            instance.setMarginMaintenance(value);
            return this;
        }

        public Builder clearMarginMaintenance() {
            copyOnWrite();
            instance.clearMarginMaintenance();
            return this;
        }

        @Override
        public long getContractSize() {
            return instance.getContractSize();
        }

        public Builder setContractSize(long value) {
            copyOnWrite();
            instance.setContractSize(value);
            return this;
        }

        public Builder clearContractSize() {
            copyOnWrite();
            instance.clearContractSize();
            return this;
        }

        @Override
        public double getTickSize() {
            return instance.getTickSize();
        }

        public Builder setTickSize(double value) {
            copyOnWrite();
            instance.setTickSize(value);
            return this;
        }

        public Builder clearTickSize() {
            copyOnWrite();
            instance.clearTickSize();
            return this;
        }

        @Override
        public double getTickValue() {
            return instance.getTickValue();
        }

        public Builder setTickValue(double value) {
            copyOnWrite();
            instance.setTickValue(value);
            return this;
        }

        public Builder clearTickValue() {
            copyOnWrite();
            instance.clearTickValue();
            return this;
        }

        @Override
        public long getStopsLevel() {
            return instance.getStopsLevel();
        }

        public Builder setStopsLevel(long value) {
            copyOnWrite();
            instance.setStopsLevel(value);
            return this;
        }

        public Builder clearStopsLevel() {
            copyOnWrite();
            instance.clearStopsLevel();
            return this;
        }

        @Override
        public long getFreezeLevel() {
            return instance.getFreezeLevel();
        }

        public Builder setFreezeLevel(long value) {
            copyOnWrite();
            instance.setFreezeLevel(value);
            return this;
        }

        public Builder clearFreezeLevel() {
            copyOnWrite();
            instance.clearFreezeLevel();
            return this;
        }

        @Override
        public List<Double>
        getMarginInitialRatesList() {
            return Collections.unmodifiableList(
                    instance.getMarginInitialRatesList());
        }

        @Override
        public int getMarginInitialRatesCount() {
            return instance.getMarginInitialRatesCount();
        }

        @Override
        public double getMarginInitialRates(int index) {
            return instance.getMarginInitialRates(index);
        }

        public Builder setMarginInitialRates(
                int index, double value) {
            copyOnWrite();
            instance.setMarginInitialRates(index, value);
            return this;
        }

        public Builder addMarginInitialRates(double value) {
            copyOnWrite();
            instance.addMarginInitialRates(value);
            return this;
        }

        public Builder addAllMarginInitialRates(
                Iterable<? extends Double> values) {
            copyOnWrite();
            instance.addAllMarginInitialRates(values);
            return this;
        }

        public Builder clearMarginInitialRates() {
            copyOnWrite();
            instance.clearMarginInitialRates();
            return this;
        }

        @Override
        public List<Double>
        getMarginMaintenanceRatesList() {
            return Collections.unmodifiableList(
                    instance.getMarginMaintenanceRatesList());
        }

        @Override
        public int getMarginMaintenanceRatesCount() {
            return instance.getMarginMaintenanceRatesCount();
        }

        @Override
        public double getMarginMaintenanceRates(int index) {
            return instance.getMarginMaintenanceRates(index);
        }

        public Builder setMarginMaintenanceRates(
                int index, double value) {
            copyOnWrite();
            instance.setMarginMaintenanceRates(index, value);
            return this;
        }

        public Builder addMarginMaintenanceRates(double value) {
            copyOnWrite();
            instance.addMarginMaintenanceRates(value);
            return this;
        }

        public Builder addAllMarginMaintenanceRates(
                Iterable<? extends Double> values) {
            copyOnWrite();
            instance.addAllMarginMaintenanceRates(values);
            return this;
        }

        public Builder clearMarginMaintenanceRates() {
            copyOnWrite();
            instance.clearMarginMaintenanceRates();
            return this;
        }

        @Override
        public double getMarginCurrencyRate() {
            return instance.getMarginCurrencyRate();
        }

        public Builder setMarginCurrencyRate(double value) {
            copyOnWrite();
            instance.setMarginCurrencyRate(value);
            return this;
        }

        public Builder clearMarginCurrencyRate() {
            copyOnWrite();
            instance.clearMarginCurrencyRate();
            return this;
        }

        @Override
        public double getMarginLiquidityRate() {
            return instance.getMarginLiquidityRate();
        }

        public Builder setMarginLiquidityRate(double value) {
            copyOnWrite();
            instance.setMarginLiquidityRate(value);
            return this;
        }

        public Builder clearMarginLiquidityRate() {
            copyOnWrite();
            instance.clearMarginLiquidityRate();
            return this;
        }

        @Override
        public int getGtcModeValue() {
            return instance.getGtcModeValue();
        }

        public Builder setGtcModeValue(int value) {
            copyOnWrite();
            instance.setGtcModeValue(value);
            return this;
        }

        @Override
        public GTCMode getGtcMode() {
            return instance.getGtcMode();
        }

        public Builder setGtcMode(GTCMode value) {
            copyOnWrite();
            instance.setGtcMode(value);
            return this;
        }

        public Builder clearGtcMode() {
            copyOnWrite();
            instance.clearGtcMode();
            return this;
        }

        @Override
        public int getFillingFlagsValue() {
            return instance.getFillingFlagsValue();
        }

        public Builder setFillingFlagsValue(int value) {
            copyOnWrite();
            instance.setFillingFlagsValue(value);
            return this;
        }

        @Override
        public FillingFlags getFillingFlags() {
            return instance.getFillingFlags();
        }

        public Builder setFillingFlags(FillingFlags value) {
            copyOnWrite();
            instance.setFillingFlags(value);
            return this;
        }

        public Builder clearFillingFlags() {
            copyOnWrite();
            instance.clearFillingFlags();
            return this;
        }

        @Override
        public int getExpirationFlagsValue() {
            return instance.getExpirationFlagsValue();
        }

        public Builder setExpirationFlagsValue(int value) {
            copyOnWrite();
            instance.setExpirationFlagsValue(value);
            return this;
        }

        @Override
        public ExpirationFlags getExpirationFlags() {
            return instance.getExpirationFlags();
        }

        public Builder setExpirationFlags(ExpirationFlags value) {
            copyOnWrite();
            instance.setExpirationFlags(value);
            return this;
        }

        public Builder clearExpirationFlags() {
            copyOnWrite();
            instance.clearExpirationFlags();
            return this;
        }

        @Override
        public int getOrdersFlagsValue() {
            return instance.getOrdersFlagsValue();
        }

        public Builder setOrdersFlagsValue(int value) {
            copyOnWrite();
            instance.setOrdersFlagsValue(value);
            return this;
        }

        @Override
        public OrdersFlags getOrdersFlags() {
            return instance.getOrdersFlags();
        }

        public Builder setOrdersFlags(OrdersFlags value) {
            copyOnWrite();
            instance.setOrdersFlags(value);
            return this;
        }

        public Builder clearOrdersFlags() {
            copyOnWrite();
            instance.clearOrdersFlags();
            return this;
        }

        @Override
        public int getSpreadBid() {
            return instance.getSpreadBid();
        }

        public Builder setSpreadBid(int value) {
            copyOnWrite();
            instance.setSpreadBid(value);
            return this;
        }

        public Builder clearSpreadBid() {
            copyOnWrite();
            instance.clearSpreadBid();
            return this;
        }

        @Override
        public int getSpreadAsk() {
            return instance.getSpreadAsk();
        }

        public Builder setSpreadAsk(int value) {
            copyOnWrite();
            instance.setSpreadAsk(value);
            return this;
        }

        public Builder clearSpreadAsk() {
            copyOnWrite();
            instance.clearSpreadAsk();
            return this;
        }

        @Override
        public long getDelayBid() {
            return instance.getDelayBid();
        }

        public Builder setDelayBid(long value) {
            copyOnWrite();
            instance.setDelayBid(value);
            return this;
        }

        public Builder clearDelayBid() {
            copyOnWrite();
            instance.clearDelayBid();
            return this;
        }

        @Override
        public long getDelayAsk() {
            return instance.getDelayAsk();
        }

        public Builder setDelayAsk(long value) {
            copyOnWrite();
            instance.setDelayAsk(value);
            return this;
        }

        public Builder clearDelayAsk() {
            copyOnWrite();
            instance.clearDelayAsk();
            return this;
        }

        @Override
        public List<TimeSession> getQuoteSessionsList() {
            return Collections.unmodifiableList(
                    instance.getQuoteSessionsList());
        }

        @Override
        public int getQuoteSessionsCount() {
            return instance.getQuoteSessionsCount();
        }

        @Override
        public TimeSession getQuoteSessions(int index) {
            return instance.getQuoteSessions(index);
        }

        public Builder setQuoteSessions(
                int index, TimeSession value) {
            copyOnWrite();
            instance.setQuoteSessions(index, value);
            return this;
        }

        public Builder setQuoteSessions(
                int index, TimeSession.Builder builderForValue) {
            copyOnWrite();
            instance.setQuoteSessions(index,
                    builderForValue.build());
            return this;
        }

        public Builder addQuoteSessions(TimeSession value) {
            copyOnWrite();
            instance.addQuoteSessions(value);
            return this;
        }

        public Builder addQuoteSessions(
                int index, TimeSession value) {
            copyOnWrite();
            instance.addQuoteSessions(index, value);
            return this;
        }

        public Builder addQuoteSessions(
                TimeSession.Builder builderForValue) {
            copyOnWrite();
            instance.addQuoteSessions(builderForValue.build());
            return this;
        }

        public Builder addQuoteSessions(
                int index, TimeSession.Builder builderForValue) {
            copyOnWrite();
            instance.addQuoteSessions(index, builderForValue.build());
            return this;
        }

        public Builder addAllQuoteSessions(
                Iterable<? extends TimeSession> values) {
            copyOnWrite();
            instance.addAllQuoteSessions(values);
            return this;
        }

        public Builder clearQuoteSessions() {
            copyOnWrite();
            instance.clearQuoteSessions();
            return this;
        }

        public Builder removeQuoteSessions(int index) {
            copyOnWrite();
            instance.removeQuoteSessions(index);
            return this;
        }

        @Override
        public List<TimeSession> getTradeSessionsList() {
            return Collections.unmodifiableList(
                    instance.getTradeSessionsList());
        }

        @Override
        public int getTradeSessionsCount() {
            return instance.getTradeSessionsCount();
        }

        @Override
        public TimeSession getTradeSessions(int index) {
            return instance.getTradeSessions(index);
        }

        public Builder setTradeSessions(
                int index, TimeSession value) {
            copyOnWrite();
            instance.setTradeSessions(index, value);
            return this;
        }

        public Builder setTradeSessions(
                int index, TimeSession.Builder builderForValue) {
            copyOnWrite();
            instance.setTradeSessions(index,
                    builderForValue.build());
            return this;
        }

        public Builder addTradeSessions(TimeSession value) {
            copyOnWrite();
            instance.addTradeSessions(value);
            return this;
        }

        public Builder addTradeSessions(
                int index, TimeSession value) {
            copyOnWrite();
            instance.addTradeSessions(index, value);
            return this;
        }

        public Builder addTradeSessions(
                TimeSession.Builder builderForValue) {
            copyOnWrite();
            instance.addTradeSessions(builderForValue.build());
            return this;
        }

        public Builder addTradeSessions(
                int index, TimeSession.Builder builderForValue) {
            copyOnWrite();
            instance.addTradeSessions(index, builderForValue.build());
            return this;
        }

        public Builder addAllTradeSessions(
                Iterable<? extends TimeSession> values) {
            copyOnWrite();
            instance.addAllTradeSessions(values);
            return this;
        }

        public Builder clearTradeSessions() {
            copyOnWrite();
            instance.clearTradeSessions();
            return this;
        }

        public Builder removeTradeSessions(int index) {
            copyOnWrite();
            instance.removeTradeSessions(index);
            return this;
        }

        @Override
        public List<Holiday> getHolidaysList() {
            return Collections.unmodifiableList(
                    instance.getHolidaysList());
        }

        @Override
        public int getHolidaysCount() {
            return instance.getHolidaysCount();
        }

        @Override
        public Holiday getHolidays(int index) {
            return instance.getHolidays(index);
        }

        public Builder setHolidays(
                int index, Holiday value) {
            copyOnWrite();
            instance.setHolidays(index, value);
            return this;
        }

        public Builder setHolidays(
                int index, Holiday.Builder builderForValue) {
            copyOnWrite();
            instance.setHolidays(index, builderForValue.build());
            return this;
        }

        public Builder addHolidays(Holiday value) {
            copyOnWrite();
            instance.addHolidays(value);
            return this;
        }

        public Builder addHolidays(
                int index, Holiday value) {
            copyOnWrite();
            instance.addHolidays(index, value);
            return this;
        }

        public Builder addHolidays(
                Holiday.Builder builderForValue) {
            copyOnWrite();
            instance.addHolidays(builderForValue.build());
            return this;
        }

        public Builder addHolidays(
                int index, Holiday.Builder builderForValue) {
            copyOnWrite();
            instance.addHolidays(index, builderForValue.build());
            return this;
        }

        public Builder addAllHolidays(
                Iterable<? extends Holiday> values) {
            copyOnWrite();
            instance.addAllHolidays(values);
            return this;
        }

        public Builder clearHolidays() {
            copyOnWrite();
            instance.clearHolidays();
            return this;
        }

        public Builder removeHolidays(int index) {
            copyOnWrite();
            instance.removeHolidays(index);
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
                return new Symbol();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "symbol_",
                        "description_",
                        "groupName_",
                        "groupDescription_",
                        "digits_",
                        "realBid_",
                        "realAsk_",
                        "pipCostBid_",
                        "pipCostAsk_",
                        "baseCurrency_",
                        "quotedCurrency_",
                        "marginCurrency_",
                        "tradeMode_",
                        "executionMode_",
                        "profitMode_",
                        "marginMode_",
                        "volumeMin_",
                        "volumeMax_",
                        "volumeStep_",
                        "swapMode_",
                        "swapLong_",
                        "swapShort_",
                        "swap3Day_",
                        "marginHedged_",
                        "marginLong_",
                        "marginShort_",
                        "marginLimit_",
                        "marginStop_",
                        "marginInitial_",
                        "marginMaintenance_",
                        "contractSize_",
                        "tickSize_",
                        "tickValue_",
                        "stopsLevel_",
                        "freezeLevel_",
                        "marginInitialRates_",
                        "marginMaintenanceRates_",
                        "marginCurrencyRate_",
                        "marginLiquidityRate_",
                        "gtcMode_",
                        "fillingFlags_",
                        "expirationFlags_",
                        "ordersFlags_",
                        "spreadBid_",
                        "spreadAsk_",
                        "delayBid_",
                        "delayAsk_",
                        "quoteSessions_",
                        TimeSession.class,
                        "tradeSessions_",
                        TimeSession.class,
                        "holidays_",
                        Holiday.class,
                };
                // Encoded field layout read by the lite runtime, in the order of the objects above
                String info =
                        "\u0000\u0032\u0000\u0000\u0002\u0034\u0032\u0000\u0005\u0000" +
                                "\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208" +
                                "\u0006\u000b\u0007\u0003\b\u0003\n\u0000\u000b\u0000\f" +
                                "\u0208\r\u0208\u000e\u0208\u000f\f\u0010\f\u0011\f" +
                                "\u0012\f\u0013\u0003\u0014\u0003\u0015\u0003\u0016\f" +
                                "\u0017\u0000\u0018\u0000\u0019\f\u001a\u0000\u001b" +
                                "\u0000\u001c\u0000\u001d\u0000\u001e\u0000\u001f" +
                                "\u0000 \u0000!\u0003\"\u0000#\u0000$\u0003" +
                                "%\u0003&#\'#(\u0000)\u0000*\f" +
                                "+\f,\f-\f.\u0004/\u00040\u0003" +
                                "1\u00032\u001b3\u001b4\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Symbol> parser = PARSER;
                if (parser == null) {
                    synchronized (Symbol.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Symbol>(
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


    private static final Symbol DEFAULT_INSTANCE;

    static {
        Symbol defaultInstance = new Symbol();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Symbol.class, defaultInstance);
    }

    public static Symbol getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Symbol> PARSER;

    public static Parser<Symbol> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
