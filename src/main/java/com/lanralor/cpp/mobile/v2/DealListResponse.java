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

public final class DealListResponse extends
        GeneratedMessageLite<DealListResponse, DealListResponse.Builder> implements
        DealListResponseOrBuilder {
    private DealListResponse() {
        deals_ = emptyProtobufList();
    }

    public static final int DEALS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<Deal> deals_;

    @java.lang.Override
    public List<Deal> getDealsList() {
        return deals_;
    }

    public List<? extends DealOrBuilder>
    getDealsOrBuilderList() {
        return deals_;
    }

    @java.lang.Override
    public int getDealsCount() {
        return deals_.size();
    }
    @java.lang.Override
    public Deal getDeals(int index) {
        return deals_.get(index);
    }
    public DealOrBuilder getDealsOrBuilder(
            int index) {
        return deals_.get(index);
    }
    private void ensureDealsIsMutable() {
        Internal.ProtobufList<Deal> tmp = deals_;
        if (!tmp.isModifiable()) {
            deals_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setDeals(
            int index, Deal value) {
        value.getClass();
        ensureDealsIsMutable();
        deals_.set(index, value);
    }

    private void addDeals(Deal value) {
        value.getClass();
        ensureDealsIsMutable();
        deals_.add(value);
    }

    private void addDeals(
            int index, Deal value) {
        value.getClass();
        ensureDealsIsMutable();
        deals_.add(index, value);
    }

    private void addAllDeals(
            Iterable<? extends Deal> values) {
        ensureDealsIsMutable();
        AbstractMessageLite.addAll(
                values, deals_);
    }

    private void clearDeals() {
        deals_ = emptyProtobufList();
    }

    private void removeDeals(int index) {
        ensureDealsIsMutable();
        deals_.remove(index);
    }

    public static DealListResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DealListResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DealListResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DealListResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DealListResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DealListResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DealListResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static DealListResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DealListResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DealListResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DealListResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static DealListResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(DealListResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DealListResponse, Builder> implements
            DealListResponseOrBuilder {
        // Construct using com.lanralor.cpp.mobile.v2.DealListResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @java.lang.Override
        public List<Deal> getDealsList() {
            return Collections.unmodifiableList(
                    instance.getDealsList());
        }
        @java.lang.Override
        public int getDealsCount() {
            return instance.getDealsCount();
        }
        @java.lang.Override
        public Deal getDeals(int index) {
            return instance.getDeals(index);
        }
        public Builder setDeals(
                int index, Deal value) {
            copyOnWrite();
            instance.setDeals(index, value);
            return this;
        }
        public Builder setDeals(
                int index, Deal.Builder builderForValue) {
            copyOnWrite();
            instance.setDeals(index,
                    builderForValue.build());
            return this;
        }
        public Builder addDeals(Deal value) {
            copyOnWrite();
            instance.addDeals(value);
            return this;
        }
        public Builder addDeals(
                int index, Deal value) {
            copyOnWrite();
            instance.addDeals(index, value);
            return this;
        }
        public Builder addDeals(
                Deal.Builder builderForValue) {
            copyOnWrite();
            instance.addDeals(builderForValue.build());
            return this;
        }
        public Builder addDeals(
                int index, Deal.Builder builderForValue) {
            copyOnWrite();
            instance.addDeals(index,
                    builderForValue.build());
            return this;
        }
        public Builder addAllDeals(
                Iterable<? extends Deal> values) {
            copyOnWrite();
            instance.addAllDeals(values);
            return this;
        }
        public Builder clearDeals() {
            copyOnWrite();
            instance.clearDeals();
            return this;
        }
        public Builder removeDeals(int index) {
            copyOnWrite();
            instance.removeDeals(index);
            return this;
        }
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DealListResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "deals_",
                        Deal.class,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<DealListResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (DealListResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<DealListResponse>(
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


    private static final DealListResponse DEFAULT_INSTANCE;
    static {
        DealListResponse defaultInstance = new DealListResponse();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                DealListResponse.class, defaultInstance);
    }

    public static DealListResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DealListResponse> PARSER;

    public static Parser<DealListResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
