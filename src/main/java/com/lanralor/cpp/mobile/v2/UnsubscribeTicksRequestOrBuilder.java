/*
 * Read accessors that both UnsubscribeTicksRequest and its Builder implement, for the repeated
 * symbol strings.
 */
package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface UnsubscribeTicksRequestOrBuilder extends
        MessageLiteOrBuilder {

    List<String>
    getSymbolsList();
    int getSymbolsCount();
    String getSymbols(int index);
    /**
     * The implementations in UnsubscribeTicksRequest build a new UTF-8 ByteString from the stored
     * string on each call.
     */
    ByteString
    getSymbolsBytes(int index);
}
