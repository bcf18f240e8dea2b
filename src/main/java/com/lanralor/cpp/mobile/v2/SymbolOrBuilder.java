/*
 * Declares the read accessors that both the Symbol message and its builder expose. They cover its
 * names and currencies, trading and execution modes, margin and swap settings, volume limits, and
 * its repeated rates, sessions and holidays. Each string field comes both as a String and as
 * ByteString bytes, and each enum comes as a raw Value number beside the mapped constant.
 */
package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.ByteString;

import java.util.List;

/**
 * Read side shared by Symbol and Symbol.Builder.
 */
public interface SymbolOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  String getSymbol();
  ByteString getSymbolBytes();
  String getDescription();
  ByteString getDescriptionBytes();
  String getGroupName();
  ByteString getGroupNameBytes();
  String getGroupDescription();
  ByteString getGroupDescriptionBytes();
  int getDigits();
  long getRealBid();
  long getRealAsk();
  double getPipCostBid();
  double getPipCostAsk();
  String getBaseCurrency();
  ByteString getBaseCurrencyBytes();
  String getQuotedCurrency();
  ByteString getQuotedCurrencyBytes();
  String getMarginCurrency();
  ByteString getMarginCurrencyBytes();
  int getTradeModeValue();
  Symbol.TradeMode getTradeMode();
  int getExecutionModeValue();
  Symbol.ExecutionMode getExecutionMode();
  int getProfitModeValue();
  Symbol.ProfitMode getProfitMode();
  int getMarginModeValue();
  Symbol.MarginMode getMarginMode();
  long getVolumeMin();
  long getVolumeMax();
  long getVolumeStep();
  int getSwapModeValue();
  Symbol.SwapMode getSwapMode();
  double getSwapLong();
  double getSwapShort();
  int getSwap3DayValue();
  Symbol.SwapDays getSwap3Day();
  double getMarginHedged();
  double getMarginLong();
  double getMarginShort();
  double getMarginLimit();
  double getMarginStop();
  double getMarginInitial();
  double getMarginMaintenance();
  long getContractSize();
  double getTickSize();
  double getTickValue();
  long getStopsLevel();
  long getFreezeLevel();
  /**
   * The initial margin rates are a repeated field that can be read three ways: as the whole list,
   * as its count, or as one element by index. Indexes run from zero to the count minus one, and
   * the maintenance rates below follow the same pattern.
   */
  List<Double> getMarginInitialRatesList();
  int getMarginInitialRatesCount();
  double getMarginInitialRates(int index);
  List<Double> getMarginMaintenanceRatesList();
  int getMarginMaintenanceRatesCount();
  double getMarginMaintenanceRates(int index);
  double getMarginCurrencyRate();
  double getMarginLiquidityRate();
  int getGtcModeValue();
  Symbol.GTCMode getGtcMode();
  int getFillingFlagsValue();
  Symbol.FillingFlags getFillingFlags();
  int getExpirationFlagsValue();
  Symbol.ExpirationFlags getExpirationFlags();
  int getOrdersFlagsValue();
  Symbol.OrdersFlags getOrdersFlags();
  int getSpreadBid();
  int getSpreadAsk();
  long getDelayBid();
  long getDelayAsk();
  /**
   * Quote sessions, trade sessions and holidays are repeated message fields, each read the same
   * way: as a list, as a count, and as one element by index.
   */
  List<TimeSession> getQuoteSessionsList();
  int getQuoteSessionsCount();
  TimeSession getQuoteSessions(int index);
  List<TimeSession> getTradeSessionsList();
  int getTradeSessionsCount();
  TimeSession getTradeSessions(int index);
  List<Holiday> getHolidaysList();
  int getHolidaysCount();
  Holiday getHolidays(int index);
}
