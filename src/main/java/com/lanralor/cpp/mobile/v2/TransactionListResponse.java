package com.lanralor.cpp.mobile.v2;

public final class TransactionListResponse extends
        com.google.protobuf.GeneratedMessageLite<
                TransactionListResponse, TransactionListResponse.Builder> implements
        TransactionListResponseOrBuilder {
    private TransactionListResponse() {
        transactions_ = emptyProtobufList();
    }

    private int bitField0_;
    public static final int PAGE_FIELD_NUMBER = 2;
    private Page page_;
    @Override
    public boolean hasPage() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    @Override
    public Page getPage() {
        return page_ == null ? Page.getDefaultInstance() : page_;
    }
    private void setPage(Page value) {
        value.getClass();
        page_ = value;
        bitField0_ |= 0x00000001;
    }
    private void mergePage(Page value) {
        value.getClass();
        if (page_ != null &&
                page_ != Page.getDefaultInstance()) {
            page_ =
                    Page.newBuilder(page_).mergeFrom(value).buildPartial();
        } else {
            page_ = value;
        }
        bitField0_ |= 0x00000001;
    }
    private void clearPage() {  page_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int TRANSACTIONS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<Transaction> transactions_;
    @Override
    public java.util.List<Transaction> getTransactionsList() {
        return transactions_;
    }
    public java.util.List<? extends TransactionOrBuilder>
    getTransactionsOrBuilderList() {
        return transactions_;
    }
    @Override
    public int getTransactionsCount() {
        return transactions_.size();
    }
    @Override
    public Transaction getTransactions(int index) {
        return transactions_.get(index);
    }
    public TransactionOrBuilder getTransactionsOrBuilder(
            int index) {
        return transactions_.get(index);
    }
    // Replaces a shared immutable list with a private mutable copy before writing.
    private void ensureTransactionsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<Transaction> tmp = transactions_;
        if (!tmp.isModifiable()) {
            transactions_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    private void setTransactions(
            int index, Transaction value) {
        value.getClass();
        ensureTransactionsIsMutable();
        transactions_.set(index, value);
    }
    private void addTransactions(Transaction value) {
        value.getClass();
        ensureTransactionsIsMutable();
        transactions_.add(value);
    }
    private void addTransactions(
            int index, Transaction value) {
        value.getClass();
        ensureTransactionsIsMutable();
        transactions_.add(index, value);
    }
    private void addAllTransactions(
            Iterable<? extends Transaction> values) {
        ensureTransactionsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, transactions_);
    }
    private void clearTransactions() {
        transactions_ = emptyProtobufList();
    }
    private void removeTransactions(int index) {
        ensureTransactionsIsMutable();
        transactions_.remove(index);
    }

    public static TransactionListResponse parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static TransactionListResponse parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TransactionListResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static TransactionListResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TransactionListResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static TransactionListResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TransactionListResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static TransactionListResponse parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TransactionListResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TransactionListResponse parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TransactionListResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static TransactionListResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(TransactionListResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    TransactionListResponse, Builder> implements
            TransactionListResponseOrBuilder {
        // Construct using com.lanralor.cpp.mobile.v2.TransactionListResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasPage() {
            return instance.hasPage();
        }
        @Override
        public Page getPage() {
            return instance.getPage();
        }
        public Builder setPage(Page value) {
            copyOnWrite();
            instance.setPage(value);
            return this;
        }
        public Builder setPage(
                Page.Builder builderForValue) {
            copyOnWrite();
            instance.setPage(builderForValue.build());
            return this;
        }
        public Builder mergePage(Page value) {
            copyOnWrite();
            instance.mergePage(value);
            return this;
        }
        public Builder clearPage() {
            copyOnWrite();
            instance.clearPage();
            return this;
        }

        @Override
        public java.util.List<Transaction> getTransactionsList() {
            return java.util.Collections.unmodifiableList(
                    instance.getTransactionsList());
        }
        @Override
        public int getTransactionsCount() {
            return instance.getTransactionsCount();
        }
        @Override
        public Transaction getTransactions(int index) {
            return instance.getTransactions(index);
        }
        public Builder setTransactions(
                int index, Transaction value) {
            copyOnWrite();
            instance.setTransactions(index, value);
            return this;
        }
        public Builder setTransactions(
                int index, Transaction.Builder builderForValue) {
            copyOnWrite();
            instance.setTransactions(index, builderForValue.build());
            return this;
        }
        public Builder addTransactions(Transaction value) {
            copyOnWrite();
            instance.addTransactions(value);
            return this;
        }
        public Builder addTransactions(
                int index, Transaction value) {
            copyOnWrite();
            instance.addTransactions(index, value);
            return this;
        }
        public Builder addTransactions(
                Transaction.Builder builderForValue) {
            copyOnWrite();
            instance.addTransactions(builderForValue.build());
            return this;
        }
        public Builder addTransactions(
                int index, Transaction.Builder builderForValue) {
            copyOnWrite();
            instance.addTransactions(index, builderForValue.build());
            return this;
        }
        public Builder addAllTransactions(
                Iterable<? extends Transaction> values) {
            copyOnWrite();
            instance.addAllTransactions(values);
            return this;
        }
        public Builder clearTransactions() {
            copyOnWrite();
            instance.clearTransactions();
            return this;
        }
        public Builder removeTransactions(int index) {
            copyOnWrite();
            instance.removeTransactions(index);
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TransactionListResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "page_",
                        "transactions_",
                        Transaction.class,
                };
                // Encoded field layout read by the lite runtime's schema builder.
                String info =
                        "\u0000\u0002\u0000\u0001\u0002\u0003\u0002\u0000\u0001\u0000\u0002\u1009" +
                                "\u0000\u0003\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<TransactionListResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (TransactionListResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<TransactionListResponse>(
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


    private static final TransactionListResponse DEFAULT_INSTANCE;
    static {
        TransactionListResponse defaultInstance = new TransactionListResponse();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                TransactionListResponse.class, defaultInstance);
    }

    public static TransactionListResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<TransactionListResponse> PARSER;

    public static com.google.protobuf.Parser<TransactionListResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
