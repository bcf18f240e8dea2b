package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read access to orders, shared by the message and its Builder; the Builder's list is
 * unmodifiable.
 */
public interface ClosedOrderListResponseOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>repeated Order orders = 2;</code>
     */
    List<Order> getOrdersList();
    /**
     * <code>repeated Order orders = 2;</code>
     */
    Order getOrders(int index);
    /**
     * <code>repeated Order orders = 2;</code>
     */
    int getOrdersCount();
}
