/*
 * Read-only getters implemented by Order; OrderListResponse exposes its orders through this type.
 */
package com.lanralor.cpp.mobile.v2;

public interface OrderOrBuilder extends
    // @@protoc_insertion_point(interface_extends:Order)
    com.google.protobuf.MessageLiteOrBuilder {

  long getOrderId();

  long getPositionId();

  String getSymbol();
  /**
   * UTF-8 bytes of the symbol text.
   */
  com.google.protobuf.ByteString
      getSymbolBytes();

  /**
   * Raw enum number of type; unlike getType it keeps numbers OrderType does not list.
   */
  int getTypeValue();
  Order.OrderType getType();

  int getDigits();

  long getVolume();

  long getPrice();

  long getTriggerPrice();

  long getStopLoss();

  long getTakeProfit();

  long getPlacedTime();

  long getDoneTime();

  long getExpirationTime();

  String getComment();
  com.google.protobuf.ByteString
      getCommentBytes();

  long getContractSize();
}
