/*
 * Read accessors for a Transaction message: numeric ids and amounts, an enum type, and a
 * string-to-string out-of-band map.
 */
package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

public interface TransactionOrBuilder extends
        MessageLiteOrBuilder {

    long getTransactionId();

    /**
     * Raw wire number of the type, which is kept even when it has no matching Transaction.Type
     * constant.
     */
    int getTypeValue();
    Transaction.Type getType();

    long getTime();

    int getDigits();

    long getChange();

    int getOutOfBandCount();
    boolean containsOutOfBand(
            String key);
    @Deprecated
    Map<String, String>
    getOutOfBand();
    Map<String, String>
    getOutOfBandMap();

    String getOutOfBandOrDefault(
            String key,
            String defaultValue);

    String getOutOfBandOrThrow(
            String key);
}
