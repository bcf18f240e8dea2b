package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf type {@code OrderDeleted}
 */
public final class OrderDeleted extends
        GeneratedMessageLite<OrderDeleted,
        OrderDeleted.Builder> implements
        // @@protoc_insertion_point(message_implements:OrderDeleted)
        OrderDeletedOrBuilder {
    private OrderDeleted() {
    }

    public static final int ORDER_ID_FIELD_NUMBER = 2;
    private long orderId_;
    /**
     * <code>uint64 orderId = 2;</code>
     */
    @Override
    public long getOrderId() {
        return orderId_;
    }
    /**
     * <code>uint64 orderId = 2;</code>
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
     */
    @Override
    public long getPositionId() {
        return positionId_;
    }
    /**
     * <code>uint64 positionId = 3;</code>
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

    public static OrderDeleted parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static OrderDeleted parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OrderDeleted parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static OrderDeleted parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OrderDeleted parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static OrderDeleted parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OrderDeleted parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static OrderDeleted parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OrderDeleted parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static OrderDeleted parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OrderDeleted parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static OrderDeleted parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(OrderDeleted prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code OrderDeleted}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    OrderDeleted, Builder> implements
            // @@protoc_insertion_point(builder_implements:OrderDeleted)
            OrderDeletedOrBuilder {
        // Construct using com.lanralor.cpp.mobile.v2.OrderDeleted.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>uint64 orderId = 2;</code>
         */
        @Override
        public long getOrderId() {
            return instance.getOrderId();
        }
        /**
         * <code>uint64 orderId = 2;</code>
         */
        public Builder setOrderId(long value) {
            copyOnWrite();
            instance.setOrderId(value);
            return this;
        }
        /**
         * <code>uint64 orderId = 2;</code>
         */
        public Builder clearOrderId() {
            copyOnWrite();
            instance.clearOrderId();
            return this;
        }

        /**
         * <code>uint64 positionId = 3;</code>
         */
        @Override
        public long getPositionId() {
            return instance.getPositionId();
        }
        /**
         * <code>uint64 positionId = 3;</code>
         */
        public Builder setPositionId(long value) {
            copyOnWrite();
            instance.setPositionId(value);
            return this;
        }
        /**
         * <code>uint64 positionId = 3;</code>
         */
        public Builder clearPositionId() {
            copyOnWrite();
            instance.clearPositionId();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:OrderDeleted)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new OrderDeleted();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "orderId_",
                        "positionId_",
                };
                java.lang.String info =
                        "\u0000\u0002\u0000\u0000\u0002\u0003\u0002\u0000\u0000\u0000\u0002\u0003" +
                        "\u0003\u0003";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<OrderDeleted> parser = PARSER;
                if (parser == null) {
                    synchronized (OrderDeleted.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<OrderDeleted>(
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


    // @@protoc_insertion_point(class_scope:OrderDeleted)
    private static final OrderDeleted DEFAULT_INSTANCE;
    static {
        OrderDeleted defaultInstance = new OrderDeleted();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                OrderDeleted.class, defaultInstance);
    }

    public static OrderDeleted getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<OrderDeleted> PARSER;

    public static com.google.protobuf.Parser<OrderDeleted> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
