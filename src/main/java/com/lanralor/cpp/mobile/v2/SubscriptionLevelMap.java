package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code SubscriptionLevelMap}
 */
public final class SubscriptionLevelMap extends
        com.google.protobuf.GeneratedMessageLite<
                SubscriptionLevelMap, SubscriptionLevelMap.Builder> implements
        // @@protoc_insertion_point(message_implements:SubscriptionLevelMap)
        SubscriptionLevelMapOrBuilder {
    private SubscriptionLevelMap() {
    }

    public static final int LEVELS_FIELD_NUMBER = 2;

    private static final class LevelsDefaultEntryHolder {
        static final com.google.protobuf.MapEntryLite<
                java.lang.String, java.lang.Integer> defaultEntry =
                com.google.protobuf.MapEntryLite
                        .<java.lang.String, java.lang.Integer>newDefaultInstance(
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "",
                                com.google.protobuf.WireFormat.FieldType.ENUM,
                                SubscriptionConfig.Level.LEVEL_UNKNOWN.getNumber());
    }


    @SuppressWarnings("serial")
    private com.google.protobuf.MapFieldLite<
            java.lang.String, java.lang.Integer> levels_ =
            com.google.protobuf.MapFieldLite.emptyMapField();

    private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.Integer>
    internalGetLevels() {
        return levels_;
    }

    private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.Integer>
    internalGetMutableLevels() {
        if (!levels_.isMutable()) {
            levels_ = levels_.mutableCopy();
        }
        return levels_;
    }

    public int getLevelsCount() {
        return internalGetLevels().size();
    }

    /**
     * {@code map<string, .Level> levels = 2;}
     */

    @Override
    public boolean containsLevels(
            java.lang.String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        return internalGetLevels().containsKey(key);
    }

    /**
     * Use {@link #getLevelsMap()} instead.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public
    java.util.Map<java.lang.String, SubscriptionConfig.Level> getLevels() {
        return getLevelsMap();
    }

    /**
     * {@code map<string, .Level> levels = 2;}
     */

    @java.lang.Override
    public
    java.util.Map<java.lang.String, SubscriptionConfig.Level> getLevelsMap() {
        return java.util.Collections.unmodifiableMap(
                new com.google.protobuf.Internal.MapAdapter<
                        java.lang.String, SubscriptionConfig.Level, java.lang.Integer>(
                        internalGetLevels(), levelsValueConverter));
    }

    /**
     * {@code map<string, .Level> levels = 2;}
     */

    @Override
    public
    SubscriptionConfig.Level getLevelsOrDefault(
            java.lang.String key,
            SubscriptionConfig.Level defaultValue) {
        if (key == null) {
            throw new NullPointerException();
        }
        java.util.Map<java.lang.String, java.lang.Integer> map =
                internalGetLevels();
        return map.containsKey(key)
                ? levelsValueConverter.doForward(map.get(key))
                : defaultValue;
    }

    /**
     * {@code map<string, .Level> levels = 2;}
     */

    @Override
    public
    SubscriptionConfig.Level getLevelsOrThrow(
            java.lang.String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        java.util.Map<java.lang.String, java.lang.Integer> map =
                internalGetLevels();
        if (!map.containsKey(key)) {
            throw new java.lang.IllegalArgumentException();
        }
        return levelsValueConverter.doForward(map.get(key));
    }

    /**
     * Use {@link #getLevelsValueMap()} instead.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public
    java.util.Map<java.lang.String, java.lang.Integer> getLevelsValue() {
        return getLevelsValueMap();
    }

    /**
     * {@code map<string, .Level> levels = 2;}
     */
    @java.lang.Override
    public
    java.util.Map<java.lang.String, java.lang.Integer> getLevelsValueMap() {
        return java.util.Collections.unmodifiableMap(
                internalGetLevels());
    }

    /**
     * {@code map<string, .Level> levels = 2;}
     */
    @java.lang.Override
    public int getLevelsValueOrDefault(
            java.lang.String key,
            int defaultValue) {
        if (key == null) {
            throw new NullPointerException();
        }
        java.util.Map<java.lang.String, java.lang.Integer> map =
                internalGetLevels();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    /**
     * {@code map<string, .Level> levels = 2;}
     */
    @java.lang.Override
    public int getLevelsValueOrThrow(
            java.lang.String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        java.util.Map<java.lang.String, java.lang.Integer> map =
                internalGetLevels();
        if (!map.containsKey(key)) {
            throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
    }

    private static final
    com.google.protobuf.Internal.MapAdapter.Converter<
            java.lang.Integer, SubscriptionConfig.Level> levelsValueConverter =
            com.google.protobuf.Internal.MapAdapter.newEnumConverter(
                    SubscriptionConfig.Level.internalGetValueMap(),
                    SubscriptionConfig.Level.UNRECOGNIZED);

    private java.util.Map<java.lang.String, SubscriptionConfig.Level>
    getMutableLevelsMap() {
        return new com.google.protobuf.Internal.MapAdapter<
                java.lang.String, SubscriptionConfig.Level, java.lang.Integer>(
                internalGetMutableLevels(), levelsValueConverter);
    }

    private java.util.Map<java.lang.String, java.lang.Integer>
    getMutableLevelsValueMap() {
        return internalGetMutableLevels();
    }

    public static SubscriptionLevelMap parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SubscriptionLevelMap parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SubscriptionLevelMap parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SubscriptionLevelMap parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static SubscriptionLevelMap parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SubscriptionLevelMap parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static SubscriptionLevelMap parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SubscriptionLevelMap parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static SubscriptionLevelMap parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SubscriptionLevelMap parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static SubscriptionLevelMap parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SubscriptionLevelMap parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SubscriptionLevelMap prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }


    /**
     * Protobuf type {@code SubscriptionLevelMap}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    SubscriptionLevelMap, Builder> implements
            // @@protoc_insertion_point(builder_implements:SubscriptionLevelMap)
            SubscriptionLevelMapOrBuilder {
        // Construct using SubscriptionLevelMap.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public int getLevelsCount() {
            return instance.getLevelsMap().size();
        }

        /**
         * {@code map<string, .Level> levels = 2;}
         */

        @Override
        public boolean containsLevels(
                java.lang.String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return instance.getLevelsMap().containsKey(key);
        }

        public Builder clearLevels() {
            copyOnWrite();
            instance.getMutableLevelsMap().clear();
            return this;
        }

        /**
         * {@code map<string, .Level> levels = 2;}
         */

        public Builder removeLevels(
                java.lang.String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.getMutableLevelsMap().remove(key);
            return this;
        }

        /**
         * Use {@link #getLevelsMap()} instead.
         */
        @java.lang.Override
        @java.lang.Deprecated
        public
        java.util.Map<java.lang.String, SubscriptionConfig.Level> getLevels() {
            return getLevelsMap();
        }

        /**
         * {@code map<string, .Level> levels = 2;}
         */

        @java.lang.Override
        public
        java.util.Map<java.lang.String, SubscriptionConfig.Level> getLevelsMap() {
            return java.util.Collections.unmodifiableMap(
                    instance.getLevelsMap());
        }

        /**
         * {@code map<string, .Level> levels = 2;}
         */

        @Override
        public
        SubscriptionConfig.Level getLevelsOrDefault(
                java.lang.String key,
                SubscriptionConfig.Level defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            java.util.Map<java.lang.String, SubscriptionConfig.Level> map =
                    instance.getLevelsMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * {@code map<string, .Level> levels = 2;}
         */

        @Override
        public
        SubscriptionConfig.Level getLevelsOrThrow(
                java.lang.String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            java.util.Map<java.lang.String, SubscriptionConfig.Level> map =
                    instance.getLevelsMap();
            if (!map.containsKey(key)) {
                throw new java.lang.IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder putLevels(
                java.lang.String key,
                SubscriptionConfig.Level value) {
            if (key == null) {
                throw new NullPointerException();
            }
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.getMutableLevelsMap().put(key, value);
            return this;
        }

        public Builder putAllLevels(
                java.util.Map<java.lang.String, SubscriptionConfig.Level> values) {
            copyOnWrite();
            instance.getMutableLevelsMap().putAll(values);
            return this;
        }

        /**
         * Use {@link #getLevelsValueMap()} instead.
         */
        @Override
        @java.lang.Deprecated
        public
        java.util.Map<java.lang.String, java.lang.Integer> getLevelsValue() {
            return getLevelsValueMap();
        }

        /**
         * {@code map<string, .Level> levels = 2;}
         */
        @Override

        public
        java.util.Map<java.lang.String, java.lang.Integer> getLevelsValueMap() {
            return java.util.Collections.unmodifiableMap(
                    instance.getLevelsValueMap());
        }

        /**
         * {@code map<string, .Level> levels = 2;}
         */
        @Override

        public int getLevelsValueOrDefault(
                java.lang.String key,
                int defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            java.util.Map<java.lang.String, java.lang.Integer> map =
                    instance.getLevelsValueMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * {@code map<string, .Level> levels = 2;}
         */
        @Override

        public int getLevelsValueOrThrow(
                java.lang.String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            java.util.Map<java.lang.String, java.lang.Integer> map =
                    instance.getLevelsValueMap();
            if (!map.containsKey(key)) {
                throw new java.lang.IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder putLevelsValue(
                java.lang.String key,
                int value) {
            if (key == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.getMutableLevelsValueMap().put(key, value);
            return this;
        }

        public Builder putAllLevelsValue(
                java.util.Map<java.lang.String, java.lang.Integer> values) {
            copyOnWrite();
            instance.getMutableLevelsValueMap().putAll(values);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:SubscriptionLevelMap)
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SubscriptionLevelMap();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "levels_",
                        LevelsDefaultEntryHolder.defaultEntry,
                };
                java.lang.String info =
                        "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0001\u0000\u0000\u00022";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<SubscriptionLevelMap> parser = PARSER;
                if (parser == null) {
                    synchronized (SubscriptionLevelMap.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<SubscriptionLevelMap>(DEFAULT_INSTANCE);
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


    // @@protoc_insertion_point(class_scope:SubscriptionLevelMap)
    private static final SubscriptionLevelMap DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<SubscriptionLevelMap> PARSER;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new SubscriptionLevelMap();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                SubscriptionLevelMap.class, DEFAULT_INSTANCE);
    }

    public static SubscriptionLevelMap getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<SubscriptionLevelMap> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
