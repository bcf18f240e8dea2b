package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public  final class SubscriptionTickStatusResponse extends
        GeneratedMessageLite<
            SubscriptionTickStatusResponse, SubscriptionTickStatusResponse.Builder> implements
        SubscriptionTickStatusResponseOrBuilder {
    private SubscriptionTickStatusResponse() {
        statuses_ = emptyProtobufList();
    }

    public static final int STATUSES_FIELD_NUMBER = 2;
    private Internal.ProtobufList<SubscriptionTickStatus> statuses_;
    /**
     * <pre>
     * List of statuses 
     * </pre>
     *
     * <code>repeated SubscriptionTickStatus statuses = 2;</code>
     */
    @Override
    public List<SubscriptionTickStatus> getStatusesList() {
        return statuses_;
    }
    /**
     * <pre>
     * List of statuses 
     * </pre>
     *
     * <code>repeated SubscriptionTickStatus statuses = 2;</code>
     */
    public List<? extends SubscriptionTickStatusOrBuilder>
            getStatusesOrBuilderList() {
        return statuses_;
    }
    /**
     * <pre>
     * List of statuses 
     * </pre>
     *
     * <code>repeated SubscriptionTickStatus statuses = 2;</code>
     */
    @Override
    public int getStatusesCount() {
        return statuses_.size();
    }
    /**
     * <pre>
     * List of statuses 
     * </pre>
     *
     * <code>repeated SubscriptionTickStatus statuses = 2;</code>
     */
    @Override
    public SubscriptionTickStatus getStatuses(int index) {
        return statuses_.get(index);
    }
    /**
     * <pre>
     * List of statuses 
     * </pre>
     *
     * <code>repeated SubscriptionTickStatus statuses = 2;</code>
     */
    public SubscriptionTickStatusOrBuilder getStatusesOrBuilder(
            int index) {
        return statuses_.get(index);
    }
    private void ensureStatusesIsMutable() {
        Internal.ProtobufList<SubscriptionTickStatus> tmp = statuses_;
        if (!tmp.isModifiable()) {
            statuses_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <pre>
     * List of statuses 
     * </pre>
     *
     * <code>repeated SubscriptionTickStatus statuses = 2;</code>
     */
    private void setStatuses(
            int index, SubscriptionTickStatus value) {
        value.getClass();
        ensureStatusesIsMutable();
        statuses_.set(index, value);
    }
    /**
     * <pre>
     * List of statuses 
     * </pre>
     *
     * <code>repeated SubscriptionTickStatus statuses = 2;</code>
     */
    private void addStatuses(SubscriptionTickStatus value) {
        value.getClass();
        ensureStatusesIsMutable();
        statuses_.add(value);
    }
    /**
     * <pre>
     * List of statuses 
     * </pre>
     *
     * <code>repeated SubscriptionTickStatus statuses = 2;</code>
     */
    private void addStatuses(
            int index, SubscriptionTickStatus value) {
        value.getClass();
        ensureStatusesIsMutable();
        statuses_.add(index, value);
    }
    /**
     * <pre>
     * List of statuses 
     * </pre>
     *
     * <code>repeated SubscriptionTickStatus statuses = 2;</code>
     */
    private void addAllStatuses(
            Iterable<? extends SubscriptionTickStatus> values) {
        ensureStatusesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, statuses_);
    }
    /**
     * <pre>
     * List of statuses 
     * </pre>
     *
     * <code>repeated SubscriptionTickStatus statuses = 2;</code>
     */
    private void clearStatuses() {
        statuses_ = emptyProtobufList();
    }
    /**
     * <pre>
     * List of statuses 
     * </pre>
     *
     * <code>repeated SubscriptionTickStatus statuses = 2;</code>
     */
    private void removeStatuses(int index) {
        ensureStatusesIsMutable();
        statuses_.remove(index);
    }

    public static SubscriptionTickStatusResponse parseFrom(
            ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SubscriptionTickStatusResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SubscriptionTickStatusResponse parseFrom(
            ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SubscriptionTickStatusResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SubscriptionTickStatusResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SubscriptionTickStatusResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SubscriptionTickStatusResponse parseFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static SubscriptionTickStatusResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SubscriptionTickStatusResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SubscriptionTickStatusResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SubscriptionTickStatusResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static SubscriptionTickStatusResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SubscriptionTickStatusResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                SubscriptionTickStatusResponse, Builder> implements
            SubscriptionTickStatusResponseOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * List of statuses 
         * </pre>
         *
         * <code>repeated SubscriptionTickStatus statuses = 2;</code>
         */
        @Override
        public List<SubscriptionTickStatus> getStatusesList() {
            return Collections.unmodifiableList(
                    instance.getStatusesList());
        }
        /**
         * <pre>
         * List of statuses 
         * </pre>
         *
         * <code>repeated SubscriptionTickStatus statuses = 2;</code>
         */
        @Override
        public int getStatusesCount() {
            return instance.getStatusesCount();
        }/**
         * <pre>
         * List of statuses 
         * </pre>
         *
         * <code>repeated SubscriptionTickStatus statuses = 2;</code>
         */
        @Override
        public SubscriptionTickStatus getStatuses(int index) {
            return instance.getStatuses(index);
        }
        /**
         * <pre>
         * List of statuses 
         * </pre>
         *
         * <code>repeated SubscriptionTickStatus statuses = 2;</code>
         */
        public Builder setStatuses(
                int index, SubscriptionTickStatus value) {
            copyOnWrite();
            instance.setStatuses(index, value);
            return this;
        }
        /**
         * <pre>
         * List of statuses 
         * </pre>
         *
         * <code>repeated SubscriptionTickStatus statuses = 2;</code>
         */
        public Builder setStatuses(
                int index, SubscriptionTickStatus.Builder builderForValue) {
            copyOnWrite();
            instance.setStatuses(index, builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * List of statuses 
         * </pre>
         *
         * <code>repeated SubscriptionTickStatus statuses = 2;</code>
         */
        public Builder addStatuses(SubscriptionTickStatus value) {
            copyOnWrite();
            instance.addStatuses(value);
            return this;
        }
        /**
         * <pre>
         * List of statuses 
         * </pre>
         *
         * <code>repeated SubscriptionTickStatus statuses = 2;</code>
         */
        public Builder addStatuses(
                int index, SubscriptionTickStatus value) {
            copyOnWrite();
            instance.addStatuses(index, value);
            return this;
        }
        /**
         * <pre>
         * List of statuses 
         * </pre>
         *
         * <code>repeated SubscriptionTickStatus statuses = 2;</code>
         */
        public Builder addStatuses(
                SubscriptionTickStatus.Builder builderForValue) {
            copyOnWrite();
            instance.addStatuses(builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * List of statuses 
         * </pre>
         *
         * <code>repeated SubscriptionTickStatus statuses = 2;</code>
         */
        public Builder addStatuses(
                int index, SubscriptionTickStatus.Builder builderForValue) {
            copyOnWrite();
            instance.addStatuses(index, builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * List of statuses 
         * </pre>
         *
         * <code>repeated SubscriptionTickStatus statuses = 2;</code>
         */
        public Builder addAllStatuses(
                Iterable<? extends SubscriptionTickStatus> values) {
            copyOnWrite();
            instance.addAllStatuses(values);
            return this;
        }
        /**
         * <pre>
         * List of statuses 
         * </pre>
         *
         * <code>repeated SubscriptionTickStatus statuses = 2;</code>
         */
        public Builder clearStatuses() {
            copyOnWrite();
            instance.clearStatuses();
            return this;
        }
        /**
         * <pre>
         * List of statuses 
         * </pre>
         *
         * <code>repeated SubscriptionTickStatus statuses = 2;</code>
         */
        public Builder removeStatuses(int index) {
            copyOnWrite();
            instance.removeStatuses(index);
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
                return new SubscriptionTickStatusResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "statuses_",
                        SubscriptionTickStatus.class,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0001\u0000\u0002\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<SubscriptionTickStatusResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (SubscriptionTickStatusResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<SubscriptionTickStatusResponse>(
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


    private static final SubscriptionTickStatusResponse DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new SubscriptionTickStatusResponse();
        GeneratedMessageLite.registerDefaultInstance(
                SubscriptionTickStatusResponse.class, DEFAULT_INSTANCE);
    }

    public static SubscriptionTickStatusResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SubscriptionTickStatusResponse> PARSER;

    public static com.google.protobuf.Parser<SubscriptionTickStatusResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
