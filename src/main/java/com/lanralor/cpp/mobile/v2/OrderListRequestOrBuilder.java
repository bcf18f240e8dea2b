/*
 * Read-only view that OrderListRequest and its builder both implement; it declares no getters.
 */
package com.lanralor.cpp.mobile.v2;

public interface OrderListRequestOrBuilder extends
    // @@protoc_insertion_point(interface_extends:OrderListRequest)
    com.google.protobuf.MessageLiteOrBuilder {
}
