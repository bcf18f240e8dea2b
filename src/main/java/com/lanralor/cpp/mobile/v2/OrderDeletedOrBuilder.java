package com.lanralor.cpp.mobile.v2;

/**
 * uint64 ids map to signed long; values above 2^63 read negative.
 */
public interface OrderDeletedOrBuilder extends
        // @@protoc_insertion_point(interface_extends:OrderDeleted)
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>uint64 orderId = 2;</code>
     */
    long getOrderId();

    /**
     * <code>uint64 positionId = 3;</code>
     */
    long getPositionId();
}
