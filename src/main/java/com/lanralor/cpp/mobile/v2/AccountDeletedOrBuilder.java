/*
 * Read interface that AccountDeleted and its Builder share; it declares no field accessors.
 */
package com.lanralor.cpp.mobile.v2;

public interface AccountDeletedOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
}
