/*
 * Declares the read accessors that both a Position message and its builder expose, so code can
 * read either one without knowing which it holds. Each string field comes both as a String and as
 * its raw ByteString bytes.
 */
package com.lanralor.cpp.mobile.v2;

/**
 * Read side shared by Position and Position.Builder.
 */
public interface PositionOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  long getPositionId();
  java.lang.String getSymbol();
  com.google.protobuf.ByteString getSymbolBytes();
  int getDigits();
  long getOpenedTime();
  long getClosedTime();
  /**
   * getTypeValue gives the raw number stored for the type, and getType maps that number to a
   * PositionType constant.
   */
  int getTypeValue();
  com.lanralor.cpp.mobile.v2.Position.PositionType getType();
  long getOpenedPrice();
  long getClosedPrice();
  long getVolume();
  long getProfit();
  long getStopLoss();
  long getTakeProfit();
  java.lang.String getComment();
  com.google.protobuf.ByteString getCommentBytes();
  long getCommission();
  long getTaxes();
  long getSwap();
  long getClosedVolume();
  long getContractSize();
}
