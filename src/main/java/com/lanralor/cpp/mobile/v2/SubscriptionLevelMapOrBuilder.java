package com.lanralor.cpp.mobile.v2;

/**
 * Read view shared by SubscriptionLevelMap and its Builder. Keys must be non-null or
 * NullPointerException is thrown. OrThrow lookups throw IllegalArgumentException for absent keys.
 * Enum views map level numbers with no Level constant to UNRECOGNIZED, so use the Value methods to
 * keep the raw number.
 */
public interface SubscriptionLevelMapOrBuilder extends
        // @@protoc_insertion_point(interface_extends:SubscriptionLevelMap)
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * {@code map<string, .Level> levels = 2;}
     */
    int getLevelsCount();

    /**
     * {@code map<string, .Level> levels = 2;}
     */

    boolean containsLevels(
            java.lang.String key);

    /**
     * Use {@link #getLevelsMap()} instead.
     */
    @java.lang.Deprecated
    java.util.Map<java.lang.String, SubscriptionConfig.Level>
    getLevels();

    /**
     * {@code map<string, .Level> levels = 2;}
     */

    java.util.Map<java.lang.String, SubscriptionConfig.Level>
    getLevelsMap();

    /**
     * {@code map<string, .Level> levels = 2;}
     */

    SubscriptionConfig.Level getLevelsOrDefault(
            java.lang.String key,
            SubscriptionConfig.Level defaultValue);

    /**
     * {@code map<string, .Level> levels = 2;}
     */

    SubscriptionConfig.Level getLevelsOrThrow(
            java.lang.String key);

    /**
     * Use {@link #getLevelsValueMap()} instead.
     */
    @java.lang.Deprecated
    java.util.Map<java.lang.String, java.lang.Integer>
    getLevelsValue();

    /**
     * {@code map<string, .Level> levels = 2;}
     */

    java.util.Map<java.lang.String, java.lang.Integer>
    getLevelsValueMap();

    /**
     * {@code map<string, .Level> levels = 2;}
     */

    int getLevelsValueOrDefault(
            java.lang.String key,
            int defaultValue);

    /**
     * {@code map<string, .Level> levels = 2;}
     */

    int getLevelsValueOrThrow(
            java.lang.String key);
}
