/*
 * Declares the read accessors that both the SubscriptionConfig message and its builder expose.
 * Each string field comes both as a String and as ByteString bytes.
 */
package com.lanralor.cpp.mobile.v2;

/**
 * Read side shared by SubscriptionConfig and SubscriptionConfig.Builder.
 */
public interface SubscriptionConfigOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  long getId();
  String getName();
  com.google.protobuf.ByteString getNameBytes();
  /**
   * Each enum field has two readers: the Value form returns the raw stored number, and the other
   * maps it to a Period, Status or Control constant.
   */
  int getPeriodValue();
  SubscriptionConfig.Period getPeriod();
  long getPeriodCustomDays();
  int getFreePeriodValue();
  SubscriptionConfig.Period getFreePeriod();
  long getFreePeriodCustomDays();
  double getPrice();
  String getPriceCurrency();
  com.google.protobuf.ByteString getPriceCurrencyBytes();
  long getImageCode();
  long getSymbolsAmount();
  int getStatusValue();
  SubscriptionConfig.Status getStatus();
  long getTimeExpire();
  int getControlValue();
  SubscriptionConfig.Control getControl();
}
