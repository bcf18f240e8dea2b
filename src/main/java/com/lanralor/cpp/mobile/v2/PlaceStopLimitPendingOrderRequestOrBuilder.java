package com.lanralor.cpp.mobile.v2;

/**
 * Implemented by both the message and its Builder, so code that only reads can take either. The
 * uint64 getters return Java long, so values at or above 2^63 come back negative; only
 * expiration_time is signed. getSideValue gives the raw wire number, while getSide turns any
 * number but 0, 9 or 10 into UNRECOGNIZED.
 */
public interface PlaceStopLimitPendingOrderRequestOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string symbol = 2;</code>
     * @return The symbol.
     */
    String getSymbol();
    /**
     * <code>string symbol = 2;</code>
     * @return The bytes for symbol.
     */
    com.google.protobuf.ByteString
    getSymbolBytes();

    /**
     * <code>.PlaceStopLimitPendingOrderRequest.Side side = 3;</code>
     * @return The enum numeric value on the wire for side.
     */
    int getSideValue();
    /**
     * <code>.PlaceStopLimitPendingOrderRequest.Side side = 3;</code>
     * @return The side.
     */
    PlaceStopLimitPendingOrderRequest.Side getSide();

    /**
     * <code>uint64 price = 4;</code>
     * @return The price.
     */
    long getPrice();

    /**
     * <code>uint64 volume = 5;</code>
     * @return The volume.
     */
    long getVolume();

    /**
     * <code>string comment = 6;</code>
     * @return The comment.
     */
    String getComment();
    /**
     * <code>string comment = 6;</code>
     * @return The bytes for comment.
     */
    com.google.protobuf.ByteString
    getCommentBytes();

    /**
     * <code>uint64 stop_loss = 7;</code>
     * @return The stopLoss.
     */
    long getStopLoss();

    /**
     * <code>uint64 take_profit = 8;</code>
     * @return The takeProfit.
     */
    long getTakeProfit();

    /**
     * <code>int64 expiration_time = 9;</code>
     * @return The expirationTime.
     */
    long getExpirationTime();

    /**
     * <code>uint64 trigger_price = 10;</code>
     * @return The triggerPrice.
     */
    long getTriggerPrice();
}
