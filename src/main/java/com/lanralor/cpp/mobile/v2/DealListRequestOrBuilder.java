/*
 * Read-only access to a deal list request's date and filters, each with a presence check.
 */
package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DealListRequestOrBuilder extends MessageLiteOrBuilder {
    DealListRequest.Date getDate();

    DealListRequest.Filter getFilters();

    /**
     * Tells whether a date is set.
     */
    boolean hasDate();

    boolean hasFilters();
}
