package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Both fields are uint64 held in a signed long; unset reads 0.
 */
public interface ClosedPositionListRequestOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>uint64 from = 2;</code>
     */
    long getFrom();

    /**
     * <code>uint64 to = 3;</code>
     */
    long getTo();
}
