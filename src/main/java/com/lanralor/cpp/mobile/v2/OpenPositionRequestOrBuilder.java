package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.ByteString;

/**
 * Read view shared by the message and its Builder. The uint64 getters return a Java long, so
 * values above Long.MAX_VALUE come back negative. getSide turns unknown numbers into UNRECOGNIZED,
 * while getSideValue keeps them.
 */
public interface OpenPositionRequestOrBuilder
        extends com.google.protobuf.MessageLiteOrBuilder {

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
     * <code>OpenPositionRequest.Side side = 3;</code>
     */
    int getSideValue();

    /**
     * <code>OpenPositionRequest.Side side = 3;</code>
     */
    OpenPositionRequest.Side getSide();

    /**
     * <code>uint64 price = 4;</code>
     */
    long getPrice();

    /**
     * <code>uint64 price_deviation = 5;</code>
     */
    long getPriceDeviation();

    /**
     * <code>uint64 volume = 6;</code>
     */
    long getVolume();

    /**
     * <code>string comment = 7;</code>
     */
    String getComment();

    /**
     * <code>string comment = 7;</code>
     */
    ByteString
    getCommentBytes();

    /**
     * <code>uint64 stop_loss = 8;</code>
     */
    long getStopLoss();

    /**
     * <code>uint64 take_profit = 9;</code>
     */
    long getTakeProfit();
}
