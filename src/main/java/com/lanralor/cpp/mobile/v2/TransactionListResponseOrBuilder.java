/*
 * Read accessors that both TransactionListResponse and its Builder implement, so code can read
 * either one the same way.
 */
package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TransactionListResponseOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * When this is false, getPage returns the default Page instead of null.
     */
    boolean hasPage();
    Page getPage();

    java.util.List<Transaction>
    getTransactionsList();
    Transaction getTransactions(int index);
    int getTransactionsCount();
}
