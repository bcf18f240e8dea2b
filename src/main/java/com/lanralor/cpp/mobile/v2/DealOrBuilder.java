/*
 * Read-only accessors for one deal's fields; Deal implements them, so DealListResponse can expose
 * its deals through this view.
 */
package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DealOrBuilder extends
        MessageLiteOrBuilder {

    long getDealId();

    long getPositionId();

    /**
     * Text fields come both as String and as raw ByteString.
     */
    String getSymbol();
    ByteString
    getSymbolBytes();

    int getDigits();

    /**
     * Raw stored number for the type, paired with the enum accessor below.
     */
    int getTypeValue();
    Deal.Type getType();

    int getEntryValue();
    Deal.Entry getEntry();

    long getVolume();

    double getPrice();

    double getCommission();

    double getProfit();

    double getStorage();

    long getTime();

    String getComment();
    ByteString
    getCommentBytes();
}
