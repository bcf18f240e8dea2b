package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by the message and its Builder; an unset orderId reads 0.
 */
public interface DeletePendingOrderRequestOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     * id of pending order
     * </pre>
     *
     * @return The orderId.
     */
    long getOrderId();
}
