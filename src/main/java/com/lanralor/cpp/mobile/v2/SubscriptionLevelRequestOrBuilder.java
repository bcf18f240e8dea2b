/*
 * Shared read interface for the request message and its builder; adds no accessors.
 */
package com.lanralor.cpp.mobile.v2;

public interface SubscriptionLevelRequestOrBuilder extends
        // @@protoc_insertion_point(interface_extends:SubscriptionLevelRequest)
        com.google.protobuf.MessageLiteOrBuilder {
}
