/*
 * Lets callers read time from either a built ClientPongResponse or its Builder.
 */
package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ClientPongResponseOrBuilder extends MessageLiteOrBuilder {
  double getTime();
}
