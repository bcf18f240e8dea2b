package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final  class ClosedPositionListRequest extends
        GeneratedMessageLite<
                ClosedPositionListRequest, ClosedPositionListRequest.Builder> implements
        ClosedPositionListRequestOrBuilder {
    private ClosedPositionListRequest() {
    }
    public static final int FROM_FIELD_NUMBER = 2;
    private long from_;
    /**
     * <code>uint64 from = 2;</code>
     */
    public long getFrom() {
        return from_;
    }
    /**
     * <code>uint64 from = 2;</code>
     */
    private void setFrom(long value) {

        from_ = value;
    }
    /**
     * <code>uint64 from = 2;</code>
     */
    private void clearFrom() {

        from_ = 0L;
    }

    public static final int TO_FIELD_NUMBER = 3;
    private long to_;
    /**
     * <code>uint64 to = 3;</code>
     */
    public long getTo() {
        return to_;
    }
    /**
     * <code>uint64 to = 3;</code>
     */
    private void setTo(long value) {

        to_ = value;
    }
    /**
     * <code>uint64 to = 3;</code>
     */
    private void clearTo() {

        to_ = 0L;
    }

    public static ClosedPositionListRequest parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ClosedPositionListRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ClosedPositionListRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ClosedPositionListRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ClosedPositionListRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ClosedPositionListRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ClosedPositionListRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ClosedPositionListRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ClosedPositionListRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ClosedPositionListRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ClosedPositionListRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ClosedPositionListRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ClosedPositionListRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ClosedPositionListRequest, Builder> implements
            ClosedPositionListRequestOrBuilder {
        // Construct using com.lanralor.cpp.mobile.v2.ClosedPositionListRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>uint64 from = 2;</code>
         */
        public long getFrom() {
            return instance.getFrom();
        }
        /**
         * <code>uint64 from = 2;</code>
         */
        public Builder setFrom(long value) {
            copyOnWrite();
            instance.setFrom(value);
            return this;
        }
        /**
         * <code>uint64 from = 2;</code>
         */
        public Builder clearFrom() {
            copyOnWrite();
            instance.clearFrom();
            return this;
        }

        /**
         * <code>uint64 to = 3;</code>
         */
        public long getTo() {
            return instance.getTo();
        }
        /**
         * <code>uint64 to = 3;</code>
         */
        public Builder setTo(long value) {
            copyOnWrite();
            instance.setTo(value);
            return this;
        }
        /**
         * <code>uint64 to = 3;</code>
         */
        public Builder clearTo() {
            copyOnWrite();
            instance.clearTo();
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
                return new ClosedPositionListRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "from_",
                        "to_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0002\u0003\u0002\u0000\u0000\u0000\u0002\u0003\u0003" +
                                "\u0003";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ClosedPositionListRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (ClosedPositionListRequest.class) {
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
                return (byte) (1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final ClosedPositionListRequest DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new ClosedPositionListRequest();
        GeneratedMessageLite.registerDefaultInstance(
                ClosedPositionListRequest.class, DEFAULT_INSTANCE);
    }

    public static ClosedPositionListRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ClosedPositionListRequest> PARSER;

    public static com.google.protobuf.Parser<ClosedPositionListRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
