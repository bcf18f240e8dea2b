package com.lanralor.cpp.mobile.v2;

import java.util.List;

/**
 * Implemented by the message and its Builder; the Builder's list view is unmodifiable.
 */
public interface OrderListResponseOrBuilder extends
    // @@protoc_insertion_point(interface_extends:OrderListResponse)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>repeated .Order orders = 2;</code>
   */
  List<Order> 
      getOrdersList();
  /**
   * <code>repeated .Order orders = 2;</code>
   */
  Order getOrders(int index);
  /**
   * <code>repeated .Order orders = 2;</code>
   */
  int getOrdersCount();
}
