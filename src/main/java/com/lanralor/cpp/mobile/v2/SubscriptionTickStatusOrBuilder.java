package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side shared by the message and its Builder; getStatusValue keeps numbers that getStatus
 * reports as UNRECOGNIZED.
 */
public interface SubscriptionTickStatusOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string symbol = 2;</code>
   */
  String getSymbol();
  /**
   * <code>string symbol = 2;</code>
   */
  ByteString
      getSymbolBytes();

  /**
   * <code>Status status = 3;</code>
   */
  int getStatusValue();
  /**
   * <code>Status status = 3;</code>
   */
  SubscriptionTickStatus.Status getStatus();

  /**
   * <code>uint32 digits = 4;</code>
   */
  int getDigits();
}
