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
import java.util.Collections;
import java.util.List;

public final class UnsubscribeTicksRequest extends
        GeneratedMessageLite<
                UnsubscribeTicksRequest, UnsubscribeTicksRequest.Builder> implements
        UnsubscribeTicksRequestOrBuilder {
    private UnsubscribeTicksRequest() {
        symbols_ = emptyProtobufList();
    }

    public static final int SYMBOLS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<String> symbols_;
    @Override
    public List<String>
    getSymbolsList() {
        return symbols_;
    }
    @Override
    public int getSymbolsCount() {
        return symbols_.size();
    }
    @Override
    public String getSymbols(int index) {
        return symbols_.get(index);
    }
    @Override
    public ByteString
    getSymbolsBytes(int index) {
        return ByteString.copyFromUtf8(symbols_.get(index));
    }
    // Replaces a shared immutable list with a private mutable copy before writing.
    private void ensureSymbolsIsMutable() {
        Internal.ProtobufList<String> tmp = symbols_;
        if (!tmp.isModifiable()) {
            symbols_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    private void setSymbols(
            int index, String value) {
        value.getClass();
        ensureSymbolsIsMutable();
        symbols_.set(index, value);
    }
    private void addSymbols(
            String value) {
        value.getClass();
        ensureSymbolsIsMutable();
        symbols_.add(value);
    }
    private void addAllSymbols(
            Iterable<String> values) {
        ensureSymbolsIsMutable();
        AbstractMessageLite.addAll(
                values, symbols_);
    }
    private void clearSymbols() {
        symbols_ = emptyProtobufList();
    }
    private void addSymbolsBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        ensureSymbolsIsMutable();
        symbols_.add(value.toStringUtf8());
    }

    public static UnsubscribeTicksRequest parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static UnsubscribeTicksRequest parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UnsubscribeTicksRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static UnsubscribeTicksRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UnsubscribeTicksRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static UnsubscribeTicksRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UnsubscribeTicksRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static UnsubscribeTicksRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UnsubscribeTicksRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UnsubscribeTicksRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UnsubscribeTicksRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static UnsubscribeTicksRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(UnsubscribeTicksRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UnsubscribeTicksRequest, Builder> implements
            UnsubscribeTicksRequestOrBuilder {
        // Construct using com.lanralor.cpp.mobile.v2.UnsubscribeTicksRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public List<String>
        getSymbolsList() {
            return Collections.unmodifiableList(
                    instance.getSymbolsList());
        }
        @Override
        public int getSymbolsCount() {
            return instance.getSymbolsCount();
        }
        @Override
        public String getSymbols(int index) {
            return instance.getSymbols(index);
        }
        @Override
        public ByteString
        getSymbolsBytes(int index) {
            return instance.getSymbolsBytes(index);
        }
        public Builder setSymbols(
                int index, String value) {
            copyOnWrite();
            instance.setSymbols(index, value);
            return this;
        }
        public Builder addSymbols(
                String value) {
            copyOnWrite();
            instance.addSymbols(value);
            return this;
        }
        public Builder addAllSymbols(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllSymbols(values);
            return this;
        }
        public Builder clearSymbols() {
            copyOnWrite();
            instance.clearSymbols();
            return this;
        }
        public Builder addSymbolsBytes(
                ByteString value) {
            copyOnWrite();
            instance.addSymbolsBytes(value);
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UnsubscribeTicksRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "symbols_",
                };
                // Encoded field layout read by the lite runtime's schema builder.
                String info =
                        "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0001\u0000\u0002\u021a";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<UnsubscribeTicksRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (UnsubscribeTicksRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<UnsubscribeTicksRequest>(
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


    private static final UnsubscribeTicksRequest DEFAULT_INSTANCE;
    static {
        UnsubscribeTicksRequest defaultInstance = new UnsubscribeTicksRequest();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                UnsubscribeTicksRequest.class, defaultInstance);
    }

    public static UnsubscribeTicksRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UnsubscribeTicksRequest> PARSER;

    public static Parser<UnsubscribeTicksRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
