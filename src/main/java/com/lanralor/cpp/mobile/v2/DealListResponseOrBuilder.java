package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Implemented by DealListResponse and its Builder; the Builder's list view is unmodifiable.
 */
public interface DealListResponseOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     * List of deals.
     * </pre>
     */
    List<Deal> getDealsList();
    /**
     * <pre>
     * List of deals.
     * </pre>
     */
    Deal getDeals(int index);
    /**
     * <pre>
     * List of deals.
     * </pre>
     */
    int getDealsCount();
}
