/*
 * Read-only accessors shared by ChartResponse and its Builder, so code can read a built message
 * and a builder in progress the same way.
 */
package com.lanralor.cpp.mobile.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ChartResponseOrBuilder extends MessageLiteOrBuilder {
  Candle getCandles(int index);
  
  int getCandlesCount();
  
  List<Candle> getCandlesList();
  
  int getDigits();
  
  String getSymbol();
  
  ByteString getSymbolBytes();
  
  ChartTimeframe getTimeframe();
  
  int getTimeframeValue();
}
