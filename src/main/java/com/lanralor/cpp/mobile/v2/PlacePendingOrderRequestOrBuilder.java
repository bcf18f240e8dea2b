/*
 * Read-only accessors shared by the order request message and its builder, so callers can read
 * fields from either one without building first.
 */
package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PlacePendingOrderRequestOrBuilder extends MessageLiteOrBuilder {
    String getComment();

    ByteString getCommentBytes();

    long getExpirationTime();

    long getPrice();

    /**
     * The shown implementation returns UNRECOGNIZED when the stored number matches no Side
     * constant, while getSideValue still returns that raw number.
     */
    PlacePendingOrderRequest.Side getSide();

    int getSideValue();

    long getStopLoss();

    String getSymbol();

    ByteString getSymbolBytes();

    long getTakeProfit();

    long getVolume();
}
