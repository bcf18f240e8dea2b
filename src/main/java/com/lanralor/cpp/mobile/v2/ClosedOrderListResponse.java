package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final  class ClosedOrderListResponse extends
        GeneratedMessageLite<
                ClosedOrderListResponse, ClosedOrderListResponse.Builder> implements
        ClosedOrderListResponseOrBuilder {
    private ClosedOrderListResponse() {
        orders_ = emptyProtobufList();
    }
    public static final int ORDERS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<Order> orders_;
    /**
     * <code>repeated Order orders = 2;</code>
     */
    public List<Order> getOrdersList() {
        return orders_;
    }
    /**
     * <code>repeated Order orders = 2;</code>
     */
    public List<? extends OrderOrBuilder>
    getOrdersOrBuilderList() {
        return orders_;
    }
    /**
     * <code>repeated Order orders = 2;</code>
     */
    public int getOrdersCount() {
        return orders_.size();
    }
    /**
     * <code>repeated Order orders = 2;</code>
     */
    public Order getOrders(int index) {
        return orders_.get(index);
    }
    /**
     * <code>repeated Order orders = 2;</code>
     */
    public OrderOrBuilder getOrdersOrBuilder(
            int index) {
        return orders_.get(index);
    }
    private void ensureOrdersIsMutable() {
        Internal.ProtobufList<Order> tmp = orders_;
        if (!tmp.isModifiable()) {
            orders_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated Order orders = 2;</code>
     */
    private void setOrders(
            int index, Order value) {
        value.getClass();
        ensureOrdersIsMutable();
        orders_.set(index, value);
    }
    /**
     * <code>repeated Order orders = 2;</code>
     */
    private void addOrders(Order value) {
        value.getClass();
        ensureOrdersIsMutable();
        orders_.add(value);
    }
    /**
     * <code>repeated Order orders = 2;</code>
     */
    private void addOrders(
            int index, Order value) {
        value.getClass();
        ensureOrdersIsMutable();
        orders_.add(index, value);
    }
    /**
     * <code>repeated Order orders = 2;</code>
     */
    private void addAllOrders(
            Iterable<? extends Order> values) {
        ensureOrdersIsMutable();
        AbstractMessageLite.addAll(
                values, orders_);
    }
    /**
     * <code>repeated Order orders = 2;</code>
     */
    private void clearOrders() {
        orders_ = emptyProtobufList();
    }
    /**
     * <code>repeated Order orders = 2;</code>
     */
    private void removeOrders(int index) {
        ensureOrdersIsMutable();
        orders_.remove(index);
    }

    public static ClosedOrderListResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ClosedOrderListResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ClosedOrderListResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ClosedOrderListResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ClosedOrderListResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ClosedOrderListResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ClosedOrderListResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ClosedOrderListResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ClosedOrderListResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ClosedOrderListResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ClosedOrderListResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ClosedOrderListResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ClosedOrderListResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ClosedOrderListResponse, Builder> implements
            ClosedOrderListResponseOrBuilder {
        // Construct using com.lanralor.cpp.mobile.v2.ClosedOrderListResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>repeated Order orders = 2;</code>
         */
        public List<Order> getOrdersList() {
            return Collections.unmodifiableList(
                    instance.getOrdersList());
        }
        /**
         * <code>repeated Order orders = 2;</code>
         */
        public int getOrdersCount() {
            return instance.getOrdersCount();
        }/**
         * <code>repeated Order orders = 2;</code>
         */
        public Order getOrders(int index) {
            return instance.getOrders(index);
        }
        /**
         * <code>repeated Order orders = 2;</code>
         */
        public Builder setOrders(
                int index, Order value) {
            copyOnWrite();
            instance.setOrders(index, value);
            return this;
        }
        /**
         * <code>repeated Order orders = 2;</code>
         */
        public Builder setOrders(
                int index, Order.Builder builderForValue) {
            copyOnWrite();
            instance.setOrders(index,
                    builderForValue.build());
            return this;
        }
        /**
         * <code>repeated Order orders = 2;</code>
         */
        public Builder addOrders(Order value) {
            copyOnWrite();
            instance.addOrders(value);
            return this;
        }
        /**
         * <code>repeated Order orders = 2;</code>
         */
        public Builder addOrders(
                int index, Order value) {
            copyOnWrite();
            instance.addOrders(index, value);
            return this;
        }
        /**
         * <code>repeated Order orders = 2;</code>
         */
        public Builder addOrders(
                Order.Builder builderForValue) {
            copyOnWrite();
            instance.addOrders(builderForValue.build());
            return this;
        }
        /**
         * <code>repeated Order orders = 2;</code>
         */
        public Builder addOrders(
                int index, Order.Builder builderForValue) {
            copyOnWrite();
            instance.addOrders(index, builderForValue.build());
            return this;
        }
        /**
         * <code>repeated Order orders = 2;</code>
         */
        public Builder addAllOrders(
                Iterable<? extends Order> values) {
            copyOnWrite();
            instance.addAllOrders(values);
            return this;
        }
        /**
         * <code>repeated Order orders = 2;</code>
         */
        public Builder clearOrders() {
            copyOnWrite();
            instance.clearOrders();
            return this;
        }
        /**
         * <code>repeated Order orders = 2;</code>
         */
        public Builder removeOrders(int index) {
            copyOnWrite();
            instance.removeOrders(index);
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
                return new ClosedOrderListResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "orders_",
                        Order.class,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0001\u0000\u0002\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ClosedOrderListResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ClosedOrderListResponse.class) {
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


    private static final ClosedOrderListResponse DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new ClosedOrderListResponse();
        GeneratedMessageLite.registerDefaultInstance(
                ClosedOrderListResponse.class, DEFAULT_INSTANCE);
    }

    public static ClosedOrderListResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ClosedOrderListResponse> PARSER;

    public static com.google.protobuf.Parser<ClosedOrderListResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
