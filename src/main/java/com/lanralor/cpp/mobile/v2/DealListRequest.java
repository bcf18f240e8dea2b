package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DealListRequest extends
        GeneratedMessageLite<DealListRequest, DealListRequest.Builder> implements
        // @@protoc_insertion_point(message_implements:DealListRequest)
        DealListRequestOrBuilder {
    private DealListRequest() {
    }

    public interface DateOrBuilder extends
            // @@protoc_insertion_point(interface_extends:DealListRequest.Date)
            MessageLiteOrBuilder {

        /**
         * <code>uint64 from = 1;</code>
         *
         * @return The from.
         */
        long getFrom();

        /**
         * <code>uint64 to = 2;</code>
         *
         * @return The to.
         */
        long getTo();
    }
    /**
     * Protobuf type {@code DealListRequest.Date}
     */
    public static final class Date extends
            GeneratedMessageLite<Date, Date.Builder> implements
            // @@protoc_insertion_point(message_implements:DealListRequest.Date)
            DateOrBuilder {
        private Date() {
        }

        public static final int FROM_FIELD_NUMBER = 1;
        private long from_;
        /**
         * <code>uint64 from = 1;</code>
         *
         * @return The from.
         */
        @Override
        public long getFrom() {
            return from_;
        }

        /**
         * <code>uint64 from = 1;</code>
         *
         * @param value The from to set.
         */
        private void setFrom(long value) {

            from_ = value;
        }

        /**
         * <code>uint64 from = 1;</code>
         */
        private void clearFrom() {

            from_ = 0L;
        }

        public static final int TO_FIELD_NUMBER = 2;
        private long to_;
        /**
         * <code>uint64 to = 2;</code>
         *
         * @return The to.
         */
        @Override
        public long getTo() {
            return to_;
        }

        /**
         * <code>uint64 to = 2;</code>
         *
         * @param value The to to set.
         */
        private void setTo(long value) {

            to_ = value;
        }

        /**
         * <code>uint64 to = 2;</code>
         */
        private void clearTo() {

            to_ = 0L;
        }

        public static Date parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Date parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Date parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Date parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Date parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Date parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Date parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Date parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Date parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Date parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Date parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Date parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Date prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code DealListRequest.Date}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Date, Builder> implements
                // @@protoc_insertion_point(builder_implements:DealListRequest.Date)
                DateOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>uint64 from = 1;</code>
             *
             * @return The from.
             */
            @Override
            public long getFrom() {
                return instance.getFrom();
            }
            /**
             * <code>uint64 from = 1;</code>
             *
             * @param value The from to set.
             * @return This builder for chaining.
             */
            public Builder setFrom(long value) {
                copyOnWrite();
                instance.setFrom(value);
                return this;
            }
            /**
             * <code>uint64 from = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearFrom() {
                copyOnWrite();
                instance.clearFrom();
                return this;
            }

            /**
             * <code>uint64 to = 2;</code>
             *
             * @return The to.
             */
            @Override
            public long getTo() {
                return instance.getTo();
            }
            /**
             * <code>uint64 to = 2;</code>
             *
             * @param value The to to set.
             * @return This builder for chaining.
             */
            public Builder setTo(long value) {
                copyOnWrite();
                instance.setTo(value);
                return this;
            }
            /**
             * <code>uint64 to = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearTo() {
                copyOnWrite();
                instance.clearTo();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:DealListRequest.Date)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Date();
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
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0003\u0002" +
                                    "\u0003";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<Date> parser = PARSER;
                    if (parser == null) {
                        synchronized (Date.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Date>(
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


        // @@protoc_insertion_point(class_scope:DealListRequest.Date)
        private static final Date DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new Date();
            GeneratedMessageLite.registerDefaultInstance(
                    Date.class, DEFAULT_INSTANCE);
        }

        public static Date getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Date> PARSER;

        public static com.google.protobuf.Parser<Date> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface FilterOrBuilder extends
            // @@protoc_insertion_point(interface_extends:DealListRequest.Filter)
            MessageLiteOrBuilder {

        /**
         * <code>optional .DealListRequest.Filter.Type type = 1;</code>
         *
         * @return Whether the type field is set.
         */
        boolean hasType();

        /**
         * <code>optional .DealListRequest.Filter.Type type = 1;</code>
         *
         * @return The enum numeric value on the wire for type.
         */
        int getTypeValue();

        /**
         * <code>optional .DealListRequest.Filter.Type type = 1;</code>
         *
         * @return The type.
         */
        Filter.Type getType();

        /**
         * <code>optional .DealListRequest.Filter.Entry entry = 2;</code>
         *
         * @return Whether the entry field is set.
         */
        boolean hasEntry();

        /**
         * <code>optional .DealListRequest.Filter.Entry entry = 2;</code>
         *
         * @return The enum numeric value on the wire for entry.
         */
        int getEntryValue();

        /**
         * <code>optional .DealListRequest.Filter.Entry entry = 2;</code>
         *
         * @return The entry.
         */
        Filter.Entry getEntry();

        /**
         * <code>optional uint64 position_id = 3;</code>
         *
         * @return Whether the positionId field is set.
         */
        boolean hasPositionId();

        /**
         * <code>optional uint64 position_id = 3;</code>
         *
         * @return The positionId.
         */
        long getPositionId();
    }
    /**
     * Protobuf type {@code DealListRequest.Filter}
     */
    public static final class Filter extends
            GeneratedMessageLite<Filter, Filter.Builder> implements
            // @@protoc_insertion_point(message_implements:DealListRequest.Filter)
            FilterOrBuilder {
        private Filter() {
        }
        /**
         * Protobuf enum {@code DealListRequest.Filter.Type}
         */
        public enum Type
                implements Internal.EnumLite {
            TYPE_UNKNOWN(0),
            /**
             * <code><b>Покупка</b></code>
             */
            TYPE_BUY(1),
            /**
             * <code><b>Продажа</b></code>
             */
            TYPE_SELL(2),
            TYPE_BALANCE(3),
            TYPE_OTHER(4),
            UNRECOGNIZED(-1),
            ;

            public static final int TYPE_UNKNOWN_VALUE = 0;
            /**
             * <code><b>Покупка</b></code>
             */
            public static final int TYPE_BUY_VALUE = 1;
            /**
             * <code><b>Продажа</b></code>
             */
            public static final int TYPE_SELL_VALUE = 2;
            public static final int TYPE_BALANCE_VALUE = 3;
            public static final int TYPE_OTHER_VALUE = 4;

            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static Type valueOf(int value) {
                return forNumber(value);
            }

            public static Type forNumber(int value) {
                switch (value) {
                    case 0: return TYPE_UNKNOWN;
                    case 1: return TYPE_BUY;
                    case 2: return TYPE_SELL;
                    case 3: return TYPE_BALANCE;
                    case 4: return TYPE_OTHER;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<Type>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final Internal.EnumLiteMap<
                    Type> internalValueMap =
                    new Internal.EnumLiteMap<Type>() {
                        @Override
                        public Type findValueByNumber(int number) {
                            return Type.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier
            internalGetVerifier() {
                return TypeVerifier.INSTANCE;
            }

            private static final class TypeVerifier implements
                    Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new TypeVerifier();

                @Override
                public boolean isInRange(int number) {
                    return Type.forNumber(number) != null;
                }
            };

            private final int value;

            Type(int value) {
                this.value = value;
            }
        }

        /**
         * Protobuf enum {@code DealListRequest.Filter.Entry}
         */
        public enum Entry
                implements Internal.EnumLite {
            /**
             * <code><b>Значение по умолчанию</b></code>
             */
            ENTRY_UNKNOWN(0),
            /**
             * <code><b>Вход</b></code>
             */
            ENTRY_IN(1),
            /**
             * <code><b>Выход</b></code>
             */
            ENTRY_OUT(2),
            UNRECOGNIZED(-1),
            ;

            /**
             * <code><b>Значение по умолчанию</b></code>
             */
            public static final int ENTRY_UNKNOWN_VALUE = 0;
            /**
             * <code><b>Вход</b></code>
             */
            public static final int ENTRY_IN_VALUE = 1;
            /**
             * <code><b>Выход</b></code>
             */
            public static final int ENTRY_OUT_VALUE = 2;

            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static Entry valueOf(int value) {
                return forNumber(value);
            }

            public static Entry forNumber(int value) {
                switch (value) {
                    case 0: return ENTRY_UNKNOWN;
                    case 1: return ENTRY_IN;
                    case 2: return ENTRY_OUT;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<Entry>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final Internal.EnumLiteMap<
                    Entry> internalValueMap =
                    new Internal.EnumLiteMap<Entry>() {
                        @Override
                        public Entry findValueByNumber(int number) {
                            return Entry.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier
            internalGetVerifier() {
                return EntryVerifier.INSTANCE;
            }

            private static final class EntryVerifier implements
                    Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new EntryVerifier();

                @Override
                public boolean isInRange(int number) {
                    return Entry.forNumber(number) != null;
                }
            };

            private final int value;

            Entry(int value) {
                this.value = value;
            }
        }
        private int bitField0_;
        public static final int TYPE_FIELD_NUMBER = 1;
        private int type_;
        /**
         * <code>optional .DealListRequest.Filter.Type type = 1;</code>
         *
         * @return Whether the type field is set.
         */
        @Override
        public boolean hasType() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>optional .DealListRequest.Filter.Type type = 1;</code>
         *
         * @return The enum numeric value on the wire for type.
         */
        @Override
        public int getTypeValue() {
            return type_;
        }
        /**
         * <code>optional .DealListRequest.Filter.Type type = 1;</code>
         *
         * @return The type.
         */
        @Override
        public Type getType() {
            Type result = Type.forNumber(type_);
            return result == null ? Type.UNRECOGNIZED : result;
        }
        /**
         * <code>optional .DealListRequest.Filter.Type type = 1;</code>
         *
         * @param value The enum numeric value on the wire for type to set.
         */
        private void setTypeValue(int value) {
            bitField0_ |= 0x00000001;
            type_ = value;
        }
        /**
         * <code>optional .DealListRequest.Filter.Type type = 1;</code>
         *
         * @param value The type to set.
         */
        private void setType(Type value) {
            type_ = value.getNumber();
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>optional .DealListRequest.Filter.Type type = 1;</code>
         */
        private void clearType() {
            bitField0_ = (bitField0_ & ~0x00000001);
            type_ = 0;
        }

        public static final int ENTRY_FIELD_NUMBER = 2;
        private int entry_;
        /**
         * <code>optional .DealListRequest.Filter.Entry entry = 2;</code>
         *
         * @return Whether the entry field is set.
         */
        @Override
        public boolean hasEntry() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>optional .DealListRequest.Filter.Entry entry = 2;</code>
         *
         * @return The enum numeric value on the wire for entry.
         */
        @Override
        public int getEntryValue() {
            return entry_;
        }
        /**
         * <code>optional .DealListRequest.Filter.Entry entry = 2;</code>
         *
         * @return The entry.
         */
        @Override
        public Entry getEntry() {
            Entry result = Entry.forNumber(entry_);
            return result == null ? Entry.UNRECOGNIZED : result;
        }
        /**
         * <code>optional .DealListRequest.Filter.Entry entry = 2;</code>
         *
         * @param value The enum numeric value on the wire for entry to set.
         */
        private void setEntryValue(int value) {
            bitField0_ |= 0x00000002;
            entry_ = value;
        }
        /**
         * <code>optional .DealListRequest.Filter.Entry entry = 2;</code>
         *
         * @param value The entry to set.
         */
        private void setEntry(Entry value) {
            entry_ = value.getNumber();
            bitField0_ |= 0x00000002;
        }
        /**
         * <code>optional .DealListRequest.Filter.Entry entry = 2;</code>
         */
        private void clearEntry() {
            bitField0_ = (bitField0_ & ~0x00000002);
            entry_ = 0;
        }

        public static final int POSITION_ID_FIELD_NUMBER = 3;
        private long positionId_;
        /**
         * <code>optional uint64 position_id = 3;</code>
         *
         * @return Whether the positionId field is set.
         */
        @Override
        public boolean hasPositionId() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <code>optional uint64 position_id = 3;</code>
         *
         * @return The positionId.
         */
        @Override
        public long getPositionId() {
            return positionId_;
        }
        /**
         * <code>optional uint64 position_id = 3;</code>
         *
         * @param value The positionId to set.
         */
        private void setPositionId(long value) {
            bitField0_ |= 0x00000004;
            positionId_ = value;
        }
        /**
         * <code>optional uint64 position_id = 3;</code>
         */
        private void clearPositionId() {
            bitField0_ = (bitField0_ & ~0x00000004);
            positionId_ = 0L;
        }

        public static Filter parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Filter parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Filter parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Filter parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Filter parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Filter parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Filter parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Filter parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Filter parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Filter parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Filter parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Filter parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Filter prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code DealListRequest.Filter}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Filter, Builder> implements
                // @@protoc_insertion_point(builder_implements:DealListRequest.Filter)
                FilterOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>optional .DealListRequest.Filter.Type type = 1;</code>
             *
             * @return Whether the type field is set.
             */
            @Override
            public boolean hasType() {
                return instance.hasType();
            }
            /**
             * <code>optional .DealListRequest.Filter.Type type = 1;</code>
             *
             * @return The enum numeric value on the wire for type.
             */
            @Override
            public int getTypeValue() {
                return instance.getTypeValue();
            }
            /**
             * <code>optional .DealListRequest.Filter.Type type = 1;</code>
             *
             * @param value The enum numeric value on the wire for type to set.
             * @return This builder for chaining.
             */
            public Builder setTypeValue(int value) {
                copyOnWrite();
                instance.setTypeValue(value);
                return this;
            }
            /**
             * <code>optional .DealListRequest.Filter.Type type = 1;</code>
             *
             * @return The type.
             */
            @Override
            public Type getType() {
                return instance.getType();
            }
            /**
             * <code>optional .DealListRequest.Filter.Type type = 1;</code>
             *
             * @param value The type to set.
             * @return This builder for chaining.
             */
            public Builder setType(Type value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }
            /**
             * <code>optional .DealListRequest.Filter.Type type = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            /**
             * <code>optional .DealListRequest.Filter.Entry entry = 2;</code>
             *
             * @return Whether the entry field is set.
             */
            @Override
            public boolean hasEntry() {
                return instance.hasEntry();
            }
            /**
             * <code>optional .DealListRequest.Filter.Entry entry = 2;</code>
             *
             * @return The enum numeric value on the wire for entry.
             */
            @Override
            public int getEntryValue() {
                return instance.getEntryValue();
            }
            /**
             * <code>optional .DealListRequest.Filter.Entry entry = 2;</code>
             *
             * @param value The enum numeric value on the wire for entry to set.
             * @return This builder for chaining.
             */
            public Builder setEntryValue(int value) {
                copyOnWrite();
                instance.setEntryValue(value);
                return this;
            }
            /**
             * <code>optional .DealListRequest.Filter.Entry entry = 2;</code>
             *
             * @return The entry.
             */
            @Override
            public Entry getEntry() {
                return instance.getEntry();
            }
            /**
             * <code>optional .DealListRequest.Filter.Entry entry = 2;</code>
             *
             * @param value The entry to set.
             * @return This builder for chaining.
             */
            public Builder setEntry(Entry value) {
                copyOnWrite();
                instance.setEntry(value);
                return this;
            }
            /**
             * <code>optional .DealListRequest.Filter.Entry entry = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearEntry() {
                copyOnWrite();
                instance.clearEntry();
                return this;
            }

            /**
             * <code>optional uint64 position_id = 3;</code>
             *
             * @return Whether the positionId field is set.
             */
            @Override
            public boolean hasPositionId() {
                return instance.hasPositionId();
            }
            /**
             * <code>optional uint64 position_id = 3;</code>
             *
             * @return The positionId.
             */
            @Override
            public long getPositionId() {
                return instance.getPositionId();
            }
            /**
             * <code>optional uint64 position_id = 3;</code>
             *
             * @param value The positionId to set.
             * @return This builder for chaining.
             */
            public Builder setPositionId(long value) {
                copyOnWrite();
                instance.setPositionId(value);
                return this;
            }
            /**
             * <code>optional uint64 position_id = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearPositionId() {
                copyOnWrite();
                instance.clearPositionId();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:DealListRequest.Filter)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Filter();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "type_",
                            "entry_",
                            "positionId_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u100c\u0000" +
                                    "\u0002\u100c\u0001\u0003\u1003\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<Filter> parser = PARSER;
                    if (parser == null) {
                        synchronized (Filter.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Filter>(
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


        // @@protoc_insertion_point(class_scope:DealListRequest.Filter)
        private static final Filter DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new Filter();
            GeneratedMessageLite.registerDefaultInstance(
                    Filter.class, DEFAULT_INSTANCE);
        }

        public static Filter getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Filter> PARSER;

        public static com.google.protobuf.Parser<Filter> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    private int bitField0_;
    public static final int DATE_FIELD_NUMBER = 1;
    private Date date_;
    /**
     * <code>.DealListRequest.Date date = 1;</code>
     *
     * @return Whether the date field is set.
     */
    @Override
    public boolean hasDate() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.DealListRequest.Date date = 1;</code>
     *
     * @return The date.
     */
    @Override
    public Date getDate() {
        return date_ == null ? Date.getDefaultInstance() : date_;
    }
    /**
     * <code>.DealListRequest.Date date = 1;</code>
     */
    private void setDate(Date value) {
        value.getClass();
        date_ = value;
        bitField0_ |= 0x00000001;
    }
    /**
     * <code>.DealListRequest.Date date = 1;</code>
     */
    private void mergeDate(Date value) {
        value.getClass();
        if (date_ != null &&
                date_ != Date.getDefaultInstance()) {
            date_ =
                    Date.newBuilder(date_).mergeFrom(value).buildPartial();
        } else {
            date_ = value;
        }
        bitField0_ |= 0x00000001;
    }
    /**
     * <code>.DealListRequest.Date date = 1;</code>
     */
    private void clearDate() {  date_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int FILTERS_FIELD_NUMBER = 2;
    private Filter filters_;
    /**
     * <code>.DealListRequest.Filter filters = 2;</code>
     *
     * @return Whether the filters field is set.
     */
    @Override
    public boolean hasFilters() {
        return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>.DealListRequest.Filter filters = 2;</code>
     *
     * @return The filters.
     */
    @Override
    public Filter getFilters() {
        return filters_ == null ? Filter.getDefaultInstance() : filters_;
    }
    /**
     * <code>.DealListRequest.Filter filters = 2;</code>
     */
    private void setFilters(Filter value) {
        value.getClass();
        filters_ = value;
        bitField0_ |= 0x00000002;
    }
    /**
     * <code>.DealListRequest.Filter filters = 2;</code>
     */
    private void mergeFilters(Filter value) {
        value.getClass();
        if (filters_ != null &&
                filters_ != Filter.getDefaultInstance()) {
            filters_ =
                    Filter.newBuilder(filters_).mergeFrom(value).buildPartial();
        } else {
            filters_ = value;
        }
        bitField0_ |= 0x00000002;
    }
    /**
     * <code>.DealListRequest.Filter filters = 2;</code>
     */
    private void clearFilters() {  filters_ = null;
        bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static DealListRequest parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DealListRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DealListRequest parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DealListRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DealListRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DealListRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DealListRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DealListRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DealListRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DealListRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DealListRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DealListRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(DealListRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code DealListRequest}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DealListRequest, Builder> implements
            // @@protoc_insertion_point(builder_implements:DealListRequest)
            DealListRequestOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>.DealListRequest.Date date = 1;</code>
         *
         * @return Whether the date field is set.
         */
        @Override
        public boolean hasDate() {
            return instance.hasDate();
        }
        /**
         * <code>.DealListRequest.Date date = 1;</code>
         *
         * @return The date.
         */
        @Override
        public Date getDate() {
            return instance.getDate();
        }
        /**
         * <code>.DealListRequest.Date date = 1;</code>
         */
        public Builder setDate(Date value) {
            copyOnWrite();
            instance.setDate(value);
            return this;
        }
        /**
         * <code>.DealListRequest.Date date = 1;</code>
         */
        public Builder setDate(
                Date.Builder builderForValue) {
            copyOnWrite();
            instance.setDate(builderForValue.build());
            return this;
        }
        /**
         * <code>.DealListRequest.Date date = 1;</code>
         */
        public Builder mergeDate(Date value) {
            copyOnWrite();
            instance.mergeDate(value);
            return this;
        }
        /**
         * <code>.DealListRequest.Date date = 1;</code>
         */
        public Builder clearDate() {  copyOnWrite();
            instance.clearDate();
            return this;
        }

        /**
         * <code>.DealListRequest.Filter filters = 2;</code>
         *
         * @return Whether the filters field is set.
         */
        @Override
        public boolean hasFilters() {
            return instance.hasFilters();
        }
        /**
         * <code>.DealListRequest.Filter filters = 2;</code>
         *
         * @return The filters.
         */
        @Override
        public Filter getFilters() {
            return instance.getFilters();
        }
        /**
         * <code>.DealListRequest.Filter filters = 2;</code>
         */
        public Builder setFilters(Filter value) {
            copyOnWrite();
            instance.setFilters(value);
            return this;
        }
        /**
         * <code>.DealListRequest.Filter filters = 2;</code>
         */
        public Builder setFilters(
                Filter.Builder builderForValue) {
            copyOnWrite();
            instance.setFilters(builderForValue.build());
            return this;
        }
        /**
         * <code>.DealListRequest.Filter filters = 2;</code>
         */
        public Builder mergeFilters(Filter value) {
            copyOnWrite();
            instance.mergeFilters(value);
            return this;
        }
        /**
         * <code>.DealListRequest.Filter filters = 2;</code>
         */
        public Builder clearFilters() {  copyOnWrite();
            instance.clearFilters();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:DealListRequest)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DealListRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "date_",
                        "filters_",
                };
                String info =
                        "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000" +
                                "\u0002\u1009\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<DealListRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (DealListRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<DealListRequest>(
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


    // @@protoc_insertion_point(class_scope:DealListRequest)
    private static final DealListRequest DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new DealListRequest();
        GeneratedMessageLite.registerDefaultInstance(
                DealListRequest.class, DEFAULT_INSTANCE);
    }

    public static DealListRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DealListRequest> PARSER;

    public static com.google.protobuf.Parser<DealListRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
