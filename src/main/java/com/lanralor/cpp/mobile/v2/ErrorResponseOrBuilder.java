/*
 * Read-only accessors that both ErrorResponse and its Builder implement; the Builder forwards each
 * call to its wrapped message.
 */
package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ErrorResponseOrBuilder extends
        MessageLiteOrBuilder {
    int getCodeValue();

    /**
     * Numbers with no matching constant come back as UNRECOGNIZED, while getCodeValue still
     * returns the raw number.
     */
    ErrorResponse.ErrorCode getCode();

    String getMessage();

    ByteString getMessageBytes();

    int getMt5ErrorCode();
}
