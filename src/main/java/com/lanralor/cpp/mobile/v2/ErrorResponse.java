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

public final class ErrorResponse extends
        GeneratedMessageLite<ErrorResponse, ErrorResponse.Builder> implements
        ErrorResponseOrBuilder {
    public static final int CODE_FIELD_NUMBER = 1;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    public static final int MT5_ERROR_CODE_FIELD_NUMBER = 3;
    private static final ErrorResponse DEFAULT_INSTANCE;
    private static volatile Parser<ErrorResponse> PARSER;
    private int code_;
    private String message_;
    private int mt5ErrorCode_;

    static {
        DEFAULT_INSTANCE = new ErrorResponse();
        GeneratedMessageLite.registerDefaultInstance(ErrorResponse.class, DEFAULT_INSTANCE);
    }

    private ErrorResponse() {
        message_ = "";
    }

    public static ErrorResponse.Builder newBuilder() {
        return (ErrorResponse.Builder) DEFAULT_INSTANCE
                .createBuilder();
    }

    public static ErrorResponse.Builder newBuilder(
            ErrorResponse prototype) {
        return (ErrorResponse.Builder) DEFAULT_INSTANCE
                .createBuilder(prototype);
    }

    public static ErrorResponse parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ErrorResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ErrorResponse parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ErrorResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ErrorResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ErrorResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ErrorResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ErrorResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ErrorResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ErrorResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ErrorResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ErrorResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ErrorResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ErrorResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @java.lang.Override
    public int getCodeValue() {
        return code_;
    }

    // Неизвестный номер кода возвращается как UNRECOGNIZED.
    @java.lang.Override
    public ErrorCode getCode() {
        ErrorCode result = ErrorCode.forNumber(code_);
        return result == null ? ErrorCode.UNRECOGNIZED : result;
    }

    private void setCodeValue(
            int value) {
        code_ = value;
    }

    private void setCode(ErrorCode value) {
        code_ = value.getNumber();

    }

    private void clearCode() {

        code_ = 0;
    }

    @java.lang.Override
    public String getMessage() {
        return message_;
    }

    @java.lang.Override
    public ByteString getMessageBytes() {
        return ByteString.copyFromUtf8(message_);
    }

    private void setMessage(
            String value) {
        value.getClass();

        message_ = value;
    }

    private void clearMessage() {

        message_ = getDefaultInstance().getMessage();
    }

    private void setMessageBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        message_ = value.toStringUtf8();

    }

    @java.lang.Override
    public int getMt5ErrorCode() {
        return mt5ErrorCode_;
    }

    private void setMt5ErrorCode(int value) {

        mt5ErrorCode_ = value;
    }

    private void clearMt5ErrorCode() {

        mt5ErrorCode_ = 0;
    }

    @java.lang.Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ErrorResponse();
            }
            case NEW_BUILDER: {
                return new ErrorResponse.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "code_",
                        "message_",
                        "mt5ErrorCode_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0208\u0003" +
                                "\u000b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ErrorResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ErrorResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ErrorResponse>(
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

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ErrorResponse, ErrorResponse.Builder> implements
            ErrorResponseOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @java.lang.Override
        public int getCodeValue() {
            return instance.getCodeValue();
        }

        public ErrorResponse.Builder setCodeValue(int value) {
            copyOnWrite();
            instance.setCodeValue(value);
            return this;
        }

        @java.lang.Override
        public ErrorCode getCode() {
            return instance.getCode();
        }

        public ErrorResponse.Builder setCode(ErrorCode value) {
            copyOnWrite();
            instance.setCode(value);
            return this;
        }

        public ErrorResponse.Builder clearCode() {
            copyOnWrite();
            instance.clearCode();
            return this;
        }

        @java.lang.Override
        public String getMessage() {
            return instance.getMessage();
        }

        @java.lang.Override
        public ByteString getMessageBytes() {
            return instance.getMessageBytes();
        }

        public ErrorResponse.Builder setMessage(
                String value) {
            copyOnWrite();
            instance.setMessage(value);
            return this;
        }

        public ErrorResponse.Builder clearMessage() {
            copyOnWrite();
            instance.clearMessage();
            return this;
        }

        public ErrorResponse.Builder setMessageBytes(
                ByteString value) {
            copyOnWrite();
            instance.setMessageBytes(value);
            return this;
        }

        @java.lang.Override
        public int getMt5ErrorCode() {
            return instance.getMt5ErrorCode();
        }

        public ErrorResponse.Builder setMt5ErrorCode(int value) {
            copyOnWrite();
            instance.setMt5ErrorCode(value);
            return this;
        }

        public ErrorResponse.Builder clearMt5ErrorCode() {
            copyOnWrite();
            instance.clearMt5ErrorCode();
            return this;
        }
    }

    public enum ErrorCode
            implements Internal.EnumLite {
        UNKNOWN(0),
        UNKNOWN_MESSAGE_TYPE(1),
        UNEXPECTED_INTERNAL_MESSAGE(2),
        INTERNAL_ERROR(3),
        UNEXPECTED_CLIENT_REQUEST_ID(4),
        UNAUTHORIZED_ACCESS(5),
        ACCESS_DENIED(6),
        IN_PROGRESS(7),
        NOT_FOUND(8),
        UNEXPECTED_ERROR_CODE(9),
        TOO_FREQUENT(10),
        REQUEST_IN_PROGRESS(10001),
        REQUEST_ACCEPTED(10002),
        REQUEST_PROCESSED(10003),
        REQUEST_REQUOTE(10005),
        REQUEST_PRICES(10006),
        REQUEST_CANCEL(10007),
        REQUEST_PLACED(10008),
        REQUEST_DONE(10009),
        REQUEST_DONE_PARTIAL(10010),
        REQUEST_ERROR(10011),
        REQUEST_TIMEOUT(10012),
        REQUEST_INVALID(10013),
        REQUEST_INVALID_VOLUME(10014),
        REQUEST_INVALID_PRICE(10015),
        REQUEST_INVALID_STOPS(10016),
        REQUEST_TRADE_DISABLED(10017),
        REQUEST_MARKET_CLOSED(10018),
        REQUEST_NO_MONEY(10019),
        REQUEST_PRICE_CHANGED(10020),
        REQUEST_PRICE_OFF(10021),
        REQUEST_INVALID_EXPIRATION(10022),
        REQUEST_ORDER_CHANGED(10023),
        REQUEST_TOO_MANY(10024),
        REQUEST_NO_CHANGES(10025),
        REQUEST_AT_DISABLED_SERVER(10026),
        REQUEST_AT_DISABLED_CLIENT(10027),
        REQUEST_LOCKED(10028),
        REQUEST_FROZEN(10029),
        REQUEST_INVALID_FILL(10030),
        REQUEST_NOCONNECTION(10031),
        REQUEST_ONLY_REAL(10032),
        REQUEST_LIMIT_ORDERS(10033),
        REQUEST_LIMIT_VOLUME(10034),
        REQUEST_INVALID_ORDER(10035),
        REQUEST_POSITION_CLOSED(10036),
        REQUEST_SKIPPED(10037),
        REQUEST_INVALID_CLOSE_VOLUME(10038),
        REQUEST_CLOSE_ORDER_EXIST(10039),
        REQUEST_LIMIT_POSITIONS(10040),
        REQUEST_REJECT_CANCEL(10041),
        REQUEST_LONG_ONLY(10042),
        REQUEST_SHORT_ONLY(10043),
        REQUEST_CLOSE_ONLY(10044),
        UNRECOGNIZED(-1),
        ;

        public static final int UNKNOWN_VALUE = 0;
        public static final int UNKNOWN_MESSAGE_TYPE_VALUE = 1;
        public static final int UNEXPECTED_INTERNAL_MESSAGE_VALUE = 2;
        public static final int INTERNAL_ERROR_VALUE = 3;
        public static final int UNEXPECTED_CLIENT_REQUEST_ID_VALUE = 4;
        public static final int UNAUTHORIZED_ACCESS_VALUE = 5;
        public static final int ACCESS_DENIED_VALUE = 6;
        public static final int IN_PROGRESS_VALUE = 7;
        public static final int NOT_FOUND_VALUE = 8;
        public static final int UNEXPECTED_ERROR_CODE_VALUE = 9;
        public static final int TOO_FREQUENT_VALUE = 10;
        public static final int REQUEST_IN_PROGRESS_VALUE = 10001;
        public static final int REQUEST_ACCEPTED_VALUE = 10002;
        public static final int REQUEST_PROCESSED_VALUE = 10003;
        public static final int REQUEST_REQUOTE_VALUE = 10005;
        public static final int REQUEST_PRICES_VALUE = 10006;
        public static final int REQUEST_CANCEL_VALUE = 10007;
        public static final int REQUEST_PLACED_VALUE = 10008;
        public static final int REQUEST_DONE_VALUE = 10009;
        public static final int REQUEST_DONE_PARTIAL_VALUE = 10010;
        public static final int REQUEST_ERROR_VALUE = 10011;
        public static final int REQUEST_TIMEOUT_VALUE = 10012;
        public static final int REQUEST_INVALID_VALUE = 10013;
        public static final int REQUEST_INVALID_VOLUME_VALUE = 10014;
        public static final int REQUEST_INVALID_PRICE_VALUE = 10015;
        public static final int REQUEST_INVALID_STOPS_VALUE = 10016;
        public static final int REQUEST_TRADE_DISABLED_VALUE = 10017;
        public static final int REQUEST_MARKET_CLOSED_VALUE = 10018;
        public static final int REQUEST_NO_MONEY_VALUE = 10019;
        public static final int REQUEST_PRICE_CHANGED_VALUE = 10020;
        public static final int REQUEST_PRICE_OFF_VALUE = 10021;
        public static final int REQUEST_INVALID_EXPIRATION_VALUE = 10022;
        public static final int REQUEST_ORDER_CHANGED_VALUE = 10023;
        public static final int REQUEST_TOO_MANY_VALUE = 10024;
        public static final int REQUEST_NO_CHANGES_VALUE = 10025;
        public static final int REQUEST_AT_DISABLED_SERVER_VALUE = 10026;
        public static final int REQUEST_AT_DISABLED_CLIENT_VALUE = 10027;
        public static final int REQUEST_LOCKED_VALUE = 10028;
        public static final int REQUEST_FROZEN_VALUE = 10029;
        public static final int REQUEST_INVALID_FILL_VALUE = 10030;
        public static final int REQUEST_NOCONNECTION_VALUE = 10031;
        public static final int REQUEST_ONLY_REAL_VALUE = 10032;
        public static final int REQUEST_LIMIT_ORDERS_VALUE = 10033;
        public static final int REQUEST_LIMIT_VOLUME_VALUE = 10034;
        public static final int REQUEST_INVALID_ORDER_VALUE = 10035;
        public static final int REQUEST_POSITION_CLOSED_VALUE = 10036;
        public static final int REQUEST_SKIPPED_VALUE = 10037;
        public static final int REQUEST_INVALID_CLOSE_VOLUME_VALUE = 10038;
        public static final int REQUEST_CLOSE_ORDER_EXIST_VALUE = 10039;
        public static final int REQUEST_LIMIT_POSITIONS_VALUE = 10040;
        public static final int REQUEST_REJECT_CANCEL_VALUE = 10041;
        public static final int REQUEST_LONG_ONLY_VALUE = 10042;
        public static final int REQUEST_SHORT_ONLY_VALUE = 10043;
        public static final int REQUEST_CLOSE_ONLY_VALUE = 10044;
        private static final Internal.EnumLiteMap<
                ErrorCode> internalValueMap =
                new Internal.EnumLiteMap<ErrorCode>() {
                    @Override
                    public ErrorCode findValueByNumber(int number) {
                        return ErrorCode.forNumber(number);
                    }
                };
        private final int value;

        private ErrorCode(int value) {
            this.value = value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ErrorCode valueOf(int value) {
            return forNumber(value);
        }

        public static ErrorCode forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return UNKNOWN_MESSAGE_TYPE;
                case 2:
                    return UNEXPECTED_INTERNAL_MESSAGE;
                case 3:
                    return INTERNAL_ERROR;
                case 4:
                    return UNEXPECTED_CLIENT_REQUEST_ID;
                case 5:
                    return UNAUTHORIZED_ACCESS;
                case 6:
                    return ACCESS_DENIED;
                case 7:
                    return IN_PROGRESS;
                case 8:
                    return NOT_FOUND;
                case 9:
                    return UNEXPECTED_ERROR_CODE;
                case 10:
                    return TOO_FREQUENT;
                case 10001:
                    return REQUEST_IN_PROGRESS;
                case 10002:
                    return REQUEST_ACCEPTED;
                case 10003:
                    return REQUEST_PROCESSED;
                case 10005:
                    return REQUEST_REQUOTE;
                case 10006:
                    return REQUEST_PRICES;
                case 10007:
                    return REQUEST_CANCEL;
                case 10008:
                    return REQUEST_PLACED;
                case 10009:
                    return REQUEST_DONE;
                case 10010:
                    return REQUEST_DONE_PARTIAL;
                case 10011:
                    return REQUEST_ERROR;
                case 10012:
                    return REQUEST_TIMEOUT;
                case 10013:
                    return REQUEST_INVALID;
                case 10014:
                    return REQUEST_INVALID_VOLUME;
                case 10015:
                    return REQUEST_INVALID_PRICE;
                case 10016:
                    return REQUEST_INVALID_STOPS;
                case 10017:
                    return REQUEST_TRADE_DISABLED;
                case 10018:
                    return REQUEST_MARKET_CLOSED;
                case 10019:
                    return REQUEST_NO_MONEY;
                case 10020:
                    return REQUEST_PRICE_CHANGED;
                case 10021:
                    return REQUEST_PRICE_OFF;
                case 10022:
                    return REQUEST_INVALID_EXPIRATION;
                case 10023:
                    return REQUEST_ORDER_CHANGED;
                case 10024:
                    return REQUEST_TOO_MANY;
                case 10025:
                    return REQUEST_NO_CHANGES;
                case 10026:
                    return REQUEST_AT_DISABLED_SERVER;
                case 10027:
                    return REQUEST_AT_DISABLED_CLIENT;
                case 10028:
                    return REQUEST_LOCKED;
                case 10029:
                    return REQUEST_FROZEN;
                case 10030:
                    return REQUEST_INVALID_FILL;
                case 10031:
                    return REQUEST_NOCONNECTION;
                case 10032:
                    return REQUEST_ONLY_REAL;
                case 10033:
                    return REQUEST_LIMIT_ORDERS;
                case 10034:
                    return REQUEST_LIMIT_VOLUME;
                case 10035:
                    return REQUEST_INVALID_ORDER;
                case 10036:
                    return REQUEST_POSITION_CLOSED;
                case 10037:
                    return REQUEST_SKIPPED;
                case 10038:
                    return REQUEST_INVALID_CLOSE_VOLUME;
                case 10039:
                    return REQUEST_CLOSE_ORDER_EXIST;
                case 10040:
                    return REQUEST_LIMIT_POSITIONS;
                case 10041:
                    return REQUEST_REJECT_CANCEL;
                case 10042:
                    return REQUEST_LONG_ONLY;
                case 10043:
                    return REQUEST_SHORT_ONLY;
                case 10044:
                    return REQUEST_CLOSE_ONLY;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ErrorCode>
        internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return ErrorCodeVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        private static final class ErrorCodeVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE =
                    new ErrorCodeVerifier();

            @Override
            public boolean isInRange(int number) {
                return ErrorCode.forNumber(number) != null;
            }
        }
    }
}
