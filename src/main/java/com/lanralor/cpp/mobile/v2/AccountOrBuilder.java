package com.lanralor.cpp.mobile.v2;

/**
 * Read side shared by Account and Account.Builder. getMarginMode turns any stored number other
 * than 0 to 3 into UNRECOGNIZED, while getMarginModeValue returns the raw number, so use it to
 * pass unknown modes on unchanged.
 */
public interface AccountOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * the currency of the account
     * </pre>
     */
    java.lang.String getCurrency();
    /**
     * <pre>
     * the currency of the account
     * </pre>
     */
    com.google.protobuf.ByteString
    getCurrencyBytes();

    /**
     * <pre>
     * digits number of the account
     * </pre>
     */
    int getDigits();

    /**
     * <pre>
     * the account balance
     * </pre>
     */
    long getBalance();

    /**
     * <pre>
     * the account credit
     * </pre>
     */
    long getCredit();

    /**
     * <pre>
     * the account margin
     * </pre>
     */
    long getMargin();

    /**
     * <pre>
     * the account free margin
     * </pre>
     */
    long getFreeMargin();

    /**
     * <pre>
     * the account equity
     * </pre>
     */
    long getEquity();

    /**
     * <pre>
     * the account leverage
     * </pre>
     */
    long getLeverage();

    /**
     * <pre>
     * the account margin mode
     * </pre>
     */
    int getMarginModeValue();
    /**
     * <pre>
     * the account margin mode
     * </pre>
     */
    Account.MarginMode getMarginMode();
}
